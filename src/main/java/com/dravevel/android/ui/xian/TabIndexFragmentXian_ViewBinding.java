/*
 * Binds the fragment's refresh scroll view and swipe-refresh view from an inflated layout by id.
 * The constructor assigns both fields, and a later unbind() clears them so the fragment no longer
 * holds those views.
 */
package com.dravevel.android.ui.xian;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.common.pingshan.R;

public class TabIndexFragmentXian_ViewBinding implements Unbinder {
  private TabIndexFragmentXian target;

  public TabIndexFragmentXian_ViewBinding(TabIndexFragmentXian target, View source) {
    this.target = target;

    target.tabIndexRefresh = Utils.findRequiredViewAsType(source, R.id.tab_index_refresh, "field 'tabIndexRefresh'", ScrollView.class);
    target.swipeRefreshIndex = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_index, "field 'swipeRefreshIndex'", SwipeRefreshView.class);
  }

  @Override
  public void unbind() {
    TabIndexFragmentXian target = this.target;
    // unbind() may run only once; the second call finds target already nulled and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIndexRefresh = null;
    target.swipeRefreshIndex = null;
  }
}
