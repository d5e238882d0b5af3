/*
 * Shows a paged list of system messages with pull-to-refresh and load-more. PullDownView calls
 * onRefresh and onMore, which set page and call getData; getData records the page it requested,
 * and its callback clears infoList on page 1, appends otherwise, and notifies the adapter.
 * Responses for a page that is no longer current are dropped, and failed load-more requests move
 * page back. framelayout_tabindex is the empty/error view, and tapping ibLoadError reloads from
 * page 1.
 */
package com.dravevel.android.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.SystemNewsEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：系统消息列表
 */
public class SystemNewsActivity extends BaseActivity implements PullDownView.OnPullDownListener {


    @BindView(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @BindView(R.id.pull_system_news_list)
    PullDownView pullInfoList;

    /**
     * Has no annotation here, but the binding class fills it from include_title_tv before initView
     * uses it.
     */
    AlwaysMarqueeTextView title;
    @BindView(R.id.ll_web_activity_anim)
    LinearLayout ll_web_activity_anim;
    @BindView(R.id.ib_load_error)
    ImageButton ibLoadError;
    @BindView(R.id.framelayout_tabindex)
    FrameLayout framelayout_tabindex;

    private ListView listView;
    /**
     * page is 1-based and sent as a string, as is limitPage, which asks for 10 items per request.
     */
    private int page = 1;
    private int limitPage = 10;
    /**
     * The same list object is given to the adapter, so items added here appear after
     * notifyDataSetChanged.
     */
    private List<SystemNewsEntity> infoList = new ArrayList<>();
    private CommonAdapter<SystemNewsEntity> commonAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_system_news);
        ButterKnife.bind(this);
        // Hidden at start so the empty view does not show while the first request is still in
        // flight.
        framelayout_tabindex.setVisibility(View.GONE);
        initView();
    }

    public void initView() {
        title.setText("系统消息");
        listView = pullInfoList.getListView();
        pullInfoList.setHideFooter();

        pullInfoList.setOnPullDownListener(this);
        setDataAdapter();

        getData();

        ibLoadError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets to the first page, whose successful response clears the list before
                // refilling it.
                page = 1;
                getData();
            }
        });
    }

    public void setDataAdapter() {
        // Fills one row per entity; both branches set the same title text, and content and time
        // come from the item.
        commonAdapter = new CommonAdapter<SystemNewsEntity>(SystemNewsActivity.this, infoList, R.layout.item_system_news) {
            @Override
            public void convert(ViewHolder helper, SystemNewsEntity item) {
                if (item.getType().equals("1")) {
                    //系统消息
                    helper.setText(R.id.system_news_title, "系统消息");
                }else{
                    //系统消息
                    helper.setText(R.id.system_news_title, "系统消息");
                }
                helper.setText(R.id.system_news_content, item.getContent());
                helper.setText(R.id.system_news_time, item.getCreatetime());
                ImageView imgNews = helper.getView(R.id.system_news_img);

            }
        };
        listView.setAdapter(commonAdapter);

    }


    public void getData() {
        // requestPage captures the page at send time, so the callbacks can compare it with page
        // after a later refresh or load-more has changed it.
        final int requestPage = page;
        RequestData.getSystemNews("" + page, "" + limitPage,new HttpCallBack<SystemNewsEntity>(SystemNewsEntity.class, this) {
            @Override
            public void success(HttpResultBean<SystemNewsEntity> result) {
                // A first-page response clears the list, so a refresh replaces the old items
                // instead of adding to them.
                if (requestPage == 1) {
                    infoList.clear();
                    pullInfoList.RefreshComplete();
                } else {
                    pullInfoList.notifyDidMore();
                    // A refresh that ran after this request moved page back: onMore sends page 2,
                    // onRefresh sets page 1, and when the page-2 reply arrives 2 > 1, so it is
                    // discarded.
                    if (requestPage > page) {
                        return;
                    }
                }
                // The empty state is shown only when this response is empty and no earlier
                // items remain.
                if (infoList.isEmpty() && (result.getDatas() == null || result.getDatas().isEmpty())) {
                    framelayout_tabindex.setVisibility(View.VISIBLE);
                } else {
                    framelayout_tabindex.setVisibility(View.GONE);
                }
                if (result.getDatas() != null) {
                    for (SystemNewsEntity news : result.getDatas()) {
                        infoList.add(news);
                    }
                }
                // Posts the adapter refresh to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        commonAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void error(String failMessage) {
                if (requestPage == 1) {
                    pullInfoList.RefreshComplete();
                } else {
                    pullInfoList.notifyDidMore();
                    // Moves back only if no later request changed page: a failed page 3 with page
                    // still 3 sets it to 2, so the next onMore asks for page 3 again.
                    if (page == requestPage) {
                        page--;
                    }
                }
                // On failure the empty view appears only if nothing is listed; items loaded
                // earlier stay visible.
                if (infoList.isEmpty()) {
                    framelayout_tabindex.setVisibility(View.VISIBLE);
                }
            }
        });


    }


    @OnClick(R.id.include_title_ib_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
        }

    }

    @Override
    public void onRefresh() {
        // Called by PullDownView on pull-down; it restarts from page 1.
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // page is advanced before the request and is rolled back if the request fails.
        page++;
        getData();
    }

}
