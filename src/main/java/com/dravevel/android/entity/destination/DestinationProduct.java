/*
 * Holds five int values under the upper-case names SCENERY, HOTEL, DINING, SHOPPING and
 * RECREATION, each read through its own getter.
 */
package com.dravevel.android.entity.destination;

import com.dravevel.android.http.HttpResultBean;

public class DestinationProduct extends HttpResultBean<DestinationProduct> {

    /**
     * Each of the five reads 0 when absent, so a zero cannot be told apart from a missing value.
     */
    private int SCENERY;
    private int HOTEL;
    private int DINING;
    private int SHOPPING;
    private int RECREATION;

    public int getSCENERY() {
        return SCENERY;
    }

    public int getHOTEL() {
        return HOTEL;
    }

    public int getDINING() {
        return DINING;
    }

    public int getSHOPPING() {
        return SHOPPING;
    }

    public int getRECREATION() {
        return RECREATION;
    }
}
