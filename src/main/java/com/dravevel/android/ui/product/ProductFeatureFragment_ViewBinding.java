/*
 * Looks up tv_route_feature in the fragment's inflated view and stores it in tvRouteFeature.
 * unbind clears that field and refuses a second call.
 */
package com.dravevel.android.ui.product;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class ProductFeatureFragment_ViewBinding implements Unbinder {
    private ProductFeatureFragment target;

    public ProductFeatureFragment_ViewBinding(ProductFeatureFragment target, View source) {
        this.target = target;

        target.tvRouteFeature = Utils.findRequiredViewAsType(source, R.id.tv_route_feature, "field 'tvRouteFeature'", TextView.class);
    }

    @Override
    public void unbind() {
        ProductFeatureFragment target = this.target;
        // The first unbind nulls target, so a repeated unbind throws instead of passing unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRouteFeature = null;
    }
}
