/*
 * Carries one order from the order list response for OrderFragment's rows and has getters only. It
 * extends HttpResultBean typed on itself, so OrderFragment reads code, message, datas and page
 * from this same class.
 */
package com.dravevel.android.ui.mine.order.entity;

import com.dravevel.android.http.HttpResultBean;

/**
 * 订单列表（RequestData.getOrderList）里的一条订单；orderId 和 productId 用来打开订单详情。
 */
public class OrderListBean extends HttpResultBean<OrderListBean> {

    private int orderId;
    private int productId;
    private String sn;
    /**
     * 订单种类：line、room、ticket、team、specialty
     */
    private String category;
    private String productName;
    private String thumbnail;
    private String orderStatus;
    /**
     * quantity and totalAmount stay strings and are shown as given, for example 合计：￥ followed by
     * the raw amount.
     */
    private String quantity;
    private String totalAmount;
    private String createDate;

    public int getOrderId() {
        return orderId;
    }

    public int getProductId() {
        return productId;
    }

    public String getSn() {
        return sn;
    }

    public String getCategory() {
        return category;
    }

    public String getProductName() {
        return productName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getCreateDate() {
        return createDate;
    }
}
