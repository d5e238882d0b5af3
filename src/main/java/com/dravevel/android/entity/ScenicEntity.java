/*
 * Holds twenty-two getter-only fields: address and coordinate Strings, comment and price Strings,
 * several media paths, a list of tag names and an int productNum. Nothing in the class assigns
 * them, so each getter returns null or 0 until the fields are filled.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class ScenicEntity extends HttpResultBean<ScenicEntity> {

    private String address;
    private String arPath;
    private String audioPath;
    private String commentLevel;
    /**
     * commentNum is a String here, while RouteDetailBean keeps its commentNum as an int, so code
     * shared across the two must convert.
     */
    private String commentNum;
    private String distinct;
    private String id;
    private String latitude;
    private String levelName;
    private String longitude;
    private String monitorPath;
    private String name;
    private String panoramaPathApp;
    private String picture;
    /**
     * priceZXW and ticketPrice are separate price Strings; nothing here picks between them or
     * converts them to numbers.
     */
    private String priceZXW;
    /**
     * productNum is the only int field and reads 0 when absent.
     */
    private int productNum;
    private String recommend;
    private String regionName;
    private String resourcecode;
    private String summary;
    /**
     * tagNames may be null as well as empty, so callers should check for both before use.
     */
    private List<String> tagNames;
    private String ticketPrice;

    public String getAddress() {
        return address;
    }

    public String getArPath() {
        return arPath;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getCommentLevel() {
        return commentLevel;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public String getDistinct() {
        return distinct;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMonitorPath() {
        return monitorPath;
    }

    public String getName() {
        return name;
    }

    public String getPanoramaPathApp() {
        return panoramaPathApp;
    }

    public String getPicture() {
        return picture;
    }

    public String getPriceZXW() {
        return priceZXW;
    }

    public int getProductNum() {
        return productNum;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getResourcecode() {
        return resourcecode;
    }

    public String getSummary() {
        return summary;
    }

    public List<String> getTagNames() {
        return tagNames;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }
}
