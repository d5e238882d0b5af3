/*
 * Finds each view the group details screen uses under a root view, stores it in a field of
 * GroupDetailsActivity, and wires five of them so a tap calls the activity's onViewClicked with
 * the tapped view. The constructor must run after the activity's content view is set, because
 * every lookup is required and fails when its id is absent or the view has another type. unbind
 * reverses both steps: it nulls the activity's view fields and detaches the five click listeners,
 * and it may run only once per binding object.
 */
package com.dravevel.android.ui.found.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class GroupDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and nulled by unbind; null is how a second unbind
   * is detected.
   */
  private GroupDetailsActivity target;

  /**
   * This field and the four like it keep the clickable views after binding so that unbind can
   * remove their listeners without looking them up again.
   */
  private View view2131297405;

  private View view2131298424;

  private View view2131298418;

  private View view2131297407;

  private View view2131297406;

  @UiThread
  public GroupDetailsActivity_ViewBinding(GroupDetailsActivity target) {
    // Uses the window's decor view as the search root, so views anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupDetailsActivity_ViewBinding(final GroupDetailsActivity target, View source) {
    // Kept so unbind can later clear the same activity's fields.
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the given class; the
    // quoted string names the field in that error.
    target.headGroupDetails = Utils.findRequiredViewAsType(source, R.id.head_group_details, "field 'headGroupDetails'", HeadView.class);
    target.ivGroupDetailsImg = Utils.findRequiredViewAsType(source, R.id.iv_group_details_img, "field 'ivGroupDetailsImg'", ImageView.class);
    target.tvGroupDetailsHour = Utils.findRequiredViewAsType(source, R.id.tv_group_details_hour, "field 'tvGroupDetailsHour'", TextView.class);
    target.tvGroupDetailsMinute = Utils.findRequiredViewAsType(source, R.id.tv_group_details_minute, "field 'tvGroupDetailsMinute'", TextView.class);
    target.tvGroupDetailsSecond = Utils.findRequiredViewAsType(source, R.id.tv_group_details_second, "field 'tvGroupDetailsSecond'", TextView.class);
    target.tvGroupDetailsLastNum = Utils.findRequiredViewAsType(source, R.id.tv_group_details_last_num, "field 'tvGroupDetailsLastNum'", TextView.class);
    target.tvGroupDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_group_details_name, "field 'tvGroupDetailsName'", TextView.class);
    target.tvGroupDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_details_price, "field 'tvGroupDetailsPrice'", TextView.class);
    target.tvGroupDetailsNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_details_number, "field 'tvGroupDetailsNumber'", TextView.class);
    target.tvGroupDetailsSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_details_sell_price, "field 'tvGroupDetailsSellPrice'", TextView.class);
    target.tvGroupDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_group_details_time, "field 'tvGroupDetailsTime'", TextView.class);
    // Fetched untyped once so the same reference serves the typed field, the listener and the
    // field unbind uses.
    view = Utils.findRequiredView(source, R.id.ll_group_details_group, "field 'llGroupDetailsGroup' and method 'onViewClicked'");
    target.llGroupDetailsGroup = Utils.castView(view, R.id.ll_group_details_group, "field 'llGroupDetailsGroup'", LinearLayout.class);
    view2131297405 = view;
    // The anonymous listener captures target; passing the tapped view lets one onViewClicked
    // handler serve all five views and tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain lookup with no listener; the activity fills this list itself.
    target.recyclerViewGroupDetails = Utils.findRequiredViewAsType(source, R.id.recyclerView_group_details, "field 'recyclerViewGroupDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_group_details_summary, "field 'tvGroupDetailsSummary' and method 'onViewClicked'");
    target.tvGroupDetailsSummary = Utils.castView(view, R.id.tv_group_details_summary, "field 'tvGroupDetailsSummary'", TextView.class);
    view2131298424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the summary text: typed field, saved view and click forwarding.
    view = Utils.findRequiredView(source, R.id.tv_group_details_need, "field 'tvGroupDetailsNeed' and method 'onViewClicked'");
    target.tvGroupDetailsNeed = Utils.castView(view, R.id.tv_group_details_need, "field 'tvGroupDetailsNeed'", TextView.class);
    view2131298418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupDetailsContent = Utils.findRequiredViewAsType(source, R.id.tv_group_details_content, "field 'tvGroupDetailsContent'", TextView.class);
    target.tvGroupDetailsSellPricePay = Utils.findRequiredViewAsType(source, R.id.tv_group_details_sell_price_pay, "field 'tvGroupDetailsSellPricePay'", TextView.class);
    // The pay row for the single sell price, forwarded to onViewClicked like the others.
    view = Utils.findRequiredView(source, R.id.ll_group_details_sell_price_pay, "field 'llGroupDetailsSellPricePay' and method 'onViewClicked'");
    target.llGroupDetailsSellPricePay = Utils.castView(view, R.id.ll_group_details_sell_price_pay, "field 'llGroupDetailsSellPricePay'", LinearLayout.class);
    view2131297407 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupDetailsMinPricePay = Utils.findRequiredViewAsType(source, R.id.tv_group_details_min_price_pay, "field 'tvGroupDetailsMinPricePay'", TextView.class);
    // The pay row for the minimum price, the fifth and last clickable view.
    view = Utils.findRequiredView(source, R.id.ll_group_details_min_price_pay, "field 'llGroupDetailsMinPricePay' and method 'onViewClicked'");
    target.llGroupDetailsMinPricePay = Utils.castView(view, R.id.ll_group_details_min_price_pay, "field 'llGroupDetailsMinPricePay'", LinearLayout.class);
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining lookups are display-only and get no listener.
    target.llGroupDetails = Utils.findRequiredViewAsType(source, R.id.ll_group_details, "field 'llGroupDetails'", LinearLayout.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderLimite = Utils.findRequiredViewAsType(source, R.id.tv_order_limite, "field 'tvOrderLimite'", TextView.class);
    target.tvUseInfo = Utils.findRequiredViewAsType(source, R.id.tv_use_info, "field 'tvUseInfo'", TextView.class);
    target.llOrderRules = Utils.findRequiredViewAsType(source, R.id.ll_order_rules, "field 'llOrderRules'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupDetailsActivity target = this.target;
    // A second call fails loudly instead of running against a binding that no longer has a target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding drops its own reference to the activity even though the local
    // copy is used below.
    this.target = null;

    // Nulling every field drops the activity's references to views that belong to its layout.
    target.headGroupDetails = null;
    target.ivGroupDetailsImg = null;
    target.tvGroupDetailsHour = null;
    target.tvGroupDetailsMinute = null;
    target.tvGroupDetailsSecond = null;
    target.tvGroupDetailsLastNum = null;
    target.tvGroupDetailsName = null;
    target.tvGroupDetailsPrice = null;
    target.tvGroupDetailsNumber = null;
    target.tvGroupDetailsSellPrice = null;
    target.tvGroupDetailsTime = null;
    target.llGroupDetailsGroup = null;
    target.recyclerViewGroupDetails = null;
    target.tvGroupDetailsSummary = null;
    target.tvGroupDetailsNeed = null;
    target.tvGroupDetailsContent = null;
    target.tvGroupDetailsSellPricePay = null;
    target.llGroupDetailsSellPricePay = null;
    target.tvGroupDetailsMinPricePay = null;
    target.llGroupDetailsMinPricePay = null;
    target.llGroupDetails = null;
    target.tvValidityPeriod = null;
    target.tvOrderTime = null;
    target.tvOrderLimite = null;
    target.tvUseInfo = null;
    target.llOrderRules = null;

    // Each listener holds the activity through its captured target, so detaching it removes the
    // view's path back to the activity.
    view2131297405.setOnClickListener(null);
    view2131297405 = null;
    view2131298424.setOnClickListener(null);
    view2131298424 = null;
    view2131298418.setOnClickListener(null);
    view2131298418 = null;
    view2131297407.setOnClickListener(null);
    view2131297407 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;
  }
}
