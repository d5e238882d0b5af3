/*
 * Binds SuccessActivity's message and confirm views and routes confirm taps to target.onClick,
 * which takes no arguments, so the clicked view is dropped. unbind clears both fields and the
 * listener.
 */
package com.dravevel.android.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class SuccessActivity_ViewBinding implements Unbinder {
  private SuccessActivity target;

  /**
   * Holds the confirm view only so that unbind can remove its listener.
   */
  private View view2131298073;

  public SuccessActivity_ViewBinding(SuccessActivity target) {
    // Looks up views under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SuccessActivity_ViewBinding(final SuccessActivity target, View source) {
    this.target = target;

    View view;
    target.successMsg = Utils.findRequiredViewAsType(source, R.id.success_msg, "field 'successMsg'", TextView.class);
    // Fails at bind time with this description if the layout lacks the confirm id.
    view = Utils.findRequiredView(source, R.id.success_sure, "field 'successSure' and method 'onClick'");
    target.successSure = Utils.castView(view, R.id.success_sure, "field 'successSure'", TextView.class);
    view2131298073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SuccessActivity target = this.target;
    // Throws if unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.successMsg = null;
    target.successSure = null;

    view2131298073.setOnClickListener(null);
    view2131298073 = null;
  }
}
