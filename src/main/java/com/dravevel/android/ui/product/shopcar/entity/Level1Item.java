/*
 * Child row for Level0Item's expandable list, with item type 1; its specification, name and
 * quantity strings are set once in the constructor and read only through getters.
 */
package com.dravevel.android.ui.product.shopcar.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level1Item implements MultiItemEntity {

    private String specific;
    private String name;
    private String quantity;

    public Level1Item(String specific, String name, String quantity) {
        this.specific = specific;
        this.name = name;
        this.quantity = quantity;
    }

    public String getSpecific() {
        return specific;
    }

    public String getName() {
        return name;
    }

    public String getQuantity() {
        return quantity;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
