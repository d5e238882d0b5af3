package com.dravevel.backend;

import static com.dravevel.backend.Store.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Backend replacement: what a visitor buys: booking quotes and orders for tickets, rooms,
 * routes, meal packages and group-buys (prices by date, stock by date, totals computed from the
 * product's prices), the specialty shop (list, detail, cart, addresses, areas, freight, buy
 * now), orders (list, detail, cancel, fellow travellers, logistics), payment (the pay page, the
 * prepay for the SDK, the gateway's notification) and refunds.
 */
final class ShopApi {

    static final String QD = "/api/ds/qiandnApi";
    /** Minutes an unpaid order stays open. */
    static final int CANCEL_MINUTES = 30;

    private ShopApi() {
    }

    static void routes(BackendServer s) {
        // scenic tickets
        s.route("/api/gov/app/scenery/ticketOrder", r -> ok(ticket(r, r.p("id"))));
        s.route("/api/gov/app/scenery/getDatePrice", r -> datePrice(r, ticket(r, r.p("id"))));
        s.route("/api/gov/app/scenery/getmonthPrice", r -> monthPrice(r, ticket(r, r.p("id")), "pid"));
        s.route("/api/gov/app/scenery/getMoney", r -> ok(money(total(r, ticket(r, r.p("id")), "pid", r.p("date"), quantity(r), 0))));
        s.route("/api/gov/app/scenery/saveOrder", r -> book(r, "ticket", ticket(r, r.p("id")), "pid"));
        // routes
        s.route("/api/gov/app/line/getLineOrder", r -> ok(of("product", line(r, r.p("id")))));
        s.route("/api/gov/app/line/getDatePrice", r -> datePrice(r, line(r, r.p("id"))));
        s.route("/api/gov/app/line/getmonthPrice", r -> monthPrice(r, line(r, r.p("id")), "productId"));
        s.route("/api/gov/app/line/getMoney", r -> ok(money(total(r, line(r, r.p("id")), "productId", r.p("date"), quantity(r), r.num("child", 0)))));
        s.route("/api/gov/app/line/saveOrder", r -> book(r, "line", line(r, r.p("id")), "productId"));
        // hotel rooms
        s.route("/api/gov/app/hotel/productDetail", r -> ok(of("product", room(r, r.p("id")))));
        s.route("/api/gov/app/hotel/getMoney", r -> ok(money(stay(r, room(r, r.p("id"))))));
        s.route("/api/gov/app/hotel/saveOrder", ShopApi::saveRoom);
        // meal packages
        s.route(QD + "/team/teamProductAll", r -> paged(r, TravelApi.withoutAll(r.db.where("teamProducts",
                o -> like(o, r.p("searchValue"), "name", "detail") && eq(o, "typeTag", r.p("typeTag"))), "products"), 15));
        s.route(QD + "/team/view", r -> ok(of("pid", num(team(r), "pid"), "products", teamView(r, team(r)))));
        s.route(QD + "/team/order", r -> ok(of("products", team(r))));
        s.route(QD + "/team/getDatePrice", r -> datePrice(r, team(r)));
        s.route(QD + "/team/getmonthPrice", r -> monthPrice(r, team(r), "pid"));
        s.route(QD + "/team/getMoney", r -> ok(money(total(r, team(r), "pid", r.p("date"), quantity(r), 0))));
        s.route(QD + "/team/saveOrder", r -> book(r, "team", team(r), "pid"));
        // group-buys
        s.route(QD + "/group/list", r -> paged(r, groupRows(r), 10));
        s.route(QD + "/group/view", ShopApi::groupView);
        s.route(QD + "/group/groupOpenList", r -> paged(r, opens(r, group(r, r.p("id"))), 10));
        s.route(QD + "/group/groupPerson", ShopApi::groupPerson);
        s.route(QD + "/group/countDown", ShopApi::groupCountDown);
        s.route(QD + "/group/order", ShopApi::groupOrder);
        s.route(QD + "/group/getDatePrice", r -> ok(obj(obj(datePrice(r, groupTicket(r, group(r, r.p("id")))), "data"), "prices")));
        s.route(QD + "/group/getmonthPrice", r -> monthPrice(r, groupTicket(r, group(r, r.p("id"))), "pid"));
        s.route(QD + "/group/getMoney", r -> ok(money(total(r, groupTicket(r, group(r, r.p("id"))), "pid", r.p("date"), quantity(r), 0))));
        s.route(QD + "/group/saveOrder", ShopApi::saveGroupOrder);
        // specialty shop
        s.route(QD + "/specialty/list", ShopApi::specialties);
        s.route("/api/gov/app/goods/list", r -> paged(r, TravelApi.withoutAll(r.db.where("specialties",
                o -> like(o, r.p("name"), "name", "summary")), "products"), 10));
        s.route(QD + "/specialty/view", r -> {
            JsonObject sp = specialty(r, r.p("pid"));
            JsonObject products = without(sp, "stock");
            return ok(of("pid", sp.get("pid"), "products", products));
        });
        s.route(QD + "/cart/add", ShopApi::cartAdd);
        s.route(QD + "/cart/list", r -> paged(r, UserApi.mine(r, "cart", r.user()), 100));
        s.route(QD + "/cart/order-info", ShopApi::cartOrderInfo);
        s.route(QD + "/cart/count", r -> {
            r.user();
            double amount = 0;
            for (JsonElement e : r.jsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                amount += skuPrice(specialty(r, str(it, "id")), str(it, "specification")) * num(it, "quantity");
            }
            return ok(of("amount", money(amount)));
        });
        s.route(QD + "/cart/delete", r -> {
            JsonObject u = r.user();
            List<String> ids = r.csv("itemIds");
            if (ids.isEmpty()) {
                throw new Req.Fail(1, "请选择要删除的商品");
            }
            r.db.t("cart").removeIf(o -> str(o, "account").equals(str(u, "account")) && ids.contains(str(o, "itemId")));
            return ok("删除成功", null);
        });
        s.route(QD + "/cart/create-order", ShopApi::cartCreateOrder);
        s.route(QD + "/cart/get-order", ShopApi::cartGetOrder);
        s.route(QD + "/specialty/order-info", r -> {
            JsonObject u = r.user();
            JsonObject sp = specialty(r, r.p("pid"));
            JsonObject sku = sku(sp, r.p("specification"));
            return ok(of("products", of("pid", sp.get("pid"), "name", str(sp, "name"), "title", str(sku, "title"),
                    "price", sku.get("price"), "minBuyNum", sku.get("minBuyNum"), "maxBuyNum", sku.get("maxBuyNum"), "logo", str(sp, "logo")),
                    "receiver", defaultReceiver(r, u)));
        });
        s.route(QD + "/specialty/create-order", ShopApi::buyNow);
        s.route(QD + "/specialty/get-order", r -> {
            JsonObject o = myOrder(r, r.user(), r.p("sn"));
            return ok(of("order", of("sn", str(o, "sn"), "orderId", o.get("orderId"), "name", str(o, "productName"),
                    "skuTitle", str(o, "skuTitle"), "quantity", o.get("quantity"), "amount", o.get("amount"),
                    "autoCancelTime", minutesLeft(o), "contactName", str(obj(o, "contactInfo"), "name"),
                    "contactMobile", str(obj(o, "contactInfo"), "phone"), "areaFull", str(o, "areaName"), "address", str(o, "address"))));
        });
        s.route(QD + "/specialty/freight", r -> {
            JsonObject sp = specialty(r, r.p("pid"));
            return ok(freight(r, sp, r.p("areaId"), Math.max(1, r.num("quantity", 1))));
        });
        s.route(QD + "/area/areaByCitys", r -> {
            String code = r.need("region", "请选择地区");
            String name = areaName(r.db, code);
            if (name.isEmpty()) {
                throw new Req.Fail(1, "没有该地区");
            }
            JsonArray area = new JsonArray();
            area.add(of("code", code, "value", name));
            return ok(of("area", area));
        });
        s.route(QD + "/specialty/receiver", r -> paged(r, UserApi.mine(r, "addresses", r.user()), 10));
        s.route(QD + "/specialty/addReceiver", ShopApi::saveAddress);
        s.route(QD + "/specialty/editReceiver", ShopApi::saveAddress);
        s.route(QD + "/specialty/expressInfo", r -> {
            JsonObject o = myOrder(r, r.user(), r.p("orderId"));
            return ok(of("expressInfo", arr(o, "expressInfo")));
        });
        // orders
        s.route(QD + "/order-pc/orderList", ShopApi::orderList);
        s.route(QD + "/order-pc/order-details", r -> ok(detail(myOrder(r, r.user(), r.p("orderId")))));
        s.route(QD + "/order-pc/cancel-order", ShopApi::cancel);
        s.route(QD + "/order-pc/same-day-vip", ShopApi::fellows);
        s.route(com.dravevel.android.common.Constant.ORDER_COUNT, ShopApi::orderCount);
        // payment
        s.route(QD + "/order-pc/pay-order", ShopApi::payOrder);
        s.route(QD + "/payment/app-pay", ShopApi::appPay);
        s.route(QD + "/payment/notify", ShopApi::paymentNotify);
        // refunds
        s.route(QD + "/order-pc/refunds", ShopApi::refund);
        s.route(QD + "/order-pc/refundsOrderDetail", r -> {
            JsonObject o = myOrder(r, r.user(), r.p("orderId"));
            return ok(of("category", str(o, "category"), "price", o.get("price"), "quantity", o.get("quantity"), "child", o.get("child"),
                    "childPrice", o.get("childPrice"), "thumbnail", str(o, "thumbnail"), "productName", str(o, "productName"),
                    "refunds", arr(o, "refunds")));
        });
        s.route(QD + "/order-pc/refundsDetail", r -> {
            JsonObject u = r.user();
            JsonObject f = r.db.need("refunds", "id", r.p("id"), "退款记录不存在");
            if (!str(f, "account").equals(str(u, "account"))) {
                throw new Req.Fail(1, "退款记录不存在");
            }
            return ok(f);
        });
        s.route(com.dravevel.android.common.Constant.REFUND_LIST, r -> {
            List<JsonObject> rows = UserApi.mine(r, "refunds", r.user());
            sortBy(rows, "createDate", true);
            return paged(r, rows, 10);
        });
    }

    // ---- dates and prices ----

    static Calendar date(String s) {
        Calendar c = Calendar.getInstance();
        String d = s == null ? "" : s.replaceAll("[^0-9]", "");
        if (d.length() >= 8) {
            c.set(Integer.parseInt(d.substring(0, 4)), Integer.parseInt(d.substring(4, 6)) - 1, Integer.parseInt(d.substring(6, 8)), 0, 0, 0);
        } else if (!s.isEmpty()) {
            throw new Req.Fail(1, "日期格式不正确");
        }
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    static String fmt(Calendar c) {
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private static boolean past(Calendar day) {
        Calendar today = date(Store.today());
        return day.before(today);
    }

    /** The adult price of a product on a day: weekendPrice on Saturdays and Sundays when set. */
    static double priceOn(JsonObject product, Calendar day) {
        int dow = day.get(Calendar.DAY_OF_WEEK);
        boolean weekend = dow == Calendar.SATURDAY || dow == Calendar.SUNDAY;
        return weekend && product.has("weekendPrice") ? dbl(product, "weekendPrice") : dbl(product, "price");
    }

    /** Places left on a day: the product's daily stock less what orders not cancelled hold. */
    static int stockOn(Store db, JsonObject product, String idKey, Calendar day) {
        int held = 0;
        String d = fmt(day);
        for (JsonObject o : db.t("orders")) {
            if (str(o, "productId").equals(str(product, idKey)) && str(o, "category").equals(str(product, "category"))
                    && holds(o, d) && !"已取消".equals(str(o, "orderStatus")) && !"已退款".equals(str(o, "orderStatus"))) {
                held += num(o, "quantity") + num(o, "child");
            }
        }
        return Math.max(0, num(product, "stock") - held);
    }

    /** Whether an order uses its product on the day: a stay every night from start to end. */
    private static boolean holds(JsonObject o, String day) {
        if (o.has("endDate")) {
            return day.compareTo(str(o, "startDate")) >= 0 && day.compareTo(str(o, "endDate")) < 0;
        }
        return day.equals(str(o, "date"));
    }

    static JsonObject dayPrice(JsonObject product, Calendar day) {
        return of("date", fmt(day), "price", money(priceOn(product, day)), "childPrice", money(dbl(product, "childPrice")),
                "minBuyNum", num(product, "minBuyNum"), "maxBuyNum", num(product, "maxBuyNum"), "stock", num(product, "stock"));
    }

    private static JsonObject datePrice(Req r, JsonObject product) {
        Calendar day = date(r.need("date", "请选择日期"));
        JsonObject prices = dayPrice(product, day);
        prices.addProperty("stock", past(day) ? 0 : stockOn(r.db, product, idKey(product), day));
        return ok(of("prices", prices));
    }

    private static String idKey(JsonObject product) {
        return product.has("pid") ? "pid" : "productId";
    }

    /**
     * One entry per day of the month (type "next" = the month after "month"), date = the day of
     * the month; a day that can't be booked (past, or no stock left) has price -1.
     */
    private static JsonObject monthPrice(Req r, JsonObject product, String idKey) {
        Calendar c = r.has("month") ? date(r.p("month").replaceAll("[^0-9]", "") + "01") : date(Store.today());
        c.set(Calendar.DAY_OF_MONTH, 1);
        if ("next".equals(r.p("type"))) {
            c.add(Calendar.MONTH, 1);
        }
        int month = c.get(Calendar.MONTH);
        JsonArray days = new JsonArray();
        while (c.get(Calendar.MONTH) == month) {
            JsonObject d = dayPrice(product, c);
            int stock = past(c) ? 0 : stockOn(r.db, product, idKey, c);
            d.addProperty("date", c.get(Calendar.DAY_OF_MONTH));
            d.addProperty("stock", stock);
            if (stock == 0) {
                d.addProperty("price", -1);
            }
            days.add(d);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return ok(of("dataPrices", of("datePrice", days)));
    }

    private static int quantity(Req r) {
        return r.num("quantity", r.num("num", 0));
    }

    /** The total of a booking on a day, checked against the day's limits and stock. */
    private static double total(Req r, JsonObject product, String idKey, String dateText, int adults, int children) {
        Calendar day = date(dateText.isEmpty() ? Store.today() : dateText);
        if (past(day)) {
            throw new Req.Fail(1, "不能预订今天以前的日期");
        }
        if (adults < num(product, "minBuyNum") || adults > num(product, "maxBuyNum")) {
            throw new Req.Fail(1, "购买数量应为" + num(product, "minBuyNum") + "-" + num(product, "maxBuyNum"));
        }
        if (adults + children > stockOn(r.db, product, idKey, day)) {
            throw new Req.Fail(1, "该日期库存不足");
        }
        return priceOn(product, day) * adults + dbl(product, "childPrice") * children;
    }

    // ---- products ----

    private static JsonObject ticket(Req r, String pid) {
        // a group-buy's 单独购买 sends the group's id: its ticket at the single price
        JsonObject g = r.db.byId("tickets", "pid", pid) == null ? r.db.byId("groupShops", "groupShopId", pid) : null;
        if (g != null) {
            JsonObject t = groupTicket(r, g);
            t.add("price", g.get("sellPrice"));
            return t;
        }
        JsonObject t = r.db.need("tickets", "pid", pid, "门票不存在");
        t.addProperty("category", "ticket");
        return t;
    }

    /** A route's booking product (its prices, limits and passenger rules). */
    static JsonObject line(Req r, String id) {
        JsonObject l = r.db.need("lines", "productId", id, "线路不存在");
        JsonObject p = obj(l, "booking");
        p.addProperty("productId", num(l, "productId"));
        p.addProperty("productName", str(l, "productName"));
        p.addProperty("category", "line");
        p.addProperty("price", dbl(l, "sellPrice"));
        p.addProperty("childPrice", dbl(l, "childPrice"));
        if (!p.has("productImage") && arr(l, "productImages").size() > 0) {
            p.add("productImage", arr(l, "productImages").get(0));
        }
        l.add("booking", p);
        return p;
    }

    /** A room product of any hotel, by productId. */
    static JsonObject room(Req r, String productId) {
        for (JsonObject h : r.db.t("hotels")) {
            for (JsonElement re : arr(h, "rooms")) {
                for (JsonElement pe : arr(re.getAsJsonObject(), "products")) {
                    JsonObject p = pe.getAsJsonObject();
                    if (str(p, "productId").equals(productId)) {
                        p.addProperty("category", "room");
                        p.addProperty("dayPrice", dbl(p, "price"));
                        p.addProperty("hotelName", str(h, "name"));
                        p.addProperty("thumbnail", str(h, "picture"));
                        return p;
                    }
                }
            }
        }
        throw new Req.Fail(1, "房型不存在");
    }

    private static JsonObject team(Req r) {
        JsonObject t = r.db.need("teamProducts", "pid", r.any("pid", "id"), "套餐不存在");
        t.addProperty("category", "team");
        return t;
    }

    private static JsonObject teamView(Req r, JsonObject t) {
        JsonObject v = copy(t);
        v.add("dayPrice", of("price", money(priceOn(t, date(Store.today()))), "marketPrice", t.get("marketPrice")));
        JsonArray features = new JsonArray();
        arr(t, "featureList").forEach(f -> features.add(of("featureName", f.getAsString())));
        v.add("feature", features);
        return v;
    }

    /** The nights of a stay times the rooms, each night at its own price. */
    private static double stay(Req r, JsonObject room) {
        Calendar in = date(r.need("startDate", "请选择入住日期"));
        Calendar out = date(r.need("endDate", "请选择离店日期"));
        if (!out.after(in)) {
            throw new Req.Fail(1, "离店日期应晚于入住日期");
        }
        if (past(in)) {
            throw new Req.Fail(1, "不能预订今天以前的日期");
        }
        int rooms = quantity(r);
        if (rooms < num(room, "minBuyNum") || rooms > num(room, "maxBuyNum")) {
            throw new Req.Fail(1, "房间数量应为" + num(room, "minBuyNum") + "-" + num(room, "maxBuyNum"));
        }
        double sum = 0;
        for (Calendar d = (Calendar) in.clone(); d.before(out); d.add(Calendar.DAY_OF_MONTH, 1)) {
            if (stockOn(r.db, room, "productId", d) < rooms) {
                throw new Req.Fail(1, fmt(d) + "房量不足");
            }
            sum += priceOn(room, d) * rooms;
        }
        return sum;
    }

    // ---- orders ----

    private static String sn(int orderId) {
        return "PS" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", orderId);
    }

    /** A new unpaid order of the user. */
    private static JsonObject order(Req r, JsonObject u, String category, JsonObject product, String idKey, String name,
                                    String thumbnail, double price, int quantity, double childPrice, int child, double total,
                                    String date, String contactName, String contactPhone) {
        int id = r.db.nextId("orders", "orderId");
        JsonObject o = of("orderId", id, "sn", sn(id), "account", str(u, "account"), "category", category,
                "productId", str(product, idKey), "productName", name, "name", name, "thumbnail", thumbnail,
                "price", money(price), "quantity", quantity, "childPrice", money(childPrice), "child", child,
                "totalAmount", money(total), "amount", money(total), "paymentAmount", money(total), "deliverFee", 0,
                "date", date, "canUseDate", date, "canUseEndDate", date, "createDate", now(), "createTime", now(),
                "createMillis", System.currentTimeMillis(), "autoCancelTime", CANCEL_MINUTES, "orderStatus", "待付款",
                "consumeStatus", "inited", "isMarketable", "true", "method", "", "paymentDate", "", "eticket", "",
                "supplier", str(product, "supplier").isEmpty() ? "平山县文化广电和旅游局" : str(product, "supplier"),
                "contactInfo", of("name", contactName, "phone", contactPhone), "contactName", contactName, "contactMobile", contactPhone,
                "receiverAddress", "", "address", "", "areaName", "", "specific", "", "skuTitle", "",
                "passengerInfos", new JsonArray(), "refunds", new JsonArray(), "expressInfo", new JsonArray());
        r.db.t("orders").add(0, o);
        return o;
    }

    /** Passengers as sent (name, phone, credentials...); each also gets "mobile". */
    private static JsonArray passengers(Req r, JsonObject product, int count) {
        JsonArray in = r.jsonArray("passengerInfos");
        JsonArray out = new JsonArray();
        for (JsonElement e : in) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (str(p, "name").isEmpty()) {
                throw new Req.Fail(1, "请填写游玩人姓名");
            }
            p.addProperty("mobile", str(p, "phone"));
            // the form sends the credential's code; the order shows its name
            String[][] names = {{"Idcard", "身份证"}, {"Passport", "护照"}, {"TaiwanPermit", "台胞证"}, {"HKAndMacauPermit", "港澳通行证"}};
            for (String[] n : names) {
                if (n[0].equals(str(p, "credentialsType"))) {
                    p.addProperty("credentialsType", n[1]);
                }
            }
            out.add(p);
        }
        // passengerInfoPerNum: 0 none, 1 one per person, otherwise one for the whole order
        int perNum = num(product, "passengerInfoPerNum");
        int needed = perNum == 0 ? 0 : perNum == 1 ? count : 1;
        if (out.size() < needed) {
            throw new Req.Fail(1, "请填写游玩人信息");
        }
        return out;
    }

    /** The contact of a booking's "order" JSON (contactName, contactPhone, ...). */
    private static JsonObject contact(Req r) {
        JsonElement e = r.json("order");
        JsonObject order = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        if (str(order, "contactName").isEmpty()) {
            throw new Req.Fail(1, "请填写联系人姓名");
        }
        if (!str(order, "contactPhone").matches(com.dravevel.android.common.Constant.PHONE_MATCHER)) {
            throw new Req.Fail(1, "请填写正确的联系人手机号");
        }
        return order;
    }

    /** A ticket, route or meal-package order from the booking form: the total is the server's. */
    private static JsonObject book(Req r, String category, JsonObject product, String idKey) {
        JsonObject u = r.user();
        JsonObject order = contact(r);
        int adults = num(order, "quantity");
        int children = "line".equals(category) ? num(order, "child") : 0;
        String date = str(order, "date");
        double total = total(r, product, idKey, date, adults, children);
        String name = str(product, "name").isEmpty() ? str(product, "productName") : str(product, "name");
        JsonArray passengers = passengers(r, product, adults + children);
        String thumb = arr(product, "productImages").size() > 0
                ? str(arr(product, "productImages").get(0).getAsJsonObject(), "thumbnail") : str(obj(product, "productImage"), "source");
        JsonObject o = order(r, u, category, product, idKey, name, thumb, priceOn(product, date(date)), adults,
                dbl(product, "childPrice"), children, total, fmt(date(date)), str(order, "contactName"), str(order, "contactPhone"));
        o.add("passengerInfos", passengers);
        return ok("下单成功", of("orderId", o.get("orderId"), "sn", str(o, "sn")));
    }

    private static JsonObject saveRoom(Req r) {
        JsonObject u = r.user();
        JsonObject room = room(r, r.p("id"));
        if (r.p("name").isEmpty()) {
            throw new Req.Fail(1, "请填写入住人姓名");
        }
        if (!r.p("phone").matches(com.dravevel.android.common.Constant.PHONE_MATCHER)) {
            throw new Req.Fail(1, "请填写正确的手机号");
        }
        double total = stay(r, room);
        JsonObject o = order(r, u, "room", room, "productId", str(room, "hotelName") + " " + str(room, "name"), str(room, "thumbnail"),
                priceOn(room, date(r.p("startDate"))), quantity(r), 0, 0, total, fmt(date(r.p("startDate"))), r.p("name"), r.p("phone"));
        o.addProperty("canUseEndDate", fmt(date(r.p("endDate"))));
        o.addProperty("startDate", fmt(date(r.p("startDate"))));
        o.addProperty("endDate", fmt(date(r.p("endDate"))));
        return ok("下单成功", of("orderId", o.get("orderId"), "sn", str(o, "sn")));
    }

    /** The user's order by orderId or sn (an unpaid one past its time is cancelled first). */
    static JsonObject myOrder(Req r, JsonObject u, String idOrSn) {
        for (JsonObject o : r.db.t("orders")) {
            if (str(o, "account").equals(str(u, "account")) && (str(o, "orderId").equals(idOrSn) || str(o, "sn").equals(idOrSn))) {
                expire(o);
                return o;
            }
        }
        throw new Req.Fail(1, "订单不存在");
    }

    private static int minutesLeft(JsonObject o) {
        long left = CANCEL_MINUTES - (System.currentTimeMillis() - (long) dbl(o, "createMillis")) / 60000;
        return (int) Math.max(0, left);
    }

    private static void expire(JsonObject o) {
        if (unpaid(o)) {
            o.addProperty("autoCancelTime", minutesLeft(o));
            if (minutesLeft(o) == 0) {
                cancelled(o);
            }
        }
    }

    private static boolean unpaid(JsonObject o) {
        return "待付款".equals(str(o, "orderStatus")) || "未支付".equals(str(o, "orderStatus"));
    }

    private static void cancelled(JsonObject o) {
        o.addProperty("orderStatus", "已取消");
        o.addProperty("consumeStatus", "cancelled");
        o.addProperty("autoCancelTime", 0);
    }

    private static JsonObject detail(JsonObject o) {
        JsonObject d = without(o, "account", "createMillis", "expressInfo", "prepay", "statusBeforeRefund");
        d.addProperty("autoCancelTime", unpaid(o) ? minutesLeft(o) : 0);
        return d;
    }

    /** The order tabs' status groups (OrderActivity: unpaid, inited, undis, haveRefund), or an exact status. */
    private static boolean statusIs(JsonObject o, String status) {
        String s = str(o, "orderStatus");
        switch (status) {
            case "":
                return true;
            case "unpaid":
                return s.equals("待付款") || s.equals("未支付");
            case "inited":
                return s.equals("已支付") || s.equals("未发货") || s.equals("已发货") || s.equals("未消费");
            case "undis":
                return s.equals("已消费") || s.equals("已签收");
            case "haveRefund":
                return s.equals("审核中") || s.equals("已退款") || s.equals("部分退款");
            default:
                return s.equals(status);
        }
    }

    private static JsonObject orderList(Req r) {
        JsonObject u = r.user();
        String from = r.p("startDate"), to = r.p("endDate");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : UserApi.mine(r, "orders", u)) {
            expire(o);
            String day = str(o, "createDate").substring(0, 10);
            if (statusIs(o, r.p("status")) && eq(o, "category", r.p("category")) && like(o, r.p("sn"), "sn")
                    && like(o, r.p("name"), "productName") && (from.isEmpty() || day.compareTo(fmt(date(from))) >= 0)
                    && (to.isEmpty() || day.compareTo(fmt(date(to))) <= 0)) {
                out.add(detail(o));
            }
        }
        return paged(r, out, 10);
    }

    private static JsonObject orderCount(Req r) {
        JsonObject u = r.user();
        JsonObject counts = new JsonObject();
        for (String group : new String[]{"unpaid", "inited", "undis", "haveRefund", ""}) {
            int n = 0;
            for (JsonObject o : UserApi.mine(r, "orders", u)) {
                expire(o);
                n += statusIs(o, group) && eq(o, "category", r.p("category")) ? 1 : 0;
            }
            counts.addProperty(group.isEmpty() ? "total" : group, n);
        }
        return ok(counts);
    }

    /** Cancels an unpaid order; on one whose refund is under review, withdraws the refund. */
    private static JsonObject cancel(Req r) {
        JsonObject u = r.user();
        JsonObject o = myOrder(r, u, r.need("sn", "缺少订单号"));
        if (unpaid(o)) {
            cancelled(o);
            if (o.has("groupOpenId")) {
                JsonObject open = r.db.byId("groupOpens", "groupOpenId", str(o, "groupOpenId"));
                if (open != null) {
                    arr(open, "members").remove(memberOf(open, str(u, "account")));
                }
            }
            return ok("订单已取消", null);
        }
        if ("审核中".equals(str(o, "orderStatus"))) {
            JsonArray refunds = arr(o, "refunds");
            JsonObject last = refunds.get(refunds.size() - 1).getAsJsonObject();
            refunds.remove(refunds.size() - 1);
            r.db.t("refunds").removeIf(f -> str(f, "id").equals(str(last, "id")));
            o.addProperty("orderStatus", str(o, "statusBeforeRefund"));
            return ok("已取消退款申请", null);
        }
        throw new Req.Fail(1, "当前订单状态不能取消");
    }

    /** Other visitors with the same product on the same day. */
    private static JsonObject fellows(Req r) {
        JsonObject u = r.user();
        JsonObject mine = myOrder(r, u, r.p("orderId"));
        List<JsonObject> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject o : r.db.t("orders")) {
            String acc = str(o, "account");
            if (!acc.equals(str(u, "account")) && !seen.contains(acc) && str(o, "productId").equals(str(mine, "productId"))
                    && str(o, "category").equals(str(mine, "category")) && str(o, "date").equals(str(mine, "date"))
                    && !unpaid(o) && !"已取消".equals(str(o, "orderStatus"))) {
                JsonObject other = r.db.byId("users", "account", acc);
                if (other != null) {
                    seen.add(acc);
                    out.add(of("nickName", str(other, "nickname"), "head", str(other, "head")));
                }
            }
        }
        return paged(r, out, 20);
    }

    // ---- payment ----

    private static JsonArray paymentPlugins() {
        JsonArray a = new JsonArray();
        a.add(of("paymentPluginId", "alipayDirectPlugin", "name", "支付宝"));
        a.add(of("paymentPluginId", "wxpayPlugin", "name", "微信支付"));
        return a;
    }

    private static JsonObject payOrder(Req r) {
        JsonObject u = r.user();
        JsonObject o = myOrder(r, u, r.need("orderId", "缺少订单"));
        if (!unpaid(o)) {
            throw new Req.Fail(1, "已取消".equals(str(o, "orderStatus")) ? "订单已取消" : "订单已支付");
        }
        JsonObject info = of("orderId", o.get("orderId"), "sn", str(o, "sn"), "amount", o.get("amount"), "name", str(o, "productName"),
                "price", o.get("price"), "quantity", o.get("quantity"), "child", o.get("child"), "childPrice", o.get("childPrice"),
                "date", str(o, "date"), "createTime", (long) dbl(o, "createMillis"), "autoCancelTime", minutesLeft(o),
                "contactName", str(obj(o, "contactInfo"), "name"), "contactMobile", str(obj(o, "contactInfo"), "phone"),
                "passengerInfos", arr(o, "passengerInfos"), "paymentPlugins", paymentPlugins());
        return ok(of("order", info));
    }

    /** Orders paid together: one order's sn or orderId, or the sn of a cart checkout. */
    private static List<JsonObject> payable(Req r, JsonObject u, String sn) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : UserApi.mine(r, "orders", u)) {
            if (str(o, "sn").equals(sn) || str(o, "orderId").equals(sn) || str(o, "parentSn").equals(sn)) {
                expire(o);
                out.add(o);
            }
        }
        if (out.isEmpty()) {
            throw new Req.Fail(1, "订单不存在");
        }
        return out;
    }

    private static String sign(String text) {
        try {
            byte[] h = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : h) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A prepay for the payment SDK. Nothing is paid until the gateway notifies (payment/notify). */
    private static JsonObject appPay(Req r) {
        JsonObject u = r.user();
        String plugin = r.need("paymentPluginId", "请选择支付方式");
        List<JsonObject> orders = payable(r, u, r.need("sn", "缺少订单号"));
        double amount = 0;
        for (JsonObject o : orders) {
            if (!unpaid(o)) {
                throw new Req.Fail(1, "订单" + str(o, "sn") + "不能支付");
            }
            amount += dbl(o, "amount");
        }
        String sn = r.p("sn");
        // WeChat Pay issues the prepay id from its unified-order API, but this stub makes one up
        // locally by hashing the sn, the plugin and the current nanosecond time, so no gateway is
        // ever called.
        String prepayId = "wx" + sign(sn + plugin + System.nanoTime()).substring(0, 28);
        JsonObject payJson;
        if ("alipayAppPlugin".equals(plugin)) {
            // Alipay's app order string is signed with the merchant's RSA private key (RSA2 is
            // SHA256withRSA, base64-encoded); this stub instead appends a plain SHA-256 hex digest
            // of the parameters, computed with no key at all.
            String params = "app_id=YOUR_ALIPAY_APPID&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\""
                    + sn + "\",\"total_amount\":\"" + String.format("%.2f", amount) + "\",\"subject\":\"" + str(orders.get(0), "productName") + "\"}";
            payJson = of("parameterMap", of("parameterStrEncode", params + "&sign=" + sign(params)));
        } else if ("wxpayAppPlugin".equals(plugin)) {
            // WeChat Pay's APP signature is an MD5 or HMAC-SHA256 over the sorted parameters plus
            // the merchant's API key, uppercased; this stub uses the first 32 hex characters of a
            // keyless SHA-256, uppercased, and derives the nonce the same way.
            String nonce = sign(prepayId).substring(0, 16);
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            String text = "appid=YOUR_WECHAT_APPID&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=YOUR_MCH_ID&prepayid=" + prepayId + "&timestamp=" + ts;
            payJson = of("wxParams", of("appid", "YOUR_WECHAT_APPID", "partnerid", "YOUR_MCH_ID", "prepayid", prepayId,
                    "noncestr", nonce, "timestamp", ts, "package", "Sign=WXPay", "sign", sign(text).substring(0, 32).toUpperCase()));
        } else {
            throw new Req.Fail(1, "不支持的支付方式");
        }
        for (JsonObject o : orders) {
            o.add("prepay", of("paymentPluginId", plugin, "prepayId", prepayId, "amount", money(amount)));
        }
        return ok(of("sn", sn, "amount", money(amount), "payJson", payJson));
    }

    /** The payment gateway's notification (server to server, not the app): marks the orders paid. */
    private static JsonObject paymentNotify(Req r) {
        // Alipay and WeChat Pay notify the merchant with signed fields that name the order as
        // out_trade_no, and the merchant verifies the signature; this stub takes a bare sn
        // parameter and checks no signature or amount before marking orders paid.
        String sn = r.need("sn", "缺少订单号");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : r.db.t("orders")) {
            if ((str(o, "sn").equals(sn) || str(o, "parentSn").equals(sn)) && o.has("prepay")) {
                orders.add(o);
            }
        }
        if (orders.isEmpty()) {
            throw new Req.Fail(1, "没有该订单的支付记录");
        }
        for (JsonObject o : orders) {
            expire(o);
            if (!unpaid(o)) {
                continue;
            }
            String plugin = str(obj(o, "prepay"), "paymentPluginId");
            o.addProperty("orderStatus", "specialty".equals(str(o, "category")) ? "未发货" : "已支付");
            o.addProperty("method", plugin.startsWith("alipay") ? "支付宝" : "微信支付");
            o.addProperty("paymentDate", now());
            o.addProperty("autoCancelTime", 0);
            o.addProperty("eticket", "specialty".equals(str(o, "category")) ? "" : String.valueOf(100000000L + num(o, "orderId") * 7919L));
        }
        return ok("支付成功", null);
    }

    // ---- refunds ----

    private static JsonObject refund(Req r) {
        JsonObject u = r.user();
        JsonObject o = myOrder(r, u, r.need("orderId", "缺少订单"));
        String status = str(o, "orderStatus");
        if (!("已支付".equals(status) || "未发货".equals(status) || "已发货".equals(status) || "已签收".equals(status) || "部分退款".equals(status))) {
            throw new Req.Fail(1, "当前订单状态不能退款");
        }
        int refunded = 0, refundedChild = 0;
        for (JsonElement e : arr(o, "refunds")) {
            refunded += num(e.getAsJsonObject(), "quantity");
            refundedChild += num(e.getAsJsonObject(), "child");
        }
        int qty = r.num("quantity", 0), child = r.num("child", 0);
        if (qty < 0 || child < 0 || qty + child == 0) {
            throw new Req.Fail(1, "请选择退款数量");
        }
        if (qty > num(o, "quantity") - refunded || child > num(o, "child") - refundedChild) {
            throw new Req.Fail(1, "退款数量超过可退数量");
        }
        if (r.p("memo1").isEmpty()) {
            throw new Req.Fail(1, "请选择退款原因");
        }
        double amount = dbl(o, "price") * qty + dbl(o, "childPrice") * child;
        if ("specialty".equals(str(o, "category")) && qty == num(o, "quantity") - refunded) {
            amount += dbl(o, "deliverFee");
        }
        int id = r.db.nextId("refunds", "id");
        JsonObject f = of("id", id, "account", str(u, "account"), "orderId", o.get("orderId"), "sn", "TK" + str(o, "sn").substring(2),
                "amount", money(amount), "refundsAmount", money(amount), "fee", 0, "method", str(o, "method"), "quantity", qty,
                "child", child, "refundsMemo", r.p("memo1"), "summary", r.p("summary"), "state", "审核中", "refundsDate", now(),
                "createDate", now(), "modifyDate", now());
        r.db.t("refunds").add(f);
        arr(o, "refunds").add(f);
        o.addProperty("statusBeforeRefund", status);
        o.addProperty("orderStatus", "审核中");
        return ok("退款申请已提交", of("id", id));
    }

    // ---- group-buys ----

    private static JsonObject group(Req r, String id) {
        return r.db.need("groupShops", "groupShopId", id.isEmpty() ? r.p("groupId") : id, "拼团活动不存在");
    }

    /** The ticket a group-buy sells, priced at the group price. */
    private static JsonObject groupTicket(Req r, JsonObject g) {
        JsonObject t = ticket(r, str(g, "pid")).deepCopy();
        t.addProperty("price", dbl(g, "minSellPrice"));
        t.remove("weekendPrice");
        t.addProperty("stock", Math.min(num(t, "stock"), num(g, "stock")));
        t.addProperty("category", "ticket");
        return t;
    }

    private static long endMillis(JsonObject g) {
        return (long) dbl(g, "countDownTime");
    }

    private static List<JsonObject> groupRows(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.db.t("groupShops")) {
            out.add(of("groupShopId", g.get("groupShopId"), "groupShopName", str(g, "groupShopName"), "cover", arr(g, "imgs"),
                    "countDownTime", endMillis(g), "minSellPrice", g.get("minSellPrice"), "sellPrice", g.get("sellPrice"),
                    "number", g.get("number"), "stock", g.get("stock")));
        }
        return out;
    }

    private static JsonObject memberOf(JsonObject open, String account) {
        for (JsonElement e : arr(open, "members")) {
            if (str(e.getAsJsonObject(), "account").equals(account)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The open groups of a group-buy, each with its leader and the people still missing. */
    private static List<JsonObject> opens(Req r, JsonObject g) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.db.t("groupOpens")) {
            if (str(o, "groupShopId").equals(str(g, "groupShopId"))) {
                JsonObject leader = arr(o, "members").size() > 0 ? arr(o, "members").get(0).getAsJsonObject() : new JsonObject();
                int missing = num(g, "number") - arr(o, "members").size();
                if (missing > 0) {
                    out.add(of("groupOpenId", o.get("groupOpenId"), "nickname", str(leader, "nickname"),
                            "headimgurl", str(leader, "headimgurl"), "number", missing));
                }
            }
        }
        return out;
    }

    private static JsonObject groupView(Req r) {
        JsonObject g = group(r, r.p("id"));
        JsonObject shop = without(g, "pid");
        shop.addProperty("countDownTime", endMillis(g));
        shop.add("otherGroupOpen", list(opens(r, g)));
        return ok(of("groupShop", shop));
    }

    private static JsonObject groupPerson(Req r) {
        JsonObject open = r.db.need("groupOpens", "groupOpenId", r.need("groupOpenId", "缺少团"), "该团不存在");
        JsonArray members = new JsonArray();
        for (JsonElement e : arr(open, "members")) {
            JsonObject m = without(e.getAsJsonObject(), "account");
            // the members' page reads the leader mark as "true"/"false"
            m.addProperty("isGroupLeader", num(m, "isGroupLeader") == 1 ? "true" : "false");
            members.add(m);
        }
        int limit = r.limit(10), page = r.page();
        JsonArray pageRows = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(members.size(), page * limit); i++) {
            pageRows.add(members.get(i));
        }
        List<JsonObject> one = new ArrayList<>();
        one.add(of("groupOpenId", open.get("groupOpenId"), "groupOpen", pageRows));
        return env(0, "操作成功", null, one, page, (members.size() + limit - 1) / limit, members.size());
    }

    private static JsonObject groupCountDown(Req r) {
        JsonObject g = group(r, r.p("groupId"));
        if (r.has("groupOpenId")) {
            JsonObject open = r.db.need("groupOpens", "groupOpenId", r.p("groupOpenId"), "该团不存在");
            long ends = Math.min(endMillis(g), (long) dbl(open, "openMillis") + 24L * 3600 * 1000);
            return ok(of("countDownTime", ends, "num", String.valueOf(Math.max(0, num(g, "number") - arr(open, "members").size())),
                    "stock", String.valueOf(num(g, "stock"))));
        }
        return ok(of("countDownTime", endMillis(g), "num", String.valueOf(num(g, "number")), "stock", String.valueOf(num(g, "stock"))));
    }

    private static JsonObject groupOrder(Req r) {
        r.user();
        JsonObject g = group(r, r.p("id"));
        JsonObject t = groupTicket(r, g);
        JsonArray dayPrices = new JsonArray();
        Calendar c = date(Store.today());
        for (int i = 0; i < 30; i++) {
            JsonObject d = dayPrice(t, c);
            d.add("sellPrice", d.get("price"));
            dayPrices.add(d);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        JsonObject shop = of("countDownTime", endMillis(g), "currentTime", System.currentTimeMillis(), "minSellPrice", g.get("minSellPrice"),
                "sellPrice", g.get("sellPrice"), "num", num(g, "number"), "stock", num(g, "stock"), "groupShopName", str(g, "groupShopName"));
        JsonObject product = copy(t);
        // the group form shows each credential's type as its label
        arr(product, "credentialsType").forEach(e -> e.getAsJsonObject().add("type", e.getAsJsonObject().get("name")));
        product.addProperty("imgs", arr(g, "imgs").size() > 0 ? str(arr(g, "imgs").get(0).getAsJsonObject(), "cover") : "");
        return ok(of("product", product, "groupShop", shop, "dayPrice", dayPrices));
    }

    private static JsonObject saveGroupOrder(Req r) {
        JsonObject u = r.user();
        JsonObject g = group(r, r.p("id"));
        if (System.currentTimeMillis() > endMillis(g)) {
            throw new Req.Fail(1, "拼团活动已结束");
        }
        JsonObject open;
        if (r.has("groupOpenId")) {
            open = r.db.need("groupOpens", "groupOpenId", r.p("groupOpenId"), "该团不存在");
            if (memberOf(open, str(u, "account")) != null) {
                throw new Req.Fail(1, "您已在该团中");
            }
            if (arr(open, "members").size() >= num(g, "number")) {
                throw new Req.Fail(1, "该团已满");
            }
        } else {
            open = of("groupOpenId", r.db.nextId("groupOpens", "groupOpenId"), "groupShopId", g.get("groupShopId"),
                    "openMillis", System.currentTimeMillis(), "members", new JsonArray());
            r.db.t("groupOpens").add(open);
        }
        JsonObject saved = book(r, "ticket", groupTicket(r, g), "pid");
        JsonObject o = myOrder(r, u, str(obj(saved, "data"), "orderId"));
        o.addProperty("groupOpenId", str(open, "groupOpenId"));
        o.addProperty("productName", str(g, "groupShopName"));
        arr(open, "members").add(of("account", str(u, "account"), "nickname", str(u, "nickname"), "headimgurl", str(u, "head"),
                "isGroupLeader", arr(open, "members").size() == 0 ? 1 : 0, "joinGroupDate", now()));
        return saved;
    }

    // ---- specialty shop ----

    private static JsonObject specialty(Req r, String pid) {
        return r.db.need("specialties", "pid", pid, "商品不存在");
    }

    private static JsonObject sku(JsonObject sp, String specification) {
        JsonArray skus = arr(sp, "sku");
        for (JsonElement e : skus) {
            if (str(e.getAsJsonObject(), "specification").equals(specification)) {
                return e.getAsJsonObject();
            }
        }
        if (specification.isEmpty() && skus.size() > 0) {
            return skus.get(0).getAsJsonObject();
        }
        throw new Req.Fail(1, "请选择商品规格");
    }

    private static double skuPrice(JsonObject sp, String specification) {
        return dbl(sku(sp, specification), "price");
    }

    private static JsonObject specialties(Req r) {
        double min = r.dbl("minPrice", 0), max = r.dbl("maxPrice", 0);
        List<JsonObject> rows = r.db.where("specialties", o -> like(o, r.p("searchValue"), "name", "summary") && eq(o, "clazz", r.p("clazz"))
                && dbl(o, "sellPrice") >= min && (max <= 0 || dbl(o, "sellPrice") <= max));
        if (r.has("priceSort")) {
            sortBy(rows, "sellPrice", "desc".equalsIgnoreCase(r.p("priceSort")) || "2".equals(r.p("priceSort")));
        }
        if (r.has("salesSort")) {
            sortBy(rows, "sales", !"asc".equalsIgnoreCase(r.p("salesSort")));
        }
        return paged(r, TravelApi.withoutAll(rows, "productImages", "sku", "afterSalesService"), 10);
    }

    private static JsonObject cartAdd(Req r) {
        JsonObject u = r.user();
        JsonObject sp = specialty(r, r.p("pid"));
        JsonObject sku = sku(sp, r.p("specification"));
        int qty = r.num("quantity", 1);
        JsonObject line = null;
        for (JsonObject c : UserApi.mine(r, "cart", u)) {
            if (str(c, "pid").equals(r.p("pid")) && str(c, "specification").equals(str(sku, "specification"))) {
                line = c;
            }
        }
        int total = qty + (line == null ? 0 : num(line, "quantity"));
        if (qty < 1 || total < num(sku, "minBuyNum") || total > num(sku, "maxBuyNum")) {
            throw new Req.Fail(1, "购买数量应为" + num(sku, "minBuyNum") + "-" + num(sku, "maxBuyNum"));
        }
        if (total > num(sp, "stock")) {
            throw new Req.Fail(1, "库存不足");
        }
        if (line == null) {
            line = of("itemId", r.db.nextId("cart", "itemId"), "account", str(u, "account"), "pid", num(sp, "pid"), "pName", str(sp, "name"),
                    "title", str(sku, "title"), "image", str(sp, "logo"), "price", sku.get("price"), "specification", str(sku, "specification"),
                    "minBuyNum", sku.get("minBuyNum"), "maxBuyNum", sku.get("maxBuyNum"));
            r.db.t("cart").add(line);
        }
        line.addProperty("quantity", total);
        return ok("已加入购物车", null);
    }

    static JsonObject defaultReceiver(Req r, JsonObject u) {
        for (JsonObject a : UserApi.mine(r, "addresses", u)) {
            if (a.get("isDefault").getAsBoolean()) {
                return a;
            }
        }
        return null;
    }

    private static JsonObject cartOrderInfo(Req r) {
        JsonObject u = r.user();
        List<String> ids = r.csv("itemIds");
        JsonArray lines = new JsonArray();
        for (JsonObject c : UserApi.mine(r, "cart", u)) {
            if (ids.contains(str(c, "itemId"))) {
                JsonObject sp = specialty(r, str(c, "pid"));
                lines.add(of("itemId", c.get("itemId"), "pid", num(sp, "pid"), "specification", str(c, "specification"), "category", "specialty",
                        "quantity", c.get("quantity"), "products", of("name", str(sp, "name"), "image", str(sp, "logo"),
                                "price", c.get("price"), "specific", str(c, "title"))));
            }
        }
        if (lines.size() == 0) {
            throw new Req.Fail(1, "请选择要结算的商品");
        }
        JsonObject receiver = defaultReceiver(r, u);
        return ok(of("receiver", receiver, "specialtys", lines));
    }

    /** Freight: free to 河北 from 99 yuan, else the product's fee plus 2 per extra piece; none to the far west. */
    private static JsonObject freight(Req r, JsonObject sp, String areaId, int qty) {
        if (areaId.isEmpty() || areaName(r.db, areaId).isEmpty()) {
            throw new Req.Fail(1, "请选择收货地区");
        }
        if (areaId.startsWith("65") || areaId.startsWith("54")) {
            return of("freight", 0, "canDelivery", false, "explain", "该地区暂不支持配送");
        }
        double fee = dbl(sp, "expressFee") + 2 * (qty - 1);
        if (areaId.startsWith("13") && dbl(sp, "sellPrice") * qty >= 99) {
            fee = 0;
        }
        return of("freight", money(fee), "canDelivery", true, "explain", fee == 0 ? "包邮" : "快递费" + money(fee) + "元");
    }

    private static JsonObject specialtyOrder(Req r, JsonObject u, JsonObject sp, String specification, int qty, String areaId,
                                             String address, String name, String phone) {
        JsonObject sku = sku(sp, specification);
        if (qty < num(sku, "minBuyNum") || qty > num(sku, "maxBuyNum")) {
            throw new Req.Fail(1, "购买数量应为" + num(sku, "minBuyNum") + "-" + num(sku, "maxBuyNum"));
        }
        if (qty > num(sp, "stock")) {
            throw new Req.Fail(1, str(sp, "name") + "库存不足");
        }
        if (name.isEmpty() || !phone.matches(com.dravevel.android.common.Constant.PHONE_MATCHER) || address.isEmpty()) {
            throw new Req.Fail(1, "请填写完整的收货信息");
        }
        JsonObject f = freight(r, sp, areaId, qty);
        if (!f.get("canDelivery").getAsBoolean()) {
            throw new Req.Fail(1, str(f, "explain"));
        }
        double price = dbl(sku, "price");
        double fee = dbl(f, "freight");
        JsonObject o = order(r, u, "specialty", sp, "pid", str(sp, "name"), str(sp, "logo"), price, qty, 0, 0, price * qty + fee,
                Store.today(), name, phone);
        o.add("deliverFee", money(fee));
        o.addProperty("specific", str(sku, "title"));
        o.addProperty("skuTitle", str(sku, "title"));
        o.addProperty("areaId", areaId);
        o.addProperty("areaName", areaName(r.db, areaId));
        // the street part: the app sends the area's name in front ("area/street" or "areastreet")
        String street = address.startsWith(areaName(r.db, areaId)) ? address.substring(areaName(r.db, areaId).length()).replaceFirst("^/", "") : address;
        o.addProperty("address", street);
        o.addProperty("receiverAddress", areaName(r.db, areaId) + street);
        sp.addProperty("stock", num(sp, "stock") - qty);
        sp.addProperty("sales", num(sp, "sales") + qty);
        return o;
    }

    private static JsonObject cartCreateOrder(Req r) {
        JsonObject u = r.user();
        JsonArray lines = r.jsonArray("orders");
        if (lines.size() == 0) {
            throw new Req.Fail(1, "请选择要结算的商品");
        }
        String parentSn = null;
        JsonObject o = null;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            o = specialtyOrder(r, u, specialty(r, str(l, "id")), str(l, "specification"), num(l, "quantity"), str(l, "areaId"),
                    str(l, "contactAddress"), str(l, "contactName"), str(l, "contactPhone"));
            parentSn = parentSn == null ? "PC" + str(o, "sn").substring(2) : parentSn;
            o.addProperty("parentSn", parentSn);
            r.db.t("cart").removeIf(c -> str(c, "account").equals(str(u, "account")) && str(c, "pid").equals(str(l, "id"))
                    && str(c, "specification").equals(str(l, "specification")));
        }
        return ok("下单成功", of("sn", parentSn, "createDate", o.get("createMillis")));
    }

    private static JsonObject cartGetOrder(Req r) {
        JsonObject u = r.user();
        List<JsonObject> orders = payable(r, u, r.need("sn", "缺少订单号"));
        double amount = 0;
        JsonArray list = new JsonArray();
        for (JsonObject o : orders) {
            amount += dbl(o, "amount");
            list.add(of("orderId", o.get("orderId"), "sn", str(o, "sn"), "name", str(o, "productName"), "specific", str(o, "specific"),
                    "quantity", o.get("quantity"), "contactName", str(obj(o, "contactInfo"), "name"),
                    "contactMobile", str(obj(o, "contactInfo"), "phone"), "areaName", str(o, "areaName"), "address", str(o, "address"),
                    "autoCancelTime", minutesLeft(o)));
        }
        return ok(of("sn", r.p("sn"), "amount", money(amount), "orders", list));
    }

    private static JsonObject buyNow(Req r) {
        JsonObject u = r.user();
        JsonElement e = r.json("order");
        if (e == null || !e.isJsonObject()) {
            throw new Req.Fail(1, "缺少订单信息");
        }
        JsonObject in = e.getAsJsonObject();
        JsonObject o = specialtyOrder(r, u, specialty(r, r.p("pid")), str(in, "specification"), num(in, "quantity"), str(in, "areaId"),
                str(in, "contactAddress"), str(in, "contactName"), str(in, "contactPhone"));
        o.addProperty("memo", str(in, "memo"));
        return ok("下单成功", of("orderId", str(o, "sn"), "sn", str(o, "sn"), "createDate", o.get("createMillis")));
    }

    // ---- addresses and areas ----

    /** The full name of an area code in the area tree ("" when unknown). */
    static String areaName(Store db, String code) {
        for (JsonObject p : db.t("areas")) {
            String n = areaName(p, code, "");
            if (n != null) {
                return n;
            }
        }
        return "";
    }

    private static String areaName(JsonObject node, String code, String prefix) {
        String full = prefix + str(node, "name");
        if (str(node, "region").equals(code)) {
            return full;
        }
        for (JsonElement e : arr(node, "sub")) {
            String n = areaName(e.getAsJsonObject(), code, full);
            if (n != null) {
                return n;
            }
        }
        return null;
    }

    private static JsonObject saveAddress(Req r) {
        JsonObject u = r.user();
        JsonObject a;
        if (r.has("id")) {
            a = r.db.need("addresses", "id", r.p("id"), "地址不存在");
            if (!str(a, "account").equals(str(u, "account"))) {
                throw new Req.Fail(1, "地址不存在");
            }
        } else {
            a = of("id", r.db.nextId("addresses", "id"), "account", str(u, "account"), "isDefault", false);
        }
        String consignee = r.has("consignee") ? r.p("consignee") : str(a, "consignee");
        String phone = r.has("phone") ? r.p("phone") : str(a, "phone");
        String address = r.has("address") ? r.p("address") : str(a, "address");
        String areaId = r.has("areaId") ? r.p("areaId") : str(a, "areaId");
        if (consignee.isEmpty()) {
            throw new Req.Fail(1, "请填写收货人");
        }
        if (!phone.matches(com.dravevel.android.common.Constant.PHONE_MATCHER)) {
            throw new Req.Fail(1, "手机号格式不正确");
        }
        if (address.isEmpty()) {
            throw new Req.Fail(1, "请填写详细地址");
        }
        if (areaName(r.db, areaId).isEmpty()) {
            throw new Req.Fail(1, "请选择所在地区");
        }
        boolean isDefault = r.has("isDefault") ? "true".equals(r.p("isDefault")) : a.get("isDefault").getAsBoolean();
        List<JsonObject> mine = UserApi.mine(r, "addresses", u);
        if (isDefault || mine.isEmpty() || (mine.size() == 1 && mine.contains(a))) {
            mine.forEach(o -> o.addProperty("isDefault", false));
            isDefault = true;
        }
        a.addProperty("consignee", consignee);
        a.addProperty("phone", phone);
        a.addProperty("address", address);
        a.addProperty("areaId", Integer.parseInt(areaId));
        a.addProperty("areaName", areaName(r.db, areaId));
        a.addProperty("isDefault", isDefault);
        if (!r.db.t("addresses").contains(a)) {
            r.db.t("addresses").add(a);
        }
        return ok("保存成功", a);
    }
}
