// Part of the stand-in backend server: daily deals and packages, buying a deal, food shops, HUI takeout, fresh mall.
package com.lorrilio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.lorrilio.stub.server.HomeFeedHandler.arr;
import static com.lorrilio.stub.server.HomeFeedHandler.categoryPath;
import static com.lorrilio.stub.server.HomeFeedHandler.has;
import static com.lorrilio.stub.server.HomeFeedHandler.integer;
import static com.lorrilio.stub.server.HomeFeedHandler.money;
import static com.lorrilio.stub.server.HomeFeedHandler.num;
import static com.lorrilio.stub.server.HomeFeedHandler.who;
import static com.lorrilio.stub.server.State.str;

/**
 * Deals are the seeded "goods" (skecillId = goods id, groupId = one of its specs, busId = the
 * shop's bussUserId); members (vip above 0) pay 90% of the spec price, at most "dealLimit" a
 * purchase and never more than the spec's stock. Paying from balance takes the money and the
 * stock at once; WeChat/Alipay orders stay unpaid. Food shop lists and takeout stores come from
 * the seeded shops (food = category 2 and below), nearest first; the fresh mall from
 * "freshClasses", "freshGoods" (JD goods by sku, which the JD detail finds too), "freshCoupons".
 */
public final class DealsAndFoodHandler implements StubServer.Part {

    @Override
    public void register(StubServer s) {
        String t = StubServer.TALVO, cs = HomeFeedHandler.API + "ClientSide/", pl = HomeFeedHandler.API + "PLife/p/";
        s.on(t, cs + "DaySkecill.php", this::daySkecill)
                .on(t, cs + "SkecillDetail.php", this::skecillDetail)
                .on(t, pl + "10001004.php", this::payCenter)
                .on(t, pl + "10001005.php", (req, st) -> buyDeal(req, st, req.param("seckill_id", "")))
                .on(t, cs + "OrderFood_P0.php", this::orderFoodList)
                .on(t, cs + "OrderFood.php", this::orderFood)
                .on(t, cs + "HuiTakeOutTop.php", this::takeoutTop)
                .on(t, cs + "HuiTakeOutList.php", this::takeoutList)
                .on(t, HomeFeedHandler.API + "Static/takeout.html", this::takeoutPage)
                .on(t, HomeFeedHandler.API + "index.html", this::takeoutHome);
    }

    private static JsonObject spec(JsonObject goods, String specId) {
        JsonArray specs = goods.getAsJsonArray("specs");
        for (JsonElement e : specs) if (str(e.getAsJsonObject(), "id").equals(specId)) return e.getAsJsonObject();
        return specs.get(0).getAsJsonObject();
    }

    private static String vipPrice(JsonObject spec) {
        return money(num(str(spec, "price")) * 0.9);
    }

    /**
     * Deal rows nearest first (GoodFoodEntity shop list, OSecKillPreListBean, SecKillPreListBean
     * fields): of category classId and below (null/0/empty: all) and matching word when given.
     */
    static List<JsonObject> deals(State st, double[] at, String classId, String word) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.table("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (classId != null && !classId.isEmpty() && !"0".equals(classId) && !categoryPath(st, str(g, "categoryId")).contains(classId)) continue;
            JsonObject shop = st.find("shops", "id", str(g, "shopId"));
            if (word != null && !has(str(g, "name"), word) && !has(str(shop, "name"), word)) continue;
            JsonObject branch = shop.getAsJsonArray("branches").get(0).getAsJsonObject();
            JsonObject spec = spec(g, null);
            double km = HomeFeedHandler.km(at, branch);
            rows.add(Reply.obj("skecillId", str(g, "id"), "seckill_id", str(g, "id"), "groupId", str(spec, "id"), "group_id", str(spec, "id"),
                    "busId", State.digits(str(shop, "bussUserId")), "classId", str(g, "categoryId"), "title", str(g, "name"), "summary", str(spec, "name"),
                    "shopsname", str(shop, "name") + "(" + str(branch, "name") + ")", "companycn", str(shop, "name"), "shops_logo", str(shop, "icon"),
                    "pic", str(g, "image"), "address", str(branch, "address"), "distance", km, "cnt", str(g, "sales"), "SaleNum", str(g, "sales"),
                    "hits", str(g, "sales"), "price", str(g, "price"), "marekt_price", str(g, "marketPrice"), "discount", 9.0,
                    "ddlijian", "0", "givehongbao", "0"));
        }
        rows.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        return rows;
    }

    private static List<JsonObject> foodCategories(State st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.table("categories")) if ("2".equals(str(e.getAsJsonObject(), "parentId"))) out.add(e.getAsJsonObject());
        return out;
    }

    /** Daily deals by category: the food categories as tabs, the deals of classId (0: all food). */
    private Object daySkecill(Request req, State st) {
        if (who(req, st) == null) return Reply.expired();
        JsonArray tabs = new JsonArray();
        tabs.add(Reply.obj("classId", "0", "className", "全部"));
        for (JsonObject c : foodCategories(st)) tabs.add(Reply.obj("classId", str(c, "id"), "className", str(c, "name")));
        return Reply.ok(Reply.obj("banner", "", "category", tabs,
                "shopList", arr(deals(st, HomeFeedHandler.at(req, st), "0".equals(req.param("classId", "0")) ? "2" : req.param("classId"), null))));
    }

    /** A package: pictures, its shop, the spec (groupId) with member price, buyers, other deals of the shop. */
    private Object skecillDetail(Request req, State st) {
        State.Session s = who(req, st);
        if (s == null) return Reply.expired();
        JsonObject g = st.find("goods", "id", req.param("skecillId", ""));
        if (g == null) return Reply.fail("套餐不存在");
        JsonObject spec = spec(g, req.param("groupId", ""));
        JsonObject shop = st.find("shops", "id", str(g, "shopId"));
        JsonArray pictures = new JsonArray(), bus = new JsonArray(), buyers = new JsonArray(), others = new JsonArray();
        pictures.add(Reply.obj("pic1", str(g, "image")));
        for (JsonElement b : shop.getAsJsonArray("branches")) bus.add(Reply.obj("shopsname", str(shop, "name") + "(" + str(b.getAsJsonObject(), "name") + ")"));
        int buyerCount = 0;
        for (JsonObject o : st.where("orders", "type", "1")) {
            if (o.get("state").getAsInt() < 2 || !o.has("items") || !o.toString().contains("\"goodsId\":\"" + str(g, "id") + "\"")) continue;
            buyerCount++;
            if (buyers.size() < 5) buyers.add(Reply.obj("pic", ""));
        }
        for (JsonElement e : st.table("goods")) {
            JsonObject o = e.getAsJsonObject();
            if (o == g || !str(o, "shopId").equals(str(g, "shopId"))) continue;
            others.add(Reply.obj("title", str(o, "name"), "pic", str(o, "image"), "vip_price", vipPrice(spec(o, null)),
                    "markey_price", str(o, "marketPrice"), "cnt", str(o, "sales")));
        }
        JsonObject u = HomeFeedHandler.user(st, s);
        return Reply.ok(Reply.obj("zzvip", String.valueOf(integer(str(u, "vip"))), "picture", pictures, "bus", bus,
                "groupList", Reply.obj("title", str(g, "name") + " " + str(spec, "name"), "pic", str(g, "image"), "desc", str(g, "marketPrice"),
                        "vip_price", vipPrice(spec), "selling_price", str(spec, "price"), "market_price", str(g, "marketPrice"),
                        "hits", str(g, "sales"), "gcount", String.valueOf(integer(str(spec, "stock"))), "personNum", String.valueOf(buyerCount)),
                "buyerInfo", buyers, "recommend", others));
    }

    /** The pay screen of a deal (PayCenterData): member state, balance, spec price and limit, payments. */
    private Object payCenter(Request req, State st) {
        State.Session s = who(req, st);
        if (s == null) return Reply.expired();
        JsonObject g = st.find("goods", "id", req.param("skecillId", ""));
        if (g == null) return Reply.fail("套餐不存在");
        JsonObject spec = spec(g, req.param("groupId", ""));
        JsonObject u = HomeFeedHandler.user(st, s);
        int limit = Math.min(limit(st), integer(str(spec, "stock")));
        JsonArray group = new JsonArray();
        group.add(Reply.obj("title", str(g, "name") + " " + str(spec, "name"), "vip_price", vipPrice(spec), "selling_price", str(spec, "price"),
                "limit_pro_num", String.valueOf(limit), "dandanlijian_money", "0"));
        return Reply.ok(Reply.obj("zzvip", String.valueOf(integer(str(u, "vip"))), "recharge_open", "1", "use_balance", str(u, "balance"),
                "lijianMoney", "0", "rule", "", "msg", "", "issell", limit > 0 ? 1 : 0, "canPrice", "0", "canUse", 0, "nextCanUse", 0,
                "phoneGain", new JsonArray(), "groupInfo", group, "paymentInfo", HomeFeedHandler.payments(st), "discountCard", new JsonArray()));
    }

    private static int limit(State st) {
        JsonElement l = st.db.get("dealLimit");
        return l == null ? 5 : l.getAsInt();
    }

    /**
     * Buys num of a deal's spec (groupId, else its first) for the caller as a type 1 order of
     * "orders": member price for vip above 0; from balance at once, else an unpaid WeChat/Alipay
     * order. An exchange on one of the caller's HUI cards (card_id) is redeemed on the card at
     * once. A paid order's answer carries its pickup QR code (ziTiHeXiaoPic).
     */
    static Object buyDeal(Request req, State st, String dealId) {
        State.Session s = who(req, st);
        if (s == null) return Reply.expired();
        JsonObject g = st.find("goods", "id", dealId), spec = null;
        for (JsonElement e : g == null ? st.table("goods") : new JsonArray()) {
            // a spec id names its deal too
            for (JsonElement x : e.getAsJsonObject().getAsJsonArray("specs")) if (dealId.equals(str(x.getAsJsonObject(), "id"))) spec = x.getAsJsonObject();
            if (spec != null && g == null) g = e.getAsJsonObject();
        }
        if (g == null) return Reply.fail("套餐不存在");
        if (spec == null) spec = spec(g, req.param("groupId", ""));
        int n = req.intParam("num", 1);
        if (n < 1) return Reply.fail("请选择购买数量");
        if (n > limit(st)) return Reply.fail("您输入的数量已经超过限购数量！");
        if (n > integer(str(spec, "stock"))) return Reply.fail("库存不足");
        JsonObject u = HomeFeedHandler.user(st, s);
        double unit = integer(str(u, "vip")) > 0 ? num(vipPrice(spec)) : num(str(spec, "price"));
        JsonArray items = new JsonArray();
        items.add(Reply.obj("goodsId", str(g, "id"), "specId", str(spec, "id"), "num", n, "price", money(unit)));
        JsonObject order = OrdersHandler.newOrder(st, s.zzUserId, 1, str(g, "shopId"), items, unit * n);
        order.addProperty("saved", money((num(str(g, "marketPrice")) - unit) * n));
        // the stock is held for the order, paid or not
        spec.addProperty("stock", integer(str(spec, "stock")) - n);
        boolean onCard = StartHandler.contains(StartHandler.cards(u), req.param("card_id", ""));
        if (onCard) OrdersHandler.paid(order, "card");
        JsonObject answer = onCard ? null : HomeFeedHandler.pay(st, u, order, req.param("payment_id", ""));
        if (answer != null) {
            if (answer.get("code").getAsInt() != Reply.OK) {
                st.table("orders").remove(order);
                spec.addProperty("stock", integer(str(spec, "stock")) + n);
                if (str(answer, "msg").contains("余额")) answer.addProperty("msg", "余额不足");
            }
            return answer;
        }
        g.addProperty("sales", integer(str(g, "sales")) + n);
        return Reply.ok(Reply.obj("orderId", str(order, "order_id"), "title", "购买成功", "content", str(g, "name") + " " + str(spec, "name"),
                "ziTiHeXiaoPic", "http://" + req.host + HomeFeedHandler.API + "Static/p5.png?order=" + str(order, "order_id")), onCard ? "兑换成功" : "支付成功");
    }

    /** Food shops of classId (0 all); near 1: nearest first, popular 1: best selling first; 10 a page. */
    private static List<JsonObject> foodShops(Request req, State st, String classId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : HomeFeedHandler.shopRows(st, HomeFeedHandler.at(req, st))) {
            List<String> path = categoryPath(st, str(r, "classId"));
            if (!path.contains("2") || (!"0".equals(classId) && !classId.isEmpty() && !path.contains(classId))) continue;
            int sold = 0;
            for (JsonObject g : st.where("goods", "shopId", str(r, "shopId"))) sold += integer(str(g, "sales"));
            r.addProperty("personNum", String.valueOf(sold));
            r.addProperty("channel_id", "1");
            r.addProperty("dinnerc_id", str(r, "classId"));
            rows.add(r);
        }
        if ("1".equals(req.param("popular"))) rows.sort((a, b) -> integer(str(b, "personNum")) - integer(str(a, "personNum")));
        return rows;
    }

    private static JsonArray categoryTabs(State st, String selected) {
        JsonArray tabs = new JsonArray();
        tabs.add(Reply.obj("id", "0", "name", "全部", "className", "全部", "selected", "0".equals(selected) || selected.isEmpty()));
        for (JsonObject c : foodCategories(st)) {
            tabs.add(Reply.obj("id", str(c, "id"), "name", str(c, "name"), "className", str(c, "name"), "selected", str(c, "id").equals(selected)));
        }
        return tabs;
    }

    private Object orderFoodList(Request req, State st) {
        State.Session s = who(req, st);
        if (s == null) return Reply.expired();
        String classId = req.param("classId", "0");
        List<JsonObject> shops = foodShops(req, st, classId);
        double saved = 0;
        for (JsonObject o : st.where("orders", "zzUserID", s.zzUserId)) if (o.get("state").getAsInt() >= 2) saved += num(str(o, "saved"));
        return Reply.ok(Reply.obj("bestShop", Reply.page(arr(shops), 1, 3), "shopList", Reply.page(arr(shops), req.intParam("page", 1), 10),
                "category", categoryTabs(st, classId), "saveMoney", money(saved), "storeNum", shops.size(),
                "tel", st.conf("serviceTel", "400-000-0000"), "zz_vip", integer(str(HomeFeedHandler.user(st, s), "vip"))));
    }

    private Object orderFood(Request req, State st) {
        if (who(req, st) == null) return Reply.expired();
        String classId = req.param("classId", "0");
        List<JsonObject> shops = foodShops(req, st, classId);
        for (JsonObject r : shops) r.addProperty("distance", r.get("distance").getAsString());
        return Reply.ok(Reply.obj("bestShop", Reply.page(arr(shops), 1, 3), "shopList", arr(shops), "category", categoryTabs(st, classId)));
    }

    // ---- takeout ----

    /** class_id 0: the top categories; another id: its sub-categories. Banners and sort tabs too. */
    private Object takeoutTop(Request req, State st) {
        String parent = req.param("class_id", "0");
        JsonArray classes = new JsonArray();
        for (JsonElement e : st.table("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (parent.equals(str(c, "parentId"))) {
                classes.add(Reply.obj("class_id", str(c, "id"), "class_name", str(c, "name"), "class_img", "", "select", classes.size() == 0));
            }
        }
        JsonArray sorts = new JsonArray();
        String[][] kinds = {{"1", "距离最近"}, {"2", "销量最高"}, {"3", "折扣最多"}};
        for (String[] k : kinds) sorts.add(Reply.obj("type", k[0], "title", k[1]));
        // the screen marks the title from "立" to "起": the best member discount of the class's shops
        double best = 1;
        for (JsonElement e : st.table("storePay")) {
            JsonObject pay = e.getAsJsonObject(), shop = st.find("shops", "id", str(pay, "shopId"));
            if ("0".equals(parent) || categoryPath(st, str(shop, "categoryId")).contains(parent)) best = Math.min(best, num(str(pay, "vipDiscount")));
        }
        String title = best < 1 ? "HUI会员立享" + money(best * 10).replaceAll("\\.?0+$", "") + "折起" : "";
        return Reply.ok(Reply.obj("hui_vip", Reply.obj("pic", "", "title", title), "banner", HomeFeedHandler.ads(st, "banner"),
                "hui_type", sorts, "classify_info", classes));
    }

    /** Stores of class_id / sub_class_id (0 or empty: all) matching keyword, sorted by type, 10 a page. */
    private Object takeoutList(Request req, State st) {
        String cls = req.param("sub_class_id", "");
        if (cls.isEmpty()) cls = req.param("class_id", "0");
        String word = req.param("keyword", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : HomeFeedHandler.shopRows(st, HomeFeedHandler.at(req, st))) {
            if (!"0".equals(cls) && !categoryPath(st, str(r, "classId")).contains(cls)) continue;
            if (!word.isEmpty() && !has(str(r, "shopsname"), word) && !has(str(r, "className"), word)) continue;
            int sold = 0;
            for (JsonObject g : st.where("goods", "shopId", str(r, "shopId"))) sold += integer(str(g, "sales"));
            JsonArray label = new JsonArray();
            label.add(str(r, "className"));
            // the shop's member discount at the till, as its featured tag
            JsonArray featured = new JsonArray();
            JsonObject pay = st.find("storePay", "shopId", str(r, "shopId"));
            if (pay != null && num(str(pay, "vipDiscount")) < 1) featured.add("会员买单" + PayAtStoreHandler.tenths(num(str(pay, "vipDiscount"))) + "折");
            rows.add(Reply.obj("business_id", str(r, "busId"), "vip_discount", "9.5折", "shop_name", str(r, "shopsname"),
                    "sale_num_str", "月售" + sold, "sold", sold, "delivery_str", "配送约30分钟", "distance", r.get("distance").getAsDouble() + "km",
                    "km", r.get("distance").getAsDouble(), "shop_logo", str(r, "logo"), "label", label, "featured_label", featured,
                    "androidAdress", "com.lorrilio.lifes.talvolix.ui.home.WebLoadActivity",
                    "androidParam", Reply.obj("url", "http://" + st.conf("webHost", "test.backend.example") + HomeFeedHandler.API + "Static/takeout.html?store=" + str(r, "id"))));
        }
        if ("2".equals(req.param("type"))) rows.sort((a, b) -> b.get("sold").getAsInt() - a.get("sold").getAsInt());
        else rows.sort((a, b) -> Double.compare(a.get("km").getAsDouble(), b.get("km").getAsDouble()));
        return Reply.ok(Reply.obj("store_info", Reply.page(arr(rows), req.intParam("page", 1), 10)));
    }

    /** The HUI takeout home page (HUI外卖's first tab): the takeout stores nearest first, each linking to its page. */
    private Object takeoutHome(Request req, State st) {
        StringBuilder body = new StringBuilder();
        for (JsonObject r : HomeFeedHandler.shopRows(st, HomeFeedHandler.at(req, st))) {
            body.append("<p><a href=\"Static/takeout.html?store=").append(str(r, "id")).append("\">").append(Reply.esc(str(r, "shopsname")))
                    .append("</a> ").append(r.get("distance").getAsDouble()).append("km</p>");
        }
        if (body.length() == 0) body.append("<p>暂无门店</p>");
        return Reply.html("HUI外卖", body);
    }

    /** The page a takeout store opens (store: the branch id): its name, address and goods. */
    private Object takeoutPage(Request req, State st) {
        StringBuilder body = new StringBuilder("<p>门店不存在</p>");
        for (JsonObject r : HomeFeedHandler.shopRows(st, HomeFeedHandler.at(req, st))) {
            if (!str(r, "id").equals(req.param("store", ""))) continue;
            body = new StringBuilder("<h3>" + str(r, "shopsname") + "</h3><p>" + str(r, "address") + "</p>");
            for (JsonObject g : st.where("goods", "shopId", str(r, "shopId"))) body.append("<p>").append(str(g, "name")).append(" ¥").append(str(g, "price")).append("</p>");
        }
        return Reply.html(null, body);
    }

    // ---- fresh mall ----

    /**
     * The fresh mall's top (FreshTopDataBean): classes, coupons, best sellers and likes. FreshActivity
     * reads it from /index/index (TabsHandler's); that answer may add these fields to its data.
     */
    static JsonObject freshTop(State st) {
        JsonArray classes = new JsonArray(), hots = new JsonArray(), likes = new JsonArray(), coupons = new JsonArray();
        for (JsonElement e : st.table("freshClasses")) {
            JsonObject c = e.getAsJsonObject();
            classes.add(Reply.obj("id", str(c, "id"), "name", str(c, "name"), "image", str(c, "image")));
        }
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : st.table("freshGoods")) goods.add(e.getAsJsonObject());
        goods.sort((a, b) -> integer(str(b, "sales")) - integer(str(a, "sales")));
        for (JsonObject g : goods) {
            if (hots.size() < 6) hots.add(Reply.obj("id", str(g, "sku"), "name", str(g, "name"), "image", str(g, "image"),
                    "price", str(g, "price"), "market_price", str(g, "originalPrice")));
            else likes.add(Reply.obj("id", str(g, "sku"), "name", str(g, "name")));
        }
        for (JsonElement e : st.table("freshCoupons")) {
            JsonObject c = e.getAsJsonObject();
            if (integer(str(c, "left")) > 0) coupons.add(Reply.obj("id", str(c, "id"), "price", str(c, "price"), "date", str(c, "date"),
                    "buy", "立即领取", "describe", str(c, "describe")));
        }
        JsonArray services = new JsonArray();
        services.add("正品保障");
        services.add("极速配送");
        return Reply.obj("card_image", "", "card_name", "HUI生鲜卡", "classifies", classes, "classes", classes, "one_image", "", "two_image", "",
                "one", "新人专享", "two", "限时特惠", "coupons", coupons, "hots", hots, "likes", likes, "services", services);
    }

    /**
     * The fresh/supermarket goods of a fresh class (102: all of them) for /index/cutClass, as
     * FreshActivity's items and the supermarket tabs' goods_info (JdSpecGoodsInfoBean); null when
     * classId is no fresh class. TabsHandler owns that path: it answers this when not null.
     */
    static JsonObject freshCut(State st, String classId, int page, int size) {
        if (!"102".equals(classId) && st.find("freshClasses", "id", classId) == null) return null;
        JsonArray items = new JsonArray(), goods = new JsonArray();
        for (JsonElement e : st.table("freshGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (!"102".equals(classId) && !classId.equals(str(g, "classId"))) continue;
            items.add(Reply.obj("id", str(g, "sku"), "name", str(g, "name"), "price", str(g, "price"), "market_price", str(g, "originalPrice"),
                    "sale", str(g, "sales"), "image", str(g, "image"), "cart", "0"));
            goods.add(Reply.obj("id", str(g, "sku"), "name", str(g, "name"), "price", str(g, "price"), "pic", str(g, "image"),
                    "omit_price", str(g, "originalPrice"), "sold_title", "已售", "sold_num", str(g, "sales"), "sold", str(g, "sales"), "is_label", "0"));
        }
        return Reply.obj("items", Reply.page(items, page, size), "goods_info", Reply.page(goods, page, size));
    }
}
