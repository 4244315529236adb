package com.talvolix.commonlib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.talvolix.commonlib.helper.FileHelper;
import com.talvolix.commonlib.helper.Log;

import java.io.File;
import java.io.FileOutputStream;

public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Saves the bitmap as a JPEG named by the current time in dir, a path relative to external
     * storage (e.g. DCIM/Camera/), or to the app's external files when that cannot be written.
     * Returns the file, or null on failure.
     */
    public static File saveBitmap(Context context, Bitmap bitmap, String dir, int quality) {
        if (null == bitmap) return null;
        try {
            File folder = new File(Environment.getExternalStorageDirectory(), dir);
            if (!folder.isDirectory() && !folder.mkdirs()) folder = new File(context.getExternalFilesDir(null), dir);
            File file = FileHelper.verifyFile(new File(folder, System.currentTimeMillis() + ".jpg"));
            try (FileOutputStream out = new FileOutputStream(file)) {
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) return file;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return null;
    }

    /**
     * Deletes the WebView's disk cache and its cache databases; cookies and web storage stay.
     */
    public static void clearWebCache(Context context) {
        try {
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
            FileHelper.delete(new File(context.getCacheDir(), "WebView"));
            FileHelper.delete(new File(context.getCacheDir(), "org.chromium.android_webview"));
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
