// A stand-in for the QQ open SDK's Tencent (QQ sign-in and sharing are not available here), written from the app's calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

/**
 * Stand-in: there is no QQ client or QQ service here, so sign-in and sharing report an error
 * saying so; no login ever succeeds.
 */
public class Tencent {
    private static final int ERROR_NO_QQ = -6;
    private final QQToken qqToken = new QQToken();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    private static UiError qqNotAvailable() {
        return new UiError(ERROR_NO_QQ, "QQ is not available", "no QQ client or QQ service on this device");
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(qqNotAvailable());
        return ERROR_NO_QQ;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(qqNotAvailable());
    }

    /** No QQ screen was ever opened, so no result of one can arrive. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        listener.onError(qqNotAvailable());
        return false;
    }

    /** No session exists here, so there is nothing to keep. */
    public void setOpenId(String openId) {
    }

    /** No session exists here, so there is nothing to keep. */
    public void setAccessToken(String accessToken, String expiresIn) {
    }

    public QQToken getQQToken() {
        return qqToken;
    }
}
