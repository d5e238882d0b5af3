/*
 * Shows one food product's detail screen and its actions. In onCreate it binds the views, reads
 * "pid" from the intent extras, sets up the horizontal feature list and pull-to-refresh, then
 * requests the detail. The success callback stores the response in the static data field, refills
 * featureName and tagList in place, fills the text views, loads the HTML detail into the WebView
 * and the first image through Glide, and builds two fragments that carry pid. The click handlers,
 * wired by the binding class, read data and pid. Those that use data return early until a load has
 * succeeded.
 */
package com.dravevel.android.ui.foodorder;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.FoodOrderDetailBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.online.PicturePageActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.ui.scenic.ScenicOrderEditActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

/**
 * 描述：美食详情
 */

public class FoodOrderDetailActivity extends BaseActivity {
    /**
     * Read in initView. It stays 0 when the intent carries no extras, because that exception is
     * caught and only printed.
     */
    private int pid;
    ImageView ivFoodOrderDetailCover;
    ImageView ivSubscribe;
    TextView tvFoodOrderDetailCover;
    TextView tvFoodOrderTitle;
    TextView tvFoodSellPrice;
    TextView tvFoodMarketPrice;
    TextView tvFoodValidity;
    TextView tvFoodAddress;
    Button btnPhone;
    TextView tvRouteIntro;
    TextView tabLineOne;
    LinearLayout llRouteIntro;
    TextView tvRouteBuyRule;
    TextView tabLineTwo;
    LinearLayout llRouteBuyRule;
    TextView tvFoodSellPrice2;
    TextView tvFoodMarketPrice2;
    TextView tvPay;
    HeadView headView;
    SwipeRefreshLayout swipeRefresh;
    RecyclerView rvFeature;
    WebView webView;
    TextView tvRefundReason;
    LinearLayout llRefundReason;
    private BaseQuickAdapter<FoodOrderDetailBean.ProductsBean.FeatureBean, BaseViewHolder> featureAdapter;// 特色adapter
    /**
     * Static, and the same instance the feature adapter displays. It is created in setTagAdapter
     * and refilled in place by each successful load.
     */
    public static ArrayList<FoodOrderDetailBean.ProductsBean.FeatureBean> featureName; // 特色数据
    // 标签容器
    public ArrayList<String> tagList = new ArrayList<>();

    // 产品介绍
    private FoodIntroFragment foodIntroFragment;
    // 购买须知
    private BuyRuleFragment buyRuleFragment;

    /**
     * Reassigned before each fragment is built, so each fragment gets its own arguments Bundle.
     */
    private Bundle bundle;

    /**
     * Static. It is null until the first successful load, which is why the cover, phone and
     * favourite handlers check it first.
     */
    public static FoodOrderDetailBean data;// 美食详情数据

    /**
     * Order matters: views must be bound before initView touches them, and initView must create
     * featureName and the adapter before initData's callback clears and notifies them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_food_order_detail);
        ButterKnife.bind(this);

        initView();

        // 获取数据
        initData();

    }

    /**
     * Runs before initData, so pid is already set when the request is built.
     */
    private void initView() {
        headView.setTitle("在线订餐");

        try {
            // 获取ID
            pid = getIntent().getExtras().getInt("pid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置下拉刷新
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        webView.getSettings();

        // Starts with the refund panel hidden and the WebView shown, matching the intro tab's
        // state.
        llRefundReason.setVisibility(View.GONE);
        // 初始化标签/特色
        setTagAdapter();
    }

    /**
     * 获取详情数据
     */
    private void initData() {
        // Called once from onCreate and again on every pull-to-refresh. Both the success and error
        // paths stop the refresh spinner.
        RequestData.getFoodOrderDetail(
                String.valueOf(pid), new HttpCallBack<FoodOrderDetailBean>(FoodOrderDetailBean.class, this) {

                    @Override
                    public void success(HttpResultBean<FoodOrderDetailBean> entity) {
                        // Both lists are cleared before refilling, so a refresh does not append
                        // duplicates.
                        data = entity.getData();
                        // 特色数据
                        featureName.clear();
                        // 标签容器
                        tagList.clear();
                        swipeRefresh.setRefreshing(false);
                        tvFoodOrderTitle.setText(entity.getData().getProducts().getName());
                        // Shows the number of product images as text. For example, three images
                        // display as "3".
                        tvFoodOrderDetailCover.setText(entity.getData().getProducts().getProductImages().size() + "");
                        tvFoodSellPrice.setText(String.valueOf(entity.getData().getProducts().getDayPrice().getPrice()));
                        tvFoodSellPrice2.setText("￥" + entity.getData().getProducts().getDayPrice().getPrice());
                        // 划线代码
                        tvFoodMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvFoodMarketPrice.setText("￥" + entity.getData().getProducts().getDayPrice().getMarketPrice());

                        tvFoodMarketPrice2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvFoodMarketPrice2.setText("￥" + entity.getData().getProducts().getDayPrice().getMarketPrice());

                        tvRefundReason.setText(entity.getData().getProducts().getRefundInfo());

                        tvFoodValidity.setText("有限期限：" + entity.getData().getProducts().getValidity());
                        tvFoodAddress.setText(entity.getData().getProducts().getAddress());

                        // The detail HTML first passes through Utils.getNewContent, then loads
                        // with no base URL as UTF-8.
                        webView.loadDataWithBaseURL(null, Utils.getNewContent(entity.getData().getProducts().getDetail()), "text/html", "utf-8", null);

                        tvRouteIntro.setText("产品介绍");
                        tvRouteBuyRule.setText("购买须知");

                        // With an empty image list Glide is given null, so the default_drive
                        // drawable is shown instead of a cover.
                        Glide.with(FoodOrderDetailActivity.this)
                                .load(entity.getData().getProducts().getProductImages().isEmpty() ? null
                                        : entity.getData().getProducts().getProductImages().get(0).getLarge())
                                .error(R.mipmap.default_drive)
                                .placeholder(R.mipmap.default_drive)
                                .into(ivFoodOrderDetailCover);

                        // featureName and tagList are filled from the same list, so tag i always
                        // names feature i.
                        featureName.addAll(entity.getData().getProducts().getFeature());
                        for (FoodOrderDetailBean.ProductsBean.FeatureBean item : entity.getData().getProducts().getFeature()) {
                            tagList.add(item.getFeatureName());
                        }
                        featureAdapter.notifyDataSetChanged();

                        // Each fragment receives pid as a string under the key "bundle".
                        bundle = new Bundle();
                        bundle.putString("bundle",pid+"");
                        foodIntroFragment = new FoodIntroFragment();
                        foodIntroFragment.setArguments(bundle);


                        bundle = new Bundle();
                        bundle.putString("bundle", pid + "");
                        buyRuleFragment = new BuyRuleFragment();
                        buyRuleFragment.setArguments(bundle);
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // On failure only the spinner stops. Views keep whatever the previous load
                        // put in them.
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * 设置标签
     */
    private void setTagAdapter() {
        rvFeature.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        featureName = new ArrayList<>();
        // The adapter keeps a reference to featureName itself. That is why initData mutates the
        // list and calls notifyDataSetChanged rather than replacing it.
        featureAdapter = new BaseQuickAdapter<FoodOrderDetailBean.ProductsBean.FeatureBean, BaseViewHolder>(R.layout.item_after_sale, featureName) {
            @Override
            protected void convert(BaseViewHolder helper, FoodOrderDetailBean.ProductsBean.FeatureBean item) {
                helper.setText(R.id.tv_after_sales, item.getFeatureName());
            }
        };
        rvFeature.setAdapter(featureAdapter);
    }

    /**
     * 切换碎片 0:产品介绍 1:购买须知
     *
     * @param index
     */
    private void switchFragment(int index) {
        final FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 0:
                transaction.show(foodIntroFragment);
                break;
            case 1:
                transaction.show(buyRuleFragment);
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (foodIntroFragment != null) {
            transaction.hide(foodIntroFragment);
        }
        if (buyRuleFragment != null) {
            transaction.hide(buyRuleFragment);
        }
    }

    /**
     * Intro tab: highlights it, shows the WebView, and hides the refund panel.
     */
    public void llRouteIntroClicked() {
        //产品介绍
        setRouteIntroChecked();
        llRefundReason.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * Buy-rule tab: highlights it, shows the refund panel text, and hides the WebView.
     */
    public void llRouteBuyRuleClicked() {
        //购买须知
        setBuyRuleChecked();
        llRefundReason.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);

    }

    /**
     * 产品介绍点击
     */
    private void setRouteIntroChecked() {
        // Colours come from the com.dravevel.guide R class, not from the R imported at the top.
        tvRouteIntro.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
        tabLineOne.setVisibility(View.VISIBLE);
        tvRouteBuyRule.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
        tabLineTwo.setVisibility(View.GONE);
    }

    /**
     * 购买须知点击
     */
    private void setBuyRuleChecked() {
        tvRouteBuyRule.setTextColor(getResources().getColor(com.dravevel.guide.R.color.main));
        tabLineTwo.setVisibility(View.VISIBLE);
        tvRouteIntro.setTextColor(getResources().getColor(com.dravevel.guide.R.color.text_black));
        tabLineOne.setVisibility(View.GONE);
    }

    /**
     * 美食详情封面点击
     */
    public void foodDetailCoverClicked() {
        if (data == null) {
            return;
        }
        ArrayList<String> imgStrList = new ArrayList<>();
        for (int i = 0; i <data.getProducts().getProductImages().size(); i++) {
            imgStrList.add(data.getProducts().getProductImages().get(i).getMedium());
        }
        if (imgStrList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            bundle.putStringArrayList("imgList", imgStrList);
            Utils.goToOtherClass(IApplication.getInstance().mActivity, PicturePageActivity.class, bundle);
        }
    }

    /**
     * 电话点击
     */
    public void phoneClicked() {
        if (data == null) {
            return;
        }
        // Dials the business phone taken from the last loaded data.
        Utils.justCall(data.getProducts().getBusinessPhone());
    }

    /**
     * Does not check data. pid goes as the string "id" with payType 3 plus the current tagList,
     * which is still empty before the first load.
     */
    public void tvPayClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("id",pid+"");
        bundle.putInt("payType", 3);
        bundle.putStringArrayList("tagList", tagList);
        Utils.goToOtherClass(this, ScenicOrderEditActivity.class, bundle);
    }

    /**
     * 收藏
     */
    public void subscribeClicked() {
        // Without login the user is sent to LoginActivity and the favourite state is left
        // unchanged.
        if (!Utils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            setEnshrineChecked();
        }
    }

    /**
     * 收藏
     */
    private void setEnshrineChecked() {
        if (data == null) {
            return;
        }
        // The icon's selected state decides the action: unselected saves a favourite, selected
        // deletes it. Both use the food source type and pid as a string.
        if (!ivSubscribe.isSelected()) {
            ScenicDetailActivity.saveThumb(Constant.SAVE_ENSHRINE,ivSubscribe, Constant.FOOD_SOURCE_TYPE, "", data.getProducts().getName(), String.valueOf(pid));
        }
        if (ivSubscribe.isSelected()) {
            ScenicDetailActivity.deleteEnshrine(Constant.DELETE_ENSHRINE2,ivSubscribe, "", Constant.FOOD_SOURCE_TYPE, String.valueOf(pid));
        }
    }
}
