// Stand-in for the app's REST backend (every *.example API host): one local HTTPS server that routes on the path and answers from Store.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Properties: backend.port (443), backend.keystore (target/backend/server.p12),
 * backend.keystore.password (changeit), backend.seed (stubs/backend/seed.json, else the class path
 * resource /backend/seed.json).
 */
public final class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final int MAX_BODY = 32 * 1024 * 1024;

    private final HttpsServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Routes routes;

    private BackendServer(int port) throws Exception {
        store = Store.load();
        routes = new Routes(store);
        server = HttpsServer.create(new InetSocketAddress(System.getProperty("backend.host", "127.0.0.1"), port), 64);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start on port " + port, e);
        }
    }

    private static BackendServer shared;

    /** The one server of this JVM (tests and the start driver), started on backend.port (443) at the first call. */
    public static synchronized BackendServer shared() {
        if (shared == null) shared = start(Integer.getInteger("backend.port", 443));
        return shared;
    }

    public void stop() {
        synchronized (BackendServer.class) {
            if (shared == this) shared = null;
        }
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The OTP last sent to this number (also printed to stdout), so a test or a person can type it. */
    public String otpFor(String mobileNumber) {
        synchronized (store) {
            return store.otps.get(mobileNumber);
        }
    }

    /** What the app has sent of one kind (e.g. "adBeacon"), oldest first, each with its kind, time and data. */
    public List<com.google.gson.JsonObject> events(String kind) {
        List<com.google.gson.JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (com.google.gson.JsonObject e : store.events) if (kind.equals(e.get("kind").getAsString())) out.add(e.deepCopy());
        }
        return out;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 443);
        BackendServer s = start(port);
        System.out.println("backend stand-in listening on https://127.0.0.1:" + s.getPort());
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("backend.keystore", "target/backend/server.p12");
        char[] pass = System.getProperty("backend.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(path)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            Request r = Request.of(ex);
            Object result;
            synchronized (store) {
                result = routes.dispatch(r);
            }
            if (result instanceof Routes.Status) {
                status = ((Routes.Status) result).code;
                out = new byte[0];
            } else if (result instanceof Routes.Bytes) {
                type = ((Routes.Bytes) result).type;
                out = ((Routes.Bytes) result).data;
            } else if (result == null) {
                status = 404;
                out = "{\"success\":false,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            out = ("{\"success\":false,\"message\":" + GSON.toJson(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod()) && status != 204 && status != 304) {
            // the GET answer's headers, its length among them, and no body
            ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
            ex.sendResponseHeaders(status, -1);
        } else if (status == 204 || status == 304) {
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        }
        ex.close();
    }

    /** One request: method, normalised route key, numeric path ids, batch cursor, parameters and body. */
    static final class Request {
        String method;
        String path;
        String key;
        String host;
        final List<String> ids = new ArrayList<>();
        String batch;
        final Map<String, String> params = new LinkedHashMap<>();
        JsonElement json;
        String body = "";
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileTypes = new LinkedHashMap<>();

        static Request of(HttpExchange ex) throws IOException {
            Request r = new Request();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getRawPath();
            r.host = ex.getRequestHeaders().getFirst("Host");
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            r.route(r.path);
            byte[] raw = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (ct.startsWith("multipart/")) {
                Multipart.parse(raw, ct, r);
            } else if (raw.length > 0) {
                r.body = new String(raw, StandardCharsets.UTF_8);
                String t = r.body.trim();
                if (t.startsWith("{") || t.startsWith("[")) {
                    try {
                        r.json = JsonParser.parseString(t);
                        if (r.json.isJsonObject()) {
                            r.json.getAsJsonObject().entrySet().forEach(e -> {
                                if (e.getValue().isJsonPrimitive()) {
                                    r.params.putIfAbsent(e.getKey(), e.getValue().getAsString());
                                }
                            });
                        }
                    } catch (RuntimeException ignored) {
                        // not JSON after all: kept as text
                    }
                } else if (ct.contains("x-www-form-urlencoded") || t.contains("=")) {
                    parseQuery(t, r.params);
                }
            }
            return r;
        }

        /** Strips the API prefixes, takes "batch/<cursor>" and numeric ids out, and keeps the rest as the key. */
        void route(String rawPath) {
            String p = rawPath;
            String[] prefixes = {"/pvrest-2/restapi/", "/rest-2/restapi/", "/ndadrest/restapi/", "/restapi/", "/rest/"};
            boolean gateway = false;
            if (p.startsWith("/gateway/v1/")) {
                p = p.substring("/gateway/v1/".length());
                gateway = true;
            } else if (p.startsWith("/api/v1/")) {
                p = "ads/" + p.substring("/api/v1/".length());
            } else {
                for (String pre : prefixes) {
                    if (p.startsWith(pre)) {
                        p = p.substring(pre.length());
                        break;
                    }
                }
            }
            StringBuilder k = new StringBuilder(gateway ? "gw" : "");
            String[] segs = p.split("/");
            for (int i = 0; i < segs.length; i++) {
                String s = decode(segs[i]);
                if (s.isEmpty()) continue;
                if ("batch".equals(s)) {
                    batch = i + 1 < segs.length ? decode(segs[i + 1]) : "0";
                    for (int j = i + 2; j < segs.length; j++) if (!segs[j].isEmpty()) ids.add(decode(segs[j]));
                    break;
                }
                if (s.matches("-?[0-9]+") || s.matches("[0-9a-f]{16,}")) {
                    ids.add(s);
                    continue;
                }
                if (k.length() > 0) k.append('/');
                k.append(s);
            }
            key = k.toString();
        }

        String p(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty() && !"null".equals(v)) return v;
            }
            return null;
        }

        String id(int i) {
            return ids.size() > i ? ids.get(i) : null;
        }

        /** The id from the path, else from the named parameters. */
        String idOr(String... names) {
            String v = id(0);
            return v != null ? v : p(names);
        }

        com.google.gson.JsonObject obj() {
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : new com.google.gson.JsonObject();
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.put(k, v);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
            if (bos.size() > MAX_BODY) throw new IOException("request body too large");
        }
        return bos.toByteArray();
    }
}
