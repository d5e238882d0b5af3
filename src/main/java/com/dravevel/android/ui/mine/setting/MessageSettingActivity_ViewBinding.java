/*
 * Binds the four fields of the message settings screen and attaches debouncing click listeners to
 * three of them. The left title view calls onClick, the tip_news toggle calls onclick_tip_news,
 * and the tb_set toggle calls onclick_set_news. Each clickable view is also saved in its own field
 * so unbind can detach its listener after the activity's fields are nulled. unbind can run only
 * once.
 */
package com.dravevel.android.ui.mine.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

public class MessageSettingActivity_ViewBinding implements Unbinder {
  private MessageSettingActivity target;

  /**
   * ibLeftView, tipNewsView and tbSetView hold the three views that have listeners. unbind uses
   * these fields, not the activity's, to clear them.
   */
  private View ibLeftView;

  private View tipNewsView;

  private View tbSetView;

  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'mIncludeTitleIbLeft' and method 'onClick'");
    target.mIncludeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'mIncludeTitleIbLeft'", ImageView.class);
    ibLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    // The local view variable is reused for each clickable view, so each one is copied into its
    // own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tip_news, "field 'tip_news' and method 'onclick_tip_news'");
    target.tip_news = Utils.castView(view, R.id.tip_news, "field 'tip_news'", ToggleButton.class);
    tipNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on because the handler's signature takes a View, although
        // it reads the field instead.
        target.onclick_tip_news(p0);
      }
    });
    // The activity field mtb is bound to id tb_set, and its click calls onclick_set_news, which
    // stores under the key "tb_set".
    view = Utils.findRequiredView(source, R.id.tb_set, "field 'mtb' and method 'onclick_set_news'");
    target.mtb = Utils.castView(view, R.id.tb_set, "field 'mtb'", ToggleButton.class);
    tbSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_set_news(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageSettingActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIncludeTitleIbLeft = null;
    target.includeTitleTv = null;
    target.tip_news = null;
    target.mtb = null;

    // Each listener is removed so that none of the three views still reaches the activity through
    // its anonymous listener.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    tipNewsView.setOnClickListener(null);
    tipNewsView = null;
    tbSetView.setOnClickListener(null);
    tbSetView = null;
  }
}
