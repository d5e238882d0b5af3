/*
 * Read-only list item with an int commentNum and five strings including cover, id, name and
 * summary.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class FoodEntity extends HttpResultBean<FoodEntity> {

    private int commentNum;
    private String cover;
    /**
     * diningNum is a String even though commentNum is an int, so counting or sorting by it needs
     * parsing.
     */
    private String diningNum;
    private String id;
    private String name;
    private String summary;

    public int getCommentNum() {
        return commentNum;
    }

    public String getCover() {
        return cover;
    }

    public String getDiningNum() {
        return diningNum;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }
}
