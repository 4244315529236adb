/*
 * Broadcast receiver that only writes the action of each intent it receives to the error log
 * through the common Log helper, and keeps no state.
 */
package com.lorrilio.lifes.talvolix.override.jd.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvolix.commonlib.helper.Log;

public class JDHomeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e(intent.getAction());
    }
}
