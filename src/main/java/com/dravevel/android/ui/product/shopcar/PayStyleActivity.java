/*
 * Shows a checkout screen for one order and lets the user pay it. It loads the order named by the
 * "mOrder" extra through one of two HTTP paths, chosen by the "isNowBuy" extra, and fills a
 * countdown header, a one-group expandable item list, the price and a contact footer. Both paths
 * set timeTotal, money, name and mSn, which pay() and mHandler read later. Paying first asks the
 * server for pay parameters for the selected plugin, then hands them to the Alipay or WeChat SDK
 * on a background thread. Only the Alipay path reports back, through mHandler, which opens
 * OrderResultActivity and closes this screen.
 */
package com.dravevel.android.ui.product.shopcar;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dravevel.android.Config;
import com.dravevel.android.base.ToolbarsBaseActivity;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AppOrderEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.ProductRequestData;
import com.dravevel.android.ui.product.shopcar.adapter.ExpandablePayAdapter;
import com.dravevel.android.ui.product.shopcar.entity.Level0Item;
import com.dravevel.android.ui.product.shopcar.entity.Level1Item;
import com.dravevel.android.ui.scenic.OrderResultActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.common.pingshan.R;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Map;

import okhttp3.Call;

import org.xutils.common.util.LogUtil;

/**
 * Layout comes from getLayoutId. initView builds the list, and initData loads the order once the
 * views exist.
 */
public class PayStyleActivity extends ToolbarsBaseActivity {
    @BindView(R.id.rv_pay)
    RecyclerView rvPay;

    @BindView(R.id.tv_price)
    TextView tv_price;
    /**
     * Set by pay()'s success callback just before a pay thread starts; both pay runnables read it
     * from this field.
     */
    private AppOrderEntity appOrderEntity;


    /**
     * Backs mAdapter. getData appends exactly one Level0Item group and then calls
     * notifyDataSetChanged.
     */
    private ArrayList<MultiItemEntity> list;
    private ExpandablePayAdapter mAdapter;

    /**
     * isZHI and paymentPluginId are changed together by the two footer click listeners. Both
     * default to the Alipay choice, so paying without tapping either icon uses Alipay.
     */
    private boolean isZHI = true;
    private String paymentPluginId = "alipayAppPlugin";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_style;
    }

    private TextView tvChooseHour;
    private TextView tvChooseOrderHour;
    private TextView tvMinute;
    private TextView tvSecond;
    private ImageView mImgZhi;
    private ImageView mImgWechat;

    private TextView tv_cont_name;
    private TextView tv_cont_adress;


    @Override
    protected void initView() {
        LogUtils.e("进去吧--》");
        list = new ArrayList<>();
        mAdapter = new ExpandablePayAdapter(list);
        createTime = getIntent().getLongExtra("time", 0);
        // Passing rvPay's parent lets the header's layout params resolve, and attachToRoot false
        // leaves it detached so the adapter can add it. The footer below is inflated the same way.
        View headView = getLayoutInflater().inflate(R.layout.item_paystyle_head, (ViewGroup) rvPay.getParent(), false);
        tvChooseOrderHour = headView.findViewById(R.id.tv_choose_order_hour);
        tvChooseHour = headView.findViewById(R.id.tv_choose_hour);
        tvMinute = headView.findViewById(R.id.tv_choose_order_minute);
        tvSecond = headView.findViewById(R.id.tv_choose_order_second);

        View footView = getLayoutInflater().inflate(R.layout.item_paystyle_footer, (ViewGroup) rvPay.getParent(), false);
        mImgZhi = footView.findViewById(R.id.iv_choose_order_alipy);
        tv_cont_name = footView.findViewById(R.id.tv_cont_name);
        tv_cont_adress = footView.findViewById(R.id.tv_cont_adress);


        mImgWechat = footView.findViewById(R.id.iv_choose_order_wechat);
        // Each icon sets the flag, redraws both icons and then sets the plugin id that pay() will
        // capture.
        mImgZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isZHI = true;
                machImg();
                paymentPluginId = "alipayAppPlugin";
            }
        });
        mImgWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isZHI = false;
                machImg();
                paymentPluginId = "wxpayAppPlugin";

            }
        });
        mAdapter.addFooterView(footView);
        mAdapter.addHeaderView(headView);
        rvPay.setLayoutManager(new LinearLayoutManager(this));
        rvPay.setAdapter(mAdapter);
        mAdapter.expandAll();
        // Paints the initial selection, which shows Alipay as chosen because isZHI starts true.
        machImg();
    }

    /**
     * Shows exactly one icon in the selected state: the Alipay icon when isZHI is true, otherwise
     * the WeChat icon.
     */
    private void machImg() {
        if (isZHI) {
            mImgZhi.setImageResource(R.mipmap.mystrategy_publish_selectpic_icon_box_selected);
            mImgWechat.setImageResource(R.mipmap.found_group_order_pick_normal);
        } else {
            mImgWechat.setImageResource(R.mipmap.mystrategy_publish_selectpic_icon_box_selected);
            mImgZhi.setImageResource(R.mipmap.found_group_order_pick_normal);
        }
    }

    @Override
    protected void initData() {

        getData();
    }

    private String mSn = "";
    private String money = "";

    /**
     * Created with no explicit Looper during field initialisation, so it posts to the thread that
     * constructs the activity, which is the main thread; the countdown runnable can therefore
     * touch views.
     */
    Handler handler = new Handler();
    /**
     * Seconds left to pay. The 120 default is replaced in getData by autoCancelTime * 60, for
     * example 15 minutes gives 900.
     */
    private long timeTotal = 120;
    /**
     * Each tick decrements first, so the first display shows one second less: 900 shows as 899
     * formatted. The formatted string is split on colons. Part 0 is shown, and the hour views are
     * made visible, only when it is not "00". Parts 1 and 2 fill minutes and seconds.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            timeTotal--;
            String conversionTime = DateUtil.formatLongToTimeStr(timeTotal);
            String[] split = conversionTime.split(":");
            for (int i = 0; i < split.length; i++) {
                if (i == 0 && !split[0].equals("00")) {
                    tvChooseOrderHour.setText(split[0]);
                    tvChooseHour.setVisibility(View.VISIBLE);
                    tvChooseOrderHour.setVisibility(View.VISIBLE);

                }
                if (i == 1) {
                    tvMinute.setText(split[1]);
                }
                if (i == 2) {
                    tvSecond.setText(split[2]);
                }
            }
            // Reposts itself every 1000 ms while time remains. At zero it shows a toast and closes
            // the screen instead of scheduling again.
            if (timeTotal > 0) {
                handler.postDelayed(this, 1000);
            } else {
                ShowToast.showText("支付剩余时间为零，此订单作废");
                finish();
            }
        }
    };
    /**
     * Read from the "time" extra in initView, with a default of 0, and only forwarded to
     * OrderResultActivity in the result bundle.
     */
    private long createTime;

    /**
     * The serial is the same for both paths. The boolean picks between a single direct-purchase
     * order and a cart order holding an orders array.
     */
    private void getData() {
        String sn = getIntent().getStringExtra("mOrder");
        boolean isNowBuy = getIntent().getBooleanExtra("isNowBuy", false);
        if (isNowBuy) {
            //立即购买的订单
            ProductRequestData.getOrderNow(sn, SpFile.getString("token"), new HttpCallBack(this) {
                @Override
                public void onSuccess(Object result) {
                    try {
                        JSONObject data = JSONObject.parseObject(result.toString());
                        JSONObject order = data.getJSONObject("data").getJSONObject("order");
                        // fastjson's getIntValue yields 0 when the key is absent, so timeTotal
                        // becomes 0 and the countdown never starts.
                        timeTotal = order.getIntValue("autoCancelTime") * 60;

                        if (timeTotal > 0) {
                            handler.post(runnable);
                        }
                        // Both loops run once, giving one group titled with the amount and one
                        // child for the single order. The amount is read as a double, so 12.5
                        // becomes "12.5" and the price shows "￥12.5".
                        for (int i = 0; i < 1; i++) {
                            Level0Item lv0 = new Level0Item("" + order.getDoubleValue("amount"));
                            tv_price.setText("￥" + order.getDoubleValue("amount"));
                            money = "" + order.getDoubleValue("amount");
                            for (int j = 0; j < 1; j++) {
                                lv0.addSubItem(new Level1Item(order.getString("skuTitle"), order.getString("name"), order.getString("quantity")));
                                name = order.getString("name");
                            }
                            list.add(lv0);
                        }
                        tv_cont_name.setText(order.getString("contactName") + "   " + order.getString("contactMobile"));
                        tv_cont_adress.setText(order.getString("areaFull") + "/" + order.getString("address"));
                        mAdapter.notifyDataSetChanged();
                        mSn = order.getString("sn");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ShowToast.showText("请求错误");
                        finish();
                    }
                    LogUtils.e(result.toString());
                }

                @Override
                public boolean onCache(Object result) {
                    return false;
                }

                // Left empty because this path reads the raw result in onSuccess instead.
                @Override
                public void success(HttpResultBean result) {
                }
            });
        } else {
            // Cart path: a GET with sn, siteCode and token. Only a response "code" of 0 is treated
            // as success; anything else shows a toast and closes the screen.
            OkHttpUtils
                    .get()
                    .url(Config.BASEURL_SHOP + "/api/ds/qiandnApi/cart/get-order")
                    .addParams("sn", sn)
                    .addParams("siteCode", Config.SITECODE)
                    .addParams("token", SpFile.getString("token"))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            ShowToast.showText("请求错误");
                            finish();
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject resObj = JSONObject.parseObject(response);
                                if (resObj.getIntValue("code") == 0) {
                                    JSONObject data = resObj.getJSONObject("data");
                                    JSONArray order = data.getJSONArray("orders");
                                    int size = order.size();

                                    // The countdown comes from the first order only. This inner
                                    // try means a failure here just skips the countdown instead of
                                    // aborting the page.
                                    try {
                                        JSONObject obj = order.getJSONObject(0);
                                        timeTotal = obj.getIntValue("autoCancelTime") * 60;
                                        if (timeTotal > 0) {
                                            handler.post(runnable);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Builds one group titled with the cart total, with one child
                                    // per order. name keeps the last order's name, so three orders
                                    // give three children and the third order's name.
                                    for (int i = 0; i < 1; i++) {
                                        Level0Item lv0 = new Level0Item(data.getString("amount"));
                                        tv_price.setText("￥" + data.getString("amount"));
                                        money = data.getString("amount");

                                        for (int j = 0; j < size; j++) {
                                            lv0.addSubItem(new Level1Item(order.getJSONObject(j).getString("specific"), order.getJSONObject(j).getString("name"), order.getJSONObject(j).getString("quantity")));
                                            name = order.getJSONObject(j).getString("name");
                                        }

                                        list.add(lv0);
                                    }
                                    // Contact details come from the first order, using "areaName"
                                    // where the direct path uses "areaFull". An empty orders array
                                    // throws here and lands in the outer catch.
                                    tv_cont_name.setText(order.getJSONObject(0).getString("contactName") + "   " + order.getJSONObject(0).getString("contactMobile"));
                                    tv_cont_adress.setText(order.getJSONObject(0).getString("areaName") + "/" + order.getJSONObject(0).getString("address"));
                                    mAdapter.notifyDataSetChanged();
                                    // The serial used for payment is the one at the "data" level,
                                    // not any single order's serial.
                                    mSn = data.getString("sn");
                                } else {
                                    ShowToast.showText("请求错误");
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ShowToast.showText("请求错误");
                                finish();
                            }
                        }
                    });
        }

    }


    @Override
    protected String getSubTitle() {
        return "支付方式";
    }

    /**
     * Wired to ll_bottom by PayStyleActivity_ViewBinding through a debouncing listener.
     */
    @OnClick(R.id.ll_bottom)
    public void onViewClicked() {
        pay();
    }

    /**
     * paymentPluginId is captured when the request is sent. Switching the method while the
     * request is in flight does not change which payment path runs.
     */
    public void pay() {
        final String pluginId = paymentPluginId;
        ProductRequestData.appPayOrder(
                SpFile.getString("token"),
                pluginId, mSn,
                new HttpCallBack<AppOrderEntity>(AppOrderEntity.class, this) {
                    @Override
                    public void success(HttpResultBean<AppOrderEntity> result) {
                        appOrderEntity = result.getData();
                        // The captured id decides which runnable runs, and any other value starts
                        // neither. Both runnables read appOrderEntity, which is assigned on the
                        // line before the thread starts.
                        if (pluginId.equals("alipayAppPlugin")) {
                            // Alipay's payV2 blocks until the user finishes, so it runs on a new
                            // thread rather than the main thread.
                            new Thread(payRunnable).start();
                        } else if (pluginId.equals("wxpayAppPlugin")) {
                            new Thread(wxPayRunnable).start();
                        }
                    }

                });
    }

    /**
     * Passes the encoded order string to payV2, with true to show the SDK's loading UI. The result
     * map is wrapped in a message with what = 1 and sent to mHandler so the UI work happens on the
     * main thread.
     */
    Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            String orderInfo = appOrderEntity.getPayJson().getParameterMap().getParameterStrEncode();                      //这个SignString即签名后的订单信息

            PayTask alipay = new PayTask(PayStyleActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            LogUtils.e(result);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * Copies the server's WeChat pay parameters into a PayReq, with the timestamp turned into a
     * string, registers the app id and sends the request. Nothing here waits for a result or
     * closes the screen.
     */
    Runnable wxPayRunnable = new Runnable() {
        @Override
        public void run() {
            AppOrderEntity.PayJsonBean.WxParamsBean wxParamsBean = appOrderEntity.getPayJson().getWxParams();
            IWXAPI api = WXAPIFactory.createWXAPI(PayStyleActivity.this, null);
            api.registerApp(Config.WECHAT_APPID);
            PayReq req = new PayReq();
            req.appId = wxParamsBean.getAppid();
            req.partnerId = wxParamsBean.getPartnerid();
            req.prepayId = wxParamsBean.getPrepayid();   //  预支付网关会话ID
            req.packageValue = wxParamsBean.getPackageX();
            req.nonceStr = wxParamsBean.getNoncestr();   //  生成签名的随机串
            req.timeStamp = wxParamsBean.getTimestamp() + "";
            req.sign = wxParamsBean.getSign();
            api.sendReq(req);
        }
    };
    /**
     * Holds the last item name set in getData; it is passed to OrderResultActivity in the result
     * bundle.
     */
    private String name = "";
    /**
     * Built on the main thread, so it can show toasts and start activities. Only what = 1, the
     * Alipay result, is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    LogUtil.e("" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    boolean ispay;
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ShowToast.showText("支付成功");
                        ispay = true;
                    } else {
                        ShowToast.showText("支付失败");
                        ispay = false;
                        // 判断resultStatus 为非【9000】则代表可能支付失败
                    }
                    // Both success and failure open the same result screen, carrying the status
                    // flag with the amount, name, serial and create time gathered earlier.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("status", ispay);
                    bundle.putString("money", money);
                    bundle.putString("name", name);
                    bundle.putInt("way", 1);//1  代表支付宝
                    bundle.putString("sn", mSn);
                    bundle.putLong("time", createTime);
                    Utils.goToOtherClass(PayStyleActivity.this, OrderResultActivity.class, bundle);

                    // Result code 2 tells the calling screen that a payment attempt finished
                    // before this screen closes.
                    PayStyleActivity.this.setResult(2);
                    PayStyleActivity.this.finish();
                }
            }
        }
    };


}
