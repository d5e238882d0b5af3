/*
 * Binds the complaint-detail screen's views into the fields of a ComplaintdetailActivity and
 * routes clicks on two of those views to its onClick method. The constructor looks up every view
 * by id under a root view, checks its type and assigns it to the activity. Every one of those ids
 * must therefore be present in the layout that the root holds. unbind then clears the same fields
 * and detaches both click listeners. One binding object serves one bind and then one unbind, in
 * that order.
 */
package com.dravevel.android.ui.guide.complaint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class ComplaintdetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here marks the binding as already
   * spent.
   */
  private ComplaintdetailActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the iv_details_down_up view.
   */
  private View view12aa;

  /**
   * Holds the iv_consult_call_phone view, which has no field on the activity, so this is the only
   * reference unbind can use to detach its listener.
   */
  private View view12ab;

  /**
   * Uses the window's decor view as the root, so the activity must have set its content view
   * before this runs or every required lookup fails.
   */
  public ComplaintdetailActivity_ViewBinding(ComplaintdetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintdetailActivity_ViewBinding(final ComplaintdetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the quoted field when the id is missing or the
    // view is not of the given class. Several ids differ from their field names (ll_consult_phone,
    // txt_consult_phone, tv_status below), so a layout rename must follow the id, not the field.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_sex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txt_sex'", TextView.class);
    target.txt_phone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txt_phone'", TextView.class);
    target.txt_to_complain = Utils.findRequiredViewAsType(source, R.id.txt_to_complain, "field 'txt_to_complain'", TextView.class);
    target.txt_complaint_content = Utils.findRequiredViewAsType(source, R.id.txt_complaint_content, "field 'txt_complaint_content'", TextView.class);
    target.txt_complaint_time = Utils.findRequiredViewAsType(source, R.id.txt_complaint_time, "field 'txt_complaint_time'", TextView.class);
    target.ll_complaint_down_up = Utils.findRequiredViewAsType(source, R.id.ll_complaint_down_up, "field 'll_complaint_down_up'", LinearLayout.class);
    target.txt_open = Utils.findRequiredViewAsType(source, R.id.txt_open, "field 'txt_open'", TextView.class);
    // This id is resolved through com.dravevel.guide.R, not the app's own R class, but the view
    // must still be in the inflated layout.
    target.txt_code = Utils.findRequiredViewAsType(source, com.dravevel.guide.R.id.txt_code, "field 'txt_code'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // This view is both stored in a field and made clickable, so it is found once, then cast, and
    // the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_details_down_up, "field 'iv_details_down_up' and method 'onClick'");
    target.iv_details_down_up = Utils.castView(view, R.id.iv_details_down_up, "field 'iv_details_down_up'", ImageView.class);
    view12aa = view;
    // The debouncing listener ignores further clicks until the main thread has handled this one.
    // It passes on the clicked view, so both listeners reach the same target.onClick with
    // different views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_complaint_result = Utils.findRequiredViewAsType(source, R.id.ll_complaint_result, "field 'll_complaint_result'", LinearLayout.class);
    target.tv_result_time = Utils.findRequiredViewAsType(source, R.id.tv_result_time, "field 'tv_result_time'", TextView.class);
    target.txt_result = Utils.findRequiredViewAsType(source, R.id.txt_result, "field 'txt_result'", TextView.class);
    target.ll_consult_phone = Utils.findRequiredViewAsType(source, R.id.ll_complaint_consult_phone, "field 'll_consult_phone'", LinearLayout.class);
    target.txt_consult_phone = Utils.findRequiredViewAsType(source, R.id.tv_consult_phone, "field 'txt_consult_phone'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_complaint_status, "field 'tv_status'", TextView.class);
    // Click-only binding: the view is not cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_consult_call_phone, "method 'onClick'");
    view12ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ComplaintdetailActivity target = this.target;
    // A second call to unbind ends here with an exception, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.txt_name = null;
    target.txt_sex = null;
    target.txt_phone = null;
    target.txt_to_complain = null;
    target.txt_complaint_content = null;
    target.txt_complaint_time = null;
    target.ll_complaint_down_up = null;
    target.txt_open = null;
    target.txt_code = null;
    target.recyclerView = null;
    target.iv_details_down_up = null;
    target.ll_complaint_result = null;
    target.tv_result_time = null;
    target.txt_result = null;
    target.ll_consult_phone = null;
    target.txt_consult_phone = null;
    target.tv_status = null;

    // Each anonymous listener captures target, so detaching them leaves the views without a path
    // back to the activity.
    view12aa.setOnClickListener(null);
    view12aa = null;
    view12ab.setOnClickListener(null);
    view12ab = null;
  }
}
