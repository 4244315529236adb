package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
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

    /** Puts a home variant in the main screen's home frame, where the app's home sits. */
    private Fragment variant(FragmentActivity main, Fragment f) {
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, f).commitNow();
        idle(3000);
        return f;
    }

    @Test
    public void j14OtherHomes() {
        FragmentActivity main = (FragmentActivity) home();
        Fragment f = variant(main, new com.lorrilio.lifes.talvolix.override.ui.fragment.HomeFragment());
        for (String t : new String[]{"美食外卖", "到店买单", "话费充值", "精选好物"}) assertTrue(t, shows(f.getView(), t));
        f = variant(main, new com.lorrilio.lifes.talvolix.override.ui.fragment.HomePageFragment());
        RecyclerView shops = f.getView().findViewById(R.id.home_recy);
        View page = f.getView();
        assertTrue(AppHost.idleUntil(() -> { // scrolled below the head to the shop rows
            shops.scrollToPosition(3);
            return String.join("|", AppHost.visibleTexts(page)).contains("蒲公英小火锅");
        }, 8000));
        for (String t : new String[]{"全部", "面馆", "蒲公英小火锅", "澄光洗车工坊"}) assertTrue(t, shows(f.getView(), t));
        f = variant(main, new com.lorrilio.lifes.talvolix.ui.home.test.TestHomeFragment());
        for (String t : new String[]{"澄光洗车工坊(云杉店)", "双人小火锅套餐", "已有 4 家商户支持优惠"}) assertTrue(t, shows(f.getView(), t));
    }
}
