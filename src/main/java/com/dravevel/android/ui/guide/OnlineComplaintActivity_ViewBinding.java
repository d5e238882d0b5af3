/*
 * Connects an OnlineComplaintActivity to its layout: three views go into its fields and three
 * clicks are routed to its handler methods. The constructor finds each view under the given root
 * and wires a debouncing listener that calls back into the activity. It keeps the clickable views
 * in its own fields, so unbind can null the activity's fields and detach those listeners; a second
 * unbind throws.
 */
package com.dravevel.android.ui.guide;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

/** Bind view to OnlineComplaintActivity */
public class OnlineComplaintActivity_ViewBinding implements Unbinder {
  private OnlineComplaintActivity target;

  /**
   * Each of these view fields holds a clickable view so unbind can remove its listener; the
   * btn_select and edt_search_close views are held only here, not in the activity.
   */
  private View view2131298730;

  private View view2131296410;

  private View view2131296517;

  public OnlineComplaintActivity_ViewBinding(OnlineComplaintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it and call into it later.
   */
  public OnlineComplaintActivity_ViewBinding(final OnlineComplaintActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    // tv_sex_search is both a field and a click source, so it is found once untyped and then cast,
    // and the description names both uses for the error raised if it is missing.
    view = Utils.findRequiredView(source, R.id.tv_sex_search, "field 'tvSexSearch' and method 'onViewClicked'");
    target.tvSexSearch = Utils.castView(view, R.id.tv_sex_search, "field 'tvSexSearch'", TextView.class);
    view2131298730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "method 'onclick_select'");
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_select(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_search_close, "method 'onclick_delete'");
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_delete(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnlineComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.edt_search = null;
    target.tvSexSearch = null;

    // Detaching the listeners drops the listener objects that still reference the activity.
    view2131298730.setOnClickListener(null);
    view2131298730 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
  }
}
