/*
 * Connects OrderBackCompleteActivity to its layout: the constructor looks up the header and back
 * views, stores them in the activity's fields and routes back-view clicks to back(); unbind()
 * reverses this and may run only once.
 */
package com.dravevel.android.ui.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class OrderBackCompleteActivity_ViewBinding implements Unbinder {
  private OrderBackCompleteActivity target;

  /**
   * Kept apart from the activity field because unbind() nulls that field before it detaches the
   * listener.
   */
  private View tvBackClickTarget;

  @UiThread
  public OrderBackCompleteActivity_ViewBinding(OrderBackCompleteActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderBackCompleteActivity_ViewBinding(final OrderBackCompleteActivity target,
      View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'back'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickTarget = view;
    // Debounced: clicks that arrive before the listener re-enables itself on the main thread are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBackCompleteActivity target = this.target;
    // A second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.tvBack = null;

    tvBackClickTarget.setOnClickListener(null);
    tvBackClickTarget = null;
  }
}
