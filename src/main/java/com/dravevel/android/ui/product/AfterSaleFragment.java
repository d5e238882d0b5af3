/*
 * Shows up to three after-sales service entries for the product whose id arrives in the "pid"
 * argument. onCreate reads the id. onCreateView binds the views, sends the detail request and
 * builds the adapter over afterSalesServiceBeans. When the response arrives, the callback refills
 * that list and notifies the adapter, and each row shows an entry's name and its memo rendered
 * from HTML.
 */
package com.dravevel.android.ui.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.entity.SpecialtyDetailBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

public class AfterSaleFragment extends Fragment {


    /**
     * recyclerView and unbinder are set by ButterKnife.bind in onCreateView. onDestroyView needs
     * unbinder to be non-null.
     */
    RecyclerView recyclerView;
    Unbinder unbinder;
    private BaseQuickAdapter<SpecialtyDetailBean.ProductsBean.AfterSalesServiceBean , BaseViewHolder> afterSaleAdapter;
    private ArrayList<SpecialtyDetailBean.ProductsBean.AfterSalesServiceBean> afterSalesServiceBeans;
    private SpecialtyDetailBean data;
    /**
     * Stays 0 when the fragment has no arguments, because getArguments() then returns null and the
     * resulting exception is caught.
     */
    private int pid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            pid = getArguments().getInt("pid");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_after_sale,container,false);
        unbinder = ButterKnife.bind(this, view);

        // The callback uses afterSalesServiceBeans and afterSaleAdapter, which setAdapter creates
        // just after this call, so the response must arrive after onCreateView returns.
        initData();

        setAdapter();
        return view;
    }

    private void initData() {
        RequestData.getSpecialtyView(String.valueOf(pid), new HttpCallBack<SpecialtyDetailBean>(SpecialtyDetailBean.class,getContext()) {
            @Override
            public void success(HttpResultBean<SpecialtyDetailBean> data) {
                AfterSaleFragment.this.data = data.getData();
                // Clears and then refills, keeping at most the first three entries. A server list
                // of 5 keeps indices 0 to 2, and a list of 2 is copied whole.
                afterSalesServiceBeans.clear();
                if (data.getData().getProducts().getAfterSalesService().size() <= 3) {
                    afterSalesServiceBeans.addAll(data.getData().getProducts().getAfterSalesService());
                }else {
                    for (int i = 0; i < 3 ; i++) {
                        afterSalesServiceBeans.add(data.getData().getProducts().getAfterSalesService().get(i));
                    }
                }


                afterSaleAdapter.notifyDataSetChanged();

            }
        });
    }

    private void setAdapter() {
        afterSalesServiceBeans = new ArrayList<>();
        afterSaleAdapter = new BaseQuickAdapter<SpecialtyDetailBean.ProductsBean.AfterSalesServiceBean , BaseViewHolder>(R.layout.item_after_sale2,afterSalesServiceBeans) {
            @Override
            protected void convert(BaseViewHolder helper, SpecialtyDetailBean.ProductsBean.AfterSalesServiceBean item) {
                helper.setText(R.id.tv_after_sales_name,item.getAfterSaleName());
                // Html.fromHtml turns the memo's markup into styled text for the TextView.
                helper.setText(R.id.tv_after_sales_memo, Html.fromHtml(item.getAfterSaleMemo()));
            }
        };
        // The layout manager takes IApplication's current activity as its context rather than the
        // fragment's own context.
        recyclerView.setLayoutManager(new LinearLayoutManager(IApplication.getInstance().mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(afterSaleAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
