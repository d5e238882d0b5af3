/*
 * Wires ScenicOrderEditActivity to its layout: the constructors find each required view by id,
 * cast it to the field's declared type and store it on the activity. Eleven of those views also
 * get a debouncing click listener that forwards every click to the activity's single
 * onClick(View), so that method must tell them apart by view id. The clickable views are also kept
 * in this binding's own fields so that unbind() can later detach their listeners. unbind() may run
 * only once after binding, and it clears the view fields it filled on the activity.
 */
package com.dravevel.android.ui.scenic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyListView;
import com.dravevel.common.pingshan.R;

/**
 * Binds the order form's views into ScenicOrderEditActivity's fields and sends the agreement, pay,
 * details, count, date and plus/minus clicks to its onClick.
 */
public class ScenicOrderEditActivity_ViewBinding implements Unbinder {

  /**
   * Activity being bound; the constructor sets it and unbind nulls it, and unbind uses that null
   * to detect a second call.
   */
  private ScenicOrderEditActivity target;

  /**
   * Each view that gets a listener is held here only so unbind can call setOnClickListener(null)
   * on it; views that are only stored on the activity need no copy.
   */
  private View tvScenicOrderAgreementView;

  private View tvScenicOrderPayView;

  private View tvScenicOrderPayInfoView;

  private View tvScenicOrderInfoView;

  /**
   * These three row containers have no activity field, so this binding holds the only reference
   * used to unhook their listeners.
   */
  private View llScenicOrderNumView;

  private View llScenicOrderTimeView;

  private View llHotelOrderTimeView;

  private View ivLineOrderNumMinusView;

  private View ivLineOrderNumPlusView;

  private View ivLineOrderNumMinusChildView;

  private View ivLineOrderNumPlusChildView;

  /**
   * Uses the decor view as the search root, so the whole window is searched; setContentView must
   * already have run, or every required lookup fails.
   */
  public ScenicOrderEditActivity_ViewBinding(ScenicOrderEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches below source by id. A missing id or a view of the wrong class makes
   * Butter Knife throw IllegalStateException, and the message names the field given in the
   * description string. Fields bound before such a failure stay set on the activity.
   */
  public ScenicOrderEditActivity_ViewBinding(final ScenicOrderEditActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a listener.
    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head, "field 'headView'", HeadView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // A clickable view is first found untyped and then cast separately, so the same reference can
    // be stored on the activity and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_scenic_order_pay_info, "field 'tvScenicOrderPayInfo' and method 'onClick'");
    target.tvScenicOrderPayInfo = Utils.castView(view, R.id.tv_scenic_order_pay_info, "field 'tvScenicOrderPayInfo'", TextView.class);
    tvScenicOrderPayInfoView = view;
    // The debouncing listener drops a click that follows another before the main thread re-enables
    // it, so a quick double tap on pay reaches onClick once; p0 is the tapped view itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scenic_order_pay, "field 'tvScenicOrderPay' and method 'onClick'");
    target.tvScenicOrderPay = Utils.castView(view, R.id.tv_scenic_order_pay, "field 'tvScenicOrderPay'", TextView.class);
    tvScenicOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener, so they are not copied into binding fields.
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvTimeNum = Utils.findRequiredViewAsType(source, R.id.tv_time_num, "field 'tvTimeNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llLineNum = Utils.findRequiredViewAsType(source, R.id.ll_line_num, "field 'llLineNum'", LinearLayout.class);
    target.llScenicNum = Utils.findRequiredViewAsType(source, R.id.ll_scenic_num, "field 'llScenicNum'", LinearLayout.class);
    target.llScenicPrice = Utils.findRequiredViewAsType(source, R.id.ll_scenic_price, "field 'llScenicPrice'", LinearLayout.class);
    target.tvNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tvNumTitle'", TextView.class);
    target.tvLineNum = Utils.findRequiredViewAsType(source, R.id.tv_line_num, "field 'tvLineNum'", TextView.class);
    target.tvLineNumChild = Utils.findRequiredViewAsType(source, R.id.tv_line_num_child, "field 'tvLineNumChild'", TextView.class);
    target.llLinePrice = Utils.findRequiredViewAsType(source, R.id.ll_line_price, "field 'llLinePrice'", LinearLayout.class);
    target.tvLinePrice = Utils.findRequiredViewAsType(source, R.id.tv_line_price, "field 'tvLinePrice'", TextView.class);
    target.tvLineChildPrice = Utils.findRequiredViewAsType(source, R.id.tv_line_child_price, "field 'tvLineChildPrice'", TextView.class);
    target.tvLineMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_line_max_num, "field 'tvLineMaxNum'", TextView.class);
    // The four minus and plus images all share the same onClick handler, which decides from p0's
    // id which count to change.
    view = Utils.findRequiredView(source, R.id.iv_line_order_num_minus, "field 'ivLineMinus' and method 'onClick'");
    target.ivLineMinus = Utils.castView(view, R.id.iv_line_order_num_minus, "field 'ivLineMinus'", ImageView.class);
    ivLineOrderNumMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_order_num_plus, "field 'ivLinePlus' and method 'onClick'");
    target.ivLinePlus = Utils.castView(view, R.id.iv_line_order_num_plus, "field 'ivLinePlus'", ImageView.class);
    ivLineOrderNumPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_order_num_minus_child, "field 'ivLineMinusChild' and method 'onClick'");
    target.ivLineMinusChild = Utils.castView(view, R.id.iv_line_order_num_minus_child, "field 'ivLineMinusChild'", ImageView.class);
    ivLineOrderNumMinusChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line_order_num_plus_child, "field 'ivLinePlusChild' and method 'onClick'");
    target.ivLinePlusChild = Utils.castView(view, R.id.iv_line_order_num_plus_child, "field 'ivLinePlusChild'", ImageView.class);
    ivLineOrderNumPlusChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // listContact is typed as MyListView, so the cast fails if the layout declares a different
    // list class at this id.
    target.listContact = Utils.findRequiredViewAsType(source, R.id.list_contact, "field 'listContact'", MyListView.class);
    target.listInfo = Utils.findRequiredViewAsType(source, R.id.list_info, "field 'listInfo'", RecyclerView.class);
    target.rvFeature = Utils.findRequiredViewAsType(source, R.id.rv_feature, "field 'rvFeature'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_scenic_order_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_scenic_order_agreement, "field 'tvAgreement'", TextView.class);
    tvScenicOrderAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.llHotelTime = Utils.findRequiredViewAsType(source, R.id.ll_hotel_time, "field 'llHotelTime'", LinearLayout.class);
    target.llScenicTime = Utils.findRequiredViewAsType(source, R.id.ll_scenic_time, "field 'llScenicTime'", LinearLayout.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_scenic_order_info, "field 'tvInfo' and method 'onClick'");
    target.tvInfo = Utils.castView(view, R.id.tv_scenic_order_info, "field 'tvInfo'", TextView.class);
    tvScenicOrderInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvOrderTitle'", TextView.class);
    // Casting to View always succeeds, so for R.id.view only its presence is checked.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    target.llScenicHead = Utils.findRequiredViewAsType(source, R.id.ll_scenic_head, "field 'llScenicHead'", LinearLayout.class);
    target.llOrderCountDown = Utils.findRequiredViewAsType(source, R.id.ll_order_countDown, "field 'llOrderCountDown'", LinearLayout.class);
    target.llGroupOrderPrice = Utils.findRequiredViewAsType(source, R.id.ll_group_order_price, "field 'llGroupOrderPrice'", LinearLayout.class);
    target.tvGroupOrderSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_order_sell_price, "field 'tvGroupOrderSellPrice'", TextView.class);
    target.tvGroupOrderMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_order_min_price, "field 'tvGroupOrderMinPrice'", TextView.class);
    target.tvWholeGroupNumber = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_number, "field 'tvWholeGroupNumber'", TextView.class);
    target.tvWholeGroupNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_number_title, "field 'tvWholeGroupNumberTitle'", TextView.class);
    target.tvGroupOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_group_order_num, "field 'tvGroupOrderNum'", TextView.class);
    // The countdown is bound digit by digit: three TextViews for hours and two each for minutes
    // and seconds.
    target.tvWholeGroupHour1 = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_hour1, "field 'tvWholeGroupHour1'", TextView.class);
    target.tvWholeGroupHour2 = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_hour2, "field 'tvWholeGroupHour2'", TextView.class);
    target.tvWholeGroupHour3 = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_hour3, "field 'tvWholeGroupHour3'", TextView.class);
    target.tvWholeGroupMinute1 = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_minute1, "field 'tvWholeGroupMinute1'", TextView.class);
    target.tvWholeGroupMinute2 = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_minute2, "field 'tvWholeGroupMinute2'", TextView.class);
    target.tvWholeGroupSecond1 = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_second1, "field 'tvWholeGroupSecond1'", TextView.class);
    target.tvWholeGroupSecond2 = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_second2, "field 'tvWholeGroupSecond2'", TextView.class);
    target.tvWholeGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_status, "field 'tvWholeGroupStatus'", TextView.class);
    target.tvWholeGroupNumberDes = Utils.findRequiredViewAsType(source, R.id.tv_whole_group_number_des, "field 'tvWholeGroupNumberDes'", TextView.class);
    // This container is looked up only for its click. The description names no field, and the view
    // goes straight into this binding's own field.
    view = Utils.findRequiredView(source, R.id.ll_scenic_order_num, "method 'onClick'");
    llScenicOrderNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scenic_order_time, "method 'onClick'");
    llScenicOrderTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hotel_order_time, "method 'onClick'");
    llHotelOrderTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Takes the target into a local and nulls this.target first, so a repeated call hits the check
   * and throws instead of clearing twice. The local keeps the activity reachable while its fields
   * are cleared.
   */
  @Override
  public void unbind() {
    ScenicOrderEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read null, so any code that touches them after
    // unbind must check for null first.
    target.headView = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvScenicOrderPayInfo = null;
    target.tvScenicOrderPay = null;
    target.tvPayMoney = null;
    target.tvTime = null;
    target.tvTimeTitle = null;
    target.tvDes = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTimeNum = null;
    target.tvNum = null;
    target.llLineNum = null;
    target.llScenicNum = null;
    target.llScenicPrice = null;
    target.tvNumTitle = null;
    target.tvLineNum = null;
    target.tvLineNumChild = null;
    target.llLinePrice = null;
    target.tvLinePrice = null;
    target.tvLineChildPrice = null;
    target.tvLineMaxNum = null;
    target.ivLineMinus = null;
    target.ivLinePlus = null;
    target.ivLineMinusChild = null;
    target.ivLinePlusChild = null;
    target.listContact = null;
    target.listInfo = null;
    target.rvFeature = null;
    target.scrollView = null;
    target.tvAgreement = null;
    target.ivImg = null;
    target.llHotelTime = null;
    target.llScenicTime = null;
    target.llPay = null;
    target.tvInfo = null;
    target.tvOrderTitle = null;
    target.view = null;
    target.llScenicHead = null;
    target.llOrderCountDown = null;
    target.llGroupOrderPrice = null;
    target.tvGroupOrderSellPrice = null;
    target.tvGroupOrderMinPrice = null;
    target.tvWholeGroupNumber = null;
    target.tvWholeGroupNumberTitle = null;
    target.tvGroupOrderNum = null;
    target.tvWholeGroupHour1 = null;
    target.tvWholeGroupHour2 = null;
    target.tvWholeGroupHour3 = null;
    target.tvWholeGroupMinute1 = null;
    target.tvWholeGroupMinute2 = null;
    target.tvWholeGroupSecond1 = null;
    target.tvWholeGroupSecond2 = null;
    target.tvWholeGroupStatus = null;
    target.tvWholeGroupNumberDes = null;

    // Each listener captured target, so detaching it removes the view's path back to the activity;
    // nulling the field then drops this binding's hold on the view. The order differs from the
    // binding order, which is harmless because each pair is independent.
    tvScenicOrderAgreementView.setOnClickListener(null);
    tvScenicOrderAgreementView = null;
    tvScenicOrderPayView.setOnClickListener(null);
    tvScenicOrderPayView = null;
    tvScenicOrderPayInfoView.setOnClickListener(null);
    tvScenicOrderPayInfoView = null;
    tvScenicOrderInfoView.setOnClickListener(null);
    tvScenicOrderInfoView = null;
    llScenicOrderNumView.setOnClickListener(null);
    llScenicOrderNumView = null;
    llScenicOrderTimeView.setOnClickListener(null);
    llScenicOrderTimeView = null;
    llHotelOrderTimeView.setOnClickListener(null);
    llHotelOrderTimeView = null;
    ivLineOrderNumMinusView.setOnClickListener(null);
    ivLineOrderNumMinusView = null;
    ivLineOrderNumPlusView.setOnClickListener(null);
    ivLineOrderNumPlusView = null;
    ivLineOrderNumMinusChildView.setOnClickListener(null);
    ivLineOrderNumMinusChildView = null;
    ivLineOrderNumPlusChildView.setOnClickListener(null);
    ivLineOrderNumPlusChildView = null;
  }
}
