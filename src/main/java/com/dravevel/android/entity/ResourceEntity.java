/*
 * Plain name and key pair with no superclass. It can be built empty and filled by setters, or
 * built in one step with both values.
 */
package com.dravevel.android.entity;

public class ResourceEntity {

    private String name;
    private String key;

    public ResourceEntity() {
    }

    public ResourceEntity(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
