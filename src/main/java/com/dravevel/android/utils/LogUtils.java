package com.dravevel.android.utils;

import android.util.Log;

/**
 * Debug log of the screens.
 */
public class LogUtils {

    private static final String TAG = "LogUtils";

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
