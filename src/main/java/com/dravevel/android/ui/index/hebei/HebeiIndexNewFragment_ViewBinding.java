/*
 * Connects the views of an inflated layout to fields of HebeiIndexNewFragment and sends clicks on
 * six of them to its onViewClicked handler. The constructor looks up each required view in source
 * and casts it to the field's type. For each clickable view it attaches a debouncing listener and
 * keeps the view in a private field. unbind undoes this once: it clears the fragment's view
 * fields, then detaches and forgets each kept listener. A second call throws because target has
 * already been set to null.
 */
package com.dravevel.android.ui.index.hebei;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;

public class HebeiIndexNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HebeiIndexNewFragment target;

  /**
   * This field and the five below keep each view that was given a click listener, because unbind
   * must reach those same views to remove the listeners.
   */
  private View view2131298514;

  private View view2131298496;

  private View view2131298498;

  private View view2131298527;

  private View view2131297895;

  private View view2131298127;

  /**
   * Each lookup throws if the id is absent from source or the view has the wrong type, so the
   * layout must contain every id used here. The description string only labels that error.
   */
  public HebeiIndexNewFragment_ViewBinding(final HebeiIndexNewFragment target, View source) {
    this.target = target;

    View view;
    target.mMenuRv = Utils.findRequiredViewAsType(source, R.id.hebei_menu_rv, "field 'mMenuRv'", RecyclerView.class);
    target.mFindRv = Utils.findRequiredViewAsType(source, R.id.index_find_rv, "field 'mFindRv'", RecyclerView.class);
    target.mRvAr = Utils.findRequiredViewAsType(source, R.id.index_ar_rv, "field 'mRvAr'", RecyclerView.class);
    target.mMustScenicAr = Utils.findRequiredViewAsType(source, R.id.index_scenic_rv, "field 'mMustScenicAr'", RecyclerView.class);
    target.mRvArrive = Utils.findRequiredViewAsType(source, R.id.index_arrive_rv, "field 'mRvArrive'", RecyclerView.class);
    // Each of the four item tabs is both stored in a fragment field and given a listener, so it is
    // found once with findRequiredView and then cast with castView.
    view = Utils.findRequiredView(source, R.id.tv_item_scenic, "field 'tvItemScenic' and method 'onViewClicked'");
    target.tvItemScenic = Utils.castView(view, R.id.tv_item_scenic, "field 'tvItemScenic'", TextView.class);
    view2131298514 = view;
    // DebouncingOnClickListener ignores repeated clicks delivered in quick succession. Every
    // listener calls the same onViewClicked, which must tell the views apart by the View passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_hotl, "field 'tvItemHotl' and method 'onViewClicked'");
    target.tvItemHotl = Utils.castView(view, R.id.tv_item_hotl, "field 'tvItemHotl'", TextView.class);
    view2131298496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_luxian, "field 'tvItemLuxian' and method 'onViewClicked'");
    target.tvItemLuxian = Utils.castView(view, R.id.tv_item_luxian, "field 'tvItemLuxian'", TextView.class);
    view2131298498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_item_youji, "field 'tvItemYouji' and method 'onViewClicked'");
    target.tvItemYouji = Utils.castView(view, R.id.tv_item_youji, "field 'tvItemYouji'", TextView.class);
    view2131298527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvTrave = Utils.findRequiredViewAsType(source, R.id.index_trave_rv, "field 'mRvTrave'", RecyclerView.class);
    target.tabIndexBanner = Utils.findRequiredViewAsType(source, R.id.hebei_index_banner, "field 'tabIndexBanner'", MyIndexBanner.class);
    target.mAnswerRv = Utils.findRequiredViewAsType(source, R.id.index_answer_rv, "field 'mAnswerRv'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tv_find = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'tv_find'", TextView.class);
    target.tv_title_scenic = Utils.findRequiredViewAsType(source, R.id.tv_title_scenic, "field 'tv_title_scenic'", TextView.class);
    // The robot entry and the search box below have no fragment field. They are kept here only so
    // that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.rl_index_robot, "method 'onViewClicked'");
    view2131297895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_index_et_search, "method 'onViewClicked'");
    view2131298127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HebeiIndexNewFragment target = this.target;
    // Because target is cleared before anything else, any later call fails here instead of
    // clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuRv = null;
    target.mFindRv = null;
    target.mRvAr = null;
    target.mMustScenicAr = null;
    target.mRvArrive = null;
    target.tvItemScenic = null;
    target.tvItemHotl = null;
    target.tvItemLuxian = null;
    target.tvItemYouji = null;
    target.mRvTrave = null;
    target.tabIndexBanner = null;
    target.mAnswerRv = null;
    target.swipeRefresh = null;
    target.tv_find = null;
    target.tv_title_scenic = null;

    // Removing the listeners stops these views from holding the fragment through the anonymous
    // listener classes.
    view2131298514.setOnClickListener(null);
    view2131298514 = null;
    view2131298496.setOnClickListener(null);
    view2131298496 = null;
    view2131298498.setOnClickListener(null);
    view2131298498 = null;
    view2131298527.setOnClickListener(null);
    view2131298527 = null;
    view2131297895.setOnClickListener(null);
    view2131297895 = null;
    view2131298127.setOnClickListener(null);
    view2131298127 = null;
  }
}
