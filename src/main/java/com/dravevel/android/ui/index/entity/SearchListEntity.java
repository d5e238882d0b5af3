/*
 * Groups search results into sections. Each instance is one section with a title and a type,
 * holding a list of SearchItem entries. The setter stores the list reference as given and the
 * getter returns it unchanged, so a caller that edits the returned list edits the entity.
 * SearchItem is the record for each result, with id, name, type, resourcecode, leveName, videoUrl
 * and a select flag.
 */
package com.dravevel.android.ui.index.entity;

import java.util.List;

public class SearchListEntity {

    private String title;
    private String type;
    /**
     * Null until setmItemList is called.
     */
    private List<SearchItem> mItemList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<SearchItem> getmItemList() {
        return mItemList;
    }

    public void setmItemList(List<SearchItem> mItemList) {
        this.mItemList = mItemList;
    }

    public static class SearchItem {

        private String id;
        private String name;
        private String type;
        private String resourcecode;
        private String leveName;
        private String videoUrl;
        /**
         * false for each new item; it changes only through setSelect.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getResourcecode() {
            return resourcecode;
        }

        public void setResourcecode(String resourcecode) {
            this.resourcecode = resourcecode;
        }

        public String getLeveName() {
            return leveName;
        }

        public void setLeveName(String leveName) {
            this.leveName = leveName;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
