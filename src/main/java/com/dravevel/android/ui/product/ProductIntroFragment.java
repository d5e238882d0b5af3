/*
 * Shows a product's introduction for the id in the "pid" argument in three ways: the memo HTML in
 * a WebView, the memo with images stripped as plain text, and the product's thumbnails as a
 * vertical image list. onCreate reads the id. onCreateView binds the views, sends the detail
 * request and builds the image adapter. The response fills the two text views and appends
 * thumbnail URLs to imgs before notifying imgsAdapter.
 */
package com.dravevel.android.ui.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.SpecialtyDetailBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

public class ProductIntroFragment extends Fragment {

    WebView webView;
    TextView tvProduceIntro;
    RecyclerView rvImg;
    Unbinder unbinder;
    /**
     * Thumbnail URLs shown by imgsAdapter; the response callback only appends to this list.
     */
    private ArrayList<String> imgs;
    private BaseQuickAdapter<String, BaseViewHolder> imgsAdapter;
    private SpecialtyDetailBean data;
    /**
     * Stays 0 when there are no arguments, because the null from getArguments() throws into the
     * catch.
     */
    private int pid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_product_introduce, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        // Creates imgs and imgsAdapter, which the response callback adds to, so this must finish
        // before that callback runs.
        setAdapter();
        return view;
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
                // Any exception while filling the views is caught and printed, including a missing
                // products object or views already nulled by onDestroyView.
                try {
                    ProductIntroFragment.this.data = data.getData();
                    // With a null base URL the WebView treats the content as coming from
                    // about:blank. The memo is passed through Utils.getNewContent before loading.
                    webView.loadDataWithBaseURL(null, Utils.getNewContent(ProductIntroFragment.this.data.getProducts().getMemo()), "text/html", "UTF-8", null);
                    tvProduceIntro.setText(Utils.deleteHtmlImg(ProductIntroFragment.this.data.getProducts().getMemo()));
                    //显示图片
                    if(ProductIntroFragment.this.data.getProducts().getProductImages().size() > 0){
                        for (int i = 0; i < ProductIntroFragment.this.data.getProducts().getProductImages().size(); i++) {
                            // Only each image's thumbnail URL is used, added in the server's
                            // order.
                            imgs.add(ProductIntroFragment.this.data.getProducts().getProductImages().get(i).getThumbnail());
                        }
                        imgsAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void setAdapter() {
        imgs = new ArrayList<>();
        imgsAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image, imgs) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                // Glide loads each URL into the row's image view, found by an id taken from
                // com.dl7.player's R class.
                Glide.with(ProductIntroFragment.this.getContext()).load(item).into(((ImageView)helper.getView(com.dl7.player.R.id.image)));
            }
        };
        rvImg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvImg.setAdapter(imgsAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls webView, tvProduceIntro and rvImg, so a response arriving later fails
        // inside the callback's try and is caught.
        unbinder.unbind();


    }
}
