/*
 * Shows either a web page or an HTML string passed in the intent extras CONTENT and tag, with a
 * header back button and a progress bar. The header back button and the hardware back key both
 * step through page history before closing the activity. When the WebView loads one fixed resource
 * address, it starts UnityPlayerActivity and sets isCanBack; onResume then clears the flag and
 * steps back one history entry.
 */
package com.dravevel.android.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.dravevel.common.qdl.UnityPlayerActivity;

public class WebActivity extends BaseActivity {
    WebView webView;
    HeadView headView;
    ProgressBar progressBar;
    /**
     * Set when onLoadResource starts UnityPlayerActivity. onResume clears it and steps back once.
     */
    private boolean  isCanBack=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_detail);
        ButterKnife.bind(this);
        // Does the same as the hardware back key: goes back in page history first, and finishes
        // only when there is no history.
        headView.setBackListener(new HeadView.OnBackListener() {
            @Override
            public void onBack(View view) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        // CONTENT must be present, since url is dereferenced below with no null check.
        String url = getIntent().getStringExtra("CONTENT");
        String tag = getIntent().getStringExtra("tag");
        setWebView();
        headView.setTitle(tag);

        if (!url.startsWith("http://") && !url.startsWith("https://")) {    // 如果是文本就用这个显示
            webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
        } else {
            webView.loadUrl(url);                                           // 如果是一个网站就用这个显示
        }
    }

    /**
     * Called in onCreate before any content is loaded, so these settings and both clients apply
     * from the first page.
     */
    public void setWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        webView.setWebViewClient(new WebViewClient() {
            // The default WebViewClient hands this overload on to the String overload below, so
            // both paths get the same handling.
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.e("---------------->"+url);
                System.out.println("Page开始  " + url + "   " + favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                System.out.println("Page结束  " + url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                LogUtils.e("========================>"+url);
                // onLoadResource fires for each resource the page requests. A request that exactly
                // equals this address opens the Unity screen and marks the page to be left on
                // return.
                if(url.equals("http://p.ued.example/hb-app/hb-location.html")){
                    LogUtils.e("你跳的网页地址-->"+1);
                    isCanBack=true;
                    Intent intent=new Intent(WebActivity.this, UnityPlayerActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                LogUtils.e("你跳的网页地址-->"+2+url);
                // tel: links go to Utils.justCall, and every other link loads in this same
                // WebView. Returning true tells the WebView that the app has handled the
                // navigation.
                if(url.startsWith("tel:")){
                    Utils.justCall(url);
                }else{
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden. Any lower value shows the bar again with that
                // progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    progressBar.setProgress(newProgress);//设置进度值
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles containing "undefined" are ignored.
                if(title.contains("undefined")){
                    return;
                }

                if (title.contains("找不到网页") || title.contains("无法访问") || title.contains("服务器") || title.contains("text/html") ) {
                    getString(com.dl7.player.R.string.app_name);
                }
            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs once after returning from the Unity screen. It steps back one entry if history
        // allows and clears the flag so later resumes do not repeat it.
        if(    isCanBack){
            isCanBack=false;

            if(webView.canGoBack()){
                webView.goBack();
            }


        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, back is consumed after one step back. Without it, the activity finishes
        // and the key still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
