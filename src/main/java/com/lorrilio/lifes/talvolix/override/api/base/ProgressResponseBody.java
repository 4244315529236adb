/*
 * Wraps an OkHttp ResponseBody so that reading it reports download progress. Content type and
 * length are taken from the wrapped body, while source() lazily wraps the original source in a
 * ForwardingSource that adds up the bytes read. After each read, if a DCallback is set, a progress
 * call with the running total and the content length is scheduled on the Android main thread
 * through an RxJava worker.
 */
package com.lorrilio.lifes.talvolix.override.api.base;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * Progress Response Body
 */
public class ProgressResponseBody extends ResponseBody {

    private final DCallback mDCallback;

    /**
     * The wrapped body supplies the type, the length and all bytes.
     */
    private final ResponseBody mResponseBody;

    private final String mUri;

    private BufferedSource mBufferedSource;

    public ProgressResponseBody(String uri, DCallback dCallback, ResponseBody body) {
        mDCallback = dCallback;
        mResponseBody = body;
        mUri = uri;
    }

    @Override
    public MediaType contentType() {
        return mResponseBody.contentType();
    }

    @Override
    public long contentLength() {
        return mResponseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Built once and reused, so every call returns the same source and the running byte count
        // is never reset.
        if (mBufferedSource == null) {
            mBufferedSource = Okio.buffer(new ForwardingSource(mResponseBody.source()) {

                // 当前已读长度
                private long mReady;

                // Worker
                private final Scheduler.Worker mWorker = AndroidSchedulers.mainThread().createWorker();

                // mReady is read when the action runs on the main thread, not when it is
                // scheduled, so a callback can see a count larger than the one at scheduling time.
                private final Action0 mAction0 = new Action0() {
                    @Override
                    public void call() {
                        mDCallback.onProgress(mUri, mReady, TOTAL_LENGTH);
                    }
                };

                // 总计长度
                private final long TOTAL_LENGTH = contentLength();

                @Override
                public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                    // For a 1000-byte body read as 400, then 600, then end of stream, mReady
                    // becomes 400, then 1000, and stays 1000 when read returns -1.
                    long readBytes = super.read(sink, byteCount);
                    // 增加当前读到的字节长度，如果读取完成了readBytes会返回-1
                    mReady += -1 == readBytes ? 0 : readBytes;

                    // 回调，如果contentLength()不知道长度，会返回-1
                    if (mDCallback != null) {
                        // A callback is scheduled after every read, including the final one that
                        // returns -1, so the last callback sees the full count.
                        mWorker.schedule(mAction0);
                    }

                    return readBytes;
                }

            });
        }

        return mBufferedSource;
    }

}
