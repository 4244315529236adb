package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDClassMoreActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDHomeActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDOrderActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDOrderDetailActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDProDetailActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDProListActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDSearchActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDShoppingCartActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDSpecialActivity;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.OrderTrackActivity;
import com.lorrilio.stub.server.Reply;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** JD home, lists and search, product detail, cart, checkout, order detail. */
public class JDJobsTest extends ListScreensFlow {

    static final String ME = "U1001";

    /** The spec popup's quantity, before any + or -: the count the screen starts with, 1, shown. */
    static void startsAtOne(View pop) {
        TextView num = pop.findViewById(R.id.tv_pro_num);
        assertTrue(num.getText() + " " + num.getWidth(), "1".contentEquals(num.getText()) && num.getWidth() > 0 && num.isShown());
    }

    /** The spec popup's footer: the details' 加入购物车 and 立即购买 and no 确定, or the cart's 确定 alone. */
    static void footer(View pop, boolean details) {
        for (int id : new int[]{R.id.iv_pro_add2car, R.id.iv_pro_buy}) assertEquals(details, pop.findViewById(id).isShown() && onScreen(pop.findViewById(id)));
        assertEquals(!details, pop.findViewById(R.id.btn_confirm).isShown() && onScreen(pop.findViewById(R.id.btn_confirm)));
    }

    /** Taps value i of the first spec group in the spec popup. */
    static void pickSpec(int i) {
        RecyclerView groups = popup().getContentView().findViewById(R.id.rv_pro_select);
        listed(groups);
        RecyclerView values = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_item);
        listed(values);
        tap(values.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_select_name));
        idle(500);
    }

    /** The member's cart holds just these goods, as put there before (rows of the server's jdCarts). */
    static void inCart(String... skus) {
        JsonArray carts = st().table("jdCarts");
        for (JsonObject r : st().where("jdCarts", "zzUserID", ME)) carts.remove(r);
        for (String sku : skus) carts.add(Reply.obj("zzUserID", ME, "cartId", "T" + sku, "sku", sku, "num", 1, "select", 0));
    }

    static JsonObject cartRow(String sku) {
        for (JsonObject r : st().where("jdCarts", "zzUserID", ME)) if (sku.equals(r.get("sku").getAsString())) return r;
        return null;
    }

    /** The view of cart line i (first shop). */
    static View cartLine(JDShoppingCartActivity cart, int i) {
        RecyclerView shops = cart.findViewById(R.id.rv_cart_pro);
        listed(shops);
        RecyclerView lines = shops.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_cart_pro_son);
        listed(lines);
        return lines.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The cart's title bar (返回, 编辑, 购物车) above its lists (and no 去逛逛), the total and 去结算 below them; the sold-out list as tall as its rows. */
    static void cartLaidOut(JDShoppingCartActivity cart) {
        RecyclerView goods = cart.findViewById(R.id.rv_cart_pro), lose = cart.findViewById(R.id.rv_cart_lose);
        for (int id : new int[]{R.id.tab_image_back, R.id.tab_next, R.id.tab_text}) assertTrue(bottom(cart.findViewById(id)) <= top(goods));
        for (int id : new int[]{R.id.tv_total, R.id.btn_opt}) assertTrue(top(cart.findViewById(id)) >= Math.max(bottom(goods), bottom(lose)));
        int rows = lose.getChildCount() == 0 ? 0 : lose.getChildAt(lose.getChildCount() - 1).getBottom();
        assertEquals(rows, lose.getHeight());
        assertFalse(cart.findViewById(R.id.btn_go).isShown()); // 去逛逛 only on an empty cart
    }

    /** A JD order of the member placed earlier: state 1 unpaid, 2 paid (long ago, so received by now). */
    static JsonObject jdOrder(String id, int st) {
        JsonObject o = JsonParser.parseString("{\"zzUserID\":\"U1001\",\"type\":12,\"shopId\":\"\",\"input_time\":\"2024-05-05 10:00\","
                + "\"price\":\"199.00\",\"items\":[{\"goodsId\":\"J1005\",\"specId\":\"\",\"num\":1,\"price\":\"199.00\",\"name\":\"降噪蓝牙耳机\","
                + "\"pic\":\"\",\"param\":\"颜色:黑色\"}],\"jd\":{\"orderNo\":\"JD" + id + "\",\"freight\":\"0.00\",\"remarks\":\"\","
                + "\"address\":{\"name\":\"林小岚\",\"mobile\":\"13800000000\",\"address\":\"云杉路20号附近\"}}}").getAsJsonObject();
        o.addProperty("order_id", id);
        o.addProperty("state", st);
        if (st == 1) o.addProperty("expireAt", System.currentTimeMillis() + 1800000);
        else {
            o.addProperty("paid_time", "2024-05-05 10:05");
            o.addProperty("payment", "wechat");
        }
        st().table("orders").add(o);
        return o;
    }

    /** Marks order o paid just now (not yet received). */
    static void paidNow(JsonObject o) {
        o.addProperty("paid_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
    }

    private static int left(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return xy[0];
    }

    /**
     * An order detail (JD, mall or HUI shop): the title bar above the rest, the footer's shown buttons inside the window, the first goods row
     * and each label with its value beside it on the screen once scrolled to; the pay time and member saving rows show their label and value
     * together or neither.
     */
    static void detailLaidOut(Activity a) {
        int title = Math.max(bottom(a.findViewById(R.id.tab_image_back)), bottom(a.findViewById(R.id.tab_text)));
        assertTrue(onScreen(a.findViewById(R.id.tab_text)));
        for (int id : new int[]{R.id.detail_state_title, R.id.detail_address, R.id.detail_order_no, R.id.footer}) assertTrue(title <= top(a.findViewById(id)));
        for (int id : new int[]{R.id.detail_footer_cancel, R.id.detail_footer_submit}) {
            View button = a.findViewById(id);
            if (button.isShown()) assertTrue(texts(a), onScreen(button) && bottom(button) <= a.getWindow().getDecorView().getHeight());
        }
        RecyclerView goods = a.findViewById(a.findViewById(R.id.rv_pro) != null ? R.id.rv_pro : R.id.detail_recyclerview);
        View first = goods.getChildAt(0);
        assertTrue(texts(a), first != null && first.getHeight() > 0 && scrolledTo(first));
        String[] labels = {"订单编号", "下单时间", "支付时间", "支付方式", "配送方式", "商品金额", "运费", "红包", "会员优惠", "实付款"};
        int[] values = {R.id.detail_order_no, R.id.detail_order_time, R.id.detail_order_pay_time, R.id.detail_order_pay_type, R.id.detail_order_ps,
                R.id.detail_order_pro_amt, R.id.detail_order_route_money, R.id.detail_order_red_money, R.id.detail_order_vip, R.id.detail_order_amt};
        for (int i = 0; i < labels.length; i++) {
            View value = a.findViewById(values[i]), label = find(a.getWindow().getDecorView(), labels[i]);
            if (values[i] == R.id.detail_order_pay_time || values[i] == R.id.detail_order_vip) {
                View row = a.findViewById(values[i] == R.id.detail_order_vip ? R.id.ll_vip : R.id.detail_order_pay_time_ll);
                assertEquals(labels[i], row.isShown(), value.isShown());
                if (!row.isShown()) continue;
            }
            assertTrue(labels[i], scrolledTo(label) && value.isShown() && top(label) == top(value) && left(value) >= left(label) + label.getWidth());
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone window: 返回 heads the screen, the goods below the fixed rows scroll into it
    public void homeSpecialsCategories() {
        JDHomeActivity home = open(JDHomeActivity.class);
        assertTrue(texts(home).contains("今日推荐|品质好物"));
        assertTrue(texts(home).contains("快充充电器 20W 白色"));
        assertTrue(bottom(home.findViewById(R.id.iv_back)) <= top(home.findViewById(R.id.banner_jd_home)));
        assertTrue(scrolledTo(find(home, "不粘炒锅 28cm")));
        tapItem(home.findViewById(R.id.rv_category_mid), 0);
        JDSpecialActivity special = reach(home, JDSpecialActivity.class);
        assertTrue(texts(special).contains("数码 6.6折|家居 7.5折"));
        assertTrue(texts(special).contains("不粘炒锅 28cm"));
        assertTrue(bottom(special.findViewById(R.id.tab_text)) <= bottom(special.findViewById(R.id.tab_image_back))); // one title bar row
        RecyclerView classes = home.findViewById(R.id.rv_category);
        tapItem(classes, classes.getAdapter().getItemCount() - 1);
        assertTrue(texts(reach(home, JDClassMoreActivity.class)).contains("全部分类|数码|家居|手机配件|影音"));
    }

    @Test
    public void classPageListsFirstSubClass() {
        // hot picks but no banner above them: the first sub-class still has its own row
        JDClassMoreActivity more = open(JDClassMoreActivity.class, "name", "数码", "oneId", "1");
        String shown = listed(more.findViewById(R.id.two_recyclerview));
        assertTrue(shown, shown.contains("充电器|数据线"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone window: the search bar on top, its field opens on a tap, the results below
    public void listByCategoryAndSearchHistory() {
        JDProListActivity list = open(JDProListActivity.class, "oneId", "1", "name", "数码");
        idle(1000);
        String shown = listed(list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_pro_list));
        assertTrue(shown, shown.contains("快充充电器 20W 白色") && !shown.contains("数据线"));
        JDSearchActivity search = open(JDSearchActivity.class);
        View field = search.findViewById(R.id.et_search);
        assertFalse(field.isShown());
        tap(search.findViewById(R.id.tv_search_hint));
        assertTrue(field.isShown() && bottom(search.findViewById(R.id.iv_back)) <= top(search.findViewById(R.id.rv_search_data)));
        type(field, "数据线");
        tap(search.findViewById(R.id.tv_search_do));
        assertTrue(idle(() -> onScreen(search, "编织数据线 2米")));
        tapItem(search.findViewById(R.id.rv_search_data), 0);
        reach(search, JDProDetailActivity.class);
        // the words are kept by the server: delete one, then all
        JDSearchActivity again = open(JDSearchActivity.class);
        RecyclerView words = again.findViewById(R.id.rv_search_history);
        assertTrue(listed(words), listed(words).startsWith("删除|数据线"));
        tap(words.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        assertTrue(idle(() -> st().where("jdSearches", "zzUserID", ME).stream().noneMatch(r -> r.get("word").getAsString().equals("数据线"))));
        tap(again.findViewById(R.id.tv_search_del));
        assertEquals(0, st().where("jdSearches", "zzUserID", ME).size());
    }

    @Test
    public void otherSubClassListsItsGoods() {
        JDProListActivity list = open(JDProListActivity.class, "oneId", "1", "name", "数码");
        RecyclerView classes = list.findViewById(R.id.rv_category);
        classes.scrollToPosition(1);
        tapItem(classes, 1); // 影音, whose one sub-class is 耳机
        idle(1000);
        ViewPager pages = list.findViewById(R.id.vp_pro_list);
        pages.setCurrentItem(1); // a swipe to the next page
        idle(1000);
        String shown = listed(pages);
        assertTrue(shown, pages.getCurrentItem() == 0 && shown.contains("降噪蓝牙耳机") && !shown.contains("快充充电器"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone window: the list takes the height left, the filter panel opens on 筛选
    public void filterByBrandAndPrice() {
        JDProListActivity list = open(JDProListActivity.class, "oneId", "2", "name", "家居");
        idle(1000);
        View pager = list.findViewById(R.id.vp_pro_list), minPrice = list.findViewById(R.id.et_min);
        assertTrue(bottom(list.findViewById(R.id.tv_right_one)) <= top(pager) && bottom(pager) == list.getWindow().getDecorView().getHeight());
        assertTrue(pager.getHeight() > 400 && !minPrice.isShown());
        tap(list.findViewById(R.id.tv_right_one));
        assertTrue(idle(minPrice::isShown) && onScreen(list.findViewById(R.id.tv_confirm)));
        assertTrue(texts(list.findViewById(R.id.view_filter)).contains("价格区间|品牌") && "最低价".contentEquals(((EditText) minPrice).getHint())
                && "最高价".contentEquals(((EditText) list.findViewById(R.id.et_max)).getHint()));
        // the sub-classes stand on white, where the chosen one's orange reads
        assertEquals(Color.WHITE, ((ColorDrawable) ((View) list.findViewById(R.id.rv_category).getParent()).getBackground()).getColor());
        tap(list.findViewById(R.id.tv_confirm));
        assertEquals("请选择筛选条件", toast());
        type(list.findViewById(R.id.et_min), "150");
        type(list.findViewById(R.id.et_max), "100");
        tap(list.findViewById(R.id.tv_confirm));
        assertEquals("请确认价格区间", toast());
        tapItem(list.findViewById(R.id.brand_container), 0);
        assertTrue(listed(list.findViewById(R.id.brand_container)).contains("岚厨"));
        type(list.findViewById(R.id.et_min), "130");
        type(list.findViewById(R.id.et_max), "");
        tap(list.findViewById(R.id.tv_confirm));
        idle(1000);
        String shown = listed(list.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_pro_list));
        assertTrue(shown, shown.contains("不粘炒锅 32cm") && !shown.contains("不粘炒锅 28cm"));
    }

    @Test
    public void lonePointPriceAskedAgain() {
        JDProListActivity list = open(JDProListActivity.class, "oneId", "2", "name", "家居");
        tap(list.findViewById(R.id.tv_right_one));
        type(list.findViewById(R.id.et_min), ".");
        type(list.findViewById(R.id.et_max), ".");
        tap(list.findViewById(R.id.tv_confirm));
        assertEquals("请确认价格区间", toast());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone window: one title bar, the info scrolls into the window, the footer at its foot
    public void detailSpecCartAndBuyNow() {
        inCart();
        JDProDetailActivity pro = open(JDProDetailActivity.class, "proId", "J2001");
        assertTrue(texts(pro).contains("不粘炒锅 28cm"));
        assertTrue(bottom(pro.findViewById(R.id.iv_back)) <= top(pro.findViewById(R.id.bn_banner)) && !pro.findViewById(R.id.rl_pro_top).isShown());
        for (int id : new int[]{R.id.tv_pro_add, R.id.tv_pro_buy}) assertTrue(bottom(pro.findViewById(id)) == pro.getWindow().getDecorView().getHeight() && onScreen(pro.findViewById(id)));
        for (int id : new int[]{R.id.tv_pro_select, R.id.tv_pro_name, R.id.tv_pro_tranprice, R.id.tv_province}) assertTrue(scrolledTo(pro.findViewById(id)));
        tap(pro.findViewById(R.id.tv_pro_select));
        startsAtOne(popup().getContentView());
        footer(popup().getContentView(), true);
        grounded(popup().getContentView());
        View minus = popup().getContentView().findViewById(R.id.iv_minus), num = popup().getContentView().findViewById(R.id.tv_pro_num), plus = popup().getContentView().findViewById(R.id.iv_add);
        assertTrue(left(minus) + minus.getWidth() <= left(num) && left(num) + num.getWidth() <= left(plus) && top(num) < bottom(minus) && top(minus) < bottom(num) && top(plus) == top(minus));
        pickSpec(1);
        // the chosen value (1) and the other (0) each read on their chip's ground
        RecyclerView values = ((RecyclerView) popup().getContentView().findViewById(R.id.rv_pro_select)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_item);
        TextView other = values.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_select_name), chosen = values.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_select_name);
        assertTrue(reads(chosen, popup().getContentView()) >= 2.5 && reads(other, popup().getContentView()) >= 2.5 && ground(chosen, popup().getContentView())[0] != ground(other, popup().getContentView())[0]);
        assertTrue(listed(popup().getContentView()).contains("不粘炒锅 32cm"));
        tap(popup().getContentView().findViewById(R.id.iv_pro_add2car));
        assertEquals(1, cartRow("J2002").get("num").getAsInt());
        tap(pro.findViewById(R.id.tv_pro_buy));
        tap(popup().getContentView().findViewById(R.id.iv_pro_buy));
        JDOrderActivity order = reach(pro, JDOrderActivity.class);
        assertEquals("1", order.getIntent().getStringExtra("isBuy"));
        assertTrue(texts(order).contains("¥ 149"));
        // goods not sent to the member's area: the detail reads 无货, in its orange on its ground
        st().find("jdGoods", "sku", "J2003").addProperty("areaRestrict", 2);
        TextView no = open(JDProDetailActivity.class, "proId", "J2003").findViewById(R.id.tv_pro_have);
        assertTrue(no.getText() + "", "无货".contentEquals(no.getText()) && no.isShown() && reads(no, no) >= 2.5);
        // beside it no 现货, and in place of 加入购物车/立即购买 a word that it can't be bought
        TextView tip = no.getRootView().findViewById(R.id.tv_pro_have_tip), nobuy = no.getRootView().findViewById(R.id.tv_pro_nobuy);
        assertTrue(tip.getText() + "", !tip.getText().toString().contains("现货") && nobuy.isShown() && nobuy.getText().length() > 0 && onScreen(nobuy));
        // a spec that can't be had (J1002 is sold out) says so where 加入购物车/立即购买 stood
        JDProDetailActivity charger = open(JDProDetailActivity.class, "proId", "J1001");
        tap(charger.findViewById(R.id.tv_pro_select));
        pickSpec(1);
        View pop = popup().getContentView();
        assertTrue(texts(pop), texts(pop).contains("所选规格暂时无货") && !pop.findViewById(R.id.iv_pro_add2car).isShown() && !pop.findViewById(R.id.iv_pro_buy).isShown());
    }

    @Test
    public void cartQuantitySpecAndCheckout() {
        inCart("J2001");
        JDShoppingCartActivity cart = open(JDShoppingCartActivity.class);
        tap(cartLine(cart, 0).findViewById(R.id.view_add));
        assertEquals(2, cartRow("J2001").get("num").getAsInt());
        tap(cartLine(cart, 0).findViewById(R.id.tv_size));
        for (int id : new int[]{R.id.tv_pro_num, R.id.iv_minus, R.id.iv_add}) assertFalse(popup().getContentView().findViewById(id).isShown()); // the cart's popup changes the spec only
        footer(popup().getContentView(), false);
        pickSpec(1);
        tap(popup().getContentView().findViewById(R.id.btn_confirm));
        assertTrue(idle(() -> cartRow("J2001") == null));
        assertEquals(2, cartRow("J2002").get("num").getAsInt());
        assertTrue(listed(cart.findViewById(R.id.rv_cart_pro)).contains("不粘炒锅 32cm|尺寸:32cm|¥149.00|-|2|+"));
        tap(cart.findViewById(R.id.btn_opt));
        String pids = reach(cart, JDOrderActivity.class).getIntent().getStringExtra("pids");
        assertTrue(pids, pids.contains("\"id\":\"J2002\",\"num\":\"2\""));
    }

    @Test
    public void cartRules() {
        inCart("J1003");
        JDShoppingCartActivity cart = open(JDShoppingCartActivity.class);
        tap(cart.findViewById(R.id.btn_opt));
        assertEquals("请先选中商品", toast());
        tap(cart.findViewById(R.id.tab_next));
        tap(cart.findViewById(R.id.view_select_all));
        tap(cart.findViewById(R.id.btn_opt));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        assertEquals("删除成功", awaitToast("删除成功"));
        assertEquals(0, st().where("jdCarts", "zzUserID", ME).size());
        tap(cart.findViewById(R.id.tab_next));
        tap(cart.findViewById(R.id.btn_opt));
        assertEquals("暂无有效商品", toast());
    }

    @Test
    public void clearInvalidGoods() {
        // J1002 is sold out, so the cart lists it among the invalid goods
        inCart("J1003", "J1002");
        JDShoppingCartActivity cart = open(JDShoppingCartActivity.class);
        cartLaidOut(cart);
        assertEquals("快充充电器 20W 黑色", listed(cart.findViewById(R.id.rv_cart_lose)));
        // the last in-stock line deleted: it leaves the screen, the sold-out line stays
        tap(cart.findViewById(R.id.tab_next));
        tap(cart.findViewById(R.id.view_select_all));
        tap(cart.findViewById(R.id.btn_opt));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        assertEquals("删除成功", awaitToast("删除成功"));
        assertTrue(texts(cart), idle(() -> !texts(cart).contains("编织数据线 1米")));
        assertTrue(texts(cart), texts(cart).contains("快充充电器 20W 黑色"));
        tap(cart.findViewById(R.id.tab_next));
        tap(cart.findViewById(R.id.tv_lose_clear));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        assertTrue(idle(() -> cartRow("J1002") == null));
        assertTrue(idle(() -> listed(cart.findViewById(R.id.rv_cart_lose)).isEmpty()));
    }

    static final String PIDS = "[{\"id\":\"J1003\",\"num\":\"2\",\"buId\":\"JD\",\"name\":\"编织数据线 1米\",\"pic\":\"\",\"params\":\"长度:1米\"}]";

    static JDOrderActivity checkout() {
        return open(JDOrderActivity.class, "isBuy", "0", "pids", PIDS, "type", "12", "order_type", "2", "from", "0");
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone window: the title bar, the address and goods that scroll, the total and 提交订单 at the foot
    public void checkoutWithWeChat() {
        inCart("J1003");
        int orders = st().table("orders").size();
        JDOrderActivity order = checkout();
        // 2 x 19.90 and 6.00 freight below 99
        assertTrue(texts(order), texts(order).contains("林小岚 13800000000|云杉路20号附近|京东自营|编织数据线 1米") && texts(order).endsWith("¥ 45.80|提交订单"));
        View commit = order.findViewById(R.id.tv_order_commit);
        assertTrue(bottom(order.findViewById(R.id.tab_image_back)) <= top(order.findViewById(R.id.tv_name_phone)) && onScreen(commit));
        assertTrue(bottom(commit) == order.getWindow().getDecorView().getHeight() && scrolledTo(find(order, "编织数据线 1米")));
        tap(order.findViewById(R.id.tv_order_commit));
        grounded(popup().getContentView()); // the pay choice's words on its box's white ground
        tap(popup().getContentView().findViewById(R.id.iv_pay));
        assertTrue(idle(() -> st().table("orders").size() > orders));
        JsonObject placed = st().table("orders").get(orders).getAsJsonObject();
        assertEquals(12, placed.get("type").getAsInt());
        assertEquals("45.80", placed.get("price").getAsString());
        // WeChat is not installed here, so the order stays unpaid; the cart no longer holds what was ordered
        assertEquals(1, placed.get("state").getAsInt());
        assertEquals("wechat", placed.get("payment").getAsString());
        assertNull(cartRow("J1003"));
    }

    @Test
    public void needsAnAddress() {
        JsonArray all = st().table("addresses");
        JsonObject mine = st().find("addresses", "zzUserID", ME);
        all.remove(mine);
        try {
            JDOrderActivity order = checkout();
            tap(order.findViewById(R.id.tv_order_commit));
            assertEquals("请选择收货地址", toast());
        } finally {
            all.add(mine);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone window: the detail scrolls, its footer stays at the foot
    public void orderDetailPayTrackCancelDelete() {
        JsonObject unpaid = jdOrder("9102", 1);
        JDOrderDetailActivity detail = open(JDOrderDetailActivity.class, "orderId", "9102");
        assertTrue(texts(detail).contains("等待付款"));
        detailLaidOut(detail);
        tap(detail.findViewById(R.id.detail_car_rl));
        assertTrue(texts(reach(detail, OrderTrackActivity.class)).contains("JD9102|京东快递|订单已提交，等待付款"));
        // pay again with WeChat: a new pay request, the order stays unpaid here
        unpaid.remove("payment");
        tap(detail.findViewById(R.id.detail_footer_submit));
        tap(popup().getContentView().findViewById(R.id.iv_pay));
        assertTrue(idle(() -> unpaid.has("payment")));
        // cancel with a reason
        tap(detail.findViewById(R.id.detail_footer_cancel));
        idle(500);
        View reasons = popup().getContentView();
        tap(reasons.findViewById(R.id.dialog_sure));
        assertEquals("请选择取消原因", toast());
        RecyclerView list = reasons.findViewById(R.id.dialog_recyclerview);
        listed(list);
        grounded(reasons); // the reasons and their controls on the box's white ground
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        tap(reasons.findViewById(R.id.dialog_sure));
        assertEquals("取消成功", awaitToast("取消成功"));
        assertEquals(4, unpaid.get("state").getAsInt());
        assertEquals("我不想买了", unpaid.get("cancelReason").getAsString());
        // the cancelled order is deleted
        JDOrderDetailActivity cancelled = open(JDOrderDetailActivity.class, "orderId", "9102");
        assertTrue(texts(cancelled).contains("交易关闭"));
        tap(cancelled.findViewById(R.id.detail_footer_cancel));
        assertEquals("删除成功", awaitToast("删除成功"));
        assertTrue(!st().table("orders").contains(unpaid));
        // a paid order offers neither 取消订单 nor 立即支付
        paidNow(jdOrder("9104", 2));
        JDOrderDetailActivity paid = open(JDOrderDetailActivity.class, "orderId", "9104");
        assertTrue(texts(paid).contains("等待收货"));
        detailLaidOut(paid);
        assertFalse(texts(paid), paid.findViewById(R.id.detail_footer_cancel).isShown() || paid.findViewById(R.id.detail_footer_submit).isShown());
        // a received order is deleted
        JsonObject received = jdOrder("9103", 2);
        JDOrderDetailActivity done = open(JDOrderDetailActivity.class, "orderId", "9103");
        assertTrue(texts(done).contains("交易完成"));
        tap(done.findViewById(R.id.detail_footer_cancel));
        assertEquals("删除成功", awaitToast("删除成功"));
        assertTrue(!st().table("orders").contains(received));
    }
}
