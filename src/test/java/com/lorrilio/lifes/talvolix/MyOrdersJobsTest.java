package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.lorrilio.lifes.talvolix.override.ui.activity.MultiplePaySuccessActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Activity;
import com.lorrilio.lifes.talvolix.ui.mine.Order_Details_Activity;
import com.lorrilio.lifes.talvolix.wxapi.WXPayEntryActivity;
import com.lorrilio.stub.host.AppHost;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** My orders by status, paying, cancelling, deleting and refunding them from the list. */
public class MyOrdersJobsTest extends OwnOrdersFlow {

    private static List<String> statuses(Mine_order_Activity a) {
        List<String> out = new ArrayList<>();
        for (View row : rows(a)) out.add(((TextView) row.findViewById(R.id.statusTv)).getText().toString());
        return out;
    }

    @Test
    public void myOrdersByStatus() {
        JsonObject three = order(1, 3, "73.80");
        synchronized (st) {
            three.getAsJsonArray("items").get(0).getAsJsonObject().addProperty("num", 3);
            three.getAsJsonArray("items").get(0).getAsJsonObject().addProperty("price", "24.60");
        }
        JsonObject bought = order(1, 2, "35.00");
        order(1, 1, "88.00");
        Mine_order_Activity a = orders("1");
        assertEquals(List.of("待付款"), statuses(a));
        assertTrue(AppHost.visibleTexts(rows(a).get(0)).containsAll(List.of("立即支付", "取消订单", "¥88.00")));
        a.mTabLayout.getTabAt(3).select();
        idle(() -> statuses(a).equals(List.of("交易完成")));
        assertEquals(List.of("交易完成"), statuses(a));
        // three at 24.60: the line's subtotal to the cent
        assertTrue(texts(rows(a).get(0)), AppHost.visibleTexts(rows(a).get(0)).contains("小计¥73.8"));
        // a mall order paid with WeChat: the whole list shows it first; its result reloads the list and opens the success screen
        JsonObject hui = order(9, 1, "66.00");
        a.mTabLayout.getTabAt(0).select();
        assertTrue(idle(() -> page(a).mOrder_recy.getAdapter().getItemCount() == 4 && AppHost.visibleTexts(rows(a).get(0)).contains("等待支付")));
        assertEquals(List.of("待付款", "已付款"), statuses(a).subList(1, 3)); // the rows on screen below it
        tap(rows(a).get(0).findViewById(R.id.tv_pay));
        synchronized (st) {
            hui.addProperty("state", 2);
        }
        PayResp paid = new PayResp();
        Robolectric.buildActivity(WXPayEntryActivity.class, ExternalEventsFlow.fromWechat(WXPayEntryActivity.class, paid)).setup();
        Activity done = follow(a, MultiplePaySuccessActivity.class);
        shows(done, "¥66.00");
        assertTrue(idle(() -> AppHost.visibleTexts(rows(a).get(0)).contains("等待收货")));
        // a paid order's detail draws the order
        tap(rows(a).get(statuses(a).indexOf("已付款")));
        Activity d = follow(a, Order_Details_Activity.class);
        assertTrue(idle(() -> onScreen(d, field(bought, "order_id"))));
        assertTrue(onScreen(d, "已付款") && onScreen(d, "蒲公英小火锅") && onScreen(d, "小计 ¥ 35.00"));
        // On a phone's window the list shows two orders at once: the second's shop line and status under the first.
        RuntimeEnvironment.setQualifiers("w360dp-h780dp");
        Mine_order_Activity phone = orders("0");
        assertTrue(texts(phone), idle(() -> rows(phone).size() > 1) && onScreen(rows(phone).get(1).findViewById(R.id.statusTv)));
        // the title bar and the status tabs head the list
        assertTrue(onScreen(phone.findViewById(R.id.tab_text)) && bottom(phone.findViewById(R.id.tab_text)) <= top(phone.findViewById(R.id.tayLayout))
                && bottom(phone.findViewById(R.id.tayLayout)) <= top(phone.findViewById(R.id.mOrder_view)));
    }

    @Test
    public void emptyTabShowsOrdersOnReturn() {
        Mine_order_Activity a = orders("1");
        assertTrue(idle(() -> page(a).mNoDataRel.isShown()));
        order(1, 1, "88.00");
        // back to the tab: it reloads and shows the new order
        a.mTabLayout.getTabAt(0).select();
        a.mTabLayout.getTabAt(1).select();
        assertTrue(idle(() -> rows(a).size() == 1));
    }

    @Test
    public void payAnUnpaidOrder() {
        JsonObject big = order(1, 1, "120.00"), o = order(1, 1, "88.00"), user;
        synchronized (st) {
            user = st.find("users", "zzUserID", zz);
        }
        Mine_order_Activity a = orders("1");
        tap(rows(a).get(0).findViewById(R.id.xiaoBtn));
        View pay = top();
        assertEquals("¥88.00", ((TextView) pay.findViewById(R.id.priceTv)).getText().toString());
        assertTrue(AppHost.visibleTexts(pay).contains("可用余额100.00元"));
        // the amount heads the pay popup, the ways to pay follow, 立即支付 last
        assertTrue(top(pay.findViewById(R.id.priceTv)) < top(pay.findViewById(R.id.alipay_check)) && bottom(pay.findViewById(R.id.balanceTv)) <= top(pay.findViewById(R.id.pay_btn)));
        tap(pay.findViewById(R.id.pay_btn));
        assertEquals("请选择支付方式！", toast());
        ((CheckBox) pay.findViewById(R.id.weachat_check)).setChecked(true);
        tap(pay.findViewById(R.id.pay_btn));
        // The server answers WeChat's pay request; no WeChat app is installed here.
        assertEquals("没有安装微信", awaitToast("没有安装微信"));
        assertEquals("wechat", OwnOrdersFlow.field(o, "payment"));

        assertEquals("支付成功", payFromBalance(a, 0, "支付成功"));
        assertEquals("2", field(o, "state"));
        assertEquals("12.00", field(user, "balance"));
        // The list is pulled down to show it again.
        page(a).onRefresh();
        assertTrue(idle(() -> rows(a).size() == 1));
        // Too little balance: the screen refuses before asking the server.
        assertEquals("当前余额不足", payFromBalance(a, 0, null));
        assertEquals("1", field(big, "state"));
        assertEquals("12.00", field(user, "balance"));
        // 再次买单 on a paid bill shows the one pair of ways to pay the screen binds; 支付宝支付 pays by Alipay
        order(2, 3, "50.00");
        Mine_order_Activity done = orders("3");
        tap(rows(done).get(0).findViewById(R.id.xiaoBtn));
        TestFavorPayActivity again = follow(done, TestFavorPayActivity.class);
        shows(again, "蒲公英小火锅(文汇店)");
        assertTrue(again.findViewById(R.id.rl_alipay).isShown() && !again.findViewById(R.id.alipay_check).isShown() && !again.findViewById(R.id.weachat_check).isShown());
        int before = st().table("orders").size();
        type(again, R.id.favor_one_ed, "50");
        assertTrue(again.findViewById(R.id.iv_wxpay).isShown() && ((ImageView) again.findViewById(R.id.iv_wxpay)).getDrawable() != null); // the chosen row's mark
        tap(again, "支付宝支付");
        assertTrue(again.findViewById(R.id.iv_alipay).isShown() && ((ImageView) again.findViewById(R.id.iv_alipay)).getDrawable() != null && !again.findViewById(R.id.iv_wxpay).isShown());
        tap(again, R.id.favor_btn);
        assertTrue(idle(() -> st().table("orders").size() > before));
        assertEquals("alipay", field(st().table("orders").get(before).getAsJsonObject(), "payment"));
    }

    /** Opens row i's pay popup, ticks the balance and pays; the toast (waited for when given). */
    private static String payFromBalance(Mine_order_Activity a, int i, String wait) {
        tap(rows(a).get(i).findViewById(R.id.xiaoBtn));
        View pay = top();
        ((CheckBox) pay.findViewById(R.id.balance_check)).setChecked(true);
        tap(pay.findViewById(R.id.pay_btn));
        return wait == null ? toast() : awaitToast(wait);
    }

    @Test
    public void payPopupStartsWithNoWayChosen() {
        order(1, 1, "20.00");
        order(1, 1, "88.00");
        Mine_order_Activity a = orders("1");
        tap(rows(a).get(0).findViewById(R.id.xiaoBtn));
        ((CheckBox) top().findViewById(R.id.weachat_check)).setChecked(true);
        tap(top().findViewById(R.id.close_img));
        // another order's popup: nothing ticked, so 立即支付 asks for a way to pay
        tap(rows(a).get(1).findViewById(R.id.xiaoBtn));
        tap(top().findViewById(R.id.pay_btn));
        assertEquals("请选择支付方式！", toast());
    }

    @Test
    public void cancelAnOrderWithAReason() {
        JsonObject o = order(1, 1, "88.00");
        Mine_order_Activity a = orders("1");
        tap(rows(a).get(0).findViewById(R.id.refundBtn));
        View cancel = top();
        assertTrue(AppHost.visibleTexts(cancel).contains("确定"));
        // the reasons in their order, 其他问题 last
        int[] boxes = {R.id.cancle_one, R.id.cancle_two, R.id.cancle_thr, R.id.cancle_fou};
        for (int i = 1; i < boxes.length; i++) assertTrue(top(cancel.findViewById(boxes[i - 1])) < top(cancel.findViewById(boxes[i])));
        // the text for 其他问题 under them, 取消 beside 确定 at the foot
        assertTrue(top(cancel.findViewById(R.id.round_ed)) < top(cancel.findViewById(R.id.confirm_btn)) && top(cancel.findViewById(R.id.cancle_btn)) == top(cancel.findViewById(R.id.confirm_btn)));
        tap(cancel.findViewById(R.id.confirm_btn));
        assertEquals("请选择取消原因", toast());
        ((CheckBox) cancel.findViewById(R.id.cancle_two)).setChecked(true);
        tap(cancel.findViewById(R.id.confirm_btn));
        assertEquals("操作成功", awaitToast("操作成功"));
        assertEquals("4", field(o, "state"));
        assertEquals("买重复了", field(o, "cancelReason"));
        assertTrue(idle(() -> rows(a).isEmpty()));
        assertEquals(View.VISIBLE, page(a).mNoDataRel.getVisibility());
    }

    @Test
    public void cancelAnUnpaidBill() {
        // 取消订单 on a pay-at-store bill asks for the reason too, not the bill's pay screen
        JsonObject bill = order(2, 1, "50.00");
        Mine_order_Activity a = orders("1");
        tap(rows(a).get(0).findViewById(R.id.refundBtn));
        View cancel = top();
        ((CheckBox) cancel.findViewById(R.id.cancle_two)).setChecked(true);
        tap(cancel.findViewById(R.id.confirm_btn));
        assertEquals("操作成功", awaitToast("操作成功"));
        assertEquals("4", field(bill, "state"));
    }
}
