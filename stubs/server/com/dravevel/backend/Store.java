package com.dravevel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Backend replacement: the in-memory store. It starts from the shipped 平山 data set
 * (pingshan.json beside this class on the class path, or stubs/server-data/... on disk) and
 * holds every table the handlers read and write, the accounts with their tokens and the SMS
 * codes sent. A value "@Constant.NAME" or "@Config.NAME" in the data set is replaced by that
 * field of the app's class, so the data always carries the codes the app compares with; a
 * value "@date:+N" is the date N days from today, "@ms:+N" that moment in epoch milliseconds.
 * Also the helpers every handler uses: the envelope, paging, filtering and field access.
 */
final class Store {

    static final String DATA = "pingshan.json";
    private static final long DAY = 24L * 3600 * 1000;

    final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    /** phone -> {code, type, time} of the last SMS code sent to it. */
    final Map<String, String[]> sms = new HashMap<>();
    /** Uploaded files by name under /files/. */
    final Map<String, Req.Upload> files = new HashMap<>();
    String baseUrl = "";

    Store() {
        JsonObject root = JsonParser.parseString(readData()).getAsJsonObject();
        for (Entry<String, JsonElement> e : root.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                rows.add(resolve(el).getAsJsonObject());
            }
            tables.put(e.getKey(), rows);
        }
    }

    private static String readData() {
        try (InputStream in = Store.class.getResourceAsStream(DATA)) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Path p = Paths.get("stubs/server-data/com/dravevel/backend/" + DATA);
            return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("backend data set " + DATA + " not found", e);
        }
    }

    /** Replaces "@Constant.X" / "@Config.X" strings by the app's values, recursively. */
    private static JsonElement resolve(JsonElement el) {
        if (el.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
                o.add(e.getKey(), resolve(e.getValue()));
            }
            return o;
        }
        if (el.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : el.getAsJsonArray()) {
                a.add(resolve(x));
            }
            return a;
        }
        if (el.isJsonPrimitive() && el.getAsJsonPrimitive().isString()) {
            String s = el.getAsString();
            if (s.startsWith("@Constant.") || s.startsWith("@Config.")) {
                return new JsonPrimitive(appValue(s.substring(1)));
            }
            if (s.startsWith("@date:")) {
                long t = System.currentTimeMillis() + (long) (Double.parseDouble(s.substring(6)) * DAY);
                return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd").format(new Date(t)));
            }
            if (s.startsWith("@ms:")) {
                return new JsonPrimitive(System.currentTimeMillis() + (long) (Double.parseDouble(s.substring(4)) * DAY));
            }
        }
        return el;
    }

    /** The value of a static field of the app's Constant or Config class, e.g. "Constant.RMZT". */
    static String appValue(String ref) {
        int dot = ref.indexOf('.');
        String cls = ref.startsWith("Constant") ? "com.dravevel.android.common.Constant" : "com.dravevel.android.Config";
        try {
            Field f = Class.forName(cls).getField(ref.substring(dot + 1));
            Object v = f.get(null);
            return v == null ? "" : v.toString();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("data set names " + ref + ", which the app does not have", e);
        }
    }

    List<JsonObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Next id of a table: one above the largest id the table holds or has given. */
    synchronized int nextId(String table, String idKey) {
        int max = seq.getOrDefault(table, 0);
        for (JsonObject o : t(table)) {
            max = Math.max(max, num(o, idKey));
        }
        seq.put(table, max + 1);
        return max + 1;
    }

    JsonObject byId(String table, String idKey, String id) {
        for (JsonObject o : t(table)) {
            if (!id.isEmpty() && id.equals(str(o, idKey))) {
                return o;
            }
        }
        return null;
    }

    /** A row by id, or code 1 with the message when there is none. */
    JsonObject need(String table, String idKey, String id, String message) {
        JsonObject o = byId(table, idKey, id);
        if (o == null) {
            throw new Req.Fail(1, message);
        }
        return o;
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : t(table)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    // ---- accounts ----

    JsonObject userByToken(String token) {
        String account = token == null || token.isEmpty() ? null : tokens.get(token);
        return account == null ? null : byId("users", "account", account);
    }

    String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, str(user, "account"));
        return token;
    }

    void dropTokens(String account) {
        tokens.values().removeIf(account::equals);
    }

    // ---- envelope ----

    static JsonObject env(int code, String message, JsonElement data, List<JsonObject> datas, int curr, int totalPage, int total) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? new JsonObject() : data);
        JsonArray a = new JsonArray();
        if (datas != null) {
            for (JsonObject d : datas) {
                a.add(d);
            }
        }
        o.add("datas", a);
        JsonObject page = new JsonObject();
        page.addProperty("currPage", curr);
        page.addProperty("totalPage", totalPage);
        page.addProperty("total", total);
        o.add("page", page);
        o.addProperty("responseTime", System.currentTimeMillis());
        return o;
    }

    static JsonObject ok() {
        return env(0, "操作成功", null, null, 1, 1, 0);
    }

    static JsonObject ok(JsonElement data) {
        return env(0, "操作成功", data, null, 1, 1, 0);
    }

    static JsonObject ok(String message, JsonElement data) {
        return env(0, message, data, null, 1, 1, 0);
    }

    /** Every row, one page. */
    static JsonObject rows(List<JsonObject> rows) {
        return env(0, "操作成功", null, rows, 1, 1, rows.size());
    }

    /** The request's page (page, limitPage) of the rows. */
    static JsonObject paged(Req r, List<JsonObject> rows, int defLimit) {
        int limit = r.limit(defLimit);
        int page = r.page();
        int total = rows.size();
        int totalPage = (total + limit - 1) / limit;
        int from = Math.min(total, (page - 1) * limit);
        int to = Math.min(total, from + limit);
        return env(0, "操作成功", null, new ArrayList<>(rows.subList(from, to)), page, totalPage, total);
    }

    // ---- field access and filters ----

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        return (int) dbl(o, k);
    }

    static double dbl(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            o.add(k, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** Money as a number: whole amounts stay integral, others keep two decimals. */
    static JsonPrimitive money(double v) {
        double r = Math.round(v * 100) / 100.0;
        return r == Math.rint(r) ? new JsonPrimitive((long) r) : new JsonPrimitive(r);
    }

    /** True when the value is empty, or the row's field equals it, or its list/comma field holds it. */
    static boolean eq(JsonObject o, String k, String value) {
        if (value == null || value.isEmpty()) {
            return true;
        }
        JsonElement e = o.get(k);
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive() && value.equals(x.getAsString())) {
                    return true;
                }
            }
            return false;
        }
        String s = e.getAsString();
        if (s.equals(value)) {
            return true;
        }
        for (String part : s.split(",")) {
            if (part.trim().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** Region filter: empty or the whole site matches everything; a county code matches its towns. */
    static boolean inRegion(JsonObject o, String region) {
        if (region == null || region.isEmpty() || region.equals(appValue("Config.REGION"))) {
            return true;
        }
        String r = str(o, "region");
        return r.equals(region) || r.startsWith(region);
    }

    /** Keyword filter on any of the fields. */
    static boolean like(JsonObject o, String kw, String... keys) {
        if (kw == null || kw.isEmpty()) {
            return true;
        }
        for (String k : keys) {
            if (str(o, k).contains(kw)) {
                return true;
            }
        }
        return false;
    }

    /** Kilometres between the row's latitude/longitude and the point. */
    static double km(JsonObject o, double lat, double lng) {
        double la = dbl(o, "latitude"), ln = dbl(o, "longitude");
        double dLat = Math.toRadians(la - lat), dLng = Math.toRadians(ln - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(la)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Distance filter: rows within km of (lat,lng) when all three are given, nearest first. */
    static List<JsonObject> near(List<JsonObject> rows, String lat, String lng, String km) {
        double la, ln, d;
        try {
            la = Double.parseDouble(lat);
            ln = Double.parseDouble(lng);
            d = km.isEmpty() ? 0 : Double.parseDouble(km);
        } catch (NumberFormatException e) {
            return rows;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            if (d <= 0 || km(o, la, ln) <= d) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparingDouble(o -> km(o, la, ln)));
        return out;
    }

    static void sortBy(List<JsonObject> rows, String key, boolean desc) {
        Comparator<JsonObject> c = (a, b) -> {
            String x = str(a, key), y = str(b, key);
            try {
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            } catch (NumberFormatException e) {
                return x.compareTo(y);
            }
        };
        rows.sort(desc ? c.reversed() : c);
    }

    static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** A copy without the listed fields (internal or large ones a list does not need). */
    static JsonObject without(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) {
            c.remove(k);
        }
        return c;
    }

    static JsonObject of(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static JsonArray list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
