/*
 * A tag holding a name, an int type and a URL; the URL has a setter but no getter, so outside code
 * can't read it.
 */
package com.dravevel.android.ui.scenic.bean;

public class ScenicDetailTag {

    private String name;
    private int type;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
