/*
 * Shows a news list of one type inside a pull-to-refresh ListView and opens each entry either in
 * the news detail screen or, when the entry has an external link, in a web page. onCreateView
 * restores the type, binds the views and calls initView, which wires the pull listener, builds the
 * adapter and loads page one. getData is the single loading path: onRefresh and onMore set page
 * before calling it. Its callback clears or appends infoList, the adapter's backing list, and ends
 * the pull state.
 */
package com.dravevel.android.ui.found;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.base.WebActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.index.LyttNewsDetailsActivity;
import com.dravevel.android.utils.ToastUtils;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现子页面
 */
public class FoundChildFragmentXian extends Fragment implements PullDownView.OnPullDownListener {
    /**
     * Set by the view binding in onCreateView, so null before it.
     */
    PullDownView pullInfoList;

    ViewAnimator animatorInfo;
    private ListView listView;

    private int page = 1;
    /**
     * Number of news entries asked for per page, sent as text with each request.
     */
    private int limitPage = 50;

    /**
     * Adapter's backing list; it is cleared and filled in place, so the adapter shows each change
     * after notifyDataSetChanged.
     */
    private List<NewsEntity> infoList = new ArrayList<>();
    private CommonAdapter<NewsEntity> commonAdapter = null;
    private Unbinder unbinder;
    private String type;
    private View view;

    /**
     * For the system, which recreates the fragment with its arguments.
     */
    public FoundChildFragmentXian() {
    }

    /**
     * The type is passed into every news request to choose which list is loaded; the arguments
     * keep it when the fragment is recreated.
     */
    public FoundChildFragmentXian(String type) {
        this.type = type;
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The type is read back from the arguments because the no-argument constructor, which the
        // system uses to recreate the fragment, leaves the field null.
        type = getArguments().getString("type");
        view = inflater.inflate(R.layout.activity_tab_found_child, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // The ListView must be taken from the pull view before setDataAdapter runs, because that
        // method attaches the adapter to it.
        listView = pullInfoList.getListView();
        pullInfoList.setHideFooter();
        pullInfoList.setOnPullDownListener(this);
        setDataAdapter();
        getData();
    }

    public void setDataAdapter() {
        commonAdapter = new CommonAdapter<NewsEntity>(getActivity(), infoList, R.layout.item_new_index_xian) {
            @Override
            public void convert(ViewHolder viewHolder, final NewsEntity newsEntity) {
                // Covers are drawn with rounded corners, and the banner image stands in while
                // loading and on failure.
                Glide.with(mContext).load(newsEntity.getCover()).error(R.mipmap.home_pic_banner)
                        .placeholder(R.mipmap.home_pic_banner)
                        .transform(new GlideRoundTransform(mContext, Utils.px2dip(mContext, 10)))
                        .into((ImageView) viewHolder.getView(R.id.item_strategy_index_img));
                viewHolder.setText(R.id.item_strategy_index_name, newsEntity.getTitle());
                viewHolder.setText(R.id.item_news_time, newsEntity.getSummary().trim());
                viewHolder.setOnClickListener(R.id.item_scenic_two_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entries without an external link open the in-app detail screen by id;
                        // linked entries open the link in WebActivity, started from the activity
                        // that IApplication holds rather than from this fragment.
                        if (TextUtils.isEmpty(newsEntity.getExternalChain())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", "" + newsEntity.getId());
                            bundle.putString("title", "资讯详情");

                            Intent intent = new Intent(getActivity(), LyttNewsDetailsActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(IApplication.getInstance().mActivity, WebActivity.class);
                            intent.putExtra("htmlUrl", newsEntity.getExternalChain());
                            intent.putExtra("title", newsEntity.getTitle());
                            IApplication.getInstance().mActivity.startActivity(intent);
                        }
                    }
                });
            }
        };
        listView.setAdapter(commonAdapter);
    }

    public void getData() {
        // Child 0 is selected at the start of every request, and it is the only child this
        // fragment ever selects.
        animatorInfo.setDisplayedChild(0);
        RequestData.getNewsLists(Constant.NEWS_LIST, page + "", "", "1",
                Constant.UPDATE_TIME, Constant.DESC, type, limitPage + "", "", new HttpCallBack<NewsEntity>(NewsEntity.class, getActivity()) {

                    @Override
                    public void success(HttpResultBean<NewsEntity> result) {
                        // Only a first-page result replaces the list, finishes the refresh and,
                        // when empty, shows the no-data toast. A later page only finishes the
                        // load-more, and an empty later page leaves the list as it is.
                        if (page == 1) {
                            infoList.clear();
                            pullInfoList.RefreshComplete();//刷新成功
                            if (result.getDatas() == null || result.getDatas().size() == 0) {
                                ToastUtils.showLong(getActivity(), "暂无数据");
                            }
                        } else {
                            pullInfoList.notifyDidMore();
                        }

                        // Entries are appended after the existing ones, e.g. a full page 2 of 50
                        // adds entries 51 to 100.
                        if (result.getDatas() != null && result.getDatas().size() > 0) {
                            for (NewsEntity infos : result.getDatas()) {
                                infoList.add(infos);
                            }
                            commonAdapter.notifyDataSetChanged();
                        }
                    }

                    // An error completes the pull; a failed load-more steps the page back, so a
                    // retry asks for it again.
                    @Override
                    public void error(String e) {
                        if (page == 1) {
                            pullInfoList.RefreshComplete();
                        } else {
                            page--;
                            pullInfoList.notifyDidMore();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    @Override
    public void onMore() {
        // Advanced before the request; error steps it back if that page fails, so the next pull
        // asks for the same page.
        page++;
        getData();
    }
}
