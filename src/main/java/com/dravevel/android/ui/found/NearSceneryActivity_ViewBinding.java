/*
 * Binds NearSceneryActivity's two annotated fields to their views by id and clears them in unbind,
 * which may run only once per instance.
 */
package com.dravevel.android.ui.found;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class NearSceneryActivity_ViewBinding implements Unbinder {
  private NearSceneryActivity target;

  public NearSceneryActivity_ViewBinding(NearSceneryActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NearSceneryActivity_ViewBinding(NearSceneryActivity target, View source) {
    this.target = target;

    target.pullScenery = Utils.findRequiredViewAsType(source, R.id.pull_scenery, "field 'pullScenery'", PullDownView.class);
    target.activityNearScenery = Utils.findRequiredViewAsType(source, R.id.activity_near_scenery, "field 'activityNearScenery'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearSceneryActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullScenery = null;
    target.activityNearScenery = null;
  }
}
