/*
 * Read-only int error code and fileUrl string; error defaults to 0.
 */
package com.dravevel.android.entity;

public class ImgBean {

    private int error;
    private String fileUrl;

    public int getError() {
        return error;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
