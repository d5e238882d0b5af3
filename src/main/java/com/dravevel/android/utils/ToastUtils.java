/*
 * Small helpers over Toast. showShort and showLong fix the duration and delegate to show, while
 * customShow shows an inflated layout as a centred toast.
 */
package com.dravevel.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts with a chosen duration or a custom view.
 */
public class ToastUtils {

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showShort(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    /**
     * Shows the layout as the toast, centred; a non-empty text goes into its android:id/message
     * view.
     */
    public static void customShow(Context context, int layoutId, String text, int duration) {
        // Inflated with no parent because the toast owns the view, so the root's XML layout params
        // are not applied.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        View message = view.findViewById(android.R.id.message);
        // An empty text, or a layout without a TextView under android:id/message, leaves the
        // layout as inflated.
        if (!TextUtils.isEmpty(text) && message instanceof TextView) {
            ((TextView) message).setText(text);
        }
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setDuration(duration);
        toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        toast.show();
    }
}
