/*
 * Puts each scenery item passed in as JSON on a map and opens VideoPlayActivity with the item's
 * monitor path when its marker or marker image is tapped. onCreate parses the "CONTENT" extra into
 * a SceneryListBean. It then builds, for each item, a MapLocation and an inflated marker view,
 * adds both to mapView, and calls mapView.location with that item's coordinates. The parsed bean
 * is kept in a field so onMarkerClick can match a marker's title against item names.
 * mapView.create runs in onCreate, and the resume, pause, save and destroy callbacks are forwarded
 * to the map's lifecycle manager.
 */
package com.dravevel.android.ui.guide.scenery;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.entity.guide.SceneryListBean;
import com.dravevel.android.ui.VideoPlayActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;
import com.dravevel.view.mapview.MyMapView;
import com.dravevel.view.mapview.bean.MapLocation;
import com.google.gson.Gson;

public class SceneryDetailActivity extends BaseActivity implements  AMap.OnMarkerClickListener {

    HeadView headView;
    MyMapView mapView;
    private SceneryListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scenery_detail);
        ButterKnife.bind(this);
        // The map gets the saved state here before any other map call; the lifecycle forwards
        // below depend on this creation.
        mapView.create(savedInstanceState);

        headView.setTitle("探风景");

        // The listener is registered before any marker exists, so every marker added below reports
        // clicks here.
        mapView.getMapManager().setOnMarkerClickListener(this);

        String jsonStr = getIntent().getStringExtra("CONTENT");
        // A missing or empty extra skips all marker work, leaving an empty map and bean null;
        // SceneryListActivity sends "" when it has no page.
        boolean isNull = TextUtils.isEmpty(jsonStr);
        if (!isNull) {
            Gson gson = new Gson();
            bean = gson.fromJson(jsonStr, SceneryListBean.class);


            for (SceneryListBean item : bean.getDatas()) {

                // Latitude goes first, then longitude; a value that will not parse becomes 0.
                final MapLocation location =  new MapLocation(parseCoordinate(item.getLatitude()), parseCoordinate(item.getLongitude()));

                location.setShowInforWindow(false);
                // The item is stored on the location so the image's click listener can read it
                // back.
                location.setT(item);
                location.setTitle(item.getName());

                View view = LayoutInflater.from(this).inflate(R.layout.view_map_scenery_market, null);
                TextView txt_name= (TextView) view.findViewById(R.id.txt_name);
                txt_name.setText(item.getName());
                ImageView img_bitmap=(ImageView) view.findViewById(R.id.img_bitmap);

                // Each listener captures the final location of its own loop pass, so tapping an
                // image opens the item it was built for.
                img_bitmap.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //监控信息
                        Intent intent = new Intent(SceneryDetailActivity.this, VideoPlayActivity.class);
                        SceneryListBean entity = (SceneryListBean) location.getT();
                        if (entity != null) intent.putExtra("CONTENT", entity.getMonitorPath());
                        startActivity(intent);
                    }
                });
                mapView.addMarket(location, view);
                // Called once per item, so the last item's coordinates are the last ones passed.
                mapView.location(parseCoordinate(item.getLatitude()), parseCoordinate(item.getLongitude()));


            }

        }

    }





    /**
     * Turns a coordinate string into a float, returning 0 for anything Float.parseFloat rejects,
     * including null; for example "22.5" gives 22.5f and "abc" gives 0.
     */
    private float parseCoordinate(String num) {
        try {
            return Float.parseFloat(num);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.getMapManager().getIMapLifeCycleManager().onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.getMapManager().getIMapLifeCycleManager().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.getMapManager().getIMapLifeCycleManager().onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.getMapManager().getIMapLifeCycleManager().onSaveInstanceState(outState);
    }


    /**
     * Matches by name: each item whose name equals the marker's title starts a VideoPlayActivity
     * with its monitor path. Returning false leaves the click unconsumed.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        marker.getTitle();

        for(int i=0;i<bean.getDatas().size();i++){
            if(marker.getTitle().equals(bean.getDatas().get(i).getName())){
                Intent intent = new Intent(SceneryDetailActivity.this, VideoPlayActivity.class);
                intent.putExtra("CONTENT", bean.getDatas().get(i).getMonitorPath());
                startActivity(intent);
            }
        }

        return false;
    }
}
