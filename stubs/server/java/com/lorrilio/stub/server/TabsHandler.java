// Part of the stand-in backend server: what the five tabs of OldMainActivity load first.
package com.lorrilio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.lorrilio.stub.server.State.str;

/**
 * Home: /home/top and /index/index (HomeIndexDataBean), /home/list (HomeGoodsDataBean),
 * /index/cutClass (HomeJdGoodsDataBean), /home/unreadNum and IndexNotice.php (NotifyBean).
 * Package: CardBag/CardBagNew.php (web page). HUI card: CardBag/HuiCard.php (web page, its URL is
 * sent as huiCard.android_url); the mall's 赚钱: HomeFeedHandler's Static/zhuan.html (zhuan.android_url).
 * Orders: orderApi/order_list_P0.php (MineOrderData). Mine: PLife/p/10000002.php (MineFragData).
 * Mall-host calls and some others carry no token: the caller is then the last login from the same
 * device ({@link State#caller}).
 */
public final class TabsHandler implements StubServer.Part {

    private static final String API = "/TalvoLix_Api/";

    @Override
    public void register(StubServer s) {
        String m = StubServer.MALL, t = StubServer.TALVO;
        s.on(m, "/home/top", this::home)
                .on(m, "/index/index", this::home)
                .on(m, "/home/list", this::homeList)
                .on(m, "/index/cutClass", this::cutClass)
                .on(m, "/home/unreadNum", this::notice)
                .on(t, API + "ClientSide/IndexNotice.php", this::notice)
                .on(t, API + "CardBag/CardBagNew.php", this::cardBag)
                .on(t, API + "CardBag/HuiCard.php", this::huiCard)
                .on(t, API + "PLife/p/10000002.php", this::mine);
    }

    /** The HUI card page; the app adds ?cardId= (HUI tab) or ?userGainId= (a card's gift). */
    static String huiCardUrl(Request req, State st) {
        return pageUrl(req, st, "CardBag/HuiCard.php");
    }

    /** A page of the talvo host, whichever host asks. */
    private static String pageUrl(Request req, State st, String path) {
        String host = "test.api.example".equals(req.host) || "test.p1api.service-two.example".equals(req.host)
                ? st.conf("talvoHost", "test.backend.example") : req.host;
        return "http://" + host + API + path;
    }

    private Object home(Request req, State st) {
        State.Session s = st.caller(req);
        JsonObject user = s == null ? null : st.find("users", "zzUserID", s.zzUserId);
        JsonObject city = city(st, req.param("select_city", req.param("city_name")), s);
        double[] at = location(req);
        JsonArray banner = ads(st, "banner", city), icons = ads(st, "icon", city), rec = ads(st, "recommend", city);
        JsonArray pages = new JsonArray();
        for (int i = 0; i < icons.size(); i += 10) pages.add(Reply.page(icons, i / 10 + 1, 10));
        JsonArray cards = new JsonArray();
        if (user != null && StartHandler.cards(user).size() > 0) {
            for (JsonElement c : StartHandler.cards(user)) cards.add(huiCardBean(st, c.getAsString(), at));
        } else {
            for (JsonElement c : st.table("cards")) {
                JsonObject shop = st.find("shops", "id", str(c.getAsJsonObject(), "shopId"));
                if (city == null || str(city, "pid").equals(str(shop, "cityPid"))) cards.add(huiCardBean(st, str(c.getAsJsonObject(), "id"), at));
            }
        }
        String url = huiCardUrl(req, st);
        JsonArray tabs = new JsonArray(), classes = new JsonArray();
        for (JsonObject c : st.where("categories", "parentId", "0")) {
            tabs.add(Reply.obj("title", str(c, "name"), "type", str(c, "id")));
            classes.add(Reply.obj("id", str(c, "id"), "name", str(c, "name")));
        }
        JsonObject d = Reply.obj("banner", banner, "bannerArr", banner, "icon", pages, "functionArr", icons,
                "recommend", rec, "advertiseArr", rec, "cnt", unread(st, s).size(),
                "huiCard", Reply.obj("card_id", s == null || s.cardId == null ? "0" : s.cardId, "android_url", url, "android_urlGain", url, "cards", cards),
                "hui_vip", Reply.obj("android_url", url), "zhuan", Reply.obj("android_url", pageUrl(req, st, "Static/zhuan.html")),
                "optimization_title", st.conf("optimizationTitle", ""), "optimization_describe_image", st.conf("optimizationImage", ""),
                "optimization_classify", tabs,
                "goodsArr", Reply.obj("title", st.conf("goodsTitle", ""), "title_desc", st.conf("goodsDesc", ""), "special_class_info", classes),
                "tel", st.conf("serviceTel", ""), "zz_vip", user != null && vip(user) ? "1" : "0",
                "toastData", st.config().get("welcome")); // the welcome popup (tostTitle, tostDesc, tostMoney, ...), when the config holds one
        // the fresh mall and supermarket read their own fields from the same answer
        for (Map.Entry<String, JsonElement> e : DealsAndFoodHandler.freshTop(st).entrySet()) d.add(e.getKey(), e.getValue());
        return Reply.ok(d);
    }

    /** Goods of one top category (optimization_type) in the chosen city, paged. */
    private Object homeList(Request req, State st) {
        JsonObject city = city(st, req.param("select_city"), st.caller(req));
        double[] at = location(req);
        JsonArray all = new JsonArray();
        for (JsonObject g : goods(st, req.param("optimization_type", ""))) {
            JsonObject shop = st.find("shops", "id", str(g, "shopId"));
            if (shop == null || city != null && !str(city, "pid").equals(str(shop, "cityPid"))) continue;
            JsonObject b = shop.getAsJsonArray("branches").get(0).getAsJsonObject();
            all.add(Reply.obj("sku_id", str(g, "id"), "title", str(g, "name"), "name", str(g, "name"), "image_path", str(g, "image"),
                    "vip_price", str(g, "price"), "market_price", str(g, "marketPrice"), "store_name", str(shop, "name"),
                    "all_sheng_money", money(num(g, "marketPrice") - num(g, "price")), "sales_num_str", "已售" + str(g, "sales"),
                    "vip_discount_str", "会员价¥" + str(g, "price"), "juli", distance(at, b), "is_cart_icon", 0,
                    "label", labels(st, g), "type", str(g, "categoryId")));
        }
        JsonArray page = Reply.page(all, req.intParam("page", 1), req.intParam("pageSize", 20));
        return Reply.ok(Reply.obj("optimization_sku", page, "sku", page));
    }

    /** One class's goods; the home pages send pageNo, the fresh mall page. */
    private Object cutClass(Request req, State st) {
        int page = req.intParam("pageNo", req.intParam("page", 1));
        JsonObject fresh = DealsAndFoodHandler.freshCut(st, req.param("classId", ""), page, req.intParam("pageSize", 10));
        if (fresh != null) return Reply.ok(fresh);
        JsonArray all = new JsonArray();
        for (JsonObject g : goods(st, req.param("classId", ""))) {
            all.add(Reply.obj("id", str(g, "id"), "name", str(g, "name"), "pic", str(g, "image"), "price", str(g, "price"),
                    "website_title", "原价", "website_price", str(g, "marketPrice"), "omit_price", money(num(g, "marketPrice") - num(g, "price")),
                    "sold_title", "已售", "sold_num", str(g, "sales"), "sold", str(g, "sales"), "is_label", "0"));
        }
        return Reply.ok(Reply.obj("goods_info", Reply.page(all, page, req.intParam("pageSize", 10))));
    }

    /** The newest unread message; no data when there is none (the app then shows no bar). */
    private Object notice(Request req, State st) {
        List<JsonObject> unread = unread(st, st.caller(req));
        if (unread.isEmpty()) return Reply.ok(null);
        JsonObject last = unread.get(unread.size() - 1);
        return Reply.ok(Reply.obj("nid", str(last, "id"), "title", str(last, "title"), "desc", str(last, "content"),
                "num", String.valueOf(unread.size())));
    }

    /** Orders of the caller, newest first; type 0 all, else the state (1 unpaid, 2 paid, 3 done). */
    private Object orders(Request req, State st) {
        State.Session s = st.caller(req);
        if (s == null) return Reply.expired();
        int type = req.intParam("type", 0), page = req.intParam("page", 1), size = (int) st.confLong("orderPageSize", 10);
        JsonArray all = new JsonArray();
        List<JsonObject> mine = st.where("orders", "zzUserID", s.zzUserId);
        for (int i = mine.size() - 1; i >= 0; i--) {
            if (type == 0 || type == mine.get(i).get("state").getAsInt()) all.add(orderInfo(st, mine.get(i)));
        }
        return Reply.ok(Reply.obj("order_info", Reply.page(all, page, size), "wx_payid", st.confLong("payIdWechat", 1),
                "ali_payid", st.confLong("payIdAlipay", 2), "balnce_payid", st.confLong("payIdBalance", 3),
                "is_last_page", page * size >= all.size() ? 1 : 0));
    }

    private Object mine(Request req, State st) {
        State.Session s = st.caller(req);
        JsonObject user = s == null ? null : st.find("users", "zzUserID", s.zzUserId);
        if (user == null) return Reply.expired();
        int all = 0, wait = 0, coupons = st.where("userCoupons", "zzUserID", s.zzUserId).size();
        double saved = 0;
        for (JsonObject o : st.where("orders", "zzUserID", s.zzUserId)) {
            int state = o.get("state").getAsInt();
            all++;
            if (state == 1) wait++;
            if (state == 2 || state == 3) {
                for (JsonElement e : o.getAsJsonArray("items")) {
                    JsonObject g = st.find("goods", "id", str(e.getAsJsonObject(), "goodsId"));
                    saved += (num(g, "marketPrice") - num(e.getAsJsonObject(), "price")) * num(e.getAsJsonObject(), "num");
                }
            }
        }
        boolean vip = vip(user);
        JsonObject ends = user.getAsJsonObject("cardEnds");
        String end = s.cardId == null || ends == null ? null : str(ends, s.cardId);
        JsonObject cardInfo = s.cardId == null ? null : Reply.obj("cardId", s.cardId, "endTime", end == null ? "" : end, "endTxt", end == null ? "长期有效" : null);
        boolean none = StartHandler.cards(user).size() == 0;
        return Reply.ok(Reply.obj("tel", st.conf("serviceTel", ""), "balance", str(user, "balance"), "saveMoney", money(saved),
                "preferentialCount", String.valueOf(coupons), "orderNum", String.valueOf(all), "waitNum", String.valueOf(wait),
                "cardDesc", none ? "激活HUI卡" : null, "cardType", none ? 1 : 0, "isTiaraIcon", vip ? 1 : 0,
                "dredge_member", Reply.obj("androidAdress", "com.lorrilio.lifes.talvolix.override.ui.activity.CardActivateActivity", "androidParam", new JsonObject()),
                "userInfo", Reply.obj("is_vip", vip ? "1" : "0", "is_partner", 0, "headPic", str(user, "headPic"),
                        "vip_txt", vip ? "HUI卡会员" : "普通用户", "partner_txt", "合伙人"),
                "cardInfo", cardInfo));
    }

    /** Package tab: the caller's cards and the packages of the card in use. */
    private Object cardBag(Request req, State st) {
        State.Session s = st.session(req);
        JsonObject user = s == null ? null : st.find("users", "zzUserID", s.zzUserId);
        if (user == null) return Reply.html("开通Hui卡", "<p>登录已过期，请重新登录</p>");
        StringBuilder b = new StringBuilder("<h3>我的HUI卡</h3><ul>");
        for (JsonElement c : StartHandler.cards(user)) b.append("<li>").append(cardLine(st, c.getAsString())).append("</li>");
        b.append("</ul><h3>可购套餐</h3>").append(packages(st.where("packages", "cardId", s.cardId)));
        return Reply.html("开通Hui卡", b.toString());
    }

    /** HUI tab and gifts: one card (cardId), one package (userGainId), or the cards of the caller's city. */
    private Object huiCard(Request req, State st) {
        String cardId = req.param("cardId", ""), gain = req.param("userGainId", "");
        if (!gain.isEmpty()) {
            JsonObject p = st.find("packages", "id", gain);
            List<JsonObject> one = new ArrayList<>();
            if (p != null) one.add(p);
            return p == null ? Reply.html("HUI卡", "<p>礼包不存在</p>") : Reply.html(str(p, "name"), cardLine(st, str(p, "cardId")) + packages(one));
        }
        if (!cardId.isEmpty()) {
            if (st.find("cards", "id", cardId) == null) return Reply.html("HUI卡", "<p>会员卡不存在</p>");
            return Reply.html("HUI卡", "<h3>" + cardLine(st, cardId) + "</h3>" + packages(st.where("packages", "cardId", cardId)));
        }
        JsonObject city = city(st, null, st.caller(req));
        StringBuilder b = new StringBuilder("<h3>开通HUI卡</h3><ul>");
        for (JsonElement c : st.table("cards")) {
            JsonObject shop = st.find("shops", "id", str(c.getAsJsonObject(), "shopId"));
            if (city == null || str(city, "pid").equals(str(shop, "cityPid"))) {
                b.append("<li>").append(cardLine(st, str(c.getAsJsonObject(), "id"))).append(" ¥").append(str(c.getAsJsonObject(), "price")).append("</li>");
            }
        }
        return Reply.html("HUI卡", b.append("</ul>").toString());
    }

    // ---- helpers ----

    private static boolean vip(JsonObject user) {
        return "2".equals(str(user, "vip"));
    }

    /** The city named like name ("青岚" or "青岚市"), else the city of the session's agent, else null (all cities). */
    private static JsonObject city(State st, String name, State.Session s) {
        String n = name == null ? "" : name.replaceAll("市$", "");
        for (JsonElement e : st.table("cities")) {
            if (!n.isEmpty() && str(e.getAsJsonObject(), "name").replaceAll("市$", "").equals(n)) return e.getAsJsonObject();
        }
        return s == null ? null : st.find("cities", "agentUserId", s.agentId);
    }

    /** latitude/longitude from the form, or from the location JSON in local_address; null if none. */
    private static double[] location(Request req) {
        double lat = req.doubleParam("latitude", 0), lng = req.doubleParam("longitude", 0);
        try {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(req.param("local_address", "{}")).getAsJsonObject().entrySet()) {
                String k = e.getKey().toLowerCase(Locale.ROOT);
                if (k.equals("latitude")) lat = e.getValue().getAsDouble();
                if (k.equals("longitude")) lng = e.getValue().getAsDouble();
            }
        } catch (RuntimeException ignored) {
            // not JSON: no location
        }
        return lat == 0 && lng == 0 ? null : new double[]{lat, lng};
    }

    private static String distance(double[] at, JsonObject branch) {
        if (at == null || branch == null) return "";
        double m = State.distance(at[0], at[1], num(branch, "latitude"), num(branch, "longitude"));
        return m < 1000 ? "距离" + Math.round(m) + "米" : String.format(Locale.ROOT, "距离%.1f千米", m / 1000);
    }

    /** Ads of one slot for the city (rows without cityPid are for every city). */
    private static JsonArray ads(State st, String slot, JsonObject city) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.where("ads", "slot", slot)) {
            String pid = str(a, "cityPid");
            if (pid != null && city != null && !pid.equals(str(city, "pid"))) continue;
            JsonObject o = a.deepCopy();
            o.remove("slot");
            o.remove("cityPid");
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> unread(State st, State.Session s) {
        List<JsonObject> out = new ArrayList<>();
        if (s != null) for (JsonObject m : st.where("messages", "zzUserID", s.zzUserId)) if (!"true".equals(str(m, "read"))) out.add(m);
        return out;
    }

    /** Goods of a category or of its sub-categories. */
    private static List<JsonObject> goods(State st, String categoryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.table("goods")) {
            String c = str(e.getAsJsonObject(), "categoryId");
            JsonObject cat = st.find("categories", "id", c);
            if (categoryId.equals(c) || categoryId.equals(str(cat, "parentId"))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonArray labels(State st, JsonObject g) {
        JsonArray a = new JsonArray();
        JsonObject cat = st.find("categories", "id", str(g, "categoryId"));
        if (cat != null) a.add(str(cat, "name"));
        return a;
    }

    /** HUICardBean of one card: its store and, as gift, its first package. */
    private static JsonObject huiCardBean(State st, String cardId, double[] at) {
        JsonObject card = st.find("cards", "id", cardId);
        JsonObject shop = st.find("shops", "id", str(card, "shopId"));
        JsonObject branch = StartHandler.branch(st, card);
        JsonObject city = st.find("cities", "pid", str(shop, "cityPid"));
        List<JsonObject> packs = st.where("packages", "cardId", cardId);
        JsonObject p = packs.isEmpty() ? null : packs.get(0);
        JsonObject gain = p == null ? null : Reply.obj("type", 1, "gainId", str(p, "id"), "title", str(p, "name"), "desc", str(p, "name"),
                "price", str(p, "price"), "num", str(p, "times"), "state", 1, "bussUserId", str(shop, "bussUserId"), "pic", "");
        JsonArray labels = new JsonArray();
        JsonObject cat = st.find("categories", "id", str(shop, "categoryId"));
        if (cat != null) labels.add(str(cat, "name"));
        return Reply.obj("cardId", cardId, "cardNo", cardId, "packId", str(p, "id"), "storeId", str(branch, "id"),
                "storeName", branch == null ? str(shop, "name") : StartHandler.storeName(shop, branch), "storeAddress", str(branch, "address"),
                "storePic", str(shop, "icon"), "city", str(city, "name"), "storeLabel", labels, "bussUserId", str(shop, "bussUserId"),
                "distance", distance(at, branch), "gain", gain);
    }

    /** OrderInfoBean of a stored order; buttons follow its state. */
    private static JsonObject orderInfo(State st, JsonObject o) {
        JsonObject shop = st.find("shops", "id", str(o, "shopId"));
        int state = o.get("state").getAsInt(), count = 0;
        JsonArray pro = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject(), g = st.find("goods", "id", str(it, "goodsId"));
            String spec = "";
            if (g != null) for (JsonElement x : g.getAsJsonArray("specs")) if (str(x.getAsJsonObject(), "id").equals(str(it, "specId"))) spec = str(x.getAsJsonObject(), "name");
            int n = it.get("num").getAsInt();
            count += n;
            pro.add(Reply.obj("pro_id", str(it, "goodsId"), "title", str(g, "name"), "companycn", str(shop, "name"), "pic", str(g, "image"),
                    "param", spec, "num", String.valueOf(n), "price", str(it, "price"), "pay_price", num(it, "price") * n,
                    "original_price", num(g, "marketPrice") * n, "tel", str(shop, "phone"), "date", str(o, "input_time")));
        }
        return Reply.obj("order_id", str(o, "order_id"), "is_jd", "0", "type", o.get("type"), "state", state,
                "input_time", str(o, "input_time"), "price", str(o, "price"), "need_pay_price", state == 1 ? str(o, "price") : "0.00",
                "is_balance", "0", "sale_num", String.valueOf(count), "sale_type", 0, "hexiao", 0, "store_button", 0,
                "store_tel", str(shop, "phone"), "is_send", 0, "pay_button", state == 1 ? 1 : 0, "cancel_button", state == 1 ? 1 : 0,
                "buy_button", state == 3 ? 1 : 0, "apply_button", state == 2 ? 1 : 0, "del_button", state >= 3 ? 1 : 0,
                "shop_info", Reply.obj("id", str(shop, "id"), "name", str(shop, "name")), "pro_data", pro);
    }

    private static String cardLine(State st, String cardId) {
        JsonObject card = st.find("cards", "id", cardId);
        JsonObject shop = st.find("shops", "id", str(card, "shopId"));
        JsonObject branch = StartHandler.branch(st, card);
        return Reply.esc(str(card, "name")) + " · " + Reply.esc(branch == null ? str(shop, "name") : StartHandler.storeName(shop, branch));
    }

    private static String packages(List<JsonObject> packs) {
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonObject p : packs) b.append("<li>").append(Reply.esc(str(p, "name"))).append(" ¥").append(str(p, "price")).append(" (").append(str(p, "times")).append("次)</li>");
        return packs.isEmpty() ? "<p>暂无套餐</p>" : b.append("</ul>").toString();
    }

    private static double num(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }
}
