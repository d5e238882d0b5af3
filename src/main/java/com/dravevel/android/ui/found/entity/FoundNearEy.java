/*
 * Holds one place of the near list as strings, filled from a JSON item in
 * FoundNearNewActivity.getNearData and read back by its row binding and click handlers.
 * Coordinates and distance stay strings because they are shown or passed on as text. There is no
 * logic beyond the getters and setters.
 */
package com.dravevel.android.ui.found.entity;

public class FoundNearEy {

    private String img;
    private String title;
    private String distance;
    /**
     * Filled from "address", or "地址未知" when that is empty.
     */
    private String adress;
    private String lat;
    private String lon;
    private String id;
    /**
     * Never null when built by getNearData, which puts "0" in place of an empty value.
     */
    private String commentLevel;
    /**
     * Filled from "rescode" and passed to the detail pages as "resourcecode".
     */
    private String resid;
    private String levelname;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public void setCommentLevel(String commentLevel) {
        this.commentLevel = commentLevel;
    }

    public String getResid() {
        return resid;
    }

    public void setResid(String resid) {
        this.resid = resid;
    }

    public String getLevelname() {
        return levelname;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }
}
