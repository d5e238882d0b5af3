/*
 * Read-only holder for one delivery address: consignee, phone, area id and name, address text,
 * record id and a default flag, typed as an HttpResultBean of its own class.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class AddressBean extends HttpResultBean<AddressBean> {

    private String address;
    private int areaId;
    private String areaName;
    private String consignee;
    private int id;
    private String phone;
    private boolean isDefault;

    public String getAddress() {
        return address;
    }

    public int getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getConsignee() {
        return consignee;
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * isDefault stays false when it is never filled; the getter adds the is prefix to the field
     * name, which gives isIsDefault.
     */
    public boolean isIsDefault() {
        return isDefault;
    }
}
