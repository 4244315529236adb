package com.lorrilio.lifes.talvolix;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;

/** Food and JD tests: the member logs in from the app's start, then the screen under test opens as the app opens it. */
public abstract class ListScreensFlow extends AppFlow {

    /** The main screen the login leads to. */
    static Activity main;

    @Before
    public void loggedIn() throws Exception {
        main = login(toLogin(), PHONE, null);
    }

    /** Follows from to the screen of type c it opens, and lets its first loads finish. */
    static <T extends Activity> T reach(Activity from, Class<T> c) {
        T a = follow(from, c);
        idle(1500);
        return a;
    }

    /** The texts of a list's items, laid out on a tall page (the screens' lists may get little room). */
    static String listed(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list);
    }

    /** Taps item i of a list (its item view), laid out as listed() lays it out. */
    static void tapItem(RecyclerView list, int i) {
        idle(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        listed(list);
        tap(list.findViewHolderForAdapterPosition(i).itemView);
    }
}
