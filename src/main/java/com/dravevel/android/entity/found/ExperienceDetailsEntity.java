/*
 * Response bean with the full record of one experience item: its descriptions, city, picture
 * string, sign-up and use dates, counts and status. Every field is exposed only through a getter.
 */
package com.dravevel.android.entity.found;

import com.dravevel.android.http.HttpResultBean;

public class ExperienceDetailsEntity extends HttpResultBean<ExperienceDetailsEntity> {

    private String activityDesc;
    private String city;
    private String name;
    /**
     * peopleNum and signNum are ints, so a missing value reads as 0. Every date here is a String,
     * and this class never parses them.
     */
    private int peopleNum;
    private String pictures;
    private String prizeDesc;
    private String signEndDate;
    private int signNum;
    private String status;
    private String useEndDate;
    private String useStartDate;

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getCity() {
        return city;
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

    public String getPrizeDesc() {
        return prizeDesc;
    }

    public String getSignEndDate() {
        return signEndDate;
    }

    public int getSignNum() {
        return signNum;
    }

    public String getStatus() {
        return status;
    }

    public String getUseEndDate() {
        return useEndDate;
    }

    public String getUseStartDate() {
        return useStartDate;
    }
}
