/*
 * Sets FoodIntroFragment's webview field from the inflated layout and clears it on unbind, after
 * which the fragment's callback skips loading.
 */
package com.dravevel.android.ui.foodorder;

import android.support.annotation.CallSuper;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class FoodIntroFragment_ViewBinding implements Unbinder {
  private FoodIntroFragment target;

  public FoodIntroFragment_ViewBinding(FoodIntroFragment target, View source) {
    this.target = target;

    // Fails with an error naming the field if R.id.webview is absent from source or is not a
    // WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodIntroFragment target = this.target;
    // A second unbind is rejected because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
  }
}
