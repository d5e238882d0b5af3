/*
 * Entry screen that opens MyComplaintActivity with the typed number in the "PHONE" extra, once the
 * agreement box is ticked. When TabMineFragment.isLogin is false, a code row is shown and the
 * number must first pass a code check through RequestData.checkMsg. When it is true, the row is
 * hidden and submit goes straight on. The visibility that onCreate sets is what onclick_submit
 * later reads to choose between these paths.
 */
package com.dravevel.android.ui.guide.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.TabMineFragment;
import com.dravevel.android.utils.annotation.ViewToastInject;
import com.dravevel.android.view.AuthenButton;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;

public class OnlineComplaintQueryActivity extends BaseActivity {
    HeadView headView;
    EditText edt_phone;
    LinearLayout ll_authenCode;
    EditText edt_phoneCode;
    AuthenButton btn_sendCode;
    CheckBox chb_agree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinecomplaintquery);
        ButterKnife.bind(this);
        headView.setTitle("在线投诉");
        // Read only once, at creation; a login that changes while this screen is open does not
        // change the row.
        ll_authenCode.setVisibility(TabMineFragment.isLogin ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the send-code button whenever the screen leaves view, pairing with the start call
        // in onclick_sendCode.
        btn_sendCode.stop();
    }

    /**
     * 发送手机验证码
     *
     * @param view 视图
     */
    public void onclick_sendCode(View view) {
        // Returns early if ViewToastInject.check reports failure; the phone text is read only
        // after the check passes.
        if (!ViewToastInject.check(this)) return;
        // The "_complaintValidate" tag matches the one passed to checkMsg in onclick_submit for
        // the same code.
        btn_sendCode.start(edt_phone.getText().toString(), "_complaintValidate");
    }

    /**
     * 提交
     *
     * @param view 视图
     */
    public void onclick_submit(View view) {
        if (!ViewToastInject.check(this)) return;
        if (!chb_agree.isChecked()) {
            Toast.makeText(this, "请同意协议", Toast.LENGTH_SHORT).show();
            return;
        }
        // A hidden code row means the logged-in path, so no code is checked and the number is used
        // as typed.
        if (ll_authenCode.getVisibility() == View.GONE) {
            Intent intent = new Intent(this, MyComplaintActivity.class);
            intent.putExtra("PHONE", edt_phone.getText().toString());
            startActivity(intent);
            return;
        }
        if (TextUtils.isEmpty(edt_phoneCode.getText().toString())) {
            Toast.makeText(this, "请输入手机验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The reply is handled in onSuccess from its raw string; the typed success override is
        // left empty.
        RequestData.checkMsg(edt_phone.getText().toString(), "_complaintValidate", edt_phoneCode.getText().toString(), new HttpCallBack<String>(this) {
            @Override
            public void onSuccess(String s) {
                HttpResultBean resultBean = new Gson().fromJson(s, HttpResultBean.class);
                // Code 0 opens the list with the typed number; any other code shows the server's
                // message and stays on this screen.
                if (resultBean.getCode() == 0) {
                    Intent intent = new Intent(OnlineComplaintQueryActivity.this, MyComplaintActivity.class);
                    intent.putExtra("PHONE", edt_phone.getText().toString());
                    startActivity(intent);
                    return;
                }
                Toast.makeText(OnlineComplaintQueryActivity.this, resultBean.getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void success(HttpResultBean<String> t) {
            }
        });
    }
}
