/*
 * Builds a city travel home screen with these parts: a top banner, a small map of the last known
 * location, a carousel of map guides, a grid of service shortcuts, a row of route-experience
 * tiles, and a tabbed block of recommendation lists. Much of the content branches on
 * Config.CITY_NAME, with separate paths for "西安" and "承德". onCreate finds the hosting
 * TabIndexFragment. onCreateView binds views and calls initView, which wires every part and relies
 * on that host for the scroll view, refresh control, banner loading and message count. Each
 * recommendation page requests data through RequestData only while its cached list is empty, then
 * sizes the ViewPager from the row count. Map lifecycle calls are forwarded to the TextureMapView,
 * and onDestroyView drops the cached map, pager and title row so the next view is built from
 * scratch.
 */
package com.dravevel.android.fragment;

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
import com.dravevel.android.ui.index.TabIndexFragment;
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

/**
 * Fragment that is also the AMap marker-click listener and info-window adapter, so markers added
 * here get their bubbles from getInfoWindow and render. ButterKnife binds the fields in
 * onCreateView and unbinds them in onDestroyView, so the bound views are usable only between those
 * two calls.
 */
public class PageTwoFragment extends Fragment implements AMap.OnMarkerClickListener, AMap.InfoWindowAdapter {

    @BindView(com.dravevel.common.pingshan.R.id.tab_index_banner_two)
    MyIndexBanner tabIndexBannerTwo;
    @BindView(com.dravevel.common.pingshan.R.id.tab_index_title_two)
    LinearLayout tabIndexTitleTwo;
    @BindView(com.dravevel.common.pingshan.R.id.tab_index_tw_content)
    LinearLayout tabIndexTwoContent;
    @BindView(com.dravevel.common.pingshan.R.id.tab_index_et_search_two)
    LinearLayout tabIndexEtSearchTwo;
    @BindView(com.dravevel.common.pingshan.R.id.tab_index_iv_scanning_two)
    ImageView tabIndexIvScanningTwo;
    @BindView(com.dravevel.common.pingshan.R.id.tab_index_message_two)
    TextViewMessage tabIndexMessageTwo;
    @BindView(com.dravevel.common.pingshan.R.id.index_two)
    LinearLayout indexTwo;
    /**
     * Map view whose onCreate, onResume, onPause, onSaveInstanceState and onDestroy are all driven
     * from this fragment's own lifecycle methods.
     */
    @BindView(com.dravevel.common.pingshan.R.id.include_index_two_service_map)
    TextureMapView includeIndexTwoServiceMap;
    /**
     * Container that initView hands the host's tabIndexRefresh view to, before anything else
     * touches the map area.
     */
    @BindView(com.dravevel.common.pingshan.R.id.index_two_service_map_container)
    MapContainer indexTwoServiceMapContainer;
    @BindView(com.dravevel.common.pingshan.R.id.ll_index_two_iv_ticket)
    TextView indexTwoIvTicket;
    @BindView(com.dravevel.common.pingshan.R.id.ll_index_two_iv_hotel)
    TextView indexTwoIvHotel;
    @BindView(com.dravevel.common.pingshan.R.id.ll_index_two_iv_line)
    TextView indexTwoIvLine;
    @BindView(com.dravevel.common.pingshan.R.id.ll_index_two_iv_local)
    TextView indexTwoIvLocal;
    @BindView(com.dravevel.common.pingshan.R.id.ll_index_two_iv_travel)
    TextView indexTwoIvTravel;
    /**
     * Carousel of guide pages, filled by setBannerMap and hidden when the guide request returns no
     * rows.
     */
    @BindView(com.dravevel.common.pingshan.R.id.tab_index_two_banner_map)
    MZBannerView tabIndexTwoBannerMap;
    @BindView(com.dravevel.common.pingshan.R.id.gv_index_service)
    MyGridview gvIndexService;
    @BindView(com.dravevel.common.pingshan.R.id.ll_spot_flow)
    LinearLayout llSpotFlow;
    @BindView(com.dravevel.common.pingshan.R.id.ll_local)
    LinearLayout llLocal;
    @BindView(com.dravevel.common.pingshan.R.id.tv_index_swim_name)
    TextView tvIndexSwimName;
    /**
     * Grid of route-experience tiles: two columns for "西安", four for every other city, set up at
     * the top of initView.
     */
    @BindView(com.dravevel.common.pingshan.R.id.rv_rout_tiyan)
    RecyclerView mRvRoutTiyan;
    @BindView(com.dravevel.common.pingshan.R.id.tx_index_prefer_name)
    TextView txIndexPreferName;
    @BindView(com.dravevel.common.pingshan.R.id.tv_index_fine_name)
    TextView tvIndexFineName;
    @BindView(com.dravevel.common.pingshan.R.id.tv_service_address)
    TextView includeIndexTwoServiceAddress;
    @BindView(com.dravevel.common.pingshan.R.id.rl_index_robot)
    ImageView mImgRobot;
    @BindView(com.dravevel.common.pingshan.R.id.tv_near_play)
    ImageView mImgSayName;
    @BindView(com.dravevel.common.pingshan.R.id.index_iv_scenic)
    ImageView mImgTicket;
    @BindView(com.dravevel.common.pingshan.R.id.index_iv_travel)
    ImageView mImgTravel;
    @BindView(com.dravevel.common.pingshan.R.id.index_iv_line)
    ImageView mImgLine;
    @BindView(com.dravevel.common.pingshan.R.id.index_iv_hotel)
    ImageView mImgHotel;
    /**
     * Host fragment located in onCreate. initView, addScenicHotelRoute and getScenicData all
     * dereference it, so it must be found before onCreateView runs.
     */
    private TabIndexFragment tabIndexFragment;
    /**
     * Recommendation pager. It is created on the first addScenicHotelRoute call and resized by
     * every data callback, and onDestroyView nulls it so the next view attaches a new one.
     */
    private ViewPager viewPager;
    private String[] recommendTitleTwo = null;
    /**
     * Full display width in pixels, read once in onCreate. It drives the banner height and the
     * width of each tab title.
     */
    private int screenWidth;
    /**
     * Row-height multiplier. A page with 3 rows hands 3 × 270 = 810 to Utils.dip2px before the
     * result becomes the pager height.
     */
    private int itemHeight = 270;
    /**
     * Cached page data. Each getXData method requests only while its list is empty, and clear()
     * empties them all so a rebuilt view fetches again.
     */
    private List<ScenicEntity> scenicList = new ArrayList<>();
    private List<HotelEntity> hotelList = new ArrayList<>();
    private List<LineEntity> lineList = new ArrayList<>();
    private List<FamilyEntity> familyList = new ArrayList<>();
    /**
     * One list view per recommendation page, appended in title order. Callbacks call
     * listViewList.get(i) with the page index, so this order must match the titles.
     */
    private List<ListView> listViewList = new ArrayList<>();
    /**
     * Per-page height values, kept so selectedPageCall can resize the pager without refetching.
     * Each stays 0 until its request returns rows.
     */
    private int sceneryHeight = 0;
    private int hotelHeight = 0;
    private int lineHeight = 0;
    private List<MyStrategyListBean> strategyList = new ArrayList<>();
    private int strategyHeight = 0;
    /**
     * Sent to the scenic request as the string "0" through string concatenation.
     */
    private int distinct = 0;
    private String region = "";
    private int familyHeight = 0;

    /**
     * Icon sets for the service grid, chosen by city in setIndexService: six here, eight for "承德",
     * six for "西安". Each set is walked by index alongside title and content string arrays, so
     * those arrays need at least as many entries.
     */
    private int[] indexServiceIcons = {R.mipmap.home_travel_services_weather_assistant, R.mipmap.home_travel_services_guide_assistant, R.mipmap.home_travel_services_bus_inquiry,
            R.mipmap.home_travel_services_train_inquiry, R.mipmap.home_travel_services_my_complaint, R.mipmap.home_travel_services_online_message};
    private int[] indexServiceIcons_chengde = {R.mipmap.home_travel_services_weather_assistant, R.mipmap.home_travel_services_guide_assistant, R.mipmap.home_travel_services_bus_inquiry,
            R.mipmap.home_travel_services_train_inquiry, R.mipmap.home_travel_services_my_complaint, R.mipmap.home_travel_services_online_message,
            com.dravevel.common.pingshan.R.mipmap.home_travel_services_online_phone, com.dravevel.common.pingshan.R.mipmap.home_travel_services_online_lxs};
    private int[] indexServiceIcons_xian = {com.dravevel.common.pingshan.R.mipmap.home_travel_services_weather_assistant1, com.dravevel.common.pingshan.R.mipmap.home_travel_services_guide_assistant1, com.dravevel.common.pingshan.R.mipmap.home_travel_services_bus_inquiry1,
            com.dravevel.common.pingshan.R.mipmap.home_travel_services_train_inquiry1, com.dravevel.common.pingshan.R.mipmap.home_travel_services_my_complaint1, com.dravevel.common.pingshan.R.mipmap.home_travel_services_online_message1};
    private List<IndexServiceEntity> indexServiceEntityList = new ArrayList<>();
    /**
     * True once the map view's onCreate and first camera setup have run for the current view.
     * onDestroyView resets it.
     */
    private boolean isInitMap;
    /**
     * Bundle from onCreateView, kept only so initMap can pass it to the map view's onCreate.
     */
    private Bundle savedInstanceState;
    private AMap aMap;
    private Unbinder unbinder;
    /**
     * Title row inside the pager layout. It is looked up once, then emptied and refilled on later
     * addScenicHotelRoute calls.
     */
    private LinearLayout llHot;
    /**
     * Loading dialog, built lazily by loading() and reused on later calls.
     */
    private AlertDialog alertDialog;
    /**
     * Tile adapter used for "西安" (image plus name); mRoutAdapter2 below serves other cities with
     * image ids only. A single initView call creates just one of the two.
     */
    private BaseQuickAdapter<RoutTiEnt, BaseViewHolder> mRoutAdapter;
    private BaseQuickAdapter<Integer, BaseViewHolder> mRoutAdapter2;
    /**
     * Backing list for the guide carousel, emptied and refilled on each successful response.
     */
    private List<GuideBean> mapList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the display width in pixels once, before any view exists, so initView can size the
        // banner and titles.
        screenWidth = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        // Takes the first TabIndexFragment in this FragmentManager and skips null slots in the
        // list. If none is found, tabIndexFragment stays null.
        List<Fragment> fragments = getFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                if (fragment instanceof TabIndexFragment) {
                    tabIndexFragment = (TabIndexFragment) fragment;
                    break;
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.dravevel.common.pingshan.R.layout.activity_index_two, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Stored before initView because initMap passes it to the map view's onCreate.
        this.savedInstanceState = savedInstanceState;
        // Runs after bind because initView reads and configures the bound fields.
        initView();
        return view;
    }

    /**
     * Empties the cached page lists and the list-view registry. Since each loader requests only on
     * an empty list, this forces fresh requests. Emptying listViewList also lets
     * addScenicHotelRoute's appends start again at index 0.
     */
    public void clear() {
        scenicList.clear();
        hotelList.clear();
        lineList.clear();
        strategyList.clear();
        familyList.clear();
        listViewList.clear();
    }



    /**
     * Configures the whole screen for the current city. Order matters: clear() precedes
     * addScenicHotelRoute, which appends list views and requests page 0 at once; initMap runs
     * before scenic data can add markers; tabIndexFragment must already be set because several
     * steps dereference it.
     */
    public void initView() {
        // "西安" gets two named tiles in a two-column grid. Every other city gets four image-only
        // tiles in four columns.
        if (Config.CITY_NAME.equals("西安")) {
            mRvRoutTiyan.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            mRoutAdapter = new BaseQuickAdapter<RoutTiEnt, BaseViewHolder>(com.dravevel.common.pingshan.R.layout.item_img_one) {
                @Override
                protected void convert(BaseViewHolder helper, RoutTiEnt item) {
                    helper.setImageResource(com.dravevel.common.pingshan.R.id.img_one, item.getImgId());
                    helper.setText(com.dravevel.common.pingshan.R.id.tv_content, item.getmName());
                }
            };
            mRoutAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Position 0 opens the panorama list. Position 1 shows a confirmation dialog,
                    // and the call to 110 is placed only when the callback returns "1". Other
                    // positions do nothing.
                    switch (position) {
                        case 0:
                            Utils.goToOtherClass(getActivity(), PanoramaListActivity.class);
                            break;
                        case 1:
                            ShowDialog.showDialog(getActivity(), "温馨提示", "确定拨打电话：110吗？", 0, new CompleteFuncData() {
                                @Override
                                public void success(String s) {
                                    if (s.equals("1")) {
                                        Utils.justCall("110");
                                    }
                                }
                            });
                            break;
                    }
                }
            });
            mRvRoutTiyan.setAdapter(mRoutAdapter);
            // List order fixes the click positions above: ent is position 0 and ent1 is position
            // 1. Only the image and name are read by convert; the colour id is stored but not
            // displayed.
            List<RoutTiEnt> mSRoutList = new ArrayList<>();
            RoutTiEnt ent = new RoutTiEnt();
            ent.setmName("虚拟体验");
            ent.setColorId(getActivity().getResources().getColor(com.dravevel.common.pingshan.R.color.label_bg_color));
            ent.setImgId(com.dravevel.common.pingshan.R.mipmap.home_720);

            RoutTiEnt ent1 = new RoutTiEnt();
            ent1.setmName("应急救援");
            ent1.setColorId(getActivity().getResources().getColor(com.dravevel.common.pingshan.R.color.label_bg_color));
            ent1.setImgId(com.dravevel.common.pingshan.R.mipmap.home_emergency);

            mSRoutList.add(ent);
            mSRoutList.add(ent1);
            mRoutAdapter.setNewData(mSRoutList);
        } else {
            mRvRoutTiyan.setLayoutManager(new GridLayoutManager(getActivity(), 4));
            mRoutAdapter2 = new BaseQuickAdapter<Integer, BaseViewHolder>(com.dravevel.common.pingshan.R.layout.item_img_one2) {
                @Override
                protected void convert(BaseViewHolder helper, Integer item) {
                    helper.setImageResource(com.dravevel.common.pingshan.R.id.img_one, item);

                }
            };
            mRoutAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Positions follow the order of mSRoutList below. Position 3 branches on city
                    // the same way as the fourth icon chosen at the end of that list.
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
                            //在承德 调用拨打110电话
                            if (Config.CITY_NAME.equals("承德")) {
                                ShowDialog.showDialog(getActivity(), "温馨提示", "确定拨打电话：110吗？", 0, new CompleteFuncData() {
                                    @Override
                                    public void success(String s) {
                                        if (s.equals("1")) {
                                            Utils.justCall("110");
                                        }
                                    }
                                });
                            } else {
                                Utils.goToOtherClass(getActivity(), UnityPlayerActivity.class);
                            }
                            break;
                    }
                }
            });
            mRvRoutTiyan.setAdapter(mRoutAdapter2);
            // The fourth icon depends on the city and matches the position-3 branch of the click
            // listener.
            List<Integer> mSRoutList = new ArrayList<>();
            mSRoutList.add(R.mipmap.home_line_experience_virtual_experience);
            mSRoutList.add(R.mipmap.home_line_experience_explore_the_scenery);
            mSRoutList.add(R.mipmap.home_line_experience_guided_tour);
            if (Config.CITY_NAME.equals("承德")) {
                mSRoutList.add(com.dravevel.common.pingshan.R.mipmap.home_line_experience_yjjy);
            } else {
                mSRoutList.add(R.mipmap.home_line_experience_ar_tour);
            }
            mRoutAdapter2.setNewData(mSRoutList);
        }

        // "承德" hides the local-people entry and llLocal and shows the passenger-flow block. Other
        // cities only make the local entry visible, leaving llSpotFlow and llLocal at their layout
        // defaults.
        if (Config.CITY_NAME.equals("承德")) {
            indexTwoIvLocal.setVisibility(View.GONE);
            llSpotFlow.setVisibility(View.VISIBLE);
            llLocal.setVisibility(View.GONE);
        } else {
            indexTwoIvLocal.setVisibility(View.VISIBLE);
        }
        // "西安" swaps six entry icons for alternate images. Other cities keep the images from the
        // layout.
        if (Config.CITY_NAME.equals("西安")) {
            mImgSayName.setImageResource(com.dravevel.common.pingshan.R.mipmap.home_local_people_say2);
            mImgTicket.setImageResource(com.dravevel.common.pingshan.R.mipmap.home_ticket_reservation2);
            mImgHotel.setImageResource(com.dravevel.common.pingshan.R.mipmap.home_room_reservation2);
            mImgLine.setImageResource(com.dravevel.common.pingshan.R.mipmap.home_line_reservation2);
            mImgTravel.setImageResource(com.dravevel.common.pingshan.R.mipmap.home_travel_guide2);
            mImgRobot.setImageResource(com.dravevel.common.pingshan.R.mipmap.home_smart_robot2);
        }
        // Headings are built by placing the city name inside fixed phrases.
        txIndexPreferName.setText("打开"+ Config.CITY_NAME+"的正确方式");
        tvIndexFineName.setText("更美的"+ Config.CITY_NAME+"等你挖掘");
        tvIndexSwimName.setText("舒心畅游"+ Config.CITY_NAME);
        clear();
        // Runs before any scenic data arrives. If the map stays uninitialised, aMap is null and
        // getScenicData skips its markers.
        initMap();
        // A null host fragment throws here, so onCreate must have found one.
        indexTwoServiceMapContainer.setScrollView(tabIndexFragment.tabIndexRefresh);
        // Alpha 120 out of 255 leaves these backgrounds at about 47% opacity.
        tabIndexEtSearchTwo.getBackground().setAlpha(120);
        tabIndexTitleTwo.getBackground().setAlpha(120);

        //首页banner比例设置
        int height = screenWidth / 4 * 3;
        // Banner height is three quarters of the width, using integer division first: 1080 → 270 ×
        // 3 = 810, and 1081 → also 810 because the remainder is dropped before multiplying.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(screenWidth, height);
        tabIndexBannerTwo.setLayoutParams(params);
        tabIndexFragment.getCountMessage(tabIndexMessageTwo);//读取消息数量
        // The length of this array sets how many titles and pages addScenicHotelRoute builds.
        recommendTitleTwo = getResources().getStringArray(com.dravevel.common.pingshan.R.array.index_recommend_title_two);//首页推荐块
        addScenicHotelRoute(tabIndexTwoContent, recommendTitleTwo);  //获取景点酒店 路线

        // The host loads the carousel into this view; 1 and "index_top" are passed through
        // unchanged.
        tabIndexFragment.setBanner(tabIndexBannerTwo, 1, "index_top");  //首页轮播图
        // Stops the host's pull-to-refresh indicator once the content has been rebuilt.
        tabIndexFragment.swipeRefreshIndex.setRefreshing(false);
        //首页地图轮播
        setBannerMap();
        //定位
        String address = SpFile.getString("lastLocName");
        // Shows the stored "lastLocName" when Utils.isnotNull accepts it, and otherwise a fixed
        // no-location text.
        includeIndexTwoServiceAddress.setText(Utils.isnotNull(SpFile.getString("lastLocName")) ?
                SpFile.getString("lastLocName") : "暂无位置信息");

        //智能服务
        setIndexService();
    }


    /**
     * Rebuilds the service grid from scratch. The list is cleared first so repeated calls do not
     * stack entries. "承德" reads its own title and content arrays. "西安" and the default path share
     * index_service_title and index_service_content, indexed against their six-icon arrays. A new
     * adapter is set on each call.
     */
    public void setIndexService() {
        indexServiceEntityList.clear();
        String[] indexServiceTitle = getActivity().getResources().getStringArray(com.dravevel.common.pingshan.R.array.index_service_title);
        String[] indexServiceContent = getActivity().getResources().getStringArray(com.dravevel.common.pingshan.R.array.index_service_content);
        if (Config.CITY_NAME.equals("西安")) {
            for (int i = 0; i < indexServiceIcons_xian.length; i++) {
                IndexServiceEntity entity = new IndexServiceEntity(indexServiceIcons_xian[i], indexServiceTitle[i], indexServiceContent[i]);
                indexServiceEntityList.add(entity);
            }
        } else {
            if (Config.CITY_NAME.equals("承德")) {
                String[] indexServiceTitle_chengde = getActivity().getResources().getStringArray(com.dravevel.common.pingshan.R.array.index_service_title_chengde);
                String[] indexServiceContent_chengde = getActivity().getResources().getStringArray(com.dravevel.common.pingshan.R.array.index_service_content_chengde);
                for (int i = 0; i < indexServiceIcons_chengde.length; i++) {
                    IndexServiceEntity entity = new IndexServiceEntity(indexServiceIcons_chengde[i], indexServiceTitle_chengde[i], indexServiceContent_chengde[i]);
                    indexServiceEntityList.add(entity);
                }
            } else {
                for (int i = 0; i < indexServiceIcons.length; i++) {
                    IndexServiceEntity entity = new IndexServiceEntity(indexServiceIcons[i], indexServiceTitle[i], indexServiceContent[i]);
                    indexServiceEntityList.add(entity);
                }
            }
        }
        IndexServiceAdapter indexServiceAdapter = new IndexServiceAdapter(getActivity(), indexServiceEntityList, com.dravevel.common.pingshan.R.layout.include_index_two_service);
        gvIndexService.setAdapter(indexServiceAdapter);
    }


    /**
     * Fetches guides for the map carousel. With rows, it shows the carousel, hides the indicator
     * and sets pages built by BannerMapHolder. With an empty list, it hides the carousel. A null
     * result or null data list leaves visibility as it was, and no error handler is overridden.
     */
    public void setBannerMap() {
        RequestData.getGuide1List("/api/gov/app/mapGuide/guideList", false, 5, 1, "", new HttpCallBack<GuideBean>(GuideBean.class, getContext()) {
            @Override
            public void success(HttpResultBean<GuideBean> httpResultBean) {
                if (httpResultBean != null && httpResultBean.getDatas() != null) {
                    if (httpResultBean.getDatas().size() > 0) {
                        tabIndexTwoBannerMap.setVisibility(View.VISIBLE);
                        tabIndexTwoBannerMap.setIndicatorVisible(false);
                        // Refilling the same list instance keeps it consistent with what setPages
                        // received.
                        mapList.clear();
                        mapList.addAll(httpResultBean.getDatas());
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
     * Carousel page holder. createView inflates and caches the item views, and onBind fills them
     * for one guide. As an inner class it can call the fragment's getContext and startActivity.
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
            // Alpha 100 out of 255 makes the address background mostly transparent.
            address.getBackground().setAlpha(100);
            return view;
        }

        @Override
        public void onBind(Context context, int i, final GuideBean map) {
            // Glide loads the guide's path into the cached image view, with the fragment's context
            // as the request owner.
            Glide.with(getContext()).load(map.getPath()).into(img);
            name.setText(map.getName());
            // Concatenating with "" hands fromHtml a String. If getSummary returns null, the
            // displayed text is the four letters null.
            content.setText(Html.fromHtml("" + map.getSummary()));
            // The listener is replaced on each bind so it captures the guide currently shown on
            // this page.
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the Config values and the guide's id to MapInformationActivity under
                    // these keys.
                    Intent intent = new Intent(getContext(), MapInformationActivity.class);
                    intent.putExtra("url", Config.BASEURL);
                    intent.putExtra("htmlurl", Config.HTMLURL);
                    intent.putExtra("lang", Config.LANG);
                    intent.putExtra("sitecode", Config.SITECODE);
                    intent.putExtra("region", Config.REGION);
                    intent.putExtra("appid", "YOUR_APP_ID");
                    intent.putExtra("city", Config.CITY_NAME);
                    intent.putExtra("lat", Config.COMMON_LAT);
                    intent.putExtra("lng", Config.COMMON_LNG);
                    intent.putExtra("about", Config.about);
                    intent.putExtra("ID", map.getId());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Sets up the location map only when SpFile's "isSecret" flag is true. Otherwise it returns
     * before aMap is assigned, and scenic markers are skipped later. The first branch runs once
     * per view. The else branch runs when initView is called again on a view whose map already
     * exists.
     */
    public void initMap() {
        if (!SpFile.getBoolean("isSecret")) {
            return;
        }
        // The map view's onCreate must run once per view before getMap, and isInitMap prevents a
        // second call on the same view.
        if (!isInitMap) {
            includeIndexTwoServiceMap.onCreate(savedInstanceState);
        }
        //Map对象是AMap地图操作的入口类，可对地图进行放大缩小、查询屏幕坐标和地图坐标的转换、改变地图类型等操作
        if (aMap == null) {
            // Zooms to level 12 before centering. When both "lastLat" and "lastLng" are stored,
            // the camera is centred on them and a marker is added there.
            aMap = includeIndexTwoServiceMap.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
            //去除缩放按钮
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMyLocationEnabled(true);//是否可触发定位并显示定位层
            // This marker gets no attached object, so render falls back to its snippet, the stored
            // "lastLocName".
            if (Utils.isnotNull(SpFile.getString("lastLat")) && Utils.isnotNull(SpFile.getString("lastLng"))) {
                LatLng latLng = new LatLng(Double.parseDouble(SpFile.getString("lastLat")), Double.parseDouble(SpFile.getString("lastLng")));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));//移动中心点
                aMap.addMarker(new MarkerOptions()//向地图上添加Marker
                        .anchor(0.5f, 1)//要将 Marker 的 Anchor 设置在图片的底边中点位置。可以在创建 MarkerOptions 的时候，调用 anchor() 方法进行设置
                        .position(latLng)//上次定位的位置
                        .title("")//点击 Marker 后的气泡所包含的文字
                        .snippet(SpFile.getString("lastLocName"))
                        .draggable(false)//设置 Marker 平面不可拖动
                        .icon(BitmapDescriptorFactory.fromResource(com.dravevel.common.pingshan.R.mipmap.home_icon_map_adress)));
            }
            // Set only after setup, so a later initView takes the else branch. onDestroyView
            // resets it.
            isInitMap = true;
        } else {
            // Re-applies the same zoom, listeners and controls on an existing map, and adds a
            // marker at the stored position when both coordinates are present.
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
            aMap.getUiSettings().setZoomControlsEnabled(false);
            aMap.setMyLocationEnabled(true);//是否可触发定位并显示定位层
            if (Utils.isnotNull(SpFile.getString("lastLat")) && Utils.isnotNull(SpFile.getString("lastLng"))) {
                LatLng latLng = new LatLng(Double.parseDouble(SpFile.getString("lastLat")), Double.parseDouble(SpFile.getString("lastLng")));
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));//移动中心点
                aMap.addMarker(new MarkerOptions()//向地图上添加Marker
                        .anchor(0.5f, 1)//要将 Marker 的 Anchor 设置在图片的底边中点位置。可以在创建 MarkerOptions 的时候，调用 anchor() 方法进行设置
                        .position(latLng)//上次定位的位置
                        .title("")//点击 Marker 后的气泡所包含的文字
                        .snippet(SpFile.getString("lastLocName"))
                        .draggable(false)//设置 Marker 平面不可拖动
                        .icon(BitmapDescriptorFactory.fromResource(com.dravevel.common.pingshan.R.mipmap.home_icon_map_adress)));
            }
        }
    }

    /**
     * Builds the tabbed recommendation block, with one title and one list page per entry in
     * recommendTitle. The first call inflates the pager layout and adds it to layout. Later calls
     * reuse that pager and clear its title row. Page 0 is selected and requested immediately;
     * other pages load when the adapter reports a selection.
     */
    public void addScenicHotelRoute(LinearLayout layout, String[] recommendTitle) {//获取景点酒店 路线
        // Inflated on every call, but attached only on the first, which is also the only time
        // viewPager and llHot are taken from it.
        View viewPagerView = tabIndexFragment.getLayoutInflater().inflate(com.dravevel.common.pingshan.R.layout.tab_index_scenic_hotel_route, null);
        if (viewPager == null) {
            viewPager = (ViewPager) viewPagerView.findViewById(com.dravevel.common.pingshan.R.id.viewpager_tab_index_hot);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewPager.setLayoutParams(layoutParams);
            layout.addView(viewPagerView);
        }
        List<View> viewList = new ArrayList<>();
        final List<TextView> titleList = new ArrayList<>();
        final int size = recommendTitle.length;
        if (llHot != null) {//已有标题栏时清空旧标题
            llHot.removeAllViews();
        } else {
            llHot = (LinearLayout) viewPagerView.findViewById(com.dravevel.common.pingshan.R.id.tab_index_ll_hot_title);//只执行一次即可
        }
        for (int i = 0; i < size; i++) {
            //动态添加
            final TextView finalTvTitle = (TextView) LayoutInflater.from(getActivity())
                    .inflate(com.dravevel.common.pingshan.R.layout.include_index_two_type, null);
            // Every title gets an 8 right margin, and every title except the first also gets a 5
            // left margin, both passed through Utils.dip2px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i != 0) {
                layoutParams.leftMargin = Utils.dip2px(getActivity(), 5);
            }
            layoutParams.rightMargin = Utils.dip2px(getActivity(), 8);
            finalTvTitle.setLayoutParams(layoutParams);
            // With a 1080-pixel screen and 5 titles, each title is 1080 / 5 - 10 = 206 pixels
            // wide.
            finalTvTitle.setWidth(screenWidth / size - 10);
            // Under "承德" the last title shows "生态农庄" in place of the array's text.
            if (i == size - 1 && Config.CITY_NAME.equals("承德")) {
                finalTvTitle.setText("生态农庄");
            } else {
                finalTvTitle.setText(recommendTitle[i]);
            }
            // Stores the index so the click handler can read the page number back from the view.
            finalTvTitle.setTag(i);
            llHot.addView(finalTvTitle);
            titleList.add(finalTvTitle);
            // Only the first title starts selected, and only its page is requested here.
            if (i == 0) {
                finalTvTitle.setSelected(true);//默认条目选中
                //请求第一次数据
                getPagerDataTwo(0);
            } else {
                finalTvTitle.setSelected(false);
            }
            //设置每个条目的点击事件
            finalTvTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //遍历每一组条目 首先取消所有选中，然后再确定
                    for (int i = 0; i < titleList.size(); i++) {
                        titleList.get(i).setSelected(false);
                    }
                    finalTvTitle.setSelected(true);
                    // Reads the stored index back and moves the pager to that page after the
                    // selection states are reset.
                    int position = Integer.parseInt(finalTvTitle.getTag().toString());
                    viewPager.setCurrentItem(position);

                }
            });

            View listViewPager = tabIndexFragment.getLayoutInflater().inflate(com.dravevel.common.pingshan.R.layout.viewpager_listview, null);
            // setOnClickListener replaces the page-switching listener, so for cities other than
            // "承德" the last title opens LocalsaidListActivity instead of changing page.
            if (i == size - 1 && !Config.CITY_NAME.equals("承德")) {
                finalTvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < titleList.size(); i++) {
                            titleList.get(i).setSelected(false);
                        }
                        v.setSelected(true);
                        Intent intent = new Intent(getActivity(), LocalsaidListActivity.class);
                        startActivity(intent);
                    }
                });
            }
            // Under "西安" the third title's listener is replaced as well. It opens a reminder
            // window, and choice 0 hands Constant.ORDER_ROUTE to RequestHtmlData.intentHtml2.
            if (i == 2 && Config.CITY_NAME.equals("西安")) {
                finalTvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        for (int i = 0; i < titleList.size(); i++) {
                            titleList.get(i).setSelected(false);
                        }
                        v.setSelected(true);
                        CommonWindow.kindlyReminderWindow(getActivity(), new CommonWindow.WindowBack() {
                            @Override
                            public void windowBack(int position) {
                                if (position == 0) {
                                    RequestHtmlData.intentHtml2(Constant.ORDER_ROUTE, "", 1);
                                }
                            }
                        });
                    }
                });
            }
            MyListView listView = (MyListView) listViewPager.findViewById(com.dravevel.common.pingshan.R.id.tab_index_vp_listView);
            viewList.add(listViewPager);
            listView.setDivider(null);//去除自带分割线,

            // Appended in loop order, so listViewList index i is the list on page i.
            listViewList.add(listView);

        }
        // The adapter gets the pages, pager, titles and width. Its callback resizes the pager and
        // triggers loading whenever a page is selected.
        HotViewPagerAdapter hotViewPagerAdapter = new HotViewPagerAdapter(getActivity(), viewList, viewPager, titleList, screenWidth, true, new HotViewPagerAdapter.SelectedPageCall() {
            @Override
            public void selectedPageCall(int position) {
                // Uses the remembered height for the page. For position 4, "承德" uses familyHeight,
                // while other cities open LocalsaidListActivity and keep itemHeightCount at 0.
                // Positions above 4 also stay at 0.
                int itemHeightCount = 0;
                if (position == 0) {
                    itemHeightCount = sceneryHeight;
                } else if (position == 1) {
                    itemHeightCount = hotelHeight;
                } else if (position == 2) {
                    itemHeightCount = lineHeight;
                } else if (position == 3) {
                    itemHeightCount = strategyHeight;
                } else if (position == 4) {
                    if (Config.CITY_NAME.equals("承德")) {
                        itemHeightCount = familyHeight;
                    } else {
                        Intent intent = new Intent(getActivity(), LocalsaidListActivity.class);
                        startActivity(intent);
                    }
                }
                // For a hotel page with 3 rows, hotelHeight is 810 and Utils.dip2px(810) becomes
                // the pager height. A page whose data has not arrived gets 0.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), itemHeightCount));
                viewPager.setLayoutParams(params);
                // The loader skips the request when its list already holds rows, so revisiting a
                // page keeps the existing adapter.
                getPagerDataTwo(position);
            }
        });
        viewPager.setAdapter(hotViewPagerAdapter);

    }


    /**
     * Requests scenic spots only while scenicList is empty. On rows, it takes the returned list,
     * sets the adapter on page i, sizes the pager and redraws markers when the map exists. The
     * host scrolls to the top after any success, even an empty one. Errors are ignored, so the
     * list stays empty and the next selection requests again.
     */
    public void getScenicData(final int i) {
        if (scenicList.size() < 1) {
            //获取景点
            RequestData.getSceneryList("", "", "", "1", "3", "", "" + distinct, "", "", new HttpCallBack<ScenicEntity>(ScenicEntity.class, getActivity()) {

                @Override
                public void success(HttpResultBean<ScenicEntity> httpResultBean) {
                    if (httpResultBean.getDatas().size() > 0) {
                        scenicList = httpResultBean.getDatas();
                        PageTwoScenicAdapter scenicAdapter = new PageTwoScenicAdapter(getActivity(), scenicList, com.dravevel.common.pingshan.R.layout.item_scenic_index_two);
                        sceneryHeight = itemHeight * scenicList.size();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), sceneryHeight));
                        viewPager.setLayoutParams(params);
                        listViewList.get(i).setAdapter(scenicAdapter);
                        //地图显示
                        if (aMap != null) {
                            // Clearing first removes every marker, including the last-location
                            // one, before the scenic markers are drawn.
                            aMap.clear();
                            addMarkerToMap(scenicList);
                        }
                    }
                    tabIndexFragment.tabIndexRefresh.fullScroll(View.FOCUS_UP);
                }


                @Override
                public void error(String error) {

                }
            });


        }

    }

    public void getHotelData(final int i) {
        if (hotelList.size() < 1) {
            // Hotel requests use the region from Config, stored in the field and logged. Apart
            // from that, the flow matches the scenic loader without the map step.
            region = Config.REGION;
            Log.e("地区编码----" + region);
            RequestData.getHotelList(region, "", "", "", "",
                    "", "", "", "", "3", "1", "", "", "", "", "", "", "",
                    "", new HttpCallBack<HotelEntity>(HotelEntity.class, getActivity()) {
                        @Override
                        public void success(HttpResultBean<HotelEntity> httpResultBean) {
                            if (httpResultBean.getDatas().size() > 0) {
                                hotelList = httpResultBean.getDatas();
                                PageTwoHotelAdapter hotelAdapter = new PageTwoHotelAdapter(getActivity(), hotelList, com.dravevel.common.pingshan.R.layout.item_scenic_index_two);
                                hotelHeight = itemHeight * hotelList.size();
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), hotelHeight));
                                viewPager.setLayoutParams(params);
                                listViewList.get(i).setAdapter(hotelAdapter);
                            }
                        }

                        @Override
                        public void error(String error) {

                        }
                    });
        }
    }

    /**
     * Requests routes while lineList is empty, then copies the returned rows into the existing
     * lineList instead of replacing it. The height is set from that count before the adapter is
     * attached to page i.
     */
    public void getLineData(final int i) {
        if (lineList.size() < 1) {
            RequestData.getLineList("1", "5", "", "", "", "", new HttpCallBack<LineEntity>(LineEntity.class, getActivity()) {

                @Override
                public void success(HttpResultBean<LineEntity> httpResultBean) {
                    if (httpResultBean.getDatas().size() > 0) {
                        lineList.clear();
                        for (LineEntity lineEntity : httpResultBean.getDatas()) {
                            lineList.add(lineEntity);
                        }
                        lineHeight = itemHeight * lineList.size();
                        PageTwoLineAdapter lineAdapter = new PageTwoLineAdapter(getActivity(), lineList, com.dravevel.common.pingshan.R.layout.item_scenic_index_two);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), lineHeight));
                        viewPager.setLayoutParams(params);
                        listViewList.get(i).setAdapter(lineAdapter);
                        Log.e("线路总数----" + lineList.size());
                    }

                }

                @Override
                public void error(String error) {

                }
            });
        }
    }

    /**
     * Requests entries for page i while familyList is empty, using the same flow as the hotel
     * loader: replace the list, size the pager and attach the adapter. An empty response leaves
     * everything unchanged.
     */
    public void getFamilyData(final int i) {
        if (familyList.size() < 1) {
            region = Config.REGION;
            Log.e("地区编码----" + region);
            RequestData.getDesFamily("", 1, 3, new HttpCallBack<FamilyEntity>(FamilyEntity.class, getActivity()) {

                @Override
                public void success(HttpResultBean<FamilyEntity> httpResultBean) {
                    if (httpResultBean.getDatas().size() > 0) {
                        familyList = httpResultBean.getDatas();
                        PageTwoFamilyAdapter familyAdapter = new PageTwoFamilyAdapter(getActivity(), familyList, com.dravevel.common.pingshan.R.layout.item_scenic_index_two);
                        familyHeight = itemHeight * familyList.size();
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), familyHeight));
                        viewPager.setLayoutParams(params);
                        listViewList.get(i).setAdapter(familyAdapter);
                    }
                }

                @Override
                public void error(String error) {

                }
            });
        }
    }


    //获取当前需要显示的位置的数据
    public void getPagerDataTwo(int position) {
        // Maps a page index to its loader, and the index also selects the list view in
        // listViewList. Indexes outside 0 to 4 do nothing.
        switch (position) {
            case 0:
                //获取景点数据
                getScenicData(position);
                break;
            case 1:
                //获取酒店数据
                getHotelData(position);
                break;
            case 2:
                //获取线路
                getLineData(position);
                break;
            case 3:
                // dismiss runs as soon as getStrategyData returns. The strategy request's own
                // onFinished also dismisses the dialog.
                loading(getActivity());
                //获取攻略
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
        // Null checks cover calls made while no view is bound, since unbinding clears the bound
        // fields.
        if (includeIndexTwoServiceMap != null) {
            includeIndexTwoServiceMap.onResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards destruction to the map view when a bound view still exists.
        if (includeIndexTwoServiceMap != null) {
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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        if (includeIndexTwoServiceMap != null) {
            includeIndexTwoServiceMap.onSaveInstanceState(outState);
        }
    }

    //获取旅游攻略
    public void getStrategyData(final int i) {
        // Requests strategies while strategyList is empty. Any non-null data list is accepted, so
        // an empty one sets strategyHeight to 0 and the next selection requests again. onFinished
        // dismisses the dialog whether the request succeeds or not.
        if (strategyList.size() < 1) {
            loading(getActivity());
            RequestData.getMyStrategyList(false, "", "", "3", "1", "1", "",
                    new HttpCallBack<MyStrategyListBean>(MyStrategyListBean.class, getActivity()) {

                        @Override
                        public void success(HttpResultBean<MyStrategyListBean> httpResultBean) {
                            if (httpResultBean.getDatas() != null) {
                                strategyList = httpResultBean.getDatas();
                                strategyHeight = itemHeight * strategyList.size();
                                StrategyAdapter strategyAdapter = new StrategyAdapter(getActivity(), strategyList, com.dravevel.common.pingshan.R.layout.item_strategy_index);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT, Utils.dip2px(getActivity(), strategyHeight));
                                viewPager.setLayoutParams(params);
                                listViewList.get(i).setAdapter(strategyAdapter);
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
     * Builds the dialog on first use and reuses it afterwards. The context argument is not read.
     */
    public void loading(Context context) {
        if (alertDialog == null) {
            alertDialog = com.dravevel.android.common.ShowDialog.getDialog("数据加载中~").create();
        }
        alertDialog.isShowing();
    }

    public void dismiss() {
        // Guarded so it can be called before loading() has run or when nothing is showing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * 对marker标注点点击响应事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        Log.e("点击--------");
        // Toggles the clicked marker's bubble: a click hides an open bubble and opens a closed
        // one.
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        } else {
            marker.showInfoWindow();
        }
        // Returning true marks the click as handled, so AMap does not also run its own default
        // click behaviour.
        return true;
    }

    /**
     * Adds a marker only for entries whose longitude parses and is positive. Entries whose
     * coordinates are missing or fail to parse are skipped by the catch. Only entry 0 centres the camera and
     * opens its info window, and only when entry 0 itself is valid.
     */
    private void addMarkerToMap(List<ScenicEntity> scenicList) {

        //设置放大比例
        aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        //在地图上添加marker
        for (int i = 0; i < scenicList.size(); i++) {
            ScenicEntity scenicEntity = scenicList.get(i);
            Log.e(scenicEntity.getName());
            double lat;
            double lng;
            try {
                lat = Double.parseDouble(scenicEntity.getLatitude());
                lng = Double.parseDouble(scenicEntity.getLongitude());
                if (lng > 0) {
                    Log.e(scenicEntity.getName());
                    if (i == 0) {
                        LatLng latLng = new LatLng(lat, lng);
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));//移动中心点
                    }
                    // Scenic markers are titled with the spot name and have an empty snippet.
                    // Because the entity is attached right after, render shows the name.
                    Marker stationMarker = aMap.addMarker(new MarkerOptions()
                            .icon(BitmapDescriptorFactory.fromResource(com.dravevel.common.pingshan.R.mipmap.found_travel_around_map_attractions))//气球标识物
                            .title(scenicEntity.getName())//提示信息
                            .snippet("")//副标题
                            .position(new LatLng(lat, lng))
                            .draggable(true));//拖动
                    // render reads the name from the ScenicEntity the marker carries, and falls
                    // back to the snippet for markers without one.
                    stationMarker.setObject(scenicEntity);

                    //根据需求修改（这里默认第一个点直接响应，其他需点击响应）
                    if (i == 0) {
                        stationMarker.showInfoWindow();
                    }
                }
            } catch (NumberFormatException | NullPointerException e) {
                // A bad entry is skipped, and the loop moves on to the next spot.
                e.printStackTrace();
            }
        }
    }

    /**
     * Inflates a fresh bubble view for each request and fills it through render.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        //InfoWindow类用于打开和关闭infowindow，通过此类可以方便地管理infowindow的渲染和打开，关闭等
        View infoWindow = LayoutInflater.from(getActivity()).inflate(com.dravevel.common.pingshan.R.layout.map_info_window, null);
        render(marker, infoWindow);
        return infoWindow;
    }


    @Override
    public View getInfoContents(Marker marker) {
        // Returns null because getInfoWindow already supplies the whole bubble.
        return null;
    }

    /**
     * Sets the name background to alpha 240 and shows the attached ScenicEntity's name. Markers
     * without one, such as the last-location marker, show their snippet instead.
     */
    public void render(Marker marker, View view) {
        TextView tv_name = (TextView) view.findViewById(com.dravevel.common.pingshan.R.id.tv_map_info_name);
        tv_name.getBackground().setAlpha(240);
        Object object = marker.getObject();
        tv_name.setText(object instanceof ScenicEntity ? ((ScenicEntity) object).getName() : marker.getSnippet());
    }

    /**
     * Handles clicks for every listed id. This includes ll_index_two_iv_spot_flow, ll_round_map
     * and ll_nearplay, which are not among the bound fields but are still routed here.
     */
    @OnClick({com.dravevel.common.pingshan.R.id.tab_index_et_search_two, com.dravevel.common.pingshan.R.id.tab_index_message_two,
            com.dravevel.common.pingshan.R.id.ll_index_two_iv_ticket, com.dravevel.common.pingshan.R.id.ll_index_two_iv_hotel,
            com.dravevel.common.pingshan.R.id.ll_index_two_iv_line, com.dravevel.common.pingshan.R.id.ll_index_two_iv_local,
            com.dravevel.common.pingshan.R.id.ll_index_two_iv_travel, com.dravevel.common.pingshan.R.id.ll_index_two_iv_spot_flow,
            com.dravevel.common.pingshan.R.id.ll_round_map, com.dravevel.common.pingshan.R.id.ll_nearplay,
            com.dravevel.common.pingshan.R.id.rl_index_robot})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.dravevel.common.pingshan.R.id.tab_index_et_search_two:
                Utils.goToOtherClass(getActivity(), GlobalSearchActivity.class);
                break;
            case com.dravevel.common.pingshan.R.id.tab_index_message_two:
                Utils.goToOtherClass(getActivity(), SystemNewsActivity.class);
                break;
            case com.dravevel.common.pingshan.R.id.ll_index_two_iv_ticket:
                Utils.goToOtherClass(getActivity(), ScenicListActivity.class);
                break;
            case com.dravevel.common.pingshan.R.id.ll_index_two_iv_hotel:
                Utils.goToOtherClass(getActivity(), HotelListActivity.class);
                break;
            case com.dravevel.common.pingshan.R.id.ll_index_two_iv_line:
                // "西安" opens the reminder window, where choice 0 starts the route-ordering page.
                // Other cities open LineActivity with the title "线路".
                if (Config.CITY_NAME.equals("西安")) {
                    CommonWindow.kindlyReminderWindow(getActivity(), new CommonWindow.WindowBack() {
                        @Override
                        public void windowBack(int position) {
                            if (position == 0) {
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
            case com.dravevel.common.pingshan.R.id.ll_index_two_iv_local:
                Utils.goToOtherClass(getActivity(), LocalsaidListActivity.class);
                break;
            case com.dravevel.common.pingshan.R.id.ll_index_two_iv_travel:
                // Opens the travel-notes list, passing tag "1" in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("tag", "1");
                Utils.goToOtherClass(getActivity(), TravelnotesActivity.class, bundle);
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
            case com.dravevel.common.pingshan.R.id.ll_index_two_iv_spot_flow:
                // "承德" passes Constant.SPOT_PASSENGERNEW as the whole content value. Other cities
                // prefix Config.HTMLURL to Constant.SPOT_PASSENGER. Both are opened in WebActivity
                // titled "景区客流量".
                if (Config.CITY_NAME.equals("承德")) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("CONTENT", Constant.SPOT_PASSENGERNEW);
                    bundle1.putString("tag", "景区客流量");
                    Utils.goToOtherClass(getActivity(), WebActivity.class, bundle1);
                }else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("CONTENT", Config.HTMLURL + Constant.SPOT_PASSENGER);
                    bundle1.putString("tag", "景区客流量");
                    Utils.goToOtherClass(getActivity(), WebActivity.class, bundle1);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (includeIndexTwoServiceMap != null) {
            includeIndexTwoServiceMap.onDestroy();
        }
        // Clearing aMap and isInitMap makes the next initMap run the map view's onCreate and full
        // setup again. Clearing viewPager and llHot makes addScenicHotelRoute attach a new pager
        // and title row to the new layout.
        aMap = null;
        isInitMap = false;
        viewPager = null;
        llHot = null;
        // Unbinding comes last, after the map view has been destroyed through its still-bound
        // field.
        if (Utils.isnotNull(unbinder)) {
            unbinder.unbind();
        }
    }
}
