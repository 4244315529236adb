/*
 * Supplies the default rules: a fixed set of home and login activities is matched, LoginActivity
 * has stored identifiers removed, and the home pages trigger a server report. checkPushTag runs
 * verifyPushTag with no classes, so checkRule falls back to the default list. A matched activity
 * goes through matcherActivity to feedbackReport, and an unmatched one goes to defeatActivity.
 */
package com.lorrilio.lifes.talvolix.override.push.base;

import android.app.Activity;

import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.FirstActivity;
import com.lorrilio.lifes.talvolix.ui.home.MainActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class SimplePushHelper<H extends IPushHelper> extends IPushHelper {
    /**
     * Get accord with the rules
     * 获取符合规则
     */
    @Override
    public Collection<Class> checkRule(Class... el) {
        Collection<Class> clasz;
        // Passed classes replace the defaults entirely. Arrays.asList gives a fixed-size view
        // backed by the array.
        if (el != null && el.length > 0) {
            clasz = Arrays.asList(el);
        } else {
            clasz = new ArrayList<Class>() {
                {
                    add(FirstActivity.class);
                    add(LoginActivity.class);
                    add(OldMainActivity.class);
                    add(MainActivity.class);
                    add(HomeWebActivity.class);
                }
            };
        }
        return clasz;
    }

    /**
     * Defeat activity
     * 击败Activity
     */
    @Override
    public void defeatActivity(Activity source) {
        // An unmatched LoginActivity also loses uid, while a matched one keeps it.
        if (source instanceof LoginActivity) {
            // 清除唯一标识,uid和token
            SharedPrefsHelper.removeS("uid", "uuid", "token");
        }
    }

    /**
     * Matcher activity
     * 匹配Activity
     */
    @Override
    public void matcherActivity(Activity source) {
        if (source instanceof LoginActivity) {
            // 登录页面清除唯一标识和token
            SharedPrefsHelper.removeS("uuid", "token");
        }
        // Report failures are logged so they do not stop the matching.
        try {
            feedbackReport(source);
        } catch (Exception e) {
            Log.e(e.toString());
        }
    }

    /**
     * Feedback report
     * 反馈到服务器标识
     */
    @Override
    public boolean feedbackReport(Activity source) {
        // instanceof also accepts subclasses of these pages, unlike the exact class check in
        // verifyPushTag.
        if (source instanceof OldMainActivity
                || source instanceof MainActivity
                || source instanceof HomeWebActivity
        ) {
            // The value stored under UNIQUE_TOKEN is what the server receives.
            String unique = SharedPrefsHelper.getValue(Constant.UNIQUE_TOKEN);
            ReportHelper.pushReport(unique);
            return true;
        }
        return false;
    }

    /**
     * CheckPushTag
     * 检验推送标签
     */
    @SuppressWarnings("unchecked")
    @Override
    public H checkPushTag(Activity source) {
        return (H) verifyPushTag(source);
    }
}
