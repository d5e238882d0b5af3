/*
 * A phone string paired with its title, readable through getters only.
 */
package com.dravevel.android.ui.chengde;

public class PhoneEntity {

    private String phone;
    private String title;

    public String getPhone() {
        return phone;
    }

    public String getTitle() {
        return title;
    }
}
