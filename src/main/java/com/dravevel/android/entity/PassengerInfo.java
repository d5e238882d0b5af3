/*
 * Mutable passenger record: name, phone, credentials, credentialsType and pinyin strings, plus int
 * num and type, each with a getter and setter.
 */
package com.dravevel.android.entity;

public class PassengerInfo {

    private String name;
    private String phone;
    private String credentials;
    private String credentialsType;
    /**
     * pinyin is stored as given; nothing here derives it from name, so callers must set it
     * themselves.
     */
    private String pinyin;
    /**
     * num and type start at 0 until set, so an explicit 0 cannot be told apart from never set.
     */
    private int num;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCredentials() {
        return credentials;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public String getCredentialsType() {
        return credentialsType;
    }

    public void setCredentialsType(String credentialsType) {
        this.credentialsType = credentialsType;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
