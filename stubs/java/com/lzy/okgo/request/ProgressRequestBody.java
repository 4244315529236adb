// Stand-in for OkGo 2.x com.lzy.okgo.request.ProgressRequestBody: wraps the real body, kept in the field `delegate`
// (the app's ApiBean reads that field by reflection).
package com.lzy.okgo.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class ProgressRequestBody extends RequestBody {

    protected RequestBody delegate;

    public ProgressRequestBody(RequestBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        delegate.writeTo(sink);
    }
}
