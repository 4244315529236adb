/*
 * Downloads a remote file over OkHttp into a cache file, then moves it to its final path and
 * reports each stage to a DCallback. Every report goes through handler, which posts it to the
 * Android main-thread worker and picks the callback method from the number and type of its
 * arguments. A download first reports start, then progress through ProgressInterceptor, then
 * success with the saved path or failure with a Throwable.
 */
package com.lorrilio.lifes.talvolix.override.api.offer;

import com.talvolix.commonlib.helper.FileHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.network.interceptor.HeaderInterceptor;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.override.api.base.DCallback;
import com.lorrilio.lifes.talvolix.override.api.base.NetworkRequestInfo;
import com.lorrilio.lifes.talvolix.override.api.base.ProgressInterceptor;
import com.lorrilio.lifes.talvolix.override.api.controller.RetrofitManager;
import com.lorrilio.lifes.talvolix.override.handler.SSLHandler;
import com.lorrilio.lifes.talvolix.override.helper.MediaHelper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class RequestHandler {

    /**
     * Passed to handler as a single Number, which is how onStart is chosen; handler never reads
     * the value itself.
     */
    public static final int START = 1;
    public static final int CODE_200 = 200;

    /**
     * One worker is shared by all calls, and every callback is scheduled on it, so listeners run
     * on the Android main thread rather than on OkHttp's thread.
     */
    public static final Scheduler.Worker WORKER = AndroidSchedulers.mainThread().createWorker();

    private RequestHandler() {
        // Prevents this class from being instantiated
    }

    /**
     * Derives the target path from the uri with MediaHelper.build; if that throws, the error goes
     * to callback.onFailure instead of escaping.
     */
    public static void download(String uri, DCallback callback) {
        try {
            download(uri, MediaHelper.build(uri), callback);
        } catch (Throwable e) {
            handler(callback, uri, e);
        }
    }

    public static void download(String uri, String path, DCallback callback) {
        try {
            // Start is reported before the client is built, so the listener sees onStart even if
            // building or enqueuing fails afterwards and a failure follows.
            handler(callback, uri, START);
            // A new client is built per download; ProgressInterceptor gets the uri and callback to
            // report progress, and all three timeouts share RetrofitManager's value in
            // milliseconds.
            OkHttpClient client = new OkHttpClient
                    .Builder()
                    .sslSocketFactory(SSLHandler.getSSLSocketFactory())
                    .connectTimeout(RetrofitManager.getTimeout(), TimeUnit.MILLISECONDS)
                    .writeTimeout(RetrofitManager.getTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(RetrofitManager.getTimeout(), TimeUnit.MILLISECONDS)
                    .addInterceptor(new ProgressInterceptor(uri, callback))
                    .addInterceptor(new HeaderInterceptor(new NetworkRequestInfo(HuiApplication.getContext())))
                    .retryOnConnectionFailure(true)
                    .build();
            // enqueue returns at once, and the callbacks below run later on an OkHttp thread.
            client.newCall(new Request.Builder().url(uri).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler(callback, uri, e);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        ResponseBody body = response.body();
                        // Only status 200 counts as success, so a 204 or 206 also lands here; the
                        // body is closed first so the connection is released.
                        if (CODE_200 != response.code() || null == body) {
                            if (null != body) {
                                body.close();
                            }
                            handler(callback, uri, new Throwable("Read remote failure."));
                            return;
                        }
                        // Bytes go to a separate cache file so a half-written download never sits
                        // at path; only a verified file is moved there.
                        String cache = FileHelper.buildCache(path);
                        try (
                                FileOutputStream outputStream = new FileOutputStream(cache);
                                InputStream inputStream = body.byteStream()
                        ) {
                            byte[] bytes = new byte[1024];
                            // OkHttp reports -1 when the length is unknown, and that value is
                            // passed as is to FileHelper.verify.
                            long length = body.contentLength();
                            // Copies 1024 bytes at a time until read returns -1; count may be
                            // smaller than the buffer on the last chunk.
                            for (int count; -1 != (count = inputStream.read(bytes)); ) {
                                outputStream.write(bytes, 0, count);
                                outputStream.flush();
                            }
                            // Success is reported with the final path, never the cache path.
                            if (FileHelper.verify(length, cache) && FileHelper.move(cache, path)) {
                                handler(callback, uri, path);
                            } else {
                                handler(callback, uri, new Throwable("Save file failure."));
                            }
                        } catch (Throwable e) {
                            handler(callback, uri, e);
                        }
                    } catch (Throwable e) {
                        handler(callback, uri, e);
                    }
                }
            });
            Log.e(client);
        } catch (Throwable e) {
            handler(callback, uri, e);
        }
    }

    /**
     * Dispatches by argument count and type: two or more arguments call onProgress with the first
     * two cast to Long; a single CharSequence calls onSuccess, a single Throwable onFailure, a
     * single Number onStart; no arguments or any other single type does nothing. Example:
     * handler(cb, u, 10L, 100L) reports progress 10 of 100, while handler(cb, u, 1) reports start.
     */
    public static <T> void handler(DCallback callback, String url, T... target) {
        if (null == callback) {
            return;
        }
        try {
            WORKER.schedule(() -> {
                try {
                    int length = target.length;
                    if (1 < length) {
                        // Progress arguments must be Long, not Integer, or the cast throws and the
                        // error is only logged.
                        callback.onProgress(url, (Long) target[0], (Long) target[1]);
                    } else if (1 == length) {
                        T t = target[0];
                        if (t instanceof CharSequence) {
                            callback.onSuccess(url, String.valueOf(t));
                        } else if (t instanceof Throwable) {
                            callback.onFailure(url, (Throwable) t);
                        } else if (t instanceof Number) {
                            callback.onStart(url);
                        }
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            });
        } catch (Throwable e) {
            // Catches errors from scheduling itself; errors raised by the listener are logged
            // inside the task.
            Log.e(e);
        }
    }
}
