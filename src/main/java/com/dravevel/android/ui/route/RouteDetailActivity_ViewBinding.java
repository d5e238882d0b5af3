/*
 * Connects RouteDetailActivity to its layout. Each field of the activity is filled with the view
 * found by its id, and seven of those views also get click listeners that all forward to the
 * activity's onViewClicked, which must tell them apart by the view passed in. Lookups are
 * required, so a missing id or a view of the wrong class stops binding with an exception whose
 * message names the field. The clickable views are also kept in private fields so that unbind can
 * remove their listeners after nulling the activity's fields. unbind works only once per instance.
 */
package com.dravevel.android.ui.route;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyListView;
import com.dravevel.common.pingshan.R;
import com.library.flowlayout.NestedRecyclerView;

public class RouteDetailActivity_ViewBinding implements Unbinder {
  private RouteDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from each clickable view; the activity's
   * fields are nulled before these are cleared.
   */
  private View tvSpecialtyDetailCoverView;
  private View tvReviewView;
  private View tvReviewSeeMoreView;
  private View llRouteIntroView;
  private View llRouteBuyRuleView;
  private View ivSubscribeView;
  private View tvLinePayView;

  @UiThread
  public RouteDetailActivity_ViewBinding(RouteDetailActivity target) {
    // Binding an activity without a source view searches its window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RouteDetailActivity_ViewBinding(final RouteDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found first as a plain View, then cast to the field's
    // type, then remembered and given a listener.
    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.ivRouteDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_route_detail_cover, "field 'ivRouteDetailCover'", ImageView.class);
    // The view with id tv_specialty_detail_cover goes into the field tvRouteDetailCover; the
    // description string names the field and onViewClicked for error messages.
    view = Utils.findRequiredView(source, R.id.tv_specialty_detail_cover, "field 'tvRouteDetailCover' and method 'onViewClicked'");
    target.tvRouteDetailCover = Utils.castView(view, R.id.tv_specialty_detail_cover, "field 'tvRouteDetailCover'", TextView.class);
    tvSpecialtyDetailCoverView = view;
    // ButterKnife's debouncing listener drops taps that arrive in quick succession; each click it
    // forwards calls onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRouteDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_route_detail_title, "field 'tvRouteDetailTitle'", TextView.class);
    target.tvRouteSmallPrice = Utils.findRequiredViewAsType(source, R.id.tv_route_small_price, "field 'tvRouteSmallPrice'", TextView.class);
    target.tvTicketMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_ticket_market_price, "field 'tvTicketMarketPrice'", TextView.class);
    target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.recRouteTag = Utils.findRequiredViewAsType(source, R.id.rec_route_tag, "field 'recRouteTag'", NestedRecyclerView.class);
    target.tvHotelReviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_hotel_review_title, "field 'tvHotelReviewTitle'", TextView.class);
    // A tap on tvReview is routed to the same onViewClicked as the cover text.
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'tvReview' and method 'onViewClicked'");
    target.tvReview = Utils.castView(view, R.id.tv_review, "field 'tvReview'", TextView.class);
    tvReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvHotelReview = Utils.findRequiredViewAsType(source, R.id.lv_hotel_review, "field 'lvHotelReview'", MyListView.class);
    // The see-more link under the review list bound just above also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_review_see_more, "field 'tvReviewSeeMore' and method 'onViewClicked'");
    target.tvReviewSeeMore = Utils.castView(view, R.id.tv_review_see_more, "field 'tvReviewSeeMore'", TextView.class);
    tvReviewSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRouteIntro = Utils.findRequiredViewAsType(source, R.id.tv_route_intro, "field 'tvRouteIntro'", TextView.class);
    target.tabLineOne = Utils.findRequiredViewAsType(source, R.id.tab_line_one, "field 'tabLineOne'", TextView.class);
    // Only the LinearLayout takes clicks here; tvRouteIntro and tabLineOne, bound just above, get
    // no listener of their own.
    view = Utils.findRequiredView(source, R.id.ll_route_intro, "field 'llRouteIntro' and method 'onViewClicked'");
    target.llRouteIntro = Utils.castView(view, R.id.ll_route_intro, "field 'llRouteIntro'", LinearLayout.class);
    llRouteIntroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRouteBuyRule = Utils.findRequiredViewAsType(source, R.id.tv_route_buy_rule, "field 'tvRouteBuyRule'", TextView.class);
    target.tabLineTwo = Utils.findRequiredViewAsType(source, R.id.tab_line_two, "field 'tabLineTwo'", TextView.class);
    // The buy-rule tab has the same shape: the LinearLayout takes the click, and tvRouteBuyRule
    // and tabLineTwo get none.
    view = Utils.findRequiredView(source, R.id.ll_route_buy_rule, "field 'llRouteBuyRule' and method 'onViewClicked'");
    target.llRouteBuyRule = Utils.castView(view, R.id.ll_route_buy_rule, "field 'llRouteBuyRule'", LinearLayout.class);
    llRouteBuyRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.tvDepartureCity = Utils.findRequiredViewAsType(source, R.id.tv_departure_city, "field 'tvDepartureCity'", TextView.class);
    target.tvOrderTimeHint = Utils.findRequiredViewAsType(source, R.id.tv_order_time_hint, "field 'tvOrderTimeHint'", TextView.class);
    target.rvRouteDay = Utils.findRequiredViewAsType(source, R.id.rv_route_day, "field 'rvRouteDay'", RecyclerView.class);
    // ivSubscribe is cast to ImageView and, like the other clickable views, sends its clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_subscribe, "field 'ivSubscribe' and method 'onViewClicked'");
    target.ivSubscribe = Utils.castView(view, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
    ivSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", ImageView.class);
    // This id comes from the com.dl7.player library's R class, not the app's R, so the layout must
    // use that library's scrollView id for the lookup to succeed.
    target.scrollView = Utils.findRequiredViewAsType(source, com.dl7.player.R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // tvLinePay is the last of the seven clickable views bound here.
    view = Utils.findRequiredView(source, R.id.tv_line_pay, "field 'tvLinePay' and method 'onViewClicked'");
    target.tvLinePay = Utils.castView(view, R.id.tv_line_pay, "field 'tvLinePay'", TextView.class);
    tvLinePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field mLlTime is filled from id ll_go_time, and mLlPrice from ll_price.
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_go_time, "field 'mLlTime'", LinearLayout.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RouteDetailActivity target = this.target;
    // Checking target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled here, so the activity must not use them
    // after unbind.
    target.headView = null;
    target.ivRouteDetailCover = null;
    target.tvRouteDetailCover = null;
    target.tvRouteDetailTitle = null;
    target.tvRouteSmallPrice = null;
    target.tvTicketMarketPrice = null;
    target.ratingbar = null;
    target.tvScore = null;
    target.recRouteTag = null;
    target.tvHotelReviewTitle = null;
    target.tvReview = null;
    target.lvHotelReview = null;
    target.tvReviewSeeMore = null;
    target.tvRouteIntro = null;
    target.tabLineOne = null;
    target.llRouteIntro = null;
    target.tvRouteBuyRule = null;
    target.tabLineTwo = null;
    target.llRouteBuyRule = null;
    target.framelayout = null;
    target.tvDepartureCity = null;
    target.tvOrderTimeHint = null;
    target.rvRouteDay = null;
    target.ivSubscribe = null;
    target.fab = null;
    target.scrollView = null;
    target.refresh = null;
    target.tvLinePay = null;
    target.mLlTime = null;
    target.mLlPrice = null;

    // The listeners are anonymous classes that hold the final target, so removing them stops these
    // views from keeping the activity reachable.
    tvSpecialtyDetailCoverView.setOnClickListener(null);
    tvSpecialtyDetailCoverView = null;
    tvReviewView.setOnClickListener(null);
    tvReviewView = null;
    tvReviewSeeMoreView.setOnClickListener(null);
    tvReviewSeeMoreView = null;
    llRouteIntroView.setOnClickListener(null);
    llRouteIntroView = null;
    llRouteBuyRuleView.setOnClickListener(null);
    llRouteBuyRuleView = null;
    ivSubscribeView.setOnClickListener(null);
    ivSubscribeView = null;
    tvLinePayView.setOnClickListener(null);
    tvLinePayView = null;
  }
}
