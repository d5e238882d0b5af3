/*
 * Connects BestRecommentFragment's web view field to the view with id webview_food under a given
 * root view, and clears it on unbind. The lookup fails if that view is missing or is not a
 * ProgressWebView.
 */
package com.dravevel.android.ui.wlmq.buy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.web.ProgressWebView;
import com.dravevel.common.pingshan.R;

public class BestRecommentFragment_ViewBinding implements Unbinder {
    private BestRecommentFragment target;

    public BestRecommentFragment_ViewBinding(BestRecommentFragment target, View source) {
        this.target = target;

        target.webViewEleAn = Utils.findRequiredViewAsType(source, R.id.webview_food, "field 'webViewEleAn'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        BestRecommentFragment target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewEleAn = null;
    }
}
