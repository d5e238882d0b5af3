/*
 * Binds the detail activity's header, title, time and WebView fields with required, type-checked
 * lookups under the source view, and clears them on unbind. No listeners are installed, so unbind
 * only nulls the four fields after checking that it has not run before.
 */
package com.dravevel.android.ui.index;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class LyttNewsDetailsActivity_ViewBinding implements Unbinder {
    private LyttNewsDetailsActivity target;


    public LyttNewsDetailsActivity_ViewBinding(LyttNewsDetailsActivity target) {
        // Looks up views under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LyttNewsDetailsActivity_ViewBinding(LyttNewsDetailsActivity target, View source) {
        this.target = target;

        target.headView = Utils.findRequiredViewAsType(source, R.id.head_activity, "field 'headView'", HeadView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_details_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_details_time, "field 'tvTime'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_activity_details_content, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        LyttNewsDetailsActivity target = this.target;
        // Nulling target first makes a second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headView = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.webView = null;

    }
}
