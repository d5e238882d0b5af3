/*
 * Wires BusInquiryListActivity's list and view-animator fields to views found by id under a root
 * view, and nulls them on unbind. The one-argument constructor uses the window's decor view as
 * that root. The parent binding runs before the lookups, and unbind clears this class's fields
 * before calling the parent.
 */
package com.dravevel.android.ui.bus;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.internal.Utils;

import com.dravevel.android.base.ToolbarsBaseActivity_ViewBinding;
import com.dravevel.common.pingshan.R;

public class BusInquiryListActivity_ViewBinding extends ToolbarsBaseActivity_ViewBinding {
  private BusInquiryListActivity target;

  public BusInquiryListActivity_ViewBinding(BusInquiryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusInquiryListActivity_ViewBinding(BusInquiryListActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.bus_xq_rv, "field 'mRv'", RecyclerView.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.buslist_va, "field 'mVa'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    BusInquiryListActivity target = this.target;
    // Unbind may run only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mVa = null;

    super.unbind();
  }
}
