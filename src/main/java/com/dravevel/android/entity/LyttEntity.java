/*
 * Read-only title, content and publishtime strings; publishtime stays text, so any date logic must
 * parse it first.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class LyttEntity extends HttpResultBean<LyttEntity> {

    private String content;
    private String publishtime;
    private String title;

    public String getContent() {
        return content;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getTitle() {
        return title;
    }
}
