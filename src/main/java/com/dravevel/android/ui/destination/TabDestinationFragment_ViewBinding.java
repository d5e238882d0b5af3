/*
 * Binds TabDestinationFragment's fields to views under the fragment's inflated root with Butter
 * Knife, and throws if an id is missing or has the wrong type. Only the two toggle icons get
 * debouncing listeners, both forwarding to the fragment's onClick. Those two views are kept here
 * so unbind can detach them. unbind clears the fields and listeners once, and a second call
 * throws.
 */
package com.dravevel.android.ui.destination;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.common.pingshan.R;
import com.zhouwei.mzbanner.MZBannerView;

public class TabDestinationFragment_ViewBinding implements Unbinder {
  private TabDestinationFragment target;

  private View view7f080270;

  private View view7f080272;

  /**
   * This class has only this constructor, which takes the root view explicitly. The fragment
   * passes its inflated layout through ButterKnife.bind.
   */
  public TabDestinationFragment_ViewBinding(final TabDestinationFragment target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_destination_title, "field 'headView'", HeadView.class);
    // Both icons share onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.iv_destination_banner, "field 'ivBanner' and method 'onClick'");
    target.ivBanner = Utils.castView(view, R.id.iv_destination_banner, "field 'ivBanner'", ImageView.class);
    view7f080270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_destination_list, "field 'ivList' and method 'onClick'");
    target.ivList = Utils.castView(view, R.id.iv_destination_list, "field 'ivList'", ImageView.class);
    view7f080272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views are fields only and need no listener cleanup.
    target.llBanner = Utils.findRequiredViewAsType(source, R.id.ll_destination_banner, "field 'llBanner'", LinearLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.ll_destination_list, "field 'llList'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_destination, "field 'banner'", MZBannerView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gv_destination_list, "field 'gridview'", MyGridview.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  /**
   * Clears target before the fields so the guard catches a repeat call. It then removes both
   * listeners, which would otherwise keep the fragment reachable through their captured target.
   */
  @Override
  public void unbind() {
    TabDestinationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.ivBanner = null;
    target.ivList = null;
    target.llBanner = null;
    target.llList = null;
    target.banner = null;
    target.gridview = null;
    target.tv_name = null;
    target.ll_root = null;

    view7f080270.setOnClickListener(null);
    view7f080270 = null;
    view7f080272.setOnClickListener(null);
    view7f080272 = null;
  }
}
