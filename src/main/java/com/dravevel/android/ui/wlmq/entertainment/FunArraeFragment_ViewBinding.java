/*
 * Connects the fragment's six view fields to views in its layout and routes taps on the region and
 * type tabs to onViewClicked. The two tab views are kept in private fields, so unbind can detach
 * their click listeners as well as clear the fragment's fields. unbind may run only once; a second
 * call throws.
 */
package com.dravevel.android.ui.wlmq.entertainment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.common.pingshan.R;

public class FunArraeFragment_ViewBinding implements Unbinder {
    private FunArraeFragment target;

    /**
     * Kept only so unbind can remove the click listeners set in the constructor.
     */
    private View viewTvAdress;
    private View viewTvFunType;

    @UiThread
    public FunArraeFragment_ViewBinding(final FunArraeFragment target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRv'", RecyclerView.class);
        target.mVa = Utils.findRequiredViewAsType(source, R.id.food_va, "field 'mVa'", ViewAnimator.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.index_et_search, "field 'mEtName'", EditText.class);
        View view;
        // One lookup serves both the field and the click method, so when the id is missing the
        // error text names both.
        view = Utils.findRequiredView(source, R.id.tv_adress, "field 'tvAdress' and method 'onViewClicked'");
        target.tvAdress = Utils.castView(view, R.id.tv_adress, "field 'tvAdress'", CenterDrawableTextView.class);
        viewTvAdress = view;
        // The debouncing listener drops rapid repeat taps before passing the tapped view to
        // onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fun_type, "field 'tvFunType' and method 'onViewClicked'");
        target.tvFunType = Utils.castView(view, R.id.tv_fun_type, "field 'tvFunType'", CenterDrawableTextView.class);
        viewTvFunType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        FunArraeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mVa = null;
        target.swipeLayout = null;
        target.mEtName = null;
        target.tvAdress = null;
        target.tvFunType = null;

        // Clearing the listeners drops their reference to the fragment, which they captured as
        // target.
        viewTvAdress.setOnClickListener(null);
        viewTvAdress = null;
        viewTvFunType.setOnClickListener(null);
        viewTvFunType = null;
    }
}
