// Part of the stand-in backend server: JD shopping on the mall host: home, specials, categories,
// product lists and search history, product detail and specs, the cart, checkout, JD orders and tracking.
package com.lorrilio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.lorrilio.stub.server.OrdersHandler.money;
import static com.lorrilio.stub.server.OrdersHandler.num;
import static com.lorrilio.stub.server.State.str;

/**
 * Seed: jdGoods (one row a sku: group = the product whose skus differ by specs, classes = first,
 * second, third class ids, stock 0 = sold out, limit 0 = no limit, prefer = home tab, special = a
 * class of a special sale, areaRestrict 2 = not sent to the member's area), jdClasses (pid "0" first level), jdBrands, jdPrefer, jdSpecials, jdAds
 * (slot banner or active), jdCancelReasons. State: jdCarts {zzUserID, cartId, sku, num, select}
 * and jdSearches {zzUserID, word, time}. Mall calls carry no token but for placing an order: the
 * caller is the last login of the device (State.caller). Prices are yuan text, in the cart and at
 * checkout cents (the app divides by 100). Orders go to "orders" (see OrdersHandler) as type 12 with jd.
 */
public final class JdShoppingHandler implements StubServer.Part {

    private static final int PAGE = 10;
    private static final String SHOP = "JD";

    @Override
    public void register(StubServer s) {
        String m = StubServer.MALL, t = StubServer.TALVO;
        s.on(m, "/Jdhome/index", this::index)
                .on(m, "/Jdhome/getPreferGoods", this::prefer)
                .on(m, "/Jdgoodsspepre/getGoodsSpePre", this::special)
                .on(m, "/Jdgoodsclassify/obtainGoodsClass", this::classes)
                .on(m, "/Jdgoods/getAllGoods", this::goodsList)
                .on(m, "/Jdgoods/getBrandData", this::brands)
                .on(m, "/Jdgoods/getSearchHis", this::history)
                .on(m, "/Jdgoods/delOneSearch", this::history)
                .on(m, "/Jdgoods/delAllSearch", this::history)
                .on(m, "/Jdgoods/getGoodsDescData", this::desc)
                .on(m, "/Jdgoods/getSpecifiGoods", this::specs)
                .on(m, "/Jdgoods/page", this::page)
                .on(m, "/Shopcart/addMyCart", this::cart)
                .on(m, "/Shopcart/myCart", this::cart)
                .on(m, "/Shopcart/edMyPro", this::cart)
                .on(m, "/Shopcart/upMyPro", this::cart)
                .on(m, "/Shopcart/delMyPro", this::cart)
                .on(m, "/Shopcart/delmoMyPro", this::cart)
                .on(m, "/Shopcart/clInvPro", this::cart)
                .on(m, "/order/index", this::confirm)
                .on(m, "/order/order", this::placeOrder)
                .on(m, "/Itemorder/resubmit", this::placeOrder)
                .on(t, "/TalvoLix_Api/orderApi/order_action_P1.php", this::placeOrder)
                .on(m, "/Jdgoodsorderform/getGoodsOrderDetails", this::orderDetail)
                .on(m, "/Itemorder/cancelOrderCause", this::cancelReasons)
                .on(m, "/Jdgoodsorderform/tailAfterGoodsOrder", this::track)
                .on(m, "/Itemorder/logisticsTrack", this::track)
                .on(t, "/TalvoLix_Api/ClientSide/OrderLogistiInfo.php", this::track);
    }

    // ---- goods ----

    /** A JD sku: of jdGoods, or of the supermarket's goods (freshGoods). */
    private static JsonObject sku(State st, String sku) {
        if (sku == null) return null;
        JsonObject g = st.find("jdGoods", "sku", sku.trim());
        return g != null ? g : st.find("freshGoods", "sku", sku.trim());
    }

    private static int integer(JsonObject o, String key) {
        return (int) num(o, key);
    }

    private static String cents(double yuan) {
        return String.valueOf(Math.round(yuan * 100));
    }

    /** "颜色:白色;尺寸:M" */
    private static String specText(JsonObject g) {
        StringBuilder b = new StringBuilder();
        if (g != null && g.has("specs")) {
            for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("specs").entrySet()) {
                b.append(b.length() == 0 ? "" : ";").append(e.getKey()).append(":").append(e.getValue().getAsString());
            }
        }
        return b.toString();
    }

    private static List<String> classes(JsonObject g) {
        List<String> out = new ArrayList<>();
        if (g.has("classes")) for (JsonElement e : g.getAsJsonArray("classes")) out.add(e.getAsString());
        return out;
    }

    private static String discount(JsonObject g) {
        double o = num(g, "originalPrice"), p = num(g, "price");
        return o > p ? String.format(Locale.ROOT, "%.1f折", p / o * 10) : "";
    }

    /** JDProSkuBean (lists, home tabs, the spec popup). */
    private static JsonObject skuBean(JsonObject g) {
        boolean save = num(g, "originalPrice") > num(g, "price");
        return Reply.obj("goodsSku", str(g, "sku"), "id", str(g, "sku"), "skuId", str(g, "sku"), "saleState", 1,
                "isSaleable", integer(g, "stock") > 0 ? 1 : 0, "skuImg", str(g, "image"), "skuName", str(g, "name"),
                "goodsName", str(g, "name"), "goodsImage", str(g, "image"), "salePrice", str(g, "price"), "goodsPrice", str(g, "price"),
                "originalPrice", str(g, "originalPrice"), "isSave", save ? 1 : 0, "greyDesc", "京东价", "vipLS", "0", "redBag", "0",
                "limitNum", integer(g, "limit"), "guigeCart", specText(g), "saleNum", str(g, "sales"), "discount", discount(g),
                "state", "1", "isDisplayOriginalPrice", save ? 1 : 0);
    }

    /** JDProBean as the product lists read it. */
    private static JsonObject listBean(JsonObject g) {
        JsonObject b = skuBean(g);
        b.addProperty("goodsThumbImage", str(g, "image"));
        b.addProperty("goodsDiscount", discount(g).replace("折", ""));
        b.addProperty("saleDesc", "已售" + str(g, "sales") + "件");
        b.add("skuImage", new JsonArray());
        b.add("goodsImage", pics(g));
        return b;
    }

    private static JsonArray pics(JsonObject g) {
        JsonArray a = new JsonArray();
        a.add(Reply.obj("type", 1, "img_url", str(g, "image"), "image_url", str(g, "image")));
        return a;
    }

    private static JsonObject category(JsonObject c) {
        return Reply.obj("id", str(c, "id"), "name", str(c, "name"), "image", str(c, "pic"), "cat_pic", str(c, "pic"));
    }

    private static List<JsonObject> children(State st, String pid) {
        return st.where("jdClasses", "pid", pid);
    }

    private static JsonObject member(Request req, State st) {
        return OrdersHandler.caller(req, st);
    }

    // ---- home, specials, categories, lists ----

    /** JDHomeBean: banner and two active ads, first-level classes plus "全部分类" (id 0), specials, home tabs, cart count. */
    private Object index(Request req, State st) {
        JsonObject user = member(req, st);
        JsonArray banner = new JsonArray(), active = new JsonArray(), cls = new JsonArray(), specials = new JsonArray(), tabs = new JsonArray();
        String sale = st.table("jdSpecials").size() == 0 ? null : str(st.table("jdSpecials").get(0).getAsJsonObject(), "id");
        for (JsonElement e : st.table("jdAds")) {
            JsonObject a = e.getAsJsonObject();
            // an ad opens the first special sale
            JsonObject bean = Reply.obj("id", str(a, "id"), "name", str(a, "name"), "image", str(a, "image"), "linkUrl", str(a, "image"),
                    "androidAdress", sale == null ? null : "com.lorrilio.lifes.talvolix.override.jd.ui.activity.JDSpecialActivity",
                    "androidParam", sale == null ? null : Reply.obj("id", sale));
            ("active".equals(str(a, "slot")) ? active : banner).add(bean);
        }
        for (JsonObject c : children(st, "0")) cls.add(category(c));
        cls.add(Reply.obj("id", "0", "name", "全部分类", "image", ""));
        for (JsonElement e : st.table("jdSpecials")) {
            JsonObject sp = e.getAsJsonObject();
            specials.add(Reply.obj("id", str(sp, "id"), "name", str(sp, "name"), "speId", str(sp, "id"), "speName", str(sp, "name"),
                    "discount", str(sp, "discount"), "image", str(sp, "image")));
        }
        for (JsonElement e : st.table("jdPrefer")) tabs.add(Reply.obj("id", str(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name")));
        return Reply.ok(Reply.obj("title", st.conf("jdTitle", "京东优选"), "cartNum", user == null ? 0 : cartCount(st, str(user, "zzUserID")),
                "adver", banner, "superCost", active, "classFication", cls, "specialOffer", specials, "preferData", tabs,
                "preferGoodsId", tabs.size() > 0 ? 0 : -1));
    }

    /** A home tab's goods (typeId), best sellers first, a page at a time. */
    private Object prefer(Request req, State st) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : st.table("jdGoods")) if (req.param("typeId", "").equals(str(e.getAsJsonObject(), "prefer"))) found.add(e.getAsJsonObject());
        found.sort(Comparator.comparingDouble((JsonObject g) -> -num(g, "sales")));
        JsonArray all = new JsonArray();
        for (JsonObject g : found) all.add(skuBean(g));
        return Reply.ok(Reply.page(all, req.intParam("page", 1), PAGE));
    }

    /** A special sale (its classes and all its goods) or one class of it; pageNo/pageSize. */
    private Object special(Request req, State st) {
        String id = req.param("classId", "");
        JsonObject sale = null;
        String only = null;
        for (JsonElement e : st.table("jdSpecials")) {
            JsonObject sp = e.getAsJsonObject();
            if (id.equals(str(sp, "id"))) sale = sp;
            for (JsonElement c : sp.getAsJsonArray("classes")) if (id.equals(str(c.getAsJsonObject(), "id"))) {
                sale = sp;
                only = id;
            }
        }
        if (sale == null) return Reply.fail("活动不存在");
        JsonArray goods = new JsonArray();
        for (JsonElement e : st.table("jdGoods")) {
            JsonObject g = e.getAsJsonObject();
            String cls = str(g, "special");
            if (cls == null || !(only == null ? cls.startsWith(str(sale, "id") + "-") : cls.equals(only))) continue;
            double sold = num(g, "sales") / Math.max(1, num(g, "sales") + num(g, "stock")) * 100;
            goods.add(Reply.obj("id", str(g, "sku"), "name", str(g, "name"), "pic", str(g, "image"), "price", str(g, "price"),
                    "is_label", num(g, "sales") >= 300 ? "1" : "0", "website_price", str(g, "originalPrice"), "website_title", "京东价",
                    "red_packet", "0", "sold_num", str(g, "sales"), "activity_discount", discount(g), "sold", String.valueOf((int) sold)));
        }
        return Reply.ok(Reply.obj("special_class_info", sale.get("classes"),
                "goods_info", Reply.page(goods, req.intParam("pageNo", 1), Math.max(1, req.intParam("pageSize", PAGE)))));
    }

    /** JDTypeMoreBean: all first-level classes, and the second and third levels under classId (else the first). */
    private Object classes(Request req, State st) {
        List<JsonObject> firsts = children(st, "0");
        String id = req.param("classId", "");
        JsonObject first = st.find("jdClasses", "id", id);
        if (first == null || !"0".equals(str(first, "pid"))) first = firsts.isEmpty() ? null : firsts.get(0);
        JsonArray one = new JsonArray(), two = new JsonArray(), recommend = new JsonArray();
        for (JsonObject c : firsts) one.add(Reply.obj("id", str(c, "id"), "name", str(c, "name"), "pic", str(c, "pic"), "pid", 0));
        if (first != null) {
            for (JsonObject c : children(st, str(first, "id"))) {
                JsonArray three = new JsonArray();
                for (JsonObject t : children(st, str(c, "id"))) three.add(Reply.obj("id", str(t, "id"), "pid", integer(c, "id"), "name", str(t, "name"), "pic", str(t, "pic")));
                two.add(Reply.obj("id", str(c, "id"), "pid", integer(first, "id"), "name", str(c, "name"), "pic", str(c, "pic"), "three_class_info", three));
                recommend.add(Reply.obj("id", str(c, "id"), "name", str(c, "name"), "pic", str(c, "pic")));
            }
        }
        return Reply.ok(Reply.obj("first_class_info", one, "second_class_info", two, "adv_info", Reply.obj("is_adv", 0, "adv_url", ""),
                "recommend_info", Reply.obj("is_recommend", recommend.size() > 0 ? 1 : 0, "recommend_arr", recommend)));
    }

    /**
     * JDProListBean: goods of a class (second and third level default to the first below the
     * given one) or of a search word (kept in the caller's history), filtered by brands and price,
     * sorted by salesVol, price or discount (…Asc/…Desc).
     */
    private Object goodsList(Request req, State st) {
        String word = req.param("searchWord", "").trim();
        String one = req.param("firstClass", ""), two = req.param("twoClass", ""), three = req.param("threeClass", "");
        JsonObject all = new JsonObject();
        if (word.isEmpty() || !one.isEmpty()) {
            if (one.isEmpty() && st.find("jdClasses", "id", two) != null) one = str(st.find("jdClasses", "id", two), "pid");
            List<JsonObject> twos = children(st, one), threes;
            if (st.find("jdClasses", "id", two) == null && !twos.isEmpty()) two = str(twos.get(0), "id");
            threes = children(st, two);
            if (st.find("jdClasses", "id", three) == null && !threes.isEmpty()) three = str(threes.get(0), "id");
            JsonArray twoData = new JsonArray(), threeData = new JsonArray();
            for (JsonObject c : twos) twoData.add(category(c));
            for (JsonObject c : threes) threeData.add(category(c));
            JsonObject firstRow = st.find("jdClasses", "id", one);
            all = Reply.obj("firstClassId", one, "twoClassId", two, "threeClassId", three,
                    "firstClassData", firstRow == null ? null : category(firstRow), "twoClassData", twoData, "threeClassData", threeData);
        } else {
            JsonObject user = member(req, st);
            if (user != null) {
                st.table("jdSearches").remove(searchRow(st, str(user, "zzUserID"), word));
                st.table("jdSearches").add(Reply.obj("zzUserID", str(user, "zzUserID"), "word", word, "time", System.currentTimeMillis()));
            }
        }
        List<String> brands = Arrays.asList(req.param("brandIds", "").split(","));
        double min = req.doubleParam("minPrice", 0), max = req.doubleParam("maxPrice", Double.MAX_VALUE);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : st.table("jdGoods")) {
            JsonObject g = e.getAsJsonObject();
            List<String> cls = classes(g);
            if (!word.isEmpty() && !str(g, "name").toLowerCase(Locale.ROOT).contains(word.toLowerCase(Locale.ROOT))) continue;
            if (!one.isEmpty() && !(cls.contains(one) && (two.isEmpty() || cls.contains(two)) && (three.isEmpty() || cls.contains(three)))) continue;
            if (!req.param("brandIds", "").isEmpty() && !brands.contains(str(g, "brand"))) continue;
            if (num(g, "price") < min || num(g, "price") > max) continue;
            found.add(g);
        }
        Comparator<JsonObject> order = null;
        String sales = req.param("salesVol", ""), price = req.param("price", ""), off = req.param("discount", "");
        if (!sales.isEmpty()) order = Comparator.comparingDouble(g -> num(g, "sales"));
        else if (!price.isEmpty()) order = Comparator.comparingDouble(g -> num(g, "price"));
        else if (!off.isEmpty()) order = Comparator.comparingDouble(g -> num(g, "price") / Math.max(0.01, num(g, "originalPrice")));
        if (order != null) found.sort((sales + price + off).endsWith("Desc") ? order.reversed() : order);
        JsonArray beans = new JsonArray();
        for (JsonObject g : found) beans.add(listBean(g));
        int page = req.intParam("page", 1);
        return Reply.ok(Reply.obj("allClassData", all, "goodsData", Reply.page(beans, page, PAGE), "jd_page", page,
                "pageCount", (found.size() + PAGE - 1) / PAGE));
    }

    /** Brands of the goods of a second (and third) class. */
    private Object brands(Request req, State st) {
        String two = req.param("twoClass", ""), three = req.param("threeClass", "");
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement e : st.table("jdGoods")) {
            JsonObject g = e.getAsJsonObject();
            List<String> cls = classes(g);
            if ((two.isEmpty() || cls.contains(two)) && (three.isEmpty() || cls.contains(three)) && !seen.contains(str(g, "brand"))) {
                seen.add(str(g, "brand"));
                JsonObject b = st.find("jdBrands", "id", str(g, "brand"));
                if (b != null) out.add(Reply.obj("brand_id", str(b, "id"), "brand_name", str(b, "name")));
            }
        }
        return Reply.ok(out);
    }

    private static JsonObject searchRow(State st, String zz, String word) {
        for (JsonObject r : st.where("jdSearches", "zzUserID", zz)) if (word.equals(str(r, "word"))) return r;
        return null;
    }

    /** The caller's search words, newest first; delOneSearch (searchWord) and delAllSearch remove first. */
    private Object history(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        String zz = str(user, "zzUserID");
        if (req.path.endsWith("delOneSearch")) {
            if (!st.table("jdSearches").remove(searchRow(st, zz, req.param("searchWord", "")))) return Reply.fail("记录不存在");
            return Reply.ok(Reply.obj("num", st.where("jdSearches", "zzUserID", zz).size()), "删除成功");
        }
        if (req.path.endsWith("delAllSearch")) {
            for (JsonObject r : st.where("jdSearches", "zzUserID", zz)) st.table("jdSearches").remove(r);
            return Reply.ok(Reply.obj("num", 0), "删除成功");
        }
        JsonArray words = new JsonArray();
        List<JsonObject> rows = st.where("jdSearches", "zzUserID", zz);
        for (int i = rows.size() - 1; i >= 0 && words.size() < 10; i--) words.add(str(rows.get(i), "word"));
        return Reply.ok(words);
    }

    // ---- product ----

    /** JDProBean of a sku: prices, specs text, gifts, web pages, the caller's cart count. */
    private Object desc(Request req, State st) {
        JsonObject g = sku(st, req.param("goodsSku"));
        if (g == null) return Reply.fail("商品不存在");
        JsonObject user = member(req, st);
        JsonObject b = listBean(g);
        StringBuilder gifts = new StringBuilder();
        if (g.has("gifts")) for (JsonElement e : g.getAsJsonArray("gifts")) {
            gifts.append(gifts.length() == 0 ? "" : "\\n").append(str(e.getAsJsonObject(), "name")).append(" x").append(str(e.getAsJsonObject(), "num"));
        }
        String base = "http://" + req.host + "/Jdgoods/page?sku=" + str(g, "sku") + "&kind=";
        b.addProperty("gilifList", gifts.toString());
        b.addProperty("guigeValue", specText(g).isEmpty() ? "默认" : specText(g));
        b.addProperty("freight", "满" + st.conf("jdFreeFreight", "99") + "元免运费");
        b.addProperty("favorableRate", "98%");
        // goods not sent to the member's area are no 现货 there: the detail shows 无货 beside this word
        b.addProperty("textTip", integer(g, "areaRestrict") != 0 ? "所选地区暂不支持配送" : integer(g, "stock") > 0 ? "现货" : "无货");
        b.addProperty("isAreaRestrict", integer(g, "areaRestrict"));
        b.addProperty("buId", SHOP);
        b.addProperty("cusTel", st.conf("jdServiceTel", st.conf("serviceTel", "")));
        b.addProperty("cartNum", String.valueOf(user == null ? 0 : cartCount(st, str(user, "zzUserID"))));
        b.addProperty("isGuige", 1);
        b.addProperty("effective", 1);
        b.addProperty("descUrl", base + "desc");
        b.addProperty("paramUrl", base + "param");
        b.addProperty("shouhouUrl", base + "after");
        b.addProperty("province", "");
        b.addProperty("citeName", "");
        b.addProperty("district", "");
        b.add("purchWelfare", new JsonArray());
        return Reply.ok(b);
    }

    /** GuigeTotalBean: each spec name with its values and the skus of the product having them; the asked sku. */
    private Object specs(Request req, State st) {
        JsonObject g = sku(st, req.param("goodsSku"));
        if (g == null) return Reply.fail("商品不存在");
        Map<String, Map<String, JsonArray>> specs = new LinkedHashMap<>();
        for (JsonObject s : st.where("jdGoods", "group", str(g, "group"))) {
            if (!s.has("specs")) continue;
            for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("specs").entrySet()) {
                specs.computeIfAbsent(e.getKey(), k -> new LinkedHashMap<>()).computeIfAbsent(e.getValue().getAsString(), k -> new JsonArray()).add(str(s, "sku"));
            }
        }
        JsonArray out = new JsonArray();
        int i = 0;
        for (Map.Entry<String, Map<String, JsonArray>> spec : specs.entrySet()) {
            JsonArray vals = new JsonArray();
            // usable true greys a value out in the app
            for (Map.Entry<String, JsonArray> v : spec.getValue().entrySet()) {
                vals.add(Reply.obj("guigeName", v.getKey(), "img", "", "select", false, "usable", false, "skuIds", v.getValue()));
            }
            out.add(Reply.obj("id", String.valueOf(++i), "name", spec.getKey(), "val", vals));
        }
        return Reply.ok(Reply.obj("guigeValue", out, "skuData", skuBean(g)));
    }

    /** The detail tabs' pages (kind desc, param, after). */
    private Object page(Request req, State st) {
        JsonObject g = sku(st, req.param("sku"));
        String kind = req.param("kind", "desc"), body;
        if (g == null) body = "<p>商品不存在</p>";
        else if ("param".equals(kind)) body = "<p>" + specText(g).replace(";", "<br>") + "</p>";
        else if ("after".equals(kind)) body = "<p>支持7天无理由退货，客服电话 " + st.conf("serviceTel", "") + "</p>";
        else body = "<h3>" + str(g, "name") + "</h3><p>" + discount(g) + "</p>";
        return Reply.html(null, body);
    }

    // ---- cart ----

    private static boolean valid(JsonObject g) {
        return g != null && integer(g, "stock") > 0;
    }

    private static int cartCount(State st, String zz) {
        int n = 0;
        for (JsonObject r : st.where("jdCarts", "zzUserID", zz)) n += integer(r, "num");
        return n;
    }

    private static JsonObject cartRow(State st, String zz, String sku) {
        for (JsonObject r : st.where("jdCarts", "zzUserID", zz)) if (str(r, "sku").equals(sku)) return r;
        return null;
    }

    /** The most of a sku one may have: its stock, and its limit when it has one. */
    private static int most(JsonObject g) {
        int limit = integer(g, "limit"), stock = integer(g, "stock");
        return limit > 0 ? Math.min(limit, stock) : stock;
    }

    private static List<JsonObject> args(String json) {
        List<JsonObject> out = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) out.add(e.getAsJsonObject());
        } catch (RuntimeException e) {
            return null;
        }
        return out;
    }

    /** Shopcart/*: add (pids [{id, num}]), change by a delta (edMyPro), change spec (upMyPro, oldPid), delete, clear invalid, list. */
    private Object cart(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        String zz = str(user, "zzUserID"), op = req.path.substring(req.path.lastIndexOf('/') + 1);
        JsonArray table = st.table("jdCarts");
        if (op.equals("myCart")) return Reply.ok(cartBean(st, zz));
        if (op.equals("delMyPro") || op.equals("delmoMyPro") || op.equals("clInvPro")) {
            String ids = req.param(op.equals("delMyPro") ? "pid" : "pids", "");
            int removed = 0;
            for (String id : ids.split(",")) if (table.remove(cartRow(st, zz, id.trim()))) removed++;
            return removed == 0 ? Reply.fail("商品不在购物车中") : Reply.ok(Reply.obj("num", cartCount(st, zz)), "删除成功");
        }
        List<JsonObject> list = args(req.param("pids", ""));
        if (list == null || list.isEmpty()) return Reply.fail("请选择商品");
        for (JsonObject a : list) {
            JsonObject g = sku(st, str(a, "id"));
            if (!valid(g)) return Reply.fail("商品已售罄");
            int n = (int) num(a, "num");
            JsonObject row = cartRow(st, zz, str(g, "sku"));
            if (op.equals("upMyPro")) {
                JsonObject old = cartRow(st, zz, req.param("oldPid", ""));
                if (old == null) return Reply.fail("商品不在购物车中");
                if (old != row) {
                    table.remove(old);
                    n = Math.max(1, n) + (row == null ? 0 : integer(row, "num"));
                } else n = Math.max(1, n);
            } else if (op.equals("edMyPro")) {
                if (row == null) return Reply.fail("商品不在购物车中");
                n = integer(row, "num") + n;
            } else {
                n = Math.max(1, n) + (row == null ? 0 : integer(row, "num"));
            }
            if (n < 1) return Reply.fail("数量不能少于1件");
            if (n > most(g)) return Reply.fail(integer(g, "limit") > 0 && n > integer(g, "limit") ? "该商品限购" + integer(g, "limit") + "件" : "库存不足");
            if (row == null) {
                row = Reply.obj("zzUserID", zz, "cartId", st.nextId("C"), "sku", str(g, "sku"), "num", n, "select", 1);
                table.add(row);
            }
            row.addProperty("num", n);
        }
        return Reply.ok(Reply.obj("num", cartCount(st, zz)), op.equals("addMyCart") ? "加入购物车成功" : "修改成功");
    }

    /** JDCartWrapBean: effective (goods in stock) and invalid (sold out), null when empty. */
    private static JsonObject cartBean(State st, String zz) {
        JsonArray ok = new JsonArray(), bad = new JsonArray();
        int sum = 0;
        boolean all = true;
        for (JsonObject r : st.where("jdCarts", "zzUserID", zz)) {
            JsonObject g = sku(st, str(r, "sku"));
            JsonObject b = Reply.obj("skuId", str(r, "sku"), "num", integer(r, "num"), "vendorsId", SHOP, "skuName", str(g, "name"),
                    "skuImg", str(g, "image"), "isSelect", integer(r, "select"), "gilifList", g == null ? null : g.get("gifts"),
                    "price", cents(num(g, "price")), "cartId", str(r, "cartId"), "ddlj", "0", "params", specText(g),
                    "limitNum", g == null ? 0 : integer(g, "limit"), "channelId", "", "goodsId", str(g, "group"));
            if (valid(g)) {
                ok.add(b);
                sum += integer(r, "num");
                all &= integer(r, "select") == 1;
            } else bad.add(b);
        }
        String name = st.conf("jdShopName", "京东自营");
        return Reply.obj("effective", ok.size() == 0 ? null : Reply.obj("shopId", SHOP, "shopName", name, "sum", sum, "isSelect", all ? 1 : 0, "proList", ok),
                "invalid", bad.size() == 0 ? null : Reply.obj("shopId", SHOP, "shopName", name, "sum", 0, "isSelect", 0, "proList", bad));
    }

    // ---- checkout and JD orders ----

    /** The member's address: addressId, else the default one, else the first ("addresses" rows of the addresses part). */
    private static JsonObject address(State st, String zz, String id) {
        List<JsonObject> rows = st.where("addresses", "zzUserID", zz);
        JsonObject pick = null;
        for (JsonObject a : rows) {
            if (id != null && id.equals(str(a, "id"))) return a;
            if (pick == null && ("1".equals(str(a, "default_status")) || "true".equals(str(a, "isDefault")))) pick = a;
        }
        return id != null && !id.isEmpty() ? null : pick != null ? pick : rows.isEmpty() ? null : rows.get(0);
    }

    private static String pick(JsonObject o, String... keys) {
        for (String k : keys) if (str(o, k) != null) return str(o, k);
        return "";
    }

    /** The order lines of pids: [ok lines, bad lines], goods total (yuan) at index 2. */
    private static Object[] lines(State st, List<JsonObject> pids) {
        JsonArray ok = new JsonArray(), bad = new JsonArray();
        double total = 0;
        for (JsonObject a : pids) {
            JsonObject g = sku(st, str(a, "id"));
            int n = Math.max(1, (int) num(a, "num"));
            String why = g == null ? "商品已下架" : integer(g, "stock") <= 0 ? "商品已售罄" : n > most(g) ? "超出可购数量" : null;
            JsonObject line = Reply.obj("proId", str(a, "id"), "buId", SHOP, "num", String.valueOf(n), "name", g == null ? str(a, "name") : str(g, "name"),
                    "price", cents(num(g, "price")), "vipPrice", cents(num(g, "price")), "originalPrice", cents(num(g, "originalPrice")),
                    "ddlj", "0", "vipDdlj", "0", "pic", g == null ? str(a, "pic") : str(g, "image"), "params", specText(g),
                    "gilifList", g == null ? null : g.get("gifts"), "reason", why);
            if (why == null) {
                ok.add(line);
                total += num(g, "price") * n;
            } else bad.add(line);
        }
        return new Object[]{ok, bad, total};
    }

    private static double freight(State st, double goods) {
        return goods >= Double.parseDouble(st.conf("jdFreeFreight", "99")) || goods == 0 ? 0 : Double.parseDouble(st.conf("jdFreight", "6"));
    }

    /** JDConfirmOrderDataBean for pids (cart or buy now): lines, totals in cents, address, payments. */
    private Object confirm(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        List<JsonObject> pids = args(req.param("pids", ""));
        if (pids == null || pids.isEmpty()) return Reply.fail("请选择商品");
        Object[] l = lines(st, pids);
        JsonArray ok = (JsonArray) l[0], bad = (JsonArray) l[1];
        double goods = (double) l[2], freight = freight(st, goods);
        int count = 0;
        for (JsonElement e : ok) count += integer(e.getAsJsonObject(), "num");
        JsonObject a = address(st, str(user, "zzUserID"), req.param("addressId"));
        JsonObject shop = Reply.obj("shopId", SHOP, "buId", SHOP, "shopName", st.conf("jdShopName", "京东自营"), "totalMoney", cents(goods + freight),
                "vipTotalMoney", cents(goods + freight), "totalNum", count, "remarks", "", "sendType", "10", "timeType", "10",
                "payDdlj", "0", "vipPayDdlj", "0", "shengAllPrice", "0", "sendMoney", cents(freight), "sendStr", freight == 0 ? "免运费" : "运费", "proList", ok);
        JsonObject sums = new JsonObject();
        sums.addProperty("商品金额", "¥" + money(goods));
        sums.addProperty("运费", "¥" + money(freight));
        JsonArray pays = new JsonArray();
        pays.add(Reply.obj("type", "微信支付", "paymentId", String.valueOf(st.confLong("payIdWechat", 1))));
        pays.add(Reply.obj("type", "支付宝支付", "paymentId", String.valueOf(st.confLong("payIdAlipay", 2))));
        return Reply.ok(Reply.obj("payMode", "1", "paymentInfo", pays, "effective", ok.size() == 0 ? new JsonArray() : one(shop), "invalidList", bad,
                "invalidInfo", bad.size() == 0 ? null : Reply.obj("name", "以下商品无法购买", "pic", ""),
                "address", a == null ? null : Reply.obj("id", str(a, "id"), "fullname", pick(a, "fullname", "name"), "mobile", pick(a, "mobile", "phone", "tel"),
                        "address", pick(a, "address", "detail"), "default_status", "1".equals(str(a, "default_status")) || "true".equals(str(a, "isDefault")) ? 1 : 0),
                "totalMoney", cents(goods), "vipTotalMoney", cents(goods), "proAllMoney", cents(goods + freight), "vipProAllMoney", cents(goods + freight),
                "totalPayMoney", cents(goods + freight), "vipTotalPayMoney", cents(goods + freight), "sendMoney", cents(freight),
                "isVip", "0", "isSel", "0", "sheng", "0", "canUse", 0, "nextCanUse", 0, "useModel", new JsonArray(), "jiesuanDetail", sums));
    }

    private static JsonArray one(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /**
     * /order/order: a new JD order from pids (token sent; address and WeChat/Alipay needed; the
     * cart loses what was ordered from it), or with orderId the pay request of an unpaid order.
     * /Itemorder/resubmit (order_id) and order_action_P1.php (type 16, orderId, payment_id) pay an
     * unpaid order again; without orderId it places a HUI order (HuiMallHandler). The answer's data is the pay request.
     */
    private Object placeOrder(Request req, State st) {
        if (req.path.endsWith("order_action_P1.php") && req.param("orderId", "").isEmpty()) return HuiMallHandler.create(req, st);
        boolean again = req.path.endsWith("resubmit") || req.path.endsWith("order_action_P1.php") || !req.param("orderId", "").isEmpty();
        JsonObject user = again && req.path.endsWith("resubmit") ? member(req, st) : st.user(req);
        if (user == null) return Reply.expired();
        String zz = str(user, "zzUserID");
        long payId = req.intParam(req.path.endsWith("order_action_P1.php") ? "payment_id" : "paymentId", (int) st.confLong("payIdWechat", 1));
        JsonObject o;
        if (again) {
            o = OrdersHandler.order(st, zz, req.param(req.path.endsWith("resubmit") ? "order_id" : "orderId"));
            if (o == null) return Reply.fail("订单不存在");
            if (o.get("state").getAsInt() != 1) return Reply.fail("订单已支付或已失效");
        } else {
            List<JsonObject> pids = args(req.param("pids", ""));
            if (pids == null || pids.isEmpty()) return Reply.fail("请选择商品");
            JsonObject a = address(st, zz, req.param("addressId", ""));
            if (req.param("addressId", "").isEmpty()) return Reply.fail("请选择收货地址");
            if (OrdersHandler.payRequest(st, Reply.obj(), payId) == null) return Reply.fail("请选择支付方式");
            Object[] l = lines(st, pids);
            if (((JsonArray) l[1]).size() > 0) return Reply.fail("部分商品无法购买，请返回修改");
            double goods = (double) l[2], freight = freight(st, goods);
            JsonArray items = new JsonArray();
            for (JsonElement e : (JsonArray) l[0]) {
                JsonObject x = e.getAsJsonObject();
                items.add(Reply.obj("goodsId", str(x, "proId"), "specId", "", "num", integer(x, "num"), "price", money(num(x, "price") / 100),
                        "name", str(x, "name"), "pic", str(x, "pic"), "param", str(x, "params")));
                if (!"1".equals(req.param("isBuy")) && !"1".equals(req.param("orderType"))) st.table("jdCarts").remove(cartRow(st, zz, str(x, "proId")));
            }
            o = OrdersHandler.newOrder(st, zz, 12, "", items, goods + freight);
            o.add("jd", Reply.obj("orderNo", "JD" + str(o, "order_id"), "freight", money(freight), "remarks", req.param("remarks", ""),
                    "address", Reply.obj("name", pick(a, "fullname", "name"), "mobile", pick(a, "mobile", "phone", "tel"), "address", pick(a, "address", "detail"))));
        }
        JsonObject pay = OrdersHandler.payRequest(st, o, payId);
        if (pay == null) return Reply.fail("请选择支付方式");
        pay.addProperty("orderId", str(o, "order_id"));
        JsonObject answer = Reply.ok(pay, again ? "请支付" : "下单成功");
        answer.addProperty("isFree", 0);
        return answer;
    }

    /** JDOrderDetailBean of a JD order (order_num: its JD number or order id); order_status 1 unpaid, 2 paid, 3 closed (done, cancelled or refunded). */
    private Object orderDetail(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        JsonObject o = OrdersHandler.order(st, str(user, "zzUserID"), req.param("order_num"));
        if (o == null) return Reply.fail("订单不存在");
        int state = o.get("state").getAsInt();
        JsonObject jd = o.has("jd") ? o.getAsJsonObject("jd") : new JsonObject(), a = jd.getAsJsonObject("address");
        JsonArray goods = new JsonArray();
        double sum = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = OrdersHandler.item(st, e);
            sum += num(it, "price") * it.get("num").getAsInt();
            goods.add(Reply.obj("goods_id", str(it, "id"), "goods_pic", str(it, "pic"), "goods_name", str(it, "name"), "goods_price", str(it, "price"),
                    "num", String.valueOf(it.get("num").getAsInt()), "spe_name", str(it, "param"), "red_packet", "0"));
        }
        JsonArray steps = steps(st, o);
        JsonObject last = steps.size() == 0 ? null : steps.get(0).getAsJsonObject();
        String payment = str(o, "payment");
        long expire = o.has("expireAt") ? o.get("expireAt").getAsLong() : System.currentTimeMillis();
        String[] titles = {"", "等待付款", "等待收货", "交易完成", "交易关闭", "已退款"};
        return Reply.ok(Reply.obj("order_status", Math.min(state, 3), "order_title", titles[Math.min(state, 5)], "service_tel", st.conf("jdServiceTel", st.conf("serviceTel", "")),
                "input_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(expire), "shop_name", OrdersHandler.shopName(st, o),
                "order_desc", jd.has("remarks") ? str(jd, "remarks") : "", "weChatPaymentId", String.valueOf(st.confLong("payIdWechat", 1)),
                "aliPaymentId", String.valueOf(st.confLong("payIdAlipay", 2)),
                "logistics_status", last == null ? null : Reply.obj("logistics_site", str(last, "status_desc"), "logistics_time", str(last, "status_time")),
                "order_info", Reply.obj("order_num", jd.has("orderNo") ? str(jd, "orderNo") : str(o, "order_id"), "order_time", str(o, "input_time"),
                        "pay_time", str(o, "paid_time"), "pay_type_name", payment == null ? "" : "wechat".equals(payment) ? "微信支付" : "alipay".equals(payment) ? "支付宝支付" : "余额支付",
                        "delivery_type_name", "京东快递", "take_delivery", state == 3 ? str(last, "status_time") : ""),
                "shop_info", Reply.obj("shop_price", money(sum), "freight_price", jd.has("freight") ? str(jd, "freight") : "0.00", "red_packet", "0.00",
                        "payMoney", str(o, "price"), "order_price", str(o, "price"), "member_price", "0"),
                "user_info", Reply.obj("user_name", str(a, "name"), "user_tel", str(a, "mobile"), "user_site", str(a, "address")),
                "goods_info", goods));
    }

    /** JDCancelBean: the reasons to cancel an unpaid order. */
    private Object cancelReasons(Request req, State st) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.table("jdCancelReasons")) out.add(Reply.obj("id", str(e.getAsJsonObject(), "id"), "name", str(e.getAsJsonObject(), "name"), "checked", false));
        return Reply.ok(Reply.obj("send_info", out));
    }

    /** The steps of an order so far, newest first: placed, paid, then shipping at set times after payment. */
    private static JsonArray steps(State st, JsonObject o) {
        List<String[]> done = new ArrayList<>();
        done.add(new String[]{"已下单", "订单已提交，等待付款", str(o, "input_time")});
        int state = o.get("state").getAsInt();
        if (state == 4) done.add(new String[]{"已取消", "订单已取消" + (o.has("cancelReason") ? "：" + str(o, "cancelReason") : ""), ""});
        if (o.has("paid_time")) {
            done.add(new String[]{"已付款", "付款成功，等待出库", str(o, "paid_time")});
            long paid = OrdersHandler.parse(str(o, "paid_time")), now = System.currentTimeMillis();
            String[][] ship = {{"已出库", "商品已出库，由京东快递配送", "10"}, {"运输中", "快递运输中", "120"},
                    {"已签收", "已签收，感谢您的购买", String.valueOf(st.confLong("jdReceiveMinutes", 1440))}};
            for (String[] s : ship) {
                long at = paid + Long.parseLong(s[2]) * 60000;
                if (at <= now) done.add(new String[]{s[0], s[1], OrdersHandler.time(at)});
            }
        }
        JsonArray out = new JsonArray();
        for (int i = done.size() - 1; i >= 0; i--) out.add(Reply.obj("status_name", done.get(i)[0], "status_desc", done.get(i)[1], "status_time", done.get(i)[2]));
        return out;
    }

    /** JDTracklBean of an order (order_num, order_id or orderId). */
    private Object track(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        String id = req.param("order_num", req.param("order_id", req.param("orderId", "")));
        JsonObject o = OrdersHandler.order(st, str(user, "zzUserID"), id);
        if (o == null) return Reply.fail("订单不存在");
        JsonObject jd = o.getAsJsonObject("jd");
        return Reply.ok(Reply.obj("order_num", jd == null ? str(o, "order_id") : str(jd, "orderNo"), "order_desc", "京东快递",
                "logistics_status", steps(st, o)));
    }
}
