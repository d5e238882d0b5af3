/*
 * Finds the HeadView with id headView under a root view and stores it in the NodataActivity.
 * unbind clears that field, and calling it a second time throws.
 */
package com.dravevel.android.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class NodataActivity_ViewBinding implements Unbinder {
  private NodataActivity target;

  /**
   * With no root given, it searches the window's decor view.
   */
  public NodataActivity_ViewBinding(NodataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodataActivity_ViewBinding(NodataActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
  }

  @Override
  public void unbind() {
    NodataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
  }
}
