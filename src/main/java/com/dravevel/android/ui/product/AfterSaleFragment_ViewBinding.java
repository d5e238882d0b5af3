package com.dravevel.android.ui.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

/**
 * ButterKnife binding for AfterSaleFragment's list of after-sales services.
 */
public class AfterSaleFragment_ViewBinding implements Unbinder {
    private AfterSaleFragment target;

    public AfterSaleFragment_ViewBinding(AfterSaleFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_after_sale_list, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AfterSaleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
