package com.lorrilio.lifes.talvolix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrilio.stub.host.AppHost;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** P4 and P7 jobs: the member logs in from the app's start, then the job's screen opens as the app opens it. */
public abstract class P4Support extends AppFlow {

    static final String MEMBER = "13800000000";

    /** The main screen the login leads to. */
    static Activity main;

    @Before
    public void loggedIn() throws Exception {
        main = login(toLogin(), MEMBER, null);
    }

    /** The server's row of table whose key is value. */
    static JsonObject row(String table, String key, String value) {
        return AppHost.server().state().find(table, key, value);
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

    /** Follows from to the screen of type c it opens, and lets its first loads finish. */
    static <T extends Activity> T reach(Activity from, Class<T> c) {
        T a = follow(from, c);
        idle(1500);
        return a;
    }

    /** The visible texts of a screen, joined with "|". */
    static String shown(Activity a) {
        return String.join("|", AppHost.visibleTexts(a.getWindow().getDecorView()));
    }

    static void type(View v, String text) {
        ((EditText) v).setText(text);
        idle(200);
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
