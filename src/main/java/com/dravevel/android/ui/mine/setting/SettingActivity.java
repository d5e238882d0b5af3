/*
 * Settings screen. It shows the Glide image cache size and a comment toggle, and on creation it
 * fetches the login agreement text to open later. onViewClicked dispatches by view id to clearing
 * the cache, opening sub-screens or web pages, logging out, or deleting the account. Logging out
 * and a successful account deletion both queue message 1 on handler and then call finish. The
 * handler then empties the stored login fields, stops IMChatService, clears XMPP.connection and
 * opens LoginActivity.
 */
package com.dravevel.android.ui.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.GlideCacheUtil;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.common.XMPP;
import com.dravevel.android.entity.AgreeMentEntity;
import com.dravevel.android.helps_gdmap.CompleteFuncData;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.society.xmpp.service.IMChatService;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.web.ContentWebActivity;
import com.dravevel.common.pingshan.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class SettingActivity extends BaseActivity {

    ImageView includeTitleIbLeft;
    ImageButton includeTitleIbLeft2;
    AlwaysMarqueeTextView includeTitleTv;
    ImageButton ibCollection;
    ImageButton includeTitleIbRight;
    TextView tvTitleRight;
    TextView includeTitleTvRight;
    ViewAnimator includeTitleVaRight;
    TextView settingAppSave;
    LinearLayout settingAppSaveLl;
    TextView setttingAppAbout;
    TextView settingAppVersion;
    TextView settingAppInfo;
    TextView settingAppScan;
    ToggleButton tb_comment;
    LinearLayout activitySetting;
    private GlideCacheUtil cacheUtil;
    /**
     * Holds the cache size text. It starts as "0M", is replaced in initView, and is reset to "0M"
     * after clearing.
     */
    private String cachaSize = "0M";// 缓存大小
    /**
     * agreementTitle and agreementContent stay null until getAgreeMent succeeds, so tapping the
     * registration entry earlier passes nulls on.
     */
    private String agreementTitle;//注册资料协议.标题
    private String agreementContent;//注册资料协议.内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
        getAgreeMent();
    }

    public void initView() {

        includeTitleTv.setText("设置");
        // 显示缓存大小
        cacheUtil = GlideCacheUtil.getInstance();
        cachaSize = cacheUtil.getCacheSize(IApplication.getInstance());
        // The utility's empty-cache text "0.0Byte" is shown as "0M", the same text used after a
        // manual clear.
        if (cachaSize.equals("0.0Byte")) {

            settingAppSave.setText("0M");
        } else {
            settingAppSave.setText(cachaSize);
        }
        // The stored flag is the inverse of the checked state: a saved true shows the toggle
        // unchecked. The tb_comment case writes !isChecked to keep this pairing. For example,
        // checking the toggle stores false.
        if (SpFile.getBoolean("tb_comment")) {
            tb_comment.setChecked(false);
        } else {
            tb_comment.setChecked(true);
        }


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_app_save_ll:
                // The cache is not measured again after clearing; the label is simply set to "0M".
                cacheUtil.clearImageAllCache(IApplication.getInstance());
                cachaSize = "0M";
                settingAppSave.setText("0M");
                ShowToast.showText("清除成功");
                break;
            case R.id.setting_app_version:
                goToOtherClass(VersionActivity.class);
                break;
            case R.id.setting_app_info:
                goToOtherClass(MessageSettingActivity.class);
                break;
            // Tapping the size label itself or the scan entry does nothing; only the enclosing row
            // clears the cache.
            case R.id.setting_app_save:
                break;
            case R.id.setting_app_scan:
                break;
            case R.id.setting_regiest:
                // ContentWebActivity receives the agreement title under "tag" and its content
                // under "CONTENT".
                Bundle b = new Bundle();
                b.putString("tag", agreementTitle);
                b.putString("CONTENT", agreementContent);
                Utils.goToOtherClass(SettingActivity.this, ContentWebActivity.class, b);
                break;
            case R.id.settting_app_about:
                goToOtherClass(AboutActivity.class);
                break;
            case R.id.setting_cancle:
                // Account deletion is offered only when a stored token passes Utils.isnotNull;
                // otherwise a toast asks the user to log in.
                if (Utils.isnotNull(SpFile.getString("token"))) {
                    ShowDialog.showDialog(this, "温馨提示", "注销账号后，账号将不可用,是否确定注销账号?", new CompleteFuncData() {
                        @Override
                        public void success(String str) {
                            // The dialog reports "1" for confirm, and any other value leaves the
                            // account untouched.
                            if ("1".equals(str)) {
                                CancelAccount();
                            }
                        }
                    });
                } else {
                    Toast.makeText(this, "登录账户后才能注销", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.setting_app_exit:
                ShowDialog.showDialog(this, "温馨提示", "是否确定退出?", new CompleteFuncData() {
                    @Override
                    public void success(String str) {
                        if ("1".equals(str)) {
                            // sendEmptyMessage only queues the reset, so handleMessage runs on a
                            // later pass of the main loop, after finish() has been called here.
                            handler.sendEmptyMessage(1);
                            finish();

                        }
                    }
                });
                break;
            case R.id.tb_comment:
                SpFile.putBoolean("tb_comment", !tb_comment.isChecked());
                break;
            case R.id.setting_private:{
                Bundle bundle = new Bundle();
                // The privacy page address is passed under the same "CONTENT" key that WebActivity
                // reads, with the label under "tag".
                bundle.putString("CONTENT", "http://www.vendor.example/privacy/privacy_policy_pingshan.html");
                bundle.putString("tag", "隐私声明 ");
                Utils.goToOtherClass(this, WebActivity.class, bundle);
            }
            break;
            case R.id.include_title_ib_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the deletion request. Only a JSON reply with code 0 counts as success, which shows a
     * toast, queues the same reset as logout and finishes. Any other code does nothing visible, a
     * parse failure is only printed, and a network error shows a failure toast. onFinished calls
     * dismiss() whether the call succeeded or failed.
     */
    private void CancelAccount() {
        try {
            RequestData.unlogin(new Callback.CacheCallback<String>() {
                @Override
                public boolean onCache(String result) {
                    // Returning false rejects any cached reply, so the result always comes from
                    // the network.
                    return false;
                }

                @Override
                public void onSuccess(String result) {
                    Log.e(result);
                    try {
                        JSONObject obj = new JSONObject(result);
                        // getInt throws JSONException when "code" is missing or not a number, and
                        // the catch below handles it.
                        int status = obj.getInt("code");
                        if (status == 0) {
                            Toast.makeText(SettingActivity.this, "注销成功", Toast.LENGTH_SHORT).show();
                            handler.sendEmptyMessage(1);
                            finish();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    Toast.makeText(SettingActivity.this, "注销失败,请稍后重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A Handler created without a Looper uses the thread that builds this activity, so
     * handleMessage runs on the UI thread. Only what == 1 is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Stored identity and credentials are overwritten with empty strings rather than
                // removed, so later checks such as the token test see "".
                SpFile.putString("id", "");
                SpFile.putString("account", "");
                SpFile.putString("name", "");
                SpFile.putString("pwd", "");
                SpFile.putString("token", "");
                SpFile.putString(Constant.WECHAT_HEADIMGURL, "");
                Intent intentService = new Intent(SettingActivity.this, IMChatService.class);
                // The chat service is stopped and the shared static XMPP connection reference is
                // dropped before the login screen opens.
                stopService(intentService);
                XMPP.connection = null;
                goToOtherClass(LoginActivity.class);

            }
        }
    };

    /**
     * 登录协议
     */
    public void getAgreeMent() {
        // Runs once per onCreate. The title and content are stored only when the result, its data
        // and a code of 0 are all present; otherwise they stay null.
        RequestData.getSiteAgreement(Constant.LOGIN_AGREEMENT, new HttpCallBack<AgreeMentEntity>(AgreeMentEntity.class, this) {
            @Override
            public void success(HttpResultBean<AgreeMentEntity> httpResultBean) {
                if (Utils.isnotNull(httpResultBean) && Utils.isnotNull(httpResultBean.getData()) && httpResultBean.getCode() == 0) {
                    agreementTitle = httpResultBean.getData().getTitle();
                    agreementContent = httpResultBean.getData().getContent();
                }
            }
        });

    }
}
