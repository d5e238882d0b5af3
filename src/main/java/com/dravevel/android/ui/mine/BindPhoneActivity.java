/*
 * Verifies a phone number by SMS code, then either saves it on the logged-in account or binds a
 * WeChat login to it. sendMsg requests a code and starts a 120-second countdown on a Handler.
 * checkMsg verifies the code and branches on type. The type 2 path chains accountExist, then
 * either bindAccount or the password screen, with each step handled by StepCallback so one loading
 * dialog stays up across the requests. phone and msgCode are fields set by the last send or check,
 * and the later steps read these fields rather than the input boxes.
 */
package com.dravevel.android.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.EventPost;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestService;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Module: 绑定手机号
 * <p>
 * "type" 为 2 时把微信账号（"wechat" 为第三方类型）绑定到手机号，和注册页的绑定模式相同；
 * 其他情况给已登录的账号绑定或更换手机号。两种都先用短信验证码验证手机号。
 */
public class BindPhoneActivity extends BaseActivity {

    HeadView headView;
    EditText etPhone;
    EditText etCode;
    TextView tvSend;
    TextView tvCommit;

    /**
     * Read once from the "type" extra, defaulting to 0. Only the value 2 takes the WeChat path;
     * every other value updates the phone.
     */
    private int type = 0;
    private String wechat = "";
    /**
     * Overwritten by checkMsg, so the steps after verification use the number that was checked,
     * not one sent earlier.
     */
    private String phone = "";
    private String msgCode = "";
    /**
     * 重新发送验证码前剩余的秒数，0 表示可以发送
     */
    private int time = 0;
    /**
     * Created on the main thread during construction, so countDown runs on the UI thread and may
     * set tvSend directly.
     */
    private Handler handler = new Handler();
    private AlertDialog alertDialog = null;

    private Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // Decrements before drawing. Started at 120 by sendMsg, the first run shows 119s, then
            // one step follows each second until 0, which shows 重新发送 and stops reposting.
            time--;
            if (time <= 0) {
                tvSend.setText("重新发送");
            } else {
                tvSend.setText(time + "s");
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        headView = (HeadView) findViewById(R.id.head_bind_phone);
        etPhone = (EditText) findViewById(R.id.et_bind_phone);
        etCode = (EditText) findViewById(R.id.et_bind_phone_code);
        tvSend = (TextView) findViewById(R.id.tv_bind_phone_send);
        tvCommit = (TextView) findViewById(R.id.tv_bind_phone_commit);
        headView.setTitle("绑定手机号");
        type = getIntent().getIntExtra("type", 0);
        if (type == 2) {
            wechat = getIntent().getStringExtra("wechat");
        }
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsg();
            }
        });
        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkMsg();
            }
        });
    }

    private boolean checkPhone(String phone) {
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

    private void sendMsg() {
        // Ignores taps while the countdown is running.
        if (time > 0) {
            return;
        }
        phone = etPhone.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        // loading reuses one dialog; onFinished closes it whether the request succeeded or failed.
        loading("数据加载中");
        RequestData.getSendMsg(phone, Constant.BIND_ACCOUNT_TYPE, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {
                        ShowToast.showText("验证码发送成功,请查看短信");
                        // The countdown starts only on code 0, so after a rejected request the
                        // user can retry at once.
                        time = 120;
                        handler.post(countDown);
                    } else {
                        ShowToast.showText(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ShowToast.showText("验证码发送失败，请稍后再试！");
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ShowToast.showText("验证码发送失败，请稍后再试！");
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

    private void checkMsg() {
        phone = etPhone.getText().toString().trim();
        msgCode = etCode.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        if (!Utils.isnotNull(msgCode)) {
            ShowToast.showText("请输入验证码");
            return;
        }
        loading("数据加载中");
        // The dialog opened here stays up through the StepCallback chain. The last step's callback
        // closes it, and so does any failure along the way.
        RequestData.checkMsg(phone, Constant.BIND_ACCOUNT_TYPE, msgCode, new StepCallback() {
            @Override
            void next(JSONObject jsonObject) {
                if (type == 2) {
                    accountExist();
                } else {
                    updatePhone();
                }
            }
        });
    }

    /**
     * 已登录账号：把验证过的手机号存入资料
     */
    private void updatePhone() {
        // Only the phone argument is filled in; every other argument is an empty string.
        RequestData.updateUserInfo("", "", "", "", "", phone, "", "", "", "", new RequestService.HttpResponseListener() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // On a non-zero code, the server's message is shown and the screen stays open
                    // for another try.
                    if (jsonObject.getInt("code") == 0) {
                        ShowToast.showText("绑定成功");
                        BindPhoneActivity.this.finish();
                    } else {
                        ShowToast.showText(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                ShowToast.showText("绑定失败，请稍后重试");
            }

            // This finish is the listener's callback, not Activity.finish; it only closes the
            // dialog. The screen itself is closed by BindPhoneActivity.this.finish above.
            @Override
            public void finish() {
                dismiss();
            }
        });
    }

    /**
     * 第三方账号：手机号还没有账号时直接绑定；已有账号时到设置密码页输入该账号的密码再绑定
     */
    private void accountExist() {
        RequestData.accountExist(phone, new StepCallback() {
            @Override
            void next(JSONObject jsonObject) throws JSONException {
                // exist 0 binds directly and exist 1 hands over to SettingPwdActivity; any other
                // value takes neither branch.
                int exist = jsonObject.getJSONObject("data").getInt("exist");
                if (exist == 0) {
                    bindAccount();
                } else if (exist == 1) {
                    // Closed here because no later request from this screen will close it.
                    dismiss();
                    Intent intent = new Intent(BindPhoneActivity.this, SettingPwdActivity.class);
                    // Passes on the verified phone and SMS code together with type and wechat.
                    intent.putExtra("account", phone);
                    intent.putExtra("msgCode", msgCode);
                    intent.putExtra("type", type);
                    intent.putExtra("wechat", wechat);
                    goToOtherClass(intent);
                    // Finishing this screen means going back from the password page skips it.
                    finish();
                }
            }
        });
    }

    /**
     * 验证中的一步：code 0 交给 next 接着请求，加载框留着；其他回答提示服务端消息并关闭加载框
     */
    private abstract class StepCallback implements Callback.CacheCallback<String> {

        /**
         * Called only for code 0, with the parsed reply. A JSONException it throws is caught in
         * onSuccess, which closes the dialog.
         */
        abstract void next(JSONObject jsonObject) throws JSONException;

        @Override
        public void onSuccess(String result) {
            Log.e(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.getInt("code") == 0) {
                    next(jsonObject);
                } else {
                    dismiss();
                    ShowToast.showText(jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                dismiss();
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

        /**
         * Left empty because closing the dialog here would close it while the request started by
         * next is still running.
         */
        @Override
        public void onFinished() {
        }

        @Override
        public boolean onCache(String result) {
            return false;
        }
    }

    private void bindAccount() {
        // Sends the stored WeChat unionid, the verified phone and the wechat value, with an empty
        // first argument.
        RequestData.bingAccount("", SpFile.getString(Constant.WECHAT_UNIONID), phone, wechat, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        // Saves the session the server returns for the bound account, posts
                        // EventPost("刷新") so EventBus subscribers reload, and returns result code
                        // 1 to the caller.
                        SpFile.putString("token", data.getString("token"));
                        SpFile.putString("account", data.getString("account"));
                        SpFile.putString("id", data.getString("id"));
                        EventBus.getDefault().post(new EventPost("刷新"));
                        ShowToast.showText("绑定成功");
                        setResult(1);
                        finish();
                    } else {
                        ShowToast.showText(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ShowToast.showText("绑定失败，请稍后重试");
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

    public void loading(String msg) {
        // The dialog is created once, so the message from the first call is kept on later calls.
        // An empty message falls back to 数据加载中.
        if (alertDialog == null) {
            msg = Utils.isnotNull(msg) ? msg : "数据加载中";
            alertDialog = ShowDialog.getDialog(msg).create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        // Does nothing when no dialog has been created yet.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending countdown posts so countDown does not set tvSend after the activity is
        // destroyed.
        handler.removeCallbacks(countDown);
    }
}
