package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.home.SplashActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.Reply;
import com.lorrilio.stub.server.StubServer;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** Start, guide, login, main tabs. The server keeps its state for the JVM, so each new number and activation code is used once. */
public class StartJobsTest extends AppFlow {

    /** A first start routes to the guide; a start after login goes straight to the main tabs. */
    @Test
    public void firstStartShowsGuideLaterStartOpensMain() throws Exception {
        login(toLogin(), "13700000001", "80000001");
        follow(launch(), OldMainActivity.class);
    }

    /** A start logged in with no card id stored asks the config for one about once a second while it fails, and opens main once it answers. */
    @Test
    public void startAsksForTheCardIdOnceASecondUntilTheServerAnswers() throws Exception {
        for (String flag : new String[]{"isFirst", "isFirst4ReLogin"}) SPUtil.put(flag, false);
        for (String flag : new String[]{"isLogin", "isCity"}) SPUtil.put(flag, true);
        AtomicBoolean offline = new AtomicBoolean(true);
        AtomicInteger asked = new AtomicInteger();
        AppHost.server().on(StubServer.TALVO, "/TalvoLix_Api/ClientSide/UnionCard/SysConfig.php", (req, st) -> {
            asked.incrementAndGet();
            return offline.get() ? new Reply.Raw("offline".getBytes(), "text/plain") : Reply.ok(Reply.obj("cardId", "C100"));
        });
        Activity start = launch();
        idle(2500);
        assertTrue("asked " + asked.get() + " times", asked.get() >= 2 && asked.get() <= 4);
        offline.set(false);
        // read before main opens: its home load then stores the card id the server gives this session
        assertTrue(idle(() -> shadowOf(start).peekNextStartedActivity() != null));
        assertEquals("C100", SPUtil.get("huicardid"));
        follow(start, OldMainActivity.class);
    }

    /** Swiping left past the last guide page stores isFirst=false and opens the login screen. */
    @Test
    public void swipePastLastGuidePageOpensLogin() throws Exception {
        SplashActivity guide = follow(launch(), SplashActivity.class);
        for (int page = 0; page < 3; page++) {
            long t = SystemClock.uptimeMillis();
            guide.mPager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 200, 0));
            guide.mPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, 200, 0));
            guide.mPager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 200, 0));
            int next = Math.min(page + 1, 2);
            // computeScroll stands in for the frames that move a settling pager on a device.
            assertTrue(idle(() -> {
                guide.mPager.computeScroll();
                return guide.mPager.getCurrentItem() == next && guide.mPager.getScrollX() == next * guide.mPager.getWidth();
            }));
        }
        follow(guide, LoginActivity.class);
        assertFalse(SPUtil.get("isFirst", true));
    }

    /** A new number with the SMS code from the server's log and an activation code logs in; the session is stored; the membership notification opens the HUI card tab. */
    @Test
    public void newNumberLogsInWithCodeAndActivation() throws Exception {
        LoginActivity login = toLogin();
        agree(login);
        phone(login, "13700000002", true);
        tap(login, R.id.tv_value_two);
        assertEquals("验证码已发送", awaitToast("验证码已发送"));
        type(login, R.id.et_type_two, StubServer.lastSmsCode("13700000002"));
        assertEquals("澄光洗车工坊(云杉店)", activation(login, "80000002"));
        tap(login, R.id.tv_submit_login);
        OldMainActivity main = follow(login, OldMainActivity.class);

        JsonObject user = st().find("users", "mobile", "13700000002");
        assertNotNull(user);
        HuiApplication app = HuiApplication.getInstance();
        assertEquals(user.get("zzUserID").getAsString(), app.getzUserId());
        assertEquals("A3101", app.getUserId_2());
        assertTrue(app.getTocken().length() > 0);
        assertTrue(SPUtil.get("isLogin", false));
        assertFalse(SPUtil.get("isFirst4ReLogin", true));
        assertEquals("C100", SPUtil.get("huicardid"));

        // the notification the login posts opens the HUI card tab
        idle(() -> texts(main).contains("澄光洗车工坊(云杉店)"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("会员办理成功", shadowOf(done).getContentTitle());
        done.contentIntent.send();
        OldMainActivity card = follow(main, OldMainActivity.class);
        assertTrue(webPage(card).contains("cardId=C100"));
    }

    /** The main screen shows its five tabs and each opens with the member's first data from the server. */
    @Test
    public void fiveTabsOpenWithTheirData() throws Exception {
        OldMainActivity main = login(toLogin(), "13800000000", null);
        idle(() -> texts(main).contains("澄光洗车工坊(云杉店)"));
        String home = texts(main);
        for (String tab : new String[]{"首页", "套餐", "HUI卡", "我的订单", "我的"}) assertTrue(home, home.contains(tab));
        assertTrue(home, home.contains("澄光洗车工坊(云杉店)"));

        tap(main, R.id.bot_rel_two);
        assertTrue(loadedUrl(main), loadedUrl(main).endsWith("/CardBag/CardBagNew.php?username=" + Uri.encode(HuiApplication.getInstance().getUserName())
                + "&token=" + Uri.encode(HuiApplication.getInstance().getTocken())));

        tap(main, R.id.bot_rel_hui);
        String hui = webPage(main);
        assertTrue(hui, hui.contains("cardId=C100") && hui.contains("澄光HUI会员卡 · 澄光洗车工坊(云杉店)"));
        // its WebView takes the tab's room (Robolectric lays out no WebView frame, so its measured height tells), under no title bar of its own
        android.view.View tab = fragment(main, com.lorrilio.lifes.talvolix.override.ui.fragment.WebLoadFragment.class).getView();
        assertTrue(tab.findViewById(R.id.mWebView).getMeasuredHeight() > 0 && !tab.findViewById(R.id.mtb_title).isShown());

        tap(main, R.id.bot_rel_thr);
        idle(() -> texts(main).contains("下单日期：2024-05-03 18:40"));
        assertTrue(texts(main), texts(main).contains("蒲公英小火锅") && texts(main).contains("下单日期：2024-05-03 18:40"));

        tap(main, R.id.bot_rel_fou);
        idle(() -> texts(main).contains("200.00"));
        assertTrue(texts(main), texts(main).contains("200.00") && texts(main).contains("有效期至：2030-12-31"));
    }
}
