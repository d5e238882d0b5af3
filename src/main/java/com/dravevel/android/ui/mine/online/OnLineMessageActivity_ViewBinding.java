/*
 * Binds the views of an OnLineMessageActivity layout into the activity's fields and sends clicks
 * on four of them to the activity's onViewClicked. The constructor looks up each view under a root
 * view by id and fails if a view is missing or has the wrong type. It keeps a reference to each
 * clickable view so that unbind can remove its listener. The target is set once in the constructor
 * and cleared by the first unbind, which is why a second unbind throws.
 */
package com.dravevel.android.ui.mine.online;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.common.pingshan.R;

public class OnLineMessageActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it becomes null after unbind, and unbind uses that null
     * to detect a repeated call.
     */
    private OnLineMessageActivity target;

    /**
     * These four fields hold the views that were given click listeners, so unbind can detach the
     * listeners without looking the views up again.
     */
    private View view2131296806;
    private View view2131296550;
    private View view2131297731;
    private View view2131297244;

    /**
     * Uses the window's decor view as the root, so the activity must have set its content view
     * before this runs, or every required lookup fails.
     */
    public OnLineMessageActivity_ViewBinding(OnLineMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OnLineMessageActivity_ViewBinding(final OnLineMessageActivity target, View source) {
        this.target = target;

        View view;
        // The view is found as a plain View and cast separately, because the same view also takes
        // the listener; the message names both the field and the method, so a missing view reports
        // both.
        view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
        target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
        view2131296806 = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still being handled, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All four listeners pass the clicked view to the same onViewClicked, so the
                // activity must tell them apart by the view's id.
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType finds and casts in one step; a view of another class fails here
        // with the field name in the message.
        target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
        target.includeTitleTvRight = Utils.findRequiredViewAsType(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'", TextView.class);
        target.includeTitleVaRight = Utils.findRequiredViewAsType(source, R.id.include_title_va_right, "field 'includeTitleVaRight'", ViewAnimator.class);
        target.etOnlineMessageName = Utils.findRequiredViewAsType(source, R.id.et_online_message_name, "field 'etOnlineMessageName'", EditText.class);
        // Unlike the other et_online_message fields, this one is bound as a TextView and is wired
        // for clicks as well.
        view = Utils.findRequiredView(source, R.id.et_online_message_sex, "field 'etOnlineMessageSex' and method 'onViewClicked'");
        target.etOnlineMessageSex = Utils.castView(view, R.id.et_online_message_sex, "field 'etOnlineMessageSex'", TextView.class);
        view2131296550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etOnlineMessagePhone = Utils.findRequiredViewAsType(source, R.id.et_online_message_phone, "field 'etOnlineMessagePhone'", EditText.class);
        target.etOnlineMessageAddress = Utils.findRequiredViewAsType(source, R.id.et_online_message_address, "field 'etOnlineMessageAddress'", EditText.class);
        target.etOnlineMessageCode = Utils.findRequiredViewAsType(source, R.id.et_online_message_code, "field 'etOnlineMessageCode'", EditText.class);
        target.etOnlineMessageEmail = Utils.findRequiredViewAsType(source, R.id.et_online_message_email, "field 'etOnlineMessageEmail'", EditText.class);
        target.etOnlineMessageTitle = Utils.findRequiredViewAsType(source, R.id.et_online_message_title, "field 'etOnlineMessageTitle'", EditText.class);
        target.etOnlineMessageContent = Utils.findRequiredViewAsType(source, R.id.et_online_message_content, "field 'etOnlineMessageContent'", EditText.class);
        target.onLineMessageNum = Utils.findRequiredViewAsType(source, R.id.on_line_message_num, "field 'onLineMessageNum'", TextView.class);
        target.gridViewOnLinePicture = Utils.findRequiredViewAsType(source, R.id.gridView_on_line_picture, "field 'gridViewOnLinePicture'", MyGridview.class);
        view = Utils.findRequiredView(source, R.id.on_line_message_save, "field 'onLineMessageSave' and method 'onViewClicked'");
        target.onLineMessageSave = Utils.castView(view, R.id.on_line_message_save, "field 'onLineMessageSave'", TextView.class);
        view2131297731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.activityOnLineMessage = Utils.findRequiredViewAsType(source, R.id.activity_on_line_message, "field 'activityOnLineMessage'", LinearLayout.class);
        target.includeTitleIbLeft2 = Utils.findRequiredViewAsType(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'", ImageButton.class);
        target.ibCollection = Utils.findRequiredViewAsType(source, R.id.ib_collection, "field 'ibCollection'", ImageButton.class);
        target.includeTitleIbRight = Utils.findRequiredViewAsType(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'", ImageButton.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvTitleNum = Utils.findRequiredViewAsType(source, R.id.tv_title_num, "field 'tvTitleNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_on_line_message_list, "field 'ivOnLineMessageList' and method 'onViewClicked'");
        target.ivOnLineMessageList = Utils.castView(view, R.id.iv_on_line_message_list, "field 'ivOnLineMessageList'", ImageView.class);
        view2131297244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        OnLineMessageActivity target = this.target;
        // A repeated unbind throws instead of doing nothing, because the target has already been
        // cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to views of a layout that is being
        // torn down, so later code in the activity sees null.
        target.includeTitleIbLeft = null;
        target.includeTitleTv = null;
        target.includeTitleTvRight = null;
        target.includeTitleVaRight = null;
        target.etOnlineMessageName = null;
        target.etOnlineMessageSex = null;
        target.etOnlineMessagePhone = null;
        target.etOnlineMessageAddress = null;
        target.etOnlineMessageCode = null;
        target.etOnlineMessageEmail = null;
        target.etOnlineMessageTitle = null;
        target.etOnlineMessageContent = null;
        target.onLineMessageNum = null;
        target.gridViewOnLinePicture = null;
        target.onLineMessageSave = null;
        target.activityOnLineMessage = null;
        target.includeTitleIbLeft2 = null;
        target.ibCollection = null;
        target.includeTitleIbRight = null;
        target.tvTitleRight = null;
        target.tvTitleNum = null;
        target.ivOnLineMessageList = null;

        // Detaching the listeners stops the anonymous listeners, which hold the target, from
        // calling onViewClicked after unbind.
        view2131296806.setOnClickListener(null);
        view2131296806 = null;
        view2131296550.setOnClickListener(null);
        view2131296550 = null;
        view2131297731.setOnClickListener(null);
        view2131297731 = null;
        view2131297244.setOnClickListener(null);
        view2131297244 = null;
    }
}
