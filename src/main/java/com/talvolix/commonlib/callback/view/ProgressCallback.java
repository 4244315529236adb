/*
 * Reports total and current counts for a key, or a failure for that key.
 */
package com.talvolix.commonlib.callback.view;

public interface ProgressCallback {
    public void progress(long total, long current, String key);

    public void failure(String key);
}
