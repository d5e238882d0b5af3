/*
 * Shows a pull-to-refresh list of news items and opens a detail screen when one is tapped.
 * onCreate sets the layout and lets ButterKnife fill the view fields. initView then wires the list
 * and adapter and starts the first request. The getData callback either replaces or appends to
 * infoList, which the adapter renders, depending on the page counter that onRefresh resets to 1
 * and onMore increments. The loading and dismiss overrides show and hide one dialog that is
 * created on first use.
 */
package com.dravevel.android.ui.index;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.utils.ToastUtils;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class LyttNewsActivity extends BaseActivity implements PullDownView.OnPullDownListener {

    ImageView includeTitleIbLeft;
    CenterDrawableTextView titleInformation;
    PullDownView pullInfoList;
    ViewAnimator animatorInfo;
    LinearLayout activityInformation;

    /**
     * Current page: 1 means a fresh load that replaces the list, and any higher value means the
     * results are appended.
     */
    private int page = 1;
    /**
     * Sent with the request as the number of items per page.
     */
    private int limitPage = 10;
    private ListView listView;
    /**
     * Backing list shared with the adapter; it is changed in place, so the adapter shows the
     * change after notifyDataSetChanged.
     */
    private List<NewsEntity> infoList = new ArrayList<>();
    private CommonAdapter<NewsEntity> commonAdapter = null;
    private String sortType = "";//排序类型
    private int filterType = 1;
    private String viewCount = "";//点击参数
    private String[] infoTime = null;
    private String[] infoView = null;
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lett);
        // Must come after setContentView and before initView, because initView uses the bound
        // views.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {

        titleInformation.setText("旅游头条");
        // The list sits inside the pull-down view, so the adapter is attached to its inner
        // ListView.
        listView = pullInfoList.getListView();
        pullInfoList.setHideFooter();//影藏footerview
        // This activity receives onRefresh and onMore from the pull-down view.
        pullInfoList.setOnPullDownListener(this);
        // The adapter is created before getData so that the callback has an adapter to notify.
        setDataAdapter();
        getData();
    }

    public void setDataAdapter() {

        commonAdapter = new CommonAdapter<NewsEntity>(this, infoList, R.layout.item_new_index) {
            @Override
            public void convert(ViewHolder holder, final NewsEntity newsEntity) {

                // The cover image gets rounded corners with a radius of px2dip(10), and the banner
                // image is shown while loading and on error.
                Glide.with(mContext).load(newsEntity.getCover()).error(R.mipmap.home_pic_banner).placeholder(R.mipmap.home_pic_banner).transform(new GlideRoundTransform(mContext, Utils.px2dip(mContext, 10))).into((ImageView) holder.getView(R.id.item_strategy_index_img));
                holder.setText(R.id.item_strategy_index_name, newsEntity.getTitle());
                holder.setText(R.id.item_news_time, newsEntity.getCreateTime());
                holder.setOnClickListener(R.id.item_scenic_two_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        // The id is turned into a string because the detail screen reads it with
                        // getStringExtra.
                        bundle.putString("id", newsEntity.getId()+"");
                        bundle.putString("title","资讯详情");
                        Intent intent = new Intent(LyttNewsActivity.this, LyttNewsDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
    }

    public void getData() {
        // Shows the animator's first child before the request starts.
        animatorInfo.setDisplayedChild(0);
        RequestData.getNewsList(Constant.NEWS_LIST, "1", "", "1", Constant.UPDATE_TIME, Constant.DESC, Constant.LYTS, "" + limitPage, viewCount, new HttpCallBack<NewsEntity>(NewsEntity.class,this) {

            @Override
            public void success(HttpResultBean<NewsEntity> response) {
                // On the first page the old items are cleared and the refresh indicator stops; an
                // empty first page also shows a toast and leaves the list empty.
                if (page == 1) {
                    infoList.clear();
                    pullInfoList.RefreshComplete();
                    if (response.getDatas()==null || response.getDatas().size()==0) {
                        ToastUtils.showLong(LyttNewsActivity.this, "暂无数据");
                    }
                } else {
                    // Later pages only end the load-more indicator before their items are
                    // appended.
                    pullInfoList.notifyDidMore();
                }
                // For example, after page 1 returns 10 items, onMore sets page to 2, and a
                // response of 10 more items brings infoList to 20.
                if (response.getDatas() != null && response.getDatas().size() > 0) {
                    for (NewsEntity newsEntity : response.getDatas()) {
                        infoList.add(newsEntity);
                    }
                    commonAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void error(String e) {
                // Uses the same page check as success to end whichever indicator was started, so
                // the pull view does not stay in its loading state.
                if (page == 1) {
                    pullInfoList.RefreshComplete();
                } else {
                    pullInfoList.notifyDidMore();
                }
                ToastUtils.showLong(LyttNewsActivity.this, "数据加载失败");
            }
        });
    }

    /**
     * Reached from the back button through the binding's listener; only that id is handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh(){
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // Incremented before the request, so the success callback treats the response as an
        // appended page.
        page++;
        getData();
    }

    @Override
    public void loading() {
        // The dialog is built once and reused for later loads.
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog("数据加载中~").create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        alertDialog.dismiss();
    }
}
