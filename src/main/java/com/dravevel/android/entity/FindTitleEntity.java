/*
 * Read-only pair of a channelCode string and a display name, with getters only.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class FindTitleEntity extends HttpResultBean<FindTitleEntity> {

    private String channelCode;
    private String name;

    public String getChannelCode() {
        return channelCode;
    }

    public String getName() {
        return name;
    }
}
