package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lorrilio.lifes.talvolix.ui.home.SearchActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestHomeSearchActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class SearchJobsTest extends LoggedInByIntentFlow {

    /** The pay-at-shop screen's search, as PayShopActivity opens it. */
    private static Activity search() {
        return start(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("tag", 1));
    }

    private static void searchFor(Activity s, String word) {
        type(s, R.id.search_ed, word);
        tap(s, R.id.tab_next);
        idle(1000);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone-sized window
    public void searchShops() {
        Activity s = search();
        shows(s, "牛肉面"); // hot words
        // the search bar (返回, the field, 搜索) heads the screen, the hot words on screen under it
        assertTrue(bottom(s.findViewById(R.id.tab_image_back)) <= top(s.findViewById(R.id.sc)) && top(s.findViewById(R.id.tab_next)) < top(s.findViewById(R.id.sc)) && onScreen(s, "牛肉面"));
        tap(s, R.id.tab_next);
        toast("请输入搜索的内容");
        searchFor(s, "火锅");
        shows(s, "蒲公英小火锅(文汇店)");
        assertTrue(onScreen(s, "蒲公英小火锅(文汇店)") && bottom(s.findViewById(R.id.search_ed)) <= top(s.findViewById(R.id.search_result_recy)));
        assertFalse(texts(s).contains("澄光洗车工坊(云杉店)"));
        tap(find(s, "洗车")); // a hot word
        shows(s, "澄光洗车工坊(云杉店)");
        tap(find(s, "澄光洗车工坊(云杉店)"));
        Intent pay = next(s);
        assertEquals(TestFavorPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("2", pay.getStringExtra("isDiscount")); // the member's VIP discount
        searchFor(s, "无此店"); // no shop matches: the screen says so
        shows(s, "没有找到相关商家");
        searchFor(s, "火锅"); // a later match shows its shops without the no-result line
        shows(s, "蒲公英小火锅(文汇店)");
        assertFalse(texts(s).contains("没有找到相关商家"));
        tap(s, R.id.clear_history); // leaves no records behind
    }

    @Test
    public void navigateFromTheShopsDoor() {
        Activity s = search();
        searchFor(s, "火锅");
        // the member stands at the shop (文汇店 at 120.1498,30.2802): its map opens at distance 0.0
        HuiApplication.getInstance().setLongitude(120.1498);
        HuiApplication.getInstance().setLatitude(30.2802);
        tap(find(s, "蒲公英小火锅(文汇店)").findViewById(R.id.btn_test_pay_go));
        Intent map = next(s);
        assertEquals(com.lorrilio.lifes.talvolix.ui.home.car.MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("0.0", map.getStringExtra("distance"));
        tap(s, R.id.clear_history);
    }

    /** The history words the screen shows, top first. */
    private static java.util.List<String> history(Activity s) {
        java.util.List<String> out = new java.util.ArrayList<>();
        androidx.recyclerview.widget.RecyclerView rows = s.findViewById(R.id.search_record_recy);
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((android.widget.TextView) rows.getChildAt(i).findViewById(R.id.item_nameTv)).getText().toString());
        }
        return out;
    }

    @Test
    public void searchHistory() {
        Activity s = search();
        tap(s, R.id.clear_history);
        for (String w : new String[]{"火锅", "洗车", "火锅"}) searchFor(s, w);
        s = search();
        assertEquals(java.util.Arrays.asList("洗车", "火锅"), history(s)); // once each, newest first
        tap(find(s.findViewById(R.id.search_record_recy), "洗车").findViewById(R.id.close_img));
        assertEquals(java.util.Arrays.asList("火锅"), history(s));
        tap(s, R.id.clear_history);
        assertTrue(history(s).isEmpty());
    }

    /** The home search lists the sections that the typed word finds. */
    @Test
    public void homeSearchShowsItsResults() {
        Activity more = open(TestHomeSearchActivity.class);
        searchFor(more, "火锅");
        shows(more.findViewById(R.id.search_result_recy), "美食");
        tap(more, R.id.clear_history);
    }

    @Test
    public void recordsOfEachScreenKeptApart() {
        Activity more = open(TestHomeSearchActivity.class);
        searchFor(more, "牛肉面");
        Activity s = search();
        searchFor(s, "火锅");
        assertEquals(java.util.Arrays.asList("火锅"), history(search())); // no row for the other screen's word
        tap(s, R.id.clear_history); // this screen's records only
        more = open(TestHomeSearchActivity.class);
        assertEquals(java.util.Arrays.asList("牛肉面"), history(more));
        tap(more, R.id.clear_history); // this screen keeps showing the old rows until it opens again
        assertTrue(history(open(TestHomeSearchActivity.class)).isEmpty());
    }
}
