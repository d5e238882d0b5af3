/*
 * Binds the views of the second home page fragment, which holds map, banner, grid and list
 * widgets. The constructor looks up each id in the source view, casts it into a fragment field,
 * and attaches a debouncing click listener to eleven views. Every listener forwards to the same
 * onViewClicked. Four of those clickable views also have fragment fields; seven exist only as
 * listener targets held by this binder. Unbind nulls the fragment's fields, then detaches every
 * listener through the binder's own references. It may run only once per binding.
 */
package com.dravevel.android.ui.xian;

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

public class PageTwoFragmentXian_ViewBinding implements Unbinder {

    private PageTwoFragmentXian target;

    /**
     * Each of these view fields holds a clickable view so that unbind can remove its listener. For
     * the seven listener-only ids (ticket through nearplay), this is the binder's only reference
     * to the view.
     */
    private View viewTabIndexMessageTwo;

    private View viewTabIndexEtSearchTwo;

    private View viewLlSpotFlow;

    private View viewLlLocal;

    private View viewLlTicket;

    private View viewLlHotel;

    private View viewLlLine;

    private View viewLlTravel;

    private View viewRlIndexRobot;

    private View viewLlRoundMap;

    private View viewLlNearplay;

    /**
     * Lookups run in textual order. The first missing id or wrong type throws
     * IllegalStateException, which leaves earlier fields assigned and earlier listeners attached.
     */
    public PageTwoFragmentXian_ViewBinding(final PageTwoFragmentXian target, View source) {
        this.target = target;

        // The quoted string names the target field only for the error message; it plays no part in
        // the lookup.
        target.mRvRoutTiyan = Utils.findRequiredViewAsType(source, R.id.rv_route_tiyan, "field 'mRvRoutTiyan'", RecyclerView.class);
        target.tabIndexBannerTwo = Utils.findRequiredViewAsType(source, R.id.tab_index_banner_two, "field 'tabIndexBannerTwo'", MyIndexBanner.class);
        target.tabIndexIvScanningTwo = Utils.findRequiredViewAsType(source, R.id.tab_index_iv_scanning_two, "field 'tabIndexIvScanningTwo'", ImageView.class);
        // Shared by every view that takes a listener. Each one is found untyped, optionally cast
        // into a field, stored for unbind and then given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tab_index_message_two, "field 'tabIndexMessageTwo' and method 'onViewClicked'");
        // Cast to the custom message view; castView throws if the layout holds another type under
        // this id.
        target.tabIndexMessageTwo = Utils.castView(view, R.id.tab_index_message_two, "field 'tabIndexMessageTwo'", TextViewMessage.class);
        viewTabIndexMessageTwo = view;
        // Ignores any further click until its posted re-enable runs, so a double tap yields one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tabIndexTitleTwo = Utils.findRequiredViewAsType(source, R.id.tab_index_title_two, "field 'tabIndexTitleTwo'", LinearLayout.class);
        // These five are bound as TextView with no listener. Click handling in this binder is
        // attached to the ll_index_two_iv_ ids further down, not to these.
        target.indexTwoIvLocal = Utils.findRequiredViewAsType(source, R.id.index_two_iv_local, "field 'indexTwoIvLocal'", TextView.class);
        target.indexTwoIvTicket = Utils.findRequiredViewAsType(source, R.id.index_two_iv_ticket, "field 'indexTwoIvTicket'", TextView.class);
        target.indexTwoIvHotel = Utils.findRequiredViewAsType(source, R.id.index_two_iv_hotel, "field 'indexTwoIvHotel'", TextView.class);
        target.indexTwoIvLine = Utils.findRequiredViewAsType(source, R.id.index_two_iv_line, "field 'indexTwoIvLine'", TextView.class);
        target.indexTwoIvTravel = Utils.findRequiredViewAsType(source, R.id.index_two_iv_travel, "field 'indexTwoIvTravel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tab_index_et_search_two, "field 'tabIndexEtSearchTwo' and method 'onViewClicked'");
        // The search entry is bound as a LinearLayout here, and the cast enforces that type.
        target.tabIndexEtSearchTwo = Utils.castView(view, R.id.tab_index_et_search_two, "field 'tabIndexEtSearchTwo'", LinearLayout.class);
        viewTabIndexEtSearchTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tabIndexTwoContent = Utils.findRequiredViewAsType(source, R.id.tab_index_two_content, "field 'tabIndexTwoContent'", LinearLayout.class);
        // Only references are stored. The binder calls no methods on the banner, map or map
        // container views, so any setup or lifecycle work for them rests with the fragment.
        target.tabIndexTwoBannerMap = Utils.findRequiredViewAsType(source, R.id.tab_index_two_banner_map, "field 'tabIndexTwoBannerMap'", MZBannerView.class);
        target.includeIndexTwoServiceMap = Utils.findRequiredViewAsType(source, R.id.include_index_two_service_map, "field 'includeIndexTwoServiceMap'", TextureMapView.class);
        target.includeIndexTwoServiceAddress = Utils.findRequiredViewAsType(source, R.id.include_index_two_service_address, "field 'includeIndexTwoServiceAddress'", TextView.class);
        target.indexTwoServiceMapContainer = Utils.findRequiredViewAsType(source, R.id.index_two_service_map_container, "field 'indexTwoServiceMapContainer'", MapContainer.class);
        target.indexTwo = Utils.findRequiredViewAsType(source, R.id.index_two, "field 'indexTwo'", LinearLayout.class);
        target.txIndexPreferName = Utils.findRequiredViewAsType(source, R.id.index_two_prefer_name, "field 'txIndexPreferName'", TextView.class);
        target.tvIndexFineName = Utils.findRequiredViewAsType(source, R.id.tv_index_fine_name, "field 'tvIndexFineName'", TextView.class);
        target.tvIndexSwimName = Utils.findRequiredViewAsType(source, R.id.tv_index_swim_name, "field 'tvIndexSwimName'", TextView.class);
        // Bound as the custom grid type; a plain GridView under this id would fail the type check
        // and throw.
        target.gvIndexService = Utils.findRequiredViewAsType(source, R.id.gv_index_service, "field 'gvIndexService'", MyGridview.class);
        target.mImgSayName = Utils.findRequiredViewAsType(source, R.id.page_two_img_local_say_name, "field 'mImgSayName'", ImageView.class);
        target.mImgTicket = Utils.findRequiredViewAsType(source, R.id.page_two_img_payname, "field 'mImgTicket'", ImageView.class);
        target.mImgHotel = Utils.findRequiredViewAsType(source, R.id.page_two_img_hotel, "field 'mImgHotel'", ImageView.class);
        target.mImgLine = Utils.findRequiredViewAsType(source, R.id.page_two_img_line, "field 'mImgLine'", ImageView.class);
        target.mImgTravel = Utils.findRequiredViewAsType(source, R.id.page_two_img_travel, "field 'mImgTravel'", ImageView.class);
        // The robot image is only a field; the click for that area is attached to rl_index_robot
        // below.
        target.mImgRobot = Utils.findRequiredViewAsType(source, R.id.img_robot, "field 'mImgRobot'", ImageView.class);
        // Spot flow and local are the last two views bound both as fields and as click targets.
        view = Utils.findRequiredView(source, R.id.ll_index_two_iv_spot_flow, "field 'llSpotFlow' and method 'onViewClicked'");
        target.llSpotFlow = Utils.castView(view, R.id.ll_index_two_iv_spot_flow, "field 'llSpotFlow'", LinearLayout.class);
        viewLlSpotFlow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_index_two_iv_local, "field 'llLocal' and method 'onViewClicked'");
        target.llLocal = Utils.castView(view, R.id.ll_index_two_iv_local, "field 'llLocal'", LinearLayout.class);
        viewLlLocal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here on, seven ids need only click handling. The message names just the method, and
        // no cast is made, so any View type under these ids is accepted.
        view = Utils.findRequiredView(source, R.id.ll_index_two_iv_ticket, "method 'onViewClicked'");
        viewLlTicket = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_index_two_iv_hotel, "method 'onViewClicked'");
        viewLlHotel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Same pattern as ticket and hotel: no fragment field, so only viewLlLine lets unbind
        // reach this view.
        view = Utils.findRequiredView(source, R.id.ll_index_two_iv_line, "method 'onViewClicked'");
        viewLlLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_index_two_iv_travel, "method 'onViewClicked'");
        viewLlTravel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The robot click target is a separate id from the img_robot field bound above.
        view = Utils.findRequiredView(source, R.id.rl_index_robot, "method 'onViewClicked'");
        viewRlIndexRobot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_round_map, "method 'onViewClicked'");
        viewLlRoundMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Last listener. All eleven listeners pass the clicked view to onViewClicked, so the
        // fragment distinguishes them only by that view.
        view = Utils.findRequiredView(source, R.id.ll_nearplay, "method 'onViewClicked'");
        viewLlNearplay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Kept in a local so the fields can still be cleared after this.target is nulled.
        PageTwoFragmentXian target = this.target;
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the twenty-nine fields set in the constructor. The seven listener-only views have
        // no fragment field and are released below.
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

        // Listeners are removed after the fields are cleared. Each anonymous listener captured the
        // fragment, so clearing it stops the view from keeping the fragment reachable.
        viewTabIndexMessageTwo.setOnClickListener(null);
        viewTabIndexMessageTwo = null;
        viewTabIndexEtSearchTwo.setOnClickListener(null);
        viewTabIndexEtSearchTwo = null;
        viewLlSpotFlow.setOnClickListener(null);
        viewLlSpotFlow = null;
        viewLlLocal.setOnClickListener(null);
        viewLlLocal = null;
        // The listener-only views can be reached only through these binder fields, so each must be
        // cleared here or its listener stays attached.
        viewLlTicket.setOnClickListener(null);
        viewLlTicket = null;
        viewLlHotel.setOnClickListener(null);
        viewLlHotel = null;
        viewLlLine.setOnClickListener(null);
        viewLlLine = null;
        viewLlTravel.setOnClickListener(null);
        viewLlTravel = null;
        viewRlIndexRobot.setOnClickListener(null);
        viewRlIndexRobot = null;
        viewLlRoundMap.setOnClickListener(null);
        viewLlRoundMap = null;
        // Once this runs, the binder holds neither the fragment nor any view.
        viewLlNearplay.setOnClickListener(null);
        viewLlNearplay = null;
    }
}
