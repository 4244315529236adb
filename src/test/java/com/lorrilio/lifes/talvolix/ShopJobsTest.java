package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDOrderActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDShoppingCartActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HLHomeActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HLProDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HuiOrderDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.StoreCategoryActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.StoreHomeActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.StoreSearchActivity;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HuiFindFragment;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Activity;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.Reply;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

public class ShopJobsTest extends TallScreenFlow {

    static int inCart(String sku) {
        JsonObject row = st().find("huiCarts", "sku", sku);
        return row == null ? 0 : row.get("num").getAsInt();
    }

    /** The HUI shops' find feed: from the launcher, the home's HUI shops entry, its 发现 tab. */
    static View findFeed(HLHomeActivity home) {
        idle(1500);
        TabLayout tabs = (TabLayout) ((ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        tap(tabs.getTabAt(2).view);
        idle(1000);
        return fragment(home, HuiFindFragment.class).getView();
    }

    static HLHomeActivity huiShops() throws Exception {
        return fromHome(main, HLHomeActivity.class);
    }

    /** The shop 澄光洗车工坊 (S1), opened from its row in the find feed. */
    static StoreHomeActivity shop() throws Exception {
        HLHomeActivity home = huiShops();
        tap(row(findFeed(home).findViewById(R.id.rv_shop), 0));
        StoreHomeActivity a = follow(home, StoreHomeActivity.class);
        idle(1500);
        return a;
    }

    /** The HUI cart, opened from the shop's cart icon. */
    static JDShoppingCartActivity cart(StoreHomeActivity shop) {
        tap(shop, R.id.iv_cart);
        JDShoppingCartActivity cart = (JDShoppingCartActivity) AppHost.next(shop);
        idle(1500);
        return cart;
    }

    /**
     * A HUI shop: its classes, follow it, search in it (an empty word gets the code's message), a product into the cart;
     * the cart shows it under the shop at the member's price, one more, check out (the shop's group): the order is placed under
     * the shop and leaves the cart; my orders lists it under the shop and opens its detail.
     */
    @Test
    public void huiShopCartAndOrder() throws Exception {
        int before = inCart("J1003");
        StoreHomeActivity a = shop();
        shows(a, "澄光洗车工坊");
        shows(a, "降噪蓝牙耳机");
        tap(a, R.id.tv_add_follow);
        toast("关注成功");
        assertNotNull(st().find("huiFollows", "shopId", "S1"));
        tap(a, R.id.tv_shop_search);
        StoreSearchActivity s = (StoreSearchActivity) AppHost.next(a);
        assertFalse(s.findViewById(R.id.iv_cancel).isShown()); // 清除 comes with a word typed
        tap(s, R.id.tv_search);
        toast("请输入商品名称");
        type(s, R.id.et_search, "数据线");
        tap(s, R.id.tv_search);
        shows(s, "编织数据线 2米");
        tap(row(s.findViewById(R.id.rv_container), 0));
        HLProDetailActivity d = (HLProDetailActivity) AppHost.next(s);
        shows(d, "编织数据线 1米");
        tap(d, R.id.iv_pro_add);
        idle(1000);
        JDJobsTest.startsAtOne(popup().getContentView());
        tap(popup().getContentView().findViewById(R.id.iv_pro_add2car));
        assertTrue(idle(() -> inCart("J1003") == before + 1));
        JDShoppingCartActivity cart = cart(a);
        shows(cart, "澄光洗车工坊"); // the group of the shop's goods
        assertTrue(ListScreensFlow.listed(cart.findViewById(R.id.rv_cart_pro)).contains("编织数据线 1米|长度:1米|¥18.90"));
        shows(cart, "¥ 18.90"); // the total: 95% of 19.90
        tap(JDJobsTest.cartLine(cart, 0).findViewById(R.id.view_add));
        assertTrue(idle(() -> inCart("J1003") == before + 2));
        tap(cart, R.id.btn_opt);
        JDOrderActivity order = (JDOrderActivity) AppHost.next(cart);
        shows(order, "林小岚 13800000000");
        shows(order, "澄光洗车工坊");
        int orders = st().table("orders").size();
        tap(order, R.id.tv_order_commit);
        tap(popup().getContentView().findViewById(R.id.alipay_layout));
        tap(popup().getContentView().findViewById(R.id.iv_pay));
        assertTrue(idle(() -> st().table("orders").size() > orders));
        JsonObject placed = st().table("orders").get(orders).getAsJsonObject();
        assertEquals(9, placed.get("type").getAsInt()); // a HUI shop's order, under the shop
        assertEquals("S1", placed.get("shopId").getAsString());
        assertEquals(before + 2, placed.getAsJsonArray("items").get(0).getAsJsonObject().get("num").getAsInt());
        assertEquals(0, inCart("J1003"));
        // my orders (the Alipay path opens it): the order under the shop; its row opens the HUI order's detail
        Mine_order_Activity list = follow(order, Mine_order_Activity.class);
        idle(1500);
        View row = row(MallJobsTest.orderList(list), 0);
        assertTrue(texts(row), texts(row).contains("澄光洗车工坊"));
        tap(row);
        HuiOrderDetailActivity detail = follow(list, HuiOrderDetailActivity.class);
        idle(1500);
        shows(detail, placed.get("order_id").getAsString());
        shows(detail, "澄光洗车工坊");
        shows(detail, "编织数据线 1米");
    }

    /** Buy now from a HUI shop's product: the order, under the shop, is placed; the cart keeps what it held. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone window: the detail's title bar on top, its footer at the foot, the rest scrolls
    public void buyNow() throws Exception {
        st().table("huiCarts").add(Reply.obj("zzUserID", "U1001", "sku", "J1001", "num", 1, "cartId", "HC1", "buId", "S1"));
        HLHomeActivity home = huiShops();
        tap(row(findFeed(home).findViewById(R.id.rv_shop), 0).findViewById(R.id.iv_pic_left)); // 快充充电器 20W 白色 of 澄光洗车工坊
        HLProDetailActivity d = follow(home, HLProDetailActivity.class);
        idle(1500);
        assertTrue(bottom(d.findViewById(R.id.iv_back)) <= top(d.findViewById(R.id.bn_banner)) && !d.findViewById(R.id.rl_pro_top).isShown());
        assertTrue(bottom(d.findViewById(R.id.rl_layout)) <= top(d.findViewById(R.id.iv_pro_buy)) && onScreen(d.findViewById(R.id.iv_pro_buy)));
        assertTrue(scrolledTo(d.findViewById(R.id.tv_pro_name)) && scrolledTo(d.findViewById(R.id.iv_pro_shop_go)));
        tap(d, R.id.iv_pro_buy);
        idle(1000);
        JDJobsTest.pickSpec(1); // 黑色, sold out: the popup shows its sku, and 加入购物车 adds no 白色
        shows(popup().getContentView(), "¥37.05|市场价 ¥59.00|快充充电器 20W 黑色"); // its member price (95% of 39.00)
        tap(popup().getContentView().findViewById(R.id.iv_pro_add2car));
        idle(1000);
        assertEquals(1, inCart("J1001"));
        JDJobsTest.pickSpec(0); // back to 白色, which is bought
        tap(popup().getContentView().findViewById(R.id.iv_pro_buy));
        JDOrderActivity order = follow(d, JDOrderActivity.class);
        shows(order, "林小岚 13800000000");
        shows(order, "澄光洗车工坊");
        int orders = st().table("orders").size();
        tap(order, R.id.tv_order_commit);
        tap(popup().getContentView().findViewById(R.id.iv_pay));
        assertTrue(idle(() -> st().table("orders").size() > orders));
        JsonObject placed = st().table("orders").get(orders).getAsJsonObject();
        assertEquals("J1001", placed.getAsJsonArray("items").get(0).getAsJsonObject().get("goodsId").getAsString());
        assertEquals(9, placed.get("type").getAsInt());
        assertEquals(1, inCart("J1001"));
    }

    /** A brand picked in the shop's all-goods filter holds for the next page: no goods of other brands are appended. */
    @Test
    public void brandFilterHoldsOnNextPage() throws Exception {
        JsonObject other = st().find("jdGoods", "sku", "J1003").deepCopy(); // a cable of 岚厨 in the class shown
        other.addProperty("sku", "JL1");
        other.addProperty("brand", "JB2");
        other.addProperty("name", "岚厨数据线");
        st().table("jdGoods").add(other);
        for (int i = 0; i < 10; i++) st().table("huiShopGoods").add(Reply.obj("shopId", "S1", "sku", "JL1")); // after the shop's goods of 澄星
        StoreHomeActivity shop = shop();
        tap(shop, R.id.iv_store_more);
        StoreCategoryActivity all = follow(shop, StoreCategoryActivity.class);
        idle(1500);
        tap(all, R.id.tv_right_one); // 筛选
        idle(1500);
        tap(row(all.findViewById(R.id.brand_container), 0)); // 澄星
        tap(all, R.id.tv_confirm);
        idle(1500);
        RecyclerView goods = all.findViewById(R.id.rv_container);
        int picked = goods.getAdapter().getItemCount(); // the shop's goods of 澄星, one page
        assertTrue(texts(goods), picked > 0 && !texts(goods).contains("岚厨数据线"));
        all.onLoadMore(null); // the next page, as a pull at the list's end asks
        idle(1500);
        assertEquals(picked, goods.getAdapter().getItemCount());
    }

    /** The HUI cart lists a sold-out product apart and clears it; in edit mode the ticked goods are deleted. */
    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone window: the shop's all-goods page reads top-down
    public void cartClearAndDelete() throws Exception {
        st().table("huiCarts").add(Reply.obj("zzUserID", "U1001", "sku", "J1003", "num", 1, "cartId", "HC1", "buId", "S1"));
        st().table("huiCarts").add(Reply.obj("zzUserID", "U1001", "sku", "J1002", "num", 1, "cartId", "HC2", "buId", "S1")); // sold out
        StoreHomeActivity shop = shop();
        assertTrue(bottom(shop.findViewById(R.id.iv_back)) <= top(shop.findViewById(R.id.abl_container)) && onScreen(shop, "快充充电器 20W 白色"));
        tap(shop, R.id.iv_store_more);
        StoreCategoryActivity all = follow(shop, StoreCategoryActivity.class);
        idle(1500);
        View goods = all.findViewById(R.id.rv_container);
        assertTrue(bottom(all.findViewById(R.id.tv_right_one)) <= top(goods) && bottom(goods) == all.getWindow().getDecorView().getHeight());
        assertTrue(onScreen(all, "编织数据线 2米") && !all.findViewById(R.id.et_min).isShown());
        all.finish();
        JDShoppingCartActivity cart = cart(shop);
        JDJobsTest.cartLaidOut(cart);
        assertEquals("快充充电器 20W 黑色", ListScreensFlow.listed(cart.findViewById(R.id.rv_cart_lose)));
        tap(cart, R.id.tv_lose_clear);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        assertTrue(idle(() -> inCart("J1002") == 0));
        tap(cart, R.id.tab_next);
        tap(cart, R.id.view_select_all);
        tap(cart, R.id.btn_opt);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        toast("删除成功");
        assertEquals(0, st().where("huiCarts", "zzUserID", "U1001").size());
        assertTrue(idle(() -> cart.findViewById(R.id.btn_go).isShown())); // the empty cart offers 去逛逛
    }
}
