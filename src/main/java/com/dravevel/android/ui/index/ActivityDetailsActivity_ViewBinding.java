/*
 * Looks up the four view fields of ActivityDetailsActivity by id in a source view and assigns
 * them, then clears them on unbind. The one-argument constructor uses the activity window's decor
 * view as the source, so the content view must already be set.
 */
package com.dravevel.android.ui.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class ActivityDetailsActivity_ViewBinding implements Unbinder {
  private ActivityDetailsActivity target;

  public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityDetailsActivity_ViewBinding(ActivityDetailsActivity target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the id is missing or the
    // view has another type.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_activity, "field 'headView'", HeadView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_details_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_details_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_activity_details_content, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ActivityDetailsActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.webView = null;
  }
}
