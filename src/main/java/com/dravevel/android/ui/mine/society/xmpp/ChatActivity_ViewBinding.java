/*
 * Connects ChatActivity to its layout by finding the chat list, input field, root layout and title
 * text view and storing them in the activity's fields. It also makes the left title button call
 * onViewClicked. unbind reverses this only once: it nulls the fields, removes the listener and
 * throws on a second call.
 */
package com.dravevel.android.ui.mine.society.xmpp;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View view2131296806;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.xmppLvChat = Utils.findRequiredViewAsType(source, R.id.xmpp_lv_chat, "field 'xmppLvChat'", ListView.class);
    target.xmppEtInput = Utils.findRequiredViewAsType(source, R.id.xmpp_et_input, "field 'xmppEtInput'", EditText.class);
    target.activityChat = Utils.findRequiredViewAsType(source, R.id.activity_chat, "field 'activityChat'", LinearLayout.class);
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "method 'onViewClicked'");
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target method takes no parameter. Debouncing
        // skips a click that follows another too closely.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xmppLvChat = null;
    target.xmppEtInput = null;
    target.activityChat = null;
    target.includeTitleTv = null;

    view2131296806.setOnClickListener(null);
    view2131296806 = null;
  }
}
