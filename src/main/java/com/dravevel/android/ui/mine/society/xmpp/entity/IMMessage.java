package com.dravevel.android.ui.mine.society.xmpp.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:一条聊天消息，按时间先后排序
 */
public class IMMessage implements Parcelable, Comparable<IMMessage> {
    /**
     * 0：收到的消息，1：发出的消息
     */
    private int msgType = 0;
    /**
     * 对方 jid（不带资源）
     */
    private String fromSubJid;
    private String content;
    /**
     * yyyy-MM-dd HH:mm:ss SSS
     */
    private String time;

    public IMMessage() {
    }

    protected IMMessage(Parcel in) {
        msgType = in.readInt();
        fromSubJid = in.readString();
        content = in.readString();
        time = in.readString();
    }

    public static final Creator<IMMessage> CREATOR = new Creator<IMMessage>() {
        @Override
        public IMMessage createFromParcel(Parcel in) {
            return new IMMessage(in);
        }

        @Override
        public IMMessage[] newArray(int size) {
            return new IMMessage[size];
        }
    };

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getFromSubJid() {
        return fromSubJid;
    }

    public void setFromSubJid(String fromSubJid) {
        this.fromSubJid = fromSubJid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int compareTo(IMMessage other) {
        String a = time == null ? "" : time;
        String b = other.time == null ? "" : other.time;
        return a.compareTo(b);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msgType);
        dest.writeString(fromSubJid);
        dest.writeString(content);
        dest.writeString(time);
    }

    @Override
    public String toString() {
        return "IMMessage{msgType=" + msgType + ", fromSubJid='" + fromSubJid + "', content='" + content
                + "', time='" + time + "'}";
    }
}
