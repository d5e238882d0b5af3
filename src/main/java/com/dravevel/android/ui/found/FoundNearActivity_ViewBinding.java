/*
 * Connects each @BindView field of FoundNearActivity to its view by resource id, and clears those
 * fields when unbind is called. Each lookup uses ButterKnife's findRequiredViewAsType, which
 * throws with the quoted field description in the message if the id is missing or the view has a
 * different class. unbind can run only once per binding.
 */
package com.dravevel.android.ui.found;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableRadioButton;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class FoundNearActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private FoundNearActivity target;

  /**
   * Uses the activity window's decor view as the search root, so every view in the content layout
   * can be found.
   */
  public FoundNearActivity_ViewBinding(FoundNearActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each field is assigned in turn from source; a failing lookup throws before the rest are
   * assigned.
   */
  public FoundNearActivity_ViewBinding(FoundNearActivity target, View source) {
    this.target = target;

    target.includeTitleIbLeft = Utils.findRequiredViewAsType(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageButton.class);
    target.includeTitleIbLeft2 = Utils.findRequiredViewAsType(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'", ImageButton.class);
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.ibCollection = Utils.findRequiredViewAsType(source, R.id.ib_collection, "field 'ibCollection'", ImageButton.class);
    target.includeTitleIbRight = Utils.findRequiredViewAsType(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'", ImageButton.class);
    target.includeTitleTvRight = Utils.findRequiredViewAsType(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'", TextView.class);
    target.includeTitleVaRight = Utils.findRequiredViewAsType(source, R.id.include_title_va_right, "field 'includeTitleVaRight'", ViewAnimator.class);
    target.nearFilterScenery = Utils.findRequiredViewAsType(source, R.id.near_filter_scenery, "field 'nearFilterScenery'", CenterDrawableRadioButton.class);
    target.nearFilterFood = Utils.findRequiredViewAsType(source, R.id.near_filter_food, "field 'nearFilterFood'", CenterDrawableRadioButton.class);
    target.nearFilterHotel = Utils.findRequiredViewAsType(source, R.id.near_filter_hotel, "field 'nearFilterHotel'", CenterDrawableRadioButton.class);
    target.nearFilterShopping = Utils.findRequiredViewAsType(source, R.id.near_filter_shopping, "field 'nearFilterShopping'", CenterDrawableRadioButton.class);
    target.nearFilterJoy = Utils.findRequiredViewAsType(source, R.id.near_filter_joy, "field 'nearFilterJoy'", CenterDrawableRadioButton.class);
    target.rgNearFilter = Utils.findRequiredViewAsType(source, R.id.rg_near_filter, "field 'rgNearFilter'", RadioGroup.class);
    // The activity's initMap later looks this map view up again by the same id.
    target.amapNearList = Utils.findRequiredViewAsType(source, R.id.amap_near_list, "field 'amapNearList'", MapView.class);
    target.includeResourceEtSearch = Utils.findRequiredViewAsType(source, R.id.include_resource_et_search, "field 'includeResourceEtSearch'", EditText.class);
    target.nearListLayout = Utils.findRequiredViewAsType(source, R.id.near_list_layout, "field 'nearListLayout'", LinearLayout.class);
    target.ivNearImg = Utils.findRequiredViewAsType(source, R.id.iv_near_img, "field 'ivNearImg'", ImageView.class);
    target.flNearImg = Utils.findRequiredViewAsType(source, R.id.fl_near_img, "field 'flNearImg'", FrameLayout.class);
    target.tvNearMapName = Utils.findRequiredViewAsType(source, R.id.tv_near_map_name, "field 'tvNearMapName'", TextView.class);
    target.tvNearMapPhone = Utils.findRequiredViewAsType(source, R.id.tv_near_map_phone, "field 'tvNearMapPhone'", TextView.class);
    target.llNearMapPhone = Utils.findRequiredViewAsType(source, R.id.ll_near_map_phone, "field 'llNearMapPhone'", LinearLayout.class);
    target.tvNearMapAddress = Utils.findRequiredViewAsType(source, R.id.tv_near_map_address, "field 'tvNearMapAddress'", TextView.class);
    target.ivNearMapGo = Utils.findRequiredViewAsType(source, R.id.iv_near_map_go, "field 'ivNearMapGo'", ImageView.class);
    target.llMarkeview = Utils.findRequiredViewAsType(source, R.id.ll_markeview, "field 'llMarkeview'", LinearLayout.class);
    target.vaNearTab = Utils.findRequiredViewAsType(source, R.id.va_near_tab, "field 'vaNearTab'", RelativeLayout.class);
    target.llNear = Utils.findRequiredViewAsType(source, R.id.ll_near, "field 'llNear'", LinearLayout.class);
    // pulldownList must be set here before onCreate calls getListView on it.
    target.pulldownList = Utils.findRequiredViewAsType(source, R.id.pulldown_list, "field 'pulldownList'", PullDownView.class);
  }

  @Override
  public void unbind() {
    FoundNearActivity target = this.target;
    // A second unbind call lands here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the binding counts as released even while the
    // fields are being cleared.
    this.target = null;

    // Every bound field is set to null so the views are no longer held through the activity.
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
    target.amapNearList = null;
    target.includeResourceEtSearch = null;
    target.nearListLayout = null;
    target.ivNearImg = null;
    target.flNearImg = null;
    target.tvNearMapName = null;
    target.tvNearMapPhone = null;
    target.llNearMapPhone = null;
    target.tvNearMapAddress = null;
    target.ivNearMapGo = null;
    target.llMarkeview = null;
    target.vaNearTab = null;
    target.llNear = null;
    target.pulldownList = null;
  }
}
