/*
 * Finds the intro TextView, the image RecyclerView and the WebView in the fragment's view and
 * stores them in its fields. unbind nulls those three fields again and throws if called twice.
 */
package com.dravevel.android.ui.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class ProductIntroFragment_ViewBinding implements Unbinder {
    private ProductIntroFragment target;

    public ProductIntroFragment_ViewBinding(ProductIntroFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or has another view type, so the
        // inflated layout must contain all three views.
        target.tvProduceIntro = Utils.findRequiredViewAsType(source, R.id.tv_produce_intro, "field 'tvProduceIntro'", TextView.class);
        target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_activity_details_content, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        ProductIntroFragment target = this.target;
        // target is nulled on the first unbind, so calling unbind again throws instead of clearing
        // the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvProduceIntro = null;
        target.rvImg = null;
        target.webView = null;
    }
}
