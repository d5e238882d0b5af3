/*
 * A tag with a name, a code, an int tagId and a boolean status; code is write-only from outside,
 * and the other fields have getter and setter pairs.
 */
package com.dravevel.android.ui.wlmq.entity;

public class TagByTypeEntity {

    private String name;
    private String code;
    private int tagId;
    /**
     * status starts false until setStatus changes it.
     */
    private boolean status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
