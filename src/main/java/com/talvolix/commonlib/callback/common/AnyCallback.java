/*
 * Serializable callback handing over a View together with one typed value.
 */
package com.talvolix.commonlib.callback.common;

import android.view.View;

import java.io.Serializable;

public interface AnyCallback<T> extends Serializable {
    public void callback(View v, T t);
}
