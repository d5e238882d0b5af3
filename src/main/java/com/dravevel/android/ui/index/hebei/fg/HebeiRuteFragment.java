/*
 * Shows travel routes in a vertical list and opens the route detail screen for a tapped row. It
 * follows the same steps as the hotel list: bind mRv, build the adapter over mRuteList, then
 * request data. A non-empty result replaces the list's contents in place. Rows reuse the
 * item_scenic_index_hebei layout and are filled with the name, the first product image, the
 * minimum price and the city.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.route.RouteDetailActivity;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class HebeiRuteFragment extends Fragment {
    public static final String VPTAG = "VPTAG";
    RecyclerView mRv;

    private List<LineEntity> mRuteList;
    private Unbinder unbinder;
    private BaseQuickAdapter<LineEntity, BaseViewHolder> mAdapter;

    public HebeiRuteFragment() {
    }

    /**
     * Stores type under VPTAG in the arguments, so it is kept when the fragment is recreated.
     */
    public static HebeiRuteFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(VPTAG, type);
        HebeiRuteFragment fragment = new HebeiRuteFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflateView = inflater.inflate(R.layout.fg_hebei_index_vp, container, false);
        // Bind before initView, which uses mRv.
        unbinder = ButterKnife.bind(this, inflateView);
        initView();
        return inflateView;
    }

    private void initView() {
        mRuteList = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<LineEntity, BaseViewHolder>(R.layout.item_scenic_index_hebei, mRuteList) {
            @Override
            protected void convert(BaseViewHolder helper, LineEntity resource) {
                helper.setText(R.id.item_scenic_two_name, resource.getProductName());
                // Only the first product image is loaded. With no images, Glide gets null and
                // shows banner_default, which is also the placeholder and the error image. The
                // corner radius is px2dip of 10.
                Glide.with(mContext).load(resource.getProductImages() != null && !resource.getProductImages().isEmpty()
                        ? resource.getProductImages().get(0).getSource() : null).error(com.dravevel.guide.R.mipmap.banner_default)
                        .placeholder(com.dravevel.guide.R.mipmap.banner_default).transform(new GlideRoundTransform(mContext,
                        Utils.px2dip(mContext, 10))).into((ImageView) helper.getView(R.id.item_scenic_two_img));
                // The minimum price is turned into a string by concatenation, so any value,
                // including zero, is shown in that string form.
                helper.setText(R.id.item_scenic_two_price, "" + resource.getMinSellPrice());
                // A city that fails isnotNull falls back to default_address. The hotel address row
                // is not toggled here.
                helper.setText(R.id.item_line_two_address, Utils.isnotNull(resource.getLineCity()) ? resource.getLineCity() : mContext.getResources().getString(R.string.default_address));
                helper.setOnClickListener(R.id.item_scenic_two_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // productId is turned into a String with + "", so the detail screen
                        // receives it as a String under the key id.
                        bundle.putString("id", resource.getProductId() + "");
                        // 线路详情
                        Utils.goToOtherClass(getActivity(), RouteDetailActivity.class, bundle);

                    }
                });
            }
        };
        mRv.setAdapter(mAdapter);
        getData();
    }

    /**
     * This method is public, so it can be called again to reload. It passes "1" and "5", with
     * empty values for the remaining filters.
     */
    public void getData() {
        RequestData.getLineList("1", "5", "", "", "", "", new HttpCallBack<LineEntity>(LineEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<LineEntity> bean) {
                // A non-empty result replaces the rows, while an empty result keeps the old ones.
                if (bean.getDatas().size() > 0) {
                    mRuteList.clear();
                    mRuteList.addAll(bean.getDatas());
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void error(String error) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Releases the binding, which sets mRv to null.
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }
}
