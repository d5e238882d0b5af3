/*
 * One cart group: an id and a name fixed at construction and a choosed flag that starts false; the
 * cart adapter keys each group's product list by this id.
 */
package com.dravevel.android.ui.product.shopcar.entity;

public class GroupInfo {

    private String id;
    private String name;
    private boolean choosed;

    public GroupInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
