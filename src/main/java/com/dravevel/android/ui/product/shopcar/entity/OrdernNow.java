/*
 * Response body for an immediate order, carrying the product's name, title, price and buy limits
 * and the receiver's address, area, consignee and phone. Neither this class nor its nested beans
 * has setters or constructors, so the values come only from whatever parses the response into
 * them.
 */
package com.dravevel.android.ui.product.shopcar.entity;

import com.dravevel.android.http.HttpResultBean;

public class OrdernNow extends HttpResultBean<OrdernNow> {

    private ProductsBean products;
    private ReceiverBean receiver;

    public ProductsBean getProducts() {
        return products;
    }

    public ReceiverBean getReceiver() {
        return receiver;
    }

    public static class ProductsBean {

        /**
         * Per-order quantity limits for the product, held as ints alongside a double price.
         */
        private int maxBuyNum;
        private int minBuyNum;
        private String name;
        private double price;
        private String title;

        public int getMaxBuyNum() {
            return maxBuyNum;
        }

        public int getMinBuyNum() {
            return minBuyNum;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }
    }

    public static class ReceiverBean {

        private String address;
        /**
         * Numeric here, while CarOrder and CarOrderNow hold areaId as a string, so the value has
         * to be converted when it is copied across.
         */
        private int areaId;
        private String areaName;
        private String consignee;
        private String phone;

        public String getAddress() {
            return address;
        }

        public int getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }
    }
}
