/*
 * Holds one refund record as plain read-only values: fee and refundsAmount as doubles, quantity as
 * an int, and method, modifyDate, sn and state as Strings.
 */
package com.dravevel.android.entity;

public class RefundEntity {

    private double fee;
    private String method;
    private String modifyDate;
    private int quantity;
    /**
     * refundsAmount and fee are separate doubles, and nothing in this class sums or checks them
     * against each other.
     */
    private double refundsAmount;
    private String sn;
    private String state;

    public double getFee() {
        return fee;
    }

    public String getMethod() {
        return method;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getRefundsAmount() {
        return refundsAmount;
    }

    public String getSn() {
        return sn;
    }

    public String getState() {
        return state;
    }
}
