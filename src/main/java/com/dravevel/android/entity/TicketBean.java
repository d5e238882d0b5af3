/*
 * Holds a ticket entry keyed by a String pid, with fee, refund and reminder text, a market price
 * String and a sell price double.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class TicketBean extends HttpResultBean<TicketBean> {

    private String feeInfo;
    private String marketPrice;
    private String name;
    private String pid;
    private String refundInfo;
    private String remind;
    /**
     * sellPrice is a double but marketPrice is a String, so comparing the two means parsing
     * marketPrice first.
     */
    private double sellPrice;

    public String getFeeInfo() {
        return feeInfo;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getRefundInfo() {
        return refundInfo;
    }

    public String getRemind() {
        return remind;
    }

    public double getSellPrice() {
        return sellPrice;
    }
}
