/*
 * Collects a new password twice, checks it, and sends it with the account and SMS code from the
 * launching Intent as one of three requests chosen by the "type" extra: registration, password
 * recovery, or binding an account via bingAccount. initView reads the extras and sets the title,
 * onClick validates and dispatches, and loading/dismiss share one alertDialog that stays up until
 * the request's onFinished. On a response with code 0 each branch opens SuccessActivity with the
 * server's message, reports RESULT_CANCELED and closes; any other code shows the server message as
 * a toast. Recovery also stores the new password, and binding stores the returned token, account
 * and id.
 */
package com.dravevel.android.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.pingshan.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class SettingPwdActivity extends BaseActivity {

    @BindView(R.id.mine_setting_pwd_close)
    ImageView mineSettingPwdClose;
    @BindView(R.id.mine_setting_pwd)
    EditText mineSettingPwd;
    @BindView(R.id.mine_setting_pwd_re)
    EditText mineSettingPwdRe;
    @BindView(R.id.mine_setting_pwd_sure)
    TextView mineSettingPwdSure;
    @BindView(R.id.setting_pwd_title)
    TextView settingPwdTitle;
    /**
     * pwd and rePwd hold the trimmed input from the latest confirm tap; the recovery callback
     * reads pwd later to store it. account and msgCode are taken from the Intent and passed
     * unchanged into the requests.
     */
    private String pwd = "", rePwd = "", account = "",msgCode = "";
    /**
     * Defaults to 0 (registration) when the Intent has no "type" extra; a value other than 0, 1 or
     * 2 passes validation but sends no request.
     */
    private int type = 0;//0注册 1找回密码 2绑定手机号
    private String title = "";
    /**
     * Starts as "1" and is replaced from the Intent only in binding mode; it is sent as the last
     * argument of bingAccount.
     */
    private String wechat = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pwd);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Must run after ButterKnife.bind, because it writes to settingPwdTitle. Type 1 gets the "set
     * new password" title, and every other type gets the plain "set password" title.
     */
    public void initView() {
        account = getIntent().getStringExtra("account");
        msgCode = getIntent().getStringExtra("msgCode");
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            //找回密码
            //设置新密码
            title = "设置新密码";
        } else {
            //注册、绑定手机号
            title = "设置密码";
        }
        // Only binding mode reads the "wechat" extra; if the Intent lacks it, getStringExtra
        // returns null and replaces the default "1".
        if (type == 2) {
            wechat = getIntent().getStringExtra("wechat");
        }
        settingPwdTitle.setText(title);


    }

    @OnClick({R.id.mine_setting_pwd_close, R.id.mine_setting_pwd_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_setting_pwd_close:
                finish();
                break;
            case R.id.mine_setting_pwd_sure:
                // Trimming means surrounding spaces do not count toward the length: "  12345 "
                // becomes "12345", which has length 5 and is rejected below.
                pwd = mineSettingPwd.getText().toString().trim();
                rePwd = mineSettingPwdRe.getText().toString().trim();
                // The checks run in order and only the first failing one shows its toast; nothing
                // is sent unless pwd passes Utils.isnotNull, has at least 6 characters, and equals
                // rePwd.
                if (!Utils.isnotNull(pwd)) {
                    ShowToast.showText("请输入密码！");
                } else if (pwd.length() < 6) {
                    ShowToast.showText("请输入长度不小于6位的密码！");
                } else if (!pwd.equals(rePwd)) {
                    ShowToast.showText("两次输入密码不一致！");
                } else {
                    if (type == 0) {
                        //注册
                        loading("密码设置中~");
                        // Catches only exceptions thrown while RequestData.register is called;
                        // these are printed, and failures that arrive later go to onError.
                        try {
                            RequestData.register(account, pwd,msgCode, new Callback.CacheCallback<String>() {
                                @Override
                                public boolean onCache(String result) {
                                    // Returning false means a cached result is not accepted, so
                                    // the outcome always comes from onSuccess or onError.
                                    return false;
                                }

                                @Override
                                public void onSuccess(String result) {
                                    Log.e(result);
                                    try {
                                        JSONObject object = new JSONObject(result);
                                        // Code 0 is the only success value; for any other code the
                                        // server's "message" text is shown and the screen stays
                                        // open so the user can retry.
                                        if (object.getInt("code") == 0) {
                                            Intent intent = new Intent(SettingPwdActivity.this, SuccessActivity.class);
                                            intent.putExtra("msg", object.getString("message"));
                                            startActivity(intent);
                                            // The caller receives RESULT_CANCELED with no data,
                                            // even though the request succeeded, before this
                                            // screen closes and leaves SuccessActivity on top.
                                            SettingPwdActivity.this.setResult(RESULT_CANCELED, null);
                                            finish();
                                        } else {
                                            ShowToast.showText(object.getString("message"));
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        // Reached when the body is not JSON or lacks "code" or
                                        // "message"; the user gets the generic failure toast.
                                        ShowToast.showText("设置密码失败，请稍后重试");
                                    }
                                }

                                @Override
                                public void onError(Throwable ex, boolean isOnCallback) {
                                    Log.e(ex.toString());
                                    ShowToast.showText("设置密码失败，请稍后重试");
                                }

                                @Override
                                public void onCancelled(Callback.CancelledException cex) {

                                }

                                @Override
                                public void onFinished() {
                                    // onFinished follows success, error and cancel alike, so the
                                    // loading dialog is closed in every outcome.
                                    dismiss();
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (type == 1) {
                        //找回密码
                        Log.e("找回密码");
                        loading("密码设置中~");
                        // After validation rePwd equals pwd, so the same password is sent twice
                        // for recovery.
                        RequestData.findPwd(account, pwd, rePwd,msgCode, new Callback.CacheCallback<String>() {
                            @Override
                            public boolean onCache(String result) {
                                return false;
                            }

                            @Override
                            public void onSuccess(String result) {
                                Log.e(result);
                                try {
                                    JSONObject object = new JSONObject(result);
                                    if (object.getInt("code") == 0) {
                                        Intent intent = new Intent(SettingPwdActivity.this, SuccessActivity.class);
                                        intent.putExtra("msg", object.getString("message"));
                                        // Stores the new password under "pwd" before this screen
                                        // closes.
                                        SpFile.putString("pwd", pwd);
                                        startActivity(intent);
                                        SettingPwdActivity.this.setResult(RESULT_CANCELED, null);
                                        finish();
                                    } else {
                                        ShowToast.showText(object.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    // In this branch a parse failure is only printed, with no
                                    // toast; the dialog still closes in onFinished.
                                    e.printStackTrace();
                                }
                            }

                            // A network error is logged and shown as a toast before the dialog
                            // closes in onFinished.
                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Log.e(ex.toString());
                                ShowToast.showText("设置密码失败，请稍后重试");
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {

                            }

                            @Override
                            public void onFinished() {
                                dismiss();
                            }
                        });
                    } else if (type == 2) {
                        //绑定手机号
                        Log.e("绑定手机号");
                        loading("账号绑定中~");
                        // Sends the password, the union id stored under Constant.WECHAT_UNIONID,
                        // the account from the Intent and the wechat value, in that order.
                        RequestData.bingAccount(pwd, SpFile.getString(Constant.WECHAT_UNIONID), account,wechat, new Callback.CacheCallback<String>() {
                            @Override
                            public boolean onCache(String result) {
                                return false;
                            }

                            @Override
                            public void onSuccess(String result) {
                                try {
                                    JSONObject object = new JSONObject(result);
                                    if (object.getInt("code") == 0) {
                                        //绑定成功，保存账号信息
                                        JSONObject data = object.getJSONObject("data");
                                        // The three values are saved one at a time; if a later
                                        // field such as "message" is missing, the values already
                                        // saved remain but navigation is skipped by the
                                        // JSONException.
                                        SpFile.putString("token", data.getString("token"));
                                        SpFile.putString("account", data.getString("account"));
                                        SpFile.putString("id", data.getString("id"));
                                        // Opens the result screen with the server message.
                                        Intent intent = new Intent(SettingPwdActivity.this, SuccessActivity.class);
                                        intent.putExtra("msg", object.getString("message"));
                                        goToOtherClass(intent);
                                        SettingPwdActivity.this.setResult(RESULT_CANCELED, null);
                                        finish();
                                    } else {
                                        ShowToast.showText(object.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(Throwable ex, boolean isOnCallback) {
                                Log.e(ex.toString());
                                ShowToast.showText("账号绑定失败，请稍后重试");
                            }

                            @Override
                            public void onCancelled(Callback.CancelledException cex) {

                            }

                            @Override
                            public void onFinished() {
                                dismiss();
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Created on the first call to loading and reused after that, so it keeps the text it was
     * built with: after loading("密码设置中~"), a later loading with another message still shows the
     * first text.
     */
    private AlertDialog alertDialog = null;

    public void loading(String msg) {
        if (alertDialog == null) {
            // An empty or rejected message falls back to the default loading text before the
            // dialog is built.
            if (!Utils.isnotNull(msg)) {
                msg = "数据加载中";
            }
            AlertDialog.Builder dialog = ShowDialog.getDialog(msg);
            alertDialog = dialog.create();
        }
        alertDialog.show();
    }

    /**
     * Closes the shared dialog and relies on loading having created it first; every request path
     * above calls loading before it sends anything.
     */
    @Override
    public void dismiss() {
        alertDialog.dismiss();
    }
}
