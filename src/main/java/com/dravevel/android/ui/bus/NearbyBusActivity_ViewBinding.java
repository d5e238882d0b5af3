/*
 * Binds NearbyBusActivity's single RecyclerView field from the layout, with the window's decor
 * view as the default search root, and nulls that field on unbind before the parent binding is
 * released.
 */
package com.dravevel.android.ui.bus;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.dravevel.android.base.ToolbarsBaseActivity_ViewBinding;
import com.dravevel.common.pingshan.R;

public class NearbyBusActivity_ViewBinding extends ToolbarsBaseActivity_ViewBinding {
  private NearbyBusActivity target;

  public NearbyBusActivity_ViewBinding(NearbyBusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearbyBusActivity_ViewBinding(NearbyBusActivity target, View source) {
    super(target, source);
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_nearby, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NearbyBusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;

    // The parent unbind runs last, after this class's own field is cleared, which mirrors the
    // constructor where the parent binds first.
    super.unbind();
  }
}
