/*
 * Binds ScenicMapActivity's layout views to its fields and sends taps on seven of them to its
 * onViewClicked method, passing the tapped view so one handler can tell them apart. The
 * constructor looks up each view in the source hierarchy and stores it on the activity. For each
 * clickable view it also keeps a private reference. unbind later uses those references to detach
 * the listeners, and it clears the activity's fields. unbind may run once per binding; a second
 * call throws.
 */
package com.dravevel.android.ui.scenic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class ScenicMapActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ScenicMapActivity target;

  /**
   * The clickable views (viewSource through viewSource6) are held only so that unbind can remove
   * their click listeners after the activity's fields have been cleared.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  private View viewSource5;

  private View viewSource6;

  /**
   * Uses the window's decor view as the root, so every bound id must exist somewhere in the
   * activity's content.
   */
  public ScenicMapActivity_ViewBinding(ScenicMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScenicMapActivity_ViewBinding(final ScenicMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception quoting the description string if the id is
    // absent or the view has another type. A layout change therefore fails at bind time instead of
    // leaving a null field.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    // Each clickable view is found once as a plain View and then cast for the field. That same
    // instance gets the listener and the saved reference.
    view = Utils.findRequiredView(source, R.id.tv_scenic, "field 'tvScenic' and method 'onViewClicked'");
    target.tvScenic = Utils.castView(view, R.id.tv_scenic, "field 'tvScenic'", TextView.class);
    viewSource = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hotel, "field 'tvHotel' and method 'onViewClicked'");
    target.tvHotel = Utils.castView(view, R.id.tv_hotel, "field 'tvHotel'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_food, "field 'tvFood' and method 'onViewClicked'");
    target.tvFood = Utils.castView(view, R.id.tv_food, "field 'tvFood'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_plus, "field 'ivMapPlus' and method 'onViewClicked'");
    target.ivMapPlus = Utils.castView(view, R.id.iv_map_plus, "field 'ivMapPlus'", ImageView.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_less, "field 'ivMapLess' and method 'onViewClicked'");
    target.ivMapLess = Utils.castView(view, R.id.iv_map_less, "field 'ivMapLess'", ImageView.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lock1, "field 'ivLock1' and method 'onViewClicked'");
    target.ivLock1 = Utils.castView(view, R.id.iv_lock1, "field 'ivLock1'", ImageView.class);
    viewSource5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lock2, "field 'ivLock2' and method 'onViewClicked'");
    target.ivLock2 = Utils.castView(view, R.id.iv_lock2, "field 'ivLock2'", ImageView.class);
    viewSource6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScenicMapActivity target = this.target;
    // Guards against a second unbind, since the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.mapView = null;
    target.tvScenic = null;
    target.tvHotel = null;
    target.tvFood = null;
    target.ivMapPlus = null;
    target.ivMapLess = null;
    target.ivLock1 = null;
    target.ivLock2 = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the activity; the references are then dropped.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
    viewSource5.setOnClickListener(null);
    viewSource5 = null;
    viewSource6.setOnClickListener(null);
    viewSource6 = null;
  }
}
