/*
 * Shows a paged, pull-to-refresh list of guide entries fetched from one of two server paths,
 * chosen by the "type" intent extra. onCreate wires up the list and starts the first fresh load.
 * Pulling down reloads page 1 and replaces the rows, and pulling up fetches the next page and
 * appends it. Every load goes through request, whose callback either fills the adapter or switches
 * the ViewAnimator to its empty child, and steps pageIndex back when a page load fails.
 */
package com.dravevel.android.ui.guide;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.guide.GuideAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.GuideBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.pingshan.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class GuideListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {
    HeadView headView;
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;
    ViewAnimator mVa;

    /**
     * Page size sent with every request. pageIndex is 1-based and holds the page the next request
     * asks for.
     */
    private final int PAGE_COUNT = 10;
    private int pageIndex = 1;
    private GuideAdapter adapter;
    private XRecyclerView recyclerView;
    String url = "/api/gov/app/mapGuide/guideList";
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_list);
        ButterKnife.bind(this);
        headView.setTitle("导游导览");
        // A missing extra or 0 keeps the guide list path; any other value switches to the set list
        // path.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            url = "/api/gov/app/mapGuide/guideList";
        } else {
            url = "/api/gov/app/mapGuide/getMapGuideSetList";
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置为垂直布局，这也是默认的
        adapter = new GuideAdapter(this);
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The first load has no pull gesture to finish, so it passes a null refresh view and asks
        // for a replacing load.
        request(null, true, true);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        pageIndex = 1;
        request(refreshView, false, true);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<XRecyclerView> refreshView) {
        // Advanced before the request so the callback can undo it if the page fails.
        pageIndex++;
        request(refreshView, false, false);
    }

    /**
     * isFresh decides whether results replace the rows (first load, pull-down) or are appended
     * (pull-up). showPro is handed unchanged to RequestData.
     */
    private void request(final PullToRefreshBase<XRecyclerView> refreshView, boolean showPro, final boolean isFresh) {
        RequestData.getGuide1List(url, showPro, PAGE_COUNT, pageIndex, "",
                new HttpCallBack<GuideBean>(GuideBean.class, this) {
                    private boolean succeeded;

                    @Override
                    public void success(HttpResultBean<GuideBean> result) {
                        succeeded = true;
                        LogUtils.e(result);
                        // A null result or null data always shows the empty child. An empty page
                        // does so only on a fresh load, so an empty load-more page just appends
                        // nothing.
                        if (result == null || result.getDatas() == null || (result.getDatas().size() == 0 && isFresh)) {
                            mVa.setDisplayedChild(1);
                        } else {
                            if (isFresh) {
                                adapter.clear();
                            }
                            if (Config.CITY_NAME.equals("乌鲁木齐")) {
                                // Rows whose region equals Config.REGION are dropped before
                                // display. i steps back after each removal so the element that
                                // slides into slot i is checked too. With [A(R), B(R), C], A is
                                // removed at 0, B then moves to 0 and is removed, and C stays.
                                for (int i = 0; i < result.getDatas().size(); i++) {
                                    if (result.getDatas().get(i).getRegion().equals(Config.REGION)) {
                                        result.getDatas().remove(i);
                                        i--;
                                    }
                                }
                                adapter.addAll(result.getDatas());
                            } else {
                                adapter.addAll(result.getDatas());
                            }

                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // A failed load-more steps pageIndex back so the next pull-up asks for the
                        // same page. If page 3 fails, pageIndex returns to 2 and the next pull-up
                        // asks for 3 again.
                        if (!succeeded && !isFresh) {
                            pageIndex--;
                        }
                        // Null on the first load. Otherwise it ends the pull indicator whether or
                        // not the request succeeded.
                        if (refreshView != null) {
                            refreshView.onRefreshComplete();
                        }
                    }
                });
    }
}
