/*
 * Looks up complaints by code, or by phone number. A visitor who is not logged in must first get
 * an SMS code and have the server accept it. Two panels are swapped by onclick_code and
 * onclick_phone, starting with the code panel. Both lookups end in showResult, which opens
 * ComplaintQueryResultActivity with the value and its "code" or "phone" tag.
 */
package com.dravevel.android.ui.guide.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.AuthenButton;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;

/**
 * 投诉查询：按投诉编号查询，或按手机号查询（未登录时先校验短信验证码），结果在
 * ComplaintQueryResultActivity 中列出
 */
public class OnlinecomplaintActivity extends BaseActivity {
    /**
     * 发送和校验验证码用同一个类型
     */
    private static final String MSG_TYPE = "_complaintValidate";

    HeadView headView;
    LinearLayout ll_code;
    LinearLayout ll_phone;
    LinearLayout ll_authenCode;
    EditText edt_code;
    EditText edt_phone;
    EditText edt_authen_code;
    AuthenButton btn_authen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onlinecomplaint);
        ButterKnife.bind(this);
        headView.setTitle("投诉查询");
        // 已登录的用户查询手机号不需要验证码
        ll_authenCode.setVisibility(Utils.isLogin() ? View.GONE : View.VISIBLE);
        // Starts in the code panel.
        onclick_code(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the verification-code button whenever the page leaves the screen.
        btn_authen.stop();
    }

    /**
     * 按编号查询
     */
    public void onclick_code(View view) {
        ll_code.setVisibility(View.VISIBLE);
        ll_phone.setVisibility(View.GONE);
    }

    /**
     * 按手机号查询
     */
    public void onclick_phone(View view) {
        ll_code.setVisibility(View.GONE);
        ll_phone.setVisibility(View.VISIBLE);
    }

    /**
     * 发送验证码
     */
    public void onclick_authen(View view) {
        String phone = edt_phone.getText().toString().trim();
        if (!Utils.isMobile(phone)) {
            ShowToast.showText("请输入正确的手机号码！");
            return;
        }
        // The same MSG_TYPE is used later by checkMsg, so the code sent here is the one that gets
        // verified.
        btn_authen.start(phone, MSG_TYPE);
    }

    public void onclick_formCodeSelect(View view) {
        String code = edt_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ShowToast.showText("请输入投诉编号");
            return;
        }
        showResult(code, "code");
    }

    public void onclick_fromPhoneSelect(View view) {
        final String phone = edt_phone.getText().toString().trim();
        if (!Utils.isMobile(phone)) {
            ShowToast.showText("请输入正确的手机号码！");
            return;
        }
        // The code row's visibility is decided once, in onCreate, from the login state; when it is
        // hidden, the phone number is queried with no check.
        if (ll_authenCode.getVisibility() == View.GONE) {
            showResult(phone, "phone");
            return;
        }
        String msgCode = edt_authen_code.getText().toString().trim();
        if (TextUtils.isEmpty(msgCode)) {
            ShowToast.showText("请输入手机验证码");
            return;
        }
        RequestData.checkMsg(phone, MSG_TYPE, msgCode, new HttpCallBack<String>(this) {
            @Override
            public void onSuccess(String s) {
                // The reply is parsed into HttpResultBean here; only code 0 opens the results, and
                // any other code shows the server's message.
                HttpResultBean resultBean = new Gson().fromJson(s, HttpResultBean.class);
                if (resultBean.getCode() == 0) {
                    showResult(phone, "phone");
                    return;
                }
                ShowToast.showText(resultBean.getMessage());
            }

            @Override
            public void success(HttpResultBean<String> t) {
            }
        });
    }

    private void showResult(String content, String tag) {
        // Uses the same extra names as OnlineComplaintActivity, so the result page reads one
        // format.
        Intent intent = new Intent(this, ComplaintQueryResultActivity.class);
        intent.putExtra("CONTENT", content);
        intent.putExtra("tag", tag);
        startActivity(intent);
    }
}
