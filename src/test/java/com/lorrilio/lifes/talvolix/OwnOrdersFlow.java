package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Activity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Fragment;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.Reply;
import com.lorrilio.stub.server.State;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Order tests: each test logs in, through the login screen, a member of its own whose orders it sets up on the server. */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class OwnOrdersFlow extends AppFlow {

    protected State st;
    /** The member's zzUserID. */
    protected String zz;

    @Before
    public void member() {
        st = st();
        String phone;
        synchronized (st) {
            zz = st.nextId("OWN");
            phone = "137" + String.format("%08d", Long.parseLong(zz.substring(3)));
            st.table("users").add(JsonParser.parseString("{\"zzUserID\":\"" + zz + "\",\"mobile\":\"" + phone
                    + "\",\"name\":\"Orders\",\"balance\":\"100.00\",\"vip\":1,\"cards\":[\"C100\"],\"headPic\":\"\"}"));
        }
        login(phone);
    }

    /** Logs in as a user does: agrees, asks for the code, types the code from the server's log. */
    private static void login(String phone) {
        LoginActivity login = submitLogin(Robolectric.buildActivity(LoginActivity.class).setup().get(), phone, null);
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
        return open(Mine_order_Activity.class, "key", key);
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

    /** The window opened last (a popup or dialog). */
    protected static View top() {
        List<View> views = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        return views.get(views.size() - 1);
    }

    /** Taps v and asserts that the app took the tap (a click listener ran). */
    protected static void tap(View v) {
        assertTrue("not clickable", v.performClick());
        idle(300);
    }

    /** A field of a server row, read under the server's lock. */
    protected static String field(JsonObject row, String key) {
        synchronized (st()) {
            return State.str(row, key);
        }
    }
}
