/*
 * Serializable image record with public path, date, id, float lat and lng, and adr fields.
 */
package com.dravevel.android.entity.guide.travels;

import java.io.Serializable;

public class SingleImageModel implements Serializable {

    public String path;
    public long date;
    public long id;
    public float lat;
    public float lng;
    public String adr;
}
