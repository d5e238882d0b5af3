/*
 * Holds the product part of a line order's detail from a server response. The class is its own
 * envelope data type, so getData() yields it and getProduct() gives the ProductBean. ProductBean
 * reuses the passenger type nested in SceneryTicketOrderEntity. It keeps excluded fees as a list
 * of entries, each with its own content text, where the hotel detail bean uses a single string.
 * Absent fields read null, or 0 for the ints.
 */
package com.dravevel.android.entity.line;

import com.dravevel.android.entity.SceneryTicketOrderEntity;
import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class LineOrderDetailBean extends HttpResultBean<LineOrderDetailBean> {

    private ProductBean product;

    public ProductBean getProduct() {
        return product;
    }

    public static class ProductBean {

        private String enterSightLimitType;
        /**
         * Each excluded fee is its own entry with one content text; the list itself may be null.
         */
        private List<FeeExcludeBean> feeExclude;
        private String needContactInfo;
        /**
         * Typed with SceneryTicketOrderEntity's nested bean, so this field's shape follows that
         * class.
         */
        private SceneryTicketOrderEntity.PassengerInfoBean passengerInfo;
        private int passengerInfoPerNum;
        /**
         * A single image object holding one source address, not a list of thumbnails as in the
         * hotel product bean.
         */
        private ProductImageBean productImage;
        private String productName;
        private String refundInfo;
        private String refundRule;
        private String remind;

        public String getEnterSightLimitType() {
            return enterSightLimitType;
        }

        public List<FeeExcludeBean> getFeeExclude() {
            return feeExclude;
        }

        public String getNeedContactInfo() {
            return needContactInfo;
        }

        public SceneryTicketOrderEntity.PassengerInfoBean getPassengerInfo() {
            return passengerInfo;
        }

        public int getPassengerInfoPerNum() {
            return passengerInfoPerNum;
        }

        public ProductImageBean getProductImage() {
            return productImage;
        }

        public String getProductName() {
            return productName;
        }

        public String getRefundInfo() {
            return refundInfo;
        }

        public String getRefundRule() {
            return refundRule;
        }

        public String getRemind() {
            return remind;
        }

        public static class FeeExcludeBean {

            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class ProductImageBean {

            private String source;

            public String getSource() {
                return source;
            }
        }
    }
}
