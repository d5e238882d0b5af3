/*
 * Binds a MineActivity's view fields to views looked up by id under a root view, and sends clicks
 * on eleven of those views to the activity's handler methods. The constructor looks up each id
 * through Butter Knife's Utils and stores the view in the matching activity field. For each
 * clickable view it also keeps the view in a private field so unbind can detach its listener
 * later. unbind reverses everything. It may run only once per binding: a second call throws,
 * because the cleared target is the only record of state.
 */
package com.dravevel.android.ui.mine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null here means the bindings are already
   * gone.
   */
  private MineActivity target;

  /**
   * Each of these private View fields holds a view that got a click listener, kept only so unbind
   * can remove that listener and drop the reference.
   */
  private View ibLeftClickView;

  private View mineBaseInfoClickView;

  private View nicknameClickView;

  private View llNickNameClickView;

  private View llRealNameClickView;

  private View llPhoneNumClickView;

  private View llBirthdayClickView;

  private View llGenderClickView;

  private View llLocalCityClickView;

  private View llUsualCityClickView;

  private View editPwdClickView;

  /**
   * Uses the window's decor view as the search root, so any id in the whole window can be found.
   * The content layout must already be set, or the first required lookup throws.
   */
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    // Reused for every view that needs both a field and a listener, since the same instance is
    // cast into the field and then given the listener.
    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method so that error says which binding failed. castView then checks the type separately.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onClick'");
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    ibLeftClickView = view;
    // Butter Knife's debouncing listener ignores a further click that arrives before the previous
    // one has been re-enabled, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Five views share onClick (left title button, base info row, both city rows,
        // edit-password text), so the clicked view is passed for the handler to tell them apart.
        target.onClick(clicked);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no extra reference.
    target.includeTitleIbLeft2 = Utils.findRequiredViewAsType(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'", ImageButton.class);
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.ibCollection = Utils.findRequiredViewAsType(source, R.id.ib_collection, "field 'ibCollection'", ImageButton.class);
    target.includeTitleIbRight = Utils.findRequiredViewAsType(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'", ImageButton.class);
    target.includeTitleTvRight = Utils.findRequiredViewAsType(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'", TextView.class);
    target.includeTitleVaRight = Utils.findRequiredViewAsType(source, R.id.include_title_va_right, "field 'includeTitleVaRight'", ViewAnimator.class);
    target.mineImg = Utils.findRequiredViewAsType(source, R.id.mine_img, "field 'mineImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_base_info, "field 'mineBaseInfo' and method 'onClick'");
    target.mineBaseInfo = Utils.castView(view, R.id.mine_base_info, "field 'mineBaseInfo'", LinearLayout.class);
    mineBaseInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'nickNameEdit'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    nicknameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // nickNameEdit takes no argument, so the clicked view is not forwarded here.
        target.nickNameEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick_name, "field 'llNickName' and method 'changeName'");
    target.llNickName = Utils.castView(view, R.id.ll_nick_name, "field 'llNickName'", LinearLayout.class);
    llNickNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // changeName is shared with the real-name row, so it receives the clicked view to know
        // which of the two rows was tapped.
        target.changeName(clicked);
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_real_name, "field 'llRealName' and method 'changeName'");
    target.llRealName = Utils.castView(view, R.id.ll_real_name, "field 'llRealName'", LinearLayout.class);
    llRealNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.changeName(clicked);
      }
    });
    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_phone_num, "field 'llPhoneNum' and method 'phoneBind'");
    target.llPhoneNum = Utils.castView(view, R.id.ll_phone_num, "field 'llPhoneNum'", LinearLayout.class);
    llPhoneNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.phoneBind();
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'birthdayChoose'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    llBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.birthdayChoose();
      }
    });
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    // The activity field is spelled llgender, with a lowercase g; the description string matches
    // that spelling, while the private holder is llGenderClickView.
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'llgender' and method 'genderChoose'");
    target.llgender = Utils.castView(view, R.id.ll_gender, "field 'llgender'", LinearLayout.class);
    llGenderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.genderChoose();
      }
    });
    target.tvLocalCity = Utils.findRequiredViewAsType(source, R.id.tv_local_city, "field 'tvLocalCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_local_city, "field 'llLocalCity' and method 'onClick'");
    target.llLocalCity = Utils.castView(view, R.id.ll_local_city, "field 'llLocalCity'", LinearLayout.class);
    llLocalCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvUsualCity = Utils.findRequiredViewAsType(source, R.id.tv_usual_city, "field 'tvUsualCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_usual_city, "field 'llUsualCity' and method 'onClick'");
    target.llUsualCity = Utils.castView(view, R.id.ll_usual_city, "field 'llUsualCity'", LinearLayout.class);
    llUsualCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_edit_pwd, "field 'mineEditPwd' and method 'onClick'");
    target.mineEditPwd = Utils.castView(view, R.id.mine_edit_pwd, "field 'mineEditPwd'", TextView.class);
    editPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Looked up last like the rest, but it has no listener, so unbind only nulls it.
    target.activityMine = Utils.findRequiredViewAsType(source, R.id.activity_mine, "field 'activityMine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the work below still has the activity while
    // any repeat call sees null and throws.
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled here, so the activity holds no views
    // once bindings are cleared.
    target.includeTitleIbLeft = null;
    target.includeTitleIbLeft2 = null;
    target.includeTitleTv = null;
    target.ibCollection = null;
    target.includeTitleIbRight = null;
    target.includeTitleTvRight = null;
    target.includeTitleVaRight = null;
    target.mineImg = null;
    target.mineBaseInfo = null;
    target.tvTitleRight = null;
    target.tvNickname = null;
    target.llNickName = null;
    target.tvRealName = null;
    target.llRealName = null;
    target.tvPhoneNum = null;
    target.llPhoneNum = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.tvGender = null;
    target.llgender = null;
    target.tvLocalCity = null;
    target.llLocalCity = null;
    target.tvUsualCity = null;
    target.llUsualCity = null;
    target.mineEditPwd = null;
    target.activityMine = null;

    // Each anonymous listener captures the final target parameter, so clearing the listener is
    // what stops a surviving view from keeping the activity reachable. Each held view is nulled
    // right after its listener is cleared.
    ibLeftClickView.setOnClickListener(null);
    ibLeftClickView = null;
    mineBaseInfoClickView.setOnClickListener(null);
    mineBaseInfoClickView = null;
    nicknameClickView.setOnClickListener(null);
    nicknameClickView = null;
    llNickNameClickView.setOnClickListener(null);
    llNickNameClickView = null;
    llRealNameClickView.setOnClickListener(null);
    llRealNameClickView = null;
    llPhoneNumClickView.setOnClickListener(null);
    llPhoneNumClickView = null;
    llBirthdayClickView.setOnClickListener(null);
    llBirthdayClickView = null;
    llGenderClickView.setOnClickListener(null);
    llGenderClickView = null;
    llLocalCityClickView.setOnClickListener(null);
    llLocalCityClickView = null;
    llUsualCityClickView.setOnClickListener(null);
    llUsualCityClickView = null;
    editPwdClickView.setOnClickListener(null);
    editPwdClickView = null;
  }
}
