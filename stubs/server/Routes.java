/*
 * Stand-in for the API server's endpoints (part of ApiServer): one handler per CommonService path
 * that a job calls, each computing its answer from the request and the Store. JSON keys are the
 * field names of the app's entity classes. Parameters are read by the names CommonService sends.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.ApiServer.fail;
import static server.ApiServer.html;
import static server.ApiServer.ok;
import static server.ApiServer.page;
import static server.ApiServer.on;
import static server.Store.d;
import static server.Store.epoch;
import static server.Store.money;
import static server.Store.n;
import static server.Store.o;
import static server.Store.objs;
import static server.Store.page;
import static server.Store.s;
import static server.Store.time;

final class Routes {
    private static final String LOGIN = "请先登录";

    private Routes() {
    }

    private static Store st() {
        return ApiServer.store();
    }

    private static JsonObject me(ApiServer.Req r) {
        return st().user(r.s("appuserid"));
    }

    private static String uid(JsonObject u) {
        return s(u, "id");
    }

    private interface UserHandler {
        JsonElement apply(ApiServer.Req r, JsonObject user);
    }

    /** An endpoint for the signed-in user named by appuserid; without one it answers "please log in". */
    private static void onUser(String path, UserHandler h) {
        on(path, r -> {
            JsonObject u = me(r);
            return u == null ? fail(LOGIN) : h.apply(r, u);
        });
    }

    static void register() {
        startChain();
        account();
        catalogue();
        downloadsAndGifts();
        comments();
        recharge();
        wallet();
        share();
        forum();
        pages();
    }

    // ---------------------------------------------------------------- start chain

    private static void startChain() {
        on("index/index/getAppInfo", r -> ok(st().seed.get("service")));
        on("index/index/init", r -> {
            JsonObject v = st().seed.getAsJsonObject("version").deepCopy();
            if (n(v, "version_code") <= r.i("versionCode", 0)) return ok(null);
            v.addProperty("downurl", st().fileUrl("guardian-" + s(v, "version_code")));
            return ok(v);
        });
        on("index/user/getNewestNotice", r -> ok(st().seed.get("notice")));
        on("Index/index/getplatform", r -> ok(st().seed.get("platforms")));
        on("index/recharge/getPayChannel", r -> ok(st().seed.get("paychannel")));
        on("index/user/getMessageStatus", r -> {
            for (JsonObject m : st().messages)
                if (s(m, "appuserid").equals(r.s("appuserid")) && !m.get("read").getAsBoolean()) return ok("1");
            return fail("暂无新消息");
        });
        on("index/forum/getForumReadRecord", r -> {
            JsonObject u = me(r);
            if (u == null) return ok("0");
            for (JsonObject p : st().posts)
                if (n(p, "create_time") > n(u, "forumread") && !s(p, "appuserid").equals(uid(u))) return ok("1");
            return ok("0");
        });
        on("index/forum/changeForumReadRecord", r -> {
            JsonObject u = me(r);
            if (u != null) u.addProperty("forumread", epoch());
            return ok("");
        });
        onUser("Index/user/shareStart", (r, u) -> ok(st().base + "share?uid=" + uid(u)));
        for (String path : new String[]{"index/location/uploadLocation", "index/location/updateErrorAdd",
                "index/index/addGameDownloadRecord", "index/index/userStatisticsAdd"}) {
            on(path, r -> {
                JsonObject rec = o("path", r.path, "time", time(epoch()));
                for (Map.Entry<String, String> e : r.p.entrySet()) rec.addProperty(e.getKey(), e.getValue());
                st().records.add(rec);
                return ok("");
            });
        }
        onUser("Index/forum/allGameFollowAdd", (r, u) -> {
            List<String> installed = Arrays.asList(r.s("gamearr").split(","));
            for (JsonObject g : st().games())
                for (JsonObject p : st().pfs(g))
                    if (installed.contains(Store.packageOf(s(p, "pfgameid")))) st().gameFollows.add(uid(u) + ":" + s(g, "gameid"));
            return ok("");
        });
    }

    // ---------------------------------------------------------------- account

    private static void account() {
        on("index/user/getMessage", r -> {
            String phone = r.s("phone");
            // The register screen reads a refusal's message from data.
            if (!phone.matches("1\\d{10}")) return failData("手机号码格式不正确");
            boolean known = st().userByPhone(phone) != null;
            if ("1".equals(r.s("type")) && known) return failData("该手机号已注册");
            if (!"1".equals(r.s("type")) && !known) return failData("该手机号未注册");
            // The code is only stored in the Store, where ApiServer.lastVerifyCode reads it back,
            // and no text message goes out. The service this stands in for sends the code to the
            // phone, which its "code sent" reply tells the app.
            st().newCode(phone);
            return ok("验证码已发送");
        });
        on("index/user/appUserRegister", r -> {
            String phone = r.s("phone");
            if (st().userByPhone(phone) != null) return fail("该手机号已注册");
            if (!codeOk(phone, r.s("code"))) return fail("验证码错误");
            JsonObject u = o("id", st().nextId(), "phone", phone, "nickname", "用户" + phone.substring(phone.length() - 4),
                    "balance", 0, "score", 0, "subcid", st().user(r.s("subcid")) == null ? "0" : r.s("subcid"),
                    "custom", "0", "create_time", epoch());
            setPassword(u, "password", r.s("password"));
            if (r.s("password").isEmpty()) u.addProperty("passwordCipher", true);
            st().users.add(u);
            return ok(st().userJson(u));
        });
        on("index/user/userLogin", r -> {
            JsonObject u = st().userByPhone(r.s("account"));
            if (u == null) return fail("该账号未注册");
            if (!Store.passwordMatches(s(u, "password"), u.has("passwordCipher"), r.s("password"))) return fail("密码错误");
            return ok(st().userJson(u));
        });
        on("index/user/resetUserPassword", r -> {
            JsonObject u = st().userByPhone(r.s("phone"));
            if (u == null) return fail("该手机号未注册");
            if (!codeOk(r.s("phone"), r.s("code"))) return fail("验证码错误");
            if (r.s("password").isEmpty()) return fail("密码不能为空");
            setPassword(u, "password", r.s("password"));
            return ok("密码重置成功");
        });
        onUser("index/user/userPasswordEdit", (r, u) -> {
            if (!Store.passwordMatches(s(u, "password"), u.has("passwordCipher"), r.s("oldPassword"))) return fail("原密码错误");
            if (r.s("newPassword").isEmpty()) return fail("新密码不能为空");
            setPassword(u, "password", r.s("newPassword"));
            return ok("密码修改成功");
        });
        onUser("index/user/setUserPaypwd", (r, u) -> {
            if (r.s("paypwd").isEmpty()) return fail("支付密码不能为空");
            setPassword(u, "paypwd", r.s("paypwd"));
            return ok("支付密码设置成功");
        });
        onUser("index/user/userPaypwdEdit", (r, u) -> {
            if (!codeOk(s(u, "phone"), r.s("code"))) return fail("验证码错误");
            if (r.s("newpaypwd").isEmpty()) return fail("支付密码不能为空");
            setPassword(u, "paypwd", r.s("newpaypwd"));
            return ok("支付密码修改成功");
        });
        onUser("index/user/appUsericonEdit", (r, u) -> {
            if (r.files.isEmpty()) return fail("请选择头像");
            String name = "avatar-" + uid(u) + "-" + st().nextId() + ".png";
            st().uploads.put(name, r.files.values().iterator().next());
            u.addProperty("icon", st().base + "img/" + name);
            return ok(s(u, "icon"));
        });
        onUser("index/user/appNicknameEdit", (r, u) -> {
            if (r.s("nickname").isEmpty()) return fail("昵称不能为空");
            u.addProperty("nickname", r.s("nickname"));
            return ok(r.s("nickname"));
        });
    }

    private static JsonObject failData(String msg) {
        JsonObject out = fail(msg);
        out.addProperty("data", msg);
        return out;
    }

    /** The last code issued to the phone; it is used up once it matched. */
    private static boolean codeOk(String phone, String code) {
        boolean okCode = !code.isEmpty() && code.equals(st().lastCode(phone));
        if (okCode) st().codes.remove(phone);
        return okCode;
    }

    /** A typed password is kept as it is; of a ciphertext only the fact that one was set is kept. */
    private static void setPassword(JsonObject u, String field, String value) {
        boolean cipher = Store.isCipher(value);
        u.addProperty(field, cipher ? "" : value);
        if (cipher) u.addProperty(field + "Cipher", true);
        else u.remove(field + "Cipher");
    }

    private static String payPasswordError(JsonObject u, String given) {
        if (s(u, "paypwd").isEmpty() && !u.has("paypwdCipher")) return "请先设置支付密码";
        if (given.isEmpty()) return "请输入支付密码";
        return Store.passwordMatches(s(u, "paypwd"), u.has("paypwdCipher"), given) ? null : "支付密码错误";
    }

    // ---------------------------------------------------------------- catalogue

    /** A game as every game-list entity of the app reads it (one row carries all their keys). */
    private static JsonObject gameRow(JsonObject g) {
        List<JsonObject> pfs = st().pfs(g);
        double first = 1;
        for (JsonObject p : pfs) first = Math.min(first, d(p, "frist_discount"));
        JsonObject cat = null;
        for (JsonObject c : objs(st().seed.getAsJsonArray("categories"))) if (n(c, "id") == n(g, "categoryid")) cat = c;
        JsonObject today = null;
        for (JsonObject sv : objs(g.getAsJsonArray("servers"))) if (n(sv, "day") <= 0) today = sv;
        // The apps' game rows read the open-server time as epoch seconds.
        String open = today == null ? "" : String.valueOf(java.time.LocalDate.now().plusDays(n(today, "day"))
                .atTime(java.time.LocalTime.parse(s(today, "time"))).atZone(java.time.ZoneId.systemDefault()).toEpochSecond());
        return o("gameid", n(g, "gameid"), "classifygameid", n(g, "gameid"), "gamename", s(g, "gamename"),
                "gameicon", s(g, "gameicon"), "img", s(g, "gameicon"), "pictures", s(g, "pictures"), "type", s(g, "type"),
                "goodstype", "0", "categoryid", n(g, "categoryid"), "categoryname", s(cat, "category_name"),
                "size", s(g, "size"), "file_size", s(g, "size"), "version", s(g, "version"), "score", s(g, "score"),
                "shortdesc", s(g, "shortdesc"), "desc", s(g, "shortdesc"), "admin_desc", s(g, "shortdesc"),
                "downloadnum", s(g, "downloadnum"), "rebate", s(g, "rebate"), "isapp_comment", s(g, "isapp_comment"),
                "discount", String.valueOf(first), "frist_discount", String.valueOf(first),
                "refill_discount", pfs.isEmpty() ? "" : s(pfs.get(0), "refill_discount"),
                "platformid", pfs.isEmpty() ? 0 : n(pfs.get(0), "platformid"), "isfirst", "1",
                "show_bt", n(g, "categoryid") == 20 ? "1" : "0", "opentime", open,
                "servername", today == null ? "" : s(today, "servername"), "url", "", "money", "", "goodsname", "",
                "create_time", time(epoch()));
    }

    /** A goods page (goods or private-server game) as a row of the games tab or search. */
    private static JsonObject goodsRow(JsonObject gd) {
        return o("gameid", s(gd, "id"), "gamename", s(gd, "gamename"), "gameicon", s(gd, "icon"), "pictures", s(gd, "icon"),
                "goodstype", s(gd, "goodstype"), "type", s(gd, "type"), "goodsname", s(gd, "goodsname"),
                "money", s(objs(objs(gd.getAsJsonArray("servers")).get(0).getAsJsonArray("items")).get(0), "money"),
                "discount", s(gd, "first_discount"), "platformid", s(gd, "platform"), "shortdesc", s(gd, "shortdesc"),
                "create_time", time(epoch()));
    }

    private static List<JsonObject> rows(List<JsonObject> games) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : games) l.add(gameRow(g));
        return l;
    }

    private static JsonObject section(String key) {
        for (JsonObject sec : objs(st().seed.getAsJsonArray("sections"))) if (s(sec, "platekey").equals(key)) return sec;
        return null;
    }

    private static List<JsonObject> sectionRows(JsonObject sec) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement id : sec.getAsJsonArray("games")) {
            JsonObject row = gameRow(st().game(id.getAsString()));
            row.addProperty("platekey", s(sec, "platekey"));
            l.add(row);
        }
        return l;
    }

    private static boolean followsGame(JsonObject u, JsonObject g) {
        return u != null && st().gameFollows.contains(uid(u) + ":" + s(g, "gameid"));
    }

    private static void catalogue() {
        on("index/index/homepageBannerImg", r -> ok(o("banner", st().seed.get("banners"), "linkimg", st().seed.get("linkimg"))));
        on("index/index/homepageList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sec : objs(st().seed.getAsJsonArray("sections")))
                l.add(o("platename", s(sec, "platename"), "platekey", s(sec, "platekey"), "style", n(sec, "style"),
                        "list", sectionRows(sec), "list2", new ArrayList<>()));
            return ok(l);
        });
        on("index/index/homepageMoreGameList", r -> {
            JsonObject sec = section(r.s("key"));
            if (sec == null) return fail("没有该分类");
            JsonObject pg = page(sectionRows(sec), r.s("page"), 10);
            JsonObject ban = objs(st().seed.getAsJsonArray("banners")).get(0);
            pg.add("advertise", o("id", n(ban, "id"), "od", 1, "classifygameid", n(ban, "classifygameid"), "img", s(ban, "img"), "url", s(ban, "url")));
            return ok(pg);
        });
        on("Index/index/gethomegame", r -> {
            List<JsonObject> l = rows(st().games());
            for (JsonObject gd : objs(st().seed.getAsJsonArray("goods"))) l.add(goodsRow(gd));
            return ok(page(l, r.s("page"), 10));
        });
        on("index/index/categoryList", r -> ok(st().seed.get("categories")));
        on("index/index/getallgametow", r -> {
            List<String> cats = new ArrayList<>();
            for (String c : r.s("categoryid").split(",")) if (!c.trim().isEmpty() && !"0".equals(c.trim())) cats.add(c.trim());
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : st().games()) if ((cats.isEmpty() || cats.contains(s(g, "categoryid"))) && opens(g, r.s("type"))) l.add(gameRow(g));
            return ok(page(l, r.s("page"), 10));
        });
        on("index/index/getallgame", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : st().games())
                for (JsonObject p : st().pfs(g)) if (s(p, "platformid").equals(r.s("pid"))) l.add(gameRow(g));
            return ok(page(l, r.s("page"), 10));
        });
        on("index/index/checkgamenametwo", Routes::searchGames);
        on("index/index/checkgamename", Routes::searchGames);
        on("index/index/getgameinfo", r -> {
            JsonObject g = st().anyGame(r.s("gameid"));
            if (g == null) return fail("游戏不存在");
            List<String> imgs = Store.strs(g.getAsJsonArray("imglist"));
            int count = 0;
            for (JsonObject c : st().comments) if (s(c, "gameid").equals(s(g, "gameid")) && n(c, "parentid") == 0) count++;
            JsonObject row = gameRow(g);
            return ok(o("gameid", s(g, "gameid"), "name", s(g, "gamename"), "gameicon", s(g, "gameicon"), "size", s(g, "size"),
                    "type", s(row, "categoryname"), "categoryid", s(g, "categoryid"), "activity", s(g, "activity"), "version", s(g, "version"),
                    "desc", s(g, "desc"), "shortdesc", s(g, "shortdesc"), "imglist", String.join(",", imgs),
                    "rebate", s(g, "rebate"), "isapp_comment", s(g, "isapp_comment"), "discount", s(row, "discount"),
                    "gamefollow", followsGame(me(r), g) ? "1" : "0", "comment_count", String.valueOf(count),
                    "gamestrategy_count", String.valueOf(g.getAsJsonArray("strategies").size())));
        });
        onUser("index/Forum/gameFollowChange", (r, u) -> {
            JsonObject g = st().anyGame(r.s("gameid"));
            if (g == null) return fail("游戏不存在");
            String key = uid(u) + ":" + s(g, "gameid");
            if (st().gameFollows.remove(key)) return ok("已取消关注");
            st().gameFollows.add(key);
            return ok("关注成功");
        });
        on("index/index/checkgamediscount", r -> {
            JsonObject g = st().anyGame(r.s("gameid"));
            if (g == null) return fail("游戏不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : st().pfs(g))
                l.add(o("gameid", s(p, "pfgameid"), "gamename", s(g, "gamename"), "platformid", s(p, "platformid"),
                        "channel", s(p, "channel"), "frist_discount", s(p, "frist_discount"), "refill_discount", s(p, "refill_discount")));
            return ok(l);
        });
        onUser("index/user/getGameAccount", (r, u) -> {
            JsonObject g = st().anyGame(r.s("gaid"));
            if (g == null) g = st().anyGame(r.s("pfgameid"));
            if (g == null) return fail("游戏不存在");
            String key = uid(u) + ":" + s(g, "gameid");
            JsonObject mine = st().accountClaims.get(key);
            if (mine != null) return ok(mine);
            for (JsonObject a : objs(g.getAsJsonArray("accounts"))) {
                if (st().accountClaims.containsValue(a)) continue;
                a.addProperty("gameid", n(g, "gameid"));
                a.addProperty("pfgameid", r.s("pfgameid"));
                a.addProperty("time", time(epoch()));
                st().accountClaims.put(key, a);
                return ok(a);
            }
            return fail("该游戏的账号已领完");
        });
        on("index/index/openServerList", r -> {
            JsonObject g = st().anyGame(r.s("gameid"));
            if (g == null) return fail("游戏不存在");
            List<JsonObject> plats = new ArrayList<>();
            for (JsonObject p : st().pfs(g))
                plats.add(o("id", s(p, "platformid"), "name", s(p, "platformname"), "icon", s(p, "platformicon")));
            JsonObject out = o("yesterday", new ArrayList<>(), "today", new ArrayList<>(), "tomorrow", new ArrayList<>());
            String[] days = {"yesterday", "today", "tomorrow"};
            for (JsonObject sv : objs(g.getAsJsonArray("servers"))) {
                int day = n(sv, "day");
                if (day < -1 || day > 1) continue;
                out.getAsJsonArray(days[day + 1]).add(o("today", day == 0 ? 1 : 0, "servername", s(sv, "servername"),
                        "opentime", s(sv, "time"), "datetime", Store.day(day) + " " + s(sv, "time"), "allplatform", 2, "platform", plats));
            }
            return ok(out);
        });
        on("index/Index/gameStrategyList", r -> {
            JsonObject g = st().anyGame(r.s("gameid"));
            return g == null ? fail("游戏不存在") : ok(page(objs(g.getAsJsonArray("strategies")), r.s("page"), 10));
        });
        on("Index/index/getGameVipList", r -> {
            JsonObject g = st().anyGame(r.s("gameid"));
            if (g == null) return fail("游戏不存在");
            List<JsonObject> pfs = st().pfs(g), plats = new ArrayList<>(), l = new ArrayList<>();
            for (JsonObject p : pfs)
                plats.add(o("id", n(p, "platformid"), "name", s(p, "platformname"), "icon", s(p, "platformicon"),
                        "pfgameid", n(p, "pfgameid"), "pfgamename", s(g, "gamename")));
            for (JsonObject v : objs(g.getAsJsonArray("vip"))) {
                List<String> pay = new ArrayList<>();
                for (JsonObject p : pfs) pay.add(money(n(v, "money") * d(p, "refill_discount")));
                l.add(o("level", s(v, "level"), "money", n(v, "money"), "power", s(v, "power"), "condition", s(v, "condition"),
                        "discount_money", pay, "platform", plats));
            }
            return ok(page(l, r.s("page"), 20));
        });
        on("index/user/vipErrorCorrectionAdd", r -> {
            if (me(r) == null) return fail(LOGIN);
            if (r.s("content").isEmpty()) return fail("请填写纠错内容");
            JsonObject rec = o("path", r.path, "appuserid", r.s("appuserid"), "gameid", r.s("gameid"), "content", r.s("content"),
                    "phone", r.s("phone"), "images", saveImages(r), "time", time(epoch()));
            st().records.add(rec);
            return ok("提交成功，感谢您的反馈");
        });
        on("index/user/goodsInfo", r -> {
            JsonObject item = st().goodsItem(r.s("gid"));
            JsonObject gd = st().goods(item == null ? r.s("gid") : s(item, "parent"));
            if (gd == null) return fail("商品不存在");
            JsonObject first = item != null ? item : objs(objs(gd.getAsJsonArray("servers")).get(0).getAsJsonArray("items")).get(0);
            return ok(o("id", s(gd, "id"), "gamename", s(gd, "gamename"), "goodsname", item == null ? s(gd, "goodsname") : s(item, "goodsname"),
                    "icon", s(gd, "icon"), "goodsdesc", s(gd, "goodsdesc"), "imglist", gd.get("imglist"), "pictures", s(gd, "icon"),
                    "money", s(first, "money"), "stock", s(first, "stock"), "number", "1", "server", s(first, "server"),
                    "platform", s(st().platform(s(gd, "platform")), "name"), "type", s(gd, "type"), "check", s(gd, "check"), "os", "1", "parentid", "0",
                    "first_discount", s(gd, "first_discount"), "refill_discount", s(gd, "refill_discount"), "status", "1",
                    "downloadurl", gd.has("download") ? st().fileUrl("goods" + s(gd, "id")) : "", "remark", "",
                    "userid", "", "create_time", time(epoch()), "update_time", time(epoch())));
        });
        on("index/user/getGoodsServer", r -> {
            JsonObject gd = st().goods(r.s("gid"));
            if (gd == null) return fail("商品不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sv : objs(gd.getAsJsonArray("servers"))) l.add(o("server", s(sv, "server")));
            return ok(l);
        });
        on("index/user/goodsSeverList", r -> {
            JsonObject gd = st().goods(r.s("gid"));
            if (gd == null) return fail("商品不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject sv : objs(gd.getAsJsonArray("servers"))) {
                if (!r.s("server").isEmpty() && !r.s("server").equals(s(sv, "server"))) continue;
                for (JsonObject it : objs(sv.getAsJsonArray("items"))) {
                    JsonObject row = it.deepCopy();
                    row.addProperty("server", s(sv, "server"));
                    row.addProperty("stick", 0);
                    l.add(row);
                }
            }
            return ok(page(l, r.s("page"), 10));
        });
    }

    /** The open-server filter: "1" a server opens today, "2" one opens later, "3" one opened before; else every game. */
    private static boolean opens(JsonObject g, String when) {
        if (!when.matches("[123]")) return true;
        for (JsonObject sv : objs(g.getAsJsonArray("servers")))
            if (Integer.signum(n(sv, "day")) == ("1".equals(when) ? 0 : "2".equals(when) ? 1 : -1)) return true;
        return false;
    }

    private static JsonElement searchGames(ApiServer.Req r) {
        String key = r.s("gamename");
        if (key.isEmpty()) return fail("请输入游戏名称");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : st().games()) if (s(g, "gamename").contains(key)) l.add(gameRow(g));
        for (JsonObject gd : objs(st().seed.getAsJsonArray("goods")))
            if (s(gd, "gamename").contains(key) || s(gd, "goodsname").contains(key)) l.add(goodsRow(gd));
        return ok(l);
    }

    /** Stores the uploaded images of a request and returns their URLs. */
    private static List<String> saveImages(ApiServer.Req r) {
        List<String> urls = new ArrayList<>();
        for (byte[] b : r.files.values()) {
            String name = "upload-" + st().nextId() + ".png";
            st().uploads.put(name, b);
            urls.add(st().base + "img/" + name);
        }
        return urls;
    }

    // ---------------------------------------------------------------- downloads and gifts

    private static void downloadsAndGifts() {
        on("index/index/getgamedownloadinfo", r -> {
            JsonObject g = st().anyGame(r.s("gameid"));
            if (g == null) return fail("游戏不存在");
            List<JsonObject> l = new ArrayList<>();
            boolean pool = g.getAsJsonArray("accounts").size() > 0, rebate = !s(g, "rebate").isEmpty();
            for (JsonObject p : st().pfs(g)) {
                String how = s(p, "download");
                l.add(o("platformid", s(p, "platformid"), "pfgameid", n(p, "pfgameid"), "pfgamename", s(g, "gamename"),
                        "platformname", s(p, "platformname"), "channel", s(p, "channel"), "userid", r.s("cid"),
                        "status", "none".equals(how) ? 2 : 1,
                        "download_url", "direct".equals(how) ? st().fileUrl(s(p, "pfgameid")) : "",
                        "frist_discount", s(p, "frist_discount"), "refill_discount", s(p, "refill_discount"), "show_discount", 1,
                        "gaid", pool ? s(g, "gameid") : "0", "ga_status", pool ? 2 : 0,
                        "reward", rebate ? 1 : 0, "rebate", s(g, "rebate"), "activity_status", rebate ? 1 : 0,
                        "activity_time", Store.day(0) + "至" + Store.day(30), "activity_remark", rebate ? "充值返利，申请即得" : ""));
            }
            return ok(l);
        });
        on("index/index/subpackage", r -> {
            JsonObject p = st().pf(r.s("gameid"));
            if (p == null || "none".equals(s(p, "download"))) return fail("该游戏暂无下载");
            // This only adds a record that a test can read through ApiServer.records; no package
            // is built. The "submitted, generating" reply stands for work the real backend does.
            st().records.add(o("path", r.path, "pfgameid", r.s("gameid"), "time", time(epoch())));
            return ok("分包已提交，正在生成");
        });
        on("index/index/getGameDownload", r -> {
            JsonObject p = st().pf(r.s("gameid"));
            if (p == null || "none".equals(s(p, "download"))) return fail("该游戏暂无下载");
            return ok(st().fileUrl(s(p, "pfgameid")));
        });
        on("index/index/checkGamePayType", r -> {
            JsonObject p = st().pf(r.s("gameid"));
            if (p == null && st().game(r.s("gameid")) == null) return fail("该游戏暂不支持充值");
            return ok("");
        });
        on("index/index/gameGiftList", r -> {
            JsonObject g = st().anyGame(r.s("gameid"));
            if (g == null) return fail("游戏不存在");
            JsonObject u = me(r);
            List<JsonObject> plats = new ArrayList<>(), l = new ArrayList<>();
            for (JsonObject p : st().pfs(g))
                plats.add(o("id", s(p, "platformid"), "name", s(p, "platformname"), "icon", s(p, "platformicon")));
            for (JsonObject gift : objs(g.getAsJsonArray("gifts"))) {
                boolean mine = u != null && st().giftClaims.containsKey(uid(u) + ":" + s(gift, "id"));
                l.add(o("id", s(gift, "id"), "name", s(gift, "name"), "content", s(gift, "content"), "method", s(gift, "method"),
                        "end_time", s(gift, "end_time"), "total", String.valueOf(gift.getAsJsonArray("codes").size() + claimed(gift)),
                        "number", String.valueOf(gift.getAsJsonArray("codes").size()), "status", mine ? 1 : 0,
                        "allplatform", 2, "platform", plats));
            }
            return ok(l);
        });
        onUser("index/user/getGameGift", (r, u) -> {
            for (JsonObject g : st().games())
                for (JsonObject gift : objs(g.getAsJsonArray("gifts"))) {
                    if (!s(gift, "id").equals(r.s("giftid"))) continue;
                    String key = uid(u) + ":" + s(gift, "id");
                    if (st().giftClaims.containsKey(key)) return fail("你已领取了该礼包");
                    JsonArray codes = gift.getAsJsonArray("codes");
                    if (codes.size() == 0) return fail("手慢咯,该礼包已被领完");
                    String code = codes.remove(0).getAsString();
                    st().giftClaims.put(key, code);
                    return ok(code);
                }
            return fail("礼包不存在");
        });
        onUser("index/user/myGameGift", (r, u) -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : st().games())
                for (JsonObject gift : objs(g.getAsJsonArray("gifts"))) {
                    String code = st().giftClaims.get(uid(u) + ":" + s(gift, "id"));
                    if (code != null)
                        l.add(o("giftid", s(gift, "id"), "name", s(gift, "name"), "gamename", s(g, "gamename"),
                                "gameicon", s(g, "gameicon"), "end_time", s(gift, "end_time"), "code", code));
                }
            return ok(page(l, r.s("page"), 10));
        });
    }

    private static int claimed(JsonObject gift) {
        int c = 0;
        for (String k : st().giftClaims.keySet()) if (k.endsWith(":" + s(gift, "id"))) c++;
        return c;
    }

    // ---------------------------------------------------------------- comments

    private static JsonObject commentView(JsonObject c, JsonObject viewer) {
        JsonObject a = st().user(s(c, "appuserid"));
        int replies = 0;
        for (JsonObject x : st().comments) if (s(x, "parentid").equals(s(c, "id"))) replies++;
        int likes = 0;
        for (String k : st().commentLikes) if (k.endsWith(":" + s(c, "id"))) likes++;
        JsonObject g = st().game(s(c, "gameid"));
        return o("id", s(c, "id"), "appuserid", s(c, "appuserid"), "parentid", s(c, "parentid"), "content", s(c, "content"),
                "create_time", time(n(c, "create_time")), "thumbs", String.valueOf(likes), "type", s(c, "type"),
                "icon", s(a, "icon"), "nickname", s(a, "nickname"), "vip_name", a == null ? "" : s(st().vip(a), "vip_name"),
                "thumb_status", viewer != null && st().commentLikes.contains(uid(viewer) + ":" + s(c, "id")) ? 1 : 2,
                "review", String.valueOf(replies), "status", s(c, "tag"), "score", s(c, "score"), "score_level", "",
                "gameid", s(c, "gameid"), "gamename", s(g, "gamename"), "imglist", c.has("imglist") ? c.get("imglist") : new JsonArray(),
                "rebate_money", "", "gameaccount", s(c, "gameaccount"), "remark", "");
    }

    private static void comments() {
        on("index/user/getAllGameComment", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st().comments)
                if (s(c, "gameid").equals(r.s("gameid")) && n(c, "parentid") == 0) l.add(commentView(c, me(r)));
            Collections.sort(l, "1".equals(r.s("type"))
                    ? Comparator.comparing((JsonObject c) -> -n(c, "thumbs"))
                    : Comparator.comparing((JsonObject c) -> s(c, "create_time")).reversed());
            return ok(page(l, r.s("page"), 10));
        });
        onUser("index/user/commentThumbup", (r, u) -> {
            if (comment(r.s("commentid")) == null) return fail("评论不存在");
            // One like per user: the same request again takes it back.
            if (st().commentLikes.remove(uid(u) + ":" + r.s("commentid"))) return ok("已取消点赞");
            st().commentLikes.add(uid(u) + ":" + r.s("commentid"));
            return ok("点赞成功");
        });
        onUser("index/user/commentAdd", (r, u) -> addComment(r, u, new ArrayList<>()));
        onUser("index/user/commentImgAdd", (r, u) -> addComment(r, u, saveImages(r)));
        on("index/user/userCommentList", r -> {
            JsonObject parent = comment(r.s("id"));
            if (parent == null) return fail("评论不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st().comments) if (s(c, "parentid").equals(s(parent, "id"))) l.add(commentView(c, me(r)));
            // Here the parent's status is a number: 3 original, 4 essence.
            JsonObject head = commentView(parent, me(r));
            head.addProperty("status", "原创".equals(s(parent, "tag")) ? "3" : "精华".equals(s(parent, "tag")) ? "4" : "0");
            return ok(o("parent", head, "child", page(l, r.s("page"), 10)));
        });
        on("index/index/hotcomment", r -> ok(page(hotGames(""), r.s("page"), 10)));
        on("index/index/checkhotcomment", r -> ok(hotGames(r.s("gamename"))));
        on("index/user/commentAuditingList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st().comments) {
                if (!s(c, "appuserid").equals(r.s("appuserid"))) continue;
                JsonObject v = commentView(c, me(r));
                JsonObject g = st().game(s(c, "gameid"));
                v.addProperty("gameicon", s(g, "gameicon"));
                // Every comment passes review at once; status is its review state and tag.
                v.addProperty("status", "审核通过" + s(c, "tag"));
                List<JsonObject> son = new ArrayList<>();
                for (JsonObject x : st().comments) if (s(x, "parentid").equals(s(c, "id"))) son.add(commentView(x, null));
                v.addProperty("review", son.size());
                v.add("son", Store.j(son));
                l.add(0, v);
            }
            return ok(page(l, r.s("page"), 10));
        });
    }

    private static JsonObject comment(String id) {
        for (JsonObject c : st().comments) if (s(c, "id").equals(id)) return c;
        return null;
    }

    private static JsonElement addComment(ApiServer.Req r, JsonObject u, List<String> images) {
        JsonObject g = st().anyGame(r.s("gameid"));
        if (g == null) return fail("游戏不存在");
        if (r.s("content").isEmpty()) return fail("评论内容不能为空");
        String parent = r.s("parentid").isEmpty() ? "0" : r.s("parentid");
        JsonObject parentComment = comment(parent);
        if (!"0".equals(parent) && parentComment == null) return fail("评论不存在");
        JsonObject c = o("id", st().nextId(), "gameid", n(g, "gameid"), "appuserid", uid(u), "parentid", parent,
                "content", r.s("content"), "score", r.s("score"), "type", r.s("type"), "rebate", r.s("rebate"),
                "gameaccount", r.s("gameaccount"), "orderstatus", r.s("status"), "platformid", r.s("platformid"),
                "imglist", images, "create_time", epoch());
        st().comments.add(c);
        if (parentComment != null && !s(parentComment, "appuserid").equals(uid(u)))
            st().message(s(parentComment, "appuserid"), 1, "评论回复", s(u, "nickname") + "回复了你的评论：" + r.s("content"),
                    "packet_id", n(parentComment, "id"), "gameid", s(g, "gameid"), "gamename", s(g, "gamename"), "contactid", n(u, "id"));
        return ok("评论成功");
    }

    private static List<JsonObject> hotGames(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : st().games()) {
            if (!s(g, "gamename").contains(key)) continue;
            int count = 0, likes = 0;
            double score = 0;
            String latest = "";
            for (JsonObject c : st().comments) {
                if (!s(c, "gameid").equals(s(g, "gameid")) || n(c, "parentid") != 0) continue;
                count++;
                score += d(c, "score");
                latest = s(c, "content");
                for (String k : st().commentLikes) if (k.endsWith(":" + s(c, "id"))) likes++;
            }
            if (count == 0) continue;
            List<JsonObject> pfs = st().pfs(g);
            l.add(o("gameid", s(g, "gameid"), "gamename", s(g, "gamename"), "pictures", s(g, "gameicon"), "shortdesc", latest,
                    "score", money(score * 2 / count), "review", count, "thumbs", likes, "gamethumbs", likes,
                    "platformid", pfs.isEmpty() ? "" : s(pfs.get(0), "platformid")));
        }
        Collections.sort(l, Comparator.comparing((JsonObject x) -> -n(x, "review")));
        return l;
    }

    // ---------------------------------------------------------------- recharge

    private static void recharge() {
        on("index/index/getMinimumLading", r -> ok(s(st().seed.getAsJsonObject("service"), "minimum_lading")));
        on("index/recharge/checkUser", r -> {
            if (r.s("playAccount").isEmpty()) return fail("账号不能为空");
            JsonObject p = pfFor(r.s("gameid"), r.s("pid"));
            if (p == null) return fail("该平台没有这个游戏");
            return ok(Collections.singletonList(o("account", r.s("playAccount"), "channel", s(p, "channel"),
                    "channelname", s(p, "channelname"))));
        });
        on("index/recharge/playAccountdiscount", r -> {
            JsonObject p = pfFor(r.s("gameid"), r.s("pid"));
            if (p == null) return fail("该平台没有这个游戏");
            boolean first = isFirst(r.s("playaccount"), s(p, "pfgameid"));
            return ok(o("discount", s(p, first ? "frist_discount" : "refill_discount"), "isFirst", first ? 1 : 0));
        });
        on("Index/Index/getGameDenomination", r -> {
            JsonObject p = pfFor(r.s("pfgameid"), r.s("pid"));
            if (p == null) return fail("该平台没有这个游戏");
            return o("code", 0, "msg", "成功", "amounts", p.get("amounts"));
        });
        on("Index/Index/checkGoodsIslogin", r -> {
            JsonObject item = st().goodsItem(r.s("goodsid"));
            JsonObject gd = st().goods(item == null ? r.s("goodsid") : s(item, "parent"));
            return gd == null ? fail("商品不存在") : ok(s(gd, "check"));
        });
        onUser("index/user/checkGetAcccount", (r, u) -> {
            JsonObject g = st().anyGame(r.s("gameid"));
            JsonObject a = g == null ? null : st().accountClaims.get(uid(u) + ":" + s(g, "gameid"));
            if (a == null) return fail("您还没有领取该游戏的账号");
            return ok(o("type", "1", "account", s(a, "account"), "password", s(a, "password")));
        });
        on("index/user/getPayGameaccount", r -> {
            JsonObject g = st().anyGame(r.s("pfgameid"));
            if (g == null || g.getAsJsonArray("accounts").size() == 0) return fail("该游戏没有可领取的账号");
            return ok(o("gaid", s(g, "gameid")));
        });
        on("index/index/gamenameDropListtwo", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : st().games()) {
                if (!s(g, "gamename").contains(r.s("gamename"))) continue;
                for (JsonObject p : st().pfs(g))
                    l.add(o("gameid", s(p, "pfgameid"), "gamename", s(g, "gamename"), "gameicon", s(g, "gameicon"),
                            "platformid", s(p, "platformid"), "platformname", s(p, "platformname"), "platform_icon", s(p, "platformicon"),
                            "frist_discount", s(p, "frist_discount"), "refill_discount", s(p, "refill_discount"), "type", "2",
                            "goodsid", "", "goodsname", "", "goodstype", "0", "money", "", "server", "", "stock", "",
                            "exchange_money", 0, "exchange_ratio", 0, "exchange_unit", ""));
            }
            return ok(page(l, r.s("page"), 10));
        });
        onUser("index/recharge/rechargeali", (r, u) -> order(r, u, "支付宝"));
        onUser("index/recharge/rechargeshouyou", (r, u) -> order(r, u, "平台币"));
        onUser("index/recharge/wechat", (r, u) -> order(r, u, "微信"));
        onUser("index/recharge/recharge", (r, u) -> order(r, u, "支付宝"));
        onUser("index/recharge/rechargeWechat", (r, u) -> order(r, u, "微信"));
        on("index/user/chargeList", r -> {
            int status = r.i("status", 0);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject od : st().orders) {
                if (!s(od, "appuserid").equals(r.s("appuserid"))) continue;
                String state = s(od, "status");
                int kind = "支付成功".equals(state) ? 1 : "已完成".equals(state) ? 2 : 3;
                if (status == 0 || status == kind) l.add(0, od);
            }
            return ok(page(l, r.s("page"), 10));
        });
        on("index/index/latelyPayGame", r -> {
            List<JsonObject> l = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (int i = st().orders.size() - 1; i >= 0 && l.size() < 5; i--) {
                JsonObject od = st().orders.get(i);
                if (!s(od, "appuserid").equals(r.s("appuserid")) || "5".equals(s(od, "type")) || seen.contains(s(od, "pfgameid"))) continue;
                seen.add(s(od, "pfgameid"));
                JsonObject p = st().pf(s(od, "pfgameid")), item = st().goodsItem(s(od, "goodsid")), gd = st().goods(s(od, "pfgameid"));
                JsonObject row = od.deepCopy();
                boolean goods = "10".equals(s(od, "type"));
                // The app reads type "2" as a game top-up and "1" as goods: goodstype "1" goods, "3" a private-server game.
                row.addProperty("type", p == null ? "1" : "2");
                row.addProperty("goodstype", goods ? "1" : p == null ? "3" : "0");
                row.addProperty("gameid", s(od, "pfgameid"));
                if (p == null && !goods) row.addProperty("goodsid", s(od, "pfgameid"));
                row.addProperty("platformid", s(od, "pid"));
                row.addProperty("platformicon", s(p, "platformicon"));
                row.addProperty("frist_discount", p == null ? s(gd, "first_discount") : s(p, "frist_discount"));
                row.addProperty("refill_discount", p == null ? s(gd, "refill_discount") : s(p, "refill_discount"));
                row.addProperty("goodsmoney", item == null ? s(od, "amount") : s(item, "money"));
                row.addProperty("money", s(od, "amount"));
                for (String k : new String[]{"stock", "exchange_money", "exchange_ratio", "exchange_unit"}) if (item != null) row.add(k, item.get(k));
                l.add(row);
            }
            return ok(l);
        });
    }

    /** The platform entry of a game on a platform; the id may be a pfgameid, a game id or (platform 200) a private-server game. */
    private static JsonObject pfFor(String id, String pid) {
        JsonObject p = st().pf(id);
        if (p != null) return p;
        JsonObject g = st().game(id);
        if (g != null) for (JsonObject x : st().pfs(g)) if (s(x, "platformid").equals(pid)) return x;
        JsonObject gd = "200".equals(pid) ? st().goods(id) : null; // a private-server game, topped up as goods
        return gd == null ? null : o("pfgameid", s(gd, "id"), "platformid", s(gd, "platform"), "gamename", s(gd, "gamename"),
                "channel", "", "channelname", "", "frist_discount", s(gd, "first_discount"), "refill_discount", s(gd, "refill_discount"),
                "amounts", new JsonArray());
    }

    private static boolean isFirst(String account, String pfgameid) {
        for (JsonObject od : st().orders)
            if (s(od, "account").equals(account) && s(od, "pfgameid").equals(pfgameid) && !"未支付".equals(s(od, "status"))) return false;
        return true;
    }

    /**
     * Creates an order. Alipay and WeChat orders stay unpaid (the pay services are stand-ins that
     * pay nothing); a platform-coin order is paid from the balance with the right pay password.
     */
    private static JsonElement order(ApiServer.Req r, JsonObject u, String payType) {
        double amount = r.d("amount");
        if (amount <= 0) return fail("请输入正确的金额");
        boolean coins = "平台币".equals(payType), wap = !r.s("wap").isEmpty();
        boolean topUp = r.path.toLowerCase().endsWith("recharge/recharge") || r.path.toLowerCase().endsWith("rechargewechat");
        boolean goods = !topUp && !r.s("goodsid").isEmpty();
        JsonObject od = o("id", st().nextId(), "appuserid", uid(u), "amount", money(amount), "pay_type", payType,
                "create_time", time(epoch()), "update_time", time(epoch()), "message", "", "qq", r.s("qq"),
                "rolename", r.s("rolename"), "server", r.s("server"), "user_remark", r.s("userremark"),
                "input_account", r.s("inputaccount"), "account", r.s("account"), "password", r.s("password"), "pid", r.s("pid"));
        od.addProperty("orderid", "SY" + Store.time(epoch()).replaceAll("\\D", "") + s(od, "id"));
        double discount = 1;
        if (topUp) {
            od.addProperty("type", "5");
            od.addProperty("platform", "0");
            od.addProperty("pfgamename", "充值平台币");
        } else {
            JsonObject p = pfFor(r.s("pfgameid"), r.s("pid"));
            JsonObject item = goods ? st().goodsItem(r.s("goodsid")) : null;
            JsonObject gd = goods ? st().goods(item == null ? r.s("goodsid") : s(item, "parent")) : null;
            if (goods && gd == null) return fail("商品不存在");
            if (!goods && p == null) return fail("该平台没有这个游戏");
            boolean first = goods || isFirst(r.s("account"), s(p, "pfgameid"));
            discount = goods ? d(gd, "first_discount") : d(p, first ? "frist_discount" : "refill_discount");
            od.addProperty("type", goods ? "10" : "1");
            od.addProperty("isfirst", first ? "1" : "0");
            od.addProperty("pfgameid", goods ? s(gd, "id") : s(p, "pfgameid"));
            od.addProperty("pfgamename", goods ? s(gd, "gamename") : s(p, "gamename"));
            od.addProperty("gameicon", goods ? s(gd, "icon") : s(p, "gameicon"));
            od.addProperty("platform", goods ? s(gd, "platform") : s(p, "platformid"));
            od.addProperty("platformname", goods ? s(st().platform(s(gd, "platform")), "name") : s(p, "platformname"));
            od.addProperty("channel", goods ? "" : s(p, "channel"));
            od.addProperty("channelname", goods ? "" : s(p, "channelname"));
            od.addProperty("goodsid", r.s("goodsid"));
            od.addProperty("goodsname", item == null ? s(gd, "goodsname") : s(item, "goodsname"));
            od.addProperty("goodsnumber", r.s("goodsnumber"));
        }
        double pay = Math.round(amount * discount * 100) / 100.0;
        od.addProperty("discount", String.valueOf(discount));
        od.addProperty("money", pay);
        if (coins) {
            String err = payPasswordError(u, r.s("paypassword"));
            if (err != null) return fail(err);
            if (d(u, "balance") < pay) return fail("余额不足");
            u.addProperty("balance", d(u, "balance") - pay);
            od.addProperty("status", "支付成功");
            st().orders.add(od);
            return ok("支付成功，订单号" + s(od, "orderid"));
        }
        od.addProperty("status", "未支付");
        od.addProperty("message", "未支付");
        st().orders.add(od);
        if (wap) return ok(st().base + "pay/wap?orderid=" + s(od, "orderid"));
        if ("微信".equals(payType))
            return ok(o("tokenId", "tk" + s(od, "orderid"), "orderId", s(od, "orderid"), "agentId", "guardian-stand-in"));
        return ok("app_id=guardian-stand-in&out_trade_no=" + s(od, "orderid") + "&total_amount=" + money(pay)
                + "&subject=" + s(od, "pfgamename"));
    }

    // ---------------------------------------------------------------- wallet, rebates, VIP

    private static void wallet() {
        onUser("index/user/getAppBalance", (r, u) -> ok(money(d(u, "balance"))));
        on("index/user/myGetAccount", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : st().accountClaims.entrySet()) {
                if (!e.getKey().startsWith(r.s("appuserid") + ":")) continue;
                JsonObject a = e.getValue(), g = st().game(s(a, "gameid"));
                JsonObject p = st().pf(s(a, "pfgameid"));
                if (p == null) p = st().pfs(g).get(0);
                l.add(o("id", s(a, "gameid"), "getaccountid", s(a, "gameid"), "account", s(a, "account"), "password", s(a, "password"),
                        "remark", s(a, "remark"), "gamename", s(g, "gamename"), "gameicon", s(g, "gameicon"),
                        "pfgameid", s(p, "pfgameid"), "platformid", s(p, "platformid"), "platformname", s(p, "platformname"),
                        "platformicon", s(p, "platformicon")));
            }
            return ok(page(l, r.s("page"), 10));
        });
        on("Index/user/getBtGamePlatform", r -> {
            JsonObject g = st().anyGame(r.s("gameid"));
            if (g == null) return fail("游戏不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : st().pfs(g))
                l.add(o("id", n(p, "platformid"), "name", s(p, "platformname"), "icon", s(p, "platformicon"),
                        "money_limit", n(p, "rebate_limit")));
            return ok(l);
        });
        onUser("index/user/gameActivityAdd", (r, u) -> {
            JsonObject g = st().anyGame(r.s("gameid"));
            JsonObject p = g == null ? null : pfFor(s(g, "gameid"), r.s("pid"));
            if (p == null) return fail("请选择平台");
            if (r.s("account").isEmpty()) return fail("请填写游戏账号");
            if (r.d("money") <= 0) return fail("请填写充值金额");
            if (r.d("money") < n(p, "rebate_limit")) return fail("申请金额不能低于" + n(p, "rebate_limit") + "元");
            st().rebates.add(0, o("id", st().nextId(), "appuserid", uid(u), "gameid", n(g, "gameid"), "gamename", s(g, "gamename"),
                    "gameicon", s(g, "gameicon"), "platformid", n(p, "platformid"), "platformname", s(p, "platformname"),
                    "platformicon", s(p, "platformicon"), "account", r.s("account"), "nickname", r.s("nickname"),
                    "server", r.s("server"), "money", r.s("money"), "remark", r.s("remark"), "status", 0,
                    "show_status", "审核中", "result_remark", ""));
            return ok("申请已提交，请等待审核");
        });
        on("index/user/gameActivityApplyList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : st().rebates) if (s(x, "appuserid").equals(r.s("appuserid"))) l.add(x);
            return ok(page(l, r.s("page"), 10));
        });
        onUser("index/user/getAppVip", (r, u) -> ok(o("vip_name", s(st().vip(u), "vip_name"))));
        onUser("index/user/appVipInfo", (r, u) -> {
            JsonObject v = st().vip(u), next = null;
            for (JsonObject l : objs(st().seed.getAsJsonArray("viplevels"))) if (next == null && n(l, "start_score") > n(u, "score")) next = l;
            return ok(o("appuser", o("vip_name", s(v, "vip_name"), "score_level", String.valueOf(n(u, "score")),
                    "start_score", s(v, "start_score"), "end_score", s(v, "end_score"),
                    "next_level", next == null ? s(v, "vip_name") : s(next, "vip_name"),
                    "differ_score", String.valueOf(next == null ? 0 : n(next, "start_score") - n(u, "score"))),
                    "level", st().seed.get("viplevels")));
        });
        onUser("index/index/appwithdrawals", (r, u) -> {
            double m = r.d("money");
            if (m <= 0) return fail("请输入正确的金额");
            if (r.s("alipayname").isEmpty()) return fail("支付宝账号不能为空");
            String err = payPasswordError(u, r.s("paypwd"));
            if (err != null) return fail(err);
            if (m > d(u, "balance")) return fail("提现金额不能大于余额");
            u.addProperty("balance", d(u, "balance") - m);
            st().withdrawals.add(0, o("appuserid", uid(u), "alipay_username", r.s("alipayname"), "name", r.s("nickname"),
                    "money", money(m), "create_time", time(epoch()), "status", "审核中", "remark", ""));
            return ok("提现申请已提交");
        });
        on("index/index/appwithdrawalslist", r -> {
            List<JsonObject> l = new ArrayList<>();
            double all = 0, done = 0;
            for (JsonObject w : st().withdrawals) {
                if (!s(w, "appuserid").equals(r.s("appuserid"))) continue;
                l.add(w);
                all += d(w, "money");
                if ("已到账".equals(s(w, "status"))) done += d(w, "money");
            }
            JsonObject pg = page(l, r.s("page"), 10);
            pg.addProperty("count_money", money(all));
            pg.addProperty("success_money", money(done));
            return ok(pg);
        });
    }

    // ---------------------------------------------------------------- share and earnings

    private static JsonObject totals(List<Long> times, List<Double> values) {
        double all = 0, today = 0, yesterday = 0;
        long start = epoch() - (epoch() + java.util.TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000) % 86400;
        for (int i = 0; i < times.size(); i++) {
            all += values.get(i);
            if (times.get(i) >= start) today += values.get(i);
            else if (times.get(i) >= start - 86400) yesterday += values.get(i);
        }
        return o("all", fmt(all), "today", fmt(today), "yesterday", fmt(yesterday));
    }

    private static String fmt(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : money(v);
    }

    private static String mask(String phone) {
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static void share() {
        on("index/recharge/getTotalCommision", r -> {
            List<Long> t = new ArrayList<>();
            List<Double> v = new ArrayList<>();
            for (JsonObject c : st().commissions)
                if (s(c, "appuserid").equals(r.s("appuserid"))) {
                    t.add((long) n(c, "create_time"));
                    v.add(d(c, "money"));
                }
            JsonObject out = totals(t, v);
            for (String k : new String[]{"all", "today", "yesterday"}) out.addProperty(k, money(d(out, k)));
            return ok(out);
        });
        on("index/recharge/getCommisionList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st().commissions) {
                if (!s(c, "appuserid").equals(r.s("appuserid"))) continue;
                JsonObject from = st().user(s(c, "from"));
                JsonObject p = st().pf(s(c, "pfgameid"));
                l.add(0, o("appuserid", n(c, "appuserid"), "money", s(c, "money"), "amount", s(c, "amount"),
                        "pfgamename", s(p, "gamename"), "platform", s(p, "platformid"), "phone", mask(s(from, "phone")),
                        "account", mask(s(from, "phone")), "create_time", time(n(c, "create_time")),
                        "orderid", "SY" + s(c, "create_time"), "flow_water", s(c, "amount")));
            }
            return ok(page(l, r.s("page"), 10));
        });
        on("index/recharge/getRegistTotal", r -> {
            List<Long> t = new ArrayList<>();
            List<Double> v = new ArrayList<>();
            for (JsonObject u : st().users)
                if (s(u, "subcid").equals(r.s("appuserid"))) {
                    t.add((long) n(u, "create_time"));
                    v.add(1.0);
                }
            return ok(totals(t, v));
        });
        on("index/recharge/getRegistList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : st().users)
                if (s(u, "subcid").equals(r.s("appuserid")))
                    l.add(0, o("phone", mask(s(u, "phone")), "create_time", time(n(u, "create_time"))));
            return ok(page(l, r.s("page"), 10));
        });
        on("Index/user/commisionInfo", r -> {
            JsonObject c = st().seed.getAsJsonObject("commission").deepCopy();
            c.addProperty("userid", r.s("appuserid"));
            return ok(c);
        });
        onUser("index/index/isCustomSubApp", (r, u) -> "1".equals(s(u, "custom")) ? ok("1") : fail("0"));
    }

    // ---------------------------------------------------------------- forum and messages

    private static JsonObject post(String id) {
        for (JsonObject p : st().posts) if (s(p, "id").equals(id)) return p;
        return null;
    }

    /** The game a user plays most visibly: the last one posted about, else one followed. */
    private static JsonObject favGame(String uid) {
        for (int i = st().posts.size() - 1; i >= 0; i--)
            if (s(st().posts.get(i), "appuserid").equals(uid)) return st().game(s(st().posts.get(i), "gameid"));
        for (JsonObject g : st().games()) if (st().gameFollows.contains(uid + ":" + s(g, "gameid"))) return g;
        return null;
    }

    private static JsonObject person(String uid, JsonObject viewer, String idKey) {
        JsonObject u = st().user(uid), g = favGame(uid);
        return o(idKey, uid, "nickname", s(u, "nickname"), "usericon", s(u, "icon"), "vip_level", u == null ? "" : s(st().vip(u), "vip_name"),
                "gamename", s(g, "gamename"), "gameicon", s(g, "gameicon"),
                "isfollow", viewer != null && st().follows.contains(uid(viewer) + ">" + uid) ? "1" : "0");
    }

    private static List<JsonObject> repliesOf(JsonObject p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : st().replies) if (s(x, "forumid").equals(s(p, "id"))) l.add(x);
        return l;
    }

    private static int thumbCount(String type, String objid) {
        int c = 0;
        for (String k : st().thumbs) if (k.endsWith(":" + type + ":" + objid)) c++;
        return c;
    }

    /** A post as the forum entities read it (FriendsResult, ForumDetailResult, MyFriendContentResult). */
    private static JsonObject postView(JsonObject p, JsonObject viewer) {
        JsonObject a = st().user(s(p, "appuserid")), g = st().game(s(p, "gameid"));
        List<JsonObject> reps = repliesOf(p), replyArray = new ArrayList<>(), icons = new ArrayList<>();
        boolean accepted = false;
        for (JsonObject x : reps) {
            accepted |= x.has("accepted");
            if (replyArray.size() < 3)
                replyArray.add(o("type", 0, "appuserid", n(x, "appuserid"), "username", s(st().user(s(x, "appuserid")), "nickname"),
                        "reply_con", s(x, "content")));
        }
        for (String k : st().thumbs)
            if (k.endsWith(":1:" + s(p, "id")) && icons.size() < 5) icons.add(o("icon", s(st().user(k.split(":")[0]), "icon")));
        String viewerId = viewer == null ? "" : uid(viewer);
        return o("id", n(p, "id"), "appuserid", n(p, "appuserid"), "type", 3, "ptype", 0, "article_type", s(p, "article_type"),
                "content", s(p, "content"), "create_time", n(p, "create_time"), "gamename", s(g, "gamename"),
                "gameicon", s(g, "gameicon"), "classifygameid", n(g, "gameid"), "thumbs", thumbCount("1", s(p, "id")),
                "nickname", s(a, "nickname"), "user_icon", s(a, "icon"), "money", s(p, "money"),
                "vip_level", a == null ? "" : s(st().vip(a), "vip_name"),
                "isfollow", st().follows.contains(viewerId + ">" + s(p, "appuserid")) ? "1" : "0",
                "isaccept", accepted ? "1" : "1".equals(s(p, "status")) ? "2" : "0", "isThumds", st().thumbs.contains(viewerId + ":1:" + s(p, "id")) ? "1" : "0",
                "imglist", p.has("imglist") ? p.get("imglist") : new JsonArray(), "reply_array", replyArray,
                "thumbsDataUsericon", icons, "review", reps.size(), "status", s(p, "status").isEmpty() ? "0" : s(p, "status"),
                "source", "");
    }

    private static JsonObject replyView(JsonObject x, JsonObject viewer) {
        JsonObject a = st().user(s(x, "appuserid")), p = post(s(x, "forumid")), g = st().game(s(p, "gameid"));
        String viewerId = viewer == null ? "" : uid(viewer);
        boolean settled = "1".equals(s(p, "status"));
        for (JsonObject y : repliesOf(p)) settled |= y.has("accepted");
        return o("id", n(x, "id"), "appuserid", s(x, "appuserid"), "userid", n(x, "appuserid"), "type", 3,
                "article_type", s(p, "article_type"), "reply_con", s(x, "content"), "create_time", n(x, "create_time"),
                "username", s(a, "nickname"), "user_icon", s(a, "icon"), "gamename", s(g, "gamename"), "gameicon", s(g, "gameicon"),
                "thumbs", thumbCount("2", s(x, "id")), "isaccept", x.has("accepted") ? "1" : settled ? "2" : "0",
                "vip_level", a == null ? "" : s(st().vip(a), "vip_name"),
                "isfollow", st().follows.contains(viewerId + ">" + s(x, "appuserid")) ? "1" : "0",
                "isThumbs", st().thumbs.contains(viewerId + ":2:" + s(x, "id")) ? "1" : "0",
                "imglist", x.get("imglist"));
    }

    /** Strategy articles, which the forum feed lists as article_type "3". */
    private static List<JsonObject> strategyPosts() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : st().games())
            for (JsonObject sg : objs(g.getAsJsonArray("strategies")))
                l.add(o("id", n(sg, "id"), "appuserid", 0, "type", 0, "article_type", "3", "content", s(sg, "title"),
                        "create_time", epoch(), "gamename", s(g, "gamename"), "gameicon", s(g, "gameicon"),
                        "classifygameid", n(g, "gameid"), "thumbs", 0, "nickname", s(sg, "source"), "user_icon", "",
                        "money", "0", "vip_level", "", "isfollow", "0", "isaccept", "0", "isThumds", "0",
                        "imglist", Collections.singletonList(s(sg, "img")), "reply_array", new ArrayList<>(),
                        "thumbsDataUsericon", new ArrayList<>(), "review", 0, "status", "0", "source", s(sg, "source")));
        return l;
    }

    private static JsonElement publish(ApiServer.Req r, JsonObject u, boolean reply) {
        if (r.s("content").isEmpty() && r.files.isEmpty()) return fail(reply ? "回复内容不能为空" : "内容不能为空");
        if (reply) {
            JsonObject p = post(r.s("forumid"));
            if (p == null) return fail("帖子不存在");
            if ("1".equals(s(p, "status"))) return fail("该问题已关闭");
            JsonObject x = o("id", st().nextId(), "forumid", n(p, "id"), "appuserid", uid(u), "content", r.s("content"),
                    "imglist", saveImages(r), "create_time", epoch());
            st().replies.add(x);
            if (!s(p, "appuserid").equals(uid(u)))
                st().message(s(p, "appuserid"), 5, "帖子回复", s(u, "nickname") + "回复了你的帖子：" + r.s("content"),
                        "forum_id", n(p, "id"), "contactid", n(p, "appuserid"));
            return ok("回复成功");
        }
        double m = r.d("money");
        if (m > d(u, "balance")) return fail("余额不足，请先充值");
        JsonObject g = st().anyGame(r.s("gameid"));
        if (g == null) for (JsonObject x : st().games()) if (!r.s("gamename").isEmpty() && s(x, "gamename").equals(r.s("gamename"))) g = x;
        u.addProperty("balance", d(u, "balance") - Math.max(0, m));
        st().posts.add(o("id", st().nextId(), "appuserid", uid(u), "gameid", g == null ? "" : s(g, "gameid"),
                "article_type", r.s("arttype").isEmpty() ? "0" : r.s("arttype"), "content", r.s("content"),
                "money", m > 0 ? money(m) : "0", "imglist", saveImages(r), "status", "0", "create_time", epoch()));
        for (JsonObject aw : new ArrayList<>(st().awards))
            if (s(aw, "appuserid").equals(uid(u)) && !r.s("content").isEmpty() && s(aw, "share_message").equals(r.s("content"))) {
                st().awards.remove(aw);
                u.addProperty("balance", d(u, "balance") + d(aw, "money"));
                return ok("分享成功，奖励" + s(aw, "money") + "元已到账");
            }
        return ok("发布成功");
    }

    private static void forum() {
        on("index/user/showRedPacket", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject aw : st().awards) if (s(aw, "appuserid").equals(r.s("appuserid"))) l.add(aw);
            return ok(l);
        });
        onUser("index/Forum/appUserPub", (r, u) -> publish(r, u, false));
        onUser("index/Forum/appUserReply", (r, u) -> publish(r, u, true));
        on("index/Forum/getGameType", r -> ok(st().seed.get("gametypes")));
        onUser("index/Forum/userSelGameType", (r, u) -> {
            u.addProperty("gametype", r.s("gametype"));
            return ok("保存成功");
        });
        on("index/forum/getForumList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (int i = st().posts.size() - 1; i >= 0; i--) l.add(postView(st().posts.get(i), me(r)));
            l.addAll(strategyPosts());
            // The tabs ask for "0" (all), "2" (posts, stored as "0"), "1" (questions) or "3" (strategies).
            String t = r.s("article_type"), want = "2".equals(t) ? "0" : t;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : l)
                if ((t.isEmpty() || "0".equals(t) || want.equals(s(p, "article_type")))
                        && (s(p, "content").contains(r.s("keyword")) || s(p, "gamename").contains(r.s("keyword"))))
                    out.add(p);
            return ok(page(out, r.s("page"), 10));
        });
        onUser("index/Forum/userThumbs", (r, u) -> {
            boolean onReply = !r.s("commentid").isEmpty() || "2".equals(r.s("type"));
            String objid = r.s("commentid").isEmpty() ? r.s("objid") : r.s("commentid");
            JsonObject p = post(r.s("objid"));
            for (JsonObject x : st().replies) if (onReply && s(x, "id").equals(objid)) p = post(s(x, "forumid"));
            if (p == null) return fail("帖子不存在");
            if (!st().thumbs.add(uid(u) + ":" + (onReply ? "2" : "1") + ":" + objid)) return fail("您已经点过赞了");
            String owner = s(p, "appuserid");
            if (onReply) for (JsonObject x : repliesOf(p)) if (s(x, "id").equals(objid)) owner = s(x, "appuserid");
            if (!owner.equals(uid(u)))
                st().message(owner, 5, "点赞", s(u, "nickname") + (onReply ? "赞了你的回复" : "赞了你的帖子"),
                        "forum_id", n(p, "id"), "contactid", n(p, "appuserid"));
            return ok("点赞成功");
        });
        onUser("index/Forum/userFollow", (r, u) -> {
            JsonObject f = st().user(r.s("frienduid"));
            if (f == null) return fail("用户不存在");
            if (f == u) return fail("不能关注自己");
            if (st().follows.add(uid(u) + ">" + uid(f)))
                st().message(uid(f), 6, "新的关注", s(u, "nickname") + "关注了你", "contactid", n(u, "id"));
            return ok("关注成功");
        });
        onUser("index/Forum/cancelUserFollow", (r, u) -> {
            st().follows.remove(uid(u) + ">" + r.s("frienduid"));
            return ok("已取消关注");
        });
        on("index/Forum/getForumDetail", r -> {
            JsonObject p = post(r.s("forumid"));
            return p == null ? fail("帖子不存在") : ok(postView(p, me(r)));
        });
        on("index/Forum/getReplyList", r -> {
            JsonObject p = post(r.s("forumid"));
            if (p == null) return fail("帖子不存在");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : repliesOf(p)) l.add(replyView(x, me(r)));
            return ok(page(l, r.s("page"), Math.max(1, r.i("pagesize", 10))));
        });
        onUser("index/Forum/isAccept", (r, u) -> {
            JsonObject p = post(r.s("forumid"));
            if (p == null) return fail("帖子不存在");
            if (!s(p, "appuserid").equals(uid(u))) return fail("只有提问者可以采纳答案");
            if ("1".equals(s(p, "status"))) return fail("该问题已关闭");
            for (JsonObject x : repliesOf(p)) if (x.has("accepted")) return fail("该问题已采纳过答案");
            for (JsonObject x : repliesOf(p)) {
                if (!s(x, "id").equals(r.s("replyid"))) continue;
                x.addProperty("accepted", true);
                JsonObject winner = st().user(s(x, "appuserid"));
                if (winner != null && d(p, "money") > 0) winner.addProperty("balance", d(winner, "balance") + d(p, "money"));
                if (winner != null && winner != u)
                    st().message(uid(winner), 5, "回答被采纳", s(u, "nickname") + "采纳了你的回答", "forum_id", n(p, "id"),
                            "contactid", n(p, "appuserid"));
                return ok("采纳成功");
            }
            return fail("回复不存在");
        });
        onUser("Index/Forum/closeQuiz", (r, u) -> {
            JsonObject p = post(r.s("forumid"));
            if (p == null) return fail("帖子不存在");
            if (!s(p, "appuserid").equals(uid(u))) return fail("只有提问者可以关闭问题");
            if ("1".equals(s(p, "status"))) return fail("该问题已关闭");
            p.addProperty("status", "1");
            boolean accepted = false;
            for (JsonObject x : repliesOf(p)) accepted |= x.has("accepted");
            if (!accepted && d(p, "money") > 0) u.addProperty("balance", d(u, "balance") + d(p, "money"));
            return ok("问题已关闭");
        });
        on("index/Forum/getTopOneGame", r -> {
            JsonObject u = me(r);
            JsonObject g = u == null ? null : favGame(uid(u));
            if (g == null) g = st().games().get(0);
            return ok(o("gameid", s(g, "gameid"), "gamename", s(g, "gamename"), "gameicon", s(g, "gameicon"), "rolename", ""));
        });
        on("index/forum/searchClassGameList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : st().games())
                if (s(g, "gamename").contains(r.s("gamename")))
                    l.add(o("gameid", s(g, "gameid"), "gamename", s(g, "gamename"), "gameicon", s(g, "gameicon")));
            return ok(page(l, r.s("page"), 10));
        });
        // type "0" all, "1" my posts, "2" my reward questions, "3" my replies (rows of type 3, the post under forum_id).
        on("Index/forum/myForumList", r -> {
            String type = r.s("type"), mine = r.s("appuserid");
            List<JsonObject> l = new ArrayList<>();
            for (int i = st().posts.size() - 1; i >= 0 && !"3".equals(type); i--) {
                JsonObject p = st().posts.get(i);
                if (!s(p, "appuserid").equals(mine) || "2".equals(type) && !("1".equals(s(p, "article_type")) && d(p, "money") > 0)) continue;
                JsonObject v = postView(p, me(r));
                v.addProperty("type", 0);
                v.addProperty("forum_id", n(p, "id"));
                l.add(v);
            }
            for (int i = st().replies.size() - 1; i >= 0 && ("0".equals(type) || "3".equals(type)); i--) {
                JsonObject x = st().replies.get(i);
                if (!s(x, "appuserid").equals(mine)) continue;
                JsonObject v = postView(post(s(x, "forumid")), me(r));
                v.addProperty("type", 3);
                v.addProperty("forum_id", n(x, "forumid"));
                v.addProperty("reply_con", s(x, "content"));
                v.add("rimglist", x.get("imglist"));
                l.add(v);
            }
            return ok(page(l, r.s("page"), 10));
        });
        on("index/Forum/getMyFansList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String f : st().follows)
                if (f.endsWith(">" + r.s("appuserid"))) l.add(person(f.split(">")[0], me(r), "fans_uid"));
            return ok(page(l, r.s("page"), 10));
        });
        on("index/Forum/getUserFollowList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String f : st().follows)
                if (f.startsWith(r.s("appuserid") + ">")) l.add(person(f.split(">")[1], me(r), "friend_uid"));
            return ok(page(l, r.s("page"), 10));
        });
        on("Index/forum/gameFollowLIst", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : st().games())
                if (st().gameFollows.contains(r.s("appuserid") + ":" + s(g, "gameid")))
                    l.add(o("classifygameid", n(g, "gameid"), "gamename", s(g, "gamename"), "gameicon", s(g, "gameicon")));
            return ok(page(l, r.s("page"), 10));
        });
        on("index/user/userMessage", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject m : st().messages) if (s(m, "appuserid").equals(r.s("appuserid"))) l.add(m);
            return ok(page(l, r.s("page"), 10));
        });
        on("index/user/changeMessageStatus", r -> {
            for (JsonObject m : st().messages) if (s(m, "appuserid").equals(r.s("appuserid"))) m.addProperty("read", true);
            return ok("");
        });
    }

    // ---------------------------------------------------------------- pages the app opens in its web view

    private static String payPage(String orderid) {
        for (JsonObject od : st().orders)
            if (s(od, "orderid").equals(orderid))
                return html("订单支付", "订单号：" + orderid, "商品：" + s(od, "pfgamename") + " " + s(od, "goodsname"),
                        "应付金额：¥" + money(d(od, "money")), "状态：" + s(od, "status"));
        return html("订单支付", "订单不存在");
    }

    private static void pages() {
        page("pay/wap", r -> payPage(r.s("orderid")));
        // A browser pay request places the order, then shows its pay page.
        for (String path : new String[]{"index/recharge/rechargeali", "index/recharge/recharge"}) {
            page(path, r -> {
                JsonObject u = me(r);
                JsonObject out = u == null ? fail(LOGIN) : (JsonObject) order(r, u, "支付宝");
                return n(out, "code") == 0 ? payPage(s(out, "data").replaceAll(".*orderid=", "")) : html("订单支付", s(out, "msg"));
            });
        }
        page("Index/Index/commonproblem", r -> {
            List<String> lines = new ArrayList<>();
            for (JsonObject q : objs(st().seed.getAsJsonArray("faq"))) lines.add("<b>" + s(q, "q") + "</b><br>" + s(q, "a"));
            return html("常见问题", lines.toArray(new String[0]));
        });
        page("Index/index/gameStrategyInfo", r -> {
            for (JsonObject g : st().games())
                for (JsonObject sg : objs(g.getAsJsonArray("strategies")))
                    if (s(sg, "id").equals(r.s("gamestrategyid")))
                        return html(s(sg, "title"), s(sg, "source") + " " + s(sg, "datetime"), s(sg, "content"));
            return html("攻略", "攻略不存在");
        });
        page("Index/index/activity", r -> html(r.s("gamename") + "充值返利",
                "活动期间在本平台为" + r.s("gamename") + "充值，申请返利即返充值金额的" + r.s("profit") + "%。"));
        page("public/reviewRules.html", r -> html("评论规则", Store.strs(st().seed.getAsJsonArray("review_rules")).toArray(new String[0])));
    }
}
