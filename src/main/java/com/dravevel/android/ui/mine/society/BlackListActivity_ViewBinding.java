/*
 * Connects BlackListActivity's view fields to the views in its layout and sends clicks on the
 * title bar's left button to onViewClicked. The constructor that takes only the activity searches
 * the window's decor view; the two-argument constructor does the lookups and the click wiring.
 * unbind clears those fields and the listener. A second unbind throws IllegalStateException
 * because target is already null.
 */
package com.dravevel.android.ui.mine.society;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class BlackListActivity_ViewBinding implements Unbinder {
  private BlackListActivity target;

  /**
   * Kept so unbind can remove this view's click listener.
   */
  private View view2131296806;

  public BlackListActivity_ViewBinding(BlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlackListActivity_ViewBinding(final BlackListActivity target, View source) {
    this.target = target;

    View view;
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.listBlack = Utils.findRequiredViewAsType(source, R.id.list_black, "field 'listBlack'", PullDownView.class);
    target.framelayoutTabindex = Utils.findRequiredViewAsType(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    target.animatorBlack = Utils.findRequiredViewAsType(source, R.id.animator_black, "field 'animatorBlack'", ViewAnimator.class);
    // A DebouncingOnClickListener is used, which ignores rapid repeated clicks before they reach
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "method 'onViewClicked'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BlackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeTitleTv = null;
    target.listBlack = null;
    target.framelayoutTabindex = null;
    target.animatorBlack = null;

    // Removing the listener stops the view from calling back into the finished activity.
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
