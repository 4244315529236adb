/*
 * Wraps Flyme push through the Meizu PushManager static calls, each keyed by PUSH_APPID,
 * PUSH_APPKEY and the device push id the SDK returns. Construction registers the device when no
 * push id exists yet; otherwise it checks the current alias and tag subscriptions. MeiZuReceiver
 * handles and stores the status results. The alias and tag methods reach the SDK only once a push
 * id exists, and tag lists are sent as one comma-joined string.
 */
package com.lorrilio.lifes.talvolix.override.push.platform.meizu;

import android.app.Activity;
import android.content.Context;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.lorrilio.lifes.talvolix.override.push.base.CommonPushHelper;
import com.lorrilio.lifes.talvolix.override.push.callback.IPush;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;

public class MeiZuHelper extends CommonPushHelper implements IPush
{
    /**
     * The app id and key are sent with every SDK call in this class; MeiZuReceiver declares the
     * same pair.
     */
    private final String PUSH_APPID = "YOUR_MEIZU_APP_ID";
    private final String PUSH_APPKEY = "YOUR_MEIZU_APP_KEY";

    public MeiZuHelper ()
    {
        initialize (AppHelper.getApplication ());
    }

    @Override public void queryPushTag (Activity activity)
    {
        Context context = activity.getApplicationContext ();
        // Unlike the other methods, this one does not check whether pushId is empty before running
        // the checks.
        String pushId = PushManager.getPushId (context);
        PushManager.checkSubScribeAlias (context , PUSH_APPID , PUSH_APPKEY , pushId);
        PushManager.checkSubScribeTags (context , PUSH_APPID , PUSH_APPKEY , pushId);
        super.queryPushTag (activity);
    }

    @Override public void initialize (Context context)
    {
        // On a non-Meizu device initialization throws, and since the constructor calls it,
        // creating this helper throws too.
        if (!MzSystemUtils.isMeizu (context)) throw new UnsupportedOperationException ();
        String pushId = PushManager.getPushId (context);
        // Without a push id the device is registered; with one, the existing subscriptions are
        // checked instead of registering again.
        if (StringHandler.isEmpty (pushId))
            PushManager.register (context , PUSH_APPID , PUSH_APPKEY);
        else
        {
            PushManager.checkSubScribeAlias (context , PUSH_APPID , PUSH_APPKEY , pushId);
            PushManager.checkSubScribeTags (context , PUSH_APPID , PUSH_APPKEY , pushId);
        }
    }

    /**
     * 绑定别名
     *
     * @param activity 界面
     * @param aliases  别名列表
     */
    @Override public void bindAlias (Activity activity, String... aliases)
    {
        Context context = activity.getApplicationContext ();
        String pushId = PushManager.getPushId (context);
        // With no push id yet, no alias is subscribed and the method only logs.
        if (!StringHandler.isEmpty (pushId))
        {
            //开启flyme PUSH总开关
            PushManager.switchPush (context , PUSH_APPID , PUSH_APPKEY , pushId , true);
            for (String alias : aliases)
            {
                try
                {
                    // Each alias is subscribed separately, so one failure does not stop the
                    // others.
                    PushManager.subScribeAlias (context , PUSH_APPID , PUSH_APPKEY , pushId , alias);
                }
                catch (Throwable th)
                {
                    Log.e (th.toString ());
                }
            }
        }
        Log.e ("Aliases" , pushId , aliases);
    }

    /**
     * 解绑别名
     *
     * @param activity 界面
     * @param aliases  别名列表
     */
    @Override public void unbindAlias (Activity activity, String... aliases)
    {
        Context context = activity.getApplicationContext ();
        String pushId = PushManager.getPushId (context);
        if (!StringHandler.isEmpty (pushId))
            for (String alias : aliases)
                try
                {
                    PushManager.unSubScribeAlias (context , PUSH_APPID , PUSH_APPKEY , pushId , alias);
                }
                catch (Throwable th)
                {
                    Log.e (th.toString ());
                }
    }

    /**
     * 订阅标签
     *
     * @param activity 界面
     * @param labels   标签列表
     */
    @Override public void subscribe (Activity activity, String... labels)
    {
        Context context = activity.getApplicationContext ();
        String pushId = PushManager.getPushId (context);
        StringBuilder sb = new StringBuilder ();
        for (String label : labels)
            sb.append (StringHandler.format ("%s," , label));
        if (sb.length () > 0)
            try
            {
                sb.setLength (sb.length () - 1);
                // The push switch is turned on before the tags are sent, and both steps are
                // skipped when there is no push id; the log below runs either way.
                if (!StringHandler.isEmpty (pushId))
                {
                    //开启flyme PUSH总开关
                    PushManager.switchPush (context , PUSH_APPID , PUSH_APPKEY , pushId , true);
                    PushManager.subScribeTags (context , PUSH_APPID , PUSH_APPKEY , pushId , sb.toString ());
                }
            }
            catch (Throwable th)
            {
                Log.e (th.toString ());
            }
        Log.e ("Labels" , pushId , sb.toString () , labels);
    }

    /**
     * 取消订阅标签
     *
     * @param activity 界面
     * @param labels   标签列表
     */
    @Override public void unsubscribe (Activity activity, String... labels)
    {
        Context context = activity.getApplicationContext ();
        String pushId = PushManager.getPushId (context);
        StringBuilder sb = new StringBuilder ();
        for (String label : labels)
            sb.append (StringHandler.format ("%s," , label));
        if (sb.length () > 0)
            try
            {
                sb.setLength (sb.length () - 1);
                if (!StringHandler.isEmpty (pushId))
                    //取消订阅
                    PushManager.unSubScribeTags (context , PUSH_APPID , PUSH_APPKEY , pushId , sb.toString ());
            }
            catch (Throwable th)
            {
                Log.e (th.toString ());
            }
    }
}
