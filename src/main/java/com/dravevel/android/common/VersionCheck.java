/*
 * Reads the installed versionCode and sends it to the server through RequestData.checkVersion. The
 * update dialog is shown only when the answer's data has update equal to 1 and the activity is not
 * finishing. Missing package info, a failed request or malformed JSON are logged and end the check
 * with no dialog. showUpdate builds the dialog from the same data object, and its update button
 * appears only when a download URL is present.
 */
package com.dravevel.android.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.dravevel.android.http.RequestData;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * Checks for a newer version of the app. The answer's data holds the newest version: update
 * (1 when it is newer than the installed one), VersionName, Content (what changed) and
 * DownloadUrl. A newer version is offered in a dialog; 立即更新 opens the download in the browser.
 */
public class VersionCheck {

    public static void checkUpdate(final Activity activity) {
        int versionCode;
        try {
            // The integer versionCode, not the display versionName, is what gets sent, converted
            // to text.
            versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("VersionCheck", e);
            return;
        }
        RequestData.checkVersion(String.valueOf(versionCode), new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String result) {
                // Returning false tells xUtils not to trust a cached answer, so only the network
                // result reaches onSuccess.
                return false;
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    JSONObject data = json.optJSONObject("data");
                    // Stops when data is missing, when update is any value other than 1 (optInt
                    // gives 0 when the key is absent), or when the activity is already finishing.
                    if (data == null || data.optInt("update") != 1 || activity.isFinishing()) {
                        return;
                    }
                    showUpdate(activity, data);
                } catch (JSONException e) {
                    Log.e("VersionCheck", e);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("VersionCheck", ex);
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private static void showUpdate(final Activity activity, JSONObject data) {
        // optString returns an empty string for an absent key, so the checks below treat a missing
        // URL or content the same as an empty one.
        final String url = data.optString("DownloadUrl");
        String content = data.optString("Content");
        // An empty Content falls back to a fixed question, so the dialog always has a message.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + data.optString("VersionName"))
                .setMessage(TextUtils.isEmpty(content) ? "是否更新到新版本?" : content)
                .setNegativeButton("以后再说", null);
        // Without a download URL, the dialog offers only 以后再说, which just closes it.
        if (!TextUtils.isEmpty(url)) {
            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_VIEW hands the URL to whichever app the system picks to view it.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            });
        }
        builder.show();
    }
}
