/*
 * Configures the global OkGo client once and then adjusts its interceptors at runtime. initialize
 * stores the app info and initializes OkGo. It then sets timeouts, caching, cookies and the
 * application interceptors, and hands the client builder, with a network logging interceptor, to
 * ToolHelper. The other static methods search the built client for interceptors that initialize
 * registered, so DocInterceptor and the logging interceptor are only found after initialize has
 * run.
 */
package com.talvolix.network.base;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.helper.HttpLoggerHelper;
import com.talvolix.network.helper.HttpLoggingInterceptor;
import com.talvolix.network.interceptor.CommonResponseInterceptor;
import com.talvolix.network.interceptor.DocInterceptor;
import com.talvolix.network.interceptor.HeaderInterceptor;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.PersistentCookieStore;

import java.util.List;

import okhttp3.Interceptor;

/**
 * api => 执行所有的请求
 * 返回的数据需要自行转化，默认是返回String
 */
public class OkGoHelper {

    /**
     * Null until initialize runs; it is written there and shared with the header and doc
     * interceptors created there.
     */
    public static INetworkRequiredInfo iNetworkRequiredInfo;

    public static void initialize(INetworkRequiredInfo networkRequiredInfo) {

        // Assigned before the try block so it is set even if the configuration below throws.
        iNetworkRequiredInfo = networkRequiredInfo;

        // 初始化 OkGo
        OkGo.init(networkRequiredInfo.getApplicationContext());
        // Any failure in this block is only logged, so OkGo may be initialized yet only partly
        // configured.
        try {
            // 日志拦截
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggerHelper());
            //log打印级别，决定了log显示的详细程度
            loggingInterceptor.setLevel(iNetworkRequiredInfo.isDebug()
                    ? HttpLoggingInterceptor.Level.BODY
                    : HttpLoggingInterceptor.Level.NONE);

            // Application interceptors are chained in the order added: response handling first,
            // then headers, then doc. The logging interceptor goes on the network side, so it sees
            // the request after all of them.
            OkGo config = OkGo.getInstance()
                    // 全局的连接超时时间
                    .setConnectTimeout(60000L)
                    // 全局的读取超时时间
                    .setReadTimeOut(60000L)
                    // 全局的写入超时时间
                    .setWriteTimeOut(60000L)
                    // 全局的缓存模式
                    .setCacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                    // 全局的缓存过期时间，-1 为永不过期
                    .setCacheTime(-1L)
                    // 全局的超时重连次数
                    .setRetryCount(0)
                    // 使用sp保持cookie，如果cookie不过期，则一直有效
                    .setCookieStore(new PersistentCookieStore())
                    .addInterceptor(new CommonResponseInterceptor())
                    // 添加请求头
                    .addInterceptor(new HeaderInterceptor(iNetworkRequiredInfo))
                    // 文档接口
                    .addInterceptor(new DocInterceptor(iNetworkRequiredInfo));
            // 日志
            ToolHelper.Companion.build(networkRequiredInfo, config.getOkHttpClientBuilder()
                    .addNetworkInterceptor(loggingInterceptor));
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 添加自定义拦截器
     * 呼叫方法<br>
     * OkGoHelper.addInterceptor(new MyCommonParamsInterceptor())
     */
    public static void addInterceptor(Interceptor interceptor) {
        // A null interceptor is ignored; any other is appended after those added in initialize.
        if (interceptor != null) {
            OkGo.getInstance().addInterceptor(interceptor);
        }
    }

    /**
     * 生成文档接口，未传入状态时为 false
     * 呼叫方法<br>
     * OkGoHelper.generateDocApi(true);
     */
    public static void generateDocApi(Boolean... value) {

        try {
            List<Interceptor> interceptors = OkGo.getInstance()
                    .getOkHttpClient()
                    .interceptors();
            boolean state = StringHandler.find(false, value);
            // Every DocInterceptor found gets the same state, and a failure on one is logged
            // without stopping the loop.
            for (Interceptor interceptor : interceptors) {
                try {
                    if (interceptor instanceof DocInterceptor) {
                        ((DocInterceptor) interceptor).setState(state);
                    }
                } catch (Throwable e) {
                    Log.e(e);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }

    /**
     * 日志等级调整，为 true 时关闭日志，否则输出完整日志
     */
    public static void resetLogLevel(boolean isLoggerDebug) {
        try {
            // Only network interceptors are searched, because initialize registered the logging
            // interceptor with addNetworkInterceptor.
            List<Interceptor> interceptors = OkGo.getInstance()
                    .getOkHttpClient()
                    .networkInterceptors();

            for (Interceptor interceptor : interceptors) {
                if (interceptor instanceof HttpLoggingInterceptor) {
                    HttpLoggingInterceptor loggingInterceptor = ((HttpLoggingInterceptor) interceptor);
                    // The mapping is the reverse of initialize, where a true isDebug gives BODY.
                    loggingInterceptor.setLevel(isLoggerDebug
                            ? HttpLoggingInterceptor.Level.NONE
                            : HttpLoggingInterceptor.Level.BODY);
                }
            }
        } catch (Throwable e) {
            Log.e(e);
        }
    }
}
