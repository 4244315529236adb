package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Part P1's screens, opened with the intents the app's navigation sends. */
public abstract class P1Support extends AppFlow {

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        idle(500);
        return a;
    }

    /** The intent from asked for next, once it has (null if none in 8 s). */
    static Intent started(Activity from) {
        AppHost.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 8000);
        return shadowOf(from).peekNextStartedActivity();
    }

    static List<String> shown(Activity a) {
        return AppHost.visibleTexts(a.getWindow().getDecorView());
    }

    static boolean toasted(String text) {
        return text.equals(awaitToast(text));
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
        agree(login);
        return login;
    }

    /** A member's login up to the submit, with the code from the server's log. */
    static LoginActivity submitLogin(String phone) {
        LoginActivity login = agreed();
        type(login, R.id.et_type_one, phone);
        tap(login, R.id.tv_value_two);
        assertTrue(AppHost.idleUntil(() -> StubServer.lastSmsCode(phone) != null, 8000));
        type(login, R.id.et_type_two, StubServer.lastSmsCode(phone));
        tap(login, R.id.tv_submit_login);
        return login;
    }

    static OldMainActivity login(String phone, String activation) {
        return login(open(LoginActivity.class, new Intent()), phone, activation);
    }
}
