/*
 * Connects a GlobalSearchActivity to its views: it finds the RecyclerView, the search EditText and
 * the ViewAnimator under a root view and stores them in the activity's fields. It also sends
 * clicks on the search field and on the cancel text to the activity's onViewClicked. unbind undoes
 * all of this and may run only once.
 */
package com.dravevel.android.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class GlobalSearchActivity_ViewBinding implements Unbinder {
  private GlobalSearchActivity target;

  /**
   * Kept only so unbind can take the click listener off the search field again.
   */
  private View view7f09022f;

  private View view7f0907da;

  public GlobalSearchActivity_ViewBinding(GlobalSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with the quoted description if the id is absent or the cast fails, so the
   * layout must hold all four ids.
   */
  public GlobalSearchActivity_ViewBinding(final GlobalSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.index_et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.index_et_search, "field 'mEtSearch'", EditText.class);
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mVa = Utils.findRequiredViewAsType(source, R.id.va_, "field 'mVa'", ViewAnimator.class);
    // The cancel view gets a listener but no field; both listeners hand the clicked view to the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    view7f0907da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GlobalSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mEtSearch = null;
    target.mVa = null;

    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
    view7f0907da.setOnClickListener(null);
    view7f0907da = null;
  }
}
