/*
 * Connects AddressActivity to its layout. It stores the RecyclerView and ViewAnimator in the
 * activity's fields and routes clicks on the add and confirm buttons to onViewClicked. unbind
 * undoes all of this in reverse.
 */
package com.dravevel.android.ui.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.base.ToolbarsBaseActivity_ViewBinding;
import com.dravevel.common.pingshan.R;

public class AddressActivity_ViewBinding extends ToolbarsBaseActivity_ViewBinding {
    private AddressActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View view2131298231;
    private View view2131298657;

    public AddressActivity_ViewBinding(AddressActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public AddressActivity_ViewBinding(final AddressActivity target, View source) {
        // The superclass binding runs first here and its unbind runs last, so teardown mirrors
        // setup.
        super(target, source);

        this.target = target;

        View view;
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_adress, "field 'mRv'", RecyclerView.class);
        target.mVa = Utils.findRequiredViewAsType(source, R.id.va, "field 'mVa'", ViewAnimator.class);
        view = Utils.findRequiredView(source, R.id.tv_address_add, "method 'onViewClicked'");
        view2131298231 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on add does
        // not open two editors.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_query, "method 'onViewClicked'");
        view2131298657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mVa = null;

        view2131298231.setOnClickListener(null);
        view2131298231 = null;
        view2131298657.setOnClickListener(null);
        view2131298657 = null;

        super.unbind();
    }
}
