/*
 * Checks three mine-tab rules against the stub server's state: a stale login token sends the
 * member back to login, a wrong SMS code on the phone change keeps the old phone, and deleting an
 * address removes it from the list and the server. Each test logs in through the inherited
 * helpers, then drives the screen and waits on toasts or screen text.
 */
package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lorrilio.stub.server.Reply;
import com.lorrilio.lifes.talvolix.override.ui.activity.LoginActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.address.AddressActivity;
import com.lorrilio.lifes.talvolix.ui.mine.ChangePhoneActivity;
import com.lorrilio.lifes.talvolix.ui.mine.MineDataActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Rules the mine-tab tests rest on: expired login, the phone check's code, deleting an address. */
public class MineRulesTest extends MineScreensFlow {

    @Test
    public void expiredLoginLeadsToLogin() {
        login(PHONE, null);
        // Ends the session on the server only, so the token the app still holds is stale.
        st().logout(HuiApplication.getInstance().getTocken());
        // AppFlow.open is called directly because this class's open would log in again and make
        // the token fresh.
        MineDataActivity a = AppFlow.open(MineDataActivity.class);
        toast("token过期，请重新登录！");
        opens(a, LoginActivity.class);
    }

    @Test
    public void wrongSmsCodeKeepsPhone() {
        ChangePhoneActivity a = open(ChangePhoneActivity.class, "phone", PHONE);
        // Tapping next before any code is typed gets the missing-code toast.
        tap(a, R.id.next_btn);
        toast("请输入验证码！");
        tap(a, R.id.get_verif_btn);
        type(a, R.id.last_verif_edit, "000000x");
        tap(a, R.id.next_btn);
        toast("验证码输入不正确，请重新输入！");
        shows(a, "138****0000");
    }

    /**
     * A tall window keeps the new row laid out, since findViewHolderForAdapterPosition returns
     * null for a row not on screen.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void deleteAddress() {
        JsonObject extra = Reply.obj("id", "799", "zzUserID", "U1001", "fullname", "周", "mobile", "13900000000",
                "address", "解放路66号", "doorplate", "", "label", "", "longitude", "120.1705", "latitude", "30.2553", "default_status", "0");
        st().table("addresses").add(extra);
        AddressActivity a = open(AddressActivity.class, "from", "1", "type", "1");
        shows(a, "解放路66号");
        RecyclerView list = a.findViewById(R.id.rv_address);
        // The row index assumes the list shows this user's addresses in the store's order.
        int row = st().where("addresses", "zzUserID", "U1001").indexOf(extra);
        tap(list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_address_delete));
        popupTap(R.id.confirm_btn);
        // Waits for the list to drop the row before the store is checked.
        idle(() -> !texts(a).contains("解放路66号"));
        assertEquals(null, st().find("addresses", "id", "799"));
    }
}
