/*
 * Nests a list of dated prices two levels deep, from WeekPriceBean to DataPricesBean to
 * DatePriceBean. Each entry holds price and childPrice Strings, a String date and int buy limits.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class WeekPriceBean extends HttpResultBean<WeekPriceBean> {

    private DataPricesBean dataPrices;

    public DataPricesBean getDataPrices() {
        return dataPrices;
    }

    public static class DataPricesBean {

        private List<DatePriceBean> datePrice;

        public List<DatePriceBean> getDatePrice() {
            return datePrice;
        }

        /**
         * Unlike the entries in SceneryMonthPriceEntity, date and price here are Strings and the
         * buy limits are ints, and none of these classes implements Serializable.
         */
        public static class DatePriceBean {

            private String childPrice;
            private String date;
            private int maxBuyNum;
            private int minBuyNum;
            private String price;

            public String getChildPrice() {
                return childPrice;
            }

            public String getDate() {
                return date;
            }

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
}
