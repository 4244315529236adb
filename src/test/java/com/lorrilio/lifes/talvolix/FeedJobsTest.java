package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HLHomeActivity;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HuiCityFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HuiFindFragment;
import com.lorrilio.lifes.talvolix.override.ui.fragment.HuiFollowFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FeedJobsTest extends TallScreenFlow {

    /** The same-city feed, its deal's detail, follow a hot shop; the follow feed shows it, like it (a second like: "您已点赞"); the find feed, follow a shop there. */
    @Test
    public void feeds() {
        HLHomeActivity a = open(HLHomeActivity.class);
        View city = fragment(a, HuiCityFragment.class).getView();
        assertTrue(texts(city), texts(city).contains("拾面记新店开业"));
        assertTrue(bottom(city.findViewById(R.id.tab_layout)) <= top(city.findViewById(R.id.vp_pro)) && onScreen(city.findViewById(R.id.rv_pro)));
        // an article's goods are its shop's deals: the nearest shop's (澄光洗车工坊) first deal opens its flash-sale detail
        tap(row(city.findViewById(R.id.rv_pro), 0));
        Intent deal = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("G3", deal.getStringExtra("second_kill_id"));
        org.robolectric.android.controller.ActivityController<PreferentialDetailActivity> detail = Robolectric.buildActivity(PreferentialDetailActivity.class, deal).setup();
        shows(detail.get(), "VIP会员只需¥22.50");
        detail.pause().stop().destroy(); // left, as the back key leaves it
        tap(row(city.findViewById(R.id.rv_hot), 0).findViewById(R.id.tv_status)); // + 关注 蒲公英小火锅
        toast("已关注");
        assertNotNull(st().find("huiFollows", "shopId", "S2"));
        TabLayout tabs = (TabLayout) ((ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        tap(tabs.getTabAt(0).view); // 关注
        idle(1000);
        View follow = fragment(a, HuiFollowFragment.class).getView();
        assertTrue(texts(follow), texts(follow).contains("一口好锅，火锅在家也能吃"));
        assertTrue(bottom(follow.findViewById(R.id.rv_top)) <= top(follow.findViewById(R.id.rv_article))); // the followed shops head their articles
        tap(row(follow.findViewById(R.id.rv_article), 0).findViewById(R.id.tv_like));
        assertTrue(idle(() -> st().find("huiLikes", "zzUserID", "U1001") != null));
        tap(row(follow.findViewById(R.id.rv_article), 0).findViewById(R.id.tv_like));
        toast("您已点赞");
        tap(tabs.getTabAt(2).view); // 发现
        idle(1000);
        View find = fragment(a, HuiFindFragment.class).getView();
        String shop = texts(row(find.findViewById(R.id.rv_top), 1)); // the shop strip
        assertTrue(shop, shop.startsWith("蒲公英小火锅|") && shop.endsWith("|1人关注"));
        String articles = texts(find.findViewById(R.id.rv_shop));
        assertTrue(bottom(find.findViewById(R.id.rv_top)) <= top(find.findViewById(R.id.rv_shop))); // the shop strip heads the articles
        assertTrue(articles, articles.contains("澄光洗车工坊|出门必备快充好物") && articles.contains("蒲公英小火锅|一口好锅，火锅在家也能吃"));
        assertEquals(View.GONE, row(find.findViewById(R.id.rv_shop), 1).findViewById(R.id.iv_follow).getVisibility()); // 蒲公英小火锅, followed
        tap(row(find.findViewById(R.id.rv_shop), 0).findViewById(R.id.iv_follow));
        toast("关注成功");
        assertNotNull(st().find("huiFollows", "shopId", "S1"));
    }
}
