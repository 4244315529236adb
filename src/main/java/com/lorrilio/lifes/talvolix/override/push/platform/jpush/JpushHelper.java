/*
 * Wraps JPush behind the shared push interface without calling the SDK directly from the alias and
 * tag methods. Each operation is packaged as a TaskManager.QueueTask, with a new random UUID as
 * its id and DEFAULT_TIME, and added to the queue. The SDK call runs when the queue invokes the
 * task's call method, which also logs the task id and delay. Construction initializes the SDK on
 * the application and, if a registration id already exists, queues a query for all tags.
 */
package com.lorrilio.lifes.talvolix.override.push.platform.jpush;

import android.app.Activity;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.override.push.base.CommonPushHelper;
import com.lorrilio.lifes.talvolix.override.push.callback.IPush;
import com.lorrilio.lifes.talvolix.override.push.helper.AppHelper;
import com.lorrilio.lifes.talvolix.override.push.helper.TaskManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

public class JpushHelper extends CommonPushHelper implements IPush
{
    /**
     * 3000 reaches every queued task through DEFAULT_TIME, which is set equal to it.
     */
    private final int MIN_TIME = 3000;
    private final int DEFAULT_TIME = MIN_TIME;

    public JpushHelper ()
    {
        initialize (AppHelper.getApplication ());
    }

    @Override public void initialize (Context context)
    {
        // Debug mode is switched on unconditionally before init.
        JPushInterface.setDebugMode (true);
        JPushInterface.init (context);
        // Tags are queried only when the device already has a registration id; an empty id means
        // no query is queued.
        if (!StringHandler.isEmpty (JPushInterface.getRegistrationID (context)))
        {
            TaskManager.addTask (new TaskManager.QueueTask (new TaskManager.Task ()
            {
                @Override public void call (String taskId, long delay)
                {
                    JPushInterface.getAllTags (context , 0);
                    Log.e (StringHandler.format ("AllTags -> %s -> %s" , taskId , delay));
                }
            } , UUID.randomUUID ().toString () , DEFAULT_TIME));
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
        for (String alias : aliases)
        {
            try
            {
                TaskManager.addTask (new TaskManager.QueueTask (new TaskManager.Task ()
                {
                    @Override public void call (String taskId, long delay)
                    {
                        // Each alias gets its own queued task and its own setAlias call with
                        // sequence -1. The context is taken from the activity when the task runs,
                        // not when it is queued.
                        JPushInterface.setAlias (activity.getApplicationContext () , -1 , alias);
                        Log.e (StringHandler.format ("Alias -> %s -> %s" , taskId , delay));
                    }
                } , UUID.randomUUID ().toString () , DEFAULT_TIME));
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
        try
        {
            // The try around addTask guards building and queuing the task; the deleteAlias call
            // itself happens whenever the queue invokes call.
            TaskManager.addTask (new TaskManager.QueueTask (new TaskManager.Task ()
            {
                @Override public void call (String taskId, long delay)
                {
                    JPushInterface.deleteAlias (activity.getApplicationContext () , -1);
                    Log.e (StringHandler.format ("UnbindAlias -> %s -> %s" , taskId , delay));
                }
            } , UUID.randomUUID ().toString () , DEFAULT_TIME));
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
        try
        {
            TaskManager.addTask (new TaskManager.QueueTask (new TaskManager.Task ()
            {
                @Override public void call (String taskId, long delay)
                {
                    // The label array is copied into a HashSet, so duplicates collapse: labels
                    // "a", "a", "b" send the set {a, b}. The array is read when the task runs, not
                    // when it is queued.
                    JPushInterface.setTags (activity.getApplicationContext () , 0 , new HashSet <> (Arrays.asList (labels)));
                    Log.e (StringHandler.format ("Subscribe -> %s -> %s" , taskId , delay));
                }
            } , UUID.randomUUID ().toString () , DEFAULT_TIME));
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
            TaskManager.addTask (new TaskManager.QueueTask (new TaskManager.Task ()
            {
                @Override public void call (String taskId, long delay)
                {
                    // Deletes a de-duplicated set built from labels in the same way, using
                    // sequence 0 as subscribe does.
                    JPushInterface.deleteTags (activity.getApplicationContext () , 0 , new HashSet <> (Arrays.asList (labels)));
                    Log.e (StringHandler.format ("Unsubscribe -> %s -> %s" , taskId , delay));
                }
            } , UUID.randomUUID ().toString () , DEFAULT_TIME));
        }
        catch (Throwable th)
        {
            Log.e (th.toString ());
        }
    }
}
