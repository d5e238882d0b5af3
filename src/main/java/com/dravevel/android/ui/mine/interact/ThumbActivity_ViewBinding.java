/*
 * Binds ThumbActivity's views to its fields by resource id and attaches two click handlers, then
 * reverses all of it in unbind. The source constructor looks up each view under the given root and
 * assigns it to the matching activity field. For the no-data frame and the delete icon, it also
 * keeps the view locally and sets a debouncing listener that forwards to the activity's single
 * onClick. unbind may run once after construction; it nulls the activity fields, then detaches
 * both listeners through the stored views.
 */
package com.dravevel.android.ui.mine.interact;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class ThumbActivity_ViewBinding implements Unbinder {
  private ThumbActivity target;

  /**
   * These references are held only so the listeners can be removed in unbind, after the activity
   * fields are set to null.
   */
  private View flNoDataClickTarget;
  private View ivDeleteClickTarget;

  public ThumbActivity_ViewBinding(ThumbActivity target) {
    // Searches from the window's decor view, so this constructor needs the activity's layout to be
    // inflated already; otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ThumbActivity_ViewBinding(final ThumbActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_mine_like, "field 'headView'", HeadView.class);
    View view;
    // If the id is missing, the lookup throws, and the quoted field and method names identify the
    // failing binding in the message.
    view = Utils.findRequiredView(source, R.id.framelayout_tabindex, "field 'flNoData' and method 'onClick'");
    target.flNoData = Utils.castView(view, R.id.framelayout_tabindex, "field 'flNoData'", FrameLayout.class);
    flNoDataClickTarget = view;
    // DebouncingOnClickListener filters rapid repeated taps. Both views route to one onClick, so
    // the handler has to branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.includeName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_like_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_mine_like_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pullDownView = Utils.findRequiredViewAsType(source, R.id.pull_list_mine_like, "field 'pullDownView'", PullDownView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_mine_like_total, "field 'tvTotal'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_mine_like, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThumbActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of silently
    // repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.flNoData = null;
    target.includeName = null;
    target.ivDelete = null;
    target.pullDownView = null;
    target.tvTotal = null;
    target.llContent = null;

    // Detaching the listeners drops their captured activity reference, so the views no longer keep
    // ThumbActivity reachable.
    flNoDataClickTarget.setOnClickListener(null);
    flNoDataClickTarget = null;
    ivDeleteClickTarget.setOnClickListener(null);
    ivDeleteClickTarget = null;
  }
}
