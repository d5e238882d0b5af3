/*
 * Holds one entry of a strategy list from a server response: counts, cover images, head, region
 * name, status, title and update time. Because the class is its own type argument, a list response
 * returns these entries through getDatas(). Every field is read-only here. Counts read 0 and
 * strings read null when the response leaves them out.
 */
package com.dravevel.android.entity.strategy;

import com.dravevel.android.http.HttpResultBean;

public class MyStrategyListBean extends HttpResultBean<MyStrategyListBean> {

    private int collection;
    private int comment;
    private String cover;
    private String coverTwoToOne;
    private int givepoint;
    private String head;
    private int id;
    private String regionName;
    private int status;
    private String title;
    private String updateTime;
    private int viewCount;

    public int getCollection() {
        return collection;
    }

    public int getComment() {
        return comment;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverTwoToOne() {
        return coverTwoToOne;
    }

    public int getGivepoint() {
        return givepoint;
    }

    public String getHead() {
        return head;
    }

    public int getId() {
        return id;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getViewCount() {
        return viewCount;
    }
}
