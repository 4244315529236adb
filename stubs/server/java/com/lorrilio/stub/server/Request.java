// Part of the stand-in backend server: one parsed HTTP request.
package com.lorrilio.stub.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Method, host (from the absolute request URI a proxy client sends, else the Host header), path,
 * query, form fields (url-encoded or multipart), uploaded files and headers (lower-case names).
 */
public final class Request {

    public final String method;
    public final String host;
    public final String path;
    public final Map<String, List<String>> query = new LinkedHashMap<>();
    public final Map<String, List<String>> form = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** The body as text when it is neither url-encoded nor multipart (e.g. JSON). */
    public final String body;

    public static final class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    private Request(HttpExchange ex, byte[] raw) {
        URI uri = ex.getRequestURI();
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
        }
        String h = uri.getHost();
        if (h == null) {
            h = headers.getOrDefault("host", "");
            int colon = h.lastIndexOf(':');
            if (colon > 0 && h.indexOf(']') < colon) h = h.substring(0, colon);
        }
        method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        host = h.toLowerCase(Locale.ROOT);
        path = normPath(uri.getRawPath() == null ? "/" : decode(uri.getRawPath()));
        decodeForm(uri.getRawQuery(), query);
        String type = headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
        String text = "";
        if (type.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(raw, StandardCharsets.UTF_8), form);
        } else if (type.startsWith("multipart/")) {
            multipart(raw, headers.get("content-type"));
        } else {
            text = new String(raw, StandardCharsets.UTF_8);
        }
        body = text;
    }

    static Request parse(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return new Request(ex, out.toByteArray());
    }

    /** Collapses repeated slashes: "/TalvoLix_Api//x" and "/TalvoLix_Api/x" name the same route. */
    static String normPath(String p) {
        String s = p.replaceAll("/{2,}", "/");
        return s.startsWith("/") ? s : "/" + s;
    }

    /** First value of a form field, else of a query parameter, else of a header; null if none. */
    public String param(String name) {
        List<String> v = form.get(name);
        if (v == null || v.isEmpty()) v = query.get(name);
        if (v != null && !v.isEmpty()) return v.get(0);
        return headers.get(name.toLowerCase(Locale.ROOT));
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    /** All values of a repeated field. */
    public List<String> params(String name) {
        List<String> v = form.containsKey(name) ? form.get(name) : query.get(name);
        return v == null ? Collections.<String>emptyList() : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double doubleParam(String name, double def) {
        try {
            return Double.parseDouble(param(name, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** Fields for the log line; long values are cut. */
    String summary() {
        Map<String, List<String>> all = new LinkedHashMap<>(query);
        all.putAll(form);
        String s = all.toString() + (files.isEmpty() ? "" : " files=" + files.keySet());
        return s.length() > 300 ? s.substring(0, 300) + "..." : s;
    }

    private static void decodeForm(String raw, Map<String, List<String>> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Splits a multipart body; parts with a filename go to files, the others to form. */
    private void multipart(byte[] raw, String contentType) {
        int b = contentType.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).split(";")[0].trim().replace("\"", "");
        // ISO-8859-1 maps bytes 1:1, so indexes in the text are byte offsets.
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        int at = all.indexOf(sep);
        while (at >= 0) {
            int start = at + sep.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + sep, start);
            if (next < 0) break;
            String part = all.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            if (split >= 0) {
                String head = part.substring(0, split);
                byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                String name = attr(head, "name");
                String filename = attr(head, "filename");
                if (name != null) {
                    if (filename != null) files.put(name, new Upload(filename, content));
                    else form.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next + 2;
        }
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
            for (String item : line.split(";")) {
                String t = item.trim();
                if (t.startsWith(key + "=")) {
                    return new String(t.substring(key.length() + 1).replace("\"", "").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }
}
