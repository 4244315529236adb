package com.lorrilio.lifes.talvolix;

import static com.lorrilio.stub.server.State.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.talvolix.baselib.constant.AppConfig;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.ip.AboutMeActivity;
import com.lorrilio.lifes.talvolix.ui.mine.ChangePhoneActivity;
import com.lorrilio.lifes.talvolix.ui.mine.MineDataActivity;
import com.lorrilio.lifes.talvolix.ui.mine.SetAsNameActivity;
import com.lorrilio.lifes.talvolix.ui.mine.SettingActivity;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Personal centre, profile, phone change, settings. */
public class MineJobsTest extends MineScreensFlow {

    @Test
    public void mineTab() {
        OldMainActivity main = login(PHONE, null);
        assertTrue(((android.widget.ImageView) main.findViewById(R.id.bot_hui_img)).getDrawable() != null); // the HUI卡 tab shows a mark like the other tabs
        tap(main, R.id.bot_rel_fou);
        shows(main, "个人中心");
        shows(main, "有效期至：2030-12-31");
        int ground = ((GradientDrawable) main.findViewById(R.id.flag_one).getBackground()).getColor().getDefaultColor();
        assertTrue(Color.red(ground) > 200 && Color.green(ground) > 200 && Color.blue(ground) > 200); // the member badge's word on a pale ground
        tap(main, "分享");
        assertTrue("no share sheet", idle(() -> {
            PopupWindow sheet = popup();
            return sheet != null && AppHost.visibleTexts(sheet.getContentView()).contains("微信好友");
        }));
        tap(main, "设置");
        opens(main, SettingActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone-sized window
    public void profile() {
        MineDataActivity a = open(MineDataActivity.class);
        shows(a, "138****0000");
        // the title bar heads the screen, then 头像, 昵称, 性别, 生日, 手机号, each value in its word's row
        assertTrue(readsDown(a.findViewById(R.id.tab_text), a.findViewById(R.id.data_one), a.findViewById(R.id.data_two), a.findViewById(R.id.data_thr), a.findViewById(R.id.data_fou), a.findViewById(R.id.data_five)));
        assertTrue(bottom(a.findViewById(R.id.tab_image_back)) <= top(a.findViewById(R.id.data_one)));
        for (int[] r : new int[][]{{R.id.headImg, R.id.data_one}, {R.id.nichenTv, R.id.data_two}, {R.id.sexTv, R.id.data_thr}, {R.id.dateTv, R.id.data_fou}, {R.id.phoneTv, R.id.data_five}}) {
            android.view.View v = a.findViewById(r[0]), row = a.findViewById(r[1]);
            assertTrue(onScreen(row) && top(v) >= top(row) && top(v) < bottom(row));
        }
        tap(a, R.id.data_two);
        SetAsNameActivity n = opens(a, SetAsNameActivity.class);
        type(n, R.id.nichenTv, "");
        tap(n, R.id.tab_next);
        toast("请输入昵称！");
        type(n, R.id.nichenTv, "岚岚");
        tap(n, R.id.tab_next);
        result(a, n);
        shows(a, "岚岚");
        tap(a, R.id.data_one);
        android.view.View sheet = popup().getContentView();
        grounded(sheet); // 拍照 / 相册 / 取消 on a white box
        android.view.View[] words = {find(sheet, "拍照"), find(sheet, "从相册选择"), find(sheet, "取消")};
        assertTrue(onScreen(words[0]) && onScreen(words[1]) && onScreen(words[2]) && readsDown(words)); // the choices, then 取消
        assertTrue(java.util.Arrays.equals(new int[] {Color.WHITE}, ground((android.view.View) sheet.findViewById(R.id.camera_btn).getParent(), sheet)));
        popupTap(R.id.cancle_btn);
        tap(a, R.id.data_thr);
        sheet = popup().getContentView();
        grounded(sheet); // 男 / 女 / 取消 on a white box
        assertTrue(readsDown(sheet.findViewById(R.id.boy_btn), sheet.findViewById(R.id.girl_btn), sheet.findViewById(R.id.canclebtn))); // the choices, then 取消
        assertTrue(java.util.Arrays.equals(new int[] {Color.WHITE}, ground((android.view.View) sheet.findViewById(R.id.boy_btn).getParent(), sheet)));
        popupTap(R.id.girl_btn);
        idle(() -> "女".equals(str(me(), "sex")));
        assertEquals("岚岚", str(me(), "name"));
        assertEquals("女", str(me(), "sex"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone-sized window
    public void changePhone() {
        String now = "13700001234";
        JsonObject u = me();
        try {
            ChangePhoneActivity a = open(ChangePhoneActivity.class, "phone", PHONE);
            // first the old number's step alone: the number now, its code, 下一步 last under the title bar
            assertTrue(!a.findViewById(R.id.phone_edit).isShown() && !a.findViewById(R.id.new_verif_edit).isShown() && !a.findViewById(R.id.get_new_verif_btn).isShown());
            assertTrue(readsDown(a.findViewById(R.id.tab_text), a.findViewById(R.id.phoneTv), a.findViewById(R.id.last_verif_edit), a.findViewById(R.id.next_btn)) && onScreen(a.findViewById(R.id.get_verif_btn)));
            tap(a, R.id.get_verif_btn);
            assertTrue(idle(() -> StubServer.lastSmsCode(PHONE) != null));
            type(a, R.id.last_verif_edit, StubServer.lastSmsCode(PHONE));
            tap(a, R.id.next_btn);
            shows(a, "确定修改手机号码");
            // then the new number's step in its place
            assertTrue(!a.findViewById(R.id.phoneTv).isShown() && !a.findViewById(R.id.last_verif_edit).isShown() && !a.findViewById(R.id.get_verif_btn).isShown());
            assertTrue(readsDown(a.findViewById(R.id.tab_text), a.findViewById(R.id.phone_edit), a.findViewById(R.id.new_verif_edit), a.findViewById(R.id.next_btn)) && onScreen(a.findViewById(R.id.get_new_verif_btn)));
            type(a, R.id.phone_edit, PHONE);
            tap(a, R.id.get_new_verif_btn);
            toast("该手机号与当前绑定的手机号相同!");
            type(a, R.id.phone_edit, now);
            tap(a, R.id.get_new_verif_btn);
            assertTrue(idle(() -> StubServer.lastSmsCode(now) != null));
            type(a, R.id.new_verif_edit, StubServer.lastSmsCode(now));
            tap(a, R.id.next_btn);
            toast("修改手机号成功！");
            assertTrue(a.isFinishing());
            assertEquals(now, str(u, "mobile"));
        } finally {
            u.addProperty("mobile", PHONE);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone-sized window
    public void logout() throws Exception {
        SettingActivity a = open(SettingActivity.class);
        String token = HuiApplication.getInstance().getTocken();
        // the title bar heads the screen; 检查更新 and 退出登录 are drawn within the screen; the debug panel is hidden
        assertTrue(onScreen(a.findViewById(R.id.set_six_layout)) && onScreen(a.findViewById(R.id.login_out_btn)) && !a.findViewById(R.id.et_password).isShown());
        assertTrue(onScreen(a.findViewById(R.id.tab_text)) && bottom(a.findViewById(R.id.tab_text)) <= top(a.findViewById(R.id.login_out_btn)));
        // each switch or value stands in the row of its word (推送设置, 网络设置, 清除缓存, 关于我们); 退出登录 comes after the rows
        for (int[] r : new int[][]{{R.id.push_switch, R.id.set_fou_layout}, {R.id.wifi_switch, R.id.set_fiv_layout}, {R.id.memory_tv, R.id.set_thr_layout}, {R.id.verson_tv, R.id.set_two_layout}}) {
            android.view.View v = a.findViewById(r[0]), row = a.findViewById(r[1]);
            assertTrue(onScreen(v) && top(v) >= top(row) && bottom(v) <= bottom(row));
        }
        assertTrue(bottom(a.findViewById(R.id.set_six_layout)) <= top(a.findViewById(R.id.login_out_btn)));
        // 关于我们 opens its page, the title bar above the version and the text
        tap(a, R.id.set_two_layout);
        AboutMeActivity about = opens(a, AboutMeActivity.class);
        assertTrue(bottom(about.findViewById(R.id.tab_text)) <= top(about.findViewById(R.id.versionTv)) && top(about.findViewById(R.id.versionTv)) <= top(about.findViewById(R.id.doc_one)));
        tap(a, R.id.set_thr_layout);
        // the ask reads down in a white box that stands centred in the window
        android.view.View ask = popup().getContentView(), box = (android.view.View) ask.findViewById(R.id.toast_docTv).getParent();
        assertTrue(readsDown(ask.findViewById(R.id.toast_titleTv), ask.findViewById(R.id.toast_docTv), ask.findViewById(R.id.confirm_btn)) && box.getBackground() != null && Math.abs(top(box) + bottom(box) - ask.getHeight()) < ask.getHeight() / 10);
        popupTap(R.id.confirm_btn);
        toast("清理成功！");
        tap(a, R.id.login_out_btn);
        popupTap(R.id.confirm_btn);
        opens(a, LoginActivity.class);
        assertTrue(TextUtils.isEmpty(HuiApplication.getInstance().getTocken()));
        assertTrue(a.isFinishing());
        // the server was told: the old token no longer opens a session
        try (InputStream in = new URL(AppConfig.BASE_URL + "ClientSide/Logout.php?token=" + token).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("token过期"));
        }
    }

    @Test
    public void logoutRefused() {
        SettingActivity a = open(SettingActivity.class);
        // the session has run out on the server, so it refuses the logout: the screen says so and stays usable
        st().logout(HuiApplication.getInstance().getTocken());
        tap(a, R.id.login_out_btn);
        popupTap(R.id.confirm_btn);
        toast("退出失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
    }
}
