/*
 * Wires TrainticketsActivity's view fields and click handlers from a root view and undoes that on
 * unbind. The single-argument constructor uses the activity window's decor view as the root. Each
 * lookup is required, so a missing id fails binding rather than leaving a null field. Clicks go
 * through DebouncingOnClickListener, which drops rapid repeat clicks. The four View fields keep
 * the clickable views so unbind can remove their listeners.
 */
package com.dravevel.android.ui.guide.travelassistant.train;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;

public class TrainticketsActivity_ViewBinding implements Unbinder {
  private TrainticketsActivity target;

  /**
   * Each of these holds one clickable view so unbind can detach its listener.
   */
  private View view2131297375;

  private View view2131296413;

  private View view2131296765;

  private View view2131296760;

  public TrainticketsActivity_ViewBinding(TrainticketsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainticketsActivity_ViewBinding(final TrainticketsActivity target, View source) {
    this.target = target;

    View view;
    target.edt_fromAdr = Utils.findRequiredViewAsType(source, R.id.edt_fromAdr, "field 'edt_fromAdr'", TextView.class);
    target.edt_toAdr = Utils.findRequiredViewAsType(source, R.id.edt_toAdr, "field 'edt_toAdr'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.txt_week = Utils.findRequiredViewAsType(source, R.id.txt_week, "field 'txt_week'", TextView.class);
    target.ticketBanner = Utils.findRequiredViewAsType(source, R.id.ticket_banner, "field 'ticketBanner'", MyIndexBanner.class);
    // One lookup serves both the llDate field and the date-dialog click handler, so the same view
    // is cast and then given the listener.
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onclick_chooseDate'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    view2131297375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_chooseDate(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onclick_submit'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_submit(p0);
      }
    });
    // The swap and back images have no field in the activity; they are looked up only to attach
    // their handlers.
    view = Utils.findRequiredView(source, R.id.img_change, "method 'onclick_change'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_change(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onclick_back'");
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_back(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second unbind throw; nulling the fields and listeners stops the
   * views from calling back into the activity afterwards.
   */
  @Override
  public void unbind() {
    TrainticketsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_fromAdr = null;
    target.edt_toAdr = null;
    target.txt_date = null;
    target.txt_week = null;
    target.ticketBanner = null;
    target.llDate = null;
    target.btnSubmit = null;

    view2131297375.setOnClickListener(null);
    view2131297375 = null;
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
  }
}
