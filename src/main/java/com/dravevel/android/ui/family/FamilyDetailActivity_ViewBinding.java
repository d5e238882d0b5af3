/*
 * Connects FamilyDetailActivity's view fields and click handlers to its layout for ButterKnife.
 * Each field is looked up by resource id and cast, and a missing or wrongly typed view throws at
 * once. Clickable views get debouncing listeners that call subscribeClicked or onViewClicked, and
 * these views are kept in fields so unbind can detach them. unbind clears every field and listener
 * and may run only once.
 */
package com.dravevel.android.ui.family;

import android.support.v4.widget.SwipeRefreshLayout;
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
import com.dravevel.android.view.MyListView;
import com.dravevel.common.pingshan.R;

public class FamilyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private FamilyDetailActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View subscribeClick;
  private View picNumClick;
  private View mapClick;
  private View textMoreClick;
  private View reviewClick;
  private View reviewSeeMoreClick;

  public FamilyDetailActivity_ViewBinding(FamilyDetailActivity target) {
    // Views are searched from the decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FamilyDetailActivity_ViewBinding(final FamilyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.ivHotelDetailCover = Utils.findRequiredViewAsType(source, R.id.iv_hotel_detail_cover, "field 'ivHotelDetailCover'", ImageView.class);
    target.iv720 = Utils.findRequiredViewAsType(source, R.id.iv_720, "field 'iv720'", ImageView.class);
    // findRequiredView followed by castView gives both the typed field and the untyped reference
    // used for the listener; the message string names the field and method in the exception thrown
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_subscribe, "field 'ivSubscribe' and method 'subscribeClicked'");
    target.ivSubscribe = Utils.castView(view, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
    subscribeClick = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's handling
    // has been released, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribeClicked();
      }
    });
    // Every onViewClicked listener passes the clicked view, so the activity's switch on its id
    // picks the action.
    view = Utils.findRequiredView(source, R.id.tv_hotel_pic_num, "field 'tvHotelPicNum' and method 'onViewClicked'");
    target.tvHotelPicNum = Utils.castView(view, R.id.tv_hotel_pic_num, "field 'tvHotelPicNum'", TextView.class);
    picNumClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are only looked up and cast.
    target.framelayoutCover = Utils.findRequiredViewAsType(source, R.id.framelayout_cover, "field 'framelayoutCover'", FrameLayout.class);
    target.tvHotelDetailTitel = Utils.findRequiredViewAsType(source, R.id.tv_hotel_detail_titel, "field 'tvHotelDetailTitel'", TextView.class);
    target.ratingbarHotel = Utils.findRequiredViewAsType(source, R.id.ratingbar_hotel, "field 'ratingbarHotel'", RatingBar.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.llScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'llScore'", LinearLayout.class);
    target.tvLabelLevel = Utils.findRequiredViewAsType(source, R.id.tv_label_level, "field 'tvLabelLevel'", TextView.class);
    target.tvLabelHotelType = Utils.findRequiredViewAsType(source, R.id.tv_label_hotel_type, "field 'tvLabelHotelType'", TextView.class);
    target.tvHotelTag = Utils.findRequiredViewAsType(source, R.id.tv_hotel_tag, "field 'tvHotelTag'", TextView.class);
    target.tvLabelRecommended = Utils.findRequiredViewAsType(source, R.id.tv_label_recommended, "field 'tvLabelRecommended'", TextView.class);
    target.llLabel = Utils.findRequiredViewAsType(source, R.id.ll_label, "field 'llLabel'", LinearLayout.class);
    target.tvDetailsAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_details_address_title, "field 'tvDetailsAddressTitle'", TextView.class);
    target.tvHotelAddress = Utils.findRequiredViewAsType(source, R.id.tv_hotel_address, "field 'tvHotelAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_map, "field 'btnMap' and method 'onViewClicked'");
    target.btnMap = Utils.castView(view, R.id.btn_map, "field 'btnMap'", Button.class);
    mapClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHotelIntro = Utils.findRequiredViewAsType(source, R.id.tv_hotel_intro, "field 'tvHotelIntro'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_text_more, "field 'ivTextMore' and method 'onViewClicked'");
    target.ivTextMore = Utils.castView(view, R.id.iv_text_more, "field 'ivTextMore'", ImageView.class);
    textMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHotelReviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_hotel_review_title, "field 'tvHotelReviewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_review, "field 'tvReview' and method 'onViewClicked'");
    target.tvReview = Utils.castView(view, R.id.tv_review, "field 'tvReview'", TextView.class);
    reviewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvHotelReview = Utils.findRequiredViewAsType(source, R.id.lv_hotel_review, "field 'lvHotelReview'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.tv_review_see_more, "field 'tvReviewSeeMore' and method 'onViewClicked'");
    target.tvReviewSeeMore = Utils.castView(view, R.id.tv_review_see_more, "field 'tvReviewSeeMore'", TextView.class);
    reviewSeeMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FamilyDetailActivity target = this.target;
    // A second unbind stops here instead of reaching the click views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that touches these fields, such as a late network
    // callback using swipeRefresh, gets a null reference.
    target.headView = null;
    target.ivHotelDetailCover = null;
    target.iv720 = null;
    target.ivSubscribe = null;
    target.tvHotelPicNum = null;
    target.framelayoutCover = null;
    target.tvHotelDetailTitel = null;
    target.ratingbarHotel = null;
    target.tvScore = null;
    target.llScore = null;
    target.tvLabelLevel = null;
    target.tvLabelHotelType = null;
    target.tvHotelTag = null;
    target.tvLabelRecommended = null;
    target.llLabel = null;
    target.tvDetailsAddressTitle = null;
    target.tvHotelAddress = null;
    target.btnMap = null;
    target.tvHotelIntro = null;
    target.ivTextMore = null;
    target.tvHotelReviewTitle = null;
    target.tvReview = null;
    target.lvHotelReview = null;
    target.tvReviewSeeMore = null;
    target.linearLayout = null;
    target.swipeRefresh = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    subscribeClick.setOnClickListener(null);
    subscribeClick = null;
    picNumClick.setOnClickListener(null);
    picNumClick = null;
    mapClick.setOnClickListener(null);
    mapClick = null;
    textMoreClick.setOnClickListener(null);
    textMoreClick = null;
    reviewClick.setOnClickListener(null);
    reviewClick = null;
    reviewSeeMoreClick.setOnClickListener(null);
    reviewSeeMoreClick = null;
  }
}
