/*
 * Response bean for one hotel list entry. It carries the address, phone, coordinates, level,
 * comment level and count, pictures, prices, product count and source fields, all read-only
 * through getters.
 */
package com.dravevel.android.entity.hotel;

import com.dravevel.android.http.HttpResultBean;

public class HotelEntity extends HttpResultBean<HotelEntity> {

    private String address;
    private String cheap;
    private String commentLevel;
    private int commentNum;
    private String id;
    /**
     * latitude and longitude are Strings, so callers parse them before any distance or map use.
     * Absent values stay null.
     */
    private String latitude;
    private String level;
    private String logobig;
    private String longitude;
    private String name;
    private String phone;
    private String picture;
    /**
     * prices and cheap are Strings, not numbers, while commentNum and productNum are ints that
     * read as 0 when absent.
     */
    private String prices;
    private int productNum;
    private String recommend;
    /**
     * resourcecode and source are kept as given, and this class does not interpret them.
     */
    private String resourcecode;
    private String source;

    public String getAddress() {
        return address;
    }

    public String getCheap() {
        return cheap;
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

    public String getLatitude() {
        return latitude;
    }

    public String getLevel() {
        return level;
    }

    public String getLogobig() {
        return logobig;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicture() {
        return picture;
    }

    public String getPrices() {
        return prices;
    }

    public int getProductNum() {
        return productNum;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getResourcecode() {
        return resourcecode;
    }

    public String getSource() {
        return source;
    }
}
