/*
 * Connects PageTwoPinSanFragment to the views of its inflated layout. The constructor looks up
 * each view by resource id under a root view, checks its type and stores it in a field of the
 * fragment. For fourteen of these views it also installs a debounced click listener that passes
 * the clicked view to the fragment's onViewClicked(View). Those fourteen views are kept in this
 * object's own fields, so unbind can later clear the fragment's fields and detach each listener.
 * unbind may run at most once after construction; a second call throws.
 */
package com.dravevel.android.ui.pinsan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.dravevel.android.view.CircleImageView;
import com.dravevel.android.view.MapContainer;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.TextViewMessage;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;
import com.zhouwei.mzbanner.MZBannerView;

public class PageTwoPinSanFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private PageTwoPinSanFragment target;

  /**
   * Each View field below holds a clickable view only so that unbind can remove its listener.
   * Three of them (robot, round map, near play) have no matching field on the fragment.
   */
  private View tabIndexMessageTwoView;

  private View indexTwoIvLocalView;

  private View indexTwoIvTicketView;

  private View indexTwoIvHotelView;

  private View indexTwoIvTravelView;

  private View tabIndexEtSearchTwoView;

  private View indexTwoVirtuaView;

  private View indexTwoGuideTourView;

  private View indexTwoSceneryView;

  private View indexTwoArView;

  private View mLLpsintrucView;

  private View rlIndexRobotView;

  private View llRoundMapView;

  private View llNearplayView;

  /**
   * source is the root view to search, and target is final so the anonymous listeners can call
   * back into it. The lookups throw if an id is missing under source or a view has the wrong
   * class, so the layout must contain every id used here.
   */
  public PageTwoPinSanFragment_ViewBinding(final PageTwoPinSanFragment target, View source) {
    this.target = target;

    // Reused scratch variable that holds each clickable view through its lookup, cast, saving and
    // listener setup.
    View view;
    // Views that need no click handling are found and type-checked in one call. The quoted text
    // only names the field in the exception message if the lookup fails.
    target.tabIndexBannerTwo = Utils.findRequiredViewAsType(source, R.id.tab_index_banner_two, "field 'tabIndexBannerTwo'", MyIndexBanner.class);
    target.tabIndexIvScanningTwo = Utils.findRequiredViewAsType(source, R.id.tab_index_iv_scanning_two, "field 'tabIndexIvScanningTwo'", ImageView.class);
    // Clickable views are fetched untyped first because the same object must be cast into the
    // fragment's field and also stored here for unbind.
    view = Utils.findRequiredView(source, R.id.tab_index_message_two, "field 'tabIndexMessageTwo' and method 'onViewClicked'");
    target.tabIndexMessageTwo = Utils.castView(view, R.id.tab_index_message_two, "field 'tabIndexMessageTwo'", TextViewMessage.class);
    tabIndexMessageTwoView = view;
    // Debounced listener: after one click, further clicks on bound views are ignored until the
    // main thread re-enables them, so a double tap reaches the fragment only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the actual view, so one fragment handler can tell which of the fourteen views was
        // tapped.
        target.onViewClicked(p0);
      }
    });
    target.tabIndexTitleTwo = Utils.findRequiredViewAsType(source, R.id.tab_index_title_two, "field 'tabIndexTitleTwo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.index_two_iv_local, "field 'indexTwoIvLocal' and method 'onViewClicked'");
    target.indexTwoIvLocal = Utils.castView(view, R.id.index_two_iv_local, "field 'indexTwoIvLocal'", TextView.class);
    indexTwoIvLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_two_iv_ticket, "field 'indexTwoIvTicket' and method 'onViewClicked'");
    target.indexTwoIvTicket = Utils.castView(view, R.id.index_two_iv_ticket, "field 'indexTwoIvTicket'", TextView.class);
    indexTwoIvTicketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_two_iv_hotel, "field 'indexTwoIvHotel' and method 'onViewClicked'");
    target.indexTwoIvHotel = Utils.castView(view, R.id.index_two_iv_hotel, "field 'indexTwoIvHotel'", TextView.class);
    indexTwoIvHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_two_iv_travel, "field 'indexTwoIvTravel' and method 'onViewClicked'");
    target.indexTwoIvTravel = Utils.castView(view, R.id.index_two_iv_travel, "field 'indexTwoIvTravel'", TextView.class);
    indexTwoIvTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_index_et_search_two, "field 'tabIndexEtSearchTwo' and method 'onViewClicked'");
    target.tabIndexEtSearchTwo = Utils.castView(view, R.id.tab_index_et_search_two, "field 'tabIndexEtSearchTwo'", LinearLayout.class);
    tabIndexEtSearchTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabIndexTwoContent = Utils.findRequiredViewAsType(source, R.id.tab_index_two_content, "field 'tabIndexTwoContent'", LinearLayout.class);
    // Second banner widget, of a different class from tabIndexBannerTwo, bound only as a field.
    target.tabIndexTwoBannerMap = Utils.findRequiredViewAsType(source, R.id.tab_index_two_banner_map, "field 'tabIndexTwoBannerMap'", MZBannerView.class);
    view = Utils.findRequiredView(source, R.id.index_two_virtua, "field 'indexTwoVirtua' and method 'onViewClicked'");
    target.indexTwoVirtua = Utils.castView(view, R.id.index_two_virtua, "field 'indexTwoVirtua'", ImageView.class);
    indexTwoVirtuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_two_guide_tour, "field 'indexTwoGuideTour' and method 'onViewClicked'");
    target.indexTwoGuideTour = Utils.castView(view, R.id.index_two_guide_tour, "field 'indexTwoGuideTour'", ImageView.class);
    indexTwoGuideTourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_two_scenery, "field 'indexTwoScenery' and method 'onViewClicked'");
    target.indexTwoScenery = Utils.castView(view, R.id.index_two_scenery, "field 'indexTwoScenery'", ImageView.class);
    indexTwoSceneryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.index_two_ar, "field 'indexTwoAr' and method 'onViewClicked'");
    target.indexTwoAr = Utils.castView(view, R.id.index_two_ar, "field 'indexTwoAr'", ImageView.class);
    indexTwoArView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view, its container and the address label are bound as plain fields, with no
    // listeners attached here.
    target.includeIndexTwoServiceMap = Utils.findRequiredViewAsType(source, R.id.include_index_two_service_map, "field 'includeIndexTwoServiceMap'", TextureMapView.class);
    target.includeIndexTwoServiceAddress = Utils.findRequiredViewAsType(source, R.id.include_index_two_service_address, "field 'includeIndexTwoServiceAddress'", TextView.class);
    target.indexTwoServiceMapContainer = Utils.findRequiredViewAsType(source, R.id.index_two_service_map_container, "field 'indexTwoServiceMapContainer'", MapContainer.class);
    target.indexTwo = Utils.findRequiredViewAsType(source, R.id.index_two, "field 'indexTwo'", LinearLayout.class);
    // This field name does not follow its id: txIndexPreferName is bound to index_two_prefer_name.
    // Renaming either the field or the id means updating this line.
    target.txIndexPreferName = Utils.findRequiredViewAsType(source, R.id.index_two_prefer_name, "field 'txIndexPreferName'", TextView.class);
    target.tvIndexFineName = Utils.findRequiredViewAsType(source, R.id.tv_index_fine_name, "field 'tvIndexFineName'", TextView.class);
    target.tvIndexSwimName = Utils.findRequiredViewAsType(source, R.id.tv_index_swim_name, "field 'tvIndexSwimName'", TextView.class);
    target.gvIndexService = Utils.findRequiredViewAsType(source, R.id.gv_index_service, "field 'gvIndexService'", MyGridview.class);
    // The same kind of mismatch: mTvIncduction maps to tv_psintduction, and mImgps maps to
    // img_pstag.
    target.mTvIncduction = Utils.findRequiredViewAsType(source, R.id.tv_psintduction, "field 'mTvIncduction'", TextView.class);
    target.mImgps = Utils.findRequiredViewAsType(source, R.id.img_pstag, "field 'mImgps'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_psintruc, "field 'mLLpsintruc' and method 'onViewClicked'");
    target.mLLpsintruc = Utils.castView(view, R.id.ll_psintruc, "field 'mLLpsintruc'", LinearLayout.class);
    mLLpsintrucView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three ids are bound for clicks only. Their description names just the method, and
    // the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.rl_index_robot, "method 'onViewClicked'");
    rlIndexRobotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_round_map, "method 'onViewClicked'");
    llRoundMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nearplay, "method 'onViewClicked'");
    llNearplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: clears the fragment's fields, then detaches the listeners and drops
   * the saved views.
   */
  @Override
  public void unbind() {
    PageTwoPinSanFragment target = this.target;
    // A second call finds target already null and fails here instead of reaching the null views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps so that any later call is rejected even if one of those
    // steps throws.
    this.target = null;

    // Every field the constructor set is nulled, so the fragment stops referencing views after its
    // view is gone.
    target.tabIndexBannerTwo = null;
    target.tabIndexIvScanningTwo = null;
    target.tabIndexMessageTwo = null;
    target.tabIndexTitleTwo = null;
    target.indexTwoIvLocal = null;
    target.indexTwoIvTicket = null;
    target.indexTwoIvHotel = null;
    target.indexTwoIvTravel = null;
    target.tabIndexEtSearchTwo = null;
    target.tabIndexTwoContent = null;
    target.tabIndexTwoBannerMap = null;
    target.indexTwoVirtua = null;
    target.indexTwoGuideTour = null;
    target.indexTwoScenery = null;
    target.indexTwoAr = null;
    target.includeIndexTwoServiceMap = null;
    target.includeIndexTwoServiceAddress = null;
    target.indexTwoServiceMapContainer = null;
    target.indexTwo = null;
    target.txIndexPreferName = null;
    target.tvIndexFineName = null;
    target.tvIndexSwimName = null;
    target.gvIndexService = null;
    target.mTvIncduction = null;
    target.mImgps = null;
    target.mLLpsintruc = null;

    // Removing each listener also drops that listener's reference to the fragment, held through
    // the anonymous class.
    tabIndexMessageTwoView.setOnClickListener(null);
    tabIndexMessageTwoView = null;
    indexTwoIvLocalView.setOnClickListener(null);
    indexTwoIvLocalView = null;
    indexTwoIvTicketView.setOnClickListener(null);
    indexTwoIvTicketView = null;
    indexTwoIvHotelView.setOnClickListener(null);
    indexTwoIvHotelView = null;
    indexTwoIvTravelView.setOnClickListener(null);
    indexTwoIvTravelView = null;
    tabIndexEtSearchTwoView.setOnClickListener(null);
    tabIndexEtSearchTwoView = null;
    indexTwoVirtuaView.setOnClickListener(null);
    indexTwoVirtuaView = null;
    indexTwoGuideTourView.setOnClickListener(null);
    indexTwoGuideTourView = null;
    indexTwoSceneryView.setOnClickListener(null);
    indexTwoSceneryView = null;
    indexTwoArView.setOnClickListener(null);
    indexTwoArView = null;
    mLLpsintrucView.setOnClickListener(null);
    mLLpsintrucView = null;
    rlIndexRobotView.setOnClickListener(null);
    rlIndexRobotView = null;
    llRoundMapView.setOnClickListener(null);
    llRoundMapView = null;
    llNearplayView.setOnClickListener(null);
    llNearplayView = null;
  }
}
