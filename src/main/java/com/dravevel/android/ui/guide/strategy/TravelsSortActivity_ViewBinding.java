/*
 * Finds the head bar and the list in the sort activity's layout and assigns them to its fields. A
 * missing view throws, naming its field. unbind clears both fields and throws if it is called
 * twice.
 */
package com.dravevel.android.ui.guide.strategy;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class TravelsSortActivity_ViewBinding implements Unbinder {
  private TravelsSortActivity target;

  public TravelsSortActivity_ViewBinding(TravelsSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TravelsSortActivity_ViewBinding(TravelsSortActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TravelsSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.recyclerView = null;
  }
}
