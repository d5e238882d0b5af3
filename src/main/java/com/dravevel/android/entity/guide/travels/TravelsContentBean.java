package com.dravevel.android.entity.guide.travels;

import java.io.Serializable;

/**
 * One block of a travel note being written: the title, a paragraph heading (stage), a text, an
 * image or the information row. The public flags say which kind it is and carry the editor's
 * state; the list travels between screens as JSON and as a Serializable extra.
 */
public class TravelsContentBean implements Serializable {

    public boolean isTitle;
    public boolean isStage;
    public boolean isText;
    public boolean isImg;
    public boolean isInformation;
    public boolean isCoverImage;
    /** Set when the block was removed in the editor; it is still sent, marked deleted. */
    public boolean isDelete;
    public boolean isStartAnimation;
    /** Set when the block was added or changed since it was loaded. */
    public boolean isupdate;

    private String id;
    private String title;
    private String stage;
    private String text;
    private String img;
    private String imgAdr;

    public boolean isTitle() {
        return isTitle;
    }

    public boolean isStage() {
        return isStage;
    }

    public boolean isText() {
        return isText;
    }

    public boolean isImg() {
        return isImg;
    }

    public boolean isInformation() {
        return isInformation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImgAdr() {
        return imgAdr;
    }

    public void setImgAdr(String imgAdr) {
        this.imgAdr = imgAdr;
    }

    /**
     * The block's content as it is uploaded: the image path or URL for an image, the heading for
     * a stage, the title for the title, and the text otherwise.
     */
    public String getValue() {
        if (isImg) {
            return img;
        }
        if (isStage) {
            return stage;
        }
        if (isTitle) {
            return title;
        }
        return text;
    }

    /**
     * The block type the backend stores: 1 text, 2 image, 3 paragraph heading, 4 information.
     * The detail screen shows type 3 as a section in its menu and type 2 as an image.
     */
    public int loadTye() {
        if (isText) {
            return 1;
        }
        if (isImg) {
            return 2;
        }
        if (isStage) {
            return 3;
        }
        return 4;
    }
}
