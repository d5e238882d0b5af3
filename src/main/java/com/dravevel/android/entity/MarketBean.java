/*
 * Serializable read-only record of six strings: audio path, cover, coordinates, name and summary.
 */
package com.dravevel.android.entity;

import java.io.Serializable;

/**
 * Default serialization works here because every field is a String, and the class has no
 * HttpResultBean superclass.
 */
public class MarketBean implements Serializable {

    private String audioPath;
    private String cover;
    private String latitude;
    private String longitude;
    private String name;
    private String summary;

    public String getAudioPath() {
        return audioPath;
    }

    public String getCover() {
        return cover;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }
}
