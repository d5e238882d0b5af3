/*
 * Links the fragment's mRv field to the required hebei_index_rv view when constructed. unbind
 * clears both that field and its own target, and a second unbind throws IllegalStateException.
 */
package com.dravevel.android.ui.index.hebei.fg;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class HebeiTraveFragment_ViewBinding implements Unbinder {
  private HebeiTraveFragment target;

  public HebeiTraveFragment_ViewBinding(HebeiTraveFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.hebei_index_rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HebeiTraveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
