/*
 * File system utilities for checking, moving, copying, deleting and writing files, with each
 * method logging failures and returning a fallback rather than throwing. Most methods accept any
 * object and turn it into a File through String.valueOf, then delegate to a File overload.
 * verifyFile does the groundwork for the write paths: it clears an existing target or creates
 * missing parent directories. move, copy, buildCache and writer call it before they write. The
 * generatePath methods build paths under public external storage from the application's package
 * name.
 */
package com.talvolix.commonlib.helper;

import android.app.Application;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public final class FileHelper {

    private FileHelper() {
    }

    public static boolean existsTrue(@NotNull CharSequence path) {
        // Passes true as the check flag, so an empty file counts as missing.
        return FileHelper.exists(path, true);
    }

    public static boolean exists(@NotNull CharSequence path, @Nullable Boolean... check) {
        boolean exists = false;
        try {
            exists = exists(new File(String.valueOf(path)), check);
        } catch (Throwable e) {
            Log.e(e);
        }
        return exists;
    }

    public static boolean exists(@Nullable File file, @Nullable Boolean... check) {
        boolean exists = false;
        try {
            if (null != file && file.exists()) {
                // with check set, an empty file counts as missing
                exists = !StringHandler.find(false, check) || 0 < file.length();
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return exists;
    }

    public static <A, B> boolean move(@NotNull A from, @NotNull B to) {
        boolean moved = false;
        try {
            moved = move(new File(String.valueOf(from)), new File(String.valueOf(to)));
        } catch (Throwable e) {
            Log.e(e);
        }

        return moved;
    }

    public static boolean move(@Nullable File from, @Nullable File to) {
        try {
            if (FileHelper.exists(from)) {
                // Moving a file onto itself reports success without touching the disk.
                if (StringHandler.equals(from, to)) return true;
                // Passes reset = true, so an existing target is deleted first and renameTo doesn't
                // fail because the target is already there.
                FileHelper.verifyFile(to, true);
                // The result depends on File.renameTo, which returns false rather than throwing on
                // failure.
                return from.renameTo(to);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return false;
    }

    public static <A, B> boolean copy(@NotNull A from, @NotNull B to) {
        boolean copied = false;
        try {
            copied = copy(new File(String.valueOf(from)), new File(String.valueOf(to)));
        } catch (Throwable e) {
            Log.e(e);
        }
        return copied;
    }

    public static boolean copy(@Nullable File from, @Nullable File to) {
        boolean copied = false;
        try {
            if (!FileHelper.exists(from)) return false;
            if (StringHandler.equals(from, to)) return true;
            // Clears an existing destination or creates its parent folders before the stream opens
            // it.
            FileHelper.verifyFile(to, true);
            try (FileInputStream fis = new FileInputStream(from)) {
                try (FileOutputStream fos = new FileOutputStream(to)) {
                    byte[] buffer = new byte[1024];
                    for (; ; ) {
                        int read = fis.read(buffer);
                        if (-1 == read) break;
                        fos.write(buffer, 0, read);
                        fos.flush();
                    }
                    // Success is judged only by equal byte lengths after the streams finish
                    // writing.
                    copied = from.length() == to.length();
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return copied;
    }

    /**
     * A missing file reports length 0, so verify(0, path) is true for a path that doesn't exist.
     */
    public static <T> boolean verify(long length, @Nullable T path) {
        boolean verified = false;
        try {
            if (path instanceof File) {
                verified = ((File) path).length() == length;
            } else {
                verified = new File(String.valueOf(path)).length() == length;
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return verified;
    }

    @NonNull
    public static File verifyFile(@NotNull CharSequence path, @Nullable Boolean... reset) {
        return verifyFile(new File(String.valueOf(path)), reset);
    }

    @NonNull
    public static File verifyFile(@NonNull File file, @Nullable Boolean... reset) {
        try {
            // An existing file is kept unless reset is true; it is deleted, not recreated, so the
            // caller gets a File that no longer exists on disk.
            if (FileHelper.exists(file)) {
                if (StringHandler.find(false, reset)) file.delete();
            } else {
                File path = file.getParentFile();
                try {

                    // A plain file sitting where the parent directory should be is removed so that
                    // mkdirs below can create the directory.
                    if (path.exists() && path.isFile()) {
                        path.delete();
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
                if (!path.exists()) path.mkdirs();
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return file;
    }


    @NonNull
    public static <T> String buildCache(@NotNull T path, @Nullable Boolean... reset) {
        return buildCache(path, "/cache", reset);
    }

    @NonNull
    public static <A, B> String buildCache(@NotNull A origin, @NotNull B target, @Nullable Boolean... reset) {
        try {
            // If the origin path already contains the target, as judged by StringHandler.has, the
            // origin is returned unchanged.
            if (!StringHandler.has(String.valueOf(origin), target)) {
                // insert the target folder in front of the file name
                StringBuilder path = new StringBuilder(String.valueOf(origin));
                // The target is inserted before the last "/", e.g. "/sdcard/a/b.txt" with "/cache"
                // becomes "/sdcard/a/cache/b.txt".
                int index = Math.max(0, String.valueOf(origin).lastIndexOf("/"));
                path.insert(index, target);
                try {
                    return String.valueOf(verifyFile(path, reset));
                } catch (Throwable e) {
                    Log.e(e);
                    // Still returns the rewritten path when preparing it fails.
                    return String.valueOf(path);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
        return String.valueOf(origin);
    }


    public static <T> boolean delete(@Nullable T path) {
        // Starts true so that a path that doesn't exist counts as deleted.
        boolean deleted = true;
        try {
            File file = path instanceof File ? (File) path : new File(String.valueOf(path));
            if (file.exists()) {
                // Removes the contents depth-first before the directory itself. With &=, any
                // failed entry makes the result false, but the rest are still attempted.
                if (file.isDirectory()) for (File item : file.listFiles()) deleted &= FileHelper.delete(item);
                deleted &= file.delete();
            }
        } catch (Throwable e) {
            deleted = false;
            Log.e(e);
        }

        return deleted;
    }

    public static String generatePath(@NotNull String groups, @NotNull String name) {
        Application application = AppHelper.getApplication();
        // Falls back to "app" as the group when no Application can be found.
        return generatePath(groups, null == application ? "app" : application.getPackageName(), name);
    }

    public static String generatePath(@NotNull String groups, @NotNull String group, @NotNull String name) {
        File base = Environment.getExternalStoragePublicDirectory(groups);
        // Dots in the group become folders, e.g. groups "Download", group "com.a.b", name "x.log"
        // gives "<public Download dir>/com/a/b/x.log".
        group = StringHandler.defVal(group).replace(".", File.separator);
        return StringHandler.format("%s/%s/%s", base.getAbsolutePath(), group, name);
    }


    public static <T> String writer(@NotNull T path, Object... content) {
        return writer(path, "\n", true, content);
    }

    public static <T> String writer(@NotNull T dest, @NotNull String tag, boolean end, Object... target) {
        String dst = "";
        try {
            // Nothing is written, and an empty string is returned, when there is no content or
            // external storage isn't mounted.
            if (null == target || target.length <= 0) return dst;

            String state = Environment.getExternalStorageState();
            if (!StringHandler.equals(state, Environment.MEDIA_MOUNTED)) return dst;

            File file = dest instanceof File ? (File) dest : new File(String.valueOf(dest));
            FileHelper.verifyFile(file);
            StringBuilder str = new StringBuilder();
            try {
                for (Object item : target) {
                    // Every item is followed by the tag, and the trailing tag is cut off below.
                    // With tag "\n", items "a" and 1 become "a\n1".
                    str.append(String.format("%s%s", item, tag));
                }
                str.setLength(str.length() - tag.length());
            } catch (Throwable e) {
                Log.e(e);
            }

            // Opened without append, so the file is overwritten each call. The returned text
            // excludes the extra newline written when end is true.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                dst = String.valueOf(str);
                fos.write(dst.getBytes());
                if (end) fos.write("\n".getBytes());
                fos.flush();
            }
        } catch (Throwable e) {
            Log.e(e);
        }

        return dst;
    }
}
