package com.lorrilio.lifes.talvolix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Deals, pay-shop, store, feed, mall and shop tests: the member logs in from the launcher, then the screen under test opens from home or by Intent. */
@Config(qualifiers = "w411dp-h3000dp") // a tall screen: lists show all their rows
public abstract class TallScreenFlow extends AppFlow {

    /** The main screen that the login from the launcher leads to. */
    static OldMainActivity main;

    @Before
    public void loggedIn() throws Exception {
        st().config().addProperty("smsIntervalSeconds", 0);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // posters are saved to the album
        main = login(toLogin(), PHONE, null);
        ShadowToast.reset();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // the screens login asked for
    }
}
