package com.lorrilio.lifes.talvolix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.HLProDetailActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.StoreHomeActivity;
import com.lorrilio.lifes.talvolix.override.ui.activity.shop.StoreSearchActivity;
import com.lorrilio.stub.host.AppHost;

import org.junit.Test;

public class P6ShopJobsTest extends P56Support {

    static int inCart(String sku) {
        JsonObject row = st().find("huiCarts", "sku", sku);
        return row == null ? 0 : row.get("num").getAsInt();
    }

    /** J45: a HUI shop: its classes, follow it, search in it (an empty word gets the code's message), a product into the cart. */
    @Test
    public void j45Shop() {
        int before = inCart("J1003");
        StoreHomeActivity a = open(StoreHomeActivity.class, "store_id", "S1");
        shows(a, "澄光洗车工坊");
        shows(a, "降噪蓝牙耳机");
        tap(a, R.id.tv_add_follow);
        toast("关注成功");
        assertNotNull(st().find("huiFollows", "shopId", "S1"));
        tap(a, R.id.tv_shop_search);
        StoreSearchActivity s = (StoreSearchActivity) AppHost.next(a);
        tap(s, R.id.tv_search);
        toast("请输入商品名称");
        type(s, R.id.et_search, "数据线");
        tap(s, R.id.tv_search);
        shows(s, "编织数据线 2米");
        tap(row(s.findViewById(R.id.rv_container), 0));
        HLProDetailActivity d = (HLProDetailActivity) AppHost.next(s);
        shows(d, "编织数据线 1米");
        tap(d, R.id.iv_pro_add);
        idle(1000);
        tap(popup().getContentView().findViewById(R.id.iv_pro_add2car));
        idle(1000);
        assertEquals(before + 1, inCart("J1003"));
    }
}
