/*
 * Connects the detail screen's layout to the fields and click handlers of SpecialtyDetaiActivity,
 * and later disconnects them. The constructor looks up each view by resource id under one root
 * view and stores it in the matching activity field. Eleven of those views also get a debouncing
 * click listener that calls back into the activity, and the raw view is kept in a field of this
 * class. unbind() must run at most once, after binding: it nulls every activity field, then
 * removes the kept listeners so no view still points at the activity.
 */
package com.dravevel.android.ui.product;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class SpecialtyDetaiActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind(), which is how a second unbind() is
   * detected.
   */
  private SpecialtyDetaiActivity target;

  /**
   * Raw views that received a click listener, kept only so unbind() can remove each listener;
   * views without a handler are not stored here.
   */
  private View ivSubscribeView;
  private View tvSpecialtyDetailCoverView;
  private View llCartView;
  private View tvPutInCartView;
  private View tvBuyView;
  private View llProductIntroView;
  private View llRouteIntroView;
  private View llRouteBuyRuleView;
  private View llAfterSaleView;
  private View llProductCategoriesView;
  private View llProductParametersView;

  public SpecialtyDetaiActivity_ViewBinding(SpecialtyDetaiActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it and calls its handler
   * methods.
   */
  public SpecialtyDetaiActivity_ViewBinding(final SpecialtyDetaiActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a click listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text only names the field in that error.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.ivSpecialtyDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_specialty_detail_cover, "field 'ivSpecialtyDetailCover'", ImageView.class);
    // Clickable views are fetched as plain View first, so the same object can be cast for the
    // field, saved for unbind() and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_subscribe, "field 'ivSubscribe' and method 'ivSubscribeClicked'");
    target.ivSubscribe = Utils.castView(view, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
    ivSubscribeView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.ivSubscribeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_specialty_detail_cover, "field 'tvSpecialtyDetailCover' and method 'specialtyDetailCoverClicked'");
    target.tvSpecialtyDetailCover = Utils.castView(view, R.id.tv_specialty_detail_cover, "field 'tvSpecialtyDetailCover'", TextView.class);
    tvSpecialtyDetailCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.specialtyDetailCoverClicked();
      }
    });
    target.tvSpecitaltyDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_specitalty_detail_title, "field 'tvSpecitaltyDetailTitle'", TextView.class);
    target.tvSpecialtySmallPrice = Utils.findRequiredViewAsType(source, R.id.tv_specialty_small_price, "field 'tvSpecialtySmallPrice'", TextView.class);
    target.tvSpecialtyMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_specialty_market_price, "field 'tvSpecialtyMarketPrice'", TextView.class);
    target.tvCourierFee = Utils.findRequiredViewAsType(source, R.id.tv_courier_fee, "field 'tvCourierFee'", TextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", TextView.class);
    target.tvAreaCity = Utils.findRequiredViewAsType(source, R.id.tv_area_city, "field 'tvAreaCity'", TextView.class);
    target.rvAfterSale = Utils.findRequiredViewAsType(source, R.id.rv_after_sale, "field 'rvAfterSale'", RecyclerView.class);
    target.ivShoppingCart = Utils.findRequiredViewAsType(source, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The cart, put-in-cart and buy views all call the single onViewClicked and pass the clicked
    // view, so the activity must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_cart, "field 'llCart' and method 'onViewClicked'");
    target.llCart = Utils.castView(view, R.id.ll_cart, "field 'llCart'", LinearLayout.class);
    llCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_put_in_cart, "field 'tvPutInCart' and method 'onViewClicked'");
    target.tvPutInCart = Utils.castView(view, R.id.tv_put_in_cart, "field 'tvPutInCart'", TextView.class);
    tvPutInCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.mTvCaradd = Utils.findRequiredViewAsType(source, R.id.tv_car_add, "field 'mTvCaradd'", TextView.class);
    target.tvRouteIntro = Utils.findRequiredViewAsType(source, R.id.tv_route_intro, "field 'tvRouteIntro'", TextView.class);
    target.tabLineOne = Utils.findRequiredViewAsType(source, R.id.tab_line_one, "field 'tabLineOne'", TextView.class);
    // The three tab rows (product intro, route intro, buy rule) each get their own no-argument
    // handler, unlike the shared bottom-bar handler above.
    view = Utils.findRequiredView(source, R.id.ll_product_intro, "field 'llProductIntro' and method 'productIntro'");
    target.llProductIntro = Utils.castView(view, R.id.ll_product_intro, "field 'llProductIntro'", LinearLayout.class);
    llProductIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.productIntro();
      }
    });
    target.tvProductSpecial = Utils.findRequiredViewAsType(source, R.id.tv_product_special, "field 'tvProductSpecial'", TextView.class);
    target.tabLineTwo = Utils.findRequiredViewAsType(source, R.id.tab_line_two, "field 'tabLineTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_route_intro, "field 'llRouteIntro' and method 'routeIntro'");
    target.llRouteIntro = Utils.castView(view, R.id.ll_route_intro, "field 'llRouteIntro'", LinearLayout.class);
    llRouteIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.routeIntro();
      }
    });
    target.tvRouteBuyRule = Utils.findRequiredViewAsType(source, R.id.tv_route_buy_rule, "field 'tvRouteBuyRule'", TextView.class);
    target.tabLineThree = Utils.findRequiredViewAsType(source, R.id.tab_line_three, "field 'tabLineThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_route_buy_rule, "field 'llRouteBuyRule' and method 'buyRule'");
    target.llRouteBuyRule = Utils.castView(view, R.id.ll_route_buy_rule, "field 'llRouteBuyRule'", LinearLayout.class);
    llRouteBuyRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.buyRule();
      }
    });
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    // Field names in underscore style are used as they stand in the activity; the quoted names
    // must match them or the error text misleads.
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
    target.ll_routestyle = Utils.findRequiredViewAsType(source, R.id.ll_routestyle, "field 'll_routestyle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_after_sale, "field 'llAfterSale' and method 'clickAfterSale'");
    target.llAfterSale = Utils.castView(view, R.id.ll_after_sale, "field 'llAfterSale'", LinearLayout.class);
    llAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAfterSale();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_product_categories, "field 'llProductCategories' and method 'clickProductCategories'");
    target.llProductCategories = Utils.castView(view, R.id.ll_product_categories, "field 'llProductCategories'", LinearLayout.class);
    llProductCategoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickProductCategories();
      }
    });
    // The handler name clickProductParamers is spelled as in the activity; renaming it there means
    // renaming this call too.
    view = Utils.findRequiredView(source, R.id.ll_product_parameters, "field 'llProductParameters' and method 'clickProductParamers'");
    target.llProductParameters = Utils.castView(view, R.id.ll_product_parameters, "field 'llProductParameters'", LinearLayout.class);
    llProductParametersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickProductParamers();
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.specialtyDetailsOrderLl = Utils.findRequiredViewAsType(source, R.id.specialty_details_order_ll, "field 'specialtyDetailsOrderLl'", LinearLayout.class);
    target.includeSpecialtySwitchTitle = Utils.findRequiredViewAsType(source, R.id.include_specialty_switch_title, "field 'includeSpecialtySwitchTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SpecialtyDetaiActivity target = this.target;
    // A second call, or a call after a failed clear, throws rather than touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above also stops a second call if a
    // later step throws.
    this.target = null;

    // Any activity code that still runs after this point sees null views and must check for them.
    target.headView = null;
    target.ivSpecialtyDetailCover = null;
    target.ivSubscribe = null;
    target.tvSpecialtyDetailCover = null;
    target.tvSpecitaltyDetailTitle = null;
    target.tvSpecialtySmallPrice = null;
    target.tvSpecialtyMarketPrice = null;
    target.tvCourierFee = null;
    target.tvSell = null;
    target.tvAreaCity = null;
    target.rvAfterSale = null;
    target.ivShoppingCart = null;
    target.tvPrice = null;
    target.llCart = null;
    target.tvPutInCart = null;
    target.tvBuy = null;
    target.swipeRefresh = null;
    target.mTvCaradd = null;
    target.tvRouteIntro = null;
    target.tabLineOne = null;
    target.llProductIntro = null;
    target.tvProductSpecial = null;
    target.tabLineTwo = null;
    target.llRouteIntro = null;
    target.tvRouteBuyRule = null;
    target.tabLineThree = null;
    target.llRouteBuyRule = null;
    target.framelayout = null;
    target.tvSelected = null;
    target.ll_price = null;
    target.ll_routestyle = null;
    target.llAfterSale = null;
    target.llProductCategories = null;
    target.llProductParameters = null;
    target.ll_bottom = null;
    target.specialtyDetailsOrderLl = null;
    target.includeSpecialtySwitchTitle = null;

    // Each listener holds the activity through its captured target, so removing it keeps a
    // surviving view from holding the activity; each field is then nulled.
    ivSubscribeView.setOnClickListener(null);
    ivSubscribeView = null;
    tvSpecialtyDetailCoverView.setOnClickListener(null);
    tvSpecialtyDetailCoverView = null;
    llCartView.setOnClickListener(null);
    llCartView = null;
    tvPutInCartView.setOnClickListener(null);
    tvPutInCartView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    llProductIntroView.setOnClickListener(null);
    llProductIntroView = null;
    llRouteIntroView.setOnClickListener(null);
    llRouteIntroView = null;
    llRouteBuyRuleView.setOnClickListener(null);
    llRouteBuyRuleView = null;
    llAfterSaleView.setOnClickListener(null);
    llAfterSaleView = null;
    llProductCategoriesView.setOnClickListener(null);
    llProductCategoriesView = null;
    llProductParametersView.setOnClickListener(null);
    llProductParametersView = null;
  }
}
