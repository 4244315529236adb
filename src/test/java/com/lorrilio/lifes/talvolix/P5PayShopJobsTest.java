package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.lorrilio.lifes.talvolix.ui.mine.PaySuccActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity;

import com.lorrilio.lifes.talvolix.override.ui.activity.PayShopActivity;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;

import org.junit.Test;

public class P5PayShopJobsTest extends P56Support {

    /** J32: 100 with 20 not discounted at the member's 85% is 88, paid from the balance. */
    @Test
    public void j32PayBillFromBalance() {
        double balance = Double.parseDouble(me().get("balance").getAsString());
        TestFavorPayActivity pay = open(TestFavorPayActivity.class, "busId", "201", "isDiscount", "1");
        shows(pay, "澄光洗车工坊");
        type(pay, R.id.favor_one_ed, "100");
        tap(pay, R.id.sele_check);
        type(pay, R.id.favor_two_ed, "20");
        shows(pay, "-¥88.00");
        tap(pay, R.id.favor_btn);
        assertEquals(PaySuccActivity.class.getName(), next(pay).getComponent().getClassName());
        assertEquals(balance - 88, Double.parseDouble(me().get("balance").getAsString()), 0.001);
    }

    /** J33: shops to pay at, by category tab and distance popup; a shop opens the pay screen. */
    @Test
    public void j33PayShopsFiltered() {
        PayShopActivity shops = open(PayShopActivity.class);
        View list = shops.findViewById(R.id.rv_more);
        shows(shops, "蒲公英小火锅(文汇店)");
        tap(((EnhanceTabLayout) shops.findViewById(R.id.tablayout)).getTabLayout().getTabAt(1).view); // 汽车服务
        shows(shops, "澄光洗车工坊(临江店)");
        assertFalse(texts(list).contains("蒲公英"));
        tap(shops, R.id.two_tab_sele); // collapses the header; the popup opens on a tap once it is collapsed
        idle(1000);
        tap(shops, R.id.two_tab_sele);
        idle(500);
        tap(row(popup().getContentView().findViewById(R.id.all_recy), 3)); // 3km
        idle(1500);
        assertEquals("澄光洗车工坊(云杉店)", texts(list).replaceAll(".*km\\|", "").replaceAll("\\|.*", ""));
        assertFalse(texts(list).contains("临江店"));
        tap(row(list, 0));
        Intent pay = next(shops);
        assertEquals(TestFavorPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("201", pay.getStringExtra("busId"));
    }
}
