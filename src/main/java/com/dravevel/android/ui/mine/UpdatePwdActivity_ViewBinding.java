/*
 * Finds the views of a password-change screen by resource id, stores them in fields of the
 * activity, and routes taps to the activity's handler methods; unbind reverses both. The search
 * can start from any root view, or from the activity window's decor view through the one-argument
 * constructor. Tapped views go to four handlers: onViewClicked for the left title icon and the
 * save label, textClear for the three clear icons, visible for the three mineLoginPwdClose icons,
 * and forgetPwd for the forgot-password label. The nine clickable views are kept here so unbind
 * can detach their listeners, and unbind may be called only once.
 */
package com.dravevel.android.ui.mine;

import android.view.View;
import android.widget.EditText;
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

/**
 * As with the other bindings, target is non-null exactly while the bindings are active and is set
 * to null by unbind.
 */
public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  /**
   * One reference per clickable view, held only so that unbind can clear its listener and release
   * the closure that points at the activity.
   */
  private View boundIncludeTitleIbLeftView;
  private View boundUpdatePwdSaveView;
  private View boundIvClear1View;
  private View boundMineLoginPwdClose1View;
  private View boundIvClear2View;
  private View boundMineLoginPwdClose2View;
  private View boundIvClear3View;
  private View boundMineLoginPwdClose3View;
  private View boundTvPasswordForgetView;

  /**
   * Uses the window's decor view as the search root, so it must be called after the activity has
   * set its content view; otherwise the required lookups find nothing and throw.
   */
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of an unexpected class throws, and fields
   * assigned before the failure stay set on the activity.
   */
  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    // The left title icon is fetched as a plain View so that one reference serves both the
    // ImageView field and the listener.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    boundIncludeTitleIbLeftView = view;
    // The debounced listener drops a second tap that arrives too soon after the first; it captures
    // the final target parameter, so it keeps calling the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These title views are bound without listeners, yet each one must still exist in this
    // screen's layout or construction fails.
    target.includeTitleIbLeft2 = Utils.findRequiredViewAsType(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'", ImageButton.class);
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.ibCollection = Utils.findRequiredViewAsType(source, R.id.ib_collection, "field 'ibCollection'", ImageButton.class);
    target.includeTitleIbRight = Utils.findRequiredViewAsType(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'", ImageButton.class);
    target.includeTitleTvRight = Utils.findRequiredViewAsType(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'", TextView.class);
    target.includeTitleVaRight = Utils.findRequiredViewAsType(source, R.id.include_title_va_right, "field 'includeTitleVaRight'", ViewAnimator.class);
    // The three password inputs are held only as fields; reading and checking their text is up to
    // the activity.
    target.updatePwdOld = Utils.findRequiredViewAsType(source, R.id.update_pwd_old, "field 'updatePwdOld'", EditText.class);
    target.updatePwdNew = Utils.findRequiredViewAsType(source, R.id.update_pwd_new, "field 'updatePwdNew'", EditText.class);
    target.updatePwdRenew = Utils.findRequiredViewAsType(source, R.id.update_pwd_renew, "field 'updatePwdRenew'", EditText.class);
    // The save label shares onViewClicked(View) with the left title icon, so that handler has to
    // branch on the view it receives.
    view = Utils.findRequiredView(source, R.id.update_pwd_save, "field 'updatePwdSave' and method 'onViewClicked'");
    target.updatePwdSave = Utils.castView(view, R.id.update_pwd_save, "field 'updatePwdSave'", TextView.class);
    boundUpdatePwdSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityUpdatePwd = Utils.findRequiredViewAsType(source, R.id.activity_update_pwd, "field 'activityUpdatePwd'", LinearLayout.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    // All three clear icons call textClear(View) with the tapped view, so that method must branch
    // on the view it receives to know which icon was pressed.
    view = Utils.findRequiredView(source, R.id.iv_clear1, "field 'ivClear1' and method 'textClear'");
    target.ivClear1 = Utils.castView(view, R.id.iv_clear1, "field 'ivClear1'", ImageView.class);
    boundIvClear1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClear(p0);
      }
    });
    // Likewise, the three mineLoginPwdClose icons share visible(View) and can be told apart only
    // through the view passed in.
    view = Utils.findRequiredView(source, R.id.mine_login_pwd_close1, "field 'mineLoginPwdClose1' and method 'visible'");
    target.mineLoginPwdClose1 = Utils.castView(view, R.id.mine_login_pwd_close1, "field 'mineLoginPwdClose1'", ImageView.class);
    boundMineLoginPwdClose1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visible(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear2, "field 'ivClear2' and method 'textClear'");
    target.ivClear2 = Utils.castView(view, R.id.iv_clear2, "field 'ivClear2'", ImageView.class);
    boundIvClear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_pwd_close2, "field 'mineLoginPwdClose2' and method 'visible'");
    target.mineLoginPwdClose2 = Utils.castView(view, R.id.mine_login_pwd_close2, "field 'mineLoginPwdClose2'", ImageView.class);
    boundMineLoginPwdClose2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visible(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear3, "field 'ivClear3' and method 'textClear'");
    target.ivClear3 = Utils.castView(view, R.id.iv_clear3, "field 'ivClear3'", ImageView.class);
    boundIvClear3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClear(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_login_pwd_close3, "field 'mineLoginPwdClose3' and method 'visible'");
    target.mineLoginPwdClose3 = Utils.castView(view, R.id.mine_login_pwd_close3, "field 'mineLoginPwdClose3'", ImageView.class);
    boundMineLoginPwdClose3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.visible(p0);
      }
    });
    // forgetPwd takes no argument, unlike the other handlers, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.tv_password_forget, "field 'tvPasswordForget' and method 'forgetPwd'");
    target.tvPasswordForget = Utils.castView(view, R.id.tv_password_forget, "field 'tvPasswordForget'", TextView.class);
    boundTvPasswordForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A second unbind reaches this check with target already null and throws IllegalStateException
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure partway through still leaves this instance marked as unbound.
    this.target = null;

    // Nulls every field the constructor set, including those that had no listener, so activity
    // code that runs after unbind must treat them as absent.
    target.includeTitleIbLeft = null;
    target.includeTitleIbLeft2 = null;
    target.includeTitleTv = null;
    target.ibCollection = null;
    target.includeTitleIbRight = null;
    target.includeTitleTvRight = null;
    target.includeTitleVaRight = null;
    target.updatePwdOld = null;
    target.updatePwdNew = null;
    target.updatePwdRenew = null;
    target.updatePwdSave = null;
    target.activityUpdatePwd = null;
    target.tvTitleRight = null;
    target.ivClear1 = null;
    target.mineLoginPwdClose1 = null;
    target.ivClear2 = null;
    target.mineLoginPwdClose2 = null;
    target.ivClear3 = null;
    target.mineLoginPwdClose3 = null;
    target.tvPasswordForget = null;

    // Each listener captured the activity; detaching it and dropping the view reference leaves no
    // path from these views back to the activity.
    boundIncludeTitleIbLeftView.setOnClickListener(null);
    boundIncludeTitleIbLeftView = null;
    boundUpdatePwdSaveView.setOnClickListener(null);
    boundUpdatePwdSaveView = null;
    boundIvClear1View.setOnClickListener(null);
    boundIvClear1View = null;
    boundMineLoginPwdClose1View.setOnClickListener(null);
    boundMineLoginPwdClose1View = null;
    boundIvClear2View.setOnClickListener(null);
    boundIvClear2View = null;
    boundMineLoginPwdClose2View.setOnClickListener(null);
    boundMineLoginPwdClose2View = null;
    boundIvClear3View.setOnClickListener(null);
    boundIvClear3View = null;
    boundMineLoginPwdClose3View.setOnClickListener(null);
    boundMineLoginPwdClose3View = null;
    boundTvPasswordForgetView.setOnClickListener(null);
    boundTvPasswordForgetView = null;
  }
}
