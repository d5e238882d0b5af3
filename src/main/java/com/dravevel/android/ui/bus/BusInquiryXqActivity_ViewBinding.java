/*
 * Looks up seven views by id under a root view and stores them in BusInquiryXqActivity's fields,
 * then nulls those same fields on unbind so the activity no longer holds them. Construction calls
 * the parent binding before the lookups, and unbind clears fields before delegating to the parent.
 */
package com.dravevel.android.ui.bus;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dravevel.android.base.ToolbarsBaseActivity_ViewBinding;
import com.dravevel.common.pingshan.R;

public class BusInquiryXqActivity_ViewBinding extends ToolbarsBaseActivity_ViewBinding {
  private BusInquiryXqActivity target;

  public BusInquiryXqActivity_ViewBinding(BusInquiryXqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusInquiryXqActivity_ViewBinding(BusInquiryXqActivity target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws an exception quoting the field description if the id is absent or the
    // view is of another type, so any layout change must keep these ids and classes.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_busitem, "field 'mRv'", RecyclerView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.mTvFoot = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'mTvFoot'", TextView.class);
    target.mRvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'mRvBottom'", RecyclerView.class);
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
    target.tvSpace10 = Utils.findRequiredViewAsType(source, R.id.tv_space10, "field 'tvSpace10'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
  }

  @Override
  public void unbind() {
    BusInquiryXqActivity target = this.target;
    // Reading target before nulling it is what lets a repeated unbind be detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.tvMinute = null;
    target.mTvFoot = null;
    target.mRvBottom = null;
    target.tvStop = null;
    target.tvSpace10 = null;
    target.tvMe = null;

    super.unbind();
  }
}
