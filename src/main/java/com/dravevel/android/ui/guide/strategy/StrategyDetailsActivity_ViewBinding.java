/*
 * Connects StrategyDetailsActivity's fields to views in its layout and sends clicks on four of
 * them to its onClick method, then undoes this in unbind. The one-argument constructor searches
 * the activity's decor view. The two-argument constructor looks up each required view by id,
 * stores it in the activity's package-private fields and gives the four clickable views a
 * DebouncingOnClickListener. This class keeps its own references to those four views so unbind can
 * remove their listeners after clearing the activity's fields.
 */
package com.dravevel.android.ui.guide.strategy;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class StrategyDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws IllegalStateException.
     */
    private StrategyDetailsActivity target;

    /**
     * Kept only so unbind can detach these views' click listeners.
     */
    private View commentTvView;
    private View giveTvView;
    private View collectTvView;
    private View optionView;

    public StrategyDetailsActivity_ViewBinding(StrategyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StrategyDetailsActivity_ViewBinding(final StrategyDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has the
        // wrong type, and uses the description string in the error message.
        target.headView = Utils.findRequiredViewAsType(source, R.id.strategy_details_view, "field 'headView'", HeadView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.strategy_details_content, "field 'mRv'", RecyclerView.class);
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.strategy_details_navigation, "field 'navigationView'", NavigationView.class);
        // The found view is assigned to commentTvView inside the call, so the same view serves as
        // both the activity field and the listener host.
        target.strategyComment = Utils.castView(
                commentTvView = Utils.findRequiredView(source, R.id.strategy_details_comment_tv,
                        "field 'strategyComment' and method 'onClick'"),
                R.id.strategy_details_comment_tv, "field 'strategyComment'", CenterDrawableTextView.class);
        // DebouncingOnClickListener drops clicks that follow another in quick succession, so a
        // fast double tap does not send two requests through onClick.
        commentTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.strategyGive = Utils.castView(
                giveTvView = Utils.findRequiredView(source, R.id.strategy_details_give_tv,
                        "field 'strategyGive' and method 'onClick'"),
                R.id.strategy_details_give_tv, "field 'strategyGive'", CenterDrawableTextView.class);
        giveTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.strategyCollect = Utils.castView(
                collectTvView = Utils.findRequiredView(source, R.id.strategy_details_collect_tv,
                        "field 'strategyCollect' and method 'onClick'"),
                R.id.strategy_details_collect_tv, "field 'strategyCollect'", CenterDrawableTextView.class);
        collectTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.strategy_details_drawer, "field 'drawerLayout'", DrawerLayout.class);
        // mImgMenu is the drawer icon that getData shows or hides; clicking it reaches onClick's
        // strategy_details_option branch.
        target.mImgMenu = Utils.castView(
                optionView = Utils.findRequiredView(source, R.id.strategy_details_option,
                        "field 'mImgMenu' and method 'onClick'"),
                R.id.strategy_details_option, "field 'mImgMenu'", ImageView.class);
        optionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local variable so the activity's fields can still be cleared after
        // this.target is set to null.
        StrategyDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headView = null;
        target.mRv = null;
        target.navigationView = null;
        target.strategyComment = null;
        target.strategyGive = null;
        target.strategyCollect = null;
        target.drawerLayout = null;
        target.mImgMenu = null;

        // Removing the listeners stops these views from holding callbacks into the unbound
        // activity.
        commentTvView.setOnClickListener(null);
        commentTvView = null;
        giveTvView.setOnClickListener(null);
        giveTvView = null;
        collectTvView.setOnClickListener(null);
        collectTvView = null;
        optionView.setOnClickListener(null);
        optionView = null;
    }
}
