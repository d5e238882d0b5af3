/*
 * Read-only set of eight strings (address, cover images, id, coordinates, name and phone), exposed
 * only through getters.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class FamilyEntity extends HttpResultBean<FamilyEntity> {

    private String address;
    private String cover;
    private String coverFourToThree;
    private String id;
    /**
     * latitude and longitude arrive as strings; map or distance code must parse them, e.g.
     * Double.parseDouble("30.5") gives 30.5, and a null value makes that call throw.
     */
    private String latitude;
    private String longitude;
    private String name;
    private String phone;

    public String getAddress() {
        return address;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverFourToThree() {
        return coverFourToThree;
    }

    public String getId() {
        return id;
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

    public String getPhone() {
        return phone;
    }
}
