package com.dravevel.android.ui.mine.society.xmpp.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:聊天联系人
 */
public class User implements Parcelable {
    /**
     * jid（不带资源）
     */
    private String JID;
    private String name;
    private Bitmap icon;

    public User() {
    }

    protected User(Parcel in) {
        JID = in.readString();
        name = in.readString();
        icon = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getJID() {
        return JID;
    }

    public void setJID(String JID) {
        this.JID = JID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(JID);
        dest.writeString(name);
        dest.writeParcelable(icon, flags);
    }

    @Override
    public String toString() {
        return "User{JID='" + JID + "', name='" + name + "'}";
    }
}
