/*
 * Shows whether the signed-in account is linked to WeChat and QQ, and changes those links.
 * onCreate sets each row's text and a tag of "0" or "1", based on whether a "unionid" or "qqid"
 * value is stored. The click handlers read that tag to choose between a server unbind request and
 * starting an authorization. QQ linking runs in steps. LogInListener with type 0 stores the openid
 * and token. The handler's message 1 then fetches profile info through a type-1 listener. Message
 * 2 sends the stored id to the server and either saves the returned token or opens
 * RegisterActivity.
 */
package com.dravevel.android.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

public class RelationAcountActivity extends BaseActivity {
    /**
     * headView, txt_wechat and txt_qq are filled by ButterKnife.bind in onCreate and are null
     * before it runs.
     */
    HeadView headView;
    TextView txt_wechat;
    TextView txt_qq;
    public Tencent mTencent;
    /**
     * Static, so each onCreate replaces it, and any code reading it gets the most recently created
     * instance.
     */
    public static IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_acount);
        // Must follow setContentView so the views exist; the lines below use the bound fields
        // right away.
        ButterKnife.bind(this);
        headView.setTitle("关联账号");
        mTencent = Tencent.createInstance(Config.QQ_APPID, this);
        iwxapi = WXAPIFactory.createWXAPI(this, Config.WECHAT_APPID, true);
        iwxapi.registerApp(Config.WECHAT_APPID);
        // The tag mirrors the text: "1" means an id is stored. The click handlers branch on the
        // tag, not on the visible text.
        txt_wechat.setText(TextUtils.isEmpty(SpFile.getString("unionid")) ? "立即绑定" : "解除绑定");
        txt_wechat.setTag(TextUtils.isEmpty(SpFile.getString("unionid")) ? "0" : "1");
        txt_qq.setText(!TextUtils.isEmpty(SpFile.getString("qqid")) ? "解除绑定" : "立即绑定");
        txt_qq.setTag(!TextUtils.isEmpty(SpFile.getString("qqid")) ? "1" : "0");
    }

    public void onclick_wechat(View v) {
        if (txt_wechat.getTag().equals("1")) {
            // The first argument picks the account kind: "2" for WeChat here, "1" in the QQ
            // handler.
            RequestData.unBindFromUser("2", SpFile.getString("token"), new HttpCallBack(this) {
                @Override
                public void success(HttpResultBean result) {
                    // Only code 0 resets the row and clears the stored id; the server's message is
                    // shown as a toast in either case.
                    if (result.getCode() == 0) {
                        txt_wechat.setText("立即绑定");
                        txt_wechat.setTag("0");
                        SpFile.putString("unionid", "");
                    }
                    Toast.makeText(RelationAcountActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Not bound: this sends a WeChat authorization request. Its answer does not come back
            // through this method, so the row is not updated here.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "carjob_wx_login";
            iwxapi.sendReq(req);
        }
    }

    public void onclick_qq(View v) {
        if (txt_qq.getTag().equals("1")) {
            RequestData.unBindFromUser("1", SpFile.getString("token"), new HttpCallBack(this) {
                @Override
                public void success(HttpResultBean result) {
                    if (result.getCode() == 0) {
                        txt_qq.setText("立即绑定");
                        txt_qq.setTag("0");
                        SpFile.putString("qqid", "");
                    }
                    Toast.makeText(RelationAcountActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Type 0 starts the chain at the login step; the type-1 step is started later from the
            // handler.
            LogInListener logInListener = new LogInListener(0);
            mTencent.login(RelationAcountActivity.this, "all", logInListener);
        }
    }

    /**
     * The dialog is built only once, so its text stays whatever the first call supplied; later
     * calls only re-show it.
     */
    public void loading(String str) {
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog(Utils.isnotNull(str) ? str : "数据加载中").create();
        }
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * 第一步获取openid
     * 第二步获取用户信息
     */
    private class LogInListener implements IUiListener {
        /**
         * Selects which step onComplete handles: 0 parses the login result, 1 parses the user-info
         * result.
         */
        private int type = 0;

        public LogInListener(int type) {
            this.type = type;
        }

        @Override
        public void onComplete(Object o) {
            // This toast appears at both steps, before any parsing.
            ShowToast.showText("授权登录成功");
            Log.e(o.toString());
            JSONObject mJsonObject = null;
            try {
                // If any expected key is missing, getString throws; the catch below then ends the
                // chain without sending the next handler message.
                mJsonObject = new JSONObject("" + o);
                if (this.type == 0) {
                    /**
                     * 获取openid
                     */
                    SpFile.putString(Constant.WECHAT_UNIONID, mJsonObject
                            .getString("openid"));
                    String openID = mJsonObject.getString("openid");
                    String accessToken = mJsonObject
                            .getString("access_token");
                    String expires = mJsonObject.getString("expires_in");
                    // The token and expiry are set on mTencent so that getQQToken in handler
                    // message 1 carries them into UserInfo.
                    mTencent.setOpenId(openID);
                    mTencent.setAccessToken(accessToken, expires);
                /*
                 * 请求用户基本信息
				 */
                    handler.sendEmptyMessage(1);
                } else if (this.type == 1) {
                    SpFile.putString(Constant.WECHAT_USERNICKNAME, mJsonObject
                            .getString("nickname"));
                    // The nickname is stored under both the WECHAT_USERNICKNAME key and "name".
                    SpFile.putString("name",mJsonObject
                            .getString("nickname"));
                    SpFile.putString(Constant.WECHAT_HEADIMGURL, mJsonObject
                            .getString("figureurl_2"));
                    // Message 2 starts the server bind only after the profile fields are saved.
                    handler.sendEmptyMessage(2);
                }

            } catch (JSONException e) {
                // A parse failure ends the flow with only a stack trace; the user has already seen
                // the success toast.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            ShowToast.showText("授权出错");
        }

        @Override
        public void onCancel() {
            ShowToast.showText("授权取消");
        }
    }

    /**
     * Created without a Looper, so it uses the thread that builds the activity. It handles message
     * 1 (fetch the profile) and message 2 (bind on the server).
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                UserInfo mInfo = new UserInfo(RelationAcountActivity.this, mTencent
                        .getQQToken());
                mInfo.getUserInfo(new LogInListener(1));
            } else if (msg.what == 2) {
                // Message 2 goes ahead only when the id saved at step 0 passes Utils.isnotNull;
                // otherwise nothing happens.
                if (Utils.isnotNull(SpFile.getString(Constant.WECHAT_UNIONID))) {
                    // 登入中。。。。
                    loading("登录中");
                    // Sends the id saved at step 0 with kind "2".
                    RequestData.bindingInfo(SpFile.getString(Constant.WECHAT_UNIONID), "2",
                            new org.xutils.common.Callback.CacheCallback<String>() {

                                @Override
                                public void onCancelled(org.xutils.common.Callback.CancelledException arg0) {
                                }

                                @Override
                                public void onError(Throwable arg0, boolean arg1) {
                                }

                                @Override
                                public void onFinished() {
                                    dismiss();
                                }

                                @Override
                                public void onSuccess(String arg0) {
                                    Log.e(arg0);
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(arg0);
                                        // A non-zero code leaves the screen open with no message.
                                        if (jsonObject.getInt("code") == 0) {
                                            JSONObject jobj = jsonObject.getJSONObject("data");
                                            // Status 0 means the server returned a token; any
                                            // other status sends the user to RegisterActivity with
                                            // type 2 and wechat "2".
                                            if (jobj.getInt("status") == 0) {
                                                SpFile.putString("token",jobj.getString("token"));
                                                // onCreate shows QQ as linked by this value
                                                SpFile.putString("qqid", SpFile.getString(Constant.WECHAT_UNIONID));
                                            } else {
                                                //openid未绑定账号
                                                Intent intent = new Intent(RelationAcountActivity.this, RegisterActivity.class);
                                                intent.putExtra("type", 2);
                                                intent.putExtra("wechat", "2");
                                                goToOtherClass(intent);
                                            }
                                            // Runs after either status branch, so the screen
                                            // closes whether the id was bound or registration was
                                            // opened.
                                            finish();
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public boolean onCache(String arg0) {
                                    // Returning false rejects a cached response, so onSuccess
                                    // receives the network result.
                                    return false;
                                }
                            });
                }

            }
        }
    };
}
