package com.dravevel.view.mapview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.dravevel.view.mapview.bean.MapLocation;

/**
 * AMap map view for showing places: create it with the activity's saved state, put markers drawn
 * from a view on it (addMarket), move the camera to a point (location). The screen forwards its
 * lifecycle through getMapManager().getIMapLifeCycleManager() and listens to marker taps through
 * getMapManager().
 */
public class MyMapView extends FrameLayout {

    private static final float ZOOM = 14f;

    /**
     * The map lifecycle calls a screen must pass on.
     */
    public interface IMapLifeCycleManager {
        void onResume();

        void onPause();

        void onDestroy();

        void onSaveInstanceState(Bundle outState);
    }

    /**
     * The map's listeners and lifecycle.
     */
    public class MapManager {
        private final IMapLifeCycleManager lifeCycleManager = new IMapLifeCycleManager() {
            @Override
            public void onResume() {
                if (mapView != null) {
                    mapView.onResume();
                }
            }

            @Override
            public void onPause() {
                if (mapView != null) {
                    mapView.onPause();
                }
            }

            @Override
            public void onDestroy() {
                if (mapView != null) {
                    mapView.onDestroy();
                }
            }

            @Override
            public void onSaveInstanceState(Bundle outState) {
                if (mapView != null) {
                    mapView.onSaveInstanceState(outState);
                }
            }
        };

        public void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
            AMap map = getMap();
            if (map != null) {
                map.setOnMarkerClickListener(listener);
            }
        }

        public IMapLifeCycleManager getIMapLifeCycleManager() {
            return lifeCycleManager;
        }
    }

    private final MapManager mapManager = new MapManager();
    private TextureMapView mapView;

    public MyMapView(Context context) {
        super(context);
    }

    public MyMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Makes the map, restoring it from savedInstanceState when there is one.
     */
    public void create(Bundle savedInstanceState) {
        if (mapView != null) {
            return;
        }
        mapView = new TextureMapView(getContext());
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mapView.onCreate(savedInstanceState);
    }

    public MapManager getMapManager() {
        return mapManager;
    }

    private AMap getMap() {
        return mapView == null ? null : mapView.getMap();
    }

    /**
     * Puts a marker at the location, drawn from view, titled with the location's title and
     * carrying its object; its info window opens when the location asks for it.
     */
    public Marker addMarket(MapLocation location, View view) {
        AMap map = getMap();
        if (map == null) {
            return null;
        }
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(location.getLatitude(), location.getLongitude()))
                .title(location.getTitle())
                .anchor(0.5f, 1f);
        if (view != null) {
            options.icon(BitmapDescriptorFactory.fromView(view));
        }
        Marker marker = map.addMarker(options);
        if (marker != null) {
            marker.setObject(location.getT());
            if (location.isShowInforWindow()) {
                marker.showInfoWindow();
            }
        }
        return marker;
    }

    /**
     * Moves the camera to the point.
     */
    public void location(float latitude, float longitude) {
        AMap map = getMap();
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), ZOOM));
        }
    }
}
