/*
 * Shows the purchase rules for one food product. onCreateView reads the product id from the
 * "bundle" argument, binds the three text views, and then requests the product detail. The success
 * callback writes three values into those views: the detail text with its HTML images removed, the
 * ID-card limit and the business phone. The response can arrive after onDestroyView has unbound
 * the views, so the callback checks a bound field before touching them.
 */
package com.dravevel.android.ui.foodorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.FoodOrderDetailBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.pingshan.R;

public class BuyRuleFragment extends Fragment {
    @BindView(R.id.tv_product_detail)
    TextView tvProductDetail;
    @BindView(R.id.tv_id_buy_rule)
    TextView tvIdBuyRule;
    @BindView(R.id.tv_phone_buy_rule)
    TextView tvPhoneBuyRule;
    Unbinder unbinder;
    /**
     * Product id taken from the arguments; it stays null when there are no arguments, and
     * String.valueOf then sends the text "null" as the id.
     */
    private String pid;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_order_rule,container,false);
        try {
            this.pid = getArguments().getString("bundle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Binding has to happen before initData so the callback finds the views set, and the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData()  {
        RequestData.getFoodOrderDetail(String.valueOf(pid),new HttpCallBack<FoodOrderDetailBean>(FoodOrderDetailBean.class,getContext()) {
            @Override
            public void success(HttpResultBean<FoodOrderDetailBean> bean) {
                // tvProductDetail is null once onDestroyView has unbound the views; all three
                // fields are cleared together, so checking one covers the others.
                if (tvProductDetail == null) {
                    return;
                }
                tvProductDetail.setText(Utils.deleteHtmlImg(bean.getData().getProducts().getDetail()));
                tvIdBuyRule.setText(bean.getData().getProducts().getIdCardLimit());
                tvPhoneBuyRule.setText(bean.getData().getProducts().getBusinessPhone());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
