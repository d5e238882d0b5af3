/*
 * Extends the toolbar base binding with GoodPictureActivity's list, view animator and swipe
 * layout. The superclass binds its own views first; unbind clears these three fields before
 * calling super.unbind, and a second unbind throws.
 */
package com.dravevel.android.ui.scenic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.internal.Utils;

import com.dravevel.android.base.ToolbarsBaseActivity_ViewBinding;
import com.dravevel.common.pingshan.R;

public class GoodPictureActivity_ViewBinding extends ToolbarsBaseActivity_ViewBinding {
  private GoodPictureActivity target;

  public GoodPictureActivity_ViewBinding(GoodPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodPictureActivity_ViewBinding(GoodPictureActivity target, View source) {
    // The base views are bound before this class's fields.
    super(target, source);

    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.mVa, "field 'mVa'", ViewAnimator.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.mVa = null;
    target.mSwipeRefreshLayout = null;

    super.unbind();
  }
}
