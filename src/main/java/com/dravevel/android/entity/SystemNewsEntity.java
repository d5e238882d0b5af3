/*
 * Holds content, createtime and type as three read-only Strings. createtime stays text, so
 * ordering by time needs parsing first.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class SystemNewsEntity extends HttpResultBean<SystemNewsEntity> {

    private String content;
    private String createtime;
    private String type;

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getType() {
        return type;
    }
}
