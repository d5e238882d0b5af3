/*
 * Binds the views of a FoodActivity to its fields and sends clicks on four of them to the
 * activity's onClick, then undoes both on unbind. The constructor finds each view by id under
 * source, casts it and stores it on target. For the four clickable views it also keeps the view in
 * a private field, so unbind can detach the listener later. Each view is required: a missing id
 * fails at bind time rather than leaving a null field. unbind works once; a second call throws.
 */
package com.dravevel.android.ui.index;

import android.view.View;
import android.widget.EditText;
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
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.MyRadioGroup;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class FoodActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FoodActivity target;

  /**
   * This field and the three below keep the clickable views so unbind can clear their listeners
   * after the activity's fields are nulled.
   */
  private View view2131296806;

  private View view2131298194;

  private View view2131296594;

  private View view2131296612;

  public FoodActivity_ViewBinding(FoodActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FoodActivity_ViewBinding(final FoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent; it names both the field
    // and the click method that need the view.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onClick'");
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    view2131296806 = view;
    // All four click views share onClick, which must tell them apart by the clicked view; the
    // debouncing wrapper drops repeat clicks that arrive before the previous one is released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one call, and no extra reference is
    // kept for them.
    target.titleFood = Utils.findRequiredViewAsType(source, R.id.title_food, "field 'titleFood'", AlwaysMarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.title_strategy, "field 'titleStrategy' and method 'onClick'");
    target.titleStrategy = Utils.castView(view, R.id.title_strategy, "field 'titleStrategy'", CenterDrawableTextView.class);
    view2131298194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rgFilterStrategyType = Utils.findRequiredViewAsType(source, R.id.rg_filter_strategy_type, "field 'rgFilterStrategyType'", MyRadioGroup.class);
    target.foodSearch = Utils.findRequiredViewAsType(source, R.id.food_search, "field 'foodSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.food_map, "field 'foodMap' and method 'onClick'");
    target.foodMap = Utils.castView(view, R.id.food_map, "field 'foodMap'", ImageView.class);
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rgFilterRegion = Utils.findRequiredViewAsType(source, R.id.rg_filter_region, "field 'rgFilterRegion'", MyRadioGroup.class);
    target.pullListFood = Utils.findRequiredViewAsType(source, R.id.pull_list_food, "field 'pullListFood'", PullDownView.class);
    target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex' and method 'onClick'");
    target.framelayoutTabindex = Utils.castView(view, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.animatorFood = Utils.findRequiredViewAsType(source, R.id.animator_food, "field 'animatorFood'", ViewAnimator.class);
    target.activityFood = Utils.findRequiredViewAsType(source, R.id.activity_food, "field 'activityFood'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.food_ll_search, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local first because this.target is cleared before the fields are nulled.
    FoodActivity target = this.target;
    // A second unbind lands here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to views from the bound hierarchy.
    target.includeTitleIbLeft = null;
    target.titleFood = null;
    target.titleStrategy = null;
    target.rgFilterStrategyType = null;
    target.foodSearch = null;
    target.foodMap = null;
    target.rgFilterRegion = null;
    target.pullListFood = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;
    target.framelayoutTabindex = null;
    target.animatorFood = null;
    target.activityFood = null;
    target.llSearch = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131298194.setOnClickListener(null);
    view2131298194 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
