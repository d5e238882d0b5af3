/*
 * Connects FoodOrderDetailActivity to its layout. ButterKnife.bind(this) in the activity's
 * onCreate constructs this class. The constructor looks up each required view by id, casts it, and
 * assigns it to the activity's package-private field. For six views it also installs a debouncing
 * click listener that calls the matching activity handler. unbind reverses this: it drops the
 * target, nulls every bound field and removes the listeners. A second unbind throws.
 */
package com.dravevel.android.ui.foodorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class FoodOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind call detects this and fails.
   */
  private FoodOrderDetailActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can still remove the listeners after
   * the activity's fields have been nulled.
   */
  private View ivSubscribeView;
  private View tvFoodOrderDetailCoverView;
  private View btnPhoneView;
  private View llRouteIntroView;
  private View llRouteBuyRuleView;
  private View tvPayView;

  @UiThread
  public FoodOrderDetailActivity_ViewBinding(FoodOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set with
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodOrderDetailActivity_ViewBinding(final FoodOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
    // quoted text names the field in that error.
    target.ivFoodOrderDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_food_order_detail_cover, "field 'ivFoodOrderDetailCover'", ImageView.class);
    // The view is found once, then cast for the field and reused for the listener, so both refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.iv_subscribe, "field 'ivSubscribe' and method 'subscribeClicked'");
    target.ivSubscribe = Utils.castView(view, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
    ivSubscribeView = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a fast double tap on the
    // favourite icon calls subscribeClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeClicked();
      }
    });
    // The cover-count text, not the cover image, is what opens the picture pager.
    view = Utils.findRequiredView(source, R.id.tv_food_order_detail_cover, "field 'tvFoodOrderDetailCover' and method 'foodDetailCoverClicked'");
    target.tvFoodOrderDetailCover = Utils.castView(view, R.id.tv_food_order_detail_cover, "field 'tvFoodOrderDetailCover'", TextView.class);
    tvFoodOrderDetailCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.foodDetailCoverClicked();
      }
    });
    target.tvFoodOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_food_order_title, "field 'tvFoodOrderTitle'", TextView.class);
    target.tvFoodSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_sell_price, "field 'tvFoodSellPrice'", TextView.class);
    target.tvFoodMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_market_price, "field 'tvFoodMarketPrice'", TextView.class);
    target.tvFoodValidity = Utils.findRequiredViewAsType(source, R.id.tv_food_validity, "field 'tvFoodValidity'", TextView.class);
    target.tvFoodAddress = Utils.findRequiredViewAsType(source, R.id.tv_food_address, "field 'tvFoodAddress'", TextView.class);
    // The phone button routes to phoneClicked, which does nothing until data has loaded.
    view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'phoneClicked'");
    target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", Button.class);
    btnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phoneClicked();
      }
    });
    target.tvRouteIntro = Utils.findRequiredViewAsType(source, R.id.tv_route_intro, "field 'tvRouteIntro'", TextView.class);
    target.tabLineOne = Utils.findRequiredViewAsType(source, R.id.tab_line_one, "field 'tabLineOne'", TextView.class);
    // The whole intro tab row is clickable, not just its label.
    view = Utils.findRequiredView(source, R.id.ll_route_intro, "field 'llRouteIntro' and method 'llRouteIntroClicked'");
    target.llRouteIntro = Utils.castView(view, R.id.ll_route_intro, "field 'llRouteIntro'", LinearLayout.class);
    llRouteIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llRouteIntroClicked();
      }
    });
    target.tvRouteBuyRule = Utils.findRequiredViewAsType(source, R.id.tv_route_buy_rule, "field 'tvRouteBuyRule'", TextView.class);
    target.tabLineTwo = Utils.findRequiredViewAsType(source, R.id.tab_line_two, "field 'tabLineTwo'", TextView.class);
    // The buy-rule tab row is bound the same way as the intro row.
    view = Utils.findRequiredView(source, R.id.ll_route_buy_rule, "field 'llRouteBuyRule' and method 'llRouteBuyRuleClicked'");
    target.llRouteBuyRule = Utils.castView(view, R.id.ll_route_buy_rule, "field 'llRouteBuyRule'", LinearLayout.class);
    llRouteBuyRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.llRouteBuyRuleClicked();
      }
    });
    target.tvFoodSellPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_food_sell_price_2, "field 'tvFoodSellPrice2'", TextView.class);
    target.tvFoodMarketPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_food_market_price_2, "field 'tvFoodMarketPrice2'", TextView.class);
    // The pay text view routes to tvPayClicked.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'tvPayClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPayClicked();
      }
    });
    // The remaining views are bound as fields only, with no listeners.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.rvFeature = Utils.findRequiredViewAsType(source, R.id.rv_feature, "field 'rvFeature'", RecyclerView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.llRefundReason = Utils.findRequiredViewAsType(source, R.id.ll_refund_reason, "field 'llRefundReason'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodOrderDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so any later unbind call hits the exception above.
    this.target = null;

    // Nulling the fields releases the activity's references to the views.
    target.ivFoodOrderDetailCover = null;
    target.ivSubscribe = null;
    target.tvFoodOrderDetailCover = null;
    target.tvFoodOrderTitle = null;
    target.tvFoodSellPrice = null;
    target.tvFoodMarketPrice = null;
    target.tvFoodValidity = null;
    target.tvFoodAddress = null;
    target.btnPhone = null;
    target.tvRouteIntro = null;
    target.tabLineOne = null;
    target.llRouteIntro = null;
    target.tvRouteBuyRule = null;
    target.tabLineTwo = null;
    target.llRouteBuyRule = null;
    target.tvFoodSellPrice2 = null;
    target.tvFoodMarketPrice2 = null;
    target.tvPay = null;
    target.headView = null;
    target.swipeRefresh = null;
    target.rvFeature = null;
    target.webView = null;
    target.tvRefundReason = null;
    target.llRefundReason = null;

    // Listeners are detached through the stored views, since the activity's matching fields are
    // already null.
    ivSubscribeView.setOnClickListener(null);
    ivSubscribeView = null;
    tvFoodOrderDetailCoverView.setOnClickListener(null);
    tvFoodOrderDetailCoverView = null;
    btnPhoneView.setOnClickListener(null);
    btnPhoneView = null;
    llRouteIntroView.setOnClickListener(null);
    llRouteIntroView = null;
    llRouteBuyRuleView.setOnClickListener(null);
    llRouteBuyRuleView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
