package com.lorrilio.lifes.talvolix;

import static com.lorrilio.stub.server.State.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressActivity;
import com.lorrilio.lifes.talvolix.ui.mine.CollectActivity;
import com.lorrilio.lifes.talvolix.ui.mine.Save_MoneyBill_Activity;
import com.lorrilio.stub.host.AppHost;
import com.lorrilio.stub.server.MineHandler;
import com.lorrilio.stub.server.Reply;
import com.lorrilio.stub.server.StubServer;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Addresses, favourite shops, savings bill. */
public class MineListsJobsTest extends MineScreensFlow {

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void addAddress() {
        int before = st().where("addresses", "zzUserID", "U1001").size();
        AddressActivity a = fromMine("收货地址", AddressActivity.class);
        shows(a, "云杉路20号附近");
        // the row's 设为默认 and 编辑 in their shown group, its address, name and phone in the window
        View first = ((RecyclerView) a.findViewById(R.id.rv_address)).findViewHolderForAdapterPosition(0).itemView;
        for (int id : new int[]{R.id.other_container, R.id.iv_address_check, R.id.iv_address_update, R.id.tv_address, R.id.tv_address_name, R.id.tv_address_phone}) assertTrue(onScreen(first.findViewById(id)));
        // one 返回, in the title bar; a row reads its address, name and phone above its buttons
        assertTrue(backInBar(a));
        assertTrue(bottom(first.findViewById(R.id.tv_address_phone)) <= top(first.findViewById(R.id.other_container)));
        assertEquals(bottom(a.findViewById(R.id.vp_container)), bottom(a.findViewById(R.id.btn_address_add))); // 新增地址 at the foot
        // the only address hides 删除 with its word; the invalid section, empty, hides its list
        assertFalse(onScreen(find(first, "删除")));
        assertFalse(a.findViewById(R.id.rv_invalid).isShown());
        // an edit keeps the address's place
        tap(((RecyclerView) a.findViewById(R.id.rv_address)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_address_update));
        shows(a, "3栋201");
        type(a, R.id.et_number, "3栋202");
        tap(a, R.id.btn_address_save);
        toast("编辑成功");
        JsonObject home = st().find("addresses", "id", "701");
        assertEquals("3栋202", str(home, "doorplate"));
        assertEquals(120.1561, Double.parseDouble(str(home, "longitude")), 1e-6);
        tap(a, R.id.btn_address_add);
        // the form's fields, its default switch and save inside the window, once the page has slid in
        // (computeScroll stands in for the frames that move the pager on a device)
        View pager = a.findViewById(R.id.vp_container);
        assertTrue(idle(() -> { pager.computeScroll(); return onScreen(a.findViewById(R.id.btn_address_save)); }));
        for (int id : new int[]{R.id.et_address_name, R.id.et_address_phone, R.id.et_number, R.id.switch_address_check}) assertTrue(onScreen(a.findViewById(id)));
        // each field beside its word, then 保存
        String form = texts((View) a.findViewById(R.id.btn_address_save).getParent());
        assertTrue(form, form.startsWith("收货人|手机号码|") && form.contains("|门牌号|设为默认|") && form.endsWith("|保存"));
        type(a, R.id.et_address_name, "林小岚");
        tap(a, R.id.btn_address_save);
        toast("请输入收货人手机号码");
        type(a, R.id.et_address_phone, "13800000000");
        tap(a, R.id.btn_address_save);
        toast("请先快速定位选择地址");
        tap(a, R.id.tv_address_value);
        idle(1500);
        Dialog sheet = ShadowDialog.getLatestDialog();
        grounded(sheet.getWindow().getDecorView()); // the nearby places on the sheet's white ground
        // 取消, 确定 and 完成 shown inside the sheet, below its list of places
        RecyclerView places = sheet.findViewById(R.id.rv_location);
        for (int id : new int[]{R.id.tv_cancel, R.id.tv_confirm, R.id.tv_over}) {
            View b = sheet.findViewById(id);
            assertTrue(onScreen(b) && readsDown(places, b) && bottom(b) <= bottom(sheet.findViewById(android.R.id.content)));
        }
        // the chosen place (the first) carries the mark, the others none; a tapped place takes it
        assertEquals("0", marked(places));
        // a place tapped, then 确定: it is the address saved
        View place = places.findViewHolderForAdapterPosition(1).itemView;
        String name = ((TextView) place.findViewById(R.id.tv_name)).getText().toString();
        tap(place);
        assertTrue(idle(() -> "1".equals(marked(places))));
        tap(sheet.findViewById(R.id.tv_confirm));
        assertFalse(sheet.isShowing());
        type(a, R.id.et_number, "5栋502");
        tap(a, R.id.btn_address_save);
        toast("添加成功");
        List<JsonObject> rows = st().where("addresses", "zzUserID", "U1001");
        assertEquals(before + 1, rows.size());
        assertEquals("5栋502", str(rows.get(rows.size() - 1), "doorplate"));
        assertEquals(name, str(rows.get(rows.size() - 1), "address"));
        shows(a, name);
        // the added row shows whole below the first, once the list has slid back in
        View list = a.findViewById(R.id.rv_address);
        assertTrue(idle(() -> {
            pager.computeScroll();
            View added = find(list, name);
            return onScreen(added.findViewById(R.id.tv_address)) && onScreen(added.findViewById(R.id.tv_address_name)) && onScreen(added.findViewById(R.id.tv_address_phone));
        }));
    }

    /** The rows of a list of places whose mark (iv_state) shows a picture in the window, in its row below the name and address. */
    private static String marked(RecyclerView places) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < places.getChildCount(); i++) {
            View row = places.getChildAt(i);
            ImageView mark = row.findViewById(R.id.iv_state);
            if (mark.isShown() && onScreen(mark) && mark.getDrawable() != null
                    && readsDown(row.findViewById(R.id.tv_name), row.findViewById(R.id.tv_address), mark) && bottom(mark) <= bottom(row)) {
                rows.append(rows.length() > 0 ? "," : "").append(places.getChildAdapterPosition(row));
            }
        }
        return rows.toString();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void favourites() {
        JsonArray keep = st().table("favorites").deepCopy();
        try {
            CollectActivity a = fromMine("我的收藏", CollectActivity.class);
            shows(a, "蒲公英小火锅");
            shows(a, "0.8km");
            // the title bar above the list; the delete bar hidden until 整理, then in the window
            assertTrue(bottom(a.findViewById(R.id.tab_text)) <= top(a.findViewById(R.id.recyclerview)) && !a.findViewById(R.id.collect_del_rl).isShown());
            tap(a, R.id.tab_next);
            assertTrue(onScreen(a.findViewById(R.id.collect_del_tv)));
            tap(a, R.id.collect_del_tv);
            toast("请选择删除店铺");
            RecyclerView rv = a.findViewById(R.id.recyclerview);
            tap(rv.findViewHolderForAdapterPosition(0).itemView);
            tap(a, R.id.collect_del_tv);
            popupTap(R.id.confirm_btn);
            idle(() -> !texts(a).contains("蒲公英小火锅"));
            shows(a, "澄光洗车工坊");
            assertEquals(1, st().where("favorites", "zzUserID", "U1001").size());
        } finally {
            st().db.add("favorites", keep);
        }
    }

    // After a batch delete the rows left show no checkboxes.
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void batchDeleteLeavesSelection() {
        JsonArray keep = st().table("favorites").deepCopy();
        try {
            CollectActivity a = fromMine("我的收藏", CollectActivity.class);
            shows(a, "蒲公英小火锅");
            tap(a, R.id.tab_next);
            RecyclerView rv = a.findViewById(R.id.recyclerview);
            tap(rv.findViewHolderForAdapterPosition(0).itemView);
            tap(a, R.id.collect_del_tv);
            popupTap(R.id.confirm_btn);
            idle(() -> !texts(a).contains("蒲公英小火锅"));
            shows(a, "澄光洗车工坊");
            assertFalse(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_collect_sele_iv).isShown());
        } finally {
            st().db.add("favorites", keep);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void savingsBill() {
        JsonObject more = st().find("orders", "order_id", "2002").deepCopy(); // one more paid order: the bill runs past the window
        more.addProperty("order_id", "2005");
        st().table("orders").add(more);
        Save_MoneyBill_Activity a = fromMine("省钱账单", Save_MoneyBill_Activity.class);
        shows(a, "标准洗车");
        shows(a, "实付：¥35.00");
        shows(a, "省 ¥ 5.00");
        // the title bar heads the bill; the bar shown on a scroll starts hidden
        assertTrue(bottom(a.findViewById(R.id.tab_text)) <= top(a.findViewById(R.id.bill_list)) && !a.findViewById(R.id.tv_title).isShown());
        // April's totals
        ((RecyclerView) a.findViewById(R.id.bill_list)).scrollToPosition(1);
        shows(a, "实际支付:¥25.00");
        shows(a, "省出:¥15.00");
        // scrolled to its last row, the bill still shows it: the ground that fades in is the title bar's
        assertTrue(groundAbove(a, find(a, "省出:¥15.00")));
    }

    /** A page of the bill that fails to load is asked for again at the next load-more: April's order, on page 2, still comes. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void savingsBillPageAskedAgainAfterAFailure() {
        for (int i = 0; i < 11; i++) { // May's orders fill page 1
            JsonObject more = st().find("orders", "order_id", "2002").deepCopy();
            more.addProperty("order_id", "30" + i);
            st().table("orders").add(more);
        }
        Save_MoneyBill_Activity a = fromMine("省钱账单", Save_MoneyBill_Activity.class);
        shows(a, "标准洗车");
        AppHost.server().on(StubServer.TALVO, "/TalvoLix_Api/PLife/p/10000010.php", (req, st) -> {
            new MineHandler().register(AppHost.server()); // only this ask fails
            return new Reply.Raw("offline".getBytes(), "text/plain");
        });
        a.mSc.scrollTo(0, 100000);
        pullUp(a.refresh_layout); // at the end: page 2 is asked for and fails
        pullUp(a.refresh_layout);
        assertTrue(idle(() -> a.mBill_list.getAdapter().getItemCount() == 2)); // May, then April
    }

    /** A finger pulls v up from its foot, as at a list's end to load more. */
    private static void pullUp(View v) {
        pull(v, 700, 600, 100);
        idle(1500);
    }
}
