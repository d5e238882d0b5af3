/*
 * Connects PhoneListActivity's view fields to views in its layout by resource id, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as the root
 * to search. The two-argument constructor looks up each id as a required view of the field's type.
 * unbind nulls the target first, so calling it a second time throws instead of silently doing
 * nothing.
 */
package com.dravevel.android.ui.chengde;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class PhoneListActivity_ViewBinding implements Unbinder {
  private PhoneListActivity target;

  public PhoneListActivity_ViewBinding(PhoneListActivity target) {
    // The decor view is the root of the whole window, so every id set by setContentView can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneListActivity_ViewBinding(PhoneListActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup fails with the quoted field description if the id is missing
    // or the view has a different type, so a layout change shows up at bind time and not later as
    // a null field.
    target.phoneListHead = Utils.findRequiredViewAsType(source, R.id.phone_list_head, "field 'phoneListHead'", HeadView.class);
    target.phoneListRecycler = Utils.findRequiredViewAsType(source, R.id.phone_list_recycler, "field 'phoneListRecycler'", RecyclerView.class);
    target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
    target.framelayoutTabindex = Utils.findRequiredViewAsType(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    target.phoneListRefresh = Utils.findRequiredViewAsType(source, R.id.phone_list_refresh, "field 'phoneListRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PhoneListActivity target = this.target;
    // A null target means unbind has already run; throwing here keeps the call from being repeated
    // without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneListHead = null;
    target.phoneListRecycler = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;
    target.framelayoutTabindex = null;
    target.phoneListRefresh = null;
  }
}
