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
import java.util.List;
import java.util.Locale;

import static com.lorrilio.stub.server.State.str;

/**
 * The other home variants (main host Index.php, IndexOldTop/List_P0, IndexNewTop/List_P0; the
 * jd-host home and IndexNotice.php are TabsHandler's), MessageList.php (the member's rows of
 * "messages" and gifts; MessageFreeSend.php claims a gift with its password), HotSearch.php (hot
 * words counted from the searches made, shops/deals matching a word), ZhuanBei.php and the pages
 * its tasks link. Also the helpers other handlers share (shop rows, distances, payment channels).
 */
public final class HomeFeedHandler implements StubServer.Part {

    static final String API = "/TalvoLix_Api/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    @Override
    public void register(StubServer s) {
        String t = StubServer.TALVO, cs = API + "ClientSide/";
        s.on(t, cs + "MessageList.php", this::messageList)
                .on(t, cs + "MessageFreeSend.php", this::freeSend)
                .on(t, cs + "HotSearch.php", this::hotSearch)
                .on(t, cs + "Index.php", this::index)
                .on(t, cs + "IndexOldTop_P0.php", this::oldTop)
                .on(t, cs + "IndexOldList_P0.php", this::oldList)
                .on(t, cs + "IndexNewTop_P0.php", this::newTop)
                .on(t, cs + "IndexNewList_P0.php", this::newList)
                .on(t, cs + "ZhuanBei.php", this::zhuan)
                .on(t, API + "Static/zhuan.html", this::zhuanPage)
                .on(t, API + "Static/share.html", this::zhuanPage);
    }

    // ---- shared helpers (also used by CarServiceHandler and DealsAndFoodHandler) ----

    /** The caller's session: its token, else the last login from its device; null when none or expired. */
    static State.Session who(Request req, State st) {
        return st.caller(req);
    }

    static JsonObject user(State st, State.Session s) {
        return s == null ? null : st.find("users", "zzUserID", s.zzUserId);
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String money(double v) {
        return OrdersHandler.money(v);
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

    /**
     * Adds a row to "messages" (shared with TabsHandler's notice: title, content, time, read);
     * type and business are what MessageList.php lists (MessageListData).
     */
    static void message(State st, String zzUserId, String type, String title, String content, JsonObject business) {
        business.addProperty("title", title);
        st.table("messages").add(Reply.obj("id", st.nextId("M"), "zzUserID", zzUserId, "title", title, "content", content,
                "time", now(), "read", false, "type", type, "business", business));
    }

    /** Payment channels in the order the pay screens read them: 0 Alipay, 1 WeChat, 2 balance (ids as OrdersHandler's). */
    static JsonArray payments(State st) {
        JsonArray out = new JsonArray();
        out.add(Reply.obj("type", "支付宝支付", "paymentId", String.valueOf(st.confLong("payIdAlipay", 2))));
        out.add(Reply.obj("type", "微信支付", "paymentId", String.valueOf(st.confLong("payIdWechat", 1))));
        out.add(Reply.obj("type", "余额支付", "paymentId", String.valueOf(st.confLong("payIdBalance", 3))));
        return out;
    }

    /**
     * Pays a new order (OrdersHandler.newOrder) through paymentId: from balance at once (null answer
     * means paid; else the failure), or the WeChat/Alipay request (WxPayData / AlipayData shape
     * with orderId), which leaves it unpaid since the SDKs here never pay.
     */
    static JsonObject pay(State st, JsonObject user, JsonObject order, String paymentId) {
        long id = (long) num(paymentId);
        if (id == st.confLong("payIdBalance", 3)) {
            String why = OrdersHandler.payFromBalance(user, order);
            return why == null ? null : Reply.fail(why);
        }
        JsonObject req = OrdersHandler.payRequest(st, order, id);
        if (req == null) return Reply.fail("请选择支付方式");
        req.addProperty("orderId", str(order, "order_id"));
        JsonObject o = Reply.ok(req, "下单成功");
        o.addProperty("orderId", str(order, "order_id"));
        return o;
    }

    /** One order line for a row that is not a "goods" row. */
    static JsonArray items(String id, String name, String pic, int n, double each) {
        JsonArray a = new JsonArray();
        a.add(Reply.obj("goodsId", id, "name", name, "pic", pic, "num", n, "price", money(each)));
        return a;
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

    /**
     * One row a shop branch: the shop fields list screens read (ShopBussinessBean and relatives),
     * nearest first. The app parses busId as a number: the digits of the shop's bussUserId.
     */
    static List<JsonObject> shopRows(State st, double[] at) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.table("shops")) {
            JsonObject shop = e.getAsJsonObject();
            JsonObject category = st.find("categories", "id", str(shop, "categoryId"));
            for (JsonElement b : shop.getAsJsonArray("branches")) {
                JsonObject branch = b.getAsJsonObject();
                String name = str(shop, "name") + "(" + str(branch, "name") + ")";
                double km = km(at, branch);
                String bus = State.digits(str(shop, "bussUserId"));
                rows.add(Reply.obj("id", str(branch, "id"), "busId", bus, "bu_id", bus, "business_id", bus, "business_userid", bus, "userid", bus,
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

    /** The "ads" rows of a slot (banner, icon, recommend). */
    static JsonArray ads(State st, String slot) {
        return arr(st.where("ads", "slot", slot));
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
            // rows other parts add have no type: listed as notices, which the app draws as bill rows (title, type line)
            rows.add(Reply.obj("type", m.has("type") ? str(m, "type") : "notice", "input_time", str(m, "time"),
                    "message", str(m, "title") + " " + str(m, "content"),
                    "business", m.has("business") ? m.get("business") : Reply.obj("title", str(m, "title"), "type", str(m, "content"))));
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

    private int unread(State st, State.Session s) {
        int n = 0;
        if (s != null) for (JsonObject m : st.where("messages", "zzUserID", s.zzUserId)) if (!"true".equals(str(m, "read"))) n++;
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
            List<JsonObject> deals = DealsAndFoodHandler.deals(st, at, null, word);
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
        List<JsonObject> counts = new ArrayList<>();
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
        JsonObject car = CarServiceHandler.carWashInfo(st, s.zzUserId);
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
                "bannerArr", ads(st, "banner"), "functionArr", ads(st, "icon"), "advertiseArr", ads(st, "banner"),
                "bussiness", arr(shops), "memberDays", Reply.obj("type", "1", "days", "365"),
                "indexState", Reply.obj("carWash", car == null ? "0" : "1"), "myCarWash", car, "unmyCarWash", un));
    }

    /** What the member saved: market minus paid over paid deal orders. */
    private static double saved(State st, String zz) {
        double v = 0;
        for (JsonObject o : st.where("orders", "zzUserID", zz)) if (o.get("state").getAsInt() >= 2) v += num(str(o, "saved"));
        return v;
    }

    /** Deals nearest first, 10 a page (OSecKillPreListBean). */
    private Object oldList(Request req, State st) {
        if (who(req, st) == null) return Reply.expired();
        List<JsonObject> deals = DealsAndFoodHandler.deals(st, at(req, st), null, null);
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
                "functionArr", ads(st, "icon"), "bannerArr", ads(st, "banner"), "className", classes,
                "orderArr", orders, "advertiseArr", ads(st, "banner"), "dist", dist, "cnt", unread(st, s)));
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
            r.addProperty("dd_cont", String.valueOf(popularity(st, str(r, "busId"))));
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
            if (busId.equals(State.digits(str(shop, "bussUserId")))) n += integer(str(g, "sales"));
        }
        return n;
    }

    /** Share-to-earn tasks (MoneyDataBean). */
    private Object zhuan(Request req, State st) {
        if (who(req, st) == null) return Reply.expired();
        return Reply.ok(st.table("shareTasks"));
    }

    /** The tasks' links: the rules (zhuan.html: each task to share and its reward) and a shared task's page (share.html?task=). */
    private Object zhuanPage(Request req, State st) {
        StringBuilder body = new StringBuilder();
        JsonObject task = st.find("shareTasks", "id", req.param("task", ""));
        if (req.path.endsWith("zhuan.html")) {
            body.append("<h3>分享赚规则</h3>");
            for (JsonObject t : st.where("shareTasks", "type", "1")) body.append("<p>").append(str(t, "title")).append("：").append(str(t, "descript")).append("</p>");
        } else if (task == null) body.append("<p>活动已结束</p>");
        else body.append("<h3>").append(str(task, "share_title")).append("</h3><p>").append(str(task, "share_describe")).append("</p>");
        return Reply.html(null, body);
    }
}
