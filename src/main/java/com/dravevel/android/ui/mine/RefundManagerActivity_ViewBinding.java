/*
 * Connects RefundManagerActivity's fields to views in its layout. The constructor finds each
 * required view under the given root, casts it, stores it in the activity, and gives the title's
 * left button a debounced listener that calls onViewClicked. unbind reverses this once by clearing
 * the target and its fields and removing the listener, and it throws if called a second time.
 */
package com.dravevel.android.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class RefundManagerActivity_ViewBinding implements Unbinder {
  private RefundManagerActivity target;

  /**
   * The button is kept so unbind can remove its click listener.
   */
  private View includeTitleIbLeftView;

  public RefundManagerActivity_ViewBinding(RefundManagerActivity target) {
    // The one-argument form uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public RefundManagerActivity_ViewBinding(final RefundManagerActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so the error raised for a
    // missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    includeTitleIbLeftView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.pullRefundList = Utils.findRequiredViewAsType(source, R.id.pull_refund_list, "field 'pullRefundList'", PullDownView.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.framelayoutTabindex = Utils.findRequiredViewAsType(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    target.animatorRefund = Utils.findRequiredViewAsType(source, R.id.animator_refund, "field 'animatorRefund'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    RefundManagerActivity target = this.target;
    // The target is cleared first, so a repeated unbind hits this check instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeTitleIbLeft = null;
    target.includeTitleTv = null;
    target.pullRefundList = null;
    target.includeNoDataName = null;
    target.framelayoutTabindex = null;
    target.animatorRefund = null;

    includeTitleIbLeftView.setOnClickListener(null);
    includeTitleIbLeftView = null;
  }
}
