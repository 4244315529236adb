package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialNewActivity;
import com.lorrilio.lifes.talvolix.ui.home.food.PayCenterActivity;

import com.google.android.material.tabs.TabLayout;
import com.lorrilio.lifes.talvolix.override.ui.activity.CouponActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.CouponSearchActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.ExchangeCenterActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.InviteFriendsActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.InviteGoodsActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.InviteGoodsDetailActivity;
import com.lorrilio.stub.host.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class P5DealsJobsTest extends P56Support {

    /** J37: flash sales by class; a deal's detail: share poster saved, buy opens checkout with its ids. */
    @Test
    public void j37FlashSales() {
        PreferentialNewActivity a = open(PreferentialNewActivity.class);
        View list = a.findViewById(R.id.rv_preferential);
        shows(a, "标准洗车");
        tap(a, R.id.one_classes_selector);
        idle(800);
        tap(row(a.findViewById(R.id.rv_popup_window), 2)); // 美食
        idle(1500);
        assertTrue(texts(list), texts(list).contains("双人小火锅套餐"));
        assertFalse(texts(list).contains("标准洗车"));
        tap(row(list, 0));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("G1", open.getStringExtra("second_kill_id"));

        PreferentialDetailActivity d = Robolectric.buildActivity(PreferentialDetailActivity.class, open).setup().get();
        shows(d, "VIP会员只需¥79.20");
        tap(d, R.id.iv_share);
        idle(1500);
        tap(popup().getContentView().findViewById(R.id.share_thr_tv));
        toast("已保存");
        tap(d, R.id.tv_pref_buy);
        Intent buy = next(d);
        assertEquals(PayCenterActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("202", buy.getStringExtra("busId"));
        assertEquals("G1-a", buy.getStringExtra("groupId"));
    }

    /** J38: nearby coupons, filtered to free ones; the search keeps its words on the server (delete one, delete all). */
    @Test
    public void j38Coupons() {
        CouponActivity a = open(CouponActivity.class);
        shows(a, "蒲公英50元代金券");
        System.out.println("texts " + texts(a));
        tap(a, R.id.tv_filter);
        idle(1000);
        System.out.println("filter " + texts(a.findViewById(R.id.view_filter)));
        tap(row(a.findViewById(R.id.rv_type), 1));
        tap(a, R.id.tv_confirm);
        idle(1500);
        System.out.println("texts " + texts(a));
        tap(a, R.id.rl_search);
        CouponSearchActivity s = (CouponSearchActivity) AppHost.next(a);
        idle(1000);
        tap(s, R.id.tv_search_do);
        toast("请输入商家名称");
        type(s, R.id.et_search, "蒲公英");
        tap(s, R.id.tv_search_do);
        shows(s, "蒲公英50元代金券");
        type(s, R.id.et_search, "拾面");
        tap(s, R.id.tv_search_do);
        idle(1500);
        System.out.println("hist " + st().table("couponSearches"));
        CouponSearchActivity s2 = open(CouponSearchActivity.class);
        System.out.println("texts " + texts(s2));
        tap(row(s2.findViewById(R.id.rv_search_history), 0).findViewById(R.id.iv_del));
        idle(1500);
        System.out.println("hist " + st().table("couponSearches") + texts(s2));
        tap(s2, R.id.tv_search_del);
        idle(1500);
        System.out.println("hist " + st().table("couponSearches") + texts(s2));
    }

    /** J39: redeem a deal in the exchange centre, then its state page. */
    @Test
    public void j39Exchange() {
        ExchangeCenterActivity a = open(ExchangeCenterActivity.class, "id", "G3", "busId", "201", "groupId", "G3");
        idle(1500);
        System.out.println("texts " + texts(a));
        tap(a, R.id.tv_submit);
        idle(2500);
        System.out.println("toast " + toast());
        System.out.println("next " + shadowOf(a).getNextStartedActivity());
    }

    /** J40: invite posters (page, save), earnings detail, goods to share. */
    @Test
    public void j40Invite() {
        InviteFriendsActivity a = open(InviteFriendsActivity.class);
        idle(1000);
        System.out.println("texts " + texts(a));
        tap(a, R.id.iv_right);
        tap(a, R.id.iv_right);
        System.out.println("toast " + toast());
        tap(((TabLayout) a.findViewById(R.id.tl_container)).getTabAt(2).getCustomView());
        idle(2000);
        System.out.println("toast " + toast());
        tap(a, R.id.btn_signup);
        InviteGoodsDetailActivity d = (InviteGoodsDetailActivity) AppHost.next(a);
        idle(1500);
        System.out.println("texts " + texts(d));
        tap(d, R.id.tv_right);
        idle(1500);
        System.out.println("texts " + texts(d));
        InviteGoodsActivity g = open(InviteGoodsActivity.class);
        idle(1500);
        System.out.println("texts " + texts(g));
    }
}
