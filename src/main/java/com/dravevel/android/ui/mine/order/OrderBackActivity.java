/*
 * Runs the apply-for-refund screen for one order, whose id arrives as the int extra "orderId".
 * onCreate binds the views, loads the refund-reason array and hides the order-info rows this
 * screen does not use, then initData sends two independent requests: pre-refund details fill
 * refundsDetailBean (counts, unit price, fee, thumbnail) and order details fill the product and
 * order rows. The plus/minus handlers move the adult and child counts within bounds from
 * refundsDetailBean, so they rely on that response having arrived. refundReason picks a reason,
 * and commit sends the counts and reason, then opens the completion screen and finishes with
 * result code 2.
 */
package com.dravevel.android.ui.mine.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.OrderDetailBean;
import com.dravevel.android.entity.RefundsDetailBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：申请退款
 */
public class OrderBackActivity extends BaseActivity {

    /**
     * Set in onCreate to the runtime class name.
     */
    private String TAG;
    HeadView headView;

    TextView tvSupplier;
    ImageView itemOrderImg;
    TextView itemRouteOrderName;
    TextView tvPrice;
    LinearLayout ll;
    TextView itemRouteOrderNum;
    TextView tvDetail2;
    TextView tvTotalPrice;
    LinearLayout llTotalPrice;
    TextView tvFreight;
    LinearLayout llFreight;
    TextView tvRealPayment;
    LinearLayout llRealPayment;
    LinearLayout layoutProductInfo;
    TextView tvOrderNumber2;
    TextView tvCopy;
    LinearLayout llOrderNumber;
    TextView tvOrderTime;
    LinearLayout llOrderTime;
    TextView tvPayWay;
    LinearLayout llPayWay;
    TextView tvPayTime;
    LinearLayout llPayTime;
    TextView tvDeliveryAddress;
    LinearLayout llDeliveryAddress;
    TextView tvValidityPeriod2;
    LinearLayout llValidityPeriod2;
    TextView tvContact;
    LinearLayout llContact;
    RecyclerView rvVisitor;
    LinearLayout layoutOrderInfo;
    TextView tvRefundNum;
    TextView tvRefundMoney;
    LinearLayout llRefundReason;
    TextView tvCommit;
    ImageView ivOrderNumMinus;
    TextView tvOrderNum;
    TextView tvOrderNumChild;

    ImageView ivOrderNumPlus;
    ImageView ivOrderNumChild;
    TextView text;
    TextView tvFee;
    TextView tvRefundReason;
    TextView tvParentTagName;
    LinearLayout mLL_Child;


    /**
     * Set only by the pre-refund response; add, minus and adds read its unit price and count
     * limits from it.
     */
    private RefundsDetailBean refundsDetailBean;
    /**
     * Stays 0 when the extra is absent, since getInt falls back to 0 and a null extras bundle is
     * caught in onCreate; both requests then still go out with "0".
     */
    private int orderId;
    private String[] refundReasons;
    /**
     * Replaced in initView by a fixed-size list backed by refundReasons; the same list feeds the
     * picker and is indexed by its selection.
     */
    private List<String> refundReasonList = new ArrayList<>();
    private OptionsPickerView pvOptions;
    /**
     * Index of the last chosen reason; passed to setSelectOptions so the picker reopens on it, 0
     * before any pick.
     */
    private int resonSelected;
    private String refundReason;
    private OrderDetailBean orderDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_back);
        // Must run after setContentView and before initView, because the binding fills headView
        // and the other view fields by looking them up in the inflated layout.
        ButterKnife.bind(this);
        LogUtils.e("进入退款界面");
        TAG = getClass().getName();
        // getExtras() can be null when the activity is started without extras; the resulting
        // exception is swallowed so the screen still opens.
        try {
            orderId = getIntent().getExtras().getInt("orderId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        initData();

    }

    private void initView() {
        headView.setTitle("申请退款");
        // Order in refund_reason is the order the picker shows and the index space for
        // resonSelected.
        refundReasons = getResources().getStringArray(R.array.refund_reason);
        refundReasonList = Arrays.asList(refundReasons);
        hideLayout();
    }

    /**
     * Hides rows that do not apply to a refund; setProductInfo may make the freight row visible
     * again once order details arrive.
     */
    private void hideLayout() {
        llFreight.setVisibility(View.GONE);
        llDeliveryAddress.setVisibility(View.GONE);
        llValidityPeriod2.setVisibility(View.GONE);
        llContact.setVisibility(View.GONE);
        rvVisitor.setVisibility(View.GONE);

    }

    /**
     * The two requests run concurrently and their callbacks may arrive in either order; each
     * writes only its own views.
     */
    private void initData() {
        RequestData.getPreRefunds(String.valueOf(orderId), new HttpCallBack<RefundsDetailBean>(RefundsDetailBean.class, this) {
            @Override
            public void success(HttpResultBean<RefundsDetailBean> response) {
                refundsDetailBean = response.getData();
                // For category "line" the child row is shown and the summary lists both counts,
                // e.g. child 1 and quantity 2 give "儿童1成人2"; other categories show only the
                // quantity.
                if (response.getData().getCategory().equals("line")) {
                    mLL_Child.setVisibility(View.VISIBLE);
                    tvRefundNum.setText("儿童" + refundsDetailBean.getChild() + "成人" + refundsDetailBean.getQuantity());
                    tvParentTagName.setText("退款数量(成人)");
                } else {
                    mLL_Child.setVisibility(View.GONE);
                    tvParentTagName.setText("退款数量");
                    tvRefundNum.setText(refundsDetailBean.getQuantity() + "");
                }

                //显示扣除的手续费
                if (refundsDetailBean.getRefunds().size() > 0) {
                    RefundsDetailBean.RefundsBean refundsBean = refundsDetailBean.getRefunds().get(0);
                    tvFee.setText("已扣除￥" + refundsBean.getFee() + "的手续费");
                } else {
                    tvFee.setText("已扣除￥0的手续费");
                }


                Glide.with(OrderBackActivity.this)
                        .load(refundsDetailBean.getThumbnail())
                        .error(com.dravevel.guide.R.mipmap.banner_default)
                        .into(itemOrderImg);
                // Starts as the response price as-is; minus and add later overwrite it with price
                // × selected count.
                tvRefundMoney.setText(refundsDetailBean.getPrice() + "");
            }

        });
        // Authenticated with the token kept in SpFile; the response drives both the product and
        // the order sections.
        RequestData.getOrderDetail(SpFile.getString("token"), String.valueOf(orderId), new HttpCallBack<OrderDetailBean>(OrderDetailBean.class, this) {
            @Override
            public void success(HttpResultBean<OrderDetailBean> response) {
                orderDetailBean = response.getData();
                setProductInfo();
                setOrderInfo();

            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                Log.e("error", arg0);
            }

        });
    }

    private void setProductInfo() {
        tvSupplier.setText(orderDetailBean.getSupplier());
        itemRouteOrderName.setText(orderDetailBean.getProductName());
        tvPrice.setText("￥" + orderDetailBean.getPrice());
        itemRouteOrderNum.setText("×" + orderDetailBean.getQuantity());
        tvDetail2.setText(orderDetailBean.getCreateDate());
        tvTotalPrice.setText("￥" + orderDetailBean.getTotalAmount());
        // The freight row is shown only when Utils.isnotNull accepts the delivery fee; otherwise
        // it stays hidden as hideLayout left it.
        if (Utils.isnotNull(orderDetailBean.getDeliverFee())){
            tvFreight.setText("￥" + orderDetailBean.getDeliverFee());
            llFreight.setVisibility(View.VISIBLE);
        }else {
            llFreight.setVisibility(View.GONE);
        }
        tvRealPayment.setText("￥" + orderDetailBean.getPaymentAmount());
    }

    private void setOrderInfo() {
        tvOrderNumber2.setText(orderDetailBean.getSn());
        tvOrderTime.setText(orderDetailBean.getCreateDate());
        tvPayTime.setText(orderDetailBean.getPaymentDate());
        tvPayWay.setText(orderDetailBean.getMethod());
    }

    /**
     * Reads the current adult count back from tvOrderNum's text, stops at 0, and recomputes the
     * amount, e.g. unit price 50 with the count going from 3 to 2 shows 50 × 2.
     */
    public void minus() {
        int number = Integer.parseInt(tvOrderNum.getText().toString());
        if (number > 0) {
            number--;
            tvOrderNum.setText(String.valueOf(number));
            tvRefundMoney.setText(refundsDetailBean.getPrice() * (number) + "");
        }
    }

    /**
     * Upper bound is the refundable quantity from the pre-refund response; at the limit a click
     * changes nothing.
     */
    public void add() {
        int number = Integer.parseInt(tvOrderNum.getText().toString());
        if (number < refundsDetailBean.getQuantity()) {
            number++;
            tvOrderNum.setText(String.valueOf(number));
            tvRefundMoney.setText(refundsDetailBean.getPrice() * (number) + "");

        }
    }

    /**
     * Child count is capped at getChild(); only the count text changes, tvRefundMoney is not
     * recalculated here.
     */
    public void adds() {
        int number = Integer.parseInt(tvOrderNumChild.getText().toString());
        if (number < refundsDetailBean.getChild()) {
            number++;
            tvOrderNumChild.setText(String.valueOf(number));
        }
    }

    /**
     * Lower bound 0; like adds, leaves the refund amount untouched.
     */
    public void minusc() {
        int number = Integer.parseInt(tvOrderNumChild.getText().toString());
        if (number > 0) {
            number--;
            tvOrderNumChild.setText(String.valueOf(number));
        }
    }

    /**
     * Copies the order number as currently displayed, so before order details load it copies the
     * layout's default text.
     */
    public void copy() {
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(tvOrderNumber2.getText().toString());
        Toast toast = Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }


    /**
     * Sends orderId, an empty second argument, the child count, the adult count and the reason
     * text as shown on screen.
     */
    public void commit() {

        RequestData.commitRefund(String.valueOf(orderId), "", tvOrderNumChild.getText().toString(), tvOrderNum.getText().toString(), tvRefundReason.getText().toString(), new HttpCallBack<HttpResultBean>(HttpResultBean.class, this) {
            @Override
            public void success(HttpResultBean response) {
                // The same intent carries "id" to the completion screen and is returned with
                // result code 2 to the caller before this screen closes.
                Intent intent = new Intent(OrderBackActivity.this, OrderBackCompleteActivity.class);
                intent.putExtra("id", orderId);
                startActivity(intent);
                setResult(2, intent);
                finish();
            }
        });
    }

    /**
     * Builds a new picker on every tap; the select listener writes the chosen reason into
     * tvRefundReason, which commit later reads.
     */
    public void refundReason() {
        pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.e(options1 + "--" + options2 + "--" + options3);
                // options1 indexes refundReasonList, the same list set on the picker below, so it
                // stays in range.
                tvRefundReason.setText(refundReasonList.get(options1));
                resonSelected = options1;
                refundReason = tvRefundReason.getText().toString();

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.choose_date_sure);
                        TextView tvCancel = (TextView) v.findViewById(R.id.choose_date_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the current wheel position to the
                                // OnOptionsSelectListener above; dismiss alone, as on cancel,
                                // leaves the previous reason unchanged.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setSelectOptions(resonSelected)
                .build();

        // The picker shows one column; options2 and options3 in the listener are not used for
        // lookup.
        pvOptions.setPicker(refundReasonList);
        pvOptions.show();
    }


}
