/*
 * Declares a self-typed helper contract over an Activity subtype: a collection of activity
 * classes, a check returning the helper type, and match and unmatch callbacks.
 */
package com.lorrilio.lifes.talvolix.override.push.callback;

import android.app.Activity;

import java.util.Collection;

/**
 * Helper封装。
 */

public interface IHelper<H extends IHelper,T extends Activity> {
    Collection<Class<T>> initRules();


    H checkRule(T activity);

    void matchRule(T activity);

    void unmatchRule(T activity);
}
