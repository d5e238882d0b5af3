/*
 * Shows the details of one refund. It reads an int "id" extra, asks the server for that refund's
 * detail, and fills seven text views with the serial number, method, quantity, amount, fee and two
 * dates. ButterKnife.bind must run before initView and initData, because both use the bound view
 * fields.
 */
package com.dravevel.android.ui.mine.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.strategy.RefundsDetail2Bean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class RefundDetailActivity extends BaseActivity {


    HeadView headView;
    TextView tvRefundNumber;
    TextView tvRefundWay;
    TextView tvRefundNum;
    TextView tvRefundMoney;
    TextView tvRefundFee;
    TextView tvRefundStartDate;
    TextView tvRefundEndDate;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        ButterKnife.bind(this);
        try {
            // If the extras or the key are missing, the exception is caught and id keeps its
            // default of 0, so the request is still sent with "0".
            id = getIntent().getExtras().getInt("id");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        initData();
    }

    private void initView() {
        headView.setTitle("退款详情");
    }


    private void initData() {
        // The views are filled only inside the success callback, so they keep their layout text
        // until a response arrives.
        RequestData.getRefundDetail(String.valueOf(id), new HttpCallBack<RefundsDetail2Bean>(RefundsDetail2Bean.class, RefundDetailActivity.this) {
            @Override
            public void success(HttpResultBean<RefundsDetail2Bean> httpResultBean) {
                // Appending "" turns the value into a String. This makes setText take it as text
                // rather than, if it were an int, as a string resource id.
                tvRefundNumber.setText(httpResultBean.getData().getSn() + "");
                tvRefundWay.setText(httpResultBean.getData().getMethod());
                tvRefundNum.setText(httpResultBean.getData().getQuantity() + "");
                tvRefundMoney.setText("￥" + httpResultBean.getData().getAmount());
                tvRefundFee.setText("￥" + httpResultBean.getData().getFee());
                tvRefundStartDate.setText(httpResultBean.getData().getCreateDate() + "");
                tvRefundEndDate.setText(httpResultBean.getData().getModifyDate() + "");
            }
        });
    }
}
