package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDProDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.FreshActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.OrderShopActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.SuperMarketActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.TakeoutActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.TakeoutSonActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.TalvoLixSearchActivity;
import com.lorrilio.lifes.talvolix.sqlite.RecordDao;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity;
import com.lorrilio.lifes.talvolix.ui.home.food.GoodFoodActivity;
import com.lorrilio.lifes.talvolix.ui.home.food.GoodFoodSearchActivity;
import com.lorrilio.lifes.talvolix.ui.home.food.GoodFoodSonFragment;
import com.lorrilio.lifes.talvolix.ui.home.food.PackageDetailsActivity;
import com.lorrilio.lifes.talvolix.ui.home.food.PayCenterActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestTodayOrderActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestTodayOrderSearchActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_Succ_Activity;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.Reply;
import com.lorrilio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** Deals and packages, buying a deal, food shops, takeout, supermarket, food search. */
public class FoodJobsTest extends ListScreensFlow {

    /** The pay screen of the deal 双人小火锅套餐 (G1, spec G1-a), opened as the package screen opens it. */
    static PayCenterActivity payCenter() {
        return open(PayCenterActivity.class, "groupId", "G1-a", "classId", "21", "busId", "202", "second_kill_id", "G1");
    }

    static double balance() {
        return Double.parseDouble(me().get("balance").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void dealsByCategoryAndPackage() {
        GoodFoodActivity deals = fromHome((OldMainActivity) main, GoodFoodActivity.class);
        assertTrue(idle(() -> deals.mTabList.size() > 1));
        assertEquals(java.util.Arrays.asList("全部", "火锅", "面馆"), deals.mTabList);
        assertTrue(bottom(deals.mTitleTv) <= top(deals.findViewById(R.id.search_layout)) && bottom(deals.mTabLayout) <= top(deals.mViewPager));
        // the last label of the tag popup opens the last page, noodles
        tap(deals.findViewById(R.id.expandImg));
        RecyclerView labels = popup().getContentView().findViewById(R.id.label_list);
        listed(labels);
        grounded((android.view.View) labels.getParent()); // the labels on the popup's white ground
        tapItem(labels, 2);
        idle(1500);
        GoodFoodSonFragment noodles = (GoodFoodSonFragment) deals.getSupportFragmentManager().getFragments().get(2);
        String shown = listed(noodles.mGoodRecy);
        assertTrue(shown, shown.contains("招牌牛肉面") && !shown.contains("双人小火锅套餐"));
        // on a phone the noodle deal's package heads with its title bar, scrolls to its pictures and
        // the shop's other deal, and keeps 立即支付 at the foot
        tapItem(noodles.mGoodRecy, 0);
        PackageDetailsActivity noodle = reach(deals, PackageDetailsActivity.class);
        assertTrue(bottom(noodle.mTitleTv) <= top(noodle.mBanner) && bottom(noodle.mPayBtn) == bottom(noodle.findViewById(android.R.id.content)));
        assertTrue(scrolledTo(noodle.mPicRecy.getChildAt(1)) && scrolledTo(find(noodle.mReco_recy, "1元招牌小菜")));
        GoodFoodSonFragment all = (GoodFoodSonFragment) deals.getSupportFragmentManager().getFragments().get(0);
        tapItem(all.mGoodRecy, 0);
        assertTrue(texts(deals).contains("蒲公英小火锅(文汇店)|0.84km|青岚市文汇街6号|双人小火锅套餐"));
        PackageDetailsActivity pack = reach(deals, PackageDetailsActivity.class);
        assertTrue(texts(pack).contains("双人小火锅套餐 标准"));
        // the member saves 88.00 - 79.20
        assertTrue(texts(pack), texts(pack).contains("¥8.80"));
        assertTrue(texts(pack), texts(pack).contains("原价¥128.00"));
        tap(pack.mPayBtn);
        reach(pack, PayCenterActivity.class);
    }

    /** Not a VIP (no zzvip), the member taps 开通会员 on a package: the membership page opens. */
    @Test
    public void openVipFromPackage() {
        AppHost.server().on(StubServer.TALVO, "/TalvoLix_Api/ClientSide/SkecillDetail.php",
                (req, st) -> Reply.ok(Reply.obj("zzvip", "", "groupList", Reply.obj("title", "双人小火锅套餐 标准", "vip_price", "79.20", "selling_price", "88.00"))));
        PackageDetailsActivity pack = open(PackageDetailsActivity.class);
        assertTrue(pack.mOpenVipBtn.isShown());
        tap(pack.mOpenVipBtn);
        Intent page = next(pack);
        assertEquals(HomeWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").contains("/TalvoLix_Api/CardBag/CardBagNew.php?username="));
    }

    @Test
    public void buyDealFromBalance() {
        double before = balance();
        PayCenterActivity pay = payCenter();
        assertTrue(texts(pay).contains("双人小火锅套餐 标准"));
        // no instant discount on this deal: its group hides its texts, and the loaded content shows
        assertTrue(pay.mPayBtn.isShown() && !pay.findViewById(R.id.tv_alone_price).isShown());
        // the balance row holds the balance; the card and coupon groups, hidden for this deal, hide their parts
        assertTrue(pay.mBalanceMoneyTv.isShown() && pay.mBalanceMoneyTv.getParent() == pay.findViewById(R.id.balance_layout)
                && !pay.mCbCard.isShown() && !pay.findViewById(R.id.tv_coupon_save).isShown());
        tap(pay.findViewById(R.id.add_numTvTv));
        assertEquals("2", pay.mNumTv.getText().toString());
        tap(pay.mPayBtn);
        assertEquals("余额支付成功", awaitToast("余额支付成功"));
        reach(pay, Mine_Succ_Activity.class);
        assertEquals(before - 2 * 79.20, balance(), 0.001);
    }

    @Test
    public void dealRules() {
        PayCenterActivity pay = payCenter();
        // the pay choices start open under 收起; tapped, they fold under 展开
        assertTrue(texts(pay).contains("微信支付|支付宝支付|可用余额") && texts(pay).endsWith("收起|¥0|立即支付"));
        tap(pay, R.id.pack_up_layout);
        assertTrue(texts(pay).contains("微信支付|展开") && !texts(pay).contains("收起") && !pay.findViewById(R.id.alipay_layout).isShown());
        for (int i = 0; i < 5; i++) tap(pay.findViewById(R.id.add_numTvTv));
        assertEquals("5", pay.mNumTv.getText().toString());
        assertEquals("您输入的数量已经超过限购数量！", toast());
        // without balance a payment must be chosen; WeChat is not installed here and the order stays unpaid
        JsonObject me = me();
        String kept = me.get("balance").getAsString();
        me.addProperty("balance", "0.00");
        int orders = st().table("orders").size();
        try {
            pay = payCenter();
            tap(pay.mPayBtn);
            assertEquals("请选择支付方式", awaitToast("请选择支付方式"));
            pay = payCenter();
            tap(pay.findViewById(R.id.weachat_check));
            tap(pay.mPayBtn);
            assertEquals("没有安装微信", awaitToast("没有安装微信"));
            JsonObject order = st().table("orders").get(orders).getAsJsonObject();
            assertEquals(1, order.get("state").getAsInt());
            assertEquals("wechat", order.get("payment").getAsString());
        } finally {
            me.addProperty("balance", kept);
        }
    }

    @Test
    public void foodShopsAndFoodSearch() throws Exception {
        // nearest first; the 人气最高 filter asks for the most popular first
        OrderShopActivity shops = open(OrderShopActivity.class);
        RecyclerView more = shops.findViewById(R.id.rv_more);
        assertTrue(idle(() -> listed(more).startsWith("蒲公英小火锅(文汇店)|0.84km|")));
        tap(shops.findViewById(R.id.thr_tab_sele));
        assertTrue(idle(() -> listed(more).startsWith("拾面记(港湾店)|")));
        tapItem(more, 0);
        WebLoadActivity web = reach(shops, WebLoadActivity.class);
        assertEquals("203", web.getIntent().getStringExtra("busId"));
        // the page loads the link Cookie.php gives for that shop: its deals
        assertTrue(idle(() -> String.valueOf(loadedUrl(web)).contains("busId=203")));
        assertTrue(webPage(web), webPage(web).contains("招牌牛肉面"));
        // the WebView takes the page's room (Robolectric lays out no WebView frame, so its measured height tells)
        assertTrue(web.findViewById(R.id.mWebView).getMeasuredHeight() > 0);
        // the other food list: nearest first, each row led by its shop and distance
        TestTodayOrderActivity today = open(TestTodayOrderActivity.class);
        assertTrue(bottom(today.mTitleTv) <= top(today.findViewById(R.id.search_layout)) && bottom(today.mTabLayout) <= top(today.mOrderRecy));
        assertTrue(listed(today.mOrderRecy), listed(today.mOrderRecy).startsWith("蒲公英小火锅(文汇店)|0.84km|蒲公英小火锅"));
        tap(today.findViewById(R.id.one_tab_sele)); // 全部分类 collapses the header; tapped again, its popup opens
        idle(1000);
        tap(today.findViewById(R.id.one_tab_sele));
        idle(500);
        grounded(popup().getContentView()); // the classes on a white ground
        tapItem(today.mOrderRecy, 0);
        assertEquals("202", reach(today, WebLoadActivity.class).getIntent().getStringExtra("busId"));
        TestTodayOrderSearchActivity search = open(TestTodayOrderSearchActivity.class);
        type(search.mSearchEd, "火锅");
        tap(search.mTab_next);
        assertTrue(idle(() -> texts(search).contains("蒲公英小火锅(文汇店)")));
        assertTrue(RecordDao.getInstance(search).selectRecords("food").contains("火锅"));
        tapItem(search.mSearch_resultRecy, 0);
        assertEquals("202", reach(search, WebLoadActivity.class).getIntent().getStringExtra("busId"));
    }

    /** A featured shop the server sends without a discount still shows. */
    @Test
    public void featuredShopWithoutDiscount() {
        AppHost.server().on(StubServer.TALVO, "/TalvoLix_Api/ClientSide/OrderFood.php", (req, st) -> Reply.ok(Reply.obj(
                "bestShop", java.util.List.of(Reply.obj("shopsname", "无折扣小馆", "discount", "")), "shopList", java.util.List.of())));
        TestTodayOrderActivity today = open(TestTodayOrderActivity.class);
        assertTrue(texts(today), idle(() -> texts(today).contains("无折扣小馆")));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void takeout() {
        TakeoutActivity takeout = fromHome((OldMainActivity) main, TakeoutActivity.class); // 美食外卖
        idle(1500);
        assertTrue(idle(() -> texts(takeout).contains("距离最近|销量最高|折扣最多")));
        assertTrue(idle(() -> texts(takeout).contains("蒲公英小火锅(文汇店)")));
        // a shop's featured tag (its member discount) reads on the tag's ground
        android.view.View hotpot = find(takeout, "蒲公英小火锅(文汇店)");
        assertTrue(reads((android.widget.TextView) find(hotpot, "会员买单8.8折"), hotpot) >= 2.5);
        // on a phone the shop list follows the title bar and sort tabs: its first row shows, the last
        // scrolls in, and the tabs' sticky copy waits for a scroll
        assertTrue(bottom(takeout.findViewById(R.id.back)) <= top(takeout.findViewById(R.id.home_banner)) && onScreen(takeout, "蒲公英小火锅(文汇店)")
                && !takeout.findViewById(R.id.tab_layout_top).isShown() && scrolledTo(find(takeout, "拾面记(港湾店)")));
        tapItem(takeout.findViewById(R.id.rv_module), 0);
        TakeoutSonActivity son = reach(takeout, TakeoutSonActivity.class);
        assertEquals("1", son.getIntent().getStringExtra("classId"));
        assertTrue(idle(() -> texts(son).contains("洗车")));
        // the member offer, marked from 立 to 起, and the sort tabs under it
        assertTrue(idle(() -> texts(son).contains("HUI会员立享8.5折起") && texts(son).contains("距离最近|销量最高|折扣最多")));
        assertTrue(onScreen(son, "澄光洗车工坊(云杉店)"));
        // 美食's sub-classes stand side by side: 面馆 shows beside 火锅, within the window
        tapItem(takeout.findViewById(R.id.rv_module), 1);
        TakeoutSonActivity food = reach(takeout, TakeoutSonActivity.class);
        assertTrue(idle(() -> onScreen(food, "火锅")) && onScreen(food, "面馆"));
        TalvoLixSearchActivity search = open(TalvoLixSearchActivity.class);
        // the search bar heads the results; its field shows once 搜索 is tapped
        assertTrue(!search.findViewById(R.id.et_search).isShown() && bottom(search.findViewById(R.id.tv_search_do)) <= top(search.findViewById(R.id.srl_container)));
        tap(search.findViewById(R.id.tv_search_hint));
        assertTrue(search.findViewById(R.id.et_search).isShown());
        type(search.findViewById(R.id.et_search), "面");
        tap(search.findViewById(R.id.tv_search_do));
        assertTrue(idle(() -> texts(search).contains("拾面记(港湾店)")));
        tapItem(search.findViewById(R.id.rv_search_data), 0);
        reach(search, WebLoadActivity.class);
    }

    /** Serves the takeout class screen's top: the class's sub-classes, these sort tabs and the member offer titled offer (null: none). */
    private static void takeoutTop(String offer, String... sorts) {
        AppHost.server().on(StubServer.TALVO, "/TalvoLix_Api/ClientSide/HuiTakeOutTop.php", (req, st) -> {
            JsonArray classes = new JsonArray(), types = new JsonArray();
            for (JsonObject c : st.where("categories", "parentId", req.param("class_id")))
                classes.add(Reply.obj("class_id", c.get("id").getAsString(), "class_name", c.get("name").getAsString()));
            for (int i = 0; i < sorts.length; i++) types.add(Reply.obj("type", String.valueOf(i + 1), "title", sorts[i]));
            JsonObject data = Reply.obj("banner", new JsonArray(), "hui_type", types, "classify_info", classes);
            if (offer != null) data.add("hui_vip", Reply.obj("title", offer));
            return Reply.ok(data);
        });
    }

    /** Without a member offer, or with one lacking its 立...起 marks, a takeout class still gets its sort tabs and shops. */
    @Test
    public void takeoutWithoutMarkedOffer() {
        for (String offer : new String[]{null, "HUI会员专享折扣"}) {
            takeoutTop(offer, "距离最近", "销量最高", "折扣最多");
            TakeoutSonActivity son = open(TakeoutSonActivity.class, "classId", "1", "title", "汽车服务");
            assertTrue(offer + ": " + texts(son), texts(son).contains("距离最近|销量最高|折扣最多") && texts(son).contains("澄光洗车工坊(云杉店)"));
        }
    }

    /** With four sort tabs, a sub-class picked on the first also filters the fourth, not attached yet: 面馆's shop alone. */
    @Test
    public void takeoutSubClassReachesFarTabs() {
        takeoutTop("", "距离最近", "销量最高", "折扣最多", "人气最旺");
        TakeoutSonActivity food = open(TakeoutSonActivity.class, "classId", "2", "title", "美食");
        tapItem(food.findViewById(R.id.rv_module), 1); // 面馆
        idle(1500);
        ViewPager pager = food.findViewById(R.id.vp);
        pager.setCurrentItem(3);
        idle(1500);
        String shown = listed(((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView());
        assertTrue(shown, shown.contains("拾面记(港湾店)") && !shown.contains("蒲公英小火锅"));
    }

    @Test
    public void supermarket() {
        SuperMarketActivity market = fromHome((OldMainActivity) main, SuperMarketActivity.class);
        assertTrue(bottom(market.findViewById(R.id.tv_title)) <= top(market.findViewById(R.id.tab_layout)));
        ViewPager pager = market.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        idle(1000);
        Fragment snacks = market.getSupportFragmentManager().getFragments().get(1);
        String shown = texts(snacks.getView());
        assertTrue(shown, shown.contains("坚果礼盒") && !shown.contains("洗发露"));
        tapItem(snacks.getView().findViewById(R.id.rv_container), 0);
        JDProDetailActivity detail = reach(market, JDProDetailActivity.class);
        assertTrue(texts(detail), texts(detail).contains("坚果礼盒"));
    }

    @Test
    public void freshMall() {
        FreshActivity fresh = fromHome((OldMainActivity) main, FreshActivity.class);
        assertTrue(idle(() -> fresh.findViewById(R.id.include_container).isShown()));
        // the server's fresh mall: its classes as tabs and in the grid, the coupons left, the goods of the chosen tab
        TabLayout tabs = fresh.findViewById(R.id.tl_container);
        // the class tabs follow the top block and head the goods they pick
        assertTrue(bottom(fresh.findViewById(R.id.include_container)) <= top(tabs) && bottom(tabs) <= top(fresh.findViewById(R.id.rv_container)));
        assertEquals(5, tabs.getTabCount());
        RecyclerView classes = fresh.findViewById(R.id.rv_classify);
        assertEquals(1, classes.getAdapter().getItemCount());
        String grid = listed(classes);
        assertTrue(grid, grid.startsWith("零食|酒水饮料|个护|百货|母婴"));
        String coupons = listed(fresh.findViewById(R.id.rv_coupon));
        assertTrue(coupons, coupons.contains("满99元可用") && !coupons.contains("满49元可用"));
        RecyclerView list = fresh.findViewById(R.id.rv_container);
        assertTrue(idle(() -> list.getAdapter().getItemCount() == 2));
        String before = listed(list);
        assertTrue(before, before.contains("坚果礼盒") && before.contains("海苔脆片"));
        // a tab reloads page 1 of the list with that class's goods, replacing it
        tap(tabs.getTabAt(2).getCustomView());
        assertEquals(2, tabs.getSelectedTabPosition());
        assertTrue(idle(() -> list.getAdapter().getItemCount() == 1));
        String after = listed(list);
        assertTrue(after, after.contains("洗发露") && !after.contains("坚果礼盒"));
    }

    @Test
    public void foodSearchWithHotWordsAndHistory() {
        GoodFoodSearchActivity search = open(GoodFoodSearchActivity.class);
        assertTrue(texts(search).contains("洗车|火锅|牛肉面"));
        type(search.mSearchEd, "火锅");
        tap(search.mTab_next);
        assertTrue(idle(() -> texts(search).contains("蒲公英小火锅(文汇店)")));
        assertTrue(RecordDao.getInstance(search).selectRecords("prefer").contains("火锅"));
        // the history shows on the next visit
        assertTrue(texts(open(GoodFoodSearchActivity.class)).contains("火锅"));
    }

    /** The deal search, a package's detail and the deals list go out with the member's own session: user id, member id and token. */
    @Test
    public void foodSearchSendsTheMembersSession() {
        GoodFoodSearchActivity search = open(GoodFoodSearchActivity.class);
        AtomicReference<String> sent = new AtomicReference<>();
        AtomicReference<String> detail = new AtomicReference<>();
        AtomicReference<String> deals = new AtomicReference<>();
        AppHost.server().on(StubServer.TALVO, "/TalvoLix_Api/ClientSide/DaySkecill.php", (req, st) -> {
            deals.compareAndSet(null, req.param("userId") + "|" + req.param("zzUserID") + "|" + req.param("token"));
            return Reply.fail("请求失败");
        });
        AppHost.server().on(StubServer.TALVO, "/TalvoLix_Api/ClientSide/HotSearch.php", (req, st) -> {
            sent.compareAndSet(null, req.param("userId") + "|" + req.param("zzUserID") + "|" + req.param("token"));
            return Reply.fail("请求失败");
        });
        AppHost.server().on(StubServer.TALVO, "/TalvoLix_Api/ClientSide/SkecillDetail.php", (req, st) -> {
            detail.compareAndSet(null, req.param("userId") + "|" + req.param("zzUserID") + "|" + req.param("token"));
            return Reply.fail("请求失败");
        });
        type(search.mSearchEd, "火锅");
        tap(search.mTab_next);
        open(PackageDetailsActivity.class);
        open(GoodFoodActivity.class);
        assertTrue(idle(() -> sent.get() != null && detail.get() != null && deals.get() != null));
        HuiApplication app = HuiApplication.getInstance();
        assertEquals(app.getUserId_2() + "|" + app.getzUserId() + "|" + app.getTocken(), sent.get());
        assertEquals(sent.get(), detail.get());
        assertEquals(sent.get(), deals.get());
    }

    @Test
    public void historyWordSearchesItself() {
        GoodFoodSearchActivity first = open(GoodFoodSearchActivity.class);
        type(first.mSearchEd, "火锅");
        tap(first.mTab_next);
        // on the next visit the field is empty: tapping the history word searches that word
        GoodFoodSearchActivity search = open(GoodFoodSearchActivity.class);
        tapItem(search.mSearchRecordRecy, 0);
        assertTrue(texts(search), idle(() -> texts(search).contains("蒲公英小火锅(文汇店)")));
    }

    @Test
    public void emptySearchesAreRefused() {
        TestTodayOrderSearchActivity food = open(TestTodayOrderSearchActivity.class);
        tap(food.mTab_next);
        assertEquals("请输入搜索的内容", toast());
        TalvoLixSearchActivity takeout = open(TalvoLixSearchActivity.class);
        tap(takeout.findViewById(R.id.tv_search_do));
        assertEquals("请输入搜索内容", toast());
        GoodFoodSearchActivity deals = open(GoodFoodSearchActivity.class);
        type(deals.mSearchEd, "  ");
        tap(deals.mTab_next);
        assertEquals("请输入搜索的内容", toast());
    }
}
