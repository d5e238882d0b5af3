/*
 * Holds six string values, among them an audio path, a cover and a panorama path, exposed only
 * through getters.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

/**
 * Nothing in this class writes the fields, so each getter returns null unless the fields were
 * filled by reflection.
 */
public class ChildScenicBean extends HttpResultBean<ChildScenicBean> {

    private String audioPath;
    private String cover;
    private String describe;
    private String monitorPath;
    private String name;
    private String panoramaPathApp;

    public String getAudioPath() {
        return audioPath;
    }

    public String getCover() {
        return cover;
    }

    public String getDescribe() {
        return describe;
    }

    public String getMonitorPath() {
        return monitorPath;
    }

    public String getName() {
        return name;
    }

    public String getPanoramaPathApp() {
        return panoramaPathApp;
    }
}
