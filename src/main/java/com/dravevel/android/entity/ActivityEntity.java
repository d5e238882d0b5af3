/*
 * A data holder for one activity record, with text and integer fields. viewCount is the only field
 * with a setter, so it is the one value a caller can change once the object has been filled.
 */
package com.dravevel.android.entity;

public class ActivityEntity {

    /**
     * The begin and end times are kept as unparsed strings.
     */
    private String beginTime;
    private String cover;
    private String endTime;
    private int givepoint;
    private int givepointStatus;
    private int id;
    private int recommended;
    private String summary;
    private String theme;
    private String title;
    private int viewCount;

    public String getBeginTime() {
        return beginTime;
    }

    public String getCover() {
        return cover;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getGivepoint() {
        return givepoint;
    }

    public int getGivepointStatus() {
        return givepointStatus;
    }

    public int getId() {
        return id;
    }

    public int getRecommended() {
        return recommended;
    }

    public String getSummary() {
        return summary;
    }

    public String getTheme() {
        return theme;
    }

    public String getTitle() {
        return title;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * Lets a caller change the shown view count locally without refilling the whole object.
     */
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
