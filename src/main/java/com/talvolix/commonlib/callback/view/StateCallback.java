package com.talvolix.commonlib.callback.view;

/**
 * Generic over the state value, unlike the common StateCallback of the same name.
 */
public interface StateCallback<T> {

    /**
     * State changed
     *
     * @param value State value
     */
    public int onStateChanged(T value);
}
