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
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.ShowToast;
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
 * 描述：我的点赞；删除模式下每条点赞可取消
 */
public class ThumbActivity extends BaseActivity implements PullDownView.OnPullDownListener {

    @BindView(R.id.head_mine_like)
    HeadView headView;
    @BindView(R.id.framelayout_tabindex)
    FrameLayout flNoData;
    @BindView(R.id.include_no_data_name)
    TextView includeName;
    @BindView(R.id.iv_mine_like_delete)
    ImageView ivDelete;
    @BindView(R.id.pull_list_mine_like)
    PullDownView pullDownView;
    @BindView(R.id.tv_mine_like_total)
    TextView tvTotal;
    @BindView(R.id.ll_mine_like)
    LinearLayout llContent;

    private int page = 1;
    private int limitPage = 10;
    /**
     * 删除模式：每行显示删除按钮
     */
    private boolean isDelete = false;
    private List<CommentBean> thumbList = new ArrayList<>();
    private CommonAdapter<CommentBean> commonAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_like);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        headView.setTitle("我的点赞");
        includeName.setText("暂无点赞");
        ivDelete.setImageResource(android.R.drawable.ic_menu_delete);
        ListView listView = pullDownView.getListView();
        pullDownView.setHideFooter();
        pullDownView.setOnPullDownListener(this);
        commonAdapter = new CommonAdapter<CommentBean>(this, thumbList, R.layout.item_mine_interact) {
            @Override
            public void convert(ViewHolder holder, final CommentBean bean) {
                holder.setText(R.id.tv_mine_interact_title, bean.getTarget());
                holder.setText(R.id.tv_mine_interact_type, CollectActivity.typeName(bean.getSourceType()));
                holder.setVisible(R.id.tv_mine_interact_content, false);
                holder.setText(R.id.tv_mine_interact_time, bean.getTime());
                holder.setVisible(R.id.tv_mine_interact_delete, isDelete);
                holder.setOnClickListener(R.id.tv_mine_interact_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteThumb(bean);
                    }
                });
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CollectActivity.openResource(ThumbActivity.this, bean);
                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
    }

    public void getData() {
        RequestData.getMyLikeList(page + "", limitPage + "", new HttpCallBack<CommentBean>(CommentBean.class, this) {
            @Override
            public void success(HttpResultBean<CommentBean> result) {
                if (page == 1) {
                    thumbList.clear();
                    pullDownView.RefreshComplete();
                } else {
                    pullDownView.notifyDidMore();
                }
                if (result.getDatas() != null) {
                    thumbList.addAll(result.getDatas());
                }
                commonAdapter.notifyDataSetChanged();
                flNoData.setVisibility(thumbList.isEmpty() ? View.VISIBLE : View.GONE);
                llContent.setVisibility(thumbList.isEmpty() ? View.GONE : View.VISIBLE);
                HttpResultBean.PageBean pageBean = result.getPage();
                tvTotal.setText("共" + (pageBean != null ? pageBean.getTotal() : thumbList.size()) + "条点赞");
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

    /**
     * 取消一条点赞（按资源 reId），成功后从第一页重新加载
     */
    private void deleteThumb(CommentBean bean) {
        RequestData.deleteEnshrineThumb(Constant.DELETE_THUMB, bean.getReId(), new HttpCallBack<Object>(this) {
            @Override
            public void success(HttpResultBean<Object> result) {
                ShowToast.showText("已取消点赞");
                page = 1;
                getData();
            }
        });
    }

    @OnClick({R.id.framelayout_tabindex, R.id.iv_mine_like_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.framelayout_tabindex:
                page = 1;
                getData();
                break;
            case R.id.iv_mine_like_delete:
                isDelete = !isDelete;
                commonAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return, so a like removed on a detail page is gone from the list.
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
