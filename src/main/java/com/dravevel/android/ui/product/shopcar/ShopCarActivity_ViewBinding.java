/*
 * Binds ShopCarActivity's annotated fields to views found under the given root view. It also
 * routes clicks on the select-all box, the bottom button and the edit toggle to onViewClicked
 * through debouncing listeners. The one-argument constructor uses the activity's decor view.
 * unbind nulls the fields, detaches the listeners and then calls the base class, and it can
 * succeed only once.
 */
package com.dravevel.android.ui.product.shopcar;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.base.ToolbarsBaseActivity_ViewBinding;
import com.dravevel.common.pingshan.R;

public class ShopCarActivity_ViewBinding extends ToolbarsBaseActivity_ViewBinding {
  private ShopCarActivity target;

  /**
   * The three view fields are kept so that unbind can detach the listeners registered in the
   * constructor.
   */
  private View view2131296332;

  private View view2131298328;

  private View view2131297341;

  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    // Calls the base binding before binding this class's own views.
    super(target, source);

    this.target = target;

    View view;
    // Required lookups throw if the layout lacks the ID or the view has another type, so the
    // layout and the fields must stay in step.
    target.exListView = Utils.findRequiredViewAsType(source, R.id.exListView, "field 'exListView'", SuperExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.all_chekbox, "field 'cb_check_all' and method 'onViewClicked'");
    target.cb_check_all = Utils.castView(view, R.id.all_chekbox, "field 'cb_check_all'", CheckBox.class);
    view2131296332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.mImgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'mImgTag'", ImageView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view2131298328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    // The edit toggle is bound only for its click and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.ll_bianji, "method 'onViewClicked'");
    view2131297341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exListView = null;
    target.cb_check_all = null;
    target.tv_total_price = null;
    target.mImgTag = null;
    target.mTvAll = null;
    target.tv_delete = null;
    target.mTvTag = null;

    view2131296332.setOnClickListener(null);
    view2131296332 = null;
    view2131298328.setOnClickListener(null);
    view2131298328 = null;
    view2131297341.setOnClickListener(null);
    view2131297341 = null;

    super.unbind();
  }
}
