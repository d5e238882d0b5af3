/*
 * Connects FqaActivity to its layout. The constructor looks up the tab bar and pager by id, stores
 * them in the activity's fields and routes clicks on the question image to onViewClicked. unbind
 * reverses this and may run only once, since target is nulled on the first call.
 */
package com.dravevel.android.ui.fqa;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.base.ToolbarsBaseActivity_ViewBinding;
import com.dravevel.common.pingshan.R;

public class FqaActivity_ViewBinding extends ToolbarsBaseActivity_ViewBinding {
  private FqaActivity target;

  private View viewImgQuestion;

  @UiThread
  public FqaActivity_ViewBinding(FqaActivity target) {
    // Without an explicit root, the ids are searched in the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FqaActivity_ViewBinding(final FqaActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fqa_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fqa_viewpager, "field 'mViewPager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_question, "method 'onViewClicked'");
    viewImgQuestion = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // dispatched, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FqaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbinding.
    viewImgQuestion.setOnClickListener(null);
    viewImgQuestion = null;

    super.unbind();
  }
}
