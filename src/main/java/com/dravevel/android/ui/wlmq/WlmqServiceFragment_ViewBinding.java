/*
 * Binds the service fragment's header, banner and two tile fields to views under the root passed
 * to ButterKnife.bind, and sends taps on eight tiles to onViewClicked. There is only the
 * constructor that takes a root view, because the fragment supplies its own inflated layout. Every
 * clickable view is kept in a private field so unbind can detach its listener. unbind clears the
 * four fields and all eight listeners, and may run only once.
 */
package com.dravevel.android.ui.wlmq;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;

public class WlmqServiceFragment_ViewBinding implements Unbinder {
  private WlmqServiceFragment target;

  /**
   * Each of these eight fields keeps one clickable tile, which the constructor assigns, so that
   * unbind can remove its listener.
   */
  private View view2131299068;

  private View view2131299076;

  private View view2131299071;

  private View view2131299070;

  private View view2131299072;

  private View view2131299075;

  private View view2131299077;

  private View view2131299074;

  /**
   * target is final so the anonymous click listeners can capture it.
   */
  public WlmqServiceFragment_ViewBinding(final WlmqServiceFragment target, View source) {
    this.target = target;

    target.wlmqServiceHead = Utils.findRequiredViewAsType(source, R.id.wlmq_service_head, "field 'wlmqServiceHead'", HeadView.class);
    target.wlmqServiceBanner = Utils.findRequiredViewAsType(source, R.id.wlmq_service_banner, "field 'wlmqServiceBanner'", MyIndexBanner.class);
    View view;
    // The air tile is both a field and a click source, so it is looked up once as a plain View and
    // then cast. The description string only appears in the exception text if the lookup or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.wlmq_service_air, "field 'mll_air' and method 'onViewClicked'");
    target.mll_air = Utils.castView(view, R.id.wlmq_service_air, "field 'mll_air'", LinearLayout.class);
    view2131299068 = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps before handing the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wlmq_service_toilet, "field 'mll_toilet' and method 'onViewClicked'");
    target.mll_toilet = Utils.castView(view, R.id.wlmq_service_toilet, "field 'mll_toilet'", LinearLayout.class);
    view2131299076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The car, bus, guide, self-driving, train and message tiles have no field on the fragment;
    // they only get a listener.
    view = Utils.findRequiredView(source, R.id.wlmq_service_car, "method 'onViewClicked'");
    view2131299071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wlmq_service_bus, "method 'onViewClicked'");
    view2131299070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wlmq_service_guide, "method 'onViewClicked'");
    view2131299072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wlmq_service_self_driving, "method 'onViewClicked'");
    view2131299075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wlmq_service_train, "method 'onViewClicked'");
    view2131299077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wlmq_service_message, "method 'onViewClicked'");
    view2131299074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WlmqServiceFragment target = this.target;
    // A second unbind throws, which is why the fragment nulls its unbinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wlmqServiceHead = null;
    target.wlmqServiceBanner = null;
    target.mll_air = null;
    target.mll_toilet = null;

    // Removing each listener drops the tile's reference to the fragment through the anonymous
    // listener.
    view2131299068.setOnClickListener(null);
    view2131299068 = null;
    view2131299076.setOnClickListener(null);
    view2131299076 = null;
    view2131299071.setOnClickListener(null);
    view2131299071 = null;
    view2131299070.setOnClickListener(null);
    view2131299070 = null;
    view2131299072.setOnClickListener(null);
    view2131299072 = null;
    view2131299075.setOnClickListener(null);
    view2131299075 = null;
    view2131299077.setOnClickListener(null);
    view2131299077 = null;
    view2131299074.setOnClickListener(null);
    view2131299074 = null;
  }
}
