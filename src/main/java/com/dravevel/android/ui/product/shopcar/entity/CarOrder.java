/*
 * Plain holder for one cart order line: the product's category, id, specification and quantity,
 * together with the contact's address, name, phone and area id. Every field is text with a getter
 * and a setter and no checks, so quantity and areaId are kept exactly as the caller formats them.
 */
package com.dravevel.android.ui.product.shopcar.entity;

public class CarOrder {

    private String category;
    private String id;
    private String specification;
    /**
     * Held as a string; nothing here checks that it is a whole number or that it lies within any
     * limit.
     */
    private String quantity;
    private String areaId;
    private String contactAddress;
    private String contactName;
    private String contactPhone;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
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
}
