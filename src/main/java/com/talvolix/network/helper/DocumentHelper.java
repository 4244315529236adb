package com.talvolix.network.helper;

import android.os.Environment;

import com.talvolix.commonlib.helper.FileHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.network.base.INetworkRequiredInfo;

import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * API documentation capture: with DocInterceptor switched on, each request and its answer are
 * written to one file per endpoint under generatePathDoc().
 */
public final class DocumentHelper {

    private DocumentHelper() {
    }

    /**
     * The folder that holds the documents and the zipped archives of them.
     */
    public static String generatePath() {
        return FileHelper.generatePath(Environment.DIRECTORY_DOCUMENTS, "api");
    }

    public static String generatePathDoc() {
        return StringHandler.format("%s/doc", generatePath());
    }

    /**
     * Writes the exchange to its endpoint's file (the last call wins) and returns the response
     * untouched; the body is peeked, not consumed.
     */
    public static Response filter(Response response, INetworkRequiredInfo requiredInfo) {
        try {
            Request request = response.request();
            String body = "";
            if (null != request.body()) {
                Buffer buffer = new Buffer();
                request.body().writeTo(buffer);
                body = buffer.readUtf8();
            }
            String name = (request.url().host() + request.url().encodedPath()).replaceAll("[^A-Za-z0-9._-]", "_");
            FileHelper.writer(StringHandler.format("%s/%s.txt", generatePathDoc(), name),
                    StringHandler.format("%s %s", request.method(), request.url()),
                    StringHandler.format("version: %s", null == requiredInfo ? "" : requiredInfo.getAppVersionName()),
                    StringHandler.format("request: %s", body),
                    StringHandler.format("response %s:", response.code()),
                    JsonHelper.formatJson(response.peekBody(Long.MAX_VALUE).string()));
        } catch (Throwable e) {
            Log.e(e);
        }
        return response;
    }
}
