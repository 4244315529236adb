// Part of the stand-in backend server: the HUI mall (categories, goods, cart, checkout, orders), HUI
// shops (home, follow, goods, search), the same-city / find / follow feeds, the product-list tab,
// the red-packet shop and merchant task classes.
package com.lorrilio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.lorrilio.stub.server.HomeFeedHandler.arr;
import static com.lorrilio.stub.server.HomeFeedHandler.has;
import static com.lorrilio.stub.server.HomeFeedHandler.integer;
import static com.lorrilio.stub.server.HomeFeedHandler.money;
import static com.lorrilio.stub.server.HomeFeedHandler.num;
import static com.lorrilio.stub.server.State.str;

/**
 * The HUI mall sells the seeded "jdGoods" (sku ids; classes three levels of "jdClasses", brands
 * "jdBrands", recommend tabs "jdPrefer"); members (vip above 0) pay the member price, 95% of the
 * price. A HUI shop is a seeded "shops" row (shop_id = shop id), selling the skus "huiShopGoods"
 * lists for it; its feed articles are "huiArticles". Per member: "huiCarts" {zzUserID, sku, num, cartId, buId},
 * "huiFollows" {zzUserID, shopId}, "huiLikes" {zzUserID, shopId}, "redShops" {zzUserID,
 * shopName}. A line's buId is its HUI shop, or "hui" for the mall's goods. A mall order is a type 11
 * order of "orders" (OrdersHandler), one with a HUI shop's goods a type 9 order under that shop (its items
 * keep their buId); both have a "jd" part for their delivery, as JD orders have; WeChat/Alipay leave
 * them unpaid.
 */
public final class HuiMallHandler implements StubServer.Part {

    private static final String API = "/TalvoLix_Api/", PL = API + "PLife/p/";

    @Override
    public void register(StubServer s) {
        String t = StubServer.TALVO, m = StubServer.MALL;
        s.on(m, "/itemhuioptimum/categoryTop", this::categoryTop)
                .on(m, "/itemhuioptimum/recommendtop", this::recommendTop)
                .on(m, "/itemhuioptimum/recommendList", this::recommendList)
                .on(m, "/itemhuioptimum/categoryList", this::categoryList)
                .on(m, "/itemcategorybrand/getCategoryBrand", this::brands)
                .on(t, PL + "10002015.php", this::classMore)
                .on(t, PL + "10002016.php", this::classMore)
                .on(t, PL + "10002006.php", this::detail)
                .on(t, PL + "10002007.php", this::specs)
                .on(t, PL + "10002008.php", this::addCart)
                .on(t, PL + "10002009.php", this::confirm)
                .on(t, PL + "10002010.php", HuiMallHandler::create)
                .on(t, PL + "10002011.php", this::suggest)
                .on(t, PL + "10002012.php", this::search)
                .on(t, PL + "10002018.php", this::orderDetail)
                .on(m, "/Jdgoodsorderform/payGoodsOrder", this::payAgain)
                .on(t, API + "ClientSide/OrderDetail.php", this::huiOrder)
                .on(m, "/huishopindex/index", this::storeIndex)
                .on(m, "/huishopindex/indexSwitcherClass", this::storeClass)
                .on(m, "/huishopindex/clickConcern", this::concern)
                .on(m, "/HuiShopIndex/classShopInfo", this::storeGoods)
                .on(m, "/HuiShopIndex/shopBrandInfo", this::storeBrands)
                .on(m, "/HuiShopIndex/searchGoods", this::storeSearch)
                .on(m, "/Huigoods/getHuiGoodsInfo", this::huiGoods)
                .on(m, "/Huigoods/getSpecData", this::specs)
                .on(m, "/Huigoods/share", this::huiGoods)
                .on(m, "/Mycart/cartNum", this::cartNum)
                .on(m, "/Mycart/addCart", this::addCart)
                .on(m, "/Mycart/myCart", this::cart)
                .on(m, "/Mycart/edCart", this::cart)
                .on(m, "/Mycart/upCartPro", this::cart)
                .on(m, "/Mycart/delCart", this::cart)
                .on(m, "/Mycart/clInvPro", this::cart)
                .on(m, "/orderhui/index", this::confirm)
                .on(m, "/huiindex/huiSameCity", this::sameCity)
                .on(m, "/huiindex/cutClassSame", this::sameCity)
                .on(m, "/huiindex/requestHotStore", this::sameCity)
                .on(m, "/huiindex/huiFound", this::feed)
                .on(m, "/huiindex/huiFollow", this::feed)
                .on(m, "/Huiarticle/addZan", this::like)
                .on(t, PL + "10001003.php", this::productTab)
                .on(t, PL + "10001011.php", this::redShop)
                .on(t, PL + "10001012.php", this::redPosters)
                .on(t, API + "MerchantSide/UnionCard/StoreForbidCatory.php", this::taskClasses);
    }

    // ---- goods ----

    private static JsonObject sku(State st, String sku) {
        return sku == null ? null : st.find("jdGoods", "sku", sku.trim());
    }

    private static JsonObject member(Request req, State st) {
        return OrdersHandler.caller(req, st);
    }

    private static boolean vip(JsonObject user) {
        return user != null && integer(str(user, "vip")) > 0;
    }

    private static String vipPrice(JsonObject g) {
        return money(num(str(g, "price")) * 0.95);
    }

    private static List<String> classes(JsonObject g) {
        List<String> out = new ArrayList<>();
        if (g.has("classes")) for (JsonElement e : g.getAsJsonArray("classes")) out.add(e.getAsString());
        return out;
    }

    /** "颜色:白色;尺寸:M" */
    private static String specText(JsonObject g) {
        StringBuilder b = new StringBuilder();
        if (g != null && g.has("specs")) for (Map.Entry<String, JsonElement> e : g.getAsJsonObject("specs").entrySet())
            b.append(b.length() == 0 ? "" : ";").append(e.getKey()).append(":").append(e.getValue().getAsString());
        return b.toString();
    }

    private static JsonArray pics(JsonObject g) {
        JsonArray a = new JsonArray();
        a.add(Reply.obj("type", 1, "img_url", str(g, "image"), "image_url", str(g, "image")));
        return a;
    }

    /** OptimizationBean of the mall lists. */
    private static JsonObject optimization(State st, JsonObject g) {
        JsonArray label = new JsonArray();
        label.add(str(st.find("jdBrands", "id", str(g, "brand")), "name"));
        return Reply.obj("sku_id", str(g, "sku"), "title", str(g, "name"), "name", str(g, "name"), "image_path", str(g, "image"),
                "vip_price", vipPrice(g), "market_price", str(g, "originalPrice"), "sales_num_str", "已售" + str(g, "sales"),
                "all_sheng_money", money(num(str(g, "originalPrice")) - num(vipPrice(g))), "vip_discount_str", "会员价", "type", "1",
                "label", label, "store_name", "HUI优选", "juli", "", "is_cart_icon", 1);
    }

    /** GoodsInfoBean of a HUI shop's lists. */
    private static JsonObject goodsInfo(JsonObject g, String shopId) {
        return Reply.obj("goods_id", str(g, "sku"), "goods_name", str(g, "name"), "goods_pic", str(g, "image"), "red_price", str(g, "price"),
                "vip_price", vipPrice(g), "member_price", vipPrice(g), "shop_id", shopId, "channel_id", classes(g).isEmpty() ? "" : classes(g).get(0),
                "gray_title", "原价", "gray_price", str(g, "originalPrice"), "pay_title", "会员价");
    }

    /** The link of a sku's page, kind= desc, param or after, which the mall host serves (JdShoppingHandler) whichever host asks. */
    private static String page(State st, JsonObject g) {
        return "http://" + st.conf("mallHost", "test.api.example") + "/Jdgoods/page?sku=" + str(g, "sku") + "&kind=";
    }

    /** JDProBean / HuiProBean of a sku: prices, pictures, specs, stock, the member's cart count. */
    private static JsonObject product(State st, JsonObject g, JsonObject user) {
        boolean save = num(str(g, "originalPrice")) > num(str(g, "price"));
        int stock = integer(str(g, "stock"));
        String base = page(st, g);
        return Reply.obj("skuId", str(g, "sku"), "goodsSku", str(g, "sku"), "goodsId", str(g, "sku"), "skuName", str(g, "name"), "goodsName", str(g, "name"),
                "state", 1, "saleState", 1, "effective", 1, "isGuige", 1, "goodsThumbImage", str(g, "image"), "pic", str(g, "image"),
                "skuImage", pics(g), "goodsImage", pics(g), "goodsPrice", vip(user) ? vipPrice(g) : str(g, "price"), "salePrice", str(g, "price"),
                "originalPrice", str(g, "originalPrice"), "originalDesc", "原价", "isDisplayOriginalPrice", save ? 1 : 0, "isSave", save ? 1 : 0,
                "vipLS", money(num(str(g, "price")) - num(vipPrice(g))), "vipLs", money(num(str(g, "price")) - num(vipPrice(g))),
                "saleDesc", "已售" + str(g, "sales") + "件", "saleNum", str(g, "sales"), "guigeValue", specText(g).isEmpty() ? "默认" : specText(g),
                "guigeCart", specText(g), "freight", "满" + st.conf("jdFreeFreight", "99") + "元免运费", "textTip", stock > 0 ? "现货" : "无货",
                "limitNum", integer(str(g, "limit")), "lowestBuy", "1", "redBag", "0", "greyDesc", "HUI价", "favorableRate", "98%",
                "cusTel", st.conf("serviceTel", "400-000-0000"), "buId", "hui", "isSelf", 1, "descUrl", base + "desc", "paramUrl", base + "param",
                "shouhouUrl", base + "after", "cartNum", String.valueOf(cartCount(st, user)),
                "purchWelfare", new JsonArray(), "gilifList", "", "province", "", "citeName", "", "district", "",
                "shareArr", Reply.obj("title", str(g, "name"), "content", "HUI优选好物", "link", base + "desc", "imgUrl", str(g, "image"), "icon", str(g, "image")),
                "share", Reply.obj("title", str(g, "name"), "content", "HUI优选好物", "link", base + "desc", "imgUrl", str(g, "image"), "icon", str(g, "image")));
    }

    // ---- mall home and categories ----

    private static JsonObject category(JsonObject c, String level) {
        return Reply.obj("cat_id", str(c, "id"), "cat_name", str(c, "name"), "image_path", str(c, "pic"), level + "_id", str(c, "id"),
                level + "_name", str(c, "name"), "flag", "0");
    }

    /** The top classes; with class_id its second level, and the third level of sub_class_id (else of the first second-level class). */
    private Object categoryTop(Request req, State st) {
        JsonObject user = member(req, st);
        String top = req.param("class_id", ""), sub = req.param("sub_class_id", "");
        JsonArray cats = new JsonArray(), subs = new JsonArray(), subsubs = new JsonArray();
        cats.add(Reply.obj("cat_id", "0", "cat_name", "首页", "image_path", "", "flag", "0")); // the home tab comes first
        for (JsonObject c : st.where("jdClasses", "pid", "0")) cats.add(category(c, "cat"));
        if (!top.isEmpty()) {
            for (JsonObject c : st.where("jdClasses", "pid", top)) {
                JsonObject x = category(c, "sub");
                if (sub.isEmpty()) sub = str(c, "id");
                x.addProperty("selected", sub.equals(str(c, "id")));
                subs.add(x);
            }
            for (JsonObject c : st.where("jdClasses", "pid", sub)) subsubs.add(category(c, "sub_sub"));
        }
        return Reply.ok(Reply.obj("cart_num", cartCount(st, user), "hui_choice_image", "",
                "hui_choice_title", "HUI优选", "banner", new JsonArray(), "category", cats, "sub_category", subs,
                "sub_sub_category", subsubs, "recommend_type", recommends(st)));
    }

    private static JsonArray recommends(State st) {
        JsonArray a = new JsonArray();
        for (JsonElement e : st.table("jdPrefer"))
            a.add(Reply.obj("recommend_id", str(e.getAsJsonObject(), "id"), "recommend_name", str(e.getAsJsonObject(), "name"), "image_path", ""));
        return a;
    }

    private Object recommendTop(Request req, State st) {
        return Reply.ok(Reply.obj("recommend_type", recommends(st), "banner", new JsonArray(), "cart_num", cartCount(st, member(req, st))));
    }

    private Object recommendList(Request req, State st) {
        String id = req.param("recommend_id", "0");
        JsonArray rows = new JsonArray();
        for (JsonObject g : st.where("jdGoods", "prefer", "0".equals(id) ? str(st.table("jdPrefer").get(0).getAsJsonObject(), "id") : id))
            rows.add(optimization(st, g));
        JsonArray page = Reply.page(rows, req.intParam("page", 1), 10);
        return Reply.ok(Reply.obj("optimization_sku", page, "sku", page));
    }

    /** Goods of the deepest class given, between price_min and price_max, of brand_name (comma or JSON list); sort_type 1 sales, 2/3 price up/down. */
    private Object categoryList(Request req, State st) {
        String cls = req.param("subsub_class_id", "");
        if (cls.isEmpty()) cls = req.param("sub_class_id", "");
        if (cls.isEmpty()) cls = req.param("class_id", "");
        double min = num(req.param("price_min", "0")), max = num(req.param("price_max", "0"));
        String brands = req.param("brand_name", "");
        if (brands.startsWith("[")) { // ["澄星","岚厨"]
            List<String> names = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(brands).getAsJsonArray()) names.add(e.getAsString());
            brands = String.join(",", names);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : st.table("jdGoods")) {
            JsonObject g = e.getAsJsonObject();
            double p = num(str(g, "price"));
            if (!cls.isEmpty() && !classes(g).contains(cls)) continue;
            if ((min > 0 && p < min) || (max > 0 && p > max)) continue;
            String brand = str(st.find("jdBrands", "id", str(g, "brand")), "name");
            if (!brands.isEmpty() && (brand == null || !("," + brands + ",").contains("," + brand + ","))) continue;
            rows.add(g);
        }
        switch (req.param("sort_type", "")) {
            case "1":
                rows.sort((a, b) -> integer(str(b, "sales")) - integer(str(a, "sales")));
                break;
            case "2":
                rows.sort(Comparator.comparingDouble(a -> num(str(a, "price"))));
                break;
            case "3":
                rows.sort((a, b) -> Double.compare(num(str(b, "price")), num(str(a, "price"))));
                break;
            default:
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : rows) out.add(optimization(st, g));
        JsonArray page = Reply.page(out, req.intParam("page", 1), 10);
        return Reply.ok(Reply.obj("sku", page, "optimization_sku", page));
    }

    /** Brand names of the goods of a class. */
    private Object brands(Request req, State st) {
        String cls = req.param("class_id", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : st.table("jdGoods")) {
            JsonObject g = e.getAsJsonObject();
            String name = str(st.find("jdBrands", "id", str(g, "brand")), "name");
            if (name != null && (cls.isEmpty() || classes(g).contains(cls)) && !out.toString().contains("\"" + name + "\"")) out.add(name);
        }
        return Reply.ok(out);
    }

    /** JDTypeMoreBean: 10002015 the first-level classes (and the second of class_id), 10002016 the second level of class_id with their third. */
    private Object classMore(Request req, State st) {
        String id = req.param("class_id", "");
        JsonArray first = new JsonArray(), second = new JsonArray();
        for (JsonObject c : st.where("jdClasses", "pid", "0")) {
            first.add(Reply.obj("id", str(c, "id"), "name", str(c, "name"), "pic", str(c, "pic"), "pid", 0));
            if (id.isEmpty()) id = str(c, "id");
        }
        for (JsonObject c : st.where("jdClasses", "pid", id)) {
            JsonArray third = new JsonArray();
            for (JsonObject t : st.where("jdClasses", "pid", str(c, "id")))
                third.add(Reply.obj("id", str(t, "id"), "name", str(t, "name"), "pic", str(t, "pic"), "pid", integer(str(c, "id"))));
            second.add(Reply.obj("id", str(c, "id"), "name", str(c, "name"), "pic", str(c, "pic"), "pid", integer(id), "threedClass", third,
                    "three_class_info", third));
        }
        return Reply.ok(Reply.obj("firstClass", first, "first_class_info", first, "secondClass", second, "second_class_info", second,
                "is_adv", 0, "adv", Reply.obj("is_adv", 0, "isDisplay", 0), "is_recommend", 0, "recommendClass", new JsonArray()));
    }

    // ---- product detail, specs, cart ----

    private Object detail(Request req, State st) {
        JsonObject g = sku(st, req.param("sku_id", req.param("goodsId")));
        if (g == null) return Reply.fail("商品不存在");
        return Reply.ok(product(st, g, member(req, st)));
    }

    /** HuiProBean of a HUI shop's sku, with the shop; /Huigoods/share answers the same with its share part. */
    private Object huiGoods(Request req, State st) {
        JsonObject g = sku(st, req.param("goodsId", req.param("id")));
        if (g == null) return Reply.fail("商品不存在");
        JsonObject user = member(req, st), p = product(st, g, user);
        JsonObject shop = st.find("shops", "id", req.param("shopId", ""));
        if (shop != null) p.add("shopInfo", shopBean(st, shop, user, null));
        p.addProperty("num", Math.max(1, req.intParam("goodsNum", 1)));
        return Reply.ok(p);
    }

    /** GuigeTotalBean: each spec name with its values and the skus of the group having them; the asked sku (paramId: the chosen one). */
    private Object specs(Request req, State st) {
        JsonObject g = sku(st, req.param("paramId", req.param("sku_id", req.param("goodsId"))));
        if (g == null) return Reply.fail("商品不存在");
        Map<String, Map<String, JsonArray>> specs = new LinkedHashMap<>();
        for (JsonObject s : st.where("jdGoods", "group", str(g, "group"))) {
            if (s.has("specs")) for (Map.Entry<String, JsonElement> e : s.getAsJsonObject("specs").entrySet())
                specs.computeIfAbsent(e.getKey(), k -> new LinkedHashMap<>()).computeIfAbsent(e.getValue().getAsString(), k -> new JsonArray()).add(str(s, "sku"));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> spec : specs.entrySet()) {
            JsonArray vals = new JsonArray();
            for (Map.Entry<String, JsonArray> v : spec.getValue().entrySet()) // usable true greys a value out in the app
                vals.add(Reply.obj("guigeName", v.getKey(), "img", "", "select", v.getValue().toString().contains("\"" + str(g, "sku") + "\""),
                        "usable", false, "skuIds", v.getValue()));
            out.add(Reply.obj("id", String.valueOf(out.size() + 1), "name", spec.getKey(), "val", vals));
        }
        JsonObject data = product(st, g, member(req, st));
        data.addProperty("id", str(g, "sku"));
        data.addProperty("isSaleable", integer(str(g, "stock")) > 0 ? 1 : 0);
        data.addProperty("skuImg", str(g, "image"));
        data.addProperty("isShowOrigin", data.get("isDisplayOriginalPrice").getAsInt());
        data.addProperty("goodsImage", str(g, "image")); // JDProSkuBean reads one picture
        return Reply.ok(Reply.obj("guigeValue", out, "skuData", data));
    }

    /** The pieces in the member's cart (0 without a member). */
    private static int cartCount(State st, JsonObject user) {
        return user == null ? 0 : cartCount(st, str(user, "zzUserID"));
    }

    private static int cartCount(State st, String zz) {
        int n = 0;
        for (JsonObject c : st.where("huiCarts", "zzUserID", zz)) n += integer(str(c, "num"));
        return n;
    }

    /** pids / sku_str: a JSON list of {id, num}; else id (and sku_str as the sku) of one piece. */
    private static List<JsonObject> lines(Request req) {
        String json = req.param("pids", req.param("sku_str", ""));
        List<JsonObject> out = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) out.add(e.getAsJsonObject());
        } catch (Exception e) {
            String id = req.param("sku_str", "").isEmpty() ? req.param("id", "") : req.param("sku_str", "");
            if (!id.isEmpty()) out.add(Reply.obj("id", id, "num", "1"));
        }
        return out;
    }

    /** Adds the skus to the member's HUI cart (at most the stock a sku); JDRespBean. */
    private Object addCart(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        String zz = str(user, "zzUserID");
        List<JsonObject> lines = lines(req);
        if (lines.isEmpty()) return Reply.fail("请选择商品");
        for (JsonObject l : lines) {
            JsonObject g = sku(st, str(l, "id"));
            if (g == null) return Reply.fail("商品已下架");
            JsonObject row = null;
            for (JsonObject c : st.where("huiCarts", "zzUserID", zz)) if (str(g, "sku").equals(str(c, "sku"))) row = c;
            int n = (row == null ? 0 : integer(str(row, "num"))) + Math.max(1, integer(str(l, "num")));
            if (n > integer(str(g, "stock"))) return Reply.fail("库存不足");
            if (row == null) st.table("huiCarts").add(row = Reply.obj("zzUserID", zz, "sku", str(g, "sku"), "cartId", st.nextId("HC"), "buId", req.param("buId", "hui")));
            row.addProperty("num", n);
        }
        return Reply.ok(Reply.obj("cartNum", cartCount(st, zz), "num", cartCount(st, zz)), "加入购物车成功");
    }

    private Object cartNum(Request req, State st) {
        JsonObject user = member(req, st);
        return Reply.ok(Reply.obj("cartNum", String.valueOf(cartCount(st, user))));
    }

    /** The name of the shop of buId: a HUI shop's, else the mall's. */
    static String shopName(State st, String buId) {
        JsonObject shop = st.find("shops", "id", buId);
        return shop == null ? "HUI优选" : str(shop, "name");
    }

    /** A line's shop (buId), "hui" when it names none. */
    private static String bu(JsonObject line) {
        String b = str(line, "buId");
        return b == null || b.isEmpty() ? "hui" : b;
    }

    /** The one group of cart lines the cart reads: the first line's shop, named by the shops of its lines. */
    private static JsonObject cartGroup(State st, JsonArray lines, int sum, int select) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : lines) {
            String name = shopName(st, str(e.getAsJsonObject(), "vendorsId"));
            if (!names.contains(name)) names.add(name);
        }
        return Reply.obj("shopId", str(lines.get(0).getAsJsonObject(), "vendorsId"), "shopName", String.join("、", names), "sum", sum, "isSelect", select, "proList", lines);
    }

    /** JDCartWrapBean of the member's HUI cart, one group: goods in stock (effective) and sold out (invalid), at the member's price in cents. */
    private static JsonObject cartBean(State st, JsonObject user) {
        JsonArray ok = new JsonArray(), bad = new JsonArray();
        int sum = 0;
        for (JsonObject r : st.where("huiCarts", "zzUserID", str(user, "zzUserID"))) {
            JsonObject g = sku(st, str(r, "sku"));
            JsonObject b = Reply.obj("skuId", str(r, "sku"), "num", integer(str(r, "num")), "vendorsId", str(r, "buId"), "skuName", str(g, "name"),
                    "skuImg", str(g, "image"), "isSelect", 1, "price", cents(g == null ? 0 : num(vip(user) ? vipPrice(g) : str(g, "price"))),
                    "cartId", str(r, "cartId"), "ddlj", "0", "params", specText(g), "limitNum", g == null ? 0 : integer(str(g, "limit")),
                    "channelId", g == null || classes(g).isEmpty() ? "" : classes(g).get(0), "goodsId", str(r, "sku"));
            if (g != null && integer(str(g, "stock")) > 0) {
                ok.add(b);
                sum += integer(str(r, "num"));
            } else bad.add(b);
        }
        return Reply.obj("effective", ok.size() == 0 ? null : cartGroup(st, ok, sum, 1), "invalid", bad.size() == 0 ? null : cartGroup(st, bad, 0, 0));
    }

    /** Mycart/*: the cart (myCart); of the lines cids: the count by isAdd (edCart), the sku of pids (upCartPro), delete (delCart, clInvPro). */
    private Object cart(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        String zz = str(user, "zzUserID"), op = req.path.substring(req.path.lastIndexOf('/') + 1);
        if (op.equals("myCart")) return Reply.ok(cartBean(st, user));
        List<JsonObject> rows = new ArrayList<>();
        for (String id : req.param("cids", "").split(",")) for (JsonObject r : st.where("huiCarts", "cartId", id.trim())) if (zz.equals(str(r, "zzUserID"))) rows.add(r);
        if (rows.isEmpty()) return Reply.fail("商品不在购物车中");
        JsonObject row = rows.get(0);
        if (op.equals("delCart") || op.equals("clInvPro")) {
            for (JsonObject r : rows) st.table("huiCarts").remove(r);
            return Reply.ok(Reply.obj("num", cartCount(st, zz)), "删除成功");
        }
        List<JsonObject> to = lines(req);
        JsonObject g = sku(st, op.equals("upCartPro") ? (to.isEmpty() ? null : str(to.get(0), "id")) : str(row, "sku"));
        if (g == null) return Reply.fail("商品已下架");
        JsonObject same = row;
        for (JsonObject r : st.where("huiCarts", "sku", str(g, "sku"))) if (zz.equals(str(r, "zzUserID"))) same = r; // the new spec's line takes the count
        int n = integer(str(row, "num")) + (same == row ? 0 : integer(str(same, "num"))) + (op.equals("edCart") ? integer(req.param("isAdd", "0")) : 0);
        if (n < 1) return Reply.fail("数量不能少于1件");
        if (n > integer(str(g, "stock"))) return Reply.fail("库存不足");
        if (same != row) st.table("huiCarts").remove(row);
        same.addProperty("sku", str(g, "sku"));
        same.addProperty("num", n);
        return Reply.ok(Reply.obj("num", cartCount(st, zz)), "修改成功");
    }

    // ---- checkout and orders ----

    private static String cents(double yuan) {
        return String.valueOf(Math.round(yuan * 100));
    }

    private static JsonObject address(State st, String zz, String id) {
        for (JsonObject a : st.where("addresses", "zzUserID", zz)) if (id == null || id.isEmpty() || id.equals(str(a, "id"))) return a;
        return null;
    }

    private static String pick(JsonObject o, String... keys) {
        for (String k : keys) if (str(o, k) != null) return str(o, k);
        return "";
    }

    /** [ok lines, bad lines, goods total] of the lines, at the member's prices. */
    private static Object[] priced(State st, List<JsonObject> lines, boolean vip) {
        JsonArray ok = new JsonArray(), bad = new JsonArray();
        double total = 0;
        for (JsonObject l : lines) {
            JsonObject g = sku(st, str(l, "id"));
            int n = Math.max(1, integer(str(l, "num")));
            String why = g == null ? "商品已下架" : integer(str(g, "stock")) < n ? "商品库存不足" : null;
            double each = g == null ? 0 : num(vip ? vipPrice(g) : str(g, "price"));
            JsonObject line = Reply.obj("proId", str(l, "id"), "buId", bu(l), "num", String.valueOf(n), "name", g == null ? str(l, "name") : str(g, "name"),
                    "price", cents(num(str(g, "price"))), "vipPrice", cents(num(vipPrice(g))), "originalPrice", cents(num(str(g, "originalPrice"))),
                    "ddlj", "0", "vipDdlj", "0", "pic", g == null ? str(l, "pic") : str(g, "image"), "params", specText(g), "reason", why);
            if (why == null) {
                ok.add(line);
                total += each * n;
            } else bad.add(line);
        }
        return new Object[]{ok, bad, total};
    }

    private static double freight(State st, double goods) {
        return goods >= num(st.conf("jdFreeFreight", "99")) || goods == 0 ? 0 : num(st.conf("jdFreight", "6"));
    }

    /** The lines by their shop (buId), in the order the shops first come. */
    private static Map<String, List<JsonObject>> byShop(List<JsonObject> lines) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject l : lines) out.computeIfAbsent(bu(l), k -> new ArrayList<>()).add(l);
        return out;
    }

    /** JDConfirmOrderDataBean of sku_str or pids (buy now or cart): lines in a group a shop, each shop's freight, totals in cents, address, payments. */
    private Object confirm(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        List<JsonObject> lines = lines(req);
        if (lines.isEmpty()) return Reply.fail("请选择商品");
        JsonArray bad = new JsonArray(), effective = new JsonArray(), pays = new JsonArray();
        double goods = 0, vipGoods = 0, f = 0, vf = 0;
        for (Map.Entry<String, List<JsonObject>> s : byShop(lines).entrySet()) {
            Object[] all = priced(st, s.getValue(), false), mine = priced(st, s.getValue(), true);
            JsonArray ok = (JsonArray) all[0];
            bad.addAll((JsonArray) all[1]);
            double g = (double) all[2], vg = (double) mine[2], sf = freight(st, g), svf = freight(st, vg);
            goods += g;
            vipGoods += vg;
            f += sf;
            vf += svf;
            int count = 0;
            for (JsonElement e : ok) count += integer(str(e.getAsJsonObject(), "num"));
            if (ok.size() > 0) effective.add(Reply.obj("shopId", s.getKey(), "buId", s.getKey(), "shopName", shopName(st, s.getKey()), "totalMoney", cents(g + sf),
                    "vipTotalMoney", cents(vg + svf), "totalNum", count, "remarks", "", "sendType", "10", "timeType", "10", "payDdlj", "0", "vipPayDdlj", "0",
                    "shengAllPrice", cents(g - vg), "sendMoney", cents(sf), "sendStr", sf == 0 ? "免运费" : "运费", "proList", ok));
        }
        JsonObject a = address(st, str(user, "zzUserID"), req.param("address_id", req.param("addressId", "")));
        pays.add(Reply.obj("type", "微信支付", "paymentId", String.valueOf(st.confLong("payIdWechat", 1))));
        pays.add(Reply.obj("type", "支付宝支付", "paymentId", String.valueOf(st.confLong("payIdAlipay", 2))));
        JsonObject sums = new JsonObject();
        sums.addProperty("商品金额", "¥" + money(goods));
        sums.addProperty("运费", "¥" + money(f));
        return Reply.ok(Reply.obj("payMode", "1", "paymentInfo", pays, "effective", effective, "invalidList", bad,
                "invalidInfo", bad.size() == 0 ? null : Reply.obj("name", "以下商品无法购买", "pic", ""),
                "address", a == null ? null : Reply.obj("id", str(a, "id"), "fullname", pick(a, "fullname", "name"), "mobile", pick(a, "mobile", "phone", "tel"),
                        "address", pick(a, "address", "detail"), "default_status", 1),
                "totalMoney", cents(goods), "vipTotalMoney", cents(vipGoods), "proAllMoney", cents(goods + f), "vipProAllMoney", cents(vipGoods + vf),
                "totalPayMoney", cents(goods + f), "vipTotalPayMoney", cents(vipGoods + vf), "sendMoney", cents(f),
                "isVip", vip(user) ? "1" : "0", "isSel", vip(user) ? "1" : "0", "sheng", cents(goods - vipGoods), "canUse", 0, "nextCanUse", 0,
                "useModel", new JsonArray(), "jiesuanDetail", sums));
    }

    /**
     * An order from bus_skus ([{buId, remarks, sku [{id, num}]}]) or, from HUI shops'
     * order_action_P1.php, supplierPro ([{buId, remarks, pids [{id, num, buId}]}]): address and
     * WeChat/Alipay needed; each shop's freight; type 9 under the (first) HUI shop of its lines, else
     * a mall order (11); what came from the cart leaves it. The answer is the pay request (unpaid here).
     */
    static Object create(Request req, State st) {
        JsonObject user = st.user(req);
        if (user == null) return Reply.expired();
        String zz = str(user, "zzUserID"), addressId = req.param("address_id", req.param("addressId", ""));
        JsonObject a = address(st, zz, addressId);
        if (addressId.isEmpty() || a == null) return Reply.fail("请选择收货地址");
        long payId = req.intParam("payment_id", 0);
        if (OrdersHandler.payRequest(st, Reply.obj(), payId) == null) return Reply.fail("请选择支付方式");
        List<JsonObject> lines = new ArrayList<>();
        String remarks = "";
        try {
            for (JsonElement b : JsonParser.parseString(req.param("bus_skus", req.param("supplierPro", "[]"))).getAsJsonArray()) {
                JsonObject bus = b.getAsJsonObject();
                if (str(bus, "remarks") != null) remarks = str(bus, "remarks");
                for (JsonElement e : bus.getAsJsonArray(bus.has("sku") ? "sku" : "pids")) {
                    JsonObject line = e.getAsJsonObject();
                    if (str(line, "buId") == null || str(line, "buId").isEmpty()) line.addProperty("buId", bu(bus));
                    lines.add(line);
                }
            }
        } catch (Exception e) {
            return Reply.fail("请选择商品");
        }
        if (lines.isEmpty()) return Reply.fail("请选择商品");
        Object[] l = priced(st, lines, vip(user));
        if (((JsonArray) l[1]).size() > 0) return Reply.fail("部分商品无法购买，请返回修改");
        double goods = (double) l[2], f = 0;
        String shop = "";
        for (List<JsonObject> s : byShop(lines).values()) {
            f += freight(st, (double) priced(st, s, vip(user))[2]);
            if (shop.isEmpty() && st.find("shops", "id", bu(s.get(0))) != null) shop = bu(s.get(0));
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : (JsonArray) l[0]) {
            JsonObject x = e.getAsJsonObject(), g = sku(st, str(x, "proId"));
            int n = integer(str(x, "num"));
            items.add(Reply.obj("goodsId", str(g, "sku"), "specId", "", "num", n, "price", vip(user) ? vipPrice(g) : str(g, "price"),
                    "name", str(g, "name"), "pic", str(g, "image"), "param", specText(g), "buId", str(x, "buId")));
            g.addProperty("stock", integer(str(g, "stock")) - n);
            if (!"1".equals(req.param("buy_source", req.param("orderType")))) for (JsonObject c : st.where("huiCarts", "zzUserID", zz))
                if (str(g, "sku").equals(str(c, "sku"))) st.table("huiCarts").remove(c);
        }
        JsonObject o = OrdersHandler.newOrder(st, zz, shop.isEmpty() ? 11 : 9, shop, items, goods + f);
        o.add("jd", Reply.obj("orderNo", str(o, "order_id"), "freight", money(f), "remarks", remarks,
                "address", Reply.obj("name", pick(a, "fullname", "name"), "mobile", pick(a, "mobile", "phone", "tel"), "address", pick(a, "address", "detail"))));
        JsonObject pay = OrdersHandler.payRequest(st, o, payId);
        pay.addProperty("orderId", str(o, "order_id"));
        JsonObject answer = Reply.ok(pay, "下单成功");
        answer.addProperty("isFree", 0);
        answer.addProperty("orderId", str(o, "order_id"));
        return answer;
    }

    /** The pay request of an unpaid order again (order_num). */
    private Object payAgain(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        JsonObject o = OrdersHandler.order(st, str(user, "zzUserID"), req.param("order_num", req.param("order_id")));
        if (o == null) return Reply.fail("订单不存在");
        if (o.get("state").getAsInt() != 1) return Reply.fail("订单已支付或已失效");
        JsonObject pay = OrdersHandler.payRequest(st, o, req.intParam("payment_id", (int) st.confLong("payIdWechat", 1)));
        pay.addProperty("orderId", str(o, "order_id"));
        return Reply.ok(pay, "请支付");
    }

    private static final String[] TITLES = {"", "等待付款", "等待收货", "交易完成", "交易关闭", "已退款"};

    private static String payment(JsonObject o) {
        String p = str(o, "payment");
        return p == null ? "" : "wechat".equals(p) ? "微信支付" : "alipay".equals(p) ? "支付宝支付" : "余额支付";
    }

    /** JDOrderDetailBean of a mall order (order_id); order_status as the screen reads it: 1 unpaid, 2 paid, 3 closed (done, cancelled or refunded). */
    private Object orderDetail(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        JsonObject o = OrdersHandler.order(st, str(user, "zzUserID"), req.param("order_id", req.param("order_num")));
        if (o == null) return Reply.fail("订单不存在");
        int state = o.get("state").getAsInt();
        JsonObject jd = o.has("jd") ? o.getAsJsonObject("jd") : new JsonObject(), a = jd.has("address") ? jd.getAsJsonObject("address") : new JsonObject();
        JsonArray goods = new JsonArray();
        double sum = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = OrdersHandler.item(st, e);
            sum += num(str(it, "price")) * it.get("num").getAsInt();
            goods.add(Reply.obj("goods_id", str(it, "id"), "goods_pic", str(it, "pic"), "goods_name", str(it, "name"), "goods_price", str(it, "price"),
                    "num", String.valueOf(it.get("num").getAsInt()), "spe_name", str(it, "param"), "red_packet", "0"));
        }
        return Reply.ok(Reply.obj("order_status", Math.min(state, 3), "order_title", TITLES[Math.min(state, 5)], "service_tel", st.conf("serviceTel", "400-000-0000"),
                "input_time", str(o, "input_time"), "shop_name", "HUI优选", "order_desc", str(jd, "remarks"),
                "weChatPaymentId", String.valueOf(st.confLong("payIdWechat", 1)), "aliPaymentId", String.valueOf(st.confLong("payIdAlipay", 2)),
                "order_info", Reply.obj("order_num", str(o, "order_id"), "order_time", str(o, "input_time"), "pay_time", str(o, "paid_time"),
                        "pay_type_name", payment(o), "pay_type", payment(o), "delivery_type_name", "快递配送", "delivery_type", "快递配送", "take_delivery", "",
                        "service_tel", st.conf("serviceTel", "400-000-0000")),
                "shop_info", Reply.obj("shop_price", money(sum), "freight_price", jd.has("freight") ? str(jd, "freight") : "0.00", "red_packet", "0.00",
                        "payMoney", str(o, "price"), "order_price", str(o, "price"), "member_price", "0"),
                "user_info", Reply.obj("user_name", str(a, "name"), "user_tel", str(a, "mobile"), "user_site", str(a, "address")),
                "goods_info", goods, "pro_info", goods, "receive_info", Reply.obj("name", str(a, "name"), "tel", str(a, "mobile"), "address", str(a, "address")),
                "amount_info", Reply.obj("goods_moeny", money(sum), "freight_money", jd.has("freight") ? str(jd, "freight") : "0.00",
                        "red_packet_money", "0.00", "pay_money", str(o, "price"), "hui_card_moeny", "0"),
                "expire_time", payBy(o, "")));
    }

    /** The time to pay an unpaid order by ("yyyy-MM-dd HH:mm:ss"), or otherwise when it has none. */
    private static String payBy(JsonObject o, String otherwise) {
        return o.has("expireAt") ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(o.get("expireAt").getAsLong())) : otherwise;
    }

    /**
     * HuiOrderDataBean of a HUI order (orderId): its goods in a group a shop; order_state as the screen reads it: 1 unpaid, 2 paid,
     * 3 closed (done, cancelled or refunded); member_price is the member saving, "0" (the screen hides it) when none; input_time,
     * where the screen counts down from, the time to pay by while unpaid.
     */
    private Object huiOrder(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        JsonObject o = OrdersHandler.order(st, str(user, "zzUserID"), req.param("orderId", ""));
        if (o == null) return Reply.fail("订单不存在");
        JsonObject jd = o.has("jd") ? o.getAsJsonObject("jd") : new JsonObject(), a = jd.has("address") ? jd.getAsJsonObject("address") : new JsonObject();
        Map<String, JsonArray> goods = new LinkedHashMap<>();
        double sum = 0, save = 0;
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject it = OrdersHandler.item(st, e);
            sum += num(str(it, "price")) * it.get("num").getAsInt();
            save += Math.max(0, num(str(sku(st, str(it, "id")), "price")) - num(str(it, "price"))) * it.get("num").getAsInt(); // paid at the member price
            goods.computeIfAbsent(bu(e.getAsJsonObject()), k -> new JsonArray()).add(Reply.obj("goods_id", str(it, "id"), "goods_pic", str(it, "pic"), "param_id", "",
                    "goods_name", str(it, "name"), "goods_price", str(it, "price"), "spe_name", str(it, "param"),
                    "goods_num", String.valueOf(it.get("num").getAsInt()), "dandanlijian", "0"));
        }
        JsonArray shops = new JsonArray();
        for (Map.Entry<String, JsonArray> s : goods.entrySet()) {
            String tel = str(st.find("shops", "id", s.getKey()), "phone");
            shops.add(Reply.obj("shop_id", s.getKey(), "shop_name", shopName(st, s.getKey()), "shop_remarks", str(jd, "remarks"),
                    "shop_tel", tel == null ? st.conf("serviceTel", "400-000-0000") : tel, "goods_info", s.getValue()));
        }
        int state = o.get("state").getAsInt();
        return Reply.ok(Reply.obj("bus_pro", shops, "addres_info", Reply.obj("address", str(a, "address"), "name", str(a, "name"), "tel", str(a, "mobile")),
                "order_info", Reply.obj("order_id", str(o, "order_id"), "order_title", TITLES[Math.min(state, 5)], "order_state", Math.min(state, 3), "type", integer(str(o, "type")),
                        "total_money", money(sum), "peisong_money", jd.has("freight") ? str(jd, "freight") : "0.00", "shiji_money", str(o, "price"),
                        "member_price", save > 0 ? money(save) : "0", "lijian_money", "0.00", "order_time", str(o, "input_time"),
                        "input_time", payBy(o, str(o, "input_time")), "pay_time", str(o, "paid_time"), "pay_type_name", payment(o), "delivery_type_name", "快递配送",
                        "take_delivery", "", "aliPaymentId", String.valueOf(st.confLong("payIdAlipay", 2)),
                        "weChatPaymentId", String.valueOf(st.confLong("payIdWechat", 1)))));
    }

    // ---- HUI shops ----

    private static List<JsonObject> shopGoods(State st, String shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : st.where("huiShopGoods", "shopId", shopId)) {
            JsonObject g = sku(st, str(m, "sku"));
            if (g != null) out.add(g);
        }
        return out;
    }

    private static boolean follows(State st, JsonObject user, String shopId) {
        if (user != null) for (JsonObject f : st.where("huiFollows", "zzUserID", str(user, "zzUserID"))) if (shopId.equals(str(f, "shopId"))) return true;
        return false;
    }

    private static int followers(State st, String shopId) {
        return st.where("huiFollows", "shopId", shopId).size();
    }

    /** HuiShopBean; is_flag 2 when the member follows it. */
    private static JsonObject shopBean(State st, JsonObject shop, JsonObject user, double[] at) {
        JsonObject b = shop.getAsJsonArray("branches").get(0).getAsJsonObject();
        String id = str(shop, "id");
        return Reply.obj("shopId", id, "buId", id, "name", str(shop, "name"), "shopName", str(shop, "name"), "pic", str(shop, "icon"),
                "is_flag", follows(st, user, id) ? 2 : 1, "follower", followers(st, id) + "人关注", "sort_str", followers(st, id) + "人关注",
                "looked_str", at == null ? "0" : money(HomeFeedHandler.km(at, b)), "distance", at == null ? "" : money(HomeFeedHandler.km(at, b)) + "km");
    }

    /** StoreDataBean: the shop's head, columns (top classes of its goods), classes of column_id and its goods. */
    private Object storeIndex(Request req, State st) {
        JsonObject shop = st.find("shops", "id", req.param("shop_id", ""));
        if (shop == null) return Reply.fail("店铺不存在");
        JsonObject user = member(req, st);
        String id = str(shop, "id");
        List<JsonObject> goods = shopGoods(st, id);
        JsonArray columns = new JsonArray(), classes = new JsonArray(), list = new JsonArray();
        String column = req.param("column_id", "");
        for (JsonObject g : goods) {
            String top = classes(g).isEmpty() ? "" : classes(g).get(0);
            if (!columns.toString().contains("\"column_id\":\"" + top + "\""))
                columns.add(Reply.obj("column_id", top, "column_name", str(st.find("jdClasses", "id", top), "name")));
            if (column.isEmpty()) column = top;
        }
        for (JsonObject c : st.where("jdClasses", "pid", column)) classes.add(Reply.obj("class_id", str(c, "id"), "class_name", str(c, "name")));
        for (JsonObject g : goods) if (classes(g).contains(column)) list.add(goodsInfo(g, id));
        return Reply.ok(Reply.obj("pic", str(shop, "icon"), "shop_pic", str(shop, "icon"), "shop_title", str(shop, "name"), "shop_id", id,
                "shop_phone", str(shop, "phone"), "shop_attention", followers(st, id) + "人关注", "is_concern", follows(st, user, id) ? "1" : "0",
                "shopping_num", String.valueOf(cartCount(st, user)), "column_info", columns, "class_info", classes,
                "goods_info", Reply.page(list, req.intParam("pageNo", 1), 10)));
    }

    /** The goods of a class (class_id; "-1" recommended: all) of the shop. */
    private Object storeClass(Request req, State st) {
        String id = req.param("shop_id", ""), cls = req.param("class_id", "-1");
        JsonArray list = new JsonArray();
        for (JsonObject g : shopGoods(st, id)) if ("-1".equals(cls) || cls.isEmpty() || classes(g).contains(cls)) list.add(goodsInfo(g, id));
        return Reply.ok(Reply.obj("goods_info", Reply.page(list, req.intParam("pageNo", 1), 10)));
    }

    /** is_concern 1 follows the shop, 0 unfollows it; ConcernRespBean. */
    private Object concern(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        String id = req.param("shop_id", "");
        if (st.find("shops", "id", id) == null) return Reply.fail("店铺不存在");
        boolean follow = !"0".equals(req.param("is_concern", "1"));
        for (JsonObject f : st.where("huiFollows", "zzUserID", str(user, "zzUserID"))) if (id.equals(str(f, "shopId"))) st.table("huiFollows").remove(f);
        if (follow) st.table("huiFollows").add(Reply.obj("zzUserID", str(user, "zzUserID"), "shopId", id));
        return Reply.ok(Reply.obj("is_concern", follow ? "1" : "0", "shop_attention", followers(st, id) + "人关注"), follow ? "关注成功" : "取消关注成功");
    }

    /** The shop's goods of a third-level class: brand (manu_id), price range, order_type 1 sales, 2/3 price up/down. */
    private Object storeGoods(Request req, State st) {
        String id = req.param("shop_id", ""), cls = req.param("sub_sub_id", ""), brand = req.param("manu_id", "");
        double min = num(req.param("min_price", "0")), max = num(req.param("max_price", "0"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : shopGoods(st, id)) {
            double p = num(str(g, "price"));
            if ((!cls.isEmpty() && !classes(g).contains(cls)) || (!brand.isEmpty() && !brand.equals(str(g, "brand")))) continue;
            if ((min > 0 && p < min) || (max > 0 && p > max)) continue;
            rows.add(g);
        }
        String order = req.param("order_type", "");
        if ("1".equals(order)) rows.sort((a, b) -> integer(str(b, "sales")) - integer(str(a, "sales")));
        if ("2".equals(order)) rows.sort(Comparator.comparingDouble(a -> num(str(a, "price"))));
        if ("3".equals(order)) rows.sort((a, b) -> Double.compare(num(str(b, "price")), num(str(a, "price"))));
        JsonArray out = new JsonArray();
        for (JsonObject g : rows) out.add(goodsInfo(g, id));
        return Reply.ok(Reply.page(out, req.intParam("page", 1), 10));
    }

    private Object storeBrands(Request req, State st) {
        JsonArray out = new JsonArray();
        for (JsonObject g : shopGoods(st, req.param("shop_id", ""))) {
            JsonObject b = st.find("jdBrands", "id", str(g, "brand"));
            if (b != null && !out.toString().contains("\"" + str(b, "id") + "\""))
                out.add(Reply.obj("brand_id", str(b, "id"), "brand_name", str(b, "name"), "selected", false));
        }
        return Reply.ok(out);
    }

    private Object storeSearch(Request req, State st) {
        String id = req.param("shop_id", ""), word = req.param("goods_name", "").trim();
        if (word.isEmpty()) return Reply.fail("请输入商品名称");
        JsonArray out = new JsonArray();
        for (JsonObject g : shopGoods(st, id)) if (has(str(g, "name"), word)) out.add(goodsInfo(g, id));
        return Reply.ok(Reply.page(out, req.intParam("page", 1), 10));
    }

    // ---- feeds ----

    /** HuiArticleBean of an article row: its shop, pictures, goods (with deals: the shop's deals, which the same-city feed opens), likes. */
    private static JsonObject article(State st, JsonObject a, JsonObject user, boolean deals) {
        JsonObject shop = st.find("shops", "id", str(a, "shopId"));
        JsonArray goods = new JsonArray(), pics = new JsonArray();
        if (deals) for (JsonObject g : st.where("goods", "shopId", str(shop, "id"))) goods.add(Reply.obj("pic", str(g, "image"), "name", str(g, "name"),
                "pId", str(g, "id"), "channel_id", str(g, "categoryId"), "price", str(g, "price"), "market_price", str(g, "marketPrice"),
                "vip_price", money(num(str(g, "price")) * 0.9)));
        else if (a.has("skus")) for (JsonElement e : a.getAsJsonArray("skus")) {
            JsonObject g = sku(st, e.getAsString());
            if (g != null) goods.add(Reply.obj("pic", str(g, "image"), "name", str(g, "name"), "pId", str(g, "sku"), "channel_id", classes(g).get(0),
                    "price", str(g, "price"), "market_price", str(g, "originalPrice"), "vip_price", vipPrice(g), "member_price", vipPrice(g)));
        }
        for (int i = 0; i < 2 && goods.size() >= 2; i++) pics.add(str(goods.get(i).getAsJsonObject(), "pic")); // two pictures side by side
        if (pics.size() == 0) pics.add(str(shop, "icon"));
        boolean liked = false;
        if (user != null) for (JsonObject l : st.where("huiLikes", "shopId", str(shop, "id"))) liked |= str(user, "zzUserID").equals(str(l, "zzUserID"));
        return Reply.obj("article_id", str(a, "id"), "title", str(a, "title"), "url", "", "name", str(shop, "name"), "logo", str(shop, "icon"),
                "buId", str(shop, "id"), "stars", String.valueOf(st.where("huiLikes", "shopId", str(shop, "id")).size()), "looked_str", str(a, "looked"),
                "flag_str", "", "time_str", str(a, "time"), "is_concern", follows(st, user, str(shop, "id")) ? 1 : 0, "is_like", liked ? 1 : 0,
                "is_flag", 0, "list_type", pics.size(), "goods_info", goods, "pic", pics);
    }

    /**
     * huiSameCity (and cutClassSame by class_id): articles of shops in the caller's city nearest
     * first, the shop classes, hot shops the member does not follow; requestHotStore just those.
     */
    private Object sameCity(Request req, State st) {
        JsonObject user = member(req, st);
        double[] at = HomeFeedHandler.at(req, st);
        String cls = req.param("class_id", "0");
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement e : st.table("shops")) shops.add(e.getAsJsonObject());
        shops.sort(Comparator.comparingDouble(s -> HomeFeedHandler.km(at, s.getAsJsonArray("branches").get(0).getAsJsonObject())));
        JsonArray hot = new JsonArray(), classes = new JsonArray(), articles = new JsonArray();
        for (JsonObject s : shops) if (!follows(st, user, str(s, "id")) && hot.size() < 4) hot.add(shopBean(st, s, user, at));
        if (req.path.endsWith("requestHotStore")) return Reply.ok(Reply.obj("host_list", hot, "trace_list", hot));
        for (JsonObject c : st.where("categories", "parentId", "0")) classes.add(Reply.obj("class_id", str(c, "id"), "class_name", str(c, "name")));
        for (JsonObject s : shops) {
            if (!"0".equals(cls) && !cls.isEmpty() && !HomeFeedHandler.categoryPath(st, str(s, "categoryId")).contains(cls)) continue;
            for (JsonObject a : st.where("huiArticles", "shopId", str(s, "id"))) articles.add(article(st, a, user, true));
        }
        return Reply.ok(Reply.obj("return_res", 1, "class_info", classes, "host_list", hot, "trace_list", hot,
                "article_list", Reply.page(articles, req.intParam("page", 1), 10)));
    }

    /** huiFound: all articles and shops; huiFollow: the followed shops and their articles. */
    private Object feed(Request req, State st) {
        JsonObject user = member(req, st);
        boolean mine = req.path.endsWith("huiFollow");
        if (mine && user == null) return Reply.expired();
        JsonArray shops = new JsonArray(), articles = new JsonArray();
        double[] at = HomeFeedHandler.at(req, st);
        for (JsonElement e : st.table("shops")) {
            JsonObject s = e.getAsJsonObject();
            if (mine && !follows(st, user, str(s, "id"))) continue;
            shops.add(shopBean(st, s, user, at));
        }
        for (JsonElement e : st.table("huiArticles")) {
            JsonObject a = e.getAsJsonObject();
            if (!mine || follows(st, user, str(a, "shopId"))) articles.add(article(st, a, user, false));
        }
        return Reply.ok(Reply.obj("trace_list", shops, "article_list", Reply.page(articles, req.intParam("page", 1), 10)));
    }

    /** isZan 1 likes a shop's articles once ("您已点赞" the second time), 0 takes the like back; articleId is the shop (buId) the feed sends. */
    private Object like(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        String id = req.param("articleId", "");
        JsonObject article = st.find("huiArticles", "id", id);
        if (article != null) id = str(article, "shopId");
        if (st.find("shops", "id", id) == null) return Reply.fail("文章不存在");
        JsonObject mine = null;
        for (JsonObject l : st.where("huiLikes", "shopId", id)) if (str(user, "zzUserID").equals(str(l, "zzUserID"))) mine = l;
        if ("0".equals(req.param("isZan", "1"))) {
            if (mine != null) st.table("huiLikes").remove(mine);
            return Reply.ok(null, "已取消");
        }
        if (mine != null) return Reply.fail("您已点赞");
        st.table("huiLikes").add(Reply.obj("zzUserID", str(user, "zzUserID"), "shopId", id));
        return Reply.ok(null, "点赞成功");
    }

    // ---- product tab, red-packet shop, tasks, search ----

    /** ProductBean of a mall sku, opening its detail. */
    private static JsonObject productBean(State st, JsonObject g) {
        JsonArray pic = new JsonArray();
        pic.add(Reply.obj("isVideo", 0, "picUrl", str(g, "image")));
        return Reply.obj("prodName", str(g, "name"), "price", vipPrice(g), "originalPrice", str(g, "price"), "pic", pic, "shareImg", str(g, "image"),
                "storeName", "HUI优选", "red", "赚" + money(num(str(g, "price")) * 0.05), "label", specText(g), "number", str(g, "stock"),
                "buy", "立即购买", "url", page(st, g) + "desc", "androidAdress", "com.lorrilio.lifes.talvolix.override.ui.activity.MultipleDetailActivity",
                "androidParam", Reply.obj("proId", str(g, "sku")));
    }

    /** The goods of a classify (classId: a class of "jdClasses", all when empty), 10 a page. */
    private Object productTab(Request req, State st) {
        if (member(req, st) == null) return Reply.expired();
        String cls = req.param("classId", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : st.table("jdGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (cls.isEmpty() || "0".equals(cls) || classes(g).contains(cls)) out.add(productBean(st, g));
        }
        return Reply.ok(Reply.obj("seckillList", Reply.page(out, req.intParam("page", 1), 10)));
    }

    /** The merchant task classes: the top classes (big_id: the classes under it). */
    private Object taskClasses(Request req, State st) {
        if (member(req, st) == null) return Reply.expired();
        String big = req.param("big_id", "");
        JsonArray items = new JsonArray();
        for (JsonObject c : st.where("jdClasses", "pid", big.isEmpty() || "-1".equals(big) ? "0" : big))
            items.add(Reply.obj("id", str(c, "id"), "name", str(c, "name")));
        return Reply.ok(Reply.obj("items", items));
    }

    private static JsonObject redShopOf(State st, JsonObject user) {
        return st.find("redShops", "zzUserID", str(user, "zzUserID"));
    }

    /** Opens the member's red-packet shop with shopName, or renames it. */
    private Object redShop(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        String name = req.param("shopName", "").trim();
        if (name.isEmpty()) return Reply.fail("请输入店铺名");
        JsonObject shop = redShopOf(st, user);
        if (shop != null && name.equals(str(shop, "shopName"))) return Reply.fail("请输入新的店铺名");
        for (JsonElement e : st.table("redShops"))
            if (e.getAsJsonObject() != shop && name.equals(str(e.getAsJsonObject(), "shopName"))) return Reply.fail("店铺名已被使用");
        if (shop == null) st.table("redShops").add(Reply.obj("zzUserID", str(user, "zzUserID"), "shopName", name));
        else shop.addProperty("shopName", name);
        return Reply.ok(null, shop == null ? "开通成功" : "修改成功");
    }

    /** RedQrcodeBean: the shop's name (empty until opened), its QR code and poster backgrounds. */
    private Object redPosters(Request req, State st) {
        JsonObject user = member(req, st);
        if (user == null) return Reply.expired();
        JsonObject shop = redShopOf(st, user);
        String image = "http://" + req.host + API + "Static/p5.png";
        JsonArray pics = new JsonArray();
        if (shop != null) for (int i = 0; i < 3; i++) pics.add(image);
        return Reply.ok(Reply.obj("shopName", shop == null ? "" : str(shop, "shopName"), "qrUrl", shop == null ? "" : image, "bgUrl", "", "pic", pics));
    }

    /** MutipleSearchBean rows: mall goods names with the keyword, each with its classes as chips. */
    private Object suggest(Request req, State st) {
        String word = req.param("keyword", "").trim();
        JsonArray out = new JsonArray();
        if (!word.isEmpty()) for (JsonElement e : st.table("jdGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (!has(str(g, "name"), word) || out.size() >= 10) continue;
            JsonArray chips = new JsonArray();
            for (String c : classes(g)) chips.add(Reply.obj("keyword", str(st.find("jdClasses", "id", c), "name"), "type", 1, "value", c));
            out.add(Reply.obj("keyword", str(g, "name"), "recommend", chips));
        }
        return Reply.ok(out);
    }

    /** ProductBean rows of mall goods whose name, classes and brand have every word of the keyword, 10 a page. */
    private Object search(Request req, State st) {
        String word = req.param("keyword", "").trim();
        if (word.isEmpty()) return Reply.fail("请输入搜索内容");
        JsonArray out = new JsonArray();
        for (JsonElement e : st.table("jdGoods")) {
            JsonObject g = e.getAsJsonObject();
            StringBuilder text = new StringBuilder(str(g, "name")).append(' ').append(str(st.find("jdBrands", "id", str(g, "brand")), "name"));
            for (String c : classes(g)) text.append(' ').append(str(st.find("jdClasses", "id", c), "name"));
            boolean hit = true;
            for (String w : word.split("\\s+")) hit &= has(text.toString(), w);
            if (hit) out.add(productBean(st, g));
        }
        return Reply.ok(Reply.obj("seckillList", Reply.page(out, req.intParam("page", 1), 10)));
    }
}
