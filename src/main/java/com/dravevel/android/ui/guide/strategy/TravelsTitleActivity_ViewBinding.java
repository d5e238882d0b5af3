/*
 * Copies the header, title input and title-length label out of an inflated view tree into the
 * matching fields of a TravelsTitleActivity, and nulls them again on unbind. The one-argument
 * constructor searches the window's decor view. A missing id or a wrong view type makes the
 * constructor throw, and a second unbind throws because the target was already cleared.
 */
package com.dravevel.android.ui.guide.strategy;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class TravelsTitleActivity_ViewBinding implements Unbinder {
  private TravelsTitleActivity target;

  public TravelsTitleActivity_ViewBinding(TravelsTitleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TravelsTitleActivity_ViewBinding(TravelsTitleActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.edt_title = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edt_title'", EditText.class);
    target.tvTitleLength = Utils.findRequiredViewAsType(source, R.id.tv_title_length, "field 'tvTitleLength'", TextView.class);
  }

  @Override
  public void unbind() {
    TravelsTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.edt_title = null;
    target.tvTitleLength = null;
  }
}
