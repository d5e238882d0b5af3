/*
 * Shows a splash screen. onCreate makes the status bar translucent, inflates the layout, binds the
 * fields and then calls initView, which sets the caption text over a partly transparent background
 * and loads the splash page into the X5WebView. Tapping the caption opens TabMainActivity and
 * closes the splash. setWebInfo is a separate path that configures the plain WebView webSplashHtml
 * (cache, JavaScript, file access, DOM storage, user agent) before loading the same splash page
 * into it.
 */
package com.dravevel.android.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.utils.X5WebView;
import com.dravevel.android.view.StatusBarCompat;
import com.dravevel.android.web.MyWebViewClient;
import com.dravevel.common.pingshan.R;

public class WebSplashActivity extends BaseActivity {
    @BindView(R.id.web_splash_html)
    WebView webSplashHtml;
    @BindView(R.id.web_splash_content)
    TextView webSplashContent;
    @BindView(R.id.activity_web_splash)
    FrameLayout activityWebSplash;
    @BindView(R.id.web_filechooser)
    X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this);
        setContentView(R.layout.activity_web_splash);
        // Binding must follow setContentView, because the required lookups search the inflated
        // layout and would throw before it exists.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        webSplashContent.setText(Config.SPLASH_CONTENT);
        // Alpha runs from 0 to 255, so 100 leaves the caption background about 39% opaque while
        // the text stays fully drawn.
        webSplashContent.getBackground().setAlpha(100);
        webView.loadUrl(Config.SPLASH_HTML);
    }

    /**
     * Applies render priority, the default cache mode and an app cache cap of 8388608 bytes (8 ×
     * 1024 × 1024, i.e. 8 MiB) to webSplashHtml.
     */
    private void initWebView() {
        WebSettings settings = webSplashHtml.getSettings();
        //提升WebView加载优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //设置缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置最大值
        settings.setAppCacheMaxSize(8388608L);
    }

    /**
     * 加载webivew
     */
    protected void setWebInfo() {
        // The base settings go first; the calls below then add to or override them on the same
        // settings object.
        initWebView();
        webSplashHtml.requestFocus();
        webSplashHtml.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSplashHtml.setWebViewClient(new MyWebViewClient());
        webSplashHtml.getSettings().setJavaScriptEnabled(true);
        webSplashHtml.getSettings().setPluginState(WebSettings.PluginState.ON);
        webSplashHtml.requestFocusFromTouch();
        // setAllowFileAccessFromFileURLs only exists from API 16 (Jelly Bean), so older devices
        // skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSplashHtml.getSettings().setAllowFileAccessFromFileURLs(true);
        }
        webSplashHtml.getSettings().setUseWideViewPort(true);
        webSplashHtml.getSettings().setAllowFileAccess(true);
        webSplashHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        String userAgent = webSplashHtml.getSettings().getUserAgentString();
        // The platform's default agent string is kept and the extra tokens are appended after it.
        webSplashHtml.getSettings().setUserAgentString(userAgent + " mobile dravevel.com");//设置网页的User-Agent
        CookieManager.getInstance().setAcceptCookie(true);
        webSplashHtml.getSettings().setDomStorageEnabled(true);//启用或禁用DOM缓存
        // The app cache path points into the app's internal cache directory.
        String cacheDirPath =  getApplicationContext().getCacheDir().getAbsolutePath();
        webSplashHtml.getSettings().setAppCachePath(cacheDirPath);//设置缓存路径
        webSplashHtml.getSettings().setAllowFileAccess( true );
        webSplashHtml.getSettings().setAppCacheEnabled(true);// 启用或禁用应用程序缓存
        webSplashHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//设置布局
        webSplashHtml.getSettings().setUseWideViewPort(true);
        webSplashHtml.getSettings().setLoadWithOverviewMode(true);
        // Returning true consumes the long press, so the WebView's default long-press handling
        // such as text selection does not start.
        webSplashHtml.setOnLongClickListener(new View.OnLongClickListener(){
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        //加载需要显示的网页
        webSplashHtml.loadUrl(Config.SPLASH_HTML);
    }


    @OnClick(R.id.web_splash_content)
    public void onViewClicked() {
        // finish() after starting the main screen removes the splash from the back stack, so Back
        // from the main screen does not return here.
        goToOtherClass(TabMainActivity.class);
        finish();
    }
}
