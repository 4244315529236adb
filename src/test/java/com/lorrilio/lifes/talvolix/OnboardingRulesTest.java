package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.ui.activity.CardActivateActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.CardActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.widget.UpdateDialog;
import com.lorrilio.lifes.talvolix.ui.home.FirstActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.ip.ChangeCityActivity;
import com.lorrilio.lifes.talvolix.ui.ip.ChangeCityListActivity;
import com.lorrilio.lifes.talvolix.utils.SPUtil;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.State;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The checks and branches that start, consent, login, city, card activation and update rest on. */
public class OnboardingRulesTest extends AgreedLoginFlow {

    // The debug panel needs the volume keys before the long press, and the stored code before the servers.
    @Test
    public void debugPanelNeedsKeysAndCode() {
        LoginActivity login = agreed();
        View panel = login.findViewById(R.id.debug_container);
        login.findViewById(R.id.title_middle_name).performLongClick();
        assertEquals(View.GONE, panel.getVisibility());
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        login.findViewById(R.id.title_middle_name).performLongClick();
        assertEquals(View.GONE, panel.getVisibility());
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        login.findViewById(R.id.title_middle_name).performLongClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        type(login, R.id.et_password, "guess");
        tap(login, R.id.tv_submit);
        toast("操作码错误，请重新输入！");
        assertFalse(login.findViewById(R.id.debug_two_container).isShown());
    }

    // The legacy login checks the number and the code before asking the server.
    @Test
    public void legacyLoginChecksInput() {
        com.lorrilio.lifes.talvolix.ui.ip.LoginActivity login = open(com.lorrilio.lifes.talvolix.ui.ip.LoginActivity.class);
        tap(login, R.id.get_verif_btn);
        toast("请输入手机号码！");
        type(login, R.id.phone_edit, "138 0000");
        tap(login, R.id.login_btn);
        toast("请输入正确的手机号！");
        type(login, R.id.phone_edit, "138 0000 0000");
        tap(login, R.id.login_btn);
        toast("请输入验证码");
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    // A long number typed without both spaces is refused, not split.
    @Test
    public void legacyLoginRefusesNumberWithOneSpace() {
        com.lorrilio.lifes.talvolix.ui.ip.LoginActivity login = open(com.lorrilio.lifes.talvolix.ui.ip.LoginActivity.class);
        type(login, R.id.phone_edit, "138 000000000");
        tap(login, R.id.get_verif_btn);
        toast("请输入正确的手机号！");
    }

    // A short code is refused at once; a shop outside its range refuses sign-up away from the shop.
    @Test
    public void activationChecksCodeAndRange() {
        login("13800000000", null);
        CardActivateActivity activate = open(CardActivateActivity.class);
        type(activate, R.id.et_code, "8100000");
        tap(activate, R.id.btn_confirm);
        toast("激活码有误");
        idle(2100);
        type(activate, R.id.et_code, "81000003");
        assertTrue(idle(() -> AppHost.visibleTexts(activate.getWindow().getDecorView()).contains("门店：澄光洗车工坊(临江店)")));
        tap(activate, R.id.btn_confirm);
        toast("会员卡只限店内注册");
        assertNull(shadowOf(activate).peekNextStartedActivity());
        assertNull(State.str(st().find("activationCodes", "code", "81000003"), "usedBy"));
    }

    // The legacy city screen sends a user whose city is not open to the server's city list; a district picked there is stored.
    @Test
    public void cityNotOpenGoesToTheList() {
        ChangeCityActivity located = open(ChangeCityActivity.class);
        toast("该城市暂未开通,请选择就近的城市！");
        ChangeCityListActivity list = follow(located, ChangeCityListActivity.class);
        assertTrue(idle(() -> AppHost.visibleTexts(list.getWindow().getDecorView()).containsAll(Arrays.asList("东岚省", "青岚市·临江区", "白沙市·港湾区"))));
        RecyclerView groups = list.findViewById(R.id.listRecy);
        ((RecyclerView) groups.getChildAt(0).findViewById(R.id.city_item_recy)).getChildAt(1).performClick();
        follow(list, LoginActivity.class);
        assertEquals("临江区", SPUtil.get("newCity", ""));
        assertEquals("A3101", HuiApplication.getInstance().getUserId_2());
    }

    // No dialog while the version is current; a forced update has no close icon and ignores Back.
    @Test
    public void updateOnlyWhenNewerAndForcedStays() {
        login("13800000000", null);
        idle(1500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        JsonObject conf = st().config();
        conf.addProperty("appVersionName", "v2.1.0");
        conf.addProperty("appVersionCode", "110");
        conf.addProperty("appUpdateForce", true);
        try {
            open(OldMainActivity.class);
            assertTrue(idle(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog));
            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, update.findViewById(R.id.iv_cancel).getVisibility());
            update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            update.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertTrue(update.isShowing());
        } finally {
            conf.addProperty("appVersionName", "v2.0.2");
            conf.addProperty("appVersionCode", "102");
            conf.addProperty("appUpdateForce", false);
        }
    }

    // Without a login the card page's Back starts the app from its launcher.
    @Test
    public void cardPageWithoutLoginGoesToStart() {
        CardActivity card = open(CardActivity.class);
        tap(card, R.id.tab_image_back);
        assertEquals(FirstActivity.class.getName(), shadowOf(card).getNextStartedActivity().getComponent().getClassName());
    }
}
