/*
 * Sends errors to Android's log: a message goes under one fixed tag, and a throwable goes with its
 * stack trace under the caller's tag.
 */
package com.dravevel.android.common;

/**
 * The app's log, under one tag.
 */
public class Log {

    private static final String TAG = "dravevel";

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        android.util.Log.e(tag, String.valueOf(tr), tr);
    }
}
