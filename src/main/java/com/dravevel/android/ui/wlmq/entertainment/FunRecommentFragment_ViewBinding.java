/*
 * Binds the fragment's single ProgressWebView field to the webview_food view found under the given
 * root, and clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.dravevel.android.ui.wlmq.entertainment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.web.ProgressWebView;
import com.dravevel.common.pingshan.R;

public class FunRecommentFragment_ViewBinding implements Unbinder {
    private FunRecommentFragment target;

    @UiThread
    public FunRecommentFragment_ViewBinding(FunRecommentFragment target, View source) {
        this.target = target;

        // A missing id, or a view of another type, throws here rather than leaving the field null.
        target.webViewEleAn = Utils.findRequiredViewAsType(source, R.id.webview_food, "field 'webViewEleAn'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
        FunRecommentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webViewEleAn = null;
    }
}
