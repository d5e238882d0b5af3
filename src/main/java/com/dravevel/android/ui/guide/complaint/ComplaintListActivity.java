/*
 * Lists complaints in a pull-to-refresh recycler, fetched page by page with a fixed handle filter.
 * initView wires the header menu, the layout and the adapter, then makes the first request with a
 * progress indicator. Pull-down resets pageIndex to 1 and replaces the list; pull-up appends the
 * next page. Each request callback shares pageIndex and the adapter with the activity. Its
 * onFinished ends the refresh animation and, after a failed load-more, steps the page number back.
 */
package com.dravevel.android.ui.guide.complaint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.complaint.ComplaintListAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.guide.complaint.Complaint;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.pingshan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 投诉列表
 */
public class ComplaintListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    //头部
    HeadView headView;

    // 下拉刷新
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    // 暂无数据
    FrameLayout frameLayoutNoData;
    // 列表
    XRecyclerView recyclerView;
    // 适配器
    private ComplaintListAdapter adapter;

    /**
     * 每页数量，默认为10
     */
    private final int PAGE_COUNT = 10;
    /**
     * One-based page number that both pull directions share and that request reads when it builds
     * each call.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaintlist);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        headView.setTitle("投诉列表");
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View v) {
                // The header menu opens the same screen as the inquiry shortcut in onClick.
                Intent intent = new Intent(ComplaintListActivity.this, OnlinecomplaintActivity.class);
                startActivity(intent);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));
        adapter = new ComplaintListAdapter(this);
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        // The inner XRecyclerView is taken from the pull-to-refresh wrapper, so the layout
        // manager, adapter and divider go on the list that actually scrolls.
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(decoration);

        // The first load passes no refresh view, so onFinished skips onRefreshComplete; isFresh
        // true clears any rows first.
        request(null, true, true);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // Reset before requesting, so a refresh always fetches page 1 even after several load-more
        // pulls.
        pageIndex = 1;
        request(refreshView, false, true);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // Incremented before the request. After page 1, the next pull asks for page 2 with 10
        // items. The value is rolled back if the request does not succeed.
        pageIndex++;
        request(refreshView, false, false);
    }

    /**
     * 请求数据
     */
    private void request(
            final PullToRefreshBase<XRecyclerView> refreshView,
            boolean isProgress,
            final boolean isFresh) {

        // Every request first restores the list state, undoing an earlier no-data display so that
        // a later refresh with results is visible.
        recyclerView.setVisibility(View.VISIBLE);
        frameLayoutNoData.setVisibility(View.GONE);

        String phone = "";
        // Only the handle filter carries a value; the phone, token and code are sent empty.
        String handle = "1";
        String token = "";
        String complaintCode = "";
        // Captured so onFinished can tell whether a newer pull changed pageIndex while this
        // request was in flight.
        final int requestedPage = pageIndex;
        RequestData.getComplainList(isProgress, phone, handle, token, complaintCode, pageIndex, PAGE_COUNT,
                new HttpCallBack<Complaint.ComplaintBean>(Complaint.class, this) {

                    // Each callback instance has its own flag, so overlapping requests do not
                    // share it.
                    private boolean succeeded;

                    @Override
                    public void success(HttpResultBean<Complaint.ComplaintBean> baseBean) {
                        succeeded = true;
                        // With rows and isFresh false, the rows are appended after the existing
                        // ones. An empty load-more page still counts as a success, so the page
                        // number is kept.
                        if (baseBean != null && baseBean.getDatas() != null && baseBean.getDatas().size() != 0) {
                            if (isFresh) {
                                adapter.clear();
                            }
                            adapter.addAll(baseBean.getDatas());
                        } else if (isFresh) {
                            // 只有刷新时无数据才显示暂无数据，加载更多时保留已有列表
                            recyclerView.setVisibility(View.GONE);
                            frameLayoutNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    /**
                     * 结束请求
                     */
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // 加载更多失败时回退页码，下次上拉重新请求该页
                        if (!isFresh && !succeeded && pageIndex == requestedPage) {
                            pageIndex--;
                        }
                        // 刷新完成
                        if (refreshView != null) {
                            refreshView.onRefreshComplete();
                        }
                    }
                }
        );
    }

    /**
     * 投诉页面
     *
     */
    public void onClick(View v) {
        // Dispatches on the view id; any id not listed falls through with no action.
        switch (v.getId()) {
            case R.id.iv_complaint_description://投诉流程说明
                Utils.goToOtherClass(this, ComplaintDescriptActivity.class);
                break;
            case R.id.iv_complaint_inquire://投诉查询
                Utils.goToOtherClass(this, OnlinecomplaintActivity.class);
                break;
            case R.id.btn_complaint://我要投诉
                Utils.goToOtherClass(this, OnlinecomplaintContentActivity.class);
                break;
        }
    }
}
