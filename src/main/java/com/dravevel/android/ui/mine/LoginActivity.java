/*
 * Runs the login screen: account-and-password sign-in, plus QQ and WeChat sign-in through the
 * Tencent SDKs. onCreate checks the stored "isSecret" consent flag first. If it is unset, the
 * screen hands off to PrivateAllowActivity and closes, so the SDKs are only created once consent
 * is stored. Each login button also requires the agreement checkbox and can record consent itself.
 * Password login posts the account with an AES-encrypted password and, on code 0, writes token and
 * profile fields to SpFile. QQ login takes two listener rounds joined by the handler:
 * authorisation (type 0) posts message 1, which fetches the profile (type 1), which posts message
 * 2 to bind the openid on the server.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.AESEncryptUtil;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AgreeMentEntity;
import com.dravevel.android.entity.EventPost;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.PrivateAllowActivity;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.web.ContentWebActivity;
import com.dravevel.common.pingshan.R;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Views are filled by LoginActivity_ViewBinding when ButterKnife.bind runs. The plain fields below
 * are shared between the click handler, the network callbacks and the handler.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.mine_login_register)
    TextView mineLoginRegister;
    @BindView(R.id.mine_login_user)
    EditText mineLoginUser;
    @BindView(R.id.mine_login_user_ll)
    LinearLayout mineLoginUserLl;
    @BindView(R.id.mine_login_pwd)
    EditText mineLoginPwd;
    @BindView(R.id.mine_login_pwd_close)
    ImageView mineLoginPwdClose;
    @BindView(R.id.mine_login_pwd_ll)
    LinearLayout mineLoginPwdLl;
    @BindView(R.id.mine_login_find_pwd)
    TextView mineLoginFindPwd;
    @BindView(R.id.mine_login_login)
    TextView mineLoginLogin;
    @BindView(R.id.mine_login_qq)
    ImageView mineLoginQq;
    @BindView(R.id.mine_login_wechat)
    ImageView mineLoginWechat;
    @BindView(R.id.headView)
    HeadView headView;
    @BindView(R.id.tv_login_title)
    TextView mTvTitle;
    @BindView(R.id.ll_login)
    LinearLayout ll_qqlogin;
    @BindView(R.id.login_agreement)
    TextView loginAgreement;
    @BindView(R.id.check)
    CheckBox check;
    /**
     * account and password hold the trimmed field text read when the login button is pressed.
     */
    private String account = "";
    private String password = "";
    private Intent intent = null;
    /**
     * Created in initQQ, so it stays null until consent is stored. The WeChat branch depends on
     * onCreate or its own consent branch having set it.
     */
    public static IWXAPI iwxapi;
    /**
     * Also created in initQQ. The handler reads its QQ token to build UserInfo, so the token must
     * be set before message 1.
     */
    public Tencent mTencent;
    /**
     * Built lazily by loading and then reused. The message passed on the first call stays for
     * later calls: after a password attempt shows "登录中~", the QQ path's loading("登录中") still shows
     * "登录中~".
     */
    private AlertDialog alertDialog = null;
    /**
     * Read once when the activity is constructed, then re-read before each login branch acts on
     * it.
     */
    public Boolean isAgreePrivate = SpFile.getBoolean("isSecret");
    /**
     * agreementTitle and agreementContent are filled only by a successful getAgreeMent reply.
     * Until then they are null and are passed on as null.
     */
    private String agreementTitle;
    private String agreementContent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_login);
        // Binding must come before initView, because initView sets headView's title and its
        // callback changes loginAgreement.
        ButterKnife.bind(this);
        // Registered before the consent check can finish the screen; onDestroy unregisters in
        // every case.
        EventBus.getDefault().register(this);
        initView();
        boolean isSecret = SpFile.getBoolean("isSecret");
        // Without stored consent, opens the consent screen with islogin=true and returns before
        // any SDK is created.
        if (!isSecret) {
            Intent intent = new Intent(this, PrivateAllowActivity.class);
            intent.putExtra("islogin", true);
            startActivity(intent);
            finish();
            return;
        }

        if (isSecret) {
            initQQ();
        }
        mTvTitle.setText("欢迎来到" + Config.CITY_NAME);
        if (Utils.isnotNull(Config.WECHAT_APPID)) {
            ll_qqlogin.setVisibility(View.VISIBLE);
        } else {
            ll_qqlogin.setVisibility(View.GONE);
        }


            ll_qqlogin.setVisibility(View.GONE);


    }

    /**
     * Creates both SDK entry points: the Tencent instance for QQ, and an IWXAPI registered with
     * the WeChat app id. Called from onCreate once consent exists, and from each login branch when
     * consent is first given on click.
     */
    private void initQQ() {
        mTencent = Tencent.createInstance(Config.QQ_APPID, this);
        iwxapi = WXAPIFactory.createWXAPI(this, Config.WECHAT_APPID, true);
        iwxapi.registerApp(Config.WECHAT_APPID);
    }

    public void initView() {
        headView.setTitle("登录");
        getAgreeMent();

    }

    /**
     * A result code of 1 from any activity started for a result closes this screen; other codes
     * leave it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("***************************");
        if (resultCode == 1) {
            finish();
        }
    }


    /**
     * One handler serves every bound clickable view, dispatched on view id. Taps on the user and
     * password fields do nothing.
     */
    @OnClick({R.id.login_agreement, R.id.mine_login_register, R.id.mine_login_user, R.id.mine_login_pwd, R.id.mine_login_pwd_close, R.id.mine_login_find_pwd, R.id.mine_login_login, R.id.mine_login_qq, R.id.mine_login_wechat, R.id.tv_secret})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_agreement:
                // Shows the agreement fetched by getAgreeMent: its title as "tag" and its body as
                // "CONTENT".
                Bundle bundle = new Bundle();
                bundle.putString("tag", agreementTitle);
                bundle.putString("CONTENT", agreementContent);
                Utils.goToOtherClass(LoginActivity.this, ContentWebActivity.class, bundle);
                break;
            case R.id.mine_login_register:
                // type selects the RegisterActivity mode: 0 here for registration (which also gets
                // the agreement content), 1 for password recovery, 2 from the QQ binding path.
                intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("Regestercontent", agreementContent);
                goToOtherClass(intent);
                break;
            case R.id.mine_login_user:
                break;
            case R.id.mine_login_pwd:
                break;
            case R.id.mine_login_pwd_close:
                // The icon's selected state records whether the password is shown. Selected means
                // visible, so the tap masks it again; unselected means masked, so the tap reveals
                // plain text.
                if (mineLoginPwdClose.isSelected()) {
                    mineLoginPwdClose.setSelected(!mineLoginPwdClose.isSelected());
                    mineLoginPwd.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                } else {
                    mineLoginPwdClose.setSelected(!mineLoginPwdClose.isSelected());// 用于显示或隐藏密码
                    mineLoginPwd.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                }
                break;
            case R.id.mine_login_find_pwd:
                intent = new Intent(LoginActivity.this, RegisterActivity.class);
                intent.putExtra("type", 1);
                goToOtherClass(intent);
                break;
            case R.id.mine_login_login:
                // All three login buttons share this gate: the agreement box must be ticked. If
                // consent was not yet stored, it is saved, the SDKs are created and the
                // application starts its consent-dependent SDKs, so mTencent and iwxapi are
                // non-null before use.
                if (!check.isChecked()) {
                    ShowToast.showText("请先阅读并同意相关协议");
                    return;
                }
                isAgreePrivate = SpFile.getBoolean("isSecret");
                if (!isAgreePrivate) {
                    SpFile.putBoolean("isSecret", true);
                    initQQ();
                    IApplication.getInstance().initNeedPrivateSDK();
                }
                account = mineLoginUser.getText().toString().trim();
                password = mineLoginPwd.getText().toString().trim();
                // login rejects empty values itself, so no check is needed here.
                login(account, password);
                break;
            case R.id.mine_login_qq:
                if (!check.isChecked()) {
                    ShowToast.showText("请先阅读并同意相关协议");
                    return;
                }
                isAgreePrivate = SpFile.getBoolean("isSecret");
                if (!isAgreePrivate) {
                    SpFile.putBoolean("isSecret", true);
                    initQQ();
                    IApplication.getInstance().initNeedPrivateSDK();
                }

                // type 0 makes the listener treat the reply as the authorisation result rather
                // than the profile.
                LogInListener listener = new LogInListener(0);
                mTencent.login(LoginActivity.this, "all", listener);

                break;
            case R.id.mine_login_wechat:
                if (!check.isChecked()) {
                    ShowToast.showText("请先阅读并同意相关协议");
                    return;
                }
                isAgreePrivate = SpFile.getBoolean("isSecret");
                if (!isAgreePrivate) {
                    SpFile.putBoolean("isSecret", true);
                    initQQ();
                    IApplication.getInstance().initNeedPrivateSDK();
                }

                // Sends a WeChat authorisation request with scope snsapi_userinfo and a fixed
                // state value.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "carjob_wx_login";
                iwxapi.sendReq(req);
                break;
            case R.id.tv_secret:
                // Opens the privacy policy page in WebActivity.
                Bundle bundle1 = new Bundle();
                bundle1.putString("CONTENT", "http://project.example/privacy/privacy_policy_pingshan.html");
                bundle1.putString("tag", "隐私协议");
                Utils.goToOtherClass(LoginActivity.this, WebActivity.class, bundle1);
                break;

        }
    }

    /**
     * 获取协议内容
     */
    public void getAgreeMent() {
        // Fetches the site agreement for Constant.LOGIN_AGREEMENT. The agreement link is shown
        // only when the reply has data and code 0; otherwise it is hidden and the title and
        // content fields keep their earlier values.
        RequestData.getSiteAgreement(Constant.LOGIN_AGREEMENT, new HttpCallBack<AgreeMentEntity>(AgreeMentEntity.class, this) {
            @Override
            public void success(HttpResultBean<AgreeMentEntity> httpResultBean) {
                if (Utils.isnotNull(httpResultBean) && Utils.isnotNull(httpResultBean.getData()) && httpResultBean.getCode() == 0) {
                    loginAgreement.setVisibility(View.VISIBLE);
                    agreementTitle = httpResultBean.getData().getTitle();
                    agreementContent = httpResultBean.getData().getContent();
                } else {
                    loginAgreement.setVisibility(View.GONE);

                }
            }
        });
    }


    /**
     * Rejects an empty account, then an empty password, with a toast each. Otherwise it shows the
     * loading dialog and sends the account with the AES-encrypted password; an exception from
     * encryption is caught and printed.
     */
    public void login(String account, String password) {
        if (!Utils.isnotNull(account)) {
            ShowToast.showText("请输入账号！");
            return;
        }
        if (!Utils.isnotNull(password)) {
            ShowToast.showText("请输入密码！");
            return;
        }
        loading("登录中~");
        try {
            RequestData.login(account, AESEncryptUtil.Encrypt(password), new Callback.CacheCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    Log.e(result);
                    try {
                        JSONObject object = new JSONObject(result);
                        // The server's message is toasted for every reply that parses, whether or
                        // not the code is 0.
                        ShowToast.showText(object.getString("message"));
                        // Only code 0 stores the session and closes the screen; any other code
                        // leaves the form open for another try.
                        if (object.getInt("code") == 0) {
                            JSONObject data = object.getJSONObject("data");
                            SpFile.putString("token", data.getString("token"));
                            SpFile.putString("id",data.getString("id"));
                            SpFile.putString("account", data.getString("account"));
                            // name is optional in the reply. When present, it is saved both as
                            // "name" and under the nickname key that the QQ profile path also
                            // writes.
                            if (data.has("name")){
                                SpFile.putString("name",data.getString("name"));
                                SpFile.putString(Constant.WECHAT_USERNICKNAME,data.getString("name"));
                            }

                            if (data.toString().contains("head")){
                                SpFile.putString(Constant.WECHAT_HEADIMGURL,data.getString("head"));
                            }
                            // Stores the password as typed, not the encrypted form that was sent.
                            SpFile.putString("pwd", password);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // Any transport error shows a network-failure toast; onFinished still runs
                    // afterwards and closes the dialog.
                    ShowToast.showText("登录失败，请检查网络");
                }

                @Override
                public void onCancelled(Callback.CancelledException cex) {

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

    /**
     * Builds the dialog once, replacing an empty message with "数据加载中". The dialog is shown only
     * when not already visible, so repeated calls do not stack dialogs.
     */
    public void loading(String msg) {
        if (alertDialog == null) {
            if (!Utils.isnotNull(msg)) {
                msg = "数据加载中";
            }
            alertDialog = ShowDialog.getDialog(msg).create();
        }
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @Override
    public void dismiss() {
        alertDialog.dismiss();
    }

    /**
     * qq的返回回调
     */
    private class LogInListener implements IUiListener {
        private int type = 0;

        public LogInListener(int type) {
            this.type = type;
        }

        @Override
        public void onComplete(Object arg0) {
            ShowToast.showText("授权登录成功");
            Log.e(arg0.toString());
            try {
                // Concatenating with "" turns the SDK's reply object into its string form before
                // parsing.
                JSONObject jsonObject = new JSONObject("" + arg0);
                if (type == 0) {
                    // The openid is stored under the WECHAT_UNIONID key, which message 2 reads
                    // back for binding.
                    SpFile.putString(Constant.WECHAT_UNIONID, jsonObject.getString("openid"));
                    String openid = jsonObject.getString("openid");
                    String access_token = jsonObject.getString("access_token");
                    String expires_in = jsonObject.getString("expires_in");
                    mTencent.setOpenId(openid);
                    // The token must be on mTencent before message 1 builds UserInfo from
                    // getQQToken.
                    mTencent.setAccessToken(access_token, expires_in);
                    handler.sendEmptyMessage(1);
                } else if (type == 1) {
                    // The profile nickname and the figureurl_2 image are saved under the same keys
                    // as password login uses.
                    SpFile.putString(Constant.WECHAT_USERNICKNAME, jsonObject.getString("nickname"));
                    SpFile.putString("name", jsonObject.getString("nickname"));
                    SpFile.putString(Constant.WECHAT_HEADIMGURL, jsonObject.getString("figureurl_2"));
                    handler.sendEmptyMessage(2);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError tencentError) {
            ShowToast.showText("授权出错");
        }

        @Override
        public void onCancel() {
            ShowToast.showText("授权取消");
        }
    }

    /**
     * Created during activity construction on the main thread, so messages are handled there and
     * can touch views and start activities.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                UserInfo info = new UserInfo(LoginActivity.this, mTencent.getQQToken());
                info.getUserInfo(new LogInListener(1));
            }

            if (msg.what == 2) {
                // Binding is skipped when no openid was stored.
                if (Utils.isnotNull(SpFile.getString(Constant.WECHAT_UNIONID))) {
                    loading("登录中");
                    RequestData.bindingInfo(SpFile.getString(Constant.WECHAT_UNIONID), "2", new org.xutils.common.Callback.CacheCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            Log.e(result);
                            try {
                                JSONObject object = new JSONObject(result);
                                if (object.getInt("code") == 0) {
                                    JSONObject data = object.getJSONObject("data");
                                    // Status 0 yields a token, which is saved. Any other status
                                    // opens RegisterActivity with type 2 and wechat "2". Both
                                    // cases close this screen.
                                    if (data.getInt("status") == 0) {
                                        SpFile.putString("token", data.getString("token"));
                                    } else {
                                        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                                        intent.putExtra("type", 2);
                                        intent.putExtra("wechat", "2");
                                        goToOtherClass(intent);
                                    }
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {

                        }

                        @Override
                        public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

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
            }


        }
    };

    /**
     * Any EventPost delivered on the main thread closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventPost eventPost) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
