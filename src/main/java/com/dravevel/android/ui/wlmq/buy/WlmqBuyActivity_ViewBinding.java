/*
 * Fills the activity's four view fields with views looked up by id, and clears them again on
 * unbind.
 */
package com.dravevel.android.ui.wlmq.buy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class WlmqBuyActivity_ViewBinding implements Unbinder {
    private WlmqBuyActivity target;

    @UiThread
    public WlmqBuyActivity_ViewBinding(WlmqBuyActivity target) {
        // With no root given, lookups start at the window's decor view, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WlmqBuyActivity_ViewBinding(WlmqBuyActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has another type, so a
        // layout change fails here rather than later.
        target.wlmqFoodHead = Utils.findRequiredViewAsType(source, R.id.wlmq_buy_head, "field 'wlmqFoodHead'", HeadView.class);
        target.mRbBest = Utils.findRequiredViewAsType(source, R.id.rb_best, "field 'mRbBest'", RadioButton.class);
        target.mRbShop = Utils.findRequiredViewAsType(source, R.id.rb_buy, "field 'mRbShop'", RadioButton.class);
        target.wlmqFoodRg = Utils.findRequiredViewAsType(source, R.id.wlmq_buy_rg, "field 'wlmqFoodRg'", RadioGroup.class);
    }

    @Override
    public void unbind() {
        WlmqBuyActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wlmqFoodHead = null;
        target.mRbBest = null;
        target.mRbShop = null;
        target.wlmqFoodRg = null;
    }
}
