/*
 * Binds a TyxaNewsDetailsActivity's header, title, time and web views by id. unbind clears them
 * again and may run only once.
 */
package com.dravevel.android.ui.index;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

/**
 * 新闻详情
 */
public class TyxaNewsDetailsActivity_ViewBinding implements Unbinder {
  private TyxaNewsDetailsActivity target;

  @UiThread
  public TyxaNewsDetailsActivity_ViewBinding(TyxaNewsDetailsActivity target) {
    // Uses the window's decor view as the default root, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyxaNewsDetailsActivity_ViewBinding(TyxaNewsDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent or the view is of another
    // type.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_activity, "field 'headView'", HeadView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_details_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_details_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_activity_details_content, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    TyxaNewsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated unbind throws instead of running
    // twice.
    this.target = null;

    target.headView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.webView = null;
  }
}
