/*
 * Connects MessageDetailActivity's view fields and click handler to its inflated layout. The
 * one-argument constructor searches the window's decor view. The other constructor looks up each
 * id under source and assigns the view to the target, failing with the given field description
 * when a view is missing or has the wrong type. The image view and the back button each get a
 * debouncing listener that forwards to onViewClicked, and both views are kept in fields so unbind
 * can remove those listeners. unbind clears every view field and can succeed only once.
 */
package com.dravevel.android.ui.mine.online;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null to mark the binding as cleared.
     */
    private MessageDetailActivity target;

    /**
     * The image view, kept so unbind can detach its click listener.
     */
    private View view2131297677;

    /**
     * The back button, kept so unbind can detach its click listener.
     */
    private View view2131296806;

    public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
        this.target = target;

        View view;
        target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
        target.msgDetailTitle = Utils.findRequiredViewAsType(source, R.id.msg_detail_title, "field 'msgDetailTitle'", TextView.class);
        target.msgDetailTime = Utils.findRequiredViewAsType(source, R.id.msg_detail_time, "field 'msgDetailTime'", TextView.class);
        target.msgDetailContent = Utils.findRequiredViewAsType(source, R.id.msg_detail_content, "field 'msgDetailContent'", TextView.class);
        target.msg_detail_answer = Utils.findRequiredViewAsType(source, R.id.msg_detail_answer, "field 'msg_detail_answer'", TextView.class);
        // Found as a plain View first so the same reference serves both the typed field cast and
        // the listener registration.
        view = Utils.findRequiredView(source, R.id.msg_detail_img, "field 'msgDetailImg' and method 'onViewClicked'");
        target.msgDetailImg = Utils.castView(view, R.id.msg_detail_img, "field 'msgDetailImg'", ImageView.class);
        view2131297677 = view;
        // The debouncing listener ignores clicks repeated in quick succession, so a fast double
        // tap opens the picture viewer only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.msgDetailImgNum = Utils.findRequiredViewAsType(source, R.id.msg_detail_img_num, "field 'msgDetailImgNum'", TextView.class);
        target.includeTitleTvRight = Utils.findRequiredViewAsType(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'", TextView.class);
        target.msgDetailImgFl = Utils.findRequiredViewAsType(source, R.id.msg_detail_img_fl, "field 'msgDetailImgFl'", FrameLayout.class);
        // The back button has no field on the activity; it is looked up only to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.include_title_ib_left, "method 'onViewClicked'");
        view2131296806 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MessageDetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.includeTitleTv = null;
        target.msgDetailTitle = null;
        target.msgDetailTime = null;
        target.msgDetailContent = null;
        target.msg_detail_answer = null;
        target.msgDetailImg = null;
        target.msgDetailImgNum = null;
        target.includeTitleTvRight = null;
        target.msgDetailImgFl = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view2131297677.setOnClickListener(null);
        view2131297677 = null;
        view2131296806.setOnClickListener(null);
        view2131296806 = null;
    }
}
