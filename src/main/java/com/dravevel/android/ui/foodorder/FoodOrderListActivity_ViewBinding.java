/*
 * Binds the activity's view fields to their views by id and clears them again; this is the binding
 * class that ButterKnife.bind(this) uses for FoodOrderListActivity. Each lookup casts the view to
 * the field's type and fails with the quoted field name if the id is absent or has the wrong type.
 * unbind may run only once.
 */
package com.dravevel.android.ui.foodorder;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class FoodOrderListActivity_ViewBinding implements Unbinder {
  private FoodOrderListActivity target;

  @UiThread
  public FoodOrderListActivity_ViewBinding(FoodOrderListActivity target) {
    // Searches the whole window, starting from its decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodOrderListActivity_ViewBinding(FoodOrderListActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.etSpecialtyListSearch = Utils.findRequiredViewAsType(source, R.id.et_specialty_list_search, "field 'etSpecialtyListSearch'", EditText.class);
    target.rvSpecialtyList = Utils.findRequiredViewAsType(source, R.id.rv_specialty_list, "field 'rvSpecialtyList'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.food_va, "field 'mVa'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    FoodOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference releases the activity and marks this binding as cleared.
    this.target = null;

    target.headView = null;
    target.etSpecialtyListSearch = null;
    target.rvSpecialtyList = null;
    target.swipeRefresh = null;
    target.mVa = null;
  }
}
