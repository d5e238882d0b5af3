package com.dravevel.android.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.dravevel.android.common.ShowToast;
import com.dravevel.android.http.RequestData;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * "Send SMS code" button: start asks the server to text a code to the phone and, once it was
 * sent, counts down 120 seconds during which the button can't be pressed again; then it offers
 * "重新发送". stop ends a running countdown at once.
 */
public class AuthenButton extends Button {

    private static final int COUNT_SECONDS = 120;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int time;
    private boolean sending;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (time <= 0) {
                reset("重新发送");
                return;
            }
            setText(time + "s");
            time--;
            handler.postDelayed(this, 1000);
        }
    };

    public AuthenButton(Context context) {
        this(context, null);
    }

    public AuthenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (TextUtils.isEmpty(getText())) {
            setText("获取验证码");
        }
    }

    /**
     * Sends a code of the given type (the same type the later code check uses) to phone.
     */
    public void start(String phone, String type) {
        if (sending || !isEnabled()) {
            return;
        }
        sending = true;
        setEnabled(false);
        RequestData.getSendMsg(phone, type, new Callback.CacheCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getInt("code") == 0) {
                        ShowToast.showText("验证码发送成功,请查看短信");
                        time = COUNT_SECONDS;
                        handler.removeCallbacks(tick);
                        handler.post(tick);
                    } else {
                        ShowToast.showText(jsonObject.getString("message"));
                        setEnabled(true);
                    }
                } catch (JSONException e) {
                    ShowToast.showText("验证码发送失败，请稍后再试！");
                    setEnabled(true);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ShowToast.showText("验证码发送失败，请稍后再试！");
                setEnabled(true);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                setEnabled(true);
            }

            @Override
            public void onFinished() {
                sending = false;
            }

            @Override
            public boolean onCache(String result) {
                return false;
            }
        });
    }

    /**
     * Ends the countdown; the button can send again.
     */
    public void stop() {
        if (time > 0 || !isEnabled()) {
            reset("获取验证码");
        }
    }

    private void reset(String text) {
        handler.removeCallbacks(tick);
        time = 0;
        setText(text);
        setEnabled(true);
    }
}
