// Stand-in for OkGo 2.x com.lzy.okgo.request.PostRequest: sends the parameters as form fields.
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * Sends only a form body; OkGo's PostRequest can also upload files or raw JSON.
 */
public class PostRequest<T> extends BaseRequest<PostRequest<T>> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        return new Request.Builder().url(url).tag(tag)
                .post(new ProgressRequestBody(form.build())).build();
    }
}
