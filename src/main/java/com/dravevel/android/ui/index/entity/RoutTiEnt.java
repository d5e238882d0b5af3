/*
 * Plain holder for a name, an int image id and an int colour id, each written through its own
 * setter.
 */
package com.dravevel.android.ui.index.entity;

public class RoutTiEnt {

    private String mName;
    private int imgId;
    private int colorId;

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }
}
