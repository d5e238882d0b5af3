/*
 * Looks up the tab strip and view pager of a NearSpotListActivity by resource id, stores them in
 * its fields, and nulls them again on unbind. The one-argument constructor searches the whole
 * window's decor view, and unbind may run only once.
 */
package com.dravevel.android.ui.guide;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

/** Bind view to NearSpotListActivity */
public class NearSpotListActivity_ViewBinding implements Unbinder {
  private NearSpotListActivity target;

  public NearSpotListActivity_ViewBinding(NearSpotListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NearSpotListActivity_ViewBinding(NearSpotListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType raises an error carrying the quoted field description when the id is
    // missing or the view is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NearSpotListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
