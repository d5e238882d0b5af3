/*
 * Connects a TabFoundFragmentXian to the views of its inflated layout and later disconnects them.
 * The constructor finds 23 views under source by resource id, writes each into a field of the
 * fragment, and gives 9 of them click listeners that all forward to the fragment's onViewClicked.
 * It also keeps its own reference to each of those 9 views. unbind must be called once, after
 * which it nulls every fragment field and removes every listener. A second call throws.
 */
package com.dravevel.android.ui.found;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;

public class TabFoundFragmentXian_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set by the constructor and set to null by unbind, and that
     * null is what unbind checks to refuse a second call.
     */
    private TabFoundFragmentXian target;

    /**
     * These nine fields are kept apart from the fragment's fields because unbind nulls the
     * fragment's fields before detaching the listeners. Without them it would have no handle left
     * on the clickable views.
     */
    private View viewFoundSpot;
    private View viewFoundHotel;
    private View viewFoundFood;
    private View viewFoundShopping;
    private View viewFoundFun;
    private View viewSelfDrivingMore;
    private View viewActivityMore;
    private View viewVideoMore;
    private View viewStrategyMore;

    public TabFoundFragmentXian_ViewBinding(final TabFoundFragmentXian target, View source) {
        this.target = target;

        // One scratch variable, reused for each view that needs both a typed field and a listener.
        View view;
        // Each findRequiredViewAsType throws IllegalStateException if the id is absent under
        // source or the view has another class. The quoted text names the field in that message,
        // so a broken layout fails here at bind time, not later as a NullPointerException.
        target.tabFoundTitle = Utils.findRequiredViewAsType(source, R.id.tab_found_title, "field 'tabFoundTitle'", HeadView.class);
        target.tabFoundBanner = Utils.findRequiredViewAsType(source, R.id.tab_found_banner, "field 'tabFoundBanner'", MyIndexBanner.class);
        target.tabFoundGvApply = Utils.findRequiredViewAsType(source, R.id.tab_found_gv_apply, "field 'tabFoundGvApply'", MyGridview.class);
        target.tvRoundAddress = Utils.findRequiredViewAsType(source, R.id.tv_round_address, "field 'tvRoundAddress'", TextView.class);
        // The lookup and the cast are split because the untyped View is also needed for the
        // listener and the view field. The message names both the field and the handler, since one
        // missing id breaks both.
        view = Utils.findRequiredView(source, R.id.tv_found_spot, "field 'tvSpot' and method 'onViewClicked'");
        target.tvSpot = Utils.castView(view, R.id.tv_found_spot, "field 'tvSpot'", TextView.class);
        viewFoundSpot = view;
        // The listener is ButterKnife's debouncing kind, which drops extra clicks that arrive
        // before it re-enables itself. It captures the constructor's target parameter, not
        // this.target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call this one method with the clicked view, so onViewClicked
                // can only tell them apart by v, for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_found_hotel, "field 'tvHotel' and method 'onViewClicked'");
        target.tvHotel = Utils.castView(view, R.id.tv_found_hotel, "field 'tvHotel'", TextView.class);
        viewFoundHotel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_found_food, "field 'tvFood' and method 'onViewClicked'");
        target.tvFood = Utils.castView(view, R.id.tv_found_food, "field 'tvFood'", TextView.class);
        viewFoundFood = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_found_shopping, "field 'tvShopping' and method 'onViewClicked'");
        target.tvShopping = Utils.castView(view, R.id.tv_found_shopping, "field 'tvShopping'", TextView.class);
        viewFoundShopping = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_found_fun, "field 'tvFun' and method 'onViewClicked'");
        target.tvFun = Utils.castView(view, R.id.tv_found_fun, "field 'tvFun'", TextView.class);
        viewFoundFun = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These eight views only get typed fields. They have no listener, so no view field is kept
        // for them.
        target.swipeRefreshFound = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_found, "field 'swipeRefreshFound'", SwipeRefreshView.class);
        target.listViewActivity = Utils.findRequiredViewAsType(source, R.id.list_activity_found, "field 'listViewActivity'", MyListView.class);
        target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_found_activity, "field 'llActivity'", LinearLayout.class);
        target.listViewVideo = Utils.findRequiredViewAsType(source, R.id.list_video_found, "field 'listViewVideo'", MyListView.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_found_video, "field 'llVideo'", LinearLayout.class);
        target.listViewStrategy = Utils.findRequiredViewAsType(source, R.id.list_strategy_found, "field 'listViewStrategy'", MyListView.class);
        target.llStrategy = Utils.findRequiredViewAsType(source, R.id.ll_found_strategy, "field 'llStrategy'", LinearLayout.class);
        target.llFoundApply = Utils.findRequiredViewAsType(source, R.id.ll_found_apply, "field 'llFoundApply'", LinearLayout.class);
        // A later click binding, wired in the same way as the five category views above.
        view = Utils.findRequiredView(source, R.id.tv_self_driving_more, "field 'tvSelfDrivingMore' and method 'onViewClicked'");
        target.tvSelfDrivingMore = Utils.castView(view, R.id.tv_self_driving_more, "field 'tvSelfDrivingMore'", TextView.class);
        viewSelfDrivingMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Two more plain lookups that sit between the click bindings. Their order has no effect,
        // since each lookup is independent of the others.
        target.llResourceSum = Utils.findRequiredViewAsType(source, R.id.ll_resource_sum, "field 'llResourceSum'", LinearLayout.class);
        target.llFoundRound = Utils.findRequiredViewAsType(source, R.id.ll_found_round, "field 'llFoundRound'", LinearLayout.class);
        // The last three clickable views follow. Each is cast, stored for unbind, and routed to
        // onViewClicked like the rest.
        view = Utils.findRequiredView(source, R.id.tv_activity_more, "field 'tvActivityMore' and method 'onViewClicked'");
        target.tvActivityMore = Utils.castView(view, R.id.tv_activity_more, "field 'tvActivityMore'", TextView.class);
        viewActivityMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video_more, "field 'tvVideoMore' and method 'onViewClicked'");
        target.tvVideoMore = Utils.castView(view, R.id.tv_video_more, "field 'tvVideoMore'", TextView.class);
        viewVideoMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_strategy_more, "field 'tvStrategyMore' and method 'onViewClicked'");
        target.tvStrategyMore = Utils.castView(view, R.id.tv_strategy_more, "field 'tvStrategyMore'", TextView.class);
        viewStrategyMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local so that this.target can be cleared at once.
        TabFoundFragmentXian target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all 23 view fields the constructor filled. After this, fragment code that touches
        // any of them gets a NullPointerException rather than a detached view.
        target.tabFoundTitle = null;
        target.tabFoundBanner = null;
        target.tabFoundGvApply = null;
        target.tvRoundAddress = null;
        target.tvSpot = null;
        target.tvHotel = null;
        target.tvFood = null;
        target.tvShopping = null;
        target.tvFun = null;
        target.swipeRefreshFound = null;
        target.listViewActivity = null;
        target.llActivity = null;
        target.listViewVideo = null;
        target.llVideo = null;
        target.listViewStrategy = null;
        target.llStrategy = null;
        target.llFoundApply = null;
        target.tvSelfDrivingMore = null;
        target.llResourceSum = null;
        target.llFoundRound = null;
        target.tvActivityMore = null;
        target.tvVideoMore = null;
        target.tvStrategyMore = null;

        // Each listener holds the fragment it was built with, so leaving it on a view would keep
        // the fragment reachable and still fire onViewClicked after unbind. None of these fields
        // can be null here, because the constructor assigns all nine or throws.
        viewFoundSpot.setOnClickListener(null);
        viewFoundSpot = null;
        viewFoundHotel.setOnClickListener(null);
        viewFoundHotel = null;
        viewFoundFood.setOnClickListener(null);
        viewFoundFood = null;
        viewFoundShopping.setOnClickListener(null);
        viewFoundShopping = null;
        viewFoundFun.setOnClickListener(null);
        viewFoundFun = null;
        viewSelfDrivingMore.setOnClickListener(null);
        viewSelfDrivingMore = null;
        viewActivityMore.setOnClickListener(null);
        viewActivityMore = null;
        viewVideoMore.setOnClickListener(null);
        viewVideoMore = null;
        viewStrategyMore.setOnClickListener(null);
        viewStrategyMore = null;
    }
}
