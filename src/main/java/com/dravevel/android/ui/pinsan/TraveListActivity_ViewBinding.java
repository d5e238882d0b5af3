/*
 * Connects TraveListActivity's view fields to the views in its layout and later detaches them. The
 * one-argument constructor searches the window's decor view. The two-argument one looks up each id
 * in source, requiring the view to exist and to have the field's type, and keeps the activity so
 * unbind can null every field. unbind works once: a second call throws IllegalStateException
 * because target was cleared the first time.
 */
package com.dravevel.android.ui.pinsan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class TraveListActivity_ViewBinding implements Unbinder {
  /**
   * Set while the binding is live. null afterwards marks the binding as released.
   */
  private TraveListActivity target;

  @UiThread
  public TraveListActivity_ViewBinding(TraveListActivity target) {
    // Uses the whole window as the search root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraveListActivity_ViewBinding(TraveListActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has a
    // different type.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.trave_va, "field 'mVa'", ViewAnimator.class);
    target.travelListSearch = Utils.findRequiredViewAsType(source, R.id.travel_list_search, "field 'travelListSearch'", CenterDrawableEdittext.class);
    target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
    target.framelayoutTabindex = Utils.findRequiredViewAsType(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    target.travelRefresh = Utils.findRequiredViewAsType(source, R.id.travel_refresh, "field 'travelRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraveListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above instead of touching the
    // activity again.
    this.target = null;

    target.headView = null;
    target.mVa = null;
    target.travelListSearch = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;
    target.framelayoutTabindex = null;
    target.travelRefresh = null;
  }
}
