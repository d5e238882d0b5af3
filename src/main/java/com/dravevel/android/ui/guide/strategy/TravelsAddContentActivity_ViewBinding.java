/*
 * Connects TravelsAddContentActivity to its layout by looking up the header and the edit box by ID
 * and storing them in the activity's fields. unbind nulls both fields and can run only once.
 */
package com.dravevel.android.ui.guide.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class TravelsAddContentActivity_ViewBinding implements Unbinder {
  private TravelsAddContentActivity target;

  @UiThread
  public TravelsAddContentActivity_ViewBinding(TravelsAddContentActivity target) {
    // The decor view root lets the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelsAddContentActivity_ViewBinding(TravelsAddContentActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelsAddContentActivity target = this.target;
    // target doubles as the bound flag, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.editText = null;
  }
}
