/*
 * Binds the scenic list activity's fields to views in its layout by id and attaches click
 * listeners, then undoes both in unbind. The back button and the three filter views route to
 * onClick(View), and the tab frame routes to the no-argument onClick(), which reloads from page 1.
 * The constructor must run after setContentView so the ids can be found. unbind may run only once,
 * and a second call throws.
 */
package com.dravevel.android.ui.index;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;

/**
 * Holds the target until unbind, which uses a null target to detect a repeated call.
 */
public class ScenicListActivity_ViewBinding implements Unbinder {
  private ScenicListActivity target;

  /**
   * The views that received click listeners are kept so unbind can detach them after the target's
   * fields are cleared.
   */
  private View viewIncludeTitleIbLeft;
  private View viewFramelayoutTabindex;
  private View viewScenicChooseLocation;
  private View viewScenicChooseType;
  private View viewScenicChooseDistance;

  /**
   * Uses the activity window's decor view as the root for looking up the ids.
   */
  public ScenicListActivity_ViewBinding(ScenicListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScenicListActivity_ViewBinding(final ScenicListActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the id is absent from the layout; the
    // description string is used only in that message.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onClick'");
    // castView checks the found view against the declared type and fails with the field name if
    // the type does not match.
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    viewIncludeTitleIbLeft = view;
    // The debouncing listener drops further clicks until the main thread has finished handling the
    // current one, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step; each is required, so a
    // missing id makes binding fail.
    target.includeTitleIbLeft2 = Utils.findRequiredViewAsType(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'", ImageButton.class);
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.ibCollection = Utils.findRequiredViewAsType(source, R.id.ib_collection, "field 'ibCollection'", ImageButton.class);
    target.includeTitleIbRight = Utils.findRequiredViewAsType(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'", ImageButton.class);
    target.includeTitleTvRight = Utils.findRequiredViewAsType(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'", TextView.class);
    target.includeTitleVaRight = Utils.findRequiredViewAsType(source, R.id.include_title_va_right, "field 'includeTitleVaRight'", ViewAnimator.class);
    target.pullList = Utils.findRequiredViewAsType(source, R.id.pull_list, "field 'pullList'", PullDownView.class);
    target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex' and method 'onClick'");
    target.framelayoutTabindex = Utils.castView(view, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    viewFramelayoutTabindex = view;
    // Unlike the other listeners, this one ignores the clicked view and calls the no-argument
    // onClick, which resets page to 1 and reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.animatorList = Utils.findRequiredViewAsType(source, R.id.animator_list, "field 'animatorList'", ViewAnimator.class);
    target.activityScenic = Utils.findRequiredViewAsType(source, R.id.activity_scenic, "field 'activityScenic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scenic_choose_location, "field 'scenicChooseLocation' and method 'onClick'");
    target.scenicChooseLocation = Utils.castView(view, R.id.scenic_choose_location, "field 'scenicChooseLocation'", CenterDrawableTextView.class);
    viewScenicChooseLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scenic_choose_type, "field 'scenicChooseType' and method 'onClick'");
    target.scenicChooseType = Utils.castView(view, R.id.scenic_choose_type, "field 'scenicChooseType'", CenterDrawableTextView.class);
    viewScenicChooseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scenic_choose_distance, "field 'scenicChooseDistance' and method 'onClick'");
    target.scenicChooseDistance = Utils.castView(view, R.id.scenic_choose_distance, "field 'scenicChooseDistance'", CenterDrawableTextView.class);
    viewScenicChooseDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llScenicChoose = Utils.findRequiredViewAsType(source, R.id.ll_scenic_choose, "field 'llScenicChoose'", LinearLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.scenicBanner = Utils.findRequiredViewAsType(source, R.id.scenic_banner, "field 'scenicBanner'", MyIndexBanner.class);
    target.scenicSearch = Utils.findRequiredViewAsType(source, R.id.scenic_search, "field 'scenicSearch'", CenterDrawableEdittext.class);
    target.scenicBannerFl = Utils.findRequiredViewAsType(source, R.id.scenic_banner_fl, "field 'scenicBannerFl'", FrameLayout.class);
    target.scenicImg = Utils.findRequiredViewAsType(source, R.id.scenic_img, "field 'scenicImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ScenicListActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.includeTitleIbLeft = null;
    target.includeTitleIbLeft2 = null;
    target.includeTitleTv = null;
    target.ibCollection = null;
    target.includeTitleIbRight = null;
    target.includeTitleTvRight = null;
    target.includeTitleVaRight = null;
    target.pullList = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;
    target.framelayoutTabindex = null;
    target.animatorList = null;
    target.activityScenic = null;
    target.scenicChooseLocation = null;
    target.scenicChooseType = null;
    target.scenicChooseDistance = null;
    target.llScenicChoose = null;
    target.tvTitleRight = null;
    target.scenicBanner = null;
    target.scenicSearch = null;
    target.scenicBannerFl = null;
    target.scenicImg = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // anonymous listeners, which refer back to the target.
    viewIncludeTitleIbLeft.setOnClickListener(null);
    viewIncludeTitleIbLeft = null;
    viewFramelayoutTabindex.setOnClickListener(null);
    viewFramelayoutTabindex = null;
    viewScenicChooseLocation.setOnClickListener(null);
    viewScenicChooseLocation = null;
    viewScenicChooseType.setOnClickListener(null);
    viewScenicChooseType = null;
    viewScenicChooseDistance.setOnClickListener(null);
    viewScenicChooseDistance = null;
  }
}
