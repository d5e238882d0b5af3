/*
 * Binds ScenicMoreActivity's head view and pull-down list to its fields, looking them up in the
 * given root or in the window's decor view. unbind clears both fields and may be called only once.
 */
package com.dravevel.android.ui.scenic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class ScenicMoreActivity_ViewBinding implements Unbinder {
  private ScenicMoreActivity target;

  public ScenicMoreActivity_ViewBinding(ScenicMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScenicMoreActivity_ViewBinding(ScenicMoreActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.pullScenic = Utils.findRequiredViewAsType(source, R.id.pull_scenic, "field 'pullScenic'", PullDownView.class);
  }

  /**
   * A second call finds target null and throws, because the first call cleared it.
   */
  @Override
  public void unbind() {
    ScenicMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.pullScenic = null;
  }
}
