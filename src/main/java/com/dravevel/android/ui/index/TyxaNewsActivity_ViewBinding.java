/*
 * Links a TyxaNewsActivity to its five views and routes taps on the back button to onViewClicked.
 * The constructor looks up each view under a root view and assigns it to the activity's field.
 * unbind, which is permitted once, nulls those fields and detaches the click listener it added.
 */
package com.dravevel.android.ui.index;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class TyxaNewsActivity_ViewBinding implements Unbinder {
  private TyxaNewsActivity target;

  private View includeTitleIbLeftView;

  @UiThread
  public TyxaNewsActivity_ViewBinding(TyxaNewsActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TyxaNewsActivity_ViewBinding(final TyxaNewsActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up untyped first because the same view both fills a field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    // Kept so unbind can remove the listener even after the activity's field is cleared.
    includeTitleIbLeftView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleInformation = Utils.findRequiredViewAsType(source, R.id.title_information, "field 'titleInformation'", CenterDrawableTextView.class);
    target.pullInfoList = Utils.findRequiredViewAsType(source, R.id.pull_info_list, "field 'pullInfoList'", PullDownView.class);
    target.animatorInfo = Utils.findRequiredViewAsType(source, R.id.animator_info, "field 'animatorInfo'", ViewAnimator.class);
    target.activityInformation = Utils.findRequiredViewAsType(source, R.id.activity_information, "field 'activityInformation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TyxaNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a second unbind into the exception above.
    this.target = null;

    target.includeTitleIbLeft = null;
    target.titleInformation = null;
    target.pullInfoList = null;
    target.animatorInfo = null;
    target.activityInformation = null;

    // Removing the listener stops the held view from calling back into the activity after
    // unbinding.
    includeTitleIbLeftView.setOnClickListener(null);
    includeTitleIbLeftView = null;
  }
}
