// Part of the stand-in backend server: pay at a shop, nearby, VIP store pages, business detail, flash
// sales, nearby coupons, the exchange centre and inviting friends.
package com.lorrilio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

import static com.lorrilio.stub.server.HomeFeedHandler.arr;
import static com.lorrilio.stub.server.HomeFeedHandler.categoryPath;
import static com.lorrilio.stub.server.HomeFeedHandler.has;
import static com.lorrilio.stub.server.HomeFeedHandler.integer;
import static com.lorrilio.stub.server.HomeFeedHandler.money;
import static com.lorrilio.stub.server.HomeFeedHandler.num;
import static com.lorrilio.stub.server.State.str;

/**
 * Businesses are the seeded "shops" (business id = the digits of bussUserId; shop id also accepted; a branch is
 * a store), flash sales the seeded "goods" as DealsAndFoodHandler sells them (seckill_id = goods id,
 * group_id = its first spec; "oneBuy" rows are the one-yuan sales). Pay-at-store discounts come
 * from "storePay" (vipDiscount for members, discount for others), nearby coupons from
 * "couponCards", the find feed from "findVideos", invitation posters from "invitePosters".
 * Per member: "favorites" {id, zzUserID, type "1" shop, content business id}, "couponSearches"
 * {zzUserID, type, word}, "inviteAwards" {zzUserID, type 1 friends / 2 goods, name, money, time,
 * flag}. A pay-at-store bill is a type 7 order of "orders" (OrdersHandler), paid from balance at once.
 */
public final class PayAtStoreHandler implements StubServer.Part {

    private static final String API = "/TalvoLix_Api/", CS = API + "ClientSide/", PL = API + "PLife/p/";
    private static final String IMAGE = API + "Static/p5.png";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Override
    public void register(StubServer s) {
        String t = StubServer.TALVO, m = StubServer.MALL;
        s.on(t, PL + "10003001.php", this::payShops)
                .on(t, CS + "PayBill_P0.php", this::payShops)
                .on(t, PL + "10003002.php", this::favorInfo)
                .on(t, PL + "10003004.php", this::favorPay)
                .on(t, CS + "PayNearBillTop.php", this::nearbyTop)
                .on(t, PL + "10003003.php", this::nearbyList)
                .on(t, CS + "FindVideo.php", this::findVideo)
                .on(t, CS + "ShopHomeTitle.php", this::storeTitle)
                .on(t, CS + "ShopHomeIndex.php", this::storeIndex)
                .on(t, CS + "ShopRushBuy.php", this::storeGoods)
                .on(t, CS + "ShopInfo.php", this::storeInfo)
                .on(t, CS + "ShopBranchStore.php", this::storeBranches)
                .on(t, CS + "UserFavoritesSave.php", this::favorite)
                .on(t, CS + "BusinessDetail.php", this::businessDetail)
                .on(t, CS + "Cookie.php", this::orderNow)
                .on(t, CS + "SeckillBusinessListTop.php", this::seckillTop)
                .on(t, CS + "SeckillBusinessListNew.php", this::seckillList)
                .on(t, CS + "SeckillIndex.php", this::seckillDetail)
                .on(t, CS + "SecKillIndexToast.php", this::seckillToast)
                .on(t, CS + "SeckillBusOneBuyTop.php", this::oneBuyTop)
                .on(t, CS + "SkecillPay.php", this::exchangeInfo)
                .on(t, CS + "classShop.php", this::exchangeList)
                .on(t, API + "CardBag/getPosterPic.php", this::posters)
                .on(t, CS + "InvitationAward.php", this::awards)
                .on(t, CS + "ZhuanBeiBySeckill.php", this::inviteGoods)
                .on(t, IMAGE, (req, st) -> new Reply.Raw(PNG, "image/png"))
                .on(m, IMAGE, (req, st) -> new Reply.Raw(PNG, "image/png"))
                .on(t, API + "Static/order.html", this::dealsPage)
                .on(t, API + "Static/seckill.html", this::dealsPage)
                .on(m, API + "Static/seckill.html", this::dealsPage)
                .on(m, "/Couponcardmanger/getCouponCardIndex", this::storeCoupons)
                .on(m, "/Couponcardmanger/getCouponCardList", this::storeCoupons)
                .on(m, "/Couponcardmanger/getShareAppCoupon", this::share)
                .on(m, "/Couponcardmanger/getAppPosterCouupon", this::share)
                .on(m, "/Couponcardmanger/couponCardAdSearchData", this::couponFilters)
                .on(m, "/Couponcardmanger/getNearbyCouponCard", this::nearCoupons)
                .on(m, "/Couponcardmanger/getSearchCouponCardList", this::couponSearches)
                .on(m, "/Couponcardmanger/delSearchTypeWord", this::couponSearches)
                .on(m, "/Couponcardmanger/delAllSearchTypeWord", this::couponSearches);
    }

    // ---- helpers ----

    private static String image(Request req) {
        return "http://" + req.host + IMAGE;
    }

    /** A shop by business id (the digits of its bussUserId, as HomeFeedHandler lists it), bussUserId or shop id. */
    static JsonObject shop(State st, String id) {
        for (JsonElement e : st.table("shops")) {
            JsonObject s = e.getAsJsonObject();
            if (id.equals(str(s, "id")) || id.equals(str(s, "bussUserId")) || id.equals(bus(s))) return s;
        }
        return null;
    }

    /** The business id the app uses for a shop. */
    static String bus(JsonObject shop) {
        return State.digits(str(shop, "bussUserId"));
    }

    private static JsonObject branch(JsonObject shop) {
        return shop.getAsJsonArray("branches").get(0).getAsJsonObject();
    }

    /** A discount (0.88) in tenths, as a 折 is worded: 8.8. */
    static String tenths(double discount) {
        return money(discount * 10).replaceAll("\\.?0+$", "");
    }

    private static JsonObject storePay(State st, JsonObject shop) {
        JsonObject p = st.find("storePay", "shopId", str(shop, "id"));
        return p != null ? p : Reply.obj("discount", "1", "vipDiscount", "0.95", "hours", "09:00-21:00", "intro", "");
    }

    private static boolean vip(JsonObject user) {
        return user != null && integer(str(user, "vip")) > 0;
    }

    /** OrdersHandler's member of the request; for answers that differ by member only. */
    private static JsonObject member(Request req, State st) {
        return OrdersHandler.caller(req, st);
    }

    /** Rows of the shop list screens, filtered: category (and below), at most distance metres, ordered. */
    private static List<JsonObject> shops(Request req, State st, String classId, String distance, String order) {
        List<JsonObject> rows = new ArrayList<>();
        double max = num(distance);
        for (JsonObject r : HomeFeedHandler.shopRows(st, HomeFeedHandler.at(req, st))) {
            if (!classId.isEmpty() && !"0".equals(classId) && !categoryPath(st, str(r, "classId")).contains(classId)) continue;
            if (max > 0 && r.get("distance").getAsDouble() * 1000 > max) continue;
            JsonObject pay = storePay(st, shop(st, str(r, "shopId")));
            double d = num(str(pay, "vipDiscount"));
            r.addProperty("discount", d * 10);
            r.addProperty("discount_name", "会员" + tenths(d) + "折");
            r.addProperty("is_cash", "1");
            r.addProperty("couponOpen", "0"); // as on the shop's bill (favorInfo)
            rows.add(r);
        }
        if ("2".equals(order)) rows.sort(Comparator.comparingDouble(r -> r.get("discount").getAsDouble()));
        return rows;
    }

    private static JsonArray categories(State st, String selected) {
        JsonArray a = new JsonArray();
        a.add(Reply.obj("id", "0", "name", "全部", "className", "全部", "selected", selected.isEmpty() || "0".equals(selected)));
        for (JsonElement e : st.table("categories")) {
            JsonObject c = e.getAsJsonObject();
            if ("0".equals(str(c, "parentId")))
                a.add(Reply.obj("id", str(c, "id"), "name", str(c, "name"), "className", str(c, "name"), "selected", str(c, "id").equals(selected)));
        }
        return a;
    }

    /** Pay-at-store and today-pay shop lists (ShopBean / TodayPayData.DataBean). */
    private Object payShops(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        String classId = req.param("class_id", req.param("classId", "0")), distance = req.param("distance", "0"), order = req.param("order", "0");
        List<JsonObject> rows = shops(req, st, classId, distance, order);
        JsonArray dist = new JsonArray(), orders = new JsonArray();
        String[][] d = {{"0", "全部"}, {"1000", "1km"}, {"3000", "3km"}, {"5000", "5km"}};
        for (String[] x : d) dist.add(Reply.obj("id", x[0], "value", x[1], "selected", x[0].equals(distance)));
        String[][] o = {{"0", "智能排序"}, {"1", "距离最近"}, {"2", "折扣最高"}};
        for (String[] x : o) orders.add(Reply.obj("key", x[0], "value", x[1], "img", "", "selected", x[0].equals(order)));
        double saved = 0;
        for (JsonObject x : st.where("orders", "zzUserID", str(user, "zzUserID")))
            if (integer(str(x, "type")) == 7 && x.get("state").getAsInt() >= 2) saved += num(str(x, "saved"));
        JsonArray category = categories(st, classId);
        category.remove(0); // both screens put their own "全部分类" first
        return Reply.ok(Reply.obj("category", category, "dist", dist, "orderArr", orders, "orderArrTop", orders,
                "bussiness", Reply.page(arr(rows), req.intParam("page", 1), 10), "bestBussiness", Reply.page(arr(rows), 1, 3),
                "tel", st.conf("serviceTel", "400-000-0000"), "saveMoney", money(saved), "storeNum", rows.size(),
                "zz_vip", integer(str(user, "vip")), "topRedBag", ""));
    }

    // ---- pay at a shop ----

    /** ConfirmOrderDataBean / FavorPayData of a pay-at-store bill: the shop's discounts, balance, payments. */
    private Object favorInfo(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        JsonObject shop = shop(st, req.param("busId", ""));
        if (shop == null) return Reply.fail("商家不存在");
        JsonObject pay = storePay(st, shop), b = branch(shop);
        double vipD = num(str(pay, "vipDiscount")), d = num(str(pay, "discount"));
        JsonArray cards = new JsonArray(); // the shop's HUI cards, on offer with the bill
        for (JsonObject c : st.where("cards", "shopId", str(shop, "id")))
            cards.add(Reply.obj("id", State.digits(str(c, "id")), "name", str(c, "name"), "cardMoney", str(c, "price"), "cardTyle", "张", "card_type", 1));
        JsonObject list = Reply.obj("shopsname", str(shop, "name") + "(" + str(b, "name") + ")", "address", str(b, "address"),
                "shops_logo", str(shop, "icon"), "shops_longitude", str(b, "longitude") + "," + str(b, "latitude"),
                "vip_discount", vipD * 10, "novip_discount", d * 10, "business_discount", (vip(user) ? vipD : d) * 10,
                "payment_discount2", (vip(user) ? vipD : d) * 10, "yh_way", 1, "discount_name", "会员" + tenths(vipD) + "折",
                "preStr", "", "free_text", "");
        return Reply.ok(Reply.obj("type", 0, "is_discount", req.intParam("is_discount", 1), "recharge_open", 1, "monthcard_is_open", 0,
                "couponOpen", "0", "business_userid", integer(bus(shop)), "buy_store_id", State.digits(str(b, "id")), "payment_info", payments(st), "shops_list", list,
                "rule", "", "balance", num(str(user, "balance")), "yh_way", 1, "zz_vip", integer(str(user, "vip")),
                "voucher", new JsonArray(), "lijianProportion", 0, "lijianMoney", 0, "canPrice", "0", "canUse", 0, "nextCanUse", 0,
                "discountCard", cards, "phoneGain", new JsonArray(), "pro_list", new JsonArray()));
    }

    /** The payments, the balance named as this screen looks it up (by "红包"). */
    private static JsonArray payments(State st) {
        JsonArray a = HomeFeedHandler.payments(st);
        for (JsonElement e : a)
            if (str(e.getAsJsonObject(), "type").contains("余额")) e.getAsJsonObject().addProperty("type", "红包余额支付");
        return a;
    }

    /**
     * A pay-at-store bill (type 7): sum_money with out_money not discounted; the rest at the
     * member's (or the shop's) discount. use_balance + pay_money must be what the server works out.
     */
    private Object favorPay(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        JsonObject shop = shop(st, req.param("business_userid", ""));
        if (shop == null) return Reply.fail("商家不存在");
        double sum = num(req.param("sum_money", "0")), out = num(req.param("out_money", "0"));
        if (sum <= 0) return Reply.fail("请输入正确的金额");
        if (out > sum) return Reply.fail("不参与优惠金额不能大于输入金额");
        JsonObject pay = storePay(st, shop);
        double rate = num(str(pay, vip(user) ? "vipDiscount" : "discount"));
        double due = Math.round(((sum - out) * rate + out) * 100) / 100.0;
        if (Math.abs(due - num(req.param("use_balance", "0")) - num(req.param("pay_money", "0"))) > 0.011) return Reply.fail("请刷新后重试！");
        JsonObject order = OrdersHandler.newOrder(st, str(user, "zzUserID"), 7, str(shop, "id"),
                HomeFeedHandler.items(bus(shop), str(shop, "name") + "优惠买单", str(shop, "icon"), 1, due), due);
        order.addProperty("saved", money(sum - due));
        JsonObject answer = HomeFeedHandler.pay(st, user, order, req.param("payment_id", ""));
        if (answer != null) {
            if (answer.get("code").getAsInt() != Reply.OK) st.table("orders").remove(order);
            return answer;
        }
        order.addProperty("state", 3);
        JsonObject o = Reply.ok(Reply.obj("orderId", str(order, "order_id"), "title", "买单成功", "content", str(shop, "name") + " ¥" + money(due)), "支付成功");
        o.addProperty("orderId", str(order, "order_id"));
        return o;
    }

    // ---- nearby and the find feed ----

    private Object nearbyTop(Request req, State st) {
        if (member(req, st) == null) return Reply.expired();
        JsonArray banner = new JsonArray(), classes = new JsonArray();
        for (JsonElement e : HomeFeedHandler.ads(st, "banner")) banner.add(Reply.obj("pic", str(e.getAsJsonObject(), "pic"), "title", str(e.getAsJsonObject(), "title")));
        classes.add(Reply.obj("class_id", "0", "class_name", "全部", "pic", "", "flag", "1"));
        for (JsonElement e : categories(st, "")) {
            JsonObject c = e.getAsJsonObject();
            if (!"0".equals(str(c, "id"))) classes.add(Reply.obj("class_id", str(c, "id"), "class_name", str(c, "name"), "pic", "", "flag", "0"));
        }
        return Reply.ok(Reply.obj("banner", banner, "classify_info", classes));
    }

    /** NearbyBusinessBean rows of class_id, or matching keyword; each with its flash sales and a pay button. */
    private Object nearbyList(Request req, State st) {
        if (member(req, st) == null) return Reply.expired();
        String word = req.param("keyword", "").trim();
        double[] at = HomeFeedHandler.at(req, st);
        JsonArray rows = new JsonArray();
        for (JsonObject r : shops(req, st, req.param("class_id", "0"), "0", "0")) {
            if (!word.isEmpty() && !has(str(r, "shopsname"), word) && !has(str(r, "className"), word)) continue;
            JsonArray sales = new JsonArray();
            for (JsonObject g : DealsAndFoodHandler.deals(st, at, null, null)) {
                if (!str(g, "busId").equals(str(r, "busId"))) continue;
                double price = num(str(g, "price"));
                sales.add(Reply.obj("pic", str(g, "pic"), "hot", "已售" + str(g, "SaleNum"), "title", str(g, "title"),
                        "discount_str", "", "marekt_price", str(g, "marekt_price"), "vip_price_str", "¥" + money(price * 0.9),
                        "vip_price", money(price * 0.9), "sale_num_str", "已售" + str(g, "SaleNum"),
                        "sheng_str", "省" + money(num(str(g, "marekt_price")) - price * 0.9),
                        "androidAdress", "com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialDetailActivity",
                        "androidParam", Reply.obj("second_kill_id", str(g, "seckill_id"), "second_kill_name", str(g, "title"))));
            }
            JsonArray labels = new JsonArray();
            labels.add(str(r, "discount_name"));
            rows.add(Reply.obj("business_id", str(r, "busId"), "shop_name", str(r, "shopsname"), "shop_logo", str(r, "logo"),
                    "shop_address", str(r, "address"), "vip_discount", str(r, "discount_name"), "seckill", sales, "label", labels,
                    "distance", money(r.get("distance").getAsDouble()) + "km", "type", 0,
                    "pay_bill", Reply.obj("androidAdress", "com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity",
                            "androidParam", Reply.obj("busId", str(r, "busId"), "zhifu", str(r, "busId"), "isDiscount", "1"))));
        }
        return Reply.ok(Reply.obj("bussiness", Reply.page(rows, req.intParam("page", 1), 10)));
    }

    private Object findVideo(Request req, State st) {
        if (member(req, st) == null) return Reply.expired();
        double[] at = HomeFeedHandler.at(req, st);
        JsonArray videos = new JsonArray();
        for (JsonElement e : st.table("findVideos")) {
            JsonObject v = e.getAsJsonObject(), shop = shop(st, str(v, "shopId"));
            JsonObject business = shop == null ? null : Reply.obj("shop_address", str(branch(shop), "address"), "shop_buid", bus(shop),
                    "shop_logo", str(shop, "icon"), "shop_name", str(shop, "name"), "shop_distance", money(HomeFeedHandler.km(at, branch(shop))) + "km",
                    "androidAdress", "com.lorrilio.lifes.talvolix.override.ui.activity.VipStoreActivity",
                    "androidParam", Reply.obj("storeId", bus(shop)));
            videos.add(Reply.obj("find_id", str(v, "id"), "title", str(v, "title"), "cover_path", str(v, "cover"), "video_path", str(v, "uri"),
                    "thumb_up_state", 0, "thumb_up_num", integer(str(v, "likes")), "share", 0, "describe", str(v, "describe"),
                    "business_info", business, "logo_info", Reply.obj("logo", str(shop, "icon"))));
        }
        return Reply.ok(Reply.obj("video", Reply.page(videos, req.intParam("page", 1), 10)));
    }

    // ---- VIP store page ----

    private static JsonObject favoriteRow(State st, JsonObject user, String content) {
        for (JsonObject f : st.where("favorites", "zzUserID", str(user, "zzUserID")))
            if ("1".equals(str(f, "type")) && content.equals(str(f, "content"))) return f;
        return null;
    }

    private static JsonArray goodsOf(State st, JsonObject shop) {
        JsonArray a = new JsonArray();
        for (JsonObject g : st.where("goods", "shopId", str(shop, "id"))) {
            JsonObject spec = g.getAsJsonArray("specs").get(0).getAsJsonObject();
            a.add(Reply.obj("pic", str(g, "image"), "id", str(g, "id"), "title", str(g, "name"), "markey_price", str(g, "marketPrice"),
                    "selling_price", str(spec, "price"), "vip_price", money(num(str(spec, "price")) * 0.9), "user_id", bus(shop),
                    "saleNum", str(g, "sales"), "limit_pro_num", str(spec, "stock"), "opeButton", "立即抢购", "discount", "9折",
                    "androidAdress", "com.lorrilio.lifes.talvolix.override.ui.activity.PreferentialDetailActivity",
                    "androidParam", Reply.obj("second_kill_id", str(g, "id"), "second_kill_name", str(g, "name"))));
        }
        return a;
    }

    /** StoreHomeBean head: logo, name, followers, favId; type 0 (the follow button lit) while the member does not follow it. */
    private Object storeTitle(Request req, State st) {
        JsonObject shop = shop(st, req.param("storeId", ""));
        if (shop == null) return Reply.fail("店铺不存在");
        JsonObject user = member(req, st), fav = user == null ? null : favoriteRow(st, user, bus(shop));
        int fans = 0;
        for (JsonObject f : st.where("favorites", "content", bus(shop))) fans++;
        return Reply.ok(Reply.obj("logo", str(shop, "icon"), "companycn", str(shop, "name"), "writtenWords", str(storePay(st, shop), "intro"),
                "concernNum", fans + "人关注", "favId", fav == null ? "" : str(fav, "id"), "type", fav == null ? 0 : 1,
                "share", Reply.obj("title", str(shop, "name"), "content", str(storePay(st, shop), "intro"), "link", "", "imgUrl", image(req))));
    }

    private Object storeIndex(Request req, State st) {
        JsonObject shop = shop(st, req.param("business_userid", ""));
        if (shop == null) return Reply.fail("店铺不存在");
        JsonArray goods = goodsOf(st, shop), enter = new JsonArray(), wheel = new JsonArray();
        enter.add(Reply.obj("id", "1", "icon", "", "name", "优惠买单", "desc", "会员享折扣",
                "androidAdress", "com.lorrilio.lifes.talvolix.ui.home.car.TestFavorPayActivity",
                "androidParam", Reply.obj("busId", bus(shop), "zhifu", bus(shop), "isDiscount", "1")));
        wheel.add(Reply.obj("id", "1", "image", str(shop, "icon"), "type", 1, "video", ""));
        return Reply.ok(Reply.obj("hotGoods", req.intParam("page", 1) > 1 ? new JsonArray() : goods, "scopeBus", enter, "wheelPlanting", wheel));
    }

    private Object storeGoods(Request req, State st) {
        JsonObject shop = shop(st, req.param("business_userid", ""));
        if (shop == null) return Reply.fail("店铺不存在");
        return Reply.ok(Reply.page(goodsOf(st, shop), req.intParam("page", 1), 10));
    }

    /** StoreInfoBean of a shop: name, address, place, hours, phone, notice, pictures. */
    private Object storeInfo(Request req, State st) {
        JsonObject shop = shop(st, req.param("business_userid", ""));
        if (shop == null) return Reply.fail("店铺不存在");
        JsonObject b = branch(shop), pay = storePay(st, shop);
        JsonArray pics = new JsonArray();
        pics.add(str(shop, "icon").isEmpty() ? image(req) : str(shop, "icon"));
        return Reply.ok(Reply.obj("id", bus(shop), "store_name", str(shop, "name"), "shop_address", str(b, "address"),
                "longitude", str(b, "longitude"), "latitude", str(b, "latitude"), "new_work_time", str(pay, "hours"), "tel", str(shop, "phone"),
                "report_tel", st.conf("serviceTel", "400-000-0000"), "notice", str(pay, "intro"), "instore_notice", "", "shop_coment", "4.8",
                "goods_coment", "4.8", "goods_coment_desc", "", "store_pic", pics));
    }

    private Object storeBranches(Request req, State st) {
        JsonObject shop = shop(st, req.param("business_userid", ""));
        if (shop == null) return Reply.fail("店铺不存在");
        double[] at = HomeFeedHandler.at(req, st);
        JsonArray shops = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("branches")) {
            JsonObject b = e.getAsJsonObject();
            shops.add(Reply.obj("store_name", str(shop, "name") + "(" + str(b, "name") + ")", "shops_logo", str(shop, "icon"),
                    "address", str(b, "address"), "latitude", str(b, "latitude"), "longitude", str(b, "longitude"),
                    "distance", money(HomeFeedHandler.km(at, b)) + "km", "buStatus", "0", "followNum", "0", "butDesc", ""));
        }
        JsonObject city = st.find("cities", "pid", str(shop, "cityPid"));
        JsonArray out = new JsonArray();
        out.add(Reply.obj("cityAddress", str(city, "name"), "allShop", shops));
        return Reply.ok(out);
    }

    /** tag 0 saves a favourite of the member, 1 cancels it, 2 asks; result "1" when it is saved. */
    private Object favorite(Request req, State st) {
        JsonObject user = st.user(req);
        if (user == null) return Reply.expired();
        String content = req.param("content", ""), tag = req.param("tag", "2");
        JsonObject shop = shop(st, content);
        if (shop == null) return Reply.fail("店铺不存在");
        content = bus(shop);
        JsonObject fav = favoriteRow(st, user, content);
        if ("0".equals(tag) && fav == null) {
            fav = Reply.obj("id", st.nextId("F"), "zzUserID", str(user, "zzUserID"), "type", "1", "content", content, "time", HomeFeedHandler.now());
            st.table("favorites").add(fav);
        } else if ("1".equals(tag) && fav != null) {
            st.table("favorites").remove(fav);
            fav = null;
        }
        return Reply.ok(Reply.obj("id", fav == null ? "" : str(fav, "id"), "result", fav == null ? "0" : "1"));
    }

    /** StoreCouponBean rows: the shop's coupon cards. */
    private Object storeCoupons(Request req, State st) {
        JsonObject shop = shop(st, req.param("business_userid", ""));
        JsonArray out = new JsonArray();
        if (shop != null) for (JsonObject c : st.where("couponCards", "shopId", str(shop, "id"))) {
            boolean card = integer(str(c, "type")) == 2;
            out.add(Reply.obj("type", integer(str(c, "type")), "button", free(c) ? "立即领取" : "立即购买", "typeDesc", card ? "超值卡" : "代金券",
                    "desc", str(c, "title"), "descUnit", card ? "次" : "元", "unit", card ? "次" : "元", "timesPrice", str(c, "money"),
                    "titleName", str(c, "title"), "salePrice", str(c, "price"), "couponName", str(c, "title"), "couponUnit", "¥",
                    "couponCardId", str(c, "id"), "receData", "有效期至" + str(c, "endDate"), "jumpUrl", ""));
        }
        return Reply.ok(out);
    }

    private static boolean free(JsonObject c) {
        return integer(str(c, "isFree")) == 1;
    }

    // ---- business detail ----

    private Object businessDetail(Request req, State st) {
        JsonObject user = st.user(req);
        if (user == null) return Reply.expired();
        JsonObject shop = shop(st, req.param("business_userid", ""));
        if (shop == null) return Reply.fail("商家不存在");
        double[] at = HomeFeedHandler.at(req, st);
        JsonObject b = branch(shop), pay = storePay(st, shop);
        int sold = 0;
        JsonArray hot = new JsonArray(), others = new JsonArray(), near = new JsonArray(), info = new JsonArray(), intro = new JsonArray();
        for (JsonObject g : st.where("goods", "shopId", str(shop, "id"))) {
            sold += integer(str(g, "sales"));
            JsonObject spec = g.getAsJsonArray("specs").get(0).getAsJsonObject();
            hot.add(Reply.obj("id", str(g, "id"), "seckill_id", str(g, "id"), "title", str(g, "name"), "pic", str(g, "image"),
                    "price", money(num(str(spec, "price")) * 0.9), "marekt_price", str(g, "marketPrice"), "num", str(g, "sales"),
                    "business_userid", bus(shop), "recommend_type", "1"));
        }
        for (JsonObject c : st.where("couponCards", "shopId", str(shop, "id"))) {
            others.add(Reply.obj("id", str(c, "id"), "title", str(c, "title"), "pic", str(shop, "icon"), "price", str(c, "price"),
                    "marekt_price", str(c, "money"), "num", String.valueOf(integer(str(c, "left"))), "business_userid", bus(shop)));
        }
        for (JsonObject r : shops(req, st, "0", "0", "1")) {
            if (str(r, "shopId").equals(str(shop, "id")) || near.size() >= 5) continue;
            JsonArray tags = new JsonArray();
            tags.add(str(r, "discount_name"));
            if (near.size() == 0 || !near.toString().contains("\"" + str(r, "busId") + "\""))
                near.add(Reply.obj("business_userid", str(r, "busId"), "title", str(r, "companycn"), "logo", str(r, "logo"),
                        "distance", r.get("distance").getAsDouble(), "dd_cont", 0, "discount_text", str(r, "discount_name"), "djq", "", "bq_arr", tags));
        }
        info.add(Reply.obj("address", str(b, "address"), "companycn", str(shop, "name"), "discount_text", "会员" + money(num(str(pay, "vipDiscount")) * 10) + "折",
                "logo", str(shop, "icon"), "mid_pic", str(shop, "icon"), "mobile", str(shop, "phone"), "pingfen", "4.8", "xiaoliang", String.valueOf(sold),
                "yy_time", str(pay, "hours"), "shops_longitude", str(b, "longitude") + "," + str(b, "latitude"),
                "distance", HomeFeedHandler.km(at, b), "is_vip", integer(str(user, "vip")), "dp_pic", new JsonArray()));
        if (!str(pay, "intro").isEmpty()) intro.add(str(pay, "intro"));
        JsonArray data = new JsonArray();
        data.add(Reply.obj("business_info", info, "bdrx_info", hot, "qtms_info", others, "jianjie_info", intro, "business", near,
                "set_info", Reply.obj("md_set", "1", "dc_set", "1", "dinnercid", str(shop, "categoryId"), "channel_id", "1")));
        return Reply.ok(data);
    }

    /** The order-now page of a business: a link to its deals list on the web. */
    private Object orderNow(Request req, State st) {
        if (st.user(req) == null) return Reply.expired();
        JsonObject shop = shop(st, req.param("busId", ""));
        if (shop == null) return Reply.fail("商家不存在");
        return Reply.ok(Reply.obj("link", "http://" + req.host + API + "Static/order.html?busId=" + bus(shop)));
    }

    /** The web page of a business's deals (busId) or of one deal (id). */
    private Object dealsPage(Request req, State st) {
        StringBuilder body = new StringBuilder();
        JsonObject shop = shop(st, req.param("busId", ""));
        for (JsonElement e : st.table("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (shop == null ? !str(g, "id").equals(req.param("id", "")) : !str(g, "shopId").equals(str(shop, "id"))) continue;
            body.append("<p>").append(str(g, "name")).append(" ¥").append(str(g, "price")).append("</p>");
        }
        if (body.length() == 0) body.append("<p>暂无商品</p>");
        return Reply.html(null, body);
    }

    // ---- flash sales ----

    private static final String[][] NEARBY = {{"0", "全部"}, {"1000", "1km"}, {"3000", "3km"}, {"5000", "5km"}};
    private static final String[][] SORT = {{"0", "智能排序"}, {"1", "距离最近"}, {"2", "销量最高"}, {"3", "价格最低"}};

    private Object seckillTop(Request req, State st) {
        if (st.user(req) == null) return Reply.expired();
        JsonArray classes = new JsonArray(), nearby = new JsonArray(), sort = new JsonArray(), people = new JsonArray();
        for (JsonElement e : categories(st, "")) classes.add(Reply.obj("id", str(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name")));
        for (String[] x : NEARBY) nearby.add(Reply.obj("id", x[0], "name", x[1]));
        for (String[] x : SORT) sort.add(Reply.obj("id", x[0], "name", x[1]));
        for (int i = 1; i <= 4; i++) people.add(Reply.obj("val", i, "name", i + "人餐"));
        return Reply.ok(Reply.obj("SeckillClass", classes, "nearby", nearby, "inteSort", sort, "GuideMap", new JsonArray(), "NumberMeals", people));
    }

    /** SecKillPreListBean rows: class, within nearby metres, people (at least that many specs' name digits), sorted; 10 a page. */
    private Object seckillList(Request req, State st) {
        if (st.user(req) == null) return Reply.expired();
        List<JsonObject> rows = new ArrayList<>();
        double max = num(req.param("nearby", "0"));
        for (JsonObject r : DealsAndFoodHandler.deals(st, HomeFeedHandler.at(req, st), req.param("class", "0"), null)) {
            if (max > 0 && r.get("distance").getAsDouble() * 1000 > max) continue;
            r.addProperty("distance", money(r.get("distance").getAsDouble())); // the list adds "km"
            r.addProperty("SaleNum", integer(str(r, "SaleNum")));
            r.addProperty("out_print", "");
            rows.add(r);
        }
        switch (req.param("inteSort", "0")) {
            case "2":
                rows.sort((a, b) -> integer(str(b, "SaleNum")) - integer(str(a, "SaleNum")));
                break;
            case "3":
                rows.sort(Comparator.comparingDouble(a -> num(str(a, "price"))));
                break;
            default:
        }
        return Reply.ok(Reply.obj("SeckillPreList", Reply.page(arr(rows), req.intParam("page", 1), 10)));
    }

    /** SecKillBusinessDetailDataBean of a deal (SeckillId = goods id). */
    private Object seckillDetail(Request req, State st) {
        JsonObject user = st.user(req);
        if (user == null) return Reply.expired();
        JsonObject g = st.find("goods", "id", req.param("SeckillId", ""));
        if (g == null) return Reply.fail("活动不存在");
        JsonObject shop = st.find("shops", "id", str(g, "shopId")), b = branch(shop);
        JsonObject spec = g.getAsJsonArray("specs").get(0).getAsJsonObject();
        double price = num(str(spec, "price")), vipPrice = price * 0.9;
        int left = integer(str(spec, "stock"));
        JsonArray pics = new JsonArray(), buyers = new JsonArray(), recommend = new JsonArray();
        pics.add(str(g, "image").isEmpty() ? image(req) : str(g, "image"));
        for (JsonObject o : st.where("orders", "type", "1"))
            if (o.get("state").getAsInt() >= 2 && o.toString().contains("\"goodsId\":\"" + str(g, "id") + "\"") && buyers.size() < 5) buyers.add("");
        for (JsonObject r : DealsAndFoodHandler.deals(st, HomeFeedHandler.at(req, st), null, null)) {
            if (str(r, "seckill_id").equals(str(g, "id"))) continue;
            recommend.add(Reply.obj("busid", str(r, "busId"), "title", str(r, "title"), "seckill_id", str(r, "seckill_id"), "group_id", str(r, "group_id"),
                    "marekt_price", str(r, "marekt_price"), "pic", str(r, "pic"), "SaleNum", integer(str(r, "SaleNum")), "price", str(r, "price")));
        }
        JsonObject info = Reply.obj("seckill_id", str(g, "id"), "busId", bus(shop), "title", str(g, "name"), "summary", str(spec, "name"),
                "selling_price", money(price), "markey_price", str(g, "marketPrice"), "price", money(price), "vip_price", money(vipPrice),
                "sheng", num(str(g, "marketPrice")) - vipPrice, "SaleNum", str(g, "sales"), "hits", str(g, "sales"), "companycn", str(shop, "name"),
                "pic", pics, "isShow", 1, "shareNewTitle", "邀请好友购买，赚取佣金", "group_id", str(spec, "id"), "State", 1,
                "isVip", integer(str(user, "vip")), "sxNum", left, "closing_date", "2030-12-31", "seckill_class", str(g, "categoryId"),
                "advance_booking", "0", "Purchaser", buyers, "givehongbao", "", "count", String.valueOf(left));
        JsonObject business = Reply.obj("shops_logo", str(shop, "icon"), "longitude", str(b, "longitude") + "," + str(b, "latitude"),
                "address", str(b, "address"), "companycn", str(shop, "name"), "distance", HomeFeedHandler.km(HomeFeedHandler.at(req, st), b), "seckillInfo", info);
        return Reply.ok(Reply.obj("businessInfo", business, "seckillInfo", info, "msg", left > 0 ? "" : "已抢光", "seckillPic", pics.get(0),
                "cardBagUrl", "", "shareUrl", "http://" + req.host + API + "Static/seckill.html?id=" + str(g, "id"), "shareTitle", str(g, "name"),
                "shareContent", str(spec, "name"), "shareIcon", pics.get(0), "issell", left > 0 ? 1 : 0, "Recommend", recommend,
                // what 分享 offers one who isn't a VIP member: the membership, its page one tap on
                "skillTips", Reply.obj("title", "开通VIP会员", "content", "会员分享好友购买，可得佣金", "contentDesc", "分享赚佣金", "button", "了解VIP会员",
                        "androidAdress", "com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity", "androidParam", Reply.obj("url", TabsHandler.huiCardUrl(req, st)))));
    }

    /** The last buyers of deals, newest first; second, the poll's pace, gives each line its 6 s before the next list. */
    private Object seckillToast(Request req, State st) {
        JsonArray lines = new JsonArray();
        JsonArray orders = st.table("orders");
        for (int i = orders.size() - 1; i >= 0 && lines.size() < 10; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            if (integer(str(o, "type")) != 1 || o.get("state").getAsInt() < 2) continue;
            JsonObject u = st.find("users", "zzUserID", str(o, "zzUserID"));
            String name = str(u, "name");
            lines.add((name == null || name.isEmpty() ? "会员" : name.charAt(0) + "**") + " 刚刚抢购成功");
        }
        return Reply.ok(Reply.obj("data", lines, "second", 6 * Math.max(1, lines.size())));
    }

    /** A poster of a deal or coupon to share: shareId is the deal's spec (group) id or goods id. */
    private Object share(Request req, State st) {
        String id = req.param("shareId", "");
        JsonObject g = st.find("goods", "id", id);
        if (g == null) for (JsonElement e : st.table("goods"))
            if (e.getAsJsonObject().toString().contains("\"id\":\"" + id + "\"")) g = e.getAsJsonObject();
        if (g == null) return Reply.fail("分享内容不存在");
        return Reply.ok(Reply.obj("title", str(g, "name"), "content", "一起来抢购吧", "icon", image(req), "imgUrl", image(req),
                "link", "http://" + req.host + API + "Static/seckill.html?id=" + str(g, "id")));
    }

    // ---- one-yuan sales ----

    private Object oneBuyTop(Request req, State st) {
        if (st.user(req) == null) return Reply.expired();
        JsonArray classes = new JsonArray();
        for (JsonElement e : categories(st, "")) {
            JsonObject c = e.getAsJsonObject();
            classes.add(Reply.obj("id", str(c, "id"), "name", str(c, "name"), "img", "", "selected", "0".equals(str(c, "id"))));
        }
        return Reply.ok(Reply.obj("ad", image(req), "class", classes, "title", "一元抢购"));
    }

    /**
     * SeckillBusOneBuyList.php for OneBuyActivity (CarServiceHandler owns the path for the car page; it
     * can hand requests without carPlateNumber here): the one-yuan deals of class, 10 a page.
     */
    static Object oneBuyList(Request req, State st) {
        if (st.caller(req) == null) return Reply.expired();
        JsonArray items = new JsonArray();
        for (JsonObject r : DealsAndFoodHandler.deals(st, HomeFeedHandler.at(req, st), req.param("class", "0"), null)) {
            JsonObject g = st.find("goods", "id", str(r, "seckill_id"));
            if (!"true".equals(str(g, "oneBuy"))) continue;
            r.addProperty("distance", money(r.get("distance").getAsDouble()) + "km");
            r.addProperty("bu_id", str(r, "busId"));
            r.addProperty("btn_name", "1元抢");
            items.add(r);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : Reply.page(items, req.intParam("page", 1), 10)) out.add(e);
        return Reply.ok(out);
    }

    // ---- exchange centre ----

    /** ProductDataBean of a deal to exchange (skecillId = goods id): product, balance, payments, this month's coupons. */
    private Object exchangeInfo(Request req, State st) {
        JsonObject user = st.user(req);
        if (user == null) return Reply.expired();
        JsonObject g = st.find("goods", "id", req.param("skecillId", ""));
        if (g == null) return Reply.fail("商品信息错误，请联系客服咨询！");
        JsonArray group = new JsonArray();
        group.add(Reply.obj("dandanlijian_money", "0"));
        return Reply.ok(Reply.obj("product", product(st, req, g), "use_balance", str(user, "balance"), "paymentInfo", HomeFeedHandler.payments(st),
                "groupInfo", group, "phoneGain", new JsonArray(), "canUse", 0, "nextCanUse", 0,
                "time", HomeFeedHandler.now().substring(0, 7)));
    }

    private static JsonObject product(State st, Request req, JsonObject g) {
        JsonObject spec = g.getAsJsonArray("specs").get(0).getAsJsonObject(), shop = st.find("shops", "id", str(g, "shopId"));
        double price = num(str(spec, "price"));
        JsonArray pic = new JsonArray();
        pic.add(Reply.obj("isVideo", 0, "picUrl", str(g, "image")));
        return Reply.obj("buy", "立即兑换", "discount", "9折", "number", "1", "originalPrice", str(g, "marketPrice"), "prodName", str(g, "name"),
                "state", integer(str(spec, "stock")) > 0 ? "1" : "0", "price", money(price * 0.9), "storeName", str(shop, "name"),
                "label", str(spec, "name"), "pic", pic, "distance", money(HomeFeedHandler.km(HomeFeedHandler.at(req, st), branch(shop))) + "km",
                "shareImg", str(g, "image"), "storeLogo", str(shop, "icon"), "red", "", "url", "",
                "androidAdress", "com.lorrilio.lifes.talvolix.override.ui.activity.ExchangeCenterActivity",
                "androidParam", Reply.obj("id", str(g, "id"), "busId", bus(shop), "groupId", str(g, "id")));
    }

    /** Deals to exchange (proType 30), nearest first, 10 a page. */
    private Object exchangeList(Request req, State st) {
        if (st.user(req) == null) return Reply.expired();
        JsonArray items = new JsonArray();
        for (JsonObject r : DealsAndFoodHandler.deals(st, HomeFeedHandler.at(req, st), req.param("classId", "0"), null))
            items.add(product(st, req, st.find("goods", "id", str(r, "seckill_id"))));
        return Reply.ok(Reply.obj("seckillList", Reply.page(items, req.intParam("page", 1), 10)));
    }

    // ---- invitations ----

    /** The invitation posters, with the member's QR code; money what a friend who joins earns. */
    private Object posters(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        if ("huika".equals(req.param("method"))) return Reply.ok(Reply.obj("pic", image(req))); // one poster's picture
        JsonArray list = new JsonArray();
        for (JsonElement e : st.table("invitePosters")) {
            JsonObject p = e.getAsJsonObject();
            list.add(Reply.obj("id", str(p, "id"), "title", str(p, "title"), "postPic", image(req), "qrCode", image(req),
                    "qrDesc", "扫码办HUI卡", "userPic", "", "userDesc", str(user, "name") + " 邀请您", "money", str(p, "money"), "unit", "¥",
                    "unit1", "元", "desc", str(p, "desc"), "jumpTitle", "确定要离开吗？", "jumpDesc", "再邀请1人即可获得", "jumpCont", "奖励"));
        }
        return Reply.ok(Reply.obj("title", "邀请好友办HUI卡", "postList", list));
    }

    /** InviteDetailDataBean: the member's earnings of type (1 friends, 2 goods), totals, 10 a page. */
    private Object awards(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        String type = req.param("type", "1");
        JsonArray rows = new JsonArray();
        double total = 0;
        for (JsonObject a : st.where("inviteAwards", "zzUserID", str(user, "zzUserID"))) {
            if (!type.equals(str(a, "type"))) continue;
            total += num(str(a, "money"));
            rows.add(Reply.obj("id", str(a, "id"), "type_desc", str(a, "name"), "money", "+" + str(a, "money"), "input_time", str(a, "time"),
                    "commission_str", str(a, "flag")));
        }
        return Reply.ok(Reply.obj("moneyAll", money(total), "totalPeo", String.valueOf(rows.size()), "title", "1".equals(type) ? "邀请收益" : "分享赚收益",
                "listData", Reply.page(rows, req.intParam("page", 1), 10), "moneyAllDesc", "", "totalPeoDesc", ""));
    }

    /** Deals to share for a commission (a tenth of the member price). */
    private Object inviteGoods(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        JsonArray rows = new JsonArray();
        for (JsonObject r : DealsAndFoodHandler.deals(st, HomeFeedHandler.at(req, st), null, null)) {
            r.addProperty("distance", money(r.get("distance").getAsDouble()) + "km");
            r.addProperty("bu_id", str(r, "busId"));
            r.addProperty("invite_amount", money(num(str(r, "price")) * 0.09));
            r.addProperty("invite_amount_prefix", "赚");
            r.addProperty("invite_amount_suffix", "元");
            r.addProperty("price_tag", "会员价");
            r.addProperty("shareNewTitle", "分享赚" + str(r, "invite_amount") + "元");
            rows.add(r);
        }
        return Reply.ok(Reply.obj("title", "分享赚钱", "subtitle", "好友下单即得佣金", "isVip", integer(str(user, "vip")),
                "SeckillPreList", Reply.page(rows, req.intParam("page", 1), 10)));
    }

    // ---- nearby coupons ----

    private Object couponFilters(Request req, State st) {
        JsonArray types = new JsonArray(), classes = new JsonArray();
        types.add(Reply.obj("id", "0", "class_name", "全部", "class_img", ""));
        types.add(Reply.obj("id", "1", "class_name", "免费领", "class_img", ""));
        types.add(Reply.obj("id", "2", "class_name", "付费购", "class_img", ""));
        for (JsonElement e : categories(st, "")) {
            JsonObject c = e.getAsJsonObject();
            classes.add(Reply.obj("id", str(c, "id"), "class_name", str(c, "name"), "class_img", ""));
        }
        return Reply.ok(Reply.obj("type_data", types, "class_data", classes));
    }

    /** CouponBean rows of type (1 cash coupons, 2 value cards): classId, isFree (1 free, 2 paid), shopName; nearest first. */
    private Object nearCoupons(Request req, State st) {
        double[] at = HomeFeedHandler.at(req, st);
        String type = req.param("type", "1"), classId = req.param("classId", "0"), isFree = req.param("isFree", "0"), name = req.param("shopName", "").trim();
        JsonObject user = member(req, st);
        if (!name.isEmpty() && user != null) {
            for (JsonObject w : st.where("couponSearches", "zzUserID", str(user, "zzUserID")))
                if (type.equals(str(w, "type")) && name.equals(str(w, "word"))) st.table("couponSearches").remove(w);
            st.table("couponSearches").add(Reply.obj("zzUserID", str(user, "zzUserID"), "type", type, "word", name));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.table("couponCards")) {
            JsonObject c = e.getAsJsonObject(), shop = st.find("shops", "id", str(c, "shopId"));
            if (!type.equals(str(c, "type")) || shop == null) continue;
            if (!"0".equals(classId) && !classId.isEmpty() && !categoryPath(st, str(shop, "categoryId")).contains(classId)) continue;
            if (("1".equals(isFree) && !free(c)) || ("2".equals(isFree) && free(c))) continue;
            if (!name.isEmpty() && !has(str(shop, "name"), name) && !has(str(c, "title"), name)) continue;
            boolean card = "2".equals(type);
            double km = HomeFeedHandler.km(at, branch(shop));
            rows.add(Reply.obj("buid", bus(shop), "distance", money(km) + "km", "couponCardId", str(c, "id"), "shopPic", str(shop, "icon"),
                    "shopName", str(shop, "name"), "titleName", str(c, "title"), "title", str(c, "title"), "num", str(c, "money"),
                    "unit", card ? "" : "¥", "unit1", card ? "次" : "元", "desc", free(c) ? "免费领取" : "¥" + str(c, "price") + "购买",
                    "type", integer(type), "numDesc", "剩余" + integer(str(c, "left")) + "张", "limitDesc", card ? "到店使用" : "满" + str(c, "money") + "可用",
                    "endTime", str(c, "endDate"), "endTimeDesc", "有效期至", "effectDate", str(c, "endDate"),
                    "couponTimes", str(c, "money"), "limitedCollarPrompt", "剩余" + integer(str(c, "left")) + "张",
                    "button", free(c) ? "立即领取" : "立即购买", "use_state", 0, "jumpUrl", "",
                    "androidAdress", "com.lorrilio.lifes.talvolix.override.ui.activity.VipStoreActivity",
                    "androidParam", Reply.obj("storeId", bus(shop)), "km", km));
        }
        rows.sort(Comparator.comparingDouble(r -> r.get("km").getAsDouble()));
        int size = Math.max(1, req.intParam("pageSize", 10));
        return Reply.ok(Reply.obj("data", Reply.page(arr(rows), req.intParam("page", 1), size),
                "countPage", String.valueOf(Math.max(1, (rows.size() + size - 1) / size))));
    }

    /** The member's coupon searches of type, newest first; delWord removes one, delAllSearchTypeWord all. */
    private Object couponSearches(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        String type = req.param("type", "1"), word = req.param("delWord");
        boolean all = req.path.endsWith("delAllSearchTypeWord");
        JsonArray out = new JsonArray();
        for (JsonObject w : st.where("couponSearches", "zzUserID", str(user, "zzUserID"))) {
            if (!type.equals(str(w, "type"))) continue;
            if (all || (word != null && word.equals(str(w, "word")))) st.table("couponSearches").remove(w);
            else out.add(str(w, "word"));
        }
        JsonArray newest = new JsonArray();
        for (int i = out.size() - 1; i >= 0; i--) newest.add(out.get(i));
        return req.path.endsWith("getSearchCouponCardList") ? Reply.ok(newest) : Reply.ok(null, "删除成功");
    }
}
