/*
 * Fills ToolbarsBaseActivity's toolbar and title fields from the view tree and clears them again
 * on unbind.
 */
package com.dravevel.android.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

/**
 * Binds ToolbarsBaseActivity's toolbar and title; the screens' bindings extend it.
 */
public class ToolbarsBaseActivity_ViewBinding implements Unbinder {
  private ToolbarsBaseActivity target;

  @UiThread
  public ToolbarsBaseActivity_ViewBinding(ToolbarsBaseActivity target) {
    // Searches from the decor view, so views anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolbarsBaseActivity_ViewBinding(ToolbarsBaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or has
    // another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolbarsBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws.
    this.target = null;

    target.mToolbar = null;
    target.mTvTitle = null;
  }
}
