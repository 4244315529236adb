/*
 * Checks that an expired server session sends the member back to login, whether from a tap on the
 * main screen or from a screen's request through the relogin dialog. CrashHandler writes a crash
 * from another thread to a log file on external storage and passes a main-thread crash to its
 * default handler. Both crash tests swap process-wide handlers and reset the main looper's queue
 * afterwards, so nothing leaks into later tests.
 */
package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;

import com.lorrilio.lifes.talvolix.override.handler.CrashHandler;
import com.lorrilio.lifes.talvolix.override.ui.activity.CardActivateActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.stub.host.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedMessageQueue;

import java.io.File;
import java.nio.file.Files;

/** An expired session leads back to the login screen; a crash is written to a file. */
public class SessionTest extends ExternalEventsFlow {

    static void expire() {
        // Logs the app's current token out on the stub server, so its next request is answered as
        // expired.
        st().logout(HuiApplication.getInstance().getTocken());
    }

    @Test
    public void expiredTokenLeadsToLogin() throws Exception {
        OldMainActivity main = login();
        expire();
        tap(main, R.id.bot_rel_fou);
        // Waits until some activity start is queued, then checks that it is LoginActivity.
        assertTrue(idle(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("token过期，请重新登录！", toast());
        // The app's stored token is cleared to an empty string.
        assertEquals("", HuiApplication.getInstance().getTocken());
    }

    @Test
    public void screenRequestShowsReloginDialog() throws Exception {
        login();
        expire();
        CardActivateActivity activate = Robolectric.buildActivity(CardActivateActivity.class).setup().get();
        assertTrue(idle(() -> dialogShows("登录状态已过期\n请重新登录")));
        // a code typed meanwhile is still looked up (the phone unknown)
        ((EditText) activate.findViewById(R.id.et_code)).setText("12345678");
        tapDialog("重新登录");
        // After relogin the isLogin pref is false.
        assertFalse(SPUtil.get("isLogin", false));
        assertTrue(opens(LoginActivity.class));
    }

    @Test
    public void crashIsWrittenToFile() throws Exception {
        // Saved so the finally block restores the process-wide handler that init and the next
        // lines replace.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // External storage must read as mounted for a log file to be written under TalvoLix/logs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File logs = new File(Environment.getExternalStorageDirectory(), "TalvoLix/logs");
        try {
            CrashHandler.getInstance().init();
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance()); // as its first call does, whichever test made it
            Thread dies = new Thread(() -> {
                throw new IllegalStateException("crash in a test");
            });
            dies.start();
            // join returns once the handler has run on the dying thread.
            dies.join();
            // Polls every 50 ms for up to WAIT until the log directory holds a file.
            long end = System.currentTimeMillis() + WAIT;
            // the main looper is not run here: the handler then ends the process from it
            while ((logs.list() == null || logs.list().length == 0) && System.currentTimeMillis() < end) Thread.sleep(50);
            // An extra 300 ms lets writing finish before the file is read.
            Thread.sleep(300);
            String log = new String(Files.readAllBytes(logs.listFiles()[0].toPath()));
            // The log holds both the exception line and the versionName line.
            assertTrue(log.contains("java.lang.IllegalStateException: crash in a test") && log.contains("versionName : v2.0.2"));
        } finally {
            ((ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue())).reset();
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** A crash on the main thread, whose looper then runs nothing more, is passed to the default handler to end the app. */
    @Test
    public void mainThreadCrashEndsTheApp() throws Exception {
        // mDefaultHandler is swapped by reflection for a lambda that records the throwable, so the
        // crash ends nothing; the real one is kept in platform and put back at the end.
        java.lang.reflect.Field field = CrashHandler.class.getDeclaredField("mDefaultHandler");
        field.setAccessible(true);
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        CrashHandler handler = CrashHandler.getInstance();
        Object platform = field.get(handler);
        java.util.concurrent.atomic.AtomicReference<Throwable> ended = new java.util.concurrent.atomic.AtomicReference<>();
        field.set(handler, (Thread.UncaughtExceptionHandler) (t, e) -> ended.set(e));
        try {
            handler.init();
            IllegalStateException crash = new IllegalStateException("crash on the main thread");
            // Called directly with the main looper's thread, so the handler treats it as a
            // main-thread crash.
            handler.uncaughtException(Looper.getMainLooper().getThread(), crash);
            long end = System.currentTimeMillis() + WAIT;
            while (ended.get() == null && System.currentTimeMillis() < end) Thread.sleep(50);
            // Identity comparison: the very same exception must be handed on.
            assertTrue(ended.get() == crash);
        } finally {
            ((ShadowPausedMessageQueue) shadowOf(Looper.getMainLooper().getQueue())).reset();
            field.set(handler, platform);
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    static boolean dialogShows(String text) {
        // Checks for null first, because no dialog may have been shown yet.
        return org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && AppHost.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }
}
