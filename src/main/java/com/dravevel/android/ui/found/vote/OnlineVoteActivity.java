/*
 * Shows a paged, pull-to-refresh list of votes and opens a vote's details when a row is tapped.
 * The view fields are filled by the ButterKnife binding in onCreate, after which initView wires
 * the PullDownView's inner ListView to a CommonAdapter over voteList. Every load goes through
 * getData, which sends the current page, the page size and the stored token. onRefresh,
 * onViewClicked and onResume reset page to 1, and onMore advances it. When the reply arrives, the
 * shared page field decides whether the list is replaced or appended and which pull indicator is
 * closed.
 */
package com.dravevel.android.ui.found.vote;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.found.VoteEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络投票列表
 */

public class OnlineVoteActivity extends BaseActivity implements PullDownView.OnPullDownListener {
    ImageButton ibLoadError;
    TextView includeNoDataName;
    HeadView headOnlinePoll;
    PullDownView listOnlinePoll;
    FrameLayout framelayoutTabindex;
    LinearLayout llWebActivityAnim;
    /**
     * 1-based page number sent with each request; the reply callbacks read it again, so it must
     * still hold the requested page when the answer comes back.
     */
    int page = 1;
    /**
     * Page size sent with every request.
     */
    int limitPage = 10;
    /**
     * Created once in setAdapter and reused; later loads only change voteList and notify this
     * adapter.
     */
    CommonAdapter<VoteEntity> adapter = null;
    /**
     * Backing list shared with the adapter, which keeps this same reference, so it is cleared and
     * refilled in place and never reassigned.
     */
    List<VoteEntity> voteList = new ArrayList<>();
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_vote);
        // Binding must come before initView, which dereferences the bound headOnlinePoll and
        // listOnlinePoll fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Prepares the list without fetching; the footer starts hidden until a reply reports more
     * pages. listView has to be assigned before setAdapter runs, because setAdapter attaches the
     * adapter to it.
     */
    public void initView() {
        headOnlinePoll.setTitle("网络投票");
        listView = listOnlinePoll.getListView();
        listOnlinePoll.setHideFooter();
        listOnlinePoll.setOnPullDownListener(this);
        listOnlinePoll.setDividerHeight(0);
        setAdapter();
    }

    /**
     * 获取数据
     **/
    public void getData() {
        // Code 0 in the reply means success; any other code hides the list and shows
        // framelayoutTabindex, whose tap calls onViewClicked to reload page 1.
        RequestData.getVoteList(page, limitPage, SpFile.getString("token"), new HttpCallBack<VoteEntity>(VoteEntity.class, this) {
            @Override
            public void success(HttpResultBean<VoteEntity> result) {
                if (result.getCode() == 0) {
                    listOnlinePoll.setVisibility(View.VISIBLE);
                    framelayoutTabindex.setVisibility(View.GONE);
                    // Page 1 replaces the contents and ends the pull-to-refresh state; any later
                    // page is appended and ends the load-more state.
                    if (page == 1) {
                        listOnlinePoll.RefreshComplete();
                        voteList.clear();
                    } else {
                        listOnlinePoll.notifyDidMore();
                    }
                    if (Utils.isnotNull(result.getPage())) {
                        // The load-more footer shows only while currPage is below totalPage, e.g.
                        // currPage 2 of totalPage 3 shows it and 3 of 3 hides it; with no page
                        // info the footer keeps its previous state.
                        if (result.getPage().getCurrPage() < result.getPage().getTotalPage()) {
                            listOnlinePoll.setShowFooter();
                        } else {
                            listOnlinePoll.setHideFooter();
                        }
                    }
                    // The empty-state layout appears only when page info is present and reports a
                    // total of 0.
                    if (Utils.isnotNull(result.getPage()) && result.getPage().getTotal() == 0) {
                        llWebActivityAnim.setVisibility(View.VISIBLE);
                    } else {
                        llWebActivityAnim.setVisibility(View.GONE);
                    }
                    voteList.addAll(result.getDatas());
                    adapter.notifyDataSetChanged();
                } else {
                    listOnlinePoll.setVisibility(View.GONE);
                    framelayoutTabindex.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(String str) {
                // On failure only the open indicator is closed. For a load-more request the page
                // is stepped back, so a failed page 3 returns page to 2 and the next onMore asks
                // for page 3 again.
                if (page == 1) {
                    listOnlinePoll.RefreshComplete();
                } else {
                    listOnlinePoll.notifyDidMore();
                    page--;
                }
            }
        });
    }

    /**
     * 设置Apater
     **/
    public void setAdapter() {
        // Binds one VoteEntity per row. Join and time colours are reset to black on every bind
        // because rows are recycled and the ended status turns them gray.
        adapter = new CommonAdapter<VoteEntity>(this, voteList, R.layout.item_vote_list) {
            @Override
            public void convert(ViewHolder holder, final VoteEntity voteEntity) {
                holder.setImageByUrl(R.id.iv_item_vote_img, voteEntity.getCover(), 5);
                holder.setText(R.id.tv_item_vote_name, voteEntity.getTitle());
                holder.setText(R.id.tv_item_vote_summary, voteEntity.getSummary());
                holder.setText(R.id.tv_item_vote_join, voteEntity.getJoinNum());
                // Shows characters 5 through 9 of the end date, so any value that passes
                // Utils.isnotNull must be at least 10 characters long; otherwise the placeholder
                // text is shown.
                holder.setText(R.id.tv_item_vote_time, Utils.isnotNull(voteEntity.getEndDate()) ? voteEntity.getEndDate().substring(5, 10) : "暂无");
                holder.setTextColor(R.id.tv_item_vote_join, getResources().getColor(com.dravevel.guide.R.color.main_black));
                holder.setTextColor(R.id.tv_item_vote_time, getResources().getColor(com.dravevel.guide.R.color.main_black));
                // Status 1, 2 and 3 each set a label and tag colour, and only 3 grays the join and
                // time text; any other value leaves the status view as it was.
                if (1 == voteEntity.getStatus()) {
                    holder.setText(R.id.tv_item_vote_status, "未开始");
                    holder.setBackgroundColor(R.id.tv_item_vote_status, getResources().getColor(R.color.orange));
                } else if (2 == voteEntity.getStatus()) {
                    holder.setText(R.id.tv_item_vote_status, "进行中");
                    holder.setBackgroundColor(R.id.tv_item_vote_status, getResources().getColor(com.dravevel.guide.R.color.main));
                } else if (3 == voteEntity.getStatus()) {
                    holder.setText(R.id.tv_item_vote_status, "已结束");
                    holder.setTextColor(R.id.tv_item_vote_join, getResources().getColor(com.dravevel.guide.R.color.txt_gray));
                    holder.setTextColor(R.id.tv_item_vote_time, getResources().getColor(com.dravevel.guide.R.color.txt_gray));
                    holder.setBackgroundColor(R.id.tv_item_vote_status, getResources().getColor(com.dravevel.guide.R.color.caldroid_gray));
                }
                // The id and status are passed as strings; the details screen compares the status
                // string to decide whether vote buttons appear.
                holder.setOnClickListener(R.id.ll_item_vote, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", "" + voteEntity.getId());
                        bundle.putString("status", "" + voteEntity.getStatus());
                        Utils.goToOtherClass(OnlineVoteActivity.this, VoteDetailsActivity.class, bundle);
                    }
                });

            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * Invoked through the binding when the error frame is tapped; restarts from page 1.
     */
    public void onViewClicked() {
        page = 1;
        getData();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // Incremented before the request; the error callback decrements it again if this load
        // fails.
        page++;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here rather than in onCreate, and the list is fetched again each
        // time the screen returns to the foreground, starting again from page 1.
        page = 1;
        getData();
    }
}
