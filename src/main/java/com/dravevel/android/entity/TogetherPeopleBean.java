/*
 * Holds a head String and a nickName String for one person, each read-only and null until filled.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class TogetherPeopleBean extends HttpResultBean<TogetherPeopleBean> {

    private String head;
    private String nickName;

    public String getHead() {
        return head;
    }

    public String getNickName() {
        return nickName;
    }
}
