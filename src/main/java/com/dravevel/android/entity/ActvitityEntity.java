/*
 * Read-only holder for an activity's title, content, and begin and end times as text, typed as an
 * HttpResultBean of its own class.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class ActvitityEntity extends HttpResultBean<ActvitityEntity> {

    private String beginTime;
    private String content;
    private String endTime;
    private String title;

    public String getBeginTime() {
        return beginTime;
    }

    public String getContent() {
        return content;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getTitle() {
        return title;
    }
}
