/*
 * Read-only holder for an advert's title, target url and list of picture strings.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.util.List;

public class AdvertEntity extends HttpResultBean<AdvertEntity> {

    private List<String> pics;
    private String title;
    private String url;

    /**
     * Returns null if the list was never filled; nothing in this class supplies an empty default.
     */
    public List<String> getPics() {
        return pics;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
