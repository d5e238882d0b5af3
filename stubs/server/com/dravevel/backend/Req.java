package com.dravevel.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend replacement: one request as the handlers see it. Parameters come from the query
 * string, a url-encoded form body and a multipart body alike (the app sends writes as GET too);
 * multipart file parts are kept as uploads. The caller's user comes from the "token" parameter.
 */
final class Req {

    /** A refusal: code 1 (bad input, message shown) or 2 (missing or invalid token). */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Upload {
        final String name;
        final String contentType;
        final byte[] bytes;

        Upload(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method;
    final String host;
    final String path;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Store db;

    Req(Store db, String method, String host, String path, String query, String contentType, InputStream body) throws IOException {
        this.db = db;
        this.method = method;
        this.host = host;
        this.path = path;
        addEncoded(query);
        byte[] bytes = readAll(body);
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("multipart/")) {
            parseMultipart(bytes, contentType);
        } else if (bytes.length > 0 && !ct.contains("json")) {
            addEncoded(new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while (in != null && (n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void addEncoded(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private void add(String k, String v) {
        params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private void parseMultipart(byte[] body, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = contentType.substring(b + 9).replace("\"", "");
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2;
            byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = headerAttr(head, "name");
            String fileName = headerAttr(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    String type = "application/octet-stream";
                    for (String line : head.split("\r\n")) {
                        if (line.toLowerCase().startsWith("content-type:")) {
                            type = line.substring(13).trim();
                        }
                    }
                    uploads.put(name, new Upload(fileName, type, data));
                } else {
                    add(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerAttr(String head, String attr) {
        String key = " " + attr + "=\"";
        int i = head.indexOf(key);
        if (i < 0) {
            key = ";" + attr + "=\"";
            i = head.indexOf(key);
        }
        if (i < 0) {
            return null;
        }
        int end = head.indexOf('"', i + key.length());
        return end < 0 ? null : head.substring(i + key.length(), end);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * The value of a parameter, "" when absent. A key sent twice gives its last value, except
     * that a generic "type=1" added by the app's common parameters gives way to a specific one.
     */
    String p(String key) {
        List<String> vs = params.get(key);
        if (vs == null || vs.isEmpty()) {
            return "";
        }
        String v = vs.get(vs.size() - 1);
        if ("type".equals(key) && vs.size() > 1 && "1".equals(v)) {
            for (int i = vs.size() - 1; i >= 0; i--) {
                if (!"1".equals(vs.get(i))) {
                    return vs.get(i).trim();
                }
            }
        }
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    boolean has(String key) {
        return !p(key).isEmpty();
    }

    /** The first non-empty of several parameters. */
    String any(String... keys) {
        for (String k : keys) {
            if (has(k)) {
                return p(k);
            }
        }
        return "";
    }

    int num(String key, int def) {
        try {
            return (int) Double.parseDouble(p(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    double dbl(String key, double def) {
        try {
            return Double.parseDouble(p(key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A required parameter: missing gives code 1 with the message. */
    String need(String key, String message) {
        String v = p(key);
        if (v.isEmpty()) {
            throw new Fail(1, message);
        }
        return v;
    }

    /** A parameter holding JSON text (an object or an array), or null when absent or malformed. */
    JsonElement json(String key) {
        String v = p(key);
        if (v.isEmpty()) {
            return null;
        }
        try {
            return JsonParser.parseString(v);
        } catch (RuntimeException e) {
            throw new Fail(1, "参数格式不正确：" + key);
        }
    }

    JsonArray jsonArray(String key) {
        JsonElement e = json(key);
        if (e == null) {
            return new JsonArray();
        }
        if (e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** Comma-joined values of a parameter. */
    List<String> csv(String key) {
        List<String> out = new ArrayList<>();
        for (String s : p(key).split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(s.trim());
            }
        }
        return out;
    }

    /** The signed-in user of the token, or null when there is no valid token. */
    JsonObject userOrNull() {
        return db.userByToken(p("token"));
    }

    /** The signed-in user; a missing or invalid token gives code 2. */
    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) {
            throw new Fail(2, "登录已失效，请重新登录！");
        }
        return u;
    }

    int page() {
        return Math.max(1, num("page", 1));
    }

    int limit(int def) {
        int l = num("limitPage", def);
        return l <= 0 ? def : l;
    }
}
