/*
 * Response bean for one comment entry: comment text, createDate, head, nickName, pics, reId,
 * resourceName, a star value, target and type.
 */
package com.dravevel.android.entity.guide;

import com.dravevel.android.http.HttpResultBean;

public class LocalSaidBean extends HttpResultBean<LocalSaidBean> {

    private String comment;
    private String createDate;
    private String head;
    private String nickName;
    /**
     * pics is a single String, not a list, so any splitting into several pictures is left to
     * callers.
     */
    private String pics;
    private String reId;
    private String resourceName;
    /**
     * star is a float and the only non-String field, so a value such as 4.5 is kept as is; a
     * missing value reads as 0.0.
     */
    private float star;
    private String target;
    private String type;

    public String getComment() {
        return comment;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getHead() {
        return head;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPics() {
        return pics;
    }

    public String getReId() {
        return reId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public float getStar() {
        return star;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }
}
