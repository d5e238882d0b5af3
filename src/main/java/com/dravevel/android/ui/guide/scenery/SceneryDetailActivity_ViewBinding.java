/*
 * Connects SceneryDetailActivity's header and map fields to views in its layout by id, and clears
 * them again on unbind. Each lookup is required, so a missing view or a wrong type fails at bind
 * time.
 */
package com.dravevel.android.ui.guide.scenery;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.dravevel.view.mapview.MyMapView;

public class SceneryDetailActivity_ViewBinding implements Unbinder {
  private SceneryDetailActivity target;

  public SceneryDetailActivity_ViewBinding(SceneryDetailActivity target) {
    // The one-argument form searches the window's decor view, which holds the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SceneryDetailActivity_ViewBinding(SceneryDetailActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MyMapView.class);
  }

  @Override
  public void unbind() {
    SceneryDetailActivity target = this.target;
    // target is nulled below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.mapView = null;
  }
}
