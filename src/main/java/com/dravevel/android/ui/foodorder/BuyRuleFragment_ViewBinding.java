/*
 * Connects BuyRuleFragment's three text fields to the views in its inflated layout and clears them
 * again on unbind, which is what the fragment's callback relies on when it finds tvProductDetail
 * null.
 */
package com.dravevel.android.ui.foodorder;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class BuyRuleFragment_ViewBinding implements Unbinder {
  private BuyRuleFragment target;

  public BuyRuleFragment_ViewBinding(BuyRuleFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from source or the
    // view found is not a TextView.
    target.tvProductDetail = Utils.findRequiredViewAsType(source, R.id.tv_product_detail, "field 'tvProductDetail'", TextView.class);
    target.tvIdBuyRule = Utils.findRequiredViewAsType(source, R.id.tv_id_buy_rule, "field 'tvIdBuyRule'", TextView.class);
    target.tvPhoneBuyRule = Utils.findRequiredViewAsType(source, R.id.tv_phone_buy_rule, "field 'tvPhoneBuyRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyRuleFragment target = this.target;
    // A second unbind is refused, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductDetail = null;
    target.tvIdBuyRule = null;
    target.tvPhoneBuyRule = null;
  }
}
