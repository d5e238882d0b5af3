/*
 * Holds a hotel product's detail taken from a server response. The outer bean is both the response
 * envelope and its data type and carries one ProductBean. ProductBean holds the price, buy limits,
 * fee, refund and reminder texts, and a list of image thumbnails. No field has a setter, so Java
 * code outside these classes can only read them. A reference field reads null and an int limit
 * reads 0 whenever it was never filled.
 */
package com.dravevel.android.entity.hotel;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

/**
 * Passes itself as T, so getData() on a parsed response returns this same type and getProduct()
 * then reaches the product.
 */
public class HotelProductDetailBean extends HttpResultBean<HotelProductDetailBean> {

    private ProductBean product;

    public ProductBean getProduct() {
        return product;
    }

    public static class ProductBean {

        private String dayPrice;
        private String enterSightLimitType;
        private String feeExclude;
        private String feeInfo;
        /**
         * Both buy limits are plain ints and read 0 when absent; nothing here checks one against
         * the other.
         */
        private int maxBuyNum;
        private int minBuyNum;
        private String name;
        private String needContactInfo;
        /**
         * May be null or empty; each entry carries only a thumbnail address.
         */
        private List<ProductImagesBean> productImages;
        private String refundInfo;
        private String refundRule;
        private String remind;

        public String getDayPrice() {
            return dayPrice;
        }

        public String getEnterSightLimitType() {
            return enterSightLimitType;
        }

        public String getFeeExclude() {
            return feeExclude;
        }

        public String getFeeInfo() {
            return feeInfo;
        }

        public int getMaxBuyNum() {
            return maxBuyNum;
        }

        public int getMinBuyNum() {
            return minBuyNum;
        }

        public String getName() {
            return name;
        }

        public String getNeedContactInfo() {
            return needContactInfo;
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

        public static class ProductImagesBean {

            private String thumbnail;

            public String getThumbnail() {
                return thumbnail;
            }
        }
    }
}
