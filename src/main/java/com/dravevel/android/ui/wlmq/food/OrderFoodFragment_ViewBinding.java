/*
 * Links OrderFoodFragment's list, animator, refresh layout and search field to views found by ID
 * under the given root, and clears them on unbind. Only the two-argument constructor exists, so
 * the caller must pass the fragment's inflated view as source.
 */
package com.dravevel.android.ui.wlmq.food;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.common.pingshan.R;

public class OrderFoodFragment_ViewBinding implements Unbinder {
  private OrderFoodFragment target;

  public OrderFoodFragment_ViewBinding(OrderFoodFragment target, View source) {
    this.target = target;

    // Throws if a view is missing or has another type, naming the field in the message.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRv'", RecyclerView.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.food_va, "field 'mVa'", ViewAnimator.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.wlmqAllFoodSearch = Utils.findRequiredViewAsType(source, R.id.wlmq_all_food_search, "field 'wlmqAllFoodSearch'", CenterDrawableEdittext.class);
  }

  @Override
  public void unbind() {
    OrderFoodFragment target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mVa = null;
    target.swipeLayout = null;
    target.wlmqAllFoodSearch = null;
  }
}
