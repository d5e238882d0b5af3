/*
 * Shows the result of a payment from intent extras: a success or failure icon with colored status
 * text, the amount, name, payment method, serial and formatted time. Two buttons, wired through
 * OrderResultActivity_ViewBinding, either return to TabMainActivity or open OrderActivity, and
 * both close this screen.
 */
package com.dravevel.android.ui.scenic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.DateUtil;
import com.dravevel.android.common.Utils;
import com.dravevel.android.ui.TabMainActivity;
import com.dravevel.android.ui.mine.order.OrderActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class OrderResultActivity extends BaseActivity {
    /**
     * Without a status extra this stays false and the failure view is shown.
     */
    private boolean status = false;
    private String money = "";
    private String name;
    private String sn;
    private long time;
    private int way = 1;
    HeadView headView;
    ImageView ivStatus;
    TextView tvStatus;
    TextView tvMoney;
    TextView tvName;
    TextView tvWay;
    TextView tvSn;
    TextView tvTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_result);
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        headView.setTitle("支付结果");
        //获取是否成功支付
        status = getIntent().getBooleanExtra("status", false);
        money = getIntent().getStringExtra("money");
        name = getIntent().getStringExtra("name");
        // way 1, which is also the default, selects the first payment-method label; any other
        // value selects the second.
        way = getIntent().getIntExtra("way", 1);

        sn = getIntent().getStringExtra("sn");
        // A missing time defaults to 0 and is still formatted as yyyy-MM-dd HH:mm by
        // DateUtil.timeTo.
        time = getIntent().getLongExtra("time", 0);


        // The status extra alone decides the icon, text and color, which change together.
        if (status) {
            ivStatus.setImageResource(R.mipmap.travel_scenic_payresult_success);
            tvStatus.setText("订单支付成功");
            tvStatus.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
        } else {
            ivStatus.setImageResource(R.mipmap.travel_scenic_payresult_fail);
            tvStatus.setTextColor(getResources().getColor(com.dravevel.guide.R.color.red));
            tvStatus.setText("订单支付失败");
        }

        tvName.setText(name);
        tvMoney.setText("￥" + money);
        tvWay.setText(way == 1 ? "支付宝支付" : "微信支付");
        tvSn.setText(sn);
        tvTime.setText(DateUtil.timeTo("yyyy-MM-dd HH:mm", time));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_result_back:
                // finish only marks this screen to close, so the startActivity after it still
                // runs.
                finish();
                startActivity(new Intent(this, TabMainActivity.class));

                break;
            case R.id.tv_order_result_order_list:
                // Opens the order list first, then closes this result screen so that back does not
                // return to it.
                Utils.goToOtherClass(this, OrderActivity.class);

                finish();
                break;
        }
    }
}
