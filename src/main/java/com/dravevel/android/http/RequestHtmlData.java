/*
 * Routes a tap on an item to the screen that shows it and serves as a page's JavaScript bridge for
 * titles. hrefHtmlPage(int, ...) sends scenic, hotel, food, line and activity items to their
 * native detail activities with the id in a Bundle. It sends news, strategy, shopping and
 * recreation items to WebActivity. Every web path ends in openWeb(), which makes a relative url
 * absolute against Config.HTMLURL and fills the Bundle WebActivity reads, share fields included.
 * Each opener starts from IApplication's current mActivity.
 */
package com.dravevel.android.http;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dravevel.android.Config;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.base.WebActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.Utils;
import com.dravevel.android.ui.food.FoodDetailActivity;
import com.dravevel.android.ui.hotel.HotelDetailActivity;
import com.dravevel.android.ui.index.ActivityDetailsActivity;
import com.dravevel.android.ui.route.RouteDetailActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;

/**
 * Describe:打开条目页面
 * <p>
 * 景区、酒店、美食、线路、活动打开各自的详情页；资讯、专题、购物、娱乐等网页在 WebActivity 里打开。
 * 同时是网页里的 js 接口（名为 "js"），网页通过 js.setTitle 设置标题。
 */
public class RequestHtmlData {
    /**
     * 当前显示的网页
     */
    public static WebView currentWebView;
    /**
     * Null until setOnGetWebTitle is called; setTitle drops titles until then.
     */
    private OnGetWebTitle onGetWebTitle;

    /**
     * Returns this so the setter can be chained.
     */
    public RequestHtmlData setOnGetWebTitle(OnGetWebTitle onGetWebTitle) {
        this.onGetWebTitle = onGetWebTitle;
        return this;
    }

    /**
     * 网页设置标题
     */
    @JavascriptInterface
    public void setTitle(String title) {
        // Methods marked @JavascriptInterface are called on a WebView background thread, not the
        // main thread, so the listener runs off the UI thread. A null title or a missing listener
        // makes the call do nothing.
        if (onGetWebTitle != null && title != null) {
            onGetWebTitle.setTitle(title);
        }
    }

    public interface OnGetWebTitle {
        void setTitle(String title);
    }

    /**
     * 打开条目
     *
     * @param type         Constant.SCENIC、HOTEL、FOOD、LINE、ACTIVITY、NEWS、STRATEGY、SHOPPING、RECREATION
     * @param id           条目id
     * @param title        标题
     * @param summary      简介（分享内容）
     * @param img          图片（分享图片）
     * @param resourceCode 资源编码
     * @param isShare      网页是否可以分享
     */
    public static void hrefHtmlPage(int type, String id, String title, String summary, String img, String resourceCode, boolean isShare) {
        // mActivity is read at call time; every branch puts id in the Bundle.
        Activity activity = IApplication.getInstance().mActivity;
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        if (type == Constant.SCENIC) {
            // Only scenic and hotel add the lowercase key "resourcecode"; the other native screens
            // get id, and activity also gets title.
            bundle.putString("resourcecode", resourceCode);
            Utils.goToOtherClass(activity, ScenicDetailActivity.class, bundle);
        } else if (type == Constant.HOTEL) {
            bundle.putString("resourcecode", resourceCode);
            Utils.goToOtherClass(activity, HotelDetailActivity.class, bundle);
        } else if (type == Constant.FOOD) {
            Utils.goToOtherClass(activity, FoodDetailActivity.class, bundle);
        } else if (type == Constant.LINE) {
            Utils.goToOtherClass(activity, RouteDetailActivity.class, bundle);
        } else if (type == Constant.ACTIVITY) {
            bundle.putString("title", title);
            Utils.goToOtherClass(activity, ActivityDetailsActivity.class, bundle);
        } else if (type == Constant.NEWS) {
            // News appends the id straight to NEWS_HTML, while shopping and recreation add "?id=".
            // Only strategy passes a source type; the rest pass "".
            openWeb(activity, Constant.NEWS_HTML + id, title, true, isShare, summary, img, "", id);
        } else if (type == Constant.STRATEGY) {
            openWeb(activity, Constant.STRATEGY_HTML + id, title, true, isShare, summary, img, Constant.STRATEGY_SOURCE_TYPE, id);
        } else if (type == Constant.SHOPPING) {
            openWeb(activity, Constant.HTML_SHOPPING + "?id=" + id, title, true, isShare, summary, img, "", id);
        } else if (type == Constant.RECREATION) {
            openWeb(activity, Constant.HTML_FUN + "?id=" + id, title, true, isShare, summary, img, "", id);
        } else {
            // An unknown type opens nothing and only logs the type and id.
            Log.e("没有可打开的页面----" + type + "/" + id);
        }
    }

    /**
     * 在 WebActivity 里打开站内网页，带上登录标记
     *
     * @param url 完整地址，或相对 Config.HTMLURL 的地址
     */
    public static void hrefHtmlPage(String url) {
        // Always sends withToken true and sharing off, with an empty title.
        openWeb(IApplication.getInstance().mActivity, url, "", true, false, "", "", "", "");
    }

    /**
     * 打开广告链接
     */
    public static void hrefHtml(String url) {
        // Behaves like intentHtml: no token, no sharing, empty title.
        openWeb(IApplication.getInstance().mActivity, url, "", false, false, "", "", "", "");
    }

    /**
     * 打开网页
     */
    public static void intentHtml(String url) {
        openWeb(IApplication.getInstance().mActivity, url, "", false, false, "", "", "", "");
    }

    /**
     * 打开网页
     *
     * @param url   地址
     * @param title 标题
     * @param withToken 1：链接后带上登录标记，0：不带
     */
    public static void intentHtml2(String url, String title, int withToken) {
        // Only withToken == 1 turns the token flag on; 0, 2 or any other value leaves it off.
        openWeb(IApplication.getInstance().mActivity, url, title, withToken == 1, false, "", "", "", "");
    }

    private static void openWeb(Activity activity, String url, String title, boolean withToken, boolean isShare,
                                String summary, String img, String sourceType, String reId) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = Config.HTMLURL + url;
        }
        Bundle bundle = new Bundle();
        bundle.putString(WebActivity.PARAMS_HTMLURL, url);
        bundle.putString(WebActivity.PARAMS_TITLE, title);
        // The flag goes under the plain key "tag" rather than a WebActivity constant.
        bundle.putBoolean("tag", withToken);
        bundle.putBoolean("isShare", isShare);
        // The share title is the page title, and the share url below is the final absolute url,
        // not the one passed in.
        bundle.putString(Constant.SHARE_TITLE, title);
        bundle.putString(Constant.SHARE_CONTENT, summary);
        bundle.putString(Constant.SHARE_IMG, img);
        bundle.putString(Constant.SHARE_URL, url);
        bundle.putString("sourceType", sourceType);
        bundle.putString("reId", reId);
        Utils.goToOtherClass(activity, WebActivity.class, bundle);
    }
}
