/*
 * Serializable three-level price calendar: the root holds DataPricesBean, which holds a list of
 * DatePriceBean, one per date with prices, buy limits and stock.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.io.Serializable;
import java.util.List;

public class LineMonthPriceBean extends HttpResultBean<LineMonthPriceBean> implements Serializable {

    private DataPricesBean dataPrices;

    public DataPricesBean getDataPrices() {
        return dataPrices;
    }

    /**
     * Every nested type implements Serializable too, since default serialization writes the whole
     * object graph and throws NotSerializableException at any member that is not serializable.
     */
    public static class DataPricesBean implements Serializable {

        private List<DatePriceBean> datePrice;

        public List<DatePriceBean> getDatePrice() {
            return datePrice;
        }

        public static class DatePriceBean implements Serializable {

            private double childPrice;
            /**
             * date is an int while maxBuyNum, minBuyNum and stock are strings, so only date and
             * the two prices can be compared without parsing.
             */
            private int date;
            private String maxBuyNum;
            private String minBuyNum;
            private double price;
            private String stock;

            public double getChildPrice() {
                return childPrice;
            }

            public int getDate() {
                return date;
            }

            public String getMaxBuyNum() {
                return maxBuyNum;
            }

            public String getMinBuyNum() {
                return minBuyNum;
            }

            public double getPrice() {
                return price;
            }

            public String getStock() {
                return stock;
            }
        }
    }
}
