package com.dravevel.android.ui.found.entity;

public class FoundNearEy {

    private String img;
    private String title;
    private String distance;
    private String adress;
    private String lat;
    private String lon;
    private String id;
    private String commentLevel;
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

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public void setLat(String lat) {
        this.lat = lat;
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

    public void setResid(String resid) {
        this.resid = resid;
    }

    public void setLevelname(String levelname) {
        this.levelname = levelname;
    }
}
