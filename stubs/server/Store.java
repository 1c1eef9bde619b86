/*
 * Stand-in for the API server's database: the in-memory store of the server stand-in (ApiServer),
 * seeded from the one data file stubs/server/seed.json (read from the working directory, else from
 * the classpath as server/seed.json), plus everything the app's requests create.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Store {
    static final String SEED = "seed.json";
    final String base;
    final JsonObject seed;
    final List<JsonObject> users = new ArrayList<>(), comments = new ArrayList<>(), posts = new ArrayList<>(),
            replies = new ArrayList<>(), messages = new ArrayList<>(), orders = new ArrayList<>(),
            rebates = new ArrayList<>(), withdrawals = new ArrayList<>(), commissions = new ArrayList<>(),
            awards = new ArrayList<>(), records = new ArrayList<>();
    /** The web address of each request, as a server's access log keeps it. */
    final List<String> addresses = java.util.Collections.synchronizedList(new ArrayList<>());
    /** "uid:commentid", "uid:type:objid", "uid>frienduid", "uid:gameid". */
    final Set<String> commentLikes = new HashSet<>(), thumbs = new HashSet<>(), follows = new HashSet<>(),
            gameFollows = new HashSet<>();
    final Map<String, String> codes = new HashMap<>();
    /** "uid:giftid" -> code; "uid:gameid" -> the game account handed out. */
    final Map<String, String> giftClaims = new HashMap<>();
    final Map<String, JsonObject> accountClaims = new HashMap<>();
    /** Images the app uploaded (avatars, comment and post pictures), served under img/. */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Random random = new Random();
    private int ids = 5000;

    Store(String base) {
        this.base = base;
        seed = new JsonParser().parse(readSeed().replace("{base}", base)).getAsJsonObject();
        for (String k : new String[]{"users", "comments", "posts", "replies", "awards", "commissions"}) {
            for (JsonElement e : seed.getAsJsonArray(k)) {
                JsonObject r = e.getAsJsonObject().deepCopy();
                if (r.has("days")) r.addProperty("create_time", epoch() - 86400L * r.get("days").getAsInt());
                ((List<JsonObject>) listOf(k)).add(r);
            }
        }
        for (JsonObject u : users) u.addProperty("create_time", epoch() - 86400L * 30);
    }

    private List<JsonObject> listOf(String k) {
        switch (k) {
            case "users": return users;
            case "comments": return comments;
            case "posts": return posts;
            case "replies": return replies;
            case "awards": return awards;
            default: return commissions;
        }
    }

    private static String readSeed() {
        try {
            File f = new File("stubs/server/" + SEED);
            InputStream in = f.exists() ? new FileInputStream(f) : Store.class.getResourceAsStream(SEED);
            if (in == null) throw new IOException("stubs/server/" + SEED + " not found");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- JSON helpers ----

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], j(kv[i + 1]));
        return o;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(j(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int n(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static List<String> strs(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    /** One page of a list, in the paginator shape the app's list entities declare. */
    static JsonObject page(List<? extends JsonElement> all, String page, int per) {
        int p = 1;
        try {
            p = Math.max(1, Integer.parseInt(page.trim()));
        } catch (RuntimeException ignored) {
        }
        int last = Math.max(1, (all.size() + per - 1) / per);
        List<JsonElement> part = new ArrayList<>(all.subList(Math.min(all.size(), (p - 1) * per), Math.min(all.size(), p * per)));
        return o("current_page", p, "last_page", last, "per_page", per, "total", all.size(), "pageTotal", last, "data", part);
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    // ---- time and ids ----

    static long epoch() {
        return System.currentTimeMillis() / 1000;
    }

    static String time(long epochSeconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(epochSeconds * 1000));
    }

    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }

    int nextId() {
        return ++ids;
    }

    // ---- users ----

    JsonObject user(String id) {
        for (JsonObject u : users) if (s(u, "id").equals(id.trim())) return u;
        return null;
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : users) if (s(u, "phone").equals(phone.trim())) return u;
        return null;
    }

    /** The user as the app's UserDataBean reads it (paypwd is only the "set" flag). */
    JsonObject userJson(JsonObject u) {
        boolean paySet = !s(u, "paypwd").isEmpty() || u.has("paypwdCipher");
        return o("id", s(u, "id"), "userid", s(u, "id"), "phone", s(u, "phone"), "nickname", s(u, "nickname"),
                "icon", s(u, "icon"), "balance", money(d(u, "balance")), "paypwd", paySet ? "1" : "0",
                "subcid", s(u, "subcid").isEmpty() ? "0" : s(u, "subcid"), "score_level", vip(u).get("score_level"),
                "vip_name", vip(u).get("vip_name"));
    }

    JsonObject vip(JsonObject u) {
        JsonObject level = null;
        for (JsonObject l : objs(seed.getAsJsonArray("viplevels"))) if (n(u, "score") >= n(l, "start_score")) level = l;
        return level;
    }

    String newCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        return code;
    }

    String lastCode(String phone) {
        return codes.get(phone);
    }

    /** A base64 text that decodes to exactly one RSA-1024 block, as the app's RsaUtils writes it. */
    static boolean isCipher(String v) {
        try {
            return Base64.getMimeDecoder().decode(v.trim()).length == 128;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Typed passwords are compared; a ciphertext, or a password only known as one, can't be checked here. */
    static boolean passwordMatches(String stored, boolean storedIsCipher, String given) {
        return !given.isEmpty() && (isCipher(given) || storedIsCipher || given.equals(stored));
    }

    void message(String to, int ctype, String title, String text, Object... extra) {
        // type is the badge the message center shows: 评论 (comment replies), 圈子 (the forum), 通知 (others).
        JsonObject m = o("id", nextId(), "appuserid", Integer.parseInt(to), "ctype", ctype,
                "type", ctype == 1 ? "评论" : ctype == 5 || ctype == 6 ? "圈子" : "通知", "title", title, "message", text,
                "create_time", time(epoch()), "read", false);
        for (int i = 0; i + 1 < extra.length; i += 2) m.add((String) extra[i], j(extra[i + 1]));
        messages.add(0, m);
    }

    // ---- catalogue ----

    List<JsonObject> games() {
        return objs(seed.getAsJsonArray("games"));
    }

    JsonObject game(String gameid) {
        for (JsonObject g : games()) if (s(g, "gameid").equals(gameid.trim())) return g;
        return null;
    }

    /** A game's platform entry by pfgameid, with gameid and the platform's own fields merged in. */
    JsonObject pf(String pfgameid) {
        for (JsonObject g : games()) for (JsonObject p : objs(g.getAsJsonArray("platforms")))
            if (s(p, "pfgameid").equals(pfgameid.trim())) return pfOf(g, p);
        return null;
    }

    JsonObject pfOf(JsonObject g, JsonObject p) {
        JsonObject r = p.deepCopy();
        JsonObject plat = platform(s(p, "platformid"));
        r.addProperty("gameid", n(g, "gameid"));
        r.addProperty("gamename", s(g, "gamename"));
        r.addProperty("gameicon", s(g, "gameicon"));
        r.addProperty("platformname", s(plat, "name"));
        r.addProperty("platformicon", s(plat, "icon"));
        r.addProperty("channel", s(plat, "channel") + s(p, "pfgameid"));
        r.addProperty("channelname", s(plat, "name"));
        return r;
    }

    List<JsonObject> pfs(JsonObject g) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : objs(g.getAsJsonArray("platforms"))) l.add(pfOf(g, p));
        return l;
    }

    /** Look a game up by game id, else by the pfgameid of one of its platforms. */
    JsonObject anyGame(String id) {
        JsonObject g = game(id);
        JsonObject p = g == null ? pf(id) : null;
        return g != null ? g : p == null ? null : game(s(p, "gameid"));
    }

    JsonObject platform(String id) {
        for (JsonObject p : objs(seed.getAsJsonArray("platforms"))) if (s(p, "id").equals(id.trim())) return p;
        return null;
    }

    JsonObject goods(String id) {
        for (JsonObject g : objs(seed.getAsJsonArray("goods"))) if (s(g, "id").equals(id.trim())) return g;
        return null;
    }

    /** A goods item (one entry of a goods page's server list) with its server name. */
    JsonObject goodsItem(String id) {
        for (JsonObject g : objs(seed.getAsJsonArray("goods")))
            for (JsonObject sv : objs(g.getAsJsonArray("servers")))
                for (JsonObject it : objs(sv.getAsJsonArray("items")))
                    if (s(it, "id").equals(id.trim())) {
                        JsonObject r = it.deepCopy();
                        r.addProperty("server", s(sv, "server"));
                        r.addProperty("parent", s(g, "id"));
                        return r;
                    }
        return null;
    }

    String fileUrl(String name) {
        return base + "files/" + name + ".apk";
    }

    /**
     * The bytes of a game file this server hands out: an APK (a zip with a binary manifest naming
     * the package) padded with 128 KiB made from the file name. The update file "guardian-N" is the
     * app's own package.
     */
    static byte[] fileBytes(String path) {
        String pkg = packageOf(path.replaceAll(".*/|\\.apk$", ""));
        byte[] pad = new byte[128 * 1024];
        new Random(path.hashCode()).nextBytes(pad);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out);
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write(manifest(pkg));
            zip.putNextEntry(new java.util.zip.ZipEntry("assets/game.dat"));
            zip.write(pad);
            zip.close();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The package of the game file of that name (a pfgameid, or a goods id after "goods"). */
    static String packageOf(String name) {
        return name.startsWith("guardian") ? "com.dalsalor.guardian" : "com.dalsalor.game" + name.replaceAll("\\W", "");
    }

    /** A binary XML manifest (the format aapt writes): <manifest package="pkg"/>. */
    private static byte[] manifest(String pkg) {
        String[] strings = {"package", "manifest", pkg};
        java.nio.ByteBuffer pool = java.nio.ByteBuffer.allocate(4096).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        int at = 0;
        for (String str : strings) {
            pool.putInt(at);
            at += 4 + 2 * str.length();
        }
        for (String str : strings) {
            pool.putShort((short) str.length());
            for (char c : str.toCharArray()) pool.putChar(c);
            pool.putShort((short) 0);
        }
        while (pool.position() % 4 != 0) pool.put((byte) 0);
        int poolSize = 28 + pool.position();
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(8 + poolSize + 56 + 24).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 3).putShort((short) 8).putInt(b.capacity());
        b.putShort((short) 1).putShort((short) 28).putInt(poolSize).putInt(strings.length).putInt(0).putInt(0)
                .putInt(28 + 4 * strings.length).putInt(0);
        b.put(pool.array(), 0, pool.position());
        // start tag "manifest" with one attribute, package = strings[2]
        b.putShort((short) 0x102).putShort((short) 16).putInt(56).putInt(1).putInt(-1).putInt(-1).putInt(1)
                .putShort((short) 20).putShort((short) 20).putShort((short) 1).putShort((short) 0).putShort((short) 0).putShort((short) 0);
        b.putInt(-1).putInt(0).putInt(2).putShort((short) 8).put((byte) 0).put((byte) 3).putInt(2);
        b.putShort((short) 0x103).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(1);
        return b.array();
    }
}
