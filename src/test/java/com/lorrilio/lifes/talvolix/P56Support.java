package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.stub.host.AppHost;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** P5/P6 jobs: the member logs in from the launcher, then the job's screen opens from home or by Intent. */
@Config(qualifiers = "w411dp-h3000dp") // a tall screen: lists show all their rows
public abstract class P56Support extends AppFlow {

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

    static JsonObject me() {
        return st().find("users", "mobile", PHONE);
    }

    static <T extends Activity> T open(Class<T> cls, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        T a = Robolectric.buildActivity(cls, i).setup().get();
        idle(1500);
        return a;
    }

    /** Waits until from asks for another screen and returns its Intent. */
    static Intent next(Activity from) {
        assertTrue("no screen opened, toast: " + toast(), AppHost.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 8000));
        return shadowOf(from).getNextStartedActivity();
    }

    /** Asserts that a toast with text comes. */
    static void toast(String text) {
        assertTrue("toast: " + toast(), AppHost.idleUntil(() -> toast() != null && toast().contains(text), 8000));
        ShadowToast.reset();
    }

    /** The item view at pos of a list, laid out. */
    static View row(View list, int pos) {
        RecyclerView rv = (RecyclerView) list;
        rv.scrollToPosition(pos);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The view of the screen's first fragment of type c. */
    static View frag(FragmentActivity a, Class<?> c) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (c.isInstance(f)) return f.getView();
        throw new AssertionError("no " + c.getSimpleName());
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String texts(View v) {
        return String.join("|", AppHost.visibleTexts(v));
    }
}
