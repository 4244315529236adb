package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.stub.host.AppHost;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** P9 (mine) tests: the member logs in on the login screen, then opens the part's screens as the app does. */
public abstract class P9Support extends AppFlow {

    /** Every test logs in anew: no wait between SMS codes. */
    @Before
    public void smsAnyTime() {
        st().config().addProperty("smsIntervalSeconds", 0);
    }

    static JsonObject user(String phone) {
        return st().find("users", "mobile", phone);
    }

    static OldMainActivity login(String phone) {
        return login(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, null);
    }

    /** Logs in, then opens a screen with extras (key, value, ...). */
    static <T extends Activity> T open(Class<T> c, Object... extras) {
        login(PHONE);
        return start(c, extras);
    }

    /** Opens a screen with extras (String or int values) as the app's navigation sends them. */
    static <T extends Activity> T start(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) i.putExtra((String) extras[k], (int) (Integer) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle(1500);
        return a;
    }

    /** Waits until from asks for the screen expected (passing over other intents), then opens it. */
    static <T extends Activity> T opens(Activity from, Class<T> expected) {
        Intent[] got = new Intent[1];
        AppHost.idleUntil(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null && expected.getName().equals(i.getComponent().getClassName())) got[0] = i;
            return got[0] != null;
        }, 8000);
        assertNotNull("no " + expected.getSimpleName() + ", toast " + toast(), got[0]);
        return Robolectric.buildActivity(expected, got[0]).setup().get();
    }

    /** Waits for a toast with text and asserts it came. */
    static void toast(String text) {
        assertEquals(text, awaitToast(text));
        ShadowToast.reset();
    }

    /** Taps the view id in the last popup window shown. */
    static void popupTap(int id) {
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id));
    }

    /** Hands the result callee set back to caller, which started it for a result. */
    static void result(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle(500);
    }
}
