/*
 * Connects SystemNewsActivity's fields to views under a root view, including title, which has no
 * annotation in the activity, and sends taps on the back button to target.onViewClicked with the
 * clicked view. The list, title, animation layout, error button and empty-state frame are plain
 * lookups with no listeners. unbind clears all six fields and removes the one click listener.
 */
package com.dravevel.android.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class SystemNewsActivity_ViewBinding implements Unbinder {
  private SystemNewsActivity target;

  /**
   * Holds the back button so that unbind can detach its listener; it is the only view here with a
   * listener.
   */
  private View view2131296806;

  public SystemNewsActivity_ViewBinding(SystemNewsActivity target) {
    // Searches under the decor view, so setContentView must run first, as it does in
    // SystemNewsActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public SystemNewsActivity_ViewBinding(final SystemNewsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the exception if include_title_ib_left
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    view2131296806 = view;
    // Repeated taps in quick succession are ignored, so a double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pullInfoList = Utils.findRequiredViewAsType(source, R.id.pull_system_news_list, "field 'pullInfoList'", PullDownView.class);
    // This lookup is what fills title, which initView uses right after ButterKnife.bind.
    target.title = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'title'", AlwaysMarqueeTextView.class);
    target.ll_web_activity_anim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'll_web_activity_anim'", LinearLayout.class);
    target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
    target.framelayout_tabindex = Utils.findRequiredViewAsType(source, R.id.framelayout_tabindex, "field 'framelayout_tabindex'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SystemNewsActivity target = this.target;
    // unbind can run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeTitleIbLeft = null;
    target.pullInfoList = null;
    target.title = null;
    target.ll_web_activity_anim = null;
    target.ibLoadError = null;
    target.framelayout_tabindex = null;

    // Removing the listener stops back taps from reaching an activity whose fields are now null.
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
