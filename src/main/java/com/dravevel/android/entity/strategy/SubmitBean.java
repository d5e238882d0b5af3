/*
 * Builds the body sent when saving a strategy: title, lang, status, cover and the ordered Contents
 * blocks. Unlike the response beans it does not extend HttpResultBean, and every field has a
 * setter except contents. getFristImg() picks the cover by scanning the blocks. It relies on type
 * 2 meaning image, the same code StrategyDetail maps to image blocks, and on a stauts of "0"
 * excluding a block.
 */
package com.dravevel.android.entity.strategy;

import java.util.ArrayList;
import java.util.List;

public class SubmitBean {

    private String title;
    private String lang;
    private int status;
    private String cover;
    /**
     * Starts as an empty list and has no setter, so it is never null. getContents() hands out this
     * same list, so callers add blocks by changing it directly.
     */
    private List<Contents> contents = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<Contents> getContents() {
        return contents;
    }

    /**
     * The first image of the note that is kept, sent as "fristImg" and used as the cover; null
     * when the note has no image.
     */
    public String getFristImg() {
        // Scans in list order, not by indexOrder. Example: [text, image A with stauts "0", image B
        // with stauts null] returns B's content, because only the exact string "0" skips an image.
        for (Contents c : contents) {
            // Comparing with "0".equals(...) lets a null stauts pass without throwing and counts
            // it as kept.
            if (c.getType() == 2 && !"0".equals(c.getStauts())) {
                return c.getContent();
            }
        }
        return null;
    }

    public static class Contents {

        /**
         * Set by the caller; nothing here renumbers blocks or checks for duplicate values.
         */
        private int indexOrder;
        private String id;
        private String content;
        private int type;
        private String relationName;
        /**
         * A string, not an int; getFristImg() tests it only against "0".
         */
        private String stauts;

        public int getIndexOrder() {
            return indexOrder;
        }

        public void setIndexOrder(int indexOrder) {
            this.indexOrder = indexOrder;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getRelationName() {
            return relationName;
        }

        public void setRelationName(String relationName) {
            this.relationName = relationName;
        }

        public String getStauts() {
            return stauts;
        }

        public void setStauts(String stauts) {
            this.stauts = stauts;
        }
    }
}
