/*
 * Holds a name with an skey, plus a status flag that can be set. The two-argument constructor
 * fills name and skey and leaves status false.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class SceneryType extends HttpResultBean<SceneryType> {

    private String name;
    private String skey;
    private boolean status;

    /**
     * The no-argument constructor leaves all three fields at their defaults: null, null and false.
     */
    public SceneryType() {
    }

    public SceneryType(String name, String skey) {
        this.name = name;
        this.skey = skey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSkey() {
        return skey;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
