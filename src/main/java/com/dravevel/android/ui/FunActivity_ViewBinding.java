/*
 * Connects FunActivity's view fields to views found by id under a root view, and turns taps on the
 * three linear layouts into calls to click1, click2 and click3. The constructor does all lookups
 * and listener setup at once. unbind reverses this by nulling every field and detaching the
 * listeners, and it may run only once.
 */
package com.dravevel.android.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.youth.banner.Banner;

public class FunActivity_ViewBinding implements Unbinder {
    private FunActivity target;

    private View view2131297456;
    private View view2131297580;
    private View view2131297567;

    /**
     * Uses the window's decor view as root, so the activity's content view must already be set.
     */
    public FunActivity_ViewBinding(FunActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FunActivity_ViewBinding(final FunActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field when the id is absent or
        // the view has another type.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_jieri, "field 'llJieri' and method 'click1'");
        target.llJieri = Utils.castView(view, R.id.ll_jieri, "field 'llJieri'", LinearLayout.class);
        // The raw view is kept in its own field so unbind can still remove the listener after the
        // target's fields are cleared.
        view2131297456 = view;
        // The debouncing listener filters rapid repeat taps before calling click1.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click1();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhaomu, "field 'llZhaomu' and method 'click2'");
        target.llZhaomu = Utils.castView(view, R.id.ll_zhaomu, "field 'llZhaomu'", LinearLayout.class);
        view2131297580 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click2();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_toupiao, "field 'llToupiao' and method 'click3'");
        target.llToupiao = Utils.castView(view, R.id.ll_toupiao, "field 'llToupiao'", LinearLayout.class);
        view2131297567 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click3();
            }
        });
    }

    @Override
    public void unbind() {
        FunActivity target = this.target;
        // A second call throws here instead of dereferencing the already cleared listener views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.headView = null;
        target.tvName = null;
        target.tvDes = null;
        target.llJieri = null;
        target.llZhaomu = null;
        target.llToupiao = null;

        view2131297456.setOnClickListener(null);
        view2131297456 = null;
        view2131297580.setOnClickListener(null);
        view2131297580 = null;
        view2131297567.setOnClickListener(null);
        view2131297567 = null;
    }
}
