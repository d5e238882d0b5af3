package com.dravevel.android;

import com.dravevel.common.pingshan.R;

/**
 * The build's settings, here those of 平山. Plain static fields: the start (or a test) may set
 * another city's values before the app is launched.
 *
 * The backend is reached through the system property "dravevel.backend" (scheme, host and port,
 * e.g. http://localhost:8088); the XMPP domain through "dravevel.xmpp".
 */
public class Config {

    /** Backend root without a trailing slash: the request paths start with "/". */
    private static String backend() {
        String url = System.getProperty("dravevel.backend", "http://localhost:8088");
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /** The city the tabs and screens are chosen by. */
    public static String CITY_NAME = "平山";
    /** Site code sent with every request. */
    public static String SITECODE = "pingshanApp";
    public static String LANG = "cn";
    /** Area code of 平山县. */
    public static String REGION = "130131";

    /** Main API (/api/gov/app/...). */
    public static String BASEURL = backend();
    /** Shop and order API (/api/ds/qiandnApi/...). */
    public static String BASEURL_SHOP = backend();
    /** Root of the H5 pages. */
    public static String HTMLURL = backend() + "/h5";
    /** XMPP domain of the chat server. */
    public static String XMPP_URL = System.getProperty("dravevel.xmpp", "localhost");

    /** Centre of 平山, used while no location fix is known. */
    public static String COMMON_LAT = "38.2599";
    public static String COMMON_LNG = "114.1863";

    /** A web splash page; empty for 平山, which shows the plain splash countdown. */
    public static String SPLASH_HTML = "";
    public static String SPLASH_CONTENT = "";

    /** News channel codes: 旅游资讯, 热门活动, 景区活动. */
    public static String LYZX = "lyzx";
    public static String RMHD = "rmhd";
    public static String JQHD = "jqhd";

    public static String about = "平山旅游是平山县的全域旅游服务平台，提供景区、酒店、美食、线路、游记和特产等旅游信息与预订服务。";

    /** Icons of the product tab's grid, in the order of R.array.product_apply_name. */
    public static Integer[] applyIcons = {R.mipmap.home_scenic_spot, R.mipmap.home_room_reservation,
            R.mipmap.home_food_default, R.mipmap.global_search_food, R.mipmap.home_line_reservation,
            R.mipmap.home_play_default};

    /** Third-party app ids (placeholders: no such account on this machine). */
    public static String WECHAT_APPID = "YOUR_WECHAT_APPID";
    public static String WECHAT_SECRET = "YOUR_WECHAT_SECRET";
    public static String QQ_APPID = "YOUR_QQ_APPID";
}
