/*
 * Connects TravelnotesActivity to its layout by looking up its header, both search boxes, the
 * pull-down list, the no-data frame, the banner and their containers by ID, and storing them in
 * the activity's fields. unbind clears every field it set and can run only once. No click
 * listeners are attached here, so the activity wires its own events after binding.
 */
package com.dravevel.android.ui.guide.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;

public class TravelnotesActivity_ViewBinding implements Unbinder {
  private TravelnotesActivity target;

  @UiThread
  public TravelnotesActivity_ViewBinding(TravelnotesActivity target) {
    // Uses the window's decor view, so the lookups cover the whole activity layout set in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelnotesActivity_ViewBinding(TravelnotesActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    // pullDownView comes from the pull_list ID, and the activity later gets its ListView from this
    // view.
    target.pullDownView = Utils.findRequiredViewAsType(source, R.id.pull_list, "field 'pullDownView'", PullDownView.class);
    // The no-data frame is bound from the framelayout_tabindex ID, which is not named after the
    // field.
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.framelayout_tabindex, "field 'rlNoData'", FrameLayout.class);
    target.searchMiddleFl = Utils.findRequiredViewAsType(source, R.id.search_middle_fl, "field 'searchMiddleFl'", FrameLayout.class);
    // Both banner and search box are bound for every city. Which ones show is decided by
    // visibility in the activity, so each of these IDs must exist in the layout.
    target.travelNotesBanner = Utils.findRequiredViewAsType(source, R.id.travel_notes_banner, "field 'travelNotesBanner'", MyIndexBanner.class);
    target.travelNotesSearch = Utils.findRequiredViewAsType(source, R.id.travel_notes_search, "field 'travelNotesSearch'", CenterDrawableEdittext.class);
    target.travelNotesBannerFl = Utils.findRequiredViewAsType(source, R.id.travel_notes_banner_fl, "field 'travelNotesBannerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelnotesActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.edt_search = null;
    target.pullDownView = null;
    target.rlNoData = null;
    target.searchMiddleFl = null;
    target.travelNotesBanner = null;
    target.travelNotesSearch = null;
    target.travelNotesBannerFl = null;
  }
}
