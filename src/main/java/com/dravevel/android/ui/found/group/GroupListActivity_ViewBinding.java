/*
 * Binds the list screen's header, pull-down list and empty-state frame into GroupListActivity, and
 * makes a tap on the frame call onViewClicked, which reloads page one. unbind clears these three
 * fields and the listener, and a second call throws.
 */
package com.dravevel.android.ui.found.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class GroupListActivity_ViewBinding implements Unbinder {
  private GroupListActivity target;

  private View view2131296612;

  @UiThread
  public GroupListActivity_ViewBinding(GroupListActivity target) {
    // The decor view as root lets the lookups reach the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupListActivity_ViewBinding(final GroupListActivity target, View source) {
    this.target = target;

    View view;
    target.headOnlineGroup = Utils.findRequiredViewAsType(source, R.id.head_online_group, "field 'headOnlineGroup'", HeadView.class);
    target.listOnlineGroup = Utils.findRequiredViewAsType(source, R.id.list_online_group, "field 'listOnlineGroup'", PullDownView.class);
    // Fetched untyped once so the same view fills the field and receives the listener.
    view = Utils.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex' and method 'onViewClicked'");
    target.framelayoutTabindex = Utils.castView(view, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because onViewClicked here takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headOnlineGroup = null;
    target.listOnlineGroup = null;
    target.framelayoutTabindex = null;

    // Detached because the listener holds the activity through its captured target.
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
