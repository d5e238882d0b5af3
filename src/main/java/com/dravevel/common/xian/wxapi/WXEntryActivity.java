/*
 * Receives the WeChat SDK's results for login authorization and sharing: handleIntent passes each
 * incoming intent to IWXAPI, which calls onReq or onResp on this activity. A successful SendAuth
 * response sends its code to RequestData.getWechatCode, whose WXCallBack hands the unionid to
 * bindingInfo. bindingInfo asks the backend whether that WeChat account is bound, then either
 * stores the login token or opens RegisterActivity. Share responses only show a toast, and the
 * screen closes after every response.
 */
package com.dravevel.common.xian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravevel.android.Config;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.EventPost;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.RegisterActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 微信回调：登录授权（SendAuth）和分享（SendMessageToWX）的结果都回到这里。
 * 授权成功后用 code 换取 unionid，再查是否已绑定账号：已绑定直接登录，未绑定去绑定手机号。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 用 code 换到 unionid 后回调
     */
    public interface WXCallBack {
        void success(String unionid);
    }

    /**
     * Created in onCreate before the first handleIntent; onNewIntent relies on it already
     * existing.
     */
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, Config.WECHAT_APPID, false);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the response being handled when
        // the activity is reused.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // 不是微信发来的 intent 时没有回调，直接关闭
        if (!iwxapi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("微信回调----" + resp.getType() + "/" + resp.errCode);
        // SendAuth.Resp marks a login authorization; every other response type is treated as a
        // share result.
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only on ERR_OK does the response carry a usable code; it is exchanged for the
                // unionid, and bindingInfo runs when the callback fires.
                RequestData.getWechatCode(((SendAuth.Resp) resp).code, new WXCallBack() {
                    @Override
                    public void success(String unionid) {
                        bindingInfo(unionid);
                    }
                });
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ShowToast.showText("授权取消");
            } else {
                ShowToast.showText("授权出错");
            }
        } else {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ShowToast.showText("分享成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ShowToast.showText("分享取消");
            } else {
                ShowToast.showText("分享失败");
            }
        }
        // Runs for every response, including right after the code exchange is started, so
        // bindingInfo's work can finish after this screen is gone.
        finish();
    }

    /**
     * 查询微信账号是否已绑定：已绑定保存 token 并关闭登录页，未绑定去绑定手机号
     */
    private static void bindingInfo(String unionid) {
        // Static, and it uses the application instance rather than this activity, because the
        // answer can arrive after finish() has run.
        RequestData.bindingInfo(unionid, "2", new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // A non-zero code is a backend refusal: its message is shown and nothing is
                    // stored.
                    if (object.getInt("code") != 0) {
                        ShowToast.showText(object.getString("message"));
                        return;
                    }
                    JSONObject data = object.getJSONObject("data");
                    // status 0 means the WeChat account is already bound: the token stored here is
                    // what MyWebViewClient.syncCookie reads, and the "刷新" event tells subscribed
                    // screens to reload.
                    if (data.getInt("status") == 0) {
                        SpFile.putString("token", data.getString("token"));
                        // RelationAcountActivity shows WeChat as linked by this value
                        SpFile.putString("unionid", unionid);
                        ShowToast.showText("登录成功");
                        EventBus.getDefault().post(new EventPost("刷新"));
                    } else {
                        Intent intent = new Intent(IApplication.getInstance(), RegisterActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("wechat", "2");
                        // Starting an activity from the application context needs
                        // FLAG_ACTIVITY_NEW_TASK, since there is no calling task to join.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        IApplication.getInstance().startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ShowToast.showText("登录失败，请稍后再试！");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public boolean onCache(String result) {
                // Returning false makes xUtils ignore any cached answer, so onSuccess acts only on
                // the network reply.
                return false;
            }
        });
    }
}
