/*
 * Wraps one ProductsBean describing ordering rules: accepted credential types, entry limit type,
 * fee, refund and reminder text, contact and passenger requirements, and a per-order passenger
 * count.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class FoodOrderBean extends HttpResultBean<FoodOrderBean> {

    /**
     * products may be null if absent; check it before reading any rule.
     */
    private ProductsBean products;

    public ProductsBean getProducts() {
        return products;
    }

    public static class ProductsBean {

        /**
         * Each entry pairs a display name with a type code string.
         */
        private List<CredentialsTypeBean> credentialsType;
        private String enterSightLimitType;
        private String feeInfo;
        /**
         * These two requirement flags are strings, not booleans, so callers compare their text
         * rather than test them directly.
         */
        private String needContactInfo;
        private String needPassengerInfo;
        /**
         * int, so an absent value reads as 0.
         */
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
