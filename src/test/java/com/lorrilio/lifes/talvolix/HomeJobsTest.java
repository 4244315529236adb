package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorrilio.lifes.talvolix.ui.home.car.MessageListActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.HomeWebActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestHomeMoneyActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.Service_Evaluation_Activity;
import com.lorrilio.lifes.talvolix.override.ui.activity.AppointmentSuccessfulActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.Reply;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class HomeJobsTest extends LoggedInByIntentFlow {

    /** Unread messages of the member, as the server holds them. */
    static int unread() {
        int n = 0;
        for (com.google.gson.JsonObject m : st().where("messages", "zzUserID", "U1001")) if (!m.get("read").getAsBoolean()) n++;
        return n;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone-sized window
    public void homeBlocksBannerAndMessages() {
        Activity main = home();
        for (String t : new String[]{"汽车服务", "美食", "生鲜超市", "精洗10次卡", "标准洗车", "会员价¥25.00", "精洗1元抢"}) shows(main, t);
        // the HUI card band shows the card's offer, its shop and its words, scrolled to in the home
        View card = ((RecyclerView) main.findViewById(R.id.rv_card)).getChildAt(0);
        for (int id : new int[]{R.id.tv_pro_name, R.id.tv_shop_name, R.id.btn_opt, R.id.ll_shop_info}) {
            View v = card.findViewById(id);
            assertTrue(main.getResources().getResourceEntryName(id), v.getHeight() > 0 && scrolledTo(v));
        }
        // a goods row's shop name sits in its shop group, which the row hides when the goods have no shop
        View pro = ((RecyclerView) main.findViewById(R.id.rv_home_pro)).getChildAt(0);
        assertEquals(pro.findViewById(R.id.ll_shop), pro.findViewById(R.id.tv_shop_name).getParent());
        TextView badge = main.findViewById(R.id.msg_num_top);
        assertEquals(unread() == 0 ? "" : String.valueOf(unread()), badge.isShown() ? badge.getText().toString() : "");
        // the banner page on screen opens its page (pages turn by themselves: page p shows banner p-1)
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        java.util.List<com.google.gson.JsonObject> banners = st().where("ads", "slot", "banner");
        String target = banners.get((pager.getCurrentItem() - 1 + banners.size()) % banners.size()).get("androidAdress").getAsString();
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == pager.getScrollX()) tap(pager.getChildAt(i));
        assertEquals(target, next(main).getComponent().getClassName());
        tap(main, R.id.message_iv);
        assertEquals(MessageListActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /** Puts a home variant in the main screen's home frame, where the app's home sits. */
    private Fragment variant(FragmentActivity main, Fragment f) {
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, f).commitNow();
        idle(3000);
        return f;
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone-sized window
    public void otherHomes() {
        FragmentActivity main = (FragmentActivity) home();
        st().config().add("welcome", Reply.obj("tostTitle", "新人红包", "tostDesc", "首次买单立减", "tostMoney", "10", "unit", "¥", "unit1", "元", "tostButton", "去使用"));
        Fragment f = variant(main, new com.lorrilio.lifes.talvolix.override.ui.fragment.HomeFragment());
        View welcome = popup().getContentView(); // the welcome popup, on its white box
        shows(welcome, "新人红包");
        grounded(welcome);
        for (String t : new String[]{"美食外卖", "到店买单", "话费充值", "精选好物"}) shows(f.getView(), t);
        // its top bar (city, 扫一扫, 消息) heads the tab, above the banner
        assertTrue(onScreen(f.getView().findViewById(R.id.msg_layout)) && bottom(f.getView().findViewById(R.id.zxing_img)) <= top(f.getView().findViewById(R.id.home_banner)));
        f = variant(main, new com.lorrilio.lifes.talvolix.override.ui.fragment.HomePageFragment());
        RecyclerView shops = f.getView().findViewById(R.id.home_recy);
        View page = f.getView();
        assertTrue(idle(() -> { // scrolled below the head to the shop rows
            shops.scrollToPosition(3);
            return texts(page).contains("蒲公英小火锅");
        }));
        for (String t : new String[]{"全部", "面馆"}) shows(f.getView(), t);
        f = variant(main, new com.lorrilio.lifes.talvolix.ui.home.test.TestHomeFragment());
        for (String t : new String[]{"澄光洗车工坊(云杉店)", "双人小火锅套餐", "已有 4 家商户支持优惠"}) shows(f.getView(), t);
        // its lower half (the search entry, the seckill countdown, the message line, the near shops) scrolls into the window
        for (int id : new int[]{R.id.search_layout, R.id.test_home_time_hour, R.id.tv_message_content, R.id.rv_near}) {
            assertTrue(main.getResources().getResourceEntryName(id), scrolledTo(f.getView().findViewById(id)));
        }
        View latest = f.getView();
        // the countdown's hour, minute and second stand on one row
        assertTrue(top(latest.findViewById(R.id.test_home_time_hour)) == top(latest.findViewById(R.id.test_home_time_minute))
                && top(latest.findViewById(R.id.test_home_time_minute)) == top(latest.findViewById(R.id.test_home_time_second)));
        // a finger on the message notice's words opens the messages
        View words = latest.findViewById(R.id.tv_message_content);
        assertTrue(scrolledTo(words));
        touch(main, words);
        Intent messages = next(main);
        assertEquals(MessageListActivity.class.getName(), messages.getComponent().getClassName());
        // with every message read, a fresh home shows no notice
        start(messages);
        assertTrue(idle(() -> unread() == 0));
        View again = variant(main, new com.lorrilio.lifes.talvolix.ui.home.test.TestHomeFragment()).getView();
        shows(again, "已有 4 家商户支持优惠");
        assertFalse(again.findViewById(R.id.layout_message).isShown());
        again = variant(main, new com.lorrilio.lifes.talvolix.override.ui.fragment.HomeFragment()).getView();
        shows(again, "美食外卖");
        assertFalse(again.findViewById(R.id.layout_message).isShown());
    }

    /** Where the near-shop list starts inside the window, it still takes its 4 shops' height, each reached by the page's scroll. */
    @Test
    @Config(qualifiers = "w360dp-h1000dp") // the list's top stands above the window's foot
    public void nearShopsAtFullHeight() {
        View near = variant((FragmentActivity) home(), new com.lorrilio.lifes.talvolix.ui.home.test.TestHomeFragment()).getView().findViewById(R.id.rv_near);
        for (String t : new String[]{"蒲公英小火锅(文汇店)", "澄光洗车工坊(云杉店)", "澄光洗车工坊(临江店)", "拾面记(港湾店)"})
            assertTrue(t, idle(() -> find(near, t) != null) && scrolledTo(find(near, t)));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp") // a phone-sized window
    public void messagesGiftBooking() {
        MessageListActivity list = open(MessageListActivity.class);
        shows(list, "精洗10次卡已放入您的卡包。");
        // the title bar (返回, 消息) heads the screen, above the messages
        assertTrue(onScreen(list.findViewById(R.id.tab_text)) && bottom(list.findViewById(R.id.tab_image_back)) <= top(list.findViewById(R.id.message_list)));
        View gift = find(list, "到店礼：免费玻璃水");
        assertTrue(gift.findViewById(R.id.btn_msg).isShown());
        tap(gift.findViewById(R.id.btn_msg));
        toast("请输入领取密码");
        type(gift, R.id.et_msg_code, "1111");
        tap(gift.findViewById(R.id.btn_msg));
        toast("请稍后重试");
        type(gift, R.id.et_msg_code, "2468");
        tap(gift.findViewById(R.id.btn_msg));
        assertTrue(idle(() -> st().find("gifts", "fid", "F1").get("st").getAsInt() == 1));
        idle(500);
        gift = find(list, "到店礼：免费玻璃水");
        assertEquals(View.GONE, gift.findViewById(R.id.ll_msg_code).getVisibility());
        assertFalse(gift.findViewById(R.id.btn_msg).isShown() || gift.findViewById(R.id.et_msg_code).isShown());
        // the booking row opens the booking
        tap(find(list, "立即查看 >").findViewById(R.id.tv_open));
        Intent booking = next(list);
        assertEquals(AppointmentSuccessfulActivity.class.getName(), booking.getComponent().getClassName());
        Activity result = start(booking);
        shows(result, "澄光洗车工坊(云杉店)");
        // the title bar on top; title, plate and time within the screen
        for (int id : new int[]{R.id.mtb_title, R.id.tv_name, R.id.tv_number, R.id.tv_time}) assertTrue(onScreen(result.findViewById(id)));
        assertTrue(bottom(result.findViewById(R.id.mtb_title)) <= top(result.findViewById(R.id.btn_open)));
        assertTrue(onScreen(result, "预约爱车为：岚A12345"));
        // a message opens its page: rating the service (kept on the screen)
        tap(find(list, "精洗10次卡已放入您的卡包。"));
        Intent page = next(list);
        assertEquals(Service_Evaluation_Activity.class.getName(), page.getComponent().getClassName());
        Activity rate = start(page);
        // title bar, the shop (picture, name, address), the form, 提交 last
        int[] parts = {R.id.tab_image_back, R.id.storeNameTv, R.id.storeAddTv, R.id.smileTv, R.id.eva_ed, R.id.put_recy, R.id.phone_ed, R.id.post_btn};
        View[] down = new View[parts.length];
        for (int i = 0; i < parts.length; i++) down[i] = rate.findViewById(parts[i]);
        assertTrue(readsDown(down) && top(rate.findViewById(R.id.tab_text)) < top(rate.findViewById(R.id.storeImg))
                && bottom(rate.findViewById(R.id.storeImg)) <= top(rate.findViewById(R.id.smileTv)) && onScreen(down[parts.length - 1]));
        tap(rate, R.id.smileTv);
        assertEquals(rate.getResources().getColor(R.color.orange), ((TextView) rate.findViewById(R.id.smileTv)).getCurrentTextColor());
    }

    @Test
    public void shareToEarn() throws Exception {
        TestHomeMoneyActivity money = open(TestHomeMoneyActivity.class);
        shows(money, "好友购卡你得奖励");
        tap(find(money, "活动规则").findViewById(R.id.rl_container));
        Intent page = next(money);
        assertEquals(HomeWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://test.backend.example/TalvoLix_Api/Static/zhuan.html", page.getStringExtra("url"));
        String rules;
        try (java.io.InputStream in = new java.net.URL(page.getStringExtra("url")).openStream()) {
            rules = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        assertTrue(rules, rules.contains("分享赚规则") && rules.contains("分享洗车卡：好友购卡你得奖励"));
        tap(find(money, "分享洗车卡").findViewById(R.id.tv_sign));
        grounded(popup().getContentView()); // the share sheet's words on its white box
        tap(popup().getContentView().findViewById(R.id.share_one_tv));
        toast("没有安装微信");
    }
}
