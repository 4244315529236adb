package com.lorrilio.lifes.talvolix;

import static com.lorrilio.stub.server.State.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilio.lifes.talvolix.ui.group.MineCardFragment;
import com.lorrilio.lifes.talvolix.ui.home.MainActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestHomeMyCarActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestHomeMyCarOneFragment;
import com.lorrilio.lifes.talvolix.ui.pack.PackageFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The legacy main screen's card bag and package tabs (a tall screen: the card bag nests three screens' rows). */
@Config(qualifiers = "h1600dp")
public class LegacyMainJobsTest extends MineScreensFlow {

    /** The list row (a RecyclerView's child) showing text. */
    static View row(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** The main screen's white overlay, gone at the start, is seen once shown. */
    @Test
    public void overlayShows() {
        MainActivity a = open(MainActivity.class);
        com.lorrilio.lifes.talvolix.override.widget.DefaultLayout overlay = a.findViewById(R.id.dl_handler);
        assertFalse(overlay.isShown());
        overlay.show();
        assertTrue(overlay.isShown());
    }

    @Test
    public void cardBag() {
        MainActivity a = open(MainActivity.class);
        tap(a, R.id.bot_rel_five);
        shows(a, "5元现金红包");
        ((RecyclerView) a.findViewById(R.id.car_one_recy)).scrollToPosition(1);
        shows(a, "免费洗车2次");
        tap(row(a.getWindow().getDecorView(), "免费洗车2次"));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("请输入车牌号");
        tap(row(a.getWindow().getDecorView(), "免费洗车2次"));
        d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("浙A12345");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        toast("绑定成功");
        assertEquals("浙A12345", str(st().find("cardBag", "id", "733"), "plate"));
        // 立即领取 on a cash red packet: its money goes to the balance
        ((RecyclerView) a.findViewById(R.id.car_one_recy)).scrollToPosition(0);
        shows(a, "5元现金红包");
        tap(row(a.getWindow().getDecorView(), "5元现金红包"));
        toast("领取成功");
        assertEquals("205.00", str(me(), "balance"));
        // 立即使用 on the times card: one use verified with the shop's password
        ((RecyclerView) a.findViewById(R.id.car_one_recy)).scrollToPosition(2);
        shows(a, "剩余次数：5");
        // a shop benefit's 去使用 reads on its button's ground (card_background)
        View benefit = row(a.getWindow().getDecorView(), "会员到店洗车立减10元");
        assertTrue(reads((TextView) benefit.findViewById(R.id.tv_used), benefit) >= 2.5);
        tap(row(a.getWindow().getDecorView(), "精洗次卡").findViewById(R.id.tv_use));
        View verify = popup().getContentView();
        assertTrue(bottom(verify.findViewById(R.id.et_pwd)) <= top(verify.findViewById(R.id.btn))); // the password above 核销
        type(verify, R.id.et_pwd, "860101");
        popupTap(R.id.btn);
        toast("核销成功");
        shows(a, "剩余次数：4");
        // 立即使用 on the coupon: verified with the shop's password, it leaves the usable cards at once
        tap(row(a.getWindow().getDecorView(), "火锅代金券").findViewById(R.id.tv_use));
        type(popup().getContentView(), R.id.et_pwd, "860102");
        popupTap(R.id.btn);
        toast("核销成功");
        assertTrue(idle(() -> !texts(a).contains("火锅代金券")));
        // the second tab: the cards that are used up or expired
        tap(a, R.id.right_layout);
        shows(a, "过期代金券");
        View spent = row(a.getWindow().getDecorView(), "会员到店打蜡立减20元"); // its 已使用 reads on the same ground
        assertTrue(reads((TextView) spent.findViewById(R.id.tv_used), spent) >= 2.5);
        // the used benefit reads the time it was used
        String benefitAt = str(st().find("cardBag", "id", "739").getAsJsonArray("used").get(0).getAsJsonObject(), "time");
        assertEquals("领取时间：" + benefitAt, ((TextView) spent.findViewById(R.id.timeTv)).getText().toString());
        // the used coupon: its time of use, marked used, not overdue
        String usedAt = str(st().find("cardBag", "id", "735").getAsJsonArray("used").get(0).getAsJsonObject(), "time");
        View used = row(a.getWindow().getDecorView(), "火锅代金券");
        assertEquals("使用时间：" + usedAt, ((TextView) used.findViewById(R.id.timeTv)).getText().toString());
        assertEquals(R.mipmap.test_car_use_img, shadowOf(((ImageView) used.findViewById(R.id.use_img)).getDrawable()).getCreatedFromResId());
        assertFalse(texts(a).contains("免费洗车2次"));
        assertFalse(texts(a), texts(a).contains("null"));
        // the home's card bag (我的卡包): its white title on the bar's dark ground (bg_rel), above the tabs and the cards
        TestHomeMyCarActivity m = AppFlow.open(TestHomeMyCarActivity.class);
        assertEquals(m.findViewById(R.id.bg_rel), m.findViewById(R.id.tab_text).getParent());
        assertTrue(bottom(m.findViewById(R.id.bg_rel)) <= top(m.findViewById(R.id.left_rel)) && bottom(m.findViewById(R.id.left_rel)) <= top(m.findViewById(R.id.car_frame)));
    }

    /** After the screen is made anew (the phone turned), the card bag holds its first tab's page once. */
    @Test
    public void cardBagAfterTurn() {
        login(PHONE, null);
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        tap(shown.get(), R.id.bot_rel_five);
        shows(shown.get(), "5元现金红包");
        MainActivity a = shown.recreate().get();
        shows(a, "5元现金红包");
        int pages = 0;
        for (Fragment x : fragment(a, MineCardFragment.class).getChildFragmentManager().getFragments()) if (x instanceof TestHomeMyCarOneFragment) pages++;
        assertEquals(1, pages);
    }

    @Test
    public void packageTab() throws Exception {
        MainActivity a = open(MainActivity.class);
        tap(a, R.id.bot_rel_two);
        idle(1500);
        PackageFragment f = null;
        for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof PackageFragment) f = (PackageFragment) x;
        // The WebView starts the page, whose script asks for the main screen.
        WebView web = f.getView().findViewById(R.id.mWebView);
        assertTrue(bottom(f.getView().findViewById(R.id.tab_text)) <= top(f.getView().findViewById(R.id.pro_web))); // 开通Hui卡 heads the page
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        f.onSetMain();
        opens(a, MainActivity.class);
        assertTrue(a.isFinishing());
    }
}
