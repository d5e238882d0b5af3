/*
 * Connects PayNowActivity's view fields to the layout and routes taps to its methods. The
 * constructor looks up each view by id, assigns it to the activity's field and attaches debounced
 * click listeners that call orderInfo or onViewClicked. unbind reverses this by nulling every
 * field and detaching each listener, and can run only once.
 */
package com.dravevel.android.ui.product.shopcar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.base.ToolbarsBaseActivity_ViewBinding;
import com.dravevel.android.view.RoundImageView;
import com.dravevel.common.pingshan.R;

public class PayNowActivity_ViewBinding extends ToolbarsBaseActivity_ViewBinding {
  /**
   * Kept until unbind; null marks bindings as already cleared.
   */
  private PayNowActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View viewTvMore;

  private View viewLlGoadress;

  private View viewLlNumSeched;

  private View viewTvDelete;

  public PayNowActivity_ViewBinding(PayNowActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public PayNowActivity_ViewBinding(final PayNowActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given type.
    target.mImgTop = Utils.findRequiredViewAsType(source, R.id.iv_adapter_list_pic, "field 'mImgTop'", RoundImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvGostyle = Utils.findRequiredViewAsType(source, R.id.tv_gostyle, "field 'tvGostyle'", TextView.class);
    target.mTvtotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvtotalPrice'", TextView.class);
    // tv_more is both a field and the only view whose tap opens orderInfo.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'orderInfo'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    // DebouncingOnClickListener drops a tap that comes right after a previous one, so a quick
    // double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderInfo();
      }
    });
    // The address row, quantity row and order view share onViewClicked, which switches on the view
    // id.
    view = Utils.findRequiredView(source, R.id.ll_goadress, "field 'llGoadress' and method 'onViewClicked'");
    target.llGoadress = Utils.castView(view, R.id.ll_goadress, "field 'llGoadress'", LinearLayout.class);
    viewLlGoadress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.tvBianji = Utils.findRequiredViewAsType(source, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_num_seched, "field 'llNumSeched' and method 'onViewClicked'");
    target.llNumSeched = Utils.castView(view, R.id.ll_num_seched, "field 'llNumSeched'", LinearLayout.class);
    viewLlNumSeched = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPayNow = Utils.findRequiredViewAsType(source, R.id.ll_pay_now, "field 'llPayNow'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayNowActivity target = this.target;
    // A second unbind call fails here, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgTop = null;
    target.tvTitle = null;
    target.tvGuige = null;
    target.tvPrice = null;
    target.tvName = null;
    target.tvAdress = null;
    target.tvNum = null;
    target.tvGostyle = null;
    target.mTvtotalPrice = null;
    target.tvMore = null;
    target.llGoadress = null;
    target.imgMore = null;
    target.tvBianji = null;
    target.llNumSeched = null;
    target.tvAll = null;
    target.tvDelete = null;
    target.llPayNow = null;

    // Detaching the listeners drops their references to the activity.
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewLlGoadress.setOnClickListener(null);
    viewLlGoadress = null;
    viewLlNumSeched.setOnClickListener(null);
    viewLlNumSeched = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;

    // Lets the base binding clear its own toolbar fields last.
    super.unbind();
  }
}
