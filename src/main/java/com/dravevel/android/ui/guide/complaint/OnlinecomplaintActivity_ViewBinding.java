/*
 * Binds an OnlinecomplaintActivity's header, layouts, three edit fields and authentication button
 * to views found by id under a root view, and routes five clickable views to the matching onclick_
 * methods on the activity. Each lookup is required, so a missing id or a view of the wrong class
 * stops construction with an exception. The binding keeps its own reference to every clickable
 * view so that unbind can detach all five listeners after nulling the activity's fields. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.dravevel.android.ui.guide.complaint;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AuthenButton;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class OnlinecomplaintActivity_ViewBinding implements Unbinder {
  private OnlinecomplaintActivity target;

  /**
   * Each of these five fields holds one clickable view, stored only so unbind can remove its
   * listener; none of them is null after construction.
   */
  private View btnAuthenView;

  private View rbtnCodeView;

  private View rbtnPhoneView;

  private View btnCodeSelectView;

  private View btnPhoneSelectView;

  public OnlinecomplaintActivity_ViewBinding(OnlinecomplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlinecomplaintActivity_ViewBinding(final OnlinecomplaintActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.ll_authenCode = Utils.findRequiredViewAsType(source, R.id.ll_authenCode, "field 'll_authenCode'", LinearLayout.class);
    target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
    target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
    target.edt_authen_code = Utils.findRequiredViewAsType(source, R.id.edt_authen_code, "field 'edt_authen_code'", EditText.class);
    // btn_authen is both a field and a click target, so the view is found once and reused, making
    // the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.btn_authen, "field 'btn_authen' and method 'onclick_authen'");
    // castView checks that the found view really is an AuthenButton and throws otherwise.
    target.btn_authen = Utils.castView(view, R.id.btn_authen, "field 'btn_authen'", AuthenButton.class);
    btnAuthenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick_authen(clickedView);
      }
    });
    // This view and the three after it carry only click bindings and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.rbtn_code, "method 'onclick_code'");
    rbtnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick_code(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_phone, "method 'onclick_phone'");
    rbtnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick_phone(clickedView);
      }
    });
    // The target method names are spelled as declared on the activity and must keep matching it.
    view = Utils.findRequiredView(source, R.id.btn_code_select, "method 'onclick_formCodeSelect'");
    btnCodeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick_formCodeSelect(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_phone_select, "method 'onclick_fromPhoneSelect'");
    btnPhoneSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick_fromPhoneSelect(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OnlinecomplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that even a partial failure leaves the binding marked
    // as used.
    this.target = null;

    target.headView = null;
    target.ll_code = null;
    target.ll_phone = null;
    target.ll_authenCode = null;
    target.edt_code = null;
    target.edt_phone = null;
    target.edt_authen_code = null;
    // Only btn_authen among the clickable views is nulled here, since it alone is an activity
    // field.
    target.btn_authen = null;

    // Listeners come off in the same order they were set, and each stored view is nulled so the
    // binding no longer refers to the layout.
    btnAuthenView.setOnClickListener(null);
    btnAuthenView = null;
    rbtnCodeView.setOnClickListener(null);
    rbtnCodeView = null;
    rbtnPhoneView.setOnClickListener(null);
    rbtnPhoneView = null;
    btnCodeSelectView.setOnClickListener(null);
    btnCodeSelectView = null;
    btnPhoneSelectView.setOnClickListener(null);
    btnPhoneSelectView = null;
  }
}
