package com.dravevel.android.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh around an XRecyclerView: pulling down at the top of the list refreshes, pulling
 * up at its last row loads more.
 */
public class PullToRefreshXRecyclerView extends PullToRefreshBase<XRecyclerView> {

    public PullToRefreshXRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected XRecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        XRecyclerView recyclerView = new XRecyclerView(context);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        return recyclerView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        RecyclerView view = getRefreshableView();
        return view.getAdapter() == null || view.getAdapter().getItemCount() == 0 || !view.canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        RecyclerView view = getRefreshableView();
        return view.getAdapter() == null || view.getAdapter().getItemCount() == 0 || !view.canScrollVertically(1);
    }
}
