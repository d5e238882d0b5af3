/*
 * Plain holder for an immediate order: unit price, total amount and quantity, a memo, the
 * specification, the area id and the contact's name, phone and address. All values are strings,
 * set and read through getters and setters with no checks or arithmetic.
 */
package com.dravevel.android.ui.product.shopcar.entity;

public class CarOrderNow {

    private String price;
    /**
     * Stored as given and not derived from price and quantity here, so any agreement with them
     * depends on the caller; for example, price 12.50 and quantity 2 would call for 25.00.
     */
    private String totalAmount;
    private String quantity;
    private String contactName;
    private String contactPhone;
    private String memo;
    private String contactAddress;
    private String specification;
    private String areaId;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }
}
