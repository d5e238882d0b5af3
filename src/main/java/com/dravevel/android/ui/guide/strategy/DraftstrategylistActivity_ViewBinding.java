/*
 * Connects DraftstrategylistActivity's six view fields to their layout views and makes the delete
 * icon call deleteAll when clicked. Each lookup fails with the quoted field description if the
 * view is missing or has the wrong type. unbind clears every field and removes the click listener,
 * so nothing here still refers to the activity or its views.
 */
package com.dravevel.android.ui.guide.strategy;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.pingshan.R;

public class DraftstrategylistActivity_ViewBinding implements Unbinder {
  private DraftstrategylistActivity target;

  /**
   * Kept so unbind can remove the click listener set on the delete icon.
   */
  private View view2131755731;

  @UiThread
  public DraftstrategylistActivity_ViewBinding(DraftstrategylistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftstrategylistActivity_ViewBinding(final DraftstrategylistActivity target,
      View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    // The pull-to-refresh field is looked up under the id recyclerView2, not recyclerView.
    target.pullToRefreshXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'pullToRefreshXRecyclerView'", PullToRefreshXRecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_all, "field 'ivDeleteAll' and method 'deleteAll'");
    target.ivDeleteAll = Utils.castView(view, R.id.iv_delete_all, "field 'ivDeleteAll'", ImageView.class);
    view2131755731 = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteAll();
      }
    });
    target.mllTitle = Utils.findRequiredViewAsType(source, R.id.ll_cao, "field 'mllTitle'", LinearLayout.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.va_cao, "field 'mVa'", ViewAnimator.class);
  }

  @Override
  public void unbind() {
    DraftstrategylistActivity target = this.target;
    // A second unbind throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.pullToRefreshXRecyclerView = null;
    target.tvTotal = null;
    target.ivDeleteAll = null;
    target.mllTitle = null;
    target.mVa = null;

    view2131755731.setOnClickListener(null);
    view2131755731 = null;
  }
}
