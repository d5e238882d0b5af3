/*
 * Shows one vote's cover, status, dates, rules and its candidate items in a two-column grid, and
 * lets the user vote for an item. The vote id and status arrive as string extras from the list
 * screen. getData fetches the details once from onCreate and refills itemList in place for the
 * adapter built earlier in setWorkApater. Each vote button calls saveVote, which on success raises
 * that item's count locally instead of fetching again. onViewClicked expands or collapses the rule
 * text.
 */
package com.dravevel.android.ui.found.vote;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.found.VoteDetailsEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络投票详情
 */

public class VoteDetailsActivity extends BaseActivity {
    HeadView headVoteDetails;
    ImageView ivVoteDetailsImg;
    TextView tvVoteDetailsStatus;
    TextView tvVoteDetailsScan;
    TextView tvVoteDetailsName;
    TextView tvVoteDetailsTime;
    TextView tvVoteDetailsRule;
    ImageView ivVoteDetailsRule;
    TextView tvVoteDetailsHuman;
    TextView tvVoteDetailsNew;
    RecyclerView recyclerViewVoteDetails;
    LinearLayout llVoteDetailsSort;
    BaseQuickAdapter<VoteDetailsEntity.ItemListBean, BaseViewHolder> adapter;
    /**
     * Backing list held by the adapter, so it is cleared and refilled in place and never
     * reassigned.
     */
    List<VoteDetailsEntity.ItemListBean> itemList = new ArrayList<>();
    VoteDetailsEntity voteDetails;
    /**
     * Both come from the intent: id keys every request, and status (the list screen's value, not
     * the fetched one) decides whether vote buttons show.
     */
    String id, status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote_details);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        id = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        headVoteDetails.setTitle("网络投票");
        // The adapter must exist before getData, because the success callback calls
        // adapter.notifyDataSetChanged.
        setWorkApater();
        getData();
    }

    /**
     * 获取数据
     **/
    public void getData() {
        RequestData.getVoteDetails(id, SpFile.getString("token"), new HttpCallBack<VoteDetailsEntity>(VoteDetailsEntity.class, this) {
            @Override
            public void success(HttpResultBean<VoteDetailsEntity> result) {
                // Only code 0 updates the screen; any other code leaves it unchanged without any
                // message.
                if (result.getCode() == 0) {
                    voteDetails = result.getData();
                    VoteDetailsEntity.VoteBean vote=voteDetails.getVote();
                    Glide.with(VoteDetailsActivity.this)
                            .load(vote.getCover())
                            .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                            .error(com.dravevel.guide.R.mipmap.banner_default)
                            .into(ivVoteDetailsImg);
                    // Sets the view-count label's background to roughly half opacity, 125 on the
                    // 0–255 alpha scale.
                    tvVoteDetailsScan.getBackground().setAlpha(125);
                    tvVoteDetailsScan.setText(vote.getShowNum()+"浏览");
                    // Each of the three known statuses hides the sort bar. For status 3, mutate()
                    // gives this view its own drawable state so that fading the tag to 75 does not
                    // also fade other views using the same image.
                    if (1 == vote.getStatus()) {
                        llVoteDetailsSort.setVisibility(View.GONE);
                        tvVoteDetailsStatus.setText("未开始");
                        tvVoteDetailsStatus.setBackgroundResource(R.mipmap.found_experience_tag_normal);
                    } else if (2 == vote.getStatus()) {
                        llVoteDetailsSort.setVisibility(View.GONE);
                        tvVoteDetailsStatus.setText("进行中");
                        tvVoteDetailsStatus.setBackgroundResource(R.mipmap.found_experience_tag_disabled);
                    } else if (3 == vote.getStatus()) {
                        llVoteDetailsSort.setVisibility(View.GONE);
                        tvVoteDetailsStatus.setText("已结束");
                        tvVoteDetailsStatus.setBackgroundResource(R.mipmap.found_experience_tag_normal);
                        tvVoteDetailsStatus.getBackground().mutate().setAlpha(75);
                    }
                    tvVoteDetailsName.setText(vote.getTitle());
                    tvVoteDetailsTime.setText(vote.getStartDate() + " 至 " + vote.getEndDate());
                    // Image tags are removed from the rules through Utils.deleteHtmlImg before
                    // they are displayed.
                    tvVoteDetailsRule.setText(Utils.deleteHtmlImg(vote.getRules()));
                    itemList.clear();
                    itemList.addAll(voteDetails.getItemList());
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * 设置Apater
     **/
    public void setWorkApater() {
        // Two columns, and canScrollVertically returning false stops the grid from scrolling by
        // itself.
        recyclerViewVoteDetails.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        adapter = new BaseQuickAdapter<VoteDetailsEntity.ItemListBean, BaseViewHolder>(R.layout.item_vote_details_work, itemList) {
            @Override
            protected void convert(final BaseViewHolder helper, final VoteDetailsEntity.ItemListBean item) {
                Glide.with(VoteDetailsActivity.this)
                        .load(item.getCover())
                        .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                        .error(com.dravevel.guide.R.mipmap.banner_default)
                        .into((ImageView) helper.getView(R.id.iv_item_vote_details));
                // The rank is used twice: as the "NO." sort label and as the item number.
                helper.setText(R.id.tv_item_vote_details_sort, "NO." + item.getRank());
                helper.setText(R.id.tv_item_vote_details_name, item.getTitle());
                helper.setText(R.id.tv_item_vote_details_id, "编号：" + item.getRank() + "号");
                helper.setText(R.id.tv_item_vote_details_num, item.getVotes() + "票");
                // The vote button is visible only when the status extra is exactly "2".
                if (status.equals("2")) {
                    helper.getView(R.id.tv_item_vote_details_vote).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_item_vote_details_vote).setVisibility(View.GONE);
                }

                helper.setOnClickListener(R.id.tv_item_vote_details_vote, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // getAdapterPosition is read at tap time so the index matches the row's
                        // current place in itemList, which saveVote then updates.
                        saveVote(""+item.getId(),helper.getAdapterPosition());
                    }
                });
            }
        };
        recyclerViewVoteDetails.setAdapter(adapter);
    }

    /**
     * Only the rule arrow is handled; taps on the two other views bound to this method match no
     * case. When maxLines is Integer.MAX_VALUE the rule is expanded, so the tap collapses it to 3
     * lines with a down arrow; otherwise the tap expands it and shows the up arrow.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_vote_details_rule:
                if (tvVoteDetailsRule.getMaxLines() == Integer.MAX_VALUE) {
                    tvVoteDetailsRule.setMaxLines(3);
                    ivVoteDetailsRule.setImageResource(R.mipmap.complaint_details_arrow_down_normal);
                } else {
                    ivVoteDetailsRule.setImageResource(R.mipmap.complaint_details_arrow_up_normal);
                    tvVoteDetailsRule.setMaxLines(Integer.MAX_VALUE);
                }

                break;
        }
    }

    /**
     * 投票
     **/
    public void saveVote(String itemId,final int position) {
        // On code 0 the item's count is raised locally by one, e.g. 12 votes become 13, and the
        // grid is redrawn; any other code shows the server's message. position must still index
        // itemList when the reply arrives.
        RequestData.saveVote(id, itemId, SpFile.getString("token"), new HttpCallBack<HttpResultBean>(HttpResultBean.class, this) {
            @Override
            public void success(HttpResultBean result) {
                if (result.getCode() == 0) {
                    ShowToast.showText("投票成功");
                    int votes= itemList.get(position).getVotes();
                    itemList.get(position).setVotes(votes+1);
                    adapter.notifyDataSetChanged();
                }else{
                    ShowToast.showText(result.getMessage());
                }

            }
        });

    }
}
