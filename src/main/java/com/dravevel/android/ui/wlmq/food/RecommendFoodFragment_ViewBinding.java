/*
 * Links RecommendFoodFragment's only view field to the webview_food view under the given root, and
 * clears it on unbind.
 */
package com.dravevel.android.ui.wlmq.food;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.web.ProgressWebView;
import com.dravevel.common.pingshan.R;

public class RecommendFoodFragment_ViewBinding implements Unbinder {
  private RecommendFoodFragment target;

  public RecommendFoodFragment_ViewBinding(RecommendFoodFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ProgressWebView.
    target.webViewEleAn = Utils.findRequiredViewAsType(source, R.id.webview_food, "field 'webViewEleAn'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    RecommendFoodFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewEleAn = null;
  }
}
