package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.stub.host.AppHost;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Mine-tab (我的) tests: the member logs in on the login screen, then opens the tab's screens as the app does. */
public abstract class MineScreensFlow extends AppFlow {

    /** Every test logs in anew: no wait between SMS codes. */
    @Before
    public void smsAnyTime() {
        st().config().addProperty("smsIntervalSeconds", 0);
    }

    /** Logs in, opens the 我的 tab and taps the entry that shows word; returns the screen it opens. */
    static <T extends Activity> T fromMine(String word, Class<T> c) {
        OldMainActivity main = login(PHONE, null);
        tap(main, R.id.bot_rel_fou);
        tap(main, word);
        return opens(main, c);
    }

    /** Logs in, then opens a screen as AppFlow.open does. */
    protected static <T extends Activity> T open(Class<T> c, Object... extras) {
        login(PHONE, null);
        return AppFlow.open(c, extras);
    }

    /** Waits until from asks for the screen expected (passing over other intents), then opens it. */
    static <T extends Activity> T opens(Activity from, Class<T> expected) {
        Intent[] got = new Intent[1];
        idle(() -> {
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && i.getComponent() != null && expected.getName().equals(i.getComponent().getClassName())) got[0] = i;
            return got[0] != null;
        });
        assertNotNull("no " + expected.getSimpleName() + ", toast " + toast(), got[0]);
        return Robolectric.buildActivity(expected, got[0]).setup().get();
    }

    /** Taps the view id in the last popup window shown. */
    static void popupTap(int id) {
        tap(popup().getContentView().findViewById(id));
    }

    /** Hands the result callee set back to caller, which started it for a result. */
    static void result(Activity caller, Activity callee) {
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        idle(500);
    }

    /** Scrolled to last, the ground that a's title bar fades in as the page scrolls (view_bg) shows and ends above it. */
    static boolean groundAbove(Activity a, View last) {
        View bg = a.findViewById(R.id.view_bg);
        return scrolledTo(last) && idle(() -> bg.isShown() && bg.getHeight() > 0) && bottom(bg) <= top(last);
    }
}
