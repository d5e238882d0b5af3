/*
 * Finds the RecyclerView hebei_index_rv in the inflated view and assigns it to
 * HebeiHotlFragment.mRv. unbind clears it again, and a second unbind throws.
 */
package com.dravevel.android.ui.index.hebei.fg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class HebeiHotlFragment_ViewBinding implements Unbinder {
  private HebeiHotlFragment target;

  public HebeiHotlFragment_ViewBinding(HebeiHotlFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.hebei_index_rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HebeiHotlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
