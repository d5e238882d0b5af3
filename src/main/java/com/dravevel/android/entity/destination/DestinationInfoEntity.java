/*
 * Holds a region and regionName, an introduction, two cover Strings and an int viewCount, all
 * read-only.
 */
package com.dravevel.android.entity.destination;

import com.dravevel.android.http.HttpResultBean;

public class DestinationInfoEntity extends HttpResultBean<DestinationInfoEntity> {

    /**
     * The two cover fields are separate Strings, and nothing here falls back from one to the other
     * when it is null.
     */
    private String coverOneToOne;
    private String coverTwoToThree;
    private String introduction;
    private String region;
    private String regionName;
    private int viewCount;

    public String getCoverOneToOne() {
        return coverOneToOne;
    }

    public String getCoverTwoToThree() {
        return coverTwoToThree;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getViewCount() {
        return viewCount;
    }
}
