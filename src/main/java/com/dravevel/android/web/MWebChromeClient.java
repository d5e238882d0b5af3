package com.dravevel.android.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient that moves a ProgressWebView's loading bar and hands a page's file picker
 * request ("choose a picture") to the screen's OpenFileChooserCallBack, which answers through the
 * given ValueCallback. Without a callback the page gets no file picker.
 */
public class MWebChromeClient extends WebChromeClient {

    /**
     * The screen that lets the user pick a file for a page.
     */
    public interface OpenFileChooserCallBack {
        /** Picker for one file (older WebViews). */
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        /** Picker answered with a list of files (Android 5 and later). */
        void openFileChooserCallBack5(ValueCallback<Uri[]> uploadMsg5, String acceptType);
    }

    private final OpenFileChooserCallBack callBack;

    public MWebChromeClient(OpenFileChooserCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (view instanceof ProgressWebView) {
            ((ProgressWebView) view).setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (callBack == null) {
            return false;
        }
        String[] types = fileChooserParams == null ? null : fileChooserParams.getAcceptTypes();
        callBack.openFileChooserCallBack5(filePathCallback, types != null && types.length > 0 ? types[0] : "");
        return true;
    }

    /**
     * File picker entry of WebViews before Android 5 (not an override there either).
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (callBack != null) {
            callBack.openFileChooserCallBack(uploadMsg, acceptType);
        }
    }
}
