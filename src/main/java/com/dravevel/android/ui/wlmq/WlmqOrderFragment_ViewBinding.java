/*
 * Connects a WlmqOrderFragment to the views of its inflated layout. The constructor writes the
 * header and two text views into the fragment's fields. It also attaches a debounced click
 * listener to each of six entry views, and each listener forwards the clicked view to
 * onViewClicked. The target and the six views are kept so that unbind can null the fields and
 * detach the listeners. A null target marks the binding as cleared, and unbind may only run once.
 */
package com.dravevel.android.ui.wlmq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class WlmqOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. That null is the test for "already cleared".
   */
  private WlmqOrderFragment target;

  /**
   * These references exist only so unbind can remove the listeners again.
   */
  private View ticketView;
  private View hotelView;
  private View foodView;
  private View goodsView;
  private View groupView;
  private View lineView;

  public WlmqOrderFragment_ViewBinding(final WlmqOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has a
    // different type. The description string appears in that error message.
    target.wlmqOrderHead = Utils.findRequiredViewAsType(source, R.id.wlmq_order_head, "field 'wlmqOrderHead'", HeadView.class);
    target.mTvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'mTvLine'", TextView.class);
    target.mTvTicket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'mTvTicket'", TextView.class);
    // The entry views are looked up without a cast because only their click listeners are needed.
    view = Utils.findRequiredView(source, R.id.wlmq_order_ticket, "method 'onViewClicked'");
    ticketView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, which
    // damps rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. Its id decides which screen onViewClicked opens.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wlmq_order_hotel, "method 'onViewClicked'");
    hotelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wlmq_order_food, "method 'onViewClicked'");
    foodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wlmq_order_goods, "method 'onViewClicked'");
    goodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wlmq_order_group, "method 'onViewClicked'");
    groupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wlmq_order_line, "method 'onViewClicked'");
    lineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the fragment's fields
    // are.
    WlmqOrderFragment target = this.target;
    // A second call fails here. The fragment avoids this by nulling its Unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it does not keep the destroyed view tree alive.
    target.wlmqOrderHead = null;
    target.mTvLine = null;
    target.mTvTicket = null;

    // Removing the listeners drops their captured reference to the fragment.
    ticketView.setOnClickListener(null);
    ticketView = null;
    hotelView.setOnClickListener(null);
    hotelView = null;
    foodView.setOnClickListener(null);
    foodView = null;
    goodsView.setOnClickListener(null);
    goodsView = null;
    groupView.setOnClickListener(null);
    groupView = null;
    lineView.setOnClickListener(null);
    lineView = null;
  }
}
