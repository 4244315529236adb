// Part of the stand-in backend server: card activation, the legacy city list and the legacy login.
package com.lorrilio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;

import static com.lorrilio.stub.server.State.str;

/**
 * CardActivateActivity: CardSecretUser (the caller: UUInfoDataBean, also UUInfo.php),
 * CardSecretCheck (store of an activation code and whether the caller is in its range:
 * CardDataBean), CardSecretAction (activates the code once, adds the card and logs in on it:
 * AdvertiseArrBean with userInfo). ui.ip: CityListV2B (type 1 list, 2 choose, 3 located city),
 * ShortMessage (SMS code to the log), Login (legacy login: SMS code and MD5(phone + salt)),
 * Static/talvolix.apk (the app update's download).
 */
public final class AccountHandler implements StubServer.Part {

    private static final String API = "/TalvoLix_Api/";

    @Override
    public void register(StubServer s) {
        String t = StubServer.TALVO;
        s.on(t, API + "CardBag/mybag/CardSecretUser.php", this::me)
                .on(t, API + "CardBag/mybag/CardSecretCheck.php", this::secretCheck)
                .on(t, API + "CardBag/mybag/CardSecretAction.php", this::secretAction)
                .on(t, API + "ClientSide/CityListV2B.php", this::cityList)
                .on(t, API + "ClientSide/ShortMessage.php", this::shortMessage)
                .on(t, API + "ClientSide/Login.php", this::login)
                .on(t, API + "Static/talvolix.apk", (req, st) -> apk(st));
    }

    private Object me(Request req, State st) {
        State.Session s = st.caller(req);
        JsonObject u = s == null ? null : st.find("users", "zzUserID", s.zzUserId);
        if (u == null) return Reply.expired();
        return Reply.ok(Reply.obj("id", str(u, "zzUserID"), "mobile", str(u, "mobile"), "phone", str(u, "mobile"),
                "head_pic", str(u, "headPic"), "nick_name", str(u, "name"), "user_name", str(u, "name"),
                "vip", "2".equals(str(u, "vip")) ? 1 : 0, "is_partner", 0));
    }

    /** status 1 when the caller may activate here: inside the branch's range, or the branch allows remote sign-up. */
    private Object secretCheck(Request req, State st) {
        JsonObject act = StartHandler.freeCode(st, req.param("code", ""));
        JsonObject card = act == null ? null : st.find("cards", "id", str(act, "cardId"));
        JsonObject branch = StartHandler.branch(st, card);
        if (branch == null) return Reply.fail("激活码无效或已使用");
        State.Session s = st.caller(req);
        JsonObject user = s == null ? null : st.find("users", "zzUserID", s.zzUserId);
        if (user != null && StartHandler.contains(StartHandler.cards(user), str(card, "id"))) return Reply.fail("您已是该店HUI卡会员");
        JsonObject shop = st.find("shops", "id", str(card, "shopId"));
        double lat = req.doubleParam("latitude", 0), lng = req.doubleParam("longitude", 0);
        boolean located = req.intParam("type", 200) != -1 && (lat != 0 || lng != 0);
        double dist = located ? State.distance(lat, lng, Double.parseDouble(str(branch, "latitude")), Double.parseDouble(str(branch, "longitude"))) : -1;
        boolean ok = "true".equals(str(branch, "remote")) || (located && dist <= Double.parseDouble(str(branch, "range")));
        String name = StartHandler.storeName(shop, branch);
        return Reply.ok(Reply.obj("storeId", str(branch, "id"), "storeName", name, "distance", str(branch, "range"),
                "latitude", str(branch, "latitude"), "longitude", str(branch, "longitude"), "storeIcon", str(shop, "icon"),
                "state", "1", "stateDesc", "营业中", "dis", located ? String.valueOf((long) dist) : "",
                "tips", ok ? "" : "会员卡只限店内注册", "status", ok ? 1 : 0), "门店：" + name);
    }

    /** Uses the code up, adds its card (valid one year) and opens a session on it. */
    private Object secretAction(Request req, State st) {
        State.Session s = st.caller(req);
        JsonObject user = s == null ? null : st.find("users", "zzUserID", s.zzUserId);
        if (user == null) return Reply.expired();
        JsonObject act = StartHandler.freeCode(st, req.param("code", ""));
        if (act == null) return Reply.fail("激活码无效或已使用");
        String cardId = str(act, "cardId");
        if (StartHandler.contains(StartHandler.cards(user), cardId)) return Reply.fail("您已是该店HUI卡会员");
        JsonObject store = StartHandler.store(st, user, cardId);
        if (store == null) return Reply.fail("会员卡不存在");
        act.addProperty("usedBy", s.zzUserId);
        StartHandler.cards(user).add(cardId);
        if (!user.has("cardEnds")) user.add("cardEnds", new JsonObject());
        user.getAsJsonObject("cardEnds").addProperty(cardId, LocalDate.now().plusYears(1).toString());
        user.addProperty("vip", 2);
        st.logout(s.token);
        JsonObject info = StartHandler.selected(st, user, store);
        return Reply.ok(Reply.obj("card_id", cardId, "android_url", TabsHandler.huiCardUrl(req, st), "userInfo", info), "激活成功");
    }

    /** type 1: open cities by province with their districts; 2: the chosen city's agent; 3: the located city. */
    private Object cityList(Request req, State st) {
        int type = req.intParam("type", 1);
        String name = req.param("cityName", "").replaceAll("市$", ""), county = req.param("countryName", "");
        JsonObject city = null;
        for (JsonElement e : st.table("cities")) {
            if (str(e.getAsJsonObject(), "name").replaceAll("市$", "").equals(name)) city = e.getAsJsonObject();
        }
        if (type == 2) {
            // No data: the app stays on the list.
            if (city == null) return Reply.ok(null, "该城市暂未开通");
            return Reply.ok(Reply.obj("userId", str(city, "agentUserId"), "userName", str(city, "agentUserName")));
        }
        if (type == 3) {
            if (city == null) return Reply.ok(Reply.obj("result", "该城市暂未开通"));
            return Reply.ok(Reply.obj("result", "", "cityName", str(city, "name"), "district", county, "pic", str(city, "pic")));
        }
        JsonArray groups = new JsonArray();
        for (JsonElement p : st.table("provinces")) {
            JsonArray cities = new JsonArray();
            for (JsonObject c : st.where("cities", "provinceId", str(p.getAsJsonObject(), "pid"))) {
                JsonArray area = new JsonArray();
                if (c.has("districts")) for (JsonElement d : c.getAsJsonArray("districts")) area.add(Reply.obj("name", d.getAsString(), "pic", str(c, "pic")));
                cities.add(Reply.obj("name", str(c, "name"), "area", area));
            }
            groups.add(Reply.obj("tag", str(p.getAsJsonObject(), "name"), "city", cities));
        }
        return Reply.ok(Reply.obj("pic", "", "cityList", groups));
    }

    private Object shortMessage(Request req, State st) {
        String phone = State.digits(req.param("phone"));
        if (!StartHandler.valid(phone)) return Reply.fail("请输入正确的手机号！");
        long wait = st.smsWait(phone);
        if (wait > 0) return Reply.fail("验证码已发送，请" + wait + "秒后重试");
        String code = st.issueSms(phone);
        boolean echo = Boolean.parseBoolean(st.conf("smsEcho", "false"));
        return Reply.ok(Reply.obj("phoneCode", echo ? code : "", "time", st.confLong("smsIntervalSeconds", 60)), "短信发送成功");
    }

    /** phone, phoneCode (SMS), phoneMd = MD5(phone + salt), userId = agent of the chosen city. A new number gets an account without cards (flag 1: activate first). */
    private Object login(Request req, State st) throws NoSuchAlgorithmException {
        String phone = State.digits(req.param("phone"));
        if (!StartHandler.valid(phone)) return failed("请输入正确的手机号！");
        if (!md5(phone + st.conf("loginSalt", "")).equalsIgnoreCase(req.param("phoneMd", ""))) return failed("签名错误");
        if (!st.checkSms(phone, req.param("phoneCode", ""), true)) return failed("验证码错误或已失效");
        JsonObject user = st.find("users", "mobile", phone);
        if (user == null) {
            user = Reply.obj("zzUserID", st.nextId("U"), "mobile", phone, "name", "会员" + phone.substring(7),
                    "balance", "0.00", "vip", 1, "cards", new JsonArray());
            st.table("users").add(user);
        }
        JsonArray cards = StartHandler.cards(user);
        String cardId = cards.size() == 0 ? null : cards.get(0).getAsString();
        JsonObject store = cardId == null ? null : StartHandler.store(st, user, cardId);
        JsonObject city = st.find("cities", "agentUserId", store != null ? str(store, "userIdAgent") : req.param("userId", ""));
        if (city == null) return failed("该城市暂未开通");
        State.Session s = st.login(str(user, "zzUserID"), str(city, "agentUserId"), cardId);
        return Reply.ok(Reply.obj("userId", s.agentId, "userName", str(city, "agentUserName"), "zzUserID", s.zzUserId,
                "zzUserName", str(user, "name"), "token", s.token, "is_vip", cardId == null ? 0 : 1, "flag", cardId == null ? 1 : 2,
                "indexStyle", st.conf("indexStyle", "0"), "indexUrl", st.conf("indexUrl", ""),
                "jPushAlias", s.zzUserId, "jPushAliasGroup", "1_" + str(city, "pid")), "登录成功");
    }

    /** The update's package (config appDownloadUrl names it): bytes naming the offered version. */
    private static Reply.Raw apk(State st) {
        // The body is only the text "apk " followed by the configured appVersionName, not a
        // ZIP-format Android package. It is served with the APK content type, but an Android
        // installer cannot open it the way it would open a real update package.
        return new Reply.Raw(("apk " + st.conf("appVersionName", "")).getBytes(StandardCharsets.UTF_8), "application/vnd.android.package-archive");
    }

    /** LoginPresenter shows "error" of a failed login. */
    private static JsonObject failed(String msg) {
        JsonObject o = Reply.fail(msg);
        o.addProperty("error", msg);
        return o;
    }

    private static String md5(String s) throws NoSuchAlgorithmException {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
        return b.toString();
    }
}
