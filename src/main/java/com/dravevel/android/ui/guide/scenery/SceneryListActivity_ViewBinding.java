/*
 * Connects seven SceneryListActivity fields to views in its layout by id and clears them again on
 * unbind. These are the header, the ViewAnimator, the pull-to-refresh wrapper, the load-error
 * button, the no-data label, a LinearLayout and a FrameLayout. Each lookup is required, so a
 * layout missing one of these ids, or holding a view of a different type, fails at bind time. The
 * activity's list and empty-state switching relies on mVa and the pull wrapper being set here
 * before onCreate uses them.
 */
package com.dravevel.android.ui.guide.scenery;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.pingshan.R;

public class SceneryListActivity_ViewBinding implements Unbinder {
  private SceneryListActivity target;

  public SceneryListActivity_ViewBinding(SceneryListActivity target) {
    // The one-argument form searches the window's decor view, which holds the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SceneryListActivity_ViewBinding(SceneryListActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    // The animator comes from id sceniry_va, and its child 0 and child 1 are the two states the
    // activity switches between.
    target.mVa = Utils.findRequiredViewAsType(source, R.id.sceniry_va, "field 'mVa'", ViewAnimator.class);
    // The pull wrapper is the view with id recyclerView.
    target.pullToRefreshXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'", PullToRefreshXRecyclerView.class);
    target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
    target.framelayoutTabindex = Utils.findRequiredViewAsType(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SceneryListActivity target = this.target;
    // target is nulled below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are cleared together, so after unbind none of the bound views is reachable
    // through the activity.
    target.headView = null;
    target.mVa = null;
    target.pullToRefreshXRecyclerView = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;
    target.framelayoutTabindex = null;
  }
}
