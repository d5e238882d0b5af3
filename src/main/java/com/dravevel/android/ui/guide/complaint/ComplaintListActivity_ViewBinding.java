/*
 * Binds ComplaintListActivity to its layout. The constructor fills the header, the pull-to-refresh
 * list and the no-data frame. It also attaches debounced click listeners to three views, and all
 * of them call the same onClick, which then switches on the view id. The views are kept so unbind
 * can detach those listeners and clear the activity's fields.
 */
package com.dravevel.android.ui.guide.complaint;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.common.pingshan.R;

public class ComplaintListActivity_ViewBinding implements Unbinder {
    private ComplaintListActivity target;

    private View view2131297175;
    private View view2131297176;
    private View view2131296398;

    public ComplaintListActivity_ViewBinding(ComplaintListActivity target) {
        // Searches the window's decor view, which holds the layout only after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ComplaintListActivity_ViewBinding(final ComplaintListActivity target, View source) {
        this.target = target;

        View view;
        target.headView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'headView'", HeadView.class);
        // The pull-to-refresh wrapper sits under the recyclerView id. The inner XRecyclerView is
        // not bound here; initView reads it from the wrapper.
        target.pullToRefreshXRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'pullToRefreshXRecyclerView'", PullToRefreshXRecyclerView.class);
        target.frameLayoutNoData = Utils.findRequiredViewAsType(source, R.id.framelayout_tabindex, "field 'frameLayoutNoData'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_complaint_description,"method 'onClick'");
        view2131297175 = view;
        // Debounced listeners drop a click that follows another too closely, so a double tap does
        // not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_complaint_inquire,"method 'onClick'");
        view2131297176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complaint,"method 'onClick'");
        view2131296398 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComplaintListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing target first makes any later unbind call throw instead of clearing twice.
        this.target = null;

        target.headView = null;
        target.pullToRefreshXRecyclerView = null;
        target.frameLayoutNoData = null;

        view2131297175.setOnClickListener(null);
        view2131297175 =null;

        view2131297176.setOnClickListener(null);
        view2131297176 =null;

        view2131296398.setOnClickListener(null);
        view2131296398 =null;
    }
}
