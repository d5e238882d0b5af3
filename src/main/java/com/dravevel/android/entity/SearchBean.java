/*
 * Wraps a single content String, read through getContent and typed through HttpResultBean.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class SearchBean extends HttpResultBean<SearchBean> {

    private String content;

    public String getContent() {
        return content;
    }
}
