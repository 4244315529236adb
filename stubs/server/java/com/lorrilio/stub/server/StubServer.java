// Stand-in for the app's backends (develop hosts): a plain HTTP server the app reaches as its HTTP proxy.
package com.lorrilio.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Routes each request by (host kind, path) to a handler. Handlers live in classes of this package
 * named *Handler that implement {@link Part}; they are found and registered at start.
 */
public final class StubServer {

    /** The /TalvoLix_Api backend: AliServiceApi (AppConfig.BASE_URL) and override/api/ApiService (ServerMatcher). */
    public static final String TALVO = "talvo";
    /** The mall backend: JDServiceApi and override/jd/api/ApiService (ServerMatcher.buildServer1). */
    public static final String MALL = "mall";

    private static final Map<String, String> HOSTS = new HashMap<>();

    static {
        HOSTS.put("test.service-one.example", TALVO);
        HOSTS.put("test.backend.example", TALVO);
        HOSTS.put("test.p1api.service-two.example", MALL);
        HOSTS.put("test.api.example", MALL);
    }

    /** A route's answer: a JsonElement, a {@link Reply.Raw}, or any object Gson can write. */
    public interface Fn {
        Object handle(Request req, State state) throws Exception;
    }

    /** One part's endpoints. */
    public interface Part {
        void register(StubServer server);
    }

    private static volatile StubServer current;

    private final Map<String, Fn> routes = new ConcurrentHashMap<>();
    private final State state;
    private HttpServer http;
    private ExecutorService pool;

    public StubServer() {
        this(State.load());
    }

    public StubServer(State state) {
        this.state = state;
        for (String name : partNames()) {
            try {
                Class<?> c = Class.forName(StubServer.class.getPackage().getName() + "." + name);
                if (Part.class.isAssignableFrom(c) && !c.isInterface()) {
                    ((Part) c.getDeclaredConstructor().newInstance()).register(this);
                }
            } catch (Throwable t) {
                log("part " + name + " not loaded: " + t);
            }
        }
    }

    /** Registers fn for path on one host kind (TALVO or MALL). */
    public StubServer on(String kind, String path, Fn fn) {
        routes.put(kind + " " + Request.normPath(path), fn);
        return this;
    }

    public State state() {
        return state;
    }

    public synchronized int start(int port) throws IOException {
        if (http != null) return port();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        current = this;
        log("listening on 127.0.0.1:" + port() + ", " + routes.size() + " routes");
        return port();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            http = null;
        }
        if (current == this) current = null;
    }

    public synchronized int port() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    /** The server started last in this JVM, or null. */
    public static StubServer current() {
        return current;
    }

    /** The last SMS code issued to phone by the running server (null if none). */
    public static String lastSmsCode(String phone) {
        StubServer s = current;
        return s == null ? null : s.state.lastSmsCode(phone);
    }

    /** Points this JVM's HTTP and HTTPS traffic (OkHttp uses the default ProxySelector) at the server, so nothing leaves this machine. */
    public static void useAsProxy(int port) {
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(port));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = new StubServer();
        System.out.println(server.start(port));
        System.out.flush();
    }

    static void log(String line) {
        System.out.println("[stub] " + line);
        System.out.flush();
    }

    private void serve(HttpExchange ex) {
        String what = ex.getRequestMethod() + " " + ex.getRequestURI();
        Object answer;
        try {
            Request req = Request.parse(ex);
            what = req.method + " " + req.host + req.path + " " + req.summary();
            String kind = HOSTS.get(req.host);
            Fn fn = kind == null ? null : routes.get(kind + " " + req.path);
            if (fn == null) {
                log("UNKNOWN " + what);
                answer = Reply.fail(404, "unknown path: " + req.host + req.path);
            } else {
                // Handlers run one at a time, so state needs no further locking.
                synchronized (state) {
                    state.handling(req);
                    answer = fn.handle(req, state);
                }
            }
        } catch (Throwable t) {
            log("ERROR " + what + ": " + t);
            answer = Reply.fail(500, String.valueOf(t));
        }
        try {
            byte[] bytes;
            String type;
            if (answer instanceof Reply.Raw) {
                bytes = ((Reply.Raw) answer).bytes;
                type = ((Reply.Raw) answer).type;
            } else {
                JsonElement json = answer instanceof JsonElement ? (JsonElement) answer : Reply.GSON.toJsonTree(answer);
                bytes = json.toString().getBytes(StandardCharsets.UTF_8);
                type = "application/json;charset=utf-8";
                String code = json.isJsonObject() && ((JsonObject) json).has("code") ? ((JsonObject) json).get("code").toString() : "-";
                log(what + " -> " + code);
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Throwable t) {
            log("ERROR writing " + what + ": " + t);
        } finally {
            ex.close();
        }
    }

    /** Top-level classes of this package named *Handler, from the directory or jar holding this class. */
    private static List<String> partNames() {
        List<String> names = new ArrayList<>();
        String dir = StubServer.class.getPackage().getName().replace('.', '/');
        try {
            // The class loader, not the code source: under Robolectric's sandbox there is none.
            java.net.URL url = StubServer.class.getClassLoader().getResource(dir);
            File where = "jar".equals(url.getProtocol())
                    ? new File(new java.net.URI(url.getPath().substring(0, url.getPath().indexOf("!/"))))
                    : new File(url.toURI());
            if (where.isDirectory()) {
                String[] files = where.list();
                if (files != null) for (String f : files) add(names, f);
            } else {
                try (JarFile jar = new JarFile(where)) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        if (n.startsWith(dir + "/") && n.indexOf('/', dir.length() + 1) < 0) add(names, n.substring(dir.length() + 1));
                    }
                }
            }
        } catch (Throwable t) {
            log("handler scan failed: " + t);
        }
        Collections.sort(names);
        return names;
    }

    private static void add(List<String> names, String file) {
        if (file.endsWith("Handler.class") && file.indexOf('$') < 0) names.add(file.substring(0, file.length() - 6));
    }
}
