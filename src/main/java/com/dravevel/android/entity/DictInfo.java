/*
 * Read-only pair of an int id and a name string, with getters only.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class DictInfo extends HttpResultBean<DictInfo> {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
