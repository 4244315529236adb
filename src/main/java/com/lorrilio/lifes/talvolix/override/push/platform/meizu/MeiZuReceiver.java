/*
 * Receives Flyme push callbacks and keeps a local copy of subscriptions in shared preferences. Tag
 * status results overwrite "unique_label", and alias status results overwrite "unique_alias". When
 * a register status carries a push id, the saved labels are sent back to the server as one
 * comma-joined subscription. The other callbacks only log.
 */
package com.lorrilio.lifes.talvolix.override.push.platform.meizu;

import android.content.Context;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.meizu.cloud.pushsdk.MzPushMessageReceiver;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;
import com.meizu.cloud.pushsdk.platform.message.SubAliasStatus;
import com.meizu.cloud.pushsdk.platform.message.SubTagsStatus;
import com.meizu.cloud.pushsdk.platform.message.UnRegisterStatus;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MeiZuReceiver extends MzPushMessageReceiver
{
    /**
     * The same app id and key pair as MeiZuHelper, sent with each SDK call made here.
     */
    private final String PUSH_APPID = "YOUR_MEIZU_APP_ID";
    private final String PUSH_APPKEY = "YOUR_MEIZU_APP_KEY";

    @Override public void onRegister (Context context, String pushId)
    {
        Log.e (context , pushId);
    }

    @Override public void onUnRegister (Context context, boolean isSuccess)
    {
        Log.e (context , isSuccess);
    }

    @Override public void onPushStatus (Context context, PushSwitchStatus status)
    {
        Log.e (context , status);
    }

    @Override public void onRegisterStatus (Context context, RegisterStatus status)
    {
        Set <String> labels = SharedPrefsHelper.getValue ("unique_label" , new HashSet <> ());
        // With no saved labels the callback only logs, even when a push id is present.
        if (labels != null && !labels.isEmpty ())
        {
            String pushId = status.getPushId ();
            if (!StringHandler.isEmpty (pushId))
            {
                //先获取服务器存储的标签列表,如果本地需要的标签丢失了,再补回去.
                PushManager.checkSubScribeAlias (context , PUSH_APPID , PUSH_APPKEY , pushId);
                PushManager.checkSubScribeTags (context , PUSH_APPID , PUSH_APPKEY , pushId);
                StringBuilder sb = new StringBuilder ();
                // Labels are joined as in MeiZuHelper: {a, b} becomes "a,b" once the trailing
                // comma is cut. A set's iteration order is not fixed, so the order within the
                // string can vary.
                for (String label : labels)
                    sb.append (StringHandler.format ("%s," , label));
                if (sb.length () > 0)
                    try
                    {
                        sb.setLength (sb.length () - 1);
                        //订阅标签
                        PushManager.subScribeTags (context , PUSH_APPID , PUSH_APPKEY , pushId , sb.toString ());
                    }
                    catch (Throwable th)
                    {
                        Log.e (th.toString ());
                    }
            }
        }
        Log.e (context , status);
    }

    @Override public void onUnRegisterStatus (Context context, UnRegisterStatus status)
    {
        Log.e (context , status);
    }

    @Override public void onSubAliasStatus (Context context, SubAliasStatus status)
    {
        if (status != null)
        {
            String alias = status.getAlias ();
            if (!StringHandler.isEmpty (alias))
                SharedPrefsHelper.putValue ("unique_alias" , new HashSet <> (Collections.singletonList (alias)));
        }
        Log.e (context , status);
    }

    @Override public void onSubTagsStatus (Context context, SubTagsStatus status)
    {
        if (status != null)
        {
            List <SubTagsStatus.Tag> tags = status.getTagList ();
            if (tags != null)
            {
                // The saved label set is replaced by the server's tag list, skipping null entries.
                // A null tag list leaves the saved set untouched, while an empty one clears it.
                Set <String> labels = new HashSet <> ();
                for (SubTagsStatus.Tag tag : tags)
                    if (tag != null)
                        labels.add (tag.getTagName ());
                SharedPrefsHelper.putValue ("unique_label" , labels);
            }
        }
        Log.e (context , status);
    }
}
