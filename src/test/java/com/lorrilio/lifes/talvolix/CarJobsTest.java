package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.Add_Car_Activity;
import com.lorrilio.lifes.talvolix.ui.home.car.Change_Car_Activity;
import com.lorrilio.lifes.talvolix.ui.home.car.Home_MyCar_Activity;
import com.lorrilio.lifes.talvolix.override.ui.activity.AppointmentSuccessfulAddedActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.WashCarSpeedActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.ImmedPayActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.MapActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.ProfessWashActivity;
import com.lorrilio.stub.host.AppHost;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class CarJobsTest extends LoggedInByIntentFlow {

    /** Uses left on the member's seeded wash card, as the server holds them. */
    private static int uses() {
        return st().find("carCards", "id", "601").get("times").getAsInt();
    }

    /** On a phone's window: a's title (titleId) heads it, above content, and footerId (if any) stands at the foot. */
    private static void reads(Activity a, int titleId, View content, int footerId) {
        assertTrue(texts(a), top(a.findViewById(titleId)) < top(content) && onScreen(content));
        if (footerId != 0) assertEquals(bottom(a.findViewById(android.R.id.content)), bottom(a.findViewById(footerId)));
    }

    @Test
    public void addPickDeletePlate() {
        RuntimeEnvironment.setQualifiers("w360dp-h780dp");
        Home_MyCar_Activity cars = open(Home_MyCar_Activity.class);
        shows(cars, "岚A12345");
        reads(cars, R.id.tab_text, find(cars, "岚A12345"), R.id.add_car_layout);
        tap(cars, R.id.add_car_layout);
        Intent add = next(cars);
        Add_Car_Activity adder = (Add_Car_Activity) start(add);
        reads(adder, R.id.tab_text, adder.findViewById(R.id.plateTv), 0);
        tap(adder, R.id.plateNameTv); // picker of the server's provinces and letters
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        type(adder, R.id.plateTv, "B6789");
        adder.findViewById(R.id.save_btn).performClick(); // 加载中... on its white box until the answer comes
        grounded(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        toast("添加成功");
        assertTrue(adder.isFinishing());
        shadowOf(cars).receiveResult(add, Activity.RESULT_OK, null);
        shows(cars, "岚AB6789");

        Change_Car_Activity change = open(Change_Car_Activity.class);
        reads(change, R.id.tab_text, find(change, "岚AB6789"), R.id.add_layout);
        tap(find(change, "岚AB6789"));
        tap(change, R.id.tab_next);
        assertEquals("岚AB6789", shadowOf(change).getResultIntent().getStringExtra("plateNumber"));

        tap(find(cars, "岚AB6789"));
        tap(popup().getContentView().findViewById(R.id.confirm_btn));
        toast("您已删除成功！");
        assertTrue(texts(cars), idle(() -> !texts(cars).contains("岚AB6789")));
    }

    @Test
    public void carHomes() {
        Activity home = open(com.lorrilio.lifes.talvolix.override.ui.activity.car.CarHomeActivity.class);
        for (String t : new String[]{"岚A·12345", "剩余" + uses() + "次 >>", "精洗卡", "小保养卡", "5次 仅需 100.00 元"}) shows(home, t);
        // the title bar's right side shows its 我的车辆 only, not the images no screen sets here
        assertFalse(home.findViewById(R.id.title_right_one_image).isShown() || home.findViewById(R.id.title_right_two_image).isShown());

        // the other version, as the home icon 汽车服务 opens it in a phone-sized window: the title bar on top, then the car line;
        // the offers (rv_other) and cards (rv_container) scroll into view under the title bar with their rows
        RuntimeEnvironment.setQualifiers("w360dp-h780dp");
        OldMainActivity main = (OldMainActivity) home();
        Activity other = fromHome(main, com.lorrilio.lifes.talvolix.override.ui.activity.CarHomeActivity.class);
        shows(other, "小保养卡");
        View title = other.findViewById(R.id.mtb_title);
        for (int id : new int[]{R.id.mtb_title, R.id.bn_banner, R.id.iv_car_image, R.id.tv_car_name}) {
            assertTrue(onScreen(other.findViewById(id)));
            assertTrue(top(title) <= top(other.findViewById(id)));
        }
        for (int id : new int[]{R.id.rv_other, R.id.rv_container}) {
            View row = find(other.findViewById(id), "小保养卡");
            assertNotNull(row);
            assertTrue(scrolledTo(row) && bottom(title) <= top(row));
        }
        // the card, maintain and curing sections filled from the server's offers, and 用车管理 on the car line opens my cars
        for (String t : new String[]{"爱车·洗车卡", "保养维修", "美容养护", "用车管理 >"}) assertTrue(t, scrolledTo(find(other, t)));
        tap(other, "用车管理 >");
        assertEquals(Home_MyCar_Activity.class.getName(), next(other).getComponent().getClassName());
        // my car picked on the car list, named by the server with its card
        shows(other, "你好，京**986车主");
        tap(other, R.id.iv_car_image);
        Intent pick = next(other);
        Activity cars = start(pick);
        tap(find(cars, "岚A12345"));
        shadowOf(other).receiveResult(pick, shadowOf(cars).getResultCode(), shadowOf(cars).getResultIntent());
        shows(other, "岚A12345 精洗卡");

        // 爱车管家 from the home: title bar, banner, 推荐洗车 with my car, then the offers list
        Activity car = fromHome(main, com.lorrilio.lifes.talvolix.override.ui.activity.car.CarHomeActivity.class);
        shows(car, "推荐洗车");
        View offer = find(car.findViewById(R.id.rv_container), "精洗卡");
        assertTrue(onScreen(offer));
        int[] tops = {top(car.findViewById(R.id.mtb_title)), top(car.findViewById(R.id.bn_banner)), top(find(car, "推荐洗车")), top(find(car, "岚A·12345")),
                top(offer.findViewById(R.id.tv_title)), top(offer.findViewById(R.id.tv_name))}; // a group's heading (洗车) over its first offer
        for (int i = 1; i < tops.length; i++) assertTrue(java.util.Arrays.toString(tops), tops[i - 1] < tops[i]);

        Activity legacy = open(com.lorrilio.lifes.talvolix.ui.home.car.CarServiceActivity.class);
        for (String t : new String[]{"精洗卡", "岚A12345", String.valueOf(uses())}) shows(legacy, t);
        reads(legacy, R.id.tab_text, legacy.findViewById(R.id.go_washTv), 0);
    }

    /** The wash card page as the car home's suggestion opens it. */
    private static ProfessWashActivity washCard() {
        return open(ProfessWashActivity.class, "tag", "2", "serverId", "1", "serverSmallId", "11", "plateNumber", "岚A12345");
    }

    @Test
    public void useWashCard() {
        RuntimeEnvironment.setQualifiers("w360dp-h780dp");
        ProfessWashActivity card = washCard();
        int before = uses();
        shows(card, "您还有" + before + "次洗车");
        View shop = find(card, "澄光洗车工坊");
        reads(card, R.id.tab_text, shop, 0);
        assertTrue(top(shop.findViewById(R.id.titleTv)) < top(shop.findViewById(R.id.add_docTv)) && top(shop.findViewById(R.id.add_docTv)) < top(shop.findViewById(R.id.btn_order)));
        assertTrue(top(find(card, "您还有" + before + "次洗车")) < top(shop));
        // verify one wash with the shop's password
        tap(shop.findViewById(R.id.xiao_btn));
        View verify = popup().getContentView(); // on a white panel, the password above its confirm button
        assertTrue(verify.getBackground() != null && top(verify.findViewById(R.id.plate_ed)) < top(verify.findViewById(R.id.confirm_btn)));
        assertEquals("确定", ((TextView) verify.findViewById(R.id.confirm_btn)).getText().toString());
        type(popup().getContentView(), R.id.plate_ed, "860101");
        tap(popup().getContentView().findViewById(R.id.confirm_btn));
        toast("核销成功！");
        assertEquals(before - 1, uses());
        shows(card, "您还有" + (before - 1) + "次洗车");
        // move the card to another plate and back
        for (String plate : new String[]{"岚C55555", "岚A12345"}) {
            tap(card, R.id.edit_car_img);
            type(popup().getContentView(), R.id.new_plate_ed, plate);
            assertEquals("确定", ((TextView) popup().getContentView().findViewById(R.id.confirm_btn)).getText().toString());
            tap(popup().getContentView().findViewById(R.id.confirm_btn));
            toast("迁移成功");
            assertEquals(plate, st().find("carCards", "id", "601").get("plateNumber").getAsString());
        }
        // call the shop, route to it
        tap(find(card, "澄光洗车工坊").findViewById(R.id.phone_tv));
        tap(popup().getContentView().findViewById(R.id.confirm_btn));
        assertEquals(Intent.ACTION_CALL, next(card).getAction());
        tap(find(card, "澄光洗车工坊").findViewById(R.id.map_tv));
        Intent map = next(card);
        assertEquals(MapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("青岚市云杉路20号", map.getStringExtra("add"));
    }

    private static double balance() {
        return Double.parseDouble(st().find("users", "zzUserID", "U1001").get("balance").getAsString());
    }

    /** The member's last order on the server. */
    private static com.google.gson.JsonObject lastOrder() {
        com.google.gson.JsonArray orders = st().table("orders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void buyCardFromBalance() {
        RuntimeEnvironment.setQualifiers("w360dp-h780dp");
        ImmedPayActivity pay = open(ImmedPayActivity.class, "tag", "wash", "serverId", "1", "serverSmallId", "11", "plateNumber", "岚A12345");
        int before = uses();
        double money = balance();
        shows(pay, "可用余额" + String.format("%.2f", money) + "元");
        shows(pay, "90.00"); // 5 washes at the member price 18.00
        reads(pay, R.id.tab_text, find(pay, "5次"), R.id.pay_btn);
        tap(pay, R.id.balance_layout);
        tap(pay, R.id.pay_btn);
        toast("支付成功");
        assertEquals(before + 5, uses());
        assertEquals(money - 90, balance(), 0.001);
        assertEquals(3, lastOrder().get("state").getAsInt());
    }

    @Test
    public void payChecks() {
        ImmedPayActivity pay = open(ImmedPayActivity.class, "tag", "wash", "serverId", "1", "serverSmallId", "11");
        tap(pay, R.id.pay_btn);
        toast("请先绑定车辆");
        // two maintenances for an SUV cost more than the balance
        pay = open(ImmedPayActivity.class, "tag", "main", "serverId", "2", "serverSmallId", "21", "plateNumber", "岚A12345");
        tap(find(pay, "2次"));
        tap(find(pay, "SUV/MPV"));
        shows(pay, "438.00");
        tap(pay, R.id.balance_layout);
        tap(pay, R.id.pay_btn);
        toast("当前余额不足");
        // WeChat: the order waits unpaid, the app has no WeChat here
        tap(pay, R.id.weachat_layout);
        tap(pay, R.id.pay_btn);
        toast("没有安装微信");
        assertEquals(1, lastOrder().get("state").getAsInt());
    }

    @Test
    public void quickScanWash() {
        RuntimeEnvironment.setQualifiers("w360dp-h780dp");
        WashCarSpeedActivity scan = open(WashCarSpeedActivity.class, "buId", "2011");
        int before = uses();
        shows(scan, "岚A12345");
        shows(scan, "精洗卡");
        View wash = find(scan, "精洗卡");
        reads(scan, R.id.tv_title, wash, R.id.btn_order);
        assertTrue(top(wash.findViewById(R.id.tv_name)) < top(wash.findViewById(R.id.tv_count))); // the card's name, then its uses
        tap(scan, R.id.btn_order);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下单"));
        assertEquals(AppointmentSuccessfulAddedActivity.class.getName(), next(scan).getComponent().getClassName());
        assertEquals(before - 1, uses());
        // a shop without added items: the order's result reads title bar (返回, title, 完成), then the order's rows
        WashCarSpeedActivity plain = open(WashCarSpeedActivity.class, "buId", "2012");
        shows(plain, "精洗卡");
        tap(plain, R.id.btn_order);
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下单"));
        Activity done = start(next(plain));
        int[] rows = {R.id.mtb_title, R.id.tv_top, R.id.tv_name, R.id.tv_time, R.id.tv_number, R.id.tv_counter, R.id.tv_total, R.id.tv_tips};
        View[] order = new View[rows.length];
        boolean seen = onScreen(done, "爱车信息：岚A12345");
        for (int i = 0; i < rows.length; i++) seen &= onScreen(order[i] = done.findViewById(rows[i]));
        // 返回 and 完成 in the title bar, the rows in reading order, no navigate/dial row after an order
        assertTrue(texts(done), seen && backInBar(done) && bottom(done.findViewById(R.id.title_right_name)) <= bottom(done.findViewById(R.id.mtb_title))
                && readsDown(order) && !done.findViewById(R.id.btn_open).isShown());
        // the title shows whole, centred in the bar: its drawn word lies within its view, its middle the bar's
        TextView title = done.findViewById(R.id.title_middle_name);
        idle(() -> !title.isLayoutRequested());
        int[] at = new int[2], bar = new int[2];
        title.getLocationInWindow(at);
        done.findViewById(R.id.mtb_title).getLocationInWindow(bar);
        float left = at[0] + title.getTotalPaddingLeft() + title.getLayout().getLineLeft(0), width = title.getPaint().measureText(title.getText().toString());
        assertTrue(title.getText() + " at " + left + "+" + width + " in " + at[0] + "+" + title.getWidth(), left >= at[0] && left + width <= at[0] + title.getWidth()
                && Math.abs(left + width / 2 - bar[0] - done.findViewById(R.id.mtb_title).getWidth() / 2f) <= 3);
    }

    @Test
    public void bookingAndAddedItems() {
        ProfessWashActivity card = washCard();
        tap(find(card, "澄光洗车工坊").findViewById(R.id.btn_order));
        Activity order = start(next(card));
        ((com.google.android.material.tabs.TabLayout) order.findViewById(R.id.tab_layout)).getTabAt(1).view.performClick(); // tomorrow
        idle(300);
        tap(find(order, "08:00-09:00"));
        View later = find(order, "09:00-10:00"); // a time not chosen reads on its ground
        assertTrue(reads((TextView) later.findViewById(R.id.tv_time), later) >= 2.5);
        tap(order, R.id.btn_confirm);
        RuntimeEnvironment.setQualifiers("w360dp-h780dp");
        Activity booked = start(next(order));
        // on a phone's window: title bar, the booking, the added items, the order button at the foot
        reads(booked, R.id.mtb_title, booked.findViewById(R.id.tv_name), R.id.btn_added);
        assertTrue(top(booked.findViewById(R.id.tv_name)) < top(find(booked, "轮毂清洗")));
        tap(find(booked, "轮毂清洗").findViewById(R.id.cb_check));
        tap(booked, R.id.btn_added);
        Activity pay = start(next(booked));
        // the order detail: title bar, shop and items, then 立即支付 at the foot
        reads(pay, R.id.mtb_title, pay.findViewById(R.id.tv_shopname), R.id.pay_btn);
        assertTrue(top(pay.findViewById(R.id.tv_shopname)) < top(find(pay, "轮毂清洗")));
        tap(pay, R.id.pay_btn);
        toast("没有安装微信");
        assertEquals(1, lastOrder().get("state").getAsInt());
        // one 返回, in the title bar, and it leaves the order detail
        assertTrue(!pay.findViewById(R.id.mtb_left_image).isShown() && backInBar(pay));
        tap(pay, R.id.title_left_linear);
        assertTrue(pay.isFinishing());
    }

    private static MapActivity shopMap() {
        // the extras the card page sends for a shop
        return open(MapActivity.class, "lo", "120.1560", "la", "30.2745", "add", "青岚市云杉路20号", "name", "澄光洗车工坊", "distance", "0.1");
    }

    @Test
    public void routeMap() {
        home(); // the home tab locates the member
        RuntimeEnvironment.setQualifiers("w360dp-h780dp");
        MapActivity map = shopMap();
        shows(map, "青岚市云杉路20号 0.1km");
        reads(map, R.id.tab_text, map.mMapView, R.id.navgitionBtn);
        assertFalse(map.mMapView.getMap().getOverlays().isEmpty()); // the driving route
        tap(map, R.id.navgitionBtn);
        View nav = popup().getContentView(); // on a white panel, 取消 under the two maps
        assertTrue(nav.getBackground() != null && top(nav.findViewById(R.id.gaode_btn)) < top(nav.findViewById(R.id.canclebtn)));
        tap(popup().getContentView().findViewById(R.id.baidu_btn));
        toast("请安装百度地图");
        tap(popup().getContentView().findViewById(R.id.gaode_btn));
        toast("请安装高德地图");
    }

    @Test
    public void routeLineInGreen() {
        home();
        com.baidu.mapapi.map.Polyline line = (com.baidu.mapapi.map.Polyline) shopMap().mMapView.getMap().getOverlays().get(0);
        assertEquals(0xFF2DB84D, line.getColor()); // the app's green_line
    }

    @Test
    public void noRouteWithoutStart() {
        MapActivity map = shopMap(); // not located yet
        toast("抱歉，未找到结果");
        assertTrue(map.mMapView.getMap().getOverlays().isEmpty());
    }

    @Test
    public void plateChecks() {
        Add_Car_Activity adder = open(Add_Car_Activity.class);
        tap(adder, R.id.save_btn);
        toast("请输入车牌号码");
        type(adder, R.id.plateTv, "12");
        tap(adder, R.id.save_btn);
        toast("请输入正确的车牌号！");
        Change_Car_Activity change = open(Change_Car_Activity.class);
        tap(change, R.id.tab_next);
        toast("请选择车辆");
        // a car with a card left can't go
        Home_MyCar_Activity cars = open(Home_MyCar_Activity.class);
        tap(find(cars, "岚A12345"));
        tap(popup().getContentView().findViewById(R.id.confirm_btn));
        assertTrue(idle(() -> AppHost.visibleTexts(popup().getContentView()).contains("当前车辆已绑定服务卡，不可删除，请稍后重试？")));
        assertTrue(texts(open(Home_MyCar_Activity.class)).contains("岚A12345"));
    }

    @Test
    public void deleteCarGoneFromServer() {
        Home_MyCar_Activity cars = open(Home_MyCar_Activity.class);
        st().table("cars").remove(st().find("cars", "plateNumber", "岚A12345")); // deleted on another phone meanwhile
        tap(find(cars, "岚A12345"));
        tap(popup().getContentView().findViewById(R.id.confirm_btn));
        toast("车辆不存在");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cardChecks() {
        // the maintenance card page: title bar, the card kinds' tabs, then the page with its card
        Activity care = open(com.lorrilio.lifes.talvolix.ui.home.car.ProfessMainCarActivity.class, "tag", "2", "serverId", "2", "serverSmallId", "21", "plateNumber", "岚A12345");
        shows(care, "小保养卡");
        reads(care, R.id.tab_text, care.findViewById(R.id.tabLayout), 0);
        assertTrue(top(care.findViewById(R.id.tabLayout)) < top(find(care, "小保养卡")));
        ProfessWashActivity card = washCard();
        int before = uses();
        tap(find(card, "澄光洗车工坊").findViewById(R.id.xiao_btn));
        tap(popup().getContentView().findViewById(R.id.confirm_btn));
        toast("请输入核销密码");
        type(popup().getContentView(), R.id.plate_ed, "000000");
        tap(popup().getContentView().findViewById(R.id.confirm_btn));
        toast("核销密码错误");
        assertEquals(before, uses());
        String[][] moves = {{"", "请输入您的新车牌号码！"}, {"岚12", "您输入的车牌号不规范，请重新输入！"}, {"岚A12345", "当前车牌号不支持迁移!"}};
        for (String[] m : moves) {
            tap(card, R.id.edit_car_img);
            type(popup().getContentView(), R.id.new_plate_ed, m[0]);
            tap(popup().getContentView().findViewById(R.id.confirm_btn));
            toast(m[1]);
        }
    }

    @Test
    public void movePopupShowsNewPlate() {
        ProfessWashActivity card = washCard();
        tap(card, R.id.edit_car_img);
        type(popup().getContentView(), R.id.new_plate_ed, "岚C55555");
        tap(popup().getContentView().findViewById(R.id.confirm_btn));
        toast("迁移成功");
        tap(card, R.id.edit_car_img);
        assertEquals("岚C55555", ((TextView) popup().getContentView().findViewById(R.id.lastPlateTv)).getText().toString());
    }

    @Test
    public void quickScanWashNeedsShop() {
        WashCarSpeedActivity scan = open(WashCarSpeedActivity.class);
        toast("未查询到商家信息");
        assertTrue(scan.isFinishing());
    }
}
