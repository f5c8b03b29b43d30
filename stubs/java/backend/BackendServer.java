// Stand-in for the app's server: a small HTTP JSON API on loopback, in-memory state seeded from data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Answers every request under /api/ (whatever the host the app meant) with {code, msg, data};
 * code 200 is success, 401 means "log in first" (always with HTTP status 200, as the app reads the
 * body). Uploaded files are served back at /storage/&lt;name&gt;. The routes live in Accounts,
 * Content, Enrol, Shop and Study; this class holds the state, the route table and shared helpers.
 */
public class BackendServer {

    static final int PAGE_SIZE = 10;

    /** One handler per route; returns the answer's data (null allowed) or throws Fail. */
    interface Handler {
        JsonElement handle(Req req);
    }

    /** An answer other than 200: {code, msg, data: null}. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One uploaded file of a multipart body. */
    static class Part {
        String filename;
        byte[] bytes;
    }

    /** One request: path arguments, parameters (query, form or multipart), JSON body, caller. */
    class Req {
        String method;
        List<String> args = new ArrayList<>();
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Part> files = new HashMap<>();
        JsonObject json;
        Integer userId;
        String msg = "success";

        String arg(int i) {
            return args.get(i);
        }

        int argInt(int i) {
            return toInt(args.get(i), -1);
        }

        String param(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        int intParam(String key, int def) {
            return toInt(params.get(key), def);
        }

        boolean has(String key) {
            return !param(key).isEmpty();
        }

        /** The logged-in user, or code 401. */
        JsonObject user() {
            JsonObject user = userId == null ? null : byId("users", userId);
            if (user == null) throw new Fail(401, "请先登录");
            return user;
        }

        int uid() {
            return num(user(), "id");
        }
    }

    private static class Route {
        String method;
        String[] segments;
        boolean open;
        Handler handler;
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();
    private HttpServer http;

    final JsonObject db;
    final Map<String, Integer> tokens = new HashMap<>();
    /** phone → SMS code still valid (a code is used up by the request it verifies). */
    final Map<String, String> smsCodes = new HashMap<>();
    /** phone → last SMS code sent, for tests. */
    final Map<String, String> smsSent = new HashMap<>();
    final Map<String, byte[]> storage = new HashMap<>();
    /** order id as the app sends it → "enrol" or "shop", from the last payment request. */
    final Map<String, String> payments = new HashMap<>();

    BackendServer() {
        InputStream in = BackendServer.class.getResourceAsStream("data.json");
        if (in == null) throw new IllegalStateException("backend/data.json is not on the classpath");
        db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        Accounts.register(this);
        Content.register(this);
        Enrol.register(this);
        Shop.register(this);
        Study.register(this);
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port). */
    public static BackendServer start(int port) {
        BackendServer server = new BackendServer();
        try {
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.http.createContext("/", server::exchange);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone, used or not (null when none). */
    public synchronized String smsCode(String phone) {
        return smsSent.get(phone);
    }

    /**
     * Marks an order paid, as a payment provider's notice would: the shop order goes from "wait"
     * to "paid", the enrolment order to status 2 (waiting for class placement; a retake order to
     * 1). The id is the order_id the app sent to the payment request.
     */
    public synchronized void confirmPayment(String orderId) {
        String kind = payments.get(orderId);
        int id = toInt(orderId, -1);
        JsonObject enrol = byId("specialty_orders", id);
        JsonObject shop = byId("shop_orders", id);
        if ("shop".equals(kind) || enrol == null) {
            if (shop == null) throw new IllegalArgumentException("no order " + orderId);
            if ("wait".equals(str(shop, "status"))) {
                shop.addProperty("status", "paid");
                shop.addProperty("paid_at", now());
            }
        } else if (num(enrol, "status") == 0) {
            enrol.addProperty("status", "supplementary".equals(str(enrol, "kind")) ? 1 : 2);
            enrol.addProperty("paid_time", now());
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("backend at " + server.baseUrl());
    }

    // ---- route table ----

    /** A route that needs a logged-in user; method "*" matches any. */
    void route(String method, String pattern, Handler handler) {
        add(method, pattern, false, handler);
    }

    /** A route open without a token (a token, when sent, is still read). */
    void open(String method, String pattern, Handler handler) {
        add(method, pattern, true, handler);
    }

    private void add(String method, String pattern, boolean open, Handler handler) {
        Route route = new Route();
        route.method = method;
        route.segments = pattern.split("/");
        route.open = open;
        route.handler = handler;
        routes.add(route);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/storage/")) {
                byte[] file;
                synchronized (this) {
                    file = storage.get(path.substring("/storage/".length()));
                }
                send(ex, file == null ? 404 : 200, "application/octet-stream", file == null ? new byte[0] : file);
                return;
            }
            JsonObject answer = new JsonObject();
            if (!path.startsWith("/api/")) {
                answer.addProperty("code", 404);
                answer.addProperty("msg", "not found");
                answer.add("data", JsonNull.INSTANCE);
                send(ex, 404, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String apiPath = path.substring("/api/".length());
            if (apiPath.endsWith("/")) apiPath = apiPath.substring(0, apiPath.length() - 1);
            synchronized (this) {
                answer = dispatch(ex, apiPath);
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject dispatch(HttpExchange ex, String apiPath) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod().toUpperCase();
        readParams(ex, req);
        Route found = null;
        String[] parts = apiPath.split("/");
        for (Route route : routes) {
            if (!route.method.equals("*") && !route.method.equals(req.method)) continue;
            if (route.segments.length != parts.length) continue;
            List<String> args = new ArrayList<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                if (route.segments[i].startsWith("{")) args.add(decode(parts[i]));
                else match = route.segments[i].equals(parts[i]);
            }
            if (match) {
                found = route;
                req.args = args;
                break;
            }
        }
        JsonObject answer = new JsonObject();
        if (found == null) {
            answer.addProperty("code", 404);
            answer.addProperty("msg", "no such API: " + req.method + " " + apiPath);
            answer.add("data", JsonNull.INSTANCE);
            return answer;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) {
            req.userId = tokens.get(auth.replaceFirst("(?i)^Bearer\\s+", "").trim());
        }
        try {
            if (!found.open) req.user();
            JsonElement data = found.handler.handle(req);
            answer.addProperty("code", 200);
            answer.addProperty("msg", req.msg);
            answer.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Fail fail) {
            answer.addProperty("code", fail.code);
            answer.addProperty("msg", fail.getMessage());
            answer.add("data", JsonNull.INSTANCE);
        }
        return answer;
    }

    private void readParams(HttpExchange ex, Req req) throws IOException {
        parseQuery(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("application/json")) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) req.json = json.getAsJsonObject();
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = ex.getRequestHeaders().getFirst("Content-Type").replaceFirst("(?i).*boundary=\"?([^\";]+)\"?.*", "$1");
            parseMultipart(new String(body, StandardCharsets.ISO_8859_1), boundary, req);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), req.params);
        }
    }

    private static void parseQuery(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            into.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
    }

    /** Bytes are carried 1:1 in an ISO-8859-1 string while splitting. */
    private static void parseMultipart(String body, String boundary, Req req) {
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headers.replaceFirst("(?is).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.matches("(?is).*\\bfilename=\".*")) {
                Part file = new Part();
                file.filename = headers.replaceFirst("(?is).*\\bfilename=\"([^\"]*)\".*", "$1");
                file.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                req.files.put(name, file);
            } else {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---- state helpers ----

    JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    /** Rows whose field equals the value (compared as text). */
    List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (String.valueOf(value).equals(str(row, field))) rows.add(row);
        }
        return rows;
    }

    JsonObject first(String table, String field, Object value) {
        List<JsonObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    JsonObject byId(String table, int id) {
        return first(table, "id", id);
    }

    /** The row, or a failure "not found". */
    JsonObject need(String table, int id, String what) {
        JsonObject row = byId(table, id);
        if (row == null) throw new Fail(404, what + "不存在");
        return row;
    }

    /** The user's own row of a table (field user_id), or a failure "not found". */
    JsonObject own(String table, int id, Req req, String what) {
        JsonObject row = byId(table, id);
        if (row == null || num(row, "user_id") != req.uid()) throw new Fail(404, what + "不存在");
        return row;
    }

    int nextId(String table) {
        int max = 0;
        for (JsonObject row : rows(table)) max = Math.max(max, num(row, "id"));
        return max + 1;
    }

    JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId(table));
        table(table).add(row);
        return row;
    }

    void remove(String table, JsonObject row) {
        table(table).remove(row);
    }

    // ---- value helpers ----

    static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String field) {
        return toInt(str(o, field), 0);
    }

    static BigDecimal money(JsonObject o, String field) {
        String s = str(o, field);
        return s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    static boolean bool(JsonObject o, String field) {
        String s = str(o, field);
        return s.equals("true") || s.equals("1");
    }

    static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    /** Money as a number with two decimals (read as text, double or BigDecimal by the app). */
    static JsonPrimitive price(BigDecimal value) {
        return new JsonPrimitive(value.setScale(2, RoundingMode.HALF_UP));
    }

    /** A JSON object from key/value pairs; values may be text, numbers, booleans, JSON or null. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value == null) o.add(key, JsonNull.INSTANCE);
            else if (value instanceof JsonElement) o.add(key, (JsonElement) value);
            else if (value instanceof Number) o.addProperty(key, (Number) value);
            else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
            else o.addProperty(key, value.toString());
        }
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    static boolean contains(JsonArray a, int value) {
        if (a != null) for (JsonElement e : a) if (e.getAsInt() == value) return true;
        return false;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> list = new ArrayList<>();
        if (a != null) for (JsonElement e : a) list.add(e.getAsJsonObject());
        return list;
    }

    /** The page the request asks for (`page`, 1-based, 10 a page). */
    static <T extends JsonElement> JsonArray page(List<T> items, Req req) {
        int page = Math.max(1, req.intParam("page", 1));
        int from = (page - 1) * PAGE_SIZE;
        return array(items.subList(Math.min(from, items.size()), Math.min(from + PAGE_SIZE, items.size())));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Compares "yyyy-MM-dd HH:mm:ss" times as text; true when the time is before now. */
    static boolean passed(String time) {
        return !time.isEmpty() && time.compareTo(now()) < 0;
    }

    String randomDigits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) s.append(random.nextInt(10));
        return s.toString();
    }

    /** A stored file's address as the app shows it: relative names are served from here. */
    String fileUrl(String name) {
        return name.isEmpty() || name.contains("://") ? name : baseUrl() + "/storage/" + name;
    }

    // ---- shared pieces of several answers ----

    /** The `collection` field of an item: the user's collection row, or null. */
    JsonElement collectionOf(Req req, String kind, int itemId) {
        if (req.userId == null) return JsonNull.INSTANCE;
        for (JsonObject c : where("collections", "user_id", req.userId)) {
            if (str(c, "kind").equals(kind) && num(c, "item_id") == itemId) {
                return obj("id", num(c, "id"), "kind", kind, "item_id", itemId);
            }
        }
        return JsonNull.INSTANCE;
    }

    /** Adds or removes the user's collection of an item; counts it on the item when it has a count. */
    void collect(Req req, String kind, JsonObject item, boolean on) {
        int uid = req.uid();
        int itemId = num(item, "id");
        JsonObject existing = null;
        for (JsonObject c : where("collections", "user_id", uid)) {
            if (str(c, "kind").equals(kind) && num(c, "item_id") == itemId) existing = c;
        }
        if (on && existing == null) {
            JsonObject c = obj("user_id", uid, "kind", kind, "item_id", itemId, "created_at", now());
            if (req.has("specialty_id")) c.addProperty("specialty_id", req.intParam("specialty_id", 0));
            insert("collections", c);
            item.addProperty("collection_count", num(item, "collection_count") + 1);
        } else if (!on && existing != null) {
            remove("collections", existing);
            item.addProperty("collection_count", Math.max(0, num(item, "collection_count") - 1));
        }
        req.msg = on ? "收藏成功" : "取消收藏成功";
    }

    /** Answer data of a payment request: the Alipay order string and the WeChat PayReq fields. */
    JsonObject payData(String orderId, String orderNo, BigDecimal amount, String kind, String payType) {
        if (!payType.equals("wechat") && !payType.equals("ali")) throw new Fail(400, "请选择支付方式");
        payments.put(orderId, kind);
        String nonce = Long.toHexString(random.nextLong());
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + orderNo;
        // The order string and both "sign" values are plain hash codes of the order fields, and
        // appid, partnerid and prepayid are fixed made-up values. The real Alipay and WeChat Pay
        // services reject them, so no payment completes through them. A test calls confirmPayment
        // in place of the provider's payment notice.
        String content = "app_id=standin&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\"" + orderNo
                + "\",\"total_amount\":\"" + amount.setScale(2, RoundingMode.HALF_UP) + "\"}&sign=" + Integer.toHexString((orderNo + amount).hashCode());
        return obj("order_id", orderId, "order_no", orderNo, "money", price(amount), "pay_type", payType,
                "content", content,
                "appid", "wx_standin_app", "partnerid", "1900000109", "prepayid", prepay,
                "package", "Sign=WXPay", "noncestr", nonce, "timestamp", timestamp,
                "sign", Integer.toHexString((prepay + nonce + timestamp).hashCode()).toUpperCase());
    }

    /** Region chain name, e.g. "新疆维吾尔自治区乌鲁木齐市天山区". */
    String regionFullName(int regionId) {
        StringBuilder name = new StringBuilder();
        JsonObject region = byId("regions", regionId);
        while (region != null) {
            name.insert(0, str(region, "name"));
            region = byId("regions", num(region, "parent_id"));
        }
        return name.toString();
    }
}
