/*
 * Connects CommentMoreActivity's four view fields to views under the given root, and sends clicks
 * on the write button and the empty-state frame to onViewClicked. The one-argument constructor
 * uses the window's decor view as that root. The two click views are kept so that unbind can
 * detach their listeners, and unbind may run only once: a second call throws.
 */
package com.dravevel.android.ui.scenic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class CommentMoreActivity_ViewBinding implements Unbinder {
  private CommentMoreActivity target;

  private View view2131298303;

  private View view2131296612;

  public CommentMoreActivity_ViewBinding(CommentMoreActivity target) {
    // Searching from the decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CommentMoreActivity_ViewBinding(final CommentMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view has a different
    // type; its error message names the field.
    target.refreshComment = Utils.findRequiredViewAsType(source, R.id.refresh_comment, "field 'refreshComment'", PullDownView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_write, "field 'tvCommentWrite' and method 'onViewClicked'");
    target.tvCommentWrite = Utils.castView(view, R.id.tv_comment_write, "field 'tvCommentWrite'", TextView.class);
    view2131298303 = view;
    // DebouncingOnClickListener drops a second click that lands before the main thread has handled
    // the first, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex' and method 'onViewClicked'");
    target.framelayoutTabindex = Utils.castView(view, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommentMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind hit the exception above.
    this.target = null;

    target.refreshComment = null;
    target.tvCommentWrite = null;
    target.headView = null;
    target.framelayoutTabindex = null;

    // Detaching the listeners drops the anonymous listeners' reference to the activity.
    view2131298303.setOnClickListener(null);
    view2131298303 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
