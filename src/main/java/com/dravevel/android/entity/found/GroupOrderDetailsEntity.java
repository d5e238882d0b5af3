/*
 * Response bean for placing a group order, split into three nested parts: a list of per-day price
 * and buy-limit entries, the group offer's timing, prices and stock, and the product's booking
 * rules. Callers reach each part through its getter and must null-check it, since nothing here
 * initialises the lists or the nested objects.
 */
package com.dravevel.android.entity.found;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class GroupOrderDetailsEntity extends HttpResultBean<GroupOrderDetailsEntity> {

    private List<DayPriceBean> dayPrice;
    private GroupShopBean groupShop;
    private ProductBean product;

    public List<DayPriceBean> getDayPrice() {
        return dayPrice;
    }

    public GroupShopBean getGroupShop() {
        return groupShop;
    }

    public ProductBean getProduct() {
        return product;
    }

    /**
     * maxBuyNum and minBuyNum are ints, so a limit of 0 cannot be told apart from a missing one.
     * sellPrice is a double here, whereas GroupDatePrice keeps its price as a String.
     */
    public static class DayPriceBean {

        private int maxBuyNum;
        private int minBuyNum;
        private double sellPrice;

        public int getMaxBuyNum() {
            return maxBuyNum;
        }

        public int getMinBuyNum() {
            return minBuyNum;
        }

        public double getSellPrice() {
            return sellPrice;
        }
    }

    /**
     * countDownTime and currentTime are both Strings, and this class does no arithmetic on them.
     * Any remaining-time figure comes from code outside it.
     */
    public static class GroupShopBean {

        private String countDownTime;
        private String currentTime;
        private double minSellPrice;
        private int num;
        private double sellPrice;
        private int stock;

        public String getCountDownTime() {
            return countDownTime;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public double getMinSellPrice() {
            return minSellPrice;
        }

        public int getNum() {
            return num;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public int getStock() {
            return stock;
        }
    }

    /**
     * The needContactInfo and needPassengerInfo fields are Strings, not booleans, so callers
     * compare their text. passengerInfoPerNum is the only numeric field.
     */
    public static class ProductBean {

        private List<CredentialsTypeBean> credentialsType;
        private String enterSightLimitType;
        private String feeInfo;
        /**
         * imgs is a single String here, unlike the List of ImgsBean in GroupDetailsEntity.
         */
        private String imgs;
        private String name;
        private String needContactInfo;
        private String needPassengerInfo;
        private int passengerInfoPerNum;
        private String refundInfo;
        private String remind;

        public List<CredentialsTypeBean> getCredentialsType() {
            return credentialsType;
        }

        public String getEnterSightLimitType() {
            return enterSightLimitType;
        }

        public String getFeeInfo() {
            return feeInfo;
        }

        public String getImgs() {
            return imgs;
        }

        public String getName() {
            return name;
        }

        public String getNeedContactInfo() {
            return needContactInfo;
        }

        public String getNeedPassengerInfo() {
            return needPassengerInfo;
        }

        public int getPassengerInfoPerNum() {
            return passengerInfoPerNum;
        }

        public String getRefundInfo() {
            return refundInfo;
        }

        public String getRemind() {
            return remind;
        }

        /**
         * Holds a name string and a type string for each entry of credentialsType.
         */
        public static class CredentialsTypeBean {

            private String name;
            private String type;

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }
        }
    }
}
