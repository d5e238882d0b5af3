/*
 * Binds ChooseContactActivity's header, no-data image and pull-down list for ButterKnife, and
 * sends clicks on the no-data image and the add button to the activity's onClick, which tells them
 * apart by view id. The inner list view is not bound here; the activity takes it from the
 * pull-down view. unbind clears the three fields and both listeners, and throws if called a second
 * time.
 */
package com.dravevel.android.ui.scenic;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class ChooseContactActivity_ViewBinding implements Unbinder {
  private ChooseContactActivity target;

  private View ivNoDataView;
  private View tvChooseContactAddView;

  public ChooseContactActivity_ViewBinding(ChooseContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseContactActivity_ViewBinding(final ChooseContactActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_choose_contact, "field 'headView'", HeadView.class);
    // The no-data image is both a field and a click target, so one lookup feeds both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_choose_contact_no_data, "field 'ivNoData' and method 'onClick'");
    target.ivNoData = Utils.castView(view, R.id.iv_choose_contact_no_data, "field 'ivNoData'", ImageView.class);
    ivNoDataView = view;
    // Debounced so a fast double tap on the retry image starts one reload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pullDownView = Utils.findRequiredViewAsType(source, R.id.pull_list_choose_contact, "field 'pullDownView'", PullDownView.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_contact_add, "method 'onClick'");
    tvChooseContactAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseContactActivity target = this.target;
    // Target is nulled right after this check, so only the first call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.ivNoData = null;
    target.pullDownView = null;

    ivNoDataView.setOnClickListener(null);
    ivNoDataView = null;
    tvChooseContactAddView.setOnClickListener(null);
    tvChooseContactAddView = null;
  }
}
