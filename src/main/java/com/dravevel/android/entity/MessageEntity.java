/*
 * Read-only message with content, createTime, id and title strings; createTime stays text, not a
 * parsed date.
 */
package com.dravevel.android.entity;

public class MessageEntity {

    private String content;
    private String createTime;
    private String id;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
