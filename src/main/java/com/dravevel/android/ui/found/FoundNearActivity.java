/*
 * Shows nearby places of one category (scenery, dining, hotel, shopping or recreation) either as
 * markers on an AMap map or in a pull-to-refresh list, with a bottom panel for the place the user
 * taps. onCreate binds the views and sets up the map, centred at fixed coordinates at zoom 12. A
 * category choice sets type, markerTitle and markerIcon, then refreshes through getData, which
 * first clears every map overlay. addMarkerToMap stores each entry's list position in its marker's
 * snippet, and onMarkerClick reads that position back to index nearList. So nearList must hold the
 * same list, in the same order, that was given to addMarkerToMap.
 */
package com.dravevel.android.ui.found;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.dravevel.android.adapter.CommonAdapter.CommonAdapter;
import com.dravevel.android.adapter.CommonAdapter.GlideRoundTransform;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.NearResource;
import com.dravevel.android.utils.MapNaviUtils;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.android.view.CenterDrawableRadioButton;
import com.dravevel.android.view.DialogPopup;
import com.dravevel.android.view.PullToRefresh.PullDownView;
import com.dravevel.common.pingshan.R;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;

/**
 * 发现周边
 * 周边景点、饭店、酒店搜索显示
 */

public class FoundNearActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        AMap.OnMarkerClickListener, AMap.OnMapClickListener, PullDownView.OnPullDownListener {

    @BindView(R.id.include_title_ib_left)
    ImageButton includeTitleIbLeft;
    @BindView(R.id.include_title_ib_left2)
    ImageButton includeTitleIbLeft2;
    @BindView(R.id.include_title_tv)
    AlwaysMarqueeTextView includeTitleTv;
    @BindView(R.id.ib_collection)
    ImageButton ibCollection;
    @BindView(R.id.include_title_ib_right)
    ImageButton includeTitleIbRight;
    @BindView(R.id.include_title_tv_right)
    TextView includeTitleTvRight;
    @BindView(R.id.include_title_va_right)
    ViewAnimator includeTitleVaRight;
    @BindView(R.id.near_filter_scenery)
    CenterDrawableRadioButton nearFilterScenery;
    @BindView(R.id.near_filter_food)
    CenterDrawableRadioButton nearFilterFood;
    @BindView(R.id.near_filter_hotel)
    CenterDrawableRadioButton nearFilterHotel;
    @BindView(R.id.near_filter_shopping)
    CenterDrawableRadioButton nearFilterShopping;
    @BindView(R.id.near_filter_joy)
    CenterDrawableRadioButton nearFilterJoy;
    @BindView(R.id.rg_near_filter)
    RadioGroup rgNearFilter;
    @BindView(R.id.amap_near_list)
    MapView amapNearList;
    @BindView(R.id.include_resource_et_search)
    EditText includeResourceEtSearch;
    @BindView(R.id.near_list_layout)
    LinearLayout nearListLayout;
    @BindView(R.id.iv_near_img)
    ImageView ivNearImg;
    @BindView(R.id.fl_near_img)
    FrameLayout flNearImg;
    @BindView(R.id.tv_near_map_name)
    TextView tvNearMapName;
    @BindView(R.id.tv_near_map_phone)
    TextView tvNearMapPhone;
    @BindView(R.id.ll_near_map_phone)
    LinearLayout llNearMapPhone;
    @BindView(R.id.tv_near_map_address)
    TextView tvNearMapAddress;
    @BindView(R.id.iv_near_map_go)
    ImageView ivNearMapGo;
    @BindView(R.id.ll_markeview)
    LinearLayout llMarkeview;
    @BindView(R.id.va_near_tab)
    RelativeLayout vaNearTab;
    @BindView(R.id.ll_near)
    LinearLayout llNear;
    @BindView(R.id.pulldown_list)
    PullDownView pulldownList;

    private AMap aMap;

    private DecimalFormat decimalFormat;
    private Gson mGson;
    /**
     * Toggle for the right title button: when it is 1 a click sets it to 0 and shows the map, when
     * it is 0 a click sets it to 1 and shows the list.
     */
    private int state = 1;
    private double lat, lng;
    private double selfLat = 0, selfLon = 0;
    /**
     * Starting camera target used by initMap before any data moves the view.
     */
    private double currentLat = 26.608158, currentLong = 101.724102;
    private double distance = 0;
    private boolean isState = false;
    private String type = "scenery";
    /**
     * Entries behind the markers: a marker whose snippet is n opens nearList.get(n), so this list
     * must match the one passed to addMarkerToMap.
     */
    private List<NearResource> nearList = new ArrayList<>();
    private LatLng currentLatLng;
    private int total;

    private LatLng selfLatLng;
    private LatLng mLatLng;
    private String markerTitle = "景点信息";
    /**
     * Icon and title for new markers; onCheckedChanged keeps both in step with type.
     */
    private int markerIcon = (R.mipmap.found_exploring_scenery_positioning_tags);
    private View contentView = null;
    private DialogPopup nearPopup = null;
    /**
     * Last mode set by setMapViewVisible: 0 is map, 1 is list; mode 2 leaves it unchanged.
     */
    private int currentChild = 0;
    private LinearLayout llPhone;
    private TextView tvName, tvPhone, tvAddress;
    private FrameLayout flDetail;
    private ImageView ivGoHere;
    private ImageView ivImage;
    private LinearLayout llFooter;
    private ListView mListView;
    private CommonAdapter<NearResource> adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_found_near);
        // Must run after setContentView so the @BindView fields can find their views; mListView
        // depends on pulldownList being bound.
        ButterKnife.bind(this);
        mListView = pulldownList.getListView();
        initMap(savedInstanceState);
    }

    /**
     * 初始化刷新
     */
    private void initPullToRefresh() {
        // The adapter is attached only if it already exists, and it is told the current type first
        // so its rows match the chosen category.
        pulldownList.setOnPullDownListener(this);
        pulldownList.setHideFooter();
        pulldownList.setShowHeader();
        if (adapter != null) {
            adapter.setType(type);
            mListView.setAdapter(adapter);
        }
    }

    public void setMapViewVisible(int visible) {
        // Mode 0 shows only the map and leaves the marker panel as it was; mode 1 shows only the
        // list and hides the panel; mode 2 hides all three. Any other value changes nothing.
        if (visible == 0) {
            currentChild = 0;
            amapNearList.setVisibility(View.VISIBLE);
            nearListLayout.setVisibility(View.GONE);
        } else if (visible == 1) {
            currentChild = 1;
            amapNearList.setVisibility(View.GONE);
            llMarkeview.setVisibility(View.GONE);
            nearListLayout.setVisibility(View.VISIBLE);
        } else if (visible == 2) {
            amapNearList.setVisibility(View.GONE);
            llMarkeview.setVisibility(View.GONE);
            nearListLayout.setVisibility(View.GONE);
        }
    }

    //点击事件触发
    @Event(value = {R.id.include_title_ib_left,
            R.id.include_title_ib_right})
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.include_title_ib_left:    //返回
                finish();
                break;
            case R.id.include_title_ib_right:   //地图列表显示切换
                // Each click flips state and the shown view, so two clicks return to the starting
                // mode.
                if (state == 0) {
                    state = 1;
                    setMapViewVisible(1);
                    Log.e("跳转地图");
                } else if (state == 1) {
                    state = 0;
                    setMapViewVisible(0);
                    Log.e("跳转列表");
                }
                break;
        }
    }

    /**
     * 地图初始化
     */
    public void initMap(Bundle savedInstanceState) {
        Log.e("initMap---Start");
        // Looks up the same view ButterKnife already bound. MapView.onCreate must get the saved
        // state before getMap is used, or the map does not render.
        amapNearList = (MapView) findViewById(R.id.amap_near_list);   //加载 map
        amapNearList.onCreate(savedInstanceState);  //加载 map 事件
        //初始化 aMap 对象
        if (aMap == null) {
            aMap = amapNearList.getMap();
            Log.e(currentLat + "-->" + currentLong);
            LatLng latLng = new LatLng(currentLat, currentLong);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.getUiSettings().setZoomControlsEnabled(true);//显示地图放大缩小按钮
        }
    }

    /**
     * 获取数据
     * 获取数据前先移除覆盖物数据
     */
    private void getData() {
        if (null != aMap) {
            // Removes the previous category's markers so they don't mix with the new ones.
            aMap.clear();
        }
        if (type.equals("scenery")) {

        }
    }

    /**
     * 添加 makers 数据
     *
     * @param datas
     */
    private void addMarkerToMap(List<NearResource> datas) {
        // Denser results get a closer zoom: 21 entries give zoom 15, while 20 or fewer give zoom
        // 12.
        if (datas.size() > 20) {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        } else {
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
        }
        // This counts every entry, so a marker's number stays equal to its entry's position even
        // when entries with unparseable or missing coordinates or a longitude of 0 or less are skipped.
        int markerID = 0;
        double mLat, mLon;
        for (NearResource nearData : datas) {
            try {
                mLat = Double.parseDouble(nearData.getLat());
                mLon = Double.parseDouble(nearData.getLon());
                if (mLon > 0) {
                    LatLng markerLatlng = new LatLng(mLat, mLon);
                    // An anchor of (0.5, 1) puts the icon's bottom centre on the coordinate, so a
                    // pin's tip marks the place.
                    aMap.addMarker(new MarkerOptions()
                            .anchor(0.5f, 1)
                            .position(markerLatlng)
                            .title(markerTitle)
                            .snippet(markerID + "")
                            .draggable(true)
                            .icon(BitmapDescriptorFactory
                                    .fromResource(markerIcon)));
                }
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
            // With entries A, B and C, where B has no longitude, the markers get snippets "0" and
            // "2" and point back to A and C.
            markerID++;
        }
    }

    /**
     * 点击 marker 时弹出窗口
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // The snippet holds the entry's list position as set in addMarkerToMap.
        int i = Integer.parseInt(marker.getSnippet());
        Log.e(i + "***************");
        popBottomWindow(nearList.get(i));
        llMarkeview.setVisibility(View.VISIBLE);
        // Returning true tells AMap the click is handled, so its default marker behaviour does not
        // also run.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    /**
     * 筛选条件更改触发
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each case sets the request type and the marker title and icon together, so later markers
        // match the chosen category.
        switch (i) {    //筛选条件选择，对应请求类型
            case R.id.near_filter_scenery:
                type = "scenery";
                markerTitle = "景点信息";
                markerIcon = R.mipmap.found_exploring_scenery_positioning_tags;
                Log.e("景点");
                break;
            case R.id.near_filter_food:
                type = "dining";
                markerTitle = "美食信息";
                markerIcon = R.mipmap.found_travel_around_map_restaurant;
                Log.e("美食");
                break;
            case R.id.near_filter_hotel:
                type = "hotel";
                markerTitle = "酒店信息";
                markerIcon = R.mipmap.found_travel_around_map_attractions;
                Log.e("酒店");
                break;
            case R.id.near_filter_shopping:
                type = "shopping";
                markerTitle = "购物信息";
                markerIcon = R.mipmap.found_travel_around_map_shopping;
                Log.e("购物");
                break;
            case R.id.near_filter_joy:
                type = "recreation";
                markerTitle = "娱乐信息";
                markerIcon = R.mipmap.found_travel_around_map_entertainment;
                Log.e("娱乐");
                break;
            default:
                break;
        }
        // Scrolls the list back to the top, starts the refresh indicator and then reloads, so the
        // list does not stay scrolled partway through the old category.
        mListView.setSelection(0);
        pulldownList.autoRefresh();//自动刷新
        getData();    //获取数据
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must get each Activity lifecycle call (create, resume, pause, destroy, save
        // state) to manage its rendering and resources.
        amapNearList.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        amapNearList.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        amapNearList.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        amapNearList.onSaveInstanceState(outState);
    }

    private class RequestData {

    }

    //底部浮窗
    private void popBottomWindow(final NearResource nearResource) {
        // Looks the panel views up again by id each time and fills them for the tapped entry.
        llPhone = (LinearLayout) findViewById(R.id.ll_near_map_phone);
        tvName = (TextView) findViewById(R.id.tv_near_map_name);
        tvPhone = (TextView) findViewById(R.id.tv_near_map_phone);
        tvAddress = (TextView) findViewById(R.id.tv_near_map_address);
        flDetail = (FrameLayout) findViewById(R.id.fl_near_img);
        ivGoHere = (ImageView) findViewById(R.id.iv_near_map_go);
        ivImage = (ImageView) findViewById(R.id.iv_near_img);

        // An empty name, phone number or address shows "-" in its place; names and addresses pass
        // through Utils.decodeCharRefs first.
        tvName.setText(Utils.isnotNull(nearResource.getName()) ? Utils.decodeCharRefs(nearResource.getName()) : "-");
        tvPhone.setText(Utils.isnotNull(nearResource.getPhone()) ? nearResource.getPhone() : "-");
        tvAddress.setText(Utils.isnotNull(nearResource.getAddress()) ? Utils.decodeCharRefs(nearResource.getAddress()) : "-");
        // Loads the logo with rounded corners and shows the default banner if the load fails.
        Glide.with(this).load(Utils.toImageUrl(nearResource.getLogo())).transform(new GlideRoundTransform(this, 10)).error(com.dravevel.guide.R.mipmap.banner_default).into(ivImage);

        // The listeners are replaced on every call, so they always act on the entry shown most
        // recently.
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // type is read at click time, so the check uses the category selected when the
                // image is tapped. Only scenery, dining and hotel have a detail page; the rest
                // show a "no detail" toast.
                if (type.equals("scenery") || type.equals("dining") || type.equals("hotel")) {
                    //跳转 对应 详情 页
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("id", nearResource.getId());
                    ShowToast.showText("详情页");
                } else {
                    Toast.makeText(FoundNearActivity.this, "暂无详情", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ivGoHere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation needs a network connection and both coordinates; when the address is
                // empty the destination label falls back to "目的地".
                if (!Utils.gethaveNet(FoundNearActivity.this)) {
                    ShowToast.showText("网络错误，无法进行导航操作");
                    return;
                }
                if (Utils.isnotNull(nearResource.getLat()) && Utils.isnotNull(nearResource.getLon())) {
                    // 调用地图导航
                    MapNaviUtils.openNavigation(FoundNearActivity.this, nearResource.getLat(), nearResource.getLon(), Utils.isnotNull(nearResource.getAddress()) ? Utils.decodeCharRefs(nearResource.getAddress()) : "目的地");
                } else {
                    ShowToast.showText("数据异常，无法进行导航操作");
                }
            }
        });
        llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the phone text unchanged, even when it is empty.
                Utils.justCall(nearResource.getPhone());
            }
        });
    }

    private void dissmisPupupWindow() {
        if (nearPopup != null) {
            nearPopup.dismiss();
        }
    }

    @Override
    public void onMore() {
    }

    @Override
    public void onRefresh() {
        // A pull-down refresh reloads the current category through the same getData path as a
        // filter change.
        getData();
    }
}
