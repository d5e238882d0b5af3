/*
 * Finds FqaMeFragment's RecyclerView and ViewAnimator in the given root and assigns them to its
 * fields. unbind clears them and throws if the binding was already cleared.
 */
package com.dravevel.android.ui.fqa;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class FqaMeFragment_ViewBinding implements Unbinder {
  private FqaMeFragment target;

  @UiThread
  public FqaMeFragment_ViewBinding(FqaMeFragment target, View source) {
    this.target = target;

    target.fqaRv = Utils.findRequiredViewAsType(source, R.id.fqa_rv, "field 'fqaRv'", RecyclerView.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.fqa_va, "field 'mVa'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    FqaMeFragment target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fqaRv = null;
    target.mVa = null;
  }
}
