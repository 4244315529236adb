package com.talvolix.commonlib.callback.common;

/**
 * failure carries no data, so error details need another path.
 */
public interface Callback<T> {
    /**
     * 成功处理
     *
     * @param t 成功数据
     */
    public void successful(T t);

    /**
     * 失败处理
     */
    public void failure();
}
