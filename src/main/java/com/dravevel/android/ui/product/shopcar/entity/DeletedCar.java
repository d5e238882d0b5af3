/*
 * Names a cart entry to remove by product id, specification and quantity, all kept as strings with
 * plain getters and setters and no checks.
 */
package com.dravevel.android.ui.product.shopcar.entity;

public class DeletedCar {

    private String id;
    private String specification;
    private String quantity;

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
}
