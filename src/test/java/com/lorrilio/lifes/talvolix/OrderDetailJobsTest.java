package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.OrderDetailPhonePayActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_Succ_Pay_Activity;
import com.lorrilio.lifes.talvolix.wxapi.WXPayEntryActivity;
import com.lorrilio.stub.server.Reply;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Activity;
import com.lorrilio.lifes.talvolix.override.ui.activity.RefundActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.RefundAfterSaleActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.RefundMultipleDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.RefundResultActivity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetail4PayActivity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetail4PaySpeedActivity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetail4TakeoutActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Order_Details_Activity;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity;
import com.lorrilio.lifes.talvolix.ui.home.WebLoadSuperMarketActivity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetailActivity;
import com.lorrilio.lifes.talvolix.ui.mine.PaySuccActivity;
import com.lorrilio.stub.host.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** An order's details and verification, refunds and after-sale, the pay-result screens. */
public class OrderDetailJobsTest extends OwnOrdersFlow {

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void takeoutDetailAndPickupVerification() {
        JsonObject o = order(3, 2, "88.00");
        synchronized (st) {
            o.addProperty("pickup", "2024-05-03 19:30");
        }
        Mine_order_Activity a = orders("2");
        tap(rows(a).get(0));
        Activity d = follow(a, OrderDetail4TakeoutActivity.class);
        idle(() -> AppHost.visibleTexts(d.getWindow().getDecorView()).contains(field(o, "order_id")));
        assertTrue(AppHost.visibleTexts(d.getWindow().getDecorView()).containsAll(List.of("已付款", "蒲公英小火锅")));
        // On a phone's window the title heads the detail, 导航, 电话 and 核销 show, and the order number once scrolled to.
        View title = d.findViewById(R.id.tab_text), map = d.findViewById(R.id.tv_map);
        assertTrue(texts(d), onScreen(title) && top(title) < top(map) && onScreen(map) && onScreen(d.findViewById(R.id.tv_phone)));
        assertTrue(onScreen(d.findViewById(R.id.btn_hexiao)) && scrolledTo(find(d.getWindow().getDecorView(), field(o, "order_id"))));
        // each value beside its label; the balance paid shows as its deduction
        assertEquals("订单编号|" + field(o, "order_id"), texts((View) d.findViewById(R.id.msg_right_one).getParent()));
        assertEquals("余额抵现|- ¥ 88.00元", texts((View) d.findViewById(R.id.msg_right_eig).getParent()));
        View line = row(d.findViewById(R.id.rv_sale), 0);
        assertTrue(top(line.findViewById(R.id.tv_one)) < top(line.findViewById(R.id.tv_four))); // a goods line: its name above its subtotal
        TextView refund = d.findViewById(R.id.refunbtn);
        assertTrue(onScreen(refund) && "申请退款".contentEquals(refund.getText()));
        tap(d.findViewById(R.id.btn_hexiao));
        View verify = top();
        // its close heads the popup, the password field above 核销
        assertTrue(top(verify.findViewById(R.id.iv_cancel)) < top(verify.findViewById(R.id.et_pwd)) && bottom(verify.findViewById(R.id.et_pwd)) <= top(verify.findViewById(R.id.btn_verify)));
        tap(verify.findViewById(R.id.btn_verify));
        assertEquals("请输入核销密码", toast());
        type(verify.findViewById(R.id.et_pwd), "123456");
        tap(verify.findViewById(R.id.btn_verify));
        assertEquals("核销密码错误", awaitToast("核销密码错误"));
        type(verify.findViewById(R.id.et_pwd), "860102");
        tap(verify.findViewById(R.id.btn_verify));
        assertEquals("核销成功", awaitToast("核销成功"));
        assertEquals("3", field(o, "state"));
        assertTrue(d.isFinishing());
        // The order list hears of it and reloads its tab.
        assertTrue(idle(() -> rows(a).isEmpty()));
        // A top-up order's detail shows the order's date; it, a pay-at-store's and a quick-pay's detail show their title on top and their order inside the window.
        // Each is the newest order, so it is the list's first row, the one the phone's window shows.
        JsonObject top = order(10, 2, "20.00");
        Mine_order_Activity b = orders("2");
        tap(rows(b).get(0));
        Activity p = follow(b, OrderDetailPhonePayActivity.class);
        assertTrue(texts(p), idle(() -> onScreen(p, "充值日期：" + field(top, "input_time"))));
        assertTrue(onScreen(p.findViewById(R.id.mtb_title)) && top(p.findViewById(R.id.mtb_title)) < top(find(p.getWindow().getDecorView(), "充值日期：" + field(top, "input_time"))));
        // paid from the balance: the top-up's and a type-1 order's detail show the amount paid
        assertEquals("¥20.00", ((TextView) p.findViewById(R.id.tv_right_seven)).getText().toString());
        // each value of the top-up's detail beside its label
        assertEquals("订单编号|" + field(top, "order_id"), texts((View) p.findViewById(R.id.tv_right_one).getParent()));
        assertEquals("实付款|¥20.00", texts((View) p.findViewById(R.id.tv_right_seven).getParent()));
        assertEquals("成交时间|" + field(top, "paid_time"), texts((View) p.findViewById(R.id.tv_right_x).getParent())); // paid: done then
        JsonObject one = order(1, 2, "35.00");
        Mine_order_Activity g = orders("2");
        tap(rows(g).get(0));
        Activity o1 = follow(g, Order_Details_Activity.class);
        assertTrue(texts(o1), idle(() -> "实付款|¥ 35.00".equals(texts((View) o1.findViewById(R.id.msg_right_six).getParent()))));
        assertEquals("下单时间|" + field(one, "input_time"), texts((View) o1.findViewById(R.id.msg_right_two).getParent()));
        // the same kind of order opened by a web page through the bridge: the balance counted once
        JsonObject viaWeb = order(1, 2, "77.70");
        WebLoadSuperMarketActivity web = open(WebLoadSuperMarketActivity.class, "url", "http://test.backend.example/TalvoLix_Api/CardBag/HuiCard.php", "zoom", "0");
        web.toOrderDetail(field(viaWeb, "order_id"), 1);
        Activity w = follow(web, OrderDetailActivity.class);
        assertTrue(texts(w), idle(() -> "实付款|¥ 77.70".equals(texts((View) w.findViewById(R.id.msg_right_ten).getParent()))));
        assertEquals("余额抵现|- ¥ 0.00元", texts((View) w.findViewById(R.id.msg_right_eig).getParent()));
        JsonObject store = order(2, 2, "50.00");
        Mine_order_Activity c = orders("2");
        tap(rows(c).get(0));
        Activity s = follow(c, OrderDetail4PayActivity.class);
        assertTrue(texts(s), idle(() -> onScreen(s, field(store, "order_id"))));
        // paid from the balance: the amount paid is the order's, once
        assertTrue(texts(s), onScreen(s, "¥50.0"));
        assertTrue(onScreen(s.findViewById(R.id.tab_text)) && top(s.findViewById(R.id.tab_text)) < top(find(s.getWindow().getDecorView(), field(store, "order_id"))));
        assertEquals("订单编号|" + field(store, "order_id"), texts((View) s.findViewById(R.id.msg_right_one).getParent()));
        assertEquals("余额抵现|-¥50.00", texts((View) s.findViewById(R.id.msg_right_ten).getParent()));
        JsonObject quick = order(7, 2, "30.00");
        Mine_order_Activity e = orders("2");
        tap(rows(e).get(0));
        Activity q = follow(e, OrderDetail4PaySpeedActivity.class);
        assertTrue(texts(q), idle(() -> onScreen(q, field(quick, "order_id"))));
        assertTrue(onScreen(q.findViewById(R.id.tab_text)) && top(q.findViewById(R.id.tab_text)) < top(find(q.getWindow().getDecorView(), field(quick, "order_id"))));
        assertEquals("订单编号|" + field(quick, "order_id"), texts((View) q.findViewById(R.id.msg_right_one).getParent()));
        assertEquals("余额抵现|-30.00元", texts((View) q.findViewById(R.id.msg_right_ten).getParent()));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void askARefundAndFollowIt() {
        JsonObject earlier = order(1, 2, "20.00"), o = order(1, 2, "35.00");
        synchronized (st) {
            earlier.add("refund", Reply.obj("state", 1, "reason", "缺货", "content", "", "money", "20.00", "asked", "2024-05-04 10:00", "done", "2024-05-05 10:00"));
        }
        // Opened as a dispatched page (androidParam order) opens it.
        Intent ask = new Intent(RuntimeEnvironment.getApplication(), RefundActivity.class).putExtra("order", field(o, "order_id"));
        RefundActivity r = Robolectric.buildActivity(RefundActivity.class, ask).setup().get();
        idle(1000);
        // On a phone's window the title bar heads each refund screen; 提交 stands at the foot.
        assertTrue(titleOnTop(r, R.id.rv_container) && bottom(r.findViewById(R.id.btn_submit)) == bottom(r.findViewById(android.R.id.content)));
        tap(r.findViewById(R.id.btn_submit));
        assertEquals("请选择退款原因", toast());
        tap(find(r.findViewById(R.id.rv_container), "协商一致退款"));
        type(r.findViewById(R.id.et_reason), "商家同意退款");
        tap(r.findViewById(R.id.btn_submit));
        Activity result = follow(r, RefundResultActivity.class);
        assertTrue(AppHost.visibleTexts(result.getWindow().getDecorView()).containsAll(List.of("蒲公英小火锅", field(o, "order_id"), "¥35.00")));
        assertTrue(titleOnTop(result, R.id.rv_container));
        assertEquals("{\"state\":0", field(o, "refund").substring(0, 10));
        assertTrue(field(o, "refund").contains("\"reason\":\"协商一致退款\",\"content\":\"商家同意退款\""));
        tap(result.findViewById(R.id.title_right_name));
        Activity afterSale = follow(result, RefundAfterSaleActivity.class);
        idle(() -> AppHost.visibleTexts(afterSale.getWindow().getDecorView()).contains("退款中"));
        assertTrue(AppHost.visibleTexts(afterSale.getWindow().getDecorView()).containsAll(List.of("退款中", "订单号：" + field(o, "order_id"), "退款金额：¥35.00")));
        // the after-sale screen is of this order only
        assertTrue(!AppHost.visibleTexts(afterSale.getWindow().getDecorView()).contains("订单号：" + field(earlier, "order_id")));
        assertTrue(titleOnTop(afterSale, R.id.rv_container));
        // its row leads to the refund's steps
        View sale = find(afterSale, "退款中");
        assertEquals(top(sale.findViewById(R.id.tv_name)), top(sale.findViewById(R.id.tv_state))); // the shop beside the refund's state
        tap(sale);
        Activity steps = follow(afterSale, RefundMultipleDetailActivity.class);
        assertTrue(texts(steps), idle(() -> onScreen(steps, "¥ 35.00")) && titleOnTop(steps, R.id.tv_one));
    }

    /** On the after-sale screen, 取消申请 of a refund under way sends a cancel, and deleting a refunded order removes it. */
    @Test
    public void afterSaleCancelAndDeleteReachTheOrder() {
        JsonObject asked = order(1, 2, "35.00"), done = order(1, 5, "20.00");
        synchronized (st) {
            asked.add("refund", Reply.obj("state", 0, "reason", "缺货", "content", "", "money", "35.00", "time", System.currentTimeMillis(), "asked", "2024-05-04 10:00"));
            done.add("refund", Reply.obj("state", 1, "reason", "缺货", "content", "", "money", "20.00", "asked", "2024-05-04 10:00", "done", "2024-05-05 10:00"));
        }
        Activity a = open(RefundAfterSaleActivity.class, "order", field(asked, "order_id"));
        tap(row(a.findViewById(R.id.rv_container), 0).findViewById(R.id.tv_left_cancel_button));
        // a paid order is not cancelled, and the answer says so
        assertEquals("订单已支付或已失效，不能取消", awaitToast("订单已支付或已失效，不能取消"));
        Activity b = open(RefundAfterSaleActivity.class, "order", field(done, "order_id"));
        tap(row(b.findViewById(R.id.rv_container), 0).findViewById(R.id.layout_delete));
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("删除成功", awaitToast("删除成功"));
        synchronized (st) {
            assertTrue(st.find("orders", "order_id", field(done, "order_id")) == null);
        }
    }

    /** Whether the title bar of a is on screen, above part. */
    private static boolean titleOnTop(Activity a, int part) {
        View title = a.findViewById(R.id.mtb_title);
        return onScreen(title) && readsDown(title, a.findViewById(part));
    }

    @Test
    public void ordersTabShownFirstOpensPaySuccess() throws Exception {
        order(1, 1, "88.00");
        String phone;
        synchronized (st) {
            phone = st.find("users", "zzUserID", zz).get("mobile").getAsString();
        }
        // the member, logged in before, starts the app from its icon and logs in again (ticking the agreement)
        LoginActivity again = toLogin();
        tap(again, R.id.checkbox);
        OldMainActivity main = login(again, phone, null);
        tap(main, R.id.bot_rel_thr);
        idle(() -> texts(main).contains("¥88.00"));
        // the member pays with WeChat; WeChat answers paid
        Robolectric.buildActivity(WXPayEntryActivity.class, ExternalEventsFlow.fromWechat(WXPayEntryActivity.class, new PayResp())).setup();
        follow(main, Mine_Succ_Pay_Activity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void paySuccessLuckyDrawAndLike() {
        JsonObject o = order(2, 2, "50.00");
        // As the pay-at-store screen opens it after a balance payment.
        Intent done = new Intent(RuntimeEnvironment.getApplication(), PaySuccActivity.class).putExtra("store", "蒲公英小火锅")
                .putExtra("money", "50.00").putExtra("res", "已优惠0.00元").putExtra("orderid", field(o, "order_id")).putExtra("type", 0);
        PaySuccActivity p = Robolectric.buildActivity(PaySuccActivity.class, done).setup().get();
        assertTrue(AppHost.visibleTexts(p.getWindow().getDecorView()).containsAll(List.of("支付成功", "蒲公英小火锅", "50.00")));
        assertTrue(idle(() -> p.findViewById(R.id.iv_chou).getVisibility() == View.VISIBLE));
        for (String t : List.of("支付成功", "蒲公英小火锅", "50.00")) assertTrue(t, onScreen(p, t));
        // the title heads the screen, 返回首页 and 查看订单 close it
        assertTrue(top(p.findViewById(R.id.tab_text)) < top(p.findViewById(R.id.tv_pay_shop)) && top(p.findViewById(R.id.tv_pay_money)) < top(p.findViewById(R.id.btn_check)) && onScreen(p.findViewById(R.id.btn_check)));
        View award = top();
        tap(p.findViewById(R.id.iv_like));
        assertTrue(idle(() -> "1".equals(field(o, "likes"))));
        tap(award.findViewById(R.id.iv_chou));
        Intent web = shadowOf(p).getNextStartedActivity();
        assertEquals(WebLoadActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/TalvoLix_Api/Static/luck.html?order_id=" + field(o, "order_id")));
        assertTrue(p.isFinishing());
        // The success screen a WeChat or Alipay result opens: its way back, and to my orders.
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), Mine_Succ_Pay_Activity.class).putExtra("flag", "0");
        Activity s = Robolectric.buildActivity(Mine_Succ_Pay_Activity.class, paid).setup().get();
        assertTrue(AppHost.visibleTexts(s.getWindow().getDecorView()).containsAll(List.of("支付成功", "返回", "查看订单")));
        tap(find(s, "查看订单"));
        follow(s, Mine_order_Activity.class);
    }
}
