package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.State;
import com.lorrilio.stub.server.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** P5/P6 jobs: the member logs in on the login screen, then the job's screen opens by Intent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp") // a tall screen: lists show all their rows
public abstract class P56Support {

    static final String PHONE = "13800000000";

    @Before
    public void loggedIn() {
        AppHost.freshServer();
        st().config().addProperty("smsIntervalSeconds", 0);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // posters are saved to the album
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE);
        login(PHONE);
    }

    /** Logs the member in on the login screen with the code from the server's log. */
    static void login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(300);
        for (Fragment f : login.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                ((DialogFragment) f).getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        type(login, R.id.et_type_one, phone);
        tap(login, R.id.tv_value_two);
        assertTrue("no sms code", AppHost.idleUntil(() -> StubServer.lastSmsCode(phone) != null, 8000));
        type(login, R.id.et_type_two, StubServer.lastSmsCode(phone));
        tap(login, R.id.tv_submit_login);
        String zz = st().find("users", "mobile", phone).get("zzUserID").getAsString();
        assertTrue("login failed: " + toast(), AppHost.idleUntil(() -> zz.equals(HuiApplication.getInstance().getzUserId()), 8000));
        ShadowToast.reset();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // the screens login asked for
    }

    static State st() {
        return AppHost.server().state();
    }

    static JsonObject me() {
        return st().find("users", "mobile", PHONE);
    }

    static void idle(long ms) {
        AppHost.idleUntil(() -> false, ms);
    }

    static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        T a = Robolectric.buildActivity(cls, i).setup().get();
        idle(1500);
        return a;
    }

    /** Waits until from asks for another screen and returns its Intent. */
    static Intent next(Activity from) {
        assertTrue("no screen opened, toast: " + toast(), AppHost.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 8000));
        return shadowOf(from).getNextStartedActivity();
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", AppHost.visibleTexts(t.getView()));
    }

    /** Asserts that a toast with text comes. */
    static void toast(String text) {
        assertTrue("toast: " + toast(), AppHost.idleUntil(() -> toast() != null && toast().contains(text), 8000));
        ShadowToast.reset();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle(200);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        v.performClick();
        idle(300);
    }

    /** The item view at pos of a list, laid out. */
    static View row(View list, int pos) {
        RecyclerView rv = (RecyclerView) list;
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The view of the screen's first fragment of type c. */
    static View frag(androidx.fragment.app.FragmentActivity a, Class<?> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        throw new AssertionError("no " + c.getSimpleName());
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String texts(View v) {
        return String.join("|", AppHost.visibleTexts(v));
    }

    static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** Asserts that the screen comes to show text. */
    static void shows(Activity a, String text) {
        AppHost.idleUntil(() -> texts(a).contains(text), 8000);
        assertTrue(texts(a), texts(a).contains(text));
    }
}
