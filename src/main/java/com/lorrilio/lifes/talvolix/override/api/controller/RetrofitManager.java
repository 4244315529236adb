/*
 * Builds and caches one Retrofit client per base URL, each on an OkHttp client with SSL, timeouts,
 * retry, logging and header, document and push interceptors. A single instance is shared.
 * getInstance records the request info that later client builds read, so clients cached earlier
 * keep their info until clear empties the cache. setSubscribe runs a Retrofit call on a background
 * scheduler and delivers its body to an observer on the Android main thread.
 */
package com.lorrilio.lifes.talvolix.override.api.controller;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.base.INetworkRequiredInfo;
import com.talvolix.network.base.ToolHelper;
import com.talvolix.network.helper.HttpLoggerHelper;
import com.talvolix.network.helper.HttpLoggingInterceptor;
import com.talvolix.network.interceptor.DocInterceptor;
import com.talvolix.network.interceptor.HeaderInterceptor;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.handler.SSLHandler;
import com.lorrilio.lifes.talvolix.override.push.helper.PushResponseInterceptor;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observer;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RetrofitManager
 * Retrofit的客服端请求管理器
 */
public final class RetrofitManager {

    //单例对象
    private static RetrofitManager mInstance;
    /**
     * Static and replaced on every getInstance call, even after the instance exists.
     */
    private static INetworkRequiredInfo iNetworkRequiredInfo;
    //客户端的缓存
    private Map<String, Retrofit> mClients = new ConcurrentHashMap<>();

    private RetrofitManager() {
        //DO NOTHING
    }

    /**
     * 初始化保证这个类的唯一性
     *
     * @param iNetworkRequiredInfo 网络请求需要的参数信息
     * @return
     */
    public static synchronized RetrofitManager getInstance(
            INetworkRequiredInfo iNetworkRequiredInfo) {
        RetrofitManager.iNetworkRequiredInfo = iNetworkRequiredInfo;
        if (null == mInstance) {
            mInstance = new RetrofitManager();
        }
        return mInstance;
    }

    /**
     * 获取单例的Retrofit请求客户端
     *
     * @param baseUrl
     * @return
     */
    public Retrofit getRetrofit(String baseUrl) {
        //根据BaseUrl匹配请求的客户端实例
        Retrofit retrofit;
        // A URL seen before reuses its client; a new one is built and cached under that exact
        // string.
        if (mClients.containsKey(baseUrl)) {
            retrofit = mClients.get(baseUrl);
        } else {
            retrofit = generateRetrofit(baseUrl);
            mClients.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    /**
     * 清除请求客户端
     */
    public void clear() {
        try {
            // The next getRetrofit call for any URL builds a fresh client with the current request
            // info.
            mClients.clear();
        } catch (Throwable th) {
            Log.e(th);
        }
    }

    /**
     * 简单处理请求的订阅者设置
     *
     * @param call
     * @param observer
     * @param <T>
     * @return
     */
    public <T> Subscription setSubscribe(final Call<T> call, final Observer<T> observer) {
        Subscription subscription = null;
        if (null != call && null != observer) {
            // The call executes synchronously inside the Single, so the work happens on the
            // subscription scheduler rather than the caller's thread.
            subscription = Single.create(new Single.OnSubscribe<T>() {
                @Override
                public void call(SingleSubscriber<? super T> subscriber) {
                    // On success the emitted value is the response body, which Retrofit leaves
                    // null for unsuccessful responses.
                    try {
                        //执行请求获取返回内容
                        subscriber.onSuccess(call.execute().body());
                    } catch (Throwable throwable) {
                        try {
                            //出现异常，则回调异常
                            subscriber.onError(throwable);
                        } catch (Throwable error) {
                            Log.e(error);
                        }
                        // The original error is logged even when delivering it to the observer
                        // also failed.
                        Log.e(throwable);
                    }
                }
            }).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        }
        // Null when the call or observer is null; otherwise a handle the caller can later
        // unsubscribe.
        return subscription;
    }

    /**
     * 创建请求客户端实例
     *
     * @param baseUrl
     * @return
     */
    private Retrofit generateRetrofit(String baseUrl) {
        // Gson converts bodies and the RxJava adapter lets service methods return observables; the
        // OkHttp client is built for this URL.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getOkHttpClient(baseUrl))
                .build();
    }

    /**
     * 获取对应环境下的Okhttp客户端初始化类,用于进行通用的操作在此添加
     *
     * @param baseUrl
     * @return
     */
    private OkHttpClient getOkHttpClient(String baseUrl) {
        // Logging is added as a network interceptor, so it sees each network exchange, while the
        // push, header and document interceptors run as application interceptors in that order.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggerHelper());
        // Full request and response bodies are logged in non-release builds; release builds log
        // nothing.
        httpLoggingInterceptor.setLevel(HuiApplication.RELEASE ? HttpLoggingInterceptor.Level.NONE : HttpLoggingInterceptor.Level.BODY);
        //调试状态下启用
        return ToolHelper.Companion.build(iNetworkRequiredInfo, new OkHttpClient
                .Builder()
                .sslSocketFactory(SSLHandler.getSSLSocketFactory())
                .connectTimeout(getTimeout(baseUrl), TimeUnit.MILLISECONDS)
                .writeTimeout(getTimeout(baseUrl), TimeUnit.MILLISECONDS)
                .readTimeout(getTimeout(baseUrl), TimeUnit.MILLISECONDS)
                //失败重连
                .retryOnConnectionFailure(true)
                .addNetworkInterceptor(httpLoggingInterceptor)
                //Push推送消息的拦截器
                .addInterceptor(new PushResponseInterceptor())
                .addInterceptor(new HeaderInterceptor(iNetworkRequiredInfo))
                .addInterceptor(new DocInterceptor(iNetworkRequiredInfo))).build();
    }

    /**
     * 获取当前环境下的请求超时时间-60s
     *
     * @return
     */
    public static long getTimeout() {
        // Looks up the current server address and applies the per-URL rule below.
        return getTimeout(ApiService.matchServer());
    }

    /**
     * 获取当前环境下的请求超时时间-60s
     *
     * @param baseUrl
     * @return
     */
    public static long getTimeout(String baseUrl) {
        // Both branches give 1000 * 60 * 1 = 60000 ms, so every URL gets a 60 second timeout,
        // including a null one, which is read as "null".
        return String.valueOf(baseUrl).contains(com.lorrilio.lifes.talvolix.override.jd.api.ApiService.matchServer()) ? 1000 * 60 * 1 : 1000 * 60 * 1;
    }

    /**
     * 获取缓存目录
     *
     * @return
     */
    public static Cache getCache() {
        // Caps the cache at 10 * 1024 * 1024 = 10485760 bytes under the directory from
        // getCacheFile.
        return new Cache(new File(getCacheFile()), 10 * 1024 * 1024);
    }

    /**
     * 获取缓存文件的目录
     *
     * @return
     */
    public static String getCacheFile() {
        // Gives the cache folder under the external storage root, such as <root>/cache.
        return StringHandler.format("%s/cache", android.os.Environment.getExternalStorageDirectory().getAbsolutePath());
    }

}
