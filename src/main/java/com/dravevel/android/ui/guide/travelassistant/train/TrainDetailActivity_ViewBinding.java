/*
 * Fills the ten view fields of a TrainDetailActivity from an inflated view tree, by default the
 * window's decor view, and nulls them on unbind. Every lookup is required: a missing id or a view
 * of another type makes the constructor throw, so the ids, types and layout must change together.
 * No listeners are set, so unbind only clears fields.
 */
package com.dravevel.android.ui.guide.travelassistant.train;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class TrainDetailActivity_ViewBinding implements Unbinder {
  private TrainDetailActivity target;

  public TrainDetailActivity_ViewBinding(TrainDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field must be filled before onCreate touches it. This holds because the activity calls
   * ButterKnife.bind right after setContentView.
   */
  public TrainDetailActivity_ViewBinding(TrainDetailActivity target, View source) {
    this.target = target;

    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.txt_startTime = Utils.findRequiredViewAsType(source, R.id.txt_startTime, "field 'txt_startTime'", TextView.class);
    target.txt_startAdr = Utils.findRequiredViewAsType(source, R.id.txt_startAdr, "field 'txt_startAdr'", TextView.class);
    // txt_code resolves through com.dravevel.guide.R, while the others use the app R class. The id
    // still has to exist in the inflated layout.
    target.txt_code = Utils.findRequiredViewAsType(source, com.dravevel.guide.R.id.txt_code, "field 'txt_code'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_endAdr = Utils.findRequiredViewAsType(source, R.id.txt_endAdr, "field 'txt_endAdr'", TextView.class);
    target.txt_endTime = Utils.findRequiredViewAsType(source, R.id.txt_endTime, "field 'txt_endTime'", TextView.class);
    // ll_skb is typed as LinearLayout here, so changing its element type in the layout also means
    // changing this class and the activity field.
    target.ll_skb = Utils.findRequiredViewAsType(source, R.id.ll_skb, "field 'll_skb'", LinearLayout.class);
    target.recyclerView_price = Utils.findRequiredViewAsType(source, R.id.recyclerView_price, "field 'recyclerView_price'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw instead of nulling fields on
    // an activity that was already released.
    TrainDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.txt_startTime = null;
    target.txt_startAdr = null;
    target.txt_code = null;
    target.txt_time = null;
    target.txt_endAdr = null;
    target.txt_endTime = null;
    target.ll_skb = null;
    target.recyclerView_price = null;
    target.recyclerView = null;
  }
}
