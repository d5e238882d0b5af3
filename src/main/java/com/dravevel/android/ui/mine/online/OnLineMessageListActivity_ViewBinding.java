/*
 * Binds the title, pull-down list, reload area and animator fields of an OnLineMessageListActivity
 * from its layout. It sends clicks on the back icon, reload area and add button to the activity's
 * onViewClicked. unbind clears the fields and listeners, and it may be called only once.
 */
package com.dravevel.android.ui.mine.online;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class OnLineMessageListActivity_ViewBinding implements Unbinder {
    private OnLineMessageListActivity target;

    /**
     * These fields hold the three clickable views so unbind can remove their listeners.
     */
    private View view2131296806;
    private View view2131296612;
    private View view2131297618;

    public OnLineMessageListActivity_ViewBinding(OnLineMessageListActivity target) {
        // The decor view is the root, so the content view must already be set, as onCreate does
        // before calling ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public OnLineMessageListActivity_ViewBinding(final OnLineMessageListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
        target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
        view2131296806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
        target.pullMessageList = Utils.findRequiredViewAsType(source, R.id.pull_message_list, "field 'pullMessageList'", PullDownView.class);
        view = Utils.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex' and method 'onViewClicked'");
        target.framelayoutTabindex = Utils.castView(view, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
        view2131296612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.animatorMessageList = Utils.findRequiredViewAsType(source, R.id.animator_message_list, "field 'animatorMessageList'", ViewAnimator.class);
        // The add button has no field in the activity, so it is only found here and kept for its
        // listener.
        view = Utils.findRequiredView(source, R.id.message_add, "method 'onViewClicked'");
        view2131297618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        OnLineMessageListActivity target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.includeTitleIbLeft = null;
        target.includeTitleTv = null;
        target.pullMessageList = null;
        target.framelayoutTabindex = null;
        target.animatorMessageList = null;

        // Removing the listeners stops clicks after unbind from reaching the released activity.
        view2131296806.setOnClickListener(null);
        view2131296806 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
        view2131297618.setOnClickListener(null);
        view2131297618 = null;
    }
}
