/*
 * Wraps one ProductsBean holding a product's shop address and phone, a DayPriceBean, detail text,
 * feature names, an idCardLimit string, image sets in three sizes, refund text and validity.
 * Prices here are doubles, unlike the String prices in FoodDatePrice, so they can be used in
 * arithmetic without parsing.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class FoodOrderDetailBean extends HttpResultBean<FoodOrderDetailBean> {

    private ProductsBean products;

    public ProductsBean getProducts() {
        return products;
    }

    public static class ProductsBean {

        private String address;
        private String businessPhone;
        /**
         * Null when absent; read prices only after checking it.
         */
        private DayPriceBean dayPrice;
        private String detail;
        private List<FeatureBean> feature;
        /**
         * idCardLimit is held as a String, so any count or flag in it needs parsing.
         */
        private String idCardLimit;
        private String name;
        private List<ProductImagesBean> productImages;
        private String refundInfo;
        private String validity;

        public String getAddress() {
            return address;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public DayPriceBean getDayPrice() {
            return dayPrice;
        }

        public String getDetail() {
            return detail;
        }

        public List<FeatureBean> getFeature() {
            return feature;
        }

        public String getIdCardLimit() {
            return idCardLimit;
        }

        public String getName() {
            return name;
        }

        public List<ProductImagesBean> getProductImages() {
            return productImages;
        }

        public String getRefundInfo() {
            return refundInfo;
        }

        public String getValidity() {
            return validity;
        }

        public static class DayPriceBean {

            /**
             * double defaults to 0.0 when absent, so a zero price and a missing price look the
             * same.
             */
            private double marketPrice;
            private double price;

            public double getMarketPrice() {
                return marketPrice;
            }

            public double getPrice() {
                return price;
            }
        }

        public static class FeatureBean {

            private String featureName;

            public String getFeatureName() {
                return featureName;
            }
        }

        /**
         * Each image entry holds three size variants as strings: large, medium and thumbnail.
         */
        public static class ProductImagesBean {

            private String large;
            private String medium;
            private String thumbnail;

            public String getLarge() {
                return large;
            }

            public String getMedium() {
                return medium;
            }

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
