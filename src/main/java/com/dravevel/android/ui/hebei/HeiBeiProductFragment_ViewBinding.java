/*
 * Connects HeiBeiProductFragment to its inflated layout. The constructor assigns headView and
 * routes taps on five image views to onViewClicked, and unbind undoes both. The five tapped views
 * are not fields of the fragment, so this class keeps its own reference to each one, only so that
 * unbind can later detach its listener.
 */
package com.dravevel.android.ui.hebei;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class HeiBeiProductFragment_ViewBinding implements Unbinder {
  private HeiBeiProductFragment target;

  private View view7f0802cd;

  private View view7f08026b;

  private View view7f080218;

  private View view7f080142;

  private View view7f080214;

  public HeiBeiProductFragment_ViewBinding(final HeiBeiProductFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a HeadView, and the
    // quoted text names the field in that error.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_destination_title, "field 'headView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.img_ticket, "method 'onViewClicked'");
    view7f0802cd = view;
    // Each listener captures the final target, so the view keeps the fragment reachable until
    // unbind removes the listener. The debouncing base class suppresses a tap that follows another
    // too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hotel, "method 'onViewClicked'");
    view7f08026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_food, "method 'onViewClicked'");
    view7f080218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_bestproduct, "method 'onViewClicked'");
    view7f080142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_guide, "method 'onViewClicked'");
    view7f080214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HeiBeiProductFragment target = this.target;
    // target is cleared first, so a second unbind call fails here instead of dereferencing the
    // view fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;

    view7f0802cd.setOnClickListener(null);
    view7f0802cd = null;
    view7f08026b.setOnClickListener(null);
    view7f08026b = null;
    view7f080218.setOnClickListener(null);
    view7f080218 = null;
    view7f080142.setOnClickListener(null);
    view7f080142 = null;
    view7f080214.setOnClickListener(null);
    view7f080214 = null;
  }
}
