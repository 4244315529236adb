package com.lorrilio.lifes.talvolix;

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

import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.StubServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** P2/P3 jobs: a member logged in through the login screen, then the job's screen opened by Intent. */
@Config(qualifiers = "w400dp-h2000dp") // room for the lists below the screens' fixed rows
public abstract class P23Support extends FreshApp {

    static final String PHONE = "13800000000";

    /** The main screen the login asked for. */
    Intent main;

    /** Opens the main screen after login; its home tab loads and locates the member. */
    Activity home() {
        Activity a = Robolectric.buildActivity(com.lorrilio.lifes.talvolix.ui.home.OldMainActivity.class, main).setup().get();
        idle(3000);
        return a;
    }

    /** The permissions P2/P3 were written with, fewer than AppFlow grants (with those, j25NoRouteWithoutStart failed once). */
    @Override
    public void permissionsAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Before
    public void loggedIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(300);
        for (Fragment f : login.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                ((DialogFragment) f).getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        type(login, R.id.et_type_one, PHONE);
        tap(login, R.id.tv_value_two);
        assertTrue("no sms code", AppHost.idleUntil(() -> StubServer.lastSmsCode(PHONE) != null, 8000));
        type(login, R.id.et_type_two, StubServer.lastSmsCode(PHONE));
        tap(login, R.id.tv_submit_login);
        assertTrue("login failed: " + toast(), AppHost.idleUntil(() -> HuiApplication.getInstance().getTocken() != null, 8000));
        main = shadowOf(login).getNextStartedActivity();
        while (shadowOf(login).getNextStartedActivity() != null) ;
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

    /** Opens the screen intent asks for and lets its first loads finish. */
    static Activity start(Intent intent) {
        try {
            Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            idle(1500);
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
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

    static boolean awaitToast(String text) {
        return AppHost.idleUntil(() -> toast() != null && toast().contains(text), 8000);
    }

    static void type(Activity a, int id, String text) {
        type(a.getWindow().getDecorView(), id, text);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        idle(200);
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tap(View v) {
        v.performClick();
        idle(300);
    }

    /** The view under root showing text; inside a list, the whole row that holds it. */
    static View find(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString().trim())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return g instanceof androidx.recyclerview.widget.RecyclerView || g instanceof android.widget.AdapterView ? g.getChildAt(i) : v;
            }
        }
        return null;
    }

    static View find(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertTrue("not shown: " + text + " in " + texts(a), v != null);
        return v;
    }

    static List<String> texts(Activity a) {
        return AppHost.visibleTexts(a.getWindow().getDecorView());
    }

    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    static boolean shows(View root, String text) {
        return AppHost.idleUntil(() -> String.join("|", AppHost.visibleTexts(root)).contains(text), 8000);
    }
}
