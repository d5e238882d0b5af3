/*
 * Connects TeamListActivity's view fields to views in its layout by resource id, and clears them
 * on unbind. The one-argument constructor searches from the window's decor view. Each field gets a
 * required lookup checked against its declared type. unbind nulls the target first, so a second
 * call throws.
 */
package com.dravevel.android.ui.chengde;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class TeamListActivity_ViewBinding implements Unbinder {
  private TeamListActivity target;

  public TeamListActivity_ViewBinding(TeamListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamListActivity_ViewBinding(TeamListActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type fails here, naming the quoted field, instead of leaving that
    // field null.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRv'", RecyclerView.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.food_va, "field 'mVa'", ViewAnimator.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.index_et_search, "field 'mEtName'", EditText.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.buy_head, "field 'headView'", HeadView.class);
  }

  @Override
  public void unbind() {
    TeamListActivity target = this.target;
    // Throwing on a second unbind exposes a repeated call rather than ignoring it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mVa = null;
    target.swipeLayout = null;
    target.mEtName = null;
    target.headView = null;
  }
}
