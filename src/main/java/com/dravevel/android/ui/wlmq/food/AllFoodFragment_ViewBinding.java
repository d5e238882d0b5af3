/*
 * Assigns the fragment's four view fields from the inflated layout by id, and clears them again on
 * unbind. ButterKnife's findRequiredViewAsType throws if a view is missing or has the wrong type,
 * so binding fails at once instead of leaving a null field.
 */
package com.dravevel.android.ui.wlmq.food;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.common.pingshan.R;

public class AllFoodFragment_ViewBinding implements Unbinder {
    private AllFoodFragment target;

    /**
     * source is the root of the fragment's inflated layout; the quoted field names appear only in
     * error messages.
     */
    public AllFoodFragment_ViewBinding(AllFoodFragment target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRv'", RecyclerView.class);
        target.mVa = Utils.findRequiredViewAsType(source, R.id.food_va, "field 'mVa'", ViewAnimator.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.wlmqAllFoodSearch = Utils.findRequiredViewAsType(source, R.id.wlmq_all_food_search, "field 'wlmqAllFoodSearch'", CenterDrawableEdittext.class);
    }

    @Override
    public void unbind() {
        AllFoodFragment target = this.target;
        // unbind works once; after the first call target is null, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mVa = null;
        target.swipeLayout = null;
        target.wlmqAllFoodSearch = null;
    }
}
