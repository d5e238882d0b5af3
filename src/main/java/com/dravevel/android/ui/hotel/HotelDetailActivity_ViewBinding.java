/*
 * Binds HotelDetailActivity's fields to views in its layout and routes taps to its handlers. The
 * constructor looks up each id under the source view, assigns the matching typed field and, for
 * clickable ids, installs a debouncing listener. Eight of those listeners call onViewClicked with
 * the tapped view, and two call iv720Clicked or subscribeClicked with no argument. Clickable views
 * are also held in this class's own fields, so unbind can detach their listeners after clearing
 * every target field. Binding must follow setting the layout, and unbind may run only once.
 */
package com.dravevel.android.ui.hotel;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.common.pingshan.R;

public class HotelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks for that null to detect a repeated call.
   */
  private HotelDetailActivity target;

  /**
   * Holds the tv_hotel_pic_num view. This field and the nine below exist so unbind can remove the
   * click listeners, and each pairs with one clickable id in the constructor's order.
   */
  private View view7f0802d0;

  private View view7f0801f5;

  private View view7f080229;

  private View view7f080230;

  private View view7f080394;

  private View view7f0803a8;

  private View view7f08039a;

  private View view7f080090;

  private View view7f08011e;

  private View view7f080491;

  /**
   * Uses the window's decor view as the root for lookups, so setContentView must already have run,
   * or every required lookup fails.
   */
  public HotelDetailActivity_ViewBinding(HotelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required one, so a layout that lacks any of these ids, or holds a view of
   * another type, stops binding with an exception that quotes the field or method text.
   */
  public HotelDetailActivity_ViewBinding(final HotelDetailActivity target, View source) {
    this.target = target;

    // The same scratch variable is reused for each clickable view, so the field copies below keep
    // every one reachable after it is overwritten.
    View view;
    // This binding uses the id headView, while the fragment's binding uses head_destination_title,
    // so each class is tied to its own layout.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.ivHotelDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_hotel_detail_cover, "field 'ivHotelDetailCover'", ImageView.class);
    // A view that is both a field and a tap target is found once without a type, cast to the
    // field's type by castView, and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_hotel_pic_num, "field 'tvHotelPicNum' and method 'onViewClicked'");
    target.tvHotelPicNum = Utils.castView(view, R.id.tv_hotel_pic_num, "field 'tvHotelPicNum'", TextView.class);
    view7f0802d0 = view;
    // The listener captures the final target, so the view holds the activity until unbind removes
    // it, and a tap that comes too soon after another one is suppressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.framelayoutCover = Utils.findRequiredViewAsType(source, R.id.framelayout_cover, "field 'framelayoutCover'", FrameLayout.class);
    target.tvHotelDetailTitel = Utils.findRequiredViewAsType(source, R.id.tv_hotel_detail_titel, "field 'tvHotelDetailTitel'", TextView.class);
    target.ratingbarHotel = Utils.findRequiredViewAsType(source, R.id.ratingbar_hotel, "field 'ratingbarHotel'", RatingBar.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.tvLabelLevel = Utils.findRequiredViewAsType(source, R.id.tv_label_level, "field 'tvLabelLevel'", TextView.class);
    target.tvLabelHotelType = Utils.findRequiredViewAsType(source, R.id.tv_label_hotel_type, "field 'tvLabelHotelType'", TextView.class);
    target.tvHotelTag = Utils.findRequiredViewAsType(source, R.id.tv_hotel_tag, "field 'tvHotelTag'", TextView.class);
    target.tvLabelRecommended = Utils.findRequiredViewAsType(source, R.id.tv_label_recommended, "field 'tvLabelRecommended'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_address, "field 'tvHotelAddress'", TextView.class);
    // onViewClicked receives the tapped view, so one handler serves this button and the seven
    // other targets that route to it.
    view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'onViewClicked'");
    target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", Button.class);
    view7f0801f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCheckInTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_in_title, "field 'tvCheckInTitle'", TextView.class);
    target.tvCheckInTime = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time, "field 'tvCheckInTime'", TextView.class);
    target.tvCheckInTime2 = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time2, "field 'tvCheckInTime2'", TextView.class);
    target.tvCheckInTotal = Utils.findRequiredViewAsType(source, R.id.tv_check_in_total, "field 'tvCheckInTotal'", TextView.class);
    target.tvCheckOutTitle = Utils.findRequiredViewAsType(source, R.id.tv_check_out_title, "field 'tvCheckOutTitle'", TextView.class);
    target.tvCheckOutTime = Utils.findRequiredViewAsType(source, R.id.tv_check_out_time, "field 'tvCheckOutTime'", TextView.class);
    target.tvCheckOutTime2 = Utils.findRequiredViewAsType(source, R.id.tv_check_out_time2, "field 'tvCheckOutTime2'", TextView.class);
    // tv_order_see_more, iv_icon_more and iv_text_more are three separate targets, and each has
    // its own listener and stored view even though all call the same handler.
    view = Utils.findRequiredView(source, R.id.tv_order_see_more, "field 'tvOrderSeeMore' and method 'onViewClicked'");
    target.tvOrderSeeMore = Utils.castView(view, R.id.tv_order_see_more, "field 'tvOrderSeeMore'", TextView.class);
    view7f080229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icon_more, "field 'ivIconMore' and method 'onViewClicked'");
    target.ivIconMore = Utils.castView(view, R.id.iv_icon_more, "field 'ivIconMore'", ImageView.class);
    view7f080230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_more, "field 'ivTextMore' and method 'onViewClicked'");
    target.ivTextMore = Utils.castView(view, R.id.iv_text_more, "field 'ivTextMore'", ImageView.class);
    view7f080394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review_see_more, "field 'tvReviewSeeMore' and method 'onViewClicked'");
    target.tvReviewSeeMore = Utils.castView(view, R.id.tv_review_see_more, "field 'tvReviewSeeMore'", TextView.class);
    view7f0803a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView checks with the given class, so the layout views must be instances of MyGridview
    // and MyListView, or of subclasses of them.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.gvHotelIcon = Utils.findRequiredViewAsType(source, R.id.gv_hotel_icon, "field 'gvHotelIcon'", MyGridview.class);
    target.tvHotelIntro = Utils.findRequiredViewAsType(source, R.id.tv_hotel_intro, "field 'tvHotelIntro'", TextView.class);
    target.lvHotelReview = Utils.findRequiredViewAsType(source, R.id.lv_hotel_review, "field 'lvHotelReview'", MyListView.class);
    target.mlvHotelDetail = Utils.findRequiredViewAsType(source, R.id.mlv_hotel_detail, "field 'mlvHotelDetail'", MyListView.class);
    target.recOtherProduct = Utils.findRequiredViewAsType(source, R.id.rec_other_product, "field 'recOtherProduct'", RecyclerView.class);
    target.llHotelTimePick = Utils.findRequiredViewAsType(source, R.id.ll_hotel_time_pick, "field 'llHotelTimePick'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.tvHotelReviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_hotel_review_title, "field 'tvHotelReviewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'tvReview' and method 'onViewClicked'");
    target.tvReview = Utils.castView(view, R.id.tv_review, "field 'tvReview'", TextView.class);
    view7f08039a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOtherProduce = Utils.findRequiredViewAsType(source, R.id.ll_other_produce, "field 'llOtherProduce'", LinearLayout.class);
    // The field is typed to the support library's SwipeRefreshLayout, so the layout must use that
    // widget class or a subclass of it.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // Unlike most targets, this listener drops the tapped view and calls iv720Clicked with no
    // argument.
    view = Utils.findRequiredView(source, R.id.iv_720, "field 'iv720' and method 'iv720Clicked'");
    target.iv720 = Utils.castView(view, R.id.iv_720, "field 'iv720'", ImageView.class);
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv720Clicked();
      }
    });
    // This listener also passes no view and calls subscribeClicked.
    view = Utils.findRequiredView(source, R.id.iv_subscribe, "field 'ivSubscribe' and method 'subscribeClicked'");
    target.ivSubscribe = Utils.castView(view, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
    view7f08011e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeClicked();
      }
    });
    target.tvHotelDetailsTitle = Utils.findRequiredViewAsType(source, R.id.tv_hotel_details_title, "field 'tvHotelDetailsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hotel_details_scenic, "field 'tvHotelDetailsScenic' and method 'onViewClicked'");
    target.tvHotelDetailsScenic = Utils.castView(view, R.id.tv_hotel_details_scenic, "field 'tvHotelDetailsScenic'", TextView.class);
    view7f080491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining plain fields are only assigned; they get no listener and so no stored view in
    // this class.
    target.tvDetailsAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_details_address_title, "field 'tvDetailsAddressTitle'", TextView.class);
    target.tvHotelDistance = Utils.findRequiredViewAsType(source, R.id.tv_hotel_distance, "field 'tvHotelDistance'", TextView.class);
    target.llHotelDistance = Utils.findRequiredViewAsType(source, R.id.ll_hotel_distance, "field 'llHotelDistance'", LinearLayout.class);
    target.llHotelOrder = Utils.findRequiredViewAsType(source, R.id.ll_hotel_order, "field 'llHotelOrder'", LinearLayout.class);
  }

  /**
   * Undoes the constructor. Target fields are cleared first, and then each stored view loses its
   * listener and its reference here, which releases the activity the listeners captured.
   */
  @Override
  public void unbind() {
    HotelDetailActivity target = this.target;
    // A repeated call fails here instead of reaching view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any activity code that reads these fields gets null, so view access must not
    // outlive the binding.
    target.headView = null;
    target.ivHotelDetailCover = null;
    target.tvHotelPicNum = null;
    target.framelayoutCover = null;
    target.tvHotelDetailTitel = null;
    target.ratingbarHotel = null;
    target.llScore = null;
    target.tvLabelLevel = null;
    target.tvLabelHotelType = null;
    target.tvHotelTag = null;
    target.tvLabelRecommended = null;
    target.llLabel = null;
    target.tvHotelAddress = null;
    target.btnMap = null;
    target.tvCheckInTitle = null;
    target.tvCheckInTime = null;
    target.tvCheckInTime2 = null;
    target.tvCheckInTotal = null;
    target.tvCheckOutTitle = null;
    target.tvCheckOutTime = null;
    target.tvCheckOutTime2 = null;
    target.tvOrderSeeMore = null;
    target.ivIconMore = null;
    target.ivTextMore = null;
    target.tvReviewSeeMore = null;
    target.tvScore = null;
    target.gvHotelIcon = null;
    target.tvHotelIntro = null;
    target.lvHotelReview = null;
    target.mlvHotelDetail = null;
    target.recOtherProduct = null;
    target.llHotelTimePick = null;
    target.linearLayout = null;
    target.tvHotelReviewTitle = null;
    target.tvReview = null;
    target.llOtherProduce = null;
    target.swipeRefresh = null;
    target.iv720 = null;
    target.ivSubscribe = null;
    target.tvHotelDetailsTitle = null;
    target.tvHotelDetailsScenic = null;
    target.tvDetailsAddressTitle = null;
    target.tvHotelDistance = null;
    target.llHotelDistance = null;
    target.llHotelOrder = null;

    // Each listener holds the activity, so removing the listeners stops the views from keeping the
    // activity referenced.
    view7f0802d0.setOnClickListener(null);
    view7f0802d0 = null;
    view7f0801f5.setOnClickListener(null);
    view7f0801f5 = null;
    view7f080229.setOnClickListener(null);
    view7f080229 = null;
    view7f080230.setOnClickListener(null);
    view7f080230 = null;
    view7f080394.setOnClickListener(null);
    view7f080394 = null;
    view7f0803a8.setOnClickListener(null);
    view7f0803a8 = null;
    view7f08039a.setOnClickListener(null);
    view7f08039a = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
    view7f08011e.setOnClickListener(null);
    view7f08011e = null;
    view7f080491.setOnClickListener(null);
    view7f080491 = null;
  }
}
