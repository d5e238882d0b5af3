/*
 * Connects DestinationDetailsActivity to its layout with Butter Knife. The constructor looks up
 * each required view under a root view and stores it in the activity's fields. It attaches
 * debouncing click listeners that forward to the activity's onClick, and for one view also to
 * hotelMore. The views that received listeners are kept in this object so unbind can detach them
 * later. The constructor must run once the layout is in place, because a missing id or a wrong
 * view type throws at once. unbind clears the fields and listeners and can succeed only once.
 */
package com.dravevel.android.ui.destination;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.common.pingshan.R;

public class DestinationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value marks the bindings as already
   * cleared.
   */
  private DestinationDetailsActivity target;

  /**
   * Each View field below keeps one view that was given a click listener, so unbind can remove it.
   * Views that only fill activity fields are not kept here.
   */
  private View view7f08023d;

  private View view7f080364;

  private View view7f080357;

  private View view7f080326;

  private View view7f080384;

  private View view7f080269;

  private View view7f08022e;

  private View view7f080236;

  private View view7f080354;

  private View view7f080330;

  private View viewSpotMore;

  private View view7f080324;

  private View view7f080351;

  private View view7f080368;

  private View view7f080342;

  /**
   * Binds against the activity window's decor view, so every view in the window can be found. The
   * content view must already be set, or the required lookups throw.
   */
  public DestinationDetailsActivity_ViewBinding(DestinationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups in one pass. If one fails, an IllegalStateException is thrown that names the
   * field or method from the description string, and the fields assigned before it stay set on the
   * target.
   */
  public DestinationDetailsActivity_ViewBinding(final DestinationDetailsActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so that view is looked up once,
    // then cast and stored.
    View view;
    target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_destination, "field 'swipeRefreshView'", SwipeRefreshView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_destination, "field 'headView'", HeadView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_destination_img, "field 'ivImg'", ImageView.class);
    // The lookup and the cast are separate so the same view can fill the typed field and also be
    // kept for the listener. castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_destination_region_name, "field 'tvRegionName' and method 'onClick'");
    target.tvRegionName = Utils.castView(view, R.id.tv_destination_region_name, "field 'tvRegionName'", TextView.class);
    view7f08023d = view;
    // The debouncing listener ignores further clicks until the first one has been handled. It
    // passes along the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound only as fields, with no listener, are not remembered in this object. They need
    // no cleanup beyond being set to null in unbind.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_destination_address, "field 'tvAddress'", TextView.class);
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_destination_weather, "field 'tvWeather'", TextView.class);
    target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_destination_weather, "field 'ivWeather'", ImageView.class);
    target.tvWeatherDes = Utils.findRequiredViewAsType(source, R.id.tv_destination_weather_des, "field 'tvWeatherDes'", TextView.class);
    target.tvCountySummary = Utils.findRequiredViewAsType(source, R.id.tv_destination_county_summary, "field 'tvCountySummary'", TextView.class);
    target.tvSelfAddress = Utils.findRequiredViewAsType(source, R.id.tv_self_driving_address, "field 'tvSelfAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_destination_spot, "field 'tvSpot' and method 'onClick'");
    target.tvSpot = Utils.castView(view, R.id.tv_destination_spot, "field 'tvSpot'", TextView.class);
    view7f080364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destination_hotel, "field 'tvHotel' and method 'onClick'");
    target.tvHotel = Utils.castView(view, R.id.tv_destination_hotel, "field 'tvHotel'", TextView.class);
    view7f080357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destination_food, "field 'tvFood' and method 'onClick'");
    target.tvFood = Utils.castView(view, R.id.tv_destination_food, "field 'tvFood'", TextView.class);
    view7f080326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destination_shopping, "field 'tvShopping' and method 'onClick'");
    target.tvShopping = Utils.castView(view, R.id.tv_destination_shopping, "field 'tvShopping'", TextView.class);
    view7f080384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_destination_fun, "field 'tvFun' and method 'onClick'");
    target.tvFun = Utils.castView(view, R.id.tv_destination_fun, "field 'tvFun'", TextView.class);
    view7f080269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewSpot = Utils.findRequiredViewAsType(source, R.id.recyclerView_spot, "field 'recyclerViewSpot'", RecyclerView.class);
    target.llSpot = Utils.findRequiredViewAsType(source, R.id.ll_destination_spot, "field 'llSpot'", LinearLayout.class);
    target.recyclerViewFood = Utils.findRequiredViewAsType(source, R.id.recyclerView_food, "field 'recyclerViewFood'", RecyclerView.class);
    target.llFood = Utils.findRequiredViewAsType(source, R.id.ll_destination_food, "field 'llFood'", LinearLayout.class);
    target.recyclerViewHotel = Utils.findRequiredViewAsType(source, R.id.recyclerView_hotel, "field 'recyclerViewHotel'", RecyclerView.class);
    target.llHotel = Utils.findRequiredViewAsType(source, R.id.ll_destination_hotel, "field 'llHotel'", LinearLayout.class);
    target.listViewActivity = Utils.findRequiredViewAsType(source, R.id.list_activity, "field 'listViewActivity'", MyListView.class);
    // Unlike the other section layouts, this LinearLayout is both an activity field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.ll_destination_activity, "field 'llActivity' and method 'onClick'");
    target.llActivity = Utils.castView(view, R.id.ll_destination_activity, "field 'llActivity'", LinearLayout.class);
    view7f08022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listViewStrategy = Utils.findRequiredViewAsType(source, R.id.list_strategy, "field 'listViewStrategy'", MyListView.class);
    target.llStrategy = Utils.findRequiredViewAsType(source, R.id.ll_destination_strategy, "field 'llStrategy'", LinearLayout.class);
    target.mlltraveself = Utils.findRequiredViewAsType(source, R.id.ll_self_driving, "field 'mlltraveself'", LinearLayout.class);
    target.recyclerViewFamily = Utils.findRequiredViewAsType(source, R.id.recyclerView_family, "field 'recyclerViewFamily'", RecyclerView.class);
    target.llDestinationFamily = Utils.findRequiredViewAsType(source, R.id.ll_destination_family, "field 'llDestinationFamily'", LinearLayout.class);
    // From here on the views are click targets only. No activity field receives them, so the kept
    // reference is the only handle unbind has to remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_county_summary, "method 'onClick'");
    view7f080236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self_driving_more, "method 'onClick'");
    view7f080354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_more, "method 'onClick'");
    view7f080330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spot_more, "method 'onClick'");
    viewSpotMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food_more, "method 'onClick'");
    view7f080324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view drives two activity methods, so a single listener calls both of them.
    view = Utils.findRequiredView(source, R.id.tv_hotel_more, "method 'onClick' and method 'hotelMore'");
    view7f080351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick runs before hotelMore on each accepted click. If onClick throws, hotelMore is
        // not reached.
        target.onClick(p0);
        target.hotelMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_strategy_more, "method 'onClick'");
    view7f080368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_family_more, "method 'onClick'");
    view7f080342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It clears target first so a second call hits the guard, then sets
   * every activity field to null, then removes each stored listener.
   */
  @Override
  public void unbind() {
    DestinationDetailsActivity target = this.target;
    // A second call throws here, before it reaches the view fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that reads these fields gets null, so it must not touch the
    // views after unbind.
    target.swipeRefreshView = null;
    target.headView = null;
    target.ivImg = null;
    target.tvRegionName = null;
    target.tvAddress = null;
    target.tvWeather = null;
    target.ivWeather = null;
    target.tvWeatherDes = null;
    target.tvCountySummary = null;
    target.tvSelfAddress = null;
    target.tvSpot = null;
    target.tvHotel = null;
    target.tvFood = null;
    target.tvShopping = null;
    target.tvFun = null;
    target.recyclerViewSpot = null;
    target.llSpot = null;
    target.recyclerViewFood = null;
    target.llFood = null;
    target.recyclerViewHotel = null;
    target.llHotel = null;
    target.listViewActivity = null;
    target.llActivity = null;
    target.listViewStrategy = null;
    target.llStrategy = null;
    target.mlltraveself = null;
    target.recyclerViewFamily = null;
    target.llDestinationFamily = null;

    // Removing the listeners matters because each anonymous listener captures target. Without
    // this, the views would keep the activity reachable after unbind.
    view7f08023d.setOnClickListener(null);
    view7f08023d = null;
    view7f080364.setOnClickListener(null);
    view7f080364 = null;
    view7f080357.setOnClickListener(null);
    view7f080357 = null;
    view7f080326.setOnClickListener(null);
    view7f080326 = null;
    view7f080384.setOnClickListener(null);
    view7f080384 = null;
    view7f080269.setOnClickListener(null);
    view7f080269 = null;
    view7f08022e.setOnClickListener(null);
    view7f08022e = null;
    view7f080236.setOnClickListener(null);
    view7f080236 = null;
    view7f080354.setOnClickListener(null);
    view7f080354 = null;
    view7f080330.setOnClickListener(null);
    view7f080330 = null;
    viewSpotMore.setOnClickListener(null);
    viewSpotMore = null;
    view7f080324.setOnClickListener(null);
    view7f080324 = null;
    view7f080351.setOnClickListener(null);
    view7f080351 = null;
    view7f080368.setOnClickListener(null);
    view7f080368 = null;
    view7f080342.setOnClickListener(null);
    view7f080342 = null;
  }
}
