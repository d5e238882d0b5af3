/*
 * Describes a route product with name, price, comment and line fields as Strings, a list of large
 * and medium image pairs, and two small nested objects for the supplier id and the enshrine value.
 * Only getters are exposed, so any field that is never filled reads as null, or as 0 for the ints.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class RouteDetailBean extends HttpResultBean<RouteDetailBean> {

    private String commentLevel;
    private int commentNum;
    private String enterSightLimitType;
    private String feature;
    private String lineCity;
    private String lineType;
    /**
     * marketPrice and sellPrice are Strings, so comparing or totalling them needs parsing first.
     */
    private String marketPrice;
    /**
     * This list is null until filled, so callers should check it before iterating.
     */
    private List<ProductImagesBean> productImages;
    private String productName;
    private String sellPrice;
    /**
     * supplier and vo are nested objects, so a call such as getSupplier().getSupplierId() throws
     * NullPointerException when supplier was never filled.
     */
    private SupplierBean supplier;
    private VoBean vo;

    public String getCommentLevel() {
        return commentLevel;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getEnterSightLimitType() {
        return enterSightLimitType;
    }

    public String getFeature() {
        return feature;
    }

    public String getLineCity() {
        return lineCity;
    }

    public String getLineType() {
        return lineType;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public List<ProductImagesBean> getProductImages() {
        return productImages;
    }

    public String getProductName() {
        return productName;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public SupplierBean getSupplier() {
        return supplier;
    }

    public VoBean getVo() {
        return vo;
    }

    public static class ProductImagesBean {

        private String large;
        private String medium;

        public String getLarge() {
            return large;
        }

        public String getMedium() {
            return medium;
        }
    }

    public static class SupplierBean {

        private int supplierId;

        public int getSupplierId() {
            return supplierId;
        }
    }

    public static class VoBean {

        private int enshrine;

        public int getEnshrine() {
            return enshrine;
        }
    }
}
