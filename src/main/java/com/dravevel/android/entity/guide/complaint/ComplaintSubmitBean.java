/*
 * Serializable holder for complaint input: name, sex, an open flag, unit, title, reason and a list
 * of credential strings, exposed through getters only.
 */
package com.dravevel.android.entity.guide.complaint;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike the response beans, it does not extend HttpResultBean. It implements Serializable so it
 * can be passed as a Serializable value.
 */
public class ComplaintSubmitBean implements Serializable {

    private String name;
    private int sex;
    private boolean open;
    private String unit;
    private String title;
    private String reason;
    private List<String> credentials;

    public String getName() {
        return name;
    }

    public int getSex() {
        return sex;
    }

    public boolean isOpen() {
        return open;
    }

    public String getUnit() {
        return unit;
    }

    public String getTitle() {
        return title;
    }

    public String getReason() {
        return reason;
    }

    public List<String> getCredentials() {
        return credentials;
    }
}
