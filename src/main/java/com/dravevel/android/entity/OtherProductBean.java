/*
 * Read-only product card: id, name, commentLevel, pictureOneToOne and ticketPrice, all strings.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class OtherProductBean extends HttpResultBean<OtherProductBean> {

    private String commentLevel;
    private String id;
    private String name;
    private String pictureOneToOne;
    /**
     * ticketPrice and commentLevel are text, so sorting by either needs parsing; a null one makes
     * Double.parseDouble throw.
     */
    private String ticketPrice;

    public String getCommentLevel() {
        return commentLevel;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictureOneToOne() {
        return pictureOneToOne;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }
}
