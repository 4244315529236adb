package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;

import com.lorrilio.lifes.talvolix.ui.mine.PaySuccActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity;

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
}
