package com.lorrilio.lifes.talvolix;

import static com.lorrilio.stub.server.State.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.ui.activity.PhoneBillPayActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.PhonePayResultActivity;
import com.lorrilio.lifes.talvolix.override.ui.fragment.PhoneRechargeFragment;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestVipCardBuyActivity;
import com.lorrilio.lifes.talvolix.ui.home.test.TestVipCenterActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Mine_order_Activity;
import com.lorrilio.stub.host.AppHost;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** VIP card, phone top-up, T-Tel cards. */
public class VipCardAndTopUpJobsTest extends MineScreensFlow {

    /** Only WeChat and Alipay sell the card; here WeChat is not installed and Alipay answers unpaid. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void buyVipCard() throws Exception {
        TestVipCenterActivity c = fromHome(login(toLogin(), PHONE, null), TestVipCenterActivity.class);
        idle(1500);
        // each screen: its title bar on top, its button at the foot of the window
        assertTrue(bottom(c.findViewById(R.id.tab_text)) <= top(c.findViewById(R.id.card_layout)));
        assertEquals(bottom(c.findViewById(android.R.id.content)), bottom(c.findViewById(R.id.open_btn)));
        tap(c, R.id.iv_right_top); // the service phone: its call popup's words on its box's white ground
        grounded(popup().getContentView());
        popupTap(R.id.cancle_btn);
        tap(c, R.id.open_btn);
        TestVipCardBuyActivity a = opens(c, TestVipCardBuyActivity.class);
        shows(a, "HUI卡VIP年卡");
        shows(a, "立即续费");
        assertTrue(bottom(a.findViewById(R.id.tab_text)) <= top(a.findViewById(R.id.card_layout)));
        assertEquals(bottom(a.findViewById(android.R.id.content)), bottom(a.findViewById(R.id.card_btn)));
        tap(a, R.id.card_btn);
        View pop = popup().getContentView();
        assertTrue(texts(pop), texts(pop).endsWith("|支付宝支付|微信支付|立即支付")); // the pay choices with their words
        popupTap(R.id.pop_openBtn);
        toast("没有安装微信");
        popupTap(R.id.alipay_check);
        popupTap(R.id.alipay_check);
        popupTap(R.id.pop_openBtn);
        toast("请选择支付方式");
        popupTap(R.id.alipay_check);
        popupTap(R.id.pop_openBtn);
        // Alipay is not installed here: the payment ends unpaid (failed or cancelled).
        idle(() -> "支付失败".equals(toast()) || "用户取消".equals(toast()));
        assertTrue(toast(), "支付失败".equals(toast()) || "用户取消".equals(toast()));
        List<JsonObject> orders = st().where("orders", "zzUserID", "U1001");
        JsonObject last = orders.get(orders.size() - 1);
        assertEquals("VIP-1", str(last.getAsJsonArray("items").get(0).getAsJsonObject(), "goodsId"));
        assertEquals(1, last.get("state").getAsInt());
    }

    /** The card explanation needs the card's data: tapped when its load failed (here: not logged in), nothing opens and the screen stays. */
    @Test
    public void cardExplanationWithoutTheCardDataDoesNothing() {
        TestVipCenterActivity c = AppFlow.open(TestVipCenterActivity.class);
        tap(c, R.id.hui_card_docTv);
        assertTrue(popup() == null || !popup().isShowing());
    }

    /** A card explanation of one line shows in the explanation popup. */
    @Test
    public void oneLineCardExplanation() {
        st().table("vipCards").get(0).getAsJsonObject().addProperty("explain", "全场会员价再享折上折");
        TestVipCenterActivity c = open(TestVipCenterActivity.class);
        tap(c, R.id.hui_card_docTv);
        shows(popup().getContentView(), "全场会员价再享折上折");
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void phoneTopUp() throws Exception {
        JsonObject u = me();
        double before = Double.parseDouble(str(u, "balance"));
        PhoneBillPayActivity a = fromHome(login(toLogin(), PHONE, null), PhoneBillPayActivity.class); // 话费充值
        shows(a, "30元");
        assertTrue(bottom(a.findViewById(R.id.mtb_title)) <= top(a.findViewById(R.id.et_phone))); // the title bar heads the screen
        RecyclerView grid = a.findViewById(R.id.rv_package);
        type(a, R.id.et_phone, "1380000");
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        toast("请输入正确的手机号");
        type(a, R.id.et_phone, "13900000000");
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        // the pay window's prices, pay choices and pay control inside the window
        View pay = popup().getContentView();
        for (int id : new int[]{R.id.tv_price, R.id.tv_pay_price, R.id.wx_container, R.id.three_container, R.id.tv_to_pay}) assertTrue(onScreen(pay.findViewById(id)));
        assertTrue(texts(pay), texts(pay).contains("原价|¥30|优惠|- ¥ 0.30|实付款|¥29.70|")); // each amount beside its label
        popupTap(R.id.three_container);
        popupTap(R.id.tv_to_pay);
        PhonePayResultActivity result = opens(a, PhonePayResultActivity.class);
        shows(result, "为13900000000充值30元话费，预计30分钟内到账");
        assertTrue(texts(result), texts(result.findViewById(R.id.one_container)).startsWith("实付款|¥") && texts(result.findViewById(R.id.two_container)).startsWith("优惠金额|¥"));
        assertTrue(bottom(result.findViewById(R.id.mtb_title)) <= top(result.findViewById(R.id.tv_status))); // 支付结果 heads the result
        tap(result, R.id.btn_four); // my orders: the top-up, for the number typed
        shows(opens(result, Mine_order_Activity.class), "充值号码：13900000000");
        assertEquals(before - 29.70, Double.parseDouble(str(u, "balance")), 0.001);
    }

    /** Topping up again an older order's number: the screen keeps that number, not the one topped up last. */
    @Test
    public void topUpAgain() throws Exception {
        PhoneBillPayActivity a = fromHome(login(toLogin(), PHONE, null), PhoneBillPayActivity.class);
        shows(a, "30元");
        type(a, R.id.et_phone, "13900000000");
        tap(((RecyclerView) a.findViewById(R.id.rv_package)).findViewHolderForAdapterPosition(0).itemView);
        popupTap(R.id.three_container);
        popupTap(R.id.tv_to_pay);
        opens(a, PhonePayResultActivity.class);
        PhoneBillPayActivity again = AppFlow.open(PhoneBillPayActivity.class, "number", "13700000000");
        shows(again, "30元");
        assertEquals("137 0000 0000", ((EditText) again.findViewById(R.id.et_phone)).getText().toString());
    }

    @Test
    public void ttelCardRecharge() {
        OldMainActivity main = login(PHONE, null);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PhoneRechargeFragment()).commitNow();
        shows(main, "138");
        assertTrue(texts(main), texts(main.findViewById(R.id.ll_one_container)).startsWith("手机号码|138") && onScreen(main, "充值记录"));
        tap(main, R.id.btn_recharge);
        View pop = popup().getContentView();
        assertTrue(onScreen(pop.findViewById(R.id.et_pwd)) && onScreen(pop.findViewById(R.id.tv_service))); // 联系客服 below the card fields
        assertTrue(bottom(pop.findViewById(R.id.et_pwd)) <= top(pop.findViewById(R.id.btn_yes))); // the card's password above 确定
        popupTap(R.id.btn_yes);
        toast("请输入正确的充值卡密码");
        ((EditText) pop.findViewById(R.id.et_pwd)).setText("TT20240002");
        popupTap(R.id.btn_yes);
        toast("充值成功");
        shows(main, "300/分钟"); // the card in the records: the minutes, the screen adding the unit
        assertTrue(texts(main), texts(main.findViewById(R.id.ll_two_container)).startsWith("本月通话时长|"));
        assertEquals(300, me().get("ttelMinutes").getAsInt());
    }
}
