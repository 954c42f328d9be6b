/*
 * Stand-in for the video platform's HTTP servers (the 5G open API "client/...", the VSP "/VSP/V3/...",
 * the PHS launcher list and PHM desktop JSON, the recommend/search service). It is NOT the real
 * platform: a small server on 127.0.0.1 (JDK com.sun.net.httpserver, plain HTTP) whose answers are
 * computed from each request and from the state loaded from platform.json beside this file (catalogue,
 * desktops, config, VIP products, a hot patch if one is offered) plus what the requests add (play
 * records, collects, likes, SMS codes, reservations).
 * The play URLs it hands out (/media/<id>.mp4) answer, for the VODs and channels in its data, a small
 * placeholder body (it holds no real video); any other id gets 404. A VOD's "startTime" in the data
 * ("yyyy-MM-dd HH:mm:ss") is given as its VODStartTime.
 * Paths and JSON shapes follow the SDK's Retrofit interfaces and its entity classes.
 * Nobody is VIP and nothing is paid (checkPay answers isvalid 0 for every known VOD). The SDK
 * licence service (AuthenticateSDKLicense) always refuses. Login tokens (client/user/login/token) are
 * blocks the SDK opens with the platform's RSA key, which this stand-in does not have: it refuses them,
 * so the SDK stays a guest. Start: java videoplatform.VideoPlatformServer PORT [platform.json]
 */
package videoplatform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class VideoPlatformServer {

    public static final String DEFAULT_DATA = "stubs/videoplatform/platform.json";
    private static final String OK = "000000000";
    private static final Pattern DESKTOP_JSON = Pattern.compile(".*/video/PHS/desktop/([^/]+)/launcher\\.json$");
    private static final Pattern MEDIA = Pattern.compile("/media/([^/]+)\\.mp4");

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> vods = new LinkedHashMap<>();
    private final Map<String, JsonObject> channels = new HashMap<>();
    private final Map<String, Function<Req, JsonElement>> routes = new LinkedHashMap<>();
    /** user key -> playid -> record, newest last */
    private final Map<String, LinkedHashMap<String, JsonObject>> history = new HashMap<>();
    private final Map<String, LinkedHashMap<String, JsonObject>> collects = new HashMap<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    /** user key -> mediaid -> reservation (cloud-movie order) */
    private final Map<String, LinkedHashMap<String, JsonObject>> orders = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> sessions = new HashSet<>();
    private final List<String> requested = Collections.synchronizedList(new ArrayList<>());
    private int counter;

    /** One request as the handlers see it: path, the merged JSON/form/query fields, the base URL. */
    static final class Req {
        String path;
        JsonObject body;
        String base;

        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The caller: the 5G user id, else its auth token, else its device id. */
        String user() {
            for (String k : new String[]{"userid", "auth_token", "udid"}) {
                if (!s(k).isEmpty()) return k + ":" + s(k);
            }
            return "anonymous";
        }
    }

    public VideoPlatformServer(int port, Path dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement v : data.getAsJsonArray("vods")) vods.put(v.getAsJsonObject().get("id").getAsString(), v.getAsJsonObject());
        for (JsonElement c : data.getAsJsonArray("channels")) channels.put(c.getAsJsonObject().get("id").getAsString(), c.getAsJsonObject());
        addRoutes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "video-platform-standin");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static VideoPlatformServer start(int port) throws IOException {
        return new VideoPlatformServer(port, Paths.get(DEFAULT_DATA));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8092;
        VideoPlatformServer s = new VideoPlatformServer(port, Paths.get(args.length > 1 ? args[1] : DEFAULT_DATA));
        System.out.println("video platform stand-in on " + s.getBaseUrl());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** A caller's own offer of a hot patch: its data then holds the patch entry with this file. */
    public synchronized void offerPatch(Path file) {
        JsonObject patch = new JsonObject();
        patch.addProperty("file", file.toString());
        data.add("patch", patch);
    }

    /** The file of the data's patch entry, served under /patch/, or null. */
    private Path patchFile() {
        return data.has("patch") ? Paths.get(data.getAsJsonObject("patch").get("file").getAsString()) : null;
    }

    /** Paths asked so far, in order. */
    public List<String> requestedPaths() {
        synchronized (requested) {
            return new ArrayList<>(requested);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.path = ex.getRequestURI().getPath();
        req.base = "http://" + ex.getRequestHeaders().getFirst("Host");
        req.body = parseBody(ex);
        requested.add(req.path);
        JsonElement answer = null;
        byte[] file = null;
        String type = "application/java-archive";
        synchronized (this) {
            Matcher m = DESKTOP_JSON.matcher(req.path);
            Matcher media = MEDIA.matcher(req.path);
            if (patchFile() != null && req.path.equals("/patch/" + patchFile().getFileName())) {
                file = Files.readAllBytes(patchFile());
            } else if (media.matches()) {
                // no real video here: a small placeholder body stands for the stream of a known VOD or channel
                if (vods.containsKey(media.group(1)) || channels.containsKey(media.group(1))) {
                    // A known VOD or channel id gets a short line of text labelled video/mp4, not
                    // decodable video as a real stream server would send, so a player can fetch
                    // the URL but has nothing to play. Any other id leaves both file and answer
                    // null, which gives the 404 JSON body.
                    file = ("placeholder video " + media.group(1) + "\n").getBytes(StandardCharsets.UTF_8);
                    type = "video/mp4";
                }
            } else if (m.matches()) {
                answer = desktopJson(m.group(1));
            } else {
                for (Map.Entry<String, Function<Req, JsonElement>> r : routes.entrySet()) {
                    if (req.path.endsWith("/" + r.getKey()) || req.path.equals(r.getKey())) {
                        answer = r.getValue().apply(req);
                        break;
                    }
                }
            }
        }
        byte[] out = file != null ? file : (answer == null ? "{\"retCode\":404,\"retMsg\":\"not found\"}" : answer.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file != null ? type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(answer == null && file == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject parseBody(HttpExchange ex) throws IOException {
        JsonObject body = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = readAll(in);
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                body = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException ignored) {
                // unreadable JSON: no fields
            }
        } else if (!text.isEmpty()) {
            query = query == null ? text : query + "&" + text;
        }
        if (query != null) {
            for (String kv : query.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) body.addProperty(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }
        return body;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    // ---------------------------------------------------------------- answers

    private static JsonObject g5(int code, String msg, JsonElement retObj) {
        JsonObject o = new JsonObject();
        o.addProperty("retCode", code);
        o.addProperty("retMsg", msg);
        o.add("retObj", retObj == null ? JsonNull.INSTANCE : retObj);
        if (retObj != null && retObj.isJsonArray()) o.addProperty("total", retObj.getAsJsonArray().size());
        return o;
    }

    private static JsonObject g5(JsonElement retObj) {
        return g5(0, "success", retObj);
    }

    private static JsonObject hw(String code, String msg) {
        JsonObject o = new JsonObject();
        JsonObject r = new JsonObject();
        r.addProperty("retCode", code);
        r.addProperty("retMsg", msg);
        o.add("result", r);
        return o;
    }

    private static JsonObject hw() {
        return hw(OK, "success");
    }

    private static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private void addRoutes() {
        // scheduling and login
        Function<Req, JsonElement> scheduling = r -> {
            JsonObject o = hw();
            o.addProperty("vspURL", r.base);
            o.addProperty("vspHttpsURL", r.base);
            o.addProperty("subnetID", "8601");
            o.add("backupVspURLs", strings(r.base));
            o.add("backupVspHttpsURLs", strings(r.base));
            return o;
        };
        routes.put("VSP/V3/Scheduling", scheduling);
        routes.put("VSP/V3/SchedulingAlternate", scheduling);
        routes.put("VSP/V3/Authenticate", this::authenticate);
        routes.put("VSP/V3/OnlineHeartbeat", r -> {
            JsonObject o = hw();
            o.addProperty("nextCallInterval", "900");
            o.addProperty("userValid", "1");
            return o;
        });
        routes.put("VSP/V3/SecondaryFilter", r -> hw());
        routes.put("VSP/V3/ReplaceDevice", r -> hw());
        routes.put("client/user/route", r -> g5(null));
        // Every token login is refused with retCode 1, whatever the token. A real platform accepts
        // tokens it issued. The SDK therefore never gets a logged-in 5G user from this route and
        // stays a guest.
        routes.put("client/user/login/token", r -> g5(1, "登录令牌须由平台密钥签发，替身无此密钥", null));
        // Third-party SDK logins are always refused here too, whatever the request holds, unlike a
        // real service, which accepts a valid token.
        routes.put("client/user/login/thirdsdk", r -> g5(1, "令牌无效", null));
        routes.put("client/user/local", r -> g5(data.get("area")));
        Function<Req, JsonElement> desktops = r -> {
            JsonObject o = new JsonObject();
            o.add("appmodules", data.get("appmodules"));
            return g5(o);
        };
        routes.put("client/desktop/getid", desktops);
        routes.put("client/desktop/getlist", desktops);
        routes.put("client/patch/info", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("isExist", patchFile() == null ? 0 : 1);
            if (patchFile() != null) o.addProperty("patchUrl", r.base + "/patch/" + patchFile().getFileName());
            return g5(o);
        });
        routes.put("client/config/query", this::config);
        for (String log : new String[]{"oplog/add", "beheavior/add", "appabnormallog/add", "client/video/duration/upload"}) {
            routes.put(log, r -> g5(null));
        }
        // desktops (PHS / PHM)
        routes.put("VSP/V3/LoginPHSRoute", r -> {
            JsonObject o = hw();
            o.add("phsHttpsURLs", strings(r.base));
            o.add("phsURLs", strings(r.base));
            JsonArray attrs = new JsonArray();
            JsonObject area = new JsonObject();
            area.addProperty("key", "areaId");
            area.add("values", strings("0"));
            attrs.add(area);
            o.add("userAttribute", attrs);
            return o;
        });
        routes.put("video/phs/QueryPHMLauncherList", this::launcherList);
        // content
        routes.put("VSP/V3/QueryVOD", r -> {
            JsonObject vod = vods.get(r.s("VODID"));
            if (vod == null) return hw("144020012", "内容不存在");
            JsonObject o = hw();
            o.add("VODDetail", vodBean(vod, r.base));
            return o;
        });
        routes.put("VSP/V3/GetCastDetail", this::castDetail);
        routes.put("VSP/V3/PlayVOD", r -> play(r, r.s("VODID"), vods.get(r.s("VODID"))));
        routes.put("VSP/V3/PlayChannel", r -> play(r, r.s("channelID"), channels.get(r.s("channelID"))));
        routes.put("VSP/V3/QueryEpisodeList", r -> {
            JsonObject series = vods.get(r.s("VODID"));
            JsonArray ids = series != null && series.has("episodes") ? series.getAsJsonArray("episodes") : new JsonArray();
            int offset = r.i("offset", 0), count = r.i("count", 50);
            JsonArray list = new JsonArray();
            for (int i = offset; i < ids.size() && i < offset + count; i++) {
                JsonObject e = new JsonObject();
                e.addProperty("sitcomNO", String.valueOf(i + 1));
                e.add("VOD", vodBean(vods.get(ids.get(i).getAsString()), r.base));
                list.add(e);
            }
            JsonObject o = hw();
            o.addProperty("total", String.valueOf(ids.size()));
            o.add("episodes", list);
            return o;
        });
        routes.put("VSP/V3/QueryVODListBySubject", this::subjectVods);
        routes.put("VSP/V3/SearchContent", r -> search(r, r.s("searchKey"), r.i("offset", 0), r.i("count", 20)));
        routes.put("search/vod", r -> search(r, r.s("searchKey"), r.i("offset", 0), r.i("count", 20)));
        routes.put("recommend/list", r -> {
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject v : vods.values()) {
                if (v.get("id").getAsString().equals(r.s("contentId"))) continue;
                JsonObject e = new JsonObject();
                e.addProperty("vodId", v.get("id").getAsString());
                e.addProperty("vodCode", v.get("id").getAsString());
                e.addProperty("vodName", v.get("name").getAsString());
                e.addProperty("cpId", v.get("cpId").getAsString());
                e.addProperty("introduce", v.get("introduce").getAsString());
                JsonObject pic = new JsonObject();
                pic.addProperty("poster", poster(v, r.base));
                e.add("picture", pic);
                list.add(e);
            }
            o.add("vods", list);
            return o;
        });
        Function<Req, JsonElement> related = r -> {
            JsonObject o = new JsonObject();
            JsonObject res = new JsonObject();
            res.addProperty("retCode", 0);
            res.addProperty("retMsg", "success");
            o.add("result", res);
            JsonArray contents = new JsonArray();
            JsonObject self = vods.get(r.s("contentID").isEmpty() ? r.s("vodId") : r.s("contentID"));
            for (JsonObject v : vods.values()) {
                if (v == self || (self != null && !v.get("genre").equals(self.get("genre")))) continue;
                JsonObject c = new JsonObject();
                c.addProperty("contentType", "VOD");
                c.add("VOD", vodBean(v, r.base));
                contents.add(c);
            }
            o.add("contents", contents);
            return o;
        };
        routes.put("recommend/related", related);
        routes.put("recommend/related/alternate", related);
        // play records, bookmarks, collects, likes
        routes.put("client/video/record/add", r -> {
            JsonObject rec = record(r);
            rec.addProperty("updatetime", now());
            LinkedHashMap<String, JsonObject> h = history.computeIfAbsent(r.user(), k -> new LinkedHashMap<>());
            h.remove(rec.get("playid").getAsString());
            h.put(rec.get("playid").getAsString(), rec);
            return g5(0, "success", new JsonPrimitive(rec.get("playid").getAsString()));
        });
        routes.put("client/video/record", r -> g5(userMap(history, r).get(r.s("playid"))));
        routes.put("client/video/reportid", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("videodata", r.s("playid") + "-" + (++counter));
            return g5(o);
        });
        routes.put("client/video/titbits", r -> g5(null));
        routes.put("VSP/V3/QueryBookmarkByID", r -> {
            JsonObject o = new JsonObject();
            JsonObject res = new JsonObject();
            res.addProperty("retCode", 0);
            res.addProperty("retMsg", "success");
            o.add("result", res);
            for (JsonObject rec : userMap(history, r).values()) {
                JsonObject vod = vods.get(rec.get("playid").getAsString());
                if (vod == null) continue;
                JsonObject bm = new JsonObject();
                bm.addProperty("bookmarkType", "VOD");
                JsonObject bean = vodBean(vod, r.base);
                JsonObject b = new JsonObject();
                b.addProperty("itemID", vod.get("id").getAsString());
                b.addProperty("rangeTime", rec.has("playtime") ? rec.get("playtime").getAsString() : "0");
                b.addProperty("updateTime", rec.get("updatetime").getAsString());
                bean.add("bookmark", b);
                bm.add("VOD", bean);
                o.add("bookmark", bm);
            }
            return o;
        });
        routes.put("client/personal/history/list", r -> page(userMap(history, r), r));
        routes.put("client/personal/history/delete", r -> remove(history, r));
        routes.put("client/personal/history/clear", r -> {
            userMap(history, r).clear();
            return g5(null);
        });
        routes.put("client/collect/add", r -> {
            JsonObject rec = record(r);
            rec.addProperty("createtime", now());
            rec.addProperty("contentType", "VOD");
            rec.addProperty("userid", r.s("userid"));
            userMap(collects, r).put(rec.get("playid").getAsString(), rec);
            return g5(null);
        });
        routes.put("client/collect/cancel", r -> {
            userMap(collects, r).remove(r.s("playid"));
            return g5(null);
        });
        routes.put("client/collect/status", r -> userMap(collects, r).containsKey(r.s("playid"))
                ? g5(1, "已收藏", new JsonPrimitive("1")) : g5(0, "未收藏", new JsonPrimitive("0")));
        routes.put("client/personal/collect/list", r -> page(userMap(collects, r), r));
        routes.put("client/personal/collect/delete", r -> remove(collects, r));
        routes.put("client/personal/collect/clear", r -> {
            userMap(collects, r).clear();
            return g5(null);
        });
        routes.put("client/praise/add", r -> {
            Set<String> who = likes.computeIfAbsent(r.s("playid"), k -> new HashSet<>());
            if (!who.remove(r.user())) who.add(r.user());
            return g5(0, "success", new JsonPrimitive(String.valueOf(who.size())));
        });
        routes.put("client/praise/status", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("likes", likes.getOrDefault(r.s("playid"), Collections.emptySet()).contains(r.user()) ? 1 : 0);
            return g5(o);
        });
        routes.put("client/praise/count", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("likescount", likes.getOrDefault(r.s("playid"), Collections.emptySet()).size());
            return g5(o);
        });
        // pay and VIP
        routes.put("client/pay/check", r -> {
            JsonObject o = new JsonObject();
            // Answers isvalid 0 for every VOD in the data and -1 for unknown ids, whatever the
            // user or any purchase. A real pay service would decide per user and content. No route
            // here records a payment, so no user ever counts as having paid.
            o.addProperty("isvalid", vods.containsKey(r.s("playid")) ? 0 : -1);
            return g5(o);
        });
        routes.put("client/pay/info", r -> {
            JsonObject vod = vods.get(r.s("objid"));
            if (vod == null) return g5(1, "无此内容", null);
            int price = vod.get("price").getAsInt();
            JsonObject o = new JsonObject();
            o.addProperty("videoid", vod.get("id").getAsString());
            o.addProperty("cpid", vod.get("cpId").getAsString());
            o.addProperty("type", vod.get("vip").getAsBoolean() ? 2 : 1);
            o.addProperty("originalprice", price);
            o.addProperty("saleprice", price);
            o.addProperty("phoneprice", price);
            o.addProperty("phonepoints", price);
            o.addProperty("vipsaleprice", String.valueOf(price / 2));
            o.addProperty("vipphoneprice", String.valueOf(price / 2));
            return g5(o);
        });
        routes.put("client/pay/vip/price", r -> g5(data.get("vipProducts")));
        Function<Req, JsonElement> vipInfo = r -> {
            JsonObject o = new JsonObject();
            o.add("childCareProducts", new JsonArray());
            return g5(o);
        };
        routes.put("client/vip/info", vipInfo);
        routes.put("client/vip/vertical/info", vipInfo);
        routes.put("client/vip/remove", r -> g5(null));
        routes.put("client/vip/profit/icons", r -> g5(new JsonArray()));
        routes.put("client/pay/verifycode/send", r -> {
            // The code is only stored per caller and never delivered, unlike a real SMS service,
            // so a client must obtain it from this map to pass the submit step. It is derived from
            // the shared counter and the caller's key, so repeated sends give different codes. The
            // masked sum is taken modulo 1000000 and zero-padded to six digits; for example, 42
            // gives "000042".
            String code = String.format(Locale.ROOT, "%06d", (++counter * 7919L + r.user().hashCode() & 0x7fffffff) % 1000000);
            smsCodes.put(r.user(), code);
            return g5(0, "验证码已发送", null);
        });
        routes.put("client/pay/verifycode/submit", r -> {
            String sent = smsCodes.get(r.user());
            // The submitted smsCode must be hex that decrypts under AES/ECB with the MD5 of the
            // data's sharedAesKey. Bad hex or a failed decryption makes aesDecrypt return null,
            // which never equals the stored code. A match succeeds once, because the code is
            // removed, and it grants nothing: no VIP state is kept anywhere.
            if (sent == null || !sent.equals(aesDecrypt(r.s("smsCode")))) return g5(1, "验证码错误", null);
            smsCodes.remove(r.user());
            return g5(0, "办理成功", null);
        });
        routes.put("client/personal/pay/records", r -> g5(new JsonArray()));
        // cloud-movie reservations: type 1 reserves, 0 cancels
        routes.put("client/cloudmovie/order/state", r -> {
            if (r.i("type", 0) == 0) {
                userMap(orders, r).remove(r.s("mediaid"));
                return g5(null);
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", ++counter);
            for (String k : new String[]{"mediaid", "startime", "medianame", "bill", "channelURL", "vodType", "userid"}) order.addProperty(k, r.s(k));
            order.addProperty("orderstatus", 1);
            userMap(orders, r).put(r.s("mediaid"), order);
            return g5(null);
        });
        routes.put("client/cloudmovie/order/list", r -> {
            JsonArray list = new JsonArray();
            userMap(orders, r).values().forEach(list::add);
            return g5(list);
        });
        routes.put("client/cloudmovie/order/batch", r -> {
            JsonArray list = new JsonArray();
            for (String id : r.s("ids").split(",")) {
                JsonObject o = new JsonObject();
                o.addProperty("mediaid", id);
                o.addProperty("ordernum", orders.values().stream().filter(m -> m.containsKey(id)).count());
                o.addProperty("orderstatus", userMap(orders, r).containsKey(id) ? 1 : 0);
                list.add(o);
            }
            return g5(list);
        });
        // far screen / XMPP
        routes.put("VSP/V3/QueryCustomizeConfig", r -> {
            JsonObject o = hw();
            JsonArray a = new JsonArray();
            a.add(data.get("im"));
            o.add("configurations", a);
            return o;
        });
        Function<Req, JsonElement> noSubscriber = r -> {
            JsonObject o = new JsonObject();
            JsonObject res = new JsonObject();
            res.addProperty("retCode", 0);
            res.addProperty("retMsg", "success");
            o.add("result", res);
            o.add("bindedSubscribers", new JsonArray());
            return o;
        };
        routes.put("VSP/V3/QueryBindedSubscriber", noSubscriber);
        routes.put("VSP/V3/QuerySubscriber", noSubscriber);
        routes.put("VSP/V3/UnBindSubscriber", noSubscriber);
        routes.put("VSP/V3/QueryDeviceList", r -> {
            JsonObject o = hw();
            o.add("devices", new JsonArray());
            return o;
        });
        // Every licence check is refused with the same code, whatever the request holds, whereas a
        // real licence service grants valid licences.
        routes.put("VSP/V3/AuthenticateSDKLicense", r -> hw("157050001", "SDK licence not granted"));
    }

    private JsonElement authenticate(Req r) {
        JsonObject basic = r.body.has("authenticateBasic") ? r.body.getAsJsonObject("authenticateBasic") : new JsonObject();
        int userType = basic.has("userType") ? basic.get("userType").getAsInt() : -1;
        // Only userType 3 gets a session, and no password or account is checked for it. Every
        // other type is refused with the wrong-credentials code, even with valid details, unlike a
        // real VSP. Session ids come from the shared counter and a hash of the terminal id, so
        // they are not secret and only unique within one run.
        if (userType != 3) {
            // no 5G login ever issued an account (see the header), so only guests get a session
            return hw("157021001", "用户名或密码错误");
        }
        JsonObject device = r.body.has("authenticateDevice") ? r.body.getAsJsonObject("authenticateDevice") : new JsonObject();
        String terminal = device.has("terminalID") ? device.get("terminalID").getAsString() : "unknown";
        String session = "JS" + (++counter) + "-" + Integer.toHexString(terminal.hashCode());
        sessions.add(session);
        JsonObject o = hw();
        o.addProperty("jSessionID", session);
        o.addProperty("cSessionId", "CS" + session);
        o.addProperty("csrftoken", "CT" + session);
        o.addProperty("userToken", "UT" + session);
        o.addProperty("subscriberID", "guest-" + Integer.toHexString(terminal.hashCode()));
        o.addProperty("profileID", "guest-" + Integer.toHexString(terminal.hashCode()));
        o.addProperty("deviceID", terminal);
        o.addProperty("userGroup", "guest");
        o.addProperty("areaCode", "0");
        o.addProperty("subnetID", "8601");
        o.addProperty("userFilter", "");
        o.addProperty("isFirstLogin", "0");
        return o;
    }

    private JsonElement config(Req r) {
        JsonObject cfg = data.getAsJsonObject("config");
        JsonObject o = new JsonObject();
        for (String key : r.s("keys").split(",")) {
            if (!cfg.has(key)) continue;
            JsonObject e = new JsonObject();
            e.addProperty("name", key);
            e.addProperty("category", 0);
            e.add("value", cfg.get(key));
            o.add(key, e);
        }
        return g5(o);
    }

    private JsonElement launcherList(Req r) {
        JsonObject desks = data.getAsJsonObject("desktops");
        JsonArray infos = new JsonArray();
        JsonArray ids = r.body.has("desktopIDs") ? r.body.getAsJsonArray("desktopIDs") : new JsonArray();
        for (JsonElement id : ids) {
            JsonObject d = desks.getAsJsonObject(id.getAsString());
            if (d == null) continue;
            JsonObject info = new JsonObject();
            info.addProperty("desktopID", id.getAsString());
            info.addProperty("launcherLink", "/video/PHS/desktop/" + id.getAsString() + "/launcher.json?version=" + md5(d.toString()).substring(0, 8));
            infos.add(info);
        }
        if (infos.size() == 0) return hw("125023002", "桌面不存在");
        JsonObject o = hw();
        o.addProperty("interval", 600);
        o.add("desktopInfos", infos);
        return o;
    }

    /** The PHM desktop JSON, built from the compact desktop in the data file: one nav, one page. */
    private JsonElement desktopJson(String id) {
        JsonObject d = data.getAsJsonObject("desktops").getAsJsonObject(id);
        if (d == null) return null;
        String pageId = "page_" + id;
        JsonArray groups = new JsonArray();
        JsonArray elements = new JsonArray();
        int gi = 0;
        for (JsonElement ge : d.getAsJsonArray("groups")) {
            JsonObject g = ge.getAsJsonObject();
            String gid = g.get("id").getAsString();
            JsonObject group = new JsonObject();
            group.addProperty("id", gid);
            group.addProperty("type", "0");
            group.addProperty("index", String.valueOf(gi++));
            JsonObject ci = new JsonObject();
            ci.addProperty("controlID", g.get("style").getAsString());
            ci.addProperty("pageId", pageId);
            ci.addProperty("showMore", 0);
            ci.addProperty("showRefresh", 0);
            group.add("controlInfo", ci);
            group.add("name", names(g.get("name").getAsString()));
            group.add("extraData", g.has("extra") ? g.get("extra") : new JsonObject());
            groups.add(group);
            int ei = 0;
            if (g.has("vods")) {
                for (JsonElement v : g.getAsJsonArray("vods")) {
                    JsonObject vod = vods.get(v.getAsString());
                    JsonObject extra = new JsonObject();
                    extra.addProperty("vodType", "1");
                    extra.addProperty("ContentID", vod.get("id").getAsString());
                    extra.addProperty("elementTitle", vod.get("name").getAsString());
                    extra.addProperty("VideoDuration", vod.get("duration").getAsString());
                    extra.addProperty("introduce", vod.get("introduce").getAsString());
                    if (vod.has("startTime")) extra.add("VODStartTime", vod.get("startTime"));
                    elements.add(element(gid, ei++, vod.get("name").getAsString(), "poster_" + vod.get("id").getAsString() + ".png",
                            "vodType=1&ContentID=" + vod.get("id").getAsString(), extra));
                }
            }
            if (g.has("elements")) {
                for (JsonElement ee : g.getAsJsonArray("elements")) {
                    JsonObject e = ee.getAsJsonObject();
                    JsonObject extra = e.has("extra") ? e.getAsJsonObject("extra").deepCopy() : new JsonObject();
                    extra.addProperty("elementTitle", e.get("title").getAsString());
                    elements.add(element(gid, ei++, e.get("title").getAsString(), "icon_" + gid + "_" + ei + ".png", "", extra));
                }
            }
        }
        JsonObject page = new JsonObject();
        page.addProperty("id", pageId);
        page.add("elements", elements);
        JsonArray pages = new JsonArray();
        pages.add(page);
        JsonObject nav = new JsonObject();
        nav.addProperty("id", "nav_" + id);
        nav.addProperty("index", 0);
        nav.add("name", names(d.get("name").getAsString()));
        nav.add("pageList", pages);
        JsonArray navs = new JsonArray();
        navs.add(nav);
        JsonObject o = new JsonObject();
        o.add("navs", navs);
        o.add("groups", groups);
        return o;
    }

    private static JsonArray names(String value) {
        JsonObject n = new JsonObject();
        n.addProperty("value", value);
        n.addProperty("language", "zh");
        JsonArray a = new JsonArray();
        a.add(n);
        return a;
    }

    private static JsonObject element(String gid, int index, String title, String contentUrl, String actionUrl, JsonObject extra) {
        JsonObject data = new JsonObject();
        data.addProperty("contentURL", contentUrl);
        data.add("name", names(title));
        JsonObject action = new JsonObject();
        action.addProperty("actionType", actionUrl.isEmpty() ? 0 : 1);
        action.addProperty("actionURL", actionUrl);
        data.add("elementAction", action);
        JsonArray datas = new JsonArray();
        datas.add(data);
        JsonObject e = new JsonObject();
        e.addProperty("id", gid + "_e" + index);
        e.addProperty("groupID", gid);
        e.addProperty("index", String.valueOf(index));
        e.add("extraData", extra);
        e.add("elementDatas", datas);
        return e;
    }

    private static String poster(JsonObject vod, String base) {
        return base + "/img/poster_" + vod.get("id").getAsString() + ".png";
    }

    /** A VOD as the VSP gives it (FiveGFeaturesEntity.VODsBean). */
    private JsonObject vodBean(JsonObject vod, String base) {
        String id = vod.get("id").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("ID", id);
        o.addProperty("code", id);
        o.addProperty("name", vod.get("name").getAsString());
        o.addProperty("introduce", vod.get("introduce").getAsString());
        o.addProperty("cpId", vod.get("cpId").getAsString());
        o.addProperty("contentType", "VOD");
        // a series (VODType 1) lists its episodes, each a VOD of its own
        int episodes = vod.has("episodes") ? vod.getAsJsonArray("episodes").size() : 0;
        o.addProperty("VODType", episodes > 0 ? "1" : "0");
        o.addProperty("seriesType", 0);
        o.addProperty("episodeCount", episodes);
        o.addProperty("VODNum", episodes);
        o.addProperty("maxSitcomNO", episodes);
        o.addProperty("vip", vod.get("vip").getAsBoolean());
        o.addProperty("originPrice", vod.get("price").getAsString());
        JsonObject pic = new JsonObject();
        pic.add("posters", strings(poster(vod, base)));
        pic.add("deflates", strings(poster(vod, base)));
        o.add("picture", pic);
        JsonObject genre = new JsonObject();
        genre.addProperty("genreID", Integer.toHexString(vod.get("genre").getAsString().hashCode()));
        genre.addProperty("genreName", vod.get("genre").getAsString());
        JsonArray genres = new JsonArray();
        genres.add(genre);
        o.add("genres", genres);
        JsonObject media = new JsonObject();
        media.addProperty("ID", "m_" + id);
        media.addProperty("code", "m_" + id);
        media.addProperty("elapseTime", vod.get("duration").getAsString());
        media.addProperty("definition", "1");
        media.addProperty("bitrate", "2000");
        media.addProperty("dimension", "2");
        media.addProperty("headDuration", "0");
        media.addProperty("tailDuration", "0");
        JsonArray medias = new JsonArray();
        medias.add(media);
        o.add("mediaFiles", medias);
        JsonArray fields = new JsonArray();
        if (vod.get("vip").getAsBoolean()) {
            // VIP content carries the VIP products' chip tag, which the player's pay check reads
            JsonObject chip = new JsonObject();
            chip.addProperty("key", "ChipLibrary");
            chip.add("values", strings(data.getAsJsonArray("vipProducts").get(0).getAsJsonObject().get("chiplibrary").getAsString()));
            fields.add(chip);
        }
        if (vod.has("startTime")) {
            // an upcoming VOD's start, which reservations and their reminders carry
            JsonObject start = new JsonObject();
            start.addProperty("key", "VODStartTime");
            start.add("values", strings(vod.get("startTime").getAsString()));
            fields.add(start);
        }
        if (fields.size() > 0) o.add("customFields", fields);
        JsonArray subjects = new JsonArray();
        for (Map.Entry<String, JsonElement> s : data.getAsJsonObject("subjects").entrySet()) {
            if (s.getValue().getAsJsonArray().contains(vod.get("id"))) subjects.add(s.getKey());
        }
        o.add("subjectIDs", subjects);
        JsonArray roles = new JsonArray();
        JsonObject role = new JsonObject();
        role.addProperty("roleType", "0");
        JsonArray casts = new JsonArray();
        for (Map.Entry<String, JsonElement> c : data.getAsJsonObject("casts").entrySet()) {
            JsonObject cast = new JsonObject();
            cast.addProperty("castID", c.getKey());
            cast.addProperty("castCode", c.getKey());
            cast.addProperty("castName", c.getValue().getAsJsonObject().get("name").getAsString());
            casts.add(cast);
        }
        role.add("casts", casts);
        roles.add(role);
        o.add("castRoles", roles);
        return o;
    }

    private JsonElement castDetail(Req r) {
        JsonObject o = hw();
        JsonArray details = new JsonArray();
        JsonArray ids = r.body.has("castIds") ? r.body.getAsJsonArray("castIds") : new JsonArray();
        for (JsonElement id : ids) {
            JsonObject c = data.getAsJsonObject("casts").getAsJsonObject(id.getAsString());
            if (c == null) continue;
            JsonObject d = new JsonObject();
            d.addProperty("castID", id.getAsString());
            d.addProperty("castName", c.get("name").getAsString());
            d.addProperty("introduce", c.get("introduce").getAsString());
            details.add(d);
        }
        o.add("castDetails", details);
        return o;
    }

    private JsonElement play(Req r, String id, JsonObject vod) {
        if (vod == null) return hw("144020012", "内容不存在");
        JsonObject o = hw();
        o.addProperty("playURL", r.base + "/media/" + id + ".mp4?mediaID=" + r.s("mediaID") + "&servicetype=2");
        JsonObject auth = new JsonObject();
        auth.addProperty("productID", vod.get("vip").getAsBoolean() ? data.getAsJsonArray("vipProducts").get(0).getAsJsonObject().get("productclassifycode").getAsString() : "");
        auth.addProperty("isLocked", "0");
        auth.addProperty("isParentControl", "0");
        o.add("authorizeResult", auth);
        return o;
    }

    private JsonElement subjectVods(Req r) {
        JsonArray ids = data.getAsJsonObject("subjects").getAsJsonArray(r.s("subjectID"));
        if (ids == null) ids = new JsonArray();
        int offset = r.i("offset", 0), count = r.i("count", 20);
        JsonObject o = hw();
        JsonArray list = new JsonArray();
        for (int i = offset; i < ids.size() && i < offset + count; i++) list.add(vodBean(vods.get(ids.get(i).getAsString()), r.base));
        o.addProperty("total", String.valueOf(ids.size()));
        o.add("VODs", list);
        return o;
    }

    private JsonElement search(Req r, String key, int offset, int count) {
        List<JsonObject> hits = new ArrayList<>();
        String k = key.trim().toLowerCase(Locale.ROOT);
        JsonObject filter = r.body.has("filter") ? r.body.getAsJsonObject("filter") : null;
        for (JsonObject v : vods.values()) {
            if (k.isEmpty() && filter == null) break;
            if ((v.get("name").getAsString() + " " + v.get("genre").getAsString()).toLowerCase(Locale.ROOT).contains(k)
                    && (filter == null || matches(filter, v))) hits.add(v);
        }
        hits.sort((a, b) -> a.get("name").getAsString().compareTo(b.get("name").getAsString()));
        JsonObject o = hw();
        JsonArray contents = new JsonArray();
        for (int i = offset; i < hits.size() && i < offset + count; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("contentType", "VOD");
            c.add("VOD", vodBean(hits.get(i), r.base));
            contents.add(c);
        }
        o.addProperty("total", String.valueOf(hits.size()));
        o.add("contents", contents);
        return o;
    }

    /** SearchContent's filter (the filter page's rows): subject, genre, produce zone and year range ("2020-2022"). */
    private boolean matches(JsonObject filter, JsonObject v) {
        boolean inSubject = !filter.has("subjectID");
        for (JsonElement s : filter.has("subjectID") ? filter.getAsJsonArray("subjectID") : new JsonArray()) {
            JsonArray ids = data.getAsJsonObject("subjects").getAsJsonArray(s.getAsString());
            inSubject |= ids != null && ids.contains(v.get("id"));
        }
        String year = v.has("year") ? v.get("year").getAsString() : "";
        String[] range = filter.has("timeRange") ? filter.get("timeRange").getAsString().split("-") : new String[]{year};
        return inSubject && (!filter.has("genreName") || filter.get("genreName").getAsString().equals(v.get("genre").getAsString()))
                && (!filter.has("produceZoneID") || filter.get("produceZoneID").equals(v.get("zone")))
                && year.compareTo(range[0]) >= 0 && year.compareTo(range[range.length - 1]) <= 0;
    }

    /** A play record / collect item from the request's fields (VideoRecordEntity / CollectEntity). */
    private static JsonObject record(Req r) {
        JsonObject rec = new JsonObject();
        for (String k : new String[]{"playid", "playname", "introduce", "pictureposters", "playtime", "sitcomNO"}) {
            if (r.body.has(k)) rec.addProperty(k, r.s(k));
        }
        rec.addProperty("playid", r.s("playid"));
        rec.addProperty("isVip", r.i("isVip", 0));
        return rec;
    }

    private static LinkedHashMap<String, JsonObject> userMap(Map<String, LinkedHashMap<String, JsonObject>> all, Req r) {
        return all.computeIfAbsent(r.user(), k -> new LinkedHashMap<>());
    }

    /** Newest first, paged by "page" (from 1) and "pagesize". */
    private static JsonElement page(LinkedHashMap<String, JsonObject> items, Req r) {
        List<JsonObject> list = new ArrayList<>(items.values());
        Collections.reverse(list);
        int size = r.i("pagesize", 20), page = Math.max(1, r.i("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) out.add(list.get(i));
        return g5(out);
    }

    private static JsonElement remove(Map<String, LinkedHashMap<String, JsonObject>> all, Req r) {
        LinkedHashMap<String, JsonObject> items = userMap(all, r);
        int before = items.size();
        for (String id : r.s("playids").split(",")) items.remove(id.trim());
        return before == items.size() ? g5(1, "没有可删除的记录", null) : g5(null);
    }

    private String aesDecrypt(String hex) {
        try {
            byte[] in = new byte[hex.length() / 2];
            for (int i = 0; i < in.length; i++) in[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] key = MessageDigest.getInstance("MD5").digest(data.get("sharedAesKey").getAsString().getBytes(StandardCharsets.UTF_8));
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            return new String(c.doFinal(in), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
