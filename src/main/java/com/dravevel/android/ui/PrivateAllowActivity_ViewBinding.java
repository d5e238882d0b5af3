/*
 * Connects a PrivateAllowActivity to its views: it finds the two passage TextViews, the two
 * buttons and the title under a root view and stores them in the activity's fields. Clicks on
 * tv_no and tv_allow go to onViewClicked. unbind clears every field and both listeners, and it
 * throws if it is called again.
 */
package com.dravevel.android.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class PrivateAllowActivity_ViewBinding implements Unbinder {
  private PrivateAllowActivity target;

  /**
   * Holds the tv_no view so that unbind can remove its click listener.
   */
  private View view7f090913;

  /**
   * Holds the tv_allow view for the same reason.
   */
  private View view7f0907bf;

  public PrivateAllowActivity_ViewBinding(PrivateAllowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id must be present and each view must be a TextView, otherwise a lookup fails with its
   * quoted description.
   */
  public PrivateAllowActivity_ViewBinding(final PrivateAllowActivity target, View source) {
    this.target = target;

    View view;
    target.tvstep1 = Utils.findRequiredViewAsType(source, R.id.tvstep1, "field 'tvstep1'", TextView.class);
    target.tvstep2 = Utils.findRequiredViewAsType(source, R.id.tvstep2, "field 'tvstep2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'tv_no' and method 'onViewClicked'");
    target.tv_no = Utils.castView(view, R.id.tv_no, "field 'tv_no'", TextView.class);
    view7f090913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allow, "field 'tv_allow' and method 'onViewClicked'");
    target.tv_allow = Utils.castView(view, R.id.tv_allow, "field 'tv_allow'", TextView.class);
    view7f0907bf = view;
    // Both buttons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivateAllowActivity target = this.target;
    // The target is set to null first, so a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvstep1 = null;
    target.tvstep2 = null;
    target.tv_no = null;
    target.tv_allow = null;
    target.tvTitle = null;

    view7f090913.setOnClickListener(null);
    view7f090913 = null;
    view7f0907bf.setOnClickListener(null);
    view7f0907bf = null;
  }
}
