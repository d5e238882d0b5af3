/*
 * One list entry with a text and the item type that MultiItemEntity reports, so a multi-type
 * adapter can choose its layout.
 */
package com.dravevel.android.ui.guide;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class StraveXqEy implements MultiItemEntity {

    private String content;
    private int itemType;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Stays 0 until setItemType is called.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
