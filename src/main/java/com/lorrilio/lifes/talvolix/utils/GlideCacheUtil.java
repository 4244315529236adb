package com.lorrilio.lifes.talvolix.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.talvolix.commonlib.helper.Log;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of Glide's image caches (settings "clear cache").
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    private GlideCacheUtil() {
    }

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    /** The disk cache size as text, e.g. "1.5MB". */
    public String getCacheSize(Context context) {
        long size = size(new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR));
        if (size < 1024 * 1024) return String.format(Locale.US, "%.1fKB", size / 1024f);
        return String.format(Locale.US, "%.1fMB", size / 1024f / 1024f);
    }

    /** Clears the memory cache (main thread) and the disk cache (on a worker thread). */
    public void clearImageAllCache(Context context) {
        final Context app = context.getApplicationContext();
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) Glide.get(app).clearMemory();
            new Thread(() -> Glide.get(app).clearDiskCache()).start();
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += size(child);
        return size;
    }
}
