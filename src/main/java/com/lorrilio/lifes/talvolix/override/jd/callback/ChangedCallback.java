/*
 * Generic single-method callback that hands a changed value of type T to whoever registered it.
 */
package com.lorrilio.lifes.talvolix.override.jd.callback;

public interface ChangedCallback<T>{
    void onChanged(T t);
}
