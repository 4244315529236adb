package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorrilio.lifes.talvolix.ui.home.food.GoodFoodActivity;
import com.lorrilio.lifes.talvolix.ui.home.food.GoodFoodSonFragment;
import com.lorrilio.lifes.talvolix.ui.home.food.PackageDetailsActivity;
import com.lorrilio.lifes.talvolix.ui.home.food.PayCenterActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_Succ_Activity;

import org.junit.Test;

/** P4 jobs J26-J31: deals and packages, buying a deal, food shops, takeout, fresh mall, food search. */
public class P4FoodJobsTest extends P4Support {

    /** The deal 双人小火锅套餐 (G1, spec G1-a) as the package screen passes it on. */
    static PayCenterActivity payCenter() {
        return open(PayCenterActivity.class, "groupId", "G1-a", "classId", "21", "busId", "202", "second_kill_id", "G1");
    }

    @Test
    public void j26DealsByCategoryAndPackage() {
        GoodFoodActivity deals = open(GoodFoodActivity.class);
        assertTrue(until(() -> deals.mTabList.size() > 1));
        assertEquals("全部餐饮", deals.mTabList.get(0));
        GoodFoodSonFragment all = (GoodFoodSonFragment) deals.getSupportFragmentManager().getFragments().get(0);
        tapItem(all.mGoodRecy, 0);
        assertTrue(texts(deals).contains("蒲公英小火锅(文汇店)|36|36人关注|双人小火锅套餐"));
        PackageDetailsActivity pack = follow(deals, PackageDetailsActivity.class);
        assertTrue(texts(pack), texts(pack).contains("双人小火锅套餐 标准"));
        tap(pack.mPayBtn);
        follow(pack, PayCenterActivity.class);
    }

    @Test
    public void j27BuyDealFromBalance() {
        PayCenterActivity pay = payCenter();
        assertTrue(texts(pay), texts(pay).contains("双人小火锅套餐 标准"));
        tap(pay.findViewById(R.id.add_numTvTv));
        assertEquals("2", pay.mNumTv.getText().toString());
        tap(pay.mPayBtn);
        assertEquals("余额支付成功", awaitToast("余额支付成功"));
        follow(pay, Mine_Succ_Activity.class);
        assertEquals("41.60", row("users", "mobile", MEMBER).get("balance").getAsString());
    }
}
