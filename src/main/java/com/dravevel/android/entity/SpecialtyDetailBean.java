/*
 * Describes a specialty product as a pid plus a ProductsBean holding text details, price values,
 * image sets, after-sales entries and a list of SKU options. Only SkuBean.selected has a setter,
 * so it is the one value callers can change after the fields are filled; everything else is read
 * through getters and is null or 0 until then.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class SpecialtyDetailBean extends HttpResultBean<SpecialtyDetailBean> {

    private int pid;
    /**
     * products is null until filled, so getProducts().getName() and similar chains need a null
     * check first.
     */
    private ProductsBean products;

    public int getPid() {
        return pid;
    }

    public ProductsBean getProducts() {
        return products;
    }

    public static class ProductsBean {

        private List<AfterSalesServiceBean> afterSalesService;
        private String areaCity;
        private String contactWay;
        /**
         * expressFee, shopPrice and sales are Strings while price is a double, so totals that mix
         * them need a parse first.
         */
        private String expressFee;
        private String factoryName;
        private String inStockDate;
        private String licenseNo;
        private String logo;
        private String memo;
        private String name;
        /**
         * This product-level price is separate from each SkuBean price, and nothing in this class
         * chooses between them.
         */
        private double price;
        private String produceDate;
        private List<ProductImagesBean> productImages;
        private String refundInfo;
        private String sales;
        private String sellingPoint;
        private String shopPrice;
        /**
         * sku may be null or empty, in which case there is no option to select or to read a price
         * from.
         */
        private List<SkuBean> sku;
        private String specialtyBrand;
        private String specific;

        public List<AfterSalesServiceBean> getAfterSalesService() {
            return afterSalesService;
        }

        public String getAreaCity() {
            return areaCity;
        }

        public String getContactWay() {
            return contactWay;
        }

        public String getExpressFee() {
            return expressFee;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public String getInStockDate() {
            return inStockDate;
        }

        public String getLicenseNo() {
            return licenseNo;
        }

        public String getLogo() {
            return logo;
        }

        public String getMemo() {
            return memo;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getProduceDate() {
            return produceDate;
        }

        public List<ProductImagesBean> getProductImages() {
            return productImages;
        }

        public String getRefundInfo() {
            return refundInfo;
        }

        public String getSales() {
            return sales;
        }

        public String getSellingPoint() {
            return sellingPoint;
        }

        public String getShopPrice() {
            return shopPrice;
        }

        public List<SkuBean> getSku() {
            return sku;
        }

        public String getSpecialtyBrand() {
            return specialtyBrand;
        }

        public String getSpecific() {
            return specific;
        }

        public static class AfterSalesServiceBean {

            private String afterSaleMemo;
            private String afterSaleName;

            public String getAfterSaleMemo() {
                return afterSaleMemo;
            }

            public String getAfterSaleName() {
                return afterSaleName;
            }
        }

        /**
         * Each image entry holds large, medium and thumbnail Strings independently, and any of
         * them may be null.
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

        public static class SkuBean {

            /**
             * These are plain ints with no checking here. Both read 0 when absent, so a caller
             * testing quantity 1 against min 0 and max 0 would reject it.
             */
            private int maxBuyNum;
            private int minBuyNum;
            private double price;
            /**
             * selected starts false on each SkuBean. setSelected changes only this entry, so
             * keeping a single choice across the list is up to the caller.
             */
            private boolean selected;
            private String specification;
            private String title;

            public int getMaxBuyNum() {
                return maxBuyNum;
            }

            public int getMinBuyNum() {
                return minBuyNum;
            }

            public double getPrice() {
                return price;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getSpecification() {
                return specification;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
