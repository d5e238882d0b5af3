/*
 * Shows a paged list of news items fetched from the server, with pull-down refresh and pull-up
 * loading of more. initView reads the title and type extras, wires the pull view and the adapter,
 * then loads page one. onRefresh and onMore change the shared page counter and call getData, whose
 * callback either replaces or extends infoList and then refreshes the adapter. Tapping a row opens
 * a details screen with that row's id.
 */
package com.dravevel.android.ui.index;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class TyxaNewsActivity extends BaseActivity implements PullDownView.OnPullDownListener {
    @BindView(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @BindView(R.id.title_information)
    CenterDrawableTextView titleInformation;
    @BindView(R.id.pull_info_list)
    PullDownView pullInfoList;
    @BindView(R.id.animator_info)
    ViewAnimator animatorInfo;
    @BindView(R.id.activity_information)
    LinearLayout activityInformation;


    /**
     * Current page to request, starting at 1; page 1 means the list is replaced, and any higher
     * page means rows are appended.
     */
    private int page = 1;
    /**
     * Page size, sent with every request as a string such as "10".
     */
    private int limitPage = 10;
    private ListView listView;
    /**
     * Backing list shared with commonAdapter; getData changes it in place and then notifies the
     * adapter, so it must not be replaced by a new list object.
     */
    private List<NewsEntity> infoList = new ArrayList<>();
    private CommonAdapter<NewsEntity> commonAdapter = null;
    private String sortType = "";
    private String viewCount = "";
    /**
     * Category taken from the "type" extra and forwarded with each request; it is null if the
     * extra is absent.
     */
    private String type;
    private AlertDialog alertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lett);
        ButterKnife.bind(this);
        initView();

    }

    public void initView() {
        //标题
        String titleString = getIntent().getStringExtra("title");
        //类型
        type = getIntent().getStringExtra("type");
        // A missing or empty title extra falls back to a fixed default heading.
        if (TextUtils.isEmpty(titleString)) {
            titleInformation.setText("资讯列表");
        } else {
            titleInformation.setText(titleString);
        }

        listView = pullInfoList.getListView();
        pullInfoList.setHideFooter();
        pullInfoList.setOnPullDownListener(this);
        // The adapter has to be attached before getData, so the first response has an adapter to
        // notify.
        setDataAdapter();
        getData();
    }

    /**
     * 设置适配器
     */
    public void setDataAdapter() {
        commonAdapter = new CommonAdapter<NewsEntity>(this, infoList, R.layout.item_new_index) {

            @Override
            public void convert(ViewHolder holder, final NewsEntity infoEntity) {
                // Loads the cover with a fallback image shown both while loading and on error, and
                // rounds the corners with a radius converted through px2dip from 10.
                Glide.with(mContext).load(infoEntity.getCover()).error(R.mipmap.home_pic_banner).placeholder(R.mipmap.home_pic_banner).transform(new GlideRoundTransform(mContext, Utils.px2dip(mContext, 10.0F))).into((ImageView) holder.getView(R.id.item_strategy_index_img));
                holder.setText(R.id.item_strategy_index_name, infoEntity.getTitle());
                holder.setText(R.id.item_news_time, infoEntity.getCreateTime());
                holder.setOnClickListener(R.id.item_scenic_two_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The id is passed on as a string, so an id of 42 becomes "42".
                        bundle.putString("id", "" + infoEntity.getId());
                        bundle.putString("title", "资讯详情");
                        Intent intent = new Intent(TyxaNewsActivity.this, LyttNewsDetailsActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
    }

    public void getData() {
        // Switches the animator back to its first child before every request.
        animatorInfo.setDisplayedChild(0);
        // Requests one page; with page 3 and limitPage 10 it sends "3" and "10", sorted by the
        // update-time constant in descending order and filtered by type.
        RequestData.getNewsList(Constant.NEWS_LIST, page + "", "", "1", Constant.UPDATE_TIME, Constant.DESC, type, limitPage + "", viewCount, new HttpCallBack<NewsEntity>(NewsEntity.class, this) {
            @Override
            public void success(HttpResultBean<NewsEntity> data) {
                // Page 1 counts as a refresh: old rows are dropped and the refresh indicator is
                // ended, while other pages end the load-more indicator instead.
                if (page == 1) {
                    infoList.clear();
                    pullInfoList.RefreshComplete();
                    if (data.getDatas() == null || data.getDatas().size() == 0) {
                        ToastUtils.showLong(TyxaNewsActivity.this, "暂无数据");
                    }
                } else {
                    pullInfoList.notifyDidMore();
                }
                // Only a non-empty result is appended and triggers notifyDataSetChanged.
                if (data.getDatas() != null && data.getDatas().size() > 0) {
                    for (NewsEntity infoEntity : data.getDatas()) {
                        infoList.add(infoEntity);
                    }
                    commonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String error) {
                // Ends whichever indicator matches the page being loaded, as in success, and then
                // reports the failure.
                if (page == 1) {
                    pullInfoList.RefreshComplete();
                } else {
                    pullInfoList.notifyDidMore();
                }
                ToastUtils.showLong(TyxaNewsActivity.this, "数据加载失败");
            }
        });
    }

    @OnClick({R.id.include_title_ib_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_title_ib_left:
                //返回
                finish();
                break;

        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resetting to 1 makes the callback clear infoList before it adds the fresh rows.
        page = 1;
        getData();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onMore() {
        // The counter advances before the request, so the callback sees page > 1 and appends;
        // after two loads of more, page is 3.
        page += 1;
        getData();
    }

    @Override
    public void loading() {
        // The dialog is built on the first load and reused afterwards.
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog("数据加载中~").create();
        }
        alertDialog.show();
    }

    @Override
    public void dismiss() {
        // Relies on loading having run first, since alertDialog is only created there.
        alertDialog.dismiss();
    }
}
