/*
 * Read-only name plus latitude and longitude strings; coordinates need parsing, and a null one
 * makes Double.parseDouble throw.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class HotScenery extends HttpResultBean<HotScenery> {

    private String name;
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
