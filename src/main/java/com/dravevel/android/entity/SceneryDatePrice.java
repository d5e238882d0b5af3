/*
 * Wraps a single nested PricesBean that holds a price String and min and max buy numbers as ints.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class SceneryDatePrice extends HttpResultBean<SceneryDatePrice> {

    private PricesBean prices;

    public PricesBean getPrices() {
        return prices;
    }

    public static class PricesBean {

        /**
         * Both bounds default to 0 when absent, so a maxBuyNum of 0 cannot be told apart from a
         * missing value.
         */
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
}
