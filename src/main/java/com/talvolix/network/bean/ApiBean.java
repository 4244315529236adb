/*
 * Turns a finished OkHttp response into a record of the call: the request path with its query, the
 * request body as a list of text entries, and the response body as text. build drives the three
 * builders. Each builder catches and logs its own errors and falls back to an empty value, so a
 * partial record can still come out. Form bodies are read directly, and wrapping bodies are
 * unwrapped through their delegate field first.
 */
package com.talvolix.network.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.commonlib.helper.SystemHelper;
import com.talvolix.network.helper.JsonHelper;
import com.lzy.okgo.request.ProgressRequestBody;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class ApiBean extends BaseBean {

    /**
     * A body whose class name contains KEYWORDS is unwrapped through the field named FIELD_NAME,
     * the same way ProgressRequestBody is.
     */
    private static final String KEYWORDS = "ContentTypeOverridingRequestBody";
    private static final String FIELD_NAME = "delegate";

    public final String uri;
    public final List<String> body;
    public final String response;

    public ApiBean(String uri, List<String> body, String response) {
        // toString in BaseBean skips every name in mExclude, so a field named mInstance is left
        // out of the text.
        mExclude.add("mInstance");
        this.uri = uri;
        this.body = body;
        this.response = response;
    }

    /**
     * Returns null when response is null or when creating the bean throws; the request is taken
     * from the response itself.
     */
    @Nullable
    public static ApiBean build(@Nullable Response response, @Nullable Object... objects) {
        ApiBean bean = null;
        try {
            if (response != null) {
                final Request request = response.request();
                bean = new ApiBean(buildUri(request, objects), buildBody(request, objects)
                        , buildResponse(response, objects));
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return bean;
    }

    @NonNull
    private static String buildUri(@Nullable Request request, @Nullable Object... objects) {
        String uri = "";
        try {
            if (request != null) {
                //request完整的url
                final URI reqUri = request.url().uri();
                //请求的相对url
                uri = reqUri.getPath();
                //查询参数
                final String query = reqUri.getQuery();
                if (!TextUtils.isEmpty(query)) {
                    uri += String.format("?%s", query);
                }
                uri = String.valueOf(uri).trim();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return uri;
    }

    @NonNull
    private static List<String> buildBody(@Nullable Request request, @Nullable Object... objects) {
        final List<String> body = new ArrayList<>();
        try {
            if (request != null) {
                findBody(body, request.body(), objects);
                if (!body.isEmpty()) {
                    // Moves each listed auth entry that is present to the end, in this order:
                    // first the bare uid=, uuid= and token= forms, then the forms built from
                    // stored values. With stored token abc, ["token=abc", "page=1"] becomes
                    // ["page=1", "token=abc"]. remove drops only the first match, so of duplicates
                    // only one moves.
                    for (String val : Arrays.asList("uid=", "uuid=", "token=", String.format("uid=%s", SharedPrefsHelper.getValue("uid")),
                            String.format("uuid=%s", SharedPrefsHelper.getValue("uuid")),
                            String.format("token=%s", SharedPrefsHelper.getValue("token")))) {
                        if (body.contains(val)) {
                            body.remove(val);
                            body.add(val);
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return body;
    }

    /**
     * Adds name=value for each form field and String.valueOf of each multipart part, and recurses
     * into the delegate of wrapper bodies; any other body type adds nothing. On error, entries
     * already added stay.
     */
    private static void findBody(@NonNull Collection<String> list, @Nullable RequestBody body, @Nullable Object... objects) {
        try {
            if (list != null && body != null) {
                if (body instanceof FormBody) {
                    FormBody formBody = (FormBody) body;
                    for (int index = 0; index < formBody.size(); index++) {
                        list.add(String.format("%s=%s", formBody.name(index), formBody.value(index)));
                    }
                } else {
                    if (body instanceof MultipartBody) {
                        for (MultipartBody.Part part : ((MultipartBody) body).parts()) {
                            list.add(String.valueOf(part));
                        }
                    } else {
                        if (body instanceof ProgressRequestBody) {
                            findBody(list, (RequestBody) SystemHelper.reflect(body, FIELD_NAME), objects);
                        } else {
                            if (StringHandler.contains(body.getClass().getCanonicalName(), KEYWORDS)) {
                                findBody(list, (RequestBody) SystemHelper.reflect(body, FIELD_NAME), objects);
                            }
                        }
                    }
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }

    @NonNull
    private static String buildResponse(@Nullable Response response, @Nullable Object... objects) {
        String responseText = "";
        try {
            if (response != null) {
                ResponseBody body = response.body();
                if (body != null) {
                    //缓冲整个响应体，读取副本，不消耗原始数据
                    BufferedSource source = body.source();
                    // Pulls the whole body into the source's buffer; hitting end of stream first
                    // just means everything available is buffered.
                    source.request(Long.MAX_VALUE);
                    Buffer buffer = source.buffer();
                    // Reads a clone so the bytes stay in the response body for its later consumer;
                    // the charset comes from JsonHelper.charset for the content type.
                    responseText = buffer.clone().readString(JsonHelper.charset(body.contentType())).trim();
                }
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
        return responseText;
    }
}
