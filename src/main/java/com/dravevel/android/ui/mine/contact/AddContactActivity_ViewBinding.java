/*
 * Connects AddContactActivity's annotated fields to views in its layout and sends clicks on the
 * back icon, the title's right-hand text and the save button to onViewClicked. The constructor
 * looks up every view and fails at once on a missing or wrongly typed one. It keeps the three
 * clickable views so that unbind can detach their listeners and clear the activity's references.
 */
package com.dravevel.android.ui.mine.contact;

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

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  private View includeTitleIbLeftView;

  private View tvTitleRightView;

  private View addContactSaveView;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * content.
   */
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent, and castView throws when the view is not of the field's type.
    view = Utils.findRequiredView(source, R.id.include_title_ib_left, "field 'includeTitleIbLeft' and method 'onViewClicked'");
    target.includeTitleIbLeft = Utils.castView(view, R.id.include_title_ib_left, "field 'includeTitleIbLeft'", ImageView.class);
    // Kept so unbind can remove this listener.
    includeTitleIbLeftView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, which keeps a fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are looked up and type-checked in one call.
    target.includeTitleIbLeft2 = Utils.findRequiredViewAsType(source, R.id.include_title_ib_left2, "field 'includeTitleIbLeft2'", ImageButton.class);
    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.include_title_tv, "field 'includeTitleTv'", AlwaysMarqueeTextView.class);
    target.ibCollection = Utils.findRequiredViewAsType(source, R.id.ib_collection, "field 'ibCollection'", ImageButton.class);
    target.includeTitleIbRight = Utils.findRequiredViewAsType(source, R.id.include_title_ib_right, "field 'includeTitleIbRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.includeTitleTvRight = Utils.findRequiredViewAsType(source, R.id.include_title_tv_right, "field 'includeTitleTvRight'", TextView.class);
    target.includeTitleVaRight = Utils.findRequiredViewAsType(source, R.id.include_title_va_right, "field 'includeTitleVaRight'", ViewAnimator.class);
    target.addContactName = Utils.findRequiredViewAsType(source, R.id.add_contact_name, "field 'addContactName'", EditText.class);
    target.addContactPhone = Utils.findRequiredViewAsType(source, R.id.add_contact_phone, "field 'addContactPhone'", EditText.class);
    target.addContactIdcard = Utils.findRequiredViewAsType(source, R.id.add_contact_idcard, "field 'addContactIdcard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_contact_save, "field 'addContactSave' and method 'onViewClicked'");
    target.addContactSave = Utils.castView(view, R.id.add_contact_save, "field 'addContactSave'", TextView.class);
    addContactSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityAddContact = Utils.findRequiredViewAsType(source, R.id.activity_add_contact, "field 'activityAddContact'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddContactActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references; the stored click views then
    // lose their listeners, which hold the activity through the captured target.
    target.includeTitleIbLeft = null;
    target.includeTitleIbLeft2 = null;
    target.includeTitleTv = null;
    target.ibCollection = null;
    target.includeTitleIbRight = null;
    target.tvTitleRight = null;
    target.includeTitleTvRight = null;
    target.includeTitleVaRight = null;
    target.addContactName = null;
    target.addContactPhone = null;
    target.addContactIdcard = null;
    target.addContactSave = null;
    target.activityAddContact = null;

    includeTitleIbLeftView.setOnClickListener(null);
    includeTitleIbLeftView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    addContactSaveView.setOnClickListener(null);
    addContactSaveView = null;
  }
}
