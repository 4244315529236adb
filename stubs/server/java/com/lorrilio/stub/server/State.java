// Part of the stand-in backend server: its in-memory data, SMS codes and login sessions.
package com.lorrilio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables (JSON arrays of objects) seeded from seed.json, plus "config". Handlers add tables as
 * they need them ({@link #table}). The server runs one handler at a time while holding this
 * object's lock.
 */
public final class State {

    public final JsonObject db;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    /** deviceId header -> token of the last login from that device, for requests that carry no token. */
    private final Map<String, String> devices = new HashMap<>();
    /** The request being handled, set by the server. */
    private Request current;
    private long ids = 100000;

    /** A login: the member (zzUserID), the card chosen at login and its city's agent id. */
    public static final class Session {
        public final String token;
        public final String zzUserId;
        public final String agentId;
        public final String cardId;
        final long expiresAt;

        Session(String token, String zzUserId, String agentId, String cardId, long expiresAt) {
            this.token = token;
            this.zzUserId = zzUserId;
            this.agentId = agentId;
            this.cardId = cardId;
            this.expiresAt = expiresAt;
        }
    }

    public State(String seedJson) {
        db = JsonParser.parseString(seedJson).getAsJsonObject();
        if (!db.has("config")) db.add("config", new JsonObject());
        String ttl = System.getProperty("stub.tokenTtl");
        if (ttl != null) config().addProperty("tokenTtlSeconds", Long.parseLong(ttl));
    }

    /** Seed from -Dstub.seed=FILE, else seed.json on the class path, else stubs/server/seed.json below the working directory. */
    public static State load() {
        try {
            String file = System.getProperty("stub.seed");
            if (file == null) {
                try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
                    if (in != null) return new State(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
                file = "stubs/server/seed.json";
            }
            return new State(new String(Files.readAllBytes(new File(file).toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("no seed data: " + e, e);
        }
    }

    public JsonObject config() {
        return db.getAsJsonObject("config");
    }

    public String conf(String key, String def) {
        JsonElement e = config().get(key);
        return e == null || e.isJsonNull() ? def : e.getAsString();
    }

    public long confLong(String key, long def) {
        return Long.parseLong(conf(key, String.valueOf(def)));
    }

    /** Sets how long new tokens live. */
    public synchronized void setTokenTtl(long seconds) {
        config().addProperty("tokenTtlSeconds", seconds);
    }

    /** The named table; made empty when missing. */
    public JsonArray table(String name) {
        JsonElement e = db.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            db.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** Rows of table whose field key equals value (as text). */
    public List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && value.equals(str(o, key))) out.add(o);
        }
        return out;
    }

    public JsonObject find(String table, String key, String value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public String nextId(String prefix) {
        return prefix + (++ids);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("\\D", "");
    }

    /** Distance in metres between two points (haversine). */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- SMS codes ----

    /** Seconds to wait before phone may get a new code; 0 when it may. */
    public synchronized long smsWait(String phone) {
        String[] c = smsCodes.get(digits(phone));
        if (c == null) return 0;
        long next = Long.parseLong(c[1]) + confLong("smsIntervalSeconds", 60) * 1000;
        return Math.max(0, (next - System.currentTimeMillis() + 999) / 1000);
    }

    /** Issues a new 6-digit code for phone and writes it to the log. */
    public synchronized String issueSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(digits(phone), new String[]{code, String.valueOf(System.currentTimeMillis())});
        StubServer.log("sms code for " + digits(phone) + ": " + code);
        return code;
    }

    /** Whether code is the live code for phone; with use, a matching code is used up. */
    public synchronized boolean checkSms(String phone, String code, boolean use) {
        String[] c = smsCodes.get(digits(phone));
        if (c == null || code == null || !c[0].equals(code.trim())) return false;
        boolean live = System.currentTimeMillis() - Long.parseLong(c[1]) <= confLong("smsTtlSeconds", 300) * 1000;
        if (live && use) smsCodes.remove(digits(phone));
        return live;
    }

    public synchronized String lastSmsCode(String phone) {
        String[] c = smsCodes.get(digits(phone));
        return c == null ? null : c[0];
    }

    // ---- sessions ----

    public synchronized Session login(String zzUserId, String agentId, String cardId) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        long ttl = confLong("tokenTtlSeconds", 7 * 24 * 3600) * 1000;
        Session s = new Session(token.toString(), zzUserId, agentId, cardId, System.currentTimeMillis() + ttl);
        sessions.put(s.token, s);
        String device = current == null ? null : current.headers.get("deviceid");
        if (device != null && !device.isEmpty()) devices.put(device, s.token);
        return s;
    }

    synchronized void handling(Request req) {
        current = req;
    }

    public synchronized void logout(String token) {
        if (token != null) sessions.remove(token);
    }

    /** The live session of the request's "token"; null if unknown, expired or not the sent zzUserID's. */
    public synchronized Session session(Request req) {
        String token = req.param("token");
        Session s = token == null ? null : sessions.get(token);
        if (s == null) return null;
        if (System.currentTimeMillis() > s.expiresAt) {
            sessions.remove(token);
            return null;
        }
        String zz = req.param("zzUserID");
        return zz == null || zz.isEmpty() || zz.equals(s.zzUserId) ? s : null;
    }

    /** Like {@link #session}; a request without a token gets the live session of the last login from its device. */
    public synchronized Session caller(Request req) {
        String token = req.param("token");
        if (token != null && !token.isEmpty()) return session(req);
        String device = req.headers.get("deviceid");
        Session s = device == null || !devices.containsKey(device) ? null : sessions.get(devices.get(device));
        return s == null || System.currentTimeMillis() > s.expiresAt ? null : s;
    }

    /** The member row ("users") of the request's live session, or null: answer {@link Reply#expired()} then. */
    public synchronized JsonObject user(Request req) {
        Session s = session(req);
        return s == null ? null : find("users", "zzUserID", s.zzUserId);
    }
}
