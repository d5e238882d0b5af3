/*
 * Binds NearListActivity's title bar, address row, distance chooser, pager and filter container
 * into its fields. Clicks on the left title image, the right title button and the distance chooser
 * all go to target.onClick with the clicked view, so onClick has to tell them apart by that view.
 * This class implements Unbinder directly and has no superclass binding to build or clear. It must
 * be built after the activity's layout is set. unbind nulls all fourteen fields and the three
 * listeners, and may run only once.
 */
package com.dravevel.android.ui.found;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

public class NearListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private NearListActivity target;

  /**
   * These three fields keep the clickable views apart from target's fields, so unbind can still
   * reach them to remove their listeners.
   */
  private View view2131296806;

  private View view2131296808;

  private View view2131297696;

  public NearListActivity_ViewBinding(NearListActivity target) {
    // Searches the whole window's decor view, which the layout must already fill.
    this(target, target.getWindow().getDecorView());
  }

  public NearListActivity_ViewBinding(final NearListActivity target, View source) {
    // With no superclass, storing target and running the lookups from source is all the setup.
    this.target = target;

    View view;
    // findRequiredView returns the untyped view for the listener, and castView then gives the
    // field its typed view; the message names both the field and the method, so an error points at
    // either one.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onClick'");
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes p0, the clicked view, because one onClick serves three views and must branch on
        // which one fired.
        target.onClick(p0);
      }
    });
    // includeTitleIbLeft2 and ibCollection are bound here but get no click listener in this class.
    target.includeTitleIbLeft2 = Utils.findRequiredViewAsType(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'", ImageButton.class);
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.ibCollection = Utils.findRequiredViewAsType(source, R.id.ib_collection, "field 'ibCollection'", ImageButton.class);
    // The right title button follows the same pattern: a typed field, a stored view and a listener
    // that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.include_title_ib_right, "field 'includeTitleIbRight' and method 'onClick'");
    target.includeTitleIbRight = Utils.castView(view, R.id.include_title_ib_right, "field 'includeTitleIbRight'", ImageButton.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.includeTitleTvRight = Utils.findRequiredViewAsType(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'", TextView.class);
    target.includeTitleVaRight = Utils.findRequiredViewAsType(source, R.id.include_title_va_right, "field 'includeTitleVaRight'", ViewAnimator.class);
    target.nearAddressName = Utils.findRequiredViewAsType(source, R.id.near_address_name, "field 'nearAddressName'", TextView.class);
    target.nearAddressLl = Utils.findRequiredViewAsType(source, R.id.near_address_ll, "field 'nearAddressLl'", LinearLayout.class);
    // The distance chooser is a TextView that also works as a button through its listener.
    view = Utils.findRequiredView(source, R.id.near_choose_distance, "field 'nearChooseDistance' and method 'onClick'");
    target.nearChooseDistance = Utils.castView(view, R.id.near_choose_distance, "field 'nearChooseDistance'", TextView.class);
    view2131297696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // castView and findRequiredViewAsType check the type, so each of these ids must resolve to the
    // class given here or a subclass, or binding throws.
    target.titleScrollView = Utils.findRequiredViewAsType(source, R.id.title_scrollView, "field 'titleScrollView'", LinearLayout.class);
    target.viewpagerNear = Utils.findRequiredViewAsType(source, R.id.viewpager_near, "field 'viewpagerNear'", ViewPager.class);
    target.activityNearList = Utils.findRequiredViewAsType(source, R.id.activity_near_list, "field 'activityNearList'", LinearLayout.class);
    target.rgNearFilter = Utils.findRequiredViewAsType(source, R.id.rg_near_filter, "field 'rgNearFilter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NearListActivity target = this.target;
    // Reading target into a local and nulling the field first makes any repeated call fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeTitleIbLeft = null;
    target.includeTitleIbLeft2 = null;
    target.includeTitleTv = null;
    target.ibCollection = null;
    target.includeTitleIbRight = null;
    target.includeTitleTvRight = null;
    target.includeTitleVaRight = null;
    target.nearAddressName = null;
    target.nearAddressLl = null;
    target.nearChooseDistance = null;
    target.titleScrollView = null;
    target.viewpagerNear = null;
    target.activityNearList = null;
    target.rgNearFilter = null;

    // The stored views are used because target's fields are already null at this point; clearing
    // each listener releases that listener's hold on target.
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131297696.setOnClickListener(null);
    view2131297696 = null;
  }
}
