/*
 * Looks up nine views in a HotelActivity's layout by resource id and stores each one in the
 * matching field of the activity. unbind later sets those fields back to null. The one-argument
 * constructor searches the window's decor view, so it must run after the activity's content view
 * is in place. unbind can succeed only once per binding.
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
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class HotelActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private HotelActivity target;

  /**
   * Uses the whole window hierarchy as the search root, so each id below must be found somewhere
   * under the decor view.
   */
  public HotelActivity_ViewBinding(HotelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view can serve as the root, as long as every listed id exists beneath it.
   */
  public HotelActivity_ViewBinding(HotelActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in that error message.
    target.includeTitleIbLeft = Utils.findRequiredViewAsType(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.pullHotel = Utils.findRequiredViewAsType(source, R.id.pull_hotel, "field 'pullHotel'", PullDownView.class);
    target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
    target.framelayoutTabindex = Utils.findRequiredViewAsType(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    target.animatorHotel = Utils.findRequiredViewAsType(source, R.id.animator_hotel, "field 'animatorHotel'", ViewAnimator.class);
    target.flHotel = Utils.findRequiredViewAsType(source, R.id.fl_hotel, "field 'flHotel'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HotelActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops referring to the activity whatever happens
    // next.
    this.target = null;

    target.includeTitleIbLeft = null;
    target.includeTitleTv = null;
    target.pullHotel = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;
    target.framelayoutTabindex = null;
    target.animatorHotel = null;
    target.flHotel = null;
  }
}
