package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.State;
import com.lorrilio.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** P9 (mine) tests: a member logs in on the login screen, then opens the part's screens as the app does. */
@RunWith(RobolectricTestRunner.class)
public abstract class P9Support {

    static final String PHONE = "13800000000";

    @Before
    public void up() {
        // Every test logs in anew: no wait between SMS codes.
        AppHost.server().state().config().addProperty("smsIntervalSeconds", 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    /** Lets the calls still in flight finish, so none runs into the next test's start. */
    @After
    public void down() {
        AppHost.idleUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")), 10000);
    }

    static State st() {
        return AppHost.server().state();
    }

    static JsonObject user(String phone) {
        return st().find("users", "mobile", phone);
    }

    /** Logs the member in on the login screen (code from the server's log); returns the main screen. */
    static OldMainActivity login(String phone) {
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (Fragment f : l.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                ((DialogFragment) f).getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        type(l, R.id.et_type_one, phone);
        tap(l, R.id.tv_value_two);
        assertTrue(AppHost.idleUntil(() -> StubServer.lastSmsCode(phone) != null, 8000));
        type(l, R.id.et_type_two, StubServer.lastSmsCode(phone));
        tap(l, R.id.tv_submit_login);
        return follow(l, OldMainActivity.class);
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

    /** Waits until from asks for the screen expected (other intents are passed over), then opens it. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent[] got = new Intent[1];
        AppHost.idleUntil(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null && expected.getName().equals(i.getComponent().getClassName())) got[0] = i;
            return got[0] != null;
        }, 8000);
        assertNotNull("no " + expected.getSimpleName() + ", toast " + toast(), got[0]);
        return Robolectric.buildActivity(expected, got[0]).setup().get();
    }

    static void idle(long ms) {
        AppHost.idleUntil(() -> false, ms);
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", AppHost.visibleTexts(t.getView()));
    }

    /** Waits for a toast with text and asserts it came. */
    static void toast(String text) {
        AppHost.idleUntil(() -> text.equals(toast()), 8000);
        assertEquals(text, toast());
        ShadowToast.reset();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle(300);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        assertTrue(v.performClick());
        idle(300);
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

    static String texts(Activity a) {
        return AppHost.visibleTexts(a.getWindow().getDecorView()).toString();
    }

    /** Waits until the screen shows text. */
    static void shows(Activity a, String text) {
        AppHost.idleUntil(() -> texts(a).contains(text), 8000);
        assertTrue(texts(a), texts(a).contains(text));
    }
}
