/*
 * Holds a ticket entry with name, productId, xcid and reserve Strings, plus a market price String
 * beside a double sellPrice, all read-only.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class TicketXCBean extends HttpResultBean<TicketXCBean> {

    private String marketPrice;
    private String name;
    private String productId;
    private String reserve;
    /**
     * sellPrice is 0.0 when absent, which cannot be told apart from a real zero price.
     */
    private double sellPrice;
    private String xcid;

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return productId;
    }

    public String getReserve() {
        return reserve;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public String getXcid() {
        return xcid;
    }
}
