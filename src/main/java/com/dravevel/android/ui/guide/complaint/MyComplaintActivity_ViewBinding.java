/*
 * Binds MyComplaintActivity's header, two radio buttons, empty-state animator and pull-to-refresh
 * list from the layout under a root view. It also routes clicks on four views to the activity's
 * tab and compose handlers. unbind clears the five fields and detaches all four listeners, and it
 * works only once per binding.
 */
package com.dravevel.android.ui.guide.complaint;

import android.view.View;
import android.widget.RadioButton;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.pingshan.R;

public class MyComplaintActivity_ViewBinding implements Unbinder {
  private MyComplaintActivity target;

  /**
   * These four view fields keep the clickable views so unbind can remove their listeners; the
   * accept tab and the compose button are held only here.
   */
  private View view12b9;

  private View view12bc;

  private View view12c0;

  private View view12bf;

  public MyComplaintActivity_ViewBinding(MyComplaintActivity target) {
    // The root is the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyComplaintActivity_ViewBinding(final MyComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    // Found once, cast into the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.rbtn_finish, "field 'rbtn_finish' and method 'onclick_finish'");
    target.rbtn_finish = Utils.castView(view, R.id.rbtn_finish, "field 'rbtn_finish'", RadioButton.class);
    view12b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick_finish(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_unfinish, "field 'rbtn_unfinish' and method 'onclick_unfinish'");
    target.rbtn_unfinish = Utils.castView(view, R.id.rbtn_unfinish, "field 'rbtn_unfinish'", RadioButton.class);
    view12bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick_unfinish(clicked);
      }
    });
    target.mVa = Utils.findRequiredViewAsType(source, R.id.nodatadd_va, "field 'mVa'", ViewAnimator.class);
    // The pull-to-refresh wrapper sits at R.id.recyclerView; the activity's own recyclerView field
    // is not bound here but is taken from this wrapper in onCreate.
    target.pullToRefreshXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'", PullToRefreshXRecyclerView.class);
    // Only the click is wanted, so the view is neither cast nor stored on the activity, and
    // onclickAccept is called without the clicked view.
    view = Utils.findRequiredView(source, R.id.rbtn_accept, "method 'onclickAccept'");
    view12c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclickAccept();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complaint, "method 'onclick_complaint'");
    view12bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick_complaint(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyComplaintActivity target = this.target;
    // A repeat call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields this class set are cleared; recyclerView and adapter stay as the activity left
    // them.
    target.headView = null;
    target.rbtn_finish = null;
    target.rbtn_unfinish = null;
    target.mVa = null;
    target.pullToRefreshXRecyclerView = null;

    view12b9.setOnClickListener(null);
    view12b9 = null;
    view12bc.setOnClickListener(null);
    view12bc = null;
    view12c0.setOnClickListener(null);
    view12c0 = null;
    view12bf.setOnClickListener(null);
    view12bf = null;
  }
}
