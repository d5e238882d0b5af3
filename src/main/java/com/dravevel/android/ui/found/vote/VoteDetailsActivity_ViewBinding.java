/*
 * Connects VoteDetailsActivity's view fields to its layout. Taps on the rule arrow and on two text
 * views all go to onViewClicked(View), which switches on the tapped view's id. Lookups go through
 * the activity's decor view, so binding must come after setContentView. unbind clears every field
 * and every listener it set, and throws IllegalStateException if it is called a second time.
 */
package com.dravevel.android.ui.found.vote;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class VoteDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; a null value tells unbind that the bindings are already cleared.
   */
  private VoteDetailsActivity target;

  /**
   * The three clickable views are also held here so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View ivVoteDetailsRuleView;

  private View tvVoteDetailsHumanView;

  private View tvVoteDetailsNewView;

  public VoteDetailsActivity_ViewBinding(VoteDetailsActivity target) {
    // Convenience form that binds against the whole window content of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public VoteDetailsActivity_ViewBinding(final VoteDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.headVoteDetails = Utils.findRequiredViewAsType(source, R.id.head_vote_details, "field 'headVoteDetails'", HeadView.class);
    target.ivVoteDetailsImg = Utils.findRequiredViewAsType(source, R.id.iv_vote_details_img, "field 'ivVoteDetailsImg'", ImageView.class);
    target.tvVoteDetailsStatus = Utils.findRequiredViewAsType(source, R.id.tv_vote_details_status, "field 'tvVoteDetailsStatus'", TextView.class);
    target.tvVoteDetailsScan = Utils.findRequiredViewAsType(source, R.id.tv_vote_details_scan, "field 'tvVoteDetailsScan'", TextView.class);
    target.tvVoteDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_vote_details_name, "field 'tvVoteDetailsName'", TextView.class);
    target.tvVoteDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_vote_details_time, "field 'tvVoteDetailsTime'", TextView.class);
    target.tvVoteDetailsRule = Utils.findRequiredViewAsType(source, R.id.tv_vote_details_rule, "field 'tvVoteDetailsRule'", TextView.class);
    // Each clickable view is looked up once, cast to its field type, stored for unbind, and then
    // given a listener. A missing id or wrong view type fails with a message naming the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.iv_vote_details_rule, "field 'ivVoteDetailsRule' and method 'onViewClicked'");
    target.ivVoteDetailsRule = Utils.castView(view, R.id.iv_vote_details_rule, "field 'ivVoteDetailsRule'", ImageView.class);
    ivVoteDetailsRuleView = view;
    // The debounced listener filters rapid repeated taps and passes the tapped view itself, so
    // onViewClicked can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Shares the same handler as the rule arrow; onViewClicked has no case for this id.
    view = Utils.findRequiredView(source, R.id.tv_vote_details_human, "field 'tvVoteDetailsHuman' and method 'onViewClicked'");
    target.tvVoteDetailsHuman = Utils.castView(view, R.id.tv_vote_details_human, "field 'tvVoteDetailsHuman'", TextView.class);
    tvVoteDetailsHumanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same wiring as the previous view, again routed to the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_vote_details_new, "field 'tvVoteDetailsNew' and method 'onViewClicked'");
    target.tvVoteDetailsNew = Utils.castView(view, R.id.tv_vote_details_new, "field 'tvVoteDetailsNew'", TextView.class);
    tvVoteDetailsNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid and sort bar are plain lookups with no click handling; a missing id still fails the
    // binding.
    target.recyclerViewVoteDetails = Utils.findRequiredViewAsType(source, R.id.recyclerView_vote_details, "field 'recyclerViewVoteDetails'", RecyclerView.class);
    target.llVoteDetailsSort = Utils.findRequiredViewAsType(source, R.id.ll_vote_details_sort, "field 'llVoteDetailsSort'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // target is cleared before anything else so a repeated unbind fails fast rather than touching
    // released views.
    VoteDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headVoteDetails = null;
    target.ivVoteDetailsImg = null;
    target.tvVoteDetailsStatus = null;
    target.tvVoteDetailsScan = null;
    target.tvVoteDetailsName = null;
    target.tvVoteDetailsTime = null;
    target.tvVoteDetailsRule = null;
    target.ivVoteDetailsRule = null;
    target.tvVoteDetailsHuman = null;
    target.tvVoteDetailsNew = null;
    target.recyclerViewVoteDetails = null;
    target.llVoteDetailsSort = null;

    // Detaching each listener drops that view's reference back to the activity held by the
    // anonymous listener.
    ivVoteDetailsRuleView.setOnClickListener(null);
    ivVoteDetailsRuleView = null;
    tvVoteDetailsHumanView.setOnClickListener(null);
    tvVoteDetailsHumanView = null;
    tvVoteDetailsNewView.setOnClickListener(null);
    tvVoteDetailsNewView = null;
  }
}
