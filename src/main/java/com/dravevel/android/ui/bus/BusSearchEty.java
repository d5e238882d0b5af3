/*
 * Mutable holder of one bus search entry: name, adress and location strings plus an int type, each
 * with a plain getter and setter and no checks.
 */
package com.dravevel.android.ui.bus;

public class BusSearchEty {

    private String name;
    private String adress;
    private String location;
    /**
     * Stays 0 until setType is called.
     */
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
