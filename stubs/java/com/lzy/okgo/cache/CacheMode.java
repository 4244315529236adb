// Stand-in for OkGo 2.x com.lzy.okgo.cache.CacheMode (the modes callers name).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE
}
