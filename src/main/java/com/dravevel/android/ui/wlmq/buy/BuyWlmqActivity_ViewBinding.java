/*
 * Connects BuyWlmqActivity's list, view animator, refresh layout, search box and header fields to
 * the views with ids rv_list, food_va, swipeLayout, index_et_search and buy_head, and clears them
 * on unbind. Each lookup fails if its view is missing or has another type.
 */
package com.dravevel.android.ui.wlmq.buy;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class BuyWlmqActivity_ViewBinding implements Unbinder {
    private BuyWlmqActivity target;

    public BuyWlmqActivity_ViewBinding(BuyWlmqActivity target) {
        // Uses the activity window's decor view as the root, so the lookups search everything set
        // by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public BuyWlmqActivity_ViewBinding(BuyWlmqActivity target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRv'", RecyclerView.class);
        target.mVa = Utils.findRequiredViewAsType(source, R.id.food_va, "field 'mVa'", ViewAnimator.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.index_et_search, "field 'mEtName'", EditText.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.buy_head, "field 'headView'", HeadView.class);
    }

    @Override
    public void unbind() {
        BuyWlmqActivity target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the activity's references to the bound views.
        target.mRv = null;
        target.mVa = null;
        target.swipeLayout = null;
        target.mEtName = null;
        target.headView = null;
    }
}
