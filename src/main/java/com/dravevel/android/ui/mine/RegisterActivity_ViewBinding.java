/*
 * Binds RegisterActivity's layout views to its fields and sends clicks on six of those views to
 * the activity's handlers. The two-argument constructor looks up each required view in source and
 * assigns it to the target. For clickable views it also keeps the view in a private field and
 * installs a DebouncingOnClickListener. unbind undoes this and may run only once: it clears every
 * target field, then detaches and drops each stored listener view.
 */
package com.dravevel.android.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null as its sign that the bindings are already cleared.
   */
  private RegisterActivity target;

  /**
   * Clickable views are kept here, apart from the target's fields, because unbind nulls those
   * fields before it removes the listeners.
   */
  private View view2131231437;

  private View view2131231438;

  private View view2131231435;

  private View view2131231439;

  private View view2131231440;

  private View view2131231436;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * window; this only works after setContentView, since otherwise the required lookups fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an EditText; the quoted
    // description goes into that error message.
    target.mineRegisterPhone = Utils.findRequiredViewAsType(source, R.id.mine_register_phone, "field 'mineRegisterPhone'", EditText.class);
    // The lookup and the cast are separate steps because the same view is needed both for the
    // field and for the listener below.
    view = Utils.findRequiredView(source, R.id.mine_register_send_message, "field 'mineRegisterSendMessage' and method 'onClick'");
    target.mineRegisterSendMessage = Utils.castView(view, R.id.mine_register_send_message, "field 'mineRegisterSendMessage'", TextView.class);
    view2131231437 = view;
    // The debouncing listener ignores a click that follows another one immediately, so a double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineRegisterPhoneLl = Utils.findRequiredViewAsType(source, R.id.mine_register_phone_ll, "field 'mineRegisterPhoneLl'", LinearLayout.class);
    target.mineRegisterTest = Utils.findRequiredViewAsType(source, R.id.mine_register_test, "field 'mineRegisterTest'", EditText.class);
    target.mineRegisterTestLl = Utils.findRequiredViewAsType(source, R.id.mine_register_test_ll, "field 'mineRegisterTestLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_register_next, "field 'mineRegisterNext' and method 'onClick'");
    target.mineRegisterNext = Utils.castView(view, R.id.mine_register_next, "field 'mineRegisterNext'", TextView.class);
    view2131231438 = view;
    // Send-message, next, accept and tv_secret all call the same onClick, which can only tell them
    // apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_register_accept, "field 'mineRegisterAccept' and method 'onClick'");
    target.mineRegisterAccept = Utils.castView(view, R.id.mine_register_accept, "field 'mineRegisterAccept'", TextView.class);
    view2131231435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerTitle = Utils.findRequiredViewAsType(source, R.id.register_title, "field 'registerTitle'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.mineLoginPwd = Utils.findRequiredViewAsType(source, R.id.mine_login_pwd, "field 'mineLoginPwd'", EditText.class);
    // The password toggle calls pwdVisible with no view argument, unlike the other click handlers.
    view = Utils.findRequiredView(source, R.id.mine_login_pwd_close, "field 'mineLoginPwdClose' and method 'pwdVisible'");
    target.mineLoginPwdClose = Utils.castView(view, R.id.mine_login_pwd_close, "field 'mineLoginPwdClose'", ImageView.class);
    view2131231439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwdVisible();
      }
    });
    target.mineLoginPwdLl = Utils.findRequiredViewAsType(source, R.id.mine_login_pwd_ll, "field 'mineLoginPwdLl'", LinearLayout.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    // viewLine is bound as a plain View with no cast, from the layout id R.id.view.
    target.viewLine = Utils.findRequiredView(source, R.id.view, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_account_login, "field 'tvAccountLogin' and method 'accountLoginClicked'");
    target.tvAccountLogin = Utils.castView(view, R.id.tv_account_login, "field 'tvAccountLogin'", TextView.class);
    view2131231440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountLoginClicked(p0);
      }
    });
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    // tv_secret is bound only for its click and gets no target field, so view2131231436 is its
    // only reference here.
    view = Utils.findRequiredView(source, R.id.tv_secret, "method 'onClick'");
    view2131231436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields gets null.
    target.mineRegisterPhone = null;
    target.mineRegisterSendMessage = null;
    target.mineRegisterPhoneLl = null;
    target.mineRegisterTest = null;
    target.mineRegisterTestLl = null;
    target.mineRegisterNext = null;
    target.mineRegisterAccept = null;
    target.registerTitle = null;
    target.headView = null;
    target.mineLoginPwd = null;
    target.mineLoginPwdClose = null;
    target.mineLoginPwdLl = null;
    target.llProtocol = null;
    target.viewLine = null;
    target.tvAccountLogin = null;
    target.check = null;

    // Removing the listeners breaks the view-to-activity references that the anonymous listeners
    // hold through target.
    view2131231437.setOnClickListener(null);
    view2131231437 = null;
    view2131231438.setOnClickListener(null);
    view2131231438 = null;
    view2131231435.setOnClickListener(null);
    view2131231435 = null;
    view2131231439.setOnClickListener(null);
    view2131231439 = null;
    view2131231440.setOnClickListener(null);
    view2131231440 = null;
    view2131231436.setOnClickListener(null);
    view2131231436 = null;
  }
}
