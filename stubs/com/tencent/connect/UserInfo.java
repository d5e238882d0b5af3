// A stand-in for the QQ open SDK's UserInfo (QQ sign-in is not available here), written from the app's calls.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/** Stand-in: with no QQ service the profile can't be fetched, so the listener gets an error. */
public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError(-6, "QQ is not available", "no QQ client or QQ service on this device"));
    }
}
