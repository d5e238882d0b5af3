/*
 * Shows the detail screen for one specialty product, whose id arrives as the "pid" extra. onCreate
 * builds the views and then calls initData, which fetches the product and fills the header, a
 * capped after-sale list and the SKU selection. The result is stored in the static data field and
 * in products; the popups and click handlers use products as a "loaded" check. Three fragments
 * share one container and are switched by hiding all and showing one. Cart actions go through
 * addCar and then getCarListData, which refreshes the badge and carJson; the cart button reads
 * carJson to decide where to go.
 */
package com.dravevel.android.ui.product;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.SpecialtyDetailBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.LoginActivity;
import com.dravevel.android.ui.mine.online.PicturePageActivity;
import com.dravevel.android.ui.product.shopcar.PayNowActivity;
import com.dravevel.android.ui.product.shopcar.ShopCarActivity;
import com.dravevel.android.ui.scenic.ScenicDetailActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

public class SpecialtyDetaiActivity extends BaseActivity {
    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.tv_route_intro)
    TextView tvRouteIntro;
    @BindView(R.id.tab_line_one)
    TextView tabLineOne;
    @BindView(R.id.ll_route_intro)
    LinearLayout llRouteIntro;
    @BindView(R.id.tv_product_special)
    TextView tvProductSpecial;
    @BindView(R.id.tab_line_two)
    TextView tabLineTwo;
    @BindView(R.id.ll_product_intro)
    LinearLayout llProductIntro;
    @BindView(R.id.tv_route_buy_rule)
    TextView tvRouteBuyRule;
    @BindView(R.id.tab_line_three)
    TextView tabLineThree;
    /**
     * Holds the most recently loaded product bean. Being static, it is visible to other classes
     * and is overwritten on every successful load; showTypeWindow, specialtyDetailCoverClicked and
     * ivSubscribeClicked read it here.
     */
    public static SpecialtyDetailBean data;
    @BindView(R.id.ll_route_buy_rule)
    LinearLayout llRouteBuyRule;
    ImageView ivSpecialtyDetailCover;
    TextView tvSpecialtyDetailCover;
    TextView tvSpecitaltyDetailTitle;
    TextView tvSpecialtyMarketPrice;
    TextView tvSpecialtySmallPrice;
    TextView tvCourierFee;
    TextView tvAreaCity;
    TextView tvSell;
    TextView tvPrice;
    @BindView(R.id.rv_after_sale)
    RecyclerView rvAfterSale;

    LinearLayout ll_price;
    LinearLayout ll_routestyle;
    LinearLayout llAfterSale;
    LinearLayout llProductCategories;
    LinearLayout llProductParameters;
    FrameLayout framelayout;
    LinearLayout includeSpecialtySwitchTitle;
    LinearLayout specialtyDetailsOrderLl;


    private String TAG;
    private BaseQuickAdapter<SpecialtyDetailBean.ProductsBean.AfterSalesServiceBean, BaseViewHolder> afterSaleAdapter;
    private AfterSaleFragment afterSaleFragment;
    /**
     * Stays null until the first successful load, so click handlers return early while it is null.
     */
    private SpecialtyDetailBean.ProductsBean products;
    /**
     * Left at 0 when the intent carries no "pid" extra, because onCreate catches the resulting
     * exception.
     */
    private int pid;
    private ProductFeatureFragment productFeatureFragment;
    private ProductIntroFragment productIntroFragment;
    /**
     * The backing list of afterSaleAdapter. The same instance is cleared and refilled on each
     * load, so the adapter only needs notifyDataSetChanged.
     */
    private ArrayList<SpecialtyDetailBean.ProductsBean.AfterSalesServiceBean> afterSalesServiceBeans;
    /**
     * tabs and line are parallel lists, both indexed 0..2 in the same order as the switchFragment
     * indices.
     */
    private ArrayList<TextView> tabs;
    private ArrayList<TextView> line;
    @BindView(R.id.ll_cart)
    LinearLayout llCart;
    @BindView(R.id.cart_add)
    TextView mTvCaradd;

    /**
     * Holds the raw cart-list response when the last fetch reported a total above zero, and is
     * empty otherwise; the ll_cart click depends on this.
     */
    private String carJson = "";
    @BindView(R.id.tv_put_in_cart)
    TextView tvPutInCart;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_shopping_cart)
    ImageView ivShoppingCart;
    @BindView(R.id.LL_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.iv_subscribe)
    ImageView ivSubscribe;
    @BindView(R.id.tv_selected)
    TextView tvSelected;
    private View root;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAG = getClass().getName();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specialty_detail);
        ButterKnife.bind(this);
        // A second, unattached inflation of the screen layout, passed to CommonWindow as the
        // anchor view for its popups.
        root = LayoutInflater.from(this).inflate(R.layout.activity_specialty_detail,null);
        try {
            // The extra is unboxed from Object. A missing extras bundle, or a missing key (get
            // returns null), throws NullPointerException, which is caught here and leaves pid at
            // 0.
            pid = (int) getIntent().getExtras().get("pid");
        } catch (NullPointerException e) {
            Log.e(TAG, e);
        }
        // initView must run before initData, because the load callback uses afterSalesServiceBeans
        // and afterSaleAdapter, which setAfterSaleRvAdapter creates.
        initView();
        initData();
    }

    private void initView() {
        headView.setTitle("特产详情");
        //设置控制
        if (Config.CITY_NAME.equals("河北") || Config.CITY_NAME.equals("平山")) {
            ll_price.setVisibility(View.GONE);
            ll_routestyle.setVisibility(View.GONE);
            llAfterSale.setVisibility(View.GONE);
            llProductCategories.setVisibility(View.GONE);
            llProductParameters.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }
        if (Config.CITY_NAME.equals("承德")) {
            includeSpecialtySwitchTitle.setVisibility(View.GONE);
            specialtyDetailsOrderLl.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        }

        // One bundle is shared by all three fragments, so each receives the same pid argument.
        Bundle bundle = new Bundle();
        bundle.putInt("pid", pid);
        productIntroFragment = new ProductIntroFragment();
        afterSaleFragment = new AfterSaleFragment();
        productFeatureFragment = new ProductFeatureFragment();
        productIntroFragment.setArguments(bundle);
        afterSaleFragment.setArguments(bundle);
        productFeatureFragment.setArguments(bundle);

        // All three fragments are added at once. Later tab switches then only hide and show them,
        // and each keeps its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.framelayout, productIntroFragment)
                .add(R.id.framelayout, afterSaleFragment)
                .add(R.id.framelayout, productFeatureFragment);
        transaction.commit();
        // Runs as a separate transaction that hides every fragment except the intro one.
        switchFragment(0);
        // Pull-to-refresh reruns the full load; the spinner is stopped inside the success
        // callback.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        setAfterSaleRvAdapter();
        setViewPagerAdapter();
        setTab();
    }

    private void initData() {
        RequestData.getSpecialtyView(String.valueOf(pid), new HttpCallBack<SpecialtyDetailBean>(SpecialtyDetailBean.class, this) {
            @Override
            public void success(HttpResultBean<SpecialtyDetailBean> resultBean) {
                data = resultBean.getData();
                // Cleared first, so a refresh replaces the after-sale items instead of appending
                // duplicates.
                afterSalesServiceBeans.clear();
                swipeRefresh.setRefreshing(false);
                products = resultBean.getData().getProducts();
                tvSpecitaltyDetailTitle.setText(resultBean.getData().getProducts().getName());
                tvSpecialtySmallPrice.setText(String.valueOf(resultBean.getData().getProducts().getPrice()));
                tvCourierFee.setText("快递：￥" + resultBean.getData().getProducts().getExpressFee());
                tvSell.setText("已售：" + resultBean.getData().getProducts().getSales());
                tvAreaCity.setText(resultBean.getData().getProducts().getAreaCity());
                // setPaintFlags replaces all paint flags with strike-through, which marks the
                // market price as crossed out.
                tvSpecialtyMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvSpecialtyMarketPrice.setText("￥" + resultBean.getData().getProducts().getShopPrice());
                Glide.with(SpecialtyDetaiActivity.this).
                        load(data.getProducts().getLogo()).
                        error(com.dravevel.guide.R.mipmap.banner_default).
                        placeholder(com.dravevel.guide.R.mipmap.banner_default).
                        into(ivSpecialtyDetailCover);
                // The badge shows the number of product images, and the badge is hidden when there
                // are none.
                if (data.getProducts().getProductImages().size() > 0) {
                    tvSpecialtyDetailCover.setText(resultBean.getData().getProducts().getProductImages().size() + "");
                } else {
                    tvSpecialtyDetailCover.setVisibility(View.GONE);
                }
                // At most three after-sale items are kept. For example, five items from the server
                // leave only indexes 0, 1 and 2 in the list.
                if (resultBean.getData().getProducts().getAfterSalesService().size() <= 3) {
                    afterSalesServiceBeans.addAll(resultBean.getData().getProducts().getAfterSalesService());
                } else {
                    for (int i = 0; i < 3; i++) {
                        afterSalesServiceBeans.add(resultBean.getData().getProducts().getAfterSalesService().get(i));
                    }
                }
                afterSaleAdapter.notifyDataSetChanged();
                tvPrice.setText("￥" + resultBean.getData().getProducts().getPrice());
                // Resets the SKU selection so that only the first SKU is selected; an empty SKU
                // list leaves nothing selected.
                for (int i = 0; i < data.getProducts().getSku().size(); i++) {
                    if (i == 0) {
                        data.getProducts().getSku().get(i).setSelected(true);
                    } else {
                        data.getProducts().getSku().get(i).setSelected(false);
                    }
                }

            }
        });
    }

    /**
     * Index 0 shows the intro fragment, 1 the feature fragment and 2 the after-sale fragment.
     * commitAllowingStateLoss lets a tap that arrives after the state is saved go through without
     * throwing.
     */
    private void switchFragment(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 0:
                transaction.show(productIntroFragment);
                break;
            case 1:
                transaction.show(productFeatureFragment);
                break;
            case 2:
                transaction.show(afterSaleFragment);
            default:
                break;
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏Fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // The null checks let this run before the fragments are created.
        if (productIntroFragment != null) {
            transaction.hide(productIntroFragment);
        }
        if (afterSaleFragment != null) {
            transaction.hide(afterSaleFragment);
        }
        if (productFeatureFragment != null) {
            transaction.hide(productFeatureFragment);
        }
    }

    private void setAfterSaleRvAdapter() {
        // Lays the after-sale items out horizontally; the adapter wraps afterSalesServiceBeans
        // directly.
        rvAfterSale.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        afterSalesServiceBeans = new ArrayList<>();
        afterSaleAdapter = new BaseQuickAdapter<SpecialtyDetailBean.ProductsBean.AfterSalesServiceBean, BaseViewHolder>(R.layout.item_after_sale, afterSalesServiceBeans) {
            @Override
            protected void convert(BaseViewHolder helper, SpecialtyDetailBean.ProductsBean.AfterSalesServiceBean item) {
                helper.setText(R.id.tv_after_sales, item.getAfterSaleName());
            }
        };
        rvAfterSale.setAdapter(afterSaleAdapter);
        // Any gesture on the list that ends with ACTION_UP opens the after-sale popup, including a
        // scroll. Returning false leaves the touch for RecyclerView to handle as well.
        rvAfterSale.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    clickAfterSale();
                }
                return false;
            }
        });
    }

    /***************************************************************
     *                          点击事件
     ***************************************************************/

    /**
     * 点击售后弹窗
     */
    public void clickAfterSale() {
        // Passes the capped list, so the popup shows at most the three items kept by initData.
        CommonWindow.showProductAfterSale(root, afterSalesServiceBeans);
    }

    /**
     * 点击产品参数
     */
    public void clickProductParamers() {
        if (products == null) {
            return;
        }
        CommonWindow.showProductParameter(root, products);
    }

    /**
     * 点击产品规格
     */
    public void clickProductCategories() {
        showTypeWindow();
    }


    /**
     * Users who are not logged in are sent to login. Otherwise the icon's selected state decides
     * whether the product is saved as a favourite or removed, using pid as its id.
     */
    public void ivSubscribeClicked() {
        if (Utils.isLogin()) {
            if (products == null) {
                return;
            }
            if (!ivSubscribe.isSelected()) {
                ScenicDetailActivity.saveThumb(Constant.SAVE_ENSHRINE, ivSubscribe, Constant.SPECIALTY_SOURCE_TYPE, "", data.getProducts().getName(), pid + "");
            }
            if (ivSubscribe.isSelected()) {
                ScenicDetailActivity.deleteEnshrine(Constant.DELETE_ENSHRINE2, ivSubscribe, Constant.SPECIALTY_SOURCE_TYPE, "", pid + "");
            }
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }


    @OnClick({R.id.ll_cart, R.id.tv_put_in_cart, R.id.tv_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_cart:
                // carJson is non-empty only after a cart fetch with a total above zero. If it is
                // empty, a user with a token gets an "empty cart" toast and a user without one is
                // sent to login.
                if (Utils.isnotNull(carJson)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("carjson", carJson);
                    Intent intent = new Intent(this, ShopCarActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    if (Utils.isnotNull(SpFile.getString("token"))) {
                        ShowToast.showText("购物车是空的窝!");
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }

                }
                break;
            case R.id.tv_put_in_cart:
                // Both "put in cart" and "buy" open the same spec popup; the choice made in the
                // popup decides between adding and buying.
                showTypeWindow();
                break;
            case R.id.tv_buy:
                showTypeWindow();
                break;
        }
    }

    /**
     * 点击图片
     */
    public void specialtyDetailCoverClicked() {
        // Collects the medium-size URL of each product image and opens the viewer at position 0,
        // using the application's current activity as the context.
        if (products == null) {
            return;
        }
        ArrayList<String> images = new ArrayList<String>();
        for (int i = 0; i < data.getProducts().getProductImages().size(); i++) {
            images.add(data.getProducts().getProductImages().get(i).getMedium());
        }
        if (images.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            bundle.putStringArrayList("imgList", images);
            Utils.goToOtherClass(IApplication.getInstance().mActivity, PicturePageActivity.class, bundle);
        }
    }


    /***************************************************************
     *                          请求接口
     ***************************************************************/

    /**
     * 添加购物车 选中规格
     *
     * @param specification
     * @param quantity
     */
    private void addCar(String specification, String quantity) {
        // Needs a stored token, otherwise it asks for login. The add request sends pid, quantity,
        // spec and an empty string. A response code of 0 triggers getCarListData to refresh the
        // badge; any other code, or a parse failure, shows a failure toast. The response is read
        // from the raw onSuccess payload, and success is left empty.
        LogUtils.e("_________" + products.getSpecific());
        if (Utils.isnotNull(SpFile.getString("token"))) {
            RequestData.addShopCar(SpFile.getString("token"), pid + "", quantity, specification, "", new HttpCallBack(this) {
                @Override
                public boolean onCache(Object result) {
                    return false;
                }

                @Override
                public void success(HttpResultBean resultBean) {

                }

                @Override
                public void onSuccess(Object o) {
                    LogUtils.e(o);
                    try {
                        JSONObject js = JSONObject.parseObject(o.toString());
                        if (js.getIntValue("code") == 0) {
                            getCarListData();
                        } else {
                            ShowToast.showText("添加购物车失败!");
                        }
                    } catch (Exception e) {
                        ShowToast.showText("添加购物车失败!");
                        e.printStackTrace();
                    }
                }

            });
        } else {
            ShowToast.showText("token已失效请重新登录!");
            startActivity(new Intent(this, LoginActivity.class));
        }

    }

    private void showTypeWindow() {
        // Returns early until a load has succeeded; the popup receives the static data bean.
        if (products == null) {
            return;
        }
        CommonWindow.showProductCategory(root, data, new CommonWindow.onAddCarListener() {
            @Override
            public void addcar(String specification, String quantity) {
                // An empty specification (no SKU selected) is treated as an invalid spec and nothing is
                // added.
                if (Utils.isnotNull(specification)) {
                    addCar(specification, quantity);
                } else ShowToast.showText("规格错误!");
            }

            @Override
            public void setSelected(String result) {
                // Shows the popup's current selection summary under the product.
                tvSelected.setText(result);

            }

            @Override
            public void nowBuy(String pid, String specification, String img, String refundInfo, String acount) {
                // The pid used here is the popup's string argument, which shadows the int field.
                Bundle param = new Bundle();
                param.putString("pid", pid);
                param.putString("specification", specification);
                param.putString("img", img);
                // The refund info travels under the key "refund".
                param.putString("refund", refundInfo);
                param.putString("acount", acount);
                Intent intent = new Intent(SpecialtyDetaiActivity.this, PayNowActivity.class);
                intent.putExtras(param);
                startActivity(intent);

            }
        });
    }


    /**
     * 购物车列表
     */
    private void getCarListData() {
        // Fetches page "1" with "20" items per page; the badge shows page.total. For example, a
        // total of 5 shows "5". A total of 0, a non-zero code or an exception clears carJson and
        // hides the badge. Without a token only the badge is hidden.
        if (Utils.isnotNull(SpFile.getString("token"))) {
            RequestData.getShopCarList(SpFile.getString("token"), "1", "20", new HttpCallBack(this) {
                @Override
                public boolean onCache(Object result) {
                    return false;
                }

                @Override
                public void success(HttpResultBean resultBean) {

                }

                @Override
                public void onSuccess(Object o) {
                    LogUtils.e(o);
                    try {
                        JSONObject js = JSONObject.parseObject(o.toString());
                        if (js.getIntValue("code") == 0) {

                            int size = js.getJSONObject("page").getIntValue("total");
                            if (size > 0) {
                                carJson = o.toString();
                                mTvCaradd.setVisibility(View.VISIBLE);
                                mTvCaradd.setText(size + "");
                            } else {
                                carJson = "";
                                mTvCaradd.setVisibility(View.GONE);
                            }

                        } else {
                            carJson = "";
                            mTvCaradd.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        carJson = "";
                        mTvCaradd.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                }

            });
        } else {
            mTvCaradd.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge every time the screen returns, such as after leaving the cart or the
        // login screen.
        getCarListData();
    }

    @OnClick(R.id.ll_route_intro)
    public void productIntro() {
        switchFragment(0);
        setTabSelected(0);
    }

    /**
     * The ll_product_intro row selects index 1, which is the feature fragment.
     */
    @OnClick(R.id.ll_product_intro)
    public void routeIntro() {
        switchFragment(1);
        setTabSelected(1);
    }

    @OnClick(R.id.ll_route_buy_rule)
    public void buyRule() {
        switchFragment(2);
        setTabSelected(2);
    }

    /**
     * The order of the adds must match the switchFragment indices 0..2.
     */
    private void setTab() {
        tabs = new ArrayList<>();
        line = new ArrayList<>();
        tabs.add(tvRouteIntro);
        tabs.add(tvProductSpecial);
        tabs.add(tvRouteBuyRule);
        line.add(tabLineOne);
        line.add(tabLineTwo);
        line.add(tabLineThree);
        setTabSelected(0);
    }

    private void setTabSelected(int position) {
        hideTabSelectedAll();
        // position must be 0..2; anything else makes get throw IndexOutOfBoundsException.
        tabs.get(position).setSelected(true);
        line.get(position).setVisibility(View.VISIBLE);
    }

    /**
     * Deselects every tab and makes every underline invisible, not gone, so the tab row keeps its
     * height.
     */
    private void hideTabSelectedAll() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(false);
        }
        for (int i = 0; i < line.size(); i++) {
            line.get(i).setVisibility(View.INVISIBLE);
        }
    }

    private void setViewPagerAdapter() {

    }

}
