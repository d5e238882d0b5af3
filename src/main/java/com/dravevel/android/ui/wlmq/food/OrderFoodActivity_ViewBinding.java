/*
 * Links OrderFoodActivity's view fields to views in its layout by ID, and clears them again in
 * unbind. The one-argument constructor searches from the window's decor view, so the content view
 * must be set before it runs, as onCreate does.
 */
package com.dravevel.android.ui.wlmq.food;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class OrderFoodActivity_ViewBinding implements Unbinder {
  private OrderFoodActivity target;

  public OrderFoodActivity_ViewBinding(OrderFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderFoodActivity_ViewBinding(OrderFoodActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRv'", RecyclerView.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.food_va, "field 'mVa'", ViewAnimator.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.wlmqAllFoodSearch = Utils.findRequiredViewAsType(source, R.id.wlmq_all_food_search, "field 'wlmqAllFoodSearch'", CenterDrawableEdittext.class);
    target.wlmqOrderFoodHead = Utils.findRequiredViewAsType(source, R.id.wlmq_order_food_head, "field 'wlmqOrderFoodHead'", HeadView.class);
  }

  @Override
  public void unbind() {
    OrderFoodActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mVa = null;
    target.swipeLayout = null;
    target.wlmqAllFoodSearch = null;
    target.wlmqOrderFoodHead = null;
  }
}
