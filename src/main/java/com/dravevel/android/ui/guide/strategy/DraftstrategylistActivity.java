/*
 * Lists the user's draft travel notes in a pull-to-refresh list, fetched page by page from the
 * server with status 10, and offers a button that empties the draft box. Every load goes through
 * request. Callers set the shared pageIndex before calling it: page 1 with a clear for a fresh
 * load, or the next page appended for pull-up. When a fresh load returns nothing or fails, the
 * ViewAnimator switches to its second child and the title row is hidden.
 */
package com.dravevel.android.ui.guide.strategy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.strategy.DraftstrategylistAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.ToastUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.IOSStyleDialog;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.pingshan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 草稿箱界面
 */

public class DraftstrategylistActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {


    /**
     * All six views are assigned by the binding inside ButterKnife.bind, so they cannot be used
     * before that call in onCreate.
     */
    HeadView headView;
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    TextView tvTotal;
    ImageView ivDeleteAll;
    LinearLayout mllTitle;
    ViewAnimator mVa;

    /**
     * 草稿箱
     */
    private static final String TAG_STATUS = "10";

    /**
     * Page size sent with every request, as a string.
     */
    private final int PAGE_COUNT = 10;
    private DraftstrategylistAdapter adapter;
    XRecyclerView recyclerView;
    /**
     * 1-based page to fetch; request reads it when called, so callers must set it first.
     */
    private int pageIndex = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draftstrategylist);
        ButterKnife.bind(this);
        headView.setTitle("草稿箱");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        adapter = new DraftstrategylistAdapter(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // The initial load shows the loading indicator and has no pull view to complete.
        request(true, "", true, null);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to the running activity reloads from page 1 and replaces the list.
        pageIndex = 1;
        request(true, "", true, null);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        pageIndex = 1;
        request(false, "", true, refreshView);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // Pull-up asks for the next page and appends it; for example, from page 2 it requests page
        // 3.
        pageIndex++;
        request(false, "", false, refreshView);
    }

    private void request(boolean isShowLoading, String name, boolean isClear, final PullToRefreshBase<XRecyclerView> refreshView) {
        // Every call in this class passes an empty name, and the page values go out as strings,
        // for example page 1 with 10 items.
        RequestData.getMyStrategyList("1", isShowLoading, SpFile.getString("token"), name, TAG_STATUS, pageIndex + "", PAGE_COUNT + "", new HttpCallBack<MyStrategyListBean>(MyStrategyListBean.class, this) {
            @Override
            public void success(HttpResultBean<MyStrategyListBean> model) {
                try {
                    // A response with no items for a cleared list switches to child 1 and hides the
                    // title; an empty later page keeps the loaded list.
                    if (model.getCode() == 0 && model.getDatas().size() > 0) {
                        mVa.setDisplayedChild(0);
                        mllTitle.setVisibility(View.VISIBLE);
                        // A positive reply whose total is 0 only updates the count text and adds
                        // nothing.
                        if (model.getPage().getTotal() != 0) {
                            if (isClear) {
                                // Clearing waits until data has arrived, so the old list stays
                                // visible while the request runs.
                                adapter.clear();
                            }
                            tvTotal.setText("累计" + model.getPage().getTotal() + "篇草稿游记");
                            adapter.addAll(model.getDatas());
                        }else {
                            tvTotal.setText("累计0篇草稿游记");
                        }

                    } else if (isClear) {//隐藏清空按钮和title
                        mllTitle.setVisibility(View.GONE);
                        mVa.setDisplayedChild(1);
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, such as absent page data, shows the
                    // empty state.
                    mllTitle.setVisibility(View.GONE);
                    mVa.setDisplayedChild(1);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // A failed append rolls pageIndex back so the next pull-up asks for the same page
                // again; a failed page 4 leaves pageIndex at 3.
                if (!isClear) {
                    pageIndex--;
                    return;
                }
                mVa.setDisplayedChild(1);
                mllTitle.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Stops the refresh animation; the first load passes no view, so nothing is
                // stopped then.
                if (refreshView != null) refreshView.onRefreshComplete();
            }
        });
    }

    /**
     * Bound to the delete-all button's click; the server call runs only after the positive dialog
     * button is pressed.
     */
    public void deleteAll() {
        IOSStyleDialog iosStyleDialog = new IOSStyleDialog(this);
        iosStyleDialog.setTitle("清空草稿箱");
        iosStyleDialog.setMessage("删除后数据将无法恢复");
        iosStyleDialog.setPositiveButton(new IOSStyleDialog.OnMyDialogButtonClickListener() {
            @Override
            public void onClick() {
                RequestData.deleteStrategy("", SpFile.getString("token"), new HttpCallBack<HttpResultBean>(HttpResultBean.class, DraftstrategylistActivity.this) {
                    @Override
                    public void success(HttpResultBean<HttpResultBean> model) {
                        // A non-zero code leaves the list unchanged and shows no message.
                        if (model.getCode() == 0) {
                            ToastUtils.show(DraftstrategylistActivity.this, "删除全部成功", Toast.LENGTH_SHORT);
                            // After deleting, reloads from the first page, clearing the list.
                            pageIndex = 1;
                            // Passing the pull view lets onFinished close its refresh state.
                            request(false, "", true, pullToRefreshXRecyclerView);
                        }
                    }
                });

            }
        });
        iosStyleDialog.setNegativeButton(new IOSStyleDialog.OnMyDialogButtonClickListener() {
            @Override
            public void onClick() {

            }
        });
        iosStyleDialog.show();

    }
}
