/*
 * Shows the text passed in the "msg" extra and closes when the confirm view is tapped.
 * SettingPwdActivity opens it with the server's message after a successful request.
 */
package com.dravevel.android.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.common.pingshan.R;

public class SuccessActivity extends BaseActivity {

    @BindView(R.id.success_msg)
    TextView successMsg;
    @BindView(R.id.success_sure)
    TextView successSure;
    private String msg = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        // The extra may be missing; a null message then shows an empty text view.
        msg = getIntent().getStringExtra("msg");
            successMsg.setText(msg);

    }
    @OnClick(R.id.success_sure)
    public void onClick() {
        finish();
    }
}
