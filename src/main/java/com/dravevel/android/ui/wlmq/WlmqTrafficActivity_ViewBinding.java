/*
 * Binds the traffic activity's header, three tiles and two text labels, and sends taps on four
 * tiles to onViewClicked. The bus tile is only a click source and has no field. The one-argument
 * constructor searches the window's decor view. unbind nulls the six fields, detaches the four
 * listeners and may run only once.
 */
package com.dravevel.android.ui.wlmq;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class WlmqTrafficActivity_ViewBinding implements Unbinder {
    private WlmqTrafficActivity target;

    /**
     * Each of these four fields keeps one clickable tile, which the constructor assigns, so unbind
     * can remove its listener.
     */
    private View view2131299078;

    private View view2131299080;

    private View view2131299082;

    private View view2131299079;

    public WlmqTrafficActivity_ViewBinding(WlmqTrafficActivity target) {
        // The decor view only holds the layout after setContentView, so the activity must set its
        // content before binding.
        this(target, target.getWindow().getDecorView());
    }

    public WlmqTrafficActivity_ViewBinding(final WlmqTrafficActivity target, View source) {
        this.target = target;

        target.wlmqTrafficHead = Utils.findRequiredViewAsType(source, R.id.wlmq_traffic_head, "field 'wlmqTrafficHead'", HeadView.class);
        View view;
        // The tile is looked up once as a View, cast for the field, stored for unbind and then
        // given a debouncing listener that ignores rapid repeat taps.
        view = Utils.findRequiredView(source, R.id.wlmq_traffic_aircraft, "field 'mLL_aircraft' and method 'onViewClicked'");
        target.mLL_aircraft = Utils.castView(view, R.id.wlmq_traffic_aircraft, "field 'mLL_aircraft'", LinearLayout.class);
        view2131299078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wlmq_traffic_car, "field 'wlmq_traffic_car' and method 'onViewClicked'");
        target.wlmq_traffic_car = Utils.castView(view, R.id.wlmq_traffic_car, "field 'wlmq_traffic_car'", LinearLayout.class);
        view2131299080 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wlmq_traffic_train, "field 'wlmq_traffic_train' and method 'onViewClicked'");
        target.wlmq_traffic_train = Utils.castView(view, R.id.wlmq_traffic_train, "field 'wlmq_traffic_train'", LinearLayout.class);
        view2131299082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two labels are only read as TextViews; they get no listener, so they have no stored
        // view field.
        target.mTvTag=Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
        target.mTvTag1=Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'mTvTag1'", TextView.class);
        // The bus tile stays clickable in every city because onCreate never hides it.
        view = Utils.findRequiredView(source, R.id.wlmq_traffic_bus, "method 'onViewClicked'");
        view2131299079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WlmqTrafficActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wlmqTrafficHead = null;
        target.mLL_aircraft = null;
        target.wlmq_traffic_car = null;
        target.wlmq_traffic_train = null;
        target.mTvTag=null;
        target.mTvTag1=null;

        // Clearing each listener drops the tile's reference to the activity through the anonymous
        // listener.
        view2131299078.setOnClickListener(null);
        view2131299078 = null;
        view2131299080.setOnClickListener(null);
        view2131299080 = null;
        view2131299082.setOnClickListener(null);
        view2131299082 = null;
        view2131299079.setOnClickListener(null);
        view2131299079 = null;
    }
}
