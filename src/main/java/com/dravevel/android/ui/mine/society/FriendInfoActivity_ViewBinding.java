/*
 * Connects FriendInfoActivity's view fields to the views in its layout. It sends clicks on the
 * note text, the title bar's left button and the send button to onViewClicked, which tells them
 * apart by view id. The constructor that takes only the activity searches the window's decor view.
 * The three clicked views are kept in fields so unbind can remove their listeners after clearing
 * the activity's view fields. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.dravevel.android.ui.mine.society;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

public class FriendInfoActivity_ViewBinding implements Unbinder {
  private FriendInfoActivity target;

  /**
   * Holds the note view, kept so unbind can remove its listener.
   */
  private View view2131296618;

  /**
   * Holds the title bar's left button, kept so unbind can remove its listener.
   */
  private View view2131296806;

  /**
   * Holds the send button, kept so unbind can remove its listener.
   */
  private View view2131296619;

  public FriendInfoActivity_ViewBinding(FriendInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FriendInfoActivity_ViewBinding(final FriendInfoActivity target, View source) {
    this.target = target;

    View view;
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.friendInfoImg = Utils.findRequiredViewAsType(source, R.id.friend_info_img, "field 'friendInfoImg'", ImageView.class);
    target.friendInfoName = Utils.findRequiredViewAsType(source, R.id.friend_info_name, "field 'friendInfoName'", TextView.class);
    target.friendInfoNickName = Utils.findRequiredViewAsType(source, R.id.friend_info_nick_name, "field 'friendInfoNickName'", TextView.class);
    target.friendInfoAddres = Utils.findRequiredViewAsType(source, R.id.friend_info_addres, "field 'friendInfoAddres'", TextView.class);
    // The note view is both a bound field and a click source, so it is looked up once and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.friend_info_remark, "field 'friendInfoRemark' and method 'onViewClicked'");
    target.friendInfoRemark = Utils.castView(view, R.id.friend_info_remark, "field 'friendInfoRemark'", TextView.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, because one handler serves all three views and switches on
        // its id.
        target.onViewClicked(p0);
      }
    });
    // Only bound here; the activity attaches the toggle's listener itself in initView.
    target.friendInfoJoinBlacklist = Utils.findRequiredViewAsType(source, R.id.friend_info_join_blacklist, "field 'friendInfoJoinBlacklist'", ToggleButton.class);
    target.friendInfoSex = Utils.findRequiredViewAsType(source, R.id.friend_info_sex, "field 'friendInfoSex'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "method 'onViewClicked'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_info_send, "method 'onViewClicked'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeTitleTv = null;
    target.friendInfoImg = null;
    target.friendInfoName = null;
    target.friendInfoNickName = null;
    target.friendInfoAddres = null;
    target.friendInfoRemark = null;
    target.friendInfoJoinBlacklist = null;
    target.friendInfoSex = null;

    // Removing each listener stops these views from calling back into the finished activity.
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
  }
}
