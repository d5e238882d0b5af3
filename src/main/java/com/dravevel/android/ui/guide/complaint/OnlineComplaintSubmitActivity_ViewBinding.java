/*
 * Binds an OnlineComplaintSubmitActivity's view fields to views looked up by id under a root view,
 * and sends clicks on the submit button to the activity's onclick_submit. The one-argument
 * constructor uses the activity's window decor view as that root, so the activity's layout must
 * already be set or the required lookups fail. unbind clears every bound field and detaches the
 * click listener, and it may run only once per binding.
 */
package com.dravevel.android.ui.guide.complaint;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class OnlineComplaintSubmitActivity_ViewBinding implements Unbinder {
  private OnlineComplaintSubmitActivity target;

  /**
   * The submit button gets no field on the activity, so this reference exists only so unbind can
   * remove its listener.
   */
  private View btnSubmitView;

  public OnlineComplaintSubmitActivity_ViewBinding(OnlineComplaintSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineComplaintSubmitActivity_ViewBinding(final OnlineComplaintSubmitActivity target,
      View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_sex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txt_sex'", TextView.class);
    target.txt_open = Utils.findRequiredViewAsType(source, R.id.txt_open, "field 'txt_open'", TextView.class);
    target.txt_to_complaint = Utils.findRequiredViewAsType(source, R.id.txt_to_complaint, "field 'txt_to_complaint'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_content = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txt_content'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The description string only feeds the exception message raised when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onclick_submit'");
    btnSubmitView = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap produces one
    // onclick_submit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick_submit(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineComplaintSubmitActivity target = this.target;
    // A second unbind call ends here with an exception, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.txt_name = null;
    target.txt_sex = null;
    target.txt_open = null;
    target.txt_to_complaint = null;
    target.txt_title = null;
    target.txt_content = null;
    target.recyclerView = null;

    // Dropping the listener releases the anonymous class, which holds a reference to the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
