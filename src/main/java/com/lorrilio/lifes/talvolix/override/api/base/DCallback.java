package com.lorrilio.lifes.talvolix.override.api.base;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

/**
 * Describe - DCallback
 */
public interface DCallback {

    /**
     * DCallback
     *
     * @param uri 资源
     */
    void onStart(@NonNull String uri);

    /**
     * DCallback
     *
     * @param uri    资源
     * @param uCount 进度
     * @param tCount 总计
     * @return 接收百分比
     */
    @IntRange(from = 0, to = 100)
    int onProgress(@NonNull String uri, @IntRange(from = 0) long uCount, @IntRange(from = 0) long tCount);

    /**
     * DCallback
     *
     * @param uri  资源
     * @param path 存储位置
     */
    void onSuccess(@NonNull String uri, @NonNull String path);

    /**
     * DCallback
     *
     * @param uri       资源
     * @param throwable 异常
     */
    void onFailure(@NonNull String uri, @NonNull Throwable throwable);

    /**
     * Simple Call Back
     */
    public static class SimpleDCallback implements DCallback {

        /**
         * No-op base class, so subclasses override only the callbacks they need.
         */
        @Override
        public void onStart(@NonNull String uri) {

        }

        @Override
        public int onProgress(@NonNull String uri, long uCount, long tCount) {
            // Returns 0, the low end of the 0 to 100 range declared on onProgress.
            return 0;
        }

        @Override
        public void onSuccess(@NonNull String uri, @NonNull String path) {

        }

        @Override
        public void onFailure(@NonNull String uri, @NonNull Throwable throwable) {

        }
    }

}
