/*
 * OkHttp interceptor that reads each response body without consuming it, parses it as JSON into
 * VCRespBean, and when its pushvc field carries an update label reports the stored token and
 * re-verifies push tags. The same Response object is returned in every case, and any parse or
 * reporting failure is only logged.
 */
package com.lorrilio.lifes.talvolix.override.push.helper;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.network.helper.JsonHelper;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.VCRespBean;
import com.lorrilio.lifes.talvolix.override.helper.PushLocalHelper;
import com.lorrilio.lifes.talvolix.override.push.PushHelper;
import com.lorrilio.lifes.talvolix.override.push.base.ReportHelper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 拦截所有HTTP请求，若有更新则上报。
 */

public class PushResponseInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);

        // 过滤响应信息
        response = filter(response);

        return response;
    }

    public static Response filter(Response response) {
        // 过滤
        do {
            try {
                if (response == null) {
                    break;
                }

                ResponseBody body = response.body();
                if (body == null) {
                    break;
                }

                BufferedSource source = body.source();
                // Requesting Long.MAX_VALUE buffers the whole body, and reading from a clone of
                // that buffer leaves the original bytes in place for the caller to consume.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                Buffer clone = buffer.clone();

                /*将原ResponseBody完全读取到内存*/
                Charset utf_8 = charset(body.contentType());
                String json = clone.readString(utf_8);
                // A null parse result ends inspection; a thrown parse error is caught below and
                // the response still passes through.
                VCRespBean bean = JsonHelper.parse(json, VCRespBean.class);
                if (bean == null) {
                    break;
                }

                if (PushLocalHelper.hasUpdateLabel(bean.pushvc)) {
                    /*上报当前Token*/
                    String token = SharedPrefsHelper.getValue("unique_token");
                    ReportHelper.pushReport(token);

                    /*校验推送Tag*/
                    PushHelper.getInstance().verifyPushTag();
                }
            } catch (Throwable e) {
                Log.e(e);
            }
        } while (false);
        return response;
    }

    /**
     * Same rule as AppHelper.charset, but the default is OkHttp's internal UTF-8 constant.
     */
    public static Charset charset(MediaType mediaType) {
        Charset UTF_8 = Util.UTF_8;

        if (mediaType != null) {
            try {
                UTF_8 = mediaType.charset(UTF_8);
            } catch (Throwable e) {
                Log.e(e);
            }
        }

        return UTF_8;
    }
}
