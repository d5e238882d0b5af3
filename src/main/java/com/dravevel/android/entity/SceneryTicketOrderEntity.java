/*
 * Describes a ticket product for ordering: text fields for fees, refunds and reminders, a sell
 * price String, image thumbnails and a passenger-info tree. That tree runs three levels:
 * PassengerInfoBean lists PassengerInfosBean entries, each with a name and a list of
 * CredentialsTypeBean values.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class SceneryTicketOrderEntity extends HttpResultBean<SceneryTicketOrderEntity> {

    private String enterSightLimitType;
    private String feeExclude;
    private String feeInfo;
    private String name;
    /**
     * needContactInfo is a String, not a boolean, so callers compare its text rather than test it
     * directly.
     */
    private String needContactInfo;
    private PassengerInfoBean passengerInfo;
    private int passengerInfoPerNum;
    private List<ProductImagesBean> productImages;
    private String refundInfo;
    private String refundRule;
    private String remind;
    private String sellPrice;

    public String getEnterSightLimitType() {
        return enterSightLimitType;
    }

    public String getFeeExclude() {
        return feeExclude;
    }

    public String getFeeInfo() {
        return feeInfo;
    }

    public String getName() {
        return name;
    }

    public String getNeedContactInfo() {
        return needContactInfo;
    }

    /**
     * Reaching a credential value takes four calls (getPassengerInfo, getPassengerInfos,
     * getCredentialsType, getValue), and any of them can return null when the field was not
     * filled.
     */
    public PassengerInfoBean getPassengerInfo() {
        return passengerInfo;
    }

    public int getPassengerInfoPerNum() {
        return passengerInfoPerNum;
    }

    public List<ProductImagesBean> getProductImages() {
        return productImages;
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

    public String getSellPrice() {
        return sellPrice;
    }

    public static class PassengerInfoBean {

        private List<PassengerInfosBean> passengerInfos;

        public List<PassengerInfosBean> getPassengerInfos() {
            return passengerInfos;
        }

        public static class PassengerInfosBean {

            private List<CredentialsTypeBean> credentialsType;
            private String name;

            public List<CredentialsTypeBean> getCredentialsType() {
                return credentialsType;
            }

            public String getName() {
                return name;
            }

            public static class CredentialsTypeBean {

                private String value;

                public String getValue() {
                    return value;
                }
            }
        }
    }

    public static class ProductImagesBean {

        /**
         * This ProductImagesBean holds only a thumbnail, unlike the same-named nested class in
         * RouteDetailBean, so the two are not interchangeable.
         */
        private String thumbnail;

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
