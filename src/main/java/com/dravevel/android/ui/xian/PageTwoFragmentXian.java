/*
 * Builds one page of the home tab, and its layout depends on Config.CITY_NAME, with separate
 * branches for 西安, 承德 and every other city. The layout holds a grid of experience entries, an AMap
 * view centred on the last saved location, a banner of map guides loaded from the server, a grid
 * of travel services, and a ViewPager of recommendation lists with one title per string in
 * index_recommend_title_two. onCreate finds the sibling TabIndexFragmentXian. onCreateView binds
 * the view and calls initView, which clears the cached lists, sets up the map, builds the titles
 * and pages, asks the sibling for the message count and the top banner, and starts the
 * guide-banner request. Choosing a title or page calls getPagerDataTwo. That call fetches the list
 * for that index only while its cache is empty, then sets the ViewPager height to itemHeight dp
 * per row. The map view's lifecycle calls are forwarded by hand, and onDestroyView resets the
 * fields that mark the map and the section as built.
 */
package com.dravevel.android.ui.xian;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.HotViewPagerAdapter;
import com.dravevel.android.adapter.IndexServiceAdapter;
import com.dravevel.android.adapter.PageTwoFamilyAdapter;
import com.dravevel.android.adapter.PageTwoHotelAdapter;
import com.dravevel.android.adapter.PageTwoLineAdapter;
import com.dravevel.android.adapter.PageTwoScenicAdapter;
import com.dravevel.android.adapter.StrategyAdapter;
import com.dravevel.android.common.CommonWindow;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.FamilyEntity;
import com.dravevel.android.entity.IndexServiceEntity;
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.entity.guide.GuideBean;
import com.dravevel.android.entity.hotel.HotelEntity;
import com.dravevel.android.entity.strategy.MyStrategyListBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.ui.GlobalSearchActivity;
import com.dravevel.android.ui.WebActivity;
import com.dravevel.android.ui.found.FoundNearNewActivity;
import com.dravevel.android.ui.found.NearMapActivity;
import com.dravevel.android.ui.guide.GuideListActivity;
import com.dravevel.android.ui.guide.local.LocalsaidListActivity;
import com.dravevel.android.ui.guide.panorama.PanoramaListActivity;
import com.dravevel.android.ui.guide.scenery.SceneryListActivity;
import com.dravevel.android.ui.guide.strategy.TravelnotesActivity;
import com.dravevel.android.ui.index.HotelListActivity;
import com.dravevel.android.ui.index.LineActivity;
import com.dravevel.android.ui.index.ScenicListActivity;
import com.dravevel.android.ui.index.entity.RoutTiEnt;
import com.dravevel.android.ui.mine.SystemNewsActivity;
import com.dravevel.android.ui.robot.RobotActivity;
import com.dravevel.android.view.MapContainer;
import com.dravevel.android.view.MyGridview;
import com.dravevel.android.view.MyListView;
import com.dravevel.android.view.TextViewMessage;
import com.dravevel.android.view.banner.MyIndexBanner;
import com.dravevel.common.qdl.UnityPlayerActivity;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.guide.MapInformationActivity;
import com.dravevel.guide.R;
import com.dravevel.android.helps_gdmap.CompleteFuncData;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PageTwoFragmentXian extends Fragment implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {
    ImageView tabIndexIvScanningTwo;
    TextViewMessage tabIndexMessageTwo;
    LinearLayout tabIndexEtSearchTwo;
    MyIndexBanner tabIndexBannerTwo;
    LinearLayout tabIndexTwoContent;
    TextView includeIndexTwoServiceAddress;
    TextureMapView includeIndexTwoServiceMap;
    LinearLayout indexTwo;
    LinearLayout tabIndexTitleTwo;
    LinearLayout llLocal;
    ImageView mImgRobot;
    MyGridview gvIndexService;
    RecyclerView mRvRoutTiyan;
    LinearLayout llSpotFlow;
    ImageView mImgTravel;
    TextView indexTwoIvTravel;
    TextView indexTwoIvLocal;
    TextView indexTwoIvTicket;
    ImageView mImgTicket;
    TextView indexTwoIvHotel;
    ImageView mImgHotel;
    TextView indexTwoIvLine;
    ImageView mImgLine;
    ImageView mImgSayName;
    TextView txIndexPreferName;
    TextView tvIndexFineName;
    TextView tvIndexSwimName;
    MapContainer indexTwoServiceMapContainer;
    /**
     * The view fields above are used by initView, setIndexService and the click handlers; none of
     * them is null-checked there except the map view in the lifecycle methods.
     */
    MZBannerView tabIndexTwoBannerMap;//地圖模塊
    private LinearLayout llHot;
    /**
     * Adapter for the image-only experience grid, used outside 西安; mRoutAdapter below serves the
     * 西安 grid of image and label items. Only one of the two is created per initView call.
     */
    private BaseQuickAdapter<Integer, BaseViewHolder> mRoutAdapter2;
    private BaseQuickAdapter<RoutTiEnt, BaseViewHolder> mRoutAdapter;
    private TabIndexFragmentXian tabIndexFragment;
    /**
     * Kept from onCreateView so initMap can pass it to the map view's onCreate.
     */
    private Bundle savedInstanceState;
    private AlertDialog alertDialog;
    private String[] recommendTitleTwo = null;
    private ViewPager viewPager;
    /**
     * Row height in dp for every recommendation list; a page's height is this times its row count,
     * for example 3 rows give 810 dp.
     */
    private int itemHeight = 270;//每一项的高度
    /**
     * Cached results per page; loaders fetch only while their list is empty, and clear() empties
     * them so the next initView fetches again.
     */
    private List<ScenicEntity> scenicList = new ArrayList<>();
    private List<HotelEntity> hotelList = new ArrayList<>();
    private List<LineEntity> lineList = new ArrayList<>();
    private List<FamilyEntity> familyList = new ArrayList<>();
    /**
     * One list view per recommendation title, in title order; the loaders index into it with the
     * page position.
     */
    private List<ListView> listViewList = new ArrayList<>();
    private int screenWidth;
    /**
     * Page heights in dp, set by the loaders and read by selectedPageCall; 0 until that page has
     * loaded.
     */
    private int sceneryHeight = 0;
    private int hotelHeight = 0;
    private int lineHeight = 0;
    private List<MyStrategyListBean> strategyList = new ArrayList<>();
    private int strategyHeight = 0;
    /**
     * Sent as text to the scenery request, so it goes out as "0" unless changed elsewhere.
     */
    private int distinct = 0;
    private Unbinder unbinder;
    private String region = "";
    private int familyHeight = 0;

    /**
     * Default service icons, six entries, matched by index with index_service_title and
     * index_service_content.
     */
    private int[] indexServiceIcons = {R.mipmap.home_travel_services_weather_assistant,
            R.mipmap.home_travel_services_guide_assistant, R.mipmap.home_travel_services_bus_inquiry,
            R.mipmap.home_travel_services_train_inquiry, R.mipmap.home_travel_services_my_complaint,
            R.mipmap.home_travel_services_online_message};
    /**
     * 承德 service icons, eight entries, matched by index with the _chengde title and content
     * arrays.
     */
    private int[] indexServiceIcons_chengde = {R.mipmap.home_travel_services_weather_assistant,
            R.mipmap.home_travel_services_guide_assistant, R.mipmap.home_travel_services_bus_inquiry,
            R.mipmap.home_travel_services_train_inquiry, R.mipmap.home_travel_services_my_complaint,
            R.mipmap.home_travel_services_online_message,
            com.dravevel.common.pingshan.R.mipmap.home_travel_services_online_phone,
            com.dravevel.common.pingshan.R.mipmap.home_travel_services_online_lxs};
    /**
     * 西安 icons, six entries, used with the default title and content arrays.
     */
    private int[] indexServiceIcons_xian = {com.dravevel.common.pingshan.R.mipmap.home_travel_services_weather_assistant1,
            com.dravevel.common.pingshan.R.mipmap.home_travel_services_guide_assistant1,
            com.dravevel.common.pingshan.R.mipmap.home_travel_services_bus_inquiry1,
            com.dravevel.common.pingshan.R.mipmap.home_travel_services_train_inquiry1,
            com.dravevel.common.pingshan.R.mipmap.home_travel_services_my_complaint1,
            com.dravevel.common.pingshan.R.mipmap.home_travel_services_online_message1};
    private List<IndexServiceEntity> indexServiceEntityList = new ArrayList<>();
    private List<GuideBean> mapList = new ArrayList<>();

    /**
     * Finds the sibling TabIndexFragmentXian in the same FragmentManager. initView dereferences
     * tabIndexFragment many times, so this fragment must be added next to one.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen width in pixels; it sets the banner height and the width of each recommendation
        // title.
        screenWidth = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        for (Fragment fragment : getFragmentManager().getFragments()) {
            if (fragment != null && fragment instanceof TabIndexFragmentXian) {
                tabIndexFragment = (TabIndexFragmentXian) fragment;
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container supplies layout params, but attachToRoot false leaves adding the view to
        // the fragment framework.
        View view = inflater.inflate(com.dravevel.common.pingshan.R.layout.activity_index_two_xian, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings, including the @OnClick
        // handler below.
        unbinder = ButterKnife.bind(this, view);
        this.savedInstanceState = savedInstanceState;
        initView();
        return view;
    }

    //清除缓存数据
    public void clear() {
        scenicList.clear();
        hotelList.clear();
        lineList.clear();
        strategyList.clear();
        familyList.clear();
        listViewList.clear();
    }

    public void initView() {
        // 西安 gets a two-column grid of image and label items; other cities get a four-column grid
        // of images only.
        if (Config.CITY_NAME.equals("西安")) {
            // 虚拟体验   应急救援
            mRvRoutTiyan.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            // The adapter starts with no data; setNewData below fills it with the two entries.
            mRoutAdapter = new BaseQuickAdapter<RoutTiEnt, BaseViewHolder>(com.dravevel.common.pingshan.R.layout.item_img_one, null) {
                @Override
                protected void convert(BaseViewHolder helper, RoutTiEnt item) {
                    helper.setImageResource(com.dravevel.common.pingshan.R.id.img_one, item.getImgId());
                    helper.setText(com.dravevel.common.pingshan.R.id.tv_content, item.getmName());
                }
            };
            mRoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions follow the order of list2 below: 0 opens the panorama list, 1 asks
                    // before calling 110.
                    switch (position) {
                        case 0:
                            Utils.goToOtherClass(getActivity(), PanoramaListActivity.class);
                            break;
                        case 1:
                            ShowDialog.showDialog(getActivity(), "温馨提示", "确定拨打电话：110吗？", 0, new CompleteFuncData() {
                                @Override
                                public void success(String json) {
                                    // The call is placed only when the dialog callback passes the
                                    // string "1".
                                    if (json.equals("1"))
                                        Utils.justCall("110");
                                }
                            });
                            break;
                    }
                }
            });
            mRvRoutTiyan.setAdapter(mRoutAdapter);
            List<RoutTiEnt> list2 = new ArrayList<>();

            RoutTiEnt routTiEnt = new RoutTiEnt();
            routTiEnt.setmName("虚拟体验");
            routTiEnt.setColorId(getActivity().getResources().getColor(com.dravevel.common.pingshan.R.color.label_bg_color));
            routTiEnt.setImgId(com.dravevel.common.pingshan.R.mipmap.home_720);

            RoutTiEnt routTiEnt2 = new RoutTiEnt();
            routTiEnt2.setmName("应急救援");
            routTiEnt2.setColorId(getActivity().getResources().getColor(com.dravevel.common.pingshan.R.color.label_bg_color));
            routTiEnt2.setImgId(com.dravevel.common.pingshan.R.mipmap.home_emergency);

            list2.add(routTiEnt);
            list2.add(routTiEnt2);
            // The list order fixes which click case each item gets, so reordering it means
            // changing the switch above.
            mRoutAdapter.setNewData(list2);

        } else {
            //虚拟体验   景区游览   导览服务
            mRvRoutTiyan.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            // Each item is a drawable resource id, drawn directly into img_one.
            mRoutAdapter2 = new BaseQuickAdapter<Integer, BaseViewHolder>(com.dravevel.common.pingshan.R.layout.item_img_one2, null) {
                @Override
                protected void convert(BaseViewHolder helper, Integer item) {
                    helper.setImageResource(com.dravevel.common.pingshan.R.id.img_one, item);
                }
            };
            mRoutAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions follow the order of list2 below: 0 panorama, 1 scenery, 2 guide
                    // list, and 3 depends on the city.
                    switch (position) {
                        case 0:
                            Utils.goToOtherClass(getActivity(), PanoramaListActivity.class);
                            break;
                        case 1:
                            Utils.goToOtherClass(getActivity(), SceneryListActivity.class);
                            break;
                        case 2:
                            Utils.goToOtherClass(getActivity(), GuideListActivity.class);
                            break;
                        case 3:
                            // This city check must agree with the one that chooses the fourth icon
                            // below, so the 承德 emergency icon always gets the 110 dialog and the
                            // AR icon opens UnityPlayerActivity.
                            if (Config.CITY_NAME.equals("承德")) {
                                ShowDialog.showDialog(getActivity(), "温馨提示", "确定拨打电话：110吗？", 0, new CompleteFuncData() {
                                    @Override
                                    public void success(String json) {
                                        if (json.equals("1"))
                                            Utils.justCall("110");
                                    }
                                });
                            } else
                                Utils.goToOtherClass(getActivity(), UnityPlayerActivity.class);
                            break;
                    }
                }
            });
            mRvRoutTiyan.setAdapter(mRoutAdapter2);
            List<Integer> list2 = new ArrayList<>();
            list2.add(R.mipmap.home_line_experience_virtual_experience);
            list2.add(R.mipmap.home_line_experience_explore_the_scenery);
            list2.add(R.mipmap.home_line_experience_guided_tour);
            if (Config.CITY_NAME.equals("承德"))
                list2.add(com.dravevel.common.pingshan.R.mipmap.home_line_experience_yjjy);
            else
                list2.add(R.mipmap.home_line_experience_ar_tour);
            mRoutAdapter2.setNewData(list2);
        }

        //承德客流量
        if (Config.CITY_NAME.equals("承德")) {
            indexTwoIvLocal.setVisibility(View.GONE);
            llSpotFlow.setVisibility(View.VISIBLE);
            llLocal.setVisibility(View.GONE);
        } else {
            indexTwoIvLocal.setVisibility(View.VISIBLE);
        }
        //西安的图标
        if (Config.CITY_NAME.equals("西安")) {
            mImgSayName.setImageResource(com.dravevel.common.pingshan.R.mipmap.home_local_people_say2);
            mImgTicket.setImageResource(com.dravevel.common.pingshan.R.mipmap.home_ticket_reservation2);
            mImgHotel.setImageResource(com.dravevel.common.pingshan.R.mipmap.home_room_reservation2);
            mImgLine.setImageResource(com.dravevel.common.pingshan.R.mipmap.home_line_reservation2);
            mImgTravel.setImageResource(com.dravevel.common.pingshan.R.mipmap.home_travel_guide2);
            mImgRobot.setImageResource(com.dravevel.common.pingshan.R.mipmap.home_smart_robot2);
        }
        // The section headings embed the city name, so CITY_NAME "西安" gives "打开西安的正确方式".
        txIndexPreferName.setText("打开" + Config.CITY_NAME + "的正确方式");
        tvIndexFineName.setText("更美的" + Config.CITY_NAME + "等你挖掘");
        tvIndexSwimName.setText("舒心畅游" + Config.CITY_NAME);

        //清除缓存数据
        clear();
        //设置地圖模塊
        initMap();
        // Passes the sibling's tabIndexRefresh view to the map container.
        indexTwoServiceMapContainer.setScrollView(tabIndexFragment.tabIndexRefresh);
        // 设置半透明
        tabIndexEtSearchTwo.getBackground().setAlpha(120);
        tabIndexTitleTwo.getBackground().setAlpha(120);
        //轮播图
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, screenWidth / 4 * 3);
        tabIndexBannerTwo.setLayoutParams(layoutParams);
        //设置消息数量
        tabIndexFragment.getCountMessage(tabIndexMessageTwo);
        //热门推荐
        recommendTitleTwo = getResources().getStringArray(com.dravevel.common.pingshan.R.array.index_recommend_title_two);
        addScenicHotelRoute(tabIndexTwoContent, recommendTitleTwo);
        //设置轮播图
        tabIndexFragment.setBanner(tabIndexBannerTwo, 1, "index_top");

        //取消刷新动画
        tabIndexFragment.swipeRefreshIndex.setRefreshing(false);

        setBannerMap();
        //首页位置信息
        String address = SpFile.getString("lastLocName");
        includeIndexTwoServiceAddress.setText(Utils.isnotNull(address) ? SpFile.getString("lastLocName") : "暂无位置信息");
        setIndexService();
    }

    /**
     * Clears the list first, so repeated calls rebuild the grid rather than append to it. Each
     * title and content array must have at least as many entries as the chosen icon array, six or
     * eight, or indexing past its end throws.
     */
    public void setIndexService() {
        indexServiceEntityList.clear();
        String[] indexServiceTitles = getActivity().getResources().getStringArray(com.dravevel.common.pingshan.R.array.index_service_title);
        String[] indexServiceContent = getActivity().getResources().getStringArray(com.dravevel.common.pingshan.R.array.index_service_content);

        if (Config.CITY_NAME.equals("西安")) {
            for (int i = 0; i < indexServiceIcons_xian.length; i++) {
                IndexServiceEntity indexServiceEntity = new IndexServiceEntity(indexServiceIcons_xian[i], indexServiceTitles[i], indexServiceContent[i]);
                indexServiceEntityList.add(indexServiceEntity);
            }
        } else if (Config.CITY_NAME.equals("承德")) {
            String[] indexServiceTitles_chengde = getActivity().getResources().getStringArray(com.dravevel.common.pingshan.R.array.index_service_title_chengde);
            String[] indexServiceContent_chengde = getActivity().getResources().getStringArray(com.dravevel.common.pingshan.R.array.index_service_content_chengde);

            for (int i = 0; i < indexServiceIcons_chengde.length; i++) {
                IndexServiceEntity indexServiceEntity = new IndexServiceEntity(indexServiceIcons_chengde[i], indexServiceTitles_chengde[i], indexServiceContent_chengde[i]);
                indexServiceEntityList.add(indexServiceEntity);
            }
        } else {
            for (int i = 0; i < indexServiceIcons.length; i++) {
                IndexServiceEntity indexServiceEntity = new IndexServiceEntity(indexServiceIcons[i], indexServiceTitles[i], indexServiceContent[i]);
                indexServiceEntityList.add(indexServiceEntity);
            }
        }

        // A new adapter is created on every call, so the grid always shows the freshly built list.
        gvIndexService.setAdapter(new IndexServiceAdapter(getActivity(),
                indexServiceEntityList, com.dravevel.common.pingshan.R.layout.include_index_two_service));
    }

    public void setBannerMap() {
        // Requests the guide list for the map banner; the arguments after the path are passed to
        // RequestData as they are.
        RequestData.getGuide1List("/api/gov/app/mapGuide/guideList", false, 5, 1, "", new HttpCallBack<GuideBean>(GuideBean.class, getContext()) {
            @Override
            public void success(HttpResultBean<GuideBean> entity) {
                // A null response or null data leaves the banner as it was; only an empty list
                // hides it.
                if (entity != null && entity.getDatas() != null) {
                    if (entity.getDatas().size() > 0) {
                        tabIndexTwoBannerMap.setVisibility(View.VISIBLE);
                        tabIndexTwoBannerMap.setIndicatorVisible(false);
                        // Clears and refills the shared mapList so the pages show only the latest
                        // response.
                        mapList.clear();
                        mapList.addAll(entity.getDatas());
                        // Each banner page gets a fresh BannerMapHolder from this creator.
                        tabIndexTwoBannerMap.setPages(mapList, new MZHolderCreator() {
                            @Override
                            public MZViewHolder createViewHolder() {
                                return new BannerMapHolder();
                            }
                        });
                    } else {
                        tabIndexTwoBannerMap.setVisibility(View.GONE);
                    }
                }
            }

        });
    }

    /**
     * False until the first-time branch of initMap runs; onDestroyView resets it for the next
     * view.
     */
    private boolean isInitMap;

    /**
     * Does nothing unless SpFile holds true for "isSecret". In that case aMap stays null, the map
     * view never gets onCreate, and getScenicData skips its markers.
     */
    public void initMap() {
        if (!SpFile.getBoolean("isSecret")) {
            return;
        }
        // isInitMap makes sure the map view's onCreate gets the saved state only once per fragment
        // view. It is set only in the first-time branch below.
        if (!isInitMap)
            includeIndexTwoServiceMap.onCreate(savedInstanceState);

        // aMap is null on the first call for a view, because onDestroyView resets it; later
        // initView calls on the same view take the else branch.
        if (aMap == null) {
            aMap = includeIndexTwoServiceMap.getMap();
            // Zoom level 12 is set first, and the saved position, if any, re-centres the camera at
            // that zoom.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            // This fragment handles marker clicks and supplies the info-window views; see
            // onMarkerClick and getInfoWindow.
            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
            aMap.getUiSettings().setZoomControlsEnabled(false);

            aMap.setMyLocationEnabled(true);

            // The saved latitude and longitude are text; both must be numeric when present,
            // because parseDouble here has no catch.
            if (Utils.isnotNull(SpFile.getString("lastLat"))
                    && Utils.isnotNull(SpFile.getString("lastLng"))) {
                LatLng myLatLng = new LatLng(Double.parseDouble(SpFile.getString("lastLat")),
                        Double.parseDouble(SpFile.getString("lastLng")));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(myLatLng));
                // Anchor (0.5, 1) puts the icon's bottom centre on the point. The marker carries
                // no ScenicEntity, so render shows its snippet, the saved location name.
                aMap.addMarker(new MarkerOptions()
                        .anchor(0.5F, 1.0f)
                        .position(myLatLng)
                        .title("")
                        .snippet(SpFile.getString("lastLocName"))
                        .draggable(false)
                        .icon(BitmapDescriptorFactory
                                .fromResource(com.dravevel.common.pingshan.R.mipmap.home_icon_map_adress)));
            }
            isInitMap = true;
        } else {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
            aMap.getUiSettings().setZoomControlsEnabled(false);

            aMap.setMyLocationEnabled(true);

            if (Utils.isnotNull(SpFile.getString("lastLat"))
                    && Utils.isnotNull(SpFile.getString("lastLng"))) {
                LatLng myLatLng = new LatLng(Double.parseDouble(SpFile.getString("lastLat")),
                        Double.parseDouble(SpFile.getString("lastLng")));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(myLatLng));
                aMap.addMarker(new MarkerOptions()
                        .anchor(0.5F, 1.0f)
                        .position(myLatLng)
                        .title("")
                        .snippet(SpFile.getString("lastLocName"))
                        .draggable(false)
                        .icon(BitmapDescriptorFactory
                                .fromResource(com.dravevel.common.pingshan.R.mipmap.home_icon_map_adress)));
            }
        }
    }

    /**
     * 热门景点、门票、线路
     *
     * @param ll_scenic_hotel
     * @param title
     */
    public void addScenicHotelRoute(LinearLayout ll_scenic_hotel, String[] title) {
        // Inflated with the sibling's inflater and no parent; on calls after the first this view
        // is only used to look up llHot when llHot is null.
        View scenicHotelRoute = tabIndexFragment.getLayoutInflater().inflate(com.dravevel.common.pingshan.R.layout.tab_index_scenic_hotel_route, null);
        // viewPager is null only on the first call per view, because onDestroyView resets it, so
        // the section is added to the container once.
        if (viewPager == null) {
            viewPager = (ViewPager) scenicHotelRoute.findViewById(com.dravevel.common.pingshan.R.id.viewpager_tab_index_hot);
            LinearLayout.LayoutParams layoutParamsViewPager = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewPager.setLayoutParams(layoutParamsViewPager);
            ll_scenic_hotel.addView(scenicHotelRoute);
        }
        List<View> views = new ArrayList<>();
        List<TextView> titleList = new ArrayList<>(); // 头部
        int length = title.length;

        // Later calls empty the existing title row and refill it rather than use the new
        // inflation.
        if (llHot != null)
            llHot.removeAllViews();
        else
            llHot = (LinearLayout) scenicHotelRoute.findViewById(com.dravevel.common.pingshan.R.id.tab_index_ll_hot_title);

        for (int i = 0; i < length; i++) {
            final TextView finalTvTitle = (TextView) LayoutInflater.from(getActivity()).inflate(com.dravevel.common.pingshan.R.layout.include_index_two_type, null);
            LinearLayout.LayoutParams llPrame = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first title has no left margin, and every title gets an 8 dp right margin.
            if (i != 0) {
                llPrame.leftMargin = Utils.dip2px(getActivity(), 5);
            }
            llPrame.rightMargin = Utils.dip2px(getActivity(), 8);
            finalTvTitle.setLayoutParams(llPrame);
            // Width is in pixels and shares the screen evenly: 1080 pixels with 5 titles gives 216
            // - 10 = 206 each.
            finalTvTitle.setWidth(screenWidth / (length) - 10);
            // In 承德 the last title's text is replaced by "生态农庄".
            if (i == (length - 1) && Config.CITY_NAME.equals("承德"))
                finalTvTitle.setText("生态农庄");
            else
                finalTvTitle.setText(title[i]);
            // The index is stored as the tag; the default click listener parses it back to pick
            // the ViewPager page.
            finalTvTitle.setTag(i);
            llHot.addView(finalTvTitle);
            titleList.add(finalTvTitle);
            // The first title starts selected and its data is requested at once; the callback
            // reads listViewList.get(0), which this same iteration adds further down.
            if (i == 0) {
                finalTvTitle.setSelected(true);
                getPagerDataTwo(0);
            } else {
                finalTvTitle.setSelected(false);
            }
            // Default behaviour: deselect every title, select this one and move the ViewPager to
            // its page; the two blocks below replace this listener for some titles.
            finalTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < titleList.size(); j++) {
                        titleList.get(j).setSelected(false);
                    }
                    finalTvTitle.setSelected(true);
                    int tag = Integer.parseInt(finalTvTitle.getTag().toString());
                    viewPager.setCurrentItem(tag);
                }
            });
            //给ViewPager添加内容
            View viewpagerContent = tabIndexFragment.getLayoutInflater().inflate(com.dravevel.common.pingshan.R.layout.viewpager_listview, null);
            //人说方言点击事件
            if (i == (length - 1) && !Config.CITY_NAME.equals("承德")) {
                finalTvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int j = 0; j < titleList.size(); j++) {
                            titleList.get(j).setSelected(false);
                        }
                        view.setSelected(true);
                        Intent intent = new Intent(getActivity(), LocalsaidListActivity.class);
                        startActivity(intent);
                    }
                });
            }
            // In 西安 the third title also replaces its listener, so it opens the reminder window
            // instead of paging. If there are only three titles, this listener is set after the
            // 人说方言 listener above (last title) and wins.
            if (i == 2 && Config.CITY_NAME.equals("西安")) {
                finalTvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        for (int j = 0; j < titleList.size(); j++) {
                            titleList.get(j).setSelected(false);
                        }
                        view.setSelected(true);
                        // The reminder window's callback opens the ORDER_ROUTE page only when it
                        // returns tag 0.
                        CommonWindow.kindlyReminderWindow(getActivity(), new CommonWindow.WindowBack() {
                            @Override
                            public void windowBack(int tag) {
                                if (tag == 0) {
                                    RequestHtmlData.intentHtml2(Constant.ORDER_ROUTE, "", 1);
                                }
                            }
                        });
                    }
                });
            }

            // The list view's index in listViewList equals the title index, which is the position
            // the loaders use.
            MyListView listView = (MyListView) viewpagerContent.findViewById(com.dravevel.common.pingshan.R.id.tab_index_vp_listView);
            views.add(viewpagerContent);
            listView.setDivider(null);
            listViewList.add(listView);
        }
        // HotViewPagerAdapter gets the page views, the pager, the titles and the screen width, and
        // calls selectedPageCall with the new page position.
        HotViewPagerAdapter viewPagerAdapter = new HotViewPagerAdapter(getActivity(), views, viewPager, titleList,
                screenWidth, true, new HotViewPagerAdapter.SelectedPageCall() {
            @Override
            public void selectedPageCall(int position) {
                // Takes the cached height for the page. It stays 0 if the page hasn't loaded yet,
                // and the loader then sets the real height when its data arrives.
                int height = 0;
                switch (position) {
                    case 0:
                        height = sceneryHeight;
                        break;
                    case 1:
                        height = hotelHeight;
                        break;
                    case 2:
                        height = lineHeight;
                        break;
                    case 3:
                        height = strategyHeight;
                        break;
                    case 4:
                        // At position 4, 承德 uses the family list height; other cities open
                        // LocalsaidListActivity and the pager gets height 0.
                        if (Config.CITY_NAME.equals("承德")) {
                            height = familyHeight;
                        } else {
                            Intent intent = new Intent(getActivity(), LocalsaidListActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
                // Heights are kept in dp and converted here, so 3 rows give 810 dp in pixels for
                // the screen density.
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), height));
                viewPager.setLayoutParams(layoutParams1);
                //设置数据
                getPagerDataTwo(position);
            }
        });
        viewPager.setAdapter(viewPagerAdapter);
    }

    //根据position获取数据
    public void getScenicData(final int position) {
        if (scenicList.size() < 1) {
            // The numeric arguments are passed as strings; distinct + "" turns the int into its
            // decimal text.
            RequestData.getSceneryList("", "", "", "1", "3",
                    "", distinct + "", "", "", new HttpCallBack<ScenicEntity>(ScenicEntity.class, getActivity()) {
                        @Override
                        public void success(HttpResultBean<ScenicEntity> entity) {
                            // An empty result leaves the list empty, so the next selection of this
                            // page sends the request again.
                            if (entity.getDatas().size() > 0) {
                                // The field now refers to the response list, so clear() later
                                // empties that list.
                                scenicList = entity.getDatas();
                                PageTwoScenicAdapter pageTwoScenicAdapter = new PageTwoScenicAdapter(getActivity(), scenicList, com.dravevel.common.pingshan.R.layout.item_scenic_index_two);
                                // Three scenic rows give 3 * 270 = 810 dp of pager height.
                                sceneryHeight = itemHeight * scenicList.size();
                                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), sceneryHeight));
                                viewPager.setLayoutParams(layoutParams1);
                                listViewList.get(position).setAdapter(pageTwoScenicAdapter);
                                //添加景点位置到地图（地图未初始化时跳过）
                                if (aMap != null) {
                                    // Clears every marker on the map, including the saved-location
                                    // marker from initMap, before adding the scenic markers.
                                    aMap.clear();
                                    addMarkerToMap(scenicList);
                                }
                            }
                            // Scrolls the sibling's refresh view back to the top after every
                            // successful response, even an empty one.
                            tabIndexFragment.tabIndexRefresh.fullScroll(View.FOCUS_UP);
                        }

                        @Override
                        public void error(String errorNo) {

                        }
                    });
        }
    }

    //根据position获取数据
    public void getHotelData(final int position) {
        if (hotelList.size() < 1) {
            // Stores the current Config.REGION in the field and logs it before sending it as the
            // hotel request's region.
            region = Config.REGION;
            Log.e("地区编码----" + region);
            RequestData.getHotelList(region, "", "", "", "", "",
                    "", "", "", "3",
                    "1", "", "", "", "",
                    "", "", "", "", new HttpCallBack<HotelEntity>(HotelEntity.class, getActivity()) {
                        @Override
                        public void success(HttpResultBean<HotelEntity> entity) {
                            // As with scenery, an empty result leaves hotelList empty, so the
                            // request is sent again next time.
                            if (entity.getDatas().size() > 0) {
                                hotelList = entity.getDatas();
                                PageTwoHotelAdapter pageTwoHotelAdapter = new PageTwoHotelAdapter(getActivity(), hotelList, com.dravevel.common.pingshan.R.layout.item_scenic_index_two);
                                hotelHeight = itemHeight * hotelList.size();
                                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), hotelHeight));
                                viewPager.setLayoutParams(layoutParams1);
                                listViewList.get(position).setAdapter(pageTwoHotelAdapter);
                            }
                        }

                        @Override
                        public void error(String errorNo) {

                        }
                    });
        }
    }

    //根据position获取数据
    public void getLineData(final int position) {
        if (lineList.size() < 1) {
            RequestData.getLineList("1", "5", "", "", "", "", new HttpCallBack<LineEntity>(LineEntity.class, getActivity()) {
                @Override
                public void success(HttpResultBean<LineEntity> entity) {
                    if (entity.getDatas().size() > 0) {
                        // Unlike the other loaders, this one copies the response into the existing
                        // list object instead of replacing the field.
                        lineList.clear();
                        for (LineEntity lineEntity : entity.getDatas()) {
                            lineList.add(lineEntity);
                        }

                        // Five rows, for example, give 5 * 270 = 1350 dp.
                        lineHeight = itemHeight * lineList.size();
                        PageTwoLineAdapter pageTwoLineAdapter = new PageTwoLineAdapter(getActivity(), lineList, com.dravevel.common.pingshan.R.layout.item_scenic_index_two);
                        //根据每条数据的大小，修改ViewPager的高度
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), lineHeight));
                        viewPager.setLayoutParams(layoutParams1);
                        listViewList.get(position).setAdapter(pageTwoLineAdapter);
                        Log.e("线路总数----" + lineList.size());
                    }
                }

                @Override
                public void error(String errorNo) {

                }
            });
        }
    }

    //根据position获取数据
    public void getFamilyData(final int position) {
        if (familyList.size() < 1) {
            region = Config.REGION;
            Log.e("地区编码----" + region);
            // Only page 4 in 承德 reaches this loader, through getPagerDataTwo.
            RequestData.getDesFamily("", 1, 3, new HttpCallBack<FamilyEntity>(FamilyEntity.class, getActivity()) {
                @Override
                public void success(HttpResultBean<FamilyEntity> entity) {
                    if (entity.getDatas().size() > 0) {
                        familyList = entity.getDatas();
                        PageTwoFamilyAdapter pageTwoFamilyAdapter = new PageTwoFamilyAdapter(getActivity(), familyList, com.dravevel.common.pingshan.R.layout.item_scenic_index_two);
                        familyHeight = itemHeight * familyList.size();
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), familyHeight));
                        viewPager.setLayoutParams(layoutParams1);
                        listViewList.get(position).setAdapter(pageTwoFamilyAdapter);
                    }
                }

                @Override
                public void error(String errorNo) {

                }
            });
        }
    }

    //根据position获取数据
    public void getPagerDataTwo(int position) {
        // Positions must match the title order from index_recommend_title_two and the height
        // switch in selectedPageCall.
        switch (position) {
            case 0:
                getScenicData(position);
                break;
            case 1:
                getHotelData(position);
                break;
            case 2:
                getLineData(position);
                break;
            case 3:
                // The strategy page is wrapped in loading() and dismiss(); getStrategyData also
                // calls loading() and dismisses in onFinished.
                loading(getActivity());
                getStrategyData(position);
                dismiss();
                break;
            case 4:
                getFamilyData(position);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view needs its lifecycle calls forwarded by hand; the null check covers calls
        // made without a bound view.
        if (includeIndexTwoServiceMap != null)
            includeIndexTwoServiceMap.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView also forwards onDestroy to the map view; this call covers the fragment's
        // own destruction.
        if (includeIndexTwoServiceMap != null)
            includeIndexTwoServiceMap.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (includeIndexTwoServiceMap != null)
            includeIndexTwoServiceMap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map view's state into the same bundle that later comes back to initMap through
        // onCreateView.
        if (includeIndexTwoServiceMap != null) {
            includeIndexTwoServiceMap.onSaveInstanceState(outState);
        }
    }

    //根据position获取数据
    public void getStrategyData(final int position) {
        // Fetches only while strategyList is empty, so once strategies have loaded the page keeps
        // its adapter and cached height.
        if (strategyList.size() < 1) {
            loading(getActivity());
            RequestData.getMyStrategyList(false, "", "", "3", "1", "1", "", new HttpCallBack<MyStrategyListBean>(MyStrategyListBean.class, getActivity()) {
                @Override
                public void success(HttpResultBean<MyStrategyListBean> entity) {
                    // Unlike the other loaders this only checks for null data, so an empty list is
                    // stored, giving height 0 and an empty adapter, and the page fetches again
                    // next time.
                    if (entity.getDatas() != null) {
                        strategyList = entity.getDatas();
                        strategyHeight = itemHeight * strategyList.size();
                        StrategyAdapter strategyAdapter = new StrategyAdapter(getActivity(), strategyList, com.dravevel.common.pingshan.R.layout.item_strategy_index);
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), strategyHeight));
                        viewPager.setLayoutParams(layoutParams1);
                        listViewList.get(position).setAdapter(strategyAdapter);
                    }
                }

                @Override
                public void onFinished() {
                    // Dismisses the loading dialog when the request finishes.
                    super.onFinished();
                    dismiss();
                }
            });
        }
    }

    /**
     * Creates the loading dialog only once and reuses it on later calls.
     */
    public void loading(Context context) {
        if (alertDialog == null) {
            alertDialog = com.dravevel.android.common.ShowDialog.getDialog("数据加载中~").create();
        }
        alertDialog.isShowing();
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling it with no dialog is
     * harmless.
     */
    public void dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Null until initMap's first-time branch runs, null again after onDestroyView, and never set
     * when "isSecret" is false; getScenicData checks it before adding markers.
     */
    private AMap aMap;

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
     * Entries whose coordinates are missing or don't parse are skipped through the catch. Entries
     * with longitude <= 0 are skipped as well.
     */
    private void addMarkerToMap(List<ScenicEntity> scenicEntities) {
        // Sets zoom 12 again, because initMap may not have run on this map state.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        for (int i = 0; i < scenicEntities.size(); i++) {
            ScenicEntity scenicEntity = scenicEntities.get(i);
            Log.e(scenicEntity.getName());
            // These defaults are never used for markers; if parsing throws, the catch skips the
            // entry.
            double latitude = 0;
            double longitude = 0;
            try {
                latitude = Double.parseDouble(scenicEntity.getLatitude());
                longitude = Double.parseDouble(scenicEntity.getLongitude());
                if (longitude > 0) {
                    Log.e(scenicEntity.getName());
                    // Only a valid first entry centres the camera and opens its info window; if
                    // entry 0 is skipped, no entry does either.
                    if (i == 0) {
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                    }
                    // Each scenic marker uses the attraction icon, the entity's name as title, and
                    // an empty snippet.
                    Marker marker = aMap.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(com.dravevel.common.pingshan.R.mipmap.found_travel_around_map_attractions))
                            .title(scenicEntity.getName())
                            .snippet("")
                            .position(new LatLng(latitude, longitude))
                            .draggable(true));
                    // render() reads the name from the ScenicEntity the marker carries, and falls
                    // back to the snippet for markers without one.
                    marker.setObject(scenicEntity);
                    if (i == 0) {
                        marker.showInfoWindow();
                    }
                }
            } catch (NumberFormatException | NullPointerException e) {
                // A bad entry only prints its stack trace, and the loop goes on to the next one.
                e.printStackTrace();
            }
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(getActivity()).inflate(
                com.dravevel.common.pingshan.R.layout.map_info_window, null);
        render(marker, view);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * Sets the name label's background alpha to 240 of 255; the text comes from the marker's
     * ScenicEntity or its snippet.
     */
    public void render(Marker marker, View view) {
        final TextView textView = (TextView) view.findViewById(com.dravevel.common.pingshan.R.id.tv_map_info_name);
        textView.getBackground().setAlpha(240);
        Object object = marker.getObject();
        textView.setText(object instanceof ScenicEntity ? ((ScenicEntity) object).getName() : marker.getSnippet());
    }

    /**
     * Banner page for one GuideBean. createView finds and keeps the child views, and onBind fills
     * them for the page's data.
     */
    public class BannerMapHolder implements MZViewHolder<GuideBean> {
        private LinearLayout llItem;
        private ImageView img;
        private TextView name;
        private TextView content;
        private TextView address;
        private TextView tvView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(com.dravevel.common.pingshan.R.layout.item_index_two_map, null);

            img = (ImageView) view.findViewById(com.dravevel.common.pingshan.R.id.item_two_map_img);
            name = (TextView) view.findViewById(com.dravevel.common.pingshan.R.id.item_two_map_name);
            content = (TextView) view.findViewById(com.dravevel.common.pingshan.R.id.item_two_map_content);
            address = (TextView) view.findViewById(com.dravevel.common.pingshan.R.id.item_two_map_address);
            // Sets the address background alpha to 100 of 255 once, when the view is created.
            address.getBackground().setAlpha(100);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final GuideBean data) {
            //数据绑定
            Glide.with(getContext()).load(data.getPath()).into(img);
            name.setText(data.getName());
            // The summary is treated as HTML, so markup in it is rendered as styled text.
            content.setText(Html.fromHtml(data.getSummary() + ""));
            // Only the image is clickable; it opens MapInformationActivity for this guide.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MapInformationActivity.class);
                    // The intent passes the app's Config values and the guide id, so the map
                    // screen can make its own requests.
                    intent.putExtra("url", Config.BASEURL);
                    intent.putExtra("htmlurl", Config.HTMLURL);
                    intent.putExtra("lang", Config.LANG);
                    intent.putExtra("sitecode", Config.SITECODE);
                    intent.putExtra("region", Config.REGION);
                    intent.putExtra("appid", "15126");
                    intent.putExtra("city", Config.CITY_NAME);
                    intent.putExtra("lat", Config.COMMON_LAT);
                    intent.putExtra("lng", Config.COMMON_LNG);

                    intent.putExtra("about", Config.about);
                    intent.putExtra("ID", data.getId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * ButterKnife routes clicks on each listed id to this method; ids not handled in the switch do
     * nothing.
     */
    @OnClick({com.dravevel.common.pingshan.R.id.ll_nearplay, com.dravevel.common.pingshan.R.id.ll_round_map,
            com.dravevel.common.pingshan.R.id.rl_index_robot, com.dravevel.common.pingshan.R.id.ll_index_two_iv_spot_flow/*景区客流量*/,
            com.dravevel.common.pingshan.R.id.ll_index_two_iv_local, com.dravevel.common.pingshan.R.id.ll_index_two_iv_hotel/*住宿*/,
            com.dravevel.common.pingshan.R.id.ll_index_two_iv_line/*线路*/, com.dravevel.common.pingshan.R.id.ll_index_two_iv_travel/*旅游指导*/,
            com.dravevel.common.pingshan.R.id.ll_index_two_iv_ticket/*门票*/, com.dravevel.common.pingshan.R.id.tab_index_message_two,
            com.dravevel.common.pingshan.R.id.tab_index_et_search_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.dravevel.common.pingshan.R.id.ll_index_two_iv_local:
                Utils.goToOtherClass(getActivity(), LocalsaidListActivity.class);
                break;
            case com.dravevel.common.pingshan.R.id.ll_index_two_iv_hotel:
                Utils.goToOtherClass(getActivity(), HotelListActivity.class);
                break;
            case com.dravevel.common.pingshan.R.id.ll_index_two_iv_line:
                // In 西安 the line entry opens the same reminder window as the third recommendation
                // title; other cities open LineActivity titled "线路".
                if (Config.CITY_NAME.equals("西安")) {
                    CommonWindow.kindlyReminderWindow(getActivity(), new CommonWindow.WindowBack() {
                        @Override
                        public void windowBack(int tag) {
                            if (tag == 0) {
                                RequestHtmlData.intentHtml2(Constant.ORDER_ROUTE, "", 1);
                            }
                        }
                    });
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "线路");
                    Utils.goToOtherClass(getActivity(), LineActivity.class, bundle);
                }

                break;
            case com.dravevel.common.pingshan.R.id.ll_index_two_iv_spot_flow:
                // 承德 passes Constant.SPOT_PASSENGERNEW as the whole address; other cities prefix
                // Constant.SPOT_PASSENGER with Config.HTMLURL.
                if (Config.CITY_NAME.equals("承德")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("CONTENT", Constant.SPOT_PASSENGERNEW);
                    bundle.putString("tag", "景区客流量");
                    Utils.goToOtherClass(getActivity(), WebActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("CONTENT", Config.HTMLURL + Constant.SPOT_PASSENGER);
                    bundle.putString("tag", "景区客流量");
                    Utils.goToOtherClass(getActivity(), WebActivity.class, bundle);
                }

                break;
            case com.dravevel.common.pingshan.R.id.ll_index_two_iv_travel:
                // This bundle is declared at switch scope; the bundles in the earlier cases sit
                // inside if and else blocks, so the names don't clash.
                Bundle bundle = new Bundle();
                bundle.putString("tag", "1");
                Utils.goToOtherClass(getActivity(), TravelnotesActivity.class, bundle);
                break;
            case com.dravevel.common.pingshan.R.id.ll_index_two_iv_ticket:
                Utils.goToOtherClass(getActivity(), ScenicListActivity.class);
                break;
            case com.dravevel.common.pingshan.R.id.rl_index_robot:
                Utils.goToOtherClass(getActivity(), RobotActivity.class);
                break;

            case com.dravevel.common.pingshan.R.id.ll_nearplay:
                Utils.goToOtherClass(getActivity(), FoundNearNewActivity.class);
                break;
            case com.dravevel.common.pingshan.R.id.ll_round_map:
                Utils.goToOtherClass(getActivity(), NearMapActivity.class);
                break;
            case com.dravevel.common.pingshan.R.id.tab_index_et_search_two:
                Utils.goToOtherClass(getActivity(), GlobalSearchActivity.class);
                break;
            case com.dravevel.common.pingshan.R.id.tab_index_message_two:
                Utils.goToOtherClass(getActivity(), SystemNewsActivity.class);
                break;
        }
    }

    /**
     * Releases the map and the view bindings.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (includeIndexTwoServiceMap != null) {
            // The map view is destroyed with the view it belongs to; a new one goes through
            // initMap when the view is created again.
            includeIndexTwoServiceMap.onDestroy();
        }
        // Resetting these makes the next initView build the map, the recommendation section and
        // the title row again instead of reusing views from the destroyed layout.
        aMap = null;
        isInitMap = false;
        viewPager = null;
        llHot = null;
        // Releases the ButterKnife bindings made in onCreateView, only when an Unbinder was
        // stored.
        if (Utils.isnotNull(unbinder)) {
            unbinder.unbind();
        }
    }
}
