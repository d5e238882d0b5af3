/*
 * Connects the views of a LineActivity layout to that activity's fields and sends clicks on six of
 * them to its onClick handlers, following ButterKnife's Unbinder contract. The constructor looks
 * up each view by id under a source view and assigns it to the target's field. For the clickable
 * views it also keeps its own reference and installs a debouncing listener. unbind must come after
 * construction and only once: it nulls all nineteen target fields, then detaches and drops the six
 * listeners it kept.
 */
package com.dravevel.android.ui.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class LineActivity_ViewBinding implements Unbinder{
    /**
     * The activity being bound; unbind sets this to null so that a second unbind call can be
     * detected.
     */
    private LineActivity target;

    /**
     * Kept so unbind can remove this view's click listener after the target's field is cleared;
     * the other view fields below do the same for their own clickable views.
     */
    private View view2131296806;

    private View view2131296567;

    private View view2131296568;

    private View view2131297307;

    private View view2131296566;

    private View view2131296612;

    /**
     * Looks up views under the window's decor view, so the activity's content view must already be
     * set when this runs.
     */
    public LineActivity_ViewBinding(LineActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LineActivity_ViewBinding(final LineActivity target, View source) {
        this.target = target;

        View view;
        // Throws if no view with this id exists under source; the description text names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onClick'");
        // Fails if the view found is not an ImageView.
        target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
        view2131296806 = view;
        // Debounced so that a burst of quick taps results in one onClick call rather than several.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view, so the activity's onClick can tell this view from the
                // filter views by its id.
                target.onClick(p0);
            }
        });
        // Views that only need a field are found and type-checked in one call and get no listener.
        target.includeTitleIbLeft2 = Utils.findRequiredViewAsType(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'", ImageButton.class);
        target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
        target.ibCollection = Utils.findRequiredViewAsType(source, R.id.ib_collection, "field 'ibCollection'", ImageButton.class);
        target.includeTitleIbRight = Utils.findRequiredViewAsType(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'", ImageButton.class);
        target.includeTitleTvRight = Utils.findRequiredViewAsType(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'", TextView.class);
        target.includeTitleVaRight = Utils.findRequiredViewAsType(source, R.id.include_title_va_right, "field 'includeTitleVaRight'", ViewAnimator.class);
        target.lineListSearch = Utils.findRequiredViewAsType(source, R.id.line_list_search, "field 'lineListSearch'", CenterDrawableEdittext.class);
        view = Utils.findRequiredView(source, R.id.filter_line_day, "field 'filterLineDay' and method 'onClick'");
        target.filterLineDay = Utils.castView(view, R.id.filter_line_day, "field 'filterLineDay'", CenterDrawableTextView.class);
        view2131296567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.filter_line_theme, "field 'filterLineTheme' and method 'onClick'");
        target.filterLineTheme = Utils.castView(view, R.id.filter_line_theme, "field 'filterLineTheme'", CenterDrawableTextView.class);
        view2131296568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_ll_filter, "field 'lineLlFilter' and method 'onClick'");
        target.lineLlFilter = Utils.castView(view, R.id.line_ll_filter, "field 'lineLlFilter'", LinearLayout.class);
        view2131297307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pullLine = Utils.findRequiredViewAsType(source, R.id.pull_line, "field 'pullLine'", PullDownView.class);
        target.activityLine = Utils.findRequiredViewAsType(source, R.id.activity_line, "field 'activityLine'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.filter_line_address, "field 'filterLineAddress' and method 'onClick'");
        target.filterLineAddress = Utils.castView(view, R.id.filter_line_address, "field 'filterLineAddress'", CenterDrawableTextView.class);
        view2131296566 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
        target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
        target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex' and method 'onClick'");
        target.framelayoutTabindex = Utils.castView(view, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
        view2131296612 = view;
        // Unlike the other clickable views, this listener calls the no-argument onClick, so the
        // handler receives no view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.animatorLine = Utils.findRequiredViewAsType(source, R.id.animator_line, "field 'animatorLine'", ViewAnimator.class);
    }

    @Override
    public void unbind() {
        LineActivity target = this.target;
        // Copying target to a local and then nulling the field makes a repeated unbind fail here
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding on to the views after unbinding.
        target.includeTitleIbLeft = null;
        target.includeTitleIbLeft2 = null;
        target.includeTitleTv = null;
        target.ibCollection = null;
        target.includeTitleIbRight = null;
        target.includeTitleTvRight = null;
        target.includeTitleVaRight = null;
        target.lineListSearch = null;
        target.filterLineDay = null;
        target.filterLineTheme = null;
        target.lineLlFilter = null;
        target.pullLine = null;
        target.activityLine = null;
        target.filterLineAddress = null;
        target.ibLoadError = null;
        target.includeNoDataName = null;
        target.llWebActivityAnim = null;
        target.framelayoutTabindex = null;
        target.animatorLine = null;

        // Removing each listener drops the anonymous class that captured target, so the views no
        // longer keep the activity reachable.
        view2131296806.setOnClickListener(null);
        view2131296806 = null;
        view2131296567.setOnClickListener(null);
        view2131296567 = null;
        view2131296568.setOnClickListener(null);
        view2131296568 = null;
        view2131297307.setOnClickListener(null);
        view2131297307 = null;
        view2131296566.setOnClickListener(null);
        view2131296566 = null;
        view2131296612.setOnClickListener(null);
        view2131296612 = null;
    }
}
