/*
 * List-item version of the experience record, with an id, name, picture string, sign-up end date
 * and status; peopleNum is its only number.
 */
package com.dravevel.android.entity.found;

import com.dravevel.android.http.HttpResultBean;

public class ExperienceEntity extends HttpResultBean<ExperienceEntity> {

    /**
     * The id is a String, unlike the int ids of VoteEntity and GroupEntity.
     */
    private String id;
    private String name;
    private int peopleNum;
    private String pictures;
    private String signEndDate;
    private String status;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    public String getPictures() {
        return pictures;
    }

    public String getSignEndDate() {
        return signEndDate;
    }

    public String getStatus() {
        return status;
    }
}
