/*
 * Connects ExperienceActivity's fields to the views in its layout and routes taps on the no-data
 * frame to its onClick(). unbind undoes this and may run only once per binding.
 */
package com.dravevel.android.ui.found.experience;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class ExperienceActivity_ViewBinding implements Unbinder {
  private ExperienceActivity target;

  /**
   * Keeps the clickable view so that unbind can still detach its listener after the activity's
   * field is cleared.
   */
  private View view2131296612;

  public ExperienceActivity_ViewBinding(ExperienceActivity target) {
    // Uses the window's decor view as the root when searching for the view ids.
    this(target, target.getWindow().getDecorView());
  }

  public ExperienceActivity_ViewBinding(final ExperienceActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_experience, "field 'headView'", HeadView.class);
    target.pullDownView = Utils.findRequiredViewAsType(source, R.id.list_experience, "field 'pullDownView'", PullDownView.class);
    // Looked up once as a View, so the same object is cast into flNoData and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.framelayout_tabindex, "field 'flNoData' and method 'onClick'");
    target.flNoData = Utils.castView(view, R.id.framelayout_tabindex, "field 'flNoData'", FrameLayout.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'etSearch'", CenterDrawableEdittext.class);
  }

  @Override
  public void unbind() {
    ExperienceActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.pullDownView = null;
    target.flNoData = null;
    target.etSearch = null;

    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
