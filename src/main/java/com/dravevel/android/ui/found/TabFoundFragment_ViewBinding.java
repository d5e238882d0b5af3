/*
 * Binds a TabFoundFragment to views in its layout for the life of that view hierarchy.
 * Construction looks up 23 views by id under source, stores them in the fragment's fields and
 * routes clicks on 9 of them to the fragment's single onViewClicked handler. The 9 clickable views
 * are also kept in this object. unbind is the one cleanup call: it clears the fragment's view
 * fields, detaches the listeners and makes any further unbind throw.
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

public class TabFoundFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses this field alone to detect that the
     * bindings are already gone.
     */
    private TabFoundFragment target;

    /**
     * Private handles on the clickable views. unbind needs them to remove listeners after it has
     * nulled the matching fragment fields.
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

    public TabFoundFragment_ViewBinding(final TabFoundFragment target, View source) {
        this.target = target;

        // Reused for every view that gets both a field and a listener.
        View view;
        // A missing id or a view of the wrong class makes findRequiredViewAsType throw
        // IllegalStateException, with the quoted field name in the message. So a layout that lacks
        // any of these ids cannot bind at all.
        target.tabFoundTitle = Utils.findRequiredViewAsType(source, R.id.tab_found_title, "field 'tabFoundTitle'", HeadView.class);
        target.tabFoundBanner = Utils.findRequiredViewAsType(source, R.id.tab_found_banner, "field 'tabFoundBanner'", MyIndexBanner.class);
        target.tabFoundGvApply = Utils.findRequiredViewAsType(source, R.id.tab_found_gv_apply, "field 'tabFoundGvApply'", MyGridview.class);
        target.tvRoundAddress = Utils.findRequiredViewAsType(source, R.id.tv_round_address, "field 'tvRoundAddress'", TextView.class);
        // findRequiredView returns an untyped View, which is kept for the listener and for unbind.
        // castView then checks it against TextView for the fragment field.
        view = Utils.findRequiredView(source, R.id.tv_found_spot, "field 'tvSpot' and method 'onViewClicked'");
        target.tvSpot = Utils.castView(view, R.id.tv_found_spot, "field 'tvSpot'", TextView.class);
        viewFoundSpot = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables.
        // doClick runs only for the clicks that get through.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener uses the constructor parameter it captured, so it keeps calling
                // this fragment until it is removed from the view.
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
        // Non-clickable views: these are typed lookups only, with nothing for unbind to detach.
        target.swipeRefreshFound = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_found, "field 'swipeRefreshFound'", SwipeRefreshView.class);
        target.listViewActivity = Utils.findRequiredViewAsType(source, R.id.list_activity_found, "field 'listViewActivity'", MyListView.class);
        target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_found_activity, "field 'llActivity'", LinearLayout.class);
        target.listViewVideo = Utils.findRequiredViewAsType(source, R.id.list_video_found, "field 'listViewVideo'", MyListView.class);
        target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_found_video, "field 'llVideo'", LinearLayout.class);
        target.listViewStrategy = Utils.findRequiredViewAsType(source, R.id.list_strategy_found, "field 'listViewStrategy'", MyListView.class);
        target.llStrategy = Utils.findRequiredViewAsType(source, R.id.ll_found_strategy, "field 'llStrategy'", LinearLayout.class);
        target.llFoundApply = Utils.findRequiredViewAsType(source, R.id.ll_found_apply, "field 'llFoundApply'", LinearLayout.class);
        // The first of four further click bindings. The other three follow the two plain lookups
        // below.
        view = Utils.findRequiredView(source, R.id.tv_self_driving_more, "field 'tvSelfDrivingMore' and method 'onViewClicked'");
        target.tvSelfDrivingMore = Utils.castView(view, R.id.tv_self_driving_more, "field 'tvSelfDrivingMore'", TextView.class);
        viewSelfDrivingMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llResourceSum = Utils.findRequiredViewAsType(source, R.id.ll_resource_sum, "field 'llResourceSum'", LinearLayout.class);
        target.llFoundRound = Utils.findRequiredViewAsType(source, R.id.ll_found_round, "field 'llFoundRound'", LinearLayout.class);
        // The pattern repeats here: a required lookup, a cast to TextView, a saved handle, then a
        // debounced listener into onViewClicked.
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
        // This local copy lets this.target be nulled before the fields are cleared.
        TabFoundFragment target = this.target;
        // Guards against unbinding twice. The first call leaves target null, so every later call
        // stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field that the constructor assigned, 23 in all. The fragment then keeps no
        // view from the destroyed layout.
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

        // Removing each listener lets go of the fragment the listener holds, and stops clicks from
        // reaching onViewClicked after unbind. All nine handles are non-null, because construction
        // either set them all or threw.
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
