package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lorrilio.lifes.talvolix.override.ui.activity.CardActivateActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.MessageListActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorrilio.stub.host.AppHost;

import org.junit.Test;

public class P2HomeJobsTest extends P23Support {

    /** Unread messages of the member, as the server holds them. */
    static int unread() {
        int n = 0;
        for (com.google.gson.JsonObject m : AppHost.server().state().where("messages", "zzUserID", "U1001")) if (!m.get("read").getAsBoolean()) n++;
        return n;
    }

    @Test
    public void j13Home() {
        Activity main = home();
        for (String t : new String[]{"汽车服务", "美食", "生鲜超市", "精洗10次卡", "标准洗车", "会员价¥25.00", "精洗1元抢"}) assertTrue(t, shows(main, t));
        assertEquals(String.valueOf(unread()), ((TextView) main.findViewById(R.id.msg_num_top)).getText().toString());
        // the banner page on screen opens its page: the first banner is the card activation
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == pager.getScrollX()) tap(pager.getChildAt(i));
        assertEquals(CardActivateActivity.class.getName(), next(main).getComponent().getClassName());
        tap(main, R.id.message_iv);
        assertEquals(MessageListActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
