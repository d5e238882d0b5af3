/*
 * Shows the results of a complaint search for a value and a query type passed in the starting
 * intent, paged in a pull-to-refresh list. initView reads the extras, labels the searched value
 * and makes the first request. request maps the type onto either the phone or the code parameter,
 * and the callback shows the total count and fills or extends the adapter. Pull-down resets to
 * page 1 and replaces the rows; pull-up advances the page and appends.
 */
package com.dravevel.android.ui.guide.complaint;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.complaint.ComplaintQueryResultAdapter;
import com.dravevel.android.base.BaseActivity;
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
 *投诉查询结果
 */
public class ComplaintQueryResultActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    //头部
    HeadView headView;

    /**
     * txt_type labels the kind of search, txt_phone shows the searched value whatever its kind,
     * and txt_count shows the server's total.
     */
    TextView txt_type;
    TextView txt_phone;
    TextView txt_count;

    // 下拉刷新
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    // 列表
    XRecyclerView recyclerView;
    // 适配器
    private ComplaintQueryResultAdapter adapter;

    /**
     * 每页数量，默认为10
     */
    private final int PAGE_COUNT = 10;
    private int pageIndex = 1;

    /**
     * Both come from the intent extras "CONTENT" and "tag" and stay fixed for the life of the
     * screen.
     */
    private String content,queryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaintqueryresult);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        headView.setTitle("查询结果");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));
        adapter = new ComplaintQueryResultAdapter(this);
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(decoration);

        content = getIntent().getStringExtra("CONTENT");
        queryType = getIntent().getStringExtra("tag");
        // Only the exact tag "phone" gets the phone label; "code", null or any other tag shows the
        // code label.
        if (!TextUtils.isEmpty(queryType) && "phone".equals(queryType)){
            txt_type.setText("查询手机号:");
        } else {
            txt_type.setText("查询编码:");
        }
        txt_phone.setText(content);
        // The first load shows progress, and since it passes no refresh view, onRefreshComplete is
        // not called for it.
        request(null, true, true);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        pageIndex = 1;
        request(refreshView, false, true);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // Example: after page 1, a pull-up requests page 2; if that fails, onFinished puts
        // pageIndex back to 1.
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

        String phone = "";
        // Unlike the list screen, no handle filter is sent; results depend only on phone or code.
        String handle = "";
        String token = "";
        String complaintCode = "";
        // Example: tag "code" with content "A1" sends complaintCode "A1" and an empty phone. Empty
        // content, or a tag other than "phone" or "code", sends both empty.
        if (!TextUtils.isEmpty(content)){
            if (!TextUtils.isEmpty(queryType)){
                if ("phone".equals(queryType)){
                    phone = content;
                } else if ("code".equals(queryType)) {
                    complaintCode = content;
                }
            }
        }
        RequestData.getComplainList(isProgress, phone, handle, token, complaintCode, pageIndex, PAGE_COUNT,
                new HttpCallBack<Complaint.ComplaintBean>(Complaint.class, this) {

                    private boolean succeeded;

                    @Override
                    public void success(HttpResultBean<Complaint.ComplaintBean> baseBean) {
                        succeeded = true;
                        if (baseBean != null && baseBean.getDatas() != null) {
                            // The total comes from the page info, not from the number of rows, so
                            // it can exceed what is loaded.
                            txt_count.setText(""+baseBean.getPage().getTotal());
                            // A fresh result with an empty list clears the adapter and shows no
                            // placeholder, unlike the list screen.
                            if (isFresh) {
                                adapter.clear();
                            }
                            adapter.addAll(baseBean.getDatas());
                        }
                    }

                    /**
                     * 结束请求
                     */
                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // Any success, even one with null data, keeps the advanced page number.
                        if (!isFresh && !succeeded) {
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
}
