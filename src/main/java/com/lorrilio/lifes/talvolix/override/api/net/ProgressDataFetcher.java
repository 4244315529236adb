/*
 * Glide data fetcher that downloads a URL through its own OkHttp client with a progress
 * interceptor and hands back the body stream. cancel sets a flag that makes a later loadData
 * return null, and it reports failure to the callback. cleanup cancels the network call once Glide
 * is done.
 */
package com.lorrilio.lifes.talvolix.override.api.net;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.talvolix.commonlib.callback.view.ProgressCallback;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * ProgressDataFetcher
 * Glide加载图片URL显示进度时候使用的数据源
 */
public class ProgressDataFetcher implements DataFetcher<InputStream> {

    /**
     * 远程加载的实例
     */
    private Call mNewCall;
    /**
     * 进度回调器
     */
    private final ProgressCallback mProgressCallback;
    /**
     * 远程URL地址
     */
    private final String mUrl;

    /**
     * 标识是否停止,即通知{@link #loadData(Priority)}方法不要返回{@link InputStream}数据源
     */
    private boolean mCancel;

    /**
     * 带有进度显示的数据源的构造函数
     *
     * @param callback 进度回调显示
     * @param url      远程URL地址
     */
    public ProgressDataFetcher(ProgressCallback callback, String url) {
        this.mProgressCallback = callback;
        this.mUrl = url;
    }

    /**
     * 实际数据源的加载
     *
     * @param priority 加载的优先级
     * @return
     * @throws Exception
     */
    @Override
    public InputStream loadData(Priority priority) throws Exception {

        //OkHttp客户端的初始化
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A new client is built for every load, passing the callback and URL to the interceptor.
        builder.addInterceptor(new ProgressInterceptor(mProgressCallback, mUrl));
        OkHttpClient client = builder.build();

        Request request = new Request.Builder()
                .url(mUrl)
                .build();
        mNewCall = client.newCall(request);
        // Executes synchronously on Glide's loading thread; network failures propagate as
        // exceptions to Glide.
        Response response = mNewCall.execute();
        ResponseBody body = response.body();

        InputStream inputStream = null;

        // If cancel ran before the response arrived, or there is no body, null is returned and the
        // stream is not opened.
        if (!this.mCancel && null != body) {
            inputStream = body.byteStream();
        }

        return inputStream;
    }

    /**
     * 根据数据源获得之后,若Call不为空,则调用cancel来清除检索进度
     */
    @Override
    public void cleanup() {
        if (null != mNewCall) {
            mNewCall.cancel();
        }
    }

    /**
     * 使用数据源的URL来作为图片的Key
     *
     * @return
     */
    @Override
    public String getId() {
        // Glide uses this in the cache key, so loads of the same URL share cached data.
        return this.mUrl;
    }

    /**
     * 标记取消并回调失败通知
     */
    @Override
    public void cancel() {
        //被手动进行了取消
        this.mCancel = true;
        //回调失败通知
        if (null != this.mProgressCallback) {
            this.mProgressCallback.failure(this.mUrl);
        }
    }
}
