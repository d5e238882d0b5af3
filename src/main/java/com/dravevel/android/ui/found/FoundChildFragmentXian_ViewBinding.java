/*
 * Binds the fragment's pull list and view animator to their views inside the inflated layout
 * passed as source, failing with the quoted field name if one is absent. unbind clears both fields
 * and may run only once.
 */
package com.dravevel.android.ui.found;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class FoundChildFragmentXian_ViewBinding implements Unbinder {
  private FoundChildFragmentXian target;

  @UiThread
  public FoundChildFragmentXian_ViewBinding(FoundChildFragmentXian target, View source) {
    this.target = target;

    target.pullInfoList = Utils.findRequiredViewAsType(source, R.id.pull_info_list, "field 'pullInfoList'", PullDownView.class);
    target.animatorInfo = Utils.findRequiredViewAsType(source, R.id.animator_info, "field 'animatorInfo'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    FoundChildFragmentXian target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail.
    this.target = null;

    target.pullInfoList = null;
    target.animatorInfo = null;
  }
}
