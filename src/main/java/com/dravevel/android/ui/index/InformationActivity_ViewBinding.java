/*
 * Connects an InformationActivity to its layout: each bound view is looked up by id in the source
 * view, checked against the expected type and stored in the activity's field. Three of those views
 * also get click listeners that all forward to onViewClicked, and those views are kept here so
 * unbind can later detach them. unbind clears every field it set and may run only once.
 */
package com.dravevel.android.ui.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private InformationActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewIncludeTitleIbLeft;

  private View viewFilterInfoTime;

  private View viewFilterInfoView;

  public InformationActivity_ViewBinding(InformationActivity target) {
    // With no source view given, lookups search the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the given description when the id is missing or has the wrong type, so
   * a layout change shows up at bind time rather than as a null later.
   */
  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    viewIncludeTitleIbLeft = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled, so
    // a double tap does not toggle a filter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and type-checked in a single call.
    target.titleInformation = Utils.findRequiredViewAsType(source, R.id.title_information, "field 'titleInformation'", CenterDrawableTextView.class);
    view = Utils.findRequiredView(source, R.id.filter_info_time, "field 'filterInfoTime' and method 'onViewClicked'");
    target.filterInfoTime = Utils.castView(view, R.id.filter_info_time, "field 'filterInfoTime'", CenterDrawableTextView.class);
    viewFilterInfoTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_info_view, "field 'filterInfoView' and method 'onViewClicked'");
    target.filterInfoView = Utils.castView(view, R.id.filter_info_view, "field 'filterInfoView'", CenterDrawableTextView.class);
    viewFilterInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These fields are only assigned; no listeners are attached to them.
    target.lineLlFilter = Utils.findRequiredViewAsType(source, R.id.line_ll_filter, "field 'lineLlFilter'", LinearLayout.class);
    target.rgInfoFilter = Utils.findRequiredViewAsType(source, R.id.rg_info_filter, "field 'rgInfoFilter'", RadioGroup.class);
    target.pullInfoList = Utils.findRequiredViewAsType(source, R.id.pull_info_list, "field 'pullInfoList'", PullDownView.class);
    target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
    target.framelayoutTabindex = Utils.findRequiredViewAsType(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    target.animatorInfo = Utils.findRequiredViewAsType(source, R.id.animator_info, "field 'animatorInfo'", ViewAnimator.class);
    target.activityInformation = Utils.findRequiredViewAsType(source, R.id.activity_information, "field 'activityInformation'", LinearLayout.class);
  }

  /**
   * Nulls every bound field and detaches the three click listeners, so the views no longer keep
   * the activity reachable through them.
   */
  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the local copy is what gets cleaned up.
    this.target = null;

    target.includeTitleIbLeft = null;
    target.titleInformation = null;
    target.filterInfoTime = null;
    target.filterInfoView = null;
    target.lineLlFilter = null;
    target.rgInfoFilter = null;
    target.pullInfoList = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;
    target.framelayoutTabindex = null;
    target.animatorInfo = null;
    target.activityInformation = null;

    // Listeners are removed before the stored views are dropped, since the views may live longer
    // than this object.
    viewIncludeTitleIbLeft.setOnClickListener(null);
    viewIncludeTitleIbLeft = null;
    viewFilterInfoTime.setOnClickListener(null);
    viewFilterInfoTime = null;
    viewFilterInfoView.setOnClickListener(null);
    viewFilterInfoView = null;
  }
}
