/*
 * List-item bean for a vote, with an id, title, summary, cover, end date, an int status and a
 * joinNum count.
 */
package com.dravevel.android.entity.found;

import com.dravevel.android.http.HttpResultBean;

public class VoteEntity extends HttpResultBean<VoteEntity> {

    private String cover;
    private String endDate;
    private int id;
    /**
     * joinNum is a String, unlike the int vote counts in VoteDetailsEntity, so it must be parsed
     * before any arithmetic.
     */
    private String joinNum;
    private int status;
    private String summary;
    private String title;

    public String getCover() {
        return cover;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getId() {
        return id;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public int getStatus() {
        return status;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }
}
