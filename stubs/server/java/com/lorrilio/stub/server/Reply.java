// Part of the stand-in backend server: answers in the app's wrapper shape {code, msg, data}.
package com.lorrilio.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * BaseRespBean/RespBean read "code" (200 = success; 201 and 2001 = login expired, see
 * CodeInterceptor and StatusHandler), "msg" and "data".
 */
public final class Reply {

    public static final int OK = 200;
    public static final int EXPIRED = 201;
    public static final int FAILED = 400;

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A non-JSON answer, e.g. a file to download. */
    public static final class Raw {
        public final byte[] bytes;
        public final String type;

        public Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private Reply() {
    }

    /** An HTML page (UTF-8) of body, with title (escaped) when there is one. */
    public static Raw html(String title, CharSequence body) {
        String head = title == null ? "" : "<title>" + esc(title) + "</title>";
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">" + head + "</head><body>" + body + "</body></html>";
        return new Raw(page.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
    }

    /** s as HTML text: &, < and > escaped; null is empty. */
    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    public static JsonObject ok(Object data) {
        return ok(data, "请求成功");
    }

    public static JsonObject ok(Object data, String msg) {
        JsonObject o = fail(OK, msg);
        if (data != null) o.add("data", tree(data));
        return o;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    public static JsonObject fail(String msg) {
        return fail(FAILED, msg);
    }

    /** The answer to an unknown or expired token: the app clears its login and asks to log in again. */
    public static JsonObject expired() {
        return fail(EXPIRED, "token过期，请重新登录！");
    }

    public static JsonElement tree(Object o) {
        return o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o);
    }

    /** Page `page` (1-based) of `size` items. */
    public static JsonArray page(JsonArray all, int page, int size) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        for (int i = from; i < all.size() && i < from + size; i++) out.add(all.get(i));
        return out;
    }

    /** A JSON object from alternating keys and values. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add(String.valueOf(kv[i]), kv[i + 1] == null ? null : tree(kv[i + 1]));
        return o;
    }
}
