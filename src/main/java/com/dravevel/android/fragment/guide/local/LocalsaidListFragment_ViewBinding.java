/*
 * Binding object returned by ButterKnife.bind for LocalsaidListFragment: the constructor finds
 * local_va and local_rv in the inflated view and assigns them to the fragment's fields, and unbind
 * clears them.
 */
package com.dravevel.android.fragment.guide.local;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class LocalsaidListFragment_ViewBinding implements Unbinder {
  private LocalsaidListFragment target;

  @UiThread
  public LocalsaidListFragment_ViewBinding(LocalsaidListFragment target, View source) {
    this.target = target;

    target.mVa = Utils.findRequiredViewAsType(source, R.id.local_va, "field 'mVa'", ViewAnimator.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.local_rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocalsaidListFragment target = this.target;
    // A second unbind throws, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVa = null;
    target.mRv = null;
  }
}
