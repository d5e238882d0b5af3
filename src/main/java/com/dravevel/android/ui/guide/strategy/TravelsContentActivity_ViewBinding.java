/*
 * Wires TravelsContentActivity's views and click handlers from its layout. The constructor finds
 * the list, the back icon and three text buttons by id and stores them in the activity's fields.
 * It gives the four clickable views debouncing listeners that call onclick_back, onclicck_sort,
 * onclick_draft and onclick_submit. unbind undoes this by clearing the fields and listeners, and a
 * second call throws.
 */
package com.dravevel.android.ui.guide.strategy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.common.pingshan.R;

public class TravelsContentActivity_ViewBinding implements Unbinder {
  private TravelsContentActivity target;

  /**
   * The clickable views are also kept here, so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View bindingPhoneBackView;

  private View txtSortView;

  private View txtDraftView;

  private View txtSubmitView;

  public TravelsContentActivity_ViewBinding(TravelsContentActivity target) {
    // Binding against the window's decor view searches the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public TravelsContentActivity_ViewBinding(final TravelsContentActivity target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type makes the lookup throw with the quoted
    // field description.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.binding_phone_back, "field 'bindingPhoneBack' and method 'onclick_back'");
    target.bindingPhoneBack = Utils.castView(view, R.id.binding_phone_back, "field 'bindingPhoneBack'", ImageView.class);
    bindingPhoneBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_sort, "field 'txtSort' and method 'onclicck_sort'");
    target.txtSort = Utils.castView(view, R.id.txt_sort, "field 'txtSort'", TextView.class);
    txtSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclicck_sort(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_draft, "field 'txtDraft' and method 'onclick_draft'");
    target.txtDraft = Utils.castView(view, R.id.txt_draft, "field 'txtDraft'", TextView.class);
    txtDraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_draft(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onclick_submit'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    txtSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick_submit(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TravelsContentActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bindingPhoneBack = null;
    target.txtSort = null;
    target.txtDraft = null;
    target.txtSubmit = null;

    bindingPhoneBackView.setOnClickListener(null);
    bindingPhoneBackView = null;
    txtSortView.setOnClickListener(null);
    txtSortView = null;
    txtDraftView.setOnClickListener(null);
    txtDraftView = null;
    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
  }
}
