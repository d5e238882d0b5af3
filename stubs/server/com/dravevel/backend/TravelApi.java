package com.dravevel.backend;

import static com.dravevel.backend.Store.*;

import com.dravevel.android.common.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Backend replacement: what a visitor browses: scenic spots (tickets, sub-spots, tips, live
 * cams), hotels and rooms, routes, food, rural stays, destinations, nearby places, guides, map
 * guides, panoramas, travel agencies, reviews and the local-voices feed, votes and experience
 * recruitments (with their sign-ups and votes).
 */
final class TravelApi {

    private TravelApi() {
    }

    static void routes(BackendServer s) {
        // scenic
        s.route(Constant.SCENERY_LIST, TravelApi::scenics);
        s.route(Constant.RECOMMOND_SCENERY, r -> paged(r, r.db.where("scenics", o -> num(o, "recommend") == 1), 10));
        s.route("/api/gov/app/scenery/detailById", TravelApi::scenicDetail);
        s.route("/api/gov/app/scenery/relatedProducts", r -> rows(r.db.where("tickets", o -> str(o, "resourcecode").equals(r.p("resourcecode")))));
        s.route("/api/gov/app/scenery/relatedByXcProducts", r -> rows(r.db.where("xcTickets", o -> str(o, "resourcecode").equals(r.p("resourcecode")))));
        s.route("/api/gov/app/scenery/children", r -> paged(r, r.db.where("childScenics", o -> str(o, "sceneryId").equals(r.p("sceneryId"))), 10));
        s.route("/api/gov/app/scenery/findChildById", r -> ok(r.db.need("childScenics", "id", r.p("childId"), "景点不存在")));
        s.route("/api/gov/app/scenery/listTraffic", r -> rows(texts(r.db.need("scenics", "id", r.p("sceneryId"), "景区不存在"), "traffic")));
        s.route("/api/gov/app/scenery/listTip", r -> rows(texts(r.db.need("scenics", "id", r.p("sceneryId"), "景区不存在"), "tips")));
        s.route("/api/gov/app/scenery/sceneryMonitorList", r -> paged(r, r.db.t("monitors"), 10));
        s.route("/api/gov/app/picture/list", r -> paged(r, pictures(r), 10));
        // hotel
        s.route(Constant.HOTEL_LIST2, TravelApi::hotels);
        s.route("/api/gov/app/hotel/detail", r -> {
            JsonObject h = r.has("id") ? r.db.byId("hotels", "id", r.p("id")) : null;
            if (h == null) {
                h = r.db.need("hotels", "resourcecode", r.p("resourcecode"), "酒店不存在");
            }
            return ok(vo(r, copy(h), Constant.HOTEL_SOURCE_TYPE, str(h, "id")));
        });
        s.route("/api/gov/app/hotel/productList", TravelApi::rooms);
        // lines
        s.route(Constant.LINE_LIST, r -> paged(r, withoutAll(r.db.where("lines", o -> like(o, r.p("name"), "productName", "feature", "lineCity")
                && eq(o, "days", r.p("days")) && eq(o, "lineType", r.p("lineType")) && inRegion(o, r.p("region"))), "detailExtend"), 10));
        s.route("/api/gov/app/line/detail", r -> {
            JsonObject l = r.db.need("lines", "productId", r.p("id"), "线路不存在");
            return ok(vo(r, without(l, "detailExtend"), Constant.LINE_SOURCE_TYPE, str(l, "productId")));
        });
        s.route("/api/gov/app/line/getDetailExtend", r -> ok(obj(r.db.need("lines", "productId", r.p("id"), "线路不存在"), "detailExtend")));
        s.route("/api/gov/app/line/getweekPrice", r -> {
            JsonObject l = ShopApi.line(r, r.p("id"));
            JsonArray days = new JsonArray();
            Calendar c = Calendar.getInstance();
            for (int i = 0; i < 7; i++) {
                days.add(ShopApi.dayPrice(l, c));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            return ok(of("dataPrices", of("datePrice", days)));
        });
        s.route("/api/gov/app/line/getDayslist", r -> rows(distinct(r.db.t("lines"), "days")));
        s.route(Constant.LINE_TYPE, r -> ok(of("lineTypes", list(distinct(r.db.t("lines"), "lineType")))));
        // food and rural stays
        s.route(Constant.FOOD_LIST, r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : r.db.where("foods", o -> like(o, r.p("name"), "name", "summary") && inRegion(o, r.p("region"))
                    && eq(o, "tag", r.p("tag")) && eq(o, "source", r.p("source")))) {
                JsonObject c = without(f, "pics");
                c.add("diningList", dining(r, f));
                out.add(c);
            }
            return paged(r, out, 10);
        });
        // places to eat, shop and play (the rxnet Api lists)
        s.route("/api/gov/app/dining/teamList", r -> paged(r, places(r, "DINING"), 10));
        s.route("/api/gov/app/dining/list", r -> paged(r, places(r, "DINING"), 10));
        s.route("/api/gov/app/shopping/list", r -> paged(r, places(r, "SHOPPING"), 10));
        s.route("/api/gov/app/recreation/list", r -> paged(r, places(r, "RECREATION"), 10));
        s.route("/api/gov/app/recreation/typeList", r -> rows(r.db.where("dict", o -> "FunType".equals(str(o, "code")))));
        s.route("/api/gov/app/food/detail", TravelApi::foodDetail);
        s.route("/api/gov/app/ruraltourism/list", r -> paged(r, r.db.where("rurals", o -> inRegion(o, r.p("region"))), 10));
        s.route("/api/gov/app/ruraltourism/detail", r -> ok(vo(r, copy(r.db.need("rurals", "id", r.p("id"), "农家乐不存在")),
                Constant.COUNTRY_SOURCE_TYPE, r.p("id"))));
        // destinations and nearby
        s.route(Constant.DESTINATION_LIST, r -> paged(r, r.db.t("destinations"), 10));
        s.route(Constant.DESTINATION_BASE_INFO, r -> {
            JsonObject d = r.db.need("destinations", "region", r.p("region"), "目的地不存在");
            JsonObject env = ok(d);
            env.add("datas", list(List.of(d)));
            return env;
        });
        s.route(Constant.DESTINATION_PRODUCT, r -> {
            JsonObject counts = new JsonObject();
            for (String type : new String[]{"SCENERY", "HOTEL", "DINING", "SHOPPING", "RECREATION"}) {
                counts.addProperty(type, near(nearRows(r, type), r.p("lat"), r.p("lng"), r.p("distance")).size());
            }
            return ok(counts);
        });
        s.route(Constant.DESTINATION_FOOD, r -> {
            JsonObject d = r.db.need("destinations", "id", r.p("destinationId"), "目的地不存在");
            return paged(r, withoutAll(r.db.where("foods", o -> inRegion(o, str(d, "region"))), "pics"), 10);
        });
        s.route(Constant.NEAR_LIST, TravelApi::nearList);
        // guides, map guides, panoramas, agencies
        s.route(Constant.GUIDE_LIST, r -> paged(r, r.db.where("guides", o -> like(o, r.p("keyword"), "name", "language", "company")
                && eq(o, "gender", r.p("gender")) && inRegion(o, r.p("region")) && eq(o, "levelCode", r.p("level"))), 10));
        s.route("/api/gov/app/mapGuide/guideList", r -> paged(r, r.db.where("mapGuides", o -> inRegion(o, r.p("region"))), 10));
        s.route("/api/gov/app/mapGuide/getMapGuideSetList", r -> paged(r, r.db.where("mapGuides", o -> inRegion(o, r.p("region"))), 10));
        s.route("/api/gov/app/mapGuide/detail", r -> ok(r.db.need("mapGuides", "id", r.p("id"), "导览图不存在")));
        s.route("/api/gov/app/sitepanorama/panoramaList", r -> paged(r, r.db.where("panoramas", o -> eq(o, "type", r.p("type"))), 10));
        s.route(Constant.TRAVEL_AGENCY_LIST, r -> paged(r, r.db.where("agencies", o -> like(o, r.p("name"), "name", "address")
                && inRegion(o, r.p("region"))), 10));
        // reviews and local voices
        s.route("/api/gov/app/comment/getCommentInfo", r -> {
            List<JsonObject> rows = r.db.where("comments", o -> str(o, "sourceType").equals(r.p("sourceType")) && str(o, "reId").equals(r.p("reId")));
            sortBy(rows, "time", true);
            return paged(r, rows, 10);
        });
        s.route("/api/gov/app/native/nativeList", r -> {
            List<JsonObject> rows = r.db.where("comments", o -> eq(o, "sourceType", r.p("type")) && eq(o, "reId", r.p("resourceId")));
            sortBy(rows, "time", true);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : rows) {
                out.add(of("id", c.get("id"), "nickName", str(c, "name"), "head", str(c, "headPath"), "star", c.get("star"),
                        "comment", str(c, "comment"), "pics", String.join(",", strings(arr(c, "picArr"))), "reId", str(c, "reId"), "resourceName", str(c, "target"),
                        "target", str(c, "target"), "type", str(c, "sourceType"), "createDate", str(c, "time")));
            }
            return paged(r, out, 10);
        });
        // votes
        s.route("/api/gov/app/vote/voteList", r -> paged(r, withoutAll(r.db.t("votes"), "itemList", "voters", "rules"), 10));
        s.route("/api/gov/app/vote/detailById", r -> {
            JsonObject v = r.db.need("votes", "id", r.p("id"), "投票不存在");
            v.addProperty("showNum", num(v, "showNum") + 1);
            return ok(of("vote", without(v, "itemList", "voters"), "itemList", arr(v, "itemList")));
        });
        s.route("/api/gov/app/vote/vote", TravelApi::vote);
        // experience recruitments
        s.route("/api/gov/app/recruitment/recruitmentList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : r.db.where("experiences", o -> like(o, r.p("name"), "name", "city"))) {
                out.add(forCaller(r, x));
            }
            return paged(r, out, 10);
        });
        s.route("/api/gov/app/recruitment/detailById", r -> ok(forCaller(r, r.db.need("experiences", "id", r.p("id"), "招募不存在"))));
        s.route("/api/gov/app/recruitment/signUp", TravelApi::signUp);
    }

    static List<JsonObject> withoutAll(List<JsonObject> rows, String... keys) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            out.add(without(o, keys));
        }
        return out;
    }

    /** Adds vo{enshrine, recordOne, recordTwo}: 1 where the caller has set them on this item. */
    static JsonObject vo(Req r, JsonObject item, String sourceType, String id) {
        JsonObject u = r.userOrNull();
        item.add("vo", of("enshrine", u != null && UserApi.marked(r.db, "enshrines", u, sourceType, id) ? 1 : 0,
                "recordOne", u != null && UserApi.record(r.db, u, sourceType, id, "1") != null ? 1 : 0,
                "recordTwo", u != null && UserApi.record(r.db, u, sourceType, id, "2") != null ? 1 : 0));
        return item;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /** An item's traffic or tips as one HTML entry, a paragraph each (the app shows one entry's content). */
    private static List<JsonObject> texts(JsonObject item, String key) {
        StringBuilder html = new StringBuilder();
        arr(item, key).forEach(e -> html.append("<p>").append(e.getAsString()).append("</p>"));
        List<JsonObject> out = new ArrayList<>();
        if (html.length() > 0) {
            out.add(of("content", html.toString()));
        }
        return out;
    }

    private static List<JsonObject> distinct(List<JsonObject> rows, String key) {
        Set<String> seen = new LinkedHashSet<>();
        rows.forEach(o -> seen.add(str(o, key)));
        List<JsonObject> out = new ArrayList<>();
        seen.stream().sorted().forEach(v -> out.add(of(key, v)));
        return out;
    }

    private static JsonObject scenics(Req r) {
        List<JsonObject> rows = r.db.where("scenics", o -> inRegion(o, r.p("region")) && like(o, r.p("name"), "name", "summary", "address")
                && eq(o, "tagIds", r.p("tag")) && eq(o, "resourceType", r.p("resourceType")));
        // the hotel page's "other products" call the same path with latitude/longitude/distance
        rows = near(rows, r.any("lat", "latitude"), r.any("lng", "longitude"), r.any("distinct", "distance"));
        return paged(r, withoutAll(rows, "introduce", "pics", "traffic", "tips"), 10);
    }

    private static JsonObject scenicDetail(Req r) {
        JsonObject sc = r.has("sceneryId") ? r.db.byId("scenics", "id", r.p("sceneryId")) : null;
        if (sc == null) {
            sc = r.db.need("scenics", "resourcecode", r.p("resourceCode"), "景区不存在");
        }
        return ok(vo(r, without(sc, "traffic", "tips"), Constant.SCENERY_SOURCE_TYPE, str(sc, "id")));
    }

    /** Pictures of an item (Api.getGoodPicture): its own pictures and those of its reviews. */
    static List<JsonObject> pictures(Req r) {
        String id = r.any("dataId", "id");
        String type = r.any("sourceType", "type");
        List<JsonObject> out = new ArrayList<>();
        JsonObject sc = r.db.byId("scenics", "id", id);
        if (sc != null && (type.isEmpty() || Constant.SCENERY_SOURCE_TYPE.equals(type))) {
            arr(sc, "pics").forEach(p -> out.add(of("url", str(p.getAsJsonObject(), "imgPath"))));
        }
        for (JsonObject c : r.db.t("comments")) {
            if (str(c, "reId").equals(id) && (type.isEmpty() || str(c, "sourceType").equals(type))) {
                arr(c, "picArr").forEach(p -> out.add(of("url", p.getAsString())));
            }
        }
        return out;
    }

    private static JsonObject hotels(Req r) {
        double min = r.dbl("priceStart", 0), max = r.dbl("priceEnd", 0);
        List<JsonObject> rows = r.db.where("hotels", o -> inRegion(o, r.p("region")) && like(o, r.p("name"), "name", "address")
                && eq(o, "tagIds", r.p("tag")) && eq(o, "level", r.p("resourceLevel")) && inRegion(o, r.p("areaCode"))
                && eq(o, "bedTypes", r.p("bedtype")) && eq(o, "breakfast", r.p("breakfast")) && eq(o, "specialService", r.p("specialService"))
                && dbl(o, "prices") >= min && (max <= 0 || dbl(o, "prices") <= max));
        rows = near(rows, r.p("latitude"), r.p("longitude"), r.p("distance"));
        String sort = r.p("sort");
        if (!sort.isEmpty()) {
            // price ascending ("1", "asc", "price") or descending ("2", "desc")
            sortBy(rows, "prices", "2".equals(sort) || sort.toLowerCase().contains("desc"));
        }
        if (!r.p("sortScore").isEmpty()) {
            // score high to low ("1", "desc") or low to high ("2", "asc")
            sortBy(rows, "commentLevel", !"2".equals(r.p("sortScore")) && !"asc".equalsIgnoreCase(r.p("sortScore")));
        }
        return paged(r, withoutAll(rows, "imgList", "intro", "rooms"), 10);
    }

    /** Room types with their products, each product with its price for the stay's first night. */
    private static JsonObject rooms(Req r) {
        JsonObject h = r.db.need("hotels", "resourcecode", r.p("resourcecode"), "酒店不存在");
        Calendar start = ShopApi.date(r.p("startDate"));
        List<JsonObject> out = new ArrayList<>();
        for (var e : arr(h, "rooms")) {
            JsonObject room = e.getAsJsonObject().deepCopy();
            double low = 0;
            for (var pe : arr(room, "products")) {
                JsonObject p = pe.getAsJsonObject();
                double price = ShopApi.priceOn(p, start);
                p.add("dayPrice", money(price));
                low = low == 0 ? price : Math.min(low, price);
            }
            room.add("minSellPrice", money(low));
            out.add(room);
        }
        return rows(out);
    }

    private static List<JsonObject> places(Req r, String type) {
        String kind = r.any("tag", "type");
        return r.db.where("places", o -> type.equals(str(o, "type")) && like(o, r.p("name"), "name", "address")
                && inRegion(o, r.p("region")) && ("RECREATION".equals(type) ? eq(o, "tag", kind) : eq(o, "tag", r.p("tag"))));
    }

    /** The restaurants serving a food. */
    private static JsonArray dining(Req r, JsonObject food) {
        JsonArray dining = new JsonArray();
        for (JsonObject p : r.db.t("places")) {
            if ("DINING".equals(str(p, "type")) && eq(food, "diningIds", str(p, "id"))) {
                dining.add(p);
            }
        }
        return dining;
    }

    private static JsonObject foodDetail(Req r) {
        JsonObject f = copy(r.db.need("foods", "id", r.p("id"), "美食不存在"));
        JsonArray dining = dining(r, f);
        f.add("relationDining", dining);
        f.addProperty("diningNum", dining.size());
        return ok(vo(r, f, Constant.FOOD_SOURCE_TYPE, str(f, "id")));
    }

    /** Rows of one nearby kind in NearResource form (SCENERY, HOTEL, DINING, SHOPPING, RECREATION). */
    private static List<JsonObject> nearRows(Req r, String type) {
        List<JsonObject> out = new ArrayList<>();
        if ("SCENERY".equals(type) || "HOTEL".equals(type)) {
            for (JsonObject o : r.db.t("SCENERY".equals(type) ? "scenics" : "hotels")) {
                out.add(of("id", o.get("id"), "name", str(o, "name"), "type", type, "address", str(o, "address"),
                        "latitude", o.get("latitude"), "longitude", o.get("longitude"), "lat", o.get("latitude"), "lon", o.get("longitude"),
                        "logo", str(o, "picture"), "phone", str(o, "phone"), "summary", str(o, "summary"), "commentLevel", o.get("commentLevel"),
                        "commentNum", o.get("commentNum"), "level", str(o, "level"), "levelName", str(o, "levelName"),
                        "productNum", o.get("productNum"), "recommend", str(o, "recommend"), "rescode", str(o, "resourcecode"),
                        "ticketPrice", "SCENERY".equals(type) ? str(o, "ticketPrice") : str(o, "prices")));
            }
        } else {
            for (JsonObject o : r.db.t("TOILET".equals(type) ? "toilets" : "places")) {
                if (type.equals(str(o, "type"))) {
                    JsonObject c = copy(o);
                    c.add("lat", o.get("latitude"));
                    c.add("lon", o.get("longitude"));
                    c.addProperty("rescode", str(o, "id"));
                    out.add(c);
                }
            }
        }
        return out;
    }

    private static JsonObject nearList(Req r) {
        String[] types = {"SCENERY", "HOTEL", "DINING", "SHOPPING", "RECREATION"};
        int t = r.num("sourceType", 1);
        // 12: the toilets of the 找厕所 entry
        if (t != 12 && (t < 1 || t > types.length)) {
            throw new Req.Fail(1, "资源类型不正确");
        }
        List<JsonObject> rows = near(nearRows(r, t == 12 ? "TOILET" : types[t - 1]), r.p("latitude"), r.p("longitude"), r.p("distance"));
        double lat = r.dbl("latitude", 0), lng = r.dbl("longitude", 0);
        if (r.has("latitude") && r.has("longitude")) {
            for (JsonObject o : rows) {
                o.add("distance", money(km(o, lat, lng)));
            }
        }
        return paged(r, rows, 10);
    }

    private static JsonObject vote(Req r) {
        JsonObject u = r.user();
        JsonObject v = r.db.need("votes", "id", r.p("voteId"), "投票不存在");
        // 1 not started, 2 in progress, 3 ended
        if (!"2".equals(str(v, "status"))) {
            throw new Req.Fail(1, "投票未在进行中");
        }
        if (arr(v, "voters").contains(u.get("account"))) {
            throw new Req.Fail(1, "您已经投过票了");
        }
        JsonObject item = null;
        for (var e : arr(v, "itemList")) {
            if (str(e.getAsJsonObject(), "id").equals(r.p("itemId"))) {
                item = e.getAsJsonObject();
            }
        }
        if (item == null) {
            throw new Req.Fail(1, "投票选项不存在");
        }
        item.addProperty("votes", num(item, "votes") + 1);
        arr(v, "voters").add(u.get("account"));
        v.addProperty("joinNum", arr(v, "voters").size() + num(v, "joinNumBase"));
        rank(arr(v, "itemList"));
        return ok("投票成功", null);
    }

    /** Ranks vote items by votes (1 = most). */
    private static void rank(JsonArray items) {
        for (var e : items) {
            int better = 0;
            for (var o : items) {
                better += num(o.getAsJsonObject(), "votes") > num(e.getAsJsonObject(), "votes") ? 1 : 0;
            }
            e.getAsJsonObject().addProperty("rank", better + 1);
        }
    }

    /** A recruitment as the caller sees it: status "1" once signed up, else 2 open, 3 ended. */
    private static JsonObject forCaller(Req r, JsonObject x) {
        JsonObject c = without(x, "signs");
        JsonObject u = r.userOrNull();
        if (u != null && signed(x, u)) {
            c.addProperty("status", "1");
        }
        return c;
    }

    private static boolean signed(JsonObject x, JsonObject u) {
        for (var e : arr(x, "signs")) {
            if (str(e.getAsJsonObject(), "account").equals(str(u, "account"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject signUp(Req r) {
        JsonObject u = r.user();
        JsonObject x = r.db.need("experiences", "id", r.p("id"), "招募不存在");
        String name = r.need("name", "请输入姓名");
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches(Constant.PHONE_MATCHER)) {
            throw new Req.Fail(1, "手机号格式不正确");
        }
        if (signed(x, u)) {
            throw new Req.Fail(1, "您已经报过名了");
        }
        if (!"2".equals(str(x, "status"))) {
            throw new Req.Fail(1, "报名已结束");
        }
        if (num(x, "signNum") >= num(x, "peopleNum")) {
            throw new Req.Fail(1, "报名人数已满");
        }
        arr(x, "signs").add(of("account", str(u, "account"), "name", name, "phone", phone, "region", r.p("region"),
                "address", r.p("address"), "createTime", now()));
        x.addProperty("signNum", num(x, "signNum") + 1);
        return ok("报名成功", null);
    }
}
