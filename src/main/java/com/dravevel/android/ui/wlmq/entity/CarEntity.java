/*
 * A plain record of one place, holding a name, address, phone, summary and coordinates, each with
 * a getter and a setter.
 */
package com.dravevel.android.ui.wlmq.entity;

public class CarEntity {

    private String name;
    private String address;
    private String phone;
    private String summary;
    /**
     * Latitude and longitude are strings; nothing here checks their format or range.
     */
    private String latitude;
    private String longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
