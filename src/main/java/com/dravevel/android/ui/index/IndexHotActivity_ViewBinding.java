/*
 * Looks up each of IndexHotActivity's views by id under a root view, casts them to the field types
 * and stores them on the activity. The back image also gets a debounced click listener that calls
 * onViewClicked. unbind reverses this by nulling the fields and removing that listener, and it may
 * be called only once.
 */
package com.dravevel.android.ui.index;

import android.support.annotation.UiThread;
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
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;

public class IndexHotActivity_ViewBinding implements Unbinder {
  private IndexHotActivity target;

  private View bindingPhoneBackView;

  @UiThread
  public IndexHotActivity_ViewBinding(IndexHotActivity target) {
    // This form binds against the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexHotActivity_ViewBinding(final IndexHotActivity target, View source) {
    this.target = target;

    View view;
    // The back view is kept in bindingPhoneBackView so unbind can remove its listener later. A
    // missing view throws, and the quoted description names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.binding_phone_back, "field 'bindingPhoneBack' and method 'onViewClicked'");
    target.bindingPhoneBack = Utils.castView(view, R.id.binding_phone_back, "field 'bindingPhoneBack'", ImageView.class);
    bindingPhoneBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each remaining field is required, and the lookup throws if the id is absent or the view has
    // a different type.
    target.bindingPhoneTitle = Utils.findRequiredViewAsType(source, R.id.binding_phone_title, "field 'bindingPhoneTitle'", AlwaysMarqueeTextView.class);
    target.indexHotPullList = Utils.findRequiredViewAsType(source, R.id.index_hot_pull_list, "field 'indexHotPullList'", PullDownView.class);
    target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
    target.framelayoutTabindex = Utils.findRequiredViewAsType(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    target.animatorIndexHot = Utils.findRequiredViewAsType(source, R.id.animator_index_hot, "field 'animatorIndexHot'", ViewAnimator.class);
    target.indexHotSearch = Utils.findRequiredViewAsType(source, R.id.index_hot_search, "field 'indexHotSearch'", CenterDrawableEdittext.class);
    target.indexHotBanner = Utils.findRequiredViewAsType(source, R.id.index_hot_banner, "field 'indexHotBanner'", MyIndexBanner.class);
    target.scenicBannerFl = Utils.findRequiredViewAsType(source, R.id.scenic_banner_fl, "field 'scenicBannerFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    IndexHotActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindingPhoneBack = null;
    target.bindingPhoneTitle = null;
    target.indexHotPullList = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;
    target.framelayoutTabindex = null;
    target.animatorIndexHot = null;
    target.indexHotSearch = null;
    target.indexHotBanner = null;
    target.scenicBannerFl = null;

    // Removing the listener means the view no longer holds a reference to the activity.
    bindingPhoneBackView.setOnClickListener(null);
    bindingPhoneBackView = null;
  }
}
