/*
 * Binds four views from a CountySummaryActivity layout to that activity's fields by resource id,
 * and clears those fields again in unbind, which succeeds only once.
 */
package com.dravevel.android.ui.destination;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class CountySummaryActivity_ViewBinding implements Unbinder {
  private CountySummaryActivity target;

  public CountySummaryActivity_ViewBinding(CountySummaryActivity target) {
    // Looks up views in the window's decor view, so the activity's content must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CountySummaryActivity_ViewBinding(CountySummaryActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_county_summary, "field 'headView'", HeadView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_county_img, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_county_name, "field 'tvName'", TextView.class);
    target.mWeb = Utils.findRequiredViewAsType(source, R.id.item_web, "field 'mWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    CountySummaryActivity target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.ivImg = null;
    target.tvName = null;
    target.mWeb = null;
  }
}
