/*
 * Drives the app's order screens against the stub server and checks what a user sees and where
 * taps lead. Each test runs after OwnOrdersFlow has logged in a fresh member. It seeds that
 * member's orders with order(type, state, price) and opens a screen. It then taps views, finds
 * popups with top(), and asserts on toasts, on the intents the activity started, and on server
 * rows. Server rows are shared with the stub server, so every change or read of them happens under
 * st's lock, or through field(), which takes that lock.
 */
package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.OrderDetailPhonePayActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PhoneBillPayActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.RefundActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.RefundMultipleDetailActivity;
import com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_Succ_Activity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Activity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetail4PayActivity;
import com.lorrilio.lifes.talvolix.ui.mine.OrderDetail4PaySpeedActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Order_Details_Activity;
import com.lorrilio.stub.host.AppHost;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The rules the order jobs rest on: login expiry, paging, buying again, reasons, deleting, detail screens, refund detail, result screens. */
public class OrderRulesTest extends OwnOrdersFlow {

    /**
     * Builds an explicit intent for screen with one string extra, so a detail, refund or result
     * screen can be started directly with the order id that the server row holds.
     */
    private static Intent to(Class<?> screen, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    /**
     * Pops the next intent from the activity's started queue and gives its class name, or null
     * when nothing was started. Each call consumes one intent, so calls in a loop see successive
     * starts.
     */
    private static String started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void expiredLoginGoesBackToLogin() {
        // Logging the held token out on the server leaves the app with a token the server rejects,
        // so loading the list gets the expiry reply.
        st.logout(HuiApplication.getInstance().getTocken());
        Mine_order_Activity a = orders("1");
        assertEquals("token过期，请重新登录！", awaitToast("token过期，请重新登录！"));
        assertEquals(LoginActivity.class.getName(), started(a));
    }

    @Test
    public void loadingMoreAfterTheLastPage() {
        // One order alone fills only the first page of tab 1, so the next load-more has no page to
        // fetch.
        order(1, 1, "88.00");
        Mine_order_Activity a = orders("1");
        // What the refresh view calls when pulled up at the list's end.
        page(a).onLoadmore();
        assertEquals("当前已经是最后一页", toast());
    }

    /**
     * The list shows the later-created order first: the top-up becomes row 0 and the type 2 order
     * becomes row 1.
     */
    @Test
    public void buyingAgainReopensTheOrdersScreen() {
        order(2, 3, "50.00");
        JsonObject topUp = order(10, 3, "30.00");
        // Added after the order was stored, so the mobile number reaches the row the server
        // answers with.
        synchronized (st) {
            topUp.addProperty("mobile", "13900000000");
        }
        Mine_order_Activity a = orders("3");
        assertTrue(AppHost.visibleTexts(rows(a).get(0)).contains("充值号码：13900000000"));
        Button again = (Button) rows(a).get(0).findViewById(R.id.xiaoBtn);
        assertEquals("再次充值", again.getText().toString());
        tap(again);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PhoneBillPayActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("13900000000", i.getStringExtra("number"));
        Button pay = (Button) rows(a).get(1).findViewById(R.id.xiaoBtn);
        assertEquals("再次买单", pay.getText().toString());
        tap(pay);
        i = shadowOf(a).getNextStartedActivity();
        assertEquals(TestFavorPayActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("202", i.getStringExtra("busId"));
        // Replays the started intent to check that its busId alone lets the pay screen load the
        // shop and its pay button.
        Activity shop = Robolectric.buildActivity(TestFavorPayActivity.class, i).setup().get();
        assertTrue(idle(() -> AppHost.visibleTexts(shop.getWindow().getDecorView()).contains("蒲公英小火锅(文汇店)")));
        assertTrue(AppHost.visibleTexts(shop.getWindow().getDecorView()).contains("立即支付"));
    }

    @Test
    public void leavingTheHuiPayPopupAsksFirst() {
        JsonObject o = order(9, 1, "88.00");
        synchronized (st) {
            // The order expires 30 × 60000 ms = 1,800,000 ms from now. By the time the leave
            // dialog renders its countdown it may read 29 or 30 minutes, hence the alternation in
            // the pattern below.
            o.addProperty("expireAt", System.currentTimeMillis() + 30 * 60000);
        }
        Mine_order_Activity a = orders("1");
        // An unpaid row's pay button opens the pay popup as a new window, so top() returns it.
        tap(rows(a).get(0).findViewById(R.id.tv_pay));
        View pay = top();
        assertEquals("88.00", ((TextView) pay.findViewById(R.id.tv_amt)).getText().toString());
        tap(pay.findViewById(R.id.iv_hide));
        View ask = top();
        assertTrue(AppHost.visibleTexts(ask).contains("确认离开支付页面"));
        assertTrue(String.join("", AppHost.visibleTexts(ask)).matches("(?s).*您的订单在0小时(29|30)分内未支付将\\s*被取消，请尽快完成支付。.*"));
        tap(find(ask, "稍后支付"));
        // 稍后支付 closes the popup; idle polls until the popup's view has left the window.
        assertTrue(idle(() -> !pay.isAttachedToWindow()));
    }

    @Test
    public void cancelAndRefundNeedAReasonTheLastOnesWithText() {
        JsonObject paid = order(1, 2, "35.00");
        order(1, 1, "88.00");
        // Tab 0 lists both orders, newest first: the unpaid one is row 0 and the paid one is row
        // 1. Both use refundBtn, for cancel and refund respectively.
        Mine_order_Activity a = orders("0");
        Button refund = (Button) rows(a).get(1).findViewById(R.id.refundBtn);
        assertEquals("申请退款", refund.getText().toString());
        tap(refund);
        View reasons = top();
        assertTrue(AppHost.visibleTexts(reasons).contains("确定"));
        // Confirming with no reason picked is refused. 其他问题 is then refused for lacking typed
        // text, while 买重复了 passes and its reason is stored on the server row's refund field.
        tap(reasons.findViewById(R.id.confirm_btn));
        assertEquals("请选择退款原因", toast());
        tap(find(reasons.findViewById(R.id.refund_list), "其他问题"));
        tap(reasons.findViewById(R.id.confirm_btn));
        assertEquals("请输入退款原因", toast());
        tap(find(reasons.findViewById(R.id.refund_list), "买重复了"));
        tap(reasons.findViewById(R.id.confirm_btn));
        assertEquals("操作成功", awaitToast("操作成功"));
        assertTrue(field(paid, "refund").contains("\"reason\":\"买重复了\""));
        // After the refund the list reloads with both rows, and the paid row's button now reads
        // 退款中.
        assertTrue(idle(() -> rows(a).size() == 2 && "退款中".equals(((Button) rows(a).get(1).findViewById(R.id.refundBtn)).getText().toString())));

        tap(rows(a).get(0).findViewById(R.id.refundBtn));
        View cancel = top();
        ((CheckBox) cancel.findViewById(R.id.cancle_fou)).setChecked(true);
        tap(cancel.findViewById(R.id.confirm_btn));
        assertEquals("请输入取消原因", toast());
    }

    @Test
    public void deletingAFinishedOrder() {
        JsonObject done = order(1, 3, "25.00");
        Mine_order_Activity a = orders("3");
        // On a finished order (state 3) refundBtn deletes instead of refunding.
        Button delete = (Button) rows(a).get(0).findViewById(R.id.refundBtn);
        assertEquals("删除订单", delete.getText().toString());
        tap(delete);
        View ask = top();
        assertTrue(AppHost.visibleTexts(ask).containsAll(List.of("删除后不可恢复,确认删除订单吗?", "取消", "确定")));
        tap(ask.findViewById(R.id.confirm_btn));
        assertEquals("删除成功", awaitToast("删除成功"));
        synchronized (st) {
            // The row is gone from the server's orders table once the delete succeeds.
            assertTrue(st.where("orders", "order_id", field(done, "order_id")).isEmpty());
        }
    }

    @Test
    public void theDetailScreenFollowsTheOrderType() {
        order(1, 1, "88.00");
        Class<?>[] screens = {Order_Details_Activity.class, OrderDetail4PayActivity.class, OrderDetail4PaySpeedActivity.class, OrderDetailPhonePayActivity.class};
        // The four paid orders are created after the unpaid one. Newest first, row i has the type
        // at index 3 - i: row 0 is type 10 (phone detail) and row 3 is type 1
        // (Order_Details_Activity).
        for (int type : new int[]{1, 2, 7, 10}) order(type, 2, "20.00");
        Mine_order_Activity a = orders("0");
        for (int i = 0; i < 4; i++) {
            tap(row(page(a).mOrder_recy, i));
            assertEquals(screens[3 - i].getName(), started(a));
        }
        // An unpaid order has no detail screen.
        row(page(a).mOrder_recy, 4).performClick();
        assertNull(started(a));
    }

    @Test
    public void orderDetailCallsTheShop() {
        // With the permission granted, confirming the call dialog starts ACTION_CALL at once,
        // dialling the number of the order's shop.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        JsonObject o = order(1, 2, "88.00");
        Order_Details_Activity d = Robolectric.buildActivity(Order_Details_Activity.class, to(Order_Details_Activity.class, "order_id", field(o, "order_id"))).setup().get();
        assertTrue(idle(() -> AppHost.visibleTexts(d.getWindow().getDecorView()).contains(field(o, "order_id"))));
        assertTrue(AppHost.visibleTexts(d.getWindow().getDecorView()).containsAll(List.of("订单详情", "已付款", "蒲公英小火锅", "双人小火锅套餐")));
        tap(d.findViewById(R.id.phonePw_layout));
        View call = top();
        assertEquals("0571-0000002", ((TextView) call.findViewById(R.id.toast_docTv)).getText().toString());
        tap(call.findViewById(R.id.confirm_btn));
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:0571-0000002", dial.getDataString());
    }

    @Test
    public void aCallPermissionDeniedBeforeIsExplainedAndACancelledRequestDoesNotCall() {
        JsonObject o = order(1, 2, "88.00");
        Order_Details_Activity d = Robolectric.buildActivity(Order_Details_Activity.class, to(Order_Details_Activity.class, "order_id", field(o, "order_id"))).setup().get();
        assertTrue(idle(() -> AppHost.visibleTexts(d.getWindow().getDecorView()).contains(field(o, "order_id"))));
        // Denied after the screen has loaded, with the rationale flag set, so confirming the call
        // shows the explanation dialog before any request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        shadowOf(d.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        tap(d.findViewById(R.id.phonePw_layout));
        tap(top().findViewById(R.id.confirm_btn));
        // the permission was denied once: the reason comes first, the request on 确定
        AlertDialog why = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleTexts(why.getWindow().getDecorView()).contains("应用需要手动开启拨号权限"));
        tap(why.getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.PermissionsRequest asked = shadowOf(d).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // the system dialog is cancelled: no results, so no call
        d.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[0]);
        toast("已拒绝该权限");
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(d).getNextStartedActivity().getAction());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void aRefundingOrderLeadsToTheRefundSteps() {
        JsonObject o = order(1, 2, "35.00");
        synchronized (st) {
            // A refund in state 0 makes the detail's status view lead to the refund steps, which
            // show the merchant still handling it.
            o.add("refund", JsonParser.parseString("{\"state\":0,\"reason\":\"不喜欢\",\"content\":\"\",\"money\":\"35.00\",\"time\":"
                    + System.currentTimeMillis() + ",\"asked\":\"2024-05-03 19:00\"}"));
        }
        Order_Details_Activity d = Robolectric.buildActivity(Order_Details_Activity.class, to(Order_Details_Activity.class, "order_id", field(o, "order_id"))).setup().get();
        assertTrue(idle(() -> AppHost.visibleTexts(d.getWindow().getDecorView()).contains(field(o, "order_id"))));
        tap(d.findViewById(R.id.pay_status_tv));
        Activity steps = follow(d, RefundMultipleDetailActivity.class);
        assertTrue(idle(() -> AppHost.visibleTexts(steps.getWindow().getDecorView()).contains("商家处理中")));
        assertTrue(AppHost.visibleTexts(steps.getWindow().getDecorView()).containsAll(List.of("退款详情", "¥ 35.00", "余额", "退款申请已提交")));
    }

    @Test
    public void refundNeedsAnOrderAndLimitsItsText() {
        // Without an "order" extra the refund screen toasts and finishes itself.
        RefundActivity none = Robolectric.buildActivity(RefundActivity.class, to(RefundActivity.class, "type", "0")).setup().get();
        assertEquals("请选择正确的订单号", toast());
        assertTrue(none.isFinishing());
        RefundActivity r = Robolectric.buildActivity(RefundActivity.class, to(RefundActivity.class, "order", field(order(1, 2, "35.00"), "order_id"))).setup().get();
        EditText reason = r.findViewById(R.id.et_reason);
        // Exactly 50 characters fill the counter to 50/50. One more is refused with a toast and
        // the text stays at 50.
        reason.setText("12345678901234567890123456789012345678901234567890");
        assertEquals("50/50", ((TextView) r.findViewById(R.id.tv_limit)).getText().toString());
        reason.append("1");
        assertEquals("最多输入50个字符", toast());
        assertEquals(50, reason.length());
    }

    @Test
    public void paySuccessShowsTheOrderAndOpensItsDetail() {
        JsonObject o = order(1, 2, "88.00");
        // The result screen takes the id under "orderid", and the detail intent it starts carries
        // it under "order_id".
        Mine_Succ_Activity s = Robolectric.buildActivity(Mine_Succ_Activity.class, to(Mine_Succ_Activity.class, "orderid", field(o, "order_id"))).setup().get();
        assertTrue(idle(() -> AppHost.visibleTexts(s.getWindow().getDecorView()).contains(field(o, "order_id"))));
        assertTrue(AppHost.visibleTexts(s.getWindow().getDecorView()).containsAll(List.of("支付成功", "蒲公英小火锅", "88.00", "双人小火锅套餐", "2024-05-03 18:45")));
        // Checks the layout order: the title sits above the order block, and the paid time sits
        // above the button.
        assertTrue(top(s.findViewById(R.id.tab_text)) < top(s.findViewById(R.id.order_detail_all)) && top(s.findViewById(R.id.order_detail_time)) < top(s.findViewById(R.id.sele_btn)));
        tap(s.findViewById(R.id.sele_btn));
        Intent detail = shadowOf(s).getNextStartedActivity();
        assertEquals(Order_Details_Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals(field(o, "order_id"), detail.getStringExtra("order_id"));
    }
}
