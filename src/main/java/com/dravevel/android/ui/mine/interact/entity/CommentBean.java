/*
 * Holds one comment or like entry returned by the interact list requests. It extends
 * HttpResultBean typed on itself, so one class serves as both the response wrapper and each item.
 * It has no setters, only getters.
 */
package com.dravevel.android.ui.mine.interact.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class CommentBean extends HttpResultBean<CommentBean> {

    private String id;
    /**
     * Id of the resource the entry points at; ThumbActivity passes it to cancel a like.
     */
    private String reId;
    private String sourceType;
    private String target;
    private String comment;
    private String headPath;
    private String name;
    private List<String> picArr;
    private float star;
    private String time;

    public String getId() {
        return id;
    }

    public String getReId() {
        return reId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getTarget() {
        return target;
    }

    public String getComment() {
        return comment;
    }

    public String getHeadPath() {
        return headPath;
    }

    public String getName() {
        return name;
    }

    public List<String> getPicArr() {
        return picArr;
    }

    public float getStar() {
        return star;
    }

    public String getTime() {
        return time;
    }
}
