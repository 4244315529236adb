/*
 * Serializable contract whose single method receives a Context for initialization.
 */
package com.lorrilio.lifes.talvolix.override.push.callback;

import android.content.Context;

import java.io.Serializable;

public interface Push extends Serializable{
    void initialize(Context context);
}
