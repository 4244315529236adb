// Part of the stand-in backend server: the start path (config, update, texts), login and city choice.
package com.lorrilio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static com.lorrilio.stub.server.State.str;

/**
 * Login: LoginPhone (is the number known), LoginSms (code to the log), LoginCardInfo (store of an
 * activation code, in range or not), 10000001 (check the code; new members need an unused
 * activation code) and 10000006 (pick one of several cards). Beans read: UserNumberDataBean,
 * UserCodeDataBean, UserStoreDataBean/StoreBean, UserInfoDataBean/UserSelectDataBean with
 * LoginSelectBean and LoginStoreBean, SysConfigBean, UpdateBean, CityCurrentDataBean, CityChooseDataBean.
 */
public final class StartHandler implements StubServer.Part {

    private static final String API = "/TalvoLix_Api/";
    private static final long PICK_MS = 10 * 60 * 1000;

    /** zzUserID -> time until which it may pick a card with 10000006 after 10000001. */
    private final Map<String, Long> picking = new HashMap<>();

    @Override
    public void register(StubServer s) {
        String t = StubServer.TALVO;
        s.on(t, API + "ClientSide/UnionCard/SysConfig.php", this::sysConfig)
                .on(t, API + "ClientSide/Upate.php", this::update)
                .on(t, API + "ClientSide/Tips.php", this::tips)
                .on(t, API + "ClientSide/Token.php", this::token)
                .on(t, API + "ClientSide/NoAuth/LoginPhone.php", this::loginPhone)
                .on(t, API + "ClientSide/NoAuth/LoginSms.php", this::loginSms)
                .on(t, API + "ClientSide/NoAuth/LoginCardInfo.php", this::loginCardInfo)
                .on(t, API + "PLife/p/10000001.php", this::login)
                .on(t, API + "PLife/p/10000006.php", this::loginSelect)
                .on(t, API + "ClientSide/CityCurrentP1.php", this::cityCurrent)
                .on(t, API + "ClientSide/CityChooseP1.php", this::cityChoose)
                .on(t, API + "Static/city.json", this::cityFile)
                .on(StubServer.SITE, "/privacy.html", this::privacy);
    }

    private Object sysConfig(Request req, State st) {
        JsonObject card = st.find("cards", "default", "true");
        if (card == null && st.table("cards").size() > 0) card = st.table("cards").get(0).getAsJsonObject();
        return Reply.ok(Reply.obj("cardId", str(card, "id")));
    }

    /** UpdateBean reads capitalised fields; an update is offered when the seed names another version. */
    private Object update(Request req, State st) {
        String name = st.conf("appVersionName", "");
        boolean other = !name.isEmpty() && !name.equals(req.param("versionName", ""));
        int status = !other ? 0 : Boolean.parseBoolean(st.conf("appUpdateForce", "false")) ? 2 : 1;
        JsonObject o = Reply.ok(null);
        o.addProperty("Code", 200);
        o.addProperty("Msg", "请求成功");
        o.addProperty("VersionCode", st.conf("appVersionCode", "0"));
        o.addProperty("VersionName", name);
        o.addProperty("ModifyContent", st.conf("appUpdateContent", ""));
        o.addProperty("UpdateStatus", status);
        o.addProperty("DownloadUrl", st.conf("appDownloadUrl", ""));
        o.addProperty("clear", false);
        o.addProperty("needLogin", 0);
        return o;
    }

    /** Type 2: user agreement (AgrementData); type 1: about page. */
    private Object tips(Request req, State st) {
        JsonObject all = st.db.getAsJsonObject("tips");
        JsonElement text = all == null ? null : all.get(req.param("type", ""));
        return text == null ? Reply.fail("未知类型") : Reply.ok(text.deepCopy());
    }

    /** The privacy page (Agrement2Activity) from tips "privacy": its title, then each section's head and text. */
    private Object privacy(Request req, State st) {
        JsonObject text = st.db.getAsJsonObject("tips").getAsJsonObject("privacy");
        StringBuilder body = new StringBuilder("<h3>" + str(text, "title") + "</h3>");
        for (JsonElement e : text.getAsJsonArray("content")) {
            for (Map.Entry<String, JsonElement> part : e.getAsJsonObject().entrySet())
                body.append(part.getKey().equals("head") ? "<h4>" : "<p>").append(part.getValue().getAsString()).append(part.getKey().equals("head") ? "</h4>" : "</p>");
        }
        return Reply.html(str(text, "title"), body);
    }

    /** Refreshes a live token (FirstPresenter reads userId, zzUserID, token). */
    private Object token(Request req, State st) {
        State.Session old = st.session(req);
        if (old == null) return Reply.expired();
        st.logout(old.token);
        State.Session s = st.login(old.zzUserId, old.agentId, old.cardId);
        return Reply.ok(Reply.obj("userId", s.agentId, "zzUserID", s.zzUserId, "token", s.token));
    }

    /** state: -1 wrong number, 0 known member, 1 new (activation code and store needed). */
    private Object loginPhone(Request req, State st) {
        String phone = State.digits(req.param("mobile"));
        int state = -1;
        if (valid(phone)) {
            JsonObject user = st.find("users", "mobile", phone);
            state = user != null && cards(user).size() > 0 ? 0 : 1;
        }
        return Reply.ok(Reply.obj("state", state));
    }

    private Object loginSms(Request req, State st) {
        String phone = State.digits(req.param("mobile"));
        if (!valid(phone)) return Reply.fail("请输入正确手机号");
        long wait = st.smsWait(phone);
        if (wait > 0) return Reply.fail("验证码已发送，请" + wait + "秒后重试");
        String code = st.issueSms(phone);
        boolean echo = Boolean.parseBoolean(st.conf("smsEcho", "false"));
        return Reply.ok(Reply.obj("time", st.confLong("smsIntervalSeconds", 60), "code", echo ? code : null), "验证码已发送");
    }

    /** The store of an activation code; status 1 when the caller is inside its range or it allows remote sign-up. */
    private Object loginCardInfo(Request req, State st) {
        JsonObject act = freeCode(st, req.param("code", ""));
        JsonObject card = act == null ? null : st.find("cards", "id", str(act, "cardId"));
        JsonObject branch = branch(st, card);
        if (branch == null) return Reply.fail("激活码无效或已使用");
        JsonObject shop = st.find("shops", "id", str(card, "shopId"));
        double lat = req.doubleParam("latitude", 0), lng = req.doubleParam("longitude", 0);
        boolean located = req.intParam("type", 200) != -1 && (lat != 0 || lng != 0);
        double range = Double.parseDouble(str(branch, "range"));
        double dist = located ? State.distance(lat, lng, Double.parseDouble(str(branch, "latitude")), Double.parseDouble(str(branch, "longitude"))) : -1;
        boolean ok = "true".equals(str(branch, "remote")) || (located && dist <= range);
        JsonObject store = Reply.obj("storeId", str(branch, "id"), "storeName", storeName(shop, branch),
                "distance", str(branch, "range"), "latitude", str(branch, "latitude"), "longitude", str(branch, "longitude"),
                "storeIcon", str(shop, "icon"), "state", "1", "stateDesc", "营业中");
        return Reply.ok(Reply.obj("store", store, "dis", located ? String.valueOf((long) dist) : "",
                "tips", ok ? "" : "会员卡只限店内注册", "status", ok ? 1 : 0));
    }

    /** Checks the SMS code; a new member's activation code adds its card. One card logs in, several wait for 10000006. */
    private Object login(Request req, State st) {
        String phone = State.digits(req.param("mobile"));
        if (!valid(phone)) return Reply.fail("请输入正确手机号");
        String verify = req.param("verify", "");
        if (!st.checkSms(phone, verify, false)) return Reply.fail("验证码错误或已失效");
        JsonObject user = st.find("users", "mobile", phone);
        String code = req.param("code", "").trim();
        JsonObject act = freeCode(st, code);
        if ((user == null || cards(user).size() == 0) && act == null) {
            return Reply.fail(code.isEmpty() ? "请输入激活码" : "激活码无效或已使用");
        }
        st.checkSms(phone, verify, true);
        if (user == null) {
            JsonArray none = new JsonArray();
            user = Reply.obj("zzUserID", st.nextId("U"), "mobile", phone, "name", "会员" + phone.substring(phone.length() - 4),
                    "balance", "0.00", "vip", 1, "cards", none);
            st.table("users").add(user);
        }
        String zz = str(user, "zzUserID");
        if (act != null) {
            if (!contains(cards(user), str(act, "cardId"))) cards(user).add(str(act, "cardId"));
            act.addProperty("usedBy", zz);
        }
        JsonArray stores = new JsonArray();
        for (JsonElement c : cards(user)) {
            JsonObject store = store(st, user, c.getAsString());
            if (store != null) stores.add(store);
        }
        JsonObject info = null;
        if (stores.size() == 1) {
            info = selected(st, user, stores.get(0).getAsJsonObject());
        } else {
            picking.put(zz, System.currentTimeMillis() + PICK_MS);
        }
        return Reply.ok(Reply.obj("userInfo", info, "stores", stores), "登录成功");
    }

    /** Picks a card right after 10000001, or switches card with a live token. */
    private Object loginSelect(Request req, State st) {
        String zz = req.param("userId", "");
        Long until = picking.get(zz);
        State.Session now = st.session(req);
        boolean mine = now != null && now.zzUserId.equals(zz);
        if (!mine && (until == null || until < System.currentTimeMillis())) return Reply.expired();
        JsonObject user = st.find("users", "zzUserID", zz);
        String cardId = req.param("cardId", "");
        if (user == null || !contains(cards(user), cardId)) return Reply.fail("会员卡不存在");
        JsonObject store = store(st, user, cardId);
        if (store == null) return Reply.fail("会员卡不存在");
        picking.remove(zz);
        if (mine) st.logout(now.token);
        return Reply.ok(Reply.obj("userInfo", selected(st, user, store)), "登录成功");
    }

    /** The city named like cityName ("青岚" or "青岚市"). */
    private Object cityCurrent(Request req, State st) {
        String name = req.param("cityName", "").replaceAll("市$", "");
        JsonObject city = null;
        JsonArray open = new JsonArray();
        for (JsonElement e : st.table("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (!name.isEmpty() && str(c, "name").replaceAll("市$", "").equals(name)) city = c;
            open.add(Reply.obj("ctname", str(c, "name"), "code", str(c, "pid")));
        }
        String version = st.conf("cityJsonVersion", "1");
        boolean fresh = version.equals(req.param("upcode"));
        return Reply.ok(Reply.obj("code", city == null ? "" : str(city, "pid"), "title", city == null ? "" : "当前定位城市",
                "name", city == null ? "" : str(city, "name"), "pic", city == null ? "" : str(city, "pic"),
                "file", fresh ? "" : "http://" + req.host + API + "Static/city.json", "upcode", version, "force", false,
                "vcTitle", "已开通城市", "vCity", open));
    }

    /** countryCode is a city pid; answers the city's agent account, which the app keeps as userId/userName. */
    private Object cityChoose(Request req, State st) {
        JsonObject city = st.find("cities", "pid", req.param("countryCode", ""));
        if (city == null) return Reply.fail("该城市暂未开通");
        JsonObject province = st.find("provinces", "pid", str(city, "provinceId"));
        return Reply.ok(Reply.obj("userId", str(city, "agentUserId"), "userName", str(city, "agentUserName"),
                "provinceName", str(province, "name"), "countryName", str(city, "name"), "cityName", str(city, "name")));
    }

    /** The downloadable city list (override/jd/api/origin/CityBean): provinces with their cities. */
    private Object cityFile(Request req, State st) {
        JsonArray out = new JsonArray();
        for (JsonElement p : st.table("provinces")) {
            JsonArray cities = new JsonArray();
            for (JsonObject c : st.where("cities", "provinceId", str(p.getAsJsonObject(), "pid"))) {
                cities.add(Reply.obj("pid", str(c, "pid"), "name", str(c, "name")));
            }
            out.add(Reply.obj("pid", str(p.getAsJsonObject(), "pid"), "name", str(p.getAsJsonObject(), "name"), "city", cities));
        }
        return out;
    }

    static boolean valid(String phone) {
        return phone.matches("1\\d{10}");
    }

    static JsonArray cards(JsonObject user) {
        if (!user.has("cards")) user.add("cards", new JsonArray());
        return user.getAsJsonArray("cards");
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    static JsonObject freeCode(State st, String code) {
        JsonObject act = code.trim().isEmpty() ? null : st.find("activationCodes", "code", code.trim());
        return act == null || str(act, "usedBy") != null ? null : act;
    }

    static JsonObject branch(State st, JsonObject card) {
        JsonObject shop = card == null ? null : st.find("shops", "id", str(card, "shopId"));
        if (shop == null) return null;
        for (JsonElement b : shop.getAsJsonArray("branches")) {
            if (str(card, "branchId").equals(str(b.getAsJsonObject(), "id"))) return b.getAsJsonObject();
        }
        return null;
    }

    static String storeName(JsonObject shop, JsonObject branch) {
        return str(shop, "name") + "(" + str(branch, "name") + ")";
    }

    /** LoginStoreBean of one of the member's cards. */
    static JsonObject store(State st, JsonObject user, String cardId) {
        JsonObject card = st.find("cards", "id", cardId);
        JsonObject branch = branch(st, card);
        if (branch == null) return null;
        JsonObject shop = st.find("shops", "id", str(card, "shopId"));
        JsonObject city = st.find("cities", "pid", str(shop, "cityPid"));
        return Reply.obj("userId", str(user, "zzUserID"), "storeId", str(branch, "id"), "storeName", storeName(shop, branch),
                "storeAddress", str(branch, "address"), "userIdAgent", str(city, "agentUserId"), "userIdBuss", str(shop, "bussUserId"),
                "cardId", cardId, "latitude", str(branch, "latitude"), "longitude", str(branch, "longitude"),
                "city", str(city, "name"), "storePic", str(shop, "icon"));
    }

    /** Opens a session for the member on that store's card: LoginSelectBean. */
    static JsonObject selected(State st, JsonObject user, JsonObject store) {
        String agent = str(store, "userIdAgent");
        JsonObject city = st.find("cities", "agentUserId", agent);
        State.Session s = st.login(str(user, "zzUserID"), agent, str(store, "cardId"));
        return Reply.obj("store", store, "zzUserID", s.zzUserId, "userName", str(city, "agentUserName"), "userId", agent,
                "is_vip", user.get("vip"), "indexUrl", st.conf("indexUrl", ""), "flag", 1, "zzUserName", str(user, "name"),
                "indexStyle", st.conf("indexStyle", "0"), "token", s.token, "jPushAlias", s.zzUserId,
                "jPushAliasGroup", "1_" + str(city, "pid") + "_store_" + str(store, "storeId"));
    }
}
