/*
 * Binds the train city-picker activity's four RecyclerViews, location TextView and search EditText
 * on top of the base toolbar binding. The constructor runs the superclass binding before setting
 * these fields, and unbind clears these fields before delegating to the superclass. No click
 * listeners are attached here.
 */
package com.dravevel.android.ui.guide.travelassistant.train;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dravevel.android.base.ToolbarsBaseActivity_ViewBinding;
import com.dravevel.common.pingshan.R;

public class TrainticketCityActivity_ViewBinding extends ToolbarsBaseActivity_ViewBinding {
  /**
   * Held separately from the superclass's reference so this class can check and clear its own
   * bound state.
   */
  private TrainticketCityActivity target;

  public TrainticketCityActivity_ViewBinding(TrainticketCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainticketCityActivity_ViewBinding(TrainticketCityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mHotRv = Utils.findRequiredViewAsType(source, R.id.rv_startcity, "field 'mHotRv'", RecyclerView.class);
    target.mCharRv = Utils.findRequiredViewAsType(source, R.id.rv_char, "field 'mCharRv'", RecyclerView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mRvHistroy = Utils.findRequiredViewAsType(source, R.id.rv_histroy, "field 'mRvHistroy'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.edt_toAdr, "field 'mEtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    TrainticketCityActivity target = this.target;
    // A repeated unbind throws here, before super.unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotRv = null;
    target.mCharRv = null;
    target.mRvList = null;
    target.mRvHistroy = null;
    target.tvLocation = null;
    target.mEtSearch = null;

    // Runs last, so the base class's teardown follows the clearing of this class's fields.
    super.unbind();
  }
}
