/*
 * Connects AddContactActivity's layout to its fields and click handler for ButterKnife: the
 * constructor finds the header and three text boxes, writes them into the activity's
 * package-private fields, and sends clicks on the pick and save buttons to its onClick. Both
 * clickable views are kept so unbind can detach their listeners after clearing every field it set,
 * and a second unbind throws.
 */
package com.dravevel.android.ui.scenic;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  private View tvAddContactView;
  private View tvAddContactSaveView;

  /**
   * Searches from the window's decor view, so every view placed by setContentView can be found.
   */
  public AddContactActivity_ViewBinding(AddContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent from the layout or has the wrong type, naming
    // the field in the message.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_add_contact, "field 'headView'", HeadView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_add_contact_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_add_contact_phone, "field 'etPhone'", EditText.class);
    target.etCard = Utils.findRequiredViewAsType(source, R.id.et_add_contact_idcard, "field 'etCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add_contact, "method 'onClick'");
    tvAddContactView = view;
    // The debouncing listener ignores a click that arrives before the previous one has cleared, so
    // a quick double tap on save sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_contact_save, "method 'onClick'");
    tvAddContactSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddContactActivity target = this.target;
    // Clearing target right after this check makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.etName = null;
    target.etPhone = null;
    target.etCard = null;

    tvAddContactView.setOnClickListener(null);
    tvAddContactView = null;
    tvAddContactSaveView.setOnClickListener(null);
    tvAddContactSaveView = null;
  }
}
