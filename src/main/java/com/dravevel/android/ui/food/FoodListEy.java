/*
 * Mutable holder of one food list item: an image path, a title, the price strings markprice and
 * sellprice, an int pid, a recommend flag and a list of tag strings, each with a getter and
 * setter.
 */
package com.dravevel.android.ui.food;

import java.util.List;

public class FoodListEy {

    private String imgPath;
    private boolean isRecommend;
    /**
     * Both prices are kept as strings, not numbers.
     */
    private String markprice;
    private String sellprice;
    private String title;
    private int pid;
    private List<String> mtaglist;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    /**
     * The getter is named isIsRecommend and the setter setIsRecommend, so JavaBeans introspection
     * sees the property as isRecommend.
     */
    public boolean isIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(boolean isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getMarkprice() {
        return markprice;
    }

    public void setMarkprice(String markprice) {
        this.markprice = markprice;
    }

    public String getSellprice() {
        return sellprice;
    }

    public void setSellprice(String sellprice) {
        this.sellprice = sellprice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public List<String> getMtaglist() {
        return mtaglist;
    }

    public void setMtaglist(List<String> mtaglist) {
        this.mtaglist = mtaglist;
    }
}
