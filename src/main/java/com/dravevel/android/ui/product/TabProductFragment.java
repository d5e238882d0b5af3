/*
 * Builds the travel-products tab, which has a grid of booking shortcuts, an advert banner and a
 * short list of scenic spots, each filled by its own step of initView. onCreateView binds the
 * views through ButterKnife before anything touches them. initView then builds the grid from a
 * string array and starts two asynchronous requests, one for scenic spots and one for banner
 * adverts. Grid taps are routed by position to list screens, with branches that depend on
 * Config.CITY_NAME. Pull-to-refresh re-runs initView, and onDestroy unbinds the views, so both
 * request callbacks check their view for null before drawing.
 */
package com.dravevel.android.ui.product;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravevel.android.Config;
import com.dravevel.android.adapter.MygridviewAdapter;
import com.dravevel.android.adapter.PageTwoScenicAdapter;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.ApplyModuleEntity;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.chengde.TeamListActivity;
import com.dravevel.android.ui.food.FoodListActivity;
import com.dravevel.android.ui.foodorder.FoodOrderListActivity;
import com.dravevel.android.ui.guide.strategy.TravelnotesActivity;
import com.dravevel.android.ui.index.HotelListActivity;
import com.dravevel.android.ui.index.LineActivity;
import com.dravevel.android.ui.index.ScenicListActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.PullToRefresh.SwipeRefreshView;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.android.view.banner.OnBannerClickListener;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class TabProductFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * 顶部的标题栏
     */
    HeadView headView;
    /**
     * 轮播
     */
    MyIndexBanner tabProductBanner;
    /**
     * 下拉刷新
     */
    SwipeRefreshView swipeRefreshProduct;
    /**
     * 上部的图标
     */
    MyGridview gvApply;
    /**
     * 推荐的预约
     */
    RecyclerView recyclerViewRecommend;
    /**
     * 景区
     */
    MyListView listViewScenic;
    /**
     * Wraps the scenic list; it is shown only when the scenic request returns at least one item
     * and hidden otherwise.
     */
    LinearLayout llScenic;
    /**
     * Set in onCreateView and released in onDestroy; unbinding sets every bound view field above
     * back to null.
     */
    private Unbinder unbinder;
    private View view;
    /**
     * Filled from R.array.product_apply_name in setApply; applyIcons is read with the same index,
     * so icon i belongs to name i.
     */
    private String[] applyNames = null;
    private Integer[] applyIcons = Config.applyIcons;

    /**
     * Cleared and rebuilt on each setApply call, so it holds one entry per name in the string
     * array.
     */
    private List<ApplyModuleEntity> applyList = new ArrayList<>();

    private List<ScenicEntity> scenicList = new ArrayList<>();

    /**
     * Holds either remote picture objects or a drawable resource id, hence the Object element
     * type; replaced by a new list on each banner success.
     */
    private List<Object> bannerImgList = new ArrayList<>();
    //经纬度，区域
    private String lat, lng, region;

    /**
     * Paging sent with the scenic request: page 1 with a size of 5, so the tab asks only for the
     * first five scenic spots.
     */
    private int page = 1;
    private int limitPage = 5;
    /**
     * Shared by the grid branches; each branch that starts an activity overwrites it first.
     */
    private Intent intent = null;

    /**
     * 初始化
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_tab_product, container, false);
        // Binding has to come before the next lines: until bind runs, swipeRefreshProduct and the
        // other view fields are null.
        unbinder = ButterKnife.bind(this, view);
        swipeRefreshProduct.setOnRefreshListener(this);//设置下拉刷新
        initView();
        return view;
    }

    public void initView() {
        headView.setTitle("旅游商品");
        headView.setBackHidden(false);

        // lat and lng come from the last stored location and region from Config; of the three,
        // only region is passed on to the scenic request.
        lat = SpFile.getString("lastLat");
        lng = SpFile.getString("lastLng");
        region = Config.REGION;
        // The scenic and banner steps only start their requests and return before any data
        // arrives.
        setApply();
        getScenicData();
        setBanner();
        // The spinner is cleared right after the requests are started, not when their answers
        // arrive.
        swipeRefreshProduct.setRefreshing(false);//下拉刷新停止
        listViewScenic.setDivider(null);//去除分隔线
    }

    /**
     * 配置预定模块
     */
    public void setApply() {
        applyNames = getResources().getStringArray(R.array.product_apply_name);
        // Clearing first keeps a refresh from appending a second copy of every module.
        applyList.clear();
        for (int i = 0; i < applyNames.length; i++) {
            ApplyModuleEntity applyModuleEntity = new ApplyModuleEntity();
            // Only the label changes: for 承德 the 订餐 item reads 餐厅预订, and tapping it is still
            // handled as position 2 below.
            if (Config.CITY_NAME.equals("承德")&&applyNames[i].equals("订餐")){
                applyModuleEntity.setName("餐厅预订");
            }else {
                applyModuleEntity.setName(applyNames[i]);
            }
            applyModuleEntity.setImg(applyIcons[i]);
            applyList.add(applyModuleEntity);
        }
        // Taps are routed by grid position rather than by name, so reordering the string array
        // changes which screen each label opens.
        MygridviewAdapter adapter = new MygridviewAdapter(getActivity(), applyList) {
            @Override
            public boolean interceptIntent(String name, int position) {
                // Mapping: 0 scenic list, 1 hotels, 2 meal ordering, 3 food list, 4 routes, 5
                // specialties; any other position does nothing.
                switch (position) {
                    case 5://特产
                        if (Config.CITY_NAME.equals("西安")) {
                            // For 西安 a reminder dialog comes first; only a callback value of 0
                            // opens the web page for the item, and any other value leaves the
                            // screen as it is.
                            CommonWindow.kindlyReminderWindow(getActivity(), new CommonWindow.WindowBack() {
                                @Override
                                public void windowBack(int number) {
                                    if (number == 0) {
                                        RequestHtmlData.intentHtml2( Constant.ORDER_TECHAN, "特产",0);
                                    }
                                }
                            });
                        } else {
                            intent = new Intent(getActivity(), SpecialtyListActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 4://线路
                        if (Config.CITY_NAME.equals("西安")) {
                            CommonWindow.kindlyReminderWindow(getActivity(), new CommonWindow.WindowBack() {
                                @Override
                                public void windowBack(int number) {
                                    if (number == 0) {
                                        RequestHtmlData.intentHtml2( Constant.ORDER_ROUTE, "线路",1);
                                    }
                                }
                            });
                        } else {
                            // 平山 goes to TravelnotesActivity with tag "1" instead of the route
                            // list.
                            if (Config.CITY_NAME.equals("平山")) {
                                Bundle b = new Bundle();
                                b.putString("tag", "1");
                                Utils.goToOtherClass(getActivity(), TravelnotesActivity.class, b);
                            } else {
                                intent = new Intent(getActivity(), LineActivity.class);
                                intent.putExtra("title", "线路");
                                startActivity(intent);
                            }
                        }
                        break;
                    case 3://美食
                        intent = new Intent(getActivity(), FoodListActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("title", "美食");
                        startActivity(intent);
                        break;
                    case 2://订餐
                        if (Config.CITY_NAME.equals("西安")) {
                            CommonWindow.kindlyReminderWindow(getActivity(), new CommonWindow.WindowBack() {
                                @Override
                                public void windowBack(int number) {
                                    if (number == 0) {
                                        RequestHtmlData.intentHtml2( Constant.ORDER_CAN, "订餐",0);
                                    }
                                }
                            });
                        }else if (Config.CITY_NAME.equals("承德")){//承德餐厅预订
                            // 承德 opens TeamListActivity for restaurant booking instead of the
                            // meal-order list.
                            intent = new Intent(getActivity(), TeamListActivity.class);
                            startActivity(intent);
                        } else {
                            intent = new Intent(getActivity(), FoodOrderListActivity.class);
                            startActivity(intent);
                        }
                        break;
                    case 1://酒店
                        intent = new Intent(getActivity(), HotelListActivity.class);
                        startActivity(intent);
                        break;
                    case 0://景区
                        intent = new Intent(getActivity(), ScenicListActivity.class);
                        startActivity(intent);
                        break;
                }
                // Returned for every position, including positions no case handles.
                return true;
            }
        };
        gvApply.setAdapter(adapter);
    }

    /**
     * 设置轮播图
     */
    public void setBanner() {
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getWidth();
        tabProductBanner.setBannerStyle(1);//指示器模式
        tabProductBanner.setDelayTime(5000);//设置间隔
        tabProductBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        // Requested after the setup above, so the style and delay are already set when success
        // calls setImages.
        getProductBanner();

    }

    /**
     * 获取景区的信息
     */
    public void getScenicData() {
        // Arguments are positional: blank strings apart from region, the page number and the page
        // size, both turned into strings, so page 1 and limitPage 5 are sent as "1" and "5".
        RequestData.getSceneryList("", "", region, page + "", limitPage + "", "", "", "", "", new HttpCallBack<ScenicEntity>(ScenicEntity.class, getActivity()) {
            @Override
            public void success(HttpResultBean<ScenicEntity> dataList) {
                // onDestroy unbinds the views; an answer arriving after that has nowhere to go.
                if (llScenic == null) {
                    return;
                }
                // Each non-empty answer gets a fresh adapter over the refilled list, so a refresh
                // replaces the rows rather than appending to them.
                if (dataList.getDatas().size() > 0) {
                    llScenic.setVisibility(View.VISIBLE);
                    scenicList.clear();
                    scenicList.addAll(dataList.getDatas());
                    PageTwoScenicAdapter scenicAdapter = new PageTwoScenicAdapter(getActivity(), scenicList, R.layout.item_scenic_index_two);
                    listViewScenic.setAdapter(scenicAdapter);
                } else {
                    llScenic.setVisibility(View.GONE);
                }
            }

            @Override
            public void error(String msg) {

            }
        });

    }

    /**
     * 获取轮播数据
     */
    public void getProductBanner() {
        // Kept hidden until an answer comes back, and an error keeps it hidden, so no empty banner
        // shows while loading.
        tabProductBanner.setVisibility(View.GONE);
        RequestData.getAdvertising("product_top", new HttpCallBack<AdvertEntity>(AdvertEntity.class, getActivity()) {

            @Override
            public void success(HttpResultBean<AdvertEntity> result) {
                // onDestroy's unbind nulls the views, and a late answer returns here without
                // drawing.
                if (tabProductBanner == null) {
                    return;
                }
                bannerImgList = new ArrayList<>();
                // Each check guards the call after it; with no data the loop is skipped and the
                // default image below is used.
                if (Utils.isnotNull(result) && Utils.isnotNull(result.getDatas()) && result.getDatas().size() > 0) {
                    for (AdvertEntity advertEntity : result.getDatas()) {
                        // Only the first picture of each advert is taken and adverts without
                        // pictures are skipped, so three adverts where the second has no pictures
                        // give two banner images.
                        if (advertEntity.getPics().size() > 0) {

                            bannerImgList.add(advertEntity.getPics().get(0));
                            Log.e(bannerImgList.toString());
                        }
                    }
                }
                // Ensures at least one image by falling back to the banner_default drawable id,
                // taken from another module's R class, when nothing usable arrived.
                if (bannerImgList.size() == 0) {
                    bannerImgList.add(com.dravevel.guide.R.mipmap.banner_default);
                }
                Log.e(bannerImgList.toString());
                tabProductBanner.setVisibility(View.VISIBLE);
                tabProductBanner.setImages(bannerImgList);
            }


            @Override
            public void error(String msg) {
                Log.e(msg.toString());
                // The error can arrive after unbinding, so the view is checked before use.
                if (tabProductBanner != null) {
                    tabProductBanner.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Re-runs the whole setup: the grid is rebuilt and both requests are sent again.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views; because it runs in onDestroy, any answer arriving
        // afterwards relies on the null checks in the callbacks above.
        if (Utils.isnotNull(unbinder)) {
            unbinder.unbind();
        }
    }
}
