package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.stub.host.AppHost;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Home, search and car tests: a member logged in through the login screen, then the screen under test opened by Intent. */
@Config(qualifiers = "w400dp-h2600dp") // room for the lists below the screens' fixed rows
public abstract class LoggedInByIntentFlow extends AppFlow {

    /** The main screen the login asked for. */
    Intent main;

    /** Opens the main screen after login; its home tab loads and locates the member. */
    Activity home() {
        Activity a = Robolectric.buildActivity(com.lorrilio.lifes.talvolix.ui.home.OldMainActivity.class, main).setup().get();
        idle(3000);
        return a;
    }

    /** The permissions the home, search and car tests were written with, fewer than AppFlow grants (with those, noRouteWithoutStart failed once). */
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
        submitLogin(login, PHONE, null);
        assertTrue("login failed: " + toast(), idle(() -> HuiApplication.getInstance().getTocken() != null));
        main = shadowOf(login).getNextStartedActivity();
        while (shadowOf(login).getNextStartedActivity() != null) ;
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
}
