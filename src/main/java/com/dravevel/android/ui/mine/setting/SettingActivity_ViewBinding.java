/*
 * Wires the settings screen's views to a SettingActivity. The constructor looks up each required
 * view in the source view, stores it in the activity's fields and sends clicks from twelve views
 * through debounced listeners into the single onViewClicked(View) method, passing along the
 * clicked view. The clicked views are also kept in this object so unbind() can detach their
 * listeners later. The constructor must run before unbind(), and unbind() may run only once.
 */
package com.dravevel.android.ui.mine.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

/**
 * 设置
 */

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, which marks the bindings as
   * cleared.
   */
  private SettingActivity target;

  /**
   * Each viewXXXX field keeps one view that was given a click listener, only so unbind() can
   * remove that listener later; views bound without a click handler get no such field.
   */
  private View view7f090226;

  private View view7f0906d5;

  private View view7f0906d8;

  private View view7f0906d6;

  private View view7f0906d7;

  private View view7f0906de;

  private View view7f0906d9;

  private View view7f090775;

  private View view7f0906da;

  private View view7f0906db;

  private View view7f0906dd;

  private View view7f0906d4;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content, and the content view must already be set.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed order. The first id that is missing, or whose view has the wrong
   * type, makes Utils throw and leaves the activity partly bound. target is final because every
   * anonymous listener below captures it.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
    // castView checks the found view against ImageView before the field is assigned.
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    view7f090226 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous debounced click's
    // re-enable has run on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title bar views with no click handler are found and type-checked in one call and are not
    // kept for unbind().
    target.includeTitleIbLeft2 = Utils.findRequiredViewAsType(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'", ImageButton.class);
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.ibCollection = Utils.findRequiredViewAsType(source, R.id.ib_collection, "field 'ibCollection'", ImageButton.class);
    target.includeTitleIbRight = Utils.findRequiredViewAsType(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'", ImageButton.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.includeTitleTvRight = Utils.findRequiredViewAsType(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'", TextView.class);
    target.includeTitleVaRight = Utils.findRequiredViewAsType(source, R.id.include_title_va_right, "field 'includeTitleVaRight'", ViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.setting_app_info, "field 'settingAppInfo' and method 'onViewClicked'");
    target.settingAppInfo = Utils.castView(view, R.id.setting_app_info, "field 'settingAppInfo'", TextView.class);
    view7f0906d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_app_scan, "field 'settingAppScan' and method 'onViewClicked'");
    target.settingAppScan = Utils.castView(view, R.id.setting_app_scan, "field 'settingAppScan'", TextView.class);
    view7f0906d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_app_save, "field 'settingAppSave' and method 'onViewClicked'");
    target.settingAppSave = Utils.castView(view, R.id.setting_app_save, "field 'settingAppSave'", TextView.class);
    view7f0906d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save text and its enclosing LinearLayout are both clickable, so a tap on either one
    // reaches onViewClicked, each with a different view argument.
    view = Utils.findRequiredView(source, R.id.setting_app_save_ll, "field 'settingAppSaveLl' and method 'onViewClicked'");
    target.settingAppSaveLl = Utils.castView(view, R.id.setting_app_save_ll, "field 'settingAppSaveLl'", LinearLayout.class);
    view7f0906d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settting_app_about, "field 'setttingAppAbout' and method 'onViewClicked'");
    target.setttingAppAbout = Utils.castView(view, R.id.settting_app_about, "field 'setttingAppAbout'", TextView.class);
    view7f0906de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_app_version, "field 'settingAppVersion' and method 'onViewClicked'");
    target.settingAppVersion = Utils.castView(view, R.id.setting_app_version, "field 'settingAppVersion'", TextView.class);
    view7f0906d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout needs only a reference and gets no listener.
    target.activitySetting = Utils.findRequiredViewAsType(source, R.id.activity_setting, "field 'activitySetting'", LinearLayout.class);
    // The ToggleButton gets a plain click listener rather than a checked-change listener.
    // CompoundButton toggles itself before calling its click listener, so the checked state has
    // already flipped when onViewClicked runs.
    view = Utils.findRequiredView(source, R.id.tb_comment, "field 'tb_comment' and method 'onViewClicked'");
    target.tb_comment = Utils.castView(view, R.id.tb_comment, "field 'tb_comment'", ToggleButton.class);
    view7f090775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four clickable views have no field in the activity, so only a listener is bound,
    // and the view is kept here only for unbind().
    view = Utils.findRequiredView(source, R.id.setting_cancle, "method 'onViewClicked'");
    view7f0906da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_private, "method 'onViewClicked'");
    view7f0906db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_regiest, "method 'onViewClicked'");
    view7f0906dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_app_exit, "method 'onViewClicked'");
    view7f0906d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call hits the null check and throws. It then nulls every view
   * field of the activity and detaches each listener.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields the constructor assigned are cleared; the four listener-only views have no
    // activity field to null.
    target.includeTitleIbLeft = null;
    target.includeTitleIbLeft2 = null;
    target.includeTitleTv = null;
    target.ibCollection = null;
    target.includeTitleIbRight = null;
    target.tvTitleRight = null;
    target.includeTitleTvRight = null;
    target.includeTitleVaRight = null;
    target.settingAppInfo = null;
    target.settingAppScan = null;
    target.settingAppSave = null;
    target.settingAppSaveLl = null;
    target.setttingAppAbout = null;
    target.settingAppVersion = null;
    target.activitySetting = null;
    target.tb_comment = null;

    // Removing the listeners drops the references the views hold, through the captured target,
    // back to the activity.
    view7f090226.setOnClickListener(null);
    view7f090226 = null;
    view7f0906d5.setOnClickListener(null);
    view7f0906d5 = null;
    view7f0906d8.setOnClickListener(null);
    view7f0906d8 = null;
    view7f0906d6.setOnClickListener(null);
    view7f0906d6 = null;
    view7f0906d7.setOnClickListener(null);
    view7f0906d7 = null;
    view7f0906de.setOnClickListener(null);
    view7f0906de = null;
    view7f0906d9.setOnClickListener(null);
    view7f0906d9 = null;
    view7f090775.setOnClickListener(null);
    view7f090775 = null;
    view7f0906da.setOnClickListener(null);
    view7f0906da = null;
    view7f0906db.setOnClickListener(null);
    view7f0906db = null;
    view7f0906dd.setOnClickListener(null);
    view7f0906dd = null;
    view7f0906d4.setOnClickListener(null);
    view7f0906d4 = null;
  }
}
