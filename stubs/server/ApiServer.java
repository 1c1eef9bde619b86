/*
 * Stand-in for the app's API server (the backend behind CommonService), for tests and the start
 * command: an HTTP server on 127.0.0.1 with an in-memory Store seeded from stubs/server/seed.json.
 * Paths are CommonService's relative paths (matched without regard to case); answers use the app's
 * envelope {code, msg, data}, code 0 being success. It also serves the game files, images and
 * pages whose URLs it hands out (all pointing at itself), and the pages the app opens in its web view.
 * Passwords the app sends RSA-encrypted (log in, the pay password) can't be checked: this stand-in
 * has no private key for the app's public key. For those it checks that the account exists and
 * that the field is a ciphertext of that key's size (1024 bits: 128 bytes); passwords that arrive
 * as typed are compared for real.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;

public class ApiServer {
    public static final int DEFAULT_PORT = 18080;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static ExecutorService workers;
    private static Store store;
    private static final Map<String, Function<Req, JsonElement>> ROUTES = new HashMap<>();
    private static final Map<String, Function<Req, String>> PAGES = new HashMap<>();

    /** A parsed request: query, form and multipart fields in one map, uploaded files apart. */
    static class Req {
        final String path;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Req(String path) {
            this.path = path;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    static void on(String path, Function<Req, JsonElement> handler) {
        ROUTES.put(path.toLowerCase(Locale.ROOT), handler);
    }

    /** A page the app opens in its web view; on a path that also has a route, only for a browser request (wap=1). */
    static void page(String path, Function<Req, String> html) {
        PAGES.put(path.toLowerCase(Locale.ROOT), html);
    }

    static String html(String title, String... lines) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>");
        for (String line : lines) b.append("<p>").append(line).append("</p>");
        return b.append("</body></html>").toString();
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) stop();
        if (ROUTES.isEmpty()) Routes.register();
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store("http://127.0.0.1:" + s.getAddress().getPort() + "/");
        s.createContext("/", ApiServer::handle);
        workers = Executors.newFixedThreadPool(4);
        s.setExecutor(workers);
        s.start();
        server = s;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            workers.shutdownNow();
            server = null;
        }
    }

    /** The port the server listens on (useful after start(0)). */
    public static int port() {
        return server.getAddress().getPort();
    }

    public static Store store() {
        return store;
    }

    /** The last verification code the server "sent by SMS" to this phone number, or null. */
    public static String lastVerifyCode(String phone) {
        return store.lastCode(phone);
    }

    /** A seeded record of the store (e.g. "service", "version"), for a test to change what the server answers. */
    public static JsonObject seeded(String key) {
        return store.seed.getAsJsonObject(key);
    }

    /** What the app reported (locations, errors, download records, statistics), oldest first. */
    public static java.util.List<JsonObject> records() {
        return store.records;
    }

    /** The web address of each request so far, oldest first. */
    public static java.util.List<String> addresses() {
        return store.addresses;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("API server stand-in on " + store.base);
    }

    private static void handle(HttpExchange ex) throws IOException {
        store.addresses.add(ex.getRequestURI().toString());
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            String lower = path.toLowerCase(Locale.ROOT);
            if (lower.startsWith("files/")) {
                sendFile(ex, Store.fileBytes(path));
                return;
            }
            if (lower.startsWith("img/")) {
                send(ex, 200, "image/png", image(path));
                return;
            }
            Function<Req, JsonElement> h = ROUTES.get(lower);
            Function<Req, String> pg = PAGES.get(lower);
            if (h == null && pg == null) {
                boolean page = lower.startsWith("pay/") || lower.startsWith("web/") || lower.startsWith("share");
                byte[] html = ("<html><body><h3>" + path + "</h3><p>" + ex.getRequestURI().getRawQuery()
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                send(ex, page ? 200 : 404, "text/html; charset=utf-8", html);
                return;
            }
            Req req = new Req(path);
            parse(ex, req);
            if (pg != null && (h == null || "1".equals(req.s("wap")))) {
                String html;
                synchronized (store) {
                    html = pg.apply(req);
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement out;
            synchronized (store) {
                out = h.apply(req);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    /**
     * A file, from the offset a "Range: bytes=N-" header asks for (a download resumes that way),
     * sent in 8 KiB pieces 20 ms apart, at the pace of a remote server, so a download can be
     * paused while it runs.
     */
    private static void sendFile(HttpExchange ex, byte[] file) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Math.min(file.length, Integer.parseInt(range.replaceAll("\\D*(\\d+)-.*", "$1")));
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(range == null ? 200 : 206, file.length - from == 0 ? -1 : file.length - from);
        OutputStream os = ex.getResponseBody();
        try {
            for (int at = from; at < file.length; at += 8192) {
                os.write(file, at, Math.min(8192, file.length - at));
                os.flush();
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            return; // the app cancelled the download
        }
        os.close();
    }

    private static void parse(HttpExchange ex, Req req) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        form(query == null ? null : query.replace("+", "%2B"), req.p); // OkHttp writes a space in a query as %20
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || body.length == 0) return;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), req.p);
        } else if (type.startsWith("multipart/")) {
            multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), req);
        }
    }

    private static void form(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Retrofit sends @Part String values through the Gson converter, i.e. as JSON strings. */
    private static void multipart(byte[] body, String boundary, Req req) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                req.files.put(name, bytes);
                continue;
            }
            String v = new String(bytes, StandardCharsets.UTF_8);
            if (head.toLowerCase(Locale.ROOT).contains("json") && v.startsWith("\"")) v = GSON.fromJson(v, String.class);
            req.p.put(name, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** A small square PNG whose colour follows the image name. */
    private static byte[] image(String path) throws IOException {
        byte[] up = store.uploads.get(path.substring(4));
        if (up != null) return up;
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(path.hashCode() & 0xffffff));
        g.fillRect(0, 0, 48, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static JsonObject ok(Object data) {
        return Store.o("code", 0, "msg", "成功", "data", data);
    }

    static JsonObject fail(String msg) {
        return Store.o("code", 1, "msg", msg);
    }
}
