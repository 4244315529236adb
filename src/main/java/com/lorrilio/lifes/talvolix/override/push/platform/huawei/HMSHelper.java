/*
 * Drives Huawei push through HMSAgent. Construction initializes the agent with the application.
 * Each activity event passed to defeatActivity or matcherActivity then checks whether a token is
 * already saved under "unique_token". If none is saved, it connects the agent for that activity
 * and requests a token. HWPushReceiver.onToken reports the token and saves it under the same key,
 * which stops further requests.
 */
package com.lorrilio.lifes.talvolix.override.push.platform.huawei;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.huawei.android.hms.agent.HMSAgent;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.override.push.base.ReportHelper;
import com.lorrilio.lifes.talvolix.override.push.base.SimplePushHelper;
import com.lorrilio.lifes.talvolix.override.push.callback.Push;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;

public class HMSHelper extends SimplePushHelper implements Push
{
    public HMSHelper ()
    {
        initialize (AppHelper.getApplication ());
    }

    @Override public void initialize (Context context)
    {
        // The context is cast to Application, so it must be the application object, which is what
        // the constructor passes.
        HMSAgent.init ((Application) context);
    }

    @Override public void defeatActivity (Activity activity)
    {
        super.defeatActivity (activity);
        verifyHmsPushCondition (activity);
    }

    @Override public void matcherActivity (Activity activity)
    {
        super.matcherActivity (activity);
        verifyHmsPushCondition (activity);
    }

    @Override public boolean feedbackReport (Activity activity)
    {
        // When the parent's feedbackReport returns false, the saved token is reported directly;
        // the method returns true in every case.
        if (!super.feedbackReport (activity))
            ReportHelper.pushReport (SharedPrefsHelper.getValue ("unique_token"));
        return true;
    }

    private void verifyHmsPushCondition (Activity activity)
    {
        // A null activity or an already saved token skips the request entirely.
        if (activity != null && StringHandler.isEmpty (SharedPrefsHelper.getValue ("unique_token")))
        {
            //连接成功 (errCode == 0) 后才请求华为push token
            HMSAgent.connect (activity , errCode ->
            {
                if (errCode == 0)
                {
                    try
                    {
                        HMSAgent.Push.getToken (errCode1 ->
                        {
                            try
                            {
                                // Only the value passed to the token callback is logged; the token
                                // itself is saved by HWPushReceiver.onToken, not here.
                                Log.e (StringHandler.format ("Token -> %s" , errCode1));
                            }
                            catch (Throwable th)
                            {
                                Log.e (th);
                            }
                        });
                    }
                    catch (Throwable th)
                    {
                        Log.e (th);
                    }
                }
            });
        }
    }
}
