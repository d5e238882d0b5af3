/*
 * Wires FqaQuestionActivity to its layout. The text box, counter and anonymity check box are
 * looked up by id into the activity's fields, and the submit button's clicks are forwarded to
 * onViewClicked. The base class binding runs first through super. unbind clears the fields and the
 * listener, then calls the base unbind, and throws if repeated.
 */
package com.dravevel.android.ui.fqa;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.base.ToolbarsBaseActivity_ViewBinding;
import com.dravevel.common.pingshan.R;

public class FqaQuestionActivity_ViewBinding extends ToolbarsBaseActivity_ViewBinding {
  private FqaQuestionActivity target;

  private View viewTvCommit;

  @UiThread
  public FqaQuestionActivity_ViewBinding(FqaQuestionActivity target) {
    // The one-argument form searches the whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FqaQuestionActivity_ViewBinding(final FqaQuestionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.item_check, "field 'mCheckBox'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onViewClicked'");
    viewTvCommit = view;
    // Debouncing ignores a click arriving while a previous one is still being dispatched, so a
    // rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FqaQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etText = null;
    target.tvNum = null;
    target.mCheckBox = null;

    // Removing the listener means a later tap on the released view can no longer reach the
    // activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    super.unbind();
  }
}
