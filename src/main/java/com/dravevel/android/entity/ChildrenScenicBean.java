/*
 * Same shape as ChildScenicBean but with id and introduce in place of monitorPath; all seven
 * values are strings reached only through getters.
 */
package com.dravevel.android.entity;

import com.dravevel.android.http.HttpResultBean;

public class ChildrenScenicBean extends HttpResultBean<ChildrenScenicBean> {

    private String audioPath;
    private String cover;
    private String describe;
    private String id;
    private String introduce;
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

    /**
     * id is a String here, so compare it with equals rather than ==.
     */
    public String getId() {
        return id;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getPanoramaPathApp() {
        return panoramaPathApp;
    }
}
