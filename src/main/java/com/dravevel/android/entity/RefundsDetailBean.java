/*
 * Carries category, child, price, quantity and thumbnail values, plus a list of refund entries
 * that each expose only a fee. It extends HttpResultBean typed with itself and adds getters only.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class RefundsDetailBean extends HttpResultBean<RefundsDetailBean> {

    private String category;
    private int child;
    private double price;
    private int quantity;
    private List<RefundsBean> refunds;
    private String thumbnail;

    public String getCategory() {
        return category;
    }

    public int getChild() {
        return child;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<RefundsBean> getRefunds() {
        return refunds;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public static class RefundsBean {

        /**
         * fee is a String here, unlike the double fee in RefundEntity, so any arithmetic on it
         * needs a parse first.
         */
        private String fee;

        public String getFee() {
            return fee;
        }
    }
}
