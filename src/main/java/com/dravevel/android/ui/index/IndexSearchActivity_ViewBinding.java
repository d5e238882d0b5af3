/*
 * Finds the search box, the back image and the RecyclerView by id under a root view and stores
 * them on IndexSearchActivity. unbind nulls them and throws if called a second time.
 */
package com.dravevel.android.ui.index;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class IndexSearchActivity_ViewBinding implements Unbinder {
  private IndexSearchActivity target;

  @UiThread
  public IndexSearchActivity_ViewBinding(IndexSearchActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexSearchActivity_ViewBinding(IndexSearchActivity target, View source) {
    this.target = target;

    // Each lookup is required and throws if the id is missing or the view has a different type.
    target.index_et_search = Utils.findRequiredViewAsType(source, R.id.index_et_search, "field 'index_et_search'", EditText.class);
    target.index_iv_search_back = Utils.findRequiredViewAsType(source, R.id.index_iv_search_back, "field 'index_iv_search_back'", ImageView.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'mRvSearch'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndexSearchActivity target = this.target;
    // target is cleared on the first call, so repeating unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.index_et_search = null;
    target.index_iv_search_back = null;
    target.mRvSearch = null;
  }
}
