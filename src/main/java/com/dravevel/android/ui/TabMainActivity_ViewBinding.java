/*
 * Fills TabMainActivity's five tab radio buttons and its back icon by looking up each id under a
 * root view, and clears them again in unbind. ButterKnife.bind in the activity creates it. Each
 * lookup throws if the id is missing or the view has a different type, so the layout must contain
 * all six.
 */
package com.dravevel.android.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class TabMainActivity_ViewBinding implements Unbinder {
  private TabMainActivity target;

  public TabMainActivity_ViewBinding(TabMainActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TabMainActivity_ViewBinding(TabMainActivity target, View source) {
    this.target = target;

    target.rbHome = Utils.findRequiredViewAsType(source, R.id.rb_home, "field 'rbHome'", RadioButton.class);
    target.rbType = Utils.findRequiredViewAsType(source, R.id.rb_type, "field 'rbType'", RadioButton.class);
    target.rbCommunity = Utils.findRequiredViewAsType(source, R.id.rb_community, "field 'rbCommunity'", RadioButton.class);
    target.rbCart = Utils.findRequiredViewAsType(source, R.id.rb_cart, "field 'rbCart'", RadioButton.class);
    target.rbUser = Utils.findRequiredViewAsType(source, R.id.rb_user, "field 'rbUser'", RadioButton.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    TabMainActivity target = this.target;
    // Unbinding works only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbHome = null;
    target.rbType = null;
    target.rbCommunity = null;
    target.rbCart = null;
    target.rbUser = null;
    target.iv_back = null;
  }
}
