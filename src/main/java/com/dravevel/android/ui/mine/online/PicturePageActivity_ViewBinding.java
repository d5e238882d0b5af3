/*
 * Binds PicturePageActivity's two counter TextViews by view id. By default it searches the
 * window's decor view. unbind clears both fields and the target, so a second unbind call throws
 * IllegalStateException.
 */
package com.dravevel.android.ui.mine.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class PicturePageActivity_ViewBinding implements Unbinder {
  private PicturePageActivity target;

  @UiThread
  public PicturePageActivity_ViewBinding(PicturePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicturePageActivity_ViewBinding(PicturePageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up each id and casts it to TextView, so both ids must be
    // present in the source view.
    target.pictureCurNum = Utils.findRequiredViewAsType(source, R.id.picture_cur_num, "field 'pictureCurNum'", TextView.class);
    target.pictureNum = Utils.findRequiredViewAsType(source, R.id.picture_num, "field 'pictureNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicturePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call hits the null check above.
    this.target = null;

    target.pictureCurNum = null;
    target.pictureNum = null;
  }
}
