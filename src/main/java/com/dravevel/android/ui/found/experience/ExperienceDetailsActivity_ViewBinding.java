/*
 * Connects ExperienceDetailsActivity's fields to the views in its layout. Taps on the two tab
 * labels and the sign button all go to its single onClick(View), which tells them apart by view
 * id. The three clickable views are also kept in fields of their own, so unbind can remove their
 * listeners after nulling every activity field; unbind may run only once.
 */
package com.dravevel.android.ui.found.experience;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;

public class ExperienceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; null marks the binding as released.
   */
  private ExperienceDetailsActivity target;

  /**
   * These hold the three clickable views, the activity-details tab, the description tab and the
   * sign button, in the order they are bound.
   */
  private View view2131298362;

  private View view2131298363;

  private View view2131298367;

  public ExperienceDetailsActivity_ViewBinding(ExperienceDetailsActivity target) {
    // Searches for the view ids starting from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ExperienceDetailsActivity_ViewBinding(final ExperienceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_experience_details, "field 'headView'", HeadView.class);
    target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_experience_details, "field 'llDetails'", CoordinatorLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.iv_experience_details_img, "field 'banner'", MyIndexBanner.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_experience_details_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_experience_details_name, "field 'tvName'", TextView.class);
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_experience_details_experience_time, "field 'tvUseTime'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_experience_details_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_experience_details_total, "field 'tvTotal'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_experience_details_sum, "field 'tvSum'", TextView.class);
    // Each clickable view is found once as a View, cast into its field, saved for unbind and given
    // a listener, so the field and the listener share one object.
    view = Utils.findRequiredView(source, R.id.tv_experience_activity_details, "field 'tvActivityDetails' and method 'onClick'");
    target.tvActivityDetails = Utils.castView(view, R.id.tv_experience_activity_details, "field 'tvActivityDetails'", TextView.class);
    view2131298362 = view;
    // The listener passes the tapped view on, which lets onClick switch on its id; ButterKnife's
    // debouncing listener drops quick repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two underline views are bound as plain View, since only their visibility is ever
    // changed.
    target.viewDetails = Utils.findRequiredView(source, R.id.view_experience_activity_details, "field 'viewDetails'");
    view = Utils.findRequiredView(source, R.id.tv_experience_desc, "field 'tvDesc' and method 'onClick'");
    target.tvDesc = Utils.castView(view, R.id.tv_experience_desc, "field 'tvDesc'", TextView.class);
    view2131298363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewDesc = Utils.findRequiredView(source, R.id.view_experience_desc, "field 'viewDesc'");
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_experience_details_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_experience_details_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_experience_details_sign, "field 'tvSign'", TextView.class);
    view2131298367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llConent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llConent'", NestedScrollView.class);
    target.llContentTitle = Utils.findRequiredViewAsType(source, R.id.ll_content_title, "field 'llContentTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExperienceDetailsActivity target = this.target;
    // A second call throws here rather than working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.llDetails = null;
    target.llImg = null;
    target.banner = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvUseTime = null;
    target.tvSignTime = null;
    target.tvTotal = null;
    target.tvSum = null;
    target.tvActivityDetails = null;
    target.viewDetails = null;
    target.tvDesc = null;
    target.viewDesc = null;
    target.tvContent = null;
    target.tvSign = null;
    target.llConent = null;
    target.llContentTitle = null;

    // Listeners are removed through the saved references, because the activity's fields were
    // already nulled above.
    view2131298362.setOnClickListener(null);
    view2131298362 = null;
    view2131298363.setOnClickListener(null);
    view2131298363 = null;
    view2131298367.setOnClickListener(null);
    view2131298367 = null;
  }
}
