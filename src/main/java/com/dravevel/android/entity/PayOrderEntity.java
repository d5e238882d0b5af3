/*
 * Wraps one OrderBean for payment: amount, price and childPrice strings, int quantity, child and
 * autoCancelTime, contact name and mobile, a long createTime, a date string, passenger details
 * with credentials, and a list of payment plugin ids.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class PayOrderEntity extends HttpResultBean<PayOrderEntity> {

    /**
     * Null when absent, so check it before reading any order field.
     */
    private OrderBean order;

    public OrderBean getOrder() {
        return order;
    }

    public static class OrderBean {

        /**
         * amount, price and childPrice are strings, so totals need parsing, e.g. new
         * BigDecimal("80").multiply(new BigDecimal(2)) gives 160.
         */
        private String amount;
        private int autoCancelTime;
        private int child;
        private String childPrice;
        private String contactMobile;
        private String contactName;
        /**
         * createTime is a long, wide enough for values past the int range, unlike the int
         * autoCancelTime.
         */
        private long createTime;
        private String date;
        private String name;
        private List<PassengerInfosBean> passengerInfos;
        /**
         * Null when absent; check before iterating.
         */
        private List<PaymentPluginsBean> paymentPlugins;
        private String price;
        private int quantity;
        private String sn;

        public String getAmount() {
            return amount;
        }

        public int getAutoCancelTime() {
            return autoCancelTime;
        }

        public int getChild() {
            return child;
        }

        public String getChildPrice() {
            return childPrice;
        }

        public String getContactMobile() {
            return contactMobile;
        }

        public String getContactName() {
            return contactName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getDate() {
            return date;
        }

        public String getName() {
            return name;
        }

        public List<PassengerInfosBean> getPassengerInfos() {
            return passengerInfos;
        }

        public List<PaymentPluginsBean> getPaymentPlugins() {
            return paymentPlugins;
        }

        public String getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getSn() {
            return sn;
        }

        /**
         * Unlike OrderDetailBean's passenger entries, these also carry credentials and
         * credentialsType.
         */
        public static class PassengerInfosBean {

            private String credentials;
            private String credentialsType;
            private String mobile;
            private String name;

            public String getCredentials() {
                return credentials;
            }

            public String getCredentialsType() {
                return credentialsType;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * Each plugin entry holds only a paymentPluginId string.
         */
        public static class PaymentPluginsBean {

            private String paymentPluginId;

            public String getPaymentPluginId() {
                return paymentPluginId;
            }
        }
    }
}
