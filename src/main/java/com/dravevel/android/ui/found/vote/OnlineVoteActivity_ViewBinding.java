/*
 * Connects OnlineVoteActivity's view fields to its layout and routes taps on framelayoutTabindex
 * to onViewClicked. Each required view is looked up by id in the activity's decor view, so binding
 * must come after setContentView. unbind reverses the binding, clearing the fields and the click
 * listener. A second unbind throws IllegalStateException.
 */
package com.dravevel.android.ui.found.vote;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class OnlineVoteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses the null value to detect a repeated call.
   */
  private OnlineVoteActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's field has
   * been cleared.
   */
  private View framelayoutTabindexView;

  public OnlineVoteActivity_ViewBinding(OnlineVoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineVoteActivity_ViewBinding(final OnlineVoteActivity target, View source) {
    this.target = target;

    View view;
    target.headOnlinePoll = Utils.findRequiredViewAsType(source, R.id.head_online_poll, "field 'headOnlinePoll'", HeadView.class);
    target.listOnlinePoll = Utils.findRequiredViewAsType(source, R.id.list_online_poll, "field 'listOnlinePoll'", PullDownView.class);
    // If the id is missing from the layout, findRequiredView fails with a message naming both the
    // field and the click method.
    view = Utils.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex' and method 'onViewClicked'");
    target.framelayoutTabindex = Utils.castView(view, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    framelayoutTabindexView = view;
    // The debounced listener filters rapid repeated taps, so one burst of taps triggers a single
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OnlineVoteActivity target = this.target;
    // Clearing target first makes any later unbind fail immediately instead of touching views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headOnlinePoll = null;
    target.listOnlinePoll = null;
    target.framelayoutTabindex = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;

    // Removing the listener drops the view's reference back to the activity through the anonymous
    // class.
    framelayoutTabindexView.setOnClickListener(null);
    framelayoutTabindexView = null;
  }
}
