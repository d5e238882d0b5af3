/*
 * Response bean for a guide entry: a string id, name, path, region, regionName and summary, all
 * read-only through getters.
 */
package com.dravevel.android.entity.guide;

import com.dravevel.android.http.HttpResultBean;

public class GuideBean extends HttpResultBean<GuideBean> {

    private String id;
    private String name;
    private String path;
    /**
     * region and regionName come as separate strings, and nothing here maps one to the other.
     */
    private String region;
    private String regionName;
    private String summary;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getSummary() {
        return summary;
    }
}
