/*
 * Connects TabProductFragment's view fields to the views of its inflated layout and later
 * disconnects them. The constructor writes each field directly, which needs those fields to be
 * visible within the package; unbind reverses this and may be called once per binding.
 */
package com.dravevel.android.ui.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;

public class TabProductFragment_ViewBinding implements Unbinder {
  private TabProductFragment target;

  public TabProductFragment_ViewBinding(TabProductFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // from the layout or the view is not of the given class.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_product, "field 'headView'", HeadView.class);
    target.tabProductBanner = Utils.findRequiredViewAsType(source, R.id.tab_product_banner, "field 'tabProductBanner'", MyIndexBanner.class);
    target.swipeRefreshProduct = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_product, "field 'swipeRefreshProduct'", SwipeRefreshView.class);
    target.gvApply = Utils.findRequiredViewAsType(source, R.id.gv_product_apply, "field 'gvApply'", MyGridview.class);
    target.recyclerViewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_recommend, "field 'recyclerViewRecommend'", RecyclerView.class);
    target.listViewScenic = Utils.findRequiredViewAsType(source, R.id.list_scenic_product, "field 'listViewScenic'", MyListView.class);
    target.llScenic = Utils.findRequiredViewAsType(source, R.id.ll_product_scenic, "field 'llScenic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TabProductFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's null checks in its request callbacks keep late answers away
    // from the views.
    target.headView = null;
    target.tabProductBanner = null;
    target.swipeRefreshProduct = null;
    target.gvApply = null;
    target.recyclerViewRecommend = null;
    target.listViewScenic = null;
    target.llScenic = null;
  }
}
