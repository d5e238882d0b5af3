/*
 * Holds the reply to submitting a strategy: the saved contents, each with an id and an indexOrder.
 * The indexOrder has the same name as the field in SubmitBean.Contents.
 */
package com.dravevel.android.entity.strategy;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class StralegySubmitBean extends HttpResultBean<StralegySubmitBean> {

    /**
     * Null when the response carries no contents.
     */
    private List<ContentsBean> contents;

    public List<ContentsBean> getContents() {
        return contents;
    }

    public static class ContentsBean {

        private String id;
        private int indexOrder;

        public String getId() {
            return id;
        }

        public int getIndexOrder() {
            return indexOrder;
        }
    }
}
