/*
 * Defines the template for deciding what push setup an activity gets. verifyPushTag asks checkRule
 * for the allowed activity classes and sends the activity to matcherActivity or to defeatActivity.
 * It returns the helper typed as H so calls can be chained.
 */
package com.lorrilio.lifes.talvolix.override.push.base;

import android.app.Activity;

import com.talvolix.commonlib.helper.Log;

import java.util.Collection;

/**
 * PushHelper
 * 消息助手
 */
public abstract class IPushHelper<H extends IPushHelper, T extends Activity> {
    /**
     * Get accord with the rules
     * 获取符合规则
     */
    public abstract Collection<Class<T>> checkRule(Class<T>... el);

    /**
     * Defeat activity
     * 击败Activity
     */
    public abstract void defeatActivity(T activity);

    /**
     * Matcher activity
     * 匹配Activity
     */
    public abstract void matcherActivity(T activity);

    /**
     * Feedback report
     * 反馈到服务器标识
     */
    public abstract boolean feedbackReport(T source);

    /**
     * VerifyPushTag
     * 推送标签认证
     */
    @SuppressWarnings("unchecked")
    protected H verifyPushTag(T source, Class<T>... el) {
        // A null source does nothing and still returns this helper.
        if (source != null) {
            try {
                Collection<Class<T>> clasz = checkRule(el);
                // contains compares Class objects, so only the exact runtime class matches. A
                // subclass of a listed activity goes to defeatActivity.
                if (clasz.contains(source.getClass())) {
                    matcherActivity(source);
                } else {
                    defeatActivity(source);
                }
            } catch (Exception e) {
                Log.e(e.toString());
            }
        }
        return (H) this;
    }

    /**
     * CheckPushTag
     * 检验推送标签
     */
    public abstract H checkPushTag(T source);
}
