/*
 * Looks up each bound view of WlmqVideoActivity by id and stores it in the matching field. It uses
 * either a given root view or the activity window's decor view. unbind sets those fields back to
 * null.
 */
package com.dravevel.android.ui.wlmq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class WlmqVideoActivity_ViewBinding implements Unbinder {
  private WlmqVideoActivity target;

  @UiThread
  public WlmqVideoActivity_ViewBinding(WlmqVideoActivity target) {
    // With no root given, the activity's whole window view tree is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WlmqVideoActivity_ViewBinding(WlmqVideoActivity target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the stated type. The quoted field name is used in
    // the error message when it does not.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.sceneryTypeList = Utils.findRequiredViewAsType(source, R.id.scenery_type_list, "field 'sceneryTypeList'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
    target.framelayoutTabindex = Utils.findRequiredViewAsType(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    target.wlmqSceneryRefresh = Utils.findRequiredViewAsType(source, R.id.wlmq_scenery_refresh, "field 'wlmqSceneryRefresh'", SwipeRefreshLayout.class);
    target.wlmqVideoSearch = Utils.findRequiredViewAsType(source, R.id.wlmq_video_search, "field 'wlmqVideoSearch'", CenterDrawableEdittext.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WlmqVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the activity no longer holds onto views after unbinding.
    target.headView = null;
    target.sceneryTypeList = null;
    target.recyclerView = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;
    target.framelayoutTabindex = null;
    target.wlmqSceneryRefresh = null;
    target.wlmqVideoSearch = null;
  }
}
