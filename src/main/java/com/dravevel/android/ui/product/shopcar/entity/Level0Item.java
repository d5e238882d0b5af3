/*
 * Top-level row for the quick-adapter library's expandable lists: item type 0 and level 0, holding
 * an amount string and, through AbstractExpandableItem, a list of Level1Item children.
 */
package com.dravevel.android.ui.product.shopcar.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {

    private String amount;

    public Level0Item(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
