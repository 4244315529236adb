package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Activity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Fragment;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.Reply;
import com.lorrilio.stub.server.State;
import com.lorrilio.stub.server.StubServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** P8 tests: each test logs in, through the login screen, a member of its own whose orders it sets up on the server. */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class P8Support extends AppFlow {

    protected State st;
    /** The member's zzUserID. */
    protected String zz;

    @Before
    public void member() {
        st = AppHost.server().state();
        String phone;
        synchronized (st) {
            zz = st.nextId("P8U");
            phone = "137" + String.format("%08d", Long.parseLong(zz.substring(3)));
            st.table("users").add(JsonParser.parseString("{\"zzUserID\":\"" + zz + "\",\"mobile\":\"" + phone
                    + "\",\"name\":\"P8\",\"balance\":\"100.00\",\"vip\":1,\"cards\":[\"C100\"],\"headPic\":\"\"}"));
        }
        login(phone);
    }

    /** Logs in as a user does: agrees, asks for the code, types the code from the server's log. */
    private static void login(String phone) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                ((DialogFragment) f).getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
            }
        }
        type(login.findViewById(R.id.et_type_one), phone);
        tap(login.findViewById(R.id.tv_value_two));
        assertTrue("no sms code", idle(() -> StubServer.lastSmsCode(phone) != null));
        type(login.findViewById(R.id.et_type_two), StubServer.lastSmsCode(phone));
        tap(login.findViewById(R.id.tv_submit_login));
        assertTrue("not logged in: " + toast(), idle(() -> HuiApplication.getInstance().getTocken() != null));
        // The screens login opened are not the tests' concern.
        while (shadowOf(login).getNextStartedActivity() != null) ;
    }

    /** An order of the member on the server, as the ordering parts leave it: one item of goods G1. */
    protected JsonObject order(int type, int state, String price) {
        JsonObject o;
        synchronized (st) {
            o = Reply.obj("order_id", st.nextId(""), "zzUserID", zz, "type", type, "state", state, "shopId", "S2",
                    "input_time", "2024-05-03 18:40", "price", price, "items", JsonParser.parseString(
                            "[{\"goodsId\":\"G1\",\"specId\":\"G1-a\",\"num\":1,\"price\":\"" + price + "\"}]"));
            if (state > 1) o.addProperty("payment", "balance");
            if (state > 1) o.addProperty("paid_time", "2024-05-03 18:45");
            st.table("orders").add(o);
        }
        return o;
    }

    /** My orders on the tab of key, opened as the personal centre's order entries open it. */
    protected static Mine_order_Activity orders(String key) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), Mine_order_Activity.class).putExtra("key", key);
        Mine_order_Activity a = Robolectric.buildActivity(Mine_order_Activity.class, i).setup().get();
        idle(() -> false, 1500);
        return a;
    }

    /** The fragment of the shown tab. */
    protected static Mine_order_Fragment page(Mine_order_Activity a) {
        String type = String.valueOf(a.mOrderView.getCurrentItem());
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof Mine_order_Fragment && type.equals(f.getArguments().getString("type"))) return (Mine_order_Fragment) f;
        }
        throw new AssertionError("no page " + type);
    }

    /** The order rows the tab shows. */
    protected static List<View> rows(Mine_order_Activity a) {
        ViewGroup list = page(a).mOrder_recy;
        List<View> out = new ArrayList<>();
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    /** Row i of the tab, scrolled into view. */
    protected static View row(Mine_order_Activity a, int i) {
        RecyclerView list = page(a).mOrder_recy;
        list.scrollToPosition(i);
        idle(() -> list.findViewHolderForAdapterPosition(i) != null, 2000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The view under root showing text; row() of it is the list row holding it. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = withText(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    protected static View row(View text) {
        return (View) text.getParent();
    }

    /** The window opened last (a popup or dialog). */
    protected static View top() {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return views.get(views.size() - 1);
    }

    /** The text of the last toast (the app draws its own toast view). */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        return t.getView() == null ? ShadowToast.getTextOfLatestToast() : String.join(" ", AppHost.visibleTexts(t.getView()));
    }

    /** Waits for the toast text (after a network answer) and returns the last toast. */
    protected static String toast(String text) {
        idle(() -> text.equals(toast()));
        return toast();
    }

    /** The screen the given one opened, started. */
    protected static Activity next(Activity from) {
        idle(() -> shadowOf(from).peekNextStartedActivity() != null);
        return AppHost.next(from);
    }

    protected static void type(View edit, String text) {
        ((EditText) edit).setText(text);
        idle(() -> false, 300);
    }

    protected static void tap(View v) {
        assertTrue("not clickable", v.performClick());
        idle(() -> false, 300);
    }

    protected static boolean idle(BooleanSupplier done) {
        return idle(done, 8000);
    }

    protected static boolean idle(BooleanSupplier done, long ms) {
        return AppHost.idleUntil(done, ms);
    }

    protected static List<String> texts(View v) {
        return AppHost.visibleTexts(v);
    }

    /** A field of a server row, read under the server's lock. */
    protected static String field(JsonObject row, String key) {
        synchronized (AppHost.server().state()) {
            return State.str(row, key);
        }
    }
}
