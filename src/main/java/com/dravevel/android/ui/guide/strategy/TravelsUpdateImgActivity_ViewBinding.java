/*
 * Wires a TravelsUpdateImgActivity to its layout. Six view fields are filled from the source tree,
 * and three of those views get click listeners that call address, onclick_delete and onclick_reset
 * on the activity. The clickable views are also kept in this object, so unbind can detach their
 * listeners after nulling the fields. Calling unbind twice throws.
 */
package com.dravevel.android.ui.guide.strategy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class TravelsUpdateImgActivity_ViewBinding implements Unbinder {
  private TravelsUpdateImgActivity target;

  private View addressView;
  private View deleteView;
  private View resetView;

  public TravelsUpdateImgActivity_ViewBinding(TravelsUpdateImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TravelsUpdateImgActivity_ViewBinding(final TravelsUpdateImgActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    // This id is resolved through com.dravevel.guide.R rather than the app's R class. It still has
    // to be present in the inflated layout, or binding throws.
    target.view_pic = Utils.findRequiredViewAsType(source, com.dravevel.guide.R.id.view_pic, "field 'view_pic'", ImageView.class);
    // findRequiredView followed by castView makes the same checks as findRequiredViewAsType, but
    // it keeps the plain View so a listener can be attached here and removed in unbind.
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'txt_address' and method 'address'");
    target.txt_address = Utils.castView(view, R.id.txt_address, "field 'txt_address'", TextView.class);
    addressView = view;
    // Clicks go through a DebouncingOnClickListener, so taps in quick succession collapse into one
    // call of address().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.address();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_delete, "field 'txtDelete' and method 'onclick_delete'");
    target.txtDelete = Utils.castView(view, R.id.txt_delete, "field 'txtDelete'", TextView.class);
    deleteView = view;
    // Unlike address(), the delete and reset handlers receive the clicked view as their argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick_delete(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reset, "field 'txtReset' and method 'onclick_reset'");
    target.txtReset = Utils.castView(view, R.id.txt_reset, "field 'txtReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick_reset(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TravelsUpdateImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.view_pic = null;
    target.txt_address = null;
    target.tvAddress = null;
    target.txtDelete = null;
    target.txtReset = null;

    // Removing the listeners means the views no longer hold the activity through the anonymous
    // classes that capture target.
    addressView.setOnClickListener(null);
    addressView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    resetView.setOnClickListener(null);
    resetView = null;
  }
}
