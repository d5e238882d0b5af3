/*
 * Connects TabIndexPinSanFragment to its layout. The constructor stores the ScrollView and the
 * SwipeRefreshView in the fragment and gives the location image a debounced listener that calls
 * the fragment's no-argument onViewClicked(). unbind clears both fields and that listener, and
 * throws if it is called a second time.
 */
package com.dravevel.android.ui.pinsan;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.common.pingshan.R;

public class TabIndexPinSanFragment_ViewBinding implements Unbinder {
  private TabIndexPinSanFragment target;

  private View imgLocationView;

  public TabIndexPinSanFragment_ViewBinding(final TabIndexPinSanFragment target, View source) {
    this.target = target;

    View view;
    target.tabIndexRefresh = Utils.findRequiredViewAsType(source, R.id.tab_index_refresh, "field 'tabIndexRefresh'", ScrollView.class);
    target.swipeRefreshIndex = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_index, "field 'swipeRefreshIndex'", SwipeRefreshView.class);
    // Bound for the click only, so the fragment has no field for this view. The view is kept here
    // so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.img_location, "method 'onViewClicked'");
    imgLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TabIndexPinSanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabIndexRefresh = null;
    target.swipeRefreshIndex = null;

    imgLocationView.setOnClickListener(null);
    imgLocationView = null;
  }
}
