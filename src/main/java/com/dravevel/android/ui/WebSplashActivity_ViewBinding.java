/*
 * Binds WebSplashActivity's four view fields from a source view and routes clicks on the caption
 * view to onViewClicked. The caption view is kept in its own field so that unbind can detach its
 * listener. unbind nulls every field and throws if called a second time.
 */
package com.dravevel.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.utils.X5WebView;
import com.dravevel.common.pingshan.R;

public class WebSplashActivity_ViewBinding implements Unbinder {
  private WebSplashActivity target;

  private View webSplashContentView;

  @UiThread
  public WebSplashActivity_ViewBinding(WebSplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebSplashActivity_ViewBinding(final WebSplashActivity target, View source) {
    this.target = target;

    View view;
    target.webSplashHtml = Utils.findRequiredViewAsType(source, R.id.web_splash_html, "field 'webSplashHtml'", WebView.class);
    // The caption is both a field and a click target, so it is fetched once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.web_splash_content, "field 'webSplashContent' and method 'onViewClicked'");
    target.webSplashContent = Utils.castView(view, R.id.web_splash_content, "field 'webSplashContent'", TextView.class);
    webSplashContentView = view;
    // The debouncing listener suppresses a click that arrives while a previous one is still being
    // dispatched, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.activityWebSplash = Utils.findRequiredViewAsType(source, R.id.activity_web_splash, "field 'activityWebSplash'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_filechooser, "field 'webView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebSplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webSplashHtml = null;
    target.webSplashContent = null;
    target.activityWebSplash = null;
    target.webView = null;

    // Detaching the listener drops the anonymous class's reference to the activity held by the
    // view.
    webSplashContentView.setOnClickListener(null);
    webSplashContentView = null;
  }
}
