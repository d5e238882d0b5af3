/*
 * Binds the header and the two link rows of RelationAcountActivity, and sends clicks on those rows
 * to onclick_wechat and onclick_qq through debouncing listeners. The constructor throws if any of
 * the three ids is missing or has the wrong type. unbind may run once: it nulls the fields and
 * removes both listeners.
 */
package com.dravevel.android.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class RelationAcountActivity_ViewBinding implements Unbinder {
  private RelationAcountActivity target;

  private View view2131231545;

  private View view2131231547;

  public RelationAcountActivity_ViewBinding(RelationAcountActivity target) {
    // Searches the whole window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RelationAcountActivity_ViewBinding(final RelationAcountActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.txt_wechat, "field 'txt_wechat' and method 'onclick_wechat'");
    target.txt_wechat = Utils.castView(view, R.id.txt_wechat, "field 'txt_wechat'", TextView.class);
    view2131231545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_wechat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_qq, "field 'txt_qq' and method 'onclick_qq'");
    target.txt_qq = Utils.castView(view, R.id.txt_qq, "field 'txt_qq'", TextView.class);
    view2131231547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_qq(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RelationAcountActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.txt_wechat = null;
    target.txt_qq = null;

    // Removing the listeners stops the rows from holding the activity through them.
    view2131231545.setOnClickListener(null);
    view2131231545 = null;
    view2131231547.setOnClickListener(null);
    view2131231547 = null;
  }
}
