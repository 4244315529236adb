package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.OrderTrackActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleClassMoreActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleOrderActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleOrderDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.MultipleShoppingCartActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.TalvoLixActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HuiOrderDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.fragment.TalvoLixHomeFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.TalvoLixHomeSonCategoryFragment;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadSuperMarketActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Activity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Fragment;
import com.lorrilio.lifes.talvolix.widget.EnhanceTabLayout;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.Reply;
import com.lorrilio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

import q.rorbin.badgeview.QBadgeView;

public class MallJobsTest extends TallScreenFlow {

    /** The page of the mall home's class tab with this id. */
    private static View classPage(TalvoLixActivity a, String id) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof TalvoLixHomeSonCategoryFragment && id.equals(c.getArguments().getString("id"))) return c.getView();
        throw new AssertionError("no class page " + id);
    }

    /** The word of the view just before the view id in group. */
    private static String label(ViewGroup group, int id) {
        return ((TextView) group.getChildAt(group.indexOfChild(group.findViewById(id)) - 1)).getText().toString();
    }

    /** The order list of my orders' shown tab. */
    static RecyclerView orderList(Mine_order_Activity a) {
        String type = String.valueOf(a.mOrderView.getCurrentItem());
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof Mine_order_Fragment && type.equals(f.getArguments().getString("type"))) return ((Mine_order_Fragment) f).mOrder_recy;
        throw new AssertionError("no order list");
    }

    /** The detail of the newest order, opened from its row in my orders. */
    private static MultipleOrderDetailActivity newest(Mine_order_Activity list) {
        View row = row(orderList(list), 0);
        assertTrue(texts(row), texts(row).contains("HUI优选") && !texts(row).contains("京东自营"));
        tap(row);
        MultipleOrderDetailActivity a = follow(list, MultipleOrderDetailActivity.class);
        idle(1500);
        return a;
    }

    /** The number on the mall home's top 购物车 badge (0: none shown). */
    private static int cartBadge(TalvoLixActivity a) {
        ViewGroup box = (ViewGroup) a.findViewById(R.id.iv_cart).getParent();
        try {
            java.lang.reflect.Field number = QBadgeView.class.getDeclaredField("number"); // the stand-in draws it, no text to read
            number.setAccessible(true);
            for (int i = 0; i < box.getChildCount(); i++) if (box.getChildAt(i) instanceof QBadgeView) return number.getInt(box.getChildAt(i));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return 0;
    }

    /**
     * The HUI mall home through its home entry (its 购物车 badge counts the cart), a class tab, the price and brand
     * filter (a reversed range gets the code's message), the 分类 screen, the cart, the 赚钱 page.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone window: the top (返回, 购物车, 搜索) heads the home, the class tabs and goods scroll below it
    public void mallHome() throws Exception {
        st().table("huiCarts").add(Reply.obj("zzUserID", "U1001", "sku", "J1001", "num", 2, "cartId", "HC1", "buId", "hui")); // put there before
        TalvoLixActivity a = fromHome(main, TalvoLixActivity.class);
        shows(a, "快充充电器 20W 白色");
        assertTrue("badge " + cartBadge(a), idle(() -> cartBadge(a) == 2)); // the 首页 tab's answer keeps the cart's count
        ViewGroup badged = (ViewGroup) a.findViewById(R.id.iv_cart).getParent(), control = (ViewGroup) badged.getParent();
        assertEquals(control.getChildCount() - 1, control.indexOfChild(badged)); // drawn last: the word 购物车 leaves the badge seen
        assertTrue(bottom(a.findViewById(R.id.rlSearch)) <= top(a.findViewById(R.id.tabLayout)) && scrolledTo(find(a, "快充充电器 20W 白色")));
        tap(((EnhanceTabLayout) a.findViewById(R.id.tabLayout)).getTabLayout().getTabAt(1).view); // 数码: its filter offers its brand alone, whichever answer comes last
        idle(1500);
        assertEquals("澄星", texts(a.findViewById(R.id.rv_brand)));
        tap(((EnhanceTabLayout) a.findViewById(R.id.tabLayout)).getTabLayout().getTabAt(2).view); // 家居
        idle(1500);
        View page = classPage(a, "2");
        assertTrue(texts(page), texts(page).contains("不粘炒锅 32cm")); // its first class, 锅具
        assertFalse(texts(page).contains("充电器"));
        tap(page.findViewById(R.id.tv_right_one)); // 筛选
        ViewGroup drawer = (ViewGroup) a.findViewById(R.id.et_min).getParent(); // the filter drawer: a label over the price fields and over the brands
        assertTrue("价格区间|品牌".equals(label(drawer, R.id.et_min) + "|" + label(drawer, R.id.rv_brand)) && "最低价".contentEquals(((EditText) a.findViewById(R.id.et_min)).getHint()));
        type(a, R.id.et_min, "150");
        type(a, R.id.et_max, "100");
        tap(a, R.id.tv_confirm);
        toast("请确认价格区间");
        type(a, R.id.et_min, "100");
        type(a, R.id.et_max, "140");
        tap(a, R.id.tv_confirm);
        idle(1500);
        assertTrue(texts(page), texts(page).contains("不粘炒锅 28cm"));
        assertFalse(texts(page).contains("32cm"));
        tap(row(a.findViewById(R.id.rv_brand), 0)); // 岚厨, the brand of the class's goods: they stay listed
        assertEquals("岚厨", texts(row(a.findViewById(R.id.rv_brand), 0)));
        tap(a, R.id.tv_confirm);
        idle(1500);
        assertTrue(texts(page), texts(page).contains("不粘炒锅 28cm"));
        // 分类: the first-level classes, and beside them those of the class shown (家居)
        tap(a, R.id.item_bottom_kind);
        MultipleClassMoreActivity classes = follow(a, MultipleClassMoreActivity.class);
        shows(classes, "厨具");
        assertTrue(texts(classes), texts(classes).contains("锅具"));
        assertTrue(texts(classes), texts(classes.findViewById(R.id.one_recyclerview)).equals("数码|家居"));
        assertTrue(texts(a.findViewById(R.id.rl_top)), texts(a.findViewById(R.id.rl_top)).contains("HUI商城"));
        touch(a, find(a.findViewById(R.id.rl_top), "购物车")); // a finger on the word reaches the cart icon under it
        MultipleShoppingCartActivity cart = (MultipleShoppingCartActivity) AppHost.next(a);
        idle(1500);
        JDJobsTest.cartLaidOut(cart);
        assertTrue(ListScreensFlow.listed(cart.findViewById(R.id.rv_cart_pro)).contains("快充充电器 20W 白色|颜色:白色|¥37.05|-|2|+"));
        shows(cart, "¥ 74.10"); // the member's price, 95% of 39.00
        tap(a, R.id.item_bottom_money); // 赚钱: the share-and-earn rules
        assertTrue(webPage(follow(a, WebLoadSuperMarketActivity.class)).contains("分享赚规则"));
    }

    /** A class with more than nine brands: the filter shows the first nine, its arrow shows them all and folds them again. */
    @Test
    public void brandGridFoldsAndUnfolds() {
        for (int i = 0; i < 10; i++) {
            JsonObject g = st().find("jdGoods", "sku", "J1001").deepCopy();
            g.addProperty("sku", "JF" + i);
            g.addProperty("brand", "JBF" + i);
            st().table("jdBrands").add(Reply.obj("id", "JBF" + i, "name", "品牌" + i));
            st().table("jdGoods").add(g);
        }
        TalvoLixActivity a = fromHome(main, TalvoLixActivity.class);
        shows(a, "快充充电器 20W 白色");
        tap(((EnhanceTabLayout) a.findViewById(R.id.tabLayout)).getTabLayout().getTabAt(1).view); // 数码: 澄星 and the ten
        idle(1500);
        RecyclerView brands = a.findViewById(R.id.rv_brand);
        assertEquals(9, brands.getAdapter().getItemCount());
        tap(a, R.id.iv_hide);
        assertEquals(11, brands.getAdapter().getItemCount());
        tap(a, R.id.iv_hide);
        assertEquals(9, brands.getAdapter().getItemCount());
    }

    /** A next page of the mall home's goods that the server refuses is asked for again by the next pull, not skipped. */
    @Test
    public void refusedNextPageIsAskedAgain() {
        AtomicBoolean refused = new AtomicBoolean();
        AppHost.server().on(StubServer.MALL, "/itemhuioptimum/recommendList", (req, st) -> {
            int page = req.intParam("page", 1);
            if (page == 2 && !refused.getAndSet(true)) return Reply.fail("请求失败");
            JsonArray rows = new JsonArray();
            for (int i = 0; i < (page == 1 ? 10 : page == 2 ? 1 : 0); i++) rows.add(Reply.obj("sku_id", "P" + page + i, "name", "好物" + page + "-" + i));
            return Reply.ok(Reply.obj("sku", rows));
        });
        TalvoLixActivity a = fromHome(main, TalvoLixActivity.class);
        shows(a, "好物1-9");
        TalvoLixHomeFragment home = fragment(a, TalvoLixHomeFragment.class);
        home.onLoadMore(null); // refused
        toast("请求失败");
        home.onLoadMore(null);
        shows(a, "好物2-0");
    }

    /** A lone point as the lowest price gets the code's message for a price range, as a reversed range does. */
    @Test
    public void priceNotANumber() {
        TalvoLixActivity a = fromHome(main, TalvoLixActivity.class);
        shows(a, "快充充电器 20W 白色");
        tap(((EnhanceTabLayout) a.findViewById(R.id.tabLayout)).getTabLayout().getTabAt(2).view); // 家居
        idle(1500);
        tap(classPage(a, "2").findViewById(R.id.tv_right_one)); // 筛选
        type(a, R.id.et_min, ".");
        type(a, R.id.et_max, "100");
        tap(a, R.id.tv_confirm);
        toast("请确认价格区间");
    }

    /** A mall product: choose its spec in the popup (the code reloads that sku), add it to the cart there, buy it now. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone window: one title bar on top, the spec scrolls into the window, the footer at its foot
    public void productDetail() {
        int before = ShopJobsTest.inCart("J1004");
        MultipleDetailActivity a = open(MultipleDetailActivity.class, "proId", "J1003");
        shows(a, "编织数据线 1米");
        assertTrue(bottom(a.findViewById(R.id.iv_back)) <= top(a.findViewById(R.id.bn_banner)) && !a.findViewById(R.id.iv_go).isShown());
        assertTrue(bottom(a.findViewById(R.id.tv_pro_buy)) == a.getWindow().getDecorView().getHeight() && onScreen(a.findViewById(R.id.tv_pro_buy)));
        assertTrue(scrolledTo(a.findViewById(R.id.tv_pro_select)));
        tap(a, R.id.tv_pro_select);
        idle(1000);
        View pop = popup().getContentView(), group = row(pop.findViewById(R.id.rv_pro_select), 0);
        JDJobsTest.startsAtOne(pop);
        assertTrue(texts(group), texts(group).contains("长度|1米|2米"));
        tap(row(group.findViewById(R.id.rv_item), 1).findViewById(R.id.tv_select_name)); // 2米
        shows(pop, "编织数据线 2米");
        tap(pop.findViewById(R.id.iv_pro_add2car));
        assertTrue(idle(() -> ShopJobsTest.inCart("J1004") == before + 1));
        tap(a, R.id.tv_pro_buy);
        Intent buy = next(a);
        assertEquals(MultipleOrderActivity.class.getName(), buy.getComponent().getClassName());
        assertTrue(buy.getStringExtra("pids").contains("J1004"));
    }

    /** Checkout to the member's address with Alipay: the order is created and stays unpaid here. */
    @Test
    public void checkout() {
        int orders = st().table("orders").size();
        MultipleOrderActivity a = open(MultipleOrderActivity.class, "isBuy", "1", "order_type", "1", "pids", "[{\"id\":\"J1001\",\"num\":\"1\"}]");
        shows(a, "林小岚 13800000000");
        tap(a, R.id.tv_order_commit);
        tap(popup().getContentView().findViewById(R.id.alipay_layout));
        tap(popup().getContentView().findViewById(R.id.iv_pay));
        assertEquals(Mine_order_Activity.class.getName(), next(a).getComponent().getClassName());
        JsonObject order = st().table("orders").get(orders).getAsJsonObject();
        assertEquals("U1001", order.get("zzUserID").getAsString());
        assertEquals(1, order.get("state").getAsInt());
    }

    /** Without an address the order cannot be committed ("请选择收货地址"). */
    @Test
    public void noAddress() {
        JsonArray saved = st().table("addresses").deepCopy();
        while (st().table("addresses").size() > 0) st().table("addresses").remove(0);
        try {
            MultipleOrderActivity a = open(MultipleOrderActivity.class, "isBuy", "1", "order_type", "1", "pids", "[{\"id\":\"J1001\",\"num\":\"1\"}]");
            tap(a, R.id.tv_order_commit);
            toast("请选择收货地址");
            assertNull(popup());
        } finally {
            st().table("addresses").addAll(saved);
        }
    }

    /**
     * A mall order in my orders (a HUI order, not JD) and its detail: track it, the pay sheet, cancel it with a reason
     * (none chosen: the code's message); the cancelled order is deleted from its detail.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone window for the details
    public void orderDetail() {
        int orders = st().table("orders").size();
        MultipleOrderActivity c = open(MultipleOrderActivity.class, "isBuy", "1", "order_type", "1", "pids", "[{\"id\":\"J1003\",\"num\":\"2\"}]");
        shows(c, "林小岚 13800000000");
        tap(c, R.id.tv_order_commit);
        tap(popup().getContentView().findViewById(R.id.alipay_layout));
        tap(popup().getContentView().findViewById(R.id.iv_pay));
        Mine_order_Activity list = follow(c, Mine_order_Activity.class); // the Alipay path opens my orders
        idle(1500);
        JsonObject order = st().table("orders").get(orders).getAsJsonObject();
        MultipleOrderDetailActivity a = newest(list);
        shows(a, "等待付款");
        shows(a, "¥43.80");
        JDJobsTest.detailLaidOut(a);
        tap(a, R.id.detail_car_rl);
        assertEquals(OrderTrackActivity.class.getName(), next(a).getComponent().getClassName());
        tap(a, R.id.detail_footer_submit);
        assertTrue(texts(popup().getContentView()).contains("43.80"));
        tap(popup().getContentView().findViewById(R.id.iv_hide));
        tap(a, R.id.detail_footer_cancel);
        idle(1000);
        View reasons = popup().getContentView();
        tap(reasons.findViewById(R.id.dialog_sure));
        toast("请选择取消原因");
        tap(row(reasons.findViewById(R.id.dialog_recyclerview), 1));
        tap(reasons.findViewById(R.id.dialog_sure));
        toast("取消成功");
        assertEquals(4, st().find("orders", "order_id", order.get("order_id").getAsString()).get("state").getAsInt());
        MultipleOrderDetailActivity closed = newest(list);
        shows(closed, "交易关闭");
        tap(closed, R.id.detail_footer_cancel);
        toast("删除成功");
        assertNull(st().find("orders", "order_id", order.get("order_id").getAsString()));
        // a HUI shop's order: paid, its detail offers neither 取消订单 nor 立即支付; cancelled, it is deleted from its detail
        JDJobsTest.paidNow(huiShopOrder("H441", 2));
        HuiOrderDetailActivity paid = open(HuiOrderDetailActivity.class, "orderId", "H441");
        shows(paid, "等待收货");
        JDJobsTest.detailLaidOut(paid);
        assertFalse(texts(paid), paid.findViewById(R.id.detail_footer_cancel).isShown() || paid.findViewById(R.id.detail_footer_submit).isShown());
        huiShopOrder("H442", 4);
        HuiOrderDetailActivity cancelled = open(HuiOrderDetailActivity.class, "orderId", "H442");
        shows(cancelled, "交易关闭");
        deletes(cancelled, "H442");
    }

    /** Deletes the order from its detail's 删除订单: the server no longer holds it. */
    private static void deletes(Activity detail, String orderId) {
        shows(detail, "删除订单");
        tap(detail, R.id.detail_footer_cancel);
        toast("删除成功");
        assertNull(st().find("orders", "order_id", orderId));
    }

    /** A HUI shop's order (type 9, under 澄光洗车工坊) of the member, placed earlier in state st. */
    private static JsonObject huiShopOrder(String id, int st) {
        JsonObject o = JDJobsTest.jdOrder(id, st);
        o.addProperty("type", 9);
        o.addProperty("shopId", "S1");
        o.getAsJsonArray("items").get(0).getAsJsonObject().addProperty("buId", "S1");
        return o;
    }

    /** A received mall order's detail: delete it (the code asks no confirmation): gone from the server, the screen closes. */
    @Test
    public void deleteReceived() {
        JDJobsTest.jdOrder("M44", 2).addProperty("type", 11); // paid long ago: received by now
        MultipleOrderDetailActivity a = open(MultipleOrderDetailActivity.class, "orderId", "M44");
        shows(a, "交易完成");
        deletes(a, "M44");
        assertTrue(a.isFinishing());
    }
}
