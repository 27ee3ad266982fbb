// A stand-in for the app's server, which cannot be had. It answers every endpoint that ApiService
// reaches under the areas user/, draw/, choice/ and task/ with JSON in the beans' shapes
// ({code, msg, httpStatus, data}), keeping all state in memory. A refusal comes as HTTP 200 with
// code 1 and httpStatus 400 in its JSON. The verification code that the real server would send as
// an SMS is printed to System.out instead.
package com.telrorix.draw.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class BackendServer {

    //热门选择的数据文件，相对于工作目录（/work/main）
    public static final String HOT_FILE = "stubs/backend/hot_choices.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    static class User {
        int userId;
        String nickName;
        String userPic = "";
        transient String phone;
    }

    static class Option {
        int id;
        String options;

        Option(int id, String options) {
            this.id = id;
            this.options = options;
        }
    }

    //一个选择（标题加选项），字段即 ChooseBean.DataBean 的形状
    static class Title {
        int titleId;
        String choiceTitle;
        List<Option> optionsListDtos = new ArrayList<>();
        transient int ownerId; //热门选择为 0
    }

    static class Part {
        int userId;
        String role;
        String time;
    }

    static class Draw {
        int id, creatorId, partNum, selectedNum;
        String theme;
        boolean isPartview, isSquare;
        List<Part> parts = new ArrayList<>();
    }

    static class Task {
        int id, creatorId, totalNum;
        String topic;
        List<String> groups = new ArrayList<>();
        List<List<Integer>> members = new ArrayList<>();
    }

    //“我的活动”里的一行（PartBean）
    static class Row {
        String type;
        int id, creatorId;
        boolean hot;
        String name;
        long time = System.currentTimeMillis();
    }

    public HttpServer server;
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    int lastUserId, lastId; //用户编号；其他（选择、选项、抽签、任务）共用一个编号
    Random random = new Random();
    Map<String, String> codes = new HashMap<>();           //手机号 -> 最近的验证码
    Map<String, User> phones = new HashMap<>();
    Map<Integer, User> users = new HashMap<>();
    Map<Integer, Title> hot = new LinkedHashMap<>();        //热门选择 choiceType "0"
    Map<Integer, Title> own = new LinkedHashMap<>();        //用户自己的选择 choiceType "1"
    Map<Integer, Map<Integer, String>> answers = new HashMap<>(); //titleId -> userId -> 最近转到的选项
    Map<Integer, Draw> draws = new LinkedHashMap<>();
    Map<Integer, Task> tasks = new LinkedHashMap<>();
    Map<Integer, List<Row>> initiated = new HashMap<>();    //userId -> 发起的活动，新的在前
    Map<Integer, List<Row>> joined = new HashMap<>();       //userId -> 参与的活动，新的在前

    public static BackendServer start(int port) {
        try {
            BackendServer backend = new BackendServer();
            backend.loadHot();
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            backend.server.createContext("/", backend::handle);
            backend.server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
    }

    //最近一次发给这个手机号的验证码（相当于看短信）
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("BackendServer listening on http://127.0.0.1:" + port + "/");
    }

    void loadHot() throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(HOT_FILE)), StandardCharsets.UTF_8);
        for (JsonElement e : GSON.fromJson(text, JsonArray.class)) {
            Title t = newTitle(e.getAsJsonObject(), 0);
            hot.put(t.titleId, t);
        }
    }

    void handle(HttpExchange ex) throws IOException {
        String key = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object reply;
        try {
            JsonObject b = body.trim().isEmpty() ? new JsonObject() : GSON.fromJson(body, JsonObject.class);
            synchronized (this) {
                reply = route(key, q, b);
            }
        } catch (RuntimeException e) {
            reply = fail("参数错误");
        }
        int status = 200;
        if (reply == null) {
            status = 404;
            reply = map("code", 1, "msg", "接口不存在", "httpStatus", 404, "data", null);
        }
        System.out.println("[backend] " + key + " -> " + status);
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    Object route(String key, Map<String, String> q, JsonObject b) {
        int uid = b.has("userId") ? i(b, "userId") : Integer.parseInt(q.getOrDefault("userId", "0"));
        switch (key) {
            // ---- user/ ----
            case "POST /user/verify_code": {
                String phone = s(b, "phone");
                if (phone.isEmpty()) return fail("手机号不能为空");
                String code = String.format("%04d", random.nextInt(10000));
                codes.put(phone, code);
                System.out.println("[backend] 短信验证码 " + phone + ": " + code);
                return ok(null);
            }
            case "POST /user/register": {
                String phone = s(b, "phone");
                if (phone.isEmpty() || !s(b, "code").equals(codes.get(phone))) return fail("验证码错误");
                User user = phones.get(phone);
                if (user == null) {//第一次登录就注册
                    user = new User();
                    user.userId = ++lastUserId;
                    user.phone = phone;
                    user.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                    phones.put(phone, user);
                    users.put(user.userId, user);
                }
                return ok(user);
            }
            case "GET /user/info": {
                User user = users.get(uid);
                return user == null ? fail("用户不存在") : ok(user);
            }
            case "PUT /user/update/info": {
                User user = users.get(uid);
                if (user == null) return fail("用户不存在");
                String name = s(b, "nickName").trim();
                if (name.isEmpty()) return fail("用户名不能为空");
                user.nickName = name;
                return ok(user.userId);
            }
            case "GET /user/part/list":
                return ok(map("partDtos", rows(joined, uid)));
            case "GET /user/initiate/list":
                return ok(map("initiateDtos", rows(initiated, uid)));
            case "DELETE /user/initiate/delete": {
                int id = i(b, "activityId");
                String type = s(b, "activityType");
                if (!removeRow(initiated, uid, type, id)) return fail("活动不存在");
                //活动本身也删掉，参与者那里显示为已结束
                if ("0".equals(type)) draws.remove(id);
                if ("3".equals(type)) tasks.remove(id);
                return ok(id);
            }
            case "DELETE /user/part/delete": {
                int id = i(b, "activityId");
                return removeRow(joined, uid, s(b, "activityType"), id) ? ok(id) : fail("活动不存在");
            }

            // ---- draw/ ----
            case "POST /draw/insert": {
                Draw d = new Draw();
                d.id = ++lastId;
                d.creatorId = uid;
                d.theme = s(b, "drawTheme");
                d.isPartview = b.get("isPartview").getAsBoolean();
                d.isSquare = b.get("isSquare").getAsBoolean();
                d.partNum = i(b, "partNum");
                d.selectedNum = i(b, "selectedNum");
                draws.put(d.id, d);
                addRow(initiated, uid, "0", d.id, false, d.theme, uid);
                return ok(d.id);
            }
            case "POST /draw/part_in": {
                Draw d = draws.get(i(b, "id"));
                if (d == null) return fail("抽签不存在");
                Part part = partOf(d, uid);
                if (part == null) {
                    if (d.parts.size() >= d.partNum) return fail("人数已满");
                    //剩下的幸运名额在剩下的位置里随机分
                    int lucky = 0;
                    for (Part p : d.parts) if ("幸运儿".equals(p.role)) lucky++;
                    int left = d.partNum - d.parts.size();
                    part = new Part();
                    part.userId = uid;
                    part.role = random.nextInt(left) < d.selectedNum - lucky ? "幸运儿" : "未抽中";
                    part.time = format.format(new Date());
                    d.parts.add(part);
                    if (uid != d.creatorId) addRow(joined, uid, "0", d.id, false, d.theme, d.creatorId);
                }
                return ok(map("partRole", part.role));
            }
            case "GET /draw/detail": {
                Draw d = draws.get(Integer.parseInt(q.get("id")));
                if (d == null) return fail("抽签不存在");
                boolean hide = d.isPartview && uid != d.creatorId && partOf(d, uid) == null;
                List<Object> list = new ArrayList<>();
                for (Part p : d.parts) {
                    User u = users.get(p.userId);
                    list.add(map("userPic", u == null ? "" : u.userPic, "userName", u == null ? "" : u.nickName,
                            "partTime", p.time, "partRole", hide ? "" : p.role));
                }
                return ok(map("drawTheme", d.theme, "partUserList", list));
            }
            case "GET /draw/search": {
                String name = q.getOrDefault("sname", "");
                List<String> names = new ArrayList<>();
                for (Draw d : draws.values()) if (d.isSquare && d.theme.contains(name)) names.add(d.theme);
                return ok(names);
            }

            // ---- choice/ ----
            case "GET /choice/list": {
                List<Title> list = new ArrayList<>();
                if ("1".equals(q.get("choiceType"))) {
                    for (Title t : own.values()) if (t.ownerId == uid) list.add(t);
                    Collections.reverse(list);
                } else {
                    list.addAll(hot.values());
                }
                return ok(list);
            }
            case "POST /choice/insert": {
                Title t = newTitle(b, uid);
                own.put(t.titleId, t);
                return ok(t.titleId);
            }
            case "PUT /choice/update": {
                Title t = own.get(i(b, "titleId"));
                if (t == null || t.ownerId != uid) return fail("选项不存在");
                updateTitle(t, b);
                return ok(t.titleId);
            }
            case "PUT /choice/hot/update": {
                //热门选择大家共用一份，改了大家都看得到
                Title t = hot.get(i(b, "titleId"));
                if (t == null) return fail("选项不存在");
                updateTitle(t, b);
                return ok(t.titleId);
            }
            case "DELETE /choice/delete": {
                int id = i(b, "titleId");
                Title t = own.get(id);
                if (t == null || t.ownerId != uid) return fail("选项不存在");
                own.remove(id);
                answers.remove(id);
                return ok(id);
            }
            case "POST /choice/rotary": {
                int id = i(b, "titleId");
                boolean isHot = "0".equals(s(b, "choiceType"));
                Title t = title(id, isHot);
                Option option = null;
                if (t != null) for (Option o : t.optionsListDtos) if (o.id == i(b, "id")) option = o;
                if (option == null) return fail("选项不存在");
                Map<Integer, String> a = answers.computeIfAbsent(id, k -> new LinkedHashMap<>());
                a.remove(uid);
                a.put(uid, option.options);
                addRow(joined, uid, "1", id, isHot, t.choiceTitle, isHot ? uid : t.ownerId);
                return ok(option.id);
            }
            case "GET /choice/result/list": {
                int id = Integer.parseInt(q.get("titleId"));
                if (title(id, Boolean.parseBoolean(q.get("isHot"))) == null) return fail("选项不存在");
                List<Object> list = new ArrayList<>();
                for (Map.Entry<Integer, String> e : answers.getOrDefault(id, new HashMap<>()).entrySet()) {
                    User u = users.get(e.getKey());
                    list.add(0, map("userId", e.getKey(), "userName", u == null ? "" : u.nickName,
                            "userPic", u == null ? "" : u.userPic, "optionDesc", e.getValue()));
                }
                return ok(list);
            }

            // ---- task/ ----
            case "POST /task/insert": {
                Task t = new Task();
                t.id = ++lastId;
                t.creatorId = uid;
                t.topic = s(b, "taskTopic");
                t.totalNum = i(b, "totalNum");
                for (JsonElement e : b.getAsJsonArray("taskList")) {
                    t.groups.add(e.getAsString());
                    t.members.add(new ArrayList<>());
                }
                if (t.groups.isEmpty()) return fail("任务不能为空");
                tasks.put(t.id, t);
                addRow(initiated, uid, "3", t.id, false, t.topic, uid);
                return ok(t.id);
            }
            case "POST /task/insert/part": {
                Task t = tasks.get(i(b, "taskId"));
                if (t == null) return fail("任务不存在");
                int count = 0;
                boolean member = false;
                for (List<Integer> g : t.members) {
                    count += g.size();
                    member |= g.contains(uid);
                }
                if (!member) {
                    if (count >= t.totalNum) return fail("人数已满");
                    List<Integer> smallest = t.members.get(0);//人最少的组，一样多取前面的
                    for (List<Integer> g : t.members) if (g.size() < smallest.size()) smallest = g;
                    smallest.add(uid);
                    count++;
                    if (uid != t.creatorId) addRow(joined, uid, "3", t.id, false, t.topic, t.creatorId);
                }
                List<Object> groups = new ArrayList<>();
                for (int k = 0; k < t.groups.size(); k++) {
                    List<Object> people = new ArrayList<>();
                    for (int id : t.members.get(k)) {
                        User u = users.get(id);
                        people.add(map("userName", u == null ? "" : u.nickName, "userPic", u == null ? "" : u.userPic));
                    }
                    groups.add(map("groupName", t.groups.get(k), "groupDetailDtos", people));
                }
                return ok(map("taskTopic", t.topic, "totalNum", t.totalNum, "totalNotPart", t.totalNum - count,
                        "totalGroup", t.groups.size(), "detailListDtos", groups));
            }
        }
        return null;
    }

    Title newTitle(JsonObject b, int ownerId) {
        Title t = new Title();
        t.titleId = ++lastId;
        t.choiceTitle = s(b, "choiceTitle");
        t.ownerId = ownerId;
        for (JsonElement e : b.getAsJsonArray("optionList")) t.optionsListDtos.add(new Option(++lastId, e.getAsString()));
        return t;
    }

    //有 id 的选项保留并改名，id 为空的新加，没传的删掉
    void updateTitle(Title t, JsonObject b) {
        if (!s(b, "choiceTitle").isEmpty()) t.choiceTitle = s(b, "choiceTitle");
        List<Option> next = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("optionList")) {
            JsonObject o = e.getAsJsonObject();
            Option kept = null;
            if (o.has("id") && !o.get("id").isJsonNull()) {
                for (Option old : t.optionsListDtos) if (old.id == o.get("id").getAsInt()) kept = old;
            }
            if (kept == null) kept = new Option(++lastId, "");
            kept.options = s(o, "options");
            next.add(kept);
        }
        t.optionsListDtos = next;
    }

    Title title(int titleId, boolean isHot) {
        return isHot ? hot.get(titleId) : own.get(titleId);
    }

    Part partOf(Draw d, int uid) {
        for (Part p : d.parts) if (p.userId == uid) return p;
        return null;
    }

    void addRow(Map<Integer, List<Row>> lists, int uid, String type, int id, boolean isHot, String name, int creatorId) {
        removeRow(lists, uid, type, id);
        Row r = new Row();
        r.type = type;
        r.id = id;
        r.hot = isHot;
        r.name = name;
        r.creatorId = creatorId;
        lists.computeIfAbsent(uid, k -> new ArrayList<>()).add(0, r);
    }

    boolean removeRow(Map<Integer, List<Row>> lists, int uid, String type, int id) {
        List<Row> list = lists.get(uid);
        return list != null && list.removeIf(r -> r.type.equals(type) && r.id == id);
    }

    //PartBean 的行，名字取活动现在的名字；活动没了就是已结束（"0"）
    List<Object> rows(Map<Integer, List<Row>> lists, int uid) {
        List<Object> out = new ArrayList<>();
        for (Row r : lists.getOrDefault(uid, new ArrayList<>())) {
            String name = null;
            if ("0".equals(r.type) && draws.containsKey(r.id)) name = draws.get(r.id).theme;
            if ("3".equals(r.type) && tasks.containsKey(r.id)) name = tasks.get(r.id).topic;
            if ("1".equals(r.type) && title(r.id, r.hot) != null) name = title(r.id, r.hot).choiceTitle;
            if (name != null) r.name = name;
            User c = users.get(r.creatorId);
            out.add(map("activityId", r.id, "activityType", r.type, "activityName", r.name,
                    "activityStatus", name == null ? "0" : "1", "hot", r.hot,
                    "userName", c == null ? "" : c.nickName, "userPic", c == null ? "" : c.userPic,
                    "createTime", format.format(new Date(r.time))));
        }
        return out;
    }

    static Map<String, Object> ok(Object data) {
        return map("code", 0, "msg", "成功", "httpStatus", 200, "data", data);
    }

    static Map<String, Object> fail(String msg) {
        return map("code", 1, "msg", msg, "httpStatus", 400, "data", null);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static int i(JsonObject b, String key) {
        return b.get(key).getAsInt();
    }

    static String s(JsonObject b, String key) {
        return b.has(key) && !b.get(key).isJsonNull() ? b.get(key).getAsString() : "";
    }

    static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }
}
