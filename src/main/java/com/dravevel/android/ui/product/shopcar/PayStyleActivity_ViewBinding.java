/*
 * Connects PayStyleActivity to its layout. The constructor looks up rv_pay and tv_price, failing
 * fast if either is missing, and routes ll_bottom clicks through a debouncing listener to
 * onViewClicked. unbind clears those fields and the listener, and it throws if called twice.
 */
package com.dravevel.android.ui.product.shopcar;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.base.ToolbarsBaseActivity_ViewBinding;
import com.dravevel.common.pingshan.R;

public class PayStyleActivity_ViewBinding extends ToolbarsBaseActivity_ViewBinding {
  private PayStyleActivity target;

  private View llBottomView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  @UiThread
  public PayStyleActivity_ViewBinding(PayStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayStyleActivity_ViewBinding(final PayStyleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The description string only appears in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_bottom, "method 'onViewClicked'");
    llBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PayStyleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPay = null;
    target.tv_price = null;

    llBottomView.setOnClickListener(null);
    llBottomView = null;

    // The base bindings are released after this class's own bindings.
    super.unbind();
  }
}
