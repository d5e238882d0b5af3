/*
 * Fills the ButterKnife-annotated view fields of MyComplaintAdapter.MyHolder from a row view, and
 * clears them again on request. The constructor looks up each id and checks its type, so a missing
 * or wrongly typed view fails as soon as the holder is bound. unbind sets every field to null and
 * may run only once.
 */
package com.dravevel.android.adapter.guide.complaint;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class MyComplaintAdapter$MyHolder_ViewBinding implements Unbinder {
  private MyComplaintAdapter.MyHolder target;

  public MyComplaintAdapter$MyHolder_ViewBinding(MyComplaintAdapter.MyHolder target, View source) {
    this.target = target;

    // The descriptive string names the field in the error that is raised when the required view is
    // missing or has another type.
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.txtComplaintResult = Utils.findRequiredViewAsType(source, R.id.txt_complaintResult, "field 'txtComplaintResult'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
    target.txtAnswer = Utils.findRequiredViewAsType(source, R.id.txt_answer, "field 'txtAnswer'", TextView.class);
    target.txtAnswerTime = Utils.findRequiredViewAsType(source, R.id.txt_answer_time, "field 'txtAnswerTime'", TextView.class);
    target.llAnswer = Utils.findRequiredViewAsType(source, R.id.ll_answer, "field 'llAnswer'", LinearLayout.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MyComplaintAdapter.MyHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.txtComplaintResult = null;
    target.txtComment = null;
    target.txtAnswer = null;
    target.txtAnswerTime = null;
    target.llAnswer = null;
    target.txtTime = null;
  }
}
