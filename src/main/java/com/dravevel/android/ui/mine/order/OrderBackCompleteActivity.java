/*
 * Shows a refund-request screen that binds a header and a back button, reads the order id from the
 * launching intent, and closes when the button is tapped.
 */
package com.dravevel.android.ui.mine.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class OrderBackCompleteActivity extends BaseActivity {
    @BindView(R.id.headView)
    HeadView headView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    private int orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_back_complete);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);
        headView.setTitle("申请退款");
        try {
            Bundle extras = getIntent().getExtras();
            // If the intent has no extras, this line throws; the catch logs it and orderId stays
            // 0.
            orderId = extras.getInt("orderId");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.tv_back)
    public void back() {
        finish();
    }
}
