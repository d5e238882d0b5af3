/*
 * Binds the views of a PageTwoFragment layout found under a root view into the fragment's fields
 * and wires eleven clickable views to the fragment's single onViewClicked handler. The constructor
 * performs every lookup in sequence and stores each clickable view in its own private field.
 * unbind later uses those fields to detach the listeners, and it also nulls the fragment's view
 * fields. Some clickable views exist only for their click and get no fragment field, so the
 * private fields here are the only references kept to them. The binder can be unbound once; a
 * second call throws.
 */
package com.dravevel.android.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.dravevel.android.view.MapContainer;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.TextViewMessage;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;
import com.zhouwei.mzbanner.MZBannerView;

public class PageTwoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which makes any later unbind throw.
   */
  private PageTwoFragment target;

  /**
   * Each of these private View fields holds one view that got a click listener in the constructor
   * and exists only so unbind can remove it. They are assigned in a different order than declared,
   * so match each one by its assignment in the constructor, not by position.
   */
  private View view2131624564;

  private View view2131624631;

  private View view2131624633;

  private View view2131624635;

  private View view2131624637;

  private View view2131624639;

  private View view2131624681;

  private View view2131624688;

  private View view2131624690;

  private View view2131624691;

  private View view2131624694;

  /**
   * Any missing id or wrong view class makes a required lookup throw IllegalStateException
   * carrying the quoted field or method description, so a layout lacking one of these views fails
   * here in the constructor.
   */
  public PageTwoFragment_ViewBinding(final PageTwoFragment target, View source) {
    this.target = target;

    View view;
    target.mRvRoutTiyan = Utils.findRequiredViewAsType(source, R.id.rv_route_tiyan, "field 'mRvRoutTiyan'", RecyclerView.class);
    target.tabIndexBannerTwo = Utils.findRequiredViewAsType(source, R.id.tab_index_banner_two, "field 'tabIndexBannerTwo'", MyIndexBanner.class);
    target.tabIndexIvScanningTwo = Utils.findRequiredViewAsType(source, R.id.tab_index_iv_scanning_two, "field 'tabIndexIvScanningTwo'", ImageView.class);
    // For a view that is both a field and a click target, the untyped lookup comes first so the
    // same instance can be cast into the field and retained for unbind.
    view = Utils.findRequiredView(source, R.id.tab_index_message_two, "field 'tabIndexMessageTwo' and method 'onViewClicked'");
    target.tabIndexMessageTwo = Utils.castView(view, R.id.tab_index_message_two, "field 'tabIndexMessageTwo'", TextViewMessage.class);
    view2131624694 = view;
    // Every listener forwards to the same onViewClicked, which receives the clicked view and has
    // to branch on it; the debouncing base class drops a click that arrives before an earlier
    // click's reset has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabIndexTitleTwo = Utils.findRequiredViewAsType(source, R.id.tab_index_title_two, "field 'tabIndexTitleTwo'", LinearLayout.class);
    target.indexTwoIvLocal = Utils.findRequiredViewAsType(source, R.id.index_two_iv_local, "field 'indexTwoIvLocal'", TextView.class);
    target.indexTwoIvTicket = Utils.findRequiredViewAsType(source, R.id.index_two_iv_ticket, "field 'indexTwoIvTicket'", TextView.class);
    target.indexTwoIvHotel = Utils.findRequiredViewAsType(source, R.id.index_two_iv_hotel, "field 'indexTwoIvHotel'", TextView.class);
    target.indexTwoIvLine = Utils.findRequiredViewAsType(source, R.id.index_two_iv_line, "field 'indexTwoIvLine'", TextView.class);
    target.indexTwoIvTravel = Utils.findRequiredViewAsType(source, R.id.index_two_iv_travel, "field 'indexTwoIvTravel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_index_et_search_two, "field 'tabIndexEtSearchTwo' and method 'onViewClicked'");
    // The search view is cast to LinearLayout here, so the element with this id has to be a
    // LinearLayout or a subclass, or castView throws.
    target.tabIndexEtSearchTwo = Utils.castView(view, R.id.tab_index_et_search_two, "field 'tabIndexEtSearchTwo'", LinearLayout.class);
    view2131624691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabIndexTwoContent = Utils.findRequiredViewAsType(source, R.id.tab_index_two_content, "field 'tabIndexTwoContent'", LinearLayout.class);
    target.tabIndexTwoBannerMap = Utils.findRequiredViewAsType(source, R.id.tab_index_two_banner_map, "field 'tabIndexTwoBannerMap'", MZBannerView.class);
    // The map view and its container are only stored as fields; this binder calls none of their
    // methods.
    target.includeIndexTwoServiceMap = Utils.findRequiredViewAsType(source, R.id.include_index_two_service_map, "field 'includeIndexTwoServiceMap'", TextureMapView.class);
    target.includeIndexTwoServiceAddress = Utils.findRequiredViewAsType(source, R.id.include_index_two_service_address, "field 'includeIndexTwoServiceAddress'", TextView.class);
    target.indexTwoServiceMapContainer = Utils.findRequiredViewAsType(source, R.id.index_two_service_map_container, "field 'indexTwoServiceMapContainer'", MapContainer.class);
    target.indexTwo = Utils.findRequiredViewAsType(source, R.id.index_two, "field 'indexTwo'", LinearLayout.class);
    target.txIndexPreferName = Utils.findRequiredViewAsType(source, R.id.index_two_prefer_name, "field 'txIndexPreferName'", TextView.class);
    target.tvIndexFineName = Utils.findRequiredViewAsType(source, R.id.tv_index_fine_name, "field 'tvIndexFineName'", TextView.class);
    target.tvIndexSwimName = Utils.findRequiredViewAsType(source, R.id.tv_index_swim_name, "field 'tvIndexSwimName'", TextView.class);
    target.gvIndexService = Utils.findRequiredViewAsType(source, R.id.gv_index_service, "field 'gvIndexService'", MyGridview.class);
    target.mImgSayName = Utils.findRequiredViewAsType(source, R.id.page_two_img_local_say_name, "field 'mImgSayName'", ImageView.class);
    target.mImgTicket = Utils.findRequiredViewAsType(source, R.id.page_two_img_payname, "field 'mImgTicket'", ImageView.class);
    target.mImgHotel = Utils.findRequiredViewAsType(source, R.id.page_two_img_hotel, "field 'mImgHotel'", ImageView.class);
    target.mImgLine = Utils.findRequiredViewAsType(source, R.id.page_two_img_line, "field 'mImgLine'", ImageView.class);
    target.mImgTravel = Utils.findRequiredViewAsType(source, R.id.page_two_img_travel, "field 'mImgTravel'", ImageView.class);
    target.mImgRobot = Utils.findRequiredViewAsType(source, R.id.img_robot, "field 'mImgRobot'", ImageView.class);
    // From here on the click targets are views looked up by their own ids. The TextView and
    // ImageView fields bound above get no listener of their own.
    view = Utils.findRequiredView(source, R.id.ll_index_two_iv_spot_flow, "field 'llSpotFlow' and method 'onViewClicked'");
    target.llSpotFlow = Utils.castView(view, R.id.ll_index_two_iv_spot_flow, "field 'llSpotFlow'", LinearLayout.class);
    view2131624631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_index_two_iv_local, "field 'llLocal' and method 'onViewClicked'");
    target.llLocal = Utils.castView(view, R.id.ll_index_two_iv_local, "field 'llLocal'", LinearLayout.class);
    view2131624633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This and the following targets have a description naming only the method, so the fragment
    // gets no field for them; the private field set next is the only reference this binder keeps.
    view = Utils.findRequiredView(source, R.id.ll_index_two_iv_ticket, "method 'onViewClicked'");
    view2131624635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_index_two_iv_hotel, "method 'onViewClicked'");
    view2131624637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_index_two_iv_line, "method 'onViewClicked'");
    view2131624639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_index_two_iv_travel, "method 'onViewClicked'");
    view2131624681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_index_robot, "method 'onViewClicked'");
    view2131624688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The round-map and near-play targets are bound the same way, as click-only views, after the
    // robot entry; their retained fields are the last ones cleared in unbind.
    view = Utils.findRequiredView(source, R.id.ll_round_map, "method 'onViewClicked'");
    view2131624564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearplay, "method 'onViewClicked'");
    view2131624690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing the target first makes a repeated unbind throw instead of running again
    // on already-cleared fields.
    PageTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment fields set in the constructor are cleared here. Click-only views have no
    // fragment field and are handled by the listener removal below.
    target.mRvRoutTiyan = null;
    target.tabIndexBannerTwo = null;
    target.tabIndexIvScanningTwo = null;
    target.tabIndexMessageTwo = null;
    target.tabIndexTitleTwo = null;
    target.indexTwoIvLocal = null;
    target.indexTwoIvTicket = null;
    target.indexTwoIvHotel = null;
    target.indexTwoIvLine = null;
    target.indexTwoIvTravel = null;
    target.tabIndexEtSearchTwo = null;
    target.tabIndexTwoContent = null;
    target.tabIndexTwoBannerMap = null;
    target.includeIndexTwoServiceMap = null;
    target.includeIndexTwoServiceAddress = null;
    target.indexTwoServiceMapContainer = null;
    target.indexTwo = null;
    target.txIndexPreferName = null;
    target.tvIndexFineName = null;
    target.tvIndexSwimName = null;
    target.gvIndexService = null;
    target.mImgSayName = null;
    target.mImgTicket = null;
    target.mImgHotel = null;
    target.mImgLine = null;
    target.mImgTravel = null;
    target.mImgRobot = null;
    target.llSpotFlow = null;
    target.llLocal = null;

    // Each retained click view has its listener set to null and its reference dropped; every field
    // is dereferenced here, so this requires a constructor that completed.
    view2131624694.setOnClickListener(null);
    view2131624694 = null;
    view2131624691.setOnClickListener(null);
    view2131624691 = null;
    view2131624631.setOnClickListener(null);
    view2131624631 = null;
    view2131624633.setOnClickListener(null);
    view2131624633 = null;
    view2131624635.setOnClickListener(null);
    view2131624635 = null;
    view2131624637.setOnClickListener(null);
    view2131624637 = null;
    view2131624639.setOnClickListener(null);
    view2131624639 = null;
    view2131624681.setOnClickListener(null);
    view2131624681 = null;
    view2131624688.setOnClickListener(null);
    view2131624688 = null;
    view2131624564.setOnClickListener(null);
    view2131624564 = null;
    view2131624690.setOnClickListener(null);
    view2131624690 = null;
  }
}
