/*
 * Binds the view fields of OrderActivity to the views in its layout and routes clicks on the back
 * button and the title to the activity's onClick. It keeps its own references to those two
 * clickable views so unbind can detach their listeners. Unbind also sets every bound field to
 * null, and it may run only once.
 */
package com.dravevel.android.ui.mine.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.common.pingshan.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Held only so unbind can remove the click listener set in the constructor. The same holds for
   * titleOrderView.
   */
  private View includeTitleIbLeftView;

  private View titleOrderView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Views are looked up under the window's decor view, so setContentView must come before
    // binding, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast separately, so the same instance both fills the field and
    // receives the listener. The description names the field and the method in the error raised if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onClick'");
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    includeTitleIbLeftView = view;
    // DebouncingOnClickListener passes a click on to doClick and drops rapid repeats. Both views
    // share the activity's onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_order, "field 'titleOrder' and method 'onClick'");
    target.titleOrder = Utils.castView(view, R.id.title_order, "field 'titleOrder'", CenterDrawableTextView.class);
    titleOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views are only assigned to their fields and get no listeners.
    target.rbtnOrderAll = Utils.findRequiredViewAsType(source, R.id.rbtn_order_all, "field 'rbtnOrderAll'", RadioButton.class);
    target.rbtnOrderNoPay = Utils.findRequiredViewAsType(source, R.id.rbtn_order_no_pay, "field 'rbtnOrderNoPay'", RadioButton.class);
    target.rbtnOrderNoUse = Utils.findRequiredViewAsType(source, R.id.rbtn_order_no_use, "field 'rbtnOrderNoUse'", RadioButton.class);
    target.rbtnOrderNoRecommend = Utils.findRequiredViewAsType(source, R.id.rbtn_order_no_recommend, "field 'rbtnOrderNoRecommend'", RadioButton.class);
    target.rbtnOrderComplete = Utils.findRequiredViewAsType(source, R.id.rbtn_order_complete, "field 'rbtnOrderComplete'", RadioButton.class);
    target.rgOrder = Utils.findRequiredViewAsType(source, R.id.rg_order, "field 'rgOrder'", RadioGroup.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", ViewPager.class);
    target.activityUp = Utils.findRequiredViewAsType(source, R.id.activity_up, "field 'activityUp'", LinearLayout.class);
    target.ll_all_order = Utils.findRequiredViewAsType(source, R.id.ll_all_order, "field 'll_all_order'", LinearLayout.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.order_ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // Unbinding twice throws. The target reference is cleared before the fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeTitleIbLeft = null;
    target.titleOrder = null;
    target.rbtnOrderAll = null;
    target.rbtnOrderNoPay = null;
    target.rbtnOrderNoUse = null;
    target.rbtnOrderNoRecommend = null;
    target.rbtnOrderComplete = null;
    target.rgOrder = null;
    target.viewpagerOrder = null;
    target.activityUp = null;
    target.ll_all_order = null;
    target.llTitle = null;

    // Removes the listeners from the held views, so the views no longer reach the activity through
    // the anonymous listeners, and then drops the views themselves.
    includeTitleIbLeftView.setOnClickListener(null);
    includeTitleIbLeftView = null;
    titleOrderView.setOnClickListener(null);
    titleOrderView = null;
  }
}
