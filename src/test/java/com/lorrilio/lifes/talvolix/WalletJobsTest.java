package com.lorrilio.lifes.talvolix;

import static com.lorrilio.stub.server.State.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.ui.activity.CashOutActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.CashOutFinishActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.CashOutRecordActivity;
import com.lorrilio.lifes.talvolix.ui.pack.IncomeDetaActivity;
import com.lorrilio.lifes.talvolix.ui.pack.IncomeDetailsActivity;
import com.lorrilio.lifes.talvolix.ui.pack.SerWeatPackActivity;
import com.lorrilio.lifes.talvolix.ui.home.OldMainActivity;
import com.lorrilio.lifes.talvolix.ui.pack.WithDrawActivity;
import com.lorrilio.lifes.talvolix.ui.pack.WithDrawDetailsActivity;
import com.lorrilio.lifes.talvolix.ui.pack.WithDrawRecordActivity;
import com.lorrilio.lifes.talvolix.wxapi.WXEntryActivity;
import com.lorrilio.stub.server.Reply;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Cash out to WeChat, wallet records. */
public class WalletJobsTest extends MineScreensFlow {

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void cashOut() {
        JsonObject u = me();
        double before = Double.parseDouble(str(u, "balance"));
        CashOutActivity a = open(CashOutActivity.class);
        shows(a, str(u, "balance"));
        assertTrue(onScreen(a.findViewById(R.id.et_money)) && onScreen(a.findViewById(R.id.btn_commit))); // the amount field and the button inside the window
        // 返回 heads the screen, the balance stands beside its label, 提现 below the amount; the WeChat panel hidden until 提现
        assertTrue(bottom(a.findViewById(R.id.iv_back)) <= top(a.findViewById(R.id.et_money)) && bottom(a.findViewById(R.id.et_money)) <= top(a.findViewById(R.id.btn_commit)));
        assertEquals(top(a.findViewById(R.id.tv_desc)), top(a.findViewById(R.id.tv_money)));
        assertFalse(a.findViewById(R.id.ll_wexin).isShown());
        tap(a, R.id.btn_commit);
        toast("请输入提现金额");
        type(a, R.id.et_money, "0.5");
        tap(a, R.id.btn_commit);
        toast("提现金额最低1.00元");
        type(a, R.id.et_money, String.valueOf(before + 1));
        tap(a, R.id.btn_commit);
        toast("金额不足");
        type(a, R.id.et_money, "10");
        tap(a, R.id.btn_commit);
        assertTrue(idle(() -> a.findViewById(R.id.ll_wexin).isShown()));
        tap(a, R.id.tv_confirm);
        // WeChat answers the authorisation request with a code.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wx-auth-1";
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(resp);
        shows(a, "即将提现至您的微信账号");
        tap(a, R.id.tv_confirm);
        CashOutFinishActivity f = opens(a, CashOutFinishActivity.class);
        assertTrue(bottom(f.findViewById(R.id.mtb_title)) <= top(f.findViewById(R.id.tv_money))); // 结果详情 heads the result
        shows(f, "提现申请成功|提现金额|¥10|提现方式|微信|到账查询|1.微信"); // the result line, each value after its label
        assertEquals(before - 10, Double.parseDouble(str(u, "balance")), 0.001);
        for (int n = 0; n < 3; n++) { // three more, to the same account: the records run past the window
            type(a, R.id.et_money, "1");
            tap(a, R.id.btn_commit);
            assertTrue(idle(() -> a.findViewById(R.id.ll_wexin).isShown()));
            tap(a, R.id.tv_confirm);
            assertTrue(idle(() -> !a.findViewById(R.id.ll_wexin).isShown()));
        }
        CashOutRecordActivity r = AppFlow.open(CashOutRecordActivity.class);
        shows(r, "审核中");
        assertTrue(bottom(r.findViewById(R.id.tab_text)) <= top(r.findViewById(R.id.deta_recy))); // 提现记录 heads the records
        // scrolled to the last record, the page still shows it: the ground that fades in is the title bar's
        assertTrue(groundAbove(r, find(r, "提现成功")));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void walletRecords() throws Exception {
        OldMainActivity main = login(toLogin(), PHONE, null);
        IncomeDetailsActivity a = AppFlow.open(IncomeDetailsActivity.class, "type", 1);
        shows(a, "收入明细");
        shows(a, "邀请好友办卡");
        shows(a, "+ 10.00");
        assertTrue(bottom(a.findViewById(R.id.tab_text)) <= top(a.findViewById(R.id.deta_recy))); // each screen's title bar on top
        IncomeDetaActivity i = AppFlow.open(IncomeDetaActivity.class, "type", "1", "id", "721");
        shows(i, "10.00元");
        shows(i, "交易单号|721|交易时间|2024-05-02 09:30|交易方式|奖励|收入金额|10.00元|收入项目|邀请奖励|交易状态|成功"); // each value after its label
        assertTrue(bottom(i.findViewById(R.id.tab_text)) <= top(i.findViewById(R.id.income_priceTv)));
        // a withdrawal record opens its details
        WithDrawActivity w = fromHome(main, WithDrawActivity.class);
        assertTrue(bottom(w.findViewById(R.id.tab_next)) <= top(w.findViewById(R.id.money_edit)));
        tap(w, R.id.tab_next);
        WithDrawRecordActivity r = opens(w, WithDrawRecordActivity.class);
        shows(r, "20.00元");
        assertTrue(bottom(r.findViewById(R.id.tab_text)) <= top(r.findViewById(R.id.deta_recy)));
        View row = ((RecyclerView) r.findViewById(R.id.deta_recy)).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("成功", ((TextView) row.findViewById(R.id.dateTvTv)).getText().toString());
        tap(row);
        WithDrawDetailsActivity d = opens(r, WithDrawDetailsActivity.class);
        // the title bar (back, title) heads the screen
        shows(d, "提现详情");
        assertTrue(bottom(d.findViewById(R.id.tab_text)) <= top(d.findViewById(R.id.oneTv)) && bottom(d.findViewById(R.id.tab_image_back)) <= top(d.findViewById(R.id.oneTv)));
        shows(d, "交易单号|741");
        shows(d, "提现状态|成功");
        shows(d, "到账金额|20.00元");
        assertEquals("成功", ((TextView) d.findViewById(R.id.right_tab_sev)).getText().toString());
        // 设置微信钱包: its title bar on top, the phone and code fields, then 完成
        SerWeatPackActivity s = fromHome(main, SerWeatPackActivity.class);
        assertTrue(bottom(s.findViewById(R.id.tab_text)) <= top(s.findViewById(R.id.phone_edit)) && bottom(s.findViewById(R.id.verifTv)) <= top(s.findViewById(R.id.finish_btn)));
        // withdrawals under review, more than the window holds: the expense list scrolled still shows its rows; a withdrawal's expense is made
        for (int n = 0; n < 6; n++) st().table("withdrawals").add(Reply.obj("id", "75" + n, "zzUserID", "U1001", "money", "1.00", "account", "林小岚", "time", System.currentTimeMillis(), "state", 0));
        IncomeDetailsActivity e = AppFlow.open(IncomeDetailsActivity.class, "type", 2);
        shows(e, "- 20.00");
        assertTrue(groundAbove(e, find(e, "- 20.00")));
        shows(AppFlow.open(IncomeDetaActivity.class, "type", "2", "id", "750"), "提现状态|成功");
    }

    @Test
    public void aWithdrawalThatIsGoneSaysSo() {
        // a record the server no longer has: its message shows
        open(WithDrawDetailsActivity.class, "id", "999");
        toast("记录不存在");
    }
}
