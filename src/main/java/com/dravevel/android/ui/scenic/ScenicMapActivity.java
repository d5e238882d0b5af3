/*
 * Shows an AMap map centred on the last saved location, with one marker placed there, under a
 * fixed title. onCreate inflates and binds the layout, sets the title, then sets up the map. The
 * activity's resume, pause and destroy callbacks are passed on to the MapView. The starting point
 * is parsed from the lastLat and lastLng strings stored in SpFile, so both must hold numeric text
 * before this screen opens.
 */
package com.dravevel.android.ui.scenic;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

public class ScenicMapActivity extends BaseActivity implements AMap.OnMapClickListener, AMap.OnMarkerClickListener {
    @BindView(R.id.headView)
    HeadView headView;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.iv_map_plus)
    ImageView ivMapPlus;
    @BindView(R.id.iv_map_less)
    ImageView ivMapLess;
    @BindView(R.id.iv_lock1)
    ImageView ivLock1;
    @BindView(R.id.iv_lock2)
    ImageView ivLock2;
    @BindView(R.id.tv_scenic)
    TextView tvScenic;
    @BindView(R.id.tv_hotel)
    TextView tvHotel;
    @BindView(R.id.tv_food)
    TextView tvFood;

    private AMap aMap;
    private LatLng selfLatLng;
    private double lat;
    private double lng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_map);
        ButterKnife.bind(this);

        initView();
        // Must follow ButterKnife.bind, because initMap uses the bound mapView field.
        initMap(savedInstanceState);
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void initMap(Bundle savedInstanceState) {
        // MapView.onCreate has to run before getMap and receives the saved state so the map can
        // restore itself.
        mapView.onCreate(savedInstanceState);
        // Ensures the listeners, camera settings and marker are set up only once per activity
        // instance.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
            aMap.setOnMapClickListener(this);
            aMap.setOnMarkerClickListener(this);
            aMap.getUiSettings().setZoomControlsEnabled(true);

            // Double.parseDouble throws NullPointerException for a null string and
            // NumberFormatException for non-numeric text; either one ends onCreate with an
            // exception.
            lat = Double.parseDouble(SpFile.getString("lastLat"));
            lng = Double.parseDouble(SpFile.getString("lastLng"));
            selfLatLng = new LatLng(lat, lng);

            aMap.setMyLocationEnabled(true);
            setCenterMap(selfLatLng);

            // The anchor (0.5, 1) pins the bottom centre of the icon to the point, so the base of
            // the icon marks the saved location.
            aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 1)
                    .position(new LatLng(lat, lng))
                    .title("")
                    .snippet(SpFile.getString("lastLocName"))
                    .draggable(false)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.found_exploring_scenery_positioning_tags)));
        }
    }

    public void setCenterMap(LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the map's default marker click handling in place.
        return false;
    }

    private void initView() {
        headView.setTitle("从地图上选择");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }
}
