package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.lorrilio.lifes.talvolix.ui.home.car.Add_Car_Activity;
import com.lorrilio.lifes.talvolix.ui.home.car.Change_Car_Activity;
import com.lorrilio.lifes.talvolix.ui.home.car.Home_MyCar_Activity;
import com.lorrilio.stub.host.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class P3CarJobsTest extends P23Support {

    /** Uses left on the member's seeded wash card, as the server holds them. */
    private static int uses() {
        return AppHost.server().state().find("carCards", "id", "601").get("times").getAsInt();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void j20AddPickDeletePlate() {
        Home_MyCar_Activity cars = open(Home_MyCar_Activity.class);
        assertTrue(shows(cars, "岚A12345"));
        tap(cars, R.id.add_car_layout);
        Intent add = next(cars);
        Add_Car_Activity adder = Robolectric.buildActivity(Add_Car_Activity.class, add).setup().get();
        idle(1500);
        tap(adder, R.id.plateNameTv); // picker of the server's provinces and letters
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        type(adder, R.id.plateTv, "B6789");
        tap(adder, R.id.save_btn);
        assertTrue(awaitToast("添加成功"));
        assertTrue(adder.isFinishing());
        shadowOf(cars).receiveResult(add, Activity.RESULT_OK, null);
        assertTrue(shows(cars, "岚AB6789"));

        Change_Car_Activity change = open(Change_Car_Activity.class);
        tap(find(change, "岚AB6789"));
        tap(change, R.id.tab_next);
        assertEquals("岚AB6789", shadowOf(change).getResultIntent().getStringExtra("plateNumber"));

        tap(find(cars, "岚AB6789"));
        tap(popup().getContentView().findViewById(R.id.confirm_btn));
        assertTrue(awaitToast("您已删除成功！"));
        idle(1500);
        assertFalse(texts(cars).contains("岚AB6789"));
    }

    @Test
    public void j19CarHomes() {
        Activity home = open(com.lorrilio.lifes.talvolix.override.ui.activity.car.CarHomeActivity.class);
        for (String t : new String[]{"岚A·12345", "剩余" + uses() + "次 >>", "精洗卡", "小保养卡", "5次 仅需 100.00 元"}) assertTrue(t, shows(home, t));

        // the other version: my car picked on the car list, named by the server with its card
        Activity other = open(com.lorrilio.lifes.talvolix.override.ui.activity.CarHomeActivity.class);
        assertTrue(shows(other, "小保养卡"));
        tap(other, R.id.iv_car_image);
        Intent pick = next(other);
        Home_MyCar_Activity cars = Robolectric.buildActivity(Home_MyCar_Activity.class, pick).setup().get();
        tap(find(cars, "岚A12345"));
        shadowOf(other).receiveResult(pick, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        assertTrue(shows(other, "岚A12345 精洗卡"));

        Activity legacy = open(com.lorrilio.lifes.talvolix.ui.home.car.CarServiceActivity.class);
        for (String t : new String[]{"精洗卡", "岚A12345", String.valueOf(uses())}) assertTrue(t, shows(legacy, t));
    }
}
