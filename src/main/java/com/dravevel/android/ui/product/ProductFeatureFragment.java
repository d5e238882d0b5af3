/*
 * Fetches the product detail for the "pid" argument and puts its selling-point text into
 * tvRouteFeature. onCreate reads the id before onCreateView binds the view and sends the request.
 * onDestroyView releases the binding.
 */
package com.dravevel.android.ui.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravevel.android.entity.SpecialtyDetailBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.pingshan.R;

public class ProductFeatureFragment extends Fragment {


    TextView tvRouteFeature;
    Unbinder unbinder;

    /**
     * Stays 0 when there are no arguments, since the null from getArguments() throws into the
     * catch.
     */
    private int pid;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_product, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        initData();
        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            pid = getArguments().getInt("pid");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initData() {
        RequestData.getSpecialtyView(String.valueOf(pid), new HttpCallBack<SpecialtyDetailBean>(SpecialtyDetailBean.class,getContext()) {
            @Override
            public void success(HttpResultBean<SpecialtyDetailBean> data) {
                // The response can arrive after onDestroyView has unbound and nulled
                // tvRouteFeature. Returning here avoids writing to a released view.
                if (tvRouteFeature == null) {
                    return;
                }
                tvRouteFeature.setText(data.getData().getProducts().getSellingPoint());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets tvRouteFeature to null, which is what the check in the callback tests.
        unbinder.unbind();
    }
}
