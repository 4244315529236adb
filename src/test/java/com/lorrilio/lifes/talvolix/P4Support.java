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
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.StubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** P4 and P7 jobs: a logged-in session made through the login screen, then the job's screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class P4Support {

    static final String MEMBER = "13800000000";

    @Before
    public void loggedIn() {
        // one login a test: new codes may follow at once
        AppHost.freshServer().state().config().addProperty("smsIntervalSeconds", 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        idle(300);
        for (Fragment f : login.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null)
                ((DialogFragment) f).getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        type(login.findViewById(R.id.et_type_one), MEMBER);
        tap(login.findViewById(R.id.tv_value_two));
        assertTrue("no sms code", AppHost.idleUntil(() -> StubServer.lastSmsCode(MEMBER) != null, 8000));
        type(login.findViewById(R.id.et_type_two), StubServer.lastSmsCode(MEMBER));
        tap(login.findViewById(R.id.tv_submit_login));
        assertTrue("not logged in: " + toast(), AppHost.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 8000));
        shadowOf(login).getNextStartedActivity();
    }

    /** The server's row of table whose key is value. */
    static com.google.gson.JsonObject row(String table, String key, String value) {
        return AppHost.server().state().find(table, key, value);
    }

    static void idle(long ms) {
        AppHost.idleUntil(() -> false, ms);
    }

    static boolean until(java.util.function.BooleanSupplier done) {
        return AppHost.idleUntil(done, 8000);
    }

    /** Opens a screen with string extras k1, v1, k2, v2... and lets its first loads finish. */
    static <T extends Activity> T open(Class<T> c, String... kv) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k + 1 < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle(1500);
        return a;
    }

    /** Waits until from starts an activity of type c, then opens it. */
    static <T extends Activity> T follow(Activity from, Class<T> c) {
        assertTrue("nothing opened, toast: " + toast(), until(() -> shadowOf(from).peekNextStartedActivity() != null));
        Activity next = AppHost.next(from);
        org.junit.Assert.assertEquals(c, next.getClass());
        idle(1500);
        return c.cast(next);
    }

    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", AppHost.visibleTexts(t.getView()));
    }

    static String awaitToast(String text) {
        until(() -> text.equals(toast()));
        return toast();
    }

    static String texts(Activity a) {
        return String.join("|", AppHost.visibleTexts(a.getWindow().getDecorView()));
    }

    static void type(View v, String text) {
        ((EditText) v).setText(text);
        idle(200);
    }

    static void tap(View v) {
        v.performClick();
        idle(300);
    }

    /** The texts of a list's items, laid out on a tall page (the screens' lists may get little room). */
    static String listed(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return String.join("|", AppHost.visibleTexts(list));
    }

    /** Taps item i of a list (its item view). */
    static void tapItem(RecyclerView list, int i) {
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        listed(list);
        tap(list.findViewHolderForAdapterPosition(i).itemView);
    }
}
