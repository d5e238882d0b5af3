/*
 * Shows a vertical list of hotels for Config.REGION and opens a hotel's detail screen when its row
 * is tapped. onCreateView inflates the layout and binds mRv through ButterKnife, then calls
 * initView. initView creates the backing list, gives that same list to the adapter and starts the
 * request. The request callback replaces the list's contents in place and notifies the adapter.
 * onDestroyView releases the binding, which sets mRv to null.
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
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.hotel.HotelEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.hotel.HotelDetailActivity;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class HebeiHotlFragment extends Fragment {
    /**
     * Argument key under which newInstance stores the type value.
     */
    public static final String VPTAG = "VPTAG";
    RecyclerView mRv;
    private List<HotelEntity> hotelList;
    private BaseQuickAdapter<HotelEntity, BaseViewHolder> mAdapter;
    private Unbinder unbinder;

    public HebeiHotlFragment() {
    }

    /**
     * Use this factory rather than the empty constructor, so the type is kept in the arguments and
     * survives the fragment being recreated.
     */
    public static HebeiHotlFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(VPTAG, type);
        HebeiHotlFragment fragment = new HebeiHotlFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflateView = inflater.inflate(R.layout.fg_hebei_index_vp, container, false);
        // Binding must come before initView, because initView uses mRv.
        unbinder = ButterKnife.bind(this, inflateView);
        initView();
        return inflateView;
    }

    private void initView() {
        // The success callback edits this same list object and then notifies the adapter, so the
        // list must not be replaced once the adapter is built.
        hotelList = new ArrayList<>();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Nested scrolling is turned off so that an enclosing scroll container scrolls the whole
        // list.
        mRv.setNestedScrollingEnabled(false);
        mAdapter = new BaseQuickAdapter<HotelEntity, BaseViewHolder>(R.layout.item_scenic_index_hebei, hotelList) {
            @Override
            protected void convert(BaseViewHolder helper, HotelEntity resource) {
                helper.setText(R.id.item_scenic_two_name, resource.getName());
                // Images get rounded corners from GlideRoundTransform, with a radius of px2dip of
                // 5. banner_default shows while loading and when loading fails.
                Glide.with(mContext).load(resource.getPicture()).transform(new GlideRoundTransform(mContext, Utils.px2dip(mContext, 5)))
                        .error(com.dravevel.guide.R.mipmap.banner_default).placeholder(com.dravevel.guide.R.mipmap.banner_default)
                        .into((ImageView) helper.getView(R.id.item_scenic_two_img));
                // A price that fails isnotNull becomes an empty string, and an empty string hides
                // the whole price row. Any non-empty price, such as "120", shows the row with that
                // text.
                String price = Utils.isnotNull(resource.getPrices()) ? resource.getPrices() : "";
                if (price.isEmpty()) {
                    helper.setVisible(R.id.item_scenic_two_price_ll, false);
                } else {
                    helper.setVisible(R.id.item_scenic_two_price_ll, true);
                }
                helper.setText(R.id.item_scenic_two_price, price);
                // The row layout is shared with the route list, so every bound row explicitly
                // shows the hotel address row and hides the line address view.
                helper.setVisible(R.id.item_hotel_two_address_ll, true);
                helper.setVisible(R.id.item_line_two_address, false);
                // A missing address falls back to the default_address string.
                helper.setText(R.id.item_hotel_two_address, Utils.isnotNull(resource.getAddress()) ? resource.getAddress() : mContext.getResources().getString(R.string.default_address));
                // The detail screen receives the hotel's id and resourcecode in a Bundle under
                // those two keys.
                helper.setOnClickListener(R.id.item_scenic_two_ll, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", resource.getId());
                        bundle.putString("resourcecode", resource.getResourcecode());
                        Utils.goToOtherClass(getActivity(), HotelDetailActivity.class, bundle);
                    }
                });
            }
        };
        mRv.setAdapter(mAdapter);
        // The request starts only after the adapter is attached, so even a fast response finds
        // mAdapter set.
        getData();
    }

    //获取数据
    private void getData() {
        // Only the region and the values "3" and "1" are passed. Every other filter is an empty
        // string.
        RequestData.getHotelList(Config.REGION, "", "", "", "", "", "", "", "", "3", "1", "", "", "", "", "", "", "", "", new HttpCallBack<HotelEntity>(HotelEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<HotelEntity> bean) {
                // An empty result leaves the current rows in place instead of clearing them.
                if (bean.getDatas().size() > 0) {
                    hotelList.clear();
                    hotelList.addAll(bean.getDatas());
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
        // Unbinding sets mRv back to null through the binding.
        super.onDestroyView();
        if (unbinder != null) unbinder.unbind();
    }

}
