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
import com.lorrilio.lifes.talvolix.ui.home.car.Service_Evaluation_Activity;
import com.lorrilio.lifes.talvolix.override.ui.activity.AppointmentSuccessfulActivity;
import org.robolectric.Robolectric;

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

    /** Puts a home variant in the main screen's home frame, where the app's home sits. */
    private Fragment variant(FragmentActivity main, Fragment f) {
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, f).commitNow();
        idle(3000);
        return f;
    }

    @Test
    public void j15MessagesGiftBooking() {
        MessageListActivity list = open(MessageListActivity.class);
        assertTrue(shows(list, "精洗10次卡已放入您的卡包。"));
        View gift = find(list, "到店礼：免费玻璃水");
        tap(gift.findViewById(R.id.btn_msg));
        assertTrue(awaitToast("请输入领取密码"));
        type(gift, R.id.et_msg_code, "1111");
        tap(gift.findViewById(R.id.btn_msg));
        assertTrue(awaitToast("请稍后重试"));
        type(gift, R.id.et_msg_code, "2468");
        tap(gift.findViewById(R.id.btn_msg));
        assertTrue(AppHost.idleUntil(() -> AppHost.server().state().find("gifts", "fid", "F1").get("st").getAsInt() == 1, 8000));
        idle(500);
        gift = find(list, "到店礼：免费玻璃水");
        assertEquals(View.GONE, gift.findViewById(R.id.ll_msg_code).getVisibility());
        // the booking row opens the booking
        tap(find(list, "立即查看 >").findViewById(R.id.tv_open));
        Intent booking = next(list);
        assertEquals(AppointmentSuccessfulActivity.class.getName(), booking.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(AppointmentSuccessfulActivity.class, booking).setup().get();
        assertTrue(shows(result, "澄光洗车工坊(云杉店)"));
        // rating a service (kept on the screen)
        Service_Evaluation_Activity rate = open(Service_Evaluation_Activity.class);
        tap(rate, R.id.smileTv);
        assertEquals(rate.getResources().getColor(R.color.orange), ((TextView) rate.findViewById(R.id.smileTv)).getCurrentTextColor());
    }
}
