/*
 * Lists every review for one item, whose id and type come from the intent, in a pull-to-refresh
 * list. Rows are rated comments with photos when the TYPE extra is "0" and local-said entries
 * otherwise. ButterKnife.bind fills the views through CommentMoreActivity_ViewBinding, which also
 * sends taps on the write button and the empty-state frame to onViewClicked. The shared page field
 * drives loading: onResume, onRefresh and the empty-frame tap reset it to 1, and onMore increments
 * it. Each path then calls getData, whose callbacks clear or append rows and toggle the footer and
 * empty views.
 */
package com.dravevel.android.ui.scenic;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.guide.LocalSaidBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.interact.entity.CommentBean;
import com.dravevel.android.ui.mine.online.PicturePageActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

/**
 * 更多点评页面
 */

public class CommentMoreActivity extends BaseActivity implements PullDownView.OnPullDownListener {
    /**
     * Set by CommentMoreActivity_ViewBinding during ButterKnife.bind in onCreate; it supplies the
     * ListView and reports pull-down and load-more gestures through onRefresh and onMore.
     */
    PullDownView refreshComment;
    private String id, name, type, TYPE;//TYPE:0加载评论，其他加载本地说
    private ListView listView;
    /**
     * Next page to request, starting at 1; when it is 1, the callbacks replace the list instead of
     * appending to it.
     */
    private int page = 1;
    /**
     * Page size sent with comment requests only; the local-said request passes its own literal 10.
     */
    private String limitPage = "10";
    /**
     * Backing list shared with commentAdapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than reassigned.
     */
    private ArrayList<CommentBean> commentBeans;
    private CommonAdapter<CommentBean> commentAdapter;
    private ArrayList<LocalSaidBean> localSaidBeans;
    private CommonAdapter<LocalSaidBean> localSaidAdapter;
    /**
     * Empty-state view shown in place of the list when a comment load returns nothing; tapping it
     * reloads page 1.
     */
    FrameLayout framelayoutTabindex;

    HeadView headView;
    TextView tvCommentWrite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_more);
        ButterKnife.bind(this);

        // These extras are reused by every request and by the write button; TYPE must be non-null
        // because getData calls equals on it.
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        type = getIntent().getStringExtra("type");
        TYPE = getIntent().getStringExtra("TYPE");
        headView.setTitle("全部评论");
        // headView can be used here only because ButterKnife.bind has already run.
        initView();


    }

    private void initView() {
        // Both adapters exist before the ListView is fetched, so the comment adapter is attached
        // at once and getData can swap in the local-said adapter later.
        setAdapter();
        listView = refreshComment.getListView();
        refreshComment.setOnPullDownListener(this);
        listView.setAdapter(commentAdapter);
        listView.setDivider(null);
        // The footer starts hidden and is shown only after a comment page reports that more pages
        // remain.
        refreshComment.setHideFooter();

    }

    private void setAdapter() {
        commentBeans = new ArrayList<>();
        // Each comment row fills item_comment with avatar, name, star rating, text and time, plus
        // a horizontal strip of that comment's pictures.
        commentAdapter = new CommonAdapter<CommentBean>(this, commentBeans, R.layout.item_comment) {
            @Override
            public void convert(ViewHolder holder, final CommentBean commentBean) {
                holder.setImageByUrl(R.id.iv_head_portrait, commentBean.getHeadPath(), 0);
                holder.setText(R.id.tv_comment_user_name, commentBean.getName());
                RatingBar ratingBar = holder.getView(R.id.ratingbar);
                ratingBar.setRating(commentBean.getStar());
                holder.setText(R.id.tv_comment, commentBean.getComment());
                holder.setText(R.id.tv_comment_time, commentBean.getTime());
                //多张图片

                RecyclerView recyclerView = holder.getView(R.id.recyclerView_item_comment_img);
                // A new horizontal layout manager and picture adapter are built on every bind,
                // because a recycled row may still hold another comment's pictures.
                LinearLayoutManager layoutManager = new LinearLayoutManager(CommentMoreActivity.this);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                BaseQuickAdapter<String, BaseViewHolder> adapter2 = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_resource_imgae, commentBean.getPicArr()) {
                    @Override
                    protected void convert(BaseViewHolder helper, String s) {
                        Glide.with(CommentMoreActivity.this)
                                .load(s)
                                .placeholder(R.mipmap.common_image_small_default)
                                .error(R.mipmap.common_image_small_default)
                                .into((ImageView) helper.getView(R.id.iv_item_resource_img));
                        helper.setOnClickListener(R.id.iv_item_resource_img, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                // Opens the viewer at the tapped picture: tapping the third
                                // thumbnail passes position 2 together with the whole picture
                                // list. The cast requires getPicArr to return an ArrayList.
                                bundle.putInt("position", helper.getPosition());
                                bundle.putStringArrayList("imgList", (ArrayList<String>) commentBean.getPicArr());
                                // Started from the application's tracked activity rather than from
                                // this one.
                                Utils.goToOtherClass(IApplication.getInstance().mActivity, PicturePageActivity.class, bundle);
                            }
                        });
                    }
                };
                recyclerView.setAdapter(adapter2);
            }

        };
        localSaidBeans = new ArrayList<>();

        // Local-said rows reuse the comment layout but hide its time view.
        localSaidAdapter = new CommonAdapter<LocalSaidBean>(this, localSaidBeans, R.layout.item_comment) {

            @Override
            public void convert(ViewHolder holder, LocalSaidBean bean) {
                holder.setImageByUrl(R.id.iv_head_portrait, bean.getHead(), 0);
                holder.setText(R.id.tv_comment_user_name, bean.getNickName());
                holder.setVisible(R.id.tv_comment_time, false);
                RatingBar ratingBar = holder.getView(R.id.ratingbar);
                ratingBar.setRating(bean.getStar());
                holder.setText(R.id.tv_comment, bean.getComment());
                RecyclerView recyclerView = holder.getView(R.id.recyclerView_item_comment_img);
                LinearLayoutManager layoutManager = new LinearLayoutManager(CommentMoreActivity.this);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            }
        };
    }

    /**
     * TYPE picks the endpoint. Both callbacks read the page field when the reply arrives, so a
     * page change made while a request is pending decides whether the list gets cleared.
     */
    private void getData() {
        if (TYPE.equals("0")) {
            RequestData.getCommentInfo(type, id, limitPage, String.valueOf(page), new HttpCallBack<CommentBean>(CommentBean.class, this) {
                @Override
                public void success(HttpResultBean<CommentBean> bean) {
                    // The first page clears old rows and ends the pull-down animation; later pages
                    // end the load-more state instead.
                    if (page == 1) {
                        commentBeans.clear();
                        refreshComment.RefreshComplete();
                    } else {
                        refreshComment.notifyDidMore();
                    }
                    // Any empty or null reply, including one for a later page, hides the list and
                    // shows framelayoutTabindex.
                    if (Utils.isnotNull(bean) && bean.getDatas().size() > 0) {
                        refreshComment.setVisibility(View.VISIBLE);
                        framelayoutTabindex.setVisibility(View.GONE);
                        commentBeans.addAll(bean.getDatas());
                        commentAdapter.notifyDataSetChanged();

                        // Stops paging at the last page. With currPage 3 and totalPage 3, the
                        // footer is hidden and the no-more-data toast appears; with 2 of 3, the
                        // footer is shown so onMore can fire.
                        if (bean.getPage().getCurrPage() >= bean.getPage().getTotalPage()) {
                            refreshComment.setHideFooter();
                            ShowToast.showText("已没有更多数据");
                        } else {
                            refreshComment.setShowFooter();
                        }
                    } else {
                        refreshComment.setVisibility(View.GONE);
                        framelayoutTabindex.setVisibility(View.VISIBLE);

                    }

                }
            });
        } else {
            // Local-said entries are requested with a fixed page size of 10 and the current page.
            RequestData.getLocalSaid(false, 10, page, type, id, new HttpCallBack<LocalSaidBean>(LocalSaidBean.class, this) {
                @Override
                public void success(HttpResultBean<LocalSaidBean> bean) {
                    if (page == 1) {
                        localSaidBeans.clear();
                        // Notifying right after the clear empties the shown list even when this
                        // reply brings no rows.
                        localSaidAdapter.notifyDataSetChanged();
                        refreshComment.RefreshComplete();
                    } else {
                        refreshComment.notifyDidMore();
                    }
                    if (Utils.isnotNull(bean) && bean.getDatas().size() > 0) {
                        localSaidBeans.addAll(bean.getDatas());
                        // Setting the adapter here switches the list from the comment adapter to
                        // the local-said one and redraws it with the appended rows.
                        listView.setAdapter(localSaidAdapter);
                    }

                }
            });
        }
    }

    /**
     * CommentMoreActivity_ViewBinding sends both the write button and the empty-state frame here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment_write:
                Bundle bundle = new Bundle();
                bundle.putString("name", name);
                bundle.putString("id", id);
                bundle.putString("type", type);
                // Passes the same item identity on to WriteCommentActivity; on return, onResume
                // reloads the list from page 1.
                Utils.goToOtherClass(this, WriteCommentActivity.class, bundle);
                break;
            case R.id.framelayout_tabindex:
                // Retries from the first page after an empty result.
                page = 1;
                getData();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull-down always restarts from page 1, which makes the success callback clear the
        // list.
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // Advances before requesting, so the reply counts as a later page and is appended.
        page++;
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume from the first page. This includes the first resume after
        // onCreate, which makes it the initial load, and the return from WriteCommentActivity.
        page = 1;
        getData();
    }
}
