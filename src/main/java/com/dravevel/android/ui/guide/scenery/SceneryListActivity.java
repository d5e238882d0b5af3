/*
 * Shows scenery items in a pull-to-refresh list, ten per page, fetched through
 * RequestData.getScenery. The header menu opens SceneryDetailActivity with the last non-empty page
 * as JSON. onCreate sets up the header menu and a vertical list with dividers, then loads page
 * one. Pull gestures change pageIndex and call request(), whose callback does three things: it
 * picks child 0 (the list) or child 1 of the ViewAnimator, fills the adapter, and stores the
 * response in bean for the map. In onFinished it winds back a failed pull-up and ends the refresh
 * state.
 */
package com.dravevel.android.ui.guide.scenery;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.guide.scenery.SceneryListAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.guide.SceneryListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.wlmq.entity.TagByTypeEntity;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefreshXRecyclerView;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class SceneryListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2<XRecyclerView> {

    HeadView headView;
    ViewAnimator mVa;
    PullToRefreshXRecyclerView pullToRefreshXRecyclerView;

    private SceneryListAdapter adapter;
    private final int PAGE_COUNT = 10;
    /**
     * 1-based page number shared by all requests; the gesture handlers change it before calling
     * request, and onFinished may wind it back.
     */
    private int pageIndex = 1;
    XRecyclerView recyclerView;

    List<TagByTypeEntity> tagList = new ArrayList<TagByTypeEntity>();

    ImageButton ibLoadError;
    TextView includeNoDataName;
    LinearLayout llWebActivityAnim;
    FrameLayout framelayoutTabindex;
    /**
     * Last response that carried rows; it stays null until one arrives and is what the map menu
     * serialises.
     */
    private HttpResultBean<SceneryListBean> bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_scenery_list);
        // Binding must come before any bound view is used, since those fields stay null until
        // then.
        ButterKnife.bind(this);
        headView.setTitle("探风景");

        // setMenuHidden(true) shows the map menu; only an empty first-page response hides it.
        headView.setMenuHidden(true);
        // The menu shows blank text, with the map drawable set next beside it.
        headView.setMenuText("    ");
        headView.setMenuTextDrawableLeft(R.mipmap.found_exploring_scenery_list_mapimg);
        headView.setMenuListener(new HeadView.OnMenuListener() {
            @Override
            public void onClickMenu(View view) {
                Intent intent = new Intent(SceneryListActivity.this, SceneryDetailActivity.class);
                Gson gson = new Gson();
                // With no page loaded the extra is "", which SceneryDetailActivity treats as no
                // data and leaves its map empty.
                String s = bean != null ?gson.toJson(bean) : "";
                intent.putExtra("CONTENT", s);
                startActivity(intent);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider's orientation matches the manager's VERTICAL orientation, so it draws
        // between rows.
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));
        adapter = new SceneryListAdapter(this);
        pullToRefreshXRecyclerView.setOnRefreshListener(this);
        // Layout manager, adapter and divider go on this inner XRecyclerView, not on the pull
        // wrapper.
        recyclerView = pullToRefreshXRecyclerView.getRefreshableView();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(divider);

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
        // Raised first, so from page 2 this asks for page 3; if the call fails, onFinished brings
        // it back to 2.
        pageIndex++;
        request(refreshView, false, false);
    }

    private void request(final PullToRefreshBase<XRecyclerView> pullToRefreshBase, boolean showLoading, final boolean isFresh) {
        // Page size goes first and the page number second, both as strings: the third page of ten
        // sends "10" and "3".
        RequestData.getScenery( String.valueOf(PAGE_COUNT), pageIndex + "", new HttpCallBack<SceneryListBean>(SceneryListBean.class,this) {
            // Each request builds a new callback, so this flag describes only its own response.
            private boolean succeeded;
            @Override
            public void success(HttpResultBean<SceneryListBean> result) {
                // Set before the empty check, so an empty pull-up still keeps its page: from
                // pageIndex 4 it stays 4, and the next pull-up asks for 5.
                succeeded = true;
                // Nothing to show: a fresh load switches the animator to child 1 and hides the
                // menu; a load-more shows a toast instead.
                if (result == null || result.getDatas().size()==0) {
                    if (isFresh) {
                        headView.setMenuHidden(false);
                        mVa.setDisplayedChild(1);
                    } else {
                        ShowToast.showText("暂无更多数据!");
                    }
                } else {
                    // Child 0 holds the list. A page with rows replaces bean, so the map receives
                    // the last page that had items; an empty load-more leaves it as it was.
                    bean = result;
                    mVa.setDisplayedChild(0);
                    if (isFresh) adapter.clear();
                    // Checks that the page info is present before reading it; a server-reported
                    // page 1 also clears, so page-1 rows are not doubled.
                    if (Utils.isnotNull(result.getPage()) && result.getPage().getCurrPage() == 1)
                        adapter.clear();
                    adapter.addAll(result.getDatas());
                }
            }
            @Override
            public void onFinished() {
                super.onFinished();
                // Only a pull-up whose request never reached success gives its page back; fresh
                // loads already set pageIndex to 1.
                if (!succeeded && !isFresh) {
                    pageIndex--;
                }
                // Only the gesture handlers pass a view; completing it takes the pull view out of
                // its refreshing state.
                if (pullToRefreshBase != null) {
                    pullToRefreshBase.onRefreshComplete();
                }
            }
        });

    }


}
