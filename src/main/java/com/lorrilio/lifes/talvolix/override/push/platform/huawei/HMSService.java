/*
 * Declares an empty abstract Android Service subclass with no behavior of its own.
 */
package com.lorrilio.lifes.talvolix.override.push.platform.huawei;

import android.app.Service;

public abstract class HMSService extends Service
{
}
