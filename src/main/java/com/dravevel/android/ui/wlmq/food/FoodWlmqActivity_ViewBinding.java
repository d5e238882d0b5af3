/*
 * Assigns the activity's five view fields by id and clears them on unbind, throwing at bind time
 * if any view is missing or has the wrong type.
 */
package com.dravevel.android.ui.wlmq.food;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class FoodWlmqActivity_ViewBinding implements Unbinder {
    private FoodWlmqActivity target;

    public FoodWlmqActivity_ViewBinding(FoodWlmqActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The quoted field names appear only in error messages from findRequiredViewAsType.
     */
    public FoodWlmqActivity_ViewBinding(FoodWlmqActivity target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRv'", RecyclerView.class);
        target.mVa = Utils.findRequiredViewAsType(source, R.id.food_va, "field 'mVa'", ViewAnimator.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.index_et_search, "field 'mEtName'", EditText.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.buy_head, "field 'headView'", HeadView.class);
    }

    @Override
    public void unbind() {
        FoodWlmqActivity target = this.target;
        // unbind works once; after the first call target is null, and a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mVa = null;
        target.swipeLayout = null;
        target.mEtName = null;
        target.headView = null;
    }
}
