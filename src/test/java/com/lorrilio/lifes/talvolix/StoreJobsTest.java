package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.ui.activity.BusinessDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.CarHomeActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.FindNearbyActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.SearchNearbyActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.VipStoreActivity;
import com.lorrilio.lifes.talvolix.override.ui.fragment.NearbyFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.VipStoreBranchFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.VipStoreHomeFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.VipStoreProFragment;
import com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;
import com.lorrilio.stub.host.AppHost;

import org.junit.Test;

public class StoreJobsTest extends TallScreenFlow {

    private static JsonObject favorite(String bus) {
        for (JsonObject f : st().where("favorites", "zzUserID", "U1001")) if (bus.equals(f.get("content").getAsString())) return f;
        return null;
    }

    private static int left(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return xy[0];
    }

    /** The find feed, nearby businesses by category, the pay button, then nearby search (empty word: the code's message). */
    @Test
    public void findNearbyAndSearch() {
        FindNearbyActivity a = open(FindNearbyActivity.class, "id", "2"); // nearby opens on 美食
        shows(a, "冬日小火锅");
        View find = a.findViewById(R.id.tabFirstTv), near = a.findViewById(R.id.tabSecondTv);
        assertTrue(top(find) == top(near) && left(find) + find.getWidth() <= left(near)); // the two tabs side by side
        tap(a, R.id.tabSecondTv);
        View nearby = fragment(a, NearbyFragment.class).getView();
        assertTrue(texts(nearby), texts(nearby).contains("蒲公英小火锅(文汇店)"));
        // the category tabs, their words whole, above the list; a shop's name above its deals
        View tabs = nearby.findViewById(R.id.tl_container), shop = row(nearby.findViewById(R.id.rv_container), 0);
        assertTrue(bottom(tabs) <= top(nearby.findViewById(R.id.rv_container))
                && bottom(((TabLayout) tabs).getTabAt(1).getCustomView().findViewById(R.id.tv_check_name)) <= bottom(tabs));
        assertTrue(bottom(shop.findViewById(R.id.tv_name)) <= top(shop.findViewById(R.id.rv_container)));
        assertFalse(texts(nearby).contains("澄光洗车工坊"));
        tap(((TabLayout) nearby.findViewById(R.id.tl_container)).getTabAt(1).view); // 汽车服务
        shows(nearby, "澄光洗车工坊(临江店)");
        assertFalse(texts(nearby).contains("蒲公英"));
        tap(row(nearby.findViewById(R.id.rv_container), 0).findViewById(R.id.btn_submit));
        Intent pay = next(a);
        assertEquals(TestFavorPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("201", pay.getStringExtra("busId"));

        tap(nearby.findViewById(R.id.tv_search));
        SearchNearbyActivity s = (SearchNearbyActivity) AppHost.next(a);
        EditText word = s.findViewById(R.id.search);
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        toast("请输入搜索内容");
        word.setText("火锅");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shows(s, "蒲公英小火锅(文汇店)");
        assertTrue(bottom(word) <= top(s.findViewById(R.id.rv_container))); // the search field heads the results
        assertFalse(texts(s).contains("澄光"));

        // from the car line no class is passed in: the first tap on 美食 lists only its shops
        Activity car = open(CarHomeActivity.class);
        tap(car, R.id.tv_car_name);
        FindNearbyActivity b = follow(car, FindNearbyActivity.class);
        tap(b, R.id.tabSecondTv);
        View all = fragment(b, NearbyFragment.class).getView();
        shows(all, "澄光洗车工坊(临江店)");
        tap(((TabLayout) all.findViewById(R.id.tl_container)).getTabAt(2).view); // 美食
        shows(all, "蒲公英小火锅(文汇店)");
        assertFalse(texts(all).contains("澄光洗车工坊"));
    }

    /** A pull to refresh on the nearby page keeps the category the user picked. */
    @Test
    public void nearbyRefreshKeepsCategory() {
        FindNearbyActivity a = open(FindNearbyActivity.class, "id", "2");
        tap(a, R.id.tabSecondTv);
        View nearby = fragment(a, NearbyFragment.class).getView();
        tap(((TabLayout) nearby.findViewById(R.id.tl_container)).getTabAt(1).view); // 汽车服务
        shows(nearby, "澄光洗车工坊(临江店)");
        View list = nearby.findViewById(R.id.srl_container); // the user pulls the list down
        pull(list, 100, 200, 900);
        idle(3000);
        shows(nearby, "澄光洗车工坊(临江店)");
        assertFalse(texts(nearby).contains("蒲公英"));
    }

    /** A VIP store shows its goods, info and branches; follow and unfollow change the member's favourites. */
    @Test
    public void vipStoreFollow() {
        VipStoreActivity a = open(VipStoreActivity.class, "storeId", "203");
        shows(a, "拾面记(港湾店)");
        shows(a, "白沙市港湾路12号");
        shows(a, "招牌牛肉面");
        // the title bar heads the store's name and follow, then the tabs above their pages; its title shows on scroll
        assertTrue(bottom(a.findViewById(R.id.back)) <= top(a.findViewById(R.id.tv_store_name)) && !a.findViewById(R.id.tv_title).isShown()
                && bottom(a.findViewById(R.id.tv_store_follow)) <= top(a.findViewById(R.id.mTabLayout)));
        // a deal shows its name above its price; the info page's address with 导航 in its row; each city heads its branches
        View deal = row(fragment(a, VipStoreProFragment.class).getView().findViewById(R.id.recyclerView), 0);
        View branches = row(fragment(a, VipStoreBranchFragment.class).getView().findViewById(R.id.recyclerView), 0);
        View home = fragment(a, VipStoreHomeFragment.class).getView(); // the video shows once 播放视频 is tapped
        assertTrue(!home.findViewById(R.id.videoplayer).isShown() && bottom(home.findViewById(R.id.banner_store_home)) <= top(home.findViewById(R.id.rv_hot)));
        assertTrue(bottom(deal.findViewById(R.id.tv_title)) <= top(deal.findViewById(R.id.tv_price))
                && ((View) a.findViewById(R.id.tv_loc).getParent()).getId() == R.id.ll_address
                && bottom(branches.findViewById(R.id.tv_where)) <= top(branches.findViewById(R.id.rv_sub)));
        // a home goods row: the name above the prices, the shop's distance apart from its name at the row's end
        View goods = row(main.findViewById(R.id.rv_home_pro), 0), distance = goods.findViewById(R.id.tv_shop_distance);
        assertTrue(bottom(goods.findViewById(R.id.tv_name)) <= top(goods.findViewById(R.id.tv_price))
                && distance.getRight() == ((View) distance.getParent()).getWidth() && distance.getLeft() > goods.findViewById(R.id.tv_shop_name).getLeft());
        assertNull(favorite("203"));
        tap(a, R.id.tv_store_follow);
        toast("关注成功");
        assertNotNull(favorite("203"));
        tap(a, R.id.tv_store_follow);
        toast("取消关注成功");
        assertNull(favorite("203"));
    }

    /** The VIP store's home page lists the store's coupons. */
    @Test
    public void vipStoreHomeCoupons() {
        VipStoreActivity a = open(VipStoreActivity.class, "storeId", "203");
        View home = fragment(a, VipStoreHomeFragment.class).getView();
        shows(home.findViewById(R.id.rl_coupon), "拾面记10元代金券");
    }

    /** A business detail: favourite and unfavourite it, order now opens the web page. */
    @Test
    public void businessDetail() {
        BusinessDetailActivity a = open(BusinessDetailActivity.class, "id", "203");
        shows(a, "拾面记");
        // the title bar (返回, the favourite) heads the detail, 打折买单/立即下单 at its foot
        assertTrue(bottom(a.findViewById(R.id.titleBar)) <= top(a.findViewById(R.id.rv_bess))
                && bottom(a.findViewById(R.id.rv_bess)) <= top(a.findViewById(R.id.ll_bottom_container)));
        tap(a, R.id.iv_right_top);
        toast("成功收藏店铺");
        assertNotNull(favorite("203"));
        tap(a, R.id.iv_right_top);
        toast("取消收藏店铺");
        assertNull(favorite("203"));
        tap(a, R.id.ll_right_container);
        assertEquals(HomeWebActivity.class.getName(), next(a).getComponent().getClassName());
    }
}
