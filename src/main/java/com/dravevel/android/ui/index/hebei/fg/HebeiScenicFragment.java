/*
 * Shows a vertical list of scenic spots for one page of the Hebei index. onCreateView binds the
 * RecyclerView through ButterKnife. initView then creates the backing list, fires the scenery
 * request, and attaches an adapter that renders each ScenicEntity row and wires its click targets.
 * The request callback refills the same list object the adapter was built with and asks it to
 * redraw, so that list must exist before getData runs. onDestroyView releases the view binding.
 */
package com.dravevel.android.ui.index.hebei.fg;

import android.content.Intent;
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
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.VideoPlayActivity;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

public class HebeiScenicFragment extends Fragment {
    /**
     * Key under which newInstance stores the pager position in the fragment arguments.
     */
    public static final String VPTAG = "VPTAG";

    /**
     * Passes the position through arguments rather than a constructor, so it is kept when the
     * system recreates the fragment.
     */
    public static HebeiScenicFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(VPTAG, position);
        HebeiScenicFragment fragment = new HebeiScenicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Unbinder unbinder;
    @BindView(R.id.hebei_index_rv)
    RecyclerView mRv;
    /**
     * Filled only by the request callback. The adapter holds this same instance, so the list is
     * changed in place and never replaced.
     */
    private List<ScenicEntity> mScenicList;
    private BaseQuickAdapter<ScenicEntity, BaseViewHolder> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_hebei_index_vp, container,false);
        // Binding must happen before initView, which dereferences mRv. The returned Unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Created before getData so the success callback always has a list to fill.
        mScenicList = new ArrayList<>();
        getData();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Turns off nested scrolling, so the list does not run its own nested scroll handling with
        // a scrolling parent.
        mRv.setNestedScrollingEnabled(false);
        // convert runs for each row as it is bound, with resource being the entity at that
        // position. It is final so the click listeners below can read it.
        mAdapter = new BaseQuickAdapter<ScenicEntity, BaseViewHolder>(R.layout.item_scenic_index_two, mScenicList) {
            @Override
            protected void convert(BaseViewHolder helper, final ScenicEntity resource) {
                helper.setText(R.id.item_scenic_two_name,resource.getName());
                 helper.setText(R.id.item_scenic_two_level,resource.getLevelName()) ;
                helper.setVisible(R.id.item_scenic_two_level, Utils.isnotNull(resource.getLevelName()));
                // The rating block is hidden when there is no rating or the value is exactly the
                // string "0.0". Any other string, such as "4.5", is shown as is, and the test is
                // textual, so "0" would still be shown.
                if(resource.getCommentLevel() == null || resource.getCommentLevel().equals("0.0")){
                    helper.setVisible(R.id.ll_comment_leve,false);
                    helper.setText(R.id.item_scenic_two_score,"");
                }else {
                    helper.setVisible(R.id.ll_comment_leve,true);
                    helper.setText(R.id.item_scenic_two_score, resource.getCommentLevel());
                }
                helper.setVisible(R.id.item_scenic_two_recommend, "1".equals(resource.getRecommend()));
                // Rounds the corners with GlideRoundTransform, using a radius from Utils.px2dip of
                // 10. banner_default fills the image both while loading and on failure.
                Glide.with(mContext).load(resource.getPicture())
                        .transform(new GlideRoundTransform(mContext, Utils.px2dip(mContext, 10.0F)))
                        .error(com.dravevel.guide.R.mipmap.banner_default)
                        .placeholder(com.dravevel.guide.R.mipmap.banner_default)
                        .into((ImageView) helper.getView(R.id.item_scenic_two_img));
                // The price shows only when Utils.isnotNull accepts it and it is not exactly
                // "0.00". For "35.00" the price row shows "35.00"; for "0.00" the price views are
                // hidden.
                if (Utils.isnotNull(resource.getTicketPrice()) && !"0.00".equals(resource.getTicketPrice())) {
                    helper.setText(R.id.item_scenic_two_price,resource.getTicketPrice());
                    helper.setVisible(R.id.item_scenic_two_price_ll, true);
                    helper.setVisible(R.id.item_scenic_two_price_free, false);
                } else {
                    helper.setVisible(R.id.item_scenic_two_price_free, false);
                    helper.setVisible(R.id.item_scenic_two_price_ll, false);
                }
                 // Builds the distance label by plain concatenation: region "A" and distance "3.2"
                 // give "距A3.2KM". A null part appears as the text "null".
                 helper.setText(R.id.item_scenic_two_distance,"距"+resource.getRegionName()+resource.getDistinct()+"KM") ;

                // Falls back to the default_address string resource when Utils.isnotNull rejects
                // the address.
                helper.setText(R.id.item_scenic_two_address,(Utils.isnotNull(resource.getAddress())?resource.getAddress():mContext.getResources().getString(R.string.default_address)));

                if("1".equals(resource.getRecommend())){
                    helper.setVisible(R.id.item_scenic_two_recommend,true) ;
                }else {
                    helper.setVisible(R.id.item_scenic_two_recommend,false) ;
                }

                //语音实景
                Utils.isnotNull(resource.getAudioPath());
                helper.setVisible(R.id.item_scenic_two_voice, false);
                // The panorama and video icons appear only for entities that carry the matching
                // path, which the click handlers below pass on.
                helper.setVisible(R.id.item_scenic_two_720, Utils.isnotNull(resource.getPanoramaPathApp()));
                helper.setVisible(R.id.item_scenic_two_video, Utils.isnotNull(resource.getMonitorPath()));
                Utils.isnotNull(resource.getArPath());
                helper.setVisible(R.id.item_scenic_two_ar, false);

                helper.setOnClickListener(R.id.item_scenic_two_voice, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.e("语音");
                    }
                });

                // Opens WebActivity with the spot name under "tag" and the panorama path under
                // "CONTENT".
                helper.setOnClickListener(R.id.item_scenic_two_720, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.e("720");
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("tag", resource.getName());
                        intent.putExtra("CONTENT", resource.getPanoramaPathApp());
                        startActivity(intent);
                    }
                });

                helper.setOnClickListener(R.id.item_scenic_two_video, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.e("实景");
                        // VideoPlayActivity receives the monitor path under the same "CONTENT" key
                        // that WebActivity uses.
                        Intent it = new Intent(getActivity(), VideoPlayActivity.class);
                        it.putExtra("CONTENT", resource.getMonitorPath());
                        startActivity(it);
                    }
                });

                helper.setOnClickListener(R.id.item_scenic_two_ar, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogUtil.e("AR");
                    }
                });

                helper.setOnClickListener(R.id.item_scenic_two_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //进入景点详情
                        Bundle b = new Bundle();
                        b.putString("name",resource.getName()) ;
                        b.putString("levelName",resource.getLevelName());
                        b.putString("score",resource.getCommentNum());
                        b.putString("id",resource.getId());
                       b.putString("resourcecode",resource.getResourcecode());
                        Utils.goToOtherClass(getActivity(), ScenicDetailActivity.class,b);
                    }
                });
            }
        };
        mRv.setAdapter(mAdapter);
    }
    private void getData() {
        // Fires the scenery list request with fixed arguments. Results arrive later in success,
        // through a callback built with the hosting activity.
        RequestData.getSceneryList("", "", "", "1", "3", "", "0", "", "", new HttpCallBack<ScenicEntity>(ScenicEntity.class,  getActivity()) {
            @Override
            public void success(HttpResultBean<ScenicEntity> bean) {
                // Only a non-empty result replaces the rows. A null or empty list leaves the
                // current rows in place, and error ignores failures.
                if (bean.getDatas() != null && bean.getDatas().size() > 0) {
                    mScenicList.clear();
                    mScenicList.addAll(bean.getDatas());
                    // Redraws all rows, because the list was changed in place rather than swapped.
                    mAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void error(String message) {
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mRv through the generated binding, so the fragment keeps no reference to
        // the destroyed view.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
