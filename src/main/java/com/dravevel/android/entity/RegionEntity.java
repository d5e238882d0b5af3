/*
 * Pairs a name with a region String. Both are mutable through setters and start as null, since no
 * constructor sets them.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class RegionEntity extends HttpResultBean<RegionEntity> {

    private String name;
    private String region;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
