package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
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
import java.io.Serializable;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Runs the app as a user would: from its launcher, with the stand-in server up. */
public abstract class AppFlow extends FreshApp {

    static final String PHONE = "13800000000";

    static State st() {
        return AppHost.server().state();
    }

    /** The member's (PHONE's) row on the server. */
    static JsonObject me() {
        return st().find("users", "mobile", PHONE);
    }

    protected static void idle(long ms) {
        AppHost.idleUntil(() -> false, ms);
    }

    /** Idles until done holds (or WAIT passes); whether it came to hold. */
    protected static boolean idle(BooleanSupplier done) {
        return AppHost.idleUntil(done, WAIT);
    }

    /** Taps the app's icon: starts the manifest's launcher activity. */
    protected static Activity launch() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Intent launch = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
    }

    /** Opens screen c with extras key, value, ... (String, int or Serializable values) and lets its first loads finish. */
    protected static <T extends Activity> T open(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            String key = (String) extras[k];
            if (extras[k + 1] instanceof String) i.putExtra(key, (String) extras[k + 1]);
            else if (extras[k + 1] instanceof Integer) i.putExtra(key, (int) (Integer) extras[k + 1]);
            else i.putExtra(key, (Serializable) extras[k + 1]);
        }
        T a = Robolectric.buildActivity(c, i).setup().get();
        idle(1500);
        return a;
    }

    /** Waits until from asks for another screen and returns its Intent. */
    protected static Intent next(Activity from) {
        assertTrue("no screen opened, toast: " + toast(), idle(() -> shadowOf(from).peekNextStartedActivity() != null));
        return shadowOf(from).getNextStartedActivity();
    }

    /** Waits until from asks for another screen, checks it is of type expected and opens it. */
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        assertTrue("no screen opened from " + from.getClass().getSimpleName() + ", toast: " + toast(),
                idle(() -> shadowOf(from).peekNextStartedActivity() != null));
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

    /** Idles until the last toast reads text (or WAIT passes) and returns the last toast. */
    protected static String awaitToast(String text) {
        idle(() -> text.equals(toast()));
        return toast();
    }

    /** Asserts that a toast reading text comes, then forgets the toasts so far (a later wait sees only new ones). */
    protected static void toast(String text) {
        assertEquals(text, awaitToast(text));
        ShadowToast.reset();
    }

    /** The popup window shown last. */
    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The visible texts under v, joined with "|". */
    protected static String texts(View v) {
        return String.join("|", AppHost.visibleTexts(v));
    }

    /** The visible texts of the screen, joined with "|". */
    protected static String texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The view under root showing text; inside a list, the whole row that holds it (null if none). */
    protected static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return g instanceof RecyclerView || g instanceof AdapterView ? g.getChildAt(i) : v;
            }
        }
        return null;
    }

    /** The view of the screen showing text (or its list row); asserts there is one. */
    protected static View find(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertTrue("not shown: " + text + " in " + texts(a), v != null);
        return v;
    }

    /** Whether a view showing text is drawn within the screen. */
    protected static boolean onScreen(Activity a, String text) {
        return onScreen(find(a.getWindow().getDecorView(), text));
    }

    /** Whether v is drawn within the screen. */
    protected static boolean onScreen(View v) {
        return v != null && v.getGlobalVisibleRect(new Rect());
    }

    /** Scrolls v into the window (a part below the fold) and tells whether it is then drawn there. */
    protected static boolean scrolledTo(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        return onScreen(v);
    }

    /** The top of v in its window. */
    protected static int top(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return xy[1];
    }

    protected static int bottom(View v) {
        return top(v) + v.getHeight();
    }

    /** Whether the views stand one below the other, in the order given. */
    protected static boolean readsDown(View... views) {
        for (int i = 1; i < views.length; i++) if (bottom(views[i - 1]) > top(views[i])) return false;
        return true;
    }

    /** Whether the screen's own 返回 (title_left_linear) stands in its title bar, as its one 返回. */
    protected static boolean backInBar(Activity s) {
        return bottom(s.findViewById(R.id.title_left_linear)) <= bottom(s.findViewById(R.id.mtb_title));
    }

    /** The item view at pos of a list, laid out, once the list holds it. */
    protected static View row(View list, int pos) {
        RecyclerView rv = (RecyclerView) list;
        idle(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > pos);
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The screen's first fragment of type cls. */
    protected static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The dialog fragment the screen shows, or null. */
    protected static DialogFragment dialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) return (DialogFragment) f;
        }
        return null;
    }

    /** Types text into the edit field edit. */
    protected static void type(View edit, String text) {
        ((EditText) edit).setText(text);
        idle(300);
    }

    /** Types text into the edit field id under root. */
    protected static void type(View root, int id, String text) {
        type(root.findViewById(id), text);
    }

    protected static void type(Activity a, int id, String text) {
        type(a.findViewById(id), text);
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static void tap(View v) {
        v.performClick();
        idle(300);
    }

    /** Touches the window at the middle of v, as a finger would: the control drawn there takes it. */
    protected static void touch(Activity a, View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        float x = xy[0] + v.getWidth() / 2f, y = xy[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle(300);
    }

    /** A finger drags v vertically at x 200, from fromY through midY to toY, as to pull a list. */
    protected static void pull(View v, int fromY, int midY, int toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 200, midY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 200, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 200, toY, 0));
    }

    /** Taps the control that shows word on a's screen (the word's own view or the group it labels). */
    protected static void tap(Activity a, String word) {
        View v = find(a, word);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** Asserts that the views under root come to show text. */
    static void shows(View root, String text) {
        idle(() -> texts(root).contains(text));
        assertTrue(texts(root), texts(root).contains(text));
    }

    /** Asserts that the screen comes to show text. */
    static void shows(Activity a, String text) {
        shows(a.getWindow().getDecorView(), text);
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
        DialogFragment ask = dialog(login);
        if (ask != null) ask.getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        idle(300);
    }

    /** Enters the phone number; for a new number waits for the activation-code row. */
    protected static void phone(LoginActivity login, String phone, boolean isNew) {
        type(login, R.id.et_type_one, phone);
        if (isNew) assertTrue(idle(() -> login.findViewById(R.id.type_three_container).isShown()));
    }

    /** Enters the activation code and waits for the store the server finds for it. */
    protected static String activation(LoginActivity login, String code) {
        type(login, R.id.et_type_three, code);
        EditText store = login.findViewById(R.id.et_type_four);
        idle(() -> store.length() > 0);
        return store.getText().toString();
    }

    /** Agrees, asks for the code, types it from the server's log (and an activation code for a new number) and submits. */
    protected static LoginActivity submitLogin(LoginActivity login, String phone, String activationCode) {
        agree(login);
        phone(login, phone, activationCode != null);
        tap(login, R.id.tv_value_two);
        assertTrue("no sms code", idle(() -> StubServer.lastSmsCode(phone) != null));
        type(login, R.id.et_type_two, StubServer.lastSmsCode(phone));
        if (activationCode != null) activation(login, activationCode);
        tap(login, R.id.tv_submit_login);
        return login;
    }

    /** Logs in with the code from the server's log (and an activation code for a new number). */
    protected static OldMainActivity login(LoginActivity login, String phone, String activationCode) {
        return follow(submitLogin(login, phone, activationCode), OldMainActivity.class);
    }

    /** Logs in on the login screen as the app opens it for a member logged out. */
    protected static OldMainActivity login(String phone, String activationCode) {
        return login(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, activationCode);
    }

    /** Taps the entry of main's home (an icon, else a quick entry) that the server points at screen, and returns that screen. */
    protected static <T extends Activity> T fromHome(OldMainActivity main, Class<T> screen) {
        RecyclerView pages = main.findViewById(R.id.rv_module);
        assertTrue("home shows no entries", idle(() -> pages.getAdapter() != null && pages.getAdapter().getItemCount() > 0));
        List<List<AdvertiseArrBean>> icons = ((HomeModuleWarpAdapter) pages.getAdapter()).getData();
        for (int p = 0; p < icons.size(); p++) {
            for (int i = 0; i < icons.get(p).size(); i++) {
                if (!screen.getName().equals(icons.get(p).get(i).androidAdress)) continue;
                int page = p, cell = i;
                pages.scrollToPosition(page);
                assertTrue("home entries not laid out", idle(() -> pages.findViewHolderForAdapterPosition(page) != null
                        && ((RecyclerView) pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.rv_item)).findViewHolderForAdapterPosition(cell) != null));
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
        return url + "\n" + page(url);
    }

    /** What the server answers for a page url (as a WebView would load it, through the stand-in server). */
    protected static String page(String url) throws Exception {
        try (InputStream in = new URL(URI.create(url).toASCIIString()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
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

    /** The opaque colours drawn behind v, from v up to root: the first background that hides what lies under it; none if no such ground. */
    protected static int[] ground(View v, View root) {
        for (View at = v; at != null; at = at == root ? null : (View) at.getParent()) {
            int[] c = colours(at.getBackground());
            if (c != null) return c;
        }
        return new int[0];
    }

    private static int[] colours(Drawable d) {
        if (d instanceof DrawableContainer || d instanceof DrawableWrapper) return colours(d instanceof DrawableWrapper ? ((DrawableWrapper) d).getDrawable() : d.getCurrent());
        if (d instanceof LayerDrawable) {
            LayerDrawable l = (LayerDrawable) d;
            int[] c = null;
            for (int i = l.getNumberOfLayers() - 1; i >= 0 && c == null; i--) if (l.getId(i) != android.R.id.mask) c = colours(l.getDrawable(i)); // a ripple's mask is never drawn
            return c;
        }
        Bitmap b = d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null; // placeholder art: one solid colour
        int[] c = b != null ? new int[] {b.getPixel(b.getWidth() / 2, b.getHeight() / 2)}
                : d instanceof ColorDrawable ? new int[] {((ColorDrawable) d).getColor()}
                : d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null ? new int[] {((GradientDrawable) d).getColor().getColorForState(d.getState(), 0)}
                : d instanceof GradientDrawable ? ((GradientDrawable) d).getColors() : null;
        if (c == null || b == null && d.getAlpha() < 255) return null;
        for (int x : c) if (Color.alpha(x) < 255) return null;
        return c;
    }

    /** The contrast of two opaque colours: 1 (the same) to 21 (black on white). */
    protected static double contrast(int a, int b) {
        double la = luminance(a), lb = luminance(b);
        return (Math.max(la, lb) + 0.05) / (Math.min(la, lb) + 0.05);
    }

    private static double luminance(int c) {
        double l = 0, w[] = {0.2126, 0.7152, 0.0722};
        int[] rgb = {Color.red(c), Color.green(c), Color.blue(c)};
        for (int i = 0; i < 3; i++) {
            double s = rgb[i] / 255.0;
            l += w[i] * (s <= 0.03928 ? s / 12.92 : Math.pow((s + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    /** How well the word reads on its ground under root: the least contrast over the ground's colours, 0 with no ground. */
    protected static double reads(TextView word, View root) {
        double least = 0;
        for (int g : ground(word, root)) least = least == 0 ? contrast(word.getCurrentTextColor(), g) : Math.min(least, contrast(word.getCurrentTextColor(), g));
        return least;
    }

    /** Asserts that each word shown under root (a popup's or dialog's view) stands on an opaque ground inside root. */
    protected static void grounded(View root) {
        for (TextView w : words(root, new java.util.ArrayList<>()))
            assertTrue("no ground under " + w.getText() + " in " + texts(root), ground(w, root).length > 0);
    }

    private static List<TextView> words(View v, List<TextView> into) {
        if (!v.isShown()) return into;
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) into.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) words(((ViewGroup) v).getChildAt(i), into);
        return into;
    }
}
