/*
 * Shows one map guide. The map first centers on the caller's default point. getGuideDetail then
 * fetches the guide from the service address in the intent and, on success, sets the title and
 * introduction, recenters, places one marker per spot and fills the spot list. Tapping a list row
 * or a marker's info window opens SpotDetailActivity through showSpot. The AMap MapView needs the
 * activity's lifecycle passed on, so onCreate, onResume, onPause, onSaveInstanceState and
 * onDestroy each forward to it.
 */
package com.dravevel.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.MarketBean;
import com.dravevel.android.entity.guide.MapGuideDetailBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpClient;
import com.dravevel.android.http.HttpRequestParams;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.ui.guide.SpotDetailActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.android.view.guide.MapGuideContentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 导游导览：一张导览图的景点标在地图上，地图下是导览图介绍和景点列表，点景点（或标记的信息窗）
 * 进入景点讲解 SpotDetailActivity。服务地址、语言、站点和默认中心点由调用方放在 intent 里
 * （"url"、"lang"、"sitecode"、"lat"、"lng"），导览图 id 在 "ID"。
 */
public class MapInformationActivity extends BaseActivity implements AMap.OnInfoWindowClickListener {

    HeadView headView;
    MapView mapView;
    MapGuideContentView guideContentView;
    RecyclerView rvSpot;

    /**
     * Taken from mapView after mapView.onCreate; every marker and camera call goes through it.
     */
    private AMap aMap;
    private BaseQuickAdapter<MarketBean, BaseViewHolder> spotAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_information);
        headView = (HeadView) findViewById(R.id.headView);
        mapView = (MapView) findViewById(R.id.mapView);
        guideContentView = (MapGuideContentView) findViewById(R.id.guideContentView);
        rvSpot = (RecyclerView) findViewById(R.id.rv_spot);
        headView.setTitle("导游导览");

        // Must run before getMap and before any forwarded lifecycle call; the saved state restores
        // the map after recreation.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.setOnInfoWindowClickListener(this);
        aMap.getUiSettings().setZoomControlsEnabled(true);
        // 先以调用方给的默认中心点显示，导览图数据回来后移到导览图的位置
        moveTo(getIntent().getStringExtra("lat"), getIntent().getStringExtra("lng"));

        rvSpot.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list; rows appear only when the guide detail answer calls
        // setNewData.
        spotAdapter = new BaseQuickAdapter<MarketBean, BaseViewHolder>(R.layout.item_map_spot, new ArrayList<MarketBean>()) {
            @Override
            protected void convert(BaseViewHolder holder, final MarketBean item) {
                holder.setText(R.id.txt_name, item.getName());
                holder.setText(R.id.txt_content, Utils.deleteHtmlImg(item.getSummary()));
                Utils.showImageView(MapInformationActivity.this, item.getCover(), (ImageView) holder.getView(R.id.img_cover));
            }
        };
        spotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showSpot(spotAdapter.getItem(position));
            }
        });
        rvSpot.setAdapter(spotAdapter);

        // 调用方有的放 int 有的放 String
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("ID");
        // A missing extra becomes an empty id; an int 12 or the String "12" both become "12".
        getGuideDetail(id == null ? "" : String.valueOf(id));
    }

    private void getGuideDetail(String id) {
        String url = getIntent().getStringExtra("url");
        // The service root comes from the caller's "url" extra, so the same screen serves
        // whichever site the intent names.
        HttpRequestParams params = new HttpRequestParams(url + "/api/gov/app/mapGuide/detail");
        params.addParams("lang", getIntent().getStringExtra("lang"));
        params.addParams("siteCode", getIntent().getStringExtra("sitecode"));
        params.addParams("id", id);
        HttpClient.get(params, new HttpCallBack<MapGuideDetailBean.MapGuideDetail>(MapGuideDetailBean.class, this) {
            @Override
            public void success(HttpResultBean<MapGuideDetailBean.MapGuideDetail> result) {
                MapGuideDetailBean.MapGuideDetail data = result.getData();
                // Without data the screen keeps the default center, the caller's title and an
                // empty list.
                if (data == null) {
                    return;
                }
                headView.setTitle(data.getName());
                guideContentView.setData(data);
                guideContentView.setVisibility(View.VISIBLE);
                moveTo(data.getLatitude(), data.getLongitude());
                // A null spot list becomes an empty one, so addMarkers and setNewData never see
                // null; the same list feeds both, keeping markers and rows in step.
                List<MarketBean> markets = data.getMarkets() == null ? new ArrayList<MarketBean>() : data.getMarkets();
                addMarkers(markets);
                spotAdapter.setNewData(markets);
            }
        });
    }

    private void addMarkers(List<MarketBean> markets) {
        // Clearing first removes earlier markers so a repeated load does not duplicate them; it
        // also removes anything else drawn on this map.
        aMap.clear();
        for (MarketBean bean : markets) {
            LatLng latLng = toLatLng(bean.getLatitude(), bean.getLongitude());
            if (latLng == null) {
                // A spot without usable coordinates gets no marker but still appears in the list.
                continue;
            }
            // Anchor (0.5, 1) puts the icon's bottom center on the spot; the title is what the
            // info window shows.
            Marker marker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 1).position(latLng).title(bean.getName()));
            // The bean travels with the marker so onInfoWindowClick can open the same spot.
            marker.setObject(bean);
        }
    }

    /**
     * 移动地图中心，坐标为空或不是数字时不动
     */
    private void moveTo(String lat, String lng) {
        LatLng latLng = toLatLng(lat, lng);
        if (latLng != null) {
            // Zoom level 15 is used both for the default point and for the guide's own point.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
        }
    }

    private LatLng toLatLng(String lat, String lng) {
        if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
            return null;
        }
        try {
            // For example ("22.5", "abc") throws on the longitude and yields null, as does an
            // empty or missing value; ("22.5", "114.1") gives a point.
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void showSpot(MarketBean bean) {
        Intent intent = new Intent(this, SpotDetailActivity.class);
        // MarketBean goes whole as the "BEAN" extra, so it must be a Serializable or Parcelable
        // type for this call to compile.
        intent.putExtra("BEAN", bean);
        startActivity(intent);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // Markers whose object is not a MarketBean, or that carry none, are ignored.
        if (marker.getObject() instanceof MarketBean) {
            showSpot((MarketBean) marker.getObject());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // 离开页面停止语音
        guideContentView.stop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map state saved here is what mapView.onCreate gets back after the activity is
        // recreated.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map after the activity's own teardown.
        mapView.onDestroy();
    }
}
