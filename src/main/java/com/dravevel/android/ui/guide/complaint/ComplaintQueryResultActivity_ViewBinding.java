/*
 * Binds ComplaintQueryResultActivity to its layout by looking up the header, the three result text
 * views and the pull-to-refresh wrapper. No click listeners are attached, so unbind only clears
 * those fields.
 */
package com.dravevel.android.ui.guide.complaint;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.pingshan.R;

public class ComplaintQueryResultActivity_ViewBinding implements Unbinder {
    private ComplaintQueryResultActivity target;

    public ComplaintQueryResultActivity_ViewBinding(ComplaintQueryResultActivity target) {
        // Uses the window's decor view as the root, which requires setContentView to have run.
        this(target, target.getWindow().getDecorView());
    }

    public ComplaintQueryResultActivity_ViewBinding(ComplaintQueryResultActivity target, View source) {
        this.target = target;

        // Each lookup fails if the layout lacks the id or the view has another type, and the
        // failure message names the field.
        target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
        target.txt_type = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txt_type'", TextView.class);
        target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextView.class);
        target.txt_count = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txt_count'", TextView.class);
        // The wrapper is bound, not the inner list; initView takes the XRecyclerView from it.
        target.pullToRefreshXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'", PullToRefreshXRecyclerView.class);
    }

    @Override
    public void unbind() {
        ComplaintQueryResultActivity target = this.target;
        // A repeated unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.headView = null;
        target.txt_type = null;
        target.txt_phone = null;
        target.txt_count = null;
        target.pullToRefreshXRecyclerView = null;
    }
}
