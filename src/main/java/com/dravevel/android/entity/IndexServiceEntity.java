/*
 * Immutable icon, title and content triple; the constructor sets all three and no setters exist.
 */
package com.dravevel.android.entity;

public class IndexServiceEntity {

    /**
     * icon is held as an int, not a path or image.
     */
    private int icon;
    private String title;
    private String content;

    public IndexServiceEntity(int icon, String title, String content) {
        this.icon = icon;
        this.title = title;
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
