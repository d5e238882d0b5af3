/*
 * Shows a paged list of panorama entries in a pull-to-refresh recycler view, fetched ten at a time
 * through RequestData.getPanoramaList. onCreate picks one of two layouts from the configured city:
 * a single-column list or a two-column grid, each with its own item layout. It then loads page one
 * with the loading indicator shown. Pull-down resets pageIndex and replaces the rows, and pull-up
 * advances pageIndex and appends. Every load goes through request(), whose callback fills the
 * shared adapter on success and, in onFinished, winds back a failed pull-up and ends the refresh
 * state.
 */
package com.dravevel.android.ui.guide.panorama;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.guide.panorama.PanoramaAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.PanoramaListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.GrideItemDecoration;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.pingshan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * <p>720虚拟体验列表</p>
 */

public class PanoramaListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {


    HeadView headView;
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;


    /**
     * Created in onCreate by whichever layout branch runs, so it is set before setAdapter and
     * before any request callback uses it.
     */
    private PanoramaAdapter adapter;
    private final int PAGE_COUNT = 10;
    /**
     * 1-based page number shared by all requests; the gesture handlers change it before calling
     * request, and onFinished may wind it back.
     */
    private int pageIndex = 1;
    XRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_panorama);
        // Binding must come before the header and pull view are touched, since both fields stay
        // null until then.
        ButterKnife.bind(this);
        headView.setTitle("720虚拟体验");

        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        // Layout manager, adapter and decoration go on this inner XRecyclerView, not on the pull
        // wrapper.
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();

        // The matching city gets one column with item_720_wlmq rows; any other value gets a
        // two-column grid with adapter_panorama rows and a divider.
        if(Config.CITY_NAME.equals("乌鲁木齐")){
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter = new PanoramaAdapter(this, R.layout.item_720_wlmq);
        }else{
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            // The decoration is built for 2 spans to match the grid's span count of 2.
            GrideItemDecoration decoration = new GrideItemDecoration(2);
            decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_10_white_item));
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(decoration);
            adapter = new PanoramaAdapter(this, R.layout.adapter_panorama);
        }


        recyclerView.setAdapter(adapter);


        //请求
        request(null, true, true);

    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // Reset before the request so page 1 is asked for, and isFresh=true makes success drop the
        // old rows.
        pageIndex = 1;
        request(refreshView, false, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // Raised first, so from page 2 this asks for page 3; if that load fails, onFinished brings
        // it back to 2.
        pageIndex++;
        request(refreshView, false, false);
    }


    /**
     * showLoading is handed to getPanoramaList, and isFresh clears the list before the new items go
     * in. pullToRefreshBase is null for the first load from onCreate.
     */
    private void request(final PullToRefreshBase<XRecyclerView> pullToRefreshBase, final boolean showLoading, final boolean isFresh) {

        RequestData.getPanoramaList(showLoading, pageIndex, PAGE_COUNT, new HttpCallBack<PanoramaListBean>(PanoramaListBean.class,this) {
            // Each request builds a new callback, so this flag describes only its own response.
            private boolean loaded;

            @Override
            public void success(HttpResultBean<PanoramaListBean> result) {
                // Set even when the result or its data list is null, so such a pull-up keeps its
                // advanced page number.
                loaded = true;
                if (result != null && result.getDatas() != null) {
                    if (isFresh) adapter.clear();
                    // A response that reports page 1 also clears, so a pull-up that got page 1
                    // back does not double the rows.
                    if(result.getPage().getCurrPage()==1)adapter.clear();
                    adapter.addAll(result.getDatas());
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // A pull-up that did not succeed gives its page back so the next pull-up asks again.
                if (!loaded && !isFresh) pageIndex--;
                // Only the gesture handlers pass a view; completing it takes the pull view out of
                // its refreshing state so another pull can start.
                if (pullToRefreshBase != null) {
                    pullToRefreshBase.onRefreshComplete();
                }
            }
        });
    }
}
