package com.lorrilio.lifes.talvolix.override.api.base;

/**
 * Describe - 回调接口
 */
public interface Call<A, B> {

    /**
     * Call the event.
     *
     * @param args The arguments to the event.
     */
    A call(B args);

}
