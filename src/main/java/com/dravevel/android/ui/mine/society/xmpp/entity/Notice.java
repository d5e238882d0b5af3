package com.dravevel.android.ui.mine.society.xmpp.entity;

import java.io.Serializable;

/**
 * Describe:新消息通知
 */
public class Notice implements Serializable {
    /**
     * 发送方 jid（不带资源）
     */
    private String from;
    private String content;
    private String noticeTime;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    @Override
    public String toString() {
        return "Notice{from='" + from + "', content='" + content + "', noticeTime='" + noticeTime + "'}";
    }
}
