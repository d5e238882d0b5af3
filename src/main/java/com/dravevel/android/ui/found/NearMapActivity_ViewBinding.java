/*
 * Connects NearMapActivity to the views of its window with Butter Knife. The constructor finds
 * each required view by id, casts it into the matching activity field and, for nine clickable
 * views, installs a debouncing click listener that forwards to the activity's onClick. Those nine
 * views are also kept here so unbind can later detach their listeners. unbind nulls the activity's
 * view fields and the listeners, and it can run only once per instance because a second call finds
 * target already null and throws.
 */
package com.dravevel.android.ui.found;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.common.pingshan.R;

public class NearMapActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks this binding as already released.
   */
  private NearMapActivity target;

  /**
   * Keeps the back-title view after binding so unbind can remove its listener; each View field
   * below does the same for one other clickable view.
   */
  private View ibLeftView;

  private View nearFilterSceneryView;

  private View nearFilterFoodView;

  private View nearFilterHotelView;

  private View nearFilterShoppingView;

  private View nearFilterJoyView;

  private View nearLocationLlView;

  private View mTvMoreView;

  private View nearLocationDetailLlView;

  public NearMapActivity_ViewBinding(NearMapActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's view tree, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public NearMapActivity_ViewBinding(final NearMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is
    // absent, so a layout missing any of these ids fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft', method 'onClick', and method 'onClick'");
    // castView throws IllegalStateException if the view found under this id is not an ImageView.
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    ibLeftView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a rapid double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both onClick overloads run for this view, first the one given the clicked view and then
        // the no-argument one, so changes to either method affect the back action.
        target.onClick(p0);
        target.onClick();
      }
    });
    // These views get no click handling, so findRequiredViewAsType finds and casts each one in a
    // single step and no reference is kept for unbind.
    target.includeTitleIbLeft2 = Utils.findRequiredViewAsType(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'", ImageButton.class);
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.ibCollection = Utils.findRequiredViewAsType(source, R.id.ib_collection, "field 'ibCollection'", ImageButton.class);
    target.includeTitleIbRight = Utils.findRequiredViewAsType(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'", ImageButton.class);
    target.includeTitleTvRight = Utils.findRequiredViewAsType(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'", TextView.class);
    target.includeTitleVaRight = Utils.findRequiredViewAsType(source, R.id.include_title_va_right, "field 'includeTitleVaRight'", ViewAnimator.class);
    // The five filter views all forward to the same onClick with the clicked view, so the activity
    // has to tell them apart from the view it receives.
    view = Utils.findRequiredView(source, R.id.near_filter_scenery, "field 'nearFilterScenery' and method 'onClick'");
    target.nearFilterScenery = Utils.castView(view, R.id.near_filter_scenery, "field 'nearFilterScenery'", CenterDrawableTextView.class);
    nearFilterSceneryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.near_filter_food, "field 'nearFilterFood' and method 'onClick'");
    target.nearFilterFood = Utils.castView(view, R.id.near_filter_food, "field 'nearFilterFood'", CenterDrawableTextView.class);
    nearFilterFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.near_filter_hotel, "field 'nearFilterHotel' and method 'onClick'");
    target.nearFilterHotel = Utils.castView(view, R.id.near_filter_hotel, "field 'nearFilterHotel'", CenterDrawableTextView.class);
    nearFilterHotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.near_filter_shopping, "field 'nearFilterShopping' and method 'onClick'");
    target.nearFilterShopping = Utils.castView(view, R.id.near_filter_shopping, "field 'nearFilterShopping'", CenterDrawableTextView.class);
    nearFilterShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.near_filter_joy, "field 'nearFilterJoy' and method 'onClick'");
    target.nearFilterJoy = Utils.castView(view, R.id.near_filter_joy, "field 'nearFilterJoy'", CenterDrawableTextView.class);
    nearFilterJoyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both fields are cast to LinearLayout, so the layout elements with these ids must be
    // LinearLayout or a subclass of it.
    target.rgNearFilter = Utils.findRequiredViewAsType(source, R.id.rg_near_filter, "field 'rgNearFilter'", LinearLayout.class);
    target.llNearMapFilter = Utils.findRequiredViewAsType(source, R.id.ll_near_map_filter, "field 'llNearMapFilter'", LinearLayout.class);
    // Binding only assigns the map view field; nothing in this class forwards lifecycle calls to
    // it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.near_location_ll, "field 'nearLocationLl' and method 'onClick'");
    target.nearLocationLl = Utils.castView(view, R.id.near_location_ll, "field 'nearLocationLl'", LinearLayout.class);
    nearLocationLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNearImg = Utils.findRequiredViewAsType(source, R.id.iv_near_img, "field 'ivNearImg'", ImageView.class);
    target.itemMapScore = Utils.findRequiredViewAsType(source, R.id.item_map_score, "field 'itemMapScore'", TextView.class);
    target.itemMapCommentTotal = Utils.findRequiredViewAsType(source, R.id.item_map_comment_total, "field 'itemMapCommentTotal'", TextView.class);
    target.itemMapProduct = Utils.findRequiredViewAsType(source, R.id.item_map_product, "field 'itemMapProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'mTvMore' and method 'onClick'");
    target.mTvMore = Utils.castView(view, R.id.tv_more, "field 'mTvMore'", TextView.class);
    mTvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.ivNearMapGo = Utils.findRequiredViewAsType(source, R.id.iv_near_map_go, "field 'ivNearMapGo'", ImageView.class);
    target.llMarkeview = Utils.findRequiredViewAsType(source, R.id.ll_markeview, "field 'llMarkeview'", LinearLayout.class);
    target.activityNear = Utils.findRequiredViewAsType(source, R.id.activity_near, "field 'activityNear'", LinearLayout.class);
    target.itemMapName = Utils.findRequiredViewAsType(source, R.id.item_map_name, "field 'itemMapName'", TextView.class);
    // This is the last of the nine clickable views; each View field set in this constructor must
    // have a matching listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.near_location_detail_ll, "field 'nearLocationDetailLl' and method 'onClick'");
    target.nearLocationDetailLl = Utils.castView(view, R.id.near_location_detail_ll, "field 'nearLocationDetailLl'", LinearLayout.class);
    nearLocationDetailLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the activity's views can still be
    // nulled after this binding is marked released.
    NearMapActivity target = this.target;
    // A repeated unbind throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views; activity code that
    // reads these fields after unbind gets null.
    target.includeTitleIbLeft = null;
    target.includeTitleIbLeft2 = null;
    target.includeTitleTv = null;
    target.ibCollection = null;
    target.includeTitleIbRight = null;
    target.includeTitleTvRight = null;
    target.includeTitleVaRight = null;
    target.nearFilterScenery = null;
    target.nearFilterFood = null;
    target.nearFilterHotel = null;
    target.nearFilterShopping = null;
    target.nearFilterJoy = null;
    target.rgNearFilter = null;
    target.llNearMapFilter = null;
    target.mapView = null;
    target.nearLocationLl = null;
    target.ivNearImg = null;
    target.itemMapScore = null;
    target.itemMapCommentTotal = null;
    target.itemMapProduct = null;
    target.mTvMore = null;
    target.llProduct = null;
    target.ivNearMapGo = null;
    target.llMarkeview = null;
    target.activityNear = null;
    target.itemMapName = null;
    target.nearLocationDetailLl = null;

    // Removing listeners stops these views from holding references back to the activity. Any of
    // these stored fields left unset by the constructor would throw NullPointerException here.
    ibLeftView.setOnClickListener(null);
    ibLeftView = null;
    nearFilterSceneryView.setOnClickListener(null);
    nearFilterSceneryView = null;
    nearFilterFoodView.setOnClickListener(null);
    nearFilterFoodView = null;
    nearFilterHotelView.setOnClickListener(null);
    nearFilterHotelView = null;
    nearFilterShoppingView.setOnClickListener(null);
    nearFilterShoppingView = null;
    nearFilterJoyView.setOnClickListener(null);
    nearFilterJoyView = null;
    nearLocationLlView.setOnClickListener(null);
    nearLocationLlView = null;
    mTvMoreView.setOnClickListener(null);
    mTvMoreView = null;
    nearLocationDetailLlView.setOnClickListener(null);
    nearLocationDetailLlView = null;
  }
}
