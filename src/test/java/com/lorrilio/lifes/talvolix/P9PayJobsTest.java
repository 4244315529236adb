package com.lorrilio.lifes.talvolix;

import static com.lorrilio.stub.server.State.str;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.ui.activity.PhoneBillPayActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PhonePayResultActivity;
import com.lorrilio.lifes.talvolix.override.ui.fragment.PhoneRechargeFragment;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestVipCardBuyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J69, J72, J73: VIP card, phone top-up, T-Tel cards. */
public class P9PayJobsTest extends P9Support {

    @Test
    public void j73TTelCard() {
        OldMainActivity main = login(PHONE);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PhoneRechargeFragment()).commitNow();
        shows(main, "138");
        tap(main, R.id.btn_recharge);
        popupTap(R.id.btn_yes);
        toast("请输入正确的充值卡密码");
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_pwd)).setText("TT20240002");
        popupTap(R.id.btn_yes);
        toast("充值成功");
        shows(main, "300分钟");
        assertEquals(300, user(PHONE).get("ttelMinutes").getAsInt());
    }
}
