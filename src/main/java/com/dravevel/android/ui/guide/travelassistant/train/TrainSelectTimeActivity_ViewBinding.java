/*
 * Binds the train time-selection activity's header, time text and refreshable list to its fields,
 * and routes clicks on the time text and the previous-day and next-day controls to its handlers.
 * The one-argument constructor binds against the activity window's decor view. Each required
 * lookup fails if its view is absent. The three clicked views are also held here, so unbind can
 * detach their debouncing listeners after clearing the target's fields. A binding can be unbound
 * only once.
 */
package com.dravevel.android.ui.guide.travelassistant.train;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.pingshan.R;

public class TrainSelectTimeActivity_ViewBinding implements Unbinder {
  private TrainSelectTimeActivity target;

  private View view2131756063;

  private View view2131756067;

  private View view2131756068;

  public TrainSelectTimeActivity_ViewBinding(TrainSelectTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainSelectTimeActivity_ViewBinding(final TrainSelectTimeActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    // txt_time is both a field and a click source, so the one found view is cast and stored on the
    // target and also kept here for listener removal.
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'txt_time' and method 'onclick_time'");
    target.txt_time = Utils.castView(view, R.id.txt_time, "field 'txt_time'", TextView.class);
    view2131756063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_time(p0);
      }
    });
    target.pullToRefreshXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'", PullToRefreshXRecyclerView.class);
    // The previous-day and next-day views get listeners only; they are kept here, not on the
    // target.
    view = Utils.findRequiredView(source, R.id.txt_before, "method 'onclick_beforeDay'");
    view2131756067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_beforeDay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_next, "method 'onclick_nextDay'");
    view2131756068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_nextDay(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrainSelectTimeActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.txt_time = null;
    target.pullToRefreshXRecyclerView = null;

    view2131756063.setOnClickListener(null);
    view2131756063 = null;
    view2131756067.setOnClickListener(null);
    view2131756067 = null;
    view2131756068.setOnClickListener(null);
    view2131756068 = null;
  }
}
