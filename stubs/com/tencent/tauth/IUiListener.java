// A stand-in for the QQ open SDK's IUiListener (QQ sign-in and sharing are not available here), written from the app's calls.
package com.tencent.tauth;

/** Receives the outcome of a QQ call. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
