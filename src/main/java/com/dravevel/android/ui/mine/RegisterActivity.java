/*
 * Runs one of three phone-number flows, chosen by the intent's "type" extra: 0 registers an
 * account, 1 resets a password, and 2 binds a phone number using the "wechat" extra and the stored
 * WECHAT_UNIONID. The send-code button requests an SMS code and starts a 120-second countdown that
 * the handler drives. The next button first has the server check the code with checkMsg, then
 * calls register, findPwd or accountExist, and accountExist either calls bindAccount or hands off
 * to SettingPwdActivity. The phone, msgCode, type and sendType fields are set at click time and
 * read later by the async callbacks. loading and dismiss share one dialog.
 */
package com.dravevel.android.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.EventPost;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.utils.ToastUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.web.ContentWebActivity;
import com.dravevel.common.pingshan.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Module: 注册
 */

public class RegisterActivity extends BaseActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null until that call
     * has run.
     */
    @BindView(R.id.register_title)
    TextView registerTitle;
    @BindView(R.id.mine_register_phone)
    EditText mineRegisterPhone;
    @BindView(R.id.mine_register_phone_ll)
    LinearLayout mineRegisterPhoneLl;
    @BindView(R.id.mine_register_test)
    EditText mineRegisterTest;
    @BindView(R.id.mine_register_test_ll)
    LinearLayout mineRegisterTestLl;
    @BindView(R.id.mine_register_send_message)
    TextView mineRegisterSendMessage;
    @BindView(R.id.mine_login_pwd_close)
    ImageView mineLoginPwdClose;
    @BindView(R.id.mine_login_pwd)
    EditText mineLoginPwd;
    @BindView(R.id.mine_login_pwd_ll)
    LinearLayout mineLoginPwdLl;
    @BindView(R.id.check)
    CheckBox check;
    @BindView(R.id.mine_register_accept)
    TextView mineRegisterAccept;
    @BindView(R.id.mine_register_next)
    TextView mineRegisterNext;
    @BindView(R.id.headView)
    HeadView headView;

    /**
     * phone and msgCode are captured from the inputs when a button is pressed. The callbacks,
     * accountExist and bindAccount read these captured values rather than the live text fields.
     */
    private String phone = "";
    private String msgCode = "";
    /**
     * Gates the send-code request together with the button label. It is set back to true when the
     * countdown reaches zero and in the send request's onFinished.
     */
    private boolean isSend = true;
    @BindView(R.id.viewLine)
    View viewLine;
    @BindView(R.id.tvAccountLogin)
    TextView tvAccountLogin;
    @BindView(R.id.llProtocol)
    LinearLayout llProtocol;
    /**
     * Flow selector taken from the intent. Any value other than 0 or 1 gets the bind title and
     * BIND_ACCOUNT_TYPE, but initView adjusts the buttons only for 0, 1 and 2.
     */
    private int type = 0;
    private String title = "";//标题
    private String sendType = "";//验证码类型
    private String wechat = "";
    /**
     * Agreement content opened in ContentWebActivity when the agreement link is tapped. It is null
     * if the extra is absent.
     */
    private String Regestercontent = "";
    /**
     * One dialog, created lazily by loading and reused by every later loading and dismiss call.
     */
    private AlertDialog alertDialog = null;
    /**
     * Countdown seconds remaining, reset to 120 after each successful code send.
     */
    private int time = 120;
    public Boolean isAgreePrivate;


    /**
     * Message 1 is one countdown tick: it shows the remaining seconds, decrements, and reposts
     * itself one second later. Starting from 120, the label shows 120s, 119s and so on down to 1s.
     * The next tick finds 0 and shows the resend text, which the send-button check accepts again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Clears any tick still queued, so no second chain keeps running once the
                    // count has reached zero.
                    if (time == 0) {
                        handler.removeMessages(1);
                        mineRegisterSendMessage.setText("重新发送");
                        isSend = true;
                    } else {
                        mineRegisterSendMessage.setText("    " + time + "s    ");
                        time--;
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }

                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Pans the window instead of resizing it when the soft keyboard opens, so the form keeps
        // its layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_register);
        // Binding must come before initView, because initView writes to the bound views.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // Defaults to 0, the registration flow, when the extra is missing.
        type = getIntent().getIntExtra("type", 0);
        title = type == 0 ? "手机号注册" : type == 1 ? "找回密码" : "绑定手机号";
        try {
            // getStringExtra returns null when the extra is absent, so Regestercontent may be null
            // after this line.
            Regestercontent = getIntent().getStringExtra("Regestercontent");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (type == 2) {
            wechat = getIntent().getStringExtra("wechat");
        }

        registerTitle.setText(title);
        // Chosen the same way as the title and passed to both getSendMsg and checkMsg, so the code
        // is requested and checked under the same category.
        sendType = type == 0 ? Constant.REGISTER_TYPE : type == 1 ? Constant.FIND_PASSWORD_TYPE : Constant.BIND_ACCOUNT_TYPE;
        // Only registration shows the agreement row and the account-login link. The other flows
        // hide the link and make the agreement row invisible while keeping its space.
        if (type == 0) {
            llProtocol.setVisibility(View.VISIBLE);
            tvAccountLogin.setVisibility(View.VISIBLE);

            mineRegisterNext.setText("注册");
            tvAccountLogin.setText("账号密码登录");

        } else if (type == 1) {
            mineRegisterNext.setText("确定");
            llProtocol.setVisibility(View.INVISIBLE);
            tvAccountLogin.setVisibility(View.GONE);

        } else if (type == 2) {
            llProtocol.setVisibility(View.INVISIBLE);

            mineRegisterNext.setText("确认绑定");
            tvAccountLogin.setVisibility(View.GONE);
        }
    }

    /**
     * One handler for four views, dispatched on the view id.
     */
    @OnClick({R.id.tv_secret, R.id.mine_register_accept, R.id.mine_register_next, R.id.mine_register_send_message})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_secret:
                Bundle bundle = new Bundle();
                // WebActivity reads the page address from the CONTENT key and the page title from
                // the tag key.
                bundle.putString("CONTENT", "http://project.example/privacy/privacy_policy_pingshan.html");
                bundle.putString("tag", "隐私协议");
                Utils.goToOtherClass(this, WebActivity.class, bundle);
                break;
            case R.id.mine_register_accept:
                if (Utils.isnotNull(Regestercontent)) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("tag", "用户注册协议");
                    bundle1.putString("CONTENT", Regestercontent);
                    Utils.goToOtherClass(this, ContentWebActivity.class, bundle1);
                    // Flips the link's selected state after opening the agreement. This does not
                    // affect the check-box gate on the next button.
                    mineRegisterAccept.setSelected(!mineRegisterAccept.isSelected());
                } else {
                    ShowToast.showText("暂无协议内容,请到后台添加!");
                }


                break;
            case R.id.mine_register_next:
                // The gate keys on the button text "注册", which initView sets only for type 0.
                // Reset and bind therefore skip the agreement check.
                if (!check.isChecked() && mineRegisterNext.getText().equals("注册")) {
                    ShowToast.showText("请先阅读并同意相关协议");
                    return;
                }

                // Consent is recorded in the "isSecret" preference and the SDKs that need it are
                // initialized on the first press only. This happens before the phone and code are
                // validated, so even a submit that is rejected records consent.
                isAgreePrivate = SpFile.getBoolean("isSecret");
                if (!isAgreePrivate) {
                    SpFile.putBoolean("isSecret", true);
                    IApplication.getInstance().initNeedPrivateSDK();
                }


                // The text is trimmed, so surrounding spaces in the phone or code never reach the
                // server.
                phone = mineRegisterPhone.getText().toString().trim();
                msgCode = mineRegisterTest.getText().toString().trim();
                if (!checkPhone(phone)) {
                    return;
                }

                if (!Utils.isnotNull(msgCode)) {
                    ShowToast.showText("请输入验证码");
                    return;
                }
                // The dialog shown here is dismissed either by checkMsg's callbacks or by the
                // nested request's callbacks that follow a successful check.
                loading("数据加载中");
                // The server answers with JSON carrying code and message. Its message is toasted
                // whatever the outcome, and code 0 means the SMS code was accepted.
                RequestData.checkMsg(phone, sendType, msgCode, new Callback.CacheCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Log.e(result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            ShowToast.showText(jsonObject.getString("message"));
                            if (jsonObject.getInt("code") == 0) {
                                // Binding does not use the password check below; accountExist
                                // decides the next step.
                                if (type == 2) {//绑定
                                    accountExist();
                                } else if (type == 0) {//注册

                                    // The password length is checked only after the server has
                                    // accepted the code. A 5-character entry such as "12345" is
                                    // rejected here and the dialog is closed.
                                    if (mineLoginPwd.getText().toString().length() < 6) {
                                        ShowToast.showText("请输入长度不小于6位的密码！");
                                        dismiss();
                                        return;
                                    }
                                    try {
                                        // On code 0, a custom toast layout is shown, LoginActivity
                                        // is started and this screen finishes. Otherwise the
                                        // server message is toasted and the user stays here.
                                        RequestData.register(phone, mineLoginPwd.getText().toString(), msgCode, new Callback.CacheCallback<String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                Log.e(result);
                                                try {
                                                    dismiss();
                                                    JSONObject jsonObject = new JSONObject(result);
                                                    if (jsonObject.getInt("code") == 0) {
                                                        ToastUtils.customShow(RegisterActivity.this, R.layout.toast_register, "", Toast.LENGTH_SHORT);

                                                        Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                                                        startActivity(intent);
                                                        RegisterActivity.this.finish();
                                                    } else {
                                                        ShowToast.showText(jsonObject.getString("message"));
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                    ShowToast.showText("设置密码失败，请稍后重试");
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable ex, boolean isOnCallback) {
                                                Log.e(ex.toString());
                                                ShowToast.showText("设置密码失败，请稍后重试");
                                                dismiss();
                                            }

                                            @Override
                                            public void onCancelled(CancelledException cex) {
                                                dismiss();
                                            }

                                            @Override
                                            public void onFinished() {
                                            }

                                            @Override
                                            public boolean onCache(String result) {
                                                return false;
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else if (type == 1) {//找回密码

                                    // Same minimum of six characters as registration, applied
                                    // after the code is verified.
                                    if (mineLoginPwd.getText().toString().length() < 6) {
                                        ShowToast.showText("请输入长度不小于6位的密码！");
                                        dismiss();
                                        return;
                                    }
                                    try {
                                        // The same password text is passed as both password
                                        // arguments. The dialog is closed in onFinished, so it
                                        // closes whether the call succeeds or fails.
                                        RequestData.findPwd(phone, mineLoginPwd.getText().toString(), mineLoginPwd.getText().toString(), msgCode, new Callback.CacheCallback<String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                Log.e(result);
                                                try {
                                                    JSONObject jsonObject = new JSONObject(result);

                                                    if (jsonObject.getInt("code") == 0) {
                                                        // A successful reset finishes this screen and
                                                        // returns to whichever screen opened it.
                                                        ToastUtils.show(RegisterActivity.this, "修改密码成功", Toast.LENGTH_SHORT);
                                                        RegisterActivity.this.finish();

                                                    } else {
                                                        ShowToast.showText(jsonObject.getString("message"));
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable ex, boolean isOnCallback) {
                                                ShowToast.showText("修改密码失败，请稍后重试");
                                            }

                                            @Override
                                            public void onCancelled(CancelledException cex) {
                                            }

                                            @Override
                                            public void onFinished() {
                                                dismiss();
                                            }

                                            @Override
                                            public boolean onCache(String result) {
                                                return false;
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // A non-zero code only closes the dialog; the server message was
                                // already toasted above.
                                dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        dismiss();
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {
                        dismiss();
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public boolean onCache(String result) {
                        return false;
                    }
                });
                break;
            case R.id.mine_register_send_message:
                // Reveals the password row and its divider on every tap, even when the phone check
                // below fails. For binding, accountExist may hide them again.
                mineLoginPwdLl.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
                // A request goes out only when the label reads the initial "获取验证码" text or the
                // resend text. While the countdown shows seconds, taps are ignored.
                if (("获取验证码".equals(mineRegisterSendMessage.getText().toString().trim()) || "重新发送".equals(mineRegisterSendMessage.getText().toString().trim())) && isSend) {
                    phone = mineRegisterPhone.getText().toString().trim();
                    if (!checkPhone(phone)) {
                        return;
                    }
                    loading("数据加载中");
                    RequestData.getSendMsg(phone, sendType, new Callback.CacheCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.e(result);
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                if (jsonObject.getInt("code") == 0) {
                                    dismiss();
                                    ShowToast.showText("验证码发送成功,请查看短信");
                                    // Resets the counter and sends the first tick immediately, so
                                    // the label changes at once rather than after a second.
                                    time = 120;
                                    handler.sendEmptyMessage(1);
                                } else {
                                    dismiss();
                                    ShowToast.showText(jsonObject.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                dismiss();
                                ShowToast.showText("验证码发送失败，请稍后再试！");
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            Log.e(ex.toString());
                            ShowToast.showText("验证码发送失败，请稍后再试！");
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                        }

                        @Override
                        public void onFinished() {
                            // Runs after every outcome, so the send button is re-enabled and the
                            // dialog closed even on errors.
                            isSend = true;
                            dismiss();
                        }

                        @Override
                        public boolean onCache(String result) {
                            return false;
                        }
                    });
                }
                break;
        }
    }


    /**
     * Asks the server whether the captured phone already has an account. If data.exist is 0, the
     * password row is hidden and the account is bound directly. If it is 1, SettingPwdActivity
     * receives the phone, code, type and wechat values and this screen finishes. Any other exist
     * value, or a non-zero code, leaves the user on this screen.
     */
    public void accountExist() {
        RequestData.accountExist(phone, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e(result);
                try {
                    JSONObject jObject = new JSONObject(result);
                    if (jObject.getInt("code") == 0) {
                        int exist = jObject.getJSONObject("data").getInt("exist");
                        if (exist == 0) {
                            mineLoginPwdLl.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            bindAccount();
                        } else if (exist == 1) {
                            mineLoginPwdLl.setVisibility(View.VISIBLE);
                            viewLine.setVisibility(View.VISIBLE);
                            Intent intent = new Intent(RegisterActivity.this, SettingPwdActivity.class);
                            intent.putExtra("account", phone);
                            intent.putExtra("msgCode", msgCode);
                            intent.putExtra("type", type);
                            intent.putExtra("wechat", wechat);
                            goToOtherClass(intent);
                            RegisterActivity.this.finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Every callback path closes the dialog left open by the code check.
                dismiss();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                dismiss();
            }

            @Override
            public void onFinished() {
                dismiss();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }


    /**
     * Sends the trimmed password, the stored WECHAT_UNIONID, the phone and the wechat value. On
     * code 0, the returned token, account and id are saved in SpFile, a refresh EventPost is
     * posted on the default EventBus, and the screen finishes with result 1. On any other code,
     * the message is shown and the screen still finishes.
     */
    public void bindAccount() {
        // If the dialog already exists, this text is ignored, because loading uses its message
        // only when it first creates the dialog.
        loading("账号绑定中~");
        RequestData.bingAccount(mineLoginPwd.getText().toString().trim(), SpFile.getString(Constant.WECHAT_UNIONID), phone, wechat, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {
                        jsonObject = jsonObject.getJSONObject("data");
                        SpFile.putString("token", jsonObject.getString("token"));
                        SpFile.putString("account", jsonObject.getString("account"));
                        SpFile.putString("id", jsonObject.getString("id"));
                        EventBus.getDefault().post(new EventPost("刷新"));
                        setResult(1);
                        finish();

                    } else {
                        ShowToast.showText(jsonObject.getString("message"));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network error only shows a toast; the screen stays open so the user can retry.
                ShowToast.showText("账号绑定失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                dismiss();
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops queued countdown ticks, so the handler does not update views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when a child started with request code 1 comes back cancelled.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            Log.e("销毁");
            finish();
        }
    }

    /**************************
     * 公共方法
     **************************/
    public boolean checkPhone(String phone) {
        // Two checks, in order: an empty value gets the enter-number toast, and a value
        // Utils.isMobile rejects gets the correct-number toast. Callers stop on false, and the
        // toast has already been shown.
        if (!Utils.isnotNull(phone)) {
            ShowToast.showText("请输入手机号码！");
            return false;
        }
        if (!Utils.isMobile(phone)) {
            ShowToast.showText("请输入正确的手机号码！");
            return false;
        }
        return true;
    }

    public void loading(String msg) {
        // The dialog is built once. The first message sticks: after a "数据加载中" dialog exists, a
        // later loading("账号绑定中~") still shows the earlier text. A blank message falls back to
        // "数据加载中".
        if (alertDialog == null) {
            msg = Utils.isnotNull(msg) ? msg : "数据加载中";
            alertDialog = ShowDialog.getDialog(msg).create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        // Overrides BaseActivity's dismiss so that it closes the shared loading dialog.
        alertDialog.dismiss();
    }

    public void pwdVisible() {
        // The icon's selected state tracks plain-text display. Selected means the password is
        // shown, so a press masks it again and clears the selection; otherwise the text is
        // revealed and the icon is selected.
        if (mineLoginPwdClose.isSelected()) {
            mineLoginPwdClose.setSelected(!mineLoginPwdClose.isSelected());
            mineLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            mineLoginPwdClose.setSelected(!mineLoginPwdClose.isSelected());
            mineLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    /*
     * 登录界面
     * */
    @OnClick(R.id.tvAccountLogin)
    public void accountLoginClicked(View v) {
        // Dispatches on the link's label. initView sets "账号密码登录" only for type 0, which opens
        // LoginActivity. The "修改密码" label opens UpdatePwdActivity instead, and both branches
        // finish this screen.
        if (tvAccountLogin.getText().toString().equals("账号密码登录")) {
            startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
            this.finish();
        }
        if (tvAccountLogin.getText().toString().equals("修改密码")) {
            startActivity(new Intent(RegisterActivity.this, UpdatePwdActivity.class));
            this.finish();
        }
    }
}
