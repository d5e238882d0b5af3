/*
 * Finds ShopCarDetailActivity's list, animator and total-price views by id and assigns them to its
 * fields. A click on R.id.tv_delete is routed to onViewClicked, which starts order generation.
 * unbind clears these fields and the listener again.
 */
package com.dravevel.android.ui.product.shopcar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.base.ToolbarsBaseActivity_ViewBinding;
import com.dravevel.common.pingshan.R;

public class ShopCarDetailActivity_ViewBinding extends ToolbarsBaseActivity_ViewBinding {
  private ShopCarDetailActivity target;

  /**
   * Kept so that unbind can detach the listener from the clicked view.
   */
  private View view2131298328;

  public ShopCarDetailActivity_ViewBinding(ShopCarDetailActivity target) {
    // Binds against the window's decor view, so the ids are looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShopCarDetailActivity_ViewBinding(final ShopCarDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.carRv = Utils.findRequiredViewAsType(source, R.id.car_rv, "field 'carRv'", RecyclerView.class);
    target.carVa = Utils.findRequiredViewAsType(source, R.id.car_va, "field 'carVa'", ViewAnimator.class);
    target.tv_total_price=Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view2131298328 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which keeps one tap from submitting
    // the order twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarDetailActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carRv = null;
    target.carVa = null;
    target.tv_total_price=null;

    view2131298328.setOnClickListener(null);
    view2131298328 = null;

    super.unbind();
  }
}
