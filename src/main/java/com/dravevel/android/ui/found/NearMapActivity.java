/*
 * Shows a map of nearby places in five categories (scenic spots, hotels, dining, shopping,
 * recreation) around a query centre, fetches each category from the server and draws it as
 * markers. onCreate sets up the map. initView then picks the query centre from intent coordinates
 * or from the stored last location, with a switch to the configured city centre when that location
 * is over 35 km away, and may fetch one category. initFilter builds one toggle per category.
 * Results are cached per category index in resourceList, and tapping a marker fills a bottom card
 * that leads to a detail page or to navigation.
 */
package com.dravevel.android.ui.found;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.dravevel.android.Config;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.NearResource;
import com.dravevel.android.helps_gdmap.CompleteFuncData;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.http.RequestHtmlData;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableTextView;
import com.dravevel.android.view.CustomInfoWindowAdapter;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered in initMap as the map's marker-click and map-click listener; bound views are usable
 * only after onCreate calls ButterKnife.bind.
 */
public class NearMapActivity extends BaseActivity implements AMap.OnMarkerClickListener, AMap.OnMapClickListener {
    @Bind(R.id.include_title_ib_left)
    ImageView includeTitleIbLeft;
    @Bind(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @Bind(R.id.include_title_tv_right)
    TextView includeTitleTvRight;
    @Bind(R.id.include_title_ib_right)
    ImageButton includeTitleIbRight;
    @Bind(R.id.include_title_ib_left2)
    ImageButton includeTitleIbLeft2;
    @Bind(R.id.include_title_va_right)
    ViewAnimator includeTitleVaRight;
    @Bind(R.id.mapView)
    MapView mapView;
    @Bind(R.id.near_filter_scenery)
    CenterDrawableTextView nearFilterScenery;
    @Bind(R.id.near_filter_hotel)
    CenterDrawableTextView nearFilterHotel;
    @Bind(R.id.near_filter_food)
    CenterDrawableTextView nearFilterFood;
    @Bind(R.id.near_filter_shopping)
    CenterDrawableTextView nearFilterShopping;
    @Bind(R.id.near_filter_joy)
    CenterDrawableTextView nearFilterJoy;
    @Bind(R.id.ll_near_map_filter)
    LinearLayout llNearMapFilter;
    @Bind(R.id.rg_near_filter)
    LinearLayout rgNearFilter;
    @Bind(R.id.activity_near)
    LinearLayout activityNear;
    @Bind(R.id.near_location_detail_ll)
    LinearLayout nearLocationDetailLl;
    @Bind(R.id.near_location_ll)
    LinearLayout nearLocationLl;
    @Bind(R.id.ll_markeview)
    LinearLayout llMarkeview;
    @Bind(R.id.ll_product)
    LinearLayout llProduct;
    @Bind(R.id.iv_near_map_go)
    ImageView ivNearMapGo;
    @Bind(R.id.iv_near_img)
    ImageView ivNearImg;
    @Bind(R.id.item_map_name)
    TextView itemMapName;
    @Bind(R.id.item_map_score)
    TextView itemMapScore;
    @Bind(R.id.item_map_comment_total)
    TextView itemMapCommentTotal;
    @Bind(R.id.item_map_product)
    TextView itemMapProduct;
    @Bind(R.id.ib_collection)
    ImageButton ibCollection;
    @Bind(R.id.tv_more)
    TextView mTvMore;

    /**
     * Taken from mapView once in initMap; every camera move and marker goes through it, so initMap
     * must run before initView.
     */
    private AMap aMap;
    /**
     * Stored device position read in initMap, where the location marker is placed on it.
     */
    private double lat;
    private double lng;
    //附近列表
    private List<NearResource> nearList = new ArrayList<>();

    /**
     * Search radius sent with each request; initView overwrites it with the intent value, which
     * may be null, and getData resets it to "10" when Utils.isnotNull rejects it.
     */
    private String distance = "10";
    /**
     * Straight-line distance in kilometres from the stored position to the configured city centre.
     */
    private double checkDistance;
    /**
     * Query centre sent to the server; set from the intent, the stored position or the city centre
     * before any request.
     */
    private double latitude = 0;
    private double longitude = 0;
    /**
     * page is never changed, so each category fetch asks only for the first page of ten results.
     */
    private int limitPage = 10;
    private int page = 1;
    /**
     * Per-category cache keyed by filter index 0 to 4 and created empty in initFilter; an empty
     * list makes the next toggle-on fetch again.
     */
    private HashMap<Integer, List<NearResource>> resourceList = new HashMap<>();
    private HashMap<Integer, List<NearResource>> resourceMapList = new HashMap<>();
    /**
     * Every resource marker drawn by addMarkerToMap; clearMarkers searches it.
     */
    private List<Marker> markerList = new ArrayList<>();
    private List<String> filterList = new ArrayList<>();
    /**
     * Toggle views in the same index order as filterList and resourceList; getData selects the one
     * matching its index.
     */
    private List<CenterDrawableTextView> tvFilterList = new ArrayList<>();
    /**
     * Screen width in pixels, split into five equal toggle widths.
     */
    private int screenWith = 0;
    /**
     * Values from the intent; when both coordinates are present the map opens around that point
     * instead of the user's position.
     */
    private String detailLat = "";
    private String detailLon = "";
    private String detailType = "";
    /**
     * Intent category values in filter index order; indexes 0 and 1 use "Scenic" and "Hotel" while
     * the rest equal the resource type constants below.
     */
    private static List<String> filterType = new ArrayList<>();
    private LatLng detailLatLng;
    /**
     * Stored device position and configured city centre, compared by the location checks.
     */
    private LatLng selfLatLng;
    private LatLng commonLatLng;

    /**
     * Compared with NearResource.getType() to pick marker icons and detail page kinds; DINING,
     * SHOPPING and RECREATION are also matched against the intent type.
     */
    private static final String SCENERY = "SCENERY";  //景区列表
    private static final String HOTEL = "HOTEL";     //酒店列表
    private static final String SHOPPING = "SHOPPING";  //购物
    private static final String DINING = "DINING";     //美食
    private static final String RECREATION = "RECREATION";  //娱乐

    /**
     * A field rather than a local, so a resource of an unmatched type reuses the icon of the
     * previous marker.
     */
    private int iconMarker = R.mipmap.found_travel_around_map_attractions;

    private WindowManager windowManager;
    private AlertDialog alertDialog = null;

    static {
        // Order must match filterList in initFilter: entry i is the intent type that preselects
        // toggle i and leads to getData(i).
        filterType.add("Scenic");
        filterType.add("Hotel");
        filterType.add("DINING");
        filterType.add("SHOPPING");
        filterType.add("RECREATION");
    }

    /**
     * Order matters: initView reads the aMap made by initMap and sets detailType before initFilter
     * compares it, and the getData callback started from initView needs resourceList and
     * tvFilterList that initFilter fills.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near);
        ButterKnife.bind(this);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // Raw display width in pixels, used to size the five filter toggles.
        screenWith = windowManager.getDefaultDisplay().getWidth();
        //获取地图控件引用
        initMap(savedInstanceState);
        initView();
        initFilter();
    }

    public void initView() {
        includeTitleTv.setText("身边游");
        distance = getIntent().getStringExtra("distance");
        detailLat = getIntent().getStringExtra("lat");
        detailLon = getIntent().getStringExtra("lon");
        detailType = getIntent().getStringExtra("type");
        // Both points are parsed from strings, so Config and the stored lastLat and lastLng must
        // hold numbers or this throws.
        commonLatLng = new LatLng(Double.valueOf(Config.COMMON_LAT), Double.valueOf(Config.COMMON_LNG));
        selfLatLng = new LatLng(Double.valueOf(SpFile.getString("lastLat")), Double.valueOf(SpFile.getString("lastLng")));
        // With intent coordinates the query centre becomes that point, the return-to-point button
        // is shown and the map moves there.
        if (Utils.isnotNull(detailLat) && Utils.isnotNull(detailLon)) {
            longitude = Double.parseDouble(detailLon);
            latitude = Double.parseDouble(detailLat);
            nearLocationDetailLl.setVisibility(View.VISIBLE);
            detailLatLng = new LatLng(Double.parseDouble(detailLat), Double.parseDouble(detailLon));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(detailLatLng));
            // Example: type "Hotel" maps to index 1, so getData requests source type 2; an
            // unmatched type loads nothing until a toggle is tapped.
            if ("Scenic".equals(detailType)) {
                getData(0);
            } else if ("Hotel".equals(detailType)) {
                getData(1);
            } else if (RECREATION.equals(detailType)) {
                getData(4);
            } else if (DINING.equals(detailType)) {
                getData(2);
            } else if (SHOPPING.equals(detailType)) {
                getData(3);
            }
        } else {
            // The dialog version runs only while the application flag is unset and then sets it,
            // so later openings switch to the city centre without asking.
            if (IApplication.isIsFirstCheckLocation()) {
                checKLocationNoWindow();
                nearLocationDetailLl.setVisibility(View.GONE);
            } else {
                checKLocation();
                IApplication.setIsFirstCheckLocation(true);
                nearLocationDetailLl.setVisibility(View.GONE);

            }
        }
    }

    /**
     * The null check keeps the setup to one run; it centres on the stored position at zoom 12 and
     * marks it with a non-draggable pin whose bottom centre sits on the point.
     */
    public void initMap(Bundle savedInstanceState) {
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.getUiSettings().setZoomControlsEnabled(true);
            lat = Double.parseDouble(SpFile.getString("lastLat"));
            lng = Double.parseDouble(SpFile.getString("lastLng"));
            selfLatLng = new LatLng(lat, lng);
            aMap.setMyLocationEnabled(true);
            setCenterMap(selfLatLng);
            // This marker has an empty title and no attached object, unlike resource markers,
            // which carry a name and a NearResource.
            aMap.addMarker(new MarkerOptions().anchor(0.5f, 1).position(new LatLng(
                    lat, lng)).title("").snippet(SpFile.getString("lastLocName")).draggable(false).icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.found_exploring_scenery_positioning_tags)));
        }
    }

    public void setCenterMap(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    /**
     * Builds one toggle per category, tagging each with its index so the shared click logic maps
     * back to resourceList and getData.
     */
    public void initFilter() {
        filterList.add("景区");
        filterList.add("酒店");
        filterList.add("餐馆");
        filterList.add("购物");
        filterList.add("娱乐");
        for (int i = 0; i < filterList.size(); i++) {
            List<NearResource> resources = new ArrayList<>();
            resourceList.put(i, resources);
            final CenterDrawableTextView filter = (CenterDrawableTextView) LayoutInflater
                    .from(this).inflate(R.layout.include_near_map_type, null);
            filter.setText(filterList.get(i));
            // Each toggle takes a fifth of the screen width and is 50 dp high.
            filter.setLayoutParams(new LinearLayout.LayoutParams(screenWith / 5, Utils.dip2px(this, 50)));
            // Preselects the intent's category toggle; its fetch was already started from
            // initView.
            if (Utils.isnotNull(detailType) && detailType.equals(filterType.get(i))) {
                filter.setSelected(true);
            }
            filter.setTag(i);
            tvFilterList.add(filter);
            filter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling on fetches only when the cache is empty, otherwise redraws markers
                    // from the cache with no request; toggling off hides that category's markers.
                    filter.setSelected(!filter.isSelected());
                    // The tag is the index set above, read back through its string form.
                    int type = Integer.parseInt("" + filter.getTag());
                    if (filter.isSelected()) {
                        if (resourceList.get(type).size() < 1) {
                            getData(type);
                        } else {
                            addMarkerToMap(resourceList.get(type));
                        }
                    } else {
                        clearMarkers(resourceList.get(type));
                    }
                }
            });
            llNearMapFilter.addView(filter);
        }
    }

    /**
     * Draws a list of resources as markers, centring on the first one and showing its card; for
     * example 25 resources zoom in to 15, while 8 use 12.
     */
    private void addMarkerToMap(List<NearResource> nearList) {
        if (nearList.size() > 20) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        } else {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        }
        double lat;
        double lon;
        for (int i = 0; i < nearList.size(); i++) {
            NearResource resource = nearList.get(i);
            // The card is filled for the first resource even if its coordinates fail to parse
            // below.
            if (i == 0) {
                popBottomWindow(resource);
            }
            try {
                lat = Double.parseDouble(resource.getLat());
                lon = Double.parseDouble(resource.getLon());
                if (i == 0) {
                    setCenterMap(new LatLng(lat, lon));
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                continue;
            }
            if (SCENERY.equals(resource.getType())) {
                iconMarker = R.mipmap.found_travel_around_map_attractions;
            } else if (HOTEL.equals(resource.getType())) {
                iconMarker = R.mipmap.found_travel_around_map_accommodation;
            } else if (DINING.equals(resource.getType())) {
                iconMarker = R.mipmap.found_travel_around_map_restaurant;
            } else if (SHOPPING.equals(resource.getType())) {
                iconMarker = R.mipmap.found_travel_around_map_shopping;
            } else if (RECREATION.equals(resource.getType())) {
                iconMarker = R.mipmap.found_travel_around_map_entertainment;
            }
            // The title carries the name, which clearMarkers matches against and onMarkerClick
            // checks before casting the attached object.
            MarkerOptions options = new MarkerOptions().anchor(0.5f, 1).position
                    (new LatLng(lat, lon)).title(resource.getName()).snippet
                    ("").draggable(true).icon(BitmapDescriptorFactory.
                    fromResource(iconMarker));
            Marker marker = aMap.addMarker(options);
            markerList.add(marker);
            // Only the first resource's marker opens its info window and reveals the marker view.
            if (i == 0) {
                llMarkeview.setVisibility(View.VISIBLE);
                marker.showInfoWindow();
                popBottomWindow(resource);
            }
            // onMarkerClick casts this object back to NearResource.
            marker.setObject(resource);
            // Set again for every marker; the last adapter set stays in force for all info
            // windows.
            aMap.setInfoWindowAdapter(new CustomInfoWindowAdapter(this));
        }
    }

    /**
     * 隐藏列表中资源对应的地图标记
     */
    private void clearMarkers(List<NearResource> nearList) {
        // All resource markers added to the map are checked. Matching is by title against resource
        // name, so any marker sharing a name is hidden too.
        for (int i = 0; i < markerList.size(); i++) {
            Marker marker = markerList.get(i);
            for (int j = 0; j < nearList.size(); j++) {
                if (marker.getTitle().equals(nearList.get(j).getName())) {
                    marker.setVisible(false);
                }
            }
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // AMap's MapView has to receive each activity lifecycle call, so pausing is forwarded like
        // the others.
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    public void onClick() {

    }

    /**
     * Handles clicks by view id: back, recentring on the intent point or own position, and the
     * more link.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_title_ib_left:
                finish();
                break;

            case R.id.near_location_detail_ll:
                // detailLatLng exists only when the intent gave coordinates, hence the same check
                // as in initView.
                if (Utils.isnotNull(detailLat) && Utils.isnotNull(detailLon)) {
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(detailLatLng));
                }
                break;
            case R.id.near_location_ll:
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(selfLatLng));
                break;
            case R.id.tv_more:
                // Uses the fields copied by onMarkerClick, so before any marker tap type is null
                // and the toast appears; only scenic and hotel resources open a detail page, with
                // the id passed as a string.
                if (SCENERY.equals(type) || HOTEL.equals(type)) {
                    int param = 0;
                    if (SCENERY.equals(type)) {
                        param = Constant.SCENIC;
                    } else if (HOTEL.equals(type)) {
                        param = Constant.HOTEL;
                    } else if (DINING.equals(type)) {
                        param = Constant.FOOD;
                    } else if (SHOPPING.equals(type)) {
                        param = Constant.SHOPPING;
                    } else if (RECREATION.equals(type)) {
                        param = Constant.RECREATION;
                    }
                    if (param != 0) {
                        RequestHtmlData.hrefHtmlPage(param, "" + id, title, content, img, code, true);
                    }
                } else {
                    ShowToast.showText("暂无数据!");
                }
                break;
            default:
                break;

        }
    }


    @Override
    public void onMapClick(LatLng latLng) {
    }

    /**
     * Details of the last tapped marker's resource, read by the more link in onClick.
     */
    private String type;
    private String id;
    private String title;
    private String content;
    private String img;
    private String code;

    /**
     * Returning true marks the tap as handled so the map's default handling does not run; the info
     * window is opened here instead.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (Utils.isnotNull(marker.getTitle())) {
            // The resource attached in addMarkerToMap; the fields copied below feed the more link.
            NearResource resource = (NearResource) marker.getObject();
            marker.showInfoWindow();
            popBottomWindow(resource);
            type = resource.getType();
            id = resource.getId();
            title = resource.getName();
            content = resource.getSummary();
            img = resource.getLogo();
            code = resource.getRescode();

        }
        return true;
    }


    /**
     * Fills the bottom card for one resource and rebinds both card buttons to it, replacing the
     * listeners set for the previous resource.
     */
    private void popBottomWindow(final NearResource resource) {
        Glide.with(this).load(Utils.toImageUrl(resource.getLogo()))
                .transform(new GlideRoundTransform(this, 10))
                .error(com.dravevel.guide.R.mipmap.banner_default).into(ivNearImg);
        itemMapName.setText(resource.getName());
        itemMapScore.setText(resource.getCommentLevel() + "分");
        // A level of exactly "0.0" leaves the score blank; otherwise "4.5", for example, shows as
        // 4.5分. getCommentLevel must not return null here.
        if (resource.getCommentLevel().equals("0.0")) {
            itemMapScore.setText("");
        } else {
            itemMapScore.setText(resource.getCommentLevel() + "分");
        }
        itemMapCommentTotal.setText(resource.getCommentNum() + "条评论");
        itemMapProduct.setText(resource.getProductNum() + "个相关产品");
        ivNearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int param = 0;
                // As with the more link, only scenic and hotel resources open a detail page.
                if (SCENERY.equals(resource.getType()) || HOTEL.equals(resource.getType())) {
                    if (SCENERY.equals(resource.getType())) {
                        param = Constant.SCENIC;
                    } else if (HOTEL.equals(resource.getType())) {
                        param = Constant.HOTEL;
                    } else if (DINING.equals(resource.getType())) {
                        param = Constant.FOOD;
                    } else if (SHOPPING.equals(resource.getType())) {
                        param = Constant.SHOPPING;
                    } else if (RECREATION.equals(resource.getType())) {
                        param = Constant.RECREATION;
                    }
                    if (param != 0) {
                        RequestHtmlData.hrefHtmlPage(param, "" + resource.getId(), resource.getName(),
                                resource.getSummary(), resource.getLogo(), resource.getRescode(), true);
                    }
                }
            }
        });
        ivNearMapGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation needs network and both coordinates; a present address is decoded and
                // used as the target name, otherwise the generic destination label.
                if (Utils.gethaveNet(NearMapActivity.this)) {
                    if (Utils.isnotNull(resource.getLat()) && Utils.isnotNull(resource.getLon())) {
                        String argTargetName = "目的地";
                        if (Utils.isnotNull(resource.getAddress())) {
                            argTargetName = Utils.decodeCharRefs(resource.getAddress());
                        }
                        MapNaviUtils.openNavigation(NearMapActivity.this, resource.getLat(), resource.getLon(), argTargetName);
                    } else {
                        ShowToast.showText("数据异常，无法进行导航操作");
                    }
                } else {
                    ShowToast.showText("网络错误，无法进行导航操作");
                }
            }
        });

    }

    /**
     * calculateLineDistance gives metres, so dividing by 1000 gives kilometres: 50000 m becomes
     * 50, which exceeds 35 and makes the city centre the query centre. Either way scenic spots,
     * index 0, are fetched.
     */
    public void checKLocationNoWindow() {
        //判断当前位置是否在站点城市范围内
        checkDistance = AMapUtils.calculateLineDistance(selfLatLng, commonLatLng) / 1000;
        // Own position is the default query centre and is replaced only beyond 35 km.
        latitude = Double.valueOf(SpFile.getString("lastLat"));
        longitude = Double.valueOf(SpFile.getString("lastLng"));
        if (checkDistance > 35) {
            Log.e("不在" + Config.CITY_NAME + "内");
            latitude = Double.valueOf(Config.COMMON_LAT);
            longitude = Double.valueOf(Config.COMMON_LNG);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(commonLatLng));
            getData(0);
        } else {
            Log.e("在" + Config.CITY_NAME + "内");
            getData(0);
        }
    }

    /**
     * Same check as checKLocationNoWindow, but beyond 35 km it asks first; the answer "1" switches
     * to the city centre, "0" keeps the own position set below, and any other answer fetches
     * nothing.
     */
    public void checKLocation() {
        //判断当前位置是否在站点城市范围内
        checkDistance = AMapUtils.calculateLineDistance(selfLatLng, commonLatLng) / 1000;
        latitude = Double.valueOf(SpFile.getString("lastLat"));
        longitude = Double.valueOf(SpFile.getString("lastLng"));
        if (checkDistance > 35) {
            Log.e("不在" + Config.CITY_NAME + "内");
            ShowDialog.showDialog(NearMapActivity.this, "", "系统检测到你并未在" + Config.CITY_NAME + "\n是否切换到" + Config.CITY_NAME + "?", new CompleteFuncData() {
                @Override
                public void success(String s) {
                    Log.e(s + "1111");
                    if ("1".equals(s)) {
                        //切换到站点城市,并以站点坐标为基准
                        if (Utils.isnotNull(Config.COMMON_LAT)) {
                            latitude = Double.valueOf(Config.COMMON_LAT);
                            longitude = Double.valueOf(Config.COMMON_LNG);
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(commonLatLng));
                            getData(0);
                        } else {
                            ShowToast.showText("请传入站点经纬度信息");
                        }
                    } else if ("0".equals(s)) {
                        //不切换
                        getData(0);
                    }

                }
            });
        } else {
            Log.e("在" + Config.CITY_NAME + "内");
            getData(0);
        }
    }

    /**
     * The request type is the index plus one, for example hotels at index 1 send "2", and every
     * parameter goes as a string. Results are appended to that category's cache and the whole
     * cached list is drawn; errors are ignored, so nothing is drawn.
     */
    public void getData(final int type) {
        final int sourceType = type + 1;
        if (!Utils.isnotNull(distance)) {
            distance = "10";
        }
        RequestData.getNearList(sourceType + "", distance + "", longitude + "", latitude + "", page + "", limitPage + "", new HttpCallBack<NearResource>(NearResource.class, NearMapActivity.this) {
            @Override
            public void success(HttpResultBean<NearResource> data) {
                for (NearResource resource : data.getDatas()) {
                    resourceList.get(type).add(resource);
                }
                // Selecting here also covers fetches started from initView, where no toggle was
                // tapped.
                tvFilterList.get(type).setSelected(true);
                addMarkerToMap(resourceList.get(type));
            }

            @Override
            public void error(String errors) {

            }
        });

    }
}
