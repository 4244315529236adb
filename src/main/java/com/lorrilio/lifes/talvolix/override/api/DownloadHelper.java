/*
 * Starts downloads of a URI into a local path and merges concurrent requests for the same URI: one
 * TaskManager per URI is cached, submitted to the thread pool, and later callers are attached to
 * it with addTask. When the target file already exists, nothing is downloaded; the callback gets a
 * start notice and, after a short delay on the RequestHandler worker, the existing path. The mCall
 * hook handed to each TaskManager removes that URI's cache entry under the same class lock, so a
 * later request starts a new task. Any throwable along the way goes to RequestHandler.handler with
 * the callback and URI.
 */
package com.lorrilio.lifes.talvolix.override.api;

import com.talvolix.commonlib.helper.FileHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.helper.ThreadPool;
import com.lorrilio.lifes.talvolix.override.api.base.Call;
import com.lorrilio.lifes.talvolix.override.api.base.DCallback;
import com.lorrilio.lifes.talvolix.override.api.offer.RequestHandler;
import com.lorrilio.lifes.talvolix.override.api.offer.TaskManager;
import com.lorrilio.lifes.talvolix.override.helper.MediaHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Describe - 下载帮助类
 */
public final class DownloadHelper {

    private DownloadHelper() {
    }

    // 延迟启动时间
    private static final int DELAY_TIME = 300;

    // TaskManager
    private static final Map<String, TaskManager> mCache = new HashMap<>();

    /**
     * 下载文件
     *
     * @param uri       下载地址
     * @param callback  响应回调
     */
    public static void download(String uri, DCallback callback) {
        try {
            // The storage path is derived from the URI by MediaHelper.build before the path-aware
            // overload takes over.
            download(uri, MediaHelper.build(uri), callback);
        } catch (Throwable e) {
            // Failures from building the path are reported the same way as download failures.
            RequestHandler.handler(callback, uri, e);
        }
    }

    /**
     * 下载文件
     *
     * @param uri       下载地址
     * @param path      存储位置
     * @param callback  响应回调
     */
    public static void download(String uri, String path, DCallback callback) {
        try {
            // Double check: the unlocked test skips locking when the file is already there, and
            // the test inside the lock covers a file that appeared meanwhile.
            if (!FileHelper.exists(path)) {
                synchronized (DownloadHelper.class) {
                    if (!FileHelper.exists(path)) {
                        // The cache is keyed by URI only, and addTask receives just the callback,
                        // so a second request with another path joins the first task and its own
                        // path is not used.
                        TaskManager manager = mCache.get(uri);
                        if (manager == null) {
                            // The task is cached before it is submitted, so callers that take the
                            // lock afterwards find it and attach rather than starting a second
                            // download.
                            mCache.put(uri, manager = TaskManager.newTask(uri, path, callback, mCall));
                            ThreadPool.getInstance().submit(manager);
                        } else {
                            // A download for this URI is already running, so this callback is
                            // added to it.
                            manager.addTask(callback);
                        }
                    } else {
                        delayCall(callback, uri, path);
                    }
                }
            } else {
                delayCall(callback, uri, path);
            }
        } catch (Throwable e) {
            RequestHandler.handler(callback, uri, e);
        }
    }

    /**
     * 增加一定的延迟后回调已存在的文件
     *
     * @param callback  DCallback
     * @param uri       uri
     * @param path      path
     */
    private static void delayCall(DCallback callback, String uri, String path) {
        // With a null callback there is nobody to notify, so the existing file is simply left as
        // it is.
        if (callback != null) {
            try {
                // The start event is sent on the caller's thread; the success result with the
                // existing path follows DELAY_TIME, that is 300 ms, later.
                RequestHandler.handler(callback, uri, RequestHandler.START);
                RequestHandler.WORKER.schedule(() -> {
                    try {
                        RequestHandler.handler(callback, uri, path);
                    } catch (Throwable e) {
                        Log.e(e);
                    }
                }, DELAY_TIME, TimeUnit.MILLISECONDS);
            } catch (Throwable e) {
                Log.e(e);
            }
        }
    }

    /**
     * Cleanup hook given to every TaskManager; it always returns 0.
     */
    private static final Call<Integer, String> mCall = new Call<Integer, String>() {
        @Override
        public Integer call(String uri) {
            try {
                synchronized (DownloadHelper.class) {
                    // Uses the same monitor as download, so removal cannot interleave with the
                    // lookup and put there.
                    mCache.remove(uri);
                }
            } catch (Throwable e) {
                Log.e(e);
            }
            return 0;
        }
    };

}
