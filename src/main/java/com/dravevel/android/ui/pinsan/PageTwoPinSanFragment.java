/*
 * Builds the second home-page layout: a banner sized from the screen width, a destination
 * introduction card, a guide banner, a service grid, a small map of the last stored location, and
 * a tabbed pager whose list pages are filled from server requests on demand. onCreate finds the
 * sibling TabIndexPinSanFragment, onCreateView binds the views and calls initView, and initView
 * wires everything in order, borrowing that parent's refresh layout, banner loader and message
 * counter. Each tab's list is cached in its own field and requested only while that list is empty;
 * clear() empties them all. The map view gets the fragment lifecycle forwarded to it, and
 * onDestroyView resets the map, pager and title-row fields so a recreated view starts fresh.
 */
package com.dravevel.android.ui.pinsan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.HotViewPagerAdapter;
import com.dravevel.android.adapter.IndexServiceAdapter;
import com.dravevel.android.adapter.PageTwoHotelAdapter;
import com.dravevel.android.adapter.PageTwoLineAdapter;
import com.dravevel.android.adapter.PageTwoScenicAdapter;
import com.dravevel.android.adapter.StrategyAdapter;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.IndexServiceEntity;
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.entity.destination.DestinationInfoEntity;
import com.dravevel.android.entity.guide.GuideBean;
import com.dravevel.android.entity.hotel.HotelEntity;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.GlobalSearchActivity;
import com.dravevel.android.ui.PrivateAllowActivity;
import com.dravevel.android.ui.destination.DestinationDetailsActivity;
import com.dravevel.android.ui.found.FoundNearNewActivity;
import com.dravevel.android.ui.found.NearMapActivity;
import com.dravevel.android.ui.guide.GuideListActivity;
import com.dravevel.android.ui.guide.local.LocalsaidListActivity;
import com.dravevel.android.ui.guide.panorama.PanoramaListActivity;
import com.dravevel.android.ui.guide.scenery.SceneryListActivity;
import com.dravevel.android.ui.guide.strategy.TravelnotesActivity;
import com.dravevel.android.ui.index.HotelActivity;
import com.dravevel.android.ui.index.ScenicListActivity;
import com.dravevel.android.ui.mine.SystemNewsActivity;
import com.dravevel.android.ui.robot.RobotActivity;
import com.dravevel.android.view.CircleImageView;
import com.dravevel.android.view.MapContainer;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.TextViewMessage;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.pingshan.R;
import com.dravevel.common.qdl.UnityPlayerActivity;
import com.dravevel.guide.MapInformationActivity;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * Serves as both marker click listener and info window adapter for its own map, so markers toggle
 * their windows and draw them from this fragment's layout.
 */
public class PageTwoPinSanFragment extends Fragment implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {
    private Unbinder unbinder;
    /**
     * Kept from onCreateView so that initMap can hand it to the map view's onCreate.
     */
    private Bundle savedInstanceState;

    @BindView(R.id.tab_index_et_search_two)
    LinearLayout tabIndexEtSearchTwo;
    @BindView(R.id.tab_index_title_two)
    LinearLayout tabIndexTitleTwo;
    @BindView(R.id.tab_index_iv_scanning_two)
    ImageView tabIndexIvScanningTwo;
    @BindView(R.id.tab_index_message_two)
    TextViewMessage tabIndexMessageTwo;
    @BindView(R.id.tab_index_banner_two)
    MyIndexBanner tabIndexBannerTwo;
    @BindView(R.id.index_two_iv_local)
    TextView indexTwoIvLocal;
    @BindView(R.id.index_two_virtua)
    ImageView indexTwoVirtua;
    @BindView(R.id.index_two_iv_ticket)
    TextView indexTwoIvTicket;
    @BindView(R.id.index_two_iv_hotel)
    TextView indexTwoIvHotel;
    @BindView(R.id.index_two_guide_tour)
    ImageView indexTwoGuideTour;
    @BindView(R.id.index_two_iv_travel)
    TextView indexTwoIvTravel;
    @BindView(R.id.index_two_scenery)
    ImageView indexTwoScenery;
    @BindView(R.id.tab_index_tw_content)
    LinearLayout tabIndexTwoContent;
    @BindView(R.id.index_two_service_address)
    TextView includeIndexTwoServiceAddress;
    @BindView(R.id.include_index_two_service_map)
    TextureMapView includeIndexTwoServiceMap;

    @BindView(R.id.index_two_service_map_container)
    MapContainer indexTwoServiceMapContainer;
    @BindView(R.id.index_two)
    LinearLayout indexTwo;
    @BindView(R.id.index_two_ar)
    ImageView indexTwoAr;

    @BindView(R.id.tab_index_banner_two_map)
    MZBannerView tabIndexTwoBannerMap;
    /**
     * setIndexService pairs icon i with entry i of the title and content string arrays, so those
     * arrays need at least as many entries as this array has icons.
     */
    private int indexServiceIcons[] = {
            com.dravevel.guide.R.mipmap.home_travel_services_weather_assistant,
            com.dravevel.guide.R.mipmap.home_travel_services_guide_assistant,
            com.dravevel.guide.R.mipmap.home_travel_services_my_complaint,
            com.dravevel.guide.R.mipmap.home_travel_services_online_message
    };
    @BindView(R.id.gv_index_service)
    MyGridview gvIndexService;

    /**
     * Rebuilt from scratch by each setIndexService call and shown by the service grid adapter.
     */
    private List<IndexServiceEntity> indexServiceEntityList = new ArrayList<>();


    private AMap aMap;
    //判断首页地图是否第一次加载
    private boolean isInitMap = false;
    /**
     * Supplies the refresh scroll view used by the map container and the scenic loader, the swipe
     * refresh layout, the banner loader and the message count.
     */
    private TabIndexPinSanFragment tabIndexFragment;
    /**
     * Pixel width of the default display; it sets the 4:3 banner height and splits the tab title
     * width evenly.
     */
    private int screenWidth;
    /**
     * Loaded from a string array in initView; its length decides how many tabs and pager pages
     * addScenicHotelRoute builds.
     */
    private String[] recommendTitleTwo = null;
    //模块高度
    private int itemHeight = 270;

    /**
     * Tab caches: each loader requests its data only while its list is empty, and clear() empties
     * them before the tabs are rebuilt.
     */
    private List<ScenicEntity> scenicList = new ArrayList<>();
    private List<HotelEntity> hotelList = new ArrayList<>();
    private List<LineEntity> lineList = new ArrayList<>();
    /**
     * One list view per pager page, in tab order; the loaders install their adapter at the
     * selected index, so positions must match the title order.
     */
    private List<ListView> listViewList = new ArrayList<>();
    /**
     * The tab heights are in dp, itemHeight times row count, and the pager callback reapplies them
     * when the user returns to a tab; they stay zero until the matching list loads.
     */
    private int sceneryHeight = 0;
    private int hotelHeight = 0;
    private int lineHeight = 0;
    private List<MyStrategyListBean> strategyList = new ArrayList<>();
    private int strategyHeight = 0;
    /**
     * Kept across initView calls so addScenicHotelRoute can reuse them; onDestroyView sets both
     * back to null.
     */
    private LinearLayout llHot;
    private ViewPager viewPager;
    /**
     * Sent as text in the scenery request made by getScenicData.
     */
    private int distinct = 0;
    /**
     * Copied from Config.REGION just before each hotel request.
     */
    private String region = "";

    /**
     * Backing list for the guide banner; every successful response replaces its contents in place.
     */
    private List<GuideBean> mapList = new ArrayList<>();

    @BindView(R.id.iv_cannal)
    CircleImageView mImgps;
    @BindView(R.id.ll_psintruc)
    LinearLayout mLLpsintruc;
    @BindView(R.id.tv_incduction)
    TextView mTvIncduction;
    @BindView(R.id.tx_index_preferred_name)
    TextView txIndexPreferName;
    @BindView(R.id.tv_index_fine_name)
    TextView tvIndexFineName;
    @BindView(R.id.tv_index_swim_name)
    TextView tvIndexSwimName;

    /**
     * Finds the parent home fragment among the sibling fragments. initView dereferences
     * tabIndexFragment without a check, so it must be found here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        //获取首页TabIndexPinSanFragment的实例
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            // Stops at the first match; when none exists tabIndexFragment stays null.
            if (fragment != null && fragment instanceof TabIndexPinSanFragment) {
                tabIndexFragment = (TabIndexPinSanFragment) fragment;
                break;
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_index_two_pinsan, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This must be stored before initView runs, because initMap reads it during that call.
        this.savedInstanceState = savedInstanceState;
        initView();
        return view;
    }

    /**
     * Requests the destination list and shows only its first entry: the introduction text, the
     * cover image (hidden when there is none), and a card tap that opens the destination details
     * with that entry's region name and code.
     */
    public void getIncdductionData() {
        RequestData.getDestinationList(new HttpCallBack<DestinationInfoEntity>(DestinationInfoEntity.class, getActivity()) {


            @Override
            public void success(final HttpResultBean<DestinationInfoEntity> resultBean) {
                try {
                    // A null result, null data or an empty list hides the whole introduction card.
                    if (Utils.isnotNull(resultBean) && Utils.isnotNull(resultBean.getDatas()) && resultBean.getDatas().size() > 0) {
                        mTvIncduction.setText(resultBean.getDatas().get(0).getIntroduction());
                        if (Utils.isnotNull(resultBean.getDatas().get(0).getCoverTwoToThree())) {
                            Glide.with(PageTwoPinSanFragment.this.getContext()).load(resultBean.getDatas().get(0).getCoverTwoToThree()).into(mImgps);
                        } else {
                            mImgps.setVisibility(View.GONE);
                        }
                        mLLpsintruc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Bundle bundle = new Bundle();
                                // The click reads entry 0 from the result captured when the data
                                // arrived, not from any later request.
                                bundle.putString("name", resultBean.getDatas().get(0).getRegionName());
                                bundle.putString("region", resultBean.getDatas().get(0).getRegion());
                                Utils.goToOtherClass(getActivity(), DestinationDetailsActivity.class, bundle);
                            }
                        });
                    } else {
                        mLLpsintruc.setVisibility(View.GONE);
                    }


                } catch (Exception e) {
                    // Any exception while filling the views also hides the card, so a partial fill
                    // is never left visible.
                    mLLpsintruc.setVisibility(View.GONE);
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Empties the four cached lists, so the next tab selection requests again, and the per-tab
     * list views. listViewList has to be empty before addScenicHotelRoute adds one list view per
     * title, or the indices would point at old views.
     */
    public void clear() {
        scenicList.clear();
        hotelList.clear();
        lineList.clear();
        strategyList.clear();
        listViewList.clear();
    }

    /**
     * Runs once per created view. clear runs before addScenicHotelRoute so listViewList lines up
     * with the new tabs, and initMap runs before the first scenic request is sent, so that a map
     * created here can receive the scenic markers.
     */
    public void initView() {
        getIncdductionData();
        txIndexPreferName.setText("打开" + Config.CITY_NAME + "的正确方式");
        tvIndexFineName.setText("更美的" + Config.CITY_NAME + "等你挖掘");
        tvIndexSwimName.setText("舒心畅游" + Config.CITY_NAME);
        clear();
        initMap();
        indexTwoServiceMapContainer.setScrollView(tabIndexFragment.tabIndexRefresh);
        // An alpha of 120 out of 255 makes the search and title bar backgrounds about half
        // transparent.
        tabIndexEtSearchTwo.getBackground().setAlpha(120);
        tabIndexTitleTwo.getBackground().setAlpha(120);
        //设置轮播图高度
        int width = screenWidth;
        // The division happens first: a width of 1080 px gives 1080 / 4 = 270, then 270 * 3 = 810;
        // a width of 1082 also gives 810, because the remainder is dropped before scaling.
        int height = width / 4 * 3;//轮播图宽高比4：3
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        tabIndexBannerTwo.setLayoutParams(layoutParams);
        tabIndexFragment.getCountMessage(tabIndexMessageTwo);
        recommendTitleTwo = getResources().getStringArray(R.array.index_recommend_title_two);//获取推荐栏目标题
        addScenicHotelRoute(tabIndexTwoContent, recommendTitleTwo);
        //初始化轮播图，第二个参数代表位置，第三个为栏目ID
        tabIndexFragment.setBanner(tabIndexBannerTwo, 1, "index_top");
        // Stops the parent's refresh indicator once the view is rebuilt; the requests started
        // above keep running and fill their views when they answer.
        tabIndexFragment.swipeRefreshIndex.setRefreshing(false);
        //获取地图列表
        setBannerMap();
        //设置地址
        includeIndexTwoServiceAddress.setText(Utils.isnotNull(SpFile.getString("lastLocName")) ? SpFile.getString("lastLocName") : "暂无位置信息");
        setIndexService();

    }

    //设置首页服务图标
    public void setIndexService() {
        // Cleared first, so repeated calls replace the entries instead of adding a second set.
        indexServiceEntityList.clear();
        String[] indexServiceTitle = getActivity().getResources().getStringArray(R.array.index_service_title_pinsan);
        String[] indexServiceContent = getActivity().getResources().getStringArray(R.array.index_service_content_pinsan);
        for (int i = 0; i < indexServiceIcons.length; i++) {
            IndexServiceEntity indexServiceEntity = new IndexServiceEntity(indexServiceIcons[i], indexServiceTitle[i], indexServiceContent[i]);
            indexServiceEntityList.add(indexServiceEntity);
        }
        gvIndexService.setAdapter(new IndexServiceAdapter(getActivity(), indexServiceEntityList, R.layout.include_index_two_service));
    }

    //设置地图轮播数据
    public void setBannerMap() {
        // Each result replaces mapList, which the banner then shows as its pages.
        RequestData.getGuide1List("/api/gov/app/mapGuide/guideList", false, 5, 1, "", new HttpCallBack<GuideBean>(GuideBean.class, getContext()) {
            @Override
            public void success(HttpResultBean<GuideBean> resultBean) {
                // A null result or null data leaves the banner untouched, visibility included; an
                // empty list still replaces the pages with none.
                if (resultBean != null && resultBean.getDatas() != null) {
                    tabIndexTwoBannerMap.setIndicatorVisible(false);
                    tabIndexTwoBannerMap.setVisibility(View.VISIBLE);
                    mapList.clear();
                    mapList.addAll(resultBean.getDatas());
                    // setPages is given the same mapList instance each time, and the creator
                    // builds one BannerMapHolder per page view.
                    tabIndexTwoBannerMap.setPages(mapList, new MZHolderCreator() {
                        @Override
                        public MZViewHolder createViewHolder() {
                            return new BannerMapHolder();
                        }
                    });
                }
            }
        });
    }

    /**
     * Does nothing until the stored isSecret flag is true, so aMap stays null and the scenic
     * loader skips markers. On the first call for a view it creates the map view, then sets zoom,
     * listeners, location display and the stored-location marker. Later calls repeat the same
     * setup on the existing map and add the marker again.
     */
    public void initMap() {
        if (! SpFile.getBoolean("isSecret")){
            return;
        }
        // The map view's onCreate runs at most once per fragment view, even when initView is
        // called again.
        if (!isInitMap) {
            includeIndexTwoServiceMap.onCreate(savedInstanceState);
        }
        if (aMap == null) {
            aMap = includeIndexTwoServiceMap.getMap();
            // Zoom is set before centering; changeLatLng moves the center and keeps this zoom
            // level.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            aMap.setOnMarkerClickListener(PageTwoPinSanFragment.this);
            aMap.setInfoWindowAdapter(PageTwoPinSanFragment.this);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMyLocationEnabled(true);
            // Both stored coordinates must be present before they are parsed and marked.
            if ( Utils.isnotNull(SpFile.getString("lastLat"))&& Utils.isnotNull(SpFile.getString("lastLng"))) {
                LatLng latLng = new LatLng(Double.parseDouble(SpFile.getString("lastLat")), Double.parseDouble(SpFile.getString("lastLng")));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng)); // 移动地图
                // An anchor of (0.5, 1) pins the icon's bottom center to the point. The snippet
                // holds the location name, which render shows because this marker carries no
                // ScenicEntity object.
                aMap.addMarker(new MarkerOptions().anchor(0.5f, 1).position(latLng).title("").snippet(SpFile.getString("lastLocName")).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.home_icon_map_adress)));
            }
            isInitMap = true;
        } else {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            aMap.setOnMarkerClickListener(PageTwoPinSanFragment.this);
            aMap.setInfoWindowAdapter(PageTwoPinSanFragment.this);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMyLocationEnabled(true);
            if ( Utils.isnotNull(SpFile.getString("lastLat"))&& Utils.isnotNull(SpFile.getString("lastLng"))) {
                LatLng latLng = new LatLng(Double.parseDouble(SpFile.getString("lastLat")), Double.parseDouble(SpFile.getString("lastLng")));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng)); // 移动地图
                aMap.addMarker(new MarkerOptions().anchor(0.5f, 1).position(latLng).title("").snippet(SpFile.getString("lastLocName")).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.mipmap.home_icon_map_adress)));
            }
        }
    }

    //实现景点酒店路线viewpager页面切换+接口请求
    public void addScenicHotelRoute(LinearLayout layout, String[] recommendTitle) {
        // Inflated without a parent, so the pager's layout params are set in code below.
        View view = tabIndexFragment.getLayoutInflater().inflate(R.layout.tab_index_scenic_hotel_route, null);
        // The inflated layout is attached only the first time for each fragment view. On later
        // calls the fresh inflation is dropped and the existing viewPager and llHot are reused.
        if (viewPager == null) {
            viewPager = (ViewPager) view.findViewById(R.id.viewpager_tab_index_hot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewPager.setLayoutParams(params);
            layout.addView(view);
        }
        List<View> viewList = new ArrayList<>(); //viewpager的view的集合
        final List<TextView> titleList = new ArrayList<>();//viewpager的view的标题集合
        int length = recommendTitle.length;//获取标题栏目的长度
        // On later calls the old title row is emptied and refilled. On a first call it is taken
        // from the view attached just above.
        if (llHot != null) {
            llHot.removeAllViews();
        } else {
            llHot = (LinearLayout) view.findViewById(R.id.tab_index_ll_hot_title);
        }
        for (int i = 0; i < length; i++) {
            final TextView finalTvTitle = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.include_index_two_type, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every title gets 8dp on the right and, except the first, 5dp on the left.
            if (i != 0) {
                params.leftMargin = Utils.dip2px(getActivity(), 5);//设置左边的外边距
            }

            params.rightMargin = Utils.dip2px(getActivity(), 8);//设置右边的外边距
            finalTvTitle.setLayoutParams(params);
            // For example, 1080 px and 5 titles give 216 px per title, with the margins added on
            // top.
            finalTvTitle.setWidth(screenWidth / length);
            finalTvTitle.setText(recommendTitle[i]);
            // The tag holds the tab index, which the click handler parses back to choose the pager
            // page.
            finalTvTitle.setTag(i);
            llHot.addView(finalTvTitle);
            titleList.add(finalTvTitle);
            if (i == 0) {
                finalTvTitle.setSelected(true);
                // Tab 0 starts selected and its data is requested here. The loaders index
                // listViewList only inside their success callbacks, and this iteration adds its
                // list view later in the loop.
                getPagerDataTwo(0);
            } else {
                finalTvTitle.setSelected(false);
            }
            //tab标签的点击事件
            finalTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < titleList.size(); j++) {
                        TextView tvTitle = titleList.get(j);
                        tvTitle.setSelected(false);
                    }
                    finalTvTitle.setSelected(true);
                    int type = Integer.parseInt(finalTvTitle.getTag().toString());//获取栏目的位置
                    viewPager.setCurrentItem(type);
                }
            });
            //viewpager的子页面
            View itemView = tabIndexFragment.getLayoutInflater().inflate(R.layout.viewpager_listview, null);
            //进入局部玩法列表
            if (i == length - 1) {
                finalTvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int j = 0; j < titleList.size(); j++) {
                            TextView tvTitle = titleList.get(j);
                            tvTitle.setSelected(false);
                        }
                        v.setSelected(true);
                        Intent intent = new Intent(getActivity(), LocalsaidListActivity.class);
                        startActivity(intent);
                    }
                });
            }
            MyListView listView = (MyListView) itemView.findViewById(R.id.tab_index_vp_listView);
            viewList.add(itemView);
            listView.setDivider(null); //去掉listview的分割线
            listViewList.add(listView);
        }
        // The callback sets the pager height to the cached value for pages 0 to 3 and then calls
        // getPagerDataTwo, which requests only if that page's list is empty. Page 4 opens the
        // local list activity and keeps height 0. A page not yet loaded also gets height 0 until
        // its loader sets the real one, for example 3 scenic rows give 3 * 270 = 810 dp.
        HotViewPagerAdapter adapter = new HotViewPagerAdapter(getActivity(), viewList, viewPager, titleList, screenWidth, true, new HotViewPagerAdapter.SelectedPageCall() {
            @Override
            public void selectedPageCall(int selectedPager) {
                int height = 0;

                if (selectedPager == 0) {
                    height = sceneryHeight;
                } else if (selectedPager == 1) {
                    height = hotelHeight;
                } else if (selectedPager == 2) {
                    height = lineHeight;
                } else if (selectedPager == 3) {
                    height = strategyHeight;
                } else if (selectedPager == 4) {
                    Intent intent = new Intent(getActivity(), LocalsaidListActivity.class);
                    startActivity(intent);
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), height));
                viewPager.setLayoutParams(params);
                // Indices outside 0 to 3 match no case in getPagerDataTwo, so no request is made
                // for them.
                getPagerDataTwo(selectedPager);
            }
        });
        viewPager.setAdapter(adapter);
    }

    /**
     * Requests scenery only while scenicList is empty. A non-empty result replaces the list, sizes
     * the pager to itemHeight per row, fills the list view at selctedType and, when the map
     * exists, redraws the markers. An empty result leaves the list empty so the next selection
     * asks again; errors are ignored.
     */
    public void getScenicData(final int selctedType) {
        if (scenicList.size() < 1) {
            RequestData.getSceneryList("", "", "", "1", "3", "", distinct + "",  "","", new HttpCallBack<ScenicEntity>(ScenicEntity.class, getActivity()) {
                @Override
                public void success(HttpResultBean<ScenicEntity> resultBean) {
                    PageTwoScenicAdapter adapter;
                    if (resultBean.getDatas().size() > 0) {
                        scenicList = resultBean.getDatas();
                        adapter = new PageTwoScenicAdapter(getActivity(), scenicList, R.layout.item_scenic_index_two);
                        // For example, 3 scenic spots give 3 * 270 = 810 dp, which dip2px converts
                        // to pixels for the layout params.
                        sceneryHeight = itemHeight * scenicList.size();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), sceneryHeight));
                        viewPager.setLayoutParams(params);
                        listViewList.get(selctedType).setAdapter(adapter);
                        // 未同意隐私协议时地图未初始化
                        if (aMap != null) {
                            // clear removes every marker, the stored-location marker from initMap
                            // included, before the scenic markers are added.
                            aMap.clear();
                            addMarkerToMap(scenicList);
                        }
                    }
                    // Runs for empty results too, so the parent scroll view always returns to the
                    // top.
                    tabIndexFragment.tabIndexRefresh.fullScroll(ScrollView.FOCUS_UP);
                }

                @Override
                public void error(String errorMsg) {

                }
            });

        }


    }


    //酒店
    public void getHotelData(final int selectedType) {
        // Follows the scenic pattern for hotels: request only while hotelList is empty, replace
        // the list on a non-empty result, and size the pager to itemHeight per row. Errors are
        // ignored, so the list stays empty and a later selection asks again.
        if (hotelList.size() < 1) {
            region = Config.REGION;
            Log.e("地区编码----" + region);
            RequestData.getHotelList(region, "", "", "", "", "", "", "", "", "3", "1",  "","","", "", "", "", "","", new HttpCallBack<HotelEntity>(HotelEntity.class, getActivity()) {
                @Override
                public void success(HttpResultBean<HotelEntity> resultBean) {
                    if (resultBean.getDatas().size() > 0) {
                        hotelList = resultBean.getDatas();
                        PageTwoHotelAdapter adapter = new PageTwoHotelAdapter(getActivity(), hotelList, R.layout.item_scenic_index_two);
                        hotelHeight = itemHeight * hotelList.size();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), hotelHeight));
                        viewPager.setLayoutParams(params);
                        listViewList.get(selectedType).setAdapter(adapter);
                    }
                }

                @Override
                public void error(String errorMsg) {

                }
            });
        }
    }

    //线路
    public void getLineData(final int selectedType) {
        // Unlike the scenic and hotel loaders, this one copies the results into the existing
        // lineList object instead of replacing the reference.
        if (lineList.size() < 1) {
            RequestData.getLineList("1", "5", "", "", "",  "",new HttpCallBack<LineEntity>(LineEntity.class, getActivity()) {
                @Override
                public void success(HttpResultBean<LineEntity> resultBean) {
                    if (resultBean.getDatas().size() > 0) {
                        lineList.clear();
                        for (LineEntity line : resultBean.getDatas()) {
                            lineList.add(line);
                        }
                        // For example, 5 lines give 5 * 270 = 1350 dp for the pager.
                        lineHeight = itemHeight * lineList.size();
                        PageTwoLineAdapter adapter = new PageTwoLineAdapter(getActivity(), lineList, R.layout.item_scenic_index_two);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), lineHeight));
                        viewPager.setLayoutParams(params);
                        listViewList.get(selectedType).setAdapter(adapter);
                        Log.e("线路总数----" + lineList.size());
                    }
                }

                @Override
                public void error(String errorMsg) {

                }
            });
        }
    }

    /**
     * 根据当前的标签显示数据
     *
     * @param selectedType 标签位置
     */
    public void getPagerDataTwo(final int selectedType) {
        // Each case passes its own index on, so the loaders fill the list view at that position.
        switch (selectedType) {
            case 0://景点
                getScenicData(selectedType);
                break;
            case 1://酒店
                getHotelData(selectedType);
                break;
            case 2://线路
                getLineData(selectedType);
                break;
            case 3://攻略
                loading(getActivity());
                getStrategyData(selectedType);
                dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (includeIndexTwoServiceMap != null) {
            // The map view needs the host lifecycle forwarded to it; the null checks skip the call
            // when the view fields are not bound.
            includeIndexTwoServiceMap.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (includeIndexTwoServiceMap != null) {
            // After onDestroyView unbinds the views this field is null, so in that case the map
            // view has already been destroyed there instead of here.
            includeIndexTwoServiceMap.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (includeIndexTwoServiceMap != null) {
            includeIndexTwoServiceMap.onPause();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (includeIndexTwoServiceMap != null) {
            // Forwards outState so the map view can save its own state alongside the fragment's.
            includeIndexTwoServiceMap.onSaveInstanceState(outState);
        }
    }

    /**
     * Requests strategies only while strategyList is empty. Unlike the other loaders it accepts
     * any non-null data, so an empty list still installs an adapter and a zero height, and, being
     * empty, is requested again on the next selection.
     */
    public void getStrategyData(final int selectedType) {

        if (strategyList.size() < 1) {
            loading(getActivity());
            RequestData.getMyStrategyList(false, "", "", "3", "1", "1","",  new HttpCallBack<MyStrategyListBean>(MyStrategyListBean.class, getActivity()) {
                @Override
                public void success(HttpResultBean<MyStrategyListBean> resultBean) {
                    if (resultBean.getDatas() != null) {
                        strategyList = resultBean.getDatas();
                        strategyHeight = itemHeight * strategyList.size();
                        StrategyAdapter adapter = new StrategyAdapter(getActivity(), strategyList, R.layout.item_strategy_index);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), strategyHeight));
                        viewPager.setLayoutParams(params);
                        listViewList.get(selectedType).setAdapter(adapter);
                    }
                }

                @Override
                public void onFinished() {
                    super.onFinished();
                    dismiss();
                }
            });
        }
    }

    /**
     * Created once, on the first loading call, and reused afterwards; dismiss closes it only while
     * it is showing.
     */
    private AlertDialog alertDialog;

    public void loading(Context context) {
        if (alertDialog == null) {
            alertDialog = ShowDialog.getDialog("数据加载中~").create();
        }
        if (alertDialog.isShowing()) {

        }

    }

    /**
     * 取消弹框
     */
    public void dismiss() {
        // Does nothing when no dialog was created or it is not showing.
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.e("点击--------");
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {

            marker.showInfoWindow();
        }
        return true;
    }

    /**
     * 往地图上添加marker
     */
    private void addMarkerToMap(List<ScenicEntity> list) {
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        for(int i = 0 ;i < list.size();i++){

            ScenicEntity entity = list.get(i);
            Log.e(entity.getName());
            double lat,lng;
            try {
                lat = Double.parseDouble(entity.getLatitude());
                lng = Double.parseDouble(entity.getLongitude());
                // Only a positive longitude is kept; 0 or a negative value skips the entry.
                if(lng>0){

                }else{
                    continue;
                }
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
                continue;
            }
            Log.e(entity.getName());
            if(i == 0){
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lng)));
            }
            Marker marker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.found_travel_around_map_attractions)).title(entity.getName()).snippet("").position(new LatLng(lat, lng)).draggable(true));
            // render reads the name from this ScenicEntity, and falls back to the snippet for
            // markers without one.
            marker.setObject(entity);
            if(i == 0){
                marker.showInfoWindow();
            }
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflates a new window view on every call, and render fills it; because this returns a
        // full window, getInfoContents is not used.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.map_info_window, null);
        render(marker, view);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    public void render(Marker marker, View view) {
        TextView tv = (TextView) view.findViewById(R.id.tv_map_info_name);
        // An alpha of 240 keeps the label background nearly opaque.
        tv.getBackground().setAlpha(240);
        final ScenicEntity resource = (ScenicEntity) marker.getObject();
        // Markers without a ScenicEntity, such as the stored-location marker, show only their
        // snippet and get no click handler.
        if (resource == null) {
            tv.setText(marker.getSnippet());
            return;
        }
        tv.setText(resource.getName());
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e(resource.toString());
                // Opens the scenic detail page through RequestHtmlData with the SCENIC type and
                // the entity's id, name, summary, picture and resource code.
                RequestHtmlData.hrefHtmlPage(Constant.SCENIC, resource.getId(), resource.getName(), resource.getSummary(), resource.getPicture(), resource.getResourcecode(),true);
            }
        });
    }


    /**
     * Each banner page gets one holder: createView inflates the page and keeps its views, and
     * onBind fills them from the GuideBean at that position.
     */
    public class BannerMapHolder implements MZViewHolder<GuideBean> {
        private ImageView img;
        private TextView name;
        private TextView content;
        private TextView address;
        private TextView tvView;
        private LinearLayout llItem;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_index_two_map, null);
            img = (ImageView) view.findViewById(R.id.item_two_map_img);
            name = (TextView) view.findViewById(R.id.item_two_map_name);
            content = (TextView) view.findViewById(R.id.item_two_map_content);
            address = (TextView) view.findViewById(R.id.item_two_map_address);
            // An alpha of 100 leaves the address background mostly transparent over the image.
            address.getBackground().setAlpha(100);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final GuideBean data) {
            Glide.with(PageTwoPinSanFragment.this.getContext()).load(data.getPath()).into(img);
            name.setText(data.getName());
            // String concatenation turns a null summary into the text "null" before it is parsed
            // as HTML.
            content.setText(Html.fromHtml(data.getSummary() + ""));
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without the stored isSecret flag, a tap opens the privacy consent screen
                    // instead of the map page, the same gate that initMap applies.
                    if (!SpFile.getBoolean("isSecret")){
                        startActivity(new Intent(getActivity(),PrivateAllowActivity.class));
                        return;
                    }
                    // Passes the configured service URLs, language, site code, region, city,
                    // default coordinates and about text, plus this guide's ID.
                    Intent intent = new Intent(PageTwoPinSanFragment.this.getContext(), MapInformationActivity.class);
                    intent.putExtra("url", Config.BASEURL);
                    intent.putExtra("htmlurl", Config.HTMLURL);
                    intent.putExtra("lang", Config.LANG);
                    intent.putExtra("sitecode", Config.SITECODE);
                    intent.putExtra("region", Config.REGION);
                    intent.putExtra("appid", "YOUR_APP_ID");
                    intent.putExtra("city", Config.CITY_NAME);
                    intent.putExtra("lat",Config.COMMON_LAT);
                    intent.putExtra("lng",Config.COMMON_LNG);
                    intent.putExtra("about",Config.about);
                    intent.putExtra("ID", data.getId());
                    PageTwoPinSanFragment.this.startActivity(intent);
                }
            });
        }
    }

    @OnClick({R.id.index_two_iv_local, R.id.index_two_virtua, R.id.index_two_iv_ticket, R.id.index_two_iv_hotel, R.id.index_two_ar, R.id.index_two_guide_tour, R.id.index_two_iv_travel, R.id.index_two_scenery, R.id.tab_index_et_search_two, R.id.tab_index_message_two, R.id.rl_index_robot,R.id.ll_nearplay,R.id.ll_round_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_index_robot:
                Utils.goToOtherClass(getActivity(), RobotActivity.class);
                break;
            case R.id.index_two_iv_local:
                Utils.goToOtherClass(getActivity(), LocalsaidListActivity.class);
                break;
            case R.id.index_two_virtua:
                Utils.goToOtherClass(getActivity(), PanoramaListActivity.class);
                break;
            case R.id.index_two_iv_ticket:
                Utils.goToOtherClass(getActivity(), ScenicListActivity.class);
                break;
            case R.id.index_two_iv_hotel:
                Utils.goToOtherClass(getActivity(), HotelActivity.class);
                break;
            case R.id.index_two_ar:
                if (! SpFile.getBoolean("isSecret")){
                    startActivity(new Intent(getActivity(),PrivateAllowActivity.class));
                    return;
                }
                Utils.goToOtherClass(getActivity(), UnityPlayerActivity.class);
                break;
            case R.id.index_two_guide_tour:
                Utils.goToOtherClass(getActivity(), SceneryListActivity.class);
                break;
            case R.id.ll_nearplay: //附近玩乐
                if (! SpFile.getBoolean("isSecret")){
                    startActivity(new Intent(getActivity(),PrivateAllowActivity.class));
                    return;
                }
                Utils.goToOtherClass(getActivity(), FoundNearNewActivity.class);
                break;
            case R.id.ll_round_map: //周边地图
                if (! SpFile.getBoolean("isSecret")){
                    startActivity(new Intent(getActivity(),PrivateAllowActivity.class));
                    return;
                }
                Utils.goToOtherClass(getActivity(), NearMapActivity.class);
                break;
            case R.id.index_two_iv_travel:
                Bundle bTravel = new Bundle();
                bTravel.putString("tag", "1");
                Utils.goToOtherClass(getActivity(), TravelnotesActivity.class, bTravel);
                break;
            case R.id.index_two_scenery:
                Utils.goToOtherClass(getActivity(), GuideListActivity.class);
                break;
            case R.id.tab_index_et_search_two:
                Utils.goToOtherClass(getActivity(), GlobalSearchActivity.class);
                break;
            case R.id.tab_index_message_two:
                Utils.goToOtherClass(getActivity(), SystemNewsActivity.class);
                break;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (includeIndexTwoServiceMap != null) {
            includeIndexTwoServiceMap.onDestroy();
        }
        aMap = null;
        isInitMap = false;
        viewPager = null;
        llHot = null;
        if (Utils.isnotNull(unbinder)) {
            unbinder.unbind();
        }
    }
}
