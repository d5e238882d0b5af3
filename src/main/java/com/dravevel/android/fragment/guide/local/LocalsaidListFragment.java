/*
 * Shows a list of local reviews fetched from the server. Each row has a rating, a comment, an
 * optional image grid, the author, and a source line that can open a food or scenic detail screen.
 * ButterKnife binds the views in onCreateView, and onViewCreated builds the adapter. Data arrives
 * only after a caller invokes fristRequest, which runs one request per fragment instance. That
 * request reads the "type" argument, so the fragment must be created with an arguments bundle.
 */
package com.dravevel.android.fragment.guide.local;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.guide.LocalSaidBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.food.FoodDetailActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.view.XRecyclerView;
import com.dravevel.common.pingshan.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;
import java.util.List;

public class LocalsaidListFragment extends Fragment {

    @BindView(R.id.local_va)
    ViewAnimator mVa;
    @BindView(R.id.local_rv)
    RecyclerView mRv;

    /**
     * Both values go to RequestData.getLocalSaid on each request; pageIndex starts at 1.
     */
    private final int PAGE_COUNT = 100;
    private int pageIndex = 1;

    private BaseQuickAdapter<LocalSaidBean, BaseViewHolder> mAdapter;
    private Unbinder unbinder;
    /**
     * Guards fristRequest so the first load runs once; nothing resets it, so later calls do
     * nothing.
     */
    private boolean isFrist = true;

    public LocalsaidListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_localsaid_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with null data and is filled by setNewData after a fresh request
        // succeeds; convert runs for each bound row and must reset everything a recycled view
        // could carry over.
        mAdapter = new BaseQuickAdapter<LocalSaidBean, BaseViewHolder>(
                R.layout.adapter_localsaid, null) {

            @Override
            protected void convert(BaseViewHolder holder, final LocalSaidBean bean) {

                holder.setText(R.id.txt_content, bean.getComment());
                ((RatingBar) holder.getView(R.id.ratingbar)).setRating(bean.getStar());

                RecyclerView localRv = holder.getView(R.id.localrv);

                if (Utils.isnotNull(bean.getPics())) {
                    localRv.setVisibility(View.VISIBLE);

                    // Pics holds comma-separated URLs; for example "a.jpg,b.jpg" gives two cells
                    // in a three-column grid.
                    String[] picUrls = bean.getPics().split(",");
                    List<String> picList = new ArrayList<>();
                    for (int i = 0; i < picUrls.length; i++) {
                        picList.add(picUrls[i]);
                    }
                    localRv.setLayoutManager(new GridLayoutManager(mContext, 3));
                    localRv.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image, picList) {

                        @Override
                        protected void convert(BaseViewHolder holder, String url) {
                            Utils.showImageView(mContext, url, ((ImageView) holder.getView(R.id.image)));
                        }
                    });
                } else {
                    // Hiding the nested list keeps a recycled row from showing another review's
                    // images.
                    localRv.setVisibility(View.GONE);
                }
                String typeName = "";
                String target = "";
                // Reset the target visibility and the source-name listener first, because a
                // recycled row may still hold the previous review's state; only travel notes show
                // a target, and only food and scenic types attach a listener again.
                holder.getView(R.id.txt_target).setVisibility(View.GONE);
                holder.getView(R.id.txt_from_name).setOnClickListener(null);
                // The type picks the label: travel_notes is travel notes, sourceType_8 food,
                // sourceType_2 hotel, sourceType_1 scenic area; any other type leaves the label
                // empty.
                if ("travel_notes".equals(bean.getType())) {
                    typeName = "游记攻略";
                    target = bean.getTarget();
                    holder.setText(R.id.txt_target, target);
                    holder.setVisible(R.id.txt_target, true);
                } else if ("sourceType_8".equals(bean.getType())) {
                    typeName = "美食";
                    holder.setOnClickListener(R.id.txt_from_name, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String reId = bean.getReId();
                            Intent intent = new Intent(getActivity(), FoodDetailActivity.class);
                            intent.putExtra("id", reId);
                            startActivity(intent);

                        }
                    });
                } else if ("sourceType_2".equals(bean.getType())) {
                    typeName = "酒店";
                } else if ("sourceType_1".equals(bean.getType())) {
                    typeName = "景区";

                    holder.setOnClickListener(R.id.txt_from_name, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The scenic detail screen gets the resource id in a bundle, while the
                            // food branch passes it as the "id" intent extra.
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.getReId());
                            Utils.goToOtherClass(getActivity(), ScenicDetailActivity.class, bundle);
                        }
                    });
                }
                String name = "";
                if (Utils.isnotNull(bean.getResourceName())) {
                    name = bean.getResourceName();
                }
                // The label and a dash come first, then "暂无" only when no name is present; a food
                // review named X shows "来自 美食-" with X in txt_from_name, and one without a name
                // shows "来自 美食-暂无".
                holder.setText(R.id.txt_from, "来自 " + typeName + "-" + (Utils.isnotNull(name) ? "" : "暂无"));

                holder.setText(R.id.txt_from_name, name);
                holder.setText(R.id.txt_name, bean.getNickName());

                ((SimpleDraweeView) holder.getView(R.id.view_pic)).setImageURI(bean.getHead());
            }
        };

        mRv.setAdapter(mAdapter);

    }

    /**
     * Loads once with no pull-to-refresh view, the loading flag on, and as a fresh load.
     */
    public void fristRequest() {
        if (isFrist) {
            isFrist = false;
            request(null, true, true);
        }
    }

    private void request(final PullToRefreshBase<XRecyclerView> refresh, boolean isLoading, final boolean isFresh) {
        // getArguments() must be non-null here; a missing "type" key falls back to an empty
        // string.
        String type = getArguments().getString("type", "");
        RequestData.getLocalSaid(isLoading, PAGE_COUNT, pageIndex, type, "", new HttpCallBack<LocalSaidBean>(LocalSaidBean.class, getContext()) {

            @Override
            public void success(HttpResultBean<LocalSaidBean> result) {
                // Only fresh loads change the screen: an empty list switches the ViewAnimator to
                // its second child, otherwise the data replaces the adapter's contents; a null
                // result or list leaves everything as it was.
                if (result != null && result.getDatas() != null) {
                    if (isFresh) {
                        if (result.getDatas().isEmpty()) {
                            mVa.setDisplayedChild(1);
                        } else {
                            mAdapter.setNewData(result.getDatas());
                        }
                    }

                }
            }

            // The base handler dismisses the loading dialog and closes any request API loading
            // state.
            @Override
            public void onFinished() {
                super.onFinished();
            }
        });
    }

    /**
     * Unbinding clears mVa and mRv; the null check covers a fragment destroyed before onCreateView
     * set the unbinder.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Utils.isnotNull(unbinder)) {
            unbinder.unbind();
        }
    }
}
