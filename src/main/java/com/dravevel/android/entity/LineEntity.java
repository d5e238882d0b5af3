/*
 * Read-only list item for a product: name, city, feature, commentLevel and source strings, an int
 * productId, a forwardId string, a double minSellPrice and a list of images.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class LineEntity extends HttpResultBean<LineEntity> {

    private String commentLevel;
    private String feature;
    /**
     * forwardId is a String while productId is an int, so the two ids cannot be compared without
     * conversion.
     */
    private String forwardId;
    private String lineCity;
    /**
     * double, so it can be formatted or compared directly; a missing value reads as 0.0.
     */
    private double minSellPrice;
    private int productId;
    private List<ProductImagesBean> productImages;
    private String productName;
    private String source;

    public String getCommentLevel() {
        return commentLevel;
    }

    public String getFeature() {
        return feature;
    }

    public String getForwardId() {
        return forwardId;
    }

    public String getLineCity() {
        return lineCity;
    }

    public double getMinSellPrice() {
        return minSellPrice;
    }

    public int getProductId() {
        return productId;
    }

    public List<ProductImagesBean> getProductImages() {
        return productImages;
    }

    public String getProductName() {
        return productName;
    }

    public String getSource() {
        return source;
    }

    public static class ProductImagesBean {

        private String source;

        public String getSource() {
            return source;
        }
    }
}
