package com.dravevel.view.mapview.bean;

/**
 * A point to mark on a MyMapView: its latitude and longitude, the marker's title, whether the
 * marker opens its info window, and any object the screen wants back when the marker is used.
 */
public class MapLocation {

    private final float latitude;
    private final float longitude;
    private String title;
    private boolean showInforWindow = true;
    private Object t;

    public MapLocation(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isShowInforWindow() {
        return showInforWindow;
    }

    public void setShowInforWindow(boolean showInforWindow) {
        this.showInforWindow = showInforWindow;
    }

    public Object getT() {
        return t;
    }

    public void setT(Object t) {
        this.t = t;
    }
}
