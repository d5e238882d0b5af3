package com.dravevel.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Backend replacement for the app's server (which can't be had): a small HTTP server on the
 * JDK's com.sun.net.httpserver, bound to 127.0.0.1, answering the endpoints the app calls
 * (../shared/backend/endpoints.tsv) in the app's envelope {code, message, data, datas, page,
 * responseTime} from the shipped 平山 data set and an in-memory store that writes change.
 * Paths come from the app's own Constant fields where the app names them so. The vendor hosts
 * the app names (update check, upload) and the data set's image host reach it as an HTTP proxy
 * (http.proxyHost/http.proxyPort set to this server): a proxied request line carries the
 * absolute URI, answered by host and path.
 *
 * Run alone (from the project root, after the test classes are compiled):
 * main(port), port 8088 by default, the app's Config default. The data set is read from the
 * class path (stubs/server-data as a test resource folder) or, failing that, from
 * stubs/server-data/ under the working folder.
 */
public final class BackendServer {

    /** The data set's image host: any path on it answers a small generated picture. */
    static final String IMAGE_HOST = "img.pingshan.example";

    interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store db = new Store();
    private HttpServer server;

    private BackendServer() {
        SiteApi.routes(this);
        TravelApi.routes(this);
        UserApi.routes(this);
        ShopApi.routes(this);
    }

    private static BackendServer shared;

    /**
     * The one server of this JVM (the start's and the tests'), started on a free port at the first
     * call; the app's Config finds it through the "dravevel.backend" setting, the vendor hosts
     * through the proxy setting.
     */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty("dravevel.backend", "http://localhost:" + shared.port());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(shared.port()));
        }
        return shared;
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.server.createContext("/", s::serve);
        s.server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        s.server.start();
        s.db.baseUrl = "http://localhost:" + s.port();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** The last SMS verification code sent to the phone, or null when none was sent. */
    public String lastSmsCode(String phone) {
        synchronized (db) {
            String[] s = db.sms.get(phone);
            return s == null ? null : s[0];
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("backend on http://localhost:" + s.port() + "/ (proxy 127.0.0.1:" + s.port() + ")");
    }

    /** Registers a handler under a path as the app builds it (leading and doubled slashes ignored). */
    void route(String path, Handler h) {
        if (routes.put(norm(path), h) != null) {
            throw new IllegalStateException("two handlers for " + path);
        }
    }

    /** Registers a handler for a path on another host, reached through the proxy setting. */
    void route(String host, String path, Handler h) {
        routes.put(host + "/" + norm(path), h);
    }

    static String norm(String path) {
        String p = path.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost();
            if (host == null) {
                host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            }
            String path = norm(uri.getRawPath() == null ? "" : uri.getRawPath());
            if (IMAGE_HOST.equals(host)) {
                send(ex, 200, "image/png", picture(path));
                return;
            }
            if (path.equals("h5") || path.startsWith("h5/")) {
                byte[] page;
                synchronized (db) {
                    page = SiteApi.h5(db, path, uri.getRawQuery());
                }
                send(ex, 200, "text/html;charset=UTF-8", page);
                return;
            }
            if (path.startsWith("files/")) {
                Req.Upload f;
                synchronized (db) {
                    f = db.files.get(path.substring(6));
                }
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, f.contentType, f.bytes);
                }
                return;
            }
            Handler h = routes.get(host + "/" + path);
            if (h == null) {
                h = routes.get(path);
            }
            Req r = new Req(db, ex.getRequestMethod(), host, path, uri.getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody());
            JsonElement out;
            int status = 200;
            if (h == null) {
                status = 404;
                out = Store.env(1, "接口不存在：" + path, null, null, 1, 0, 0);
            } else {
                synchronized (db) {
                    try {
                        out = h.handle(r);
                    } catch (Req.Fail f) {
                        out = Store.env(f.code, f.getMessage(), null, null, 1, 0, 0);
                    }
                }
            }
            send(ex, status, "application/json;charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject err = Store.env(1, "系统错误", null, null, 1, 0, 0);
            send(ex, 500, "application/json;charset=UTF-8", err.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A small picture for an image URL of the data set, its colour taken from the path. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(0x40 + (path.hashCode() & 0x7f), 0x60 + ((path.hashCode() >> 8) & 0x7f), 0x80 + ((path.hashCode() >> 16) & 0x7f));
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                img.setRGB(x, y, (y < 32 ? c : c.darker()).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
