/*
 * Mutable holder for one module entry: an image id, a name, a method string and a background id,
 * each with a getter and a setter.
 */
package com.dravevel.android.entity;

public class ApplyModuleEntity {

    /**
     * An Integer rather than an int, so an unset image reads as null, whereas the int bagroundId
     * defaults to 0.
     */
    private Integer img;
    private String name;
    private String method;
    private int bagroundId;

    public Integer getImg() {
        return img;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public int getBagroundId() {
        return bagroundId;
    }

    public void setBagroundId(int bagroundId) {
        this.bagroundId = bagroundId;
    }
}
