/*
 * Binds AddAddressActivity's fields to its layout, on top of the toolbar bindings made by the
 * superclass constructor. It routes clicks on ll_tag, tv_add_address_region and
 * tv_add_address_save to onViewClicked. Those three views are kept in view2131297563,
 * view2131298224 and view2131298225 so unbind can remove their listeners. unbind nulls every
 * field, detaches the listeners and then calls super.unbind. A second unbind throws because target
 * is already null.
 */
package com.dravevel.android.ui.product;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.base.ToolbarsBaseActivity_ViewBinding;
import com.dravevel.common.pingshan.R;

public class AddAddressActivity_ViewBinding extends ToolbarsBaseActivity_ViewBinding {
  private AddAddressActivity target;

  /**
   * Holds the ll_tag view so unbind can remove its listener.
   */
  private View view2131297563;

  private View view2131298224;

  private View view2131298225;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Searches the whole window, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_add_address_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_add_address_phone, "field 'etPhone'", EditText.class);
    target.etaddress = Utils.findRequiredViewAsType(source, R.id.et_add_address_address, "field 'etaddress'", EditText.class);
    target.imgTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'imgTag'", ImageView.class);
    // findRequiredView followed by castView gives the same missing-view and wrong-type checks as
    // the plain fields, while keeping the plain view for the listener.
    view = Utils.findRequiredView(source, R.id.ll_tag, "field 'mLLTag' and method 'onViewClicked'");
    target.mLLTag = Utils.castView(view, R.id.ll_tag, "field 'mLLTag'", LinearLayout.class);
    view2131297563 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks and passes the rest through doClick
    // to onViewClicked, which tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_address_region, "field 'mineLocation' and method 'onViewClicked'");
    target.mineLocation = Utils.castView(view, R.id.tv_add_address_region, "field 'mineLocation'", TextView.class);
    view2131298224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    target.tvAddAddressDefault = Utils.findRequiredViewAsType(source, R.id.tv_add_address_default, "field 'tvAddAddressDefault'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address_save, "field 'tvAddAddressSave' and method 'onViewClicked'");
    target.tvAddAddressSave = Utils.castView(view, R.id.tv_add_address_save, "field 'tvAddAddressSave'", TextView.class);
    view2131298225 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etaddress = null;
    target.imgTag = null;
    target.mLLTag = null;
    target.mineLocation = null;
    target.tvAddAddress = null;
    target.tvAddAddressDefault = null;
    target.tvAddAddressSave = null;

    // Listeners are removed so these views no longer call back into the released activity.
    view2131297563.setOnClickListener(null);
    view2131297563 = null;
    view2131298224.setOnClickListener(null);
    view2131298224 = null;
    view2131298225.setOnClickListener(null);
    view2131298225 = null;

    // The superclass unbind runs last, after this class's fields and listeners are cleared.
    super.unbind();
  }
}
