/*
 * Finds WlmqFunActivity's four bound views by id under a source view, which is the decor view by
 * default. unbind clears them and throws if it is called a second time.
 */
package com.dravevel.android.ui.wlmq.entertainment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class WlmqFunActivity_ViewBinding implements Unbinder {
  private WlmqFunActivity target;

  @UiThread
  public WlmqFunActivity_ViewBinding(WlmqFunActivity target) {
    // The decor view root requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WlmqFunActivity_ViewBinding(WlmqFunActivity target, View source) {
    this.target = target;

    // Each view is required: a missing id or a wrong view type fails, and the named field appears
    // in the error message.
    target.wlmqFoodHead = Utils.findRequiredViewAsType(source, R.id.wlmq_buy_head, "field 'wlmqFoodHead'", HeadView.class);
    target.mRbBest = Utils.findRequiredViewAsType(source, R.id.rb_best, "field 'mRbBest'", RadioButton.class);
    target.mRbShop = Utils.findRequiredViewAsType(source, R.id.rb_buy, "field 'mRbShop'", RadioButton.class);
    target.wlmqFoodRg = Utils.findRequiredViewAsType(source, R.id.wlmq_buy_rg, "field 'wlmqFoodRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WlmqFunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null marks the binding as released, which lets a later unbind call detect
    // the repeat.
    this.target = null;

    target.wlmqFoodHead = null;
    target.mRbBest = null;
    target.mRbShop = null;
    target.wlmqFoodRg = null;
  }
}
