/*
 * Checks response bodies for a push update marker without consuming them, and resolves the charset
 * used to read them. filter returns the same response whatever happens, so it can sit in an
 * interceptor chain.
 */
package com.lorrilio.lifes.talvolix.override.api.controller;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.network.helper.JsonHelper;
import com.lorrilio.lifes.talvolix.override.api.beans.resp.VCRespBean;
import com.lorrilio.lifes.talvolix.override.helper.PushLocalHelper;
import com.lorrilio.lifes.talvolix.override.push.PushHelper;
import com.lorrilio.lifes.talvolix.override.push.base.ReportHelper;

import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

/**
 * ResponseHelper
 * 响应回调辅助的类
 */
public final class ResponseHelper {

    private ResponseHelper() {
        //DO NOTHING
    }

    /**
     * 响应数据中Push推送消息的检查
     *
     * @param response
     * @return
     */
    public static Response filter(Response response) {
        try {
            if (null != response) {
                ResponseBody body = response.body();
                if (null != body) {
                    BufferedSource source = body.source();
                    // Buffers the whole body; reading a clone leaves the original buffer intact
                    // for whoever reads the response next.
                    source.request(Long.MAX_VALUE);
                    final Buffer buffer = source.buffer();
                    final Buffer clone = buffer.clone();
                    String content = clone.readString(charset(body.contentType()));
                    VCRespBean respBean = JsonHelper.parse(content, VCRespBean.class);
                    // Only when the parsed body carries an update label is the stored token
                    // reported and the push tag checked.
                    if (null != respBean && PushLocalHelper.hasUpdateLabel(respBean.pushvc)) {
                        ReportHelper.pushReport(SharedPrefsHelper.getValue("unique_token"));
                        PushHelper.getInstance().verifyPushTag();
                    }
                }
            }
        } catch (Throwable th) {
            // Parse or report failures are logged and never block the response.
            Log.e(th);
        }
        return response;
    }

    /**
     * 获取正确的内容编码
     *
     * @param contentType
     * @return
     */
    public static Charset charset(MediaType contentType) {
        try {
            if (null != contentType) {
                // Uses the charset named in the content type, else UTF-8; a missing type or a
                // failure also yields UTF-8.
                return contentType.charset(Util.UTF_8);
            }
        } catch (Throwable th) {
            Log.e(th);
        }
        return Util.UTF_8;
    }
}
