/*
 * Connects ComplaintDescriptActivity to its layout. The constructor looks up the header and the
 * description text view from the given root, keeps the activity and the clickable view, and
 * forwards clicks to the activity's onClick. unbind undoes all of this, and it can run only once.
 */
package com.dravevel.android.ui.guide.complaint;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class ComplaintDescriptActivity_ViewBinding implements Unbinder{
    private ComplaintDescriptActivity target;

    private View view2131298305;

    public ComplaintDescriptActivity_ViewBinding(ComplaintDescriptActivity target) {
        // With no root given, the window's decor view is searched, so setContentView must already
        // have run.
        this(target, target.getWindow().getDecorView());
    }

    public ComplaintDescriptActivity_ViewBinding(final ComplaintDescriptActivity target, View source) {
        this.target = target;

        View view;
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_complaint_description, "field 'headView'", HeadView.class);
        view = Utils.findRequiredView(source, R.id.tv_complaint_description,"method 'onClick'");
        view2131298305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComplaintDescriptActivity target = this.target;
        if (target == null) {
            // A second unbind reaches here because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.headView = null;

        view2131298305.setOnClickListener(null);
        view2131298305 =null;
    }
}
