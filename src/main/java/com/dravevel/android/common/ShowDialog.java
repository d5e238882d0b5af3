/*
 * Builds two kinds of AlertDialog. getDialog assembles a row with a spinner and a message on the
 * activity held by IApplication, then returns the builder without showing it. showDialog builds a
 * message dialog with two buttons, shows it at once and reports the choice to a CompleteFuncData
 * as "1" or "0".
 */
package com.dravevel.android.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravevel.android.base.IApplication;
import com.dravevel.android.helps_gdmap.CompleteFuncData;
import com.dravevel.android.utils.DensityUtils;

/**
 * The loading dialog and the confirm dialog.
 */
public class ShowDialog {

    /**
     * A loading dialog (spinner and message) on the current activity; the caller creates and
     * shows it.
     */
    public static AlertDialog.Builder getDialog(String msg) {
        // A dialog needs an activity window, so it takes the activity field held by IApplication
        // instead of a passed context; the dialog appears on whichever activity that field holds
        // at call time.
        Context context = IApplication.getInstance().mActivity;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // 20dp is converted to pixels, so the padding has the same physical size at any screen
        // density; the same value also separates the text from the spinner.
        int padding = DensityUtils.dip2px(context, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setPadding(padding, 0, 0, 0);
        layout.addView(text);
        // Cancelable, so the back key closes the dialog; no callback reports that.
        return new AlertDialog.Builder(context).setView(layout).setCancelable(true);
    }

    /**
     * Asks to confirm: 确定 answers "1", 取消 answers "0".
     */
    public static void showDialog(Context context, String title, String msg, CompleteFuncData complete) {
        showDialog(context, title, msg, 0, complete);
    }

    /**
     * As above; type is the dialog's style, 0 being the confirm dialog (确定 and 取消).
     */
    public static void showDialog(Context context, String title, String msg, int type, final CompleteFuncData complete) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is closed before the callback runs.
                        dialog.dismiss();
                        complete.success("1");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        complete.success("0");
                    }
                });
        // A null or empty title leaves the dialog without a title.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }
}
