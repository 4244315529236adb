package com.lorrilio.lifes.talvolix;

import static com.lorrilio.stub.server.State.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialNewActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.home.food.PayCenterActivity;

import com.google.android.material.tabs.TabLayout;
import com.lorrilio.lifes.talvolix.override.ui.activity.CouponActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.CouponSearchActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.ExchangeCenterActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.ExchangeCenterStateActivity;
import com.lorrilio.lifes.talvolix.override.ui.fragment.CouponFragment;
import com.lorrilio.lifes.talvolix.override.ui.activity.InviteFriendsActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.InviteGoodsActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.InviteGoodsDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.OneBuyActivity;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.Reply;
import com.lorrilio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class DealsJobsTest extends TallScreenFlow {

    /** Flash sales by class; a deal's detail: share poster saved, buy opens checkout with its ids. */
    @Test
    public void flashSales() {
        PreferentialNewActivity a = open(PreferentialNewActivity.class);
        View list = a.findViewById(R.id.rv_preferential);
        shows(a, "标准洗车");
        // the title bar heads the list; the class dropdown is hidden until its selector is tapped
        assertTrue(above(a, R.id.tab_text, R.id.rv_preferential) && !a.findViewById(R.id.rv_popup_window).isShown());
        tap(a, R.id.one_classes_selector);
        idle(800);
        tap(row(a.findViewById(R.id.rv_popup_window), 2)); // 美食
        assertTrue(texts(list), idle(() -> texts(list).contains("双人小火锅套餐") && !texts(list).contains("标准洗车")));
        tap(row(list, 0));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("G1", open.getStringExtra("second_kill_id"));

        long opened = System.currentTimeMillis();
        org.robolectric.android.controller.ActivityController<PreferentialDetailActivity> shown = Robolectric.buildActivity(PreferentialDetailActivity.class, open).setup();
        PreferentialDetailActivity d = shown.get();
        shows(d, "VIP会员只需¥79.20");
        // 返回 and 分享 share the title bar; the price stands beside 立即购买 at the foot
        assertTrue(top(d.findViewById(R.id.iv_back)) == top(d.findViewById(R.id.iv_share)) && above(d, R.id.rv_pref, R.id.tv_pref_buy)
                && top(d.findViewById(R.id.tv_pref_price)) == top(d.findViewById(R.id.tv_pref_buy)));
        assertTrue(above(d, R.id.tv_goods_name, R.id.iv_purchased_one)); // the deal's name heads its buyers
        tap(d, R.id.iv_share);
        idle(1500);
        grounded(popup().getContentView()); // the poster's words on its white box
        tap(popup().getContentView().findViewById(R.id.share_thr_tv));
        toast("已保存");
        tap(d, R.id.tv_pref_buy);
        Intent buy = next(d);
        assertEquals(PayCenterActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("202", buy.getStringExtra("busId"));
        assertEquals("G1-a", buy.getStringExtra("groupId"));
        // the buyers' lines come one every 6 s: in the detail's first 12 s, one or two of them
        idle(Math.max(0, opened + 12000 - System.currentTimeMillis()));
        assertTrue(String.valueOf(d.rl_content.getChildCount()), d.rl_content.getChildCount() >= 1 && d.rl_content.getChildCount() <= 2);
        shown.pause().stop().destroy(); // left: its timers stop
        // one who isn't a VIP member: 分享 offers the membership, its words on a white box
        me().addProperty("vip", 0);
        shown = Robolectric.buildActivity(PreferentialDetailActivity.class, open).setup();
        PreferentialDetailActivity plain = shown.get();
        idle(1500);
        tap(plain, R.id.iv_share);
        shows(popup().getContentView(), "开通VIP会员");
        grounded(popup().getContentView());
        me().addProperty("vip", 2);
        shown.pause().stop().destroy();
        // on a phone the header scrolls away above the list: the first deal's name shows in the window
        RuntimeEnvironment.setQualifiers("w360dp-h780dp");
        assertTrue(onScreen(open(PreferentialNewActivity.class), "标准洗车"));
        // 一元夺购 from home: the title bar heads its tabs and list, the type panel hidden until 全部分类
        Activity one = fromHome(main, com.lorrilio.lifes.talvolix.override.ui.activity.OneBuyActivity.class);
        assertTrue(above(one, R.id.mtb_title, R.id.tl_container) && above(one, R.id.tl_container, R.id.one_container)
                && !one.findViewById(R.id.two_container).isShown() && backInBar(one));
        View ground = one.findViewById(R.id.iv_header); // the white title stands on the header's red ground
        assertTrue(top(ground) <= top(one.findViewById(R.id.mtb_title)) && bottom(ground) >= bottom(one.findViewById(R.id.mtb_title)) && ground.getAlpha() == 1f);
    }

    /** On a phone set to German, whose numbers take a decimal comma: a deal's detail shows the VIP saving. */
    @Test
    @Config(qualifiers = "de-w360dp-h780dp")
    public void dealDetailCommaLocale() {
        PreferentialNewActivity a = open(PreferentialNewActivity.class);
        tap(row(a.findViewById(R.id.rv_preferential), 0));
        shows(follow(a, PreferentialDetailActivity.class), "立省 ¥");
    }

    /** A poster that can't be downloaded for sharing leaves no loading dialog over the screen. */
    @Test
    public void posterShareDownloadFails() {
        AppHost.server().on(StubServer.MALL, "/Couponcardmanger/getAppPosterCouupon",
                (req, st) -> Reply.ok(Reply.obj("title", "标准洗车", "imgUrl", "http://127.0.0.1:1/poster.png"))); // no host answers there
        PreferentialNewActivity a = open(PreferentialNewActivity.class);
        tap(row(a.findViewById(R.id.rv_preferential), 0));
        PreferentialDetailActivity d = follow(a, PreferentialDetailActivity.class);
        shows(d, "VIP会员只需");
        tap(d, R.id.iv_share);
        idle(1500);
        tap(popup().getContentView().findViewById(R.id.share_one_tv));
        assertTrue(idle(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    /** 一元夺购: a type picked in the 全部分类 panel closes the panel and selects its tab. */
    @Test
    public void oneBuyPickType() {
        OneBuyActivity one = fromHome(main, OneBuyActivity.class);
        idle(500);
        tap(one, R.id.iv_image);
        assertTrue(one.findViewById(R.id.two_container).isShown());
        tap(row(one.findViewById(R.id.two_container), 1));
        assertFalse(one.findViewById(R.id.two_container).isShown());
        assertEquals(1, ((EnhanceTabLayout) one.findViewById(R.id.tl_container)).getTabLayout().getSelectedTabPosition());
    }

    /** Whether view upper of the screen ends above where view lower starts. */
    static boolean above(Activity s, int upper, int lower) {
        return readsDown(s.findViewById(upper), s.findViewById(lower));
    }

    /** Nearby coupons, filtered to free ones; the search keeps its words on the server (delete one, delete all); an empty word gets the code's message. */
    @Test
    public void coupons() {
        CouponActivity a = open(CouponActivity.class);
        View list = fragment(a, CouponFragment.class).getView();
        shows(a, "蒲公英50元代金券");
        View coupon = row(list.findViewById(R.id.recyclerView), 0); // the shop heads its coupon
        assertTrue(bottom(coupon.findViewById(R.id.tv_name_shop)) <= top(coupon.findViewById(R.id.tv_condition)));
        assertTrue(reads((TextView) coupon.findViewById(R.id.tv_get), coupon) >= 2.5); // 立即购买 reads on its button's ground
        tap(a, R.id.tv_filter);
        idle(1000);
        tap(row(a.findViewById(R.id.rv_type), 1)); // 免费领
        tap(a, R.id.tv_confirm);
        assertTrue(texts(list), idle(() -> texts(list).contains("拾面记10元代金券") && !texts(list).contains("蒲公英")));

        tap(a, R.id.rl_search);
        CouponSearchActivity s = (CouponSearchActivity) AppHost.next(a);
        assertTrue(above(s, R.id.mtb_title, R.id.et_search) && above(s, R.id.et_search, R.id.rv_search_data));
        tap(s, R.id.tv_search_do);
        toast("请输入商家名称");
        for (String word : new String[]{"蒲公英", "拾面"}) {
            type(s, R.id.et_search, word);
            tap(s, R.id.tv_search_do);
            idle(1000);
        }
        shows(s, "拾面记10元代金券");
        CouponSearchActivity again = open(CouponSearchActivity.class);
        View history = again.findViewById(R.id.rv_search_history);
        assertEquals("删除|拾面|删除|蒲公英", texts(history)); // each record shows its delete control
        tap(row(history, 0).findViewById(R.id.iv_del));
        assertTrue(texts(history), idle(() -> texts(history).equals("删除|蒲公英")));
        tap(again, R.id.tv_search_del);
        assertTrue(idle(() -> st().where("couponSearches", "zzUserID", "U1001").isEmpty()));
    }

    /** After the screen is made anew (the phone turned), the filter's confirm still reaches the coupon list shown. */
    @Test
    public void couponFilterAfterTurn() {
        org.robolectric.android.controller.ActivityController<CouponActivity> shown = Robolectric.buildActivity(CouponActivity.class).setup();
        idle(1500);
        CouponActivity a = shown.recreate().get();
        idle(1500);
        View list = fragment(a, CouponFragment.class).getView();
        shows(a, "蒲公英50元代金券");
        tap(a, R.id.tv_filter);
        idle(1000);
        tap(row(a.findViewById(R.id.rv_type), 1)); // 免费领
        tap(a, R.id.tv_confirm);
        assertTrue(texts(list), idle(() -> texts(list).contains("拾面记10元代金券") && !texts(list).contains("蒲公英")));
    }

    /** Deleting the only search record leaves no record shown, only the no-history label. */
    @Test
    public void deleteLastCouponSearch() {
        CouponSearchActivity s = open(CouponSearchActivity.class);
        type(s, R.id.et_search, "蒲公英");
        tap(s, R.id.tv_search_do);
        idle(1000);
        CouponSearchActivity again = open(CouponSearchActivity.class);
        View history = again.findViewById(R.id.rv_search_history);
        assertEquals("删除|蒲公英", texts(history));
        tap(row(history, 0).findViewById(R.id.iv_del));
        assertTrue(texts(again), idle(() -> !texts(again).contains("蒲公英") && again.findViewById(R.id.tv_search_nohistory).isShown()));
    }

    /** Redeem a deal in the exchange centre; its state page follows. Without a product id the code's message. */
    @Test
    public void exchange() {
        ExchangeCenterActivity a = fromHome(open(OldMainActivity.class), ExchangeCenterActivity.class);
        idle(1500);
        shows(a, "价值：40.00元");
        assertTrue(above(a, R.id.mtb_title, R.id.item_product_container) && above(a, R.id.srl_container, R.id.bottom_container));
        tap(a, R.id.tv_describe); // 共有…张抵扣券: the coupon window's words on its box's white ground
        grounded(popup().getContentView());
        tap(a.findViewById(R.id.bottom_container).findViewById(R.id.tv_submit));
        toast("兑换成功");
        Intent state = next(a);
        assertEquals(ExchangeCenterStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals("card", str(st().find("orders", "order_id", state.getStringExtra("order")), "payment"));
        ExchangeCenterStateActivity done = Robolectric.buildActivity(ExchangeCenterStateActivity.class, state).setup().get();
        shows(done, "标准洗车");
        assertTrue(above(done, R.id.mtb_title, R.id.item_product_container));
        assertFalse(done.isFinishing());
        tap(done.findViewById(R.id.bottom_container).findViewById(R.id.tv_submit)); // the code to show the shop, on its white box
        View code = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shows(code, "出示核销二维码给商家");
        grounded(code);

        ExchangeCenterActivity bad = open(ExchangeCenterActivity.class, "busId", "201");
        toast("商品信息错误，请联系客服咨询！");
        assertTrue(bad.isFinishing());
    }

    /** Views a and b of the screen side by side in one row, a first. */
    static void beside(Activity s, int a, int b) {
        View l = s.findViewById(a), r = s.findViewById(b);
        assertEquals(l.getParent(), r.getParent());
        assertEquals(top(l), top(r));
        assertTrue(l.getRight() <= r.getLeft());
    }

    /** Invite posters (paging stops at both ends, save to album), earnings by tab, goods to share and earn. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void invite() {
        InviteFriendsActivity a = open(InviteFriendsActivity.class);
        shows(a, "1/2");
        TextView word = ((TabLayout) a.findViewById(R.id.alarmRecord)).getTabAt(0).getCustomView().findViewById(R.id.tv_info);
        assertTrue(word.getHeight() >= word.getLayout().getHeight() && onScreen(word)); // the share tabs' words whole, inside the window
        assertTrue(above(a, R.id.mtb_title, R.id.vp_container) && above(a, R.id.vp_container, R.id.alarmRecord) && backInBar(a));
        tap(a, R.id.title_left_linear); // 返回 asks first, on a white box: its title, its words, then 残忍离开 and 继续邀请
        View ask = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        grounded(ask);
        assertTrue(readsDown(ask.findViewById(R.id.tv_title), ask.findViewById(R.id.tv_tips), ask.findViewById(R.id.tv_content), ask.findViewById(R.id.btn_left)));
        assertTrue(ask.findViewById(R.id.btn_middle).isShown() && "离开".equals(((TextView) ask.findViewById(R.id.btn_middle)).getText().toString()));
        tap(ask.findViewById(R.id.btn_right));
        tap(a, R.id.iv_left);
        toast("已到第一张");
        tap(a, R.id.iv_right);
        shows(a, "2/2");
        tap(a, R.id.iv_right);
        toast("已到最后一张");
        tap(((TabLayout) a.findViewById(R.id.alarmRecord)).getTabAt(2).getCustomView()); // 保存到相册
        toast("已保存到手机相册");
        tap(a, R.id.btn_signup);
        InviteGoodsDetailActivity d = (InviteGoodsDetailActivity) AppHost.next(a);
        shows(d, "邀请周**办卡");
        assertEquals("收益明细", ((TextView) d.findViewById(R.id.tv_type)).getText().toString()); // the section, not the member's name
        // the title on a coloured bar; each total beside its label; the tabs in their own row, above the list
        assertTrue(d.findViewById(R.id.mtb_title).getBackground() instanceof ColorDrawable);
        assertNotEquals(Color.WHITE, ((ColorDrawable) d.findViewById(R.id.mtb_title).getBackground()).getColor());
        assertTrue(above(d, R.id.mtb_title, R.id.tv_two) && !d.findViewById(R.id.iv_go_top).isShown());
        beside(d, R.id.tv_two, R.id.tv_one);
        beside(d, R.id.tv_four, R.id.tv_three);
        beside(d, R.id.tv_left, R.id.tv_right);
        assertEquals(2, ((ViewGroup) d.findViewById(R.id.tv_left).getParent()).getChildCount());
        assertTrue(bottom(d.findViewById(R.id.tv_left)) <= top(d.findViewById(R.id.rv_container)));
        tap(d, R.id.tv_right);
        shows(d, "分享双人小火锅套餐");
        InviteGoodsActivity goods = open(InviteGoodsActivity.class);
        shows(goods, "赚7.92元");
        assertTrue(above(goods, R.id.mtb_title, R.id.rv_container));
        Activity earnings = fromHome(main, com.lorrilio.lifes.talvolix.override.ui.activity.InviteFriendsDetailActivity.class);
        assertTrue(above(earnings, R.id.mtb_title, R.id.tv_two) && above(earnings, R.id.tv_two, R.id.rv_container));
    }
}
