/*
 * Shows one order's detail screen, choosing which blocks, info rows and action buttons are visible
 * from the category and status strings in the order detail response. Each time the screen resumes,
 * initData sends three independent requests: the order detail, the people travelling together, and
 * the express (logistics) info. Each callback fills its own views. The detail callback stores the
 * order in orderDetailBean and runs setLayoutVisible, which resets visibility through
 * hideAllLayout and hideLabel, then fills the product block through setProductInfo and the info
 * rows through setOrderInfo. The public action methods such as rebuy, cancelOrder, refundDetail
 * and buyimmediately read the stored orderDetailBean, category and productId, so they depend on
 * the detail response having arrived.
 */
package com.dravevel.android.ui.mine.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.LogisticsBean;
import com.dravevel.android.entity.OrderDetailBean;
import com.dravevel.android.entity.TogetherPeopleBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.foodorder.FoodOrderDetailActivity;
import com.dravevel.android.ui.hotel.HotelDetailActivity;
import com.dravevel.android.ui.product.SpecialtyDetaiActivity;
import com.dravevel.android.ui.route.RouteDetailActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.ui.scenic.ScenicOrderChooseActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.utils.ToastUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity whose views are bound by ButterKnife in onCreate, so no bound field may be touched
 * before ButterKnife.bind has run.
 */
public class OrderDetailActivity extends BaseActivity {

    @BindView(R.id.head_view)
    HeadView headView;
    //线路
    private String LINE_TYPE = "line";
    //房间
    private String ROOM_TYPE = "room";
    //景区门票
    private String TICKET_TYPE = "ticket";
    //团餐
    private String TEAM_TYPE = "team";
    //特产
    private String SPECIALTY_TYPE = "specialty";
    /**
     * category and status are copied from the latest detail response at the start of
     * setLayoutVisible, then read by setProductInfo, setOrderInfo and rebuy. They stay null until
     * that first response. They are compared with equals against the five category strings above
     * and against the Chinese status labels.
     */
    private String category;
    private String status;
    /**
     * Receives the "id" extra sent back by the refund screen; onActivityResult sets it only when
     * both the request code and the result code are 2.
     */
    private int id;
    @BindView(R.id.tc_route_order_name)
    TextView itemRouteOrderName;//订单名称
    /**
     * Quantity text in the product block: line orders list adult and child counts, and other
     * categories show "×" plus the quantity.
     */
    @BindView(R.id.tc_route_order_num)
    TextView itemRouteOrderNum;//订单数量
    @BindView(R.id.tc_route_order_img)
    ImageView itemOrderImg;//订单图片
    @BindView(R.id.tc_route_order_rebuy)
    TextView itemRouteOrderRebuy;//再次购买
    @BindView(R.id.tc_route_order_back)
    TextView itemRouteOrderBack;//申请退款
    @BindView(R.id.tc_route_cancel_order)
    TextView itemCancelOrder;//取消订单
    @BindView(R.id.tc_route_buy_immediately)
    TextView itemBuyImmediately;//立即购买
    @BindView(R.id.tc_route_refund_detail)
    TextView itemRefundDetail;//退款详情
    @BindView(R.id.tc_route_contact_merchant)
    TextView itemContactMerchant;//联系商家
    @BindView(R.id.tc_route_urge)
    TextView itemUrge;//提醒发货
    @BindView(R.id.tc_route_reviewnow)
    TextView itemReviewNow;//马上评价
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;//姓名
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;//联系电话
    @BindView(R.id.copy)
    TextView tvCopy;//复制订单
    /**
     * Whole logistics block. hideAllLayout hides it on every detail response; some specialty and
     * team statuses show it, and the express callback shows it when there is at least one express
     * entry.
     */
    @BindView(R.id.layout_express_information)
    LinearLayout layoutExpressInformation;
    @BindView(R.id.layout_consumption)
    LinearLayout layoutConsumption;//支付详情
    @BindView(R.id.layout_order_info)
    LinearLayout layoutOrderInfo;//其他信息
    @BindView(R.id.storename)
    TextView tvSupplier;//门店
    @BindView(R.id.propertyprice)
    TextView tvPrice;//单价
    @BindView(R.id.detail2)
    TextView tvDetail2;//时间
    @BindView(R.id.freight)
    TextView tvFreight;//运费
    @BindView(R.id.realpayment)
    TextView tvRealPayment;//实付款
    /**
     * Shows the order's eticket value; it is set only for paid or consumed ticket, room and line
     * orders.
     */
    @BindView(R.id.consumption_number)
    TextView tvConsumptionNumber;//二维码
    @BindView(R.id.buy_count)
    TextView tvBuyCount;//购买数量
    @BindView(R.id.tv_use_status)
    TextView tvUseStatus;//使用状态
    @BindView(R.id.ll_validity_period)
    LinearLayout llValidityPeriod;
    @BindView(R.id.layout_product_info)
    LinearLayout layoutProductInfo;
    @BindView(R.id.total_price)
    TextView tvTotalPrice;//总金额
    @BindView(R.id.detail)
    TextView tvDetail;//订单时间
    /**
     * Holds the first express entry's shipper name and logistic code, joined by a full-width
     * colon.
     */
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;//订单编号
    /**
     * Holds the label that stateLabel gives for the first express entry's state.
     */
    @BindView(R.id.express_status)
    TextView tvExpressStatus;//订单状态
    @BindView(R.id.contact)
    TextView tvContact;//联系人
    @BindView(R.id.tv_expdate)
    TextView tvValidityPeriod;//有效期
    @BindView(R.id.tv_order_state_name)
    TextView tvOrderDetailName;//订单状态
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;//下单时间
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;//支付时间
    /**
     * Order sn row in the info block; copy() puts this text on the clipboard.
     */
    @BindView(R.id.tv_order_number2)
    TextView tvOrderNumber2;//订单编号
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;//支付方式
    /**
     * Subtitle under the status title. setLayoutVisible makes it visible on each pass, and the 已支付
     * and 部分退款 cases hide it again.
     */
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;//退款原因
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;//退款时间
    @BindView(R.id.tv_refund_num)
    TextView tvRefundNum;
    /**
     * The express callback sets it to the label "订单编号：" followed by the first express entry's
     * order sn.
     */
    @BindView(R.id.tv_contactway1)
    TextView tvContactWay;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @BindView(R.id.real_refund)
    TextView tvRealRefund;//实际退款
    @BindView(R.id.fee)
    TextView tvFee;//手续费
    @BindView(R.id.transaction_number)
    TextView tvRefundNumber;//退款编号
    @BindView(R.id.pay_way2)
    TextView tvPayWay2;//支付方式
    @BindView(R.id.refund_way)
    TextView tvRefundWay;//退款方式
    @BindView(R.id.pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.pay_time)
    LinearLayout llPayTime;

    @BindView(R.id.refund_num)
    LinearLayout llRefundNum;
    @BindView(R.id.refund_reason)
    LinearLayout llRefundReason;
    @BindView(R.id.refund_time)
    LinearLayout llRefundTime;
    @BindView(R.id.real_payment)
    LinearLayout llRealPayment;
    @BindView(R.id.ll_pay_way2)
    LinearLayout llPayWay2;
    @BindView(R.id.ll_refund_way)
    LinearLayout llRefundWay;
    @BindView(R.id.ll_transaction_number)
    LinearLayout llOrderNumber;
    @BindView(R.id.ll_real_refund)
    LinearLayout llRealRefund;
    @BindView(R.id.ll_fee)
    LinearLayout llFee;
    /**
     * Receiver address row, shown only for specialty and team orders; tvAddress inside it gets
     * getReceiverAddress.
     */
    @BindView(R.id.ll_address)
    LinearLayout llOrderAddress;
    @BindView(R.id.ll_order_address)
    LinearLayout llDeliveryAddress;
    @BindView(R.id.ll_order_time)
    LinearLayout llOrderTime;
    /**
     * Refund detail block. hideAllLayout hides it, and setRefundNum shows it again whenever that
     * method runs.
     */
    @BindView(R.id.layout_refund_num)
    LinearLayout layoutRefundNum;
    @BindView(R.id.ll_buy_count)
    LinearLayout llBuyCount;
    @BindView(R.id.rv_visitor)
    RecyclerView rvVisitor;
    @BindView(R.id.rv_together)
    RecyclerView rvTogether;
    @BindView(R.id.freight_info)
    LinearLayout llFreight;
    @BindView(R.id.layout_together)
    LinearLayout layoutTogether;//拼团布局
    @BindView(R.id.ll_total_price)
    LinearLayout llTotalPrice;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_use_status)
    LinearLayout llUseStatus;
    /**
     * Validity row inside the order-info block, separate from tvValidityPeriod in the product
     * area. hideLayoutOrderInfo hides it, and only the ticket, room and line cases in setOrderInfo
     * show it again.
     */
    @BindView(R.id.ll_valid_date)
    LinearLayout llValidityPeriod2;
    @BindView(R.id.tv_validity)
    TextView tvValidityPeriod2;
    @BindView(R.id.ll_contact)
    LinearLayout llContact;
    /**
     * Passenger list adapter. It is created in onCreate, before any request goes out, so
     * setLayoutVisible can call setNewData on it.
     */
    private BaseQuickAdapter<OrderDetailBean.PassengerInfosBean, BaseViewHolder> passengerInfosAdapter;
    private BaseQuickAdapter<TogetherPeopleBean, BaseViewHolder> togetherPeopleAdapter;
    /**
     * Order id from the launch extras; it is 0 if the extra is missing, because Bundle.getInt
     * defaults to 0. It is sent with all three requests and passed on to the refund and logistics
     * screens.
     */
    private int orderId;
    /**
     * Product id from the launch extras; only rebuy uses it, to open the product page.
     */
    private int productId;
    /**
     * Non-null only after an express response with at least one entry. Nothing resets it, so a
     * later empty response leaves the earlier value in place.
     */
    private LogisticsBean logBean = null;
    /**
     * Starts as an empty bean so the passenger adapter and the action methods have an object
     * before the first response. Each detail response replaces it.
     */
    private OrderDetailBean orderDetailBean = new OrderDetailBean();
    /**
     * Backing list for the together adapter. The together callback replaces both this field and
     * the adapter's data.
     */
    private List<TogetherPeopleBean> togetherPeopleBeans=new ArrayList<>();
    /**
     * Binds the views, reads the two ids and builds both list adapters. Fetching is left to
     * onResume, so the data is reloaded every time the screen comes back to the front, including
     * after the refund or logistics screens close.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        headView.setTitle("订单详情");
        // Any failure here, such as a null extras bundle, is printed and ignored. orderId and
        // productId then stay 0.
        try {
            Bundle bundle = getIntent().getExtras();
            orderId = bundle.getInt("orderId");
            productId = bundle.getInt("productId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both adapters must exist before onResume sends requests, because the callbacks call
        // setNewData on them.
        setPassengerRvAdapter();
        setTogetherPeopleAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * The three requests are independent, so their callbacks may arrive in any order. The
     * together-people callback only updates its adapter. The detail and express callbacks both
     * decide whether the express block is visible.
     */
    private void initData() {
        //获取订单详情信息
        RequestData.getOrderDetail(SpFile.getString("token"), String.valueOf(orderId), new HttpCallBack<OrderDetailBean>(OrderDetailBean.class, this) {
            @Override
            public void success(HttpResultBean<OrderDetailBean> bean) {
                // Stored before the layout is built, so the action methods later read the same
                // order that is on screen.
                orderDetailBean=bean.getData();
                // setLayoutVisible first calls hideAllLayout, which hides the express block. If the
                // express response has already delivered data, the block is shown again here.
                setLayoutVisible(bean.getData());
                if (logBean != null) {
                    layoutExpressInformation.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("error", ex);
            }
        });
        //获取同行人信息
        RequestData.getTogetherPeople("", String.valueOf(orderId), "", SpFile.getString("token"), new HttpCallBack<TogetherPeopleBean>(TogetherPeopleBean.class, this) {
            @Override
            public void success(HttpResultBean<TogetherPeopleBean> bean) {
                // getDatas is the list form of the response. The field is replaced, not added to,
                // so each reload shows only the current people.
                togetherPeopleBeans=bean.getDatas();
                togetherPeopleAdapter.setNewData(togetherPeopleBeans);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("error", ex);
            }
        });
        RequestData.getExpressInfo(String.valueOf(orderId), new HttpCallBack<LogisticsBean>(LogisticsBean.class, this) {
            @Override
            public void success(HttpResultBean<LogisticsBean> bean) {
                // The block is shown only when the code is 0 and at least one express entry
                // exists. The size check protects every get(0) below and in stateLabel.
                if (bean.getCode() == 0 && Utils.isnotNull(bean.getData()) && Utils.isnotNull(bean.getData().getExpressInfo()) && bean.getData().getExpressInfo().size() > 0) {
                    layoutExpressInformation.setVisibility(View.VISIBLE);
                    // Kept so that expressInformation and the detail callback can tell an express
                    // entry exists.
                    logBean=bean.getData();
                    tvExpressStatus.setText(stateLabel(bean.getData()) + "");
                    tvOrderNumber.setText(bean.getData().getExpressInfo().get(0).getShipperName() + "：" + bean.getData().getExpressInfo().get(0).getLogisticCode());
                    tvContactWay.setText("订单编号：" + logBean.getExpressInfo().get(0).getOrderSn());
                } else {
                    // A non-zero code or an empty list hides the block, but logBean keeps any
                    // earlier value.
                    layoutExpressInformation.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Maps the first express entry's numeric state to a label: 0 gives 暂无信息, 2 gives 在途中, 3 gives
     * 已签收 and 4 gives 问题件. Any other state falls out of the switch and returns an empty string.
     * For example, state 3 returns "已签收". Callers must make sure the express list has at least one
     * entry, since only index 0 is read.
     */
    public String stateLabel(LogisticsBean bean) {
        String label = "";
        switch (bean.getExpressInfo().get(0).getState()) {

            case 0:
                label = "暂无信息";
                break;
            case 2:
                label = "在途中";
                break;
            case 3:
                label = "已签收";
                break;
            case 4:
                label = "问题件";
                break;
        }
        return label;
    }

    /**
     * Resets the large blocks, then builds the layout by category. Specialty and team orders get
     * the address row and per-status buttons; ticket, room and line orders get the passenger list
     * and the consumption block. If the category is not one of the five, or the status is not in
     * its switch, every block stays hidden except the status subtitle. Example: a ticket order
     * with status 已支付 gets the title 订单待使用, the refund and rebuy buttons, and the consumption
     * block.
     */
    private void setLayoutVisible(OrderDetailBean bean) {
        hideAllLayout();
        tvOrderStatus.setVisibility(View.VISIBLE);
        // category and status must be non-null: equals is called on category, and a String switch
        // on status throws on null.
        category = bean.getCategory();
        status = bean.getOrderStatus();
        bean.getOrderId();
        if (category.equals(SPECIALTY_TYPE) || category.equals(TEAM_TYPE)) {
            llOrderAddress.setVisibility(View.VISIBLE);
            layoutProductInfo.setVisibility(View.VISIBLE);
            layoutOrderInfo.setVisibility(View.VISIBLE);
            // getContactInfo must be non-null here. The phone goes through Utils.settingphone
            // before it is shown.
            tvOrderName.setText(bean.getContactInfo().getName());
            tvContactPhone.setText(Utils.settingphone(bean.getContactInfo().getPhone()));
            tvAddress.setText(bean.getReceiverAddress());

            switch (status) {
                // 未支付 has no body and falls through to 待付款, so both labels give the same unpaid
                // layout. Example: autoCancelTime 15 gives 剩15分钟订单自动关闭.
                case "未支付"://待付款

                case"待付款":
                    tvOrderDetailName.setText("等待买家付款");
                    tvOrderStatus.setText("剩" + bean.getAutoCancelTime() + "分钟订单自动关闭");
                    // hideLabel first resets all eight buttons, then this case turns on only
                    // cancel and buy. Most later cases follow the same pattern.
                    hideLabel();
                    itemCancelOrder.setVisibility(View.VISIBLE);//取消订单
                    itemBuyImmediately.setVisibility(View.VISIBLE);//立即购买
                    setProductInfo(bean);
                    // hideLayoutOrderInfo is also the first step of setOrderInfo, so the optional
                    // rows are hidden before setOrderInfo shows the ones this status needs.
                    hideLayoutOrderInfo();
                    setOrderInfo(bean);
                    break;
                case"未发货"://待发货
                    tvOrderDetailName.setText("订单待发货");
                    tvOrderStatus.setText("您的订单未发货");
                    hideLabel();
                    itemUrge.setVisibility(View.VISIBLE);//提醒发货
                    itemRouteOrderBack.setVisibility(View.VISIBLE);//退款
                    setProductInfo(bean);
                    hideLayoutOrderInfo();
                    setOrderInfo(bean);

                    break;
                case "已发货"://待收货
                    tvOrderDetailName.setText("订单已发货");
                    tvOrderStatus.setText("您的订单待签收");
                    hideLabel();
                    itemRouteOrderBack.setVisibility(View.VISIBLE);//退款
                    // Shows the express block for shipped orders even before the express response
                    // arrives. The express callback hides it again if that response has no
                    // entries.
                    layoutExpressInformation.setVisibility(View.VISIBLE);//物流状态
                    setProductInfo(bean);
                    hideLayoutOrderInfo();
                    setOrderInfo(bean);
                    break;
                case "已签收":
                    tvOrderDetailName.setText("订单已签收");
                    tvOrderStatus.setText("您的订单已签收");
                    hideLabel();
                    itemContactMerchant.setVisibility(View.VISIBLE);//联系商家
                    itemRouteOrderBack.setVisibility(View.VISIBLE);//退款
                    layoutExpressInformation.setVisibility(View.VISIBLE);//物流状态
                    setProductInfo(bean);
                    hideLayoutOrderInfo();
                    setOrderInfo(bean);
                    break;
                case"已消费":
                    tvOrderDetailName.setText("订单已消费");
                    tvOrderStatus.setText("您的订单已消费");
                    hideLabel();
                    itemContactMerchant.setVisibility(View.VISIBLE);//联系商家
                    itemRouteOrderBack.setVisibility(View.GONE);//退款
                    itemRouteOrderRebuy.setVisibility(View.VISIBLE);//再次购买
                    layoutExpressInformation.setVisibility(View.VISIBLE);//物流状态
                    setProductInfo(bean);
                    hideLayoutOrderInfo();
                    setOrderInfo(bean);
                    break;
                // This case hides the subtitle instead of giving it text, and shows the refund and
                // rebuy buttons.
                case "已支付":
                    tvOrderDetailName.setText("订单已支付");
                    itemRouteOrderBack.setVisibility(View.VISIBLE);//退款
                    itemRouteOrderRebuy.setVisibility(View.VISIBLE);//再次购买
                    tvOrderStatus.setVisibility(View.GONE);
                    setProductInfo(bean);
                    hideLayoutOrderInfo();
                    setOrderInfo(bean);
                    break;
                case "已取消"://已取消
                    tvOrderDetailName.setText("订单已取消");
                    tvOrderStatus.setText("取消原因：过期未支付或手动取消");
                    hideLabel();
                    itemRouteOrderRebuy.setVisibility(View.VISIBLE);//再次购买
                    setProductInfo(bean);
                    hideLayoutOrderInfo();
                    setOrderInfo(bean);
                    break;
                case "已退款"://退款成功
                    tvOrderDetailName.setText("退款成功");
                    tvOrderStatus.setText("您的订单已退款");
                    hideLabel();
                    itemRefundDetail.setVisibility(View.VISIBLE);//退款详情
                    itemRouteOrderRebuy.setVisibility(View.VISIBLE);//再次购买
                    // setRefundNum also makes this block visible and reads the first refund entry,
                    // so a refunded order must carry at least one refund.
                    layoutRefundNum.setVisibility(View.VISIBLE);
                    setRefundNum(bean);
                    setProductInfo(bean);
                    hideLayoutOrderInfo();
                    setOrderInfo(bean);
                    break;
                case "审核中"://退款申请中
                    tvOrderDetailName.setText("卖家处理退款申请");
                    tvOrderStatus.setText("审核中，请耐心等候");
                    hideLabel();
                    itemRefundDetail.setVisibility(View.VISIBLE);//退款详情
                    itemCancelOrder.setVisibility(View.VISIBLE);//取消退款
                    layoutRefundNum.setVisibility(View.VISIBLE);
                    setRefundNum(bean);
                    setProductInfo(bean);
                    hideLayoutOrderInfo();
                    setOrderInfo(bean);
                    break;
                case "部分退款"://部分退款
                    tvOrderDetailName.setText("部分退款");
                    itemRouteOrderBack.setVisibility(View.VISIBLE);//退款
                    itemRouteOrderRebuy.setVisibility(View.VISIBLE);//再次购买
                    tvOrderStatus.setVisibility(View.GONE);
                    setProductInfo(bean);
                    hideLayoutOrderInfo();
                    setOrderInfo(bean);
                    break;
            }
        }

        else if(category.equals(TICKET_TYPE)||category.equals(ROOM_TYPE)||category.equals(LINE_TYPE)) {
            //景区门票，客房，线路
            hideLayoutOrderInfo();
            // For these three categories the info rows and the buttons are reset once, before the
            // switch, so each case only turns on what it needs.
            hideLabel();
            llFreight.setVisibility(View.GONE);
            layoutProductInfo.setVisibility(View.VISIBLE);
            layoutOrderInfo.setVisibility(View.VISIBLE);
            // setNewData swaps in this response's passengers and refreshes rvVisitor.
            passengerInfosAdapter.setNewData(bean.getPassengerInfos());
            // Only line orders show the together block, which the together-people request fills.
            if(category.equals(LINE_TYPE)){
                layoutTogether.setVisibility(View.VISIBLE);//拼团
            }

            switch (status) {
                case "未支付":
                case "待付款"://待付款
                    tvOrderDetailName.setText("等待买家付款");
                    tvOrderStatus.setText("剩" + bean.getAutoCancelTime() + "分钟订单自动关闭");
                    itemCancelOrder.setVisibility(View.VISIBLE);//取消订单
                    itemBuyImmediately.setVisibility(View.VISIBLE);//立即购买
                    // The sn and create date are written here and again by setOrderInfo for the
                    // same status.
                    tvOrderNumber2.setText(bean.getSn());
                    tvOrderTime.setText(bean.getCreateDate());
                    tvValidityPeriod.setText(bean.getCanUseDate() + "至" + bean.getCanUseEndDate());
                    setProductInfo(bean);
                    setOrderInfo(bean);
                    break;
                // Three statuses share the consumption block, and the two if checks below pick the
                // title and buttons. 已支付 and 未消费 get refund and rebuy; 已消费 gets rebuy only.
                case "已支付":
                case "已消费":
                case "未消费"://待入住
                    if (status.equals("已支付") || status.equals("未消费")) {
                        tvOrderDetailName.setText("订单待使用");
                        tvOrderStatus.setText("您的订单未发货");
                        itemRouteOrderBack.setVisibility(View.VISIBLE);//退款
                        itemRouteOrderRebuy.setVisibility(View.VISIBLE);//再次购买
                    }
                    if (status.equals("已消费")) {
                        tvOrderDetailName.setText("订单已消费");
                        tvOrderStatus.setText("您的订单已完成");
                        itemRouteOrderRebuy.setVisibility(View.VISIBLE);//再次购买
                    }
                    layoutConsumption.setVisibility(View.VISIBLE);
                    tvConsumptionNumber.setText(bean.getEticket()+"");
                    if(category.equals(LINE_TYPE)){
                        // Example: quantity 2 and child 1 on a line order show "成人票:2  儿童票:1";
                        // other categories show just "2".
                        tvBuyCount.setText("成人票:"+bean.getQuantity()+"  儿童票:"+bean.getChild());
                    }else{
                        tvBuyCount.setText(bean.getQuantity() + "");
                    }
                    // The raw consume status is written first. setUseStatus then replaces it for
                    // the three known codes, and any other code stays as the raw text.
                    tvUseStatus.setText(bean.getConsumeStatus());
                    setUseStatus(bean);
                    tvValidityPeriod.setText(bean.getCanUseDate() + "至" + bean.getCanUseEndDate());
                    setProductInfo(bean);
                    setOrderInfo(bean);
                    break;
                case "审核中"://退款申请中
                    tvOrderDetailName.setText("卖家处理退款申请");
                    tvOrderStatus.setText("审核中，请耐心等待");
                    itemRefundDetail.setVisibility(View.VISIBLE);//退款详情
                    itemCancelOrder.setVisibility(View.VISIBLE);//取消退款
                    // Unlike the specialty branch, layoutRefundNum is not set here, but
                    // setRefundNum makes it visible itself.
                    setRefundNum(bean);
                    setProductInfo(bean);
                    setOrderInfo(bean);
                    break;
                case "已取消"://已取消
                    tvOrderDetailName.setText("订单已取消");
                    tvOrderStatus.setText("取消原因：过期未支付或手动取消");
                    hideLabel();
                    itemRouteOrderRebuy.setVisibility(View.VISIBLE);//再次购买
                    setProductInfo(bean);
                    hideLayoutOrderInfo();
                    setOrderInfo(bean);
                    break;
                case "已退款"://退款成功
                    tvOrderDetailName.setText("退款成功");
                    tvOrderStatus.setText("您的订单已退款");
                    itemRefundDetail.setVisibility(View.VISIBLE);//退款详情
                    itemRouteOrderRebuy.setVisibility(View.VISIBLE);//再次购买
                    setRefundNum(bean);
                    setProductInfo(bean);
                    setOrderInfo(bean);
                    break;
                case "部分退款"://部分退款
                    tvOrderDetailName.setText("部分退款");
                    itemRouteOrderBack.setVisibility(View.VISIBLE);//退款
                    itemRouteOrderRebuy.setVisibility(View.VISIBLE);//再次购买
                    tvOrderStatus.setVisibility(View.GONE);
                    setProductInfo(bean);
                    hideLayoutOrderInfo();
                    setRefundNum(bean);
                    setOrderInfo(bean);
                    break;
            }
        }
    }

    /**
     * Hides the five optional rows of the order-info block: pay way, pay time, delivery address,
     * the info-block validity row and contact. setOrderInfo calls it first and then shows the rows
     * a status needs.
     */
    private void hideLayoutOrderInfo() {

        llPayWay.setVisibility(View.GONE);
        llPayTime.setVisibility(View.GONE);
        llDeliveryAddress.setVisibility(View.GONE);
        llValidityPeriod2.setVisibility(View.GONE);
        llContact.setVisibility(View.GONE);
    }

    /**
     * Hides the seven blocks and rows listed so each detail response starts from a blank layout.
     * The action buttons are reset separately by hideLabel.
     */
    private void hideAllLayout() {
        llOrderAddress.setVisibility(View.GONE);
        layoutExpressInformation.setVisibility(View.GONE);
        layoutConsumption.setVisibility(View.GONE);
        layoutProductInfo.setVisibility(View.GONE);
        layoutRefundNum.setVisibility(View.GONE);
        layoutOrderInfo.setVisibility(View.GONE);
        layoutTogether.setVisibility(View.GONE);

    }

    /**
     * Fills the product block from the order. It relies on category already having been set by
     * setLayoutVisible. Prices get the yuan sign in front, so a price of 88 shows "￥88". Glide
     * loads the thumbnail into itemOrderImg without blocking.
     */
    private void setProductInfo(OrderDetailBean bean) {
        tvSupplier.setText(bean.getSupplier());
        itemRouteOrderName.setText(bean.getProductName());
        tvPrice.setText("￥" + bean.getPrice());
        // Example: quantity 2 and child 1 on a line order give "成人票X2儿童票X1"; otherwise quantity 2
        // gives "×2".
        if(category.equals(LINE_TYPE)){
            itemRouteOrderNum.setText("成人票X" + bean.getQuantity()+"儿童票X"+bean.getChild());
        }else{
            itemRouteOrderNum.setText("×" + bean.getQuantity());
        }

        tvDetail2.setText(bean.getCreateDate());
        tvTotalPrice.setText("￥" + bean.getTotalAmount());
        tvFreight.setText("￥" + bean.getDeliverFee());
        tvRealPayment.setText("￥" + bean.getPaymentAmount());
        Glide.with(this).load(bean.getThumbnail()).into(itemOrderImg);
    }

    /**
     * Turns the consume status codes inited, completed and cancelled into Chinese labels. Unknown
     * codes leave the text as it was. getConsumeStatus must be non-null, because a String switch
     * throws on null.
     */
    private void setUseStatus(OrderDetailBean bean) {
        switch (bean.getConsumeStatus()) {
            case "inited":// 未消费
                tvUseStatus.setText("未消费");
                break;
            case "completed"://完成
                tvUseStatus.setText("已消费");
                break;
            case "cancelled"://已取消
                tvUseStatus.setText("已取消");
                break;
        }
    }

    /**
     * Shows only the info rows that fit the category and status, writing the sn, create time, pay
     * method and pay date where a case asks for them. A status missing from a switch, such as 部分退款
     * in both branches, leaves all optional rows hidden.
     */
    private void setOrderInfo(OrderDetailBean bean) {
        hideLayoutOrderInfo();
        if (category.equals(SPECIALTY_TYPE) || category.equals(TEAM_TYPE)) {
            switch (status) {
                case "待付款"://待付款
                case"未支付":
                    //订单编号，下单时间
                    tvOrderNumber2.setText(bean.getSn());
                    tvOrderTime.setText(bean.getCreateDate());
                    break;
                case"未发货":
                    //支付方式，支付时间
                    llPayWay.setVisibility(View.VISIBLE);
                    tvPayWay.setText(bean.getMethod());
                    llPayTime.setVisibility(View.VISIBLE);
                    tvPayTime.setText(bean.getPaymentDate());
                    break;
                case "已取消":
                    //订单编号，下单时间
                    tvOrderNumber2.setText(bean.getSn());
                    tvOrderTime.setText(bean.getCreateDate());
                    break;
                case "已发货":
                case "已签收":
                case "审核中":
                    //支付方式，支付时间
                    llPayWay.setVisibility(View.VISIBLE);
                    llPayTime.setVisibility(View.VISIBLE);
                    tvPayWay.setText(bean.getMethod());
                    tvPayTime.setText(bean.getPaymentDate());
                    break;
                case "已退款":
                    //支付方式，支付时间，订单编号，下单时间
                    llPayWay.setVisibility(View.VISIBLE);
                    llPayTime.setVisibility(View.VISIBLE);
                    tvPayWay.setText(bean.getMethod());
                    tvPayTime.setText(bean.getPaymentDate());
                    tvOrderNumber2.setText(bean.getSn());
                    tvOrderTime.setText(bean.getCreateDate());
                    break;
                case "已支付":
                    //订单编号，下单时间，支付时间，支付方式
                    tvOrderNumber2.setText(bean.getSn());
                    tvOrderTime.setText(bean.getCreateDate());
                    llPayTime.setVisibility(View.VISIBLE);
                    tvPayTime.setText(bean.getPaymentDate());
                    llPayWay.setVisibility(View.VISIBLE);
                    tvPayWay.setText(bean.getMethod());
                    break;
            }

        } else if (category.equals(TICKET_TYPE) || category.equals(ROOM_TYPE)||category.equals(LINE_TYPE)) {
            // Ticket, room and line orders show the contact as name and phone joined by a
            // full-width comma, whatever the status. The llContact row itself is made visible only
            // in the unpaid case.
            tvContact.setText(bean.getContactInfo().getName() + "，" + bean.getContactInfo().getPhone());
            switch (status) {
//        景区门票
//        待付款
//        1、显示：订单编号，下单时间，有效期
//        隐藏：支付方式，支付时间，收货地址
                case "待付款"://待付款
                case"未支付":
                    //不显示订单支付信息
                    //订单编号，下单时间，有效期
                    tvOrderNumber2.setText(bean.getSn());
                    tvOrderTime.setText(bean.getCreateDate());
                    //有效期
                    llValidityPeriod2.setVisibility(View.VISIBLE);
                    tvValidityPeriod2.setText(bean.getCanUseDate() + "至" + bean.getCanUseEndDate());

                    llContact.setVisibility(View.VISIBLE);
                    break;
                // 已支付 and 已消费 share this body; the validity row stays hidden for them.
                case "已支付":
                case"已消费":
                    //订单编号，下单时间，支付时间，支付方式
                    tvOrderNumber2.setText(bean.getSn());
                    tvOrderTime.setText(bean.getCreateDate());
                    llPayTime.setVisibility(View.VISIBLE);
                    tvPayTime.setText(bean.getPaymentDate());
                    llPayWay.setVisibility(View.VISIBLE);
                    tvPayWay.setText(bean.getMethod());

                    break;
                case "审核中":
                    //订单编号，下单时间，支付时间，支付方式，有效期
                    tvOrderNumber2.setText(bean.getSn());
                    tvOrderTime.setText(bean.getCreateDate());
                    llPayTime.setVisibility(View.VISIBLE);
                    tvPayTime.setText(bean.getPaymentDate());
                    llPayWay.setVisibility(View.VISIBLE);
                    tvPayWay.setText(bean.getMethod());
                    llValidityPeriod2.setVisibility(View.VISIBLE);
                    tvValidityPeriod2.setText(bean.getCanUseDate() + "至" + bean.getCanUseEndDate());
                    break;
                case "已取消":
                    //订单编号，下单时间，有效期
                    tvOrderNumber2.setText(bean.getSn());
                    tvOrderTime.setText(bean.getCreateDate());
                    llValidityPeriod2.setVisibility(View.VISIBLE);
                    tvValidityPeriod2.setText(bean.getCanUseDate() + "至" + bean.getCanUseEndDate());
                    break;
            }
        }
    }

    /**
     * Copies the text currently shown in tvOrderNumber2 through android.content.ClipboardManager,
     * then shows a centred toast. Whether that row holds an sn depends on which status case filled
     * it.
     */
    public void copy() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setText(tvOrderNumber2.getText().toString());

        Toast toast = Toast.makeText(OrderDetailActivity.this, "复制成功", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    //设置购买人信息
    private void setPassengerRvAdapter() {
        // Vertical list. The initial data is the passenger list of the still-empty
        // orderDetailBean; setLayoutVisible replaces it through setNewData.
        rvVisitor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        passengerInfosAdapter = new BaseQuickAdapter<OrderDetailBean.PassengerInfosBean, BaseViewHolder>(R.layout.item_passenger_info, orderDetailBean.getPassengerInfos()) {
            @Override
            protected void convert(BaseViewHolder helper, OrderDetailBean.PassengerInfosBean item) {

                // Each row shows the name and mobile joined by a full-width comma.
                helper.setText(R.id.tv_passenger, item.getName() + "，" + item.getMobile());
            }
        };
        rvVisitor.setAdapter(passengerInfosAdapter);
    }
    /**
     * Builds the together list over togetherPeopleBeans. Each row shows a nickname and loads the
     * head image with Glide.
     */
    private void setTogetherPeopleAdapter() {
        rvTogether.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        togetherPeopleAdapter = new BaseQuickAdapter<TogetherPeopleBean, BaseViewHolder>(R.layout.item_together_rv, togetherPeopleBeans) {
            @Override
            protected void convert(BaseViewHolder helper, TogetherPeopleBean item) {
                helper.setText(R.id.tv_passenger_name,item.getNickName());
                Glide.with(OrderDetailActivity.this).load(item.getHead()).into((ImageView)helper.getView(R.id.iv_passenger_head));
            }
        };
        rvTogether.setAdapter(togetherPeopleAdapter);
    }
    /**
     * Shows the refund block and fills it from the first refund only, so the order must carry at
     * least one refund or get(0) fails. The original pay way comes from the order and the refund
     * way from the refund. Example: a refund amount of 50 shows "￥50".
     */
    private void setRefundNum(OrderDetailBean bean) {
        layoutRefundNum.setVisibility(View.VISIBLE);
        OrderDetailBean.RefundsBean refundsBean = bean.getRefunds().get(0);
        tvRefundNumber.setText(refundsBean.getSn() + "");
        tvRefundTime.setText(refundsBean.getRefundsDate());
        tvPayWay2.setText(bean.getMethod());
        tvRefundWay.setText(refundsBean.getMethod());
        tvRefundNum.setText(refundsBean.getQuantity() + "");
        tvFee.setText(refundsBean.getFee() + "");
        tvRealRefund.setText("￥" + refundsBean.getAmount() + "");
        tvRefundReason.setText(refundsBean.getRefundsMemo());

    }
    /**
     * Opens the refund form with request code 2. onActivityResult picks up the result, and
     * onResume reloads the detail when this screen returns.
     */
    public void orderBackClicked() {
        Intent intent = new Intent(this, OrderBackActivity.class);
        intent.putExtra("orderId", orderId);
        startActivityForResult(intent, 2);
    }

    /**
     * Acts only when the request code and the result code are both 2; in that case data must carry
     * extras, or the getInt call fails.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 2) {
            id = data.getExtras().getInt("id");
        }
    }

    /**
     * Hides all eight action buttons. Status cases call it before turning on their own buttons, so
     * buttons from an earlier pass do not carry over.
     */
    private void hideLabel() {
        itemRouteOrderRebuy.setVisibility(View.GONE);//再次购买
        itemContactMerchant.setVisibility(View.GONE);//联系商家
        itemUrge.setVisibility(View.GONE);//提醒发货
        itemCancelOrder.setVisibility(View.GONE);//取消订单
        itemBuyImmediately.setVisibility(View.GONE);//立即购买
        itemRouteOrderBack.setVisibility(View.GONE);//申请退款
        itemReviewNow.setVisibility(View.GONE);//马上评价
        itemRefundDetail.setVisibility(View.GONE);//退款详情
    }

    /**
     * Opens the refund detail for the first refund. It needs a loaded order with at least one
     * refund entry.
     */
    public void refundDetail() {
        Intent intent = new Intent(this, RefundDetailActivity.class);
        intent.putExtra("id", orderDetailBean.getRefunds().get(0).getId());
        startActivity(intent);
    }

    public void expressInformation() {
        // A non-null logBean guarantees a first express entry. State 0 is the same "暂无信息" case
        // that stateLabel maps to, so it gets the toast instead of the logistics screen.
        if (logBean != null && Utils.isnotNull(logBean.getExpressInfo().get(0).getState()) && logBean.getExpressInfo().get(0).getState() != 0) {
            // Only orderId is passed to the logistics screen, not logBean.
            Intent intent = new Intent(this, LogisticsInfoActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else {

            ShowToast.showText("暂无信息");
        }
    }

    /**
     * Does the same as refundDetail: opens the first refund's detail by its id.
     */
    public void detail() {
        Intent intent = new Intent(this, RefundDetailActivity.class);
        intent.putExtra("id", orderDetailBean.getRefunds().get(0).getId());
        startActivity(intent);
    }

    /**
     * Cancels the order by its sn. Both success overrides show the same toast and close the
     * activity, so either success path ends the screen. An error only shows the failure toast and
     * leaves the screen open.
     */
    public void cancelOrder() {
        String sn = orderDetailBean.getSn();
        RequestData.cancelOrder(sn, new HttpCallBack() {
            @Override
            public void success(HttpResultBean resultBean) {
                ToastUtils.show(OrderDetailActivity.this,"订单取消成功",Toast.LENGTH_SHORT);
                OrderDetailActivity.this.finish();

            }

            @Override
            public void onSuccess(Object result) {
                ToastUtils.show(OrderDetailActivity.this,"订单取消成功",Toast.LENGTH_SHORT);
                OrderDetailActivity.this.finish();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(OrderDetailActivity.this,"订单取消失败",Toast.LENGTH_SHORT);
            }

            @Override
            public boolean onCache(Object result) {
                return false;
            }

        });

    }

    /**
     * Opens the product page for the order's category only when getIsMarketable is exactly the
     * string "true"; otherwise it shows a delisted toast. Line, room and ticket pages get
     * productId as a String under "id"; team and specialty pages get it as an int under "pid". A
     * category outside these five does nothing. category must already be set by a detail response.
     */
    public void rebuy() {
        Intent intent = new Intent();
        //跳转到商品详情界面
        LogUtils.e("点击再次购买!" + category);

        if (orderDetailBean.getIsMarketable().equals("true")) {
            if (category.equals(LINE_TYPE)) {
                intent.setClass(this, RouteDetailActivity.class);
                intent.putExtra("id", String.valueOf(productId));
                startActivity(intent);
            } else if (category.equals(ROOM_TYPE)) {
                intent.setClass(this, HotelDetailActivity.class);
                intent.putExtra("id", String.valueOf(productId));
                startActivity(intent);
            } else if (category.equals(TICKET_TYPE)) {
                intent.setClass(this, ScenicDetailActivity.class);

                intent.putExtra("id", String.valueOf(productId));
                startActivity(intent);
            } else if (category.equals(TEAM_TYPE)) {
                intent.setClass(this,FoodOrderDetailActivity.class);
                intent.putExtra("pid",productId);
                startActivity(intent);
            }else if (category.equals(SPECIALTY_TYPE)) {
                intent.setClass(this,SpecialtyDetaiActivity.class);
                intent.putExtra("pid",productId);
                startActivity(intent);
            }
        } else {
            ShowToast.showText("商品已下架！");
        }
    }

    /**
     * Sends every category to ScenicOrderChooseActivity, with payType 0 and the order id turned
     * into a string.
     */
    public void buyimmediately() {
        Bundle bundle = new Bundle();
        bundle.putInt("payType", 0);
        bundle.putString("orderId", orderDetailBean.getOrderId() + "");
        Utils.goToOtherClass(this, ScenicOrderChooseActivity.class, bundle);
    }

    /**
     * Only shows a feature-not-ready toast; no request is sent.
     */
    public void urge() {
       ShowToast.showText("功能正在开发中，敬请期待");
    }
}
