/*
 * Binds the list screen's title bar and list view by id and routes clicks on the create button to
 * onclick_create. unbind reverses this and may run only once.
 */
package com.dravevel.android.ui.guide.strategy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.pingshan.R;

public class MystrategylistActivity_ViewBinding implements Unbinder {
  private MystrategylistActivity target;

  private View viewBtnCreate;

  @UiThread
  public MystrategylistActivity_ViewBinding(MystrategylistActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MystrategylistActivity_ViewBinding(final MystrategylistActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.pullToRefreshXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'pullToRefreshXRecyclerView'", PullToRefreshXRecyclerView.class);
    // The button is kept only so unbind can detach its listener; a missing view fails here instead
    // of later.
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onclick_create'");
    viewBtnCreate = view;
    // The debouncing listener drops rapid repeat taps, so one burst opens the create screen only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick_create(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MystrategylistActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.pullToRefreshXRecyclerView = null;

    // Removing the listener breaks the view's reference to the activity after unbinding.
    viewBtnCreate.setOnClickListener(null);
    viewBtnCreate = null;
  }
}
