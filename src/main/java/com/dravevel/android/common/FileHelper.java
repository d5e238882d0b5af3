/*
 * Saves images to storage in two ways. The instance method compresses a Bitmap into a JPEG in the
 * shared pictures folder, asks the media scanner to index it and reports the outcome by toast. The
 * static method writes raw bytes to a given path and reports the outcome by its return value. Both
 * create missing folders first, close the stream in a finally block and log any IOException
 * through Log.e.
 */
package com.dravevel.android.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes pictures to the device's storage.
 */
public class FileHelper {

    /**
     * Created lazily on the first getFileHelper call; the getter is synchronized, so two first
     * calls at once cannot build two instances.
     */
    private static FileHelper fileHelper;

    public static synchronized FileHelper getFileHelper() {
        if (fileHelper == null) {
            fileHelper = new FileHelper();
        }
        return fileHelper;
    }

    /**
     * Saves the picture as a JPEG in the pictures folder, has the gallery scan it and says where it
     * went.
     */
    public void savePicToSDCrad(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            ShowToast.showText("保存失败");
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The name is IMG_ plus the current time in milliseconds, so saves made at different
        // moments get different files.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            // When mkdirs fails and the folder still does not exist, an IOException is thrown so
            // that the shared catch below shows the failure toast.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Quality 100 is the highest JPEG setting; the value is ignored for lossless
                // formats, but this call always uses JPEG.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the new file, so
            // gallery apps can list it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            ShowToast.showText("图片已保存至" + file.getAbsolutePath());
        } catch (IOException e) {
            Log.e("FileHelper", e);
            ShowToast.showText("保存失败");
        }
    }

    /** Writes the bytes to the path, making its folders; false if that fails. */
    public static boolean writeByteArrayToImageFile(byte[] data, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        // A path with no parent folder skips this step; if the folder cannot be created, the
        // method returns false before any write.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(data);
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            Log.e("FileHelper", e);
            return false;
        }
    }
}
