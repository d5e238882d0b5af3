/*
 * Connects the views of the self-driving activity's layout to that activity's fields, and later
 * clears them. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. Each of the eight lookups is required, so a missing id
 * or wrong view type fails at bind time, not later. unbind nulls every field the constructor set
 * and may run only once.
 */
package com.dravevel.android.ui.wlmq;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class WlmqSelfDrivingActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the activity; it is null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    private WlmqSelfDrivingActivity target;

    public WlmqSelfDrivingActivity_ViewBinding(WlmqSelfDrivingActivity target) {
        // The decor view only holds the layout after setContentView, so this constructor must run
        // after it or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public WlmqSelfDrivingActivity_ViewBinding(WlmqSelfDrivingActivity target, View source) {
        this.target = target;

        // The quoted field name is only used in the exception text when the id is missing or the
        // view is not a HeadView.
        target.wlmqSelfDrivingHead = Utils.findRequiredViewAsType(source, R.id.wlmq_self_driving_head, "field 'wlmqSelfDrivingHead'", HeadView.class);
        target.wlmqSelfDrivingSearch = Utils.findRequiredViewAsType(source, R.id.wlmq_self_driving_search, "field 'wlmqSelfDrivingSearch'", CenterDrawableEdittext.class);
        target.wlmqSelfDrivingRecycler = Utils.findRequiredViewAsType(source, R.id.wlmq_self_driving_recycler, "field 'wlmqSelfDrivingRecycler'", RecyclerView.class);
        target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
        target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
        target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
        target.framelayoutTabindex = Utils.findRequiredViewAsType(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
        target.wlmqSelfDrivingRefresh = Utils.findRequiredViewAsType(source, R.id.wlmq_self_driving_refresh, "field 'wlmqSelfDrivingRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WlmqSelfDrivingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, so callers must unbind at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the binding counts as released even if a later line throws.
        this.target = null;

        target.wlmqSelfDrivingHead = null;
        target.wlmqSelfDrivingSearch = null;
        target.wlmqSelfDrivingRecycler = null;
        target.ibLoadError = null;
        target.includeNoDataName = null;
        target.llWebActivityAnim = null;
        target.framelayoutTabindex = null;
        target.wlmqSelfDrivingRefresh = null;
    }
}
