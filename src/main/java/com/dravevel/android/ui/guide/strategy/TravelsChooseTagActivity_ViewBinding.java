/*
 * Binds TravelsChooseTagActivity's views by id and routes clicks to its methods. The constructor
 * looks up each required view in the source view and stores it in the activity's field. For the
 * five clickable views it also keeps its own reference and sets a debouncing listener that calls
 * scenicAdd, onclick_jingqu, onclick_address, areaAdd or addTag. unbind clears the activity's
 * fields and those listeners, and may run only once per binding.
 */
package com.dravevel.android.ui.guide.strategy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.library.flowlayout.NestedRecyclerView;

public class TravelsChooseTagActivity_ViewBinding implements Unbinder {
  private TravelsChooseTagActivity target;

  private View llScenicView;

  private View txtJingquView;

  private View txtAddressView;

  private View llAreaView;

  private View llAddTagView;

  public TravelsChooseTagActivity_ViewBinding(TravelsChooseTagActivity target) {
    // With no source given, lookups search the activity's whole window, starting from its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public TravelsChooseTagActivity_ViewBinding(final TravelsChooseTagActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is missing or the
    // view has the wrong type.
    target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
    target.view_tag = Utils.findRequiredViewAsType(source, R.id.view_tag, "field 'view_tag'", NestedRecyclerView.class);
    target.view_relation = Utils.findRequiredViewAsType(source, R.id.view_relation, "field 'view_relation'", NestedRecyclerView.class);
    // This id comes from the com.dl7.player resource class, not from the app's own R.
    target.text = Utils.findRequiredViewAsType(source, com.dl7.player.R.id.text, "field 'text'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    // The description names both the field and the method because one view serves both; the view
    // is kept in llScenicView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_scenic, "field 'llScenic' and method 'scenicAdd'");
    target.llScenic = Utils.castView(view, R.id.ll_scenic, "field 'llScenic'", LinearLayout.class);
    llScenicView = view;
    // DebouncingOnClickListener drops further clicks until the first has been handled, so a quick
    // double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scenicAdd();
      }
    });
    target.rvRelationScence = Utils.findRequiredViewAsType(source, R.id.rv_relation_scence, "field 'rvRelationScence'", NestedRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_jingqu, "field 'txtJingqu' and method 'onclick_jingqu'");
    target.txtJingqu = Utils.castView(view, R.id.txt_jingqu, "field 'txtJingqu'", TextView.class);
    txtJingquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_jingqu(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_address, "field 'txtAddress' and method 'onclick_address'");
    target.txtAddress = Utils.castView(view, R.id.txt_address, "field 'txtAddress'", TextView.class);
    txtAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_address(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'areaAdd'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.areaAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_tag, "field 'llAddTag' and method 'addTag'");
    target.llAddTag = Utils.castView(view, R.id.ll_add_tag, "field 'llAddTag'", LinearLayout.class);
    llAddTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTag();
      }
    });
  }

  @Override
  public void unbind() {
    TravelsChooseTagActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.view_tag = null;
    target.view_relation = null;
    target.text = null;
    target.llTag = null;
    target.llScenic = null;
    target.rvRelationScence = null;
    target.txtJingqu = null;
    target.txtAddress = null;
    target.llArea = null;
    target.llAddTag = null;

    // The listeners capture target, so removing them from the saved views drops the views'
    // references back to the activity.
    llScenicView.setOnClickListener(null);
    llScenicView = null;
    txtJingquView.setOnClickListener(null);
    txtJingquView = null;
    txtAddressView.setOnClickListener(null);
    txtAddressView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llAddTagView.setOnClickListener(null);
    llAddTagView = null;
  }
}
