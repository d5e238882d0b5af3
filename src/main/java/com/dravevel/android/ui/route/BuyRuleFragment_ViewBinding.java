/*
 * Fills BuyRuleFragment's four view fields with the views found by id in the inflated layout, and
 * clears them again on unbind. ButterKnife.bind in the fragment creates it.
 */
package com.dravevel.android.ui.route;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class BuyRuleFragment_ViewBinding implements Unbinder {
  private BuyRuleFragment target;

  @UiThread
  public BuyRuleFragment_ViewBinding(BuyRuleFragment target, View source) {
    this.target = target;

    target.tvUseRule = Utils.findRequiredViewAsType(source, R.id.tv_use_rule, "field 'tvUseRule'", TextView.class);
    target.rvFeeInclude = Utils.findRequiredViewAsType(source, R.id.rv_fee_include, "field 'rvFeeInclude'", RecyclerView.class);
    target.tvRefundInfo = Utils.findRequiredViewAsType(source, R.id.tv_refund_info, "field 'tvRefundInfo'", TextView.class);
    target.rvFeeExclude = Utils.findRequiredViewAsType(source, R.id.rv_fee_exclude, "field 'rvFeeExclude'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BuyRuleFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's response callback tests tvUseRule for null to detect this.
    target.tvUseRule = null;
    target.rvFeeInclude = null;
    target.tvRefundInfo = null;
    target.rvFeeExclude = null;
  }
}
