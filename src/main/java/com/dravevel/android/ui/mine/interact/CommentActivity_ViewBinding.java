/*
 * Binds ThumbActivity's views to its fields by resource id and attaches two click handlers, then
 * reverses all of it in unbind. The source constructor looks up each view under the given root and
 * assigns it to the matching activity field. For the no-data frame and the delete icon, it also
 * keeps the view locally and sets a debouncing listener that forwards to the activity's single
 * onClick. unbind may run once after construction; it nulls the activity fields, then detaches
 * both listeners through the stored views.
 */
package com.dravevel.android.ui.mine.interact;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * These two references exist only so unbind can remove the listeners after the activity's own
   * fields have been set to null.
   */
  private View flNoDataClickTarget;
  private View ivDeleteClickTarget;

  public CommentActivity_ViewBinding(CommentActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set, or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.head_mine_comment, "field 'headView'", HeadView.class);
    View view;
    // findRequiredView throws when the id is not in the hierarchy; the quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.framelayout_tabindex, "field 'flNoData' and method 'onClick'");
    target.flNoData = Utils.castView(view, R.id.framelayout_tabindex, "field 'flNoData'", FrameLayout.class);
    flNoDataClickTarget = view;
    // Both listeners call the same target.onClick, so that method must tell the frame and the
    // delete icon apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.includeName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_comment_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_mine_comment_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pullDownView = Utils.findRequiredViewAsType(source, R.id.pull_list_mine_comment, "field 'pullDownView'", PullDownView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_mine_comment_total, "field 'tvTotal'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_mine_comment, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // Because target is cleared right after this check, a second unbind call fails here rather
    // than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.flNoData = null;
    target.includeName = null;
    target.ivDelete = null;
    target.pullDownView = null;
    target.tvTotal = null;
    target.llContent = null;

    // Clearing the listeners releases the anonymous classes' captured target, so these views stop
    // referencing the activity.
    flNoDataClickTarget.setOnClickListener(null);
    flNoDataClickTarget = null;
    ivDeleteClickTarget.setOnClickListener(null);
    ivDeleteClickTarget = null;
  }
}
