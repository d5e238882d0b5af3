/*
 * Connects PanoramaListActivity's header and pull-to-refresh fields to views in its layout by id,
 * and clears them again on unbind. Each lookup is required, so a missing view or one of the wrong
 * type fails at bind time rather than later.
 */
package com.dravevel.android.ui.guide.panorama;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.pingshan.R;

public class PanoramaListActivity_ViewBinding implements Unbinder {
  private PanoramaListActivity target;

  public PanoramaListActivity_ViewBinding(PanoramaListActivity target) {
    // The one-argument form searches the window's decor view, which holds the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PanoramaListActivity_ViewBinding(PanoramaListActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    // The pull wrapper is the view with id recyclerView.
    target.pullToRefreshXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'", PullToRefreshXRecyclerView.class);
  }

  @Override
  public void unbind() {
    PanoramaListActivity target = this.target;
    // target is nulled below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.pullToRefreshXRecyclerView = null;
  }
}
