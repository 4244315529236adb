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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class P3CarJobsTest extends P23Support {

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
}
