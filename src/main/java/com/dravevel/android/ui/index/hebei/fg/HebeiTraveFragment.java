/*
 * Shows a vertical list of travel strategy entries for one page of the Hebei index. onCreateView
 * binds the RecyclerView. initView then builds the backing list and adapter, attaches the adapter,
 * and only after that requests data; the request callback refills that same list and redraws. Each
 * row shows a cover, a region badge, a title, the author avatar, the update time and three
 * counters, and tapping the row opens the strategy detail screen by id.
 */
package com.dravevel.android.ui.index.hebei.fg;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.guide.strategy.StrategyDetailsActivity;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class HebeiTraveFragment extends Fragment {
    public static final String VPTAG = "VPTAG";
    /**
     * Stores the pager position under VPTAG in the arguments, so it is kept when the fragment is
     * recreated.
     */
    public static HebeiTraveFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(VPTAG, position);
        HebeiTraveFragment fragment = new HebeiTraveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Unbinder unbinder;
    @BindView(R.id.hebei_index_rv)
    RecyclerView mRv;
    private BaseQuickAdapter<MyStrategyListBean, BaseViewHolder> mAdapter;
    /**
     * Shared with the adapter, which was built on this instance. The callback changes it in place.
     */
    private List<MyStrategyListBean> mList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_hebei_index_vp, container,false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        mList = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<MyStrategyListBean, BaseViewHolder>(R.layout.item_strategy_index, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final MyStrategyListBean resource) {
                Glide.with(mContext).load(resource.getCover())
                        .error(com.dravevel.guide.R.mipmap.banner_default)
                        .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                        .transform(new GlideRoundTransform(mContext, Utils.px2dip(mContext, 10.0F)))
                        .into((ImageView) helper.getView(R.id.item_strategy_index_img));
                // The region badge is shown only when Utils.isnotNull accepts the region name.
                helper.setVisible(R.id.item_strategy_index_region,Utils.isnotNull(resource.getRegionName()));
                // Sets the badge background drawable's alpha to 150 on the 0 to 255 scale, which
                // makes it partly transparent.
                helper.getView(R.id.item_strategy_index_region).getBackground().setAlpha(150);
                helper.setText(R.id.item_strategy_index_region,resource.getRegionName());
                helper.setText(R.id.item_strategy_index_name,resource.getTitle());
                // The author avatar falls back to home_smart_robot both while loading and on
                // failure.
                Glide.with(mContext).load(resource.getHead())
                        .error(R.mipmap.home_smart_robot)
                        .placeholder(R.mipmap.home_smart_robot)
                        .transform(new GlideRoundTransform(mContext, Utils.px2dip(mContext, 10.0F)))
                        .into((ImageView) helper.getView(R.id.item_strategy_index_user_icon));
                helper.setText(R.id.item_strategy_index_time,resource.getUpdateTime());
                // Each counter shows "0" when Utils.isnotNull rejects it. Otherwise the value is
                // appended to "" to make text, so 12 shows as "12".
                helper.setText(R.id.item_strategy_index_collect,Utils.isnotNull(resource.getViewCount())?resource.getViewCount()+"":"0");
                helper.setText(R.id.item_strategy_index_like,Utils.isnotNull(resource.getGivepoint())?resource.getGivepoint()+"":"0");
                helper.setText(R.id.item_strategy_index_comment,Utils.isnotNull(resource.getComment())?resource.getComment()+"":"0");
                // Tapping the row container opens StrategyDetailsActivity, passing the id
                // converted to a string under "id".
                helper.setOnClickListener(R.id.item_scenic_two_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //详情页
                        Bundle b = new Bundle();
                        b.putString("id",resource.getId()+"");
                        Utils.goToOtherClass(getActivity(), StrategyDetailsActivity.class,b);
                    }
                });
            }
        };
        mRv.setAdapter(mAdapter);


        // Requested after setAdapter, so mAdapter is already assigned when success runs.
        getData();
    }

    private void getData() {
        // Requests the strategy list with fixed arguments. The callback is built with the hosting
        // activity.
        RequestData.getMyStrategyList(false, "", "", "3", "1", "1", "", new HttpCallBack<MyStrategyListBean>(MyStrategyListBean.class,  getActivity()) {
            @Override
            public void success(HttpResultBean<MyStrategyListBean> bean) {
                // Any non-null result replaces the rows, so an empty response clears the list. A
                // null result leaves the current rows in place.
                if (bean.getDatas() != null) {
                    mList.clear();
                    mList.addAll(bean.getDatas());
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Runs the superclass finish handling first, then calls the callback's dismiss().
            @Override
            public void onFinished() {
                super.onFinished();
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRv through the generated binding once the view is gone.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
