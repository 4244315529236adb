/*
 * Receives Huawei push broadcasts. The token callback reports the token and saves it under
 * "unique_token", and HMSHelper reads that key to decide whether to request a token again. The
 * message, state and event callbacks mostly defer to the parent and then log.
 */
package com.lorrilio.lifes.talvolix.override.push.platform.huawei;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.lorrilio.lifes.talvolix.override.push.base.ReportHelper;

public class HWPushReceiver extends PushReceiver
{
    @Override public void onEvent (Context context, Event event, Bundle extras)
    {
        super.onEvent (context , event , extras);
        Log.e (context , event , extras);
    }

    @Override public void onToken (Context context, String token, Bundle extras)
    {
        // Reporting and saving happen before the parent call, so the token is already saved even
        // if the parent's handling fails.
        ReportHelper.pushReport (token);
        SharedPrefsHelper.putValue ("unique_token" , token);
        super.onToken (context , token , extras);
        Log.e (context , token , extras);
    }

    @Override public final boolean onPushMsg (Context context, byte[] data, Bundle extras)
    {
        // This override is final and returns true without calling the parent; the bytes are
        // decoded with the default charset only for the log.
        Log.e (context , new String (data) , extras);
        return true;
    }

    @Override public void onPushMsg (Context context, byte[] msg, String token)
    {
        super.onPushMsg (context , msg , token);
        Log.e (context , new String (msg) , token);
    }

    @Override public void onPushState (Context context, boolean pushState)
    {
        super.onPushState (context , pushState);
        Log.e (context , pushState);
    }

    @Override public void onToken (Context context, String token)
    {
        super.onToken (context , token);
        Log.e (context , token);
    }
}
