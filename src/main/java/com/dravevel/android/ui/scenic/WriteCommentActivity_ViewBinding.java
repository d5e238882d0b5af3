/*
 * Binds WriteCommentActivity's view fields and connects the commit text view and the five star
 * image views to that activity's single onViewClicked(View) handler. That handler receives the
 * clicked view and must tell the six sources apart itself. Every clickable view is also kept in a
 * private field of this binding, so unbind can detach its listener after clearing the activity's
 * fields. The clicks go through ButterKnife's DebouncingOnClickListener, which ignores a rapid
 * repeat click.
 */
package com.dravevel.android.ui.scenic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class WriteCommentActivity_ViewBinding implements Unbinder {
  private WriteCommentActivity target;

  /**
   * Holds the commit view only so unbind can remove its listener, separately from nulling
   * target.tvCommit.
   */
  private View viewCommit;

  private View viewStar1;

  private View viewStar2;

  private View viewStar3;

  private View viewStar4;

  private View viewStar5;

  public WriteCommentActivity_ViewBinding(WriteCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteCommentActivity_ViewBinding(final WriteCommentActivity target, View source) {
    this.target = target;

    // This local is reused for each clickable view. findRequiredView fetches it as a plain View,
    // castView checks its type and assigns the field, and the listener is attached to that same
    // view.
    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    // The description names both the field and the method, so a missing tv_commit view produces an
    // error that says what required it.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewCommit = view;
    // The listener captures the final constructor parameter target, which means the view holds a
    // reference to the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stars one to five repeat the same find, cast, store and listen steps, and all of them reach
    // onViewClicked with the star that was tapped.
    view = Utils.findRequiredView(source, R.id.iv_star_one, "field 'ivStarOne' and method 'onViewClicked'");
    target.ivStarOne = Utils.castView(view, R.id.iv_star_one, "field 'ivStarOne'", ImageView.class);
    viewStar1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_two, "field 'ivStarTwo' and method 'onViewClicked'");
    target.ivStarTwo = Utils.castView(view, R.id.iv_star_two, "field 'ivStarTwo'", ImageView.class);
    viewStar2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_three, "field 'ivStarThree' and method 'onViewClicked'");
    target.ivStarThree = Utils.castView(view, R.id.iv_star_three, "field 'ivStarThree'", ImageView.class);
    viewStar3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_four, "field 'ivStarFour' and method 'onViewClicked'");
    target.ivStarFour = Utils.castView(view, R.id.iv_star_four, "field 'ivStarFour'", ImageView.class);
    viewStar4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_star_five, "field 'ivStarFive' and method 'onViewClicked'");
    target.ivStarFive = Utils.castView(view, R.id.iv_star_five, "field 'ivStarFive'", ImageView.class);
    viewStar5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These last three views have no click handling, so they are only looked up and type-checked.
    target.tvScoreDes = Utils.findRequiredViewAsType(source, R.id.tv_score_des, "field 'tvScoreDes'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerViewWriteComment = Utils.findRequiredViewAsType(source, R.id.recyclerView_write_comment, "field 'recyclerViewWriteComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WriteCommentActivity target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.tvComment = null;
    target.etComment = null;
    target.tvLimit = null;
    target.tvCommit = null;
    target.ivStarOne = null;
    target.ivStarTwo = null;
    target.ivStarThree = null;
    target.ivStarFour = null;
    target.ivStarFive = null;
    target.tvScoreDes = null;
    target.tvName = null;
    target.recyclerViewWriteComment = null;

    // Clearing each listener stops the stored views from keeping the activity reachable through
    // the captured target. The view fields are then nulled, so a later unbind cannot reuse them.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewStar1.setOnClickListener(null);
    viewStar1 = null;
    viewStar2.setOnClickListener(null);
    viewStar2 = null;
    viewStar3.setOnClickListener(null);
    viewStar3 = null;
    viewStar4.setOnClickListener(null);
    viewStar4 = null;
    viewStar5.setOnClickListener(null);
    viewStar5 = null;
  }
}
