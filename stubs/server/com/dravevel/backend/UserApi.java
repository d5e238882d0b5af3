package com.dravevel.backend;

import static com.dravevel.backend.Store.*;

import com.dravevel.android.common.AESEncryptUtil;
import com.dravevel.android.common.Constant;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Backend replacement: the user's side: SMS codes, register, login (the password arrives
 * AES-encrypted with the app's AESEncryptUtil key), tokens, third-party binding, account
 * cancel, profile and password, frequent travellers, favourites, likes, visit records, shares,
 * reviews, complaints, online messages, opinions, FAQ, the chat black list and travel notes.
 */
final class UserApi {

    private static final Random RANDOM = new Random();

    private UserApi() {
    }

    static void routes(BackendServer s) {
        s.route(Constant.SEND_MSG, UserApi::sendMsg);
        s.route(Constant.CHECK_MSG, r -> {
            checkCode(r, r.p("phone"), r.p("type"), r.p("msgCode"));
            return ok("验证成功", null);
        });
        s.route(Constant.REGISTER, UserApi::register);
        s.route(Constant.FIND_PWD, UserApi::findPwd);
        s.route(Constant.LOGIN, UserApi::login);
        s.route(Constant.UNLOGIN, r -> {
            JsonObject u = r.user();
            r.db.t("users").remove(u);
            r.db.dropTokens(str(u, "account"));
            return ok("注销成功", null);
        });
        s.route(Constant.ACCOUNT_EXIST, r -> ok(of("exist", r.db.byId("users", "account", r.need("account", "请输入手机号")) != null ? 1 : 0)));
        s.route(Constant.BINDING_INFO, UserApi::bindingInfo);
        s.route(Constant.BIND_ACCOUNT, UserApi::bindAccount);
        s.route("/api/gov/app/member/relieveBinding", r -> {
            JsonObject u = r.user();
            if (!obj(u, "thirds").has(r.p("type"))) {
                throw new Req.Fail(1, "尚未绑定该账号");
            }
            obj(u, "thirds").remove(r.p("type"));
            return ok("解绑成功", null);
        });
        s.route(Constant.USER_INFO, r -> ok(profile(r.user())));
        // the chat screens ask by a friend's chat id (account@chat domain): the account is its user part
        s.route(Constant.USERINFO_ACCOUNT, r -> ok(profile(r.db.need("users", "account", r.p("account").split("@")[0], "用户不存在"))));
        s.route(Constant.UPDATE_USER_INFO, UserApi::updateUserInfo);
        s.route(Constant.UPDATE_PWD, r -> {
            JsonObject u = r.user();
            if (!str(u, "password").equals(r.p("oldPassword"))) {
                throw new Req.Fail(1, "原密码不正确");
            }
            u.addProperty("password", password(r.p("newPassword")));
            return ok("修改成功", null);
        });
        s.route(Constant.INTERACTION_NUMS, r -> {
            JsonObject u = r.user();
            return ok(of("enshrineNum", mine(r, "enshrines", u).size(), "thumbNum", mine(r, "thumbs", u).size(),
                    "commentNum", mine(r, "comments", u).size(), "shareNum", mine(r, "shares", u).size()));
        });
        // the user's own reviews (the "我的评论" list)
        s.route(Constant.RECOMMEND_LIST, r -> {
            List<JsonObject> rows = mine(r, "comments", r.user());
            sortBy(rows, "time", true);
            return paged(r, rows, 10);
        });
        // frequent travellers
        s.route(Constant.CONTACT_LIST, r -> paged(r, mine(r, "contacts", r.user()), 10));
        s.route(Constant.SAVE_CONTACT, UserApi::saveContact);
        // favourites, likes, records, shares
        s.route(Constant.SAVE_ENSHRINE, r -> mark(r, "enshrines", "已收藏", "收藏成功"));
        s.route(Constant.DELETE_ENSHRINE2, r -> unmark(r, "enshrines", "取消收藏成功"));
        s.route(Constant.ENSHRINE_LIST, r -> paged(r, filter(mine(r, "enshrines", r.user()), "sourceType", r.p("sourceType")), 10));
        s.route(Constant.ENSHRINE_TYPE, r -> {
            List<JsonObject> mine = mine(r, "enshrines", r.user());
            List<JsonObject> out = new ArrayList<>();
            for (String t : new String[]{Constant.SCENERY_SOURCE_TYPE, Constant.HOTEL_SOURCE_TYPE, Constant.LINE_SOURCE_TYPE,
                    Constant.COUNTRY_SOURCE_TYPE, Constant.FOOD_SOURCE_TYPE, Constant.SPECIALTY_SOURCE_TYPE, Constant.STRATEGY_SOURCE_TYPE}) {
                out.add(of("sourceType", t, "num", filter(mine, "sourceType", t).size()));
            }
            return rows(out);
        });
        s.route(Constant.SAVE_THUMB, r -> mark(r, "thumbs", "已点赞", "点赞成功"));
        s.route(Constant.DELETE_THUMB, r -> unmark(r, "thumbs", "取消点赞成功"));
        s.route(Constant.Thumb_LIST, r -> paged(r, mine(r, "thumbs", r.user()), 10));
        s.route("/api/gov/app/record/saveRecord", r -> {
            JsonObject u = r.user();
            String status = r.need("status", "缺少记录类型");
            if (record(r.db, u, r.p("sourceType"), r.p("reId"), status) != null) {
                throw new Req.Fail(1, "已记录");
            }
            r.db.t("records").add(of("id", r.db.nextId("records", "id"), "account", str(u, "account"), "sourceType", r.p("sourceType"),
                    "reId", r.need("reId", "缺少资源"), "status", status, "target", r.p("target"), "createTime", now()));
            return ok("记录成功", null);
        });
        s.route("/api/gov/app/record/deleteRecordById", r -> {
            JsonObject u = r.user();
            boolean removed = r.db.t("records").removeIf(o -> str(o, "account").equals(str(u, "account"))
                    && str(o, "reId").equals(r.any("id", "reId")) && eq(o, "status", r.p("status")));
            if (!removed) {
                throw new Req.Fail(1, "记录不存在");
            }
            return ok("取消成功", null);
        });
        s.route(Constant.SAVE_SHARE, r -> {
            JsonObject u = r.user();
            r.db.t("shares").add(0, of("id", r.db.nextId("shares", "id"), "account", str(u, "account"), "sourceType", r.p("sourceType"),
                    "reId", r.p("reId"), "target", r.p("target"), "content", r.p("content"), "byaccount", r.p("byaccount"), "createTime", now()));
            return ok("分享成功", null);
        });
        s.route(Constant.SHARE_LIST, r -> paged(r, mine(r, "shares", r.user()), 10));
        // reviews
        s.route("/api/gov/app/comment/saveComment", UserApi::saveComment);
        // complaints, messages, opinions, FAQ
        s.route("/api/gov/app/complain/save", UserApi::addComplaint);
        s.route("/api/gov/app/complain/complainList", UserApi::complaints);
        s.route("/api/gov/app/complain/detail", r -> {
            JsonObject c = without(r.db.need("complaints", "id", r.p("id"), "投诉不存在"), "account");
            List<String> urls = new ArrayList<>();
            arr(c, "credentials").forEach(e -> urls.add(e.getAsString()));
            c.addProperty("credentials", String.join(",", urls));
            return ok(c);
        });
        s.route(Constant.SAVE_MSG, r -> {
            JsonObject u = r.user();
            String title = r.need("title", "请输入标题");
            String content = r.need("content", "请输入留言内容");
            r.db.t("messages").add(0, of("id", r.db.nextId("messages", "id"), "account", str(u, "account"), "title", title,
                    "content", content, "name", r.p("name"), "phone", r.p("phone"), "email", r.p("email"), "zipCode", r.p("zipCode"),
                    "address", r.p("address"), "sex", r.p("sex"), "credentials", strings(r.csv("credentials")), "createTime", now(),
                    "clResult", ""));
            return ok("留言成功", null);
        });
        s.route(Constant.MSG_LIST, r -> paged(r, mine(r, "messages", r.user()), 10));
        s.route(Constant.MSG_LIST_SERVICE, r -> paged(r, r.db.where("messages", o -> !str(o, "clResult").isEmpty()), 10));
        s.route(Constant.MSG_DETAIL, r -> ok(r.db.need("messages", "id", r.p("id"), "留言不存在")));
        s.route("/api/gov/app/collectOpinion/saveCollect", r -> {
            JsonObject u = r.user();
            r.db.t("opinions").add(of("id", r.db.nextId("opinions", "id"), "account", str(u, "account"), "phone", r.p("phone"),
                    "content", r.need("content", "请输入意见内容"), "opinionType", r.p("opinionType"),
                    "images", strings(r.csv("images")), "createTime", now()));
            return ok("提交成功", null);
        });
        s.route("/api/gov/app/siteFaq/findFaqByAll", r -> paged(r, r.db.where("faqs",
                o -> eq(o, "status", r.p("status")) && eq(o, "way", r.p("way")) && eq(o, "tsState", r.p("tsState"))), 10));
        s.route("/api/gov/app/siteFaq/findFaqByMemberId", r -> paged(r, mine(r, "faqs", r.user()), 10));
        s.route("/api/gov/app/siteFaq/save", r -> {
            JsonObject u = r.user();
            String title = r.need("title", "请输入问题");
            boolean anonymous = "1".equals(r.p("type")) || "true".equals(r.p("type"));
            r.db.t("faqs").add(0, of("id", r.db.nextId("faqs", "id"), "account", str(u, "account"), "title", title,
                    "content", r.p("content"), "answer", "", "status", "0", "way", "1", "tsState", "0", "createTime", System.currentTimeMillis(),
                    "siteMember", of("nickname", anonymous ? "匿名用户" : str(u, "nickname"), "head", anonymous ? "" : str(u, "head"))));
            return ok("提交成功", null);
        });
        // chat black list
        s.route(Constant.SAVE_BLACK, r -> {
            r.user();
            String black = r.need("blackJid", "缺少用户"), user = r.need("userJid", "缺少用户");
            if (r.db.where("blacks", o -> str(o, "userJid").equals(user) && str(o, "blackJid").equals(black)).isEmpty()) {
                r.db.t("blacks").add(of("userJid", user, "blackJid", black, "createTime", now()));
            }
            return ok("已加入黑名单", null);
        });
        s.route(Constant.DELETE_BLACK, r -> {
            r.user();
            r.db.t("blacks").removeIf(o -> str(o, "userJid").equals(r.p("userJid")) && str(o, "blackJid").equals(r.p("blackJid")));
            return ok("已移出黑名单", null);
        });
        s.route(Constant.BLACK_LIST, r -> {
            r.user();
            return rows(r.db.where("blacks", o -> str(o, "userJid").equals(r.p("userJid"))));
        });
        // travel notes
        s.route("/api/gov/app/travelStrategy/list", UserApi::strategies);
        s.route("/api/gov/app/travelStrategy/statisticsUserStrategy", UserApi::strategyStats);
        s.route("/api/gov/app/travelStrategy/strategyDetail", UserApi::strategyDetail);
        s.route("/api/gov/app/travelStrategy/deleteById", r -> {
            JsonObject u = r.user();
            String id = r.p("id");
            boolean removed = r.db.t("strategies").removeIf(o -> str(o, "account").equals(str(u, "account"))
                    && (id.isEmpty() ? num(o, "status") == 10 : str(o, "id").equals(id)));
            if (!removed && !id.isEmpty()) {
                throw new Req.Fail(1, "游记不存在");
            }
            return ok("删除成功", null);
        });
        s.route("/api/gov/app/travelStrategy/getTagAndRelation", r -> {
            // the common tags, and those the note carries
            JsonObject st = r.db.byId("strategies", "id", r.p("id"));
            JsonArray tags = new JsonArray();
            for (JsonObject t : r.db.t("strategyTags")) {
                if (str(t, "account").isEmpty() || st != null && eq(st, "tagIds", str(t, "id"))) {
                    tags.add(without(t, "account"));
                }
            }
            JsonArray regions = new JsonArray();
            if (st != null) {
                arr(st, "regionIds").forEach(e -> regions.add(of("region", e.getAsString())));
            }
            return ok(of("tags", tags, "regions", regions));
        });
        s.route("/api/gov/app/travelStrategy/saveTag", r -> {
            JsonObject u = r.user();
            String name = r.need("name", "请输入标签名称");
            for (JsonObject t : r.db.t("strategyTags")) {
                if (str(t, "name").equals(name)) {
                    return ok(without(t, "account"));
                }
            }
            JsonObject t = of("id", r.db.nextId("strategyTags", "id"), "name", name, "account", str(u, "account"));
            r.db.t("strategyTags").add(t);
            return ok(without(t, "account"));
        });
        s.route("/api/gov/app/travelStrategy/finishRelation", r -> {
            JsonObject u = r.user();
            JsonObject st = ownStrategy(r, u, r.p("strategyId"));
            st.add("tagIds", strings(r.csv("tagIds")));
            st.add("regionIds", strings(r.csv("regisourceIdsonIds")));
            // the first picked region names the note's place in the lists
            JsonObject region = arr(st, "regionIds").size() == 0 ? null
                    : r.db.byId("regions", "region", arr(st, "regionIds").get(0).getAsString());
            if (region != null) {
                st.addProperty("region", str(region, "region"));
                st.addProperty("regionName", str(region, "name"));
            }
            st.addProperty("relationTagId", r.p(""));
            st.addProperty("status", 1);
            st.addProperty("updateTime", now());
            return ok("发布成功", null);
        });
        s.route("/api/gov/app/travelStrategy/getListByName", UserApi::strategyAddresses);
        s.route("/api/gov/app/travelStrategy/saveStrategy", UserApi::saveStrategy);
        s.route("/api/gov/app/travelStrategy/updateStrategy", UserApi::updateStrategy);
    }

    // ---- accounts ----

    private static JsonObject sendMsg(Req r) {
        String phone = r.need("phone", "请输入手机号");
        String type = r.p("type");
        if (!phone.matches(Constant.PHONE_MATCHER)) {
            throw new Req.Fail(1, "手机号格式不正确");
        }
        boolean exists = r.db.byId("users", "account", phone) != null;
        if (Constant.REGISTER_TYPE.equals(type) && exists) {
            throw new Req.Fail(1, "该手机号已注册");
        }
        if (Constant.FIND_PASSWORD_TYPE.equals(type) && !exists) {
            throw new Req.Fail(1, "该手机号尚未注册");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        r.db.sms.put(phone, new String[]{code, type, String.valueOf(System.currentTimeMillis())});
        // the text message, as the phone would show it
        System.out.println("SMS to " + phone + ": 验证码 " + code);
        return ok("验证码已发送", null);
    }

    /** The code must be the last one sent to the phone (of the type, when given), within 10 minutes. */
    private static void checkCode(Req r, String phone, String type, String code) {
        String[] sent = r.db.sms.get(phone);
        if (code.isEmpty()) {
            throw new Req.Fail(1, "请输入验证码");
        }
        if (sent == null || !sent[0].equals(code) || (!type.isEmpty() && !sent[1].equals(type))) {
            throw new Req.Fail(1, "验证码不正确");
        }
        if (System.currentTimeMillis() - Long.parseLong(sent[2]) > 10 * 60 * 1000) {
            throw new Req.Fail(1, "验证码已过期，请重新获取");
        }
    }

    private static String password(String p) {
        if (p.length() < 6 || p.length() > 20) {
            throw new Req.Fail(1, "密码长度应为6-20位");
        }
        return p;
    }

    private static JsonObject newUser(Req r, String phone, String pwd) {
        int id = r.db.nextId("users", "id");
        JsonObject u = of("id", id, "account", phone, "password", password(pwd), "phone", phone,
                "name", "", "nickname", "游客" + phone.substring(phone.length() - 4), "head", "", "gender", 0, "summary", "",
                "email", "", "birthday", "", "startcity", "", "createTime", now(),
                "locationCityJson", of("provRegionName", "", "cityRegionName", "", "distRegionName", ""), "thirds", new JsonObject());
        r.db.t("users").add(u);
        return u;
    }

    private static JsonObject register(Req r) {
        String phone = r.need("account", "请输入手机号");
        if (!phone.matches(Constant.PHONE_MATCHER)) {
            throw new Req.Fail(1, "手机号格式不正确");
        }
        if (r.db.byId("users", "account", phone) != null) {
            throw new Req.Fail(1, "该手机号已注册");
        }
        checkCode(r, phone, "", r.p("msgCode"));
        newUser(r, phone, r.need("password", "请输入密码"));
        return ok("注册成功", null);
    }

    private static JsonObject findPwd(Req r) {
        JsonObject u = r.db.need("users", "account", r.need("account", "请输入手机号"), "该手机号尚未注册");
        String pwd = r.need("password", "请输入密码");
        if (r.has("affirmPassword") && !pwd.equals(r.p("affirmPassword"))) {
            throw new Req.Fail(1, "两次输入的密码不一致");
        }
        checkCode(r, str(u, "account"), "", r.p("msgCode"));
        u.addProperty("password", password(pwd));
        r.db.dropTokens(str(u, "account"));
        return ok("密码已重置", null);
    }

    /** Undoes AESEncryptUtil.Encrypt (AES/ECB/PKCS5Padding, the shared key, standard Base64). */
    static String decrypt(String cipherText) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESEncryptUtil.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static JsonObject session(Req r, JsonObject u) {
        JsonObject d = of("token", r.db.newToken(u), "id", u.get("id"), "account", str(u, "account"));
        if (!str(u, "name").isEmpty()) {
            d.addProperty("name", str(u, "name"));
        }
        if (!str(u, "head").isEmpty()) {
            d.addProperty("head", str(u, "head"));
        }
        return d;
    }

    private static JsonObject login(Req r) {
        String account = r.need("account", "请输入账号");
        String pwd = decrypt(r.need("password", "请输入密码"));
        JsonObject u = r.db.byId("users", "account", account);
        if (u == null || pwd == null || !pwd.equals(str(u, "password"))) {
            throw new Req.Fail(1, "账号或密码不正确");
        }
        return ok("登录成功", session(r, u));
    }

    private static JsonObject bindingInfo(Req r) {
        String third = r.need("thirdAccount", "缺少第三方账号");
        for (JsonObject u : r.db.t("users")) {
            if (third.equals(str(obj(u, "thirds"), r.p("type")))) {
                JsonObject d = session(r, u);
                d.addProperty("status", 0);
                return ok(d);
            }
        }
        return ok(of("status", 1));
    }

    private static JsonObject bindAccount(Req r) {
        String third = r.need("thirdAccount", "缺少第三方账号");
        String phone = r.need("phone", "请输入手机号");
        String type = r.need("type", "缺少绑定类型");
        if (!phone.matches(Constant.PHONE_MATCHER)) {
            throw new Req.Fail(1, "手机号格式不正确");
        }
        JsonObject u = r.db.byId("users", "account", phone);
        if (u == null) {
            u = newUser(r, phone, r.need("password", "请设置密码"));
        }
        if (!u.has("thirds") || !u.get("thirds").isJsonObject()) {
            u.add("thirds", new JsonObject());
        }
        for (JsonObject other : r.db.t("users")) {
            if (other != u && third.equals(str(obj(other, "thirds"), type))) {
                throw new Req.Fail(1, "该第三方账号已绑定其他手机号");
            }
        }
        obj(u, "thirds").addProperty(type, third);
        return ok("绑定成功", session(r, u));
    }

    private static JsonObject profile(JsonObject u) {
        return without(u, "password", "thirds");
    }

    private static JsonObject updateUserInfo(Req r) {
        JsonObject u = r.user();
        for (String k : new String[]{"head", "name", "summary", "phone", "startcity", "birthday", "email", "nickname"}) {
            if (r.has(k)) {
                u.addProperty(k, r.p(k));
            }
        }
        if (r.has("gender")) {
            u.addProperty("gender", r.num("gender", 0));
        }
        if (r.has("email") && !r.p("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Req.Fail(1, "邮箱格式不正确");
        }
        if (r.has("locationcity")) {
            String v = r.p("locationcity");
            JsonObject loc;
            try {
                JsonElement e = JsonParser.parseString(v);
                loc = e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException e) {
                loc = null;
            }
            if (loc == null) {
                String[] parts = v.split("[,\\s]+");
                loc = of("provRegionName", parts.length > 2 ? parts[0] : "", "cityRegionName", parts.length > 1 ? parts[parts.length - 2] : "",
                        "distRegionName", parts[parts.length - 1]);
            }
            u.add("locationCityJson", loc);
            u.addProperty("locationcity", v);
        }
        return ok("修改成功", profile(u));
    }

    // ---- the user's rows ----

    static List<JsonObject> mine(Req r, String table, JsonObject u) {
        return r.db.where(table, o -> str(o, "account").equals(str(u, "account")));
    }

    static List<JsonObject> filter(List<JsonObject> rows, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : rows) {
            if (eq(o, key, value)) {
                out.add(o);
            }
        }
        return out;
    }

    static boolean marked(Store db, String table, JsonObject u, String sourceType, String reId) {
        for (JsonObject o : db.t(table)) {
            if (str(o, "account").equals(str(u, "account")) && str(o, "sourceType").equals(sourceType) && str(o, "reId").equals(reId)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject record(Store db, JsonObject u, String sourceType, String reId, String status) {
        for (JsonObject o : db.t("records")) {
            if (str(o, "account").equals(str(u, "account")) && str(o, "sourceType").equals(sourceType)
                    && str(o, "reId").equals(reId) && str(o, "status").equals(status)) {
                return o;
            }
        }
        return null;
    }

    /** The table and id key of the items of a resource type, for counters and favourites lists. */
    static String[] itemTable(String sourceType) {
        switch (sourceType) {
            case Constant.SCENERY_SOURCE_TYPE:
                return new String[]{"scenics", "id", "name", "picture"};
            case Constant.HOTEL_SOURCE_TYPE:
                return new String[]{"hotels", "id", "name", "picture"};
            case Constant.LINE_SOURCE_TYPE:
                return new String[]{"lines", "productId", "productName", "cover"};
            case Constant.COUNTRY_SOURCE_TYPE:
                return new String[]{"rurals", "id", "name", "cover"};
            case Constant.FOOD_SOURCE_TYPE:
                return new String[]{"foods", "id", "name", "cover"};
            case Constant.SPECIALTY_SOURCE_TYPE:
                return new String[]{"specialties", "pid", "name", "logo"};
            case Constant.STRATEGY_SOURCE_TYPE:
                return new String[]{"strategies", "id", "title", "cover"};
            case Constant.ACTIVITY_SOURCE_TYPE:
                return new String[]{"activities", "id", "title", "cover"};
            default:
                return null;
        }
    }

    /** The item a favourite, like or review is about; team meals share the food type, by pid. */
    static JsonObject item(Store db, String sourceType, String reId) {
        String[] t = itemTable(sourceType);
        JsonObject o = t == null ? null : db.byId(t[0], t[1], reId);
        if (o == null && Constant.FOOD_SOURCE_TYPE.equals(sourceType)) {
            o = db.byId("teamProducts", "pid", reId);
        }
        return o;
    }

    /** Saves a favourite (enshrines) or a like (thumbs); a like counts on the item's givepoint. */
    private static JsonObject mark(Req r, String table, String already, String done) {
        JsonObject u = r.user();
        String sourceType = r.need("sourceType", "缺少资源类型");
        String reId = r.need("reId", "缺少资源");
        JsonObject it = item(r.db, sourceType, reId);
        if (it == null) {
            throw new Req.Fail(1, "资源不存在");
        }
        if (marked(r.db, table, u, sourceType, reId)) {
            throw new Req.Fail(1, already);
        }
        String[] t = itemTable(sourceType);
        String name = r.p("target").isEmpty() && t != null ? str(it, t[2]) : r.p("target");
        r.db.t(table).add(0, of("id", r.db.nextId(table, "id"), "account", str(u, "account"), "sourceType", sourceType, "reId", reId,
                "target", name, "content", r.p("content"), "cover", t == null ? "" : str(it, t[3]), "createTime", now(), "time", now()));
        if ("thumbs".equals(table)) {
            it.addProperty("givepoint", num(it, "givepoint") + 1);
        } else {
            it.addProperty("collection", num(it, "collection") + 1);
        }
        return ok(done, null);
    }

    /**
     * Removes the caller's favourite or like: by the item (reId, of the sourceType when sent), or
     * by the favourite's own id (the favourites list). A sourceType sent in the status slot (as
     * the specialty page does) makes "id" the item's id. With no id at all, a like delete clears
     * all of the caller's likes.
     */
    private static JsonObject unmark(Req r, String table, String done) {
        JsonObject u = r.user();
        boolean typeInStatus = r.p("status").startsWith("sourceType_");
        String type = r.has("sourceType") ? r.p("sourceType") : typeInStatus ? r.p("status") : "";
        boolean byRow = !r.has("reId") && r.has("id") && !typeInStatus;
        String reId = r.any("reId", "id");
        List<JsonObject> gone = r.db.where(table, o -> str(o, "account").equals(str(u, "account")) && eq(o, "sourceType", type)
                && (byRow ? str(o, "id").equals(r.p("id")) : reId.isEmpty() ? "thumbs".equals(table) : str(o, "reId").equals(reId)));
        if (gone.isEmpty()) {
            throw new Req.Fail(1, "thumbs".equals(table) ? "尚未点赞" : "尚未收藏");
        }
        for (JsonObject o : gone) {
            r.db.t(table).remove(o);
            JsonObject it = item(r.db, str(o, "sourceType"), str(o, "reId"));
            if (it != null) {
                String counter = "thumbs".equals(table) ? "givepoint" : "collection";
                it.addProperty(counter, Math.max(0, num(it, counter) - 1));
            }
        }
        return ok(done, null);
    }

    private static JsonObject saveContact(Req r) {
        JsonObject u = r.user();
        String name = r.need("name", "请输入姓名");
        String mobile = r.need("mobile", "请输入手机号");
        String idcard = r.p("idcard");
        if (!mobile.matches(Constant.PHONE_MATCHER)) {
            throw new Req.Fail(1, "手机号格式不正确");
        }
        if (!idcard.isEmpty() && !idcard.matches("\\d{17}[\\dXx]")) {
            throw new Req.Fail(1, "身份证号格式不正确");
        }
        JsonObject c;
        if (r.has("id")) {
            c = r.db.need("contacts", "id", r.p("id"), "联系人不存在");
            if (!str(c, "account").equals(str(u, "account"))) {
                throw new Req.Fail(1, "联系人不存在");
            }
        } else {
            c = of("id", r.db.nextId("contacts", "id"), "account", str(u, "account"));
            r.db.t("contacts").add(c);
        }
        c.addProperty("name", name);
        c.addProperty("mobile", mobile);
        c.addProperty("idcard", idcard.toUpperCase());
        return ok("保存成功", c);
    }

    // ---- reviews, complaints ----

    private static JsonArray strings(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    private static JsonObject saveComment(Req r) {
        JsonObject u = r.user();
        String sourceType = r.need("sourceType", "缺少资源类型");
        String reId = r.need("reId", "缺少资源");
        String comment = r.need("comment", "请输入评论内容");
        int star = r.num("star", 0);
        if (star < 1 || star > 5) {
            throw new Req.Fail(1, "请选择评分");
        }
        JsonObject it = item(r.db, sourceType, reId);
        if (it == null) {
            throw new Req.Fail(1, "资源不存在");
        }
        String[] t = itemTable(sourceType);
        r.db.t("comments").add(0, of("id", r.db.nextId("comments", "id"), "account", str(u, "account"), "sourceType", sourceType,
                "reId", reId, "target", r.p("target").isEmpty() && t != null ? str(it, t[2]) : r.p("target"),
                "name", str(u, "nickname"), "headPath", str(u, "head"), "star", star, "comment", comment,
                "picArr", strings(r.csv("pics")), "time", now()));
        // the item's rating and count follow its reviews
        int n = num(it, "commentNum");
        double avg = (dbl(it, "commentLevel") * n + star) / (n + 1);
        if (it.has("commentLevel") && it.get("commentLevel").isJsonPrimitive() && it.get("commentLevel").getAsJsonPrimitive().isString()) {
            it.addProperty("commentLevel", String.format("%.1f", avg));
        } else {
            it.addProperty("commentLevel", Math.round(avg));
        }
        it.addProperty("commentNum", num(it, "commentNum") + 1);
        it.addProperty("comment", num(it, "comment") + 1);
        return ok("评论成功", null);
    }

    private static JsonObject addComplaint(Req r) {
        JsonObject u = r.user();
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches(Constant.PHONE_MATCHER)) {
            throw new Req.Fail(1, "手机号格式不正确");
        }
        int id = r.db.nextId("complaints", "id");
        JsonObject c = of("id", id, "codes", "TS" + Store.today().replace("-", "") + String.format("%04d", id),
                "account", str(u, "account"), "name", r.need("name", "请输入姓名"), "sex", r.num("sex", 0), "phone", phone,
                "unit", r.need("unit", "请输入被投诉单位"), "title", r.need("title", "请输入投诉标题"),
                "reason", r.need("content", "请输入投诉内容"), "credentials", strings(r.csv("credentials")), "region", r.p("region"),
                "open", "1".equals(r.p("open")) || "true".equals(r.p("open")) ? 1 : 0, "tsState", 0, "createTime", now(), "clResult", "", "clTime", "");
        r.db.t("complaints").add(0, c);
        return ok("投诉已提交", c);
    }

    /** Mine (token) by state, by phone, by complaint code, or the public (open) list by state. */
    private static JsonObject complaints(Req r) {
        JsonObject u = r.userOrNull();
        String handle = r.p("handle");
        List<JsonObject> rows = r.db.where("complaints", o -> {
            if (!handle.isEmpty() && !str(o, "tsState").equals(handle)) {
                return false;
            }
            if (u != null) {
                return str(o, "account").equals(str(u, "account"));
            }
            if (r.has("token")) {
                return false;
            }
            if (r.has("phone") || r.has("code")) {
                return eq(o, "phone", r.p("phone")) && eq(o, "codes", r.p("code"));
            }
            return num(o, "open") == 1;
        });
        if (u == null && r.has("token")) {
            throw new Req.Fail(2, "登录已失效，请重新登录！");
        }
        return paged(r, rows, 10);
    }

    // ---- travel notes ----

    private static JsonObject withAuthor(Req r, JsonObject st) {
        JsonObject c = without(st, "contents", "content", "tagIds", "regionIds", "account");
        JsonObject author = r.db.byId("users", "account", str(st, "account"));
        c.addProperty("nickname", author == null ? "" : str(author, "nickname"));
        c.addProperty("head", author == null ? "" : str(author, "head"));
        return c;
    }

    private static JsonObject strategies(Req r) {
        JsonObject u = r.userOrNull();
        boolean own = "1".equals(r.p("isOwner"));
        if (own && u == null) {
            throw new Req.Fail(2, "登录已失效，请重新登录！");
        }
        List<JsonObject> rows = r.db.where("strategies", o -> (own ? str(o, "account").equals(str(u, "account")) && eq(o, "status", r.p("status"))
                : num(o, "status") == 1) && like(o, r.p("title"), "title") && inRegion(o, r.p("region")));
        sortBy(rows, "updateTime", true);
        List<JsonObject> out = new ArrayList<>();
        rows.forEach(o -> out.add(withAuthor(r, o)));
        return paged(r, out, 10);
    }

    private static JsonObject strategyStats(Req r) {
        JsonObject u = r.user();
        int total = 0, drafts = 0, images = 0, chars = 0, points = 0;
        for (JsonObject st : mine(r, "strategies", u)) {
            total++;
            drafts += num(st, "status") == 10 ? 1 : 0;
            points += num(st, "givepoint");
            for (var e : arr(st, "contents")) {
                JsonObject b = e.getAsJsonObject();
                if (num(b, "type") == 2) {
                    images++;
                } else {
                    chars += str(b, "content").length();
                }
            }
        }
        return ok(of("totalNum", total, "draftNum", drafts, "imageNum", images, "charNum", chars, "givepointNum", points,
                "head", str(u, "head"), "nickname", str(u, "nickname")));
    }

    private static JsonObject strategyDetail(Req r) {
        JsonObject st = r.db.need("strategies", "id", r.p("id"), "游记不存在");
        JsonObject u = r.userOrNull();
        boolean mine = u != null && str(st, "account").equals(str(u, "account"));
        if (num(st, "status") != 1 && !mine) {
            throw new Req.Fail(1, "游记尚未发布");
        }
        st.addProperty("viewCount", num(st, "viewCount") + 1);
        JsonObject d = withAuthor(r, st);
        d.add("contents", arr(st, "contents"));
        d.addProperty("content", str(st, "content"));
        d.add("oprationStatus", of("thumb", u != null && marked(r.db, "thumbs", u, Constant.STRATEGY_SOURCE_TYPE, str(st, "id")) ? 1 : 0,
                "enshrine", u != null && marked(r.db, "enshrines", u, Constant.STRATEGY_SOURCE_TYPE, str(st, "id")) ? 1 : 0));
        return ok(d);
    }

    private static JsonObject ownStrategy(Req r, JsonObject u, String id) {
        JsonObject st = r.db.need("strategies", "id", id, "游记不存在");
        if (u != null && !str(st, "account").equals(str(u, "account"))) {
            throw new Req.Fail(1, "只能修改自己的游记");
        }
        return st;
    }

    /** Scenic spots (type 1) or regions (type 2; the area picker sends 0) named in, or naming, the text; both with no type. */
    private static JsonObject strategyAddresses(Req r) {
        String name = r.p("name");
        List<JsonObject> out = new ArrayList<>();
        if (r.p("type").isEmpty() || "1".equals(r.p("type"))) {
            for (JsonObject o : r.db.t("scenics")) {
                if (name.isEmpty() || str(o, "name").contains(name) || name.contains(str(o, "name"))) {
                    out.add(of("id", o.get("id"), "name", str(o, "name"), "address", str(o, "address"), "region", str(o, "region")));
                }
            }
        }
        if (!"1".equals(r.p("type"))) {
            for (JsonObject o : r.db.t("regions")) {
                if (name.isEmpty() || str(o, "name").contains(name) || name.contains(str(o, "name"))) {
                    out.add(of("id", str(o, "region"), "name", str(o, "name"), "address", "", "region", str(o, "region")));
                }
            }
        }
        return rows(out);
    }

    /**
     * Writes the content blocks of a note from the app's list; blocks with status "0" are
     * dropped. Answers contents[{id, indexOrder}], the note's own id at indexOrder 0.
     */
    private static JsonObject writeContents(Req r, JsonObject st, JsonArray blocks) {
        JsonArray kept = new JsonArray();
        JsonArray answer = new JsonArray();
        answer.add(of("id", st.get("id"), "indexOrder", 0));
        String firstImage = "";
        int next = nextBlockId(r);
        for (var e : blocks) {
            JsonObject b = e.getAsJsonObject();
            String status = b.has("status") ? str(b, "status") : str(b, "stauts");
            if ("0".equals(status)) {
                continue;
            }
            int id = str(b, "id").matches("\\d+") ? Integer.parseInt(str(b, "id")) : next++;
            JsonObject block = of("id", id, "indexOrder", num(b, "indexOrder"), "type", num(b, "type"),
                    "content", str(b, "content"), "relationName", str(b, "relationName"));
            kept.add(block);
            answer.add(of("id", block.get("id"), "indexOrder", block.get("indexOrder")));
            if (firstImage.isEmpty() && num(b, "type") == 2) {
                firstImage = str(b, "content");
            }
        }
        st.add("contents", kept);
        if (str(st, "cover").isEmpty()) {
            st.addProperty("cover", firstImage);
        }
        st.addProperty("coverTwoToOne", str(st, "cover"));
        st.addProperty("updateTime", now());
        return ok(of("contents", answer));
    }

    private static int nextBlockId(Req r) {
        int max = 0;
        for (JsonObject st : r.db.t("strategies")) {
            for (var e : arr(st, "contents")) {
                max = Math.max(max, num(e.getAsJsonObject(), "id"));
            }
        }
        return max + 1;
    }

    private static JsonObject saveStrategy(Req r) {
        JsonObject u = r.user();
        JsonElement json = r.json("jsonStr");
        if (json == null || !json.isJsonObject()) {
            throw new Req.Fail(1, "缺少游记内容");
        }
        JsonObject in = json.getAsJsonObject();
        String title = str(in, "title");
        if (title.isEmpty()) {
            throw new Req.Fail(1, "请输入标题");
        }
        int status = num(in, "status");
        if (status != 10 && status != 7) {
            throw new Req.Fail(1, "游记状态不正确");
        }
        JsonObject st = of("id", r.db.nextId("strategies", "id"), "account", str(u, "account"), "title", title, "status", status,
                "source", 2, "cover", str(in, "cover").isEmpty() ? str(in, "fristImg") : str(in, "cover"), "content", "",
                "region", "", "regionName", "", "givepoint", 0, "collection", 0, "comment", 0, "viewCount", 0,
                "createTime", now(), "tagIds", new JsonArray(), "regionIds", new JsonArray());
        r.db.t("strategies").add(st);
        return writeContents(r, st, in.has("contents") ? in.getAsJsonArray("contents") : new JsonArray());
    }

    private static JsonObject updateStrategy(Req r) {
        JsonObject st = ownStrategy(r, r.has("token") ? r.user() : null, r.need("strategyId", "缺少游记"));
        JsonElement head = r.json("strategyJson");
        if (head != null && head.isJsonObject()) {
            JsonObject h = head.getAsJsonObject();
            if (!str(h, "title").isEmpty()) {
                st.addProperty("title", str(h, "title"));
            }
            // an edit is saved with status 7 (修改): a draft stays a draft until it is published
            if (!str(h, "status").isEmpty() && !(num(h, "status") == 7 && num(st, "status") == 10)) {
                st.addProperty("status", num(h, "status"));
            }
            if (!str(h, "cover").isEmpty()) {
                st.addProperty("cover", str(h, "cover"));
            }
        }
        return writeContents(r, st, r.jsonArray("contentJson"));
    }
}
