/*
 * Looks up the views GuideListActivity reads (head view, pull-to-refresh list and ViewAnimator) in
 * the window's decor view or a given root, and stores them in the activity's fields. unbind sets
 * those fields back to null.
 */
package com.dravevel.android.ui.guide;

import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.pingshan.R;

public class GuideListActivity_ViewBinding implements Unbinder {
  private GuideListActivity target;

  public GuideListActivity_ViewBinding(GuideListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideListActivity_ViewBinding(GuideListActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type.
    target.pullToRefreshXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'", PullToRefreshXRecyclerView.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.map_va, "field 'mVa'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    GuideListActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.pullToRefreshXRecyclerView = null;
    target.mVa = null;
  }
}
