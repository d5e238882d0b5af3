/*
 * Connects OrderBackActivity's view fields and click handlers to its inflated layout. The
 * constructor finds each view by resource id, casts it to the field's type and stores it in the
 * activity's package-private fields; seven of the views also get debounced click listeners that
 * call copy, refundReason, commit, minus, add, adds and minusc. unbind reverses this: it nulls
 * every field and removes every listener, and a second call throws.
 */
package com.dravevel.android.ui.mine.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

/**
 * Created by ButterKnife.bind(this) in OrderBackActivity.onCreate; it lives as long as the
 * bindings it created.
 */
public class OrderBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind clears it first, which is how a repeated unbind is
   * detected.
   */
  private OrderBackActivity target;

  /**
   * Views that got listeners are kept here so unbind can detach the listeners again.
   */
  private View tvCopyView;
  private View llRefundReasonView;
  private View tvCommitView;
  private View ivOrderNumMinusView;
  private View ivOrderNumPlusView;
  private View ivOrderNumChildView;
  private View ivOrderNumMinusChildView;

  /**
   * Searches from the window's decor view, so setContentView must already have run or required
   * lookups will fail.
   */
  public OrderBackActivity_ViewBinding(OrderBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The variable view is reused for each view that needs both a field and a click listener.
   */
  public OrderBackActivity_ViewBinding(final OrderBackActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description ends up in the error ButterKnife raises when the id is missing or the
    // view has another type, naming the field that could not be bound.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.itemOrderImg = Utils.findRequiredViewAsType(source, R.id.item_order_img, "field 'itemOrderImg'", ImageView.class);
    target.itemRouteOrderName = Utils.findRequiredViewAsType(source, R.id.item_route_order_name, "field 'itemRouteOrderName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.itemRouteOrderNum = Utils.findRequiredViewAsType(source, R.id.item_route_order_num, "field 'itemRouteOrderNum'", TextView.class);
    target.tvDetail2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_2, "field 'tvDetail2'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'llTotalPrice'", LinearLayout.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.llFreight = Utils.findRequiredViewAsType(source, R.id.ll_freight, "field 'llFreight'", LinearLayout.class);
    target.tvRealPayment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'tvRealPayment'", TextView.class);
    target.llRealPayment = Utils.findRequiredViewAsType(source, R.id.ll_real_payment, "field 'llRealPayment'", LinearLayout.class);
    target.layoutProductInfo = Utils.findRequiredViewAsType(source, R.id.layout_product_info, "field 'layoutProductInfo'", LinearLayout.class);
    target.tvOrderNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_order_number2, "field 'tvOrderNumber2'", TextView.class);
    // Looked up untyped first because the same view gets both a cast field and a listener; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'copy'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    // DebouncingOnClickListener drops clicks that come while an earlier debounced click is still
    // being handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
    target.llOrderNumber = Utils.findRequiredViewAsType(source, R.id.ll_order_number, "field 'llOrderNumber'", LinearLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'llOrderTime'", LinearLayout.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.llDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address, "field 'llDeliveryAddress'", LinearLayout.class);
    target.tvValidityPeriod2 = Utils.findRequiredViewAsType(source, R.id.tv_validity_period_2, "field 'tvValidityPeriod2'", TextView.class);
    target.llValidityPeriod2 = Utils.findRequiredViewAsType(source, R.id.ll_validity_period_2, "field 'llValidityPeriod2'", LinearLayout.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.rvVisitor = Utils.findRequiredViewAsType(source, R.id.rv_visitor, "field 'rvVisitor'", RecyclerView.class);
    target.layoutOrderInfo = Utils.findRequiredViewAsType(source, R.id.layout_order_info, "field 'layoutOrderInfo'", LinearLayout.class);
    target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tvRefundNum'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_refund_reason, "field 'llRefundReason' and method 'refundReason'");
    target.llRefundReason = Utils.castView(view, R.id.ll_refund_reason, "field 'llRefundReason'", LinearLayout.class);
    llRefundReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refundReason();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'commit'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // Debouncing matters most here, since each commit call sends a refund request and on success
    // starts another activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order_num_minus, "field 'ivOrderNumMinus' and method 'minus'");
    target.ivOrderNumMinus = Utils.castView(view, R.id.iv_order_num_minus, "field 'ivOrderNumMinus'", ImageView.class);
    ivOrderNumMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minus();
      }
    });
    // tvOrderNum and tvOrderNumChild hold the counts that minus, add, adds and minusc parse back
    // as integers.
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    // Uses the resource id tv_order_num_chidl exactly as it is spelled in the layout.
    target.tvOrderNumChild = Utils.findRequiredViewAsType(source, R.id.tv_order_num_chidl, "field 'tvOrderNumChild'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_order_num_plus, "field 'ivOrderNumPlus' and method 'add'");
    target.ivOrderNumPlus = Utils.castView(view, R.id.iv_order_num_plus, "field 'ivOrderNumPlus'", ImageView.class);
    ivOrderNumPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    // This plus button for children is stored in ivOrderNumChild and calls adds.
    view = Utils.findRequiredView(source, R.id.iv_order_num_pluschild, "field 'ivOrderNumChild' and method 'adds'");
    target.ivOrderNumChild = Utils.castView(view, R.id.iv_order_num_pluschild, "field 'ivOrderNumChild'", ImageView.class);
    ivOrderNumChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.adds();
      }
    });
    // Id taken from com.dl7.player.R instead of the app's R, so the view must exist in the layout
    // under that id.
    target.text = Utils.findRequiredViewAsType(source, com.dl7.player.R.id.text, "field 'text'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvParentTagName = Utils.findRequiredViewAsType(source, R.id.tv_parent_num, "field 'tvParentTagName'", TextView.class);
    target.mLL_Child = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'mLL_Child'", LinearLayout.class);
    // Bound only for its click handler; the activity has no field for this minus button, so unbind
    // nulls none.
    view = Utils.findRequiredView(source, R.id.iv_order_num_minus_child, "method 'minusc'");
    ivOrderNumMinusChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusc();
      }
    });
  }

  /**
   * Detaching in this order, target first, then fields, then listeners, ensures any failure on a
   * second call happens before anything is touched.
   */
  @Override
  public void unbind() {
    OrderBackActivity target = this.target;
    // A repeated unbind fails here rather than dereferencing listener views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object is still
    // referenced elsewhere.
    target.headView = null;
    target.tvSupplier = null;
    target.itemOrderImg = null;
    target.itemRouteOrderName = null;
    target.tvPrice = null;
    target.ll = null;
    target.itemRouteOrderNum = null;
    target.tvDetail2 = null;
    target.tvTotalPrice = null;
    target.llTotalPrice = null;
    target.tvFreight = null;
    target.llFreight = null;
    target.tvRealPayment = null;
    target.llRealPayment = null;
    target.layoutProductInfo = null;
    target.tvOrderNumber2 = null;
    target.tvCopy = null;
    target.llOrderNumber = null;
    target.tvOrderTime = null;
    target.llOrderTime = null;
    target.tvPayWay = null;
    target.llPayWay = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvDeliveryAddress = null;
    target.llDeliveryAddress = null;
    target.tvValidityPeriod2 = null;
    target.llValidityPeriod2 = null;
    target.tvContact = null;
    target.llContact = null;
    target.rvVisitor = null;
    target.layoutOrderInfo = null;
    target.tvRefundNum = null;
    target.tvRefundMoney = null;
    target.llRefundReason = null;
    target.tvCommit = null;
    target.ivOrderNumMinus = null;
    target.tvOrderNum = null;
    target.tvOrderNumChild = null;
    target.ivOrderNumPlus = null;
    target.ivOrderNumChild = null;
    target.text = null;
    target.tvFee = null;
    target.tvRefundReason = null;
    target.tvParentTagName = null;
    target.mLL_Child = null;

    // Each anonymous listener holds target, so removing them drops the views' references back to
    // the activity.
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    llRefundReasonView.setOnClickListener(null);
    llRefundReasonView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivOrderNumMinusView.setOnClickListener(null);
    ivOrderNumMinusView = null;
    ivOrderNumPlusView.setOnClickListener(null);
    ivOrderNumPlusView = null;
    ivOrderNumChildView.setOnClickListener(null);
    ivOrderNumChildView = null;
    ivOrderNumMinusChildView.setOnClickListener(null);
    ivOrderNumMinusChildView = null;
  }
}
