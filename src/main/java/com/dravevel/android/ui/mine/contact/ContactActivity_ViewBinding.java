/*
 * Connects ContactActivity's view fields and click handlers to views in its layout, and clears
 * them again. The constructor finds each required view by id, checks its type and stores it in the
 * activity's field. Five views also get a debouncing click listener, and those views are kept here
 * so unbind can remove the listeners. After unbind, every bound field in the activity is null, and
 * a second unbind throws.
 */
package com.dravevel.android.ui.mine.contact;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

/**
 * The target is held until unbind. A null target means the bindings have been cleared.
 */
public class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  /**
   * These references exist only so unbind can detach the click listeners it set.
   */
  private View viewIncludeTitleIbLeft;

  private View viewFramelayoutTabindex;

  private View viewLlUsualContact;

  private View viewLlUsualAddress;

  private View viewTvAdd;

  /**
   * Without an explicit root view, binding searches the whole window from its decor view.
   */
  public ContactActivity_ViewBinding(ContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up under source. A missing id or a view of the wrong type makes ButterKnife
   * throw, using the descriptive string passed in as its message.
   */
  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both bound to a field and routed to onViewClicked, so it is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    viewIncludeTitleIbLeft = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings need no listener, so no reference to them is kept here.
    target.includeTitleIbLeft2 = Utils.findRequiredViewAsType(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'", ImageButton.class);
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.ibCollection = Utils.findRequiredViewAsType(source, R.id.ib_collection, "field 'ibCollection'", ImageButton.class);
    target.includeTitleIbRight = Utils.findRequiredViewAsType(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'", ImageButton.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.includeTitleTvRight = Utils.findRequiredViewAsType(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'", TextView.class);
    target.includeTitleVaRight = Utils.findRequiredViewAsType(source, R.id.include_title_va_right, "field 'includeTitleVaRight'", ViewAnimator.class);
    target.pullContactList = Utils.findRequiredViewAsType(source, R.id.pull_contact_list, "field 'pullContactList'", PullDownView.class);
    target.ibLoadError = Utils.findRequiredViewAsType(source, R.id.ib_load_error, "field 'ibLoadError'", ImageButton.class);
    target.includeNoDataName = Utils.findRequiredViewAsType(source, R.id.include_no_data_name, "field 'includeNoDataName'", TextView.class);
    target.llWebActivityAnim = Utils.findRequiredViewAsType(source, R.id.ll_web_activity_anim, "field 'llWebActivityAnim'", LinearLayout.class);
    // The framelayout_tabindex reload area goes through the same path as the back button and calls
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.framelayout_tabindex, "field 'framelayoutTabindex' and method 'onViewClicked'");
    target.framelayoutTabindex = Utils.castView(view, R.id.framelayout_tabindex, "field 'framelayoutTabindex'", FrameLayout.class);
    viewFramelayoutTabindex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.animatorContact = Utils.findRequiredViewAsType(source, R.id.animator_contact, "field 'animatorContact'", ViewAnimator.class);
    target.activityContact = Utils.findRequiredViewAsType(source, R.id.activity_contact, "field 'activityContact'", LinearLayout.class);
    target.tvUsualContact = Utils.findRequiredViewAsType(source, R.id.tv_usual_contact, "field 'tvUsualContact'", TextView.class);
    target.commentLineOne = Utils.findRequiredViewAsType(source, R.id.comment_line_one, "field 'commentLineOne'", TextView.class);
    // The two tab layouts call usualContact and usualAddress directly, not through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_usual_contact, "field 'llUsualContact' and method 'usualContact'");
    target.llUsualContact = Utils.castView(view, R.id.ll_usual_contact, "field 'llUsualContact'", LinearLayout.class);
    viewLlUsualContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.usualContact();
      }
    });
    target.tvUsualAddress = Utils.findRequiredViewAsType(source, R.id.tv_usual_address, "field 'tvUsualAddress'", TextView.class);
    target.commentLineTwo = Utils.findRequiredViewAsType(source, R.id.comment_line_two, "field 'commentLineTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_usual_address, "field 'llUsualAddress' and method 'usualAddress'");
    target.llUsualAddress = Utils.castView(view, R.id.ll_usual_address, "field 'llUsualAddress'", LinearLayout.class);
    viewLlUsualAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.usualAddress();
      }
    });
    // The add button is routed to onViewClicked, which chooses the action from its current text.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any cleanup, so this method
    // cannot clear the bindings twice.
    ContactActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity with no references to views from the layout.
    target.includeTitleIbLeft = null;
    target.includeTitleIbLeft2 = null;
    target.includeTitleTv = null;
    target.ibCollection = null;
    target.includeTitleIbRight = null;
    target.tvTitleRight = null;
    target.includeTitleTvRight = null;
    target.includeTitleVaRight = null;
    target.pullContactList = null;
    target.ibLoadError = null;
    target.includeNoDataName = null;
    target.llWebActivityAnim = null;
    target.framelayoutTabindex = null;
    target.animatorContact = null;
    target.activityContact = null;
    target.tvUsualContact = null;
    target.commentLineOne = null;
    target.llUsualContact = null;
    target.tvUsualAddress = null;
    target.commentLineTwo = null;
    target.llUsualAddress = null;
    target.tvAdd = null;

    // The listeners are detached from the views stored here, because the activity's own fields are
    // already null by this point.
    viewIncludeTitleIbLeft.setOnClickListener(null);
    viewIncludeTitleIbLeft = null;
    viewFramelayoutTabindex.setOnClickListener(null);
    viewFramelayoutTabindex = null;
    viewLlUsualContact.setOnClickListener(null);
    viewLlUsualContact = null;
    viewLlUsualAddress.setOnClickListener(null);
    viewLlUsualAddress = null;
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
  }
}
