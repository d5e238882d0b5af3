/*
 * Connects a SplashActivity to its image, its countdown text and its root layout. Taps on the
 * countdown text go to onClick. unbind clears the fields and that listener, and it throws if it is
 * called twice.
 */
package com.dravevel.android.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Holds the countdown view so that unbind can remove its listener.
   */
  private View view7f0906f1;

  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.splashIvImg = Utils.findRequiredViewAsType(source, R.id.splash_iv_img, "field 'splashIvImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.splash_tv_time, "field 'splashTvTime' and method 'onClick'");
    target.splashTvTime = Utils.castView(view, R.id.splash_tv_time, "field 'splashTvTime'", TextView.class);
    view7f0906f1 = view;
    // The tapped view is not passed on, because onClick takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.activitySplash = Utils.findRequiredViewAsType(source, R.id.activity_splash, "field 'activitySplash'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashIvImg = null;
    target.splashTvTime = null;
    target.activitySplash = null;

    view7f0906f1.setOnClickListener(null);
    view7f0906f1 = null;
  }
}
