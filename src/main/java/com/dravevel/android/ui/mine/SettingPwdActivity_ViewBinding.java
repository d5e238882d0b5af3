/*
 * Connects SettingPwdActivity's annotated fields to views found under a root view, and sends
 * clicks on the close and confirm views to target.onClick, which switches on the view id. The
 * constructor does all the lookups, and unbind clears the fields and click listeners again so the
 * views no longer call into the activity.
 */
package com.dravevel.android.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class SettingPwdActivity_ViewBinding implements Unbinder {
  private SettingPwdActivity target;

  /**
   * Keeps the close view so that unbind can detach its listener; the field below does the same for
   * the confirm view.
   */
  private View view2131297663;

  private View view2131297665;

  public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set;
    // SettingPwdActivity calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPwdActivity_ViewBinding(final SettingPwdActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the id is missing from the
    // layout, which makes a layout mismatch fail at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.mine_setting_pwd_close, "field 'mineSettingPwdClose' and method 'onClick'");
    target.mineSettingPwdClose = Utils.castView(view, R.id.mine_setting_pwd_close, "field 'mineSettingPwdClose'", ImageView.class);
    view2131297663 = view;
    // The debouncing listener ignores repeated clicks delivered in quick succession, so a double
    // tap on confirm triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mineSettingPwd = Utils.findRequiredViewAsType(source, R.id.mine_setting_pwd, "field 'mineSettingPwd'", EditText.class);
    target.mineSettingPwdRe = Utils.findRequiredViewAsType(source, R.id.mine_setting_pwd_re, "field 'mineSettingPwdRe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mine_setting_pwd_sure, "field 'mineSettingPwdSure' and method 'onClick'");
    target.mineSettingPwdSure = Utils.castView(view, R.id.mine_setting_pwd_sure, "field 'mineSettingPwdSure'", TextView.class);
    view2131297665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.settingPwdTitle = Utils.findRequiredViewAsType(source, R.id.setting_pwd_title, "field 'settingPwdTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingPwdActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineSettingPwdClose = null;
    target.mineSettingPwd = null;
    target.mineSettingPwdRe = null;
    target.mineSettingPwdSure = null;
    target.settingPwdTitle = null;

    // Detaching the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    view2131297663.setOnClickListener(null);
    view2131297663 = null;
    view2131297665.setOnClickListener(null);
    view2131297665 = null;
  }
}
