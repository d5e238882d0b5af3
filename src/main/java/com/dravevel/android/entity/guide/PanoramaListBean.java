/*
 * Response bean for one panorama list entry with coverpicture, name and url, each a String with
 * only a getter.
 */
package com.dravevel.android.entity.guide;

import com.dravevel.android.http.HttpResultBean;

public class PanoramaListBean extends HttpResultBean<PanoramaListBean> {

    private String coverpicture;
    private String name;
    private String url;

    public String getCoverpicture() {
        return coverpicture;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
