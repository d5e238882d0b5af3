/*
 * Fills WlmqCarActivity's eight view fields by looking up each view id in a given root view, and
 * sets them back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup needs the view to exist with the expected type. unbind can run
 * once per instance, because it clears the stored target before it clears the fields.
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

public class WlmqCarActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity, and set to null by the first unbind.
   */
  private WlmqCarActivity target;

  @UiThread
  public WlmqCarActivity_ViewBinding(WlmqCarActivity target) {
    // The decor view is the root of the whole window, so views from the layout set by
    // setContentView can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WlmqCarActivity_ViewBinding(WlmqCarActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is absent under source or the view has
    // another type, and the quoted field name is used in that error text.
    target.wlmqCarHead = Utils.findRequiredViewAsType(source, R.id.wlmq_car_head, "field 'wlmqCarHead'", HeadView.class);
    target.wlmqCarRecycler = Utils.findRequiredViewAsType(source, R.id.wlmq_car_recycler, "field 'wlmqCarRecycler'", RecyclerView.class);
    target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
    target.framelayoutTabindex = Utils.findRequiredViewAsType(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    target.wlmqCarRefresh = Utils.findRequiredViewAsType(source, R.id.wlmq_car_refresh, "field 'wlmqCarRefresh'", SwipeRefreshLayout.class);
    target.wlmqCarSearch = Utils.findRequiredViewAsType(source, R.id.wlmq_car_search, "field 'wlmqCarSearch'", CenterDrawableEdittext.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WlmqCarActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to its views after unbinding.
    target.wlmqCarHead = null;
    target.wlmqCarRecycler = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;
    target.framelayoutTabindex = null;
    target.wlmqCarRefresh = null;
    target.wlmqCarSearch = null;
  }
}
