/*
 * Holds one list of credential strings, null when absent.
 */
package com.dravevel.android.entity;

import java.util.List;

public class MessageDetail {

    private List<String> credentials;

    public List<String> getCredentials() {
        return credentials;
    }
}
