/*
 * Connects InfoActivity's view fields and clicks to the inflated layout. The constructor finds
 * each required view under the source root, casts it to the field's type, and routes clicks on the
 * two tabs, the blacklist link and the back button to onViewClicked through
 * DebouncingOnClickListener. Each clickable view is kept so that unbind can detach its listener.
 * unbind clears every field and listener and can run only once.
 */
package com.dravevel.android.ui.mine.society.xmpp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  /**
   * These four views are held only so unbind can remove their click listeners.
   */
  private View view2131299089;

  private View view2131299087;

  private View view2131296847;

  private View view2131296806;

  public InfoActivity_ViewBinding(InfoActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.pullXmppInfoList = Utils.findRequiredViewAsType(source, R.id.pull_xmpp_info_list, "field 'pullXmppInfoList'", PullDownView.class);
    // This view is both assigned to a field and given a click handler, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.xmpp_info, "field 'xmppInfo' and method 'onViewClicked'");
    target.xmppInfo = Utils.castView(view, R.id.xmpp_info, "field 'xmppInfo'", CenterDrawableTextView.class);
    view2131299089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xmpp_contact, "field 'xmppContact' and method 'onViewClicked'");
    target.xmppContact = Utils.castView(view, R.id.xmpp_contact, "field 'xmppContact'", CenterDrawableTextView.class);
    view2131299087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.includeTitleTvRight = Utils.findRequiredViewAsType(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'", TextView.class);
    target.pullXmppContactList = Utils.findRequiredViewAsType(source, R.id.pull_xmpp_contact_list, "field 'pullXmppContactList'", PullDownView.class);
    view = Utils.findRequiredView(source, R.id.info_black_list, "field 'infoBlackList' and method 'onViewClicked'");
    target.infoBlackList = Utils.castView(view, R.id.info_black_list, "field 'infoBlackList'", TextView.class);
    view2131296847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "method 'onViewClicked'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeTitleTv = null;
    target.pullXmppInfoList = null;
    target.xmppInfo = null;
    target.xmppContact = null;
    target.includeTitleTvRight = null;
    target.pullXmppContactList = null;
    target.infoBlackList = null;

    // Listeners are removed before the views are dropped, so the views no longer reference the
    // activity.
    view2131299089.setOnClickListener(null);
    view2131299089 = null;
    view2131299087.setOnClickListener(null);
    view2131299087 = null;
    view2131296847.setOnClickListener(null);
    view2131296847 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
