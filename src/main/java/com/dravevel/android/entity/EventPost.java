/*
 * Wraps one message string, assigned once by the constructor.
 */
package com.dravevel.android.entity;

public class EventPost {

    private String message;

    public EventPost(String message) {
        this.message = message;
    }
}
