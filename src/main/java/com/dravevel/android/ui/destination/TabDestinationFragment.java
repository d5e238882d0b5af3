/*
 * Shows destinations in a fragment, either as a banner carousel or as a grid, and switches between
 * the two sections on clicks forwarded by the Butter Knife binding. onCreateView binds the views
 * and, through initView, starts the list request. The callback stores the returned list, hands it
 * to the banner and builds the grid adapter, or shows the ll_root panel when the response is empty
 * or fails. A grid item opens DestinationDetailsActivity with that item's region name and region.
 * onDestroyView unbinds, after which every bound field is null, so late callbacks check ll_root
 * first.
 */
package com.dravevel.android.ui.destination;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.ViewHolder;
import com.dravevel.android.adapter.recycler.destination.BannerDestinationViewHolder;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.destination.DestinationInfoEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.common.pingshan.R;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TabDestinationFragment extends Fragment {


    /**
     * These view fields are filled by the binding and set to null by unbind. They are valid only
     * between onCreateView and onDestroyView.
     */
    HeadView headView;
    Unbinder unbinder;
    View view;

    ImageView ivBanner;

    ImageView ivList;

    LinearLayout llBanner;

    LinearLayout llList;

    MZBannerView banner;

    MyGridview gridview;
    TextView tv_name;
    LinearLayout ll_root;


    /**
     * Shared by the banner pages and the grid adapter. It is replaced by the response's list on
     * each successful load.
     */
    private List<DestinationInfoEntity>destinationListEntityInfo=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tab_destination, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Once this runs, callbacks still in flight see null view fields.
        unbinder.unbind();
    }


    /**
     * Must run after binding, since it uses headView. It also starts the data request.
     */
    public void initView() {
        headView.setTitle("目的地");
        headView.setBackHidden(false);
        getData();
    }

    /**
     * Each icon reveals the other section. The banner icon hides the banner section and shows the
     * list, and the list icon does the reverse.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_destination_banner:
                llBanner.setVisibility(View.GONE);
                llList.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_destination_list:
                llBanner.setVisibility(View.VISIBLE);
                llList.setVisibility(View.GONE);
                break;
        }
    }

    public void getData(){

        RequestData.getDestinationList(new HttpCallBack<DestinationInfoEntity>(DestinationInfoEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<DestinationInfoEntity> bean) {
                // unbind sets ll_root to null together with every other bound field, so checking
                // it alone tells whether the view was destroyed before the response arrived.
                if (ll_root == null) {
                    return;
                }
                // A null bean, null data or an empty list all count as no data, and each shows the
                // ll_root panel instead.
                if (Utils.isnotNull(bean) && Utils.isnotNull(bean.getDatas()) && bean.getDatas().size() > 0) {
                    //加载banner图
                    ll_root.setVisibility(View.GONE);
                    destinationListEntityInfo.clear();
                    // The field now refers to the response's own list, which the banner and the
                    // adapter below both use.
                    destinationListEntityInfo=bean.getDatas();
                    banner.setIndicatorVisible(false);
                    banner.setVisibility(View.VISIBLE);
                    banner.setPages(destinationListEntityInfo,new MZHolderCreator() {
                        @Override
                        public MZViewHolder createViewHolder() {
                            return new BannerDestinationViewHolder();
                        }
                    });
                    //加载列表
                    setCommonAdapter();
                } else {
                    ll_root.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void error(String error) {
                super.error(error);
                // Same guard as in success, since an error can also arrive after the view is
                // destroyed.
                if (ll_root == null) {
                    return;
                }
                ll_root.setVisibility(View.VISIBLE);
                tv_name.setText("获取数据失败，请稍后再试");
            }
        });
    }

    /**
     * 初始化adapter
     */
    public void setCommonAdapter() {
        // Each item shows the region name, its view count followed by a viewers suffix, and its
        // cover image. The no_data image is used both while the cover loads and if loading fails.
        CommonAdapter commonAdapter=new CommonAdapter<DestinationInfoEntity>(getActivity(),destinationListEntityInfo,R.layout.item_destination_list) {
            @Override
            public void convert(ViewHolder holder, final DestinationInfoEntity resource) {
                holder.setText(R.id.tv_item_destination_name,resource.getRegionName());
                holder.setText(R.id.tv_item_destination_sum,resource.getViewCount()+"人浏览");
                Glide.with(getActivity()).load(resource.getCoverOneToOne()).placeholder(R.mipmap.no_data).error(R.mipmap.no_data).into((ImageView) holder.getView(R.id.iv_item_destination_banner));
                holder.setOnClickListener(R.id.ll_item_destination_list, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the item's region name and region under the keys "name" and
                        // "region".
                        Bundle bundle = new Bundle();
                        bundle.putString("name", resource.getRegionName());
                        bundle.putString("region", resource.getRegion());
                        Utils.goToOtherClass(getActivity(), DestinationDetailsActivity.class, bundle);
                    }
                });
            }
        };
        gridview.setAdapter(commonAdapter);

    }

    private AlertDialog alertDialog = null;

    /**
     * Creates the dialog on first use and reuses it afterwards. Any exception from show is caught
     * and dropped, so a failed display does not reach the caller.
     */
    public void loading() {
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog("数据加载中~").create();
        }

        try {
            alertDialog.show();
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * Expects loading to have run first, because the dialog is only created there.
     */
    public void dismiss() {
        alertDialog.dismiss();
    }
}
