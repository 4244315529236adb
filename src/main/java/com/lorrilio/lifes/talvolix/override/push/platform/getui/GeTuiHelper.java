/*
 * Wraps the GeTui PushManager singleton behind the shared push interface. Construction initializes
 * the SDK on the application and registers GTMsgService for callbacks. After that, callers bind or
 * unbind aliases and set tags through the same singleton. SDK failures in the alias and tag calls
 * are caught and logged rather than thrown.
 */
package com.lorrilio.lifes.talvolix.override.push.platform.getui;

import android.app.Activity;
import android.content.Context;

import com.talvolix.commonlib.helper.Log;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.lorrilio.lifes.talvolix.override.push.base.CommonPushHelper;
import com.lorrilio.lifes.talvolix.override.push.callback.IPush;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;

import java.util.UUID;

public class GeTuiHelper extends CommonPushHelper implements IPush
{
    public GeTuiHelper ()
    {
        // Runs initialization on the application object during construction, so the SDK is set up
        // before any alias or tag call.
        initialize (AppHelper.getApplication ());
    }

    @Override public void initialize (Context context)
    {
        PushManager mPushManager = PushManager.getInstance ();
        mPushManager.initialize (context , GTProcessService.class);
        mPushManager.registerPushIntentService (context , GTMsgService.class);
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
        PushManager mPushManager = PushManager.getInstance ();
        // Each alias is bound in its own call inside its own try, so a failure on one alias is
        // logged and the remaining aliases are still bound; an empty list makes no SDK call.
        for (String alias : aliases)
        {
            try
            {
                mPushManager.bindAlias (context , alias);
            }
            catch (Throwable th)
            {
                Log.e (th.toString ());
            }
        }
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
        PushManager mPushManager = PushManager.getInstance ();
        for (String alias : aliases)
        {
            try
            {
                mPushManager.unBindAlias (context , alias , true);
            }
            catch (Throwable th)
            {
                Log.e (th.toString ());
            }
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
        try
        {
            // All labels go into one Tag array and one setTag call, so a failure loses the whole
            // set; with no labels an empty array is still sent.
            Tag[] tags = new Tag[labels.length];
            for (int i = 0; i < labels.length; i++)
            {
                tags[i] = new Tag ();
                tags[i].setName (labels[i]);
            }
            PushManager mPushManager = PushManager.getInstance ();
            // A fresh random UUID is passed as the request identifier on each call.
            mPushManager.setTag (activity , tags , UUID.randomUUID ().toString ());
        }
        catch (Throwable th)
        {
            Log.e (th.toString ());
        }
    }

    /**
     * 取消订阅标签
     *
     * @param activity 界面
     * @param labels   标签列表
     */
    @Override public void unsubscribe (Activity activity, String... labels)
    {
        try
        {
            throw new UnsupportedOperationException ();
        }
        catch (Throwable th)
        {
            //不支持
            Log.e (th.toString ());
        }
    }
}
