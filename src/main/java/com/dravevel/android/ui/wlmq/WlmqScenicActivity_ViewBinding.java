/*
 * Connects a WlmqScenicActivity to its views. The constructor finds the header and four image
 * views, stores them in the activity's fields, and gives each image a debounced listener that
 * forwards to onViewClicked. Each image view is kept uncast so unbind can detach its listener.
 * unbind nulls every field and listener and may run only once, with a null target marking it as
 * cleared.
 */
package com.dravevel.android.ui.wlmq;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class WlmqScenicActivity_ViewBinding implements Unbinder {
  private WlmqScenicActivity target;

  private View scenicClickView;
  private View lineClickView;
  private View travelClickView;
  private View routeClickView;

  /**
   * For an activity, the search root is the window's decor view, so lookups cover the whole
   * content hierarchy.
   */
  public WlmqScenicActivity_ViewBinding(WlmqScenicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WlmqScenicActivity_ViewBinding(final WlmqScenicActivity target, View source) {
    this.target = target;

    View view;
    target.wlmqScenicHead = Utils.findRequiredViewAsType(source, R.id.wlmq_scenic_head, "field 'wlmqScenicHead'", HeadView.class);
    // Each image is found once and serves both as a field and as a click target. That is why the
    // description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.wlmq_scenic_scenic, "field 'mImgScenic' and method 'onViewClicked'");
    // castView throws when the found view is not an ImageView.
    target.mImgScenic = Utils.castView(view, R.id.wlmq_scenic_scenic, "field 'mImgScenic'", ImageView.class);
    scenicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wlmq_scenic_line, "field 'mImgScenicLine' and method 'onViewClicked'");
    target.mImgScenicLine = Utils.castView(view, R.id.wlmq_scenic_line, "field 'mImgScenicLine'", ImageView.class);
    lineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wlmq_scenic_travel, "field 'mImgScenictravel' and method 'onViewClicked'");
    target.mImgScenictravel = Utils.castView(view, R.id.wlmq_scenic_travel, "field 'mImgScenictravel'", ImageView.class);
    travelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wlmq_scenic_route, "field 'mImgScenicRoute' and method 'onViewClicked'");
    target.mImgScenicRoute = Utils.castView(view, R.id.wlmq_scenic_route, "field 'mImgScenicRoute'", ImageView.class);
    routeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WlmqScenicActivity target = this.target;
    // A repeated unbind throws instead of dereferencing views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views the activity would otherwise hold after unbinding.
    target.wlmqScenicHead = null;
    target.mImgScenic = null;
    target.mImgScenicLine = null;
    target.mImgScenictravel = null;
    target.mImgScenicRoute = null;

    // Detaching the listeners drops their captured reference to the activity.
    scenicClickView.setOnClickListener(null);
    scenicClickView = null;
    lineClickView.setOnClickListener(null);
    lineClickView = null;
    travelClickView.setOnClickListener(null);
    travelClickView = null;
    routeClickView.setOnClickListener(null);
    routeClickView = null;
  }
}
