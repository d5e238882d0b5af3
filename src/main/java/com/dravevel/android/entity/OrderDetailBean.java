/*
 * Read-only order detail: amounts, dates and statuses, contact info, a passenger list and a refund
 * list. Most money fields (deliverFee, paymentAmount, price, totalAmount) are strings, while
 * quantity, child and orderId are ints. Nested types carry the contact's name and phone, each
 * passenger's name and mobile, and each refund's amounts, date and memo.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class OrderDetailBean extends HttpResultBean<OrderDetailBean> {

    /**
     * int, so an absent value reads as 0; its unit is not fixed by this class.
     */
    private int autoCancelTime;
    /**
     * The usable date range is two strings, so checking whether a day falls inside needs parsing
     * both.
     */
    private String canUseDate;
    private String canUseEndDate;
    private String category;
    /**
     * child is an int next to quantity; both default to 0 when absent.
     */
    private int child;
    /**
     * consumeStatus, orderStatus and isMarketable are strings, so checks must compare text;
     * calling equals on a literal avoids a NullPointerException when the field is absent.
     */
    private String consumeStatus;
    private ContactInfoBean contactInfo;
    private String createDate;
    /**
     * Money is held as strings: summing deliverFee and price needs parsing, e.g. new
     * BigDecimal("12.50").add(new BigDecimal("3.00")) gives 15.50.
     */
    private String deliverFee;
    private String eticket;
    private String isMarketable;
    private String method;
    private int orderId;
    private String orderStatus;
    /**
     * Both lists are null when absent; check before iterating.
     */
    private List<PassengerInfosBean> passengerInfos;
    private String paymentAmount;
    private String paymentDate;
    private String price;
    private String productName;
    private int quantity;
    private String receiverAddress;
    private List<RefundsBean> refunds;
    private String sn;
    private String supplier;
    private String thumbnail;
    private String totalAmount;

    public int getAutoCancelTime() {
        return autoCancelTime;
    }

    public String getCanUseDate() {
        return canUseDate;
    }

    public String getCanUseEndDate() {
        return canUseEndDate;
    }

    public String getCategory() {
        return category;
    }

    public int getChild() {
        return child;
    }

    public String getConsumeStatus() {
        return consumeStatus;
    }

    public ContactInfoBean getContactInfo() {
        return contactInfo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDeliverFee() {
        return deliverFee;
    }

    public String getEticket() {
        return eticket;
    }

    public String getIsMarketable() {
        return isMarketable;
    }

    public String getMethod() {
        return method;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public List<PassengerInfosBean> getPassengerInfos() {
        return passengerInfos;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public List<RefundsBean> getRefunds() {
        return refunds;
    }

    public String getSn() {
        return sn;
    }

    public String getSupplier() {
        return supplier;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * Contact name and phone as strings; each is null when absent.
     */
    public static class ContactInfoBean {

        private String name;
        private String phone;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }

    /**
     * Passenger entries carry only mobile and name, fewer fields than PassengerInfo.
     */
    public static class PassengerInfosBean {

        private String mobile;
        private String name;

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One refund entry; amount and fee are strings while quantity is an int, and refundsDate and
     * refundsMemo are text.
     */
    public static class RefundsBean {

        private String amount;
        private String fee;
        /** RefundDetailActivity reads it back as an int extra. */
        private int id;
        private String method;
        private int quantity;
        private String refundsDate;
        private String refundsMemo;
        private String sn;

        public String getAmount() {
            return amount;
        }

        public String getFee() {
            return fee;
        }

        public int getId() {
            return id;
        }

        public String getMethod() {
            return method;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getRefundsDate() {
            return refundsDate;
        }

        public String getRefundsMemo() {
            return refundsMemo;
        }

        public String getSn() {
            return sn;
        }
    }
}
