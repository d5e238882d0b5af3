/*
 * Connects StrategySearchActivity to its layout by looking up the search box, clear icon, back
 * view and frame by ID and storing them in the activity's fields. It also sends taps on the clear
 * icon and back view to txtClear and back. unbind reverses this by nulling the fields and removing
 * both listeners, and can run only once.
 */
package com.dravevel.android.ui.guide.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class StrategySearchActivity_ViewBinding implements Unbinder {
  private StrategySearchActivity target;

  private View tvTxtClearView;
  private View tvBackView;

  @UiThread
  public StrategySearchActivity_ViewBinding(StrategySearchActivity target) {
    // Uses the window's decor view as the root, so the ID lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StrategySearchActivity_ViewBinding(final StrategySearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the ID is missing or the view
    // has another type.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_txt_clear, "field 'tvTxtClear' and method 'txtClear'");
    target.tvTxtClear = Utils.castView(view, R.id.tv_txt_clear, "field 'tvTxtClear'", ImageView.class);
    // Keeps the clicked view so unbind can remove its listener later.
    tvTxtClearView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so txtClear runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.txtClear();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'back'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategySearchActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvTxtClear = null;
    target.tvBack = null;
    target.framelayout = null;

    // Removing the listeners drops their references to the activity, whose fields are nulled
    // above.
    tvTxtClearView.setOnClickListener(null);
    tvTxtClearView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
