/*
 * Connects a TabIndexFragment to two views found under a given root view, and later disconnects
 * them. The constructor fills the fragment's fields, and unbind clears them again; unbind is
 * allowed only once.
 */
package com.dravevel.android.ui.index;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.common.pingshan.R;

public class TabIndexFragment_ViewBinding implements Unbinder {
    private TabIndexFragment target;

    @UiThread
    public TabIndexFragment_ViewBinding(TabIndexFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so a layout lacking either view stops binding here.
        target.tabIndexRefresh = Utils.findRequiredViewAsType(source, R.id.tab_index_refresh, "field 'tabIndexRefresh'", ScrollView.class);
        target.swipeRefreshIndex = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_index, "field 'swipeRefreshIndex'", SwipeRefreshView.class);
    }

    @Override
    public void unbind() {
        TabIndexFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means a second unbind hits the exception above.
        this.target = null;

        target.tabIndexRefresh = null;
        target.swipeRefreshIndex = null;
    }
}
