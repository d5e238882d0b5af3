/*
 * Connects FunWlmqActivity's annotated fields to views found by id under a source view, which is
 * the window's decor view by default. It also routes clicks on tv_adress and tv_fun_type to
 * onViewClicked. unbind clears every field and both click listeners, and works only once per
 * binding.
 */
package com.dravevel.android.ui.wlmq.entertainment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class FunWlmqActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private FunWlmqActivity target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View tvAdressView;
  private View tvFunTypeView;

  @UiThread
  public FunWlmqActivity_ViewBinding(FunWlmqActivity target) {
    // Uses the activity's decor view as the root for all lookups, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunWlmqActivity_ViewBinding(final FunWlmqActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type fails, and the quoted field name
    // appears in the error message.
    target.funHead = Utils.findRequiredViewAsType(source, R.id.fun_head, "field 'funHead'", HeadView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.index_et_search, "field 'mEtName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_adress, "field 'tvAdress' and method 'onViewClicked'");
    target.tvAdress = Utils.castView(view, R.id.tv_adress, "field 'tvAdress'", CenterDrawableTextView.class);
    tvAdressView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap opens only one
    // pop-up.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fun_type, "field 'tvFunType' and method 'onViewClicked'");
    target.tvFunType = Utils.castView(view, R.id.tv_fun_type, "field 'tvFunType'", CenterDrawableTextView.class);
    tvFunTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRv'", RecyclerView.class);
    target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
    target.framelayoutTabindex = Utils.findRequiredViewAsType(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.food_va, "field 'mVa'", ViewAnimator.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunWlmqActivity target = this.target;
    // A second unbind throws an exception instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.funHead = null;
    target.mEtName = null;
    target.tvAdress = null;
    target.tvFunType = null;
    target.mRv = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;
    target.framelayoutTabindex = null;
    target.mVa = null;
    target.swipeLayout = null;

    // Removing the listeners means these views no longer hold the anonymous listeners that
    // reference the activity.
    tvAdressView.setOnClickListener(null);
    tvAdressView = null;
    tvFunTypeView.setOnClickListener(null);
    tvFunTypeView = null;
  }
}
