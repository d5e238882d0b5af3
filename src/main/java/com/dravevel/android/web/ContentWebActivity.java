/*
 * Shows a titled page of agreement or policy text: the intent's "tag" extra becomes the head
 * title, and "CONTENT" is either opened as a web address or rendered as inline HTML.
 */
package com.dravevel.android.web;

import android.os.Bundle;
import android.webkit.WebView;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

/**
 * 显示协议、政策等文字：标题取 "tag"，"CONTENT" 是一段 HTML 文字或一个网页地址。
 */
public class ContentWebActivity extends BaseActivity {

    HeadView headView;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_web);
        headView = (HeadView) findViewById(R.id.head_content_web);
        webView = (WebView) findViewById(R.id.web_content);
        headView.setTitle(getIntent().getStringExtra("tag"));
        // Callers pass the agreement before it has loaded, so the content may be missing.
        String content = getIntent().getStringExtra("CONTENT");
        // When Utils.isnotNull rejects the value, an empty string replaces it, so the startsWith
        // checks run on a non-null value and an empty page is shown.
        if (!Utils.isnotNull(content)) {
            content = "";
        }
        if (content.startsWith("http://") || content.startsWith("https://")) {
            webView.loadUrl(content);
        } else {
            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }
}
