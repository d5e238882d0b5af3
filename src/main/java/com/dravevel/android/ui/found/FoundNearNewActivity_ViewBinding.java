/*
 * Looks up the RecyclerViews, ViewAnimator, more-image and tag container in a
 * FoundNearNewActivity's view tree, stores them in the activity's fields, and sends a debounced
 * click on the more-image to onViewClicked. The constructor calls super first, so the toolbar
 * bindings of ToolbarsBaseActivity_ViewBinding are set up before this class adds its own fields.
 * unbind undoes this in reverse: it clears this class's fields and click listener, then delegates
 * to super.unbind.
 */
package com.dravevel.android.ui.found;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.base.ToolbarsBaseActivity_ViewBinding;
import com.dravevel.common.pingshan.R;

public class FoundNearNewActivity_ViewBinding extends ToolbarsBaseActivity_ViewBinding {
  private FoundNearNewActivity target;

  private View view2131296778;

  public FoundNearNewActivity_ViewBinding(FoundNearNewActivity target) {
    // Uses the window's decor view as the search root, so every id is found anywhere in the
    // activity window; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FoundNearNewActivity_ViewBinding(final FoundNearNewActivity target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type, so the layout and the field types must match.
    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", RecyclerView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mVa = Utils.findRequiredViewAsType(source, R.id.viewanimator, "field 'mVa'", ViewAnimator.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_more, "field 'mImgHide' and method 'onViewClicked'");
    target.mImgHide = Utils.castView(view, R.id.img_more, "field 'mImgHide'", ImageView.class);
    // Keeps the untyped view so unbind can remove its listener after target's fields have been
    // nulled.
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FoundNearNewActivity target = this.target;
    // The first call sets target to null, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTag = null;
    target.mRv = null;
    target.mVa = null;
    target.mImgHide = null;
    target.llTag = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    view2131296778.setOnClickListener(null);
    view2131296778 = null;

    super.unbind();
  }
}
