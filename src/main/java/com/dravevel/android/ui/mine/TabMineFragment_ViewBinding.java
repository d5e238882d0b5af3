/*
 * Looks up the views of a fragment's inflated layout by resource id, stores each one in a field of
 * that fragment, and attaches click listeners that call back into it; unbind later undoes each of
 * those steps. The constructor does every lookup and listener setup in one pass, so the fragment's
 * view fields are ready as soon as it returns. Eight clickable views are also kept in this
 * object's own fields so that unbind can remove their listeners. unbind is meant to run once per
 * instance, since a second call throws.
 */
package com.dravevel.android.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.common.pingshan.R;

/**
 * Implements Unbinder, whose single operation, unbind, clears both the fragment's view fields and
 * the listeners set up here.
 */
public class TabMineFragment_ViewBinding implements Unbinder {
  /**
   * Also serves as the bound flag: it is non-null from construction until unbind, after which it
   * is null and any further unbind call fails.
   */
  private TabMineFragment target;

  /**
   * Each clickable view is kept because its listener captures the fragment; unbind needs these
   * references to detach the listeners, or a surviving view could keep the fragment reachable.
   */
  private View boundIvImgView;
  private View boundTvNameView;
  private View boundTvBindPhoneView;
  private View boundIvTabMineRobotView;
  private View boundTvTabMineEditInfoView;
  private View boundTvTabMineLikeView;
  private View boundTvTabMineCommentView;
  private View boundTvTabMineCollectView;

  /**
   * source must be the root of the fragment's inflated layout. Every lookup is required, so a
   * missing id or a view of the wrong class throws, and any fields assigned before the failure
   * stay set on the fragment.
   */
  public TabMineFragment_ViewBinding(final TabMineFragment target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_tab_mine, "field 'headView'", HeadView.class);
    // Clickable views are fetched as a plain View first so that one reference serves both the
    // typed field and the listener; the description string is used only in the error message if
    // the lookup fails.
    view = Utils.findRequiredView(source, R.id.iv_tab_mine_img, "field 'ivImg' and method 'onClick'");
    target.ivImg = Utils.castView(view, R.id.iv_tab_mine_img, "field 'ivImg'", ImageView.class);
    boundIvImgView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap reaches onClick once. It captures the final target parameter, not this.target, so
    // nulling the field alone would not stop it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Six views, this name label among them, share onClick(View), so the fragment has to tell them
    // apart by the view it receives, for example by its id.
    view = Utils.findRequiredView(source, R.id.tv_tab_mine_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_tab_mine_name, "field 'tvName'", TextView.class);
    boundTvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gridViewOrder = Utils.findRequiredViewAsType(source, R.id.gv_tab_mine_order, "field 'gridViewOrder'", MyGridview.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_tab_mine_order, "field 'llOrder'", LinearLayout.class);
    target.llApply = Utils.findRequiredViewAsType(source, R.id.ll_tab_mine_apply, "field 'llApply'", LinearLayout.class);
    target.gridViewApply = Utils.findRequiredViewAsType(source, R.id.gv_tab_mine_apply, "field 'gridViewApply'", MyGridview.class);
    view = Utils.findRequiredView(source, R.id.tv_bind_phone, "field 'tvBindPhone' and method 'bindPhone'");
    target.tvBindPhone = Utils.castView(view, R.id.tv_bind_phone, "field 'tvBindPhone'", TextView.class);
    boundTvBindPhoneView = view;
    // Unlike the other clickable views, the bind-phone label calls a no-argument bindPhone(), so
    // the tapped view is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindPhone();
      }
    });
    target.llBind = Utils.findRequiredViewAsType(source, R.id.ll_bind, "field 'llBind'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_tab_mine_robot, "field 'ivTabMineRobot' and method 'onClick'");
    target.ivTabMineRobot = Utils.castView(view, R.id.iv_tab_mine_robot, "field 'ivTabMineRobot'", ImageView.class);
    boundIvTabMineRobotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTabMineLogin = Utils.findRequiredViewAsType(source, R.id.ll_tab_mine_login, "field 'llTabMineLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_mine_edit_info, "field 'tvTabMineEditInfo' and method 'onClick'");
    target.tvTabMineEditInfo = Utils.castView(view, R.id.tv_tab_mine_edit_info, "field 'tvTabMineEditInfo'", TextView.class);
    boundTvTabMineEditInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine_like, "field 'tvTabMineLike' and method 'onClick'");
    target.tvTabMineLike = Utils.castView(view, R.id.tv_tab_mine_like, "field 'tvTabMineLike'", TextView.class);
    boundTvTabMineLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine_comment, "field 'tvTabMineComment' and method 'onClick'");
    target.tvTabMineComment = Utils.castView(view, R.id.tv_tab_mine_comment, "field 'tvTabMineComment'", TextView.class);
    boundTvTabMineCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_mine_collect, "field 'tvTabMineCollect' and method 'onClick'");
    target.tvTabMineCollect = Utils.castView(view, R.id.tv_tab_mine_collect, "field 'tvTabMineCollect'", TextView.class);
    boundTvTabMineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabMineFragment target = this.target;
    // Copying the field to a local and throwing on null makes a second unbind fail with
    // IllegalStateException instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later line throws, another unbind attempt
    // reports the bindings as already cleared.
    this.target = null;

    // Once these run, every view field of the fragment is null, so fragment code that runs after
    // unbind must not touch them.
    target.headView = null;
    target.ivImg = null;
    target.tvName = null;
    target.gridViewOrder = null;
    target.llOrder = null;
    target.llApply = null;
    target.gridViewApply = null;
    target.tvBindPhone = null;
    target.llBind = null;
    target.ivTabMineRobot = null;
    target.llTabMineLogin = null;
    target.tvTabMineEditInfo = null;
    target.tvTabMineLike = null;
    target.tvTabMineComment = null;
    target.tvTabMineCollect = null;

    // Detaching each listener drops the anonymous class that captured the fragment, so these views
    // no longer refer to it even if something else keeps them alive.
    boundIvImgView.setOnClickListener(null);
    boundIvImgView = null;
    boundTvNameView.setOnClickListener(null);
    boundTvNameView = null;
    boundTvBindPhoneView.setOnClickListener(null);
    boundTvBindPhoneView = null;
    boundIvTabMineRobotView.setOnClickListener(null);
    boundIvTabMineRobotView = null;
    boundTvTabMineEditInfoView.setOnClickListener(null);
    boundTvTabMineEditInfoView = null;
    boundTvTabMineLikeView.setOnClickListener(null);
    boundTvTabMineLikeView = null;
    boundTvTabMineCommentView.setOnClickListener(null);
    boundTvTabMineCommentView = null;
    boundTvTabMineCollectView.setOnClickListener(null);
    boundTvTabMineCollectView = null;
  }
}
