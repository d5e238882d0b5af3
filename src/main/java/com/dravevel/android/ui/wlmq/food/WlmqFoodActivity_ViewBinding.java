/*
 * Looks up five views of a food screen by resource id in a source view and stores each, cast to
 * its declared type, in a field of the given activity. Unbinding nulls those fields again, so the
 * activity no longer refers to the views. Binding happens once in the constructor; unbind may be
 * called only once.
 */
package com.dravevel.android.ui.wlmq.food;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class WlmqFoodActivity_ViewBinding implements Unbinder {
  private WlmqFoodActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups throw.
   */
  public WlmqFoodActivity_ViewBinding(WlmqFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view has another type, and the quoted field
   * name appears in that error.
   */
  public WlmqFoodActivity_ViewBinding(WlmqFoodActivity target, View source) {
    this.target = target;

    target.wlmqFoodHead = Utils.findRequiredViewAsType(source, R.id.wlmq_food_head, "field 'wlmqFoodHead'", HeadView.class);
    target.wlmqFoodRemmand = Utils.findRequiredViewAsType(source, R.id.wlmq_food_remmand, "field 'wlmqFoodRemmand'", RadioButton.class);
    target.wlmqFoodAll = Utils.findRequiredViewAsType(source, R.id.wlmq_food_all, "field 'wlmqFoodAll'", RadioButton.class);
    target.wlmqFoodOrder = Utils.findRequiredViewAsType(source, R.id.wlmq_food_order, "field 'wlmqFoodOrder'", RadioButton.class);
    target.wlmqFoodRg = Utils.findRequiredViewAsType(source, R.id.wlmq_food_rg, "field 'wlmqFoodRg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    WlmqFoodActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wlmqFoodHead = null;
    target.wlmqFoodRemmand = null;
    target.wlmqFoodAll = null;
    target.wlmqFoodOrder = null;
    target.wlmqFoodRg = null;
  }
}
