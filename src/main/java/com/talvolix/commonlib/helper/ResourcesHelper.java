/*
 * Reads app resources through the application context from AppHelper, so callers need no Context,
 * and copies files on disk. The one-argument copy builds a target in the app's private "libs"
 * directory and hands off to the two-argument copy. That copy prepares the target folder, replaces
 * any existing target file and streams the bytes. Both copies absorb errors and report them only
 * through their return value.
 */
package com.talvolix.commonlib.helper;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class ResourcesHelper {

    private ResourcesHelper() {
    }

    public static Resources getResources() {
        return AppHelper.getApplication().getResources();
    }

    public static int getColor(int id) {
        return getResources().getColor(id);
    }

    public static float getDimension(int id) {
        return getResources().getDimension(id);
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }

    /**
     * Returns null when decoding fails or throws; the throwable is logged as a string.
     */
    public static Bitmap getBitmap(int id) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(getResources(), id);
        } catch (Throwable e) {
            Log.e(e.toString());
        }
        return bitmap;
    }

    public static XmlResourceParser getAnimation(int id) {
        return getResources().getAnimation(id);
    }

    /**
     * Returns the copied path on success and the original path otherwise, so callers can use the
     * result either way.
     */
    public static String copy(String sourcePath) {
        if (!TextUtils.isEmpty(sourcePath)) {
            try {
                File directory = AppHelper.getApplication().getDir("libs", Context.MODE_PRIVATE);
                // The file name keeps its leading slash, so "/data/x/lib.so" gives "/lib.so",
                // which is appended to the libs directory path. A path with no slash makes
                // lastIndexOf return -1, substring then throws, and the original path is returned.
                String fileName = sourcePath.substring(sourcePath.lastIndexOf("/"));
                String targetPath = String.format("%s%s", directory.getAbsolutePath(), fileName);
                if (copy(sourcePath, targetPath)) {
                    sourcePath = targetPath;
                }
            } catch (Throwable e) {
            }
        }
        return sourcePath;
    }

    public static boolean copy(String sourcePath, String targetPath) {
        boolean result = false;
        if (!TextUtils.isEmpty(sourcePath) && !TextUtils.isEmpty(targetPath)) {
            try {
                File sourceFile = new File(sourcePath);
                if (sourceFile.exists()) {
                    File targetFile = new File(targetPath);
                    File targetFolder = targetFile.getParentFile();
                    // A plain file sitting at the parent path is deleted so mkdirs can create the
                    // directory in its place. If the target path has no parent, getParentFile
                    // returns null; the exception that follows is absorbed by the outer catch and
                    // the result is false.
                    if (targetFolder.exists() && !targetFolder.isDirectory()) {
                        try {
                            targetFolder.delete();
                        } catch (Throwable e) {
                        }
                    }
                    if (!targetFolder.exists()) {
                        try {
                            targetFolder.mkdirs();
                        } catch (Throwable e) {
                        }
                    }
                    if (targetFile.exists()) {
                        try {
                            targetFile.delete();
                        } catch (Throwable e) {
                        }
                    }
                    // Copies in 10,240-byte chunks and flushes after each write. The result
                    // becomes true only after read returns -1, so a read or write failure midway
                    // leaves false and a partial target file.
                    byte[] buffer = new byte[10240];
                    int length;
                    // Both streams close on any outcome. Close failures are ignored, and the copy
                    // still counts as successful.
                    try (FileInputStream inputStream = new FileInputStream(sourceFile);
                         FileOutputStream outputStream = new FileOutputStream(targetFile)) {
                        while ((length = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, length);
                            outputStream.flush();
                        }
                        result = true;
                    }
                }
            } catch (Throwable e) {
            }
        }
        return result;
    }

}
