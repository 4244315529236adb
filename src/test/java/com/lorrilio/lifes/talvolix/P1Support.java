package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Part P1's tests run the app's screens with the stand-in server up, as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class P1Support {

    @Before
    public void serverUp() {
        AppHost.server();
        // The user allows what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        // One JVM hosts every test's app, and ARouter keeps the app it first started with; each
        // test's app starts it afresh, as a new process would.
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void processEnds() {
        ARouter.getInstance().destroy();
    }

    /** Opens screen with intent (as the app's navigation sends it) and lets it settle. */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        idle(500);
        return a;
    }

    static void idle(long ms) {
        AppHost.idleUntil(() -> false, ms);
    }

    /** Waits until from asks for a screen, checks that it is expected and opens it. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        assertTrue("nothing opened from " + from.getClass().getSimpleName() + ", toasts " + toasts(),
                AppHost.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 8000));
        Intent next = shadowOf(from).peekNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return expected.cast(AppHost.next(from));
    }

    /** The intent from asked for next, once it has (null if none in 8 s). */
    static Intent started(Activity from) {
        AppHost.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 8000);
        return shadowOf(from).peekNextStartedActivity();
    }

    /** Texts of all toasts shown so far (the app draws its own toast views). */
    static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            out.add(t.getView() == null ? "" : String.join(" ", AppHost.visibleTexts(t.getView())));
        }
        return out;
    }

    static boolean toasted(String text) {
        return AppHost.idleUntil(() -> toasts().contains(text), 8000);
    }

    static List<String> texts(Activity a) {
        return AppHost.visibleTexts(a.getWindow().getDecorView());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle(300);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle(300);
    }

    /** The dialog fragment the screen shows, or null. */
    static DialogFragment dialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    /** The login screen the start opens, with its first-run agreement accepted. */
    static LoginActivity agreed() {
        LoginActivity login = open(LoginActivity.class, new Intent());
        dialog(login).getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        idle(300);
        return login;
    }

    /** Fills in the login form (code from the server; a new number also gives an activation code) and submits it. */
    static LoginActivity submitLogin(String phone, String activation) {
        LoginActivity login = agreed();
        type(login, R.id.et_type_one, phone);
        tap(login, R.id.tv_value_two);
        assertTrue("no sms code", AppHost.idleUntil(() -> StubServer.lastSmsCode(phone) != null, 8000));
        type(login, R.id.et_type_two, StubServer.lastSmsCode(phone));
        if (activation != null) {
            type(login, R.id.et_type_three, activation);
            AppHost.idleUntil(() -> ((EditText) login.findViewById(R.id.et_type_four)).length() > 0, 8000);
        }
        tap(login, R.id.tv_submit_login);
        return login;
    }

    static OldMainActivity login(String phone, String activation) {
        return follow(submitLogin(phone, activation), OldMainActivity.class);
    }
}
