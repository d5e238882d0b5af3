/*
 * Assigns the RecyclerView hebei_index_rv from the inflated view to HebeiRuteFragment.mRv and
 * clears it on unbind. A second unbind throws because target is already cleared.
 */
package com.dravevel.android.ui.index.hebei.fg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class HebeiRuteFragment_ViewBinding implements Unbinder {
  private HebeiRuteFragment target;

  public HebeiRuteFragment_ViewBinding(HebeiRuteFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.hebei_index_rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HebeiRuteFragment target = this.target;
    // Setting target to null first is what makes a repeated call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
