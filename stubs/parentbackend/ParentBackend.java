/*
 * Stand-in for the nursery platform's parent backend (not the real backend, which cannot be had here): a small
 * plain-HTTP server on 127.0.0.1 that serves the paths the parent app calls, with the JSON shapes of the app's vo
 * classes. Its state (parents, children, orgs, grades, classes, moments, app versions) is loaded from data.json beside
 * this file (or the file named by -Dparentbackend.data) and kept in memory with the SMS codes, login credentials,
 * tokens, page logs and uploaded files it issues and the children's avatars the app sets. Each app version's androidLink
 * serves that version's APK (a small archive made here). The app is pointed here with -Dparent.backend=http://127.0.0.1:PORT
 * (see com.bratevel.parent.http.ApiManager). Run alone: java parentbackend.ParentBackend [port].
 */
package parentbackend;

import com.bratevel.parent.util.AESUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ParentBackend {

    static class Data {
        List<Org> orgs = new ArrayList<>();
        List<Child> children = new ArrayList<>();
        List<Parent> parents = new ArrayList<>();
        List<Moment> moments = new ArrayList<>();
        List<AppVersion> appVersions = new ArrayList<>();
        Map<String, String> carrierTokens = new HashMap<>();
    }

    static class Org { long orgId; String orgName; List<Grade> grades = new ArrayList<>(); }

    static class Grade { long gradeId; String gradeName; List<Clazz> classes = new ArrayList<>(); }

    static class Clazz { long classId; String className; }

    static class Child { long childUserId; String userName; Integer gender; String birthday; long classId; String avatar; }

    static class Parent {
        String phone; long userId; String userName; Long currentChild; String vipMemberName; String cloudDiskPhone;
        List<Binding> bindings = new ArrayList<>();
    }

    /** The parent's user id in one org, bound to one child of that org. */
    static class Binding { long userId; long orgId; long childUserId; String relTypeName; }

    static class Moment { long childUserId; int likes; int comments; List<Long> readBy = new ArrayList<>(); }

    static class AppVersion { String systemType; int versionType; int versionCode; String desc; String androidLink; String iosLink; int force; }

    static class SmsCode { String phone; String code; long expires; }

    static class Session { String phone; long userId; }

    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final String key;
    private Data data;
    private volatile HttpServer server;
    private final Map<String, SmsCode> smsCodes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, String> loginCredentials = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<String> pageLogs = new ArrayList<>();
    private final Map<Long, byte[]> files = new HashMap<>();

    /** The AES key the app encrypts the phone with: KV1..KV4 of the app's strings, joined. */
    public ParentBackend(String key) {
        this.key = key;
    }

    /** Reads the key from src/main/res/values/bratevel_strings.xml (paths relative to the project folder). */
    public ParentBackend() throws IOException {
        this(readKey("src/main/res/values/bratevel_strings.xml"));
    }

    static String readKey(String stringsXml) throws IOException {
        String xml = new String(Files.readAllBytes(Paths.get(stringsXml)), StandardCharsets.UTF_8);
        StringBuilder key = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            Matcher m = Pattern.compile("<string name=\"KV" + i + "\"[^>]*>([^<]*)</string>").matcher(xml);
            if (!m.find()) {
                throw new IOException("KV" + i + " not in " + stringsXml);
            }
            key.append(m.group(1));
        }
        return key.toString();
    }

    /** Loads the data file afresh and listens on 127.0.0.1:port (0 = a free port); returns the port. */
    public synchronized int start(int port) throws IOException {
        String file = System.getProperty("parentbackend.data", "stubs/parentbackend/data.json");
        data = gson.fromJson(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8), Data.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    /** Not synchronized: server.stop waits for the requests in flight, and handle() takes the lock. */
    public void stop() {
        HttpServer running = server;
        server = null;
        if (running != null) {
            running.stop(0);
        }
    }

    /** The last SMS code sent to this (plain) phone number, or null. */
    public synchronized String lastCodeSentTo(String phone) {
        return lastCodes.get(phone);
    }

    /** A caller's own say that this parent is a VIP member under that name (null: not VIP). */
    public synchronized void setVip(String phone, String memberName) {
        parent(phone).vipMemberName = memberName;
    }

    /** The page logs received, each as "userId:pcode". */
    public synchronized List<String> pageLogs() {
        return new ArrayList<>(pageLogs);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object answer;
        byte[] raw = null;
        String path = ex.getRequestURI().getPath();
        try {
            byte[] body = readAll(ex);
            Map<String, String> params = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            JsonObject json = type != null && type.startsWith("application/json")
                    ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
            synchronized (this) {
                if (path.equals("/parent/file/down")) {
                    raw = files.get(parseLong(params.get("fileId")));
                    answer = null;
                    status = raw == null ? 404 : 200;
                } else if ((raw = apk(path)) != null) {
                    answer = null;
                } else {
                    Session session = sessions.get(ex.getRequestHeaders().getFirst("token"));
                    answer = route(path, params, json, body, type, session, ex.getRequestHeaders().getFirst("Host"));
                    if (answer == UNAUTHORIZED) {
                        status = 401;
                        answer = fail(401, "登录已失效，请重新登录");
                    } else if (answer == null) {
                        status = 404;
                        answer = fail(404, "无此接口: " + path);
                    }
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = fail(400, "请求有误: " + e);
        }
        byte[] out = raw != null ? raw : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw == null ? "application/json;charset=UTF-8"
                : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/jpeg");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static final Object UNAUTHORIZED = new Object();

    /** The answer for one request; null for an unknown path. */
    private Object route(String path, Map<String, String> p, JsonObject json, byte[] body, String type, Session s, String host) {
        switch (path) {
            case "/parent/auth/sendCode": return sendCode(p.get("phone"), p.get("type"));
            case "/parent/auth/phone": return loginByCode(p.get("credential"), p.get("code"));
            case "/parent/auth/phoneByOne": {
                String phone = data.carrierTokens.get(p.get("token"));
                return phone == null ? fail(500, "认证失败，请使用验证码登录") : loginContext(parent(phone));
            }
            case "/login/extend": return extend(p.get("loginCredential"), p.get("userId"), p.get("namespace"), p.get("key"));
            default:
                break;
        }
        if (s == null) {
            return UNAUTHORIZED;
        }
        Parent parent = parent(s.phone);
        switch (path) {
            case "/parent/auth/relogin": return loginContext(parent);
            case "/parent/auth/logout":
                sessions.values().remove(s);
                return ok("退出成功");
            case "/login/changeToken": {
                long id = json.get("id").getAsLong();
                if (!"zhxyparent".equals(p.get("namespace")) || !ownsUserId(parent, id)) {
                    return fail(500, "无法切换到该用户");
                }
                sessions.values().remove(s);
                return tokenFor(parent, id);
            }
            case "/parent/user/changeChild": {
                Binding b = binding(parent, parseLong(p.get("orgId")), parseLong(p.get("childUserId")));
                if (b == null || b.userId != parseLong(p.get("userId"))) {
                    return fail(500, "未绑定该宝宝");
                }
                parent.currentChild = b.childUserId;
                return ok("切换成功");
            }
            case "/parent/user/queryCurChildDetail":
            case "/parent/user/queryCurChildRelative":
            case "/parent/user/countBySplendidMoment":
            case "/parent/user/countByDynamicLikeOrComment":
                return childQuery(path, parent, parseLong(p.get("orgId")), parseLong(p.get("childUserId")));
            case "/parent/user/queryAppVersion": return appVersion(p.get("systemType"), p.get("versionType"), p.get("curVersion"), host);
            case "/parent/user/updateChildAvatar": {
                long childUserId = parseLong(p.get("childUserId"));
                if (binding(parent, parseLong(p.get("orgId")), childUserId) == null || !files.containsKey(parseLong(p.get("avatar")))) {
                    return fail(500, "无法设置该头像");
                }
                child(childUserId).avatar = p.get("avatar");
                return ok("设置成功");
            }
            case "/parent/user/isG5Vip": {
                Map<String, Object> vip = new LinkedHashMap<>();
                vip.put("isVip", parent.vipMemberName == null ? 0 : 1);
                vip.put("memberName", parent.vipMemberName);
                return ok(vip);
            }
            case "/parent/cloudDisk/getAccout": {
                Map<String, Object> disk = new LinkedHashMap<>();
                disk.put("isBound", parent.cloudDiskPhone == null ? 0 : 1);
                disk.put("phone", parent.cloudDiskPhone);
                return ok(disk);
            }
            case "/parent/dynamic/countUnread": {
                int unread = 0;
                for (Moment m : data.moments) {
                    if (binding(parent, null, m.childUserId) != null && !m.readBy.contains(s.userId)) {
                        unread++;
                    }
                }
                return ok(unread);
            }
            case "/parent/class/appListOrgGradeClassAll": return gradeClassTree(parseLong(p.get("orgId")));
            case "/parent/org/appListOrg": {
                List<Map<String, Object>> found = new ArrayList<>();
                String word = p.get("orgName") == null ? "" : p.get("orgName");
                for (Org o : data.orgs) {
                    if (o.orgName.contains(word)) {
                        found.add(map("orgId", o.orgId, "orgName", o.orgName));
                    }
                }
                return ok(found);
            }
            case "/parent/access/pagelog": {
                if (!json.has("pcode")) {
                    return fail(500, "缺少页面编码");
                }
                pageLogs.add(s.userId + ":" + json.get("pcode").getAsString());
                return ok("保存成功");
            }
            case "/parent/file/down/token": {
                JsonArray ids = json.getAsJsonArray("fileId");
                if (ids == null || ids.size() == 0) {
                    return fail(500, "缺少文件ID");
                }
                return ok(map("downUrl", "http://" + host + "/parent/file/down"));
            }
            case "/parent/file/up/token": {
                Map<String, Object> up = map("token", sessionToken(s), "upUrl", "http://" + host + "/parent/file/upload");
                up.put("downUrl", "http://" + host + "/parent/file/down");
                up.put("previewUrl", up.get("downUrl"));
                return ok(up);
            }
            case "/parent/file/upload": {
                byte[] file = multipartFile(body, type, "file");
                if (file == null) {
                    return fail(500, "缺少文件");
                }
                long fileId = 5000 + files.size() + 1;
                files.put(fileId, file);
                return ok(map("fileId", fileId));
            }
            default:
                return null;
        }
    }

    private Object sendCode(String encryptedPhone, String type) {
        String phone = encryptedPhone == null ? null : AESUtils.decrypt(key, encryptedPhone);
        if (phone == null || !phone.matches("\\d{11}")) {
            return fail(500, "手机号码有误");
        }
        if (!"login".equals(type)) {
            return fail(500, "不支持的验证码类型");
        }
        if (parent(phone) == null) {
            return fail(500, "该手机号未注册，请联系幼儿园");
        }
        SmsCode sms = new SmsCode();
        sms.phone = phone;
        sms.code = String.format("%04d", random.nextInt(10000));
        sms.expires = System.currentTimeMillis() + CODE_LIFETIME_MS;
        String credential = UUID.randomUUID().toString();
        smsCodes.put(credential, sms);
        lastCodes.put(phone, sms.code);
        // No text message goes out here, unlike a live backend, which must deliver the code to the
        // phone. The code is only printed and kept for lastCodeSentTo.
        System.out.println("[parent backend] SMS code for " + phone + ": " + sms.code);
        return ok(credential);
    }

    private Object loginByCode(String credential, String code) {
        SmsCode sms = credential == null ? null : smsCodes.get(credential);
        if (sms == null || sms.expires < System.currentTimeMillis()) {
            return fail(500, "验证码已失效，请重新获取");
        }
        if (!sms.code.equals(code)) {
            return fail(500, "验证码错误");
        }
        smsCodes.remove(credential);
        return loginContext(parent(sms.phone));
    }

    /** A token for a login credential the backend issued; the credential is used up. */
    private Object extend(String credential, String userId, String namespace, String key) {
        String phone = credential == null ? null : loginCredentials.get(credential);
        Parent parent = phone == null ? null : parent(phone);
        if (parent == null || !"zhxyparent".equals(namespace) || !"login".equals(key)) {
            return fail(500, "登录凭证无效");
        }
        long id = parseLong(userId);
        if (!ownsUserId(parent, id)) {
            return fail(500, "用户与登录凭证不符");
        }
        loginCredentials.remove(credential);
        return tokenFor(parent, id);
    }

    private Object tokenFor(Parent parent, long userId) {
        Session session = new Session();
        session.phone = parent.phone;
        session.userId = userId;
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, session);
        return ok(map("token", token));
    }

    /** The login context of the parent with the current child, and a fresh login credential. */
    private Object loginContext(Parent parent) {
        String credential = UUID.randomUUID().toString();
        loginCredentials.put(credential, parent.phone);
        Binding current = parent.currentChild == null ? null : binding(parent, null, parent.currentChild);
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("userId", current == null ? parent.userId : current.userId);
        account.put("userName", parent.userName);
        if (current != null) {
            Map<String, Object> child = childUser(parent, current);
            account.put("orgId", current.orgId);
            account.put("orgName", child.get("orgName"));
            account.put("childUserId", current.childUserId);
            account.put("childUserName", child.get("childUserName"));
            account.put("age", child.get("age"));
            account.put("childAvatar", child.get("childAvatar"));
            account.put("childGender", child.get("childGender"));
        }
        account.put("loginCredential", credential);
        account.put("account", map("phoneNo", parent.phone));
        Map<Long, Map<String, Object>> orgList = new LinkedHashMap<>();
        for (Binding b : parent.bindings) {
            Map<String, Object> org = orgList.computeIfAbsent(b.orgId, id -> map("orgId", id, "orgName", org(id).orgName));
            ((List<Object>) org.computeIfAbsent("children", k -> new ArrayList<>())).add(childUser(parent, b));
        }
        account.put("orgList", new ArrayList<>(orgList.values()));
        return ok(account);
    }

    private Map<String, Object> childUser(Parent parent, Binding b) {
        Child c = child(b.childUserId);
        Map<String, Object> m = map("userId", b.userId, "userName", parent.userName);
        m.put("orgId", b.orgId);
        m.put("orgName", org(b.orgId).orgName);
        m.put("childUserId", c.childUserId);
        m.put("childUserName", c.userName);
        m.put("age", age(c.birthday));
        m.put("childAvatar", c.avatar);
        m.put("childGender", c.gender);
        m.put("relTypeName", b.relTypeName);
        return m;
    }

    private Object childQuery(String path, Parent parent, long orgId, long childUserId) {
        if (binding(parent, orgId, childUserId) == null) {
            return fail(500, "无权查看该宝宝");
        }
        Child c = child(childUserId);
        switch (path) {
            case "/parent/user/queryCurChildDetail": {
                Map<String, Object> d = map("userName", c.userName, "avatar", c.avatar);
                d.put("gender", c.gender);
                d.put("className", clazz(c.classId).className);
                d.put("age", age(c.birthday));
                return ok(d);
            }
            case "/parent/user/queryCurChildRelative": {
                int relatives = 0;
                for (Parent other : data.parents) {
                    relatives += binding(other, orgId, childUserId) == null ? 0 : 1;
                }
                return ok(String.valueOf(relatives));
            }
            case "/parent/user/countBySplendidMoment": {
                int moments = 0;
                for (Moment m : data.moments) {
                    moments += m.childUserId == childUserId ? 1 : 0;
                }
                return ok(String.valueOf(moments));
            }
            default: {
                int likes = 0;
                int comments = 0;
                for (Moment m : data.moments) {
                    if (m.childUserId == childUserId) {
                        likes += m.likes;
                        comments += m.comments;
                    }
                }
                return ok(map("likeNum", String.valueOf(likes), "commentNum", String.valueOf(comments)));
            }
        }
    }

    /** The newest version of that system and version type, and whether it is newer than curVersion. */
    private Object appVersion(String systemType, String versionType, String curVersion, String host) {
        AppVersion newest = null;
        for (AppVersion v : data.appVersions) {
            if (v.systemType.equals(systemType) && String.valueOf(v.versionType).equals(versionType)
                    && (newest == null || v.versionCode > newest.versionCode)) {
                newest = v;
            }
        }
        if (newest == null) {
            return fail(500, "没有该系统的版本");
        }
        Map<String, Object> v = map("isNew", newest.versionCode > parseLong(curVersion) ? 1 : 0, "isForce", newest.force);
        v.put("newVersionCode", String.valueOf(newest.versionCode));
        v.put("newVersionDesc", newest.desc);
        v.put("androidLink", newest.androidLink == null ? null : "http://" + host + newest.androidLink);
        v.put("iosLink", newest.iosLink);
        return ok(v);
    }

    /** For the androidLink of a version in the data: that APK, an archive made here holding its version code; else null. */
    private byte[] apk(String path) throws IOException {
        for (AppVersion v : data.appVersions) {
            if (path.equals(v.androidLink)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    zip.putNextEntry(new ZipEntry("assets/version.txt"));
                    zip.write(String.valueOf(v.versionCode).getBytes(StandardCharsets.UTF_8));
                }
                return out.toByteArray();
            }
        }
        return null;
    }

    private Object gradeClassTree(long orgId) {
        Org org = org(orgId);
        if (org == null) {
            return fail(500, "幼儿园不存在");
        }
        List<Map<String, Object>> grades = new ArrayList<>();
        for (Grade g : org.grades) {
            List<Map<String, Object>> classes = new ArrayList<>();
            for (Clazz c : g.classes) {
                classes.add(map("label", c.className, "value", String.valueOf(c.classId)));
            }
            Map<String, Object> grade = map("label", g.gradeName, "value", String.valueOf(g.gradeId));
            grade.put("children", classes);
            grades.add(grade);
        }
        return ok(grades);
    }

    private Parent parent(String phone) {
        for (Parent p : data.parents) {
            if (p.phone.equals(phone)) {
                return p;
            }
        }
        return null;
    }

    /** The parent's binding to that child (in that org, when orgId is given), or null. */
    private static Binding binding(Parent parent, Long orgId, long childUserId) {
        for (Binding b : parent.bindings) {
            if (b.childUserId == childUserId && (orgId == null || b.orgId == orgId)) {
                return b;
            }
        }
        return null;
    }

    private static boolean ownsUserId(Parent parent, long userId) {
        if (parent.userId == userId) {
            return true;
        }
        for (Binding b : parent.bindings) {
            if (b.userId == userId) {
                return true;
            }
        }
        return false;
    }

    private Child child(long id) {
        for (Child c : data.children) {
            if (c.childUserId == id) {
                return c;
            }
        }
        throw new IllegalStateException("child " + id + " not in data");
    }

    private Org org(long id) {
        for (Org o : data.orgs) {
            if (o.orgId == id) {
                return o;
            }
        }
        return null;
    }

    private Clazz clazz(long id) {
        for (Org o : data.orgs) {
            for (Grade g : o.grades) {
                for (Clazz c : g.classes) {
                    if (c.classId == id) {
                        return c;
                    }
                }
            }
        }
        throw new IllegalStateException("class " + id + " not in data");
    }

    private String sessionToken(Session s) {
        for (Map.Entry<String, Session> e : sessions.entrySet()) {
            if (e.getValue() == s) {
                return e.getKey();
            }
        }
        return null;
    }

    /** Age on today's date, e.g. "3岁2个月". */
    static String age(String birthday) {
        Period p = Period.between(LocalDate.parse(birthday), LocalDate.now());
        return p.getYears() + "岁" + (p.getMonths() > 0 ? p.getMonths() + "个月" : "");
    }

    private static Map<String, Object> ok(Object message) {
        return map("code", 200, "message", message);
    }

    private static Map<String, Object> fail(int code, String error) {
        return map("code", code, "error", error);
    }

    private static Map<String, Object> map(String k1, Object v1, String k2, Object v2) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(k1, v1);
        m.put(k2, v2);
        return m;
    }

    private static Map<String, Object> map(String k, Object v) {
        return new LinkedHashMap<>(Collections.singletonMap(k, v));
    }

    private static long parseLong(String s) {
        if (s == null) {
            throw new IllegalArgumentException("missing number");
        }
        return Long.parseLong(s.trim());
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(out);
        return out.toByteArray();
    }

    /** The bytes of the multipart/form-data part with that name, or null. */
    static byte[] multipartFile(byte[] body, String type, String name) {
        if (type == null || !type.startsWith("multipart/form-data") || !type.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd > 0 && part.substring(0, headEnd).contains("name=\"" + name + "\"")) {
                String content = part.substring(headEnd + 4);
                return content.substring(0, Math.max(0, content.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        int port = new ParentBackend().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[parent backend] stand-in listening on http://127.0.0.1:" + port);
    }
}
