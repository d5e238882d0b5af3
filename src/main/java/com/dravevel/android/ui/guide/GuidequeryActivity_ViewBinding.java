/*
 * Binds GuidequeryActivity's views from the window's decor view or a given root, and attaches
 * debounced click listeners that call the activity's handlers. The search field calls
 * onclick_search; the region tab, level tab and no-data frame call onViewClicked. Each clicked
 * view is also kept in its own field so unbind can detach its listener. unbind clears the
 * activity's view fields and these references, and may run only once.
 */
package com.dravevel.android.ui.guide;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.pingshan.R;

public class GuidequeryActivity_ViewBinding implements Unbinder {
  private GuidequeryActivity target;

  private View view2131296516;

  private View view2131296640;

  private View view2131296639;

  private View view2131296612;

  public GuidequeryActivity_ViewBinding(GuidequeryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuidequeryActivity_ViewBinding(final GuidequeryActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener. The view is found once,
    // cast to the field's type, kept, and given its listener.
    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'edt_search' and method 'onclick_search'");
    target.edt_search = Utils.castView(view, R.id.edt_search, "field 'edt_search'", EditText.class);
    view2131296516 = view;
    // DebouncingOnClickListener filters out repeated rapid clicks, so a quick double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_search(p0);
      }
    });
    target.pullToRefreshXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'", PullToRefreshXRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.guide_choose_region, "field 'guideChooseRegion' and method 'onViewClicked'");
    target.guideChooseRegion = Utils.castView(view, R.id.guide_choose_region, "field 'guideChooseRegion'", CenterDrawableTextView.class);
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_choose_level, "field 'guideChooseLevel' and method 'onViewClicked'");
    target.guideChooseLevel = Utils.castView(view, R.id.guide_choose_level, "field 'guideChooseLevel'", CenterDrawableTextView.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex' and method 'onViewClicked'");
    target.framelayoutTabindex = Utils.castView(view, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views take no clicks, so they are only looked up and cast, with no kept
    // reference.
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuidequeryActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.edt_search = null;
    target.pullToRefreshXRecyclerView = null;
    target.guideChooseRegion = null;
    target.guideChooseLevel = null;
    target.framelayoutTabindex = null;
    target.llChoose = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;

    // Listeners are removed through the kept references, since the activity's own fields are
    // already null at this point.
    view2131296516.setOnClickListener(null);
    view2131296516 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
