/*
 * Plain holder for a title, channel code, id and content, each written through its own setter. The
 * title and channel code can be read back through getters.
 */
package com.dravevel.android.ui.index.hebei;

public class HebeiFind {

    private String id;
    private String title;
    private String content;
    private String channelCode;

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
