/*
 * Shows a paged, pull-to-refresh list of strategy entries, filtered by search text, the intent's
 * "tag" extra and a "region" extra. request reads the current search box and pageIndex and asks
 * for one page. Its success handler replaces or appends rows and sets the footer and the
 * empty-state frame. Its onFinished either ends the refresh or ends the load-more and undoes the
 * page step if the request failed. Config.CITY_NAME picks the title and decides which of two
 * search boxes is visible and read.
 */
package com.dravevel.android.ui.guide.strategy;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.StrategyAdapter;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.wlmq.WlmqIndexFragment;
import com.dravevel.android.view.CenterDrawableEdittext;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class TravelnotesActivity extends BaseActivity implements PullDownView.OnPullDownListener {

    //    每页条数
    private final int PAGE_COUNT = 10;
    /**
     * One-based page number. A refresh or a submitted search resets it to 1, and onMore increments
     * it before requesting.
     */
    private int pageIndex = 1;
    private StrategyAdapter adapter;
    private List<MyStrategyListBean> strategyList = new ArrayList<MyStrategyListBean>();
    HeadView headView;
    /**
     * getStringExtra returns null for a missing extra, so region can be null here and not "".
     */
    private String region = "";
    EditText edt_search;
    PullDownView pullDownView;
    FrameLayout rlNoData;
    FrameLayout searchMiddleFl;
    MyIndexBanner travelNotesBanner;
    CenterDrawableEdittext travelNotesSearch;
    FrameLayout travelNotesBannerFl;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travelnotes);
        ButterKnife.bind(this);
        try {
            region = getIntent().getStringExtra("region");
        } catch (Exception e) {
            region = "";
            e.printStackTrace();
        }
        // The title depends on which city the build is configured for.
        if (Config.CITY_NAME.equals("平山")) {
            headView.setTitle("旅游线路");
        } else {
            headView.setTitle("游记攻略");
        }

        // For one configured city a banner replaces the middle search box. request then reads
        // travelNotesSearch, and for every other city it reads edt_search, so the visible box is
        // the one used.
        if (Config.CITY_NAME.equals("乌鲁木齐")) {
            searchMiddleFl.setVisibility(View.GONE);
            travelNotesBannerFl.setVisibility(View.VISIBLE);
            WlmqIndexFragment.setBanner(travelNotesBanner, 0, "note_top");
        } else {
            searchMiddleFl.setVisibility(View.VISIBLE);
            travelNotesBannerFl.setVisibility(View.GONE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_guide_divider_item));

        adapter = new StrategyAdapter(this, strategyList, R.layout.item_strategy_index);
        pullDownView.setOnPullDownListener(this);
        listView = pullDownView.getListView();
        listView.setAdapter(adapter);
        // The first load shows the loading indicator and counts as a refresh, so it completes
        // through RefreshComplete.
        request(true, true);

        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions can arrive with a null event, hence the null check before reading
                // the Enter key code.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // A new search restarts paging from the first page and replaces the rows.
                    pageIndex = 1;
                    request(true, true);
                    Utils.disMissKeyBorad();
                }
                return false;
            }
        });
        travelNotesSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    pageIndex = 1;
                    request(true, true);
                    Utils.disMissKeyBorad();
                }
                return false;
            }
        });
    }

    /**
     * loading is only forwarded to the request. isRefresh decides between replacing and appending
     * rows, and which completion call onFinished makes.
     */
    private void request(boolean loading, final boolean isRefresh) {
        String token = SpFile.getString("token");
        String searchText = "";
        if (Config.CITY_NAME.equals("乌鲁木齐")) {
            searchText = travelNotesSearch.getText().toString().trim();
        } else {
            searchText = edt_search.getText().toString().trim();
        }

        // "tag" is read from the intent on every call, so each page uses the same filter.
        String tag = getIntent().getStringExtra("tag");

        // Numbers are sent as strings, so the third page sends "10" and "3".
        RequestData.getMyStrategyList(loading, token, searchText, PAGE_COUNT + "", pageIndex + "", tag, region, new HttpCallBack<MyStrategyListBean>(MyStrategyListBean.class, this) {
            // Set only in success. onFinished relies on success having run first for this request
            // when it decides whether to roll the page back.
            private boolean succeeded;

            @Override
            public void success(HttpResultBean<MyStrategyListBean> bean) {
                succeeded = true;
                if (bean.getDatas() != null && bean.getDatas().size() > 0) {
                    pullDownView.setVisibility(View.VISIBLE);
                    rlNoData.setVisibility(View.GONE);
                    HttpResultBean.PageBean page = bean.getPage();
                    if (page != null) {
                        // With currPage 3 of totalPage 3 the footer is hidden, and with 2 of 3 it
                        // is shown, so load-more is offered only while pages remain.
                        if (page.getCurrPage() >= page.getTotalPage()) {
                            pullDownView.setHideFooter();
                        } else {
                            pullDownView.setShowFooter();
                        }
                    }
                    if (isRefresh) {
                        // Clears only after non-empty data arrives, so a refresh keeps the old
                        // rows on screen until the new ones replace them.
                        strategyList.clear();
                    }
                    strategyList.addAll(bean.getDatas());
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty refresh, or an empty page while nothing is shown, hides the list
                    // and shows the no-data frame.
                    pullDownView.setHideFooter();
                    // An empty load-more while rows are showing keeps them and only hides the
                    // footer.
                    if (isRefresh || strategyList.isEmpty()) {
                        pullDownView.setVisibility(View.GONE);
                        rlNoData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // For example, onMore moves pageIndex from 2 to 3. If that request fails, this
                // puts it back to 2, so the next pull asks for page 3 again. An empty but
                // successful page keeps 3.
                if (isRefresh) {
                    pullDownView.RefreshComplete();
                } else {
                    if (!succeeded) {
                        pageIndex = pageIndex - 1;
                    }
                    pullDownView.notifyDidMore();
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Passes false for loading, so no loading indicator is requested because the pull-down
        // view already shows progress.
        pageIndex = 1;
        request(false, true);
    }

    @Override
    public void onMore() {
        pageIndex = pageIndex + 1;
        request(false, false);
    }
}
