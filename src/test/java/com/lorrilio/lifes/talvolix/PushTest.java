package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.push.MultipleFunctionActivity;
import com.lorrilio.lifes.talvolix.override.push.PushHelper;
import com.lorrilio.lifes.talvolix.override.push.base.OpenNotifyHelper;
import com.lorrilio.lifes.talvolix.override.push.platform.huawei.HWPushReceiver;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.FirstActivity;
import com.lorrilio.lifes.talvolix.ui.home.SplashActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.MessageListActivity;
import com.lorrilio.lifes.talvolix.ui.mine.CollectActivity;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.State;
import com.talvolix.commonlib.helper.SharedPrefsHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;

/** Push registration, opening a push, the notification prompt and push statistics. */
public class PushTest extends ExternalEventsFlow {

    /** A phone of brand, whose push set-up has not run yet in this process. */
    static void brand(String brand) throws Exception {
        // Both manufacturer and brand are set so the phone reports the given name from either
        // Build field.
        ShadowBuild.setManufacturer(brand);
        ShadowBuild.setBrand(brand);
        // Clearing the static mInstance by reflection means the next PushHelper use builds a new
        // instance, so set-up runs again for the new brand.
        Field f = PushHelper.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
        // The alias and tags are static here, so they are reset to make each test see only what
        // its own set-up wrote.
        JPushInterface.alias = null;
        JPushInterface.tags.clear();
    }

    /**
     * Runs after every test, so a HUAWEI phone set by one test does not carry over into the next.
     */
    @After
    public void forgetPhone() throws Exception {
        brand("robolectric");
    }

    @Test
    public void aliasAndTagsFromServer() throws Exception {
        brand("robolectric");
        login();
        // idle polls until the card tag is present, so the alias and the other tags are checked
        // only once set-up has got that far.
        assertTrue(idle(() -> JPushInterface.tags.contains("card_C100")));
        assertEquals("U1001", JPushInterface.alias);
        assertTrue(JPushInterface.tags.containsAll(Arrays.asList("all", "vip")));
    }

    @Test
    public void noPushBeforeConsent() throws Exception {
        brand("robolectric");
        Robolectric.buildActivity(LoginActivity.class).setup();
        // There is no event to wait for, so a fixed 4000 ms passes before checking that nothing
        // was set without login.
        idle(4000);
        assertNull(JPushInterface.alias);
        assertTrue(JPushInterface.tags.isEmpty());
    }

    @Test
    public void huaweiReportsItsToken() throws Exception {
        brand("HUAWEI");
        login();
        // the HMS service hands the device its token
        new HWPushReceiver().onToken(RuntimeEnvironment.getApplication(), "HW-T1", new Bundle());
        // The token is kept in shared prefs under unique_token.
        assertEquals("HW-T1", SharedPrefsHelper.getValue("unique_token"));
        // the report answers the member's waiting push page
        assertTrue(opens(MessageListActivity.class));
        // The stub server's pushDevices row for HW-T1 carries the member id U1001.
        assertEquals("U1001", State.str(st().find("pushDevices", "ptoken", "HW-T1"), "zzUserID"));
        // On this brand the token path sets no JPush tags.
        assertTrue(JPushInterface.tags.isEmpty());
    }

    @Test
    public void pushLinkOpensItsPage() throws Exception {
        login();
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MultipleFunctionActivity.class)
                .putExtra("data", "{\"type\":1,\"push_code\":\"PL1\"}");
        Robolectric.buildActivity(MultipleFunctionActivity.class, tap).setup();
        assertTrue(opens(CollectActivity.class));
    }

    @Test
    public void pageOnlyWhenLoggedIn() throws Exception {
        // A type 0 payload names the target activity's class under androidAdress.
        String data = "{\"type\":0,\"data\":{\"androidAdress\":\"" + CollectActivity.class.getName() + "\"}}";
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MultipleFunctionActivity.class)
                .setData(Uri.parse("talvolix://push?data=" + Uri.encode(data)));
        Robolectric.buildActivity(MultipleFunctionActivity.class, link).setup();
        // logged out: the app starts, the page does not open
        assertTrue(opens(FirstActivity.class));
        // Waits only 500 ms, the window in which the page must not appear while logged out.
        assertFalse(opens(CollectActivity.class, 500));
        login();
        // The same link intent, reused after login, now reaches its page.
        Robolectric.buildActivity(MultipleFunctionActivity.class, link).setup();
        assertTrue(opens(CollectActivity.class));
    }

    @Test
    public void notifyPromptAndStatistics() {
        Context app = RuntimeEnvironment.getApplication();
        // Turning notifications off is what makes FirstActivity show the prompt dialog.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Robolectric.buildActivity(FirstActivity.class).setup();
        assertTrue(AppHost.visibleTexts(dialogView()).contains("温馨提示"));
        android.view.View ask = dialogView(); // the title, the question, then 取消 and 开启 side by side
        assertTrue(readsDown(ask.findViewById(R.id.tv_title), ask.findViewById(R.id.tv_tips), ask.findViewById(R.id.btn_left)) && top(ask.findViewById(R.id.btn_left)) == top(ask.findViewById(R.id.btn_right)));
        tapDialog("开启");
        Intent settings = lastStarted("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The settings intent targets this app through a "package:" URI built from its package
        // name.
        assertEquals("package:" + app.getPackageName(), String.valueOf(settings.getData()));
        // Arguments are the type, the value stored as "page", and the message id stored as
        // push_code, as the row check below shows.
        OpenNotifyHelper.pushTJ(3, "dev-1", "msg-1");
        assertTrue(idle(() -> st().find("pushStats", "page", "dev-1") != null));
        JsonObject row = st().find("pushStats", "page", "dev-1");
        assertEquals("3 msg-1", State.str(row, "type") + " " + State.str(row, "push_code"));
        // without a message id nothing is reported
        OpenNotifyHelper.pushTJ(3, "dev-2", "");
        // A fixed 500 ms wait, since an empty message id should produce no request to wait on.
        idle(500);
        assertNull(st().find("pushStats", "page", "dev-2"));
    }

    @Test
    public void cancelGoesOn() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Robolectric.buildActivity(FirstActivity.class).setup();
        tapDialog("取消");
        // Cancelling the prompt still moves on to SplashActivity.
        assertTrue(opens(SplashActivity.class));
    }

    static android.view.View dialogView() {
        // Asserts a dialog exists first, so a missing prompt fails as an assertion rather than a
        // null dereference.
        assertNotNull(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static Intent lastStarted(String action) {
        // Drains the queue of started activities in order and returns the first with the action,
        // discarding the ones before it; an empty queue raises AssertionError.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (action.equals(i.getAction())) return i;
        throw new AssertionError("not started: " + action);
    }
}
