/*
 * Binds OnlineComplaintQueryActivity's header, phone and code inputs, code row, send-code button
 * and agreement box from the layout under a root view. It also routes clicks on the send-code and
 * submit buttons to the activity's handlers. unbind clears the six fields and detaches both
 * listeners, and it may be called only once.
 */
package com.dravevel.android.ui.guide.complaint;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AuthenButton;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class OnlineComplaintQueryActivity_ViewBinding implements Unbinder {
  private OnlineComplaintQueryActivity target;

  /**
   * Held so that unbind can detach the send-code button's listener.
   */
  private View view12c9;

  /**
   * The submit button has no field on the activity, so this is its only reference for unbind.
   */
  private View view12ca;

  public OnlineComplaintQueryActivity_ViewBinding(OnlineComplaintQueryActivity target) {
    // The root is the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  public OnlineComplaintQueryActivity_ViewBinding(final OnlineComplaintQueryActivity target,
      View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.ll_authenCode = Utils.findRequiredViewAsType(source, R.id.ll_authenCode, "field 'll_authenCode'", LinearLayout.class);
    target.edt_phoneCode = Utils.findRequiredViewAsType(source, R.id.edt_phoneCode, "field 'edt_phoneCode'", EditText.class);
    // Found once, cast into the field, and the same view gets the listener that calls
    // onclick_sendCode.
    view = Utils.findRequiredView(source, R.id.btn_sendCode, "field 'btn_sendCode' and method 'onclick_sendCode'");
    target.btn_sendCode = Utils.castView(view, R.id.btn_sendCode, "field 'btn_sendCode'", AuthenButton.class);
    view12c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick_sendCode(clicked);
      }
    });
    target.chb_agree = Utils.findRequiredViewAsType(source, R.id.chb_agree, "field 'chb_agree'", CheckBox.class);
    // Submit is click-only, so it is neither cast nor stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onclick_submit'");
    view12ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick_submit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineComplaintQueryActivity target = this.target;
    // A repeat call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.edt_phone = null;
    target.ll_authenCode = null;
    target.edt_phoneCode = null;
    target.btn_sendCode = null;
    target.chb_agree = null;

    // Removing the listeners drops the anonymous classes that capture target.
    view12c9.setOnClickListener(null);
    view12c9 = null;
    view12ca.setOnClickListener(null);
    view12ca = null;
  }
}
