/*
 * Wires FriendRemarkActivity to its layout by storing the title text view and the remark EditText
 * in the activity's fields and attaching click listeners to the left title button and the save
 * button. unbind undoes all of this and may run only once.
 */
package com.dravevel.android.ui.mine.society;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

public class FriendRemarkActivity_ViewBinding implements Unbinder {
  private FriendRemarkActivity target;

  private View view2131296806;

  private View view2131296622;

  public FriendRemarkActivity_ViewBinding(FriendRemarkActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public FriendRemarkActivity_ViewBinding(final FriendRemarkActivity target, View source) {
    this.target = target;

    View view;
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.friendRemarkName = Utils.findRequiredViewAsType(source, R.id.friend_remark_name, "field 'friendRemarkName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "method 'onViewClicked'");
    view2131296806 = view;
    // Both buttons call the same onViewClicked and pass the clicked view, so the activity can tell
    // the back button from the save button. The debouncing listener drops a click that follows
    // another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.friend_remark_save, "method 'onViewClicked'");
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FriendRemarkActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.includeTitleTv = null;
    target.friendRemarkName = null;

    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
  }
}
