/*
 * Shows a food product's detail text as HTML in a WebView. onCreateView binds the web view, reads
 * the product id from the "bundle" argument and requests the product detail, and the success
 * callback loads the detail string into the page. Views are bound before the request so the
 * callback can use them, and onDestroyView unbinds them so a late response is dropped.
 */
package com.dravevel.android.ui.foodorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.entity.FoodOrderDetailBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

public class FoodIntroFragment extends Fragment{

    @BindView(R.id.webview)
    WebView webview;
    Unbinder unbinder;
    private BaseQuickAdapter<FoodOrderDetailBean.ProductsBean.ProductImagesBean,BaseViewHolder> imgAdapter;
    private ArrayList<FoodOrderDetailBean.ProductsBean.ProductImagesBean> imgs = new ArrayList<>();
    /**
     * Stays null when the fragment has no arguments, and the request then carries the text "null"
     * as the id.
     */
    private String pid;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view,container,false);
        unbinder = ButterKnife.bind(this, view);
        try {
            this.pid = getArguments().getString("bundle");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initData();
        return view;
    }

    private void initData() {
        RequestData.getFoodOrderDetail(String.valueOf(pid),new HttpCallBack<FoodOrderDetailBean>(FoodOrderDetailBean.class,getContext()) {
            @Override
            public void success(HttpResultBean<FoodOrderDetailBean> bean) {
                // imgs is emptied on every successful response, before the view check, so this
                // happens even when the view is already gone.
                imgs.clear();
                if (webview == null) {
                    return;
                }
                // With a null base URL the HTML is loaded as UTF-8 text against about:blank, so
                // relative links in the detail have no real page to resolve against.
                webview.loadDataWithBaseURL(null,bean.getData().getProducts().getDetail(),"text/html","utf-8",null);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Once this runs, webview is null, and the callback above then skips loading the detail.
        super.onDestroyView();
        unbinder.unbind();
    }
}
