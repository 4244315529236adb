/*
 * Receives the GeTui SDK's service callbacks (process id, client id, pass-through data, online
 * state, command results, notification arrival and clicks) and writes each one to the log, with
 * nothing stored or passed on. GeTuiHelper.initialize registers this class as the SDK's intent
 * service, so its callbacks arrive here once that call has run.
 */
package com.lorrilio.lifes.talvolix.override.push.platform.getui;

import android.content.Context;

import com.talvolix.commonlib.helper.Log;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class GTMsgService extends GTIntentService
{
    @Override public void onReceiveServicePid (Context context, int pid)
    {
        Log.e (context , pid);
    }

    @Override public void onReceiveClientId (Context context, String clientId)
    {
        Log.e (context , clientId);
    }

    @Override public void onReceiveMessageData (Context context, GTTransmitMessage msg)
    {
        // The payload bytes are decoded with the platform's default charset before logging.
        Log.e (context , msg , new String (msg.getPayload ()));
    }

    @Override public void onReceiveOnlineState (Context context, boolean online)
    {
        Log.e (context , online);
    }

    @Override public void onReceiveCommandResult (Context context, GTCmdMessage message)
    {
        Log.e (context , message);
    }

    /**
     * 通知到达
     */
    @Override public void onNotificationMessageArrived (Context context, GTNotificationMessage msg)
    {
        Log.e (context , msg , msg.getTitle () , msg.getContent ());
    }

    /**
     * 通知点击回调
     */
    @Override public void onNotificationMessageClicked (Context context, GTNotificationMessage msg)
    {
        Log.e (context , msg , msg.getTitle () , msg.getContent ());
    }
}
