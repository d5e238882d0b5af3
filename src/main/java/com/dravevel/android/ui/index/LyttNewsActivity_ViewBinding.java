/*
 * Binds the news list activity's back button, title text, pull-down list, view animator and root
 * layout to its fields, and forwards back-button clicks to onViewClicked. The constructor does
 * required, type-checked lookups under the source view, so the layout must already be set. unbind
 * checks that it has not already run, nulls the five fields, then removes the one listener it
 * kept.
 */
package com.dravevel.android.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class LyttNewsActivity_ViewBinding implements Unbinder{
    private LyttNewsActivity target;

    /**
     * Held so unbind can detach the back button's listener.
     */
    private View view2131296806;

    public LyttNewsActivity_ViewBinding(LyttNewsActivity target) {
        // Uses the decor view as the lookup root, so this must run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public LyttNewsActivity_ViewBinding(final LyttNewsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
        target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
        view2131296806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view, so onViewClicked can match it against the back button's
                // id.
                target.onViewClicked(p0);
            }
        });
        target.titleInformation = Utils.findRequiredViewAsType(source, R.id.title_information, "field 'titleInformation'", CenterDrawableTextView.class);
        target.pullInfoList = Utils.findRequiredViewAsType(source, R.id.pull_info_list, "field 'pullInfoList'", PullDownView.class);
        target.animatorInfo = Utils.findRequiredViewAsType(source, R.id.animator_info, "field 'animatorInfo'", ViewAnimator.class);
        target.activityInformation = Utils.findRequiredViewAsType(source, R.id.activity_information, "field 'activityInformation'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LyttNewsActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.includeTitleIbLeft = null;
        target.titleInformation = null;
        target.pullInfoList = null;
        target.animatorInfo = null;
        target.activityInformation = null;

        view2131296806.setOnClickListener(null);
        view2131296806 = null;
    }
}
