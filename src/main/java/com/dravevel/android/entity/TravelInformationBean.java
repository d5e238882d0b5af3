/*
 * Wraps one content String, read through getContent and null until filled.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class TravelInformationBean extends HttpResultBean<TravelInformationBean> {

    private String content;

    public String getContent() {
        return content;
    }
}
