// Part of the stand-in backend server: web pages with the app's JS bridge, sharing and push.
package com.lorrilio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static com.lorrilio.stub.server.State.str;

/**
 * (Cookie.php, the store page link, is PayAtStoreHandler's.) ShareInfo.php: what the app shares
 * ("shareInfo" rows by num) with the link of Static/share.php. Push: PushTag.php (aliases and tags
 * of the caller), PushReport.php (keeps the device token in "pushDevices" and hands out the
 * caller's next undelivered "pushQueue" page), PushLink.php ("pushLinks" by code) and PushTJ.php
 * (statistics in "pushStats", signed with md5(pushSignSalt + type + page)).
 */
public final class SharePushHandler implements StubServer.Part {

    private static final String API = "/TalvoLix_Api/";
    private static final String CS = API + "ClientSide/";

    @Override
    public void register(StubServer s) {
        String t = StubServer.TALVO;
        s.on(t, CS + "ShareInfo.php", this::shareInfo)
                .on(t, API + "Static/share.php", this::sharePage)
                .on(t, CS + "PushTag.php", this::pushTag)
                .on(t, CS + "PushReport.php", this::pushReport)
                .on(t, CS + "PushLink.php", this::pushLink)
                .on(t, CS + "PushTJ.php", this::pushTJ);
    }

    private static String url(Request req, String path) {
        return "http://" + req.host + API + path;
    }

    /** ShareDataBean of num (1: the app, 5: the card bag page), for a live token; counts the member's shares. */
    private Object shareInfo(Request req, State st) {
        JsonObject u = OrdersHandler.caller(req, st);
        if (u == null) return Reply.expired();
        if (req.param("sign", "").isEmpty()) return Reply.fail("签名错误");
        JsonObject row = st.find("shareInfo", "num", req.param("num", "1"));
        if (row == null) return Reply.fail("暂无分享内容");
        u.addProperty("shares", (u.has("shares") ? u.get("shares").getAsInt() : 0) + 1);
        return Reply.ok(Reply.obj("title", str(row, "title"), "describe", str(row, "describe"), "icon", str(row, "icon"),
                "url", url(req, "Static/share.php")));
    }

    /** The shared page: who invites (username, zz_userid) and the service line. */
    private Object sharePage(Request req, State st) {
        JsonObject u = st.find("users", "zzUserID", req.param("zz_userid", ""));
        JsonObject row = st.find("shareInfo", "num", "1");
        String who = u == null ? "" : esc(str(u, "name")) + "邀请您";
        return Reply.html(row == null ? "分享" : str(row, "title"), "<h3>" + who + "</h3><p>" + esc(row == null ? "" : str(row, "describe")) + "</p>");
    }

    /** aliases: the member; labels: "all", the city and the cards of the member, "vip" for VIPs. */
    private Object pushTag(Request req, State st) {
        State.Session s = st.caller(req);
        JsonObject u = s == null ? null : st.find("users", "zzUserID", s.zzUserId);
        JsonArray aliases = new JsonArray(), labels = new JsonArray();
        labels.add("all");
        if (u != null) {
            aliases.add(s.zzUserId);
            JsonObject city = st.find("cities", "agentUserId", s.agentId);
            if (city != null) labels.add("city_" + str(city, "pid"));
            for (JsonElement c : StartHandler.cards(u)) labels.add("card_" + c.getAsString());
            if ("2".equals(str(u, "vip"))) labels.add("vip");
        }
        return Reply.ok(Reply.obj("aliases", aliases, "labels", labels));
    }

    /** Keeps ptoken for the caller and answers its next undelivered push page (empty when none). */
    private Object pushReport(Request req, State st) {
        String token = req.param("ptoken", "").trim();
        if (token.isEmpty()) return Reply.fail("ptoken为空");
        State.Session s = st.caller(req);
        JsonObject d = st.find("pushDevices", "ptoken", token);
        if (d == null) st.table("pushDevices").add(d = Reply.obj("ptoken", token));
        d.addProperty("zzUserID", s == null ? null : s.zzUserId);
        d.addProperty("deviceId", req.headers.get("deviceid"));
        d.addProperty("time", OrdersHandler.time(System.currentTimeMillis()));
        if (s != null) {
            for (JsonObject q : st.where("pushQueue", "zzUserID", s.zzUserId)) {
                if ("true".equals(str(q, "delivered"))) continue;
                q.addProperty("delivered", true);
                return Reply.ok(Reply.obj("androidAdress", str(q, "androidAdress"), "androidParam", q.get("androidParam")));
            }
        }
        return Reply.ok(new JsonObject());
    }

    /** The page of a push code. */
    private Object pushLink(Request req, State st) {
        JsonObject row = st.find("pushLinks", "code", req.param("push_code", ""));
        if (row == null) return Reply.fail("链接已失效");
        return Reply.ok(Reply.obj("androidAdress", str(row, "androidAdress"), "androidParam", row.get("androidParam")));
    }

    /** Counts an opened notification (type channel, page the device's unique id, push_code the message). */
    private Object pushTJ(Request req, State st) {
        String type = req.param("type", ""), page = req.param("page", "");
        if (!HomeFeedHandler.md5(st.conf("pushSignSalt", "") + type + page).equalsIgnoreCase(req.param("sign", ""))) return Reply.fail("签名错误");
        List<JsonObject> same = st.where("pushStats", "page", page);
        st.table("pushStats").add(Reply.obj("type", type, "page", page, "push_code", req.param("push_code", ""),
                "time", OrdersHandler.time(System.currentTimeMillis())));
        return Reply.ok(Reply.obj("count", same.size() + 1));
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
