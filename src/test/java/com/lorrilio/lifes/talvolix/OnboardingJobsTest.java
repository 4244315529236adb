package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.api.ApiService;
import com.lorrilio.lifes.talvolix.override.api.ServerMatcher;
import com.lorrilio.lifes.talvolix.override.api.controller.Environment;
import com.lorrilio.lifes.talvolix.override.api.controller.GlobalApiManager;
import com.lorrilio.lifes.talvolix.override.api.beans.origin.HUICardBean;
import com.lorrilio.lifes.talvolix.override.ui.activity.CardActivateActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.CardActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.HuiTakeoutActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MyAllHuicardShopActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MyHuicardShopActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.TalvoLixActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressMultipleActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressSearchActivity;
import com.lorrilio.lifes.talvolix.override.ui.fragment.CityLocationFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HomeOrderFragment;
import com.lorrilio.lifes.talvolix.override.widget.UpdateDialog;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.ip.Agrement2Activity;
import com.lorrilio.lifes.talvolix.ui.ip.AgrementActivity;
import com.lorrilio.lifes.talvolix.ui.ip.ChangeCityActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.State;
import com.lorrilio.stub.server.StubServer;
import com.talvolix.baselib.constant.AppConfig;
import com.talvolix.commonlib.helper.SharedPrefsHelper;
import com.talvolix.commonlib.helper.StringHandler;
import com.talvolix.testmodule2.ui.activity.Test2MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** Start, consent, login, city, card activation and the main tab shells. */
public class OnboardingJobsTest extends AgreedLoginFlow {

    // Refusing the first-run agreement shows it again; agreeing ticks it; both pages open with their text.
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void agreementAndPrivacy() throws Exception {
        LoginActivity login = toLogin();
        DialogFragment ask = dialog(login);
        assertTrue(AppHost.visibleTexts(ask.getDialog().getWindow().getDecorView()).contains("用户协议与隐私政策"));
        View box = ask.getDialog().getWindow().getDecorView(); // on its white box: the title, the words, then 不同意 and 同意
        grounded(box);
        assertTrue(readsDown(box.findViewById(R.id.tv_dialog_title), box.findViewById(R.id.tv_dialog_message), box.findViewById(R.id.tv_dialog_cancel), box.findViewById(R.id.tv_dialog_confirm)));
        ask.getDialog().findViewById(R.id.tv_dialog_cancel).performClick();
        toast("您需要同意《优HUI生活隐私政策》方可使用本软件");
        assertNotSame(ask, dialog(login));
        dialog(login).getDialog().findViewById(R.id.tv_dialog_confirm).performClick();
        idle(300);
        assertTrue(((CheckBox) login.findViewById(R.id.checkbox)).isChecked());
        assertTrue(SharedPrefsHelper.getValue("agree", false));
        tap(login, R.id.tv_two);
        AgrementActivity terms = follow(login, AgrementActivity.class);
        assertTrue(idle(() -> AppHost.visibleTexts(terms.getWindow().getDecorView()).containsAll(Arrays.asList("用户服务协议", "一、总则", "四、隐私", "如有疑问请联系客服。"))));
        // the title bar heads the terms, which read from their title down
        assertTrue(readsDown(terms.findViewById(R.id.tab_text), terms.findViewById(R.id.titleTv), terms.findViewById(R.id.two_titleTv), terms.findViewById(R.id.nin_docTv)));
        tap(login, R.id.tv_three);
        Agrement2Activity privacy = follow(login, Agrement2Activity.class);
        assertEquals("https://api.app.example/privacy.html", shadowOf(privacy.webView).getLastLoadedUrl());
        String page = webPage(privacy);
        assertTrue(page, page.contains("隐私政策") && page.contains("一、收集的信息"));
    }

    // Volume up, volume down, long press on the title and the stored code open the server switch; the switch moves the app's requests.
    @Test
    public void debugServerSwitch() {
        String base = AppConfig.BASE_URL;
        SharedPrefsHelper.putValue("debug", "debug_password", StringHandler.md5To16("p1-debug"));
        LoginActivity login = agreed();
        try {
            login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
            login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
            login.findViewById(R.id.title_middle_name).performLongClick();
            assertEquals(View.VISIBLE, login.findViewById(R.id.debug_container).getVisibility());
            type(login, R.id.et_password, "p1-debug");
            tap(login, R.id.tv_submit);
            assertEquals(View.VISIBLE, login.findViewById(R.id.debug_two_container).getVisibility());
            tap(login, R.id.tv_alpha);
            assertEquals("https://mid.backend.example", SharedPrefsHelper.getValue("match_server"));
            assertEquals("https://mid.backend.example/TalvoLix_Api/", AppConfig.BASE_URL);
            assertEquals("https://mid.backend.example/x", ServerMatcher.buildServer("/x"));
            assertFalse(login.findViewById(R.id.tv_alpha).isEnabled());
            assertFalse(SPUtil.get("isFirst", true));
            tap(login, R.id.tv_debug);
            assertEquals("http://test.backend.example/TalvoLix_Api/", AppConfig.BASE_URL);
            // The next request reaches the develop host again: a new number gets the activation rows.
            type(login, R.id.et_type_one, "13700000055");
            assertTrue(idle(() -> login.findViewById(R.id.type_three_container).isShown()));
        } finally {
            GlobalApiManager.switchServer(ApiService.class, Environment.DEVELOP);
            AppConfig.BASE_URL = base;
        }
    }

    // The legacy phone login logs a member in with the server's SMS code and opens the main shell.
    @Test
    public void legacyLogin() {
        agreed();
        com.lorrilio.lifes.talvolix.ui.ip.LoginActivity login = open(com.lorrilio.lifes.talvolix.ui.ip.LoginActivity.class);
        // the title bar heads the form: phone, code, then 登录
        assertTrue(readsDown(login.findViewById(R.id.tab_text), login.findViewById(R.id.phone_edit), login.findViewById(R.id.verif_edit), login.findViewById(R.id.login_btn)));
        type(login, R.id.phone_edit, "138 0000 0000");
        tap(login, "获取验证码");
        toast("短信发送成功");
        type(login, R.id.verif_edit, StubServer.lastSmsCode("13800000000"));
        tap(login, R.id.login_btn);
        follow(login, OldMainActivity.class);
        assertTrue(SPUtil.get("isLogin", false));
        assertEquals(1, (int) SharedPrefsHelper.getValue("vip", 0));
        assertEquals("U1001", HuiApplication.getInstance().getzUserId());
        assertEquals("C100", SPUtil.get("huicardid", ""));
    }

    // The city page shows the located city, lists all open cities from the server's city file, and stores the pick.
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone-sized window
    public void pickCity() {
        agreed();
        System.setProperty("stub.location.city", "青岚市");
        System.setProperty("stub.location.district", "云杉区");
        try {
            AddressMultipleActivity city = open(AddressMultipleActivity.class);
            assertTrue(idle(() -> AppHost.visibleTexts(city.getWindow().getDecorView()).containsAll(Arrays.asList("青岚市", "进入当前定位城市 >"))));
            // the tab reads 当前定位城市, the located city, 进入当前定位城市 > (beside 定位, not under it), 已开通城市, the grid
            View tab = fragment(city, CityLocationFragment.class).getView();
            assertTrue(readsDown(tab.findViewById(R.id.tv_title), tab.findViewById(R.id.tv_name), tab.findViewById(R.id.tv_go), tab.findViewById(R.id.tv_been), tab.findViewById(R.id.been_two_container)));
            Rect locate = new Rect(), go = new Rect();
            assertTrue(find(tab, "定位").getGlobalVisibleRect(locate) && tab.findViewById(R.id.tv_go).getGlobalVisibleRect(go) && !Rect.intersects(locate, go));
            // the grid of open cities under 已开通城市 is drawn within the screen
            assertTrue(onScreen(city.findViewById(R.id.been_two_container)));
            // a city tapped in that grid is accepted: its agent, as the server holds it, is kept
            tap(row(city.findViewById(R.id.been_two_container), 2));
            follow(city, LoginActivity.class);
            assertEquals("云栖市", SPUtil.get("newCity", ""));
            assertEquals(st().find("cities", "name", "云栖市").get("agentUserId").getAsString(), SPUtil.get("userId", ""));
            ((TabLayout) city.findViewById(R.id.selector_container)).getTabAt(1).select();
            RecyclerView cities = city.findViewById(R.id.two_container);
            assertTrue(idle(() -> AppHost.visibleTexts(cities).equals(Arrays.asList("青岚市", "白沙市"))));
            cities.getChildAt(1).performClick();
            LoginActivity login = follow(city, LoginActivity.class);
            assertEquals(9, login.getIntent().getIntExtra("go_back", 0));
            assertEquals("白沙市", SPUtil.get("newCity", ""));
            assertEquals("A3102", SPUtil.get("userId", ""));
            assertTrue(SPUtil.get("isCity", false));
            // the city search: 返回, the field and 搜索 head the list; typing shows the field's clear control
            AddressSearchActivity search = open(AddressSearchActivity.class);
            assertTrue(readsDown(search.findViewById(R.id.et_search), search.findViewById(R.id.rv_container)) && top(search.findViewById(R.id.tv_search)) < bottom(search.findViewById(R.id.iv_back)));
            type(search, R.id.et_search, "白沙");
            assertTrue(search.findViewById(R.id.iv_cancel).isShown());
        } finally {
            System.clearProperty("stub.location.city");
            System.clearProperty("stub.location.district");
        }
    }

    // With no place located, the city page's 选择城市 opens the list of all cities.
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone-sized window
    public void noLocationChoosesFromAllCities() {
        agreed();
        System.setProperty("stub.location.type", "62"); // the fix failed
        try {
            AddressMultipleActivity city = open(AddressMultipleActivity.class);
            assertTrue(idle(() -> AppHost.visibleTexts(city.getWindow().getDecorView()).contains("选择城市 >")));
            tap(city, R.id.tv_go);
            assertTrue(idle(() -> ((TabLayout) city.findViewById(R.id.selector_container)).getSelectedTabPosition() == 1));
            // the pager slides to the provinces and their cities
            View pager = city.findViewById(R.id.vp_container), cities = city.findViewById(R.id.two_container);
            assertTrue(idle(() -> { pager.computeScroll(); return onScreen(cities); }));
        } finally {
            System.clearProperty("stub.location.type");
        }
    }

    // The city page of the home's 切换城市 entry confirms the located city and stores it as the selected city and county.
    @Test
    public void confirmLocatedCity() throws Exception {
        System.setProperty("stub.location.city", "青岚市");
        System.setProperty("stub.location.district", "云杉区");
        try {
            ChangeCityActivity city = fromHome(login(toLogin(), PHONE, null), ChangeCityActivity.class);
            assertTrue(idle(() -> AppHost.visibleTexts(city.getWindow().getDecorView()).contains("青岚市·云杉区")));
            // the located city and 确定 are drawn within the screen
            assertTrue(onScreen(city.findViewById(R.id.tv_city)) && onScreen(city.findViewById(R.id.yes_btn)));
            assertTrue(readsDown(city.findViewById(R.id.tab_text), city.findViewById(R.id.tv_city), city.findViewById(R.id.addTv), city.findViewById(R.id.yes_btn)));
            tap(city, R.id.yes_btn);
            follow(city, LoginActivity.class);
            assertEquals("青岚市", SharedPrefsHelper.getValue("selected_city_name", ""));
            assertEquals("云杉区", SharedPrefsHelper.getValue("selected_county_name", ""));
        } finally {
            System.clearProperty("stub.location.city");
            System.clearProperty("stub.location.district");
        }
    }

    // A member activates a second card: eight characters show its shop, activation stores the card and opens its HUI tab.
    @Test
    public void activateCard() {
        login("13712340081", "81000001");
        CardActivateActivity activate = open(CardActivateActivity.class);
        assertTrue(AppHost.visibleTexts(activate.getWindow().getDecorView()).contains("13712340081"));
        // 返回 first, then the phone, the code field and 激活
        assertTrue(readsDown(activate.findViewById(R.id.iv_back), activate.findViewById(R.id.tv_phone), activate.findViewById(R.id.et_code), activate.findViewById(R.id.btn_confirm)));
        type(activate, R.id.et_code, "81000002");
        assertTrue(idle(() -> AppHost.visibleTexts(activate.getWindow().getDecorView()).contains("门店：拾面记(港湾店)")));
        tap(activate, R.id.btn_confirm);
        Intent main = next(activate);
        assertEquals(OldMainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("current", 0));
        assertEquals("拾面记(港湾店)", main.getStringExtra("store_name"));
        assertEquals("C103", SPUtil.get("huicardid", ""));
        State st = st();
        assertEquals("[\"C100\",\"C103\"]", st.find("users", "mobile", "13712340081").get("cards").toString());
    }

    // A member of two shops picks one at login, then switches to the other on the member-shops page.
    @Test
    public void switchShop() {
        MyAllHuicardShopActivity pick = follow(submitLogin(open(LoginActivity.class), "13900000000", null), MyAllHuicardShopActivity.class);
        assertTrue(AppHost.visibleTexts(pick.getWindow().getDecorView()).containsAll(Arrays.asList("蒲公英小火锅(文汇店)", "拾面记(港湾店)")));
        ((RecyclerView) pick.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        follow(pick, OldMainActivity.class);
        assertEquals("C102", SPUtil.get("huicardid", ""));
        ArrayList<HUICardBean> shops = new ArrayList<>();
        for (String[] c : new String[][]{{"C102", "蒲公英小火锅(文汇店)"}, {"C103", "拾面记(港湾店)"}}) {
            HUICardBean b = new HUICardBean();
            b.cardId = c[0];
            b.storeName = c[1];
            shops.add(b);
        }
        MyHuicardShopActivity mine = open(MyHuicardShopActivity.class, "shoplist", shops);
        RecyclerView others = mine.findViewById(R.id.recycler_view);
        assertEquals("蒲公英小火锅(文汇店)", ((TextView) mine.findViewById(R.id.tv_shop_name)).getText().toString());
        assertEquals(Arrays.asList("拾面记(港湾店)"), AppHost.visibleTexts(others));
        others.getChildAt(0).performClick();
        assertEquals("C103", SPUtil.get("huicardid", ""));
        assertEquals(Activity.RESULT_OK, shadowOf(mine).getResultCode());
        assertTrue(mine.isFinishing());
    }

    // A newer version on the server shows the update dialog; updating downloads the package and asks to install it.
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone-sized window
    public void updateDialogDownloadsAndAsksToInstall() {
        // Robolectric's storage root does not hold its public folders as a device's does; the download lies in one.
        ShadowEnvironment.setExternalStorageDirectory(android.os.Environment.getExternalStoragePublicDirectory("Android").getParentFile().toPath());
        JsonObject conf = st().config();
        conf.addProperty("appVersionName", "v2.0.3");
        conf.addProperty("appVersionCode", "103");
        conf.addProperty("appUpdateContent", "修复若干问题");
        conf.addProperty("appDownloadUrl", "http://test.backend.example/TalvoLix_Api/Static/talvolix.apk");
        try {
            OldMainActivity main = login("13800000000", null);
            assertTrue(idle(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog));
            Dialog update = ShadowDialog.getLatestDialog();
            assertTrue(AppHost.visibleTexts(update.getWindow().getDecorView()).containsAll(Arrays.asList("版本更新啦！", "v2.0.3", "修复若干问题")));
            assertEquals(View.VISIBLE, update.findViewById(R.id.iv_cancel).getVisibility());
            assertTrue(onScreen(update.findViewById(R.id.tv_content)) && onScreen(update.findViewById(R.id.btn_open)));
            // it reads top-down on a white panel of its own: title, version, 更新内容:, notes, tip, then 关闭 and 立即更新
            assertTrue(readsDown(update.findViewById(R.id.tv_title), update.findViewById(R.id.tv_version), update.findViewById(R.id.tv_name),
                    update.findViewById(R.id.tv_content), update.findViewById(R.id.tv_tips), update.findViewById(R.id.iv_cancel)));
            assertTrue(top(update.findViewById(R.id.iv_cancel)) == top(update.findViewById(R.id.btn_open)) && ((ViewGroup) update.findViewById(android.R.id.content)).getChildAt(0).getBackground() != null);
            assertFalse(update.findViewById(R.id.progressbar).isShown());
            update.findViewById(R.id.btn_open).performClick();
            assertTrue(update.findViewById(R.id.progressbar).isShown() && update.findViewById(R.id.tv_progress).isShown());
            Intent install = next(main);
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("com.lorrilio.lifes.talvolix.fileProvider", install.getData().getAuthority());
        } finally {
            conf.addProperty("appVersionName", "v2.0.2");
            conf.addProperty("appVersionCode", "102");
        }
    }

    // The takeout shell's tabs, the card page's way back to the main page, and the test modules' route to the HUI mall.
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone-sized window
    public void otherShells() throws Exception {
        login("13800000000", null);
        HuiTakeoutActivity shell = open(HuiTakeoutActivity.class, "url", "http://test.backend.example/TalvoLix_Api/index.html");
        // the first tab: the takeout stores, nearest first
        assertTrue(webPage(shell), webPage(shell).contains("蒲公英小火锅(文汇店)"));
        assertTrue(onScreen(shell.findViewById(R.id.container)));
        BottomNavigationView tabs = shell.findViewById(R.id.bnv_menu);
        // the page fills the room above the tab bar, which stands at the window's foot; the web tab shows no title bar of its own
        assertTrue(bottom(shell.findViewById(R.id.container)) <= top(tabs) && bottom(tabs) == bottom(shell.findViewById(android.R.id.content)));
        assertFalse(shell.findViewById(R.id.mtb_title).isShown());
        tabs.setSelectedItemId(R.id.item_bottom_order);
        idle(500);
        assertTrue(visibleFragment(shell) instanceof HomeOrderFragment);
        tabs.setSelectedItemId(R.id.item_bottom_card);
        idle(500);
        assertTrue(visibleFragment(shell).getArguments().getString("url").endsWith("?cardId=C100"));
        CardActivity card = open(CardActivity.class);
        tap(card, R.id.tab_image_back);
        follow(card, OldMainActivity.class);
        Test2MainActivity test2 = open(Test2MainActivity.class);
        tap(test2, R.id.tv_test);
        assertEquals(TalvoLixActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static Fragment visibleFragment(HuiTakeoutActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (!f.isHidden()) return f;
        return null;
    }
}
