/*
 * Ties the views of a collection screen to fields of a CollectActivity and sends clicks on two of
 * them to its onClick; unbind later clears those fields and listeners. The constructor finds each
 * required view by resource id under a root view, casts it to the field's type, and keeps the two
 * clickable views so unbind can detach their listeners. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.dravevel.android.ui.mine.interact;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  /**
   * Held only so unbind can remove the click listener from the no-data frame.
   */
  private View view2131296612;

  private View view2131297239;

  public CollectActivity_ViewBinding(CollectActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_mine_collect, "field 'headView'", HeadView.class);
    // The description string goes into the exception thrown when the id is not found under source.
    view = Utils.findRequiredView(source, R.id.framelayout_tabindex, "field 'flNoData' and method 'onClick'");
    target.flNoData = Utils.castView(view, R.id.framelayout_tabindex, "field 'flNoData'", FrameLayout.class);
    view2131296612 = view;
    // The debouncing listener ignores further clicks until it re-enables after the current one, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.includeName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_collect_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_mine_collect_delete, "field 'ivDelete'", ImageView.class);
    view2131297239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pullDownView = Utils.findRequiredViewAsType(source, R.id.pull_list_mine_collect, "field 'pullDownView'", PullDownView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_mine_collect_total, "field 'tvTotal'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_mine_collect, "field 'llContent'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_mine_collect, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.headView = null;
    target.flNoData = null;
    target.includeName = null;
    target.ivDelete = null;
    target.pullDownView = null;
    target.tvTotal = null;
    target.llContent = null;
    target.radioGroup = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131297239.setOnClickListener(null);
    view2131297239 = null;
  }
}
