/*
 * Generic callback that receives either a success value or failure information.
 */
package com.talvolix.network.handler;

public interface Callback<T, I> {

    void onSuccessful(T var);

    void onFailure(I info);
}
