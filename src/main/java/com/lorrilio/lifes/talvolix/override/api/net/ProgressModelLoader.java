/*
 * Glide model loader that turns a URL string into a progress-reporting fetcher.
 */
package com.lorrilio.lifes.talvolix.override.api.net;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.talvolix.commonlib.callback.view.ProgressCallback;

import java.io.InputStream;

/**
 * ProgressModelLoader
 * 直接根据URL地址进行网络请求获取的数据源定义类
 */
public class ProgressModelLoader implements StreamModelLoader<String> {

    /**
     * 响应数据为URL地址的进度回调类
     */
    private final ProgressCallback mProgressCallback;

    /**
     * 响应数据为URL地址的进度回调显示的构造函数
     *
     * @param callback
     */
    public ProgressModelLoader(ProgressCallback callback) {
        // A null callback is allowed; fetchers then skip the failure notice on cancel.
        this.mProgressCallback = callback;
    }

    /**
     * 根据传入的URL地址返回网络请求的数据源
     *
     * @param url        远程URL地址
     * @param width      需要显示的图片宽度
     * @param height     需要显示的图片高度
     * @return
     */
    @Override
    public DataFetcher<InputStream> getResourceFetcher(String url, int width, int height) {
        // Builds a fresh fetcher per request, all sharing the one callback; width and height do
        // not change what is fetched.
        return new ProgressDataFetcher(this.mProgressCallback, url);
    }
}
