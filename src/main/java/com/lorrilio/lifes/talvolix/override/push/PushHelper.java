/*
 * A lazily created singleton chooses one push back end for the device and forwards push tag checks
 * to it. The constructor upper-cases the device brand and looks for a known vendor name within it;
 * the first match in the map is created through its no-argument constructor. With no match, or a
 * failed creation, it falls back to GeTuiHelper for the GT type and JpushHelper otherwise.
 * getInstance always passes the JP type.
 */
package com.lorrilio.lifes.talvolix.override.push;

import android.app.Activity;

import com.talvolix.commonlib.helper.DeviceHelper;
import com.talvolix.commonlib.helper.Log;
import com.talvolix.commonlib.helper.StringHandler;
import com.lorrilio.lifes.talvolix.HuiApplication;
import com.lorrilio.lifes.talvolix.override.push.base.CommonPushHelper;
import com.lorrilio.lifes.talvolix.override.push.base.IPushHelper;
import com.lorrilio.lifes.talvolix.override.push.platform.getui.GeTuiHelper;
import com.lorrilio.lifes.talvolix.override.push.platform.huawei.HMSHelper;
import com.lorrilio.lifes.talvolix.override.push.platform.jpush.JpushHelper;
import com.lorrilio.lifes.talvolix.override.push.platform.meizu.MeiZuHelper;
import com.lorrilio.lifes.talvolix.override.push.platform.oppo.OppoHelper;
import com.lorrilio.lifes.talvolix.override.push.platform.vivo.VivoHelper;
import com.lorrilio.lifes.talvolix.override.push.platform.xiaomi.XiaoMiHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 推送封装
 */
public final class PushHelper {

    // Type -> GT/JG
    public static final int DEF_TYPE_GT = 0, DEF_TYPE_JP = 1;

    // IPush Helper
    private final IPushHelper mIPushHelper;

    /**
     * Created and read only inside the synchronized getInstance.
     */
    private static PushHelper mInstance = null;

    private PushHelper(final int type) {
        // Push Matcher
        class Matcher {
            private final HashMap<String, Class<? extends IPushHelper>> M = new HashMap<String, Class<? extends IPushHelper>>() {{
                put("VIVO", VivoHelper.class);
                put("OPPO", OppoHelper.class);
                put("HUAWEI", HMSHelper.class);
                put("MEIZU", MeiZuHelper.class);
                put("XIAOMI", XiaoMiHelper.class);
            }};

            IPushHelper matcher() {
                IPushHelper helper = null;
                final String brand = StringHandler.defVal(DeviceHelper.generateBrandInfo());
                final String M0 = StringHandler.upper(brand);
                for (final Map.Entry<String, Class<? extends IPushHelper>> pair : M.entrySet()) {
                    // Substring test, so a brand reported as "Xiaomi" becomes "XIAOMI" and selects
                    // XiaoMiHelper, while "Redmi" matches no key and gets the fallback.
                    if (M0.contains(pair.getKey())) {
                        try {
                            // Needs an accessible no-argument constructor; any failure is logged
                            // and leaves helper null.
                            helper = pair.getValue().newInstance();
                        } catch (final Throwable e) {
                            Log.e(e.toString());
                        }
                        // Stops after the first matching key even if creating it failed, so no
                        // later key is tried.
                        break;
                    }
                }

                if (helper == null) {
                    // Every type except DEF_TYPE_GT, including unknown values, gets JpushHelper.
                    helper = (DEF_TYPE_GT == type) ? new GeTuiHelper() : (DEF_TYPE_JP == type ? new JpushHelper() : new JpushHelper());
                }
                Log.e(StringHandler.format("Matcher[%s(%s)] initialize...", brand, helper.getClass().getSimpleName()));
                return helper;
            }
        }

        // Construct
        mIPushHelper = new Matcher().matcher();
    }

    public static synchronized PushHelper getInstance() {
        // Always builds with DEF_TYPE_JP, so through this path the brand-less fallback is
        // JpushHelper.
        return (null == mInstance) ? (mInstance = new PushHelper(DEF_TYPE_JP)) : mInstance;
    }

    public void initialize() {
        Log.e(StringHandler.format("Push Register Successful."));
    }

    public void verifyPushTag() {
        try {
            // Only helpers that extend CommonPushHelper are queried; any other back end skips the
            // check and only logs.
            if (mIPushHelper instanceof CommonPushHelper) {
                final List<Activity> activityStack = HuiApplication.getInstance().getActivityStack();
                // The last entry in the stack is taken as the topmost activity; an empty stack
                // skips the query.
                if (!activityStack.isEmpty()) {
                    ((CommonPushHelper) mIPushHelper).queryPushTag(activityStack.get(activityStack.size() - 1));
                }
            }
        } catch (final Throwable e) {
            Log.e(e.toString());
        } finally {
            Log.e("Check -> verifyPushTag");
        }
    }

    public void verifyPushTag(final Activity activity) {
        try {
            // Unlike the no-argument overload, this calls checkPushTag on whichever helper was
            // chosen.
            mIPushHelper.checkPushTag(activity);
        } catch (final Throwable e) {
            Log.e(e.toString());
        }
    }

    public void onConnectedChanged() {
        Log.d(StringHandler.format("Connection......"));
    }

}
