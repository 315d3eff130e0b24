// Stand-in for the app's backend, which can't be had: one HTTP server on 127.0.0.1:8080 answering
// every path of SERVER.md whatever the Host header. State starts from seed.json beside this folder
// and is kept in memory; files (images, the APK) come from its files folder.
package com.ixsaren.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

public class StubServer implements HttpHandler {

    private static HttpServer server;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final File files;
    private final JsonObject seed;
    private final JsonArray articles = new JsonArray();     // every channel's articles, with "channel"
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final JsonArray feedback = new JsonArray();
    private int counter;

    /** Starts the server once per JVM on 127.0.0.1:8080; its threads are daemons. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        try {
            File dir = new File(System.getProperty("stub.dir", "stubs/server"));
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
            s.createContext("/", new StubServer(dir));
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            // the dispatcher thread takes its daemon flag from the thread that starts it
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException("stub server: " + e, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub server on http://127.0.0.1:8080");
        new CountDownLatch(1).await();
    }

    private StubServer(File dir) throws IOException {
        files = new File(dir, "files");
        try (Reader r = new InputStreamReader(Files.newInputStream(new File(dir, "seed.json").toPath()), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
        }
        for (JsonElement c : seed.getAsJsonArray("channels")) {
            for (JsonElement a : c.getAsJsonObject().getAsJsonArray("articles")) {
                a.getAsJsonObject().addProperty("channel", s(c.getAsJsonObject(), "id"));
                articles.add(a);
            }
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (body.length > 0 && body[0] != '-') {    // a form body (passwords, tokens); multipart starts with "--"
                query(new String(body, StandardCharsets.UTF_8)).forEach(p::putIfAbsent);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host == null || host.isEmpty()) {
                host = s(seed, "host");
            }
            synchronized (this) {
                JsonObject answer = api(path, p, body, host);
                if (answer != null) {
                    send(ex, 200, "application/json;charset=UTF-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                } else if (path.equals("/article/details")) {
                    articlePage(ex, p);
                } else {
                    file(ex, path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=UTF-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON answer of an interface path, or null when the path is not one. */
    private JsonObject api(String path, Map<String, String> p, byte[] body, String host) throws IOException {
        JsonObject u = tokens.get(p.get("token"));
        switch (path) {
            case "/platform/interface/getDicts":
                return answer("0", "", seed.get("dicts"));
            case "/platform/interface/info/searchArticleList": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonElement a : articles) {
                    if (s(a.getAsJsonObject(), "channel").equals(p.getOrDefault("channel_id", ""))) {
                        found.add(a.getAsJsonObject());
                    }
                }
                found.sort((a, b) -> s(b, "opat").compareTo(s(a, "opat")));    // newest first
                JsonArray list = new JsonArray();
                for (JsonObject a : found) {
                    list.add(common(a));
                }
                return answer("0", "", page(list, p));
            }
            case "/platform/interface/info/getArticle": {
                JsonObject a = find(articles, "id", p.get("id"));
                if (a == null) {
                    return answer("1", "文章不存在", null);
                }
                JsonObject d = new JsonObject();
                for (String k : new String[]{"id", "title", "author", "opat", "picurl"}) {
                    d.addProperty(k, s(a, k));
                }
                d.addProperty("content", content(a));
                return answer("0", "", d);
            }
            case "/platform/interface/info/searchLink": {
                JsonObject c = find(seed.getAsJsonArray("links"), "id", p.getOrDefault("classId", ""));
                JsonArray list = new JsonArray();
                if (c != null) {
                    for (JsonElement e : c.getAsJsonArray("items")) {
                        JsonObject i = e.getAsJsonObject();
                        list.add(common(i.has("article") ? find(articles, "id", s(i, "article")) : i));
                    }
                }
                return answer("0", "", page(list, p));
            }
            case "/platform/interface/info/getCarouselList": {
                JsonObject d = new JsonObject();
                d.add("list", linkClasses());
                return answer("0", "", d);
            }
            case "/platform/interface/info/getLinkClass":
                return answer("0", "", linkClasses());
            case "/platform/interface/login": {
                JsonObject user = find(seed.getAsJsonArray("users"), "username", p.get("username"));
                if (user == null || !s(user, "password").equals(p.get("password"))) {
                    return answer("1", "用户名或密码错误", null);
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, user);
                JsonObject d = new JsonObject();
                d.addProperty("token", token);
                return answer("0", "登录成功", d);
            }
            case "/platform/interface/getBaseUserInfo":
                return u == null ? answer("2", "请先登录", null) : answer("0", "", user(u, host));
            case "/platform/interface/saveUserInfo": {
                if (u == null) {
                    return answer("2", "请先登录", null);
                }
                JsonObject other = find(seed.getAsJsonArray("users"), "username", p.get("username"));
                if (other != null && other != u) {
                    return answer("1", "用户名已存在", null);
                }
                copy(u, p, "username", "email", "contry", "realyName:realyname", "cardType", "cardId:cardid", "gender",
                        "uboth", "ubation", "placeOforigin:placeoforigin", "mp", "political", "qq", "invatToregion",
                        "invatType", "address", "headUrl:headurl");
                return answer("0", "保存成功", null);
            }
            case "/platform/interface/personalReg": {
                JsonObject user = newUser(p);
                if (user == null) {
                    return answer("1", p.get("username") == null || p.get("password") == null ? "用户名和密码不能为空" : "用户名已存在", null);
                }
                copy(user, p, "email", "contry", "realName:realyname", "cardType", "cardId:cardid", "gender", "uboth",
                        "political", "ubation", "placeOforigin:placeoforigin", "mp", "region", "address", "education",
                        "employmentStatus", "invatToregion", "invatType", "serviceRegion");
                return answer("0", "注册成功", null);
            }
            case "/platform/interface/teamReg": {
                JsonObject user = newUser(p);
                if (user == null) {
                    return answer("1", p.get("username") == null || p.get("password") == null ? "用户名和密码不能为空" : "用户名已存在", null);
                }
                copy(user, p, "email");
                JsonObject t = new JsonObject();
                t.addProperty("id", "t-" + (++counter));
                t.addProperty("pimg", s(seed.getAsJsonObject("defaults"), "teamPimg"));
                t.addProperty("bothdate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                t.addProperty("servicetime", "0");
                copy(t, p, "groupName:groupname", "unitType", "unitName", "signStatus", "constractGroup", "region",
                        "address", "regionCode", "pnum", "serviceType", "pochargeName", "pochargePhone",
                        "pochargeCardId", "constractName:constractname", "constractPhone", "constractTel");
                t.add("members", new JsonArray());
                JsonArray teams = seed.getAsJsonArray("teams");
                JsonArray renewed = new JsonArray();    // the newest team first
                renewed.add(t);
                renewed.addAll(teams);
                seed.add("teams", renewed);
                user.addProperty("team", s(t, "id"));
                return answer("0", "注册成功", null);
            }
            case "/platform/interface/editPassword":
                if (u == null) {
                    return answer("1", "请先登录", null);
                } else if (!s(u, "password").equals(p.get("old_password"))) {
                    return answer("1", "原密码错误", null);
                } else if (p.get("new_password") == null) {
                    return answer("1", "新密码不能为空", null);
                }
                u.addProperty("password", p.get("new_password"));
                return answer("0", "修改成功", null);
            case "/platform/interface/feedback": {
                if (p.get("content") == null) {
                    return answer("1", "反馈内容不能为空", null);
                }
                JsonObject f = new JsonObject();
                f.addProperty("username", u == null ? "" : s(u, "username"));
                f.addProperty("content", p.get("content"));
                f.addProperty("opat", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                feedback.add(f);
                return answer("0", "提交成功，感谢您的反馈", null);
            }
            case "/platform/interface/VersionUpdate": {
                JsonObject v = seed.getAsJsonObject("version");
                File apk = new File(files, s(v, "apk"));
                if (compare(s(v, "versionName"), p.getOrDefault("versionId", "0")) <= 0) {
                    return answer("1", "当前已是最新版本", null);
                }
                JsonObject d = new JsonObject();
                d.addProperty("APKUrlString", abs(host, s(v, "apk")));
                d.addProperty("versionslength", apk.length());
                d.addProperty("versionsMessage", s(v, "message"));
                d.addProperty("disable", v.get("disable").getAsBoolean());
                d.addProperty("versionsUrl", abs(host, s(v, "apk")));
                return answer("0", "发现新版本 " + s(v, "versionName"), d);
            }
            case "/platform/interface/info/searchProList": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("projects")) {
                    list.add(pm(e.getAsJsonObject(), null));
                }
                return answer("0", "", page(list, p));
            }
            case "/platform/interface/info/searchProDetails": {
                JsonObject pro = find(seed.getAsJsonArray("projects"), "id", p.get("id"));
                return pro == null ? answer("1", "项目不存在", null) : answer("0", "", pm(pro, host));
            }
            case "/platform/interface/info/addSign": {
                JsonObject pro = find(seed.getAsJsonArray("projects"), "id", p.get("pid"));
                if (u == null) {
                    return answer("2", "请先登录", null);
                } else if (pro == null) {
                    return answer("1", "项目不存在", null);
                }
                JsonArray signs = pro.getAsJsonArray("signs");
                if (signs.contains(u.get("id"))) {
                    return answer("1", "您已报名该项目", null);
                } else if (signs.size() >= Integer.parseInt(s(pro, "pnum"))) {
                    return answer("1", "报名人数已满", null);
                }
                signs.add(u.get("id"));
                return answer("0", "报名成功", null);
            }
            case "/platform/interface/info/myProList": {
                if (u == null) {
                    return answer("2", "请先登录", null);
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("projects")) {
                    if (e.getAsJsonObject().getAsJsonArray("signs").contains(u.get("id"))) {
                        list.add(pm(e.getAsJsonObject(), null));
                    }
                }
                return answer("0", "", page(list, p));
            }
            case "/platform/interface/info/searchTeamList": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("teams")) {
                    list.add(team(e.getAsJsonObject()));
                }
                return answer("0", "", page(list, p));
            }
            case "/platform/interface/info/searchTeamDetails": {
                JsonObject t = find(seed.getAsJsonArray("teams"), "id", p.get("id"));
                if (t == null) {
                    return answer("1", "团队不存在", null);
                }
                JsonObject d = team(t);
                JsonArray pros = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("projects")) {
                    if (s(e.getAsJsonObject(), "team").equals(s(t, "id"))) {
                        pros.add(pm(e.getAsJsonObject(), host));
                    }
                }
                d.add("pro_list", pros);
                return answer("0", "", d);
            }
            case "/platform/interface/info/addTeamService": {
                JsonObject t = find(seed.getAsJsonArray("teams"), "id", p.get("pid"));
                if (u == null) {
                    return answer("2", "请先登录", null);
                } else if (t == null) {
                    return answer("1", "团队不存在", null);
                } else if (t.getAsJsonArray("members").contains(u.get("id"))) {
                    return answer("1", "您已加入该团队", null);
                }
                t.getAsJsonArray("members").add(u.get("id"));
                return answer("0", "加入成功", null);
            }
            case "/platform/interface/info/searchKeyWordList": {
                String kw = p.get("keyword");
                JsonArray found = new JsonArray();
                if (kw != null) {
                    for (JsonElement e : seed.getAsJsonArray("projects")) {
                        if (s(e.getAsJsonObject(), "pname").contains(kw)) {
                            found.add(hit(7, pm(e.getAsJsonObject(), null)));
                        }
                    }
                    for (JsonElement e : seed.getAsJsonArray("teams")) {
                        if (s(e.getAsJsonObject(), "groupname").contains(kw)) {
                            found.add(hit(2, team(e.getAsJsonObject())));
                        }
                    }
                    for (JsonElement e : articles) {
                        if (s(e.getAsJsonObject(), "title").contains(kw)) {
                            found.add(hit(1, common(e.getAsJsonObject())));
                        }
                    }
                }
                return answer("0", "", page(found, p).get("list"));
            }
            case "/platform/interface/info/myHonorList": {
                if (u == null) {
                    return answer("2", "请先登录", null);
                }
                return answer("0", "", page(u.has("honors") ? u.getAsJsonArray("honors") : new JsonArray(), p));
            }
            case "/platform/interface/info/myRewardList":
                return u == null ? answer("2", "请先登录", null) : answer("0", "", rewards(u, p));
            case "/file/uploadFile": {
                if (u == null) {
                    return answer("2", "请先登录", null);
                }
                byte[] data = filePart(body);
                if (data == null) {
                    return answer("1", "没有收到文件", null);
                }
                String name = "/upload/up-" + (++counter) + ext(body);
                uploads.put(name, data);
                JsonObject o = answer("0", "上传成功", null);
                o.addProperty("url", abs(host, name));
                return o;
            }
            default:
                return null;
        }
    }

    private JsonObject answer(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    /** {list, maxPage} of one page (page_no from 1, page_size 10 unless given). */
    private JsonObject page(JsonArray all, Map<String, String> p) {
        int no = Math.max(1, num(p.get("page_no"), 1));
        int size = Math.max(1, num(p.get("page_size"), 10));
        JsonArray list = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(all.size(), no * size); i++) {
            list.add(all.get(i));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("maxPage", (all.size() + size - 1) / size);
        return o;
    }

    /** An article or link item as the app's Common: an article opens by its id as type img. */
    private JsonObject common(JsonObject a) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"id", "title", "picurl", "author", "opat", "info", "vnum"}) {
            c.addProperty(k, s(a, k));
        }
        c.addProperty("name", s(a, "title"));
        c.addProperty("type", a.has("type") ? s(a, "type") : "img");
        c.addProperty("url", a.has("url") ? s(a, "url") : s(a, "id"));
        return c;
    }

    private String content(JsonObject a) {
        return "<p>" + s(a, "info") + "</p>";
    }

    private JsonArray linkClasses() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("links")) {
            JsonObject k = new JsonObject();
            k.addProperty("id", s(e.getAsJsonObject(), "id"));
            k.addProperty("name", s(e.getAsJsonObject(), "name"));
            list.add(k);
        }
        return list;
    }

    /** A project as the app's Pm; pimg is made absolute when a host is given. */
    private JsonObject pm(JsonObject pro, String host) {
        JsonObject o = pro.deepCopy();
        o.remove("signs");
        o.remove("team");
        o.addProperty("pimg", host == null ? s(pro, "pimg") : abs(host, s(pro, "pimg")));
        JsonObject t = find(seed.getAsJsonArray("teams"), "id", s(pro, "team"));
        o.addProperty("groupname", t == null ? "" : s(t, "groupname"));
        o.addProperty("pstatus_name", label("cms_pro_state", s(pro, "pstatus")));
        o.addProperty("serviceType", label("cms_service_type", s(pro, "serviceType")));
        o.addProperty("serviceTarget", label("cms_service_target", s(pro, "serviceTarget")));
        o.addProperty("sign_num", String.valueOf(pro.getAsJsonArray("signs").size()));
        return o;
    }

    private JsonObject team(JsonObject t) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "pimg", "groupname", "pnum", "region", "bothdate", "address", "constractname", "servicetime"}) {
            o.addProperty(k, s(t, k));
        }
        return o;
    }

    private JsonObject hit(int type, JsonObject object) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("object", object);
        return o;
    }

    /** A user as the app's User, labels taken from the dictionaries. */
    private JsonObject user(JsonObject u, String host) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"username", "realyname", "email", "contry", "cardType", "cardid", "gender", "uboth",
                "political", "ubation", "placeoforigin", "mp", "qq", "address", "invatToregion", "invatType"}) {
            o.addProperty(k, s(u, k));
        }
        o.addProperty("headurl", abs(host, s(u, "headurl")));
        o.addProperty("cardtype_name", label("cms_card_type", s(u, "cardType")));
        o.addProperty("political_name", label("cms_user_political", s(u, "political")));
        o.addProperty("invattype_name", label("cms_service_type", s(u, "invatType")));
        String region = label("cms_service_region", s(u, "invatToregion"));   // the service region's name
        o.addProperty("region", region.isEmpty() ? s(u, "region") : region);
        return o;
    }

    /** A new login user from username and password, or null when either is absent or the name is taken. */
    private JsonObject newUser(Map<String, String> p) {
        JsonArray users = seed.getAsJsonArray("users");
        if (p.get("username") == null || p.get("password") == null || find(users, "username", p.get("username")) != null) {
            return null;
        }
        JsonObject u = new JsonObject();
        u.addProperty("id", "u-" + (++counter));
        u.addProperty("headurl", s(seed.getAsJsonObject("defaults"), "headurl"));
        copy(u, p, "username", "password");
        users.add(u);
        return u;
    }

    /** Hours, the next rule to reach and this page of rewards. */
    private JsonObject rewards(JsonObject u, Map<String, String> p) {
        JsonArray list = new JsonArray();
        int total = 0, month = 0;
        String thisMonth = new SimpleDateFormat("yyyy-MM").format(new Date());
        for (JsonElement e : u.has("rewards") ? u.getAsJsonArray("rewards") : new JsonArray()) {
            JsonObject r = e.getAsJsonObject();
            int hours = r.get("hours").getAsInt();
            total += hours;
            month += s(r, "opat").startsWith(thisMonth) ? hours : 0;
            JsonObject j = new JsonObject();
            j.addProperty("winningname", s(r, "winningname"));
            j.addProperty("opat", s(r, "opat"));
            j.addProperty("winningtime", "服务" + hours + "小时");
            list.add(j);
        }
        JsonArray rules = seed.getAsJsonArray("rules");
        JsonObject rule = rules.get(rules.size() - 1).getAsJsonObject();
        for (JsonElement e : rules) {
            if (Integer.parseInt(s(e.getAsJsonObject(), "servicetime")) > total) {
                rule = e.getAsJsonObject();
                break;
            }
        }
        JsonObject d = new JsonObject();
        d.add("rule", rule);
        d.add("rewardList", page(list, p));
        d.addProperty("monthTime", String.valueOf(month));
        d.addProperty("total_time", String.valueOf(total));
        return d;
    }

    private void articlePage(HttpExchange ex, Map<String, String> p) throws IOException {
        JsonObject a = find(articles, "id", p.get("id"));
        if (a == null) {
            send(ex, 404, "text/html;charset=UTF-8", "<html><body>文章不存在</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject u = tokens.get(p.get("token"));
        String html = "<html><head><meta charset=\"utf-8\"><title>" + s(a, "title") + "</title></head><body>"
                + "<h3>" + s(a, "title") + "</h3><p>" + s(a, "author") + " " + s(a, "opat") + "</p>"
                + (a.has("vnum") ? "<p>当前票数：" + s(a, "vnum") + "</p>" : "")
                + content(a) + "<p>" + (u == null ? "未登录" : "当前用户：" + s(u, "username")) + "</p></body></html>";
        send(ex, 200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** An uploaded file, else the file at that path in the files folder, else 404. */
    private void file(HttpExchange ex, String path) throws IOException {
        byte[] data = uploads.get(path);
        File f = new File(files, path);
        if (data == null && f.isFile() && f.getCanonicalPath().startsWith(files.getCanonicalPath() + File.separator)) {
            data = Files.readAllBytes(f.toPath());
        }
        if (data == null) {
            send(ex, 404, "text/plain;charset=UTF-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = path.endsWith(".apk") ? "application/vnd.android.package-archive" : URLConnection.guessContentTypeFromName(path);
        send(ex, 200, type == null ? "application/octet-stream" : type, data);
    }

    /** The bytes of the multipart part named Filedata; the boundary is the body's first line. */
    private byte[] filePart(byte[] body) {
        String b = new String(body, StandardCharsets.ISO_8859_1);    // one char per byte
        int eol = b.indexOf("\r\n");
        if (!b.startsWith("--") || eol < 0) {
            return null;
        }
        String delimiter = "\r\n" + b.substring(0, eol);
        for (int at = eol; ; ) {
            int head = b.indexOf("\r\n\r\n", at);
            int end = head < 0 ? -1 : b.indexOf(delimiter, head + 4);
            if (end < 0) {
                return null;
            }
            if (b.substring(at, head).contains("name=\"Filedata\"")) {
                return b.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            }
            at = end + delimiter.length();
        }
    }

    /** The file name's extension from the Filedata part, ".png" when it has none. */
    private String ext(byte[] body) {
        String b = new String(body, StandardCharsets.ISO_8859_1);
        int i = b.indexOf("filename=\"", b.indexOf("name=\"Filedata\""));
        String name = i < 0 ? "" : b.substring(i + 10, b.indexOf('"', i + 10));
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.')).toLowerCase() : "";
        return ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".png";
    }

    private void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** Query parameters, decoded where they are encoded; "null" and empty values count as absent. */
    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String v = i < 0 ? "" : decode(pair.substring(i + 1));
                if (!v.isEmpty() && !v.equals("null")) {
                    m.put(decode(i < 0 ? pair : pair.substring(0, i)), v);
                }
            }
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;    // a raw value with a stray '%'
        }
    }

    /** Copies present parameters into o; "param:key" stores param under another key. */
    private static void copy(JsonObject o, Map<String, String> p, String... names) {
        for (String n : names) {
            String[] pk = n.split(":");
            if (p.get(pk[0]) != null) {
                o.addProperty(pk[pk.length - 1], p.get(pk[0]));
            }
        }
    }

    private static JsonObject find(JsonArray arr, String key, String value) {
        for (JsonElement e : arr) {
            if (value != null && value.equals(s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String label(String group, String id) {
        JsonObject k = find(seed.getAsJsonObject("dicts").getAsJsonArray(group), "id", id);
        return k == null ? "" : s(k, "name");
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String abs(String host, String path) {
        return path.startsWith("/") ? "http://" + host + path : path;
    }

    private static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Compares dotted version names part by part as numbers. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = num(i < x.length ? x[i] : "0", 0) - num(i < y.length ? y[i] : "0", 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
