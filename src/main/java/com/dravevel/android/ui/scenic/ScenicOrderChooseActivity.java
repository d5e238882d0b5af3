/*
 * Shows an unpaid order fetched by id, lets the user pick Alipay or WeChat Pay, and runs a
 * countdown that closes the screen when the payment window runs out. onCreate reads the order id
 * and payType from the Intent and calls getOrderData. Its success callback stores orderBean and
 * calls initData, which copies order fields and fills the layout for the order kind chosen by
 * payType; the callback then starts the per-second countdown and shows the payment rows the server
 * offers. A tap on the pay row calls pay, which asks the server for payment parameters for the
 * stored sn and hands them to the chosen SDK on a worker thread. Alipay results come back through
 * mHandler, which opens OrderResultActivity and closes this screen.
 */
package com.dravevel.android.ui.scenic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AppOrderEntity;
import com.dravevel.android.entity.PayOrderEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.ProductRequestData;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * Screen state lives in the fields below and is filled once per order load; ButterKnife binds the
 * views from activity_scenic_order_choose in onCreate.
 */
public class ScenicOrderChooseActivity extends BaseActivity {


    /**
     * 支付倒计时
     */
    @BindView(R.id.tv_choose_order_hour)
    TextView tvChooseOrderHour;
    @BindView(R.id.tv_choose_order_time)
    TextView tvChooseHour;
    @BindView(R.id.tv_choose_order_minute)
    TextView tvMinute;
    @BindView(R.id.tv_choose_order_second)
    TextView tvSecond;
    @BindView(R.id.head_none)
    HeadView headView;
    @BindView(R.id.tv_choose_order_name)
    TextView tvName;
    @BindView(R.id.tv_choose_order_all_time)
    TextView tvPlayTime;

    @BindView(R.id.tv_choose_order_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_choose_order_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_choose_order_pay)
    TextView tvPricePay;
    @BindView(R.id.iv_choose_order_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_choose_order_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_choose_order_name_price)
    TextView tvPriceNum;
    @BindView(R.id.tv_choose_order_name_num)
    TextView tvNum;
    @BindView(R.id.tv_choose_order_details)
    TextView tvDetails;
    @BindView(R.id.ll_choose_order_details)
    LinearLayout llDetails;

    /**
     * 订单 passengerInfo
     */
    @BindView(R.id.rv_order_info)
    RecyclerView mRv;
    /**
     * Rebuilt by setInfoAdapter on every initData call, over the order's passenger list.
     */
    BaseQuickAdapter<PayOrderEntity.OrderBean.PassengerInfosBean, BaseViewHolder> adapter;


    /**
     * 景区
     */
    @BindView(R.id.ll_scenic_time)
    LinearLayout llScenicTime;


    /**
     * 酒店
     */

    @BindView(R.id.ll_hotel_start_time)
    LinearLayout llHotelStartTime;
    @BindView(R.id.ll_hotel_end_time)
    LinearLayout llHotelEndTime;
    @BindView(R.id.tv_choose_order_name_price_child)
    TextView tvPriceNumChild;
    @BindView(R.id.tv_choose_order_contact_title)
    TextView tvContactTitle;
    @BindView(R.id.tv_choose_order_money)
    TextView tvMoney;
    @BindView(R.id.tv_choose_order_start_time)
    TextView tvStartTime;

    @BindView(R.id.tv_choose_order_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_choose_order_num)
    LinearLayout llOrderNum;

    private Intent intent;
    /**
     * Amount, unit price and quantity are kept as display strings, made by joining the order's
     * numeric fields with an empty string; num is "0" until an order loads.
     */
    private String money = "";
    private String price="";

    private String num = "0";
    private String contactName = "";
    private String contactPhone = "";
    private String name = "";
    private String time = "";
    /**
     * Plugin id that pay sends to the server. Alipay is the default until the WeChat row is
     * tapped, and onClick switches it between the two app plugin ids. These differ from the ids
     * the order lists in getOrderData.
     */
    private String paymentPluginId = "alipayAppPlugin";
    /**
     * Seconds left in the payment window; set to autoCancelTime times 60 and decremented by
     * runnable on each tick.
     */
    private long timeTotal = 0;
    /**
     * Order kind from the Intent: 1 hotel, 2 travel line, 3 food, 0 and 4 scenic. It picks the
     * init method and the passenger name label.
     */
    private int payType = 0;
    /**
     * Replaced by the order's own list in initData, so the adapter shows whatever list object the
     * order holds.
     */
    private List<PayOrderEntity.OrderBean.PassengerInfosBean> passengerInfoList = new ArrayList<>();
    private String orderId = "";
    /**
     * Null until getOrderData succeeds; initData and the init methods read it without checks, so
     * they must run after it is set.
     */
    PayOrderEntity.OrderBean orderBean = null;
    /**
     * Server response from pay, read by both payment runnables on their worker threads.
     */
    private AppOrderEntity appOrderEntity;
    Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            String s = appOrderEntity.getPayJson().getParameterMap().getParameterStrEncode();
            PayTask alipay = new PayTask(ScenicOrderChooseActivity.this);
            // payV2 blocks until the Alipay flow ends, which is why pay runs this on a new Thread;
            // true asks the SDK to show its loading UI.
            Map<String, String> result = alipay.payV2(s, true);
            LogUtils.e(result);
            // This thread cannot touch views, so the result map goes to mHandler as what 1, the
            // only case handleMessage handles.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * 微信支付
     */
    Runnable wxPayRunnable = new Runnable() {

        @Override
        public void run() {
            // The PayReq below is built from the server's WeChat parameters, but its app id comes
            // from Config, not from the response.
            AppOrderEntity.PayJsonBean.WxParamsBean wxParams = appOrderEntity.getPayJson().getWxParams();
            final IWXAPI wxapi = WXAPIFactory.createWXAPI(ScenicOrderChooseActivity.this,
                    Config.WECHAT_APPID, true);
            wxapi.registerApp(Config.WECHAT_APPID);
            PayReq req = new PayReq();
            req.appId = Config.WECHAT_APPID;
            req.partnerId = wxParams.getPartnerid();
            req.prepayId = wxParams.getPrepayid();
            req.packageValue = wxParams.getPackageX();
            req.nonceStr = wxParams.getNoncestr();
            // PayReq holds timeStamp as a String, so the numeric timestamp is turned into text by
            // concatenation.
            req.timeStamp = wxParams.getTimestamp() + "";
            req.sign = wxParams.getSign();
            // The request goes to the WeChat app; this runnable posts nothing to mHandler.
            wxapi.sendReq(req);
        }
    };


    /**
     * Created on the main thread while the activity is built, so handleMessage runs there and can
     * update views and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    @SuppressWarnings("unchecked")
                    Map<String, String> payResult = (Map<String, String>) msg.obj;
                    // Any status other than 9000 counts as failure, including a missing key,
                    // because TextUtils.equals returns false for null.
                    String resultStatus = payResult.get("resultStatus");
                    LogUtil.e(resultStatus + "");
                    boolean payStatus;
                    // 支付宝返回 9000 表示支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payStatus = true;
                        ShowToast.showText("支付成功");
                    } else {
                        ShowToast.showText("支付失败");
                        payStatus = false;
                    }

                    // The result screen gets the outcome plus the amount, name, sn and creation
                    // time copied in initData; way is 1 on this Alipay path.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("status", payStatus);
                    bundle.putString("money", money);
                    bundle.putString("name", name);
                    bundle.putInt("way", 1);
                    bundle.putString("sn", sn);
                    bundle.putLong("time", createTime);

                    Utils.goToOtherClass(ScenicOrderChooseActivity.this, OrderResultActivity.class, bundle);
                    // Result code 2 is set for the caller before the screen closes, whether
                    // payment succeeded or not.
                    setResult(2);
                    finish();
                    break;
            }
        }
    };
    /**
     * Order creation time and serial number, set in initData; sn is the key that pay sends to the
     * server.
     */
    private long createTime;
    private String sn;
    /**
     * Hotel dates and night count, read from the Intent by initHotel and not from the order.
     */
    private String startTime;
    private String endTime;
    private String dayNum;
    /**
     * Main-thread handler that drives the countdown; onDestroy removes runnable from it.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The count drops before it is shown: autoCancelTime 15 gives timeTotal 900, and the
            // first run, posted right away, shows 899.
            timeTotal--;
            String s = DateUtil.formatLongToTimeStr(timeTotal);
            // The formatted string is split on colons, and parts 0, 1 and 2 feed the hours,
            // minutes and seconds.
            String[] split = s.split(":");
            for (int i = 0; i < split.length; i++) {
                if (i == 0) {
                    // The hour views are filled and made visible only when the hour part is not
                    // "00".
                    if (!split[0].equals("00")) {
                        tvChooseOrderHour.setText(split[i]);
                        tvChooseHour.setVisibility(View.VISIBLE);
                        tvChooseOrderHour.setVisibility(View.VISIBLE);
                    }
                }

                if (i == 1) {
                    tvMinute.setText(split[i]);
                }
                if (i == 2) {
                    tvSecond.setText(split[i]);
                }
            }
            // Reschedules itself while time remains. At zero it shows a toast that the order is
            // void and closes the screen, so a start of 900 ends after 900 ticks.
            if (timeTotal > 0) {
                handler.postDelayed(this, 1000);
            } else {
                ShowToast.showText("支付剩余时间为零，此订单作废");
                finish();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_order_choose);
        ButterKnife.bind(this);

        // orderId is what getOrderData sends; payType defaults to 0, the scenic layout, when the
        // extra is absent.
        orderId = getIntent().getStringExtra("orderId");
        payType = getIntent().getIntExtra("payType", 0);
        headView.setTitle("支付方式");

        getOrderData();
    }

    @Override
    protected void onDestroy() {
        // The countdown stops with the screen, so a closed screen gets no tick and no finish.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Copies the order into display fields, rebinds the passenger list, then fills the layout for
     * payType; a payType outside 0 to 4 leaves the layout unfilled.
     */
    public void initData() {
        money = orderBean.getAmount() + "";
        name = orderBean.getName();
        price = orderBean.getPrice() + "";
        num = orderBean.getQuantity() + "";
        contactName = orderBean.getContactName();
        contactPhone = orderBean.getContactMobile();
        createTime = orderBean.getCreateTime();
        sn = orderBean.getSn();
        time = orderBean.getDate();

        passengerInfoList.clear();
        passengerInfoList = orderBean.getPassengerInfos();
        setInfoAdapter();

        switch (payType) {
            case 1:
                initHotel();
                break;
            case 2:
                initLine();
                break;
            case 3:
                initFood();
                break;
            // Types 0 and 4 share the scenic layout.
            case 0:
                initScenic();
                break;
            case 4:
                initScenic();
                break;
        }
    }

    public void initScenic() {
        // Example: price 80, num 2 and money 160 give "￥80 x 2张" and a total of "￥160".
        tvMoney.setText("￥"+money);
        tvName.setText(name);
        tvPriceNum.setText("￥"+price + " x " + num + "张");
        tvPlayTime.setText(time);
        tvNum.setText(num + "张");

        tvContactName.setText(contactName);
        tvContactPhone.setText(contactPhone);
        tvPricePay.setText("￥" + money);
    }

    /**
     * 获取订单数据
     */
    public void getOrderData() {

        // Sends the stored token with orderId; the callback is built with this activity as
        // context.
        ProductRequestData.payOrder(SpFile.getString("token"), orderId, new HttpCallBack<PayOrderEntity>(PayOrderEntity.class, this) {
            @Override
            public void success(HttpResultBean<PayOrderEntity> result) {
                // Only code 0 with non-null data and order loads the screen; any other response
                // leaves it empty, with no countdown.
                if (result.getCode() == 0) {
                    if (Utils.isnotNull(result.getData()) && Utils.isnotNull(result.getData().getOrder())) {
                        orderBean = result.getData().getOrder();
                        // initData runs before the countdown starts, so sn and the views are set
                        // before any tick or pay tap.
                        initData();
                        // autoCancelTime times 60 gives seconds; zero or less starts no countdown,
                        // so the screen never closes by itself.
                        timeTotal = orderBean.getAutoCancelTime() * 60;
                        if (timeTotal > 0) {
                            handler.post(runnable);
                        }

                        // Rows are shown only for listed plugins, matched on alipayDirectPlugin
                        // and wxpayPlugin, while pay sends the separate app plugin ids chosen in
                        // onClick.
                        if (Utils.isnotNull(orderBean.getPaymentPlugins())) {
                            for (PayOrderEntity.OrderBean.PaymentPluginsBean it : orderBean.getPaymentPlugins()) {
                                if (it.getPaymentPluginId().equals("alipayDirectPlugin")) {
                                    llChooseOrderAlipay.setVisibility(View.VISIBLE);
                                }
                                if (it.getPaymentPluginId().equals("wxpayPlugin")) {
                                    llChooseOrderWechat.setVisibility(View.VISIBLE);
                                }
                            }

                        }
                    }
                }

            }
        });
    }

    /**
     * 旅行社
     */
    public void initLine() {
        tvMoney.setText("￥"+money);
        tvName.setText(name);
        // Child price and count are set only here, for travel line orders.
        childPrice = orderBean.getChildPrice() + "";
        childNum = orderBean.getChild() + "";

        // Example: price 100, num 2, childPrice 50 and child 1 give "￥100 x 成人票 x2张" and "￥50 x
        // 儿童票 x1张". The count row is hidden because both lines carry counts.
        tvPriceNum.setText("￥" + price + " x 成人票 x" + num + "张");
        tvPriceNumChild.setText("￥" + childPrice + " x 儿童票 x" + childNum + "张");
        tvPriceNumChild.setVisibility(View.VISIBLE);

        tvPlayTime.setText(time);
        llOrderNum.setVisibility(View.GONE);


        tvContactName.setText(contactName);
        tvContactPhone.setText(contactPhone);
        tvPricePay.setText("￥" + money);
    }

    private String childPrice;
    private String childNum;

    /**
     * 酒店
     */
    public void initHotel() {
        // Swaps the single play-time row for the start and end date rows.
        llScenicTime.setVisibility(View.GONE);
        llHotelEndTime.setVisibility(View.VISIBLE);
        llHotelStartTime.setVisibility(View.VISIBLE);
        tvContactTitle.setText("联系人");

        startTime = getIntent().getStringExtra("startTime");
        endTime = getIntent().getStringExtra("endTime");
        dayNum = getIntent().getStringExtra("dayNum");
        tvMoney.setText("￥"+money);
        tvName.setText(name);
        // Example: price 200, num 2 and dayNum 3 give "￥200 x 2间x3晚"; a missing dayNum extra
        // prints as null.
        tvPriceNum.setText("￥" + price + " x " + num + "间x" + dayNum + "晚");
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);

        tvNum.setText(num + "间");

        tvContactName.setText(contactName);
        tvContactPhone.setText(contactPhone);
        tvPricePay.setText("￥" + money);
    }


    /**
     * Food orders leave tvMoney and tvPlayTime untouched and show the count without a unit.
     */
    public void initFood() {

        tvPricePay.setText("￥" + money);
        tvName.setText(orderBean.getName());
        tvPriceNum.setText("￥" + price + "x" + num);
        tvNum.setText(num);

        tvContactName.setText(contactName);
        tvContactPhone.setText(contactPhone);
    }


    /**
     * 订单人信息：姓名，手机，证件号码
     */
    public void setInfoAdapter() {
        // Vertical scrolling is turned off, so the list never scrolls on its own.
        mRv.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Each passenger row gets one label and value line per non-null field: name, then mobile,
        // then credentials.
        adapter = new BaseQuickAdapter<PayOrderEntity.OrderBean.PassengerInfosBean, BaseViewHolder>(R.layout.list_order_info_list, passengerInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, PayOrderEntity.OrderBean.PassengerInfosBean item) {
                LinearLayout linearLayout = helper.getView(R.id.linearLayout);
                if (Utils.isnotNull(item.getName())) {
                    // Inflated against the RecyclerView's parent only for layout params, since
                    // attachToRoot is false; the view is then added to the row's LinearLayout.
                    View view = LayoutInflater.from(ScenicOrderChooseActivity.this).inflate(R.layout.item_order_choose_info, (ViewGroup) mRv.getParent(), false);
                    TextView tvItemOrderInfoName = (TextView) view.findViewById(R.id.tv_item_order_info_name);
                    // The name label follows payType; payType 1 sets no label here.
                    if (payType == 0 || payType == 4) {
                        tvItemOrderInfoName.setText("游玩人");
                    } else if (payType == 2) {
                        tvItemOrderInfoName.setText("出行人");
                    } else if (payType == 3) {
                        tvItemOrderInfoName.setText("就餐人");
                    }
                    TextView tvItemOrderInfoValue = (TextView) view.findViewById(R.id.tv_item_order_info_value);
                    tvItemOrderInfoValue.setText(item.getName());
                    linearLayout.addView(view);
                }
                if (Utils.isnotNull(item.getMobile())) {
                    View view = LayoutInflater.from(ScenicOrderChooseActivity.this).inflate(R.layout.item_order_choose_info, (ViewGroup) mRv.getParent(), false);
                    TextView tvItemOrderInfoName = (TextView) view.findViewById(R.id.tv_item_order_info_name);
                    tvItemOrderInfoName.setText("联系电话");
                    TextView tvItemOrderInfoValue = (TextView) view.findViewById(R.id.tv_item_order_info_value);
                    tvItemOrderInfoValue.setText(item.getMobile());
                    linearLayout.addView(view);
                }

                if (Utils.isnotNull(item.getCredentialsType())) {
                    String credentials = "";
                    // Only the four listed document types get a label; any other value leaves the
                    // label empty but still shows the number.
                    switch (item.getCredentialsType()) {
                        case "身份证":
                            credentials = "身份证";
                            break;
                        case "护照":
                            credentials = "护照";
                            break;
                        case "台胞证":
                            credentials = "台胞证";
                            break;
                        case "港澳通行证":
                            credentials = "港澳通行证";
                            break;
                    }
                    View view = LayoutInflater.from(ScenicOrderChooseActivity.this).inflate(R.layout.item_order_choose_info, (ViewGroup) mRv.getParent(), false);
                    TextView tvItemOrderInfoName = (TextView) view.findViewById(R.id.tv_item_order_info_name);
                    tvItemOrderInfoName.setText(credentials);
                    TextView tvItemOrderInfoValue = (TextView) view.findViewById(R.id.tv_item_order_info_value);
                    tvItemOrderInfoValue.setText(item.getCredentials());
                    linearLayout.addView(view);
                }
            }
        };
        mRv.setAdapter(adapter);
    }

    @BindView(R.id.ll_choose_order_alipay)
    LinearLayout llChooseOrderAlipay;
    @BindView(R.id.ll_choose_order_wechat)
    LinearLayout llChooseOrderWechat;


    /**
     * One handler serves the pay row, both payment rows and the details toggle.
     */
    @OnClick({R.id.ll_choose_order_pay, R.id.ll_choose_order_alipay, R.id.ll_choose_order_wechat, R.id.tv_choose_order_details})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choose_order_pay://支付
                pay();
                break;
            case R.id.ll_choose_order_wechat:
                ivWechat.setImageResource(R.mipmap.found_group_order_pick_selected);
                ivAlipay.setImageResource(R.mipmap.found_group_order_pick_normal);
                // Selecting a row swaps the two check icons and sets the plugin id that pay will
                // send.
                paymentPluginId = "wxpayAppPlugin";
                break;
            case R.id.ll_choose_order_alipay:
                ivWechat.setImageResource(R.mipmap.found_group_order_pick_normal);
                ivAlipay.setImageResource(R.mipmap.found_group_order_pick_selected);
                paymentPluginId = "alipayAppPlugin";
                break;
            case R.id.tv_choose_order_details:
                // The selected state tracks whether llDetails is shown; each tap flips the state,
                // the text and the visibility together.
                if (tvDetails.isSelected()) {
                    tvDetails.setText("收起详情");
                    llDetails.setVisibility(View.GONE);
                    tvDetails.setSelected(false);
                } else {
                    tvDetails.setText("展开详情");
                    llDetails.setVisibility(View.VISIBLE);
                    tvDetails.setSelected(true);
                }
                break;

        }
    }

    /**
     * Needs sn from a loaded order. Asks the server to prepare payment with the chosen plugin,
     * then runs the matching SDK runnable on a new thread; an id that matches neither branch
     * starts nothing.
     */
    public void pay() {
        ProductRequestData.appPayOrder(SpFile.getString("token"), paymentPluginId, sn, new HttpCallBack<AppOrderEntity>(AppOrderEntity.class, this) {

            @Override
            public void success(HttpResultBean<AppOrderEntity> result) {
                // Stored before the thread starts, because both runnables read it.
                appOrderEntity = result.getData();
                if (paymentPluginId.equals("alipayAppPlugin")) {
                    new Thread(payRunnable).start();
                } else if (paymentPluginId.equals("wxpayAppPlugin")) {
                    new Thread(wxPayRunnable).start();
                }
            }

        });


    }

}
