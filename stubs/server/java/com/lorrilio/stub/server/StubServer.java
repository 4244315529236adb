// Stand-in for the app's backends (develop hosts): a plain HTTP server the app reaches as its HTTP
// proxy, and a TLS one it reaches as its HTTPS proxy through a CONNECT tunnel.
package com.lorrilio.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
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

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Routes each request by (host kind, path) to a handler. Handlers live in classes of this package
 * named *Handler that implement {@link Part}; they are found and registered at start.
 */
public final class StubServer {

    /** The /TalvoLix_Api backend: AliServiceApi (AppConfig.BASE_URL) and override/api/ApiService (ServerMatcher). */
    public static final String TALVO = "talvo";
    /** The mall backend: JDServiceApi and override/jd/api/ApiService (ServerMatcher.buildJdServer). */
    public static final String MALL = "mall";
    /** The app's own site (its privacy page), reached over HTTPS. */
    public static final String SITE = "site";

    private static final Map<String, String> HOSTS = new HashMap<>();

    static {
        HOSTS.put("test.service-one.example", TALVO);
        HOSTS.put("test.backend.example", TALVO);
        HOSTS.put("test.p1api.service-two.example", MALL);
        HOSTS.put("test.api.example", MALL);
        HOSTS.put("api.app.example", SITE);
    }

    /** The key store (PKCS12, password "stubtls") of a certificate for the hosts above, made once a JVM; clients trust it. */
    private static File keys;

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
    private HttpsServer tls;
    private ServerSocket tunnel;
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
        // HTTPS: a proxy client sends CONNECT to the tunnel, which joins it to the TLS server.
        tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 50);
        tls.setHttpsConfigurator(new HttpsConfigurator(tlsContext()));
        tls.setExecutor(pool);
        tls.createContext("/", this::serve);
        tls.start();
        tunnel = new ServerSocket(0, 50, http.getAddress().getAddress());
        pool.execute(this::tunnel);
        current = this;
        log("listening on 127.0.0.1:" + port() + ", HTTPS proxy port " + tunnel.getLocalPort() + " (trust store " + keys + "), " + routes.size() + " routes");
        return port();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            tls.stop(0);
            try {
                tunnel.close();
            } catch (IOException ignored) {
            }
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

    /**
     * Points this JVM's HTTP traffic (OkHttp uses the default ProxySelector) at the server on port
     * and its HTTPS traffic at the tunnel of the server started last, trusting only the server's
     * certificate, so nothing leaves this machine.
     */
    public static void useAsProxy(int port) {
        for (String scheme : new String[]{"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(scheme.equals("http") ? port : current.tunnel.getLocalPort()));
        }
        System.setProperty("javax.net.ssl.trustStore", keys.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stubtls");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = new StubServer();
        System.out.println(server.start(port));
        System.out.flush();
    }

    /** A TLS context with a self-signed certificate for every host the server answers (made by the JDK's keytool). */
    private static synchronized SSLContext tlsContext() throws IOException {
        try {
            if (keys == null) {
                File f = new File(Files.createTempDirectory("stub-tls").toFile(), "keys.p12");
                f.getParentFile().deleteOnExit();
                f.deleteOnExit();
                StringBuilder names = new StringBuilder();
                for (String h : HOSTS.keySet()) names.append(names.length() == 0 ? "SAN=" : ",").append("dns:").append(h);
                Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair", "-alias", "stub",
                        "-keyalg", "EC", "-dname", "CN=stand-in server", "-ext", names.toString(), "-validity", "3650", "-storetype", "PKCS12",
                        "-keystore", f.getPath(), "-storepass", "stubtls", "-keypass", "stubtls").redirectErrorStream(true).start();
                String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (p.waitFor() != 0) throw new IOException("keytool: " + out);
                keys = f;
            }
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                ks.load(in, "stubtls".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, "stubtls".toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Answers each CONNECT with 200 and then joins the client to the TLS server, byte for byte. */
    private void tunnel() {
        while (!tunnel.isClosed()) {
            try {
                Socket client = tunnel.accept();
                pool.execute(() -> {
                    try (Socket c = client; Socket server = new Socket("127.0.0.1", tls.getAddress().getPort())) {
                        InputStream in = c.getInputStream();
                        for (int last = 0, b; last != 0x0d0a0d0a; last = last << 8 | b) if ((b = in.read()) < 0) return; // the CONNECT head
                        c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                        pool.execute(() -> pipe(server, c));
                        pipe(c, server);
                    } catch (IOException e) {
                        // the client went away
                    }
                });
            } catch (IOException e) {
                return; // closed by stop()
            }
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
            to.shutdownOutput();
        } catch (IOException e) {
            // either side closed
        }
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
