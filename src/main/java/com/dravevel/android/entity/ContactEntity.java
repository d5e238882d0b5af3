/*
 * Serializable read-only record of an int id plus idcard, mobile and name strings.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;
import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written with Java serialization; the int and String
 * fields serialize by default.
 */
public class ContactEntity extends HttpResultBean<ContactEntity> implements Serializable {

    private int id;
    private String idcard;
    private String mobile;
    private String name;

    public int getId() {
        return id;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }
}
