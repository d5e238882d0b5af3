/*
 * Response bean giving buy limits and a price. The limits are ints that read as 0 when absent,
 * while the price is a String that the caller must parse.
 */
package com.dravevel.android.entity.found;

import com.dravevel.android.http.HttpResultBean;

public class GroupDatePrice extends HttpResultBean<GroupDatePrice> {

    private int maxBuyNum;
    private int minBuyNum;
    private String price;

    public int getMaxBuyNum() {
        return maxBuyNum;
    }

    public int getMinBuyNum() {
        return minBuyNum;
    }

    public String getPrice() {
        return price;
    }
}
