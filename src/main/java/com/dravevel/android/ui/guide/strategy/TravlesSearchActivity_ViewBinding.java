/*
 * Finds the recycler view of a TravlesSearchActivity in a view tree, by default the window's decor
 * view, and stores it in the activity's field. unbind nulls the field and refuses a second call.
 */
package com.dravevel.android.ui.guide.strategy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class TravlesSearchActivity_ViewBinding implements Unbinder {
  private TravlesSearchActivity target;

  public TravlesSearchActivity_ViewBinding(TravlesSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TravlesSearchActivity_ViewBinding(TravlesSearchActivity target, View source) {
    this.target = target;

    // Throws if the layout has no recyclerView id or that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TravlesSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
