package com.dravevel.android.ui.mine.interact;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.interact.entity.CommentBean;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：我的评价
 */
public class CommentActivity extends BaseActivity implements PullDownView.OnPullDownListener {

    @BindView(R.id.head_mine_comment)
    HeadView headView;
    @BindView(R.id.framelayout_tabindex)
    FrameLayout flNoData;
    @BindView(R.id.include_no_data_name)
    TextView includeName;
    @BindView(R.id.iv_mine_comment_delete)
    ImageView ivDelete;
    @BindView(R.id.pull_list_mine_comment)
    PullDownView pullDownView;
    @BindView(R.id.tv_mine_comment_total)
    TextView tvTotal;
    @BindView(R.id.ll_mine_comment)
    LinearLayout llContent;

    private int page = 1;
    private int limitPage = 10;
    private List<CommentBean> commentList = new ArrayList<>();
    private CommonAdapter<CommentBean> commonAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_comment);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        headView.setTitle("我的评价");
        includeName.setText("暂无评价");
        // A review cannot be withdrawn, so there is no delete mode here.
        ivDelete.setVisibility(View.GONE);
        ListView listView = pullDownView.getListView();
        pullDownView.setHideFooter();
        pullDownView.setOnPullDownListener(this);
        commonAdapter = new CommonAdapter<CommentBean>(this, commentList, R.layout.item_mine_interact) {
            @Override
            public void convert(ViewHolder holder, final CommentBean bean) {
                holder.setText(R.id.tv_mine_interact_title, bean.getTarget());
                holder.setText(R.id.tv_mine_interact_type, (int) bean.getStar() + "星");
                holder.setText(R.id.tv_mine_interact_content, bean.getComment());
                holder.setText(R.id.tv_mine_interact_time, bean.getTime());
                holder.setVisible(R.id.tv_mine_interact_delete, false);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CollectActivity.openResource(CommentActivity.this, bean);
                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
    }

    public void getData() {
        RequestData.getRecommendList(page + "", limitPage + "", new HttpCallBack<CommentBean>(CommentBean.class, this) {
            @Override
            public void success(HttpResultBean<CommentBean> result) {
                if (page == 1) {
                    commentList.clear();
                    pullDownView.RefreshComplete();
                } else {
                    pullDownView.notifyDidMore();
                }
                if (result.getDatas() != null) {
                    commentList.addAll(result.getDatas());
                }
                commonAdapter.notifyDataSetChanged();
                flNoData.setVisibility(commentList.isEmpty() ? View.VISIBLE : View.GONE);
                llContent.setVisibility(commentList.isEmpty() ? View.GONE : View.VISIBLE);
                HttpResultBean.PageBean pageBean = result.getPage();
                tvTotal.setText("共" + (pageBean != null ? pageBean.getTotal() : commentList.size()) + "条评价");
                if (pageBean != null && page < pageBean.getTotalPage()) {
                    pullDownView.setShowFooter();
                } else {
                    pullDownView.setHideFooter();
                }
            }

            @Override
            public void error(String str) {
                if (page == 1) {
                    pullDownView.RefreshComplete();
                } else {
                    pullDownView.notifyDidMore();
                }
            }
        });
    }

    @OnClick({R.id.framelayout_tabindex, R.id.iv_mine_comment_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.framelayout_tabindex:
                page = 1;
                getData();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so a review written meanwhile shows up.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        page++;
        getData();
    }
}
