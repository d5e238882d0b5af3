package com.dravevel.android.utils;

import com.dravevel.android.base.IApplication;

import java.io.File;

/**
 * The file to upload for a local path.
 */
public class UpFileUtils {

    /**
     * A picture is shrunk (800 x 480 at most, quality 50) into a copy in the app's cache, which is
     * returned; any other file is returned as it is.
     */
    public static File getFileformpathandsave(String filePath) {
        File file = new File(filePath);
        String target = IApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + "up_" + file.getName();
        String compressed = BitmapUtils.compressImage(filePath, target, 480, 800, 50);
        return compressed.isEmpty() ? file : new File(compressed);
    }
}
