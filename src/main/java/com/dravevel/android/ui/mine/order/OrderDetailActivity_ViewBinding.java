/*
 * Wires OrderDetailActivity's order-detail layout to the activity. The two-argument constructor
 * looks up each annotated view by id, casts it to the declared widget type and stores it in the
 * activity's package-visible fields. It also attaches nine click listeners that forward to the
 * activity's handler methods. If an id is missing from the layout or bound to the wrong widget
 * type, construction stops with an exception that names the field. unbind() later nulls every
 * field and detaches each listener, and it may run only once per instance.
 */
package com.dravevel.android.ui.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the bindings are already gone, which is how a second
   * unbind() is detected.
   */
  private OrderDetailActivity target;

  /**
   * Raw views that received click listeners. They are kept here rather than read back from the
   * activity because unbind() nulls the activity's fields before it detaches these listeners.
   */
  private View cancelOrderClickTarget;
  private View buyImmediatelyClickTarget;
  private View orderBackClickTarget;
  private View rebuyClickTarget;
  private View refundDetailClickTarget;
  private View expressInformationClickTarget;
  private View detailClickTarget;
  private View copyClickTarget;
  private View urgeClickTarget;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so it works only after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view; each lookup below throws if its id is absent under
   * source, so the layout must contain every bound id.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is first found untyped, then cast into the field,
    // then kept as a click target.
    View view;
    // Plain lookups find and cast in one call; the string only feeds the exception message.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.tvOrderDetailName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_name, "field 'tvOrderDetailName'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    // Bound for display only; no click handler is attached to it here.
    target.itemContactMerchant = Utils.findRequiredViewAsType(source, R.id.item_contact_merchant, "field 'itemContactMerchant'", TextView.class);
    // The description names both the field and the method, so the error for a missing view points
    // at both.
    view = Utils.findRequiredView(source, R.id.item_cancel_order, "field 'itemCancelOrder' and method 'cancelOrder'");
    target.itemCancelOrder = Utils.castView(view, R.id.item_cancel_order, "field 'itemCancelOrder'", TextView.class);
    cancelOrderClickTarget = view;
    // Each listener captures the final target parameter, so the view holds a reference to the
    // activity until unbind() detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
    // The handler name is buyimmediately, all lower case, and must match the activity's method
    // exactly.
    view = Utils.findRequiredView(source, R.id.item_buy_immediately, "field 'itemBuyImmediately' and method 'buyimmediately'");
    target.itemBuyImmediately = Utils.castView(view, R.id.item_buy_immediately, "field 'itemBuyImmediately'", TextView.class);
    buyImmediatelyClickTarget = view;
    // DebouncingOnClickListener drops further clicks until a task it posts to the main thread
    // re-enables clicking, so a fast double tap does not run the handler twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyimmediately();
      }
    });
    // orderBackClicked() takes no view argument; the listener ignores the clicked view p0.
    view = Utils.findRequiredView(source, R.id.item_route_order_back, "field 'itemRouteOrderBack' and method 'orderBackClicked'");
    target.itemRouteOrderBack = Utils.castView(view, R.id.item_route_order_back, "field 'itemRouteOrderBack'", TextView.class);
    orderBackClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderBackClicked();
      }
    });
    // If R.id.item_route_order_rebuy resolved to an ImageView, castView would throw an error
    // naming field 'itemRouteOrderRebuy', because the field is declared as TextView.
    view = Utils.findRequiredView(source, R.id.item_route_order_rebuy, "field 'itemRouteOrderRebuy' and method 'rebuy'");
    target.itemRouteOrderRebuy = Utils.castView(view, R.id.item_route_order_rebuy, "field 'itemRouteOrderRebuy'", TextView.class);
    rebuyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rebuy();
      }
    });
    // No listener is attached to itemReviewNow here, unlike the neighbouring buttons.
    target.itemReviewNow = Utils.findRequiredViewAsType(source, R.id.item_review_now, "field 'itemReviewNow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_refund_detail, "field 'itemRefundDetail' and method 'refundDetail'");
    target.itemRefundDetail = Utils.castView(view, R.id.item_refund_detail, "field 'itemRefundDetail'", TextView.class);
    refundDetailClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refundDetail();
      }
    });
    // From here the lookups fill the product block: name, address, counts, validity and
    // consumption rows.
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llOrderAddress = Utils.findRequiredViewAsType(source, R.id.ll_order_address, "field 'llOrderAddress'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvContactWay = Utils.findRequiredViewAsType(source, R.id.item_tv_contact_way, "field 'tvContactWay'", TextView.class);
    // layoutExpressInformation is a LinearLayout, so the whole row, not a single text view,
    // receives the click.
    view = Utils.findRequiredView(source, R.id.layout_express_information, "field 'layoutExpressInformation' and method 'expressInformation'");
    target.layoutExpressInformation = Utils.castView(view, R.id.layout_express_information, "field 'layoutExpressInformation'", LinearLayout.class);
    expressInformationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Runs for taps anywhere on the row, including child views, unless a child consumes the
        // click itself.
        target.expressInformation();
      }
    });
    // Most rows are bound as a pair: a TextView value and its enclosing LinearLayout row.
    target.tvBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_count, "field 'tvBuyCount'", TextView.class);
    target.llBuyCount = Utils.findRequiredViewAsType(source, R.id.ll_buy_count, "field 'llBuyCount'", LinearLayout.class);
    target.tvUseStatus = Utils.findRequiredViewAsType(source, R.id.tv_use_status, "field 'tvUseStatus'", TextView.class);
    target.llUseStatus = Utils.findRequiredViewAsType(source, R.id.ll_use_status, "field 'llUseStatus'", LinearLayout.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.llValidityPeriod = Utils.findRequiredViewAsType(source, R.id.ll_validity_period, "field 'llValidityPeriod'", LinearLayout.class);
    target.layoutConsumption = Utils.findRequiredViewAsType(source, R.id.layout_consumption, "field 'layoutConsumption'", LinearLayout.class);
    // The cast accepts the declared type or any subclass, so an ImageView subclass in the layout
    // binds fine here.
    target.itemOrderImg = Utils.findRequiredViewAsType(source, R.id.item_order_img, "field 'itemOrderImg'", ImageView.class);
    target.itemRouteOrderName = Utils.findRequiredViewAsType(source, R.id.item_route_order_name, "field 'itemRouteOrderName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.itemRouteOrderNum = Utils.findRequiredViewAsType(source, R.id.item_route_order_num, "field 'itemRouteOrderNum'", TextView.class);
    // tv_detail_2 maps to tvDetail2; the separate tv_detail below is the clickable one.
    target.tvDetail2 = Utils.findRequiredViewAsType(source, R.id.tv_detail_2, "field 'tvDetail2'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'llTotalPrice'", LinearLayout.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.llFreight = Utils.findRequiredViewAsType(source, R.id.ll_freight, "field 'llFreight'", LinearLayout.class);
    target.tvRealPayment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'tvRealPayment'", TextView.class);
    target.llRealPayment = Utils.findRequiredViewAsType(source, R.id.ll_real_payment, "field 'llRealPayment'", LinearLayout.class);
    target.layoutProductInfo = Utils.findRequiredViewAsType(source, R.id.layout_product_info, "field 'layoutProductInfo'", LinearLayout.class);
    // Order matters for error reporting: the first missing id in this sequence is the one named in
    // the exception.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'detail'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    detailClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail();
      }
    });
    // Refund block: time, way, count, fee, real amount and reason rows, each bound as a value and
    // row pair, with layoutRefundNum as the wrapper.
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_time, "field 'llRefundTime'", LinearLayout.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.llPayWay = Utils.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    target.tvRefundWay = Utils.findRequiredViewAsType(source, R.id.tv_refund_way, "field 'tvRefundWay'", TextView.class);
    target.llRefundWay = Utils.findRequiredViewAsType(source, R.id.ll_refund_way, "field 'llRefundWay'", LinearLayout.class);
    target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tvRefundNum'", TextView.class);
    target.llRefundNum = Utils.findRequiredViewAsType(source, R.id.ll_refund_num, "field 'llRefundNum'", LinearLayout.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.llFee = Utils.findRequiredViewAsType(source, R.id.ll_fee, "field 'llFee'", LinearLayout.class);
    target.tvRealRefund = Utils.findRequiredViewAsType(source, R.id.tv_real_refund, "field 'tvRealRefund'", TextView.class);
    target.llRealRefund = Utils.findRequiredViewAsType(source, R.id.ll_real_refund, "field 'llRealRefund'", LinearLayout.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.llRefundReason = Utils.findRequiredViewAsType(source, R.id.ll_refund_reason, "field 'llRefundReason'", LinearLayout.class);
    target.layoutRefundNum = Utils.findRequiredViewAsType(source, R.id.layout_refund_num, "field 'layoutRefundNum'", LinearLayout.class);
    // A second order-number view, distinct from tvOrderNumber bound earlier; the copy button
    // follows it.
    target.tvOrderNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_order_number2, "field 'tvOrderNumber2'", TextView.class);
    // Forwards to copy(). The view is cast to TextView before the listener is attached, so a type
    // mismatch stops binding before any listener is set on it.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'copy'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    copyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
    // Order info block: number, time, pay way, pay time and delivery address rows, with
    // layoutOrderInfo as the wrapper.
    target.llOrderNumber = Utils.findRequiredViewAsType(source, R.id.ll_order_number, "field 'llOrderNumber'", LinearLayout.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'llOrderTime'", LinearLayout.class);
    target.tvPayWay2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_way2, "field 'tvPayWay2'", TextView.class);
    target.llPayWay2 = Utils.findRequiredViewAsType(source, R.id.ll_pay_way2, "field 'llPayWay2'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.llDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address, "field 'llDeliveryAddress'", LinearLayout.class);
    target.layoutOrderInfo = Utils.findRequiredViewAsType(source, R.id.layout_order_info, "field 'layoutOrderInfo'", LinearLayout.class);
    // The last of the nine clickable views; unbind() detaches them in this same order.
    view = Utils.findRequiredView(source, R.id.item_urge, "field 'itemUrge' and method 'urge'");
    target.itemUrge = Utils.castView(view, R.id.item_urge, "field 'itemUrge'", TextView.class);
    urgeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.urge();
      }
    });
    // The remaining lookups cover contact, supplier, a second validity row, consumption number and
    // express status.
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvContactPhone'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tvSupplier'", TextView.class);
    target.tvValidityPeriod2 = Utils.findRequiredViewAsType(source, R.id.tv_validity_period_2, "field 'tvValidityPeriod2'", TextView.class);
    target.llValidityPeriod2 = Utils.findRequiredViewAsType(source, R.id.ll_validity_period_2, "field 'llValidityPeriod2'", LinearLayout.class);
    target.tvConsumptionNumber = Utils.findRequiredViewAsType(source, R.id.tv_consumption_number, "field 'tvConsumptionNumber'", TextView.class);
    // Both RecyclerViews are only located here; this constructor sets no adapter or layout manager
    // on them.
    target.rvVisitor = Utils.findRequiredViewAsType(source, R.id.rv_visitor, "field 'rvVisitor'", RecyclerView.class);
    target.layoutTogether = Utils.findRequiredViewAsType(source, R.id.layout_together, "field 'layoutTogether'", LinearLayout.class);
    target.rvTogether = Utils.findRequiredViewAsType(source, R.id.rv_together, "field 'rvTogether'", RecyclerView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.llContact = Utils.findRequiredViewAsType(source, R.id.ll_contact, "field 'llContact'", LinearLayout.class);
    target.tvExpressStatus = Utils.findRequiredViewAsType(source, R.id.tv_express_status, "field 'tvExpressStatus'", TextView.class);
    target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
  }

  /**
   * Releases the activity's views and listeners; calling it a second time throws
   * IllegalStateException instead of silently succeeding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // activity.
    OrderDetailActivity target = this.target;
    // On a second call, target is already null here, so the method stops before touching any field
    // or listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so if a later step throws, a repeat call is still rejected by the check
    // above.
    this.target = null;

    // Nulling each field drops the activity's references to views from the released layout; a
    // field left off this list would keep its view reachable.
    target.headView = null;
    target.tvOrderDetailName = null;
    target.tvOrderStatus = null;
    target.itemContactMerchant = null;
    target.itemCancelOrder = null;
    target.itemBuyImmediately = null;
    target.itemRouteOrderBack = null;
    target.itemRouteOrderRebuy = null;
    target.itemReviewNow = null;
    target.itemRefundDetail = null;
    target.tvOrderName = null;
    target.tvAddress = null;
    target.llOrderAddress = null;
    target.tvOrderNumber = null;
    target.tvContactWay = null;
    target.layoutExpressInformation = null;
    target.tvBuyCount = null;
    target.llBuyCount = null;
    target.tvUseStatus = null;
    target.llUseStatus = null;
    target.tvValidityPeriod = null;
    target.llValidityPeriod = null;
    target.layoutConsumption = null;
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
    target.tvDetail = null;
    target.tvRefundTime = null;
    target.llRefundTime = null;
    target.tvPayWay = null;
    target.llPayWay = null;
    target.tvRefundWay = null;
    target.llRefundWay = null;
    target.tvRefundNum = null;
    target.llRefundNum = null;
    target.tvFee = null;
    target.llFee = null;
    target.tvRealRefund = null;
    target.llRealRefund = null;
    target.tvRefundReason = null;
    target.llRefundReason = null;
    target.layoutRefundNum = null;
    target.tvOrderNumber2 = null;
    target.tvCopy = null;
    target.llOrderNumber = null;
    target.tvOrderTime = null;
    target.llOrderTime = null;
    target.tvPayWay2 = null;
    target.llPayWay2 = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvDeliveryAddress = null;
    target.llDeliveryAddress = null;
    target.layoutOrderInfo = null;
    target.itemUrge = null;
    target.tvContactPhone = null;
    target.tvSupplier = null;
    target.tvValidityPeriod2 = null;
    target.llValidityPeriod2 = null;
    target.tvConsumptionNumber = null;
    target.rvVisitor = null;
    target.layoutTogether = null;
    target.rvTogether = null;
    target.tvContact = null;
    target.llContact = null;
    target.tvExpressStatus = null;
    // Views that had no listener need only this nulling.
    target.tvRefundNumber = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener;
    // the views are then dropped from this binding.
    cancelOrderClickTarget.setOnClickListener(null);
    cancelOrderClickTarget = null;
    buyImmediatelyClickTarget.setOnClickListener(null);
    buyImmediatelyClickTarget = null;
    orderBackClickTarget.setOnClickListener(null);
    orderBackClickTarget = null;
    rebuyClickTarget.setOnClickListener(null);
    rebuyClickTarget = null;
    refundDetailClickTarget.setOnClickListener(null);
    refundDetailClickTarget = null;
    expressInformationClickTarget.setOnClickListener(null);
    expressInformationClickTarget = null;
    detailClickTarget.setOnClickListener(null);
    detailClickTarget = null;
    copyClickTarget.setOnClickListener(null);
    copyClickTarget = null;
    urgeClickTarget.setOnClickListener(null);
    urgeClickTarget = null;
  }
}
