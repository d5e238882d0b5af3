/*
 * Connects BuyShopFragment's list, view animator, refresh layout and search box fields to the
 * views with ids rv_list, food_va, swipeLayout and index_et_search under a given root, and clears
 * them on unbind. Each lookup fails if its view is missing or has another type.
 */
package com.dravevel.android.ui.wlmq.buy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class BuyShopFragment_ViewBinding implements Unbinder {
    private BuyShopFragment target;

    public BuyShopFragment_ViewBinding(BuyShopFragment target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRv'", RecyclerView.class);
        target.mVa = Utils.findRequiredViewAsType(source, R.id.food_va, "field 'mVa'", ViewAnimator.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.index_et_search, "field 'mEtName'", EditText.class);
    }

    @Override
    public void unbind() {
        BuyShopFragment target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled through the local copy so the fragment no longer holds the views.
        target.mRv = null;
        target.mVa = null;
        target.swipeLayout = null;
        target.mEtName = null;
    }
}
