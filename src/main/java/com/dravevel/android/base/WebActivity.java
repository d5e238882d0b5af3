/*
 * Hosts one page in a ProgressWebView: it builds the page URL from intent extras and a stored
 * token, shows the page title in the toolbar and offers a share panel. onCreate binds the views,
 * then prepareData reads the extras, doInit wires the listeners and publishes the web view to
 * RequestHtmlData.currentWebView, and setWebInfo configures the view and loads it. That order
 * matters because setWebInfo loads strUrl, which prepareData builds. File inputs on the page come
 * back through the OpenFileChooserCallBack methods, which store the pending callback, launch an
 * image picker and answer it in onActivityResult. MyWebViewClient.syncCookie is called for strUrl
 * before loading, on back navigation and on every resume.
 */
package com.dravevel.android.base;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.android.common.CommonShare;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.NetBroad;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.web.MWebChromeClient;
import com.dravevel.android.web.MyWebViewClient;
import com.dravevel.android.web.ProgressWebView;
import com.dravevel.common.pingshan.R;
import com.tencent.tauth.Tencent;

public class WebActivity extends BaseActivity implements View.OnClickListener, MWebChromeClient.OpenFileChooserCallBack {
    /**
     * Intent extra keys that callers use to pass the page address and the toolbar title.
     */
    public static final String PARAMS_HTMLURL = "htmlUrl";
    public static final String PARAMS_TITLE = "title";
    protected ProgressWebView mWebView;
    /**
     * Pending file-chooser callback for the single-Uri form; it is answered in onActivityResult
     * when state_imageload is 0.
     */
    private ValueCallback<Uri> mUploadMsg;
    /**
     * Pending file-chooser callback for the Uri-array form; it is answered in onActivityResult
     * when state_imageload is 1.
     */
    private ValueCallback<Uri[]> mUploadMsg5;
    private boolean isCheckNetState = false;
    private boolean isShowBack = true;
    private boolean isShowToTop = false;
    private Button btnNetworkState;
    private ImageView btnBack;
    private AlwaysMarqueeTextView tvTitle;
    private ImageButton mToTop;
    private LinearLayout mllError;
    private FrameLayout rl;
    private String strTitle = "";
    /**
     * Final URL loaded by the view, token included, and the URL passed to every syncCookie call in
     * this class.
     */
    private String strUrl = "";
    /**
     * Created along with the activity; the JS title bridge uses it to post title changes back to
     * its looper.
     */
    private Handler handler = new Handler();

    //分享
    private ImageView btnShare;
    private LinearLayout llShare;
    private TextView shareQQ,shareQQZone,shareWechat,shareWechatZone;
    /**
     * Share payload copied from intent extras and passed as is to CommonShare.setShareWindow.
     */
    private String shareTitle="",shareContent="",shareImg="",shareUrl="",sourceType="",reId="";
    private boolean isShare =false;//是否可以分享
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(R.layout.activity_web);
        // Registers this instance as the application's current activity.
        IApplication.getInstance().mActivity = this;
        rl = (FrameLayout) findViewById(R.id.fl_web_activity);
        btnNetworkState = (Button) findViewById(R.id.web_btn_ui_network_state);
        btnBack = (ImageView) findViewById(R.id.web_btn_ui_title_back);
        tvTitle = (AlwaysMarqueeTextView) findViewById(R.id.web_tv_ui_title_text);
        btnShare = (ImageView) findViewById(R.id.web_btn_ui_share);
        llShare = (LinearLayout) findViewById(R.id.ll_share);
        shareQQ = (TextView) findViewById(R.id.share_qq);
        shareQQZone = (TextView) findViewById(R.id.share_qq_zone);
        shareWechat = (TextView) findViewById(R.id.share_wechat);
        shareWechatZone = (TextView) findViewById(R.id.share_wechat_zone);

        mllError = (LinearLayout) findViewById(R.id.ll_web_activity_anim);
        mToTop = (ImageButton) findViewById(R.id.ib_web_activity_totop);
        mWebView = (ProgressWebView) findViewById(R.id.wv_web_activity);
        // prepareData must run before setWebInfo, because setWebInfo loads strUrl and that value
        // is set here.
        prepareData();
        doInit();
        setWebInfo();
    }

    /**
     * 获取初始化数据
     */
    private void prepareData() {
        Intent maIntent = getIntent();
        // The title may be absent; doInit shows an empty title in that case.
        strTitle = maIntent.getStringExtra(WebActivity.PARAMS_TITLE);
        //获取token
        String token = SpFile.getString("token");
        //是否需要设置token
        boolean withToken = getIntent().getBooleanExtra("tag", true);
        //链接已带参数时用&拼接token，否则用?拼接
        if (maIntent.getStringExtra(WebActivity.PARAMS_HTMLURL).contains("?")) {
            strUrl = maIntent.getStringExtra(WebActivity.PARAMS_HTMLURL) + (withToken ? ("&token=" + token) : "");
        } else {
            strUrl = maIntent.getStringExtra(WebActivity.PARAMS_HTMLURL) + (withToken ? ("?token=" + token) : "");
        }


        // Without the "isShare" extra sharing defaults to off, and doInit then hides the share
        // button.
        isShare = maIntent.getBooleanExtra("isShare", false);
        shareTitle = maIntent.getStringExtra(Constant.SHARE_TITLE);
        shareContent = maIntent.getStringExtra(Constant.SHARE_CONTENT);
        shareImg = maIntent.getStringExtra(Constant.SHARE_IMG);
        shareUrl = maIntent.getStringExtra(Constant.SHARE_URL);
        sourceType = maIntent.getStringExtra("sourceType");

        reId = maIntent.getStringExtra("reId");
    }

    /**
     * 初始化UI
     */
    private void doInit() {
        if (isShare) {
            btnShare.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the title bar, so the title
            // does not shift.
            btnShare.setVisibility(View.INVISIBLE);
        }
        shareWechat.setOnClickListener(this);
        shareWechatZone.setOnClickListener(this);
        btnShare.setOnClickListener(this);

        if (isCheckNetState && btnNetworkState != null) {
            NetBroad.registerNetReceiver(btnNetworkState);
        }
        btnBack.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        btnBack.setOnClickListener(this);
        tvTitle.setText(Utils.isnotNull(strTitle) ? strTitle : "");
        mllError.setOnClickListener(this);
        mToTop.setOnClickListener(this);
        // Gives RequestHtmlData a static handle on this view; onDestroy clears it only if it still
        // points here.
        RequestHtmlData.currentWebView = mWebView;
        mToTop.setVisibility(View.GONE);
    }

    /**
     * WebView通用设置
     */
    private void initWebView() {
        WebSettings ws = mWebView.getSettings();
        /* 提高渲染的级别 */
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes the view fetch each page from the network instead of serving it from
        // the HTTP cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        ws.setDomStorageEnabled(true);
        ws.setAppCacheMaxSize(1024 * 1024 * 8);
    }

    /**
     * WebView设置相关参数
     */
    protected void setWebInfo() {
        initWebView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote inspection of page content is switched on only when the application is built
            // with the debuggable flag.
            mWebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        mWebView.requestFocus();

        // Exposes a RequestHtmlData object to page scripts under the name "js"; its title callback
        // updates the toolbar.
        mWebView.addJavascriptInterface(new RequestHtmlData()
                                                .setOnGetWebTitle(new RequestHtmlData.OnGetWebTitle() {
                                                    @Override
                                                    public void setTitle(final String title) {
                                                        // The title callback is posted to the handler with a
                                                        // 100 ms delay, so strTitle and tvTitle change on
                                                        // the handler's thread.
                                                        handler.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // A title containing any of the three error-page
                                                                // phrases is replaced with the app name, so a failed
                                                                // load never shows a browser error text as the
                                                                // heading.
                                                                strTitle = title.contains("找不到网页") || title.contains("无法访问") || title.contains("服务器") ? getString(com.dl7.player.R.string.app_name) : title;
                                                                tvTitle.setText(strTitle);
                                                            }
                                                        }, 100);

                                                    }
                                                }), "js");
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        //plugin-ins
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.requestFocusFromTouch();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        }
        //auto fit viewport
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        String USER_AGENT_STRING = mWebView.getSettings().getUserAgentString();
        // Appends a fixed suffix to the default user agent so pages can tell they run inside this
        // app.
        mWebView.getSettings().setUserAgentString(USER_AGENT_STRING + " mobile dravevel.com");

        CookieManager.getInstance().setAcceptCookie(true);
        mWebView.setWebChromeClient(new MWebChromeClient(this) {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles containing "undefined" are ignored, so the previous title stays on
                // screen.
                if (title.contains("undefined")) {
                    return;
                }
                strTitle = title.contains("找不到网页") || title.contains("无法访问") || title.contains("服务器") ? getString(com.dl7.player.R.string.app_name) : title;
                tvTitle.setText(strTitle);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress value is passed to the ProgressWebView as well as to the base
                // chrome client.
                mWebView.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

        mWebView.getSettings().setDomStorageEnabled(true);
        // The application's cache directory becomes the AppCache path set on the next line.
        final String cachePath = getApplicationContext().getCacheDir().getAbsolutePath();

        mWebView.getSettings().setAppCachePath(cachePath);//设置  Application Caches 缓存目录
        mWebView.getSettings().setAllowFileAccess(true);//允许file域
        mWebView.getSettings().setAppCacheEnabled(true);//缓存
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so the web view's own long-press
                // handling never runs.
                return true;
            }
        });
        // The cookie sync runs before loadUrl, so whatever it sets is already there for the first
        // request.
        MyWebViewClient.syncCookie(strUrl);
        mWebView.loadUrl(strUrl);
    }

    /**
     * 常规方法，不注入JS接口
     */
    public void setwebinfo2() {
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        mWebView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWebView.getSettings().setAllowFileAccessFromFileURLs(true);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtils.e("你跳转的网页---------》" + url);
                // Below Android O, any URL outside the one custom scheme is loaded in this view
                // and the navigation is marked handled; otherwise false lets the WebView decide.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && !url.startsWith("ctrip://")) {
                    webView.loadUrl(url);
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mWebView.setWebChromeClient(new MWebChromeClient(this) {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Unlike setWebInfo's client, this one has no "undefined" check, so every title
                // reaches the toolbar after the same error-phrase replacement.
                strTitle = title.contains("找不到网页") || title.contains("无法访问") || title.contains("服务器") ? getString(com.dl7.player.R.string.app_name) : title;
                tvTitle.setText(strTitle);
                // Any exception thrown by the base title handler is swallowed, so the title update
                // above still takes effect.
                try {
                    super.onReceivedTitle(view, title);
                } catch (Exception e) {
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mWebView.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        MyWebViewClient.syncCookie(strUrl);
        mWebView.loadUrl(strUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and resyncs the cookie for strUrl; only when
        // there is no history does it close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            MyWebViewClient.syncCookie(strUrl);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        // On the back key, finish has already run before the event is handed to the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Only the to-top, share and back ids are handled here; a click from any other view does
        // nothing.
        switch (v.getId()) {
            case R.id.ib_web_activity_totop://置顶
                mWebView.scrollTo(0, 0);
                break;
            case R.id.web_btn_ui_share://分享
                // Shares the extras read in prepareData, passing the root frame layout for the
                // share window.
                CommonShare.setShareWindow(rl, shareTitle, shareContent, shareImg, shareUrl,sourceType,reId);
                break;
            case R.id.web_btn_ui_title_back://返回
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    MyWebViewClient.syncCookie(strUrl);
                } else {
                    this.finish();
                    // Uses the same exit animation as onBackPressed, so both ways of leaving look
                    // the same.
                    overridePendingTransition(R.anim.exit_right_in, R.anim.exit_right_out);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // The identity check keeps a static handle that another WebActivity has set since then
            // from being cleared.
            if (RequestHtmlData.currentWebView == mWebView) {
                RequestHtmlData.currentWebView = null;
            }
            // Clearing and destroying sit inside the try, so a failure there still lets
            // super.onDestroy run.
            mWebView.clearCache(true);
            mWebView.clearHistory();
            mWebView.clearMatches();
            mWebView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e( "-----"+mWebView.getUrl());
        // Resyncs the cookie each time the activity returns to the foreground.
        MyWebViewClient.syncCookie(strUrl);
    }


    @Override
    public void onBackPressed() {
        this.finish();
        overridePendingTransition(
                R.anim.exit_right_in,
                R.anim.exit_right_out
        );
        super.onBackPressed();
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        // Mode 0 tells onActivityResult to answer mUploadMsg with a single Uri.
        state_imageload = 0;
        mUploadMsg = uploadMsg;
        showOptions();
    }

    @Override
    public void openFileChooserCallBack5(ValueCallback<Uri[]> uploadMsg5, String acceptType) {
        // Mode 1 tells onActivityResult to answer mUploadMsg5 with a one-element Uri array.
        state_imageload = 1;
        mUploadMsg5 = uploadMsg5;
        showOptions();
    }

    // 0：单个Uri回调，1：Uri数组回调
    private int state_imageload = 0;

    public void showOptions() {
        // Opens the image picker on external media; request code 100 is what onActivityResult
        // checks for.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A result counts only for request 100 with RESULT_OK and a non-null intent; its data Uri
        // goes to whichever callback state_imageload selects.
        if (requestCode == 100 && resultCode == RESULT_OK && null != intent) {
            Uri selectedImage = intent.getData();
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                }
                cursor.close();
            }
            // The array form wraps the single picked image, so result5 always has one element.
            Uri[] result5 = new Uri[]{selectedImage};

            if (state_imageload == 0) {
                mUploadMsg.onReceiveValue(selectedImage);
            } else if (state_imageload == 1) {
                mUploadMsg5.onReceiveValue(result5);
            }
        } else if (requestCode == 100) {
            if (state_imageload == 0 && mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
            } else if (state_imageload == 1 && mUploadMsg5 != null) {
                mUploadMsg5.onReceiveValue(null);
            }
        }
        // Runs after the picker handling whatever its outcome; request codes 10103 and 10104 with
        // RESULT_OK go to the Tencent SDK with the share listener from CommonShare.
        switch (requestCode) {
            case 10103:
            case 10104:
                if (resultCode == RESULT_OK) {
                    Tencent.handleResultData(intent, CommonShare.qqShareListener);
                }
                break;
            default:
                break;
        }
    }

}
