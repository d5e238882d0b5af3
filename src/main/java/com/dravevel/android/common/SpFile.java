package com.dravevel.android.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravevel.android.base.IApplication;

/**
 * The app's stored settings and login state, in one SharedPreferences file.
 */
public class SpFile {

    private static final String NAME = "dravevel";

    private static SharedPreferences sp() {
        return IApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The stored value, or "" when there is none. */
    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /** The stored flag, or false when there is none. */
    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
