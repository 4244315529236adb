/*
 * Wraps a response body so every read from its source reports bytes read so far against the total
 * length to a callback, tagged with the URL. Type and length come straight from the wrapped body.
 * Only the source is replaced, and it is created once, on first request.
 */
package com.lorrilio.lifes.talvolix.override.api.net;

import com.talvolix.commonlib.callback.view.ProgressCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * ProgressResponseBody
 * 图片的请求显示的数据拦截Body类
 */
public class ProgressResponseBody extends ResponseBody {

    /**
     * 真实的请求响应数据Body
     */
    private final ResponseBody mResponseBody;

    /**
     * 请求的结果回调,不为空时才进行进度的推送显示
     */
    private final ProgressCallback mProgressCallback;

    /**
     * 请求的URL地址
     */
    private final String mUrl;

    /**
     * BufferedSource读取I/O转换流对象
     */
    private BufferedSource mBufferedSource;

    /**
     * 请求Body的构造函数
     *
     * @param responseBody       真实响应数据Body
     * @param progressCallback   进度回调
     * @param url                请求的URL地址
     */
    public ProgressResponseBody(ResponseBody responseBody, ProgressCallback progressCallback, String url) {
        this.mResponseBody = responseBody;
        this.mProgressCallback = progressCallback;
        this.mUrl = url;
    }

    /**
     * 获取MediaType类型
     *
     * @return
     */
    @Override
    public MediaType contentType() {
        return mResponseBody.contentType();
    }

    /**
     * 获取请求的内容的字节长度
     *
     * @return
     */
    @Override
    public long contentLength() {
        return mResponseBody.contentLength();
    }

    /**
     * 获取BufferedSource进行读取流的转换
     *
     * @return
     */
    @Override
    public BufferedSource source() {
        // Built lazily and cached, so all readers share one counting source; if wrapping throws,
        // null is returned and the next call tries again.
        if (null == mBufferedSource) {
            try {
                //使用构造的Source进行读取流的转换
                mBufferedSource = Okio.buffer(buildSource(mResponseBody.source()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mBufferedSource;
    }

    /**
     * 原生读取流source的转换
     *
     * @param source
     * @return
     */
    private Source buildSource(Source source) {
        return new ForwardingSource(source) {

            //当前读取字节数
            long mCurrentBytes;

            //总字节长度，避免多次调用contentLength的方法
            long mTotalBytes = contentLength();

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // End of stream returns -1, which adds nothing: for a 1000-byte body read as 400
                // then 600, progress reports 400, 1000, then 1000 again at the end.
                long bytesRead = super.read(sink, byteCount);
                //increase the read bytes value
                mCurrentBytes += -1L == bytesRead ? 0 : bytesRead;
                //refresh data
                if (null != mProgressCallback) {
                    // Called on every read, including the final end-of-stream one.
                    mProgressCallback.progress(mTotalBytes, mCurrentBytes, mUrl);
                }
                return bytesRead;
            }
        };
    }
}
