package com.dravevel.android.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;

/**
 * Keeps web links inside the app's WebView (renewing the user's login cookie only on hosts the
 * app already gave it to), opens "tel:" links in the dialer and hands other schemes (apps such as
 * Ctrip or WeChat) to the app that handles them.
 */
public class MyWebViewClient extends WebViewClient {

    /**
     * Gives the page at url the logged-in user's token as the cookie "token"; nothing when no one
     * is logged in.
     */
    public static void syncCookie(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String token = SpFile.getString("token");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "token=" + token);
        cookieManager.flush();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return false;
        }
        if (url.startsWith("tel:")) {
            Utils.justCall(url);
            return true;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            if (hasTokenCookie(url)) {
                syncCookie(url);
            }
            view.loadUrl(url);
            return true;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app for this scheme: the page stays where it is.
        }
        return true;
    }

    /** True when the page at url was already given a "token" cookie by the app. */
    private static boolean hasTokenCookie(String url) {
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies == null) {
            return false;
        }
        for (String cookie : cookies.split(";")) {
            if (cookie.trim().startsWith("token=")) {
                return true;
            }
        }
        return false;
    }
}
