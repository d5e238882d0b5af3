/*
 * Extends the toolbar base binding. The superclass binds its own views first; this class then
 * binds the banner and RecyclerView fields and routes clicks on the search, swap, more and back
 * views to a single onViewClicked that switches on the view id. Each clicked view is kept in a
 * field so unbind can remove its listener. unbind clears this class's references first, then calls
 * super.unbind, and throws if run twice.
 */
package com.dravevel.android.ui.bus;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.base.ToolbarsBaseActivity_ViewBinding;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;

public class BusInquiryActivity_ViewBinding extends ToolbarsBaseActivity_ViewBinding {
  private BusInquiryActivity target;

  private View searchView;
  private View changeView;
  private View moreView;
  private View backView;

  @UiThread
  public BusInquiryActivity_ViewBinding(BusInquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusInquiryActivity_ViewBinding(final BusInquiryActivity target, View source) {
    // The superclass binds the toolbar base's views from the same source before the lookups below.
    super(target, source);

    this.target = target;

    View view;
    target.mImgTop = Utils.findRequiredViewAsType(source, R.id.img_bus_top, "field 'mImgTop'", MyIndexBanner.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_bus, "field 'mRv'", RecyclerView.class);
    // A missing view throws, with a message naming the method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can branch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_change, "method 'onViewClicked'");
    changeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bus_img_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BusInquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgTop = null;
    target.mRv = null;

    searchView.setOnClickListener(null);
    searchView = null;
    changeView.setOnClickListener(null);
    changeView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The superclass unbind runs after this class's fields and listeners are cleared, so the whole
    // chain is released in one call.
    super.unbind();
  }
}
