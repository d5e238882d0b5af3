/*
 * Looks up every view that FoodOrderActivity marks with @BindView in the activity's layout,
 * assigns each one to the matching field, and clears all of those fields again on unbind. The
 * one-argument constructor searches from the window's decor view, so it can only find views after
 * setContentView has placed the layout. FoodOrderActivity binds right after setContentView, which
 * meets this need. Both constructors are marked @UiThread because they read the view tree.
 */
package com.dravevel.android.ui.foodorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class FoodOrderActivity_ViewBinding implements Unbinder {
  private FoodOrderActivity target;

  @UiThread
  public FoodOrderActivity_ViewBinding(FoodOrderActivity target) {
    // The decor view is the top of the window's hierarchy, so any id inside the content layout can
    // be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodOrderActivity_ViewBinding(FoodOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field when the id is missing or the view has a
    // different type, so a layout that drops one of these ids fails here at bind time rather than
    // later.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.ivOrderImg = Utils.findRequiredViewAsType(source, R.id.iv_order_img, "field 'ivOrderImg'", ImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.tvScenicOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_scenic_order_time, "field 'tvScenicOrderTime'", TextView.class);
    target.llOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'llOrderTime'", LinearLayout.class);
    // view1 is declared as a plain View, so it is found without a type check.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.tvScenicOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_scenic_order_num, "field 'tvScenicOrderNum'", TextView.class);
    target.llOrderNum = Utils.findRequiredViewAsType(source, R.id.ll_order_num, "field 'llOrderNum'", LinearLayout.class);
    target.scrollSceneryOrder = Utils.findRequiredViewAsType(source, R.id.scroll_scenery_order, "field 'scrollSceneryOrder'", ScrollView.class);
    target.tvScenicOrderAgreement = Utils.findRequiredViewAsType(source, R.id.tv_scenic_order_agreement, "field 'tvScenicOrderAgreement'", TextView.class);
    target.tvOrderPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_money, "field 'tvOrderPayMoney'", TextView.class);
    target.tvOrderPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_info, "field 'tvOrderPayInfo'", TextView.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.rvOrderContact = Utils.findRequiredViewAsType(source, R.id.rv_order_contact, "field 'rvOrderContact'", RecyclerView.class);
    target.rvOrderInfo = Utils.findRequiredViewAsType(source, R.id.rv_order_info, "field 'rvOrderInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodOrderActivity target = this.target;
    // After the first unbind target is null, so a second call is refused instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the activity no longer holds references
    // to its views.
    target.headView = null;
    target.ivOrderImg = null;
    target.tvOrderName = null;
    target.tvOrderPrice = null;
    target.tvOrderInfo = null;
    target.rvTag = null;
    target.tvScenicOrderTime = null;
    target.llOrderTime = null;
    target.view1 = null;
    target.tvScenicOrderNum = null;
    target.llOrderNum = null;
    target.scrollSceneryOrder = null;
    target.tvScenicOrderAgreement = null;
    target.tvOrderPayMoney = null;
    target.tvOrderPayInfo = null;
    target.tvOrderPay = null;
    target.llPay = null;
    target.rvOrderContact = null;
    target.rvOrderInfo = null;
  }
}
