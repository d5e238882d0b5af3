/*
 * Binds the views of a HotelListActivity's layout to the activity's fields by resource id, and
 * sends clicks on eleven of them to the activity's single onClick(View) method. The constructor
 * finds and casts each view, and for each clickable one it keeps a private reference so unbind can
 * detach the listener later. unbind sets all forty view fields on the activity to null and then
 * removes each stored listener. It needs a binding whose constructor completed, and it can run
 * only once.
 */
package com.dravevel.android.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.MyRadioGroup;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.rangbar.RangeSeekBar;
import com.dravevel.common.pingshan.R;

public class HotelListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives both the views and the clicks. It is set to null on unbind so a
   * repeated unbind is caught.
   */
  private HotelListActivity target;

  /**
   * These eleven fields keep the clickable views apart from the activity's fields, so unbind can
   * still reach each view and remove its listener after the activity's fields are cleared.
   */
  private View includeTitleIbLeftView;
  private View hotelChooseReorderView;
  private View scenicChooseDistanceView;
  private View scenicChoosePriceView;
  private View scenicChooseFilterView;
  private View framelayoutTabindexView;
  private View hotelChooseDateView;
  private View hotelChooseMapView;
  private View chooseHotelCancelView;
  private View chooseHotelSureView;
  private View hotelIvNearView;

  /**
   * Searches from the window's decor view, so the content view must already be set, or the first
   * required lookup throws.
   */
  public HotelListActivity_ViewBinding(HotelListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls onClick on it when
   * a click arrives.
   */
  public HotelListActivity_ViewBinding(final HotelListActivity target, View source) {
    this.target = target;

    // Reused temporary for each clickable view: it is found once, cast into the activity's field,
    // saved for unbind and given a listener.
    View view;
    // Finds the view without a type check first, then castView checks the class. Either step
    // throws if the id is missing or the type does not match.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onClick'");
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    includeTitleIbLeftView = view;
    // Butter Knife's debouncing listener drops a repeated click that arrives before the earlier
    // one has been handled, then forwards the click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view ends in the same handler, which receives the clicked view as its
        // argument.
        target.onClick(v);
      }
    });
    // Views that only need a field, with no listener, take the single-step find-and-cast call.
    target.includeTitleIbLeft2 = Utils.findRequiredViewAsType(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'", ImageButton.class);
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.ibCollection = Utils.findRequiredViewAsType(source, R.id.ib_collection, "field 'ibCollection'", ImageButton.class);
    target.includeTitleIbRight = Utils.findRequiredViewAsType(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'", ImageButton.class);
    target.includeTitleTvRight = Utils.findRequiredViewAsType(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'", TextView.class);
    target.includeTitleVaRight = Utils.findRequiredViewAsType(source, R.id.include_title_va_right, "field 'includeTitleVaRight'", ViewAnimator.class);
    // The reorder, distance, price and filter choices follow the same pattern as the back button:
    // find, cast, remember and attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.hotel_choose_reorder, "field 'hotelChooseReorder' and method 'onClick'");
    target.hotelChooseReorder = Utils.castView(view, R.id.hotel_choose_reorder, "field 'hotelChooseReorder'", CenterDrawableTextView.class);
    hotelChooseReorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scenic_choose_distance, "field 'scenicChooseDistance' and method 'onClick'");
    target.scenicChooseDistance = Utils.castView(view, R.id.scenic_choose_distance, "field 'scenicChooseDistance'", CenterDrawableTextView.class);
    scenicChooseDistanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scenic_choose_price, "field 'scenicChoosePrice' and method 'onClick'");
    target.scenicChoosePrice = Utils.castView(view, R.id.scenic_choose_price, "field 'scenicChoosePrice'", CenterDrawableTextView.class);
    scenicChoosePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scenic_choose_filter, "field 'scenicChooseFilter' and method 'onClick'");
    target.scenicChooseFilter = Utils.castView(view, R.id.scenic_choose_filter, "field 'scenicChooseFilter'", CenterDrawableTextView.class);
    scenicChooseFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llScenicChoose = Utils.findRequiredViewAsType(source, R.id.ll_scenic_choose, "field 'llScenicChoose'", LinearLayout.class);
    // PullDownView is the project's own pull-to-refresh container. The lookup only checks that the
    // view found is of that class.
    target.hotelList2 = Utils.findRequiredViewAsType(source, R.id.hotel_list2, "field 'hotelList2'", PullDownView.class);
    target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
    // A FrameLayout is not clickable by default, but setOnClickListener makes it clickable, so
    // taps on this container also reach onClick.
    view = Utils.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex' and method 'onClick'");
    target.framelayoutTabindex = Utils.castView(view, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    framelayoutTabindexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.animatorHotel2 = Utils.findRequiredViewAsType(source, R.id.animator_hotel2, "field 'animatorHotel2'", ViewAnimator.class);
    target.activityHotelList2 = Utils.findRequiredViewAsType(source, R.id.activity_hotel_list2, "field 'activityHotelList2'", LinearLayout.class);
    // This date row is a LinearLayout that responds to clicks. The start and end date texts bound
    // next sit inside the same layout hierarchy.
    view = Utils.findRequiredView(source, R.id.hotel_choose_date, "field 'hotelChooseDate' and method 'onClick'");
    target.hotelChooseDate = Utils.castView(view, R.id.hotel_choose_date, "field 'hotelChooseDate'", LinearLayout.class);
    hotelChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hotelStartDate = Utils.findRequiredViewAsType(source, R.id.hotel_start_date, "field 'hotelStartDate'", TextView.class);
    target.hotelEndDate = Utils.findRequiredViewAsType(source, R.id.hotel_end_date, "field 'hotelEndDate'", TextView.class);
    target.hotelChooseName = Utils.findRequiredViewAsType(source, R.id.hotel_choose_name, "field 'hotelChooseName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hotel_choose_map, "field 'hotelChooseMap' and method 'onClick'");
    target.hotelChooseMap = Utils.castView(view, R.id.hotel_choose_map, "field 'hotelChooseMap'", ImageView.class);
    hotelChooseMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The ScrollView is cast exactly as declared, so a horizontal scroller placed at this id would
    // fail the type check.
    target.rgFilterItems = Utils.findRequiredViewAsType(source, R.id.rg_filter_items, "field 'rgFilterItems'", RadioGroup.class);
    target.hsvFilterItems = Utils.findRequiredViewAsType(source, R.id.hsv_filter_items, "field 'hsvFilterItems'", ScrollView.class);
    target.chooseRanger = Utils.findRequiredViewAsType(source, R.id.choose_ranger, "field 'chooseRanger'", RangeSeekBar.class);
    // The cancel and confirm buttons of the choice panel both call the same onClick, like the
    // other clickable views.
    view = Utils.findRequiredView(source, R.id.choose_hotel_cancel, "field 'chooseHotelCancel' and method 'onClick'");
    target.chooseHotelCancel = Utils.castView(view, R.id.choose_hotel_cancel, "field 'chooseHotelCancel'", TextView.class);
    chooseHotelCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_hotel_sure, "field 'chooseHotelSure' and method 'onClick'");
    target.chooseHotelSure = Utils.castView(view, R.id.choose_hotel_sure, "field 'chooseHotelSure'", TextView.class);
    chooseHotelSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activityChooseLevel = Utils.findRequiredViewAsType(source, R.id.activity_choose_level, "field 'activityChooseLevel'", LinearLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.hotelBanner = Utils.findRequiredViewAsType(source, R.id.hotel_banner, "field 'hotelBanner'", MyIndexBanner.class);
    target.hotelSearch = Utils.findRequiredViewAsType(source, R.id.hotel_search, "field 'hotelSearch'", CenterDrawableEdittext.class);
    target.hotelBannerFl = Utils.findRequiredViewAsType(source, R.id.hotel_banner_fl, "field 'hotelBannerFl'", FrameLayout.class);
    target.rgChooseHotelLevel = Utils.findRequiredViewAsType(source, R.id.rg_choose_hotel_level, "field 'rgChooseHotelLevel'", MyRadioGroup.class);
    target.hotelDateLl = Utils.findRequiredViewAsType(source, R.id.hotel_date_ll, "field 'hotelDateLl'", LinearLayout.class);
    // This is the last clickable view. After it, hotelIvNearView is set, so all eleven saved
    // references are non-null once the constructor returns.
    view = Utils.findRequiredView(source, R.id.hotel_iv_near, "field 'hotelIvNear' and method 'onClick'");
    target.hotelIvNear = Utils.castView(view, R.id.hotel_iv_near, "field 'hotelIvNear'", ImageView.class);
    hotelIvNearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hotelSearchLl = Utils.findRequiredViewAsType(source, R.id.hotel_search_ll, "field 'hotelSearchLl'", LinearLayout.class);
    target.hotelImgBanner = Utils.findRequiredViewAsType(source, R.id.hotel_img_banner, "field 'hotelImgBanner'", ImageView.class);
    target.includeHotelTime = Utils.findRequiredViewAsType(source, R.id.include_hotel_time, "field 'includeHotelTime'", LinearLayout.class);
  }

  /**
   * If the constructor threw partway through, some saved views stay null and the listener removal
   * below would fail. unbind relies on a complete binding.
   */
  @Override
  public void unbind() {
    HotelListActivity target = this.target;
    // A repeated unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets the views be released once the activity no longer holds
    // them.
    target.includeTitleIbLeft = null;
    target.includeTitleIbLeft2 = null;
    target.includeTitleTv = null;
    target.ibCollection = null;
    target.includeTitleIbRight = null;
    target.includeTitleTvRight = null;
    target.includeTitleVaRight = null;
    target.hotelChooseReorder = null;
    target.scenicChooseDistance = null;
    target.scenicChoosePrice = null;
    target.scenicChooseFilter = null;
    target.llScenicChoose = null;
    target.hotelList2 = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;
    target.framelayoutTabindex = null;
    target.animatorHotel2 = null;
    target.activityHotelList2 = null;
    target.hotelChooseDate = null;
    target.hotelStartDate = null;
    target.hotelEndDate = null;
    target.hotelChooseName = null;
    target.hotelChooseMap = null;
    target.rgFilterItems = null;
    target.hsvFilterItems = null;
    target.chooseRanger = null;
    target.chooseHotelCancel = null;
    target.chooseHotelSure = null;
    target.activityChooseLevel = null;
    target.tvTitleRight = null;
    target.hotelBanner = null;
    target.hotelSearch = null;
    target.hotelBannerFl = null;
    target.rgChooseHotelLevel = null;
    target.hotelDateLl = null;
    target.hotelIvNear = null;
    target.hotelSearchLl = null;
    target.hotelImgBanner = null;
    target.includeHotelTime = null;

    // Removing each listener stops later clicks from calling onClick on an activity whose views
    // are already cleared. The saved reference is then set to null.
    includeTitleIbLeftView.setOnClickListener(null);
    includeTitleIbLeftView = null;
    hotelChooseReorderView.setOnClickListener(null);
    hotelChooseReorderView = null;
    scenicChooseDistanceView.setOnClickListener(null);
    scenicChooseDistanceView = null;
    scenicChoosePriceView.setOnClickListener(null);
    scenicChoosePriceView = null;
    scenicChooseFilterView.setOnClickListener(null);
    scenicChooseFilterView = null;
    framelayoutTabindexView.setOnClickListener(null);
    framelayoutTabindexView = null;
    hotelChooseDateView.setOnClickListener(null);
    hotelChooseDateView = null;
    hotelChooseMapView.setOnClickListener(null);
    hotelChooseMapView = null;
    chooseHotelCancelView.setOnClickListener(null);
    chooseHotelCancelView = null;
    chooseHotelSureView.setOnClickListener(null);
    chooseHotelSureView = null;
    hotelIvNearView.setOnClickListener(null);
    hotelIvNearView = null;
  }
}
