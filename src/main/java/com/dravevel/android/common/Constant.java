/*
 * Holds only static values and no logic. The final String paths are compile-time constants, copied
 * into the code that uses them. The non-final fields built from Config.BASEURL or Config.HTMLURL
 * are computed once, when the class is first initialized, and keep those values even if Config
 * changes later. Each API path starts with "/", so the base URL it is joined to must not end with
 * a slash, or the full URL carries two.
 */
package com.dravevel.android.common;

import com.dravevel.android.Config;

/**
 * Constants of the app: API paths (joined to Config.BASEURL, so they start with "/"), web pages
 * (built on Config.HTMLURL when this class is first used, so Config must be set before that),
 * request values, page types for RequestHtmlData and SpFile/Intent keys.
 */
public class Constant {

    // ---- common, filters, ads ----
    public static final String SITE_REGIONS = "/api/gov/app/common/siteRegions";
    /**
     * Paths are plain strings that nothing checks at compile time, so a typo only shows up as a
     * failed request.
     */
    public static final String SCENERY_TYPE = "/api/gov/app/common/sceneryType";
    public static final String DICT_INFO = "/api/gov/app/common/dictInfo";
    public static final String INDEX_SEARCH = "/api/gov/app/common/indexSearch";
    public static final String NEAR_LIST = "/api/gov/app/common/nearList";
    public static final String ADVERTISING = "/api/gov/app/siteAd/list";
    /**
     * This path lives under siteChannel rather than common, so its prefix differs from the rest of
     * this group.
     */
    public static final String FIND_TITLE = "/api/gov/app/siteChannel/childList";
    /** Area tree, a full URL. */
    public static String LOCATION = Config.BASEURL + "/api/gov/app/common/location";

    // ---- resources ----
    public static final String SCENERY_LIST = "/api/gov/app/scenery/list";
    public static final String RECOMMOND_SCENERY = "/api/gov/app/scenery/recommendList";
    public static final String HOTEL_LIST2 = "/api/gov/app/hotel/list";
    public static final String LINE_LIST = "/api/gov/app/line/list";
    public static final String LINE_TYPE = "/api/gov/app/line/lineTypeList";
    public static final String FOOD_LIST = "/api/gov/app/food/list";
    public static final String TRAVEL_AGENCY_LIST = "/api/gov/app/travelAgency/list";
    public static final String GUIDE_LIST = "/api/gov/app/guide/list";
    public static final String NEWS_LIST = "/api/gov/app/news/list";
    public static final String ACTIVITY_LIST = "/api/gov/app/activity/list";
    public static final String ACTIVITY_TYPE_LIST = "/api/gov/app/activity/typeList";
    public static final String DESTINATION_LIST = "/api/gov/app/destination/list";
    public static final String DESTINATION_BASE_INFO = "/api/gov/app/destination/baseInfo";
    public static final String DESTINATION_PRODUCT = "/api/gov/app/destination/product";
    public static final String DESTINATION_FOOD = "/api/gov/app/destination/food";

    // ---- member ----
    public static final String SEND_MSG = "/api/gov/app/member/sendMsg";
    public static final String CHECK_MSG = "/api/gov/app/member/checkMsg";
    public static final String REGISTER = "/api/gov/app/member/register";
    public static final String FIND_PWD = "/api/gov/app/member/findPwd";
    /**
     * AESEncryptUtil states that the login password is encrypted with its shared KEY before it is
     * sent, so the app and the backend must keep the same key.
     */
    public static final String LOGIN = "/api/gov/app/member/login";
    public static final String UNLOGIN = "/api/gov/app/member/unlogin";
    public static final String ACCOUNT_EXIST = "/api/gov/app/member/accountExist";
    public static final String BIND_ACCOUNT = "/api/gov/app/member/bindAccount";
    public static final String BINDING_INFO = "/api/gov/app/member/bindingInfo";
    public static final String USER_INFO = "/api/gov/app/member/userInfo";
    public static final String UPDATE_USER_INFO = "/api/gov/app/member/updateUserInfo";
    public static final String UPDATE_PWD = "/api/gov/app/member/updatePwd";
    public static final String USERINFO_ACCOUNT = "/api/gov/app/member/userInfoByAccount";
    public static final String INTERACTION_NUMS = "/api/gov/app/member/interactionNums";
    public static final String ORDER_COUNT = "/api/gov/app/member/orderCount";
    public static final String RECOMMEND_LIST = "/api/gov/app/member/recommendList";
    public static final String SYSTEM_NEWS = "/api/gov/app/member/systemNews";
    public static final String COUNT_MESSAGE = "/api/gov/app/member/countMessage";

    // ---- likes, favourites, shares ----
    /** Contains "Thumb": RequestData.deleteEnshrineThumb sends reId for it. */
    public static final String SAVE_THUMB = "/api/gov/app/thumb/saveThumb";
    /**
     * Like SAVE_THUMB, this path contains "Thumb" (in deleteThumb), so the reId rule noted there
     * covers it too.
     */
    public static final String DELETE_THUMB = "/api/gov/app/thumb/deleteThumb";
    /**
     * This path has "thumb" only in lower case, so a case-sensitive check for "Thumb" does not
     * match it.
     */
    public static final String Thumb_LIST = "/api/gov/app/thumb/list";
    public static final String SAVE_ENSHRINE = "/api/gov/app/enshrine/saveEnshrine";
    /**
     * This path contains no "Thumb", so the reId rule noted at SAVE_THUMB does not reach the
     * favourite paths.
     */
    public static final String DELETE_ENSHRINE2 = "/api/gov/app/enshrine/deleteEnshrine";
    public static final String ENSHRINE_LIST = "/api/gov/app/enshrine/list";
    public static final String ENSHRINE_TYPE = "/api/gov/app/enshrine/typeList";
    public static final String SAVE_SHARE = "/api/gov/app/share/saveShare";
    public static final String SHARE_LIST = "/api/gov/app/share/list";

    // ---- contacts, refunds ----
    public static final String CONTACT_LIST = "/api/gov/app/contact/list";
    public static final String SAVE_CONTACT = "/api/gov/app/contact/save";
    public static final String REFUND_LIST = "/api/gov/app/refund/list";

    // ---- robot, online messages, chat black list ----
    public static final String ROBOT_INFO = "/api/gov/app/robot/info";
    public static final String ROBOT_TYPE_LIST = "/api/gov/app/robot/typeList";
    public static final String QUESTION_BY_TYPE = "/api/gov/app/robot/questionByType";
    public static final String FIND_QUESTION = "/api/gov/app/robot/findQuestion";
    public static final String SAVE_MSG = "/api/gov/app/message/save";
    public static final String MSG_LIST = "/api/gov/app/message/list";
    public static final String MSG_LIST_SERVICE = "/api/gov/app/message/serviceList";
    public static final String MSG_DETAIL = "/api/gov/app/message/detail";
    public static final String SAVE_BLACK = "/api/gov/app/black/save";
    public static final String DELETE_BLACK = "/api/gov/app/black/delete";
    public static final String BLACK_LIST = "/api/gov/app/black/list";

    // ---- WeChat OAuth (third party) and the SpFile keys of its answers ----
    public static final String WECHAT_CODE_URL = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * The two OAuth addresses are complete URLs, unlike the paths above, so joining them to
     * Config.BASEURL would break them.
     */
    public static final String WECHAT_INFO_URL = "https://api.weixin.qq.com/sns/userinfo";
    /**
     * These keys name stored values; renaming one leaves whatever was saved under the old name
     * unreachable.
     */
    public static final String WECHAT_ACCESS_TOKEN = "wechat_access_token";
    public static final String WECHAT_OPENID = "wechat_openid";
    public static final String WECHAT_UNIONID = "wechat_unionid";
    public static final String WECHAT_USERINFO = "wechat_userinfo";
    public static final String WECHAT_USERNICKNAME = "wechat_nickname";
    public static final String WECHAT_HEADIMGURL = "wechat_headimgurl";

    // ---- images and web pages ----
    /** Prefix of image paths that are not full URLs. */
    public static String IMAGEMSGURL = Config.BASEURL + "/";
    /** Detail pages, followed by the item id. */
    public static String NEWS_HTML = Config.HTMLURL + "/news.html?id=";
    /**
     * Like NEWS_HTML, this URL ends in "?id=", so the id is appended directly, e.g. an id of 42
     * gives .../scenic.html?id=42.
     */
    public static String SCENIC_HTML = Config.HTMLURL + "/scenic.html?id=";
    public static String HOTEL_HTML = Config.HTMLURL + "/hotel.html?id=";
    public static String FOOD_HTML = Config.HTMLURL + "/food.html?id=";
    public static String STRATEGY_HTML = Config.HTMLURL + "/strategy.html?id=";
    /**
     * This URL has no query part, so nothing is appended to it.
     */
    public static String WEATHER_HTML = Config.HTMLURL + "/weather.html";
    /**
     * The three order pages have no "?id=" either, so they are opened without an item id.
     */
    public static String ORDER_ROUTE = Config.HTMLURL + "/order/route.html";
    public static String ORDER_TECHAN = Config.HTMLURL + "/order/specialty.html";
    public static String ORDER_CAN = Config.HTMLURL + "/order/food.html";
    public static String HTML_FUN = Config.HTMLURL + "/fun.html";
    /**
     * Same page as FOOD_HTML but without the "?id=" suffix, so no id follows it.
     */
    public static String HTML_FOOD = Config.HTMLURL + "/food.html";
    public static String HTML_SHOPPING = Config.HTMLURL + "/shopping.html";
    public static String AIRPORT_BUS = Config.HTMLURL + "/airportBus.html";
    /** Relative to Config.HTMLURL (callers prefix it). */
    public static final String SPOT_PASSENGER = "/spotPassenger.html";
    /** A full URL (used as it is). */
    public static String SPOT_PASSENGERNEW = Config.HTMLURL + "/spotPassengerNew.html";

    /** Page types of RequestHtmlData.hrefHtmlPage (0 means none). */
    public static final int SCENIC = 1;
    /**
     * These are compared as int values, so each type must stay distinct, and none may become 0,
     * which stands for no page.
     */
    public static final int HOTEL = 2;
    public static final int FOOD = 3;
    public static final int SHOPPING = 4;
    public static final int RECREATION = 5;
    public static final int NEWS = 6;
    public static final int ACTIVITY = 7;
    public static final int STRATEGY = 8;
    /**
     * This is the highest type so far; a new type would take the next unused number, 10.
     */
    public static final int LINE = 9;

    /** Intent extras of a shared page (WebActivity). */
    public static final String SHARE_TITLE = "shareTitle";
    /**
     * The sender and WebActivity must use these same key strings, or the extra reads back as
     * absent.
     */
    public static final String SHARE_CONTENT = "shareContent";
    public static final String SHARE_IMG = "shareImg";
    public static final String SHARE_URL = "shareUrl";

    // ---- request values ----
    /** Resource types (sourceType) of comments, favourites and likes. */
    public static final String SCENERY_SOURCE_TYPE = "sourceType_1";
    /**
     * Most source types are "sourceType_" plus a number; ACTIVITY_SOURCE_TYPE below is plain
     * "activity".
     */
    public static final String HOTEL_SOURCE_TYPE = "sourceType_2";
    public static final String LINE_SOURCE_TYPE = "sourceType_6";
    public static final String COUNTRY_SOURCE_TYPE = "sourceType_7";
    public static final String FOOD_SOURCE_TYPE = "sourceType_8";
    public static final String SPECIALTY_SOURCE_TYPE = "sourceType_9";
    /**
     * Taken from SourceType, so its value follows that class rather than this one.
     */
    public static final String STRATEGY_SOURCE_TYPE = SourceType.STRATEGY_TYPE;
    public static final String ACTIVITY_SOURCE_TYPE = "activity";

    /** Nearby resource types (NearResource type), as Utils.type2Chinese names them. */
    public static final String SCENERY1 = "SCENERY";
    /**
     * These are upper case, and string matching is case-sensitive, so "scenery" would not match
     * SCENERY1.
     */
    public static final String SHOPPING1 = "SHOPPING";
    public static final String DINING1 = "DINING";
    public static final String HOTEL1 = "HOTEL";

    /** SMS code types. */
    public static final String REGISTER_TYPE = "_register";
    /**
     * Each type starts with an underscore, which is part of the value.
     */
    public static final String FIND_PASSWORD_TYPE = "_findPassword";
    public static final String BIND_ACCOUNT_TYPE = "_bindAccount";

    /** News and activity channels. */
    public static final String TTXW = "ttxw";
    public static final String LYTS = "lyts";
    public static final String RMZT = "rmzt";

    /** Sorting of the news and activity lists. */
    public static final String UPDATE_TIME = "updateTime";
    public static final String PUBLISH_TIME = "publishTime";
    public static final String DESC = "desc";
    /**
     * Has the same value as DESC, so either constant puts "desc" in a request.
     */
    public static final String VIEWCOUNTDEST = "desc";

    /** Version of the user agreement shown at login and in the settings. */
    public static final String LOGIN_AGREEMENT = "v2.0";

    /** Mainland mobile numbers. */
    public static final String PHONE_MATCHER = "^1[3-9]\\d{9}$";

    /** First id of views added in code (ID, ID + 1, ...), clear of aapt's 0x7f ids. */
    public static final int ID = 10000;
}
