/*
 * Looks up the refund screen's eight view fields by id under a root view and assigns them into the
 * activity, then clears them again on unbind. The one-argument constructor uses the window's decor
 * view as the root, so it only finds views after setContentView has run.
 * Utils.findRequiredViewAsType throws when an id is absent or the view has another type, and the
 * quoted field name goes into that error message.
 */
package com.dravevel.android.ui.mine.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  private RefundDetailActivity target;

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundDetailActivity_ViewBinding(RefundDetailActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
    target.tvRefundWay = Utils.findRequiredViewAsType(source, R.id.tv_refund_way, "field 'tvRefundWay'", TextView.class);
    target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tvRefundNum'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvRefundFee = Utils.findRequiredViewAsType(source, R.id.tv_refund_fee, "field 'tvRefundFee'", TextView.class);
    target.tvRefundStartDate = Utils.findRequiredViewAsType(source, R.id.tv_refund_start_date, "field 'tvRefundStartDate'", TextView.class);
    target.tvRefundEndDate = Utils.findRequiredViewAsType(source, R.id.tv_refund_end_date, "field 'tvRefundEndDate'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundDetailActivity target = this.target;
    // Unbinding works only once: a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binder no longer
    // keeps the activity reachable.
    this.target = null;

    target.headView = null;
    target.tvRefundNumber = null;
    target.tvRefundWay = null;
    target.tvRefundNum = null;
    target.tvRefundMoney = null;
    target.tvRefundFee = null;
    target.tvRefundStartDate = null;
    target.tvRefundEndDate = null;
  }
}
