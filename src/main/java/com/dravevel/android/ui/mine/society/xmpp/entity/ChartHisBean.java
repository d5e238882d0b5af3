package com.dravevel.android.ui.mine.society.xmpp.entity;

import android.graphics.Bitmap;

/**
 * Describe:最近聊天：联系人、最后一条消息和未读数
 */
public class ChartHisBean {
    /**
     * 联系人 jid（不带资源）
     */
    private String from;
    private String nickName;
    private Bitmap icon;
    /**
     * 最后一条消息
     */
    private String content;
    private String noticeTime;
    /**
     * 未读条数
     */
    private Integer noticeSum;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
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

    public Integer getNoticeSum() {
        return noticeSum;
    }

    public void setNoticeSum(Integer noticeSum) {
        this.noticeSum = noticeSum;
    }

    @Override
    public String toString() {
        return "ChartHisBean{from='" + from + "', nickName='" + nickName + "', content='" + content
                + "', noticeTime='" + noticeTime + "', noticeSum=" + noticeSum + "}";
    }
}
