// Part of the stand-in backend server: the Mine tab - profile, phone change, logout, addresses, favourites,
// savings bill, wallet and cash out, VIP card, card bag, phone top-up and T-Tel cards.
package com.lorrilio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.lorrilio.stub.server.OrdersHandler.money;
import static com.lorrilio.stub.server.OrdersHandler.num;
import static com.lorrilio.stub.server.OrdersHandler.time;
import static com.lorrilio.stub.server.State.str;

/**
 * Tables (rows per member, zzUserID):
 * <pre>
 *   users        + sex, birthday, wechat {number, name, code}, ttelMinutes, vipEnd (added here)
 *   addresses    id, zzUserID, fullname, mobile, address, doorplate, label, longitude, latitude,
 *                default_status "1"/"0", address_str, location_address; old form: province_name,
 *                city_name, district_name (JdShoppingHandler reads them for JD checkout)
 *   favorites    PayAtStoreHandler's rows: id, zzUserID, type "1" (a shop), content (business id), time
 *   walletLog    id (digits), zzUserID, title, name, money, time, payway: incomes (red packets)
 *   withdrawals  id (digits), zzUserID, money, account, time ms, state 0 asked / 1 paid out
 *   cardBag      id (digits), zzUserID, group, groupTitle, type (item type of the card bag list),
 *                shopId, num uses left, end_time yyyy-MM-dd, received, plate, used [{time, num}], ...
 *   phoneProducts, ttelCards {password, minutes, usedBy}, vipCards, shareInfo (seed)
 * </pre>
 * Income and expense lists are worked out from walletLog, refunds and balance payments of "orders",
 * and withdrawals. A withdrawal is paid out withdrawReviewSeconds (config) after it was asked.
 * VIP cards and top-ups are orders (OrdersHandler.newOrder); paid from balance they take effect at once.
 * orderApi/order_action.php belongs to CarServiceHandler, which should hand VIP purchases
 * ({@link #vipOrder}) and card binding type 4 server_type 3 ({@link #bindCard}) here.
 */
public final class MineHandler implements StubServer.Part {

    private static final String API = "/TalvoLix_Api/";
    private static final String CS = API + "ClientSide/";
    private static final String PL = API + "PLife/p/";
    private static final String VIP = "VIP-";
    /** Uploaded head pictures by id. */
    private final Map<String, byte[]> pictures = new HashMap<>();

    @Override
    public void register(StubServer s) {
        String t = StubServer.TALVO;
        s.on(t, CS + "MyProfile.php", this::profile)
                .on(t, CS + "ajax_upload_headpic.php", this::upload)
                .on(t, API + "Static/headpic.php", this::picture)
                .on(t, CS + "ValidatePhone.php", this::validatePhone)
                .on(t, CS + "ValidateNewPhone.php", this::validateNewPhone)
                .on(t, CS + "ChangePhone.php", this::changePhone)
                .on(t, CS + "Logout.php", this::logout)
                .on(t, CS + "userDeliveryAddress.php", this::delivery)
                .on(t, CS + "UserAddress.php", this::oldList)
                .on(t, CS + "UserAddressAdd.php", this::oldSave)
                .on(t, CS + "UserAddressUpd.php", this::oldSave)
                .on(t, CS + "UserAddresssStatus.php", this::oldDefault)
                .on(t, CS + "UserAddressDel.php", this::oldDelete)
                .on(t, CS + "UserAddressCity.php", this::areas)
                .on(t, CS + "UserFavorites.php", this::favorites)
                .on(t, CS + "UserFavoriteDel.php", this::favoriteDel)
                .on(t, CS + "SaveMoney.php", this::bill)
                .on(t, PL + "10000010.php", this::bill)
                .on(t, PL + "10000007.php", this::pack)
                .on(t, PL + "10000008.php", this::ledger)
                .on(t, CS + "BudgetDetail.php", this::ledgerDetail)
                .on(t, CS + "TakeCash.php", this::takeCash)
                .on(t, CS + "TakeCashDetail.php", this::takeCashDetail)
                .on(t, PL + "10000011.php", this::cashInfo)
                .on(t, PL + "10000012.php", this::wechat)
                .on(t, PL + "10000013.php", this::cashRecords)
                .on(t, PL + "10000014.php", this::withdraw)
                .on(t, CS + "VipCardInfo.php", this::vipInfo)
                .on(t, CS + "BuyVipCard.php", this::vipBuyInfo)
                .on(t, CS + "VipCardRecord.php", this::vipRecords)
                .on(t, CS + "cardBagUserUser.php", this::cardBag)
                .on(t, CS + "CardBagByUserUse.php", this::cardBag)
                .on(t, CS + "ReceiveCardBagLijianMoney.php", this::receive)
                .on(t, CS + "ReceiveCardBagRedBag.php", this::receive)
                .on(t, CS + "cardBagBand.php", this::bindOne)
                .on(t, API + "orderApi/cardBagBand.php", this::bindAll)
                .on(t, API + "orderApi/OrderCoupnCardHx.php", this::verifyCoupon)
                .on(t, CS + "ReceiveCardBagGiftBag.php", this::verifyOnce)
                .on(t, CS + "ReceiveCardBagEntity.php", this::verifyOnce)
                .on(StubServer.MALL, "/Couponcardmanger/getAppCbagRewardId", this::shareGift)
                .on(t, PL + "10005001.php", this::phoneInfo)
                .on(t, PL + "10005002.php", this::phoneOrder)
                .on(t, CS + "TtelCardActivation.php", this::ttelActivate)
                .on(t, CS + "TtelRechargeRecord.php", this::ttelRecords);
    }

    // ---- helpers ----

    private static JsonObject me(Request req, State st) {
        return OrdersHandler.caller(req, st);
    }

    private static String zz(JsonObject user) {
        return str(user, "zzUserID");
    }

    private static String today() {
        return LocalDate.now().toString();
    }

    private static String hostUrl(Request req, String path) {
        return "http://" + req.host + API + path;
    }

    private static JsonObject result(boolean ok) {
        return Reply.ok(Reply.obj("result", ok ? "success" : "failure"));
    }

    /** Money text with at most two decimals, or -1. */
    private static double amount(String s) {
        return s != null && s.trim().matches("\\d+(\\.\\d{1,2})?") ? Double.parseDouble(s.trim()) : -1;
    }

    private static void addBalance(JsonObject user, double v) {
        user.addProperty("balance", money(num(user, "balance") + v));
    }

    private static boolean isVip(JsonObject user) {
        String end = str(user, "vipEnd");
        return "2".equals(str(user, "vip")) && (end == null || end.compareTo(today()) >= 0);
    }

    // ---- profile, phone, logout ----

    /** GET: MineData userInfo[0]; POST type 1 head picture, 2 nickname, 3 sex, 4 birthday (not after today). */
    private Object profile(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        if (!"POST".equals(req.method)) {
            JsonArray info = new JsonArray();
            info.add(Reply.obj("pic", str(u, "headPic"), "nick_name", str(u, "name"), "age", u.has("birthday") ? str(u, "birthday") : "0000-00-00",
                    "sex", str(u, "sex"), "mobile", str(u, "mobile")));
            return Reply.ok(Reply.obj("userInfo", info));
        }
        switch (req.intParam("type", 0)) {
            case 1: {
                String pic = req.param("headPic", "");
                if (!pic.startsWith("http")) return result(false);
                u.addProperty("headPic", pic);
                return result(true);
            }
            case 2: {
                String nick = req.param("nickName", "").trim();
                if (nick.isEmpty() || nick.length() > 20) return result(false);
                u.addProperty("name", nick);
                return result(true);
            }
            case 3: {
                String sex = req.param("sex", "");
                if (!sex.equals("男") && !sex.equals("女")) return result(false);
                u.addProperty("sex", sex);
                return result(true);
            }
            case 4:
                try {
                    LocalDate d = LocalDate.parse(req.param("date", ""));
                    if (d.isAfter(LocalDate.now())) return result(false);
                    u.addProperty("birthday", d.toString());
                    return result(true);
                } catch (DateTimeParseException e) {
                    return result(false);
                }
            default:
                return Reply.fail("未知类型");
        }
    }

    /** Base64 picture -> {error, link}; the link serves it (Static/headpic.php?id=). */
    private Object upload(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.obj("error", 1, "msg", "token过期，请重新登录！");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(req.param("pic", "").replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            bytes = new byte[0];
        }
        boolean image;
        try {
            image = bytes.length > 0 && ImageIO.read(new java.io.ByteArrayInputStream(bytes)) != null;
        } catch (java.io.IOException e) {
            image = false;
        }
        if (!image) return Reply.obj("error", 1, "msg", "图片上传失败");
        String id = st.nextId("H");
        pictures.put(id, bytes);
        return Reply.obj("error", 0, "link", hostUrl(req, "Static/headpic.php?id=" + id));
    }

    /** An uploaded picture, else a 1x1 image. */
    private Object picture(Request req, State st) throws Exception {
        byte[] b = pictures.get(req.param("id", ""));
        if (b == null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
            b = out.toByteArray();
        }
        return new Reply.Raw(b, "image/png");
    }

    private static boolean signOk(State st, String phone, String md) {
        return HomeFeedHandler.md5(phone + st.conf("phoneSignSalt", "")).equalsIgnoreCase(md == null ? "" : md);
    }

    /** Step 1: the SMS code sent to the bound number (ShortMessage.php type 1). */
    private Object validatePhone(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        String phone = State.digits(req.param("phone"));
        if (!phone.equals(str(u, "mobile")) || !signOk(st, phone, req.param("phoneMd"))) return Reply.fail("当前手机号不正确");
        if (!st.checkSms(phone, req.param("phoneCode"), true)) return Reply.fail("验证码输入不正确，请重新输入！");
        u.addProperty("phoneVerifiedAt", System.currentTimeMillis());
        return result(true);
    }

    /** Before sending a code to the new number: it must be free. */
    private Object validateNewPhone(Request req, State st) {
        String phone = State.digits(req.param("phone"));
        if (!StartHandler.valid(phone)) return Reply.fail("请输入正确的手机号！");
        JsonObject other = st.find("users", "mobile", phone);
        JsonObject u = me(req, st);
        if (other != null && other != u) return Reply.fail("该手机号已被绑定");
        return Reply.ok(null, "可以绑定");
    }

    /** Step 2: within 10 minutes of step 1, the new number's SMS code binds it. */
    private Object changePhone(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        String old = State.digits(req.param("phoneOld")), now = State.digits(req.param("phoneNew"));
        if (!old.equals(str(u, "mobile")) || !signOk(st, old, req.param("phoneOldMd"))) return Reply.fail("当前手机号不正确");
        long at = u.has("phoneVerifiedAt") ? u.get("phoneVerifiedAt").getAsLong() : 0;
        if (System.currentTimeMillis() - at > 10 * 60000) return Reply.fail("请先验证当前手机号");
        if (!StartHandler.valid(now) || !signOk(st, now, req.param("phoneNewMd"))) return Reply.fail("请输入正确的手机号！");
        if (now.equals(old)) return Reply.fail("该手机号与当前绑定的手机号相同!");
        if (st.find("users", "mobile", now) != null) return Reply.fail("该手机号已被绑定");
        if (!st.checkSms(now, req.param("phoneCode"), true)) return Reply.fail("验证码输入不正确，请重新输入！");
        u.addProperty("mobile", now);
        u.remove("phoneVerifiedAt");
        return result(true);
    }

    private Object logout(Request req, State st) {
        State.Session s = st.session(req);
        if (s == null) return Reply.expired();
        st.logout(s.token);
        return Reply.ok(Reply.obj("err", 0), "退出成功");
    }

    // ---- addresses ----

    private static List<JsonObject> addresses(State st, JsonObject u) {
        return st.where("addresses", "zzUserID", zz(u));
    }

    private static JsonObject address(State st, JsonObject u, String id) {
        for (JsonObject a : addresses(st, u)) if (str(a, "id").equals(id)) return a;
        return null;
    }

    private static void makeDefault(State st, JsonObject u, JsonObject a) {
        for (JsonObject o : addresses(st, u)) o.addProperty("default_status", o == a ? "1" : "0");
    }

    /** The branch (of any shop) with that id, or null. */
    private static JsonObject branch(State st, String id) {
        for (JsonElement s : st.table("shops")) {
            for (JsonElement b : s.getAsJsonObject().getAsJsonArray("branches")) if (str(b.getAsJsonObject(), "id").equals(id)) return b.getAsJsonObject();
        }
        return null;
    }

    /** AddressOriginBean; with a store, the distance to it. */
    private static JsonObject originBean(JsonObject a, double metres) {
        return Reply.obj("address_id", str(a, "id"), "fullname", str(a, "fullname"), "mobile", str(a, "mobile"), "address", str(a, "address"),
                "doorplate", str(a, "doorplate"), "label", str(a, "label"), "longitude", str(a, "longitude"), "latitude", str(a, "latitude"),
                "default_status", str(a, "default_status"),
                "juli", metres < 0 ? "" : String.format(Locale.ROOT, "%.1fkm", metres / 1000));
    }

    /** ac_type list / set_default / del / details / add / modify. */
    private Object delivery(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) u = me(req, st);
        if (u == null) return Reply.expired();
        String type = req.param("ac_type", "list");
        JsonObject a = address(st, u, req.param("address_id", ""));
        switch (type) {
            case "list": {
                JsonObject store = "1".equals(req.param("come_from")) ? branch(st, req.param("store_id", "")) : null;
                double range = st.confLong("deliveryRangeMeters", 5000);
                JsonArray valid = new JsonArray(), invalid = new JsonArray();
                for (JsonObject o : addresses(st, u)) {
                    double m = store == null ? -1 : State.distance(num(o, "latitude"), num(o, "longitude"), num(store, "latitude"), num(store, "longitude"));
                    (m > range ? invalid : valid).add(originBean(o, m));
                }
                return Reply.ok(Reply.obj("radius", 1000, "capacity", 10, "page_num", 0, "effective_list", valid, "invalid_list", invalid));
            }
            case "set_default":
                if (a == null) return Reply.fail("地址不存在");
                makeDefault(st, u, a);
                return Reply.ok(null, "设置成功");
            case "del":
                if (a == null) return Reply.fail("地址不存在");
                st.table("addresses").remove(a);
                if ("1".equals(str(a, "default_status")) && !addresses(st, u).isEmpty()) makeDefault(st, u, addresses(st, u).get(0));
                return Reply.ok(null, "删除成功");
            case "details":
                if (a == null) return Reply.fail("地址不存在");
                return Reply.ok(Reply.obj("address", originBean(a, -1), "address_id", str(a, "id")));
            case "add":
            case "modify": {
                if ("modify".equals(type) && a == null) return Reply.fail("地址不存在");
                String why = check(req.param("fullname", ""), req.param("mobile", ""), req.param("address", ""));
                if (why != null) return Reply.fail(why);
                if (a == null) {
                    st.table("addresses").add(a = Reply.obj("id", st.nextId(""), "zzUserID", zz(u), "default_status", "0"));
                }
                for (String k : new String[]{"fullname", "mobile", "address", "doorplate", "address_str", "location_address"}) {
                    a.addProperty(k, req.param(k, "").trim());
                }
                a.addProperty("longitude", req.param("longitude", "0"));
                a.addProperty("latitude", req.param("latitude", "0"));
                if ("1".equals(req.param("default_status")) || addresses(st, u).size() == 1) makeDefault(st, u, a);
                return Reply.ok(Reply.obj("address", originBean(a, -1), "address_id", str(a, "id")), "add".equals(type) ? "添加成功" : "编辑成功");
            }
            default:
                return Reply.fail("未知操作");
        }
    }

    private static String check(String name, String mobile, String address) {
        if (name.trim().isEmpty()) return "请输入收货人姓名";
        if (!StartHandler.valid(State.digits(mobile))) return "请输入正确的收货人手机号码";
        if (address.trim().isEmpty()) return "请先快速定位选择地址";
        return null;
    }

    /** The old form's AddressBean (default_status an int). */
    private static JsonObject oldBean(JsonObject a) {
        JsonObject o = Reply.obj("id", str(a, "id"), "fullname", str(a, "fullname"), "mobile", str(a, "mobile"), "address", str(a, "address"),
                "default_status", "1".equals(str(a, "default_status")) ? 1 : 0);
        for (String k : new String[]{"province_code", "province_name", "city_code", "city_name", "district_code", "district_name"}) o.addProperty(k, str(a, k));
        o.addProperty("address_city", (str(a, "province_name") == null ? "" : str(a, "province_name")) + (str(a, "city_name") == null ? "" : str(a, "city_name"))
                + (str(a, "district_name") == null ? "" : str(a, "district_name")));
        return o;
    }

    private Object oldList(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        JsonArray list = new JsonArray();
        for (JsonObject a : addresses(st, u)) list.add(oldBean(a));
        JsonArray words = new JsonArray();
        JsonObject city = st.find("cities", "agentUserId", st.caller(req).agentId);
        if (city != null) for (JsonElement d : city.getAsJsonArray("districts")) words.add(d.getAsString());
        return Reply.ok(Reply.obj("pageCapacity", list.size(), "address_list", list, "keywords", words, "radius", 1000));
    }

    /** UserAddressAdd.php (no id) and UserAddressUpd.php (id). */
    private Object oldSave(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        String address = req.param("address", "").trim();
        String why = check(req.param("fullname", ""), req.param("mobile", ""), address);
        if (why != null) return Reply.fail(why);
        if (address.length() < 5) return Reply.fail("详细地址不能少于5个字");
        if (req.param("district_name", "").isEmpty()) return Reply.fail("请选择地区");
        boolean update = req.path.endsWith("Upd.php");
        JsonObject a = update ? address(st, u, req.param("id", "")) : null;
        if (update && a == null) return Reply.fail("地址不存在");
        if (a == null) st.table("addresses").add(a = Reply.obj("id", st.nextId(""), "zzUserID", zz(u), "default_status", "0"));
        for (String k : new String[]{"fullname", "mobile", "address", "province_name", "city_name", "district_name"}) a.addProperty(k, req.param(k, "").trim());
        a.addProperty("province_code", req.param("province_id", ""));
        a.addProperty("city_code", req.param("city_id", ""));
        a.addProperty("district_code", req.param("district_id", ""));
        if (addresses(st, u).size() == 1) makeDefault(st, u, a);
        return Reply.ok(oldBean(a), update ? "编辑成功" : "添加成功");
    }

    private Object oldDefault(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        JsonObject a = address(st, u, req.param("id", ""));
        if (a == null) return Reply.fail("地址不存在");
        makeDefault(st, u, a);
        return Reply.ok(null, "设置成功");
    }

    private Object oldDelete(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        JsonObject a = address(st, u, req.param("id", ""));
        if (a == null) return Reply.fail("地址不存在");
        st.table("addresses").remove(a);
        return Reply.ok(null, "删除成功");
    }

    /** Provinces, their cities and districts (AreaBean / CityBean / DistrictBean). */
    private Object areas(Request req, State st) {
        JsonArray out = new JsonArray();
        for (JsonElement p : st.table("provinces")) {
            JsonArray cities = new JsonArray();
            for (JsonObject c : st.where("cities", "provinceId", str(p.getAsJsonObject(), "pid"))) {
                JsonArray ds = new JsonArray();
                int i = 0;
                for (JsonElement d : c.getAsJsonArray("districts")) ds.add(Reply.obj("id", str(c, "pid") + (++i), "name", d.getAsString()));
                cities.add(Reply.obj("name", str(c, "name"), "code", str(c, "pid"), "area", ds));
            }
            out.add(Reply.obj("name", str(p.getAsJsonObject(), "name"), "code", str(p.getAsJsonObject(), "pid"), "city", cities));
        }
        return Reply.ok(out);
    }

    // ---- favourites ----

    /** The caller's favourite shops, nearest distance of their branches, 10 a page (CollectDataRespBean). */
    private Object favorites(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        return Reply.ok(Reply.obj("shops", Reply.page(favoriteRows(req, st, u), req.intParam("page", 1), 10)));
    }

    private static JsonArray favoriteRows(Request req, State st, JsonObject u) {
        double lat = req.doubleParam("latitude", 0), lng = req.doubleParam("longitude", 0);
        JsonArray rows = new JsonArray();
        List<JsonObject> favs = st.where("favorites", "zzUserID", zz(u));
        for (int i = favs.size() - 1; i >= 0; i--) {
            JsonObject shop = "1".equals(str(favs.get(i), "type")) ? PayAtStoreHandler.shop(st, String.valueOf(str(favs.get(i), "content"))) : null;
            if (shop == null) continue;
            double best = -1;
            for (JsonElement b : shop.getAsJsonArray("branches")) {
                double m = State.distance(lat, lng, num(b.getAsJsonObject(), "latitude"), num(b.getAsJsonObject(), "longitude"));
                if (best < 0 || m < best) best = m;
            }
            int sold = 0;
            for (JsonObject o : st.where("orders", "shopId", str(shop, "id"))) if (o.get("state").getAsInt() >= 2) sold++;
            JsonObject cat = st.find("categories", "id", str(shop, "categoryId"));
            rows.add(Reply.obj("id", str(favs.get(i), "content"), "shopsname", str(shop, "name"), "shops_logo", str(shop, "icon"),
                    "discount_text", cat == null ? "" : str(cat, "name"), "count", "已售" + sold, "input_time", str(favs.get(i), "time"),
                    "distance", lat == 0 && lng == 0 ? "" : String.format(Locale.ROOT, "%.1f", best / 1000),
                    "androidAdress", "com.lorrilio.lifes.talvolix.override.ui.activity.VipStoreActivity",
                    "androidParam", Reply.obj("id", str(shop, "bussUserId"))));
        }
        return rows;
    }

    /** ids: business ids joined with ", ". Answers the first page left. */
    private Object favoriteDel(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        List<String> ids = new ArrayList<>();
        for (String id : req.param("ids", "").split(",")) if (!id.trim().isEmpty()) ids.add(id.trim());
        if (ids.isEmpty()) return Reply.fail("请选择删除店铺");
        int n = 0;
        for (JsonObject f : st.where("favorites", "zzUserID", zz(u))) {
            if ("1".equals(str(f, "type")) && ids.contains(str(f, "content"))) {
                st.table("favorites").remove(f);
                n++;
            }
        }
        if (n == 0) return Reply.fail("店铺不存在");
        return Reply.ok(Reply.obj("shops", Reply.page(favoriteRows(req, st, u), 1, 10)), "删除成功");
    }

    // ---- savings bill ----

    /** Paid orders by month, newest first (BillData), 10 a page; SaveMoney.php answers them all. */
    private Object bill(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject o : OrdersHandler.mine(st, zz(u))) {
            int s = o.get("state").getAsInt();
            if (s == 2 || s == 3) paid.add(o);
        }
        Map<String, double[]> months = new HashMap<>();
        JsonArray all = new JsonArray();
        double total = 0;
        for (JsonObject o : paid) {
            double market = 0;
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject it = OrdersHandler.item(st, e);
                market += num(it, "market") * it.get("num").getAsInt();
            }
            double pay = num(o, "price"), save = Math.max(0, market - pay);
            String month = monthOf(str(o, "input_time"));
            double[] m = months.computeIfAbsent(month, k -> new double[2]);
            m[0] += save;
            m[1] += pay;
            total += save;
            all.add(Reply.obj("month", month, "cj_time", str(o, "input_time"), "chengjiao_price", str(o, "price"), "save_money", money(save),
                    "shopsname", OrdersHandler.shopName(st, o), "prodName", OrdersHandler.item(st, o.getAsJsonArray("items").get(0)).get("name"),
                    "moneySum", money(market), "type", o.get("type").getAsInt() == 2 ? "买单" : "订单"));
        }
        for (JsonElement e : all) {
            double[] m = months.get(str(e.getAsJsonObject(), "month"));
            e.getAsJsonObject().addProperty("monthSave", money(m[0]));
            e.getAsJsonObject().addProperty("monthConsume", money(m[1]));
        }
        LocalDate now = LocalDate.now();
        double[] cur = months.getOrDefault(monthOf(now.toString()), new double[2]), last = months.getOrDefault(monthOf(now.minusMonths(1).toString()), new double[2]);
        JsonArray shops = req.path.endsWith("SaveMoney.php") ? all : Reply.page(all, req.intParam("page", 1), 10);
        return Reply.ok(Reply.obj("totalSave", money(total), "compareSave", money(Math.max(0, cur[0] - last[0])), "currentMonth", now.getMonthValue(), "shops", shops));
    }

    /** "2024-05-01 10:20" -> "2024年5". */
    private static String monthOf(String time) {
        if (time == null || time.length() < 7) return "";
        return time.substring(0, 4) + "年" + Integer.parseInt(time.substring(5, 7));
    }

    /** Package tab (HomePack: no fields read). */
    private Object pack(Request req, State st) {
        return st.user(req) == null ? Reply.expired() : Reply.ok(new JsonObject());
    }

    // ---- wallet and cash out ----

    private static void settleWithdrawals(State st, String zz) {
        long review = st.confLong("withdrawReviewSeconds", 60) * 1000, now = System.currentTimeMillis();
        for (JsonObject w : st.where("withdrawals", "zzUserID", zz)) {
            if (w.get("state").getAsInt() == 0 && now >= w.get("time").getAsLong() + review) w.addProperty("state", 1);
        }
    }

    /** Income (type 1) or expense (else) entries, newest first: {id, title, name, money, time, payway, pro_title, status}. */
    private static List<JsonObject> entries(State st, String zz, boolean income) {
        List<JsonObject> out = new ArrayList<>();
        settleWithdrawals(st, zz);
        if (income) {
            for (JsonObject w : st.where("walletLog", "zzUserID", zz)) out.add(w.deepCopy());
        } else {
            for (JsonObject w : st.where("withdrawals", "zzUserID", zz)) {
                out.add(Reply.obj("id", str(w, "id"), "title", "余额提现", "name", "提现到微信", "money", str(w, "money"),
                        "time", time(w.get("time").getAsLong()), "payway", "微信", "pro_title", "余额提现", "status", 1)); // its money has left the balance: made
            }
        }
        for (JsonObject o : OrdersHandler.mine(st, zz)) {
            if (!"balance".equals(str(o, "payment"))) continue;
            int s = o.get("state").getAsInt();
            String name = str(OrdersHandler.item(st, o.getAsJsonArray("items").get(0)), "name");
            if (!income && s >= 2) {
                String shop = OrdersHandler.shopName(st, o);
                out.add(Reply.obj("id", str(o, "order_id"), "title", shop == null ? name : shop, "name", name, "money", str(o, "price"),
                        "time", o.has("paid_time") ? str(o, "paid_time") : str(o, "input_time"), "payway", "余额支付", "pro_title", name, "status", 1));
            }
            if (income && s == 5) {
                JsonObject r = o.getAsJsonObject("refund");
                out.add(Reply.obj("id", str(o, "order_id"), "title", "订单退款", "name", name, "money", r == null ? str(o, "price") : str(r, "money"),
                        "time", r == null ? str(o, "input_time") : str(r, "done"), "payway", "余额", "pro_title", name, "status", 1));
            }
        }
        out.sort((a, b) -> String.valueOf(str(b, "time")).compareTo(String.valueOf(str(a, "time"))));
        return out;
    }

    /** IncomeDetailsData: type 1 income, else expense; totals and 10 a page. */
    private Object ledger(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        boolean income = req.intParam("type", 1) == 1;
        double sum = 0;
        JsonArray rows = new JsonArray();
        for (JsonObject e : entries(st, zz(u), income)) {
            sum += num(e, "money");
            rows.add(Reply.obj("title", str(e, "title"), "money", num(e, "money"), "date", str(e, "time"), "type", str(e, "payway"),
                    "name", str(e, "name"), "color", income ? "#FF561B" : "#333333"));
        }
        JsonArray page = Reply.page(rows, req.intParam("page", 1), 10);
        return Reply.ok(Reply.obj("income", income ? money(sum) : null, "expense", income ? null : money(sum),
                "incomeContent", income ? page : null, "expenseContent", income ? null : page));
    }

    /** IncomeData of one entry (type 1 income, 2 expense). */
    private Object ledgerDetail(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        boolean income = req.intParam("type", 1) != 2;
        for (JsonObject e : entries(st, zz(u), income)) {
            if (!req.param("id", "").equals(str(e, "id"))) continue;
            JsonObject b = Reply.obj("money", str(e, "money"), "tradeno", str(e, "id"), "date", str(e, "time"), "payway", str(e, "payway"),
                    "pro_title", str(e, "pro_title"), "trade_status", e.has("status") ? e.get("status").getAsInt() : 1);
            return Reply.ok(Reply.obj(income ? "income" : "expense", b));
        }
        return Reply.fail("记录不存在");
    }

    /** WithDrawRecordData: applystate 2 paid out, 0 waiting, as the legacy wallet reads it. */
    private Object takeCash(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        settleWithdrawals(st, zz(u));
        double sum = 0;
        JsonArray cash = new JsonArray();
        List<JsonObject> ws = st.where("withdrawals", "zzUserID", zz(u));
        for (int i = ws.size() - 1; i >= 0; i--) {
            JsonObject w = ws.get(i);
            sum += num(w, "money");
            cash.add(Reply.obj("id", str(w, "id"), "title", "提现到微信", "date", time(w.get("time").getAsLong()), "money", str(w, "money"),
                    "applystate", w.get("state").getAsInt() == 1 ? 2 : 0));
        }
        return Reply.ok(Reply.obj("totalCahses", money(sum), "cash", cash));
    }

    /** WithDrawDetailsData. */
    private Object takeCashDetail(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        settleWithdrawals(st, zz(u));
        for (JsonObject w : st.where("withdrawals", "zzUserID", zz(u))) {
            if (!req.param("id", "").equals(str(w, "id"))) continue;
            return Reply.ok(Reply.obj("cash", Reply.obj("tradeno", str(w, "id"), "date", time(w.get("time").getAsLong()), "takeway", "微信",
                    "takemoney", str(w, "money"), "charge", "0.00", "account", str(w, "money"),
                    "applystate", w.get("state").getAsInt() == 1 ? "2" : "0")));
        }
        return Reply.fail("记录不存在");
    }

    /** WithdrawBean: balance and limits. */
    private Object cashInfo(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        String min = st.conf("cashMin", "1.00"), max = st.conf("cashMax", "5000.00");
        return Reply.ok(Reply.obj("money", money(num(u, "balance")), "money_desc", "可提现金额(元)",
                "matters_info", "1. 单笔提现最低" + min + "元，最高" + max + "元\\n\\n2. 提现到已绑定的微信账号，审核后到账",
                "min_price", min, "max_price", max));
    }

    /** WechatUserBean: with a code binds the WeChat account it stands for; without, the bound one. */
    private Object wechat(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        String code = req.param("code", "").trim();
        if (!code.isEmpty()) {
            String number = "wx_" + HomeFeedHandler.md5(code).substring(0, 10);
            u.add("wechat", Reply.obj("number", number, "name", "微信用户" + number.substring(number.length() - 4)));
        }
        JsonObject w = u.getAsJsonObject("wechat");
        if (w == null) return Reply.ok(Reply.obj("weixin_number", "", "weixin_name", "", "weinxin_pic", ""));
        return Reply.ok(Reply.obj("weixin_number", str(w, "number"), "weixin_name", str(w, "name"),
                "weinxin_pic", hostUrl(req, "Static/headpic.php?id=" + str(w, "number"))));
    }

    /** CashoutRecordDataBean, 10 a page (pagerows). */
    private Object cashRecords(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        settleWithdrawals(st, zz(u));
        double sum = 0;
        JsonArray list = new JsonArray();
        List<JsonObject> ws = st.where("withdrawals", "zzUserID", zz(u));
        for (int i = ws.size() - 1; i >= 0; i--) {
            JsonObject w = ws.get(i);
            int state = w.get("state").getAsInt();
            if (state == 1) sum += num(w, "money");
            list.add(Reply.obj("money", str(w, "money"), "is_success", state, "is_success_name", state == 1 ? "提现成功" : "审核中",
                    "input_time", time(w.get("time").getAsLong()), "weixin_name", str(w, "account"), "pay_name", "微信", "type", 1));
        }
        return Reply.ok(Reply.obj("sum_money", money(sum), "list", Reply.page(list, req.intParam("page", 1), req.intParam("pagerows", 10))));
    }

    /** Withdraws money (two decimals at most, within the limits and the balance) to the bound WeChat account. */
    private Object withdraw(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        JsonObject w = u.getAsJsonObject("wechat");
        if (w == null) return Reply.fail("请先绑定微信");
        double m = amount(req.param("money"));
        if (m <= 0) return Reply.fail("请输入正确的提现金额");
        if (m < HomeFeedHandler.num(st.conf("cashMin", "1.00"))) return Reply.fail("提现金额最低" + st.conf("cashMin", "1.00") + "元");
        if (m > HomeFeedHandler.num(st.conf("cashMax", "5000.00"))) return Reply.fail("提现金额最高" + st.conf("cashMax", "5000.00") + "元");
        if (m > num(u, "balance") + 1e-9) return Reply.fail("金额不足");
        addBalance(u, -m);
        st.table("withdrawals").add(Reply.obj("id", st.nextId(""), "zzUserID", zz(u), "money", money(m), "account", str(w, "name"),
                "time", System.currentTimeMillis(), "state", 0));
        return Reply.ok(null, "提现申请已提交");
    }

    // ---- VIP ----

    private static JsonObject vipCard(State st) {
        JsonArray cards = st.table("vipCards");
        return cards.size() == 0 ? null : cards.get(0).getAsJsonObject();
    }

    /** CardInfoBean of the VIP card, with the member's validity when VIP. */
    private static JsonObject cardInfo(State st, JsonObject u) {
        JsonObject c = vipCard(st);
        JsonObject o = Reply.obj("id", str(c, "id"), "card_id", str(c, "cardNo"), "card_name", str(c, "name"), "card_bg", str(c, "bg"),
                "card_logo", str(c, "logo"), "buy_money", str(c, "price"), "card_explaination", str(c, "explain"));
        String end = str(u, "vipEnd");
        if (isVip(u) && end != null) {
            LocalDate e = LocalDate.parse(end);
            o.addProperty("startTime", e.minusYears(1).toString() + "至");
            o.addProperty("endTime", end);
            o.addProperty("restDays", String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), e)));
        }
        return o;
    }

    /** type 1 TestVipBuyData, 2 TestVipCenterData (with the card bag groups), 3 the same. */
    private Object vipInfo(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        if (req.intParam("type", 1) == 1) {
            return Reply.ok(Reply.obj("nickName", str(u, "name"), "gradeName", isVip(u) ? "VIP会员" : "普通会员", "headPic", str(u, "headPic"),
                    "is_vip", isVip(u) ? "1" : "0", "cardInfo", cardInfo(st, u)));
        }
        JsonObject c = vipCard(st);
        JsonArray groups = new JsonArray();
        for (JsonElement g : bagGroups(st, u)) {
            JsonObject x = g.getAsJsonObject();
            groups.add(Reply.obj("type", x.get("type"), "title", x.get("title"), "cnt", String.valueOf(x.getAsJsonArray("list").size()), "list", x.get("list")));
        }
        return Reply.ok(Reply.obj("is_vip", isVip(u) ? "1" : "0", "tel", st.conf("serviceTel", ""), "cardInfo", cardInfo(st, u),
                "privilege_more", c == null ? new JsonArray() : c.get("privileges"), "cardBagClassList", groups));
    }

    /** VipCardData: the price and the channels (0 Alipay, 1 WeChat). */
    private Object vipBuyInfo(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        JsonObject c = vipCard(st);
        JsonArray pays = new JsonArray();
        pays.add(HomeFeedHandler.payments(st).get(0));
        pays.add(HomeFeedHandler.payments(st).get(1));
        JsonArray buy = new JsonArray();
        buy.add(Reply.obj("price", str(c, "price")));
        return Reply.ok(Reply.obj("gradeName", isVip(u) ? "VIP会员" : "普通会员", "zz_vip", isVip(u) ? "1" : "0",
                "buyArr", buy, "paymentInfo", pays));
    }

    /**
     * order_action.php with vipcard_id and payment_id (CarServiceHandler hands it here): a VIP order; paid from
     * balance it makes the member VIP for a year at once, else the WeChat/Alipay request.
     */
    static Object vipOrder(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        JsonObject c = vipCard(st);
        if (c == null || !str(c, "id").equals(req.param("vipcard_id", ""))) return Reply.fail("会员卡不存在");
        double price = num(c, "price");
        JsonObject order = OrdersHandler.newOrder(st, zz(u), 1, null, HomeFeedHandler.items(VIP + str(c, "id"), str(c, "name"), str(c, "logo"), 1, price), price);
        JsonObject answer = HomeFeedHandler.pay(st, u, order, req.param("payment_id", ""));
        if (answer == null) {
            vipPaid(u);
            return Reply.ok(Reply.obj("orderId", str(order, "order_id")), "支付成功");
        }
        if (answer.get("code").getAsInt() != Reply.OK) st.table("orders").remove(order);
        return answer;
    }

    private static void vipPaid(JsonObject u) {
        LocalDate from = isVip(u) && str(u, "vipEnd") != null ? LocalDate.parse(str(u, "vipEnd")) : LocalDate.now();
        u.addProperty("vip", 2);
        u.addProperty("vipEnd", from.plusYears(1).toString());
    }

    /** VipBuyRecordData: paid VIP orders. */
    private Object vipRecords(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        JsonArray rec = new JsonArray();
        for (JsonObject o : OrdersHandler.mine(st, zz(u))) {
            JsonObject it = o.getAsJsonArray("items").get(0).getAsJsonObject();
            if (!String.valueOf(str(it, "goodsId")).startsWith(VIP) || o.get("state").getAsInt() < 2) continue;
            String pay = str(o, "payment");
            rec.add(Reply.obj("title", str(it, "name"), "payment_title", "balance".equals(pay) ? "余额支付" : "wechat".equals(pay) ? "微信支付" : "支付宝支付",
                    "chengjiao_price", str(o, "price"), "cj_time", o.has("paid_time") ? str(o, "paid_time") : str(o, "input_time")));
        }
        return Reply.ok(Reply.obj("record", rec));
    }

    // ---- card bag ----

    private static boolean expired(JsonObject r) {
        String end = str(r, "end_time");
        return end != null && !end.isEmpty() && end.compareTo(today()) < 0;
    }

    private static boolean usable(JsonObject r) {
        return !expired(r) && (r.has("num") ? r.get("num").getAsInt() > 0 : !"true".equals(str(r, "spent")));
    }

    /** ListBean of a card bag row. */
    private static JsonObject bagItem(JsonObject r) {
        JsonObject o = r.deepCopy();
        for (String k : new String[]{"zzUserID", "group", "groupTitle", "shopId", "used", "spent"}) o.remove(k);
        int n = r.has("num") ? r.get("num").getAsInt() : 1;
        o.addProperty("orderId", str(r, "id"));
        o.addProperty("shareId", str(r, "id"));
        o.addProperty("canUse", usable(r) ? 1 : 0);
        o.addProperty("useTimes", String.valueOf(n));
        // a times card's price line is its uses left, the most one verification takes
        if (r.get("type").getAsInt() == 13) o.addProperty("timesPrice", String.valueOf(n));
        o.addProperty("num", n);
        o.addProperty("state", "true".equals(str(r, "received")) ? "已领取" : "未领取");
        return o;
    }

    /** ListBeanX groups of the member's usable rows, in the order of their group numbers. */
    private static JsonArray bagGroups(State st, JsonObject u) {
        Map<String, JsonObject> groups = new java.util.TreeMap<>();
        for (JsonObject r : st.where("cardBag", "zzUserID", zz(u))) {
            if (!usable(r)) continue;
            JsonObject g = groups.computeIfAbsent(str(r, "group"), k -> Reply.obj("type", Integer.parseInt(k), "child", 0,
                    "title", str(r, "groupTitle"), "list", new JsonArray()));
            g.getAsJsonArray("list").add(bagItem(r));
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return out;
    }

    /** type 2: used or expired rows (MineFinData); else the usable rows by group (MineCardData). */
    private Object cardBag(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        if (req.intParam("type", 1) == 2) {
            JsonArray list = new JsonArray();
            for (JsonObject r : st.where("cardBag", "zzUserID", zz(u))) {
                if (usable(r)) continue;
                JsonObject o = bagItem(r);
                JsonArray used = r.has("used") ? r.getAsJsonArray("used") : new JsonArray();
                int times = 0;
                for (JsonElement e : used) times += e.getAsJsonObject().get("num").getAsInt();
                o.addProperty("usedNum", times);
                o.addProperty("isOverdueUnused", expired(r) && times == 0 ? 1 : 0);
                // a used row's used_data and useEndTime are the time of its last use; a coupon (type 14) reads used_data as the flag "1"
                String last = used.size() == 0 ? "" : str(used.get(used.size() - 1).getAsJsonObject(), "time");
                o.addProperty("used_data", last.isEmpty() || r.get("type").getAsInt() != 14 ? last : "1");
                o.addProperty("useEndTime", last.isEmpty() ? str(r, "end_time") : last);
                list.add(o);
            }
            return Reply.ok(Reply.obj("list", list));
        }
        boolean got = false;
        for (JsonObject r : st.where("cardBag", "zzUserID", zz(u))) got |= "true".equals(str(r, "received"));
        return Reply.ok(Reply.obj("isGet", got ? 1 : 0, "vip", isVip(u) ? 1 : 0, "tel", st.conf("serviceTel", ""), "list", bagGroups(st, u)));
    }

    private static JsonObject bagRow(State st, JsonObject u, String id) {
        for (JsonObject r : st.where("cardBag", "zzUserID", zz(u))) if (str(r, "id").equals(id)) return r;
        return null;
    }

    /** Red packets (type 1): a cash one goes to the balance (walletLog), a single-cut one stays as a coupon. */
    private Object receive(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        JsonObject r = bagRow(st, u, req.param("id", ""));
        if (r == null || r.get("type").getAsInt() != 1) return Reply.fail("红包不存在");
        if ("true".equals(str(r, "received"))) return Reply.fail("红包已领取");
        if (expired(r)) return Reply.fail("红包已过期");
        r.addProperty("received", true);
        if (req.path.endsWith("RedBag.php")) {
            addBalance(u, num(r, "money"));
            r.addProperty("spent", true);
            st.table("walletLog").add(Reply.obj("id", st.nextId(""), "zzUserID", zz(u), "title", "现金红包", "name", str(r, "company"),
                    "money", str(r, "money"), "time", time(System.currentTimeMillis()), "payway", "红包", "pro_title", "现金红包", "status", 1));
        }
        return Reply.ok(null, "领取成功");
    }

    private static String plate(String s) {
        return s == null ? "" : s.trim().toUpperCase(Locale.ROOT);
    }

    /** Binds one free-wash row (cardbag_use_id) to a plate (numbers). */
    private Object bindOne(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        String p = plate(req.param("numbers"));
        if (p.isEmpty()) return Reply.fail("请输入车牌号");
        JsonObject r = bagRow(st, u, req.param("cardbag_use_id", ""));
        if (r == null || !usable(r)) return Reply.fail("卡券不存在");
        r.addProperty("plate", p);
        return Reply.ok(null, "绑定成功");
    }

    /** Binds every unbound usable free-wash row (type 2) to car_number. */
    private Object bindAll(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        String p = plate(req.param("car_number"));
        if (p.isEmpty()) return Reply.fail("请输入车牌号");
        int n = 0;
        for (JsonObject r : st.where("cardBag", "zzUserID", zz(u))) {
            if (r.get("type").getAsInt() == 2 && usable(r) && str(r, "plate") == null) {
                r.addProperty("plate", p);
                n++;
            }
        }
        return n == 0 ? Reply.fail("暂无可绑定的卡券") : Reply.ok(null, "绑定成功");
    }

    /** order_action.php type 4 server_type 3 (CarServiceHandler hands it here): binds card_id to car_number. */
    static Object bindCard(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        String p = plate(req.param("car_number"));
        if (p.isEmpty()) return Reply.fail("请输入车牌号");
        JsonObject r = bagRow(st, u, req.param("card_id", ""));
        if (r == null || !usable(r)) return Reply.fail("卡券不存在");
        r.addProperty("plate", p);
        return Reply.ok(null, "绑定成功");
    }

    private static String use(State st, JsonObject r, String password, int times) {
        if (r == null) return "卡券不存在";
        if (!usable(r)) return "卡券已使用或已过期";
        String pwd = str(st.find("verifyPasswords", "shopId", str(r, "shopId")), "password");
        if (password == null || password.trim().isEmpty()) return "请输入核销密码";
        if (pwd == null || !pwd.equals(password.trim())) return "核销密码错误";
        int left = r.has("num") ? r.get("num").getAsInt() : 1;
        if (times < 1 || times > left) return "本次最多核销" + left + "次";
        if (r.has("num")) r.addProperty("num", left - times);
        else r.addProperty("spent", true);
        if (!r.has("used")) r.add("used", new JsonArray());
        r.getAsJsonArray("used").add(Reply.obj("time", time(System.currentTimeMillis()), "num", times));
        return null;
    }

    /** Coupons and times cards verified in store: orderId (row), num, the shop's password. */
    private Object verifyCoupon(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        JsonObject r = bagRow(st, u, req.param("orderId", req.param("shareId", "")));
        String why = use(st, r, req.param("password"), req.intParam("num", 1));
        return why == null ? Reply.ok(null, "核销成功") : Reply.fail(why);
    }

    /** Gift bags and free items: id, the shop's password, once. */
    private Object verifyOnce(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        JsonObject r = bagRow(st, u, req.param("id", ""));
        String why = use(st, r, req.param("password"), 1);
        return why == null ? Reply.ok(null, "核销成功") : Reply.fail(why);
    }

    /** ShareGiftBean of a card bag row (shareId): a reward when the row carries shareReward. */
    private Object shareGift(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        JsonObject r = bagRow(st, u, req.param("shareId", ""));
        if (r == null) return Reply.fail("分享内容不存在");
        String reward = str(r, "shareReward");
        String name = str(r, "name") != null ? str(r, "name") : str(r, "company");
        return Reply.ok(Reply.obj("name", name, "shareTitle", "分享给好友", "is_reward", reward == null ? 0 : 1,
                "rewardDesc", reward == null ? "" : "好友领取后您可获得奖励", "rewardPrice", reward == null ? "" : reward,
                "shareDesc", "好友可领取" + name, "shareUnit", "元", "shareButton", "立即分享"));
    }

    // ---- phone top-up ----

    /** The member's last top-up number, or "". */
    private static String lastTopUp(State st, JsonObject u) {
        for (JsonObject o : OrdersHandler.mine(st, zz(u))) if (o.get("type").getAsInt() == 10 && o.has("mobile")) return str(o, "mobile");
        return "";
    }

    /** PhoneDataBean: numbers, balance, products and channels (balance is payment id 0 here). */
    private Object phoneInfo(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        JsonArray prepaid = new JsonArray();
        for (JsonElement e : st.table("phoneProducts")) {
            JsonObject p = e.getAsJsonObject();
            prepaid.add(Reply.obj("pro_id", str(p, "id"), "pro_name", str(p, "name"), "original_price", str(p, "face"), "price", str(p, "price"),
                    "sheng_money", money(num(p, "face") - num(p, "price")), "sheng_txt", "立省" + money(num(p, "face") - num(p, "price")) + "元",
                    "price_txt", "售价" + str(p, "price") + "元", "type", "1", "red", "0", "ad_state", "0",
                    "give_ddlj_money", "0.00", "give_ddlj_txt", ""));
        }
        // In the order of the pay window's rows: WeChat, Alipay, balance.
        JsonArray pay = new JsonArray();
        boolean enough = num(u, "balance") > 0;
        pay.add(Reply.obj("payment_title", "微信支付", "payment_id", String.valueOf(st.confLong("payIdWechat", 1)), "is_default", enough ? "0" : "1", "tip", ""));
        pay.add(Reply.obj("payment_title", "支付宝支付", "payment_id", String.valueOf(st.confLong("payIdAlipay", 2)), "is_default", "0", "tip", ""));
        pay.add(Reply.obj("payment_title", "余额支付", "payment_id", "0", "is_default", enough ? "1" : "0", "tip", enough ? "" : "余额不足"));
        return Reply.ok(Reply.obj("mobile", str(u, "mobile"), "mobileHistory", lastTopUp(st, u), "my_balance", money(num(u, "balance")),
                "canPrice", "0.00", "hitInfo", "充值后预计30分钟内到账", "canUse", 0, "nextCanUse", 0, "closeOption", 0, "adbState", "0",
                "prepaid", prepaid, "payment", pay, "phoneGain", new JsonArray()));
    }

    /** Top-up order (type 10) for mobile and the product of proInfo; payment id 0 pays from balance (isFree 1). */
    private Object phoneOrder(Request req, State st) {
        JsonObject u = st.user(req);
        if (u == null) return Reply.expired();
        String mobile = State.digits(req.param("mobile"));
        if (!StartHandler.valid(mobile)) return Reply.fail("请输入正确的手机号");
        String proId = "";
        try {
            proId = str(com.google.gson.JsonParser.parseString(req.param("proInfo", "{}")).getAsJsonObject(), "pro_id");
        } catch (RuntimeException ignored) {
            // not JSON: no product
        }
        JsonObject p = st.find("phoneProducts", "id", proId);
        if (p == null) return Reply.fail("请选择充值金额");
        String payId = req.param("payment_id", "");
        if (payId.isEmpty()) return Reply.fail("请选择支付方式");
        double price = num(p, "price");
        JsonObject order = OrdersHandler.newOrder(st, zz(u), 10, null, HomeFeedHandler.items(str(p, "id"), "话费充值" + str(p, "name"), "", 1, price), price);
        order.addProperty("mobile", mobile);
        if ("0".equals(payId)) {
            String why = OrdersHandler.payFromBalance(u, order);
            if (why != null) {
                st.table("orders").remove(order);
                return Reply.fail(why);
            }
            JsonObject o = Reply.ok(Reply.obj("orderId", str(order, "order_id")), "支付成功");
            o.addProperty("isFree", 1);
            return o;
        }
        JsonObject pay = OrdersHandler.payRequest(st, order, (long) HomeFeedHandler.num(payId));
        if (pay == null) {
            st.table("orders").remove(order);
            return Reply.fail("请选择支付方式");
        }
        pay.addProperty("orderId", str(order, "order_id"));
        JsonObject o = Reply.ok(pay, "下单成功");
        o.addProperty("isFree", 0);
        return o;
    }

    // ---- T-Tel cards ----

    /** A card password adds its minutes to the member once. */
    private Object ttelActivate(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        JsonObject card = st.find("ttelCards", "password", req.param("card_pwd", "").trim());
        if (card == null || str(card, "usedBy") != null) return Reply.fail("请输入正确的充值卡密码");
        card.addProperty("usedBy", zz(u));
        card.addProperty("usedAt", time(System.currentTimeMillis()));
        u.addProperty("ttelMinutes", (u.has("ttelMinutes") ? u.get("ttelMinutes").getAsInt() : 0) + card.get("minutes").getAsInt());
        return Reply.ok(null, "充值成功");
    }

    /** TTelRechargeRecordDataBean: the minutes and the cards used, 10 a page. */
    private Object ttelRecords(Request req, State st) {
        JsonObject u = me(req, st);
        if (u == null) return Reply.expired();
        JsonArray rec = new JsonArray();
        // The bean's call_time/last_time/count_time: this month's, last month's and all minutes, from the cards used.
        String month = LocalDate.now().toString().substring(0, 7), lastMonth = LocalDate.now().minusMonths(1).toString().substring(0, 7);
        int total = 0, now = 0, last = 0;
        for (JsonObject c : st.where("ttelCards", "usedBy", zz(u))) {
            int m = c.get("minutes").getAsInt();
            total += m;
            if (str(c, "usedAt").startsWith(month)) now += m;
            if (str(c, "usedAt").startsWith(lastMonth)) last += m;
            rec.add(Reply.obj("status", 1, "input_time", str(c, "usedAt"), "call_time", str(c, "minutes"), "mobile", str(u, "mobile")));
        }
        return Reply.ok(Reply.obj("count_time", total + "分钟", "call_time", now + "分钟", "last_time", last + "分钟", "user_phone", str(u, "mobile"),
                "service_phone", st.conf("serviceTel", ""), "record", Reply.page(rec, req.intParam("page", 1), 10)));
    }
}
