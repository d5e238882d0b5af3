/*
 * Keeps one shared Toast: each new text cancels the previous toast and then shows a new short one,
 * built on the application context.
 */
package com.dravevel.android.common;

import android.content.Context;
import android.widget.Toast;

import com.dravevel.android.base.IApplication;

/**
 * Short toasts; a new text replaces the one still showing.
 */
public class ShowToast {

    private static Toast toast;

    public static void showText(String text) {
        showText(IApplication.getInstance(), text);
    }

    public static void showText(Context context, String text) {
        if (toast != null) {
            toast.cancel();
        }
        // Using the application context means the toast holds no reference to an activity.
        toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        toast.show();
    }
}
