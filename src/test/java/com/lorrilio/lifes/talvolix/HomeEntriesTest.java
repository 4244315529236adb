package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.lorrilio.lifes.talvolix.override.ui.activity.TalvoLixActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;

import org.junit.Test;

/** Screens that only the server's navigation opens: each has a home entry that a member reaches from the launcher. */
public class HomeEntriesTest extends AppFlow {

    private static final Class<?>[] SCREENS = {TalvoLixActivity.class};

    @Test
    public void orphanScreensOpenFromHome() throws Exception {
        OldMainActivity main = login(toLogin(), PHONE, null);
        for (Class<?> screen : SCREENS) {
            Activity a = fromHome(main, screen.asSubclass(Activity.class));
            idle(1500);
            assertFalse(screen.getSimpleName(), a.isFinishing());
            a.finish();
        }
    }
}
