// Part of the stand-in backend server: car services - my cars, car-service cards, washes, bookings, added services.
package com.lorrilio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.lorrilio.stub.server.HomeFeedHandler.integer;
import static com.lorrilio.stub.server.HomeFeedHandler.money;
import static com.lorrilio.stub.server.HomeFeedHandler.num;
import static com.lorrilio.stub.server.HomeFeedHandler.who;
import static com.lorrilio.stub.server.State.str;

/**
 * Services ("carServers": wash, maintenance, each with card kinds priced per use and car class),
 * shops offering them ("carShops", each with its verification password, opening hours and added
 * services), and per member: cars ("cars") and cards ("carCards": uses left, bound to a plate).
 * Buying a card adds uses (from balance at once; WeChat/Alipay orders stay unpaid); verifying
 * at a shop, a quick-scan wash each take one use; bookings take a free slot. Also answers
 * orderApi/order_action.php for every order type the app sends there that this stand-in knows
 * (type 2 deals go to DealsAndFoodHandler).
 */
public final class CarServiceHandler implements StubServer.Part {

    private static final String PLATE = "[\\u4e00-\\u9fa5][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]";

    @Override
    public void register(StubServer s) {
        // CardDetail.php and ClickPlate.php both go to cardDetail, so those two endpoints answer
        // alike; order_action.php is not under ClientSide/ but hangs straight off API.
        String t = StubServer.TALVO, cs = HomeFeedHandler.API + "ClientSide/";
        s.on(t, cs + "CardList.php", this::cardList)
                .on(t, cs + "CarPlateNumber.php", this::plates)
                .on(t, cs + "CardDetail.php", this::cardDetail)
                .on(t, cs + "ClickPlate.php", this::cardDetail)
                .on(t, cs + "ajaxPlate.php", this::ajaxPlate)
                .on(t, cs + "BuyCard.php", this::buyCard)
                .on(t, cs + "CarServiceIndex_V1.php", this::carHome)
                .on(t, cs + "SeckillBusOneBuyList.php", this::carName)
                .on(t, cs + "CarServiceQuickScan_V1.php", this::quickScan)
                .on(t, cs + "ReserveCarwashChooseTime.php", this::chooseTime)
                .on(t, cs + "ReserveCarwashInfo.php", this::reserveInfo)
                .on(t, cs + "CarServerSuccessInfo.php", this::speedInfo)
                .on(t, cs + "CarServiceInfo.php", this::addedInfo)
                .on(t, cs + "CarServiceOrder.php", this::addedOrder)
                .on(t, HomeFeedHandler.API + "orderApi/order_action.php", this::orderAction);
    }

    // ---- lookups ----

    private static JsonObject server(State st, String serverId) {
        return st.find("carServers", "serverId", serverId);
    }

    /** The card kind serverSmallId with its service's id and title added. */
    private static JsonObject small(State st, String smallId) {
        // Scans every service's smalls in table order and returns the first card kind whose
        // serverSmallId matches, or null when none does; buyCard and buyUses check for null before
        // they go on.
        for (JsonElement e : st.table("carServers")) {
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("smalls")) {
                JsonObject o = k.getAsJsonObject();
                if (o.get("serverSmallId").getAsString().equals(smallId)) {
                    // The copy takes the two added fields, so a lookup never writes serviceId or
                    // serviceName into the stored card kind.
                    JsonObject out = o.deepCopy();
                    out.addProperty("serverId", str(e.getAsJsonObject(), "serverId"));
                    out.addProperty("serverName", str(e.getAsJsonObject(), "title"));
                    return out;
                }
            }
        }
        return null;
    }

    private static JsonObject carClass(JsonObject small, String carClassId) {
        // A null kind gives null. An unknown or empty carClassId falls back to the first car
        // class, so buyUses still prices an order whose param_id is missing; the kind needs at
        // least one car class.
        if (small == null) return null;
        for (JsonElement e : small.getAsJsonArray("carClasses")) if (str(e.getAsJsonObject(), "carClassId").equals(carClassId)) return e.getAsJsonObject();
        return small.getAsJsonArray("carClasses").get(0).getAsJsonObject();
    }

    /** A car shop with its shop and branch fields (name, address, coordinates, logo, phone). */
    private static JsonObject carShop(State st, String businessUserId) {
        // Null when the car shop row is missing, or when no branch of its shop has the row's
        // branchId.
        JsonObject cs = st.find("carShops", "business_userid", businessUserId);
        if (cs == null) return null;
        // The shopId of every carShops row must name a row in shops; otherwise the getAsJsonArray
        // call on the next line throws.
        JsonObject shop = st.find("shops", "id", str(cs, "shopId"));
        for (JsonElement b : shop.getAsJsonArray("branches")) {
            JsonObject branch = b.getAsJsonObject();
            if (!str(cs, "branchId").equals(str(branch, "id"))) continue;
            // Copying keeps the merged shop and branch fields out of the stored row. The copy
            // keeps every original field, and later code reads servers, services, am, pm, capacity
            // and shopId from it.
            JsonObject out = cs.deepCopy();
            out.addProperty("companycn", str(shop, "name"));
            out.addProperty("shopsname", str(shop, "name") + "(" + str(branch, "name") + ")");
            out.addProperty("logo", str(shop, "icon"));
            out.addProperty("mobile", str(shop, "phone"));
            out.addProperty("address", str(branch, "address"));
            out.addProperty("latitude", str(branch, "latitude"));
            out.addProperty("longitude", str(branch, "longitude"));
            return out;
        }
        return null;
    }

    private static List<JsonObject> cards(State st, String zz, String serverId, String plate) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.where("carCards", "zzUserID", zz)) {
            // A null or empty serverId or plate means no filter on that field, so cards(st, zz,
            // null, null) gives all of the member's cards, including those with no uses left.
            if (serverId != null && !serverId.isEmpty() && !serverId.equals(str(c, "serverId"))) continue;
            if (plate != null && !plate.isEmpty() && !plate.equals(str(c, "plateNumber"))) continue;
            out.add(c);
        }
        return out;
    }

    private static JsonObject car(State st, String zz, String plate) {
        // Gives the member's first car with exactly this plate, or null. The comparison is
        // case-sensitive, so it relies on the callers' own normalising.
        for (JsonObject c : st.where("cars", "zzUserID", zz)) if (str(c, "plateNumber").equals(plate)) return c;
        return null;
    }

    private static String cardName(State st, JsonObject card) {
        JsonObject k = small(st, str(card, "serverSmallId"));
        return str(k, "name");
    }

    private static int uses(JsonObject card) {
        return integer(str(card, "times"));
    }

    /** Days since the card's last wash (0 when never). */
    private static long daysSince(JsonObject card) {
        String last = str(card, "lastUse");
        // Only the first ten characters are parsed, so lastUse must begin with a yyyy-MM-dd date.
        // The time of day is ignored: a wash late yesterday counts as 1 day.
        return last == null ? 0 : ChronoUnit.DAYS.between(LocalDate.parse(last.substring(0, 10)), LocalDate.now());
    }

    /** The member's car with a wash card, for the home pages (WashCarInfoBean); null when none. */
    static JsonObject carWashInfo(State st, String zz) {
        // Takes the first card of service "1" in table order, even one with no uses left.
        List<JsonObject> wash = cards(st, zz, "1", null);
        if (wash.isEmpty()) return null;
        JsonObject c = wash.get(0);
        String plate = str(c, "plateNumber");
        long days = daysSince(c);
        // The plate is split after its second character, so it needs at least two characters;
        // plates that passed PLATE have seven or eight. days is 0 both when the car was never
        // washed and when it was washed today, so both get the welcome tip. The recommendation
        // tells them apart: never washed counts as suitable, today counts as recent. Eight days
        // gives the suitable text and three days the recent one.
        return Reply.obj("plate_number", plate, "plate_number_fistr", plate.substring(0, 2), "plate_number_end", plate.substring(2),
                "serverId", "1", "serverSmallId", str(c, "serverSmallId"), "remainder", "剩余" + uses(c) + "次",
                "tips", days == 0 ? "欢迎使用洗车服务" : "距上次洗车已过" + days + "天", "weather", "", "weather_pic", "", "reasons", "",
                "recommend", days >= 7 || str(c, "lastUse") == null ? "<p>今日<b>适宜</b>洗车</p>" : "<p>近期已洗车</p>", "back_state", 0);
    }

    // ---- my cars ----

    private Object plates(Request req, State st) {
        State.Session s = who(req, st);
        if (s == null) return Reply.expired();
        // tag picks the action: list, del or add. Any other value fails.
        String tag = req.param("tag", "");
        String zz = s.zzUserId;
        if ("list".equals(tag)) {
            JsonArray rows = new JsonArray();
            for (JsonObject c : st.where("cars", "zzUserID", zz)) rows.add(Reply.obj("id", str(c, "id"), "plateNumber", str(c, "plateNumber")));
            return Reply.ok(Reply.obj("result", rows));
        }
        if ("del".equals(tag)) {
            JsonObject car = null;
            // The loop keeps the last car whose id matches plateId. A missing plateId matches
            // none, so the answer is the not-found failure.
            for (JsonObject c : st.where("cars", "zzUserID", zz)) if (str(c, "id").equals(req.param("plateId"))) car = c;
            if (car == null) return Reply.fail("车辆不存在");
            // Deletion is refused while any card on the plate still has uses. The refusal comes as
            // an OK reply with result "bind", not as a failure. Cards with 0 uses do not block it,
            // and they stay bound to the removed plate.
            for (JsonObject card : cards(st, zz, null, str(car, "plateNumber"))) {
                if (uses(card) > 0) return Reply.ok(Reply.obj("result", "bind"));
            }
            st.table("cars").remove(car);
            return Reply.ok(Reply.obj("result", "success"), "删除成功");
        }
        if (!"add".equals(tag)) return Reply.fail("未知操作");
        // Locale.ROOT keeps upper-casing free of locale rules, such as the Turkish dotted and
        // dotless i, so typed lower-case letters still match PLATE.
        String plate = req.param("plateNumber", "").trim().toUpperCase(Locale.ROOT);
        if (plate.isEmpty()) {
            JsonArray provinces = new JsonArray(), alpha = new JsonArray();
            for (JsonElement e : st.table("platePrefixes")) provinces.add(e.getAsString());
            for (char c = 'A'; c <= 'Z'; c++) if (c != 'I' && c != 'O') alpha.add(String.valueOf(c));
            return Reply.ok(Reply.obj("result", "success", "province", provinces, "alpha", alpha));
        }
        // Code 600 means a malformed plate and 203 a plate this member already has. The same plate
        // may still belong to another member.
        if (!plate.matches(PLATE)) return Reply.fail(600, "车牌号不正确");
        if (car(st, zz, plate) != null) return Reply.fail(203, "该车辆已添加");
        st.table("cars").add(Reply.obj("id", st.nextId(""), "zzUserID", zz, "plateNumber", plate));
        return Reply.ok(Reply.obj("result", "success"), "添加成功");
    }

    // ---- cards ----

    private Object cardList(Request req, State st) {
        State.Session s = who(req, st);
        if (s == null) return Reply.expired();
        JsonArray rows = new JsonArray(), servers = new JsonArray();
        // Every card of the member is listed, including those with no uses left. The kind's id
        // goes out under the key smallServerId, and haveTimes is sent as a string.
        for (JsonObject c : cards(st, s.zzUserId, null, null)) {
            JsonObject k = small(st, str(c, "serverSmallId"));
            rows.add(Reply.obj("serverId", str(c, "serverId"), "smallServerId", str(c, "serverSmallId"), "plateNumber", str(c, "plateNumber"),
                    "cardName", str(k, "name"), "description", str(k, "description"), "haveTimes", String.valueOf(uses(c))));
        }
        // All services are listed, whether or not the member has a card for them.
        for (JsonElement e : st.table("carServers")) {
            JsonObject sv = e.getAsJsonObject();
            servers.add(Reply.obj("serverId", str(sv, "serverId"), "title", str(sv, "title"), "pic", str(sv, "pic")));
        }
        return Reply.ok(Reply.obj("topPic", "", "bottomPic", "", "cardList", rows, "serverClass", servers));
    }

    /**
     * A service's card page (ProfessCarData): shops offering it nearest first, the member's cards
     * of it (on plateNumber when given) and its card kinds.
     */
    private Object cardDetail(Request req, State st) {
        State.Session s = who(req, st);
        if (s == null) return Reply.expired();
        String serverId = req.param("serverId", "");
        String plate = req.param("plateNumber", "");
        JsonObject sv = server(st, serverId);
        if (sv == null) return Reply.fail("服务不存在");
        double[] at = HomeFeedHandler.at(req, st);
        List<JsonObject> shops = new ArrayList<>();
        for (JsonElement e : st.table("carShops")) {
            // Each row is fetched again through carShop to get the merged shop fields. Rows whose
            // shop branch cannot be found come back null and are skipped.
            JsonObject cs = carShop(st, str(e.getAsJsonObject(), "business_userid"));
            // Membership is tested on the array's JSON text with the id in quotes. Service "1"
            // matches the string element "1" but not "11", and it does not match a numeric element
            // 1.
            if (cs == null || !cs.getAsJsonArray("servers").toString().contains("\"" + serverId + "\"")) continue;
            JsonObject branch = Reply.obj("latitude", str(cs, "latitude"), "longitude", str(cs, "longitude"));
            int served = 0;
            // Counts every recorded wash at this shop by any member. Bookings are not counted.
            for (JsonObject u : st.where("carUses", "business_userid", str(cs, "business_userid"))) served++;
            // am and pm must both be "start-end", for example "08:00-12:00"; a value with no dash
            // makes am[1] or pm[1] throw.
            String[] am = str(cs, "am").split("-"), pm = str(cs, "pm").split("-");
            // The longitude field carries "longitude,latitude" in one string. Only service "1" is
            // bookable (reserve_status 1).
            shops.add(Reply.obj("business_userid", str(cs, "business_userid"), "carWash_info_id", str(cs, "business_userid"),
                    "companycn", str(cs, "companycn"), "shopsname", str(cs, "shopsname"), "logo", str(cs, "logo"),
                    "address", str(cs, "address"), "mobile", str(cs, "mobile"),
                    "longitude", str(cs, "longitude") + "," + str(cs, "latitude"), "distance", HomeFeedHandler.km(at, branch),
                    "times", String.valueOf(served), "start_time_am", am[0], "end_time_am", am[1], "start_time_pm", pm[0], "end_time_pm", pm[1],
                    "reserve_status", "1".equals(serverId) ? 1 : 0));
        }
        // Sorts by ascending distance, nearest first, so every distance value must read as a
        // number.
        shops.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
        JsonArray cardRows = new JsonArray(), kinds = new JsonArray();
        for (JsonElement e : sv.getAsJsonArray("smalls")) {
            JsonObject k = e.getAsJsonObject();
            kinds.add(Reply.obj("serverId", serverId, "serverSmallId", str(k, "serverSmallId"), "serverSmallName", str(k, "name")));
        }
        for (JsonObject c : cards(st, s.zzUserId, serverId, plate)) {
            JsonObject k = small(st, str(c, "serverSmallId"));
            cardRows.add(Reply.obj("id", str(c, "id"), "carClass_id", str(c, "carClassId"), "server_smallClass_id", str(c, "serverSmallId"),
                    "card_name", str(k, "name"), "plate_number", str(c, "plateNumber"), "description", str(k, "description"),
                    "times", Reply.obj("total_num", String.valueOf(uses(c)))));
        }
        // When a plate was asked for but has no card of this service, a placeholder row is shown.
        // It has an empty id, the service's first card kind and 0 uses. Without a plate, the list
        // may stay empty.
        if (cardRows.size() == 0 && !plate.isEmpty()) {
            JsonObject k = sv.getAsJsonArray("smalls").get(0).getAsJsonObject();
            cardRows.add(Reply.obj("id", "", "carClass_id", "", "server_smallClass_id", str(k, "serverSmallId"), "card_name", str(k, "name"),
                    "plate_number", plate, "description", str(k, "description"), "times", Reply.obj("total_num", "0")));
        }
        return Reply.ok(Reply.obj("carWash_business", HomeFeedHandler.arr(shops), "carWashCard_info", cardRows, "serverInfo", kinds));
    }

    /** type 1: moves a card kind from plateOld to plateNew (result success/fail); type 2: the card to verify (VerfiData). */
    private Object ajaxPlate(Request req, State st) {
        State.Session s = who(req, st);
        if (s == null) return Reply.expired();
        if ("1".equals(req.param("type"))) {
            String plateNew = req.param("plateNew", "").trim().toUpperCase(Locale.ROOT);
            if (!plateNew.matches(PLATE)) return Reply.fail(600, "车牌号不正确");
            List<JsonObject> moving = new ArrayList<>();
            // An empty plateOld turns the plate filter off, so cards of the kind on any of the
            // member's plates are moved.
            for (JsonObject c : cards(st, s.zzUserId, null, req.param("plateOld", ""))) {
                if (str(c, "serverSmallId").equals(req.param("smallClassId"))) moving.add(c);
            }
            // Moving fails, as an OK reply with result "fail", when nothing matches or when the
            // new plate already has a card of any kind.
            if (moving.isEmpty() || !cards(st, s.zzUserId, null, plateNew).isEmpty()) return Reply.ok(Reply.obj("result", "fail"));
            for (JsonObject c : moving) c.addProperty("plateNumber", plateNew);
            // The new plate is added to the member's cars when missing. The old plate's car row
            // stays.
            if (car(st, s.zzUserId, plateNew) == null) st.table("cars").add(Reply.obj("id", st.nextId(""), "zzUserID", s.zzUserId, "plateNumber", plateNew));
            return Reply.ok(Reply.obj("result", "success"), "迁移成功");
        }
        JsonObject card = null;
        for (JsonObject c : cards(st, s.zzUserId, req.param("serverId"), req.param("plateNumber"))) {
            // The first card is taken at once, and each later card whose kind equals smallClassId
            // replaces it. So the last card of that kind wins, else the first card. For cards [A
            // kind 2, B kind 3], smallClassId 3 gives B and 9 gives A.
            if (str(c, "serverSmallId").equals(req.param("smallClassId")) || card == null) card = c;
        }
        JsonObject cs = carShop(st, req.param("bussinessId", ""));
        // No card, or a card with no uses, gives result "none" rather than a failure.
        if (card == null || uses(card) <= 0) return Reply.ok(Reply.obj("result", "none"));
        // buy_num is numeric but quan_num is a string. The ids go through integer, so they are
        // sent as numbers.
        return Reply.ok(Reply.obj("buy_num", uses(card), "quan_num", String.valueOf(uses(card)), "plateNumber", str(card, "plateNumber"),
                "bussinessId", integer(req.param("bussinessId", "0")), "serverId", integer(str(card, "serverId")),
                "washCardInfoId", integer(str(card, "id")), "smallClassId", integer(str(card, "serverSmallId")),
                "carClassId", integer(str(card, "carClassId")), "shopsname", str(cs, "shopsname")));
    }

    /** What a card kind costs (ImmedPayShowData): per-use price by car class, use counts, payments. */
    private Object buyCard(Request req, State st) {
        State.Session s = who(req, st);
        if (s == null) return Reply.expired();
        JsonObject k = small(st, req.param("serverSmallId", ""));
        if (k == null) return Reply.fail("卡种不存在");
        JsonObject u = HomeFeedHandler.user(st, s);
        JsonArray buy = new JsonArray();
        // Each pack size becomes a title with the count and a value holding the bare count; the
        // packs shown are exactly those buyUses accepts.
        for (JsonElement e : k.getAsJsonArray("buyTimes")) buy.add(Reply.obj("title", e.getAsString() + "次", "value", e.getAsString()));
        return Reply.ok(Reply.obj("balance", str(u, "balance"), "zzVip", str(u, "vip"), "cardName", str(k, "name"),
                "carInfo", k.getAsJsonArray("carClasses"), "buyArr", buy, "paymentInfo", HomeFeedHandler.payments(st)));
    }

    /** The car-service home (CarHomeDataBean): my car, banners, services and their card offers (a pack each); one page. */
    private Object carHome(Request req, State st) {
        State.Session s = who(req, st);
        // The page works without a login. It fails as expired only when a token is sent and does
        // not resolve to a session.
        if (s == null && !req.param("token", "").isEmpty()) return Reply.expired();
        JsonArray nav = new JsonArray(), blocks = new JsonArray();
        for (JsonElement e : st.table("carServers")) {
            JsonObject sv = e.getAsJsonObject();
            String id = str(sv, "serverId");
            // Service "1" opens the wash page and every other service the general car page. Both
            // the navigation entry and the block link to it.
            String page = "1".equals(id) ? "ProfessWashActivity" : "ProfessMainCarActivity";
            JsonObject param = Reply.obj("tag", "1", "serverId", id);
            nav.add(Reply.obj("name", str(sv, "title"), "explain", "会员专享", "pic", str(sv, "pic"), "tagging", "",
                    "androidAdress", "com.lorrilio.lifes.talvolix.ui.home.car." + page, "androidParam", param));
            JsonArray offers = new JsonArray();
            for (JsonElement k : sv.getAsJsonArray("smalls")) {
                JsonObject small = k.getAsJsonObject();
                // Offer prices use the first car class's non-VIP price.
                JsonObject cc = small.getAsJsonArray("carClasses").get(0).getAsJsonObject();
                int sold = 0;
                // Counts type-1 orders of every member, paid or not, whose stored carCard text
                // holds this kind's id in quotes. Type-1 orders without carCard, such as those
                // from addedOrder, are not counted.
                for (JsonObject o : st.where("orders", "type", "1")) if (o.has("carCard") && str(o, "carCard").contains("\"" + str(small, "serverSmallId") + "\"")) sold++;
                // one offer per pack the card kind sells
                for (JsonElement t : small.getAsJsonArray("buyTimes")) {
                    int times = t.getAsInt();
                    // buyMoney is the per-use price times the pack: a price of 30 with a pack of
                    // 10 gives 300.
                    offers.add(Reply.obj("advPic", str(sv, "pic"), "buttonName", "立即\\n购买", "buyMoney", money(num(str(cc, "price")) * times),
                            "buyTimes", times, "description", str(small, "description"), "salesVolume", sold, "className", str(small, "name"),
                            "smallClassId", str(small, "serverSmallId"), "cardName", str(small, "name"),
                            "androidAdress", "com.lorrilio.lifes.talvolix.ui.home.car.ImmedPayActivity",
                            "androidParam", Reply.obj("serverId", id, "serverSmallId", str(small, "serverSmallId"))));
                }
            }
            blocks.add(Reply.obj("serverId", id, "serverName", str(sv, "title"), "moreName", "更多", "isMore", 1,
                    "androidAdress", "com.lorrilio.lifes.talvolix.ui.home.car." + page, "androidParam", param, "dataList", offers));
        }
        // Only the first page carries the service blocks. Later pages get an empty list, so a
        // client paging on stops after page 1.
        boolean first = req.intParam("page", 1) <= 1;
        return Reply.ok(Reply.obj("washCarInfo", s == null ? null : carWashInfo(st, s.zzUserId), "bannerArr", HomeFeedHandler.ads(st, "banner"),
                "advertiseArr", Reply.page(HomeFeedHandler.ads(st, "banner"), 1, 3), "navigationArr", nav,
                "serverList", Reply.obj("blockName", "汽车服务", "WashCarList", first ? blocks : new JsonArray())));
    }

    /**
     * The car shown on the car-service home: msg is the plate and its card, or a hint to add one.
     * Without carPlateNumber it is OneBuyActivity's list (PayAtStoreHandler).
     */
    private Object carName(Request req, State st) {
        // This branch is picked by whether carPlateNumber is present, not by its value; an empty
        // carPlateNumber still takes this path.
        if (!req.form.containsKey("carPlateNumber") && !req.query.containsKey("carPlateNumber")) return PayAtStoreHandler.oneBuyList(req, st);
        State.Session s = who(req, st);
        if (s == null) return Reply.expired();
        String plate = req.param("carPlateNumber", "");
        List<JsonObject> mine = st.where("cars", "zzUserID", s.zzUserId);
        // An empty plate falls back to the member's first car.
        if (plate.isEmpty() && !mine.isEmpty()) plate = str(mine.get(0), "plateNumber");
        // The hint goes out as the message, with null data, when the member has no car or the
        // plate is not one of theirs.
        if (plate.isEmpty() || car(st, s.zzUserId, plate) == null) return Reply.ok(null, "添加爱车");
        List<JsonObject> c = cards(st, s.zzUserId, null, plate);
        // The message is the plate followed by the kind name of its first card, or the plate alone
        // when it has no card.
        return Reply.ok(null, c.isEmpty() ? plate : plate + " " + cardName(st, c.get(0)));
    }

    // ---- quick scan and bookings ----

    /** A shop's quick-scan page: the shop, and the wash cards with uses on the plate. */
    private Object quickScan(Request req, State st) {
        // A login is optional here, but the shop must exist.
        JsonObject cs = carShop(st, req.param("buId", ""));
        if (cs == null) return Reply.fail("未查询到商家信息");
        String plate = req.param("plateNumber", "");
        State.Session s = who(req, st);
        if (plate.isEmpty() && s != null) {
            List<JsonObject> mine = st.where("cars", "zzUserID", s.zzUserId);
            if (!mine.isEmpty()) plate = str(mine.get(0), "plateNumber");
        }
        JsonArray rows = new JsonArray();
        // Scans the cards of every member, matched by plate alone, and keeps wash cards (service
        // "1") with uses left.
        for (JsonElement e : st.table("carCards")) {
            JsonObject c = e.getAsJsonObject();
            if (plate.isEmpty() || !plate.equals(str(c, "plateNumber")) || !"1".equals(str(c, "serverId")) || uses(c) <= 0) continue;
            JsonObject k = small(st, str(c, "serverSmallId"));
            long days = daysSince(c);
            rows.add(Reply.obj("cardName", str(k, "name"), "cardId", str(c, "id"), "plateNumber", plate, "description", str(k, "description"),
                    "remainder", "剩余" + uses(c) + "次", "serverId", "1", "smallClassId", str(c, "serverSmallId"),
                    "tips", "距上次洗车已过" + days + "天", "tipsNum", days, "haveTimes", String.valueOf(uses(c)), "selected", false));
        }
        // Service "1" must exist with at least one card kind; its first kind is the top-up target.
        JsonObject k = server(st, "1").getAsJsonArray("smalls").get(0).getAsJsonObject();
        return Reply.ok(Reply.obj("title", "洗车二维码", "advertiseArr", new JsonArray(),
                "buessInfo", Reply.obj("logo", str(cs, "logo"), "companycn", str(cs, "shopsname"),
                        "visitNumStr", "已服务" + st.where("carUses", "business_userid", str(cs, "business_userid")).size() + "次"),
                "carWashArr", Reply.obj("carNumber", plate, "cardArr", rows,
                        "buyArr", Reply.obj("buyName", "去充值", "serverId", "1", "serverSmallId", str(k, "serverSmallId")))));
    }

    /** The next three days' booking slots of a shop, hour by hour within its opening hours. */
    private Object chooseTime(Request req, State st) {
        JsonObject cs = carShop(st, req.param("businessUserid", ""));
        if (cs == null) return Reply.fail("未查询到商家信息");
        String cardId = req.param("cardId", "");
        // capacity is the number of bookings one slot may hold.
        int capacity = integer(str(cs, "capacity"));
        JsonArray days = new JsonArray();
        String[] names = {"今天", "明天", "后天"};
        LocalDateTime now = LocalDateTime.now();
        // Three days starting today, each with the labels for today, tomorrow and the day after.
        for (int d = 0; d < 3; d++) {
            LocalDate date = now.toLocalDate().plusDays(d);
            JsonArray slots = new JsonArray();
            for (String part : new String[]{str(cs, "am"), str(cs, "pm")}) {
                String[] range = part.split("-");
                // Hourly slots run from opening while their start is before closing. The last slot
                // may pass closing: "08:00-11:30" gives 08:00-09:00 through 11:00-12:00, four
                // slots. The slot text uses LocalTime's HH:mm form, and reserve must receive
                // exactly that text.
                for (LocalTime t = LocalTime.parse(range[0]); t.isBefore(LocalTime.parse(range[1])); t = t.plusHours(1)) {
                    String slot = t + "-" + t.plusHours(1);
                    int taken = 0, mine = 0;
                    for (JsonObject r : st.where("reservations", "business_userid", str(cs, "business_userid"))) {
                        // Only bookings count toward capacity; washes done through verify or
                        // quickWash do not.
                        if (!date.toString().equals(str(r, "wash_date")) || !slot.equals(str(r, "time_interval"))) continue;
                        taken++;
                        if (cardId.equals(str(r, "cardId"))) mine++;
                    }
                    // status 1 marks a slot that has already started, is_reserve 1 marks one this
                    // card has booked, and sum_status 1 marks a full slot.
                    slots.add(Reply.obj("time", slot, "status", date.atTime(t).isBefore(now) ? 1 : 0, "is_reserve", mine > 0 ? 1 : 0,
                            "user_sum", taken, "user_csum", mine, "sum_status", taken >= capacity ? 1 : 0));
                }
            }
            days.add(Reply.obj("date", date.toString(), "day", names[d], "timeInterval", slots));
        }
        return Reply.ok(Reply.obj("shopsname", str(cs, "shopsname"), "reserve_time", days));
    }

    /** The booking or wash order in WashCarOrderBean shape. */
    private static JsonObject orderBean(State st, JsonObject o) {
        // The order's shop must still exist, because its services are read straight away. A
        // missing card just gives total_times 0.
        JsonObject cs = carShop(st, str(o, "business_userid"));
        JsonObject card = st.find("carCards", "id", str(o, "cardId"));
        JsonArray services = new JsonArray();
        for (JsonElement e : cs.getAsJsonArray("services")) {
            JsonObject sv = e.getAsJsonObject().deepCopy();
            // Services are copied before valid is set to 0, so the shop's stored list is left
            // unchanged.
            sv.addProperty("valid", 0);
            services.add(sv);
        }
        // price is always "0.00", and orderId and reserveId both carry the row's id.
        return Reply.obj("shopId", str(cs, "business_userid"), "car_number", str(o, "plateNumber"), "shopsname", str(cs, "shopsname"),
                "shops_longitude", str(cs, "longitude") + "," + str(cs, "latitude"), "address", str(cs, "address"),
                "orderId", str(o, "id"), "reserveId", str(o, "id"), "serverSmallClassId", str(card, "serverSmallId"),
                "price", "0.00", "tel", str(cs, "mobile"), "tips", "请按预约时间到店", "servicesDesc", str(o, "servicesDesc"),
                "total_times", String.valueOf(card == null ? 0 : uses(card)), "added_service", services.size() > 0 ? 1 : 0,
                "wash_date", str(o, "wash_date"), "time_interval", str(o, "time_interval"), "services", services);
    }

    private Object reserveInfo(Request req, State st) {
        // A booking id is looked up in reservations, while speedInfo looks the id up in carUses;
        // both answer through orderBean.
        JsonObject r = st.find("reservations", "id", req.param("reserveId", ""));
        return r == null ? Reply.fail("预约不存在") : Reply.ok(orderBean(st, r));
    }

    private Object speedInfo(Request req, State st) {
        JsonObject u = st.find("carUses", "id", req.param("orderId", ""));
        return u == null ? Reply.fail("订单不存在") : Reply.ok(orderBean(st, u));
    }

    /** The booking or wash order of orderId (type 0 booking, 1 wash) and its shop. */
    private static JsonObject washOrder(State st, String id, int type) {
        // Only 0 selects bookings; every other type, not just 1, reads washes.
        return st.find(type == 0 ? "reservations" : "carUses", "id", id);
    }

    /** Added services picked for an order ("id*count,..."): lines, count and total (CarServiceInfoDataBean). */
    private Object addedInfo(Request req, State st) {
        // The order kind comes from type here and defaults to 0, a booking.
        return addedInfo(req, st, req.intParam("type", 0));
    }

    /** kind: 0 booking, 1 wash (CarServiceOrder.php sends it as serverType; its type is the fixed 11). */
    private Object addedInfo(Request req, State st, int kind) {
        JsonObject o = washOrder(st, req.param("orderId", ""), kind);
        if (o == null) return Reply.fail("订单不存在");
        // The order's shop must exist, since its services are read straight away.
        JsonObject cs = carShop(st, str(o, "business_userid"));
        JsonArray lines = new JsonArray();
        int count = 0;
        double total = 0;
        // servicesId is "id*count,...". With "5*2,7" and prices 10 and 15, the result is two
        // lines, a count of 3 and a total of 35. Ids the shop doesn't offer are skipped, a count
        // below 1 becomes 1, and a repeated id gives a separate line.
        for (String item : req.param("servicesId", "").split(",")) {
            String[] p = item.split("\\*");
            for (JsonElement e : cs.getAsJsonArray("services")) {
                JsonObject sv = e.getAsJsonObject();
                if (!str(sv, "id").equals(p[0].trim())) continue;
                int n = p.length > 1 ? Math.max(1, integer(p[1])) : 1;
                JsonObject line = sv.deepCopy();
                line.addProperty("number", n);
                lines.add(line);
                count += n;
                total += n * num(str(sv, "price"));
            }
        }
        // An empty or unmatched servicesId gives no lines and fails.
        if (lines.size() == 0) return Reply.fail("请选择服务");
        JsonArray pays = new JsonArray();
        // Only the first two payment methods are offered.
        for (JsonElement p : HomeFeedHandler.payments(st)) if (pays.size() < 2) pays.add(p);
        return Reply.ok(Reply.obj("services", lines, "totalNumber", count, "totalPrice", money(total), "payMode", "1", "paymentInfo", pays));
    }

    /**
     * Orders the added services of a booking or wash (type 1 order, shop of the wash); they are
     * paid through WeChat or Alipay (payInfo), so they stay unpaid here.
     */
    private Object addedOrder(Request req, State st) {
        JsonObject o = washOrder(st, req.param("orderId", ""), req.intParam("serverType", 0));
        if (o == null) return Reply.fail("订单不存在");
        // The services and total are recomputed from the same parameters, so the order never
        // trusts a client's list. The cast needs Reply results to be JsonObjects.
        JsonObject info = (JsonObject) addedInfo(req, st, req.intParam("serverType", 0));
        if (info.get("code").getAsInt() != Reply.OK) return info;
        double price = num(str(info.getAsJsonObject("data"), "totalPrice"));
        // The client's price must match within half a cent: 35.004 passes against 35.00, and 35.01
        // fails.
        if (Math.abs(price - num(req.param("price", "0"))) > 0.005) return Reply.fail("价格已变化，请刷新后重试");
        long payId = (long) num(req.param("payment_id", ""));
        // The balance payment id (payIdBalance, 3 unless configured) is refused.
        if (payId == st.confLong("payIdBalance", 3)) return Reply.fail("请选择支付方式");
        JsonObject cs = carShop(st, str(o, "business_userid"));
        JsonArray items = new JsonArray();
        for (JsonElement e : info.getAsJsonObject("data").getAsJsonArray("services")) {
            JsonObject sv = e.getAsJsonObject();
            items.add(Reply.obj("goodsId", str(sv, "id"), "name", str(sv, "name"), "pic", str(sv, "pic"), "num", sv.get("number").getAsInt(), "price", str(sv, "price")));
        }
        // The order belongs to the member of the booking or wash; no session is read in this
        // method.
        JsonObject order = OrdersHandler.newOrder(st, str(o, "zzUserID"), 1, str(cs, "shopId"), items, price);
        order.addProperty("washOrderId", str(o, "id"));
        order.addProperty("mark", req.param("mark", ""));
        JsonObject payReq = OrdersHandler.payRequest(st, order, payId);
        if (payReq == null) return Reply.fail("请选择支付方式");
        // payInfo is the aliparam string when the request has one. Otherwise it is the whole
        // request wrapped as {"data": ...} JSON text.
        String payInfo = payReq.has("aliparam") ? str(payReq, "aliparam") : Reply.obj("data", payReq).toString();
        return Reply.ok(Reply.obj("orderId", str(order, "order_id"), "orderTime", str(order, "input_time"), "price", str(order, "price"),
                "payInfo", payInfo));
    }

    // ---- orderApi/order_action.php ----

    /**
     * type 4: server_type 1 buys uses of a card kind; with is_reserve 1 books a wash; with a
     * password verifies one use at a shop; server_type 5 is a quick-scan wash; server_type 3 binds
     * a card-bag card (MineHandler). type 2: a deal (DealsAndFoodHandler). With vipcard_id: a VIP card (MineHandler).
     */
    private Object orderAction(Request req, State st) {
        String type = req.param("type", "");
        // The order of the checks matters: any vipcard_id goes to the VIP path whatever the type,
        // then type 2, and only type 4 goes on from here.
        if (!req.param("vipcard_id", "").isEmpty()) return MineHandler.vipOrder(req, st);
        if ("2".equals(type)) return DealsAndFoodHandler.buyDeal(req, st, req.param("seckill_id", ""));
        if (!"4".equals(type)) return Reply.fail("不支持的订单类型");
        String serverType = req.param("server_type", "");
        // Quick-scan washes and card binding are dispatched before the session check, so they
        // don't need the session read here.
        if ("5".equals(serverType)) return quickWash(req, st);
        if ("3".equals(serverType)) return MineHandler.bindCard(req, st);
        State.Session s = who(req, st);
        if (s == null) return Reply.expired();
        if ("1".equals(serverType)) return buyUses(req, st, s);
        // With no buy and no booking flag, the request is treated as a password check.
        if ("1".equals(req.param("is_reserve"))) return reserve(req, st, s);
        return verify(req, st, s);
    }

    private static JsonObject myCard(State st, State.Session s, Request req) {
        JsonObject card = st.find("carCards", "id", req.param("card_id", ""));
        // A card belonging to another member counts as missing.
        return card == null || !s.zzUserId.equals(str(card, "zzUserID")) ? null : card;
    }

    private static void used(State st, JsonObject card, JsonObject cs, String zz) {
        // used does not check the count; every caller first refuses cards with no uses left. The
        // message is built after the decrement, so a card with 5 uses reports 4 left.
        card.addProperty("times", uses(card) - 1);
        card.addProperty("lastUse", HomeFeedHandler.now());
        HomeFeedHandler.message(st, zz, "useWashCard", "洗车卡使用提醒", str(cs, "shopsname") + "使用1次，剩余" + uses(card) + "次",
                Reply.obj("shop", str(cs, "shopsname"), "useTimes", "1", "haveTimes", String.valueOf(uses(card)), "plate", str(card, "plateNumber")));
    }

    /** Buys num uses of a card kind for a car class on a plate. */
    private Object buyUses(Request req, State st, State.Session s) {
        JsonObject k = small(st, req.param("small_id", ""));
        if (k == null) return Reply.fail("卡种不存在");
        String plate = req.param("car_number", "").trim();
        if (plate.isEmpty()) return Reply.fail("请先绑定车辆");
        // num must equal one of the kind's packs: with packs [5, 10], 7 fails.
        int times = req.intParam("num", 0);
        boolean offered = false;
        for (JsonElement e : k.getAsJsonArray("buyTimes")) offered |= e.getAsInt() == times;
        if (!offered) return Reply.fail("购买次数不正确");
        JsonObject u = HomeFeedHandler.user(st, s);
        JsonObject cc = carClass(k, req.param("param_id", ""));
        // A member whose vip is above 0 pays vip_price; others pay price. At 30 each, 10 uses make
        // an order of 300.
        double each = num(str(cc, integer(str(u, "vip")) > 0 ? "vip_price" : "price"));
        JsonObject order = OrdersHandler.newOrder(st, s.zzUserId, 1, null,
                HomeFeedHandler.items(str(k, "serverSmallId"), str(k, "name") + " " + plate, str(server(st, str(k, "serverId")), "pic"), times, each), each * times);
        // carCard is stored as JSON text, which is what carHome's sales count searches.
        order.addProperty("carCard", Reply.obj("serverSmallId", str(k, "serverSmallId"), "carClassId", str(cc, "carClassId"), "plateNumber", plate).toString());
        JsonObject answer = HomeFeedHandler.pay(st, u, order, req.param("payment_id", ""));
        // Only a null answer from pay goes on to add uses. A non-OK answer also drops the order.
        // An OK answer is passed back with the order kept, no uses added and no state set.
        if (answer != null) {
            if (answer.get("code").getAsInt() != Reply.OK) st.table("orders").remove(order);
            return answer;
        }
        JsonObject card = null;
        // The last card of the same kind on this plate is topped up. A new card records the car
        // class chosen now, while an existing card keeps its own.
        for (JsonObject c : cards(st, s.zzUserId, str(k, "serverId"), plate)) if (str(c, "serverSmallId").equals(str(k, "serverSmallId"))) card = c;
        if (card == null) {
            st.table("carCards").add(card = Reply.obj("id", st.nextId(""), "zzUserID", s.zzUserId, "serverId", str(k, "serverId"),
                    "serverSmallId", str(k, "serverSmallId"), "carClassId", str(cc, "carClassId"), "plateNumber", plate, "times", 0));
        }
        // A card with 3 uses that buys 10 has 13, and the message reports 13.
        card.addProperty("times", uses(card) + times);
        // state becomes 3 only after the uses have been added.
        order.addProperty("state", 3);
        if (car(st, s.zzUserId, plate) == null) st.table("cars").add(Reply.obj("id", st.nextId(""), "zzUserID", s.zzUserId, "plateNumber", plate));
        HomeFeedHandler.message(st, s.zzUserId, "buyWashCard", "购卡成功", str(k, "name") + " " + plate + " 共" + uses(card) + "次",
                Reply.obj("type", str(k, "name"), "server", str(k, "serverName"), "haveTimes", String.valueOf(uses(card)), "plate", plate,
                        "number", str(order, "order_id"), "price", str(order, "price")));
        return Reply.ok(Reply.obj("orderId", str(order, "order_id"), "title", "购卡成功", "content", str(k, "name") + " " + plate), "支付成功");
    }

    /** Verifies one use with the shop's password. */
    private Object verify(Request req, State st, State.Session s) {
        JsonObject card = myCard(st, s, req);
        JsonObject cs = carShop(st, req.param("business_userid", ""));
        if (card == null || cs == null) return Reply.fail("卡或商家信息错误");
        if (uses(card) <= 0) return Reply.fail("暂无核销次数！");
        // The password is looked up by the shop's shopId, so all branches of one shop share it.
        // The check is exact and case-sensitive on the trimmed input, and a shop with no password
        // entry always fails.
        String password = str(st.find("verifyPasswords", "shopId", str(cs, "shopId")), "password");
        if (password == null || !password.equals(req.param("password", "").trim())) return Reply.fail("核销密码错误");
        used(st, card, cs, s.zzUserId);
        // The record gets today's date and the clock time to the second. This row does not count
        // toward booking capacity.
        st.table("carUses").add(Reply.obj("id", st.nextId(""), "zzUserID", s.zzUserId, "cardId", str(card, "id"),
                "business_userid", str(cs, "business_userid"), "plateNumber", str(card, "plateNumber"),
                "wash_date", LocalDate.now().toString(), "time_interval", LocalTime.now().withNano(0).toString()));
        return Reply.ok(null, "核销成功");
    }

    /** Books a free slot (reserve_date, reserve_times) at a shop for a card with uses. */
    private Object reserve(Request req, State st, State.Session s) {
        JsonObject card = myCard(st, s, req);
        JsonObject cs = carShop(st, req.param("business_userid", ""));
        if (card == null || cs == null) return Reply.fail("卡或商家信息错误");
        // Booking needs uses but takes none; only verify and quickWash spend a use.
        if (uses(card) <= 0) return Reply.fail("暂无服务次数！");
        // date and slot are stored as given. They collide with other bookings only when they match
        // the stored text exactly, as chooseTime produces it.
        String date = req.param("reserve_date", ""), slot = req.param("reserve_times", "");
        int taken = 0;
        for (JsonObject r : st.where("reservations", "business_userid", str(cs, "business_userid"))) {
            if (date.equals(str(r, "wash_date")) && slot.equals(str(r, "time_interval"))) {
                // The same card booking the same slot twice fails before capacity is checked.
                if (str(card, "id").equals(str(r, "cardId"))) return Reply.fail("该时间段已预约");
                taken++;
            }
        }
        // With capacity 2, two bookings by other cards fill the slot and a third fails.
        if (taken >= integer(str(cs, "capacity"))) return Reply.fail("该时间内已被约满，请选择其它时间段");
        JsonObject r = Reply.obj("id", st.nextId(""), "zzUserID", s.zzUserId, "cardId", str(card, "id"), "business_userid", str(cs, "business_userid"),
                "plateNumber", str(card, "plateNumber"), "wash_date", date, "time_interval", slot, "servicesDesc", "");
        st.table("reservations").add(r);
        HomeFeedHandler.message(st, s.zzUserId, "useWashReserve", "洗车预约成功", "您已预约" + str(cs, "shopsname") + " " + date + " " + slot,
                Reply.obj("shop", str(cs, "shopsname"), "plate", str(card, "plateNumber"), "cj_time", date + " " + slot,
                        "reserveId", str(r, "id"), "serverSmallClassId", str(card, "serverSmallId")));
        return Reply.ok(orderBean(st, r), "预约成功");
    }

    /** A quick-scan wash: one use of the card (card_id on car_number) at the shop, at once. */
    private Object quickWash(Request req, State st) {
        // No session is read: the card is found by its id alone and must sit on car_number
        // exactly.
        JsonObject card = st.find("carCards", "id", req.param("card_id", ""));
        JsonObject cs = carShop(st, req.param("business_userid", ""));
        if (cs == null) return Reply.fail("未查询到商家信息");
        if (card == null || !str(card, "plateNumber").equals(req.param("car_number", ""))) return Reply.fail("请选择要服务的爱车");
        if (uses(card) <= 0) return Reply.fail("洗车次数不足，请先充值");
        // The use is recorded for the card's owner, and the reminder goes to that owner, whoever
        // sent the request.
        used(st, card, cs, str(card, "zzUserID"));
        JsonObject u = Reply.obj("id", st.nextId(""), "zzUserID", str(card, "zzUserID"), "cardId", str(card, "id"),
                "business_userid", str(cs, "business_userid"), "plateNumber", str(card, "plateNumber"),
                "wash_date", LocalDate.now().toString(), "time_interval", LocalTime.now().withNano(0).toString(), "servicesDesc", "");
        st.table("carUses").add(u);
        return Reply.ok(orderBean(st, u), "下单成功");
    }
}
