/*
 * Holds one strategy's full detail from a server response and turns it into editor blocks. The
 * body comes either as an HTML string in content or as an ordered list of typed Content blocks,
 * with source telling which. createTravelsContentBeans() maps the title plus those blocks to
 * TravelsContentBean items. OprationStatus carries two ints, thumb and enshrine, exactly as sent.
 */
package com.dravevel.android.entity.strategy;

import com.dravevel.android.entity.guide.travels.TravelsContentBean;
import com.dravevel.android.http.HttpResultBean;

import java.util.ArrayList;
import java.util.List;

public class StrategyDetail extends HttpResultBean<StrategyDetail> {

    private int id;
    private String title;
    private String cover;
    private String head;
    private String nickname;
    private String regionName;
    private String createTime;
    private int givepoint;
    private int collection;
    private int comment;
    /** 2 means the note is made of typed blocks (contents); otherwise content holds its HTML. */
    private int source;
    private String content;
    private List<Content> contents;
    private OprationStatus oprationStatus;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGivepoint() {
        return givepoint;
    }

    public int getCollection() {
        return collection;
    }

    public int getComment() {
        return comment;
    }

    public int getSource() {
        return source;
    }

    public String getContent() {
        return content;
    }

    public List<Content> getContents() {
        return contents;
    }

    public OprationStatus getOprationStatus() {
        return oprationStatus;
    }

    /**
     * Turns the saved note back into the editor's blocks: the title first, then one block per
     * content in order, keeping each content's id so that saving again updates it. The types are
     * those of TravelsContentBean.loadTye().
     */
    public List<TravelsContentBean> createTravelsContentBeans() {
        // Each call builds a new list, so adding, removing or reordering items in the result
        // leaves this bean's contents untouched.
        List<TravelsContentBean> list = new ArrayList<>();
        // The title block is always added, even when title is null, so index 0 of the result is
        // the title and content blocks start at index 1.
        TravelsContentBean titleBean = new TravelsContentBean();
        titleBean.isTitle = true;
        titleBean.setTitle(title);
        list.add(titleBean);
        // With a null contents list the result has size 1, holding only the title block.
        if (contents == null) {
            return list;
        }
        for (Content c : contents) {
            TravelsContentBean bean = new TravelsContentBean();
            bean.setId(c.getId());
            // Type codes are 1 text, 2 image and 3 stage. Any other value, including the 0 of a
            // missing type, becomes an information block that reuses the text setter. Example:
            // contents [type 1 "a", type 2 "u" with relationName "r", type 7 "z"] gives four
            // items: the title, text "a", an image "u" with imgAdr "r", and an information block
            // with text "z".
            switch (c.getType()) {
                case 1:
                    bean.isText = true;
                    bean.setText(c.getContent());
                    break;
                case 2:
                    bean.isImg = true;
                    bean.setImg(c.getContent());
                    // Only image blocks keep relationName; for every other type it is dropped.
                    bean.setImgAdr(c.getRelationName());
                    break;
                case 3:
                    bean.isStage = true;
                    bean.setStage(c.getContent());
                    break;
                default:
                    bean.isInformation = true;
                    bean.setText(c.getContent());
                    break;
            }
            list.add(bean);
        }
        return list;
    }

    public static class Content {

        private String id;
        /**
         * Reads 0 when the response omits it, which createTravelsContentBeans() turns into an
         * information block.
         */
        private int type;
        private String content;
        private String relationName;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getRelationName() {
            return relationName;
        }
    }

    public static class OprationStatus {

        private int thumb;
        private int enshrine;

        public int getThumb() {
            return thumb;
        }

        public int getEnshrine() {
            return enshrine;
        }
    }
}
