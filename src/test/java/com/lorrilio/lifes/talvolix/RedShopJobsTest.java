/*
 * Walks the red-packet card page from home through its task classes and goods to opening the
 * member's red-packet shop and renaming it. Each step is checked against the stub server's
 * redShops row through shopName().
 */
package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.lorrilio.lifes.talvolix.override.ui.activity.CardRedActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.RedShopActivity;
import com.lorrilio.stub.host.AppHost;

import org.junit.Test;

public class RedShopJobsTest extends TallScreenFlow {

    /**
     * Reads the shop name from the redShops row of member U1001; it throws if that member has no
     * row yet.
     */
    private static String shopName() {
        return st().find("redShops", "zzUserID", "U1001").get("shopName").getAsString();
    }

    /** The red-packet card page's task classes and goods (one opens its page); open the shop (an empty name gets the code's message), rename it (the same name too). */
    @Test
    public void redPacketCardPageAndShop() throws Exception {
        CardRedActivity a = fromHome(main, CardRedActivity.class);
        idle(1500);
        shows(a, "家居");
        shows(a, "降噪蓝牙耳机");
        shows(a, "赚9.95");
        assertTrue(bottom(a.findViewById(R.id.tv_right)) <= bottom(a.findViewById(R.id.iv_back))); // 我的红包店 in the title bar's row
        View goods = row(a.findViewById(R.id.recycler_view), 0);
        tap(goods);
        String page = webPage(AppHost.next(a));
        // The h3 text is cut out of the opened web page by regex and must appear among the tapped
        // row's texts; the message shows both on failure.
        assertTrue(page + texts(goods), page.contains("<h3>") && texts(goods).contains(page.replaceAll("(?s).*<h3>(.*)</h3>.*", "$1")));
        tap(a, R.id.tv_right);
        RedShopActivity r = (RedShopActivity) AppHost.next(a);
        shows(r, "立即免费开通");
        type(r, R.id.et_shop_name, "");
        tap(r, R.id.btn_confirm);
        toast("请输入店铺名");
        type(r, R.id.et_shop_name, "岚岚的红包店");
        tap(r, R.id.btn_confirm);
        toast("开通成功");
        assertEquals("岚岚的红包店", shopName());

        // Opening the page again now shows the existing shop, where confirming an unchanged name
        // is refused.
        tap(a, R.id.tv_right);
        RedShopActivity mine = (RedShopActivity) AppHost.next(a);
        shows(mine, "店铺海报");
        tap(mine, R.id.btn_confirm);
        toast("请输入新的店铺名");
        type(mine, R.id.et_shop_name, "岚岚的好物店");
        tap(mine, R.id.btn_confirm);
        toast("修改成功");
        assertEquals("岚岚的好物店", shopName());
    }
}
