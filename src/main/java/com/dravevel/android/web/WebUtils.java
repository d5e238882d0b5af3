package com.dravevel.android.web;

import android.webkit.WebSettings;

/**
 * Sets up an embedded page (the recommendation tabs): JavaScript and DOM storage on, page fitted
 * to the width, the app's User-Agent mark, links kept inside, the loading bar, then loads url.
 */
public class WebUtils {

    public static void setWebInfo(ProgressWebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setUserAgentString(settings.getUserAgentString() + " mobile dravevel.com");
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MWebChromeClient(null));
        MyWebViewClient.syncCookie(url);
        webView.loadUrl(url);
    }
}
