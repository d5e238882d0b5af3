/*
 * Read-only holder for an agreement's title and content text, typed as an HttpResultBean of its
 * own class.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class AgreeMentEntity extends HttpResultBean<AgreeMentEntity> {

    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }
}
