package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;

import com.lorrilio.lifes.talvolix.ui.mine.PaySuccActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestTodayPayActivity;

import com.lorrilio.lifes.talvolix.override.ui.activity.PayShopActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.MapActivity;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.PayAtStoreHandler;
import com.lorrilio.stub.server.Reply;
import com.lorrilio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

public class PayShopJobsTest extends TallScreenFlow {

    /** 84 with 20 not discounted at the member's 85% is 74.40 (9.60 saved), paid from the balance. */
    @Test
    public void payBillFromBalance() {
        double balance = Double.parseDouble(me().get("balance").getAsString());
        TestFavorPayActivity pay = open(TestFavorPayActivity.class, "busId", "201", "isDiscount", "1");
        shows(pay, "澄光洗车工坊");
        // the title bar heads the screen, the amount follows, the pay footer stands at its foot
        assertTrue(bottom(pay.findViewById(R.id.tab_text)) <= top(pay.findViewById(R.id.favor_one_ed))
                && bottom(pay.findViewById(R.id.rl_pay)) == pay.getWindow().getDecorView().getHeight());
        type(pay, R.id.favor_one_ed, "84");
        tap(pay, R.id.sele_check);
        type(pay, R.id.favor_two_ed, "20");
        shows(pay, "-¥74.40");
        shows(pay, "优惠金额: 9.60元");
        tap(pay, R.id.favor_btn);
        assertEquals(PaySuccActivity.class.getName(), next(pay).getComponent().getClassName());
        assertEquals(balance - 74.40, Double.parseDouble(me().get("balance").getAsString()), 0.001);
        JsonArray orders = st().table("orders");
        assertEquals("9.60", orders.get(orders.size() - 1).getAsJsonObject().get("saved").getAsString());
    }

    /** Shops to pay at, by category tab and distance popup; a shop opens the pay screen. */
    @Test
    public void payShopsFiltered() {
        PayShopActivity shops = open(PayShopActivity.class);
        View list = shops.findViewById(R.id.rv_more);
        shows(shops, "蒲公英小火锅(文汇店)");
        tap(((EnhanceTabLayout) shops.findViewById(R.id.tablayout)).getTabLayout().getTabAt(1).view); // 汽车服务
        shows(shops, "澄光洗车工坊(临江店)");
        // the chosen class reads on the header's ground
        View header = shops.findViewById(R.id.appBar);
        TextView chosen = (TextView) ((EnhanceTabLayout) shops.findViewById(R.id.tablayout)).getTabLayout().getTabAt(1).getCustomView();
        assertTrue(reads(chosen, header) >= 2.5);
        assertFalse(texts(list).contains("蒲公英"));
        tap(shops, R.id.two_tab_sele); // collapses the header; the popup opens on a tap once it is collapsed
        idle(1000);
        tap(shops, R.id.two_tab_sele);
        idle(500);
        TextView open = shops.findViewById(R.id.two_tab_tv); // the open filter tab, in the code's orange, reads on its ground
        assertTrue(open.getCurrentTextColor() == shops.getResources().getColor(R.color.orange) && reads(open, header) >= 2.5);
        tap(row(popup().getContentView().findViewById(R.id.all_recy), 3)); // 3km
        assertTrue(texts(list), idle(() -> texts(list).replaceAll("\\|.*", "").equals("澄光洗车工坊(云杉店)") && !texts(list).contains("临江店")));
        tap(row(list, 0));
        Intent pay = next(shops);
        assertEquals(TestFavorPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("201", pay.getStringExtra("busId"));
        // each row shows one control beside the shop, 导航, and it opens the shop's map
        View shop = row(list, 0);
        String words = texts(shop);
        assertTrue(words, words.endsWith("|导航") && words.indexOf("导航") == words.lastIndexOf("导航"));
        assertFalse(words.contains("去买单"));
        tap(shop.findViewById(R.id.btn_test_pay_go));
        assertEquals(MapActivity.class.getName(), next(shops).getComponent().getClassName());

        // on a phone the filter tabs show below the featured shops, within the window
        RuntimeEnvironment.setQualifiers("w360dp-h780dp");
        assertTrue(onScreen(open(PayShopActivity.class).findViewById(R.id.tabLayout)));
        // where no shop is listed yet, its notice reads title, text, then 好的, on a white box
        while (st().table("shops").size() > 0) st().table("shops").remove(0);
        open(PayShopActivity.class);
        assertTrue(idle(() -> popup() != null && texts(popup().getContentView()).contains("商家正在上线中")));
        View tip = popup().getContentView();
        grounded(tip);
        assertTrue(readsDown(tip.findViewById(R.id.toast_titleTv), tip.findViewById(R.id.toast_docTv), tip.findViewById(R.id.confirm_btn)));
    }

    private static final String SHOPS = "/TalvoLix_Api/PLife/p/10003001.php";

    /** A top option applies its own order, the first one too, where the top options differ from the sort list. */
    @Test
    public void payShopsTopOptionApplied() {
        AtomicReference<String> order = new AtomicReference<>();
        JsonArray sorts = new JsonArray(), top = new JsonArray();
        for (String[] x : new String[][]{{"0", "智能排序"}, {"1", "距离最近"}, {"2", "折扣最高"}}) sorts.add(Reply.obj("key", x[0], "value", x[1]));
        top.add(Reply.obj("key", "2", "value", "折扣最高", "img", ""));
        AppHost.server().on(StubServer.TALVO, SHOPS, (req, st) -> {
            order.set(req.param("order"));
            return Reply.ok(Reply.obj("category", new JsonArray(), "dist", new JsonArray(), "orderArr", sorts, "orderArrTop", top, "bussiness", new JsonArray()));
        });
        PayShopActivity shops = open(PayShopActivity.class);
        tap(row(shops.findViewById(R.id.rv_option), 0));
        assertTrue(idle(() -> "2".equals(order.get())));
        assertEquals("折扣最高", ((TextView) shops.findViewById(R.id.thr_tab_tv)).getText().toString());
    }

    /** A page answered without its shop list reads as an empty page. */
    @Test
    public void payShopsAnsweredWithoutShops() {
        PayShopActivity shops = open(PayShopActivity.class);
        View list = shops.findViewById(R.id.rv_more);
        shows(shops, "蒲公英小火锅(文汇店)");
        AppHost.server().on(StubServer.TALVO, SHOPS, (req, st) -> {
            new PayAtStoreHandler().register(AppHost.server()); // only this answer lacks the list
            return Reply.ok(Reply.obj("zz_vip", 0));
        });
        tap(((EnhanceTabLayout) shops.findViewById(R.id.tablayout)).getTabLayout().getTabAt(1).view);
        assertTrue(texts(list), idle(() -> shops.ll_nodata.isShown() && texts(list).isEmpty()));
    }

    /** A page of shops that fails to load is asked for again at the next load-more. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void payShopsPageAskedAgainAfterAFailure() {
        JsonArray branches = st().table("shops").get(0).getAsJsonObject().getAsJsonArray("branches");
        for (int i = 0; i < 10; i++) branches.add(branches.get(0).deepCopy()); // two pages of shops
        PayShopActivity shops = open(PayShopActivity.class);
        RecyclerView list = shops.findViewById(R.id.rv_more);
        list.setItemViewCacheSize(0); // a row scrolled back into the window is bound again
        AppHost.server().on(StubServer.TALVO, SHOPS, (req, st) -> {
            new PayAtStoreHandler().register(AppHost.server()); // only this ask fails
            return new Reply.Raw("offline".getBytes(), "text/plain");
        });
        list.scrollToPosition(9); // the end: page 2 is asked for and fails
        idle(1000);
        list.scrollToPosition(0);
        idle(500);
        list.scrollToPosition(9);
        assertTrue(idle(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 10));
    }

    /** The other pay-shop list heads its shops with the featured ones. */
    @Test
    public void featuredPayShops() {
        TestTodayPayActivity today = open(TestTodayPayActivity.class);
        assertTrue(idle(() -> today.mTopRecy.getAdapter().getItemCount() > 0));
        shows(row(today.mTopRecy, 0), "蒲公英小火锅(文汇店)");
    }

    /** Its filter popups, opened as its tabs open them on the collapsed header, list the server's categories, distances and orders. */
    @Test
    public void todayPayFilterPopups() {
        TestTodayPayActivity today = open(TestTodayPayActivity.class);
        assertTrue(idle(() -> today.mTopRecy.getAdapter().getItemCount() > 0));
        today.initTabPopUpWindow();
        shows(row(popup().getContentView().findViewById(R.id.all_recy), 1), "汽车服务");
        today.initNearUpWindow();
        shows(row(popup().getContentView().findViewById(R.id.all_recy), 3), "3km");
        today.initOrderUpWindow();
        shows(row(popup().getContentView().findViewById(R.id.all_recy), 2), "距离最近");
    }

    private static String typed(TestFavorPayActivity pay, int id, String text) {
        type(pay, id, text);
        return ((EditText) pay.findViewById(id)).getText().toString();
    }

    /** The amount fields correct what is typed, with the code's messages; no amount, no bill. */
    @Test
    public void amountChecks() {
        TestFavorPayActivity pay = open(TestFavorPayActivity.class, "busId", "201", "isDiscount", "1");
        shows(pay, "澄光洗车工坊");
        tap(pay, R.id.favor_btn);
        toast("请选择支付金额！");
        assertEquals("0", typed(pay, R.id.favor_one_ed, "05"));
        toast("第二个字符需要是小数点");
        assertEquals("12.34", typed(pay, R.id.favor_one_ed, "12.345"));
        toast("小数点后最多有两位小数");
        assertEquals("100000", typed(pay, R.id.favor_one_ed, "1000000"));
        toast("请输入正确的金额");
        typed(pay, R.id.favor_one_ed, "10");
        tap(pay, R.id.sele_check);
        assertEquals("10.00", typed(pay, R.id.favor_two_ed, "20"));
        toast("不参与优惠金额不能大于输入金额");
    }
}
