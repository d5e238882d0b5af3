/*
 * Flat read-only record of a nearby place: name, address, phone, logo, lat/lon strings, rating and
 * level text, recommend and summary text, a ticketPrice string, a rescode and a type string, plus
 * int commentNum and productNum.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class NearResource extends HttpResultBean<NearResource> {

    private String address;
    private String commentLevel;
    private int commentNum;
    private String id;
    /**
     * Named lat and lon here, not latitude and longitude as in other beans, so shared coordinate
     * code must call getLat and getLon.
     */
    private String lat;
    private String level;
    private String levelName;
    private String logo;
    private String lon;
    private String name;
    private String phone;
    private int productNum;
    private String recommend;
    private String rescode;
    private String summary;
    /**
     * ticketPrice is a String; parse it before sorting or summing prices.
     */
    private String ticketPrice;
    private String type;

    public String getAddress() {
        return address;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLogo() {
        return logo;
    }

    public String getLon() {
        return lon;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public int getProductNum() {
        return productNum;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getRescode() {
        return rescode;
    }

    public String getSummary() {
        return summary;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public String getType() {
        return type;
    }
}
