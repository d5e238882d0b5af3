/*
 * Holds a refund's detail from a server response: amount, fee, method, create and modify dates,
 * quantity and sn. Amount and fee are strings, so any arithmetic on them needs parsing first.
 * Quantity reads 0 when absent.
 */
package com.dravevel.android.entity.strategy;

import com.dravevel.android.http.HttpResultBean;

public class RefundsDetail2Bean extends HttpResultBean<RefundsDetail2Bean> {

    private String amount;
    private String createDate;
    private String fee;
    private String method;
    private String modifyDate;
    private int quantity;
    private String sn;

    public String getAmount() {
        return amount;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getFee() {
        return fee;
    }

    public String getMethod() {
        return method;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSn() {
        return sn;
    }
}
