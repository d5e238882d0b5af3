/*
 * Mutable name-and-memo pair with plain setters; both fields start null until set, and the class
 * does not extend HttpResultBean.
 */
package com.dravevel.android.entity;

public class HotelOrderBean {

    private String name;
    private String memo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
