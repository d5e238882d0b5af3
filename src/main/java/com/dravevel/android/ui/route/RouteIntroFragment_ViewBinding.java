/*
 * Binds RouteIntroFragment's city text, type text and itinerary list by id, and fails with an
 * exception naming the field if one is missing or of the wrong class. unbind clears all three
 * fields.
 */
package com.dravevel.android.ui.route;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class RouteIntroFragment_ViewBinding implements Unbinder {
  private RouteIntroFragment target;

  @UiThread
  public RouteIntroFragment_ViewBinding(RouteIntroFragment target, View source) {
    this.target = target;

    target.tvLineCity = Utils.findRequiredViewAsType(source, R.id.tv_line_city, "field 'tvLineCity'", TextView.class);
    target.tvLineType = Utils.findRequiredViewAsType(source, R.id.tv_line_type, "field 'tvLineType'", TextView.class);
    target.rvRoute = Utils.findRequiredViewAsType(source, R.id.rv_route, "field 'rvRoute'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RouteIntroFragment target = this.target;
    // A repeated unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLineCity = null;
    target.tvLineType = null;
    target.rvRoute = null;
  }
}
