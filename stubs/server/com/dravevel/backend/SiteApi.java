package com.dravevel.backend;

import static com.dravevel.backend.Store.*;

import com.dravevel.android.common.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend replacement: the site's own content and settings: regions, types, dictionaries, tags,
 * ads, channels, news, activities, agreements, the area tree, search and its records, system
 * messages, the robot, train and bus queries, phone book, car rental, videos, the vendor update
 * check and file upload, and the H5 pages.
 */
final class SiteApi {

    private SiteApi() {
    }

    static void routes(BackendServer s) {
        s.route(Constant.SITE_REGIONS, r -> rows(r.db.t("regions")));
        s.route(Constant.SCENERY_TYPE, r -> rows(r.db.t("sceneryTypes")));
        // the rows go out without their dictionary code: the app's DictInfo reads "code" as the
        // envelope's number
        s.route(Constant.DICT_INFO, r -> rows(withoutList(r.db.where("dict", o -> eq(o, "code", r.p("code"))), "code")));
        s.route("/api/gov/app/siteTag/getTagsByType", r -> rows(r.db.where("tags", o -> eq(o, "type", r.p("type")))));
        s.route(Constant.ADVERTISING, r -> rows(r.db.where("ads", o -> str(o, "adCode").equals(r.p("adCode")))));
        s.route(Constant.FIND_TITLE, r -> rows(r.db.where("channels", o -> eq(o, "parentCode", r.p("channelCode")))));
        s.route("/api/gov/app/siteChannel/list", r -> rows(r.db.where("channels", o -> eq(o, "parentCode", r.p("channelCode")))));
        s.route("/api/gov/app/siteChannel/detail", r -> ok(r.db.need("channels", "channelCode", r.p("channelCode"), "频道不存在")));
        s.route("/api/gov/app/siteAgreement/findByVersion", r -> ok(r.db.need("agreements", "version", r.p("version"), "协议不存在")));
        s.route(Constant.ACTIVITY_TYPE_LIST, r -> rows(r.db.t("strategyTypes")));
        s.route("/api/gov/app/guide/type/list", r -> rows(r.db.t("guideTypes")));
        s.route(path(Constant.LOCATION), SiteApi::location);
        s.route(Constant.NEWS_LIST, SiteApi::news);
        s.route("/api/gov/app/news/detail", r -> {
            JsonObject n = copy(r.db.need("news", "id", r.p("id"), "资讯不存在"));
            n.addProperty("publishtime", str(n, "publishTime"));
            return ok(n);
        });
        s.route(Constant.ACTIVITY_LIST, SiteApi::activities);
        s.route("/api/gov/app/activity/detail", r -> ok(r.db.need("activities", "id", r.p("id"), "活动不存在")));
        s.route(Constant.SYSTEM_NEWS, SiteApi::systemNews);
        s.route(Constant.COUNT_MESSAGE, r -> {
            JsonObject u = r.user();
            int unread = 0;
            for (JsonObject n : systemNewsOf(r, u)) {
                unread += arr(n, "readBy").contains(u.get("account")) ? 0 : 1;
            }
            return ok(of("unread", unread));
        });
        s.route("/api/elasticsearch/searchAll", SiteApi::searchAll);
        s.route(Constant.INDEX_SEARCH, SiteApi::searchAll);
        s.route("/api/gov/app/common/saveRecord", r -> {
            String content = r.need("content", "请输入搜索内容");
            r.db.t("searchRecords").add(0, of("type", r.p("type"), "content", content, "createTime", now()));
            return ok();
        });
        s.route("/api/gov/app/common/listSearchRecord", r -> rows(records(r, "searchRecords", false)));
        s.route("/api/gov/app/common/hotListSearchRecord", r -> rows(records(r, "searchRecords", true)));
        s.route("/api/gov/app/directory/list", r -> paged(r, r.db.where("phones", o -> like(o, r.p("name"), "title")), 10));
        s.route("/api/gov/app/rentCar/getRentCar", r -> paged(r, r.db.where("rentCars", o -> like(o, r.p("name"), "name", "address")), 10));
        s.route("/api/gov/app/drivingCar/list", r -> paged(r, r.db.where("drivingCars", o -> like(o, r.p("name"), "name", "address")), 10));
        s.route("/api/gov/app/sitevideo/list", r -> paged(r, r.db.where("videos",
                o -> eq(o, "tag", r.p("tag")) && inRegion(o, r.p("region")) && like(o, r.p("name"), "title")), 10));
        s.route(Constant.ROBOT_INFO, r -> ok(r.db.t("robot").get(0)));
        s.route(Constant.ROBOT_TYPE_LIST, r -> rows(r.db.t("robotTypes")));
        s.route(Constant.QUESTION_BY_TYPE, r -> rows(r.db.where("robotQuestions", o -> eq(o, "typeId", r.p("typeId")))));
        s.route(Constant.FIND_QUESTION, SiteApi::findQuestion);
        // train
        s.route("/api/gov/app/train/trainList", SiteApi::trains);
        s.route("/api/gov/app/train/queryO", r -> rows(trainRows(r)));
        s.route("/api/gov/app/train/queryByTrainNo", r -> {
            JsonObject t = r.db.need("trains", "trainNo", r.p("trainNo"), "车次不存在");
            return ok(of("data", arr(t, "stops")));
        });
        s.route("/api/gov/app/train/getStationName", r -> rows(r.db.where("stations",
                o -> (r.p("initial").isEmpty() || str(o, "initial").equalsIgnoreCase(r.p("initial"))) && like(o, r.p("name"), "name"))));
        s.route("/api/gov/app/train/listHotStation", r -> rows(r.db.where("stations", o -> num(o, "hot") == 1)));
        s.route("/api/gov/app/train/saveSearchRecord", r -> {
            r.db.t("stationRecords").add(0, of("type", "", "content", r.need("name", "请选择车站"), "name", r.p("name"), "createTime", now()));
            return ok();
        });
        s.route("/api/gov/app/train/listSearchRecord", r -> rows(records(r, "stationRecords", false)));
        // bus
        s.route("/api/gov/app/bus/around", SiteApi::busAround);
        s.route("/api/gov/app/bus/coordinateByName", r -> {
            String name = r.need("address", "请输入地点");
            for (JsonObject o : r.db.t("busStations")) {
                if (str(o, "name").contains(name) || name.contains(str(o, "name"))) {
                    return ok(of("name", str(o, "name"), "location", str(o, "longitude") + "," + str(o, "latitude")));
                }
            }
            throw new Req.Fail(1, "没有找到该地点");
        });
        s.route("/api/gov/app/bus/busList", SiteApi::busList);
        // vendor hosts, reached through the proxy setting
        s.route("app.vendor.example", "/appserives/Services.aspx", SiteApi::version);
        s.route("file.upload.example", "/upload", SiteApi::upload);
    }

    static String path(String url) {
        String p = url.replaceFirst("^[a-z]+://[^/]+", "");
        int q = p.indexOf('?');
        return q < 0 ? p : p.substring(0, q);
    }

    /**
     * The area tree for the pickers. Each level is led by an entry that picks nothing at that
     * level (the pickers read position 0 so): 请选择 before the provinces, 全部 (the area above)
     * before the cities and before the districts.
     */
    private static JsonObject location(Req r) {
        String region = r.p("region");
        List<JsonObject> out = new ArrayList<>();
        if (region.isEmpty()) {
            out.add(of("name", "请选择", "region", "", "sub", new JsonArray()));
        }
        for (JsonObject prov : r.db.t("areas")) {
            if (region.isEmpty() || str(prov, "code").equals(region) || prov.toString().contains("\"" + region + "\"")) {
                out.add(led(prov, 2));
            }
        }
        return rows(out);
    }

    /** A copy of an area whose sub-areas, down the given number of levels, are led by 全部. */
    private static JsonObject led(JsonObject area, int levels) {
        JsonArray sub = new JsonArray();
        if (levels > 0) {
            sub.add(of("name", "全部", "region", str(area, "region"), "sub", new JsonArray()));
            for (com.google.gson.JsonElement e : arr(area, "sub")) {
                sub.add(led(e.getAsJsonObject(), levels - 1));
            }
        }
        return of("name", str(area, "name"), "region", str(area, "region"), "sub", sub);
    }

    /** Sorts by the requested field (sortBy, sortType), then by views when viewCount asks so. */
    private static void sortList(Req r, List<JsonObject> rows) {
        String by = r.p("sortBy");
        if (!by.isEmpty()) {
            sortBy(rows, by, !"asc".equalsIgnoreCase(r.p("sortType")));
        }
        String views = r.p("viewCount");
        if ("asc".equalsIgnoreCase(views) || "desc".equalsIgnoreCase(views)) {
            sortBy(rows, "viewCount", "desc".equalsIgnoreCase(views));
        }
    }

    private static JsonObject news(Req r) {
        String views = r.p("viewCount");
        boolean isSort = views.isEmpty() || "asc".equalsIgnoreCase(views) || "desc".equalsIgnoreCase(views);
        List<JsonObject> rows = r.db.where("news", o -> eq(o, "channelCode", r.p("channelCode")) && eq(o, "tag", r.p("tag"))
                && ("1".equals(r.p("recommend")) ? num(o, "recommend") == 1 : true)
                && (isSort || inRegion(o, views)));
        sortList(r, rows);
        return paged(r, withoutList(rows, "content"), 10);
    }

    private static List<JsonObject> withoutList(List<JsonObject> rows, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            out.add(without(o, keys));
        }
        return out;
    }

    /** Activities and strategy items; givepointStatus tells whether the caller liked the item. */
    private static JsonObject activities(Req r) {
        JsonObject u = r.userOrNull();
        String kw = r.any("title", "name");
        List<JsonObject> rows = r.db.where("activities", o -> eq(o, "channelCode", r.p("channelCode")) && eq(o, "tag", r.p("tag"))
                && inRegion(o, r.p("region")) && like(o, kw, "title", "theme", "summary")
                && ("1".equals(r.p("recommend")) ? num(o, "recommended") == 1 : true));
        sortList(r, rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            JsonObject c = without(o, "content");
            c.addProperty("givepointStatus", u != null && UserApi.marked(r.db, "thumbs", u, Constant.ACTIVITY_SOURCE_TYPE, str(o, "id")) ? 1 : 0);
            out.add(c);
        }
        return paged(r, out, 10);
    }

    static List<JsonObject> systemNewsOf(Req r, JsonObject u) {
        return r.db.where("systemNews", o -> str(o, "account").isEmpty() || str(o, "account").equals(str(u, "account")));
    }

    private static JsonObject systemNews(Req r) {
        JsonObject u = r.user();
        List<JsonObject> rows = systemNewsOf(r, u);
        sortBy(rows, "createtime", true);
        JsonObject page = paged(r, rows, 10);
        for (JsonObject n : rows) {
            if (!arr(n, "readBy").contains(u.get("account"))) {
                arr(n, "readBy").add(u.get("account"));
            }
        }
        return page;
    }

    /** Recent distinct records of the type (or all types), or the most searched ones. */
    private static List<JsonObject> records(Req r, String table, boolean hot) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject o : r.db.t(table)) {
            if (eq(o, "type", r.p("type"))) {
                counts.merge(str(o, "content"), 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        if (hot) {
            entries.sort((a, b) -> b.getValue() - a.getValue());
        }
        int max = r.num("rows", 10) > 0 ? r.num("rows", 10) : 10;
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries) {
            if (out.size() < max) {
                out.add(of("content", e.getKey(), "name", e.getKey(), "num", e.getValue()));
            }
        }
        return out;
    }

    /** The global search: every kind of item whose name matches, one array per kind. */
    private static JsonObject searchAll(Req r) {
        String kw = r.any("params", "name", "keyword");
        int max = "1".equals(r.p("isLimit")) ? 5 : 100;
        JsonObject d = new JsonObject();
        d.add("sourceType_1", pick(r, "scenics", kw, max, new String[]{"name", "summary"}, "id", "name", "resourcecode", "levelName", "picture"));
        d.add("sourceType_2", pick(r, "hotels", kw, max, new String[]{"name", "address"}, "id", "name", "resourcecode", "levelName", "picture"));
        d.add("sourceType_3", pick(r, "lines", kw, max, new String[]{"productName", "feature"}, "productId", "productName", "minSellPrice"));
        d.add("sourceType_4", pick(r, "places", kw, max, new String[]{"name"}, "id", "name", "type", "address"));
        d.add("sourceType_5", pick(r, "rurals", kw, max, new String[]{"name", "summary"}, "id", "name", "address"));
        d.add("sourceType_8", pick(r, "foods", kw, max, new String[]{"name", "summary"}, "id", "name", "cover"));
        JsonArray notes = new JsonArray();
        for (JsonObject o : r.db.t("strategies")) {
            if (num(o, "status") == 1 && like(o, kw, "title") && notes.size() < max) {
                notes.add(of("id", o.get("id"), "title", str(o, "title"), "cover", str(o, "cover")));
            }
        }
        d.add("travel_strategy", notes);
        d.add("video", pick(r, "videos", kw, max, new String[]{"title"}, "id", "title", "upload", "coverpictureOneToOne"));
        d.add("picture", pick(r, "panoramas", kw, max, new String[]{"name", "title"}, "name", "title", "coverpicture", "url"));
        d.add("type_guide", pick(r, "mapGuides", kw, max, new String[]{"name", "summary"}, "id", "name", "path"));
        d.add("type_news", pick(r, "news", kw, max, new String[]{"title", "summary"}, "id", "title", "cover"));
        d.add("activity", pick(r, "activities", kw, max, new String[]{"title", "summary"}, "id", "title", "cover"));
        d.add("destination", pick(r, "destinations", kw, max, new String[]{"regionName", "introduction"}, "id", "region", "regionName"));
        return ok(d);
    }

    private static JsonArray pick(Req r, String table, String kw, int max, String[] searchIn, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject o : r.db.t(table)) {
            if (a.size() < max && !kw.isEmpty() && like(o, kw, searchIn)) {
                JsonObject c = new JsonObject();
                for (String k : keys) {
                    if (o.has(k)) {
                        c.add(k, o.get(k));
                    }
                }
                a.add(c);
            }
        }
        return a;
    }

    private static JsonObject findQuestion(Req r) {
        String q = r.need("question", "请输入问题");
        JsonObject best = null;
        int bestScore = 0;
        // an entry matches through its subject, a pair of its question that its answer repeats
        // (西柏坡, 门票), not through filler alone (怎么, 多少); the most shared pairs then win
        for (JsonObject o : r.db.t("robotQuestions")) {
            int score = 0;
            boolean subject = false;
            String question = str(o, "question");
            for (int i = 0; i + 1 < q.length(); i++) {
                String pair = q.substring(i, i + 2);
                boolean shared = question.contains(pair);
                score += shared ? 1 : 0;
                subject |= shared && str(o, "answer").contains(pair);
            }
            if (subject && score > bestScore) {
                best = o;
                bestScore = score;
            }
        }
        List<JsonObject> out = new ArrayList<>();
        if (best != null) {
            out.add(best);
        }
        JsonObject env = rows(out);
        env.add("data", best != null ? best : of("question", q, "answer", "抱歉，暂时没有找到答案，请换个问法试试。"));
        return env;
    }

    private static List<JsonObject> trainRows(Req r) {
        return r.db.where("trains", o -> str(o, "deptStationCode").equals(r.p("deptStationCode"))
                && str(o, "arrStationCode").equals(r.p("arrStationCode")));
    }

    private static JsonObject trains(Req r) {
        r.need("deptDate", "请选择出发日期");
        JsonArray infos = new JsonArray();
        for (JsonObject t : trainRows(r)) {
            JsonObject c = without(t, "stops");
            c.addProperty("deptDate", r.p("deptDate"));
            infos.add(c);
        }
        return ok(of("trainInfos", infos));
    }

    /**
     * Stops within radius metres of location ("longitude,latitude"), nearest first: name, distance
     * in metres, location, and the lines calling there as address ("a;b").
     */
    private static JsonObject busAround(Req r) {
        double[] at = lngLat(r.need("location", "缺少位置"));
        double radiusKm = r.num("radius", 1000) / 1000.0;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : near(r.db.t("busStations"), String.valueOf(at[1]), String.valueOf(at[0]), String.valueOf(radiusKm))) {
            List<String> lines = new ArrayList<>();
            for (JsonObject bus : r.db.t("buses")) {
                if (stopIndex(bus, str(st, "name")) >= 0) {
                    lines.add(str(bus, "name"));
                }
            }
            out.add(of("name", str(st, "name"), "distance", Math.round(km(st, at[1], at[0]) * 1000),
                    "location", str(st, "longitude") + "," + str(st, "latitude"), "address", String.join(";", lines)));
        }
        return rows(out);
    }

    /**
     * Plans from origin to destination ("longitude,latitude" each): walk to the stop nearest the
     * origin, ride a line calling there and later at the stop nearest the destination, walk on.
     * Each plan: duration (seconds), walking_distance (metres), segments of walking and bus lines.
     */
    private static JsonObject busList(Req r) {
        double[] from = lngLat(r.need("origin", "请选择起点")), to = lngLat(r.need("destination", "请选择终点"));
        List<JsonObject> starts = near(r.db.t("busStations"), String.valueOf(from[1]), String.valueOf(from[0]), String.valueOf(WALK_KM));
        List<JsonObject> ends = near(r.db.t("busStations"), String.valueOf(to[1]), String.valueOf(to[0]), String.valueOf(WALK_KM));
        List<JsonObject> out = new ArrayList<>();
        if (starts.isEmpty() || ends.isEmpty()) {
            return rows(out);
        }
        JsonObject on = starts.get(0), off = ends.get(0);
        long walk1 = Math.round(km(on, from[1], from[0]) * 1000), walk2 = Math.round(km(off, to[1], to[0]) * 1000);
        for (JsonObject bus : r.db.t("buses")) {
            int i = stopIndex(bus, str(on, "name")), j = stopIndex(bus, str(off, "name"));
            if (i < 0 || j <= i) {
                continue;
            }
            JsonArray stops = arr(bus, "stops");
            JsonObject line = of("name", str(bus, "name") + "(" + stops.get(0).getAsString() + "--" + stops.get(stops.size() - 1).getAsString() + ")",
                    "via_num", j - i - 1, "departure_stop", of("name", str(on, "name")), "arrival_stop", of("name", str(off, "name")));
            JsonArray segments = new JsonArray();
            segments.add(of("walking", of("distance", walk1), "bus", of("buslines", list(List.of(line)))));
            segments.add(of("walking", of("distance", walk2), "bus", new JsonArray()));
            // a stop every 3 minutes, walking at 1.2 m/s
            out.add(of("duration", (j - i) * 180 + Math.round((walk1 + walk2) / 1.2), "walking_distance", walk1 + walk2, "segments", segments));
        }
        return rows(out);
    }

    /** Farthest walk to or from a stop, in kilometres. */
    private static final double WALK_KM = 2;

    private static double[] lngLat(String location) {
        String[] p = location.split(",");
        try {
            return new double[]{Double.parseDouble(p[0]), Double.parseDouble(p[1])};
        } catch (RuntimeException e) {
            throw new Req.Fail(1, "位置格式应为 经度,纬度");
        }
    }

    private static int stopIndex(JsonObject bus, String stop) {
        JsonArray stops = arr(bus, "stops");
        for (int i = 0; i < stops.size(); i++) {
            if (stops.get(i).getAsString().equals(stop)) {
                return i;
            }
        }
        return -1;
    }

    /** The vendor's update check: the newest version and whether it is newer than VersionCode. */
    private static JsonObject version(Req r) {
        JsonObject v = copy(r.db.t("appVersions").get(0));
        v.addProperty("update", num(v, "VersionCode") > r.num("VersionCode", 0) ? 1 : 0);
        return ok(v);
    }

    /** The vendor's upload: stores Filedata and answers {error, fileUrl} (not the envelope). */
    private static JsonObject upload(Req r) {
        Req.Upload f = r.uploads.get("Filedata");
        if (f == null) {
            return of("error", 1, "message", "没有上传文件");
        }
        String name = f.name.replaceAll("[^A-Za-z0-9._-]", "_");
        String stored = (r.db.files.size() + 1) + "_" + (name.isEmpty() ? "file" : name);
        r.db.files.put(stored, f);
        return of("error", 0, "fileUrl", r.db.baseUrl + "/files/" + stored);
    }

    /** The H5 pages (Config.HTMLURL): an item's page by id, or the page's title. */
    static byte[] h5(Store db, String path, String query) {
        String id = "";
        for (String kv : query == null ? new String[0] : query.split("&")) {
            if (kv.startsWith("id=")) {
                id = kv.substring(3);
            }
        }
        String page = path.substring(path.lastIndexOf('/') + 1).replace(".html", "");
        String title = "平山旅游";
        String body = "";
        JsonObject item = null;
        if ("news".equals(page)) {
            item = db.byId("news", "id", id);
        } else if ("strategy".equals(page)) {
            item = db.byId("strategies", "id", id);
        } else if ("scenic".equals(page)) {
            item = db.byId("scenics", "id", id);
        } else if ("hotel".equals(page)) {
            item = db.byId("hotels", "id", id);
        } else if ("food".equals(page) && !id.isEmpty()) {
            item = db.byId("foods", "id", id);
        }
        if (item != null) {
            title = str(item, "title").isEmpty() ? str(item, "name") : str(item, "title");
            body = str(item, "content").isEmpty() ? str(item, "summary") : str(item, "content");
        } else {
            for (JsonObject o : db.t("h5Pages")) {
                if (str(o, "page").equals(page)) {
                    title = str(o, "title");
                    body = str(o, "content");
                }
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><div>" + body + "</div></body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }
}
