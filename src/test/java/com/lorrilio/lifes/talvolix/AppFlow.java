package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.override.api.beans.origin.AdvertiseArrBean;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.adapter.HomeModuleWarpAdapter;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.home.SplashActivity;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.State;
import com.lorrilio.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Runs the app as a user would: from its launcher, with the stand-in server up. */
public abstract class AppFlow extends FreshApp {

    static final String PHONE = "13800000000";

    static State st() {
        return AppHost.server().state();
    }

    protected static void idle(long ms) {
        AppHost.idleUntil(() -> false, ms);
    }

    /** Taps the app's icon: starts the manifest's launcher activity. */
    protected static Activity launch() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Intent launch = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
    }

    /** Waits until from asks for another screen, checks it is of type expected and opens it. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        assertTrue("no screen opened from " + from.getClass().getSimpleName() + ", toast: " + toast(),
                AppHost.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 8000));
        Activity next = AppHost.next(from);
        assertEquals(expected, next.getClass());
        return expected.cast(next);
    }

    /** The text of the last toast (the app shows its own toast view). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", AppHost.visibleTexts(t.getView()));
    }

    /** Idles until the last toast reads text (or 8 s pass) and returns the last toast. */
    protected static String awaitToast(String text) {
        AppHost.idleUntil(() -> text.equals(toast()), 8000);
        return toast();
    }

    protected static String texts(Activity a) {
        return AppHost.visibleTexts(a.getWindow().getDecorView()).toString();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle(300);
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static void tap(View v) {
        v.performClick();
        idle(300);
    }

    /** Asserts that the screen comes to show text. */
    static void shows(Activity a, String text) {
        AppHost.idleUntil(() -> texts(a).contains(text), 8000);
        assertTrue(texts(a), texts(a).contains(text));
    }

    /** A fresh start: the launcher opens the guide, the user taps its last page and gets the login screen. */
    protected static LoginActivity toLogin() throws Exception {
        SplashActivity guide = follow(launch(), SplashActivity.class);
        guide.mPager.setCurrentItem(2, false);
        idle(300);
        ((SplashActivity.MyPagerAdapter) guide.mPager.getAdapter()).mListViews.get(2).performClick();
        return follow(guide, LoginActivity.class);
    }

    /** Taps 同意 in the agreement dialog that the login screen shows on its first open. */
    protected static void agree(LoginActivity login) {
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                ((DialogFragment) f).getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
            }
        }
        idle(300);
    }

    /** Enters the phone number; for a new number waits for the activation-code row. */
    protected static void phone(LoginActivity login, String phone, boolean isNew) {
        type(login, R.id.et_type_one, phone);
        if (isNew) assertTrue(AppHost.idleUntil(() -> login.findViewById(R.id.type_three_container).isShown(), 8000));
    }

    /** Enters the activation code and waits for the store the server finds for it. */
    protected static String activation(LoginActivity login, String code) {
        type(login, R.id.et_type_three, code);
        EditText store = login.findViewById(R.id.et_type_four);
        AppHost.idleUntil(() -> store.length() > 0, 8000);
        return store.getText().toString();
    }

    /** Logs in with the code from the server's log (and an activation code for a new number). */
    protected static OldMainActivity login(LoginActivity login, String phone, String activationCode) {
        agree(login);
        phone(login, phone, activationCode != null);
        tap(login, R.id.tv_value_two);
        assertTrue("no sms code", AppHost.idleUntil(() -> StubServer.lastSmsCode(phone) != null, 8000));
        type(login, R.id.et_type_two, StubServer.lastSmsCode(phone));
        if (activationCode != null) activation(login, activationCode);
        tap(login, R.id.tv_submit_login);
        return follow(login, OldMainActivity.class);
    }

    /** Taps the entry of main's home (an icon, else a quick entry) that the server points at screen, and returns that screen. */
    protected static <T extends Activity> T fromHome(OldMainActivity main, Class<T> screen) {
        RecyclerView pages = main.findViewById(R.id.rv_module);
        assertTrue("home shows no entries", AppHost.idleUntil(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0, 8000));
        List<List<AdvertiseArrBean>> icons = ((HomeModuleWarpAdapter) pages.getAdapter()).getData();
        for (int p = 0; p < icons.size(); p++) {
            for (int i = 0; i < icons.get(p).size(); i++) {
                if (!screen.getName().equals(icons.get(p).get(i).androidAdress)) continue;
                int page = p, cell = i;
                pages.scrollToPosition(page);
                assertTrue("home entries not laid out", AppHost.idleUntil(() -> pages.findViewHolderForAdapterPosition(page) != null
                        && ((RecyclerView) pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.rv_item)).findViewHolderForAdapterPosition(cell) != null, 8000));
                RecyclerView grid = pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.rv_item);
                tap(grid.findViewHolderForAdapterPosition(cell).itemView);
                return follow(main, screen);
            }
        }
        for (int id : new int[]{R.id.iv_fast_enter_one, R.id.iv_fast_enter_two, R.id.iv_fast_enter_three, R.id.iv_fast_enter_four}) {
            Object entry = main.findViewById(id).getTag(R.id.tag_key);
            if (entry instanceof AdvertiseArrBean && screen.getName().equals(((AdvertiseArrBean) entry).androidAdress)) {
                tap(main, id);
                return follow(main, screen);
            }
        }
        throw new AssertionError("no home entry opens " + screen.getSimpleName());
    }

    /** The page the visible WebView of a was asked to load, fetched as the WebView would (through the stand-in server). */
    protected static String webPage(Activity a) throws Exception {
        String url = loadedUrl(a);
        try (InputStream in = new URL(URI.create(url).toASCIIString()).openStream()) {
            return url + "\n" + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The page the visible WebView of a was asked to load. */
    protected static String loadedUrl(Activity a) {
        return shadowOf(visibleWebView(a.getWindow().getDecorView())).getLastLoadedUrl();
    }

    private static WebView visibleWebView(View v) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = visibleWebView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
