/*
 * A video entry with an id, title, tags, 1:1 cover and an upload value. id and tags have setters
 * but no getters, so outside code can write them but not read them back, while title, cover and
 * upload have both.
 */
package com.dravevel.android.ui.wlmq.entity;

public class SceneryVideoEntity {

    private String id;
    private String title;
    private String tags;
    private String coverpictureOneToOne;
    private String upload;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCoverpictureOneToOne() {
        return coverpictureOneToOne;
    }

    public void setCoverpictureOneToOne(String coverpictureOneToOne) {
        this.coverpictureOneToOne = coverpictureOneToOne;
    }

    public String getUpload() {
        return upload;
    }

    public void setUpload(String upload) {
        this.upload = upload;
    }
}
