/*
 * Connects WholeGroupActivity's view fields to the views in its layout, looking each one up by id
 * and casting it to the field's type. The frame view is also given a debounced click listener that
 * calls onViewClicked. unbind reverses this: it nulls every field and detaches that listener, and
 * it may run only once per binding.
 */
package com.dravevel.android.ui.found.group;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class WholeGroupActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to mark the binding as cleared.
   */
  private WholeGroupActivity target;

  /**
   * Keeps the frame view so that unbind can detach its click listener after the activity's field
   * has been cleared.
   */
  private View view2131296612;

  public WholeGroupActivity_ViewBinding(WholeGroupActivity target) {
    // With no root given, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WholeGroupActivity_ViewBinding(final WholeGroupActivity target, View source) {
    this.target = target;

    View view;
    target.headWholeGroup = Utils.findRequiredViewAsType(source, R.id.head_whole_group, "field 'headWholeGroup'", HeadView.class);
    target.tvWholeGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_status, "field 'tvWholeGroupStatus'", TextView.class);
    target.tvWholeGroupHour1 = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_hour1, "field 'tvWholeGroupHour1'", TextView.class);
    target.tvWholeGroupHour2 = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_hour2, "field 'tvWholeGroupHour2'", TextView.class);
    target.tvWholeGroupHour3 = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_hour3, "field 'tvWholeGroupHour3'", TextView.class);
    target.tvWholeGroupMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_minute1, "field 'tvWholeGroupMinute1'", TextView.class);
    target.tvWholeGroupMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_minute2, "field 'tvWholeGroupMinute2'", TextView.class);
    target.tvWholeGroupSecond1 = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_second1, "field 'tvWholeGroupSecond1'", TextView.class);
    target.tvWholeGroupSecond2 = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_second2, "field 'tvWholeGroupSecond2'", TextView.class);
    target.tvWholeGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_number, "field 'tvWholeGroupNumber'", TextView.class);
    // A single lookup serves both the framelayoutTabindex field and the onViewClicked click
    // binding; the message names both in case the view is missing.
    view = Utils.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex' and method 'onViewClicked'");
    target.framelayoutTabindex = Utils.castView(view, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    view2131296612 = view;
    // The debouncing listener drops rapid repeat taps, so a burst of clicks does not start several
    // page-1 reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.listWholeGroup = Utils.findRequiredViewAsType(source, R.id.list_whole_group, "field 'listWholeGroup'", PullDownView.class);
  }

  @Override
  public void unbind() {
    WholeGroupActivity target = this.target;
    // A second unbind call throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headWholeGroup = null;
    target.tvWholeGroupStatus = null;
    target.tvWholeGroupHour1 = null;
    target.tvWholeGroupHour2 = null;
    target.tvWholeGroupHour3 = null;
    target.tvWholeGroupMinute1 = null;
    target.tvWholeGroupMinute2 = null;
    target.tvWholeGroupSecond1 = null;
    target.tvWholeGroupSecond2 = null;
    target.tvWholeGroupNumber = null;
    target.framelayoutTabindex = null;
    target.listWholeGroup = null;

    // Removing the listener drops the reference to the activity that it holds through target.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
