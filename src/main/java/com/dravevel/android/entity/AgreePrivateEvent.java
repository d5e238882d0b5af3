/*
 * Carries one agree flag, which is set in the constructor and never changed afterwards.
 */
package com.dravevel.android.entity;

public class AgreePrivateEvent {

    private boolean agree;

    public AgreePrivateEvent(boolean agree) {
        this.agree = agree;
    }

    public boolean isAgree() {
        return agree;
    }
}
