/*
 * Holds a product entry with name, cover, logo, summary, sales, startAreaCity and bookLinks
 * Strings, an int pid, a double sellPrice and a recommend flag, all read-only.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class SpecialtyListBean extends HttpResultBean<SpecialtyListBean> {

    private String bookLinks;
    private String cover;
    private boolean isRecommend;
    private String logo;
    private String name;
    private int pid;
    private String sales;
    private double sellPrice;
    private String startAreaCity;
    private String summary;

    public String getBookLinks() {
        return bookLinks;
    }

    public String getCover() {
        return cover;
    }

    /**
     * The getter name adds is to the field name isRecommend, giving isIsRecommend; the flag reads
     * false when absent.
     */
    public boolean isIsRecommend() {
        return isRecommend;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public int getPid() {
        return pid;
    }

    public String getSales() {
        return sales;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public String getStartAreaCity() {
        return startAreaCity;
    }

    public String getSummary() {
        return summary;
    }
}
