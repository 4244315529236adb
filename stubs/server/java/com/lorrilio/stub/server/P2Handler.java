// Part of the stand-in backend server: home feeds, messages and gifts, hot words and shop search, share tasks.
package com.lorrilio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.lorrilio.stub.server.State.str;

/**
 * Home pages (jd host /home/top, /home/list, /home/unreadNum, /index/index, /index/cutClass; main
 * host Index.php, IndexOld*, IndexNew*), MessageList.php with the member's car-service events and
 * gifts (MessageFreeSend.php claims one with its password), HotSearch.php (hot words counted from
 * the searches made, shops/deals matching a word) and ZhuanBei.php. Also holds the helpers the
 * P3 and P4 handlers share (session by token or by the device that last sent one, shop rows,
 * payment answers).
 */
public final class P2Handler implements StubServer.Part {

    static final String API = "/TalvoLix_Api/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /** deviceId header -> the last live session seen from that device (for calls that send no token). */
    private static final Map<String, State.Session> DEVICES = new HashMap<>();

    @Override
    public void register(StubServer s) {
        String t = StubServer.TALVO, m = StubServer.MALL, cs = API + "ClientSide/";
        s.on(t, cs + "MessageList.php", this::messageList)
                .on(t, cs + "MessageFreeSend.php", this::freeSend)
                .on(t, cs + "HotSearch.php", this::hotSearch)
                .on(t, cs + "Index.php", this::index)
                .on(t, cs + "IndexOldTop_P0.php", this::oldTop)
                .on(t, cs + "IndexOldList_P0.php", this::oldList)
                .on(t, cs + "IndexNotice.php", this::notice)
                .on(t, cs + "IndexNewTop_P0.php", this::newTop)
                .on(t, cs + "IndexNewList_P0.php", this::newList)
                .on(t, cs + "ZhuanBei.php", this::zhuan)
                .on(m, "/home/top", this::homeTop)
                .on(m, "/home/unreadNum", this::notice)
                .on(m, "/home/list", this::homeList)
                .on(m, "/index/index", this::indexIndex)
                .on(m, "/index/cutClass", this::cutClass);
    }

    // ---- shared helpers (also used by P3Handler and P4Handler) ----

    /**
     * The caller's session: from its token; a request without a token falls back to the session
     * its device (deviceId header) last used. Null when none or expired.
     */
    static State.Session who(Request req, State st) {
        String device = req.headers.get("deviceid");
        State.Session s = st.session(req);
        if (s != null) {
            if (device != null) DEVICES.put(device, s);
            return s;
        }
        if (!req.param("token", "").isEmpty() || device == null) return null;
        s = DEVICES.get(device);
        if (s != null && System.currentTimeMillis() > s.expiresAt) {
            DEVICES.remove(device);
            return null;
        }
        return s;
    }

    static JsonObject user(State st, State.Session s) {
        return s == null ? null : st.find("users", "zzUserID", s.zzUserId);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String money(double v) {
        return new BigDecimal(v).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static int integer(Object o) {
        return (int) num(String.valueOf(o));
    }

    static boolean has(String text, String word) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT));
    }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds a line to the member's message list (MessageList.php). */
    static void message(State st, String zzUserId, String type, JsonObject business) {
        st.table("messages").add(Reply.obj("id", st.nextId("M"), "zzUserID", zzUserId, "type", type,
                "input_time", now(), "business", business, "read", false));
    }

    /** Payment channels in the order the pay screens read them: 0 Alipay, 1 WeChat, 2 balance. */
    static JsonArray payments(State st) {
        return st.table("payments").deepCopy();
    }

    static String paymentType(State st, String paymentId) {
        JsonObject p = st.find("payments", "paymentId", paymentId);
        String type = str(p, "type");
        return type == null ? "" : type.contains("余额") ? "balance" : type.contains("微信") ? "wechat" : type.contains("支付宝") ? "alipay" : "";
    }

    /**
     * Takes price off the member's balance; false when it is too small. The order is then paid.
     */
    static boolean payFromBalance(JsonObject user, double price) {
        double balance = num(str(user, "balance"));
        if (price > balance + 1e-9) return false;
        user.addProperty("balance", money(balance - price));
        return true;
    }

    /**
     * The answer that hands an unpaid order to WeChat or Alipay (WxPayData / AlipayData shapes);
     * the order stays unpaid until a payment result arrives, which the SDKs here never send.
     */
    static JsonObject channelPay(State st, String orderId, double price) {
        String nonce = md5(orderId + System.nanoTime()).substring(0, 16);
        JsonObject data = Reply.obj("orderId", orderId, "appid", "YOUR_WECHAT_APP_ID", "partnerid", "stub",
                "prepayid", "wx" + md5(orderId).substring(0, 20), "noncestr", nonce,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay",
                "sign", md5(orderId + nonce).toUpperCase(Locale.ROOT),
                "aliparam", "out_trade_no=" + orderId + "&total_amount=" + money(price) + "&subject=stub");
        JsonObject o = Reply.ok(data, "下单成功");
        o.addProperty("orderId", orderId);
        return o;
    }

    /** An order of any kind (table "orders"). */
    static JsonObject order(State st, String zzUserId, String kind, String title, double price, String paymentId, boolean paid) {
        JsonObject o = Reply.obj("orderId", st.nextId("O"), "zzUserID", zzUserId, "kind", kind, "title", title,
                "price", money(price), "paymentId", paymentId, "status", paid ? "paid" : "unpaid", "time", now());
        st.table("orders").add(o);
        return o;
    }

    /** Where the caller is: the request's coordinates, else the first city's centre. */
    static double[] at(Request req, State st) {
        double lat = req.doubleParam("latitude", 0), lng = req.doubleParam("longitude", 0);
        if (lat == 0 && lng == 0 && st.table("cities").size() > 0) {
            JsonObject c = st.table("cities").get(0).getAsJsonObject();
            lat = num(str(c, "latitude"));
            lng = num(str(c, "longitude"));
        }
        return new double[]{lat, lng};
    }

    static double km(double[] at, JsonObject branch) {
        double m = State.distance(at[0], at[1], num(str(branch, "latitude")), num(str(branch, "longitude")));
        return new BigDecimal(m / 1000).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** The category and its parent's ids of a category id. */
    static List<String> categoryPath(State st, String categoryId) {
        List<String> out = new ArrayList<>();
        for (JsonObject c = st.find("categories", "id", categoryId); c != null && !out.contains(str(c, "id")); c = st.find("categories", "id", str(c, "parentId"))) {
            out.add(str(c, "id"));
        }
        return out;
    }

    /** One row a shop branch: the shop fields list screens read (ShopBussinessBean and relatives), nearest first. */
    static List<JsonObject> shopRows(State st, double[] at) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.table("shops")) {
            JsonObject shop = e.getAsJsonObject();
            JsonObject category = st.find("categories", "id", str(shop, "categoryId"));
            for (JsonElement b : shop.getAsJsonArray("branches")) {
                JsonObject branch = b.getAsJsonObject();
                String name = str(shop, "name") + "(" + str(branch, "name") + ")";
                double km = km(at, branch);
                rows.add(Reply.obj("id", str(branch, "id"), "busId", str(shop, "bussUserId"), "bu_id", str(shop, "bussUserId"),
                        "business_id", str(shop, "bussUserId"), "business_userid", str(shop, "bussUserId"), "userid", str(shop, "bussUserId"),
                        "storeId", str(branch, "id"), "shopId", str(shop, "id"), "shopsname", name, "companycn", str(shop, "name"),
                        "name", str(shop, "name"), "shops_logo", str(shop, "icon"), "logo", str(shop, "icon"), "shop_logo", str(shop, "icon"),
                        "address", str(branch, "address"), "mobile", str(shop, "phone"), "tel", str(shop, "phone"),
                        "longitude", str(branch, "longitude"), "latitude", str(branch, "latitude"),
                        "shops_longitude", str(branch, "longitude") + "," + str(branch, "latitude"),
                        "distance", km, "classId", str(shop, "categoryId"), "className", str(category, "name"),
                        "discount", 9.5, "discount_name", "会员95折", "is_cash", "1", "is_open", 1, "personNum", "0",
                        "cityPid", str(shop, "cityPid")));
            }
        }
        rows.sort(Comparator.comparingDouble(r -> r.get("distance").getAsDouble()));
        return rows;
    }

    static JsonArray arr(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }

    // ---- messages ----

    /** The member's messages newest first: car-service events and gifts (freesend). */
    private Object messageList(Request req, State st) {
        State.Session s = who(req, st);
        if (s == null) return Reply.expired();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : st.where("messages", "zzUserID", s.zzUserId)) {
            m.addProperty("read", true);
            rows.add(Reply.obj("type", str(m, "type"), "input_time", str(m, "input_time"), "business", m.get("business")));
        }
        for (JsonObject g : st.where("gifts", "zzUserID", s.zzUserId)) {
            rows.add(Reply.obj("type", "freesend", "input_time", str(g, "input_time"),
                    "freesend", Reply.obj("fid", str(g, "fid"), "title", str(g, "title"), "desc", str(g, "desc"),
                            "pic", str(g, "pic"), "input_time", str(g, "input_time"), "st", g.get("st"))));
        }
        rows.sort((a, b) -> str(b, "input_time").compareTo(str(a, "input_time")));
        return Reply.ok(Reply.obj("msgList", arr(rows)));
    }

    /** Claims a gift: pwd is characters 8..23 of the MD5 of its password; st 1 once claimed. */
    private Object freeSend(Request req, State st) {
        JsonObject gift = st.find("gifts", "fid", req.param("fid", ""));
        if (gift == null) return Reply.fail("礼品不存在");
        int state = integer(str(gift, "st"));
        if (state == 1) return Reply.fail("礼品已领取");
        if (state == 2) return Reply.fail("礼品已失效");
        if (!md5(str(gift, "password")).substring(8, 24).equals(req.param("pwd", ""))) return Reply.fail("领取密码错误");
        gift.addProperty("st", 1);
        return Reply.ok(null, "领取成功");
    }

    /** The newest unread message (NotifyBean) of the caller's device session; no data when none. */
    private Object notice(Request req, State st) {
        State.Session s = who(req, st);
        List<JsonObject> unread = new ArrayList<>();
        if (s != null) for (JsonObject m : st.where("messages", "zzUserID", s.zzUserId)) if (!m.get("read").getAsBoolean()) unread.add(m);
        if (unread.isEmpty()) return Reply.ok(null);
        JsonObject last = unread.get(unread.size() - 1);
        JsonObject b = last.getAsJsonObject("business");
        return Reply.ok(Reply.obj("nid", str(last, "id"), "title", str(b, "title"), "desc", str(b, "shop") + " " + str(b, "plate"),
                "num", String.valueOf(unread.size())));
    }

    private int unread(State st, State.Session s) {
        int n = 0;
        if (s != null) for (JsonObject m : st.where("messages", "zzUserID", s.zzUserId)) if (!m.get("read").getAsBoolean()) n++;
        return n;
    }

    // ---- search ----

    /**
     * type 2: hot words only; type 1: the search word is counted and the matches of searchType
     * are listed (maidan: shops, orderFood: food shops, skecill: deals, general: all three).
     */
    private Object hotSearch(Request req, State st) {
        String word = req.param("search", "").trim();
        String type = req.param("searchType", "general");
        JsonObject data = new JsonObject();
        if ("1".equals(req.param("type")) && !word.isEmpty()) {
            JsonObject count = st.find("searchCounts", "word", word);
            if (count == null) st.table("searchCounts").add(count = Reply.obj("word", word, "n", 0));
            count.addProperty("n", count.get("n").getAsInt() + 1);
            double[] at = at(req, st);
            List<JsonObject> shops = new ArrayList<>(), food = new ArrayList<>();
            for (JsonObject r : shopRows(st, at)) {
                if (!has(str(r, "shopsname"), word) && !has(str(r, "className"), word) && !has(str(r, "address"), word)) continue;
                shops.add(r);
                if (categoryPath(st, str(r, "classId")).contains("2")) food.add(r);
            }
            List<JsonObject> deals = P4Handler.deals(st, at, null, word);
            switch (type) {
                case "maidan":
                    data.add("bussiness", arr(shops));
                    break;
                case "orderFood":
                    data.add("bussiness", arr(food));
                    break;
                case "skecill":
                    data.add("bussiness", arr(deals));
                    break;
                default:
                    data.add("paybill", arr(shops));
                    data.add("foodList", arr(food));
                    data.add("seckillList", arr(deals));
            }
        }
        State.Session s = who(req, st);
        JsonObject u = user(st, s);
        data.add("result", hotWords(st));
        data.addProperty("zz_vip", u == null ? "0" : str(u, "vip"));
        data.addProperty("tel", st.conf("serviceTel", "400-000-0000"));
        return Reply.ok(data);
    }

    /** The seeded hot words, then the words searched most, at most 10. */
    private static JsonArray hotWords(State st) {
        List<String> words = new ArrayList<>();
        for (JsonElement e : st.table("hotWords")) words.add(e.getAsString());
        List<JsonObject> counts = new ArrayList<>(st.where("searchCounts", "word", null));
        for (JsonElement e : st.table("searchCounts")) counts.add(e.getAsJsonObject());
        counts.sort((a, b) -> b.get("n").getAsInt() - a.get("n").getAsInt());
        for (JsonObject c : counts) if (!words.contains(str(c, "word"))) words.add(str(c, "word"));
        JsonArray out = new JsonArray();
        for (String w : words.subList(0, Math.min(10, words.size()))) out.add(Reply.obj("search", w));
        return out;
    }

    // ---- main-host home variants ----

    private Object index(Request req, State st) {
        if (who(req, st) == null) return Reply.expired();
        return Reply.ok(Reply.obj("bussiness", arr(shopRows(st, at(req, st)))));
    }

    /** TestHomeFragment's top: banners, entries, ads, nearby shops and the member's car. */
    private Object oldTop(Request req, State st) {
        State.Session s = who(req, st);
        if (s == null) return Reply.expired();
        JsonObject u = user(st, s);
        JsonObject car = P3Handler.carWashInfo(st, s.zzUserId);
        JsonArray un = new JsonArray();
        if (car == null) {
            for (JsonElement e : st.table("carServers")) {
                JsonObject sv = e.getAsJsonObject();
                un.add(Reply.obj("serverId", str(sv, "serverId"), "title", str(sv, "title"), "explain", "添加爱车，享受" + str(sv, "title") + "服务",
                        "button", "立即添加", "pic", str(sv, "pic")));
            }
        }
        List<JsonObject> shops = shopRows(st, at(req, st));
        return Reply.ok(Reply.obj("zz_vip", integer(str(u, "vip")), "cnt", unread(st, s), "tel", st.conf("serviceTel", "400-000-0000"),
                "billSaveMoney", money(saved(st, s.zzUserId)), "billBussinessNum", String.valueOf(shops.size()),
                "bannerArr", st.table("homeBanners"), "functionArr", st.table("homeIcons"), "advertiseArr", st.table("homeBanners"),
                "bussiness", arr(shops), "memberDays", Reply.obj("type", "1", "days", "365"),
                "indexState", Reply.obj("carWash", car == null ? "0" : "1"), "myCarWash", car, "unmyCarWash", un));
    }

    /** What the member saved: market minus paid over paid deal orders. */
    private static double saved(State st, String zz) {
        double v = 0;
        for (JsonObject o : st.where("orders", "zzUserID", zz)) if ("paid".equals(str(o, "status"))) v += num(str(o, "saved"));
        return v;
    }

    /** Deals nearest first, 10 a page (OSecKillPreListBean). */
    private Object oldList(Request req, State st) {
        if (who(req, st) == null) return Reply.expired();
        List<JsonObject> deals = P4Handler.deals(st, at(req, st), null, null);
        return Reply.ok(Reply.obj("SeckillPreList", Reply.page(arr(deals), req.intParam("page", 1), 10)));
    }

    /** HomePageFragment's top: classes (food categories), sort orders and distances. */
    private Object newTop(Request req, State st) {
        State.Session s = who(req, st);
        if (s == null) return Reply.expired();
        JsonArray classes = new JsonArray();
        classes.add(Reply.obj("id", "0", "name", "全部", "selected", true, "class_img", ""));
        for (JsonElement e : st.table("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!"0".equals(str(c, "parentId"))) classes.add(Reply.obj("id", str(c, "id"), "name", str(c, "name"), "selected", false, "class_img", ""));
        }
        JsonArray orders = new JsonArray(), dist = new JsonArray();
        orders.add(Reply.obj("id", "1", "name", "离我最近", "selected", true));
        orders.add(Reply.obj("id", "2", "name", "人气最高", "selected", false));
        String[][] d = {{"0", "全城"}, {"1", "1km"}, {"3", "3km"}, {"5", "5km"}};
        for (String[] x : d) dist.add(Reply.obj("id", x[0], "name", x[1], "selected", "0".equals(x[0])));
        return Reply.ok(Reply.obj("zz_vip", str(user(st, s), "vip"), "memberDays", Reply.obj("type", "1", "days", "365"),
                "functionArr", st.table("homeIcons"), "bannerArr", st.table("homeBanners"), "className", classes,
                "orderArr", orders, "advertiseArr", st.table("homeBanners"), "dist", dist, "cnt", unread(st, s)));
    }

    /** Shops of classId (0 all) within distance km (0 any), nearest or most popular first, 10 a page. */
    private Object newList(Request req, State st) {
        if (who(req, st) == null) return Reply.expired();
        String classId = req.param("classId", "0");
        double within = num(req.param("distance", "0"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : shopRows(st, at(req, st))) {
            if (!"0".equals(classId) && !categoryPath(st, str(r, "classId")).contains(classId)) continue;
            if (within > 0 && r.get("distance").getAsDouble() > within) continue;
            JsonArray tags = new JsonArray();
            tags.add(str(r, "className"));
            r.addProperty("title", str(r, "discount_name"));
            r.add("bq_arr", tags);
            r.addProperty("discount_text", str(r, "discount_name"));
            r.addProperty("itemType", 1);
            rows.add(r);
        }
        if ("2".equals(req.param("order"))) rows.sort((a, b) -> popularity(st, str(b, "busId")) - popularity(st, str(a, "busId")));
        return Reply.ok(Reply.obj("bussiness_info", Reply.page(arr(rows), req.intParam("page", 1), 10)));
    }

    private static int popularity(State st, String busId) {
        int n = 0;
        for (JsonElement e : st.table("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonObject shop = st.find("shops", "id", str(g, "shopId"));
            if (busId.equals(str(shop, "bussUserId"))) n += integer(str(g, "sales"));
        }
        return n;
    }

    /** Share-to-earn tasks (MoneyDataBean). */
    private Object zhuan(Request req, State st) {
        if (who(req, st) == null) return Reply.expired();
        return Reply.ok(st.table("shareTasks"));
    }

    // ---- jd-host home ----

    /** The HUI member cards one can get, each with its first package as the gift (HUICardBean). */
    private static JsonArray huiCards(State st, String city) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.table("cards")) {
            JsonObject card = e.getAsJsonObject();
            JsonObject shop = st.find("shops", "id", str(card, "shopId"));
            JsonObject c = st.find("cities", "pid", str(shop, "cityPid"));
            if (city != null && !city.isEmpty() && c != null && !has(city, str(c, "name").replaceAll("市$", ""))) continue;
            JsonObject branch = null;
            for (JsonElement b : shop.getAsJsonArray("branches")) if (str(card, "branchId").equals(str(b.getAsJsonObject(), "id"))) branch = b.getAsJsonObject();
            JsonObject pack = st.find("packages", "cardId", str(card, "id"));
            JsonArray labels = new JsonArray();
            labels.add(str(st.find("categories", "id", str(shop, "categoryId")), "name"));
            out.add(Reply.obj("cardId", str(card, "id"), "storeId", str(branch, "id"), "storeName", str(shop, "name") + "(" + str(branch, "name") + ")",
                    "storeAddress", str(branch, "address"), "storePic", str(shop, "icon"), "storeLabel", labels, "city", str(c, "name"),
                    "bussUserId", str(shop, "bussUserId"), "gain", pack == null ? null : Reply.obj("type", 1, "gainId", str(pack, "id"),
                            "title", str(pack, "name"), "price", str(pack, "price"), "originalPrice", str(pack, "price"), "pic", "",
                            "bussUserId", str(shop, "bussUserId"), "desc", str(card, "name") + "会员专享", "num", "1", "state", 0)));
        }
        return out;
    }

    /** HomeFragmentNew's page: banners, entry pages of 8, HUI cards, fast entries and the goods tabs. */
    private Object homeTop(Request req, State st) {
        String city = req.param("select_city", "");
        String base = "http://" + st.conf("webHost", "test.backend.example") + API;
        JsonArray icons = st.table("homeIcons"), pages = new JsonArray();
        for (int i = 0; i < icons.size(); i += 8) pages.add(Reply.page(icons, i / 8 + 1, 8));
        JsonArray recommend = Reply.page(st.table("homeBanners"), 1, 4);
        JsonObject huiCard = Reply.obj("card_id", "0", "android_url", base + "CardBag/HuiCard.php", "android_urlGain", base + "CardBag/HuiCardGain.php",
                "cards", huiCards(st, city));
        return Reply.ok(Reply.obj("banner", st.table("homeBanners"), "icon", pages, "recommend", recommend, "cnt", 0,
                "huiCard", huiCard, "hui_vip", Reply.obj("android_url", base + "CardBag/CardBagNew.php"),
                "zhuan", Reply.obj("android_url", base + "Static/zhuan.html"),
                "optimization_title", "优选好物", "optimization_describe_image", "stub://home/optimization.png",
                "optimization_classify", st.table("homeCategories")));
    }

    /** Recommended goods of one tab (type: a top category id, 0 all), best sellers first, paged. */
    private Object homeList(Request req, State st) {
        String type = req.param("optimization_type", "0");
        double[] at = at(req, st);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.table("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!"0".equals(type) && !categoryPath(st, str(g, "categoryId")).contains(type)) continue;
            JsonObject shop = st.find("shops", "id", str(g, "shopId"));
            JsonObject branch = shop.getAsJsonArray("branches").get(0).getAsJsonObject();
            double save = num(str(g, "marketPrice")) - num(str(g, "price"));
            JsonArray label = new JsonArray();
            label.add(str(st.find("categories", "id", str(g, "categoryId")), "name"));
            rows.add(Reply.obj("sku_id", str(g, "id"), "name", str(g, "name"), "title", str(g, "name"), "image_path", str(g, "image"),
                    "vip_price", str(g, "price"), "market_price", str(g, "marketPrice"), "all_sheng_money", money(save),
                    "sales_num_str", "已售" + str(g, "sales"), "juli", km(at, branch) + "km", "store_name", str(shop, "name"),
                    "vip_discount_str", "会员省" + money(save), "label", label, "is_cart_icon", 0, "type", type,
                    "sales", integer(str(g, "sales")),
                    "androidAdress", "com.lorrilio.lifes.talvolix.ui.home.food.PackageDetailsActivity",
                    "androidParam", Reply.obj("skecillId", str(g, "id"), "busId", str(shop, "bussUserId"), "groupId", str(g, "id"),
                            "classId", str(g, "categoryId"), "title", str(g, "name"))));
        }
        rows.sort((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt());
        int size = Math.max(1, req.intParam("pageSize", 20));
        return Reply.ok(Reply.obj("optimization_sku", Reply.page(arr(rows), req.intParam("page", 1), size)));
    }

    /**
     * /index/index: HomeFragment's page and FreshActivity's top in one answer (both screens call
     * this path and read their own fields).
     */
    private Object indexIndex(Request req, State st) {
        JsonObject data = P4Handler.freshTop(st);
        double[] at = at(req, st);
        JsonArray banners = new JsonArray();
        for (JsonElement e : st.table("homeBanners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("image", str(b, "pic"));
            banners.add(b);
        }
        List<JsonObject> deals = P4Handler.deals(st, at, null, null);
        data.add("banner", banners);
        data.add("bannerArr", banners);
        data.add("functionArr", st.table("homeIcons"));
        data.add("classIcon", Reply.page(st.table("homeIcons"), 1, 4));
        data.add("advertiseArr", Reply.page(st.table("homeBanners"), 1, 2));
        data.add("secPreArr", Reply.obj("title", "限时秒杀", "title_desc", "每日精选", "sec_info", arr(deals)));
        data.add("huiGoods", Reply.obj("title", "HUI好物", "title_desc", "会员专享", "goodsData", jdPages(st)));
        data.add("supermarketArr", Reply.obj("title", "生鲜超市", "new_people", "新人专享", "discounts_all", "全场折扣",
                "discounts_past", "限时特惠", "more_url", "http://" + st.conf("webHost", "test.backend.example") + API + "Static/supermarket.html",
                "goods_info", supermarketGoods(st)));
        JsonArray tabs = new JsonArray();
        for (JsonElement e : st.table("freshClasses")) {
            JsonObject c = e.getAsJsonObject();
            tabs.add(Reply.obj("id", str(c, "id"), "name", str(c, "name")));
        }
        data.add("goodsArr", Reply.obj("title", "为你推荐", "title_desc", "精选好货", "special_class_info", tabs));
        data.addProperty("cnt", unread(st, who(req, st)));
        return Reply.ok(data);
    }

    private static JsonArray jdPages(State st) {
        JsonArray page = new JsonArray(), pages = new JsonArray();
        for (JsonElement e : st.table("freshGoods")) {
            JsonObject g = e.getAsJsonObject();
            page.add(Reply.obj("goods_id", str(g, "id"), "goods_name", str(g, "name"), "goods_pic", str(g, "image"),
                    "red_price", str(g, "price"), "vip_price", str(g, "price"), "gray_price", str(g, "market_price"), "gray_title", "原价"));
            if (page.size() == 3) {
                pages.add(page);
                page = new JsonArray();
            }
        }
        if (page.size() > 0) pages.add(page);
        return pages;
    }

    private static JsonArray supermarketGoods(State st) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.table("freshGoods")) {
            JsonObject g = e.getAsJsonObject();
            out.add(Reply.obj("goods_id", str(g, "id"), "goods_name", str(g, "name"), "goods_pic", str(g, "image"),
                    "red_price", str(g, "price"), "gray_price", str(g, "market_price"), "member_price", str(g, "price"), "goods_unit", "份"));
        }
        return out;
    }

    /**
     * /index/cutClass: the goods of class classId (102 or missing: all), as HomeProFragment's
     * goods_info and FreshActivity's items; page (or pageNo) of pageSize (20).
     */
    private Object cutClass(Request req, State st) {
        String classId = req.param("classId", "102");
        List<JsonObject> items = new ArrayList<>(), goods = new ArrayList<>();
        for (JsonElement e : st.table("freshGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (!"102".equals(classId) && !classId.equals(str(g, "classId"))) continue;
            items.add(Reply.obj("id", str(g, "id"), "name", str(g, "name"), "price", str(g, "price"), "market_price", str(g, "market_price"),
                    "sale", str(g, "sale"), "image", str(g, "image"), "cart", "0"));
            goods.add(Reply.obj("id", str(g, "id"), "name", str(g, "name"), "price", str(g, "price"), "pic", str(g, "image"),
                    "omit_price", str(g, "market_price"), "sold_num", str(g, "sale"), "sold_title", "已售", "sold", str(g, "sale")));
        }
        int page = req.intParam("pageNo", req.intParam("page", 1)), size = Math.max(1, req.intParam("pageSize", 20));
        return Reply.ok(Reply.obj("items", Reply.page(arr(items), page, size), "goods_info", Reply.page(arr(goods), page, size)));
    }
}
