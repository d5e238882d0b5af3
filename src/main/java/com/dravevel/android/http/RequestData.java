/*
 * Builds and dispatches the app's HTTP requests and, for a few lookups, stores the results in
 * static lists on IApplication instead of handing them to a caller. Each builder fills one request
 * and passes it to one of three transports: the xUtils x.http() client, the HttpClient wrapper, or
 * a RequestService that takes a parameter map and a listener. Most builders start with content(),
 * contentq() or contentBase(), which replace the shared static params with a new HttpRequestParams
 * for Config.BASEURL plus a path and the common lang/siteCode/type fields. Map-based builders
 * start with contentService(), which replaces the shared map and requestService in the same way.
 * Because these fields are shared, a builder must add all its fields and dispatch before another
 * builder runs. Requests with images first upload them on background threads through OkHttp, and
 * build the real request inside the upload callback, which runs on the UI thread.
 */
package com.dravevel.android.http;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.dravevel.android.Config;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AdvertEntity;
import com.dravevel.android.entity.AgreeMentEntity;
import com.dravevel.android.entity.DictInfo;
import com.dravevel.android.entity.FindTitleEntity;
import com.dravevel.android.entity.FoodEntity;
import com.dravevel.android.entity.HotScenery;
import com.dravevel.android.entity.ImgBean;
import com.dravevel.android.entity.LineEntity;
import com.dravevel.android.entity.LocationEntity;
import com.dravevel.android.entity.NearResource;
import com.dravevel.android.entity.NewsEntity;
import com.dravevel.android.entity.RegionEntity;
import com.dravevel.android.entity.SceneryType;
import com.dravevel.android.entity.ScenicEntity;
import com.dravevel.android.entity.SystemNewsEntity;
import com.dravevel.android.entity.destination.DestinationInfoEntity;
import com.dravevel.android.entity.destination.DestinationProduct;
import com.dravevel.android.entity.guide.travels.TrainCodeBean;
import com.dravevel.android.entity.hotel.HotelEntity;
import com.dravevel.android.entity.strategy.SubmitBean;
import com.dravevel.android.ui.robot.entity.WechatInfo;
import com.dravevel.android.utils.BitmapUtils;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.android.utils.UpFileUtils;
import com.dravevel.common.pingshan.R;
import com.dravevel.common.xian.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

/**
 * Describe:请求
 */
public class RequestData{
    /**
     * Request being built for the xUtils and HttpClient transports. content(), contentq(),
     * contentBase() or a direct constructor call replaces it at the start of each builder, and
     * that builder's dispatch call reads it. A builder must therefore finish adding fields and
     * dispatch before any other builder replaces it, including builders started from inside a
     * response or upload callback.
     */
    private static HttpRequestParams params;
    /**
     * Query fields for the RequestService transport. contentService() replaces it with a new map
     * that already holds lang, siteCode and type. HashMap.put replaces an existing key, so a
     * builder that puts lang or siteCode again only rewrites the same value.
     */
    private static HashMap<String, String> map;
    /**
     * Transport for the map-based builders. contentService() recreates it with the listener that
     * will receive that one request's response, so each map-based call gets its own instance.
     */
    private static RequestService requestService;

    /**
     * @param versioncode 自身版本号
     * @param callback
     *
     * app自动更新
     */
    public static void checkVersion(String versioncode, Callback.CacheCallback<String> callback) {
        // Goes to a fixed update-service address instead of Config.BASEURL, so none of the common
        // lang/siteCode/type fields are sent. The request carries the app identity, the method
        // name AppVersion, AppType 1 and the caller's version code. The raw response string goes
        // to callback unparsed.
        params = new HttpRequestParams("http://app.vendor.example/appserives/Services.aspx");
        params.addBodyParameter("AppId", "YOUR_APP_ID");
        params.addBodyParameter("Method", "AppVersion");
        params.addBodyParameter("token", "YOUR_TOKEN");
        params.addBodyParameter("AppType", "1");
        params.addBodyParameter("VersionCode", versioncode);
        x.http().get(params, callback);
    }

    /**
     * Shared setup for most builders. It replaces params with a request to Config.BASEURL + method
     * and adds lang, siteCode and type=1. Callers add their own fields after this call and
     * dispatch straight away. A builder that needs a different type value, or no type at all, uses
     * contentq(), contentBase() or its own constructor call instead.
     */
    private static void content(String method) {
        params = new HttpRequestParams(Config.BASEURL + method);
        params.addParams("lang", Config.LANG);
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("type", "1");
    }

    /**
     * Same as content() but without type=1. Only the message-list builders use it, so those
     * endpoints receive lang and siteCode as their only common fields.
     */
    private static void contentq(String method) {
        params = new HttpRequestParams(Config.BASEURL + method);
        params.addParams("lang", Config.LANG);
        params.addParams("siteCode", Config.SITECODE);
    }

    /**
     * Bare request with no common fields. Its callers, getSreategyAddress and unBindFromUser, add
     * lang and siteCode themselves, and the only type they send is their own.
     */
    private static void contentBase(String method) {
        params = new HttpRequestParams(Config.BASEURL + method);
    }

    /**
     * 获取站点地区
     */
    public static void getSiteRegions() {
        // Fills global picker data instead of returning anything to the caller. The callback gets
        // IApplication's instance as its context, so this call can run before any screen holds a
        // reference to the data.
        content(Constant.SITE_REGIONS);
        x.http().get(params, new HttpCallBack<RegionEntity>(RegionEntity.class, IApplication.getInstance()) {

            @Override
            public void success(HttpResultBean<RegionEntity> result) {
                // The first entry is a synthetic filter option. Its display name is the localized
                // filter_name string and its region code is empty. The string is read through
                // IApplication.getInstance().mActivity, so that activity must be set when the
                // response arrives, or this line fails.
                RegionEntity regionEntity = new RegionEntity();
                regionEntity.setName(IApplication.getInstance().mActivity.getResources().getString(R.string.filter_name));
                regionEntity.setRegion("");
                // regionList and siteRegionList are appended in step: the entity and its display
                // name sit at the same index in both. Neither list is cleared first, so every call
                // appends another filter entry and another copy of the regions.
                IApplication.regionList.add(regionEntity);
                IApplication.siteRegionList.add(regionEntity.getName());
                for (RegionEntity regionEntity1 : result.getDatas()) {
                    IApplication.siteRegionList.add(regionEntity1.getName());
                    IApplication.regionList.add(regionEntity1);
                }
            }

            @Override
            public void error(String error) {
                // On failure only the log gets the message. The global lists keep whatever they
                // already held, and nothing is shown to the user.
                Log.e(error);
            }
        });
    }

    /**
     * 获取景区的类型列表
     */
    public static void getSceneryType() {
        // Fills IApplication.sceneryTypeList the same way getSiteRegions fills the region lists:
        // first a filter entry with an empty skey, then the server's types in response order. Only
        // success is overridden, so failures get HttpCallBack's default error handling.
        content(Constant.SCENERY_TYPE);
        x.http().get(params, new HttpCallBack<SceneryType>(SceneryType.class, IApplication.getInstance()) {

            @Override
            public void success(HttpResultBean<SceneryType> result) {
                Log.e("获取景区的类型列表-----" + result.toString());
                SceneryType sceneryType = new SceneryType();
                sceneryType.setName(IApplication.getInstance().mActivity.getResources().getString(R.string.filter_name));
                sceneryType.setSkey("");
                // Appended without clearing the list first, so repeated calls add another filter
                // entry and another copy of the types.
                IApplication.sceneryTypeList.add(sceneryType);
                for (SceneryType sceneryType1 : result.getDatas()) {
                    IApplication.sceneryTypeList.add(sceneryType1);
                }
            }
        });
    }

    /**
     * 广告
     *
     * @param adcode
     * @param back
     */
    public static void getAdvertising(String adcode, HttpCallBack<AdvertEntity> back) {
        // adcode picks the ad slot, on top of the common fields from content(). SuperFunAd calls
        // this same endpoint with the fixed code fun_top. The response is parsed into AdvertEntity
        // by the caller's callback.
        content(Constant.ADVERTISING);
        params.addParams("adCode", adcode);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 获取发现标题
     *
     * @param channelcode
     * @param callBack
     */
    public static void getFindTitle(String channelcode, HttpCallBack<FindTitleEntity> callBack) {
        // channelCode picks the channel whose titles come back. The callback is typed to
        // FindTitleEntity, so HttpClient's parsing decides how the data list is built.
        content(Constant.FIND_TITLE);
        params.addParams("channelCode", channelcode);
        Log.e(params.toString());
        HttpClient.get(params, callBack);
    }

    /**
     * 全站搜索数据
     *
     * @param searchParams
     * @param callback
     */
    public static void getIndexSearchData(String searchParams, Callback.CacheCallback<String> callback) {
        // The whole query travels in a single params field, and the raw string response goes to
        // callback unparsed. searchAll sends its query in the same params field but through
        // HttpClient, to a fixed search path.
        content(Constant.INDEX_SEARCH);
        params.addBodyParameter("params", searchParams);
        Log.e(params.toString());
        x.http().get(params, callback);
    }

    /**
     * 系统消息
     *
     * @param page
     * @param limitPage
     * @param back
     */
    public static void getSystemNews(String page, String limitPage, HttpCallBack<SystemNewsEntity> back) {
        // The token is read from SpFile when this method runs, so the request is for whoever is
        // logged in at that moment; an empty stored token is sent as it is. page and limitPage are
        // passed through as strings.
        content(Constant.SYSTEM_NEWS);
        params.addParams("token", SpFile.getString("token"));
        params.addParams("page", page);
        params.addParams("limitPage", limitPage);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 景区列表
     *
     * @param lat
     * @param lng
     * @param region
     * @param page
     * @param limitPage
     * @param reSourceCode 资源类型
     * @param distance     距离
     * @param skey
     * @param tag
     * @param back         <ScenicEntity>
     */
    public static void getSceneryList(String lat, String lng, String region, String page, String limitPage, String reSourceCode, String distance, String skey, String tag, HttpCallBack<ScenicEntity> back) {
        // Optional filters are left out instead of being sent empty. lat and lng are sent only as
        // a pair; region, resourceType and distance only when Utils.isnotNull accepts them; and
        // distance also only when it is not "0". page, name, tag and limitPage are always added,
        // even when null.
        content(Constant.SCENERY_LIST);
        // The callback's onstart runs before any filter is added and before dispatch, so a loading
        // state can begin as soon as the call is made.
        back.onstart();
        if (Utils.isnotNull(lat) && Utils.isnotNull(lng)) {
            params.addParams("lat", lat);
            params.addParams("lng", lng);
        }
        if (Utils.isnotNull(region)) {
            params.addParams("region", region);
        }
        params.addParams("page", page);
        params.addParams("name", skey);
        params.addParams("tag", tag);
        params.addParams("limitPage", limitPage);
        if (Utils.isnotNull(reSourceCode)) {
            params.addParams("resourceType", reSourceCode);
        }
        // distance "0" is skipped just like an empty value, while "5" is sent as distinct=5. That
        // key differs from the distance key that getHotelList and getNearList send.
        if (Utils.isnotNull(distance) && !"0".equals(distance)) {
            params.addParams("distinct", distance);
        }
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 酒店列表
     *
     * @param region
     * @param priceStart
     * @param priceEnd
     * @param areacode
     * @param sort
     * @param sortScore
     * @param skey
     * @param lat
     * @param lng
     * @param limitPage
     * @param page
     * @param sortby
     * @param sortscore
     * @param bedtype
     * @param breakfast
     * @param hotelstarlevel
     * @param services
     * @param distance
     * @param tag
     * @param back <HotelEntity>
     */
    public static void getHotelList(String region, String priceStart, String priceEnd,
                                    String areacode, String sort, String sortScore,
                                    String skey, String lat, String lng,
                                    String limitPage, String page, String sortby,
                                    String sortscore, String bedtype, String breakfast,
                                    String hotelstarlevel, String services, String distance, String tag, HttpCallBack<HotelEntity> back) {
        // Goes to HOTEL_LIST2. region, areaCode, tag, the coordinates, paging, the sort fields,
        // bedtype, breakfast, specialService and distance are added as given. Only the prices, the
        // keyword and the star level are checked first.
        content(Constant.HOTEL_LIST2);
        params.addParams("region", region);
        // 最低价
        if (Utils.isnotNull(priceStart) && !"0".equals(priceStart)) {
            params.addParams("priceStart", priceStart);
        }
        // 最高价
        if (Utils.isnotNull(priceEnd) && !"0".equals(priceEnd)) {
            params.addParams("priceEnd", priceEnd);
        }

        params.addParams("areaCode", areacode);
        // 搜索的关键词
        if (skey == null) {
            skey = "";
        }
        params.addParams("name", skey);
        params.addParams("tag", tag);
        params.addParams("latitude", lat);
        params.addParams("longitude", lng);
        params.addParams("limitPage", limitPage);
        params.addParams("page", page);
        params.addParams("sort", sortby);
        params.addParams("sortScore", sortscore);
        params.addParams("bedtype", bedtype);
        params.addParams("breakfast", breakfast);
        // hotelStarLevel_00 is dropped just like an empty level, so resourceLevel is left out. Any
        // other value, such as hotelStarLevel_03, is sent unchanged as resourceLevel.
        if (Utils.isnotNull(hotelstarlevel) && !"hotelStarLevel_00".equals(hotelstarlevel)) {
            params.addParams("resourceLevel", hotelstarlevel);
        }
        params.addParams("specialService", services);
        params.addParams("distance", distance);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 推荐景点
     *
     * @param page
     * @param limitPage
     */
    public static void getHotScenery(String page, String limitPage) {
        // The result goes into IApplication.hotSceneryList, not to a caller callback. Callers read
        // that field after the response arrives.
        content(Constant.RECOMMOND_SCENERY);
        params.addParams("page", page);
        params.addParams("limitPage", limitPage);
        Log.e(params.toString());
        x.http().get(params, new HttpCallBack<HotScenery>(HotScenery.class, IApplication.getInstance()) {

            @Override
            public void success(HttpResultBean<HotScenery> result) {
                // clear() empties the list object the field points to now, and only then is the
                // field pointed at the response's list. Any holder of the old reference, such as
                // an adapter, sees an empty list rather than the new data.
                IApplication.hotSceneryList.clear();
                IApplication.hotSceneryList = result.getDatas();
            }

            @Override
            public void error(String error) {
                Log.e(error.toString());
            }
        });
    }

    /**
     * 轮播图片展示通道
     *
     * @param code
     */
    public static void getDictInfo(String code) {
        // code goes as a body parameter. On success IApplication.dictInfoList is cleared and
        // refilled in response order, so it holds only the latest successful result. On failure
        // the list keeps its old contents.
        content(Constant.DICT_INFO);
        params.addBodyParameter("code", code);
        Log.e(params.toString());
        x.http().get(params, new HttpCallBack<DictInfo>(DictInfo.class, IApplication.getInstance()) {
            @Override
            public void success(HttpResultBean<DictInfo> result) {
                IApplication.dictInfoList.clear();
                for (DictInfo dictInfo : result.getDatas()) {
                    IApplication.dictInfoList.add(dictInfo);
                }
            }

            @Override
            public void error(String error) {
            }
        });
    }

    /***
     * 附近游
     *
     * @param sourceType
     * @param distance
     * @param lng
     * @param lat
     * @param page
     * @param limitPage
     * @param back
     */
    public static void getNearList(String sourceType, String distance, String lng, String lat, String page, String limitPage, HttpCallBack<NearResource> back) {
        // Unlike getSceneryList, nothing here is optional. sourceType, distance and paging are
        // sent as given, and the coordinates go under longitude/latitude, not lat/lng.
        content(Constant.NEAR_LIST);
        params.addParams("sourceType", sourceType);
        params.addParams("distance", distance);
        params.addParams("longitude", lng);
        params.addParams("latitude", lat);
        params.addParams("page", page);
        params.addParams("limitPage", limitPage);
        Log.e("参数---" + params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 线路列表
     *
     * @param page
     * @param limitPage
     * @param skey
     * @param lineday
     * @param linetype
     * @param region
     * @param back
     */
    public static void getLineList(String page, String limitPage, String skey, String lineday, String linetype, String region, HttpCallBack<LineEntity> back) {
        // All six filters are sent as given, even when empty or null. skey goes under name,
        // lineday under days and linetype under lineType.
        content(Constant.LINE_LIST);
        params.addParams("page", page);
        params.addParams("limitPage", limitPage);
        params.addParams("name", skey);
        params.addParams("days", lineday);
        params.addParams("lineType", linetype);
        params.addParams("region", region);
        Log.e("线路--" + params.toString());
        HttpClient.get(params, back);
    }

    /**
     * @param path
     * @param page
     * @param tag
     * @param recommend        推荐
     * @param sortBy           排序字段
     * @param sortType         排序方式
     * @param channelCode      频道编码
     * @param limitPage        每页条数
     * @param viewCount
     * @param back
     */
    public static void getNewsList(String path, String page, String tag, String recommend, String sortBy, String sortType, String channelCode, String limitPage, String viewCount, HttpCallBack<NewsEntity> back) {
        // path is appended to Config.BASEURL, so this one builder serves any endpoint that takes
        // the news-style fields. Every field, including recommend and viewCount, is sent even when
        // null.
        content(path);
        params.addParams("page", page);
        params.addParams("tag", tag);
        params.addParams("recommend", recommend);
        params.addParams("sortBy", sortBy);
        params.addParams("sortType", sortType);
        params.addParams("channelCode", channelCode);
        params.addParams("limitPage", limitPage);
        params.addParams("viewCount", viewCount);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * Sends the same fields to the same kind of endpoint as getNewsList, except recommend.
     */
    public static void getNewsLists(String path, String page, String tag, String recommend, String sortBy, String sortType, String channelCode, String limitPage, String viewCount, HttpCallBack<NewsEntity> back) {
        content(path);
        params.addParams("page", page);
        params.addParams("tag", tag);
        params.addParams("sortBy", sortBy);
        params.addParams("sortType", sortType);
        params.addParams("channelCode", channelCode);
        params.addParams("limitPage", limitPage);
        params.addParams("viewCount", viewCount);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }


    /**
     * 活动列表
     *
     * @param page
     * @param tag
     * @param recommend
     * @param sortBy
     * @param sortType
     * @param channelCode
     * @param limitPage
     * @param viewCount
     * @param region
     * @param title
     */
    public static void getActivityList(String page, String tag, String recommend, String sortBy, String sortType, String channelCode, String limitPage, String viewCount, String region, String title,
                                       Callback.CacheCallback<String> callback) {
        // All fields go in as body parameters, and region is the only one that is checked before
        // adding. The raw response string goes to callback, which then parses it.
        content(Constant.ACTIVITY_LIST);
        params.addBodyParameter("page", page);
        params.addBodyParameter("tag", tag);
        params.addBodyParameter("recommend", recommend);
        params.addBodyParameter("sortBy", sortBy);
        params.addBodyParameter("sortType", sortType);
        params.addBodyParameter("title", title);
        params.addBodyParameter("channelCode", channelCode);
        params.addBodyParameter("limitPage", limitPage);
        params.addBodyParameter("viewCount", viewCount);
        if (Utils.isnotNull(region)) {
            params.addBodyParameter("region", region);
        }
        Log.e(params.toString());
        x.http().get(params, callback);
    }

    /**
     * 获取首页的数量信息
     *
     * @param callback
     */
    public static void getCountMessage(Callback.CacheCallback<String> callback) {
        // Sends the stored token with the common fields. The counts come back as a raw string for
        // callback to parse.
        content(Constant.COUNT_MESSAGE);
        params.addBodyParameter("token", SpFile.getString("token"));
        Log.e(params.toString());
        x.http().get(params, callback);
    }

    /**
     * 获取线路主题类型
     *
     * @param callback
     */
    public static void getLintThemeType(Callback.CacheCallback<String> callback) {
        // Needs only the common fields from content(); the list of line types comes back to
        // callback as a raw string.
        content(Constant.LINE_TYPE);
        x.http().get(params, callback);
    }

    /**
     * 美食
     *
     * @param keyword
     * @param page
     * @param limitPage
     * @param region
     */
    public static void getFoodList(String keyword, String page, String limitPage, String region, Callback.CacheCallback<String> callback) {
        // keyword is sent under name, and region is sent even when empty. The overload further
        // down also sends tag and source.
        content(Constant.FOOD_LIST);
        params.addBodyParameter("name", keyword);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limitPage", limitPage);
        params.addBodyParameter("region", region);
        Log.e(params.toString());
        x.http().get(params, callback);
    }

    /**
     * 旅行社列表
     *
     * @param keyword
     * @param page
     * @param limitPage
     * @param region
     * @param callback
     */
    public static void gettTravelAgencyList(String keyword, String page, String limitPage, String region, Callback.CacheCallback<String> callback) {
        // Same field layout as getFoodList: keyword goes under name.
        content(Constant.TRAVEL_AGENCY_LIST);
        params.addBodyParameter("name", keyword);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limitPage", limitPage);
        params.addBodyParameter("region", region);
        Log.e(params.toString());
        x.http().get(params, callback);
    }

    /**
     * 导游列表
     *
     * @param keyword
     * @param page
     * @param limitPage
     * @param region
     * @param callback
     */
    public static void gettGuideList(String keyword, String page, String limitPage, String region, Callback.CacheCallback<String> callback) {
        // Unlike the food and travel-agency lists, the search text here goes under keyword, not
        // name.
        content(Constant.GUIDE_LIST);
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limitPage", limitPage);
        params.addBodyParameter("region", region);
        Log.e(params.toString());
        x.http().get(params, callback);
    }

    /**
     * 活动列表
     *
     * @param source    频道编码
     * @param title
     * @param page
     * @param limitPage
     * @param tag
     * @param token
     * @param region
     * @param listener
     */
    public static void getActivityList(String source, String title, String page, String limitPage, String tag, String token, String region, RequestService.HttpResponseListener listener) {
        // Map-based twin of the xUtils getActivityList. title, tag and token are put only when
        // present, while region and channelCode (taken from source) are always put, even if null.
        // The map already holds lang, siteCode and type from contentService(), and listener
        // receives the response.
        contentService(listener);
        if (Utils.isnotNull(title)) {
            map.put("title", title);
        }
        map.put("page", page);
        map.put("limitPage", limitPage);
        if (Utils.isnotNull(tag)) {
            map.put("tag", tag);
        }
        if (Utils.isnotNull(token)) {
            map.put("token", token);
        }
        map.put("region", region);
        map.put("channelCode", source);
        Log.e(map.toString());
        requestService.get(Config.BASEURL + Constant.ACTIVITY_LIST, map);
    }

    /**
     * 攻略类型列表
     *
     * @param callback
     */
    public static void getStrategyType(Callback.CacheCallback<String> callback) {
        // Only the common fields are sent; the strategy types come back to callback as a raw
        // string.
        content(Constant.ACTIVITY_TYPE_LIST);
        x.http().get(params, callback);
    }

    /**
     * 点赞保存
     */
    public static void saveThumb(String url, String content, String target, String sourceType, String reId, HttpCallBack back) {
        // url is an endpoint path appended to Config.BASEURL, so the same builder serves several
        // like/favourite endpoints. The stored token is added last.
        content(url);
        if (Utils.isnotNull(content)) {
            // Content longer than 50 characters is cut to its first 50 characters plus "...". A
            // 60-character text is sent as 53 characters, text of 50 characters or fewer is sent
            // unchanged, and empty content is left out.
            if (content.length() > 50) {
                params.addParams("content", (content.substring(0, 50) + "..."));
            } else {
                params.addParams("content", content);
            }
        }
        params.addParams("target", target);
        params.addParams("sourceType", sourceType);
        params.addParams("reId", reId);
        params.addParams("token", SpFile.getString("token"));
        HttpClient.get(params, back);
    }

    /**
     * 获取旅游目的地信息
     */
    public static void getDestinationList(HttpCallBack back) {
        // limitPage 1000 asks for up to a thousand destinations in one page. The callback's
        // onstart runs before the request is built, and the request goes to x.http() directly, not
        // through HttpClient.
        content(Constant.DESTINATION_LIST);
        back.onstart();
        params.addParams("limitPage", "1000");
        LogUtils.e("--------->" + params.toString());
        x.http().get(params, back);
    }

    /**
     * 获取旅游目的地信息
     */
    public static void getDestinationBaseInfo(String region, HttpCallBack<DestinationInfoEntity> callBack) {
        // Asks for one destination by its region code, sent as a body parameter; the result is
        // parsed into DestinationInfoEntity.
        callBack.onstart();
        content(Constant.DESTINATION_BASE_INFO);
        params.addBodyParameter("region", region);
        Log.e(params.toString());
        x.http().get(params, callBack);
    }

    /**
     * 获取旅游目的地周边的景区
     */
    public static void getDestinationProduct(String lat, String lng, String distance, HttpCallBack<DestinationProduct> callBack) {
        // Asks for destinations within distance of lat/lng. All three values go as body
        // parameters, unchecked.
        content(Constant.DESTINATION_PRODUCT);
        callBack.onstart();
        params.addBodyParameter("lat", lat);
        params.addBodyParameter("lng", lng);
        params.addBodyParameter("distance", distance);
        Log.e(params.toString());
        x.http().get(params, callBack);
    }

    /**
     * 获取旅游目的地周边的景区和酒店
     */
    public static void getDesSceneryHotel(String url, String destinationId, int page, int limitPage, String lat, String lng, HttpCallBack<?> callBack) {
        // url picks the endpoint. page and limitPage are ints turned into strings with + "", so 0
        // is sent as "0" and never left out. The coordinates go under latitude/longitude.
        callBack.onstart();
        content(url);
        params.addBodyParameter("destinationId", destinationId);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("latitude", lat);
        params.addBodyParameter("longitude", lng);
        params.addBodyParameter("limitPage", limitPage + "");
        Log.e(params.toString());
        x.http().get(params, callBack);
    }

    /**
     * 获取旅游目的地周边的乡村农家乐
     */
    public static void getDesFamily(String region, int page, int limitPage, HttpCallBack<?> callBack) {
        callBack.onstart();
        // Builds the request by hand with lang and siteCode but without type=1, unlike content().
        // region, page and limitPage go in as body parameters, while lang and siteCode go in
        // through addParams.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/ruraltourism/list");
        params.addParams("lang", Config.LANG);
        params.addParams("siteCode", Config.SITECODE);
        params.addBodyParameter("region", region);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("limitPage", limitPage + "");
        Log.e(params.toString());
        x.http().get(params, callBack);
    }

    /**
     * 获取旅游目的地美食
     */
    public static void getDesFood(String destinationId, int page, int limitPage, HttpCallBack<FoodEntity> callBack) {
        // Same paging as getDesSceneryHotel, keyed by destinationId; the results are parsed into
        // FoodEntity.
        content(Constant.DESTINATION_FOOD);
        callBack.onstart();
        params.addBodyParameter("destinationId", destinationId);
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("limitPage", limitPage + "");
        Log.e(params.toString());
        x.http().get(params, callBack);
    }

    /**
     * 发送验证码
     *
     * @param phone
     * @param type
     * @param callback
     */
    public static void getSendMsg(String phone, String type, Callback.CacheCallback<String> callback) {
        // Built by hand, so the caller's type is the only type field; content() would also add
        // type=1. This is one of the few requests sent as a POST.
        params = new HttpRequestParams(Config.BASEURL + Constant.SEND_MSG);
        params.addParams("lang", Config.LANG);
        params.addParams("phone", phone);
        params.addParams("type", type);
        params.addParams("siteCode", Config.SITECODE);
        Log.e(params.toString());
        x.http().post(params, callback);
    }

    /**
     * 验证验证码
     *
     * @param phone
     * @param type
     * @param msgcode
     * @param callback
     */
    public static void checkMsg(String phone, String type, String msgcode, Callback.CacheCallback<String> callback) {
        // Built by hand for the same reason as getSendMsg, so the type here is the caller's type
        // and no type=1 is added. Every field, including lang and siteCode, goes as a body
        // parameter, and the request is a GET.
        params = new HttpRequestParams(Config.BASEURL + Constant.CHECK_MSG);
        params.addBodyParameter("lang", Config.LANG);
        params.addBodyParameter("siteCode", Config.SITECODE);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("type", type);
        params.addBodyParameter("msgCode", msgcode);
        Log.e(params.toString());
        x.http().get(params, callback);
    }

    /**
     * 注册用户信息
     *
     * @param phone
     * @param password
     * @param msgcode
     * @param callback
     */
    public static void register(String phone, String password, String msgcode, Callback.CacheCallback<String> callback) {
        // Sends the phone number as the account. ignoreCode is fixed at 1 while msgCode is still
        // sent, and content() also adds type=1.
        content(Constant.REGISTER);
        params.addBodyParameter("account", phone);
        params.addBodyParameter("password", password);
        params.addBodyParameter("msgCode", msgcode);
        params.addBodyParameter("ignoreCode", "1");
        x.http().get(params, callback);
    }

    /**
     * 找回密码
     *
     * @param phone
     * @param password
     * @param password2
     * @param msgcode
     * @param callback
     */
    public static void findPwd(String phone, String password, String password2, String msgcode, Callback.CacheCallback<String> callback) {
        // Sent as a POST. password2 goes under affirmPassword, so the server gets both copies of
        // the new password.
        content(Constant.FIND_PWD);
        params.addBodyParameter("account", phone);
        params.addBodyParameter("password", password);
        params.addBodyParameter("affirmPassword", password2);
        params.addBodyParameter("msgCode", msgcode);
        x.http().post(params, callback);
    }

    /**
     * 登录
     *
     * @param account
     * @param password
     * @param callback
     */
    public static void login(String account, String password, Callback.CacheCallback<String> callback) {
        // ignoreCode is fixed at 1, as in register. callback gets the raw JSON string and must
        // take the token from it.
        content(Constant.LOGIN);
        params.addBodyParameter("ignoreCode", "1");
        params.addBodyParameter("account", account);
        params.addBodyParameter("password", password);
        x.http().get(params, callback);
    }

    /**
     * 退出登录
     *
     * @param callback
     */
    public static void unlogin(Callback.CacheCallback<String> callback) {
        // Sends the stored token. This method does not remove the token from SpFile; the response
        // goes to callback.
        content(Constant.UNLOGIN);
        params.addParams("token", SpFile.getString("token"));
        Log.e(params.toString());
        x.http().get(params, callback);
    }

    /**
     * 验证帐号是否存在
     *
     * @param account
     */
    public static void accountExist(String account, Callback.CacheCallback<String> callback) {
        // Only siteCode and account are sent; there is no lang or type field.
        params = new HttpRequestParams(Config.BASEURL + Constant.ACCOUNT_EXIST);
        params.addBodyParameter("siteCode", Config.SITECODE);
        params.addBodyParameter("account", account);
        x.http().get(params, callback);
    }

    /**
     * 绑定帐号 phone password thirdAccount account
     *
     * @param thirdAccount
     * @param type
     * @param callback
     */
    public static void bingAccount(String password, String thirdAccount, String phone, String type, Callback.CacheCallback<String> callback) {
        // password is added only when present. thirdAccount, phone and type are always sent,
        // together with lang and siteCode added by hand.
        params = new HttpRequestParams(Config.BASEURL + Constant.BIND_ACCOUNT);
        params.addBodyParameter("lang", Config.LANG);
        params.addBodyParameter("siteCode", Config.SITECODE);
        if (Utils.isnotNull(password)) {
            params.addBodyParameter("password", password);
        }
        params.addBodyParameter("thirdAccount", thirdAccount);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("type", type);
        x.http().get(params, callback);
    }

    /**
     * 验证第三方帐号是否关联
     *
     * @param thirdAccount 第三方帐号
     * @param type         账号类型
     * @param callback
     */
    public static void bindingInfo(String thirdAccount, String type, Callback.CacheCallback<String> callback) {
        // Built by hand with lang and siteCode, so the caller's type is the only type field sent.
        params = new HttpRequestParams(Config.BASEURL + Constant.BINDING_INFO);
        params.addParams("lang", Config.LANG);
        params.addParams("siteCode", Config.SITECODE);
        params.addBodyParameter("thirdAccount", thirdAccount);
        params.addBodyParameter("type", type);
        Log.e(params.toString());
        x.http().get(params, callback);
    }

    /**
     * 获取咨询投诉以及消息数
     *
     * @param token
     * @param listener
     */
    public static void getInteractionNums(String token, RequestService.HttpResponseListener listener) {
        // Uses the token given by the caller, not the stored one; listener receives the counts.
        contentService(listener);
        map.put("token", token);
        requestService.get(Config.BASEURL + Constant.INTERACTION_NUMS, map);
    }


    /**
     * 联网前参数配置
     *
     * @param listener
     */
    public static void contentService(RequestService.HttpResponseListener listener) {
        // Each call creates a new RequestService tied to listener and a new map. A map-based
        // builder must therefore put all its fields and call requestService.get or post before any
        // other map-based builder runs.
        requestService = new RequestService(listener);
        map = new HashMap<>();
        map.put("lang", Config.LANG);
        map.put("siteCode", Config.SITECODE);
        map.put("type", "1");
    }

    /**
     * 个人中心订单数
     *
     * @param token
     * @param category 订单种类
     * @param listener
     */
    public static void getMemberOrderCount(String token, String category, RequestService.HttpResponseListener listener) {
        // category picks the kind of order to count; both values go into the fresh map from
        // contentService().
        contentService(listener);
        map.put("token", token);
        map.put("category", category);
        Log.e(map.toString());
        requestService.get(Config.BASEURL + Constant.ORDER_COUNT, map);
    }

    /**
     * 保存分享记录
     *
     * @param content
     * @param target
     * @param sourceType
     * @param reId
     * @param byaccount
     * @param token
     */
    public static void saveShare(String content, String target, String sourceType, String reId, String byaccount, String token) {
        // The caller gets no callback. The outcome is shown here as a toast, and failures or
        // cancellation are ignored.
        content(Constant.SAVE_SHARE);
        params.addBodyParameter("content", content);
        params.addBodyParameter("target", target);
        params.addBodyParameter("sourceType", sourceType);
        params.addBodyParameter("reId", reId);
        params.addBodyParameter("byaccount", byaccount);
        params.addBodyParameter("token", token);
        Log.e(params.toString());
        x.http().get(params, new Callback.CacheCallback<String>() {

            @Override
            public boolean onCache(String arg0) {
                return false;
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                Log.e(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A code of 0 in the JSON counts as success, and any other code shows the
                    // failure toast. A body that is not JSON, or has no code field, throws
                    // JSONException, which only prints a stack trace and shows no toast.
                    if (jsonObject.getInt("code") == 0) {
                        ShowToast.showText("分享成功");
                    } else {
                        ShowToast.showText("分享失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 分享记录列表
     *
     * @param page
     * @param limitPage
     * @param listener
     */
    public static void getShareList(String page, String limitPage, RequestService.HttpResponseListener listener) {
        // siteCode and lang are put again with the same values contentService() already set, so
        // HashMap.put only rewrites them.
        contentService(listener);
        map.put("page", page);
        map.put("limitPage", limitPage);
        map.put("token", SpFile.getString("token"));
        map.put("siteCode", Config.SITECODE);
        map.put("lang", Config.LANG);
        Log.e(map.toString());
        requestService.get(Config.BASEURL + Constant.SHARE_LIST, map);
    }

    /**
     * 点赞列表
     */

    public static void getMyLikeList(String page, String limitPage, HttpCallBack back) {
        // onstart runs before the paging fields are added. The stored token decides whose likes
        // are listed.
        content(Constant.Thumb_LIST);
        back.onstart();
        params.addParams("page", page);
        params.addParams("limitPage", limitPage);
        params.addParams("token", SpFile.getString("token"));
        HttpClient.get(params, back);
    }

    public static void getEnshrineList(String page, String limitPage, String sourceType,
                                       HttpCallBack back) {
        // sourceType narrows the favourites to one resource type. The token comes from SpFile, as
        // in getMyLikeList.
        content(Constant.ENSHRINE_LIST);
        back.onstart();
        params.addParams("page", page);
        params.addParams("limitPage", limitPage);
        params.addParams("sourceType", sourceType);
        params.addParams("token", SpFile.getString("token"));
        HttpClient.get(params, back);
    }

    /**
     * 个人中心推荐列表
     *
     * @param page
     * @param limitPage
     * @param back
     */
    public static void getRecommendList(String page, String limitPage, HttpCallBack back) {
        // Same paging-plus-stored-token shape as getMyLikeList, on the recommendations endpoint.
        content(Constant.RECOMMEND_LIST);
        back.onstart();
        params.addParams("page", page);
        params.addParams("limitPage", limitPage);
        params.addParams("token", SpFile.getString("token"));
        HttpClient.get(params, back);
    }

    public static void getEnshrineType(HttpCallBack back) {
        // Sends only the stored token with the common fields.
        content(Constant.ENSHRINE_TYPE);
        back.onstart();
        params.addParams("token", SpFile.getString("token"));
        HttpClient.get(params, back);
    }

    public static void deleteEnshrine(String url, String reId, RequestService.HttpResponseListener listener) {
        // Deletes by reId only, at the caller's path. The other overload can delete by status and
        // id instead.
        contentService(listener);
        map.put("token", SpFile.getString("token"));
        map.put("lang", Config.LANG);
        map.put("siteCode", Config.SITECODE);
        map.put("reId", reId);
        Log.e(map.toString());
        requestService.get(Config.BASEURL + url, map);
    }

    /**
     * 删除收藏
     *
     * @param url
     * @param sourceType
     * @param id
     * @param status     为空时按 reId 删除
     * @param listener
     */
    public static void deleteEnshrine(String url, String sourceType, String id, String status, RequestService.HttpResponseListener listener) {
        contentService(listener);
        map.put("token", SpFile.getString("token"));
        map.put("lang", Config.LANG);
        map.put("sourceType", sourceType);
        map.put("siteCode", Config.SITECODE);
        // An empty status means delete by reference: id is sent as reId. Any other status sends
        // status and id instead, so status "1" with id "42" gives status=1 and id=42. status must
        // not be null, because equals is called on it.
        if (status.equals("")) {
            map.put("reId", id);
        } else {
            map.put("status", status);
            map.put("id", id);
        }
        Log.e(map.toString());
        requestService.get(Config.BASEURL + url, map);
    }

    /**
     * 获取订单列表
     *
     * @param page
     * @param limitPage
     * @param status    订单状态
     * @param category  订单种类
     * @param startDate
     * @param sn        订单号
     * @param endDate
     * @param name
     * @param listener
     */
    public static void getOrderList(String page, String limitPage, String status, String category,
                                    String startDate,
                                    String sn,
                                    String endDate,
                                    String name,
                                    RequestService.HttpResponseListener listener) {
        // Goes to Config.BASEURL_SHOP, not BASEURL. startDate, sn, endDate and name are put even
        // when null, while status and category are put only when present.
        contentService(listener);
        map.put("token", SpFile.getString("token"));
        map.put("lang", Config.LANG);
        map.put("siteCode", Config.SITECODE);
        map.put("page", page);
        map.put("startDate", startDate);
        map.put("sn", sn);
        map.put("endDate", endDate);
        map.put("name", name);
        map.put("limitPage", limitPage);
        if (Utils.isnotNull(status)) {
            map.put("status", status);
        }
        if (Utils.isnotNull(category)) {
            map.put("category", category);
        }
        Log.e(map.toString());
        requestService.get(Config.BASEURL_SHOP + "/api/ds/qiandnApi/order-pc/orderList", map);
    }

    /**
     * 取消订单
     *
     * @param sn
     * @param listener
     */
    public static void cancelOrder(String sn, RequestService.HttpResponseListener listener) {
        // sn identifies the order; the stored token and siteCode go with it.
        contentService(listener);
        map.put("sn", sn);
        map.put("token", SpFile.getString("token"));
        map.put("siteCode", Config.SITECODE);
        requestService.get(Config.BASEURL + "/api/ds/qiandnApi/order-pc/cancel-order", map);
    }

    /**
     * 获取地区
     *
     * @param region
     */
    public static void getLocation(String region) {
        // Constant.LOCATION is used as the whole URL, so no common fields are sent. The response
        // fills the three-level province/city/district picker data on IApplication.
        params = new HttpRequestParams(Constant.LOCATION);
        params.addBodyParameter("region", region);
        x.http().get(params, new Callback.CacheCallback<String>() {
                    @Override
                    public boolean onCache(String s) {
                        return false;
                    }

                    @Override
                    public void onSuccess(String s) {
                        // Utils.parseData turns the body into province entities. The loops below
                        // go from province to its cities to each city's districts.
                        ArrayList<LocationEntity> entities = Utils.parseData(s);
                        for (int i = 0; i < entities.size(); i++) {//遍历省份
                            // options1Items gets one name per province. options2Items and
                            // options3Items get at most one entry per province too, so when all
                            // three are appended, index i refers to the same province in each.
                            IApplication.options1Items.add(entities.get(i).getName());
                            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
                            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
                            // A province with no cities gets one "无" city, and that same
                            // one-element list also becomes its only district list. For example,
                            // an empty sub gives cityList ["无"] and province_AreaList [["无"]], so
                            // every picker level still has an entry.
                            if (entities.get(i).getSub().size() < 1) {
                                cityList.add("无");
                                province_AreaList.add(cityList);
                            }
                            for (int j = 0; j < entities.get(i).getSub().size(); j++) {//遍历该省份的所有城市
                                LocationEntity.SubBeanX subBeanX = entities.get(i).getSub().get(j);
                                // A city with an empty name is left out of cityList, but its
                                // district list below is still added to province_AreaList.
                                if (Utils.isnotNull(subBeanX.getName())) {
                                    cityList.add(subBeanX.getName());
                                }
                                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                                //无地区数据时添加占位项，防止三级选项长度不匹配
                                if (entities.get(i).getSub().get(j).getSub() == null || entities.get(i).getSub().get(j).getSub().size() == 0) {
                                    city_AreaList.add("无");
                                } else {
                                    for (int k = 0; k < entities.get(i).getSub().get(j).getSub().size(); k++) {//该城市对应地区所有数据
                                        LocationEntity.SubBeanX.SubBean sub = entities.get(i).getSub().get(j).getSub().get(k);
                                        if (Utils.isnotNull(sub.getName())) {
                                            city_AreaList.add(sub.getName());
                                        }
                                    }
                                }
                                province_AreaList.add(city_AreaList);//添加该省所有地区数据
                            }
                            // An empty ArrayList prints as "[]", so a province whose cities all
                            // had empty names adds nothing to options2Items.
                            if (!cityList.toString().contains("[]")) {
                                IApplication.options2Items.add(cityList);
                            }
                            if (!province_AreaList.toString().equals("[]")) {
                                IApplication.options3Items.add(province_AreaList);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable, boolean b) {
                    }

                    @Override
                    public void onCancelled(CancelledException e) {
                    }

                    @Override
                    public void onFinished() {
                    }
                }
        );
    }


    /**
     * 个人中心 获取用户基本信息
     *
     * @param token
     * @param listener
     */
    public static void getUserInfo(String token, RequestService.HttpResponseListener listener) {
        // Uses the token the caller passes, not the stored one, and listener receives the profile.
        contentService(listener);
        map.put("token", token);
        requestService.get(Config.BASEURL + Constant.USER_INFO, map);
    }

    /**
     * 修改用户信息
     *
     * @param head
     * @param locationcity
     * @param name
     * @param summary
     * @param gender
     * @param phone
     * @param startcity
     * @param birthday
     * @param email
     * @param nickname
     * @param listener
     */
    public static void updateUserInfo(String head, String locationcity, String name, String summary, String gender, String phone, String startcity, String birthday, String email, String nickname, RequestService.HttpResponseListener listener) {
        // Partial update: each profile field is put only when present, so a null or empty argument
        // leaves that field out of the request. The stored token is always sent.
        contentService(listener);
        map.put("token", SpFile.getString("token"));
        if (Utils.isnotNull(head)) {
            map.put("head", head);
        }
        if (Utils.isnotNull(locationcity)) {
            map.put("locationcity", locationcity);
        }
        if (Utils.isnotNull(name)) {
            map.put("name", name);
        }
        if (Utils.isnotNull(summary)) {
            map.put("summary", summary);
        }
        if (Utils.isnotNull(gender)) {
            map.put("gender", gender);
        }
        if (Utils.isnotNull(phone)) {
            map.put("phone", phone);
        }
        if (Utils.isnotNull(startcity)) {
            map.put("startcity", startcity);
        }
        if (Utils.isnotNull(birthday)) {
            map.put("birthday", birthday);
        }
        if (Utils.isnotNull(email)) {
            map.put("email", email);
        }
        if (Utils.isnotNull(nickname)) {
            map.put("nickname", nickname);
        }
        Log.e(map.toString());
        requestService.get(Config.BASEURL + Constant.UPDATE_USER_INFO, map);
    }

    /**
     * 修改密码
     */
    public static void updatePwd(String oldPassword, String newPassword, RequestService.HttpResponseListener listener) {
        // Sent with requestService.post. The old and new passwords go with the stored token.
        contentService(listener);
        map.put("token", SpFile.getString("token"));
        map.put("oldPassword", oldPassword);
        map.put("newPassword", newPassword);
        requestService.post(Config.BASEURL + Constant.UPDATE_PWD, map);
    }

    /**
     * 常用联系人列表
     *
     * @param page
     * @param limitPage
     * @param listener
     */
    public static void getContactList(String page, String limitPage, RequestService.HttpResponseListener listener) {
        // Map-based contact list. The HttpCallBack overload further down sends the same fields to
        // the same constant path.
        contentService(listener);
        map.put("token", SpFile.getString("token"));
        map.put("page", page);
        map.put("limitPage", limitPage);
        requestService.get(Config.BASEURL + Constant.CONTACT_LIST, map);
    }

    /**
     * 快捷入口 添加/引用游客信息
     *
     * @param id
     * @param idcard
     * @param mobile
     * @param name
     * @param listener
     */
    public static void saveContact(String id, String idcard, String mobile, String name, RequestService.HttpResponseListener listener) {
        // id is put only when present. idcard, mobile, name and the stored token are always put.
        contentService(listener);
        if (Utils.isnotNull(id)) {
            map.put("id", id);
        }
        map.put("idcard", idcard);
        map.put("mobile", mobile);
        map.put("name", name);
        map.put("token", SpFile.getString("token"));
        Log.e(map.toString());
        requestService.get(Config.BASEURL + Constant.SAVE_CONTACT, map);
    }

    /**
     * 退款记录列表
     *
     * @param page
     * @param limitPage
     * @param listener
     */
    public static void getRefundList(String page, String limitPage, RequestService.HttpResponseListener listener) {
        // Same shape as getContactList: the stored token plus paging.
        contentService(listener);
        map.put("token", SpFile.getString("token"));
        map.put("page", page);
        map.put("limitPage", limitPage);
        requestService.get(Config.BASEURL + Constant.REFUND_LIST, map);
    }

    /**
     * 通过code获取openid和access_token unionid
     */
    public static void getWechatCode(String code, WXEntryActivity.WXCallBack callBack) {
        // Trades the one-time code from the WeChat login entry activity for tokens. It posts the
        // app id, secret and code with grant_type authorization_code to Constant.WECHAT_CODE_URL.
        params = new HttpRequestParams(Constant.WECHAT_CODE_URL);
        params.addBodyParameter("appid", Config.WECHAT_APPID);
        params.addBodyParameter("secret", Config.WECHAT_SECRET);
        params.addBodyParameter("code", code);
        params.addBodyParameter("grant_type", "authorization_code");
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject object = new JSONObject(s);
                    // Goes ahead only when openid and access_token are present. org.json's get
                    // throws JSONException for a missing key, and the catch below logs it, so an
                    // error reply stores nothing and callBack is never called.
                    if (Utils.isnotNull(object) && Utils.isnotNull(object.get("openid")) && Utils.isnotNull(object.get("access_token"))) {
                        SpFile.putString(Constant.WECHAT_ACCESS_TOKEN, object.getString("access_token"));
                        SpFile.putString(Constant.WECHAT_OPENID, object.getString("openid"));
                        // getString throws if unionid is missing. By then access_token and openid
                        // are already stored, but callBack.success and the profile request are
                        // skipped.
                        SpFile.putString(Constant.WECHAT_UNIONID, object.getString("unionid"));
                        // callBack receives the unionid before the profile request starts, so when
                        // it runs, the nickname and avatar may not be in SpFile yet.
                        callBack.success(object.getString("unionid"));
                        getWechatUserInfo(object.getString("openid"), object.getString("access_token"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(e.toString());
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                Log.e(throwable.toString());
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
                Log.e("finish");
            }
        });
    }

    /**
     * 获取微信用户个人信息
     *
     * @param openid
     * @param access_token
     */
    public static void getWechatUserInfo(String openid, String access_token) {
        // Asks for the profile of the openid/access_token pair, in Chinese, and stores parts of
        // it. No caller gets the result directly.
        params = new HttpRequestParams(Constant.WECHAT_INFO_URL);
        params.addBodyParameter("openid", openid);
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("lang", "zh_CN");
        x.http().post(params, new Callback.CacheCallback<String>() {
            @Override
            public boolean onCache(String s) {
                return false;
            }

            @Override
            public void onSuccess(String s) {
                Log.e("用户的个人信息 = " + s);
                if (Utils.isnotNull(s)) {
                    try {
                        // Every field is read before anything is written to SpFile, so a missing
                        // key throws JSONException and leaves the stored profile as it was. sex is
                        // read as an int and stored as a string, so 1 becomes "1", and privilege
                        // is set to null instead of being read.
                        JSONObject object = new JSONObject(s);
                        WechatInfo wechatInfo = new WechatInfo();
                        wechatInfo.setOpenid(object.getString("openid"));
                        wechatInfo.setNickname(object.getString("nickname"));
                        wechatInfo.setSex(object.getInt("sex") + "");
                        wechatInfo.setLanguage(object.getString("language"));
                        wechatInfo.setCity(object.getString("city"));
                        wechatInfo.setProvince(object.getString("province"));
                        wechatInfo.setCountry(object.getString("country"));
                        wechatInfo.setHeadimgurl(object.getString("headimgurl"));
                        wechatInfo.setPrivilege(null);
                        wechatInfo.setUnionid(object.getString("unionid"));
                        // Only the raw JSON, the nickname and the avatar URL are kept in SpFile.
                        // The WechatInfo object is dropped when this callback returns.
                        SpFile.putString(Constant.WECHAT_USERINFO, s);
                        SpFile.putString(Constant.WECHAT_USERNICKNAME, wechatInfo.getNickname());
                        SpFile.putString(Constant.WECHAT_HEADIMGURL, wechatInfo.getHeadimgurl());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
            }

            @Override
            public void onCancelled(CancelledException e) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 文件上传
     *
     * @param filePath
     * @param callback
     */
    public static void uploadFile(String filePath, StringCallback callback) {
        // Single-file upload through OkHttpUtils. The file from UpFileUtils.getFileformpathandsave
        // goes as the Filedata part, with the site code as path and a fixed key, and the raw
        // response goes to the caller's StringCallback.
        File file = UpFileUtils.getFileformpathandsave(filePath);
        OkHttpUtils.post().addFile("Filedata", file.getName(), file).url("http://file.upload.example/upload").addParams("path", Config.SITECODE).addParams("key", "YOUR_UPLOAD_KEY").build().execute(callback);
    }

    // 机器人相关

    /**
     * 初始化
     *
     * @param callback
     */
    public static void robotInfo(Callback.CacheCallback<String> callback) {
        // Only the common fields are sent; the robot's start data comes back as a raw string.
        content(Constant.ROBOT_INFO);
        x.http().get(params, callback);
    }

    /**
     * 获取类型列表
     *
     * @param callback
     */
    public static void findRobotTypeList(Callback.CacheCallback<String> callback) {
        // Same shape as robotInfo, on the type-list endpoint.
        content(Constant.ROBOT_TYPE_LIST);
        x.http().get(params, callback);
    }

    /**
     * 根据类型查询问题列表
     *
     * @param typeid
     * @param callback
     */
    public static void findQuestionByType(String typeid, Callback.CacheCallback<String> callback) {
        // typeId goes as a body parameter; callback gets the raw string.
        content(Constant.QUESTION_BY_TYPE);
        params.addBodyParameter("typeId", typeid);
        x.http().get(params, callback);
    }

    /**
     * Same request as findQuestionByType, but sent through HttpClient with an HttpCallBack.
     */
    public static void findQuestionByTypes(String typeid, HttpCallBack callBack) {
        content(Constant.QUESTION_BY_TYPE);
        params.addBodyParameter("typeId", typeid);
        HttpClient.get(params, callBack);
    }

    /**
     * 模糊搜索问题
     *
     * @param question
     * @param callback
     */
    public static void findQuestion(String question, Callback.CacheCallback<String> callback) {
        // The search text goes as a body parameter named question.
        content(Constant.FIND_QUESTION);
        params.addBodyParameter("question", question);
        x.http().get(params, callback);
    }

    /**
     * HttpClient version of findQuestion.
     */
    public static void findQuestions(String question, HttpCallBack callBack) {
        content(Constant.FIND_QUESTION);
        params.addBodyParameter("question", question);
        HttpClient.get(params, callBack);
    }

    // 留言相关

    /**
     * 发布留言
     *
     * @param activity
     * @param list     文件列表
     */
    public static void saveMsg(final Activity activity, final String title, final String name, final String phone, final String email, final String zipcode, final String content, final String address,
                               List<String> list, final String sex, final HttpCallBack callBack) {
        // onstart runs before any upload, so the callback covers the whole upload-then-submit
        // sequence. If the upload fails, onFinished is called and no message is sent.
        callBack.onstart();
        uploadFile(activity, list, new UploadFileBack() {
            @Override
            public void result(String result) {
                // uploadFile reports "-1" on failure, "" when there were no files, and otherwise
                // the uploaded URLs joined by commas. Only a non-empty list of URLs is added as
                // credentials.
                if (result.equals("-1")) {
                    callBack.onFinished();
                } else {
                    // The message request is built inside this callback, after the uploads, so
                    // params is replaced here and not before uploading. content() also adds
                    // type=1.
                    content(Constant.SAVE_MSG);
                    params.addBodyParameter("title", title);
                    params.addBodyParameter("name", name);
                    params.addBodyParameter("phone", phone);
                    params.addBodyParameter("token", SpFile.getString("token"));
                    if (Utils.isnotNull(email)) {
                        params.addBodyParameter("email", email);
                    }
                    if (Utils.isnotNull(zipcode)) {
                        params.addBodyParameter("zipCode", zipcode);
                    }
                    params.addBodyParameter("content", content);
                    if (Utils.isnotNull(address)) {
                        params.addBodyParameter("address", address);
                    }
                    if (Utils.isnotNull(result)) {
                        params.addBodyParameter("credentials", result);
                    }
                    if (Utils.isnotNull(sex)) {
                        params.addBodyParameter("sex", sex);
                    }
                    Log.e("留言---" + params.toString());
                    HttpClient.get(params, callBack);
                }
            }
        });
    }

    /**
     * 获取留言列表
     *
     * @param type   1是留言，其他取服务列表
     * @param sort
     * @param order
     * @param page
     * @param limit
     * @param callback
     */
    public static void getMsgList(int type, String sort, String order, String page, String limit, Callback.CacheCallback<String> callback) {
        // type 1 picks the message list, and any other value picks the service list. Both use
        // contentq(), so no type field is added next to sort and order.
        if (type == 1) {
            contentq(Constant.MSG_LIST);
        } else {
            contentq(Constant.MSG_LIST_SERVICE);
        }
        params.addBodyParameter("sort", sort);
        params.addBodyParameter("order", order);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limitPage", limit);
        params.addBodyParameter("token", SpFile.getString("token"));
        Log.e(params.toString());
        x.http().get(params, callback);
    }

    /***
     * 获取完整的留言列表
     * @param type
     * @param sort
     * @param order
     * @param page
     * @param limit
     * @param callback
     */
    public static void getAllMsgList(int type, String sort, String order, String page, String limit, Callback.CacheCallback<String> callback) {
        // Builds exactly the same request as getMsgList for the same arguments.
        if (type == 1) {
            contentq(Constant.MSG_LIST);
        } else {
            contentq(Constant.MSG_LIST_SERVICE);
        }
        params.addBodyParameter("sort", sort);
        params.addBodyParameter("order", order);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limitPage", limit);
        params.addBodyParameter("token", SpFile.getString("token"));
        Log.e(params.toString());
        x.http().get(params, callback);
    }

    /**
     * 获取留言详情
     *
     * @param id
     * @param callback
     */
    public static void getMsgDetail(String id, Callback.CacheCallback<String> callback) {
        // Asks for one message by id, with the common fields and no token.
        content(Constant.MSG_DETAIL);
        params.addBodyParameter("id", id);
        Log.e(params.toString());
        x.http().get(params, callback);
    }

    // 环信相关

    /**
     * 通过帐号查询用户信息
     *
     * @param account
     * @param callback
     */
    public static void getUserInfoByAccount(String account, Callback.CacheCallback<String> callback) {
        // account goes as a body parameter; callback gets the raw string.
        content(Constant.USERINFO_ACCOUNT);
        params.addBodyParameter("account", account);
        Log.e(params.toString());
        x.http().get(params, callback);
    }

    /**
     * 删除聊天里边的用户黑名单
     */
    public static void deleteBlack(String blackJid, String userJid, RequestService.HttpResponseListener listener) {
        // Posts blackJid and userJid with the stored token through RequestService.
        contentService(listener);
        map.put("token", SpFile.getString("token"));
        map.put("blackJid", blackJid);
        map.put("userJid", userJid);
        Log.e(map.toString());
        requestService.post(Config.BASEURL + Constant.DELETE_BLACK, map);
    }

    /**
     * 添加聊天里边的用户黑名单
     */
    public static void saveBlack(String blackJid, String userJid, RequestService.HttpResponseListener listener) {
        // Same fields as deleteBlack, posted to the add endpoint.
        contentService(listener);
        map.put("token", SpFile.getString("token"));
        map.put("blackJid", blackJid);
        map.put("userJid", userJid);
        Log.e(map.toString());
        requestService.post(Config.BASEURL + Constant.SAVE_BLACK, map);
    }

    /**
     * 获取聊天里边的用户黑名单
     */
    public static void getBlackList(String userJid, RequestService.HttpResponseListener listener) {
        // The list request is also a POST, with only userJid and the stored token.
        contentService(listener);
        map.put("token", SpFile.getString("token"));
        map.put("userJid", userJid);
        Log.e(map.toString());
        requestService.post(Config.BASEURL + Constant.BLACK_LIST, map);
    }


    /***
     * 导游列表
     */
    public static void getGuideList(boolean isLoading, String keyword, String sex, int limitPage, int page, String region, String level, HttpCallBack back) {
        // sex is sent under gender. isLoading goes to the callback through setLoading before
        // dispatch.
        content("/api/gov/app/guide/list");
        params.addParams("keyword", keyword);
        params.addParams("limitPage", limitPage + "");
        params.addParams("page", page + "");
        params.addParams("gender", sex);
        params.addParams("region", region);
        params.addParams("level", level);
        back.setLoading(isLoading);
        HttpClient.get(params, back);
    }

    public static void getGuide1List(String url, boolean isLoading, int limitPage, int page, String region, HttpCallBack back) {
        // The path comes from the caller. lang and siteCode are added by hand, but type=1 is not.
        params = new HttpRequestParams(Config.BASEURL + url);
        params.addParams("lang", Config.LANG);
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("limitPage", limitPage + "");
        params.addParams("page", page + "");
        params.addParams("region", region);
        back.setLoading(isLoading);
        HttpClient.get(params, back);
    }

    /***
     * 全景列表
     */
    public static void getPanoramaList(boolean isLoading, int page, int limitPage, HttpCallBack back) {
        // Adds the same common fields as content(), written out by hand for a fixed path.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/sitepanorama/panoramaList");
        params.addParams("lang", Config.LANG);
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("type", "1");
        params.addParams("page", page + "");
        params.addParams("limitPage", limitPage + "");
        back.setLoading(isLoading);
        HttpClient.get(params, back);
    }

    /***
     * 本地说
     * @param isLoading
     * @param limitPage
     * @param page
     * @param type
     * @param resourceId
     * @param back
     */
    public static void getLocalSaid(boolean isLoading, int limitPage, int page, String type, String resourceId, HttpCallBack back) {
        // The caller's type replaces the type=1 that content() would add. Because of type + "", a
        // null type is sent as the text null.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/native/nativeList");
        params.addParams("lang", Config.LANG);
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("limitPage", limitPage + "");
        params.addParams("page", page + "");
        params.addParams("resourceId", resourceId);
        params.addParams("type", type + "");
        back.setLoading(isLoading);
        HttpClient.get(params, back);
    }

    /**
     * 投诉建议列表
     *
     * @param isLoading
     * @param phone
     * @param handle
     * @param token
     * @param code
     * @param page
     * @param limitPage
     * @param back
     */
    public static void getComplainList(boolean isLoading, String phone, String handle, String token, String code, int page, int limitPage, HttpCallBack back) {
        // Each field goes through + "", so a null phone, handle, token or code is sent as the
        // literal text null instead of being left out.
        content("/api/gov/app/complain/complainList");
        params.addParams("limitPage", limitPage + "");
        params.addParams("page", page + "");
        params.addParams("code", code + "");
        params.addParams("phone", phone + "");
        params.addParams("handle", handle + "");
        params.addParams("token", token + "");
        back.setLoading(isLoading);
        HttpClient.get(params, back);
    }

    //投诉详情
    public static void getComplaindetail(String id, HttpCallBack back) {
        // + "" turns a null id into the text null.
        content("/api/gov/app/complain/detail");
        params.addParams("id", id + "");
        HttpClient.get(params, back);
    }

    //添加投诉
    public static void addComplain(Context context, final String phone, final String token, final String name, final String sex, final String unit,
                                   final String title, final String content, List<String> picsList, final String open, final String region, final HttpCallBack callBack) {
        // Unlike saveMsg, onstart is not called here. If the upload fails, only onFinished is
        // called. context must be an Activity, because the uploader casts it.
        uploadFile(context, picsList, new UploadFileBack() {
            @Override
            public void result(String result) {
                if (result.equals("-1")) {
                    callBack.onFinished();
                } else {
                    content("/api/gov/app/complain/save");
                    params.addParams("token", token);
                    params.addParams("name", name);
                    params.addParams("sex", sex);
                    params.addParams("phone", phone);
                    params.addParams("unit", unit);
                    params.addParams("title", title);
                    params.addParams("content", content);
                    // The uploaded image URLs, joined by commas, go under credentials only when at
                    // least one image was uploaded.
                    if (!TextUtils.isEmpty(result)) {
                        params.addParams("credentials", result);
                    }
                    params.addParams("region", region);
                    params.addParams("open", open);
                    HttpClient.get(params, callBack);
                }
            }
        });
    }

    /**
     * Result channel for the upload helpers. Each call in this class reaches it through
     * runOnUiThread, except the shortcut in the SubmitBean uploader when nothing is local, which
     * calls it directly.
     */
    public interface UploadFileBack {
        void result(String result);
    }

    /***
     * 上传文件，全部上传后回调以逗号分隔的地址，失败回调 "-1"
     *
     * @param context
     * @param filePaths 文件路径列表
     * @param back
     */
    public static void uploadFile(final Context context, final List<String> filePaths, final UploadFileBack back) {
        // context must be an Activity, or this cast throws ClassCastException before any file is
        // touched. Every result is posted through this activity's UI thread.
        final Activity activity = (Activity) context;
        // No files is not an error: the callback gets "", so callers go on and submit without
        // attachments.
        if (filePaths == null || filePaths.isEmpty()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    back.result("");
                }
            });
            return;
        }
        // Shared by the upload threads. Every add and the completion check happen under
        // synchronized(list).
        final List<ImgBean> list = new ArrayList<ImgBean>();
        // One thread per path, all started at once, so uploads finish in any order.
        for (final String filePath : filePaths) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (TextUtils.isEmpty(filePath)) {
                            return;
                        }
                        File file = new File(filePath);
                        // A missing file reports "-1" right away while the other threads keep
                        // running. The callback can therefore get "-1" once for each file that
                        // fails.
                        if (!file.exists()) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    back.result("-1");
                                }
                            });
                            return;
                        }

                        final OkHttpClient client = new OkHttpClient();
                        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

                        final MediaType MEDIA_TYPE = MediaType.parse("image/*");
                        // The compressed copy is written to the app cache directory under the
                        // source file's name. BitmapUtils.compressImage gets 480, 800 and 50, and
                        // an empty output path is reported as "-1".
                        String imgPath = context.getCacheDir().getAbsolutePath() + File.separator + file.getName();
                        String compressFilePath = BitmapUtils.compressImage(filePath, imgPath, 480, 800, 50);
                        if (TextUtils.isEmpty(compressFilePath)) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    back.result("-1");
                                }
                            });
                            return;
                        }
                        final File imageFile = new File(compressFilePath);
                        builder.addFormDataPart("path", imageFile.getName());
                        builder.addFormDataPart("Filedata", imageFile.getName(), RequestBody.create(MEDIA_TYPE, imageFile));

                        final MultipartBody requestBody = builder.build();
                        Request.Builder hrb = new Request.Builder();
                        String url = "http://file.upload.example/upload";
                        hrb.url(url);
                        hrb.post(requestBody);

                        final Request request = hrb.build();
                        // execute() blocks until the response arrives, which is why each upload
                        // runs on its own Thread and not on the UI thread.
                        String result = client.newCall(request).execute().body().string();

                        final Gson gson = new Gson();
                        // The body is parsed into ImgBean. A non-zero error makes this file report
                        // "-1", so the joined success result is never delivered.
                        ImgBean bean = gson.fromJson(result, ImgBean.class);
                        if (bean.getError() != 0) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    back.result("-1");
                                }
                            });
                            return;
                        }
                        final boolean last;
                        // Adding and checking the size under one lock means only the thread whose
                        // add brings the list up to filePaths.size() delivers the joined result.
                        synchronized (list) {
                            list.add(bean);
                            last = list.size() >= filePaths.size();
                        }
                        if (last) {
                            // The URLs are joined in the order the uploads finished, not the order
                            // of filePaths. Two uploads returning a and b give "a,b,", and
                            // deleteCharAt drops the last comma to leave "a,b".
                            final StringBuffer buffer = new StringBuffer();
                            for (ImgBean bean1 : list) {
                                buffer.append(bean1.getFileUrl());
                                buffer.append(",");
                            }
                            buffer.deleteCharAt(buffer.length() - 1);
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    back.result(buffer.toString());
                                }
                            });
                        }
                    } catch (IOException e) {
                        // IOException from reading the file or from the blocking call is reported
                        // as "-1" on the UI thread.
                        e.printStackTrace();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                back.result("-1");
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /***
     * 获取附近的公交车站
     * @param radius
     * @param coordinate
     * @param back
     */
    public static void getNearBusStation(String radius, String coordinate, HttpCallBack back) {
        // + "" turns a null radius or coordinate into the text null. The coordinate is sent under
        // location.
        content("/api/gov/app/bus/around");
        params.addParams("radius", radius + "");
        params.addParams("location", coordinate + "");
        HttpClient.get(params, back);
    }

    /***
     * 意见收集
     * @param context
     * @param token
     * @param phone
     * @param content
     * @param opinionType
     * @param list
     * @param callBack
     */
    public static void addOpinion(Context context, final String token, final String phone, final String content, final String opinionType, List<String> list, final HttpCallBack callBack) {
        // On "-1" nothing is sent and callBack is not called. Otherwise the uploaded URLs, if any,
        // go under images, not credentials.
        uploadFile(context, list, new UploadFileBack() {
            @Override
            public void result(String result) {
                if (result.equals("-1")) {
                    return;
                } else {
                    content("/api/gov/app/collectOpinion/saveCollect");
                    params.addParams("token", token);
                    params.addParams("phone", phone);
                    params.addParams("content", content);
                    params.addParams("opinionType", opinionType);
                    if (!TextUtils.isEmpty(result)) {
                        params.addParams("images", result);
                    }
                    HttpClient.get(params, callBack);
                }
            }
        });
    }

    /***
     * 根据出发站CODE、到达站CODE、出发日期查询列车信息
     * @param deptDate
     * @param deptStationCode
     * @param arrStationCode
     * @param back
     */
    public static void getRrainLis(String deptDate, String deptStationCode, String arrStationCode, HttpCallBack back) {
        // The date and station codes go through unchanged. The result is the list that
        // getTrainDetail searches by train number.
        content("/api/gov/app/train/trainList");
        params.addParams("deptDate", deptDate);
        params.addParams("deptStationCode", deptStationCode);
        params.addParams("arrStationCode", arrStationCode);
        HttpClient.get(params, back);
    }

    /***
     * 经纬度
     * @param city
     * @param back
     */
    public void getLocation(String city, HttpCallBack back) {
        // An instance method, unlike most builders, yet it still writes the shared static params.
        // city is sent under address.
        content("/api/gov/app/bus/coordinateByName");
        params.addParams("address", city);
        HttpClient.get(params, back);
    }

    /***
     * @param city 未使用，城市固定
     * @param arrStationname
     * @param deptStation
     * @param back
     */
    public static void getBusList(String city, String arrStationname, String deptStation, HttpCallBack back) {
        // deptStation is sent as origin and arrStationname as destination.
        content("/api/gov/app/bus/busList");
        params.addParams("city", "成都");
        params.addParams("destination", arrStationname);
        params.addParams("origin", deptStation);
        HttpClient.get(params, back);
    }

    /***
     * 三字码
     * @param query
     * @param name
     * @param back
     */
    public static void getCodeStation(String query, String name, HttpCallBack back) {
        // Built without content(), so only initial, siteCode and name are sent; there is no lang
        // or type.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/train/getStationName");
        params.addParams("initial", query);
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("name", name);
        HttpClient.get(params, back);
    }

    /***
     * 热门站点
     * @param back
     */
    public static void getHotStation(HttpCallBack back) {
        // Only siteCode is sent.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/train/listHotStation");
        params.addParams("siteCode", Config.SITECODE);
        HttpClient.get(params, back);
    }

    /***
     * 保存站点
     * @param name
     * @param back
     */
    public static void saveStation(String name, HttpCallBack back) {
        // Saves a station name for the search history that searchStation reads back.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/train/saveSearchRecord");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("name", name);
        HttpClient.get(params, back);
    }

    /***
     * 站点搜索记录
     * @param back
     */
    public static void searchStation(HttpCallBack back) {
        // Only siteCode is sent.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/train/listSearchRecord");
        params.addParams("siteCode", Config.SITECODE);
        HttpClient.get(params, back);
    }

    /***
     * 公共模块搜索记录
     * @param type
     * @param back
     */
    public static void searchHistory(String type, HttpCallBack back) {
        // The caller's type picks which module's search history comes back.
        content("/api/gov/app/common/listSearchRecord");
        params.addParams("type", type);
        HttpClient.get(params, back);
    }

    public static void searchHot(String type, HttpCallBack back) {
        // Same fields as searchHistory, on the hot-searches endpoint.
        content("/api/gov/app/common/hotListSearchRecord");
        params.addParams("type", type);
        HttpClient.get(params, back);
    }

    /**
     * 获取火车票轮播图
     *
     * @param back
     */
    public static void getTrainBannerPic(HttpCallBack back) {
        // Asks the ad endpoint for the fixed slot train_top_ad.
        content("/api/gov/app/siteAd/list");
        params.addParams("adCode", "train_top_ad");
        params.addParams("type", "1");
        HttpClient.get(params, back);
    }

    /***
     * 根据条件查询某一趟车信息
     * @param trainCode
     * @param ddate
     * @param deptStationCode
     * @param callBack
     */

    public static void getTrainDetail(final String trainCode, final String ddate, final String
            deptStationCode, final String arriCode, Context context, final HttpCallBack
                                              callBack) {
        // Two-step lookup. First it lists the trains between the two stations on ddate, then it
        // finds the train whose number equals trainCode and asks for it by its internal trainNo.
        // Only the second response reaches callBack, so if no train matches or the first response
        // has no data, callBack is never called.
        content("/api/gov/app/train/queryO");
        params.addParams("deptDate", ddate);
        params.addParams("deptStationCode", deptStationCode);
        params.addParams("arrStationCode", arriCode);
        HttpClient.get(params, new HttpCallBack<TrainCodeBean>(TrainCodeBean.class, context) {
            @Override
            public void success(HttpResultBean<TrainCodeBean> result) {
                if (result.getDatas() != null) {
                    for (TrainCodeBean trainCodeBean : result.getDatas()) {
                        if (trainCodeBean.getTrainNum().equals(trainCode)) {
                            // content() replaces the shared params here, inside the first
                            // request's callback. The first request was already sent, so replacing
                            // params now does not change it.
                            content("/api/gov/app/train/queryByTrainNo");
                            params.addParams("trainNo", trainCodeBean.getTrainNo());
                            params.addParams("deptStationCode", deptStationCode);
                            params.addParams("arrStationCode", arriCode);
                            params.addParams("deptDate", ddate);
                            HttpClient.get(params, callBack);
                            // Stops at the first match, so at most one follow-up request is sent.
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * 我的攻略
     *
     * @param afresh    重新请求
     * @param toke      登录标记
     * @param name      攻略标题
     * @param pagesize  一页多少条数据
     * @param page      当前页
     * @param state     状态
     * @param region    地区
     * @param back
     */
    public static void getMyStrategyList(boolean afresh, String toke, String name, String pagesize, String page, String state, String region, HttpCallBack back) {
        // afresh goes to setLoading, toke is sent as token, name as title and pagesize as
        // limitPage.
        content("/api/gov/app/travelStrategy/list");
        params.addParams("token", toke);
        params.addParams("title", name);
        params.addParams("limitPage", pagesize);
        params.addParams("page", page);
        params.addParams("status", state);
        params.addParams("region", region);
        back.setLoading(afresh);
        HttpClient.get(params, back);
    }

    public static void getMyStrategyList(String isOwner, boolean afresh, String toke, String name, String pagesize, String page, String state, HttpCallBack back) {
        // Adds isOwner and leaves out region, compared with the other overload of the same
        // endpoint.
        content("/api/gov/app/travelStrategy/list");
        params.addParams("token", toke);
        params.addParams("isOwner", isOwner);
        params.addParams("title", name);
        params.addParams("limitPage", pagesize);
        params.addParams("page", page);
        params.addParams("status", state);
        back.setLoading(afresh);
        HttpClient.get(params, back);
    }

    /**
     * 用户攻略统计
     *
     * @param token 登录标记
     * @param back
     */
    public static void getUserStrategy(String token, HttpCallBack back) {
        // Uses the token the caller passes.
        content("/api/gov/app/travelStrategy/statisticsUserStrategy");
        params.addParams("token", token);
        HttpClient.get(params, back);
    }

    /**
     * 攻略详情
     *
     * @param id   攻略 ID
     * @param back
     */
    public static void getSreategyDetail(String id, HttpCallBack back) {
        // The stored token is sent, not a caller argument, so the detail reflects the logged-in
        // user.
        content("/api/gov/app/travelStrategy/strategyDetail");
        params.addParams("id", id);
        params.addParams("token", SpFile.getString("token"));
        HttpClient.get(params, back);
    }

    /**
     * 删除攻略
     *
     * @param id
     * @param token
     * @param back
     */
    public static void deleteStrategy(String id, String token, HttpCallBack back) {
        // Deletes by id with the caller's token.
        content("/api/gov/app/travelStrategy/deleteById");
        params.addParams("id", id);
        params.addParams("token", token);
        HttpClient.get(params, back);
    }

    /**
     * 获取攻略标签
     *
     * @param planId     id
     * @param back
     */
    public static void getStrategyTag(String planId, HttpCallBack back) {
        // planId is sent as id.
        content("/api/gov/app/travelStrategy/getTagAndRelation");
        params.addParams("id", planId);
        HttpClient.get(params, back);
    }

    /**
     * 提交攻略标签
     *
     * @param token
     * @param name
     * @param back
     */
    public static void getSubnitStrategyTag(String token, String name, HttpCallBack back) {
        // Creates a tag named name for the user of the given token.
        content("/api/gov/app/travelStrategy/saveTag");
        params.addParams("token", token);
        params.addParams("name", name);
        HttpClient.get(params, back);
    }

    /**
     * 提交攻略的标签
     *
     * @param token
     * @param planId
     * @param tags          标签tag
     * @param shopping
     * @param regisourceIds 目的地id
     * @param back
     */
    public static void submitStrategyTag(String token, String planId, String tags, String shopping, String regisourceIds, HttpCallBack back) {
        // planId is sent as strategyId and tags as tagIds.
        content("/api/gov/app/travelStrategy/finishRelation");
        params.addParams("token", token);
        params.addParams("strategyId", planId);
        params.addParams("tagIds", tags);
        params.addParams("", shopping);
        params.addParams("regisourceIdsonIds", regisourceIds);
        HttpClient.get(params, back);
    }

    /**
     * 修改攻略
     *
     * @param context
     * @param planId
     * @param submitBean
     * @param imageCount
     * @param callBack
     */
    public static void updateStrategy(final Context context, final String planId, final SubmitBean submitBean, final int imageCount, final HttpCallBack callBack) {
        // onstart runs before the uploads. uploadFile is called on a new RequestData because this
        // overload of uploadFile is an instance method.
        callBack.onstart();
        new RequestData().uploadFile(context, submitBean, imageCount, new UploadFileBack() {
            @Override
            public void result(String result) {
                // The SubmitBean uploader reports "-1" on failure, "" when no local image needed
                // uploading, and "0" when every counted image was uploaded. In both non-failure
                // cases, any image that was local now holds its uploaded URL.
                if (result.equals("-1")) {
                    callBack.onFinished();
                } else {
                    content("/api/gov/app/travelStrategy/updateStrategy");
                    com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                    jsonObject.put("title", submitBean.getTitle());
                    jsonObject.put("status", submitBean.getStatus());
                    // Read after the upload callback, so the local image paths in submitBean have
                    // already been replaced by URLs when this JSON is built.
                    jsonObject.put("cover", submitBean.getFristImg());

                    JSONArray jsonArray = new JSONArray();
                    if (submitBean.getContents() != null && !submitBean.getContents().isEmpty()) {
                        // Each content entry becomes a JSON object with relationName, id,
                        // indexOrder, type, content and status, kept in the bean's list order.
                        for (SubmitBean.Contents bean : submitBean.getContents()) {
                            com.alibaba.fastjson.JSONObject object = new com.alibaba.fastjson.JSONObject();
                            object.put("relationName", bean.getRelationName());
                            object.put("id", bean.getId());
                            object.put("indexOrder", bean.getIndexOrder());
                            object.put("type", bean.getType());
                            object.put("content", bean.getContent());
                            object.put("status", bean.getStauts());
                            jsonArray.add(object);
                        }
                    }

                    params.addParams("strategyId", planId);
                    params.addParams("strategyJson", jsonObject.toString());
                    params.addParams("contentJson", jsonArray.toString());
                    // Sent as a POST, not a GET. strategyJson and contentJson carry JSON text as
                    // ordinary form fields.
                    HttpClient.post(params, callBack);
                }

            }
        });
    }

    /**
     * 保存攻略数据
     *
     * @param applicationContext
     * @param description1
     * @param token
     * @param submitBean
     * @param imageCount
     * @param callBack
     */
    public static void getMyStrategySave(final Context applicationContext, String description1, final String token, final SubmitBean submitBean, final int imageCount, final HttpCallBack callBack) {
        // applicationContext goes to the uploader, which casts it to Activity, so despite its name
        // it must be an Activity.
        callBack.onstart();
        new RequestData().uploadFile(applicationContext, submitBean, imageCount, new UploadFileBack() {
            @Override
            public void result(String result) {
                if (result.equals("-1")) {
                    callBack.onFinished();
                } else {
                    content("/api/gov/app/travelStrategy/saveStrategy");
                    // The cover is set just before serializing, so fastjson writes it with the
                    // rest of the bean, whose image contents now hold the uploaded URLs.
                    submitBean.setCover(submitBean.getFristImg());
                    String json = com.alibaba.fastjson.JSONObject.toJSONString(submitBean);
                    params.addParams("token", token);
                    params.addParams("jsonStr", json);
                    HttpClient.post(params, callBack);
                }
            }
        });
    }

    /**
     * 上传攻略中尚未上传的本地图片
     *
     * @param context
     * @param bean
     * @param imageCount 需上传成功的图片数
     * @param back
     */
    private void uploadFile(final Context context, final SubmitBean bean, final int imageCount, final UploadFileBack back) {
        // count is static and shared by all MyRunnable instances. It is reset here before this
        // batch's threads start, so only one batch can be counted at a time.
        MyRunnable.count = 0;
        // Nothing to upload: "" is posted to the UI thread. context must be an Activity for this
        // cast.
        if (bean == null || bean.getContents() == null || bean.getContents().isEmpty()) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    back.result("");
                }
            });
            return;
        }

        boolean isOk = false;
        // isOk becomes true when at least one image item (type 2) holds content that does not
        // start with http, that is, a local path still to be uploaded.
        for (SubmitBean.Contents contents : bean.getContents()) {
            if (contents.getType() == 2 && !contents.getContent().startsWith("http")) {
                isOk = true;
            }
        }

        // When every image is already a URL, "" is delivered straight away on the calling thread,
        // without runOnUiThread.
        if (!isOk) {
            back.result("");
            return;
        }
        for (SubmitBean.Contents item : bean.getContents()) {
            // One thread per local image. imageCount must equal the number of threads started
            // here, because success is detected by count == max. With three local images and
            // imageCount 3, the third success delivers "0"; with imageCount 4 it is never
            // delivered.
            if (item.getType() == 2 && !TextUtils.isEmpty(item.getContent()) && !item.getContent().startsWith("http")) {
                new Thread(new MyRunnable(context, item, back, imageCount)).start();

            }
        }

    }

    /**
     * Uploads one local strategy image and replaces that content item's value with the returned
     * URL. The static count tracks how many uploads in the batch have succeeded.
     */
    private static class MyRunnable implements Runnable {
        /**
         * Shared by every instance. It is incremented inside synchronized(MyRunnable.class) and
         * reset by uploadFile before each batch.
         */
        private static int count;
        /**
         * Number of successful uploads that completes the batch, copied from imageCount.
         */
        private int max = 0;
        private Activity activity;
        private SubmitBean.Contents bean;
        private UploadFileBack back;
        private Context context;

        public MyRunnable(Context context, SubmitBean.Contents item, UploadFileBack back, int imageCount) {
            // Casts up front, so a context that is not an Activity fails on the thread that builds
            // the runnable, before the worker starts.
            activity = (Activity) context;
            bean = item;
            this.back = back;
            this.max = imageCount;
            this.context = context;
        }

        @Override
        public void run() {
            try {
                // A missing local file reports "-1" on the UI thread, and this thread ends without
                // touching count.
                File file = new File(bean.getContent());
                if (!file.exists()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            back.result("-1");
                        }
                    });
                    return;
                }

                OkHttpClient client = new OkHttpClient();
                MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody
                        .FORM);

                final MediaType MEDIA_TYPE = MediaType.parse("image/*");
                String imgPath = context.getCacheDir().getAbsolutePath() + File.separator + file.getName();
                // Compressed into the cache directory under the original file name, with the same
                // arguments as the list uploader.
                String compressFilePath = BitmapUtils.compressImage(bean.getContent(), imgPath, 480, 800, 50);

                if (TextUtils.isEmpty(compressFilePath)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            back.result("-1");
                        }
                    });
                    return;
                }

                final File imageFile = new File(compressFilePath);
                // Unlike the list uploader, this form also carries a key field next to path and
                // Filedata.
                builder.addFormDataPart("key", "YOUR_IMAGE_UPLOAD_KEY");
                builder.addFormDataPart("path", imageFile.getName());
                builder.addFormDataPart("Filedata", imageFile.getName(), RequestBody.create
                        (MEDIA_TYPE, imageFile));

                final MultipartBody requestBody = builder.build();
                Request.Builder hrb = new Request.Builder();
                String url = "http://file.upload.example/upload";
                hrb.url(url);
                hrb.post(requestBody);

                final Request request = hrb.build();
                // A blocking call on this worker thread.
                String result = client.newCall(request).execute().body().string();

                final Gson gson = new Gson();
                ImgBean imgBean = gson.fromJson(result, ImgBean.class);

                if (imgBean.getError() == 0) {
                    // The item is changed in place, so the SubmitBean the caller serializes
                    // afterwards carries the uploaded URL instead of the local path.
                    bean.setContent(imgBean.getFileUrl());
                    final boolean done;
                    // The increment and the comparison share one lock, so only the thread whose
                    // increment makes count equal max delivers "0".
                    synchronized (MyRunnable.class) {
                        count++;
                        done = count == max;
                    }
                    if (done) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                back.result("0");
                            }
                        });
                    }
                } else {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            back.result("-1");
                        }
                    });
                }
            } catch (Exception e) {
                // Any exception from the file, network or parsing steps is reported as "-1". As
                // with the list uploader, several failures can each deliver "-1".
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        back.result("-1");
                    }
                });
            }
        }
    }

    /**
     * 景区监控列表
     *
     * @param size 每页条数
     * @param page 当前页
     * @param back
     */
    public static void getScenery(String size, String page, HttpCallBack back) {
        // size is sent as limitPage. onstart runs after the fields are added but before dispatch.
        content("/api/gov/app/scenery/sceneryMonitorList");
        params.addParams("limitPage", size);
        params.addParams("page", page);
        back.onstart();
        HttpClient.get(params, back);
    }

    /**
     * 搜索攻略的目的地
     *
     * @param name
     * @param type
     * @param back
     */
    public static void getSreategyAddress(String name, String type, HttpCallBack back) {
        // Uses contentBase(), so the caller's type is the only type field, then adds lang and
        // siteCode itself.
        contentBase("/api/gov/app/travelStrategy/getListByName");
        params.addParams("lang", Config.LANG);
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("name", name);
        params.addParams("type", type);
        HttpClient.get(params, back);
    }

    /**
     * 解除一方绑定
     *
     * @param type     绑定类型
     * @param token    登录标记
     * @param back
     */
    public static void unBindFromUser(String type, String token, HttpCallBack back) {
        // Same pattern as getSreategyAddress: contentBase(), then the caller's type plus lang and
        // siteCode added by hand.
        contentBase("/api/gov/app/member/relieveBinding");
        params.addParams("type", type);
        params.addParams("token", token);
        params.addParams("lang", Config.LANG);
        params.addParams("siteCode", Config.SITECODE);
        HttpClient.get(params, back);
    }

    /**
     * 体验招募列表
     *
     * @param page      页面
     * @param limitPage 每页条数
     * @param name      名称
     * @param token     登录标记
     * @param back
     */
    public static void getExperienceList(int page, int limitPage, String name, String token, HttpCallBack back) {
        // Turns page and limitPage into strings with + "", and sends name and token as given.
        content("/api/gov/app/recruitment/recruitmentList");
        params.addParams("page", page + "");
        params.addParams("limitPage", limitPage + "");
        params.addParams("name", name);
        params.addParams("token", token);
        back.onstart();
        HttpClient.get(params, back);
    }

    /**
     * 获取详情
     *
     * @param id    id
     * @param token 登录标记
     * @param back
     */
    public static void getExperienceDetails(String id, String token, HttpCallBack back) {
        // Asks for one recruitment by id with the caller's token.
        content("/api/gov/app/recruitment/detailById");
        params.addParams("id", id);
        params.addParams("token", token);
        back.onstart();
        HttpClient.get(params, back);
    }

    /**
     * 提交报名
     *
     * @param id      编号
     * @param region  地区
     * @param name    姓名
     * @param phone   电话
     * @param address 地址
     * @param token   登录标记
     * @param back
     */
    public static void saveExperienceSign(String id, String region, String name, String phone,
                                          String address, String token, HttpCallBack back) {
        // All sign-up fields are sent as given, with no checks.
        content("/api/gov/app/recruitment/signUp");
        back.onstart();
        params.addParams("id", id);
        params.addParams("region", region);
        params.addParams("name", name);
        params.addParams("phone", phone);
        params.addParams("address", address);
        params.addParams("token", token);
        HttpClient.get(params, back);
    }

    /***
     * 景点详情
     */
    public static void getScenicDetail(String resourceCode, String sceneryId, String token, HttpCallBack back) {
        // resourceCode, sceneryId and token are each added only when non-null, so empty strings
        // are still sent. isRealpelple is fixed at 1.
        content("/api/gov/app/scenery/detailById");
        if (resourceCode != null) {
            params.addParams("resourceCode", resourceCode);
        }
        if (sceneryId != null) {
            params.addParams("sceneryId", sceneryId);
        }
        params.addParams("isRealpelple", "1");
        if (token != null) {
            params.addParams("token", token);
        }
        HttpClient.get(params, back);
    }

    /**
     * 根据景点code查关联产品
     *
     * @param resourceCode id
     * @param back
     */
    public static void getRelatedProducts(String resourceCode, HttpCallBack back) {
        // A null resourceCode is left out. The key here is lowercase resourcecode.
        content("/api/gov/app/scenery/relatedProducts");
        if (resourceCode != null) {
            params.addParams("resourcecode", resourceCode);
        }
        HttpClient.get(params, back);
    }

    /**
     * 根据景点code查关联产品
     *
     * @param resourceCode id
     * @param back
     */
    public static void getRelatedXcProducts(String resourceCode, HttpCallBack back) {
        // Same as getRelatedProducts, on a different related-products endpoint.
        content("/api/gov/app/scenery/relatedByXcProducts");
        if (resourceCode != null) {
            params.addParams("resourcecode", resourceCode);
        }
        HttpClient.get(params, back);
    }

    /**
     * 景点评论
     *
     * @param sourceType sourceType
     * @param reId    reId
     * @param limit   每页条数
     * @param page    页码
     * @param back    <CommentEntity>
     */
    public static void getCommentInfo(String sourceType, String reId, String limit, String page, HttpCallBack back) {
        // limit is sent as limitPage.
        content("/api/gov/app/comment/getCommentInfo");
        params.addParams("sourceType", sourceType);
        params.addParams("reId", reId);
        params.addParams("page", page);
        params.addParams("limitPage", limit);
        HttpClient.get(params, back);
    }

    /**
     * 根据景点查询子景区列表
     *
     * @param page      页码
     * @param limitPage 每页条数
     * @param sceneryId id
     * @param back
     */
    public static void getChildrenScenic(String page, String limitPage, String sceneryId, HttpCallBack back) {
        // Lists the child sites of sceneryId, one page at a time.
        content("/api/gov/app/scenery/children");
        params.addParams("page", page);
        params.addParams("limitPage", limitPage);
        params.addParams("sceneryId", sceneryId);
        HttpClient.get(params, back);
    }

    /**
     * 根据子景区id获取子景区信息
     *
     * @param id   id
     * @param back
     */
    public static void getChildScenic(String id, HttpCallBack back) {
        // id is sent as childId.
        content("/api/gov/app/scenery/findChildById");
        params.addParams("childId", id);
        HttpClient.get(params, back);
    }

    /**
     * 点赞
     *
     * @param url
     * @param content
     * @param target
     * @param sourceType
     * @param reId
     * @param status
     * @param listener   返回
     */
    public static void saveThumb(String url, String content, String target, String sourceType, String reId, String status, RequestService.HttpResponseListener listener) {
        // Map-based overload. Unlike the HttpCallBack overload, it also sends status and does not
        // shorten content.
        contentService(listener);
        map.put("content", content);
        map.put("target", target);
        map.put("sourceType", sourceType);
        map.put("reId", reId);
        map.put("siteCode", Config.SITECODE);
        map.put("status", status);
        map.put("lang", Config.LANG);
        map.put("token", SpFile.getString("token"));
        requestService.get(Config.BASEURL + url, map);
    }

    /**
     * 保存评论
     *
     * @param activity
     * @param reId
     * @param sourceType
     * @param target
     * @param star
     * @param list       图片列表
     * @param comment
     * @param callBack
     */
    public static void saveComment(Activity activity, String reId, String sourceType, String target, String star, List<String> list, String comment, HttpCallBack callBack) {
        // onstart runs before the upload. On "-1" onFinished is called and nothing is sent;
        // otherwise the URLs go under pics when any image was uploaded. activity is the Activity
        // the uploader posts its results through.
        callBack.onstart();
        uploadFile(activity, list, new UploadFileBack() {
            @Override
            public void result(String result) {
                if (result.equals("-1")) {
                    callBack.onFinished();
                } else {
                    content("/api/gov/app/comment/saveComment");
                    params.addParams("reId", reId);
                    params.addParams("sourceType", sourceType);
                    params.addParams("target", target);
                    params.addParams("star", star);
                    params.addParams("comment", comment);
                    params.addParams("token", SpFile.getString("token"));
                    if (!TextUtils.isEmpty(result)) {
                        params.addParams("pics", result);
                    }
                    HttpClient.get(params, callBack);
                }
            }
        });
    }

    /**
     * 酒店详情
     *
     * @param id   id
     * @param back
     */
    public static void getHotelDetail(String id, String token, HttpCallBack back) {
        // Sends the hotel id with the caller's token.
        content("/api/gov/app/hotel/detail");
        params.addParams("id", id);
        params.addParams("token", token);
        HttpClient.get(params, back);
    }

    /**
     * 景点详情交通信息
     *
     * @param id   id
     * @param back
     */
    public static void getTravelInformation(String id, HttpCallBack back) {
        // id is sent as sceneryId.
        content("/api/gov/app/scenery/listTraffic");
        params.addParams("sceneryId", id);
        HttpClient.get(params, back);
    }

    /***
     * 景点详情贴士
     */
    public static void getTips(String sceneryId, HttpCallBack back) {
        // Asks for the tips of one site by sceneryId.
        content("/api/gov/app/scenery/listTip");
        params.addParams("sceneryId", sceneryId);
        HttpClient.get(params, back);
    }

    /**
     * 酒店房间
     *
     * @param resourceCode 资源编码
     * @param startDate
     * @param endDate
     * @param back
     */
    public static void getHotelList(String resourceCode, String startDate, String endDate, HttpCallBack back) {
        // This overload is told apart by its parameter list: it asks for the room products of one
        // hotel, given by resourcecode, between startDate and endDate.
        content("/api/gov/app/hotel/productList");
        params.addParams("startDate", startDate);
        params.addParams("endDate", endDate);
        params.addParams("resourcecode", resourceCode);
        HttpClient.get(params, back);
    }

    /**
     * 其他推荐产品
     *
     * @param lat
     * @param lng
     * @param page    分页
     * @param back    <GuideLineEntity>
     */
    public static void otherProducts(String lat, String lng, String page, HttpCallBack back) {
        // Page size 5 and distance 5 are fixed; only the page and the coordinates change between
        // calls.
        content("/api/gov/app/scenery/list");
        params.addParams("latitude", lat);
        params.addParams("limitPage", "5");
        params.addParams("distance", "5");
        params.addParams("page", page);
        params.addParams("longitude", lng);
        HttpClient.get(params, back);
    }

    /**
     * 附近游 附近的美食
     *
     * @param lat
     * @param lng
     * @param page    分页
     * @param back    <GuideLineEntity>
     */
    public static void aroundProducts(String lat, String lng, String page, HttpCallBack back) {
        // Same near-list endpoint as getNearList, with fixed sourceType 1, page size 4 and
        // distance 1000.
        content(Constant.NEAR_LIST);
        params.addParams("latitude", lat);
        params.addParams("limitPage", "4");
        params.addParams("distance", "1000");
        params.addParams("page", page);
        params.addParams("longitude", lng);
        params.addParams("sourceType", "1");
        HttpClient.get(params, back);
    }

    /**
     * 线路详情
     *
     * @param id   id
     * @param back
     */
    public static void routeDetail(String id, String token, HttpCallBack back) {
        // Sends the line id with the caller's token.
        content("/api/gov/app/line/detail");
        params.addParams("id", id);
        params.addParams("token", token);
        HttpClient.get(params, back);
    }

    /**
     * 线路详情扩展信息
     *
     * @param id   id
     * @param back
     */
    public static void getDetailExtend(String id, HttpCallBack back) {
        // Asks for the extra detail of a line by id.
        content("/api/gov/app/line/getDetailExtend");
        params.addParams("id", id);
        HttpClient.get(params, back);
    }

    /**
     * weekPrice
     *
     * @param id
     * @param date
     * @param supplierId
     * @param type
     * @param back
     */
    public static void getLineWeekPrice(String id, String date, String supplierId, String type, HttpCallBack back) {
        // Built by hand with siteCode and the line id only.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/line/getweekPrice");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("id", id);
        HttpClient.get(params, back);
    }

    public static void getLineMonthPrice(String id, String date, String supplierId, String type, HttpCallBack back) {
        // date is sent as month. lang and siteCode are added by hand, so the caller's type is sent
        // instead of type=1.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/line/getmonthPrice");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("lang", Config.LANG);
        params.addParams("id", id);
        params.addParams("month", date);
        params.addParams("supplierId", supplierId);
        params.addParams("type", type);
        HttpClient.get(params, back);
    }


    /**
     * 特产分类列表
     *
     * @param maxPrice
     * @param priceSort
     * @param clazz
     * @param minPrice
     * @param searchValue
     * @param limitPage
     * @param salesSort
     * @param page
     * @param back
     */
    public static void getSpecialtyData(String maxPrice, String priceSort, String clazz, String minPrice, String searchValue, String limitPage, String salesSort, String page, HttpCallBack back) {
        // Goes to Config.BASEURL_SHOP. Every filter and sort field is sent as given, with no
        // checks.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/specialty/list");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("maxPrice", maxPrice);
        params.addParams("priceSort", priceSort);
        params.addParams("clazz", clazz);
        params.addParams("minPrice", minPrice);
        params.addParams("searchValue", searchValue);
        params.addParams("limitPage", limitPage);
        params.addParams("salesSort", salesSort);
        params.addParams("page", page);
        HttpClient.get(params, back);
    }

    /**
     * 商品列表
     *
     * @param limitPage 每页条数
     * @param page      当前页
     * @param keyword   关键字
     * @param back
     */
    public static void getGoodsData(String limitPage, String page, String keyword, HttpCallBack back) {
        // keyword is sent as name. Only siteCode is added as a common field.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/goods/list");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("limitPage", limitPage);
        params.addParams("name", keyword);
        params.addParams("page", page);
        HttpClient.get(params, back);
    }

    /**
     * 特产详情
     *
     * @param id   id
     * @param back
     */
    public static void getSpecialtyView(String id, HttpCallBack back) {
        // id is sent as pid, on the shop base URL.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/specialty/view");
        params.addParams("pid", id);
        params.addParams("siteCode", Config.SITECODE);
        HttpClient.get(params, back);
    }

    /**
     * 按版本获取站点协议
     *
     * @param version 版本
     * @param back
     */
    public static void getSiteAgreement(String version, HttpCallBack<AgreeMentEntity> back) {
        // onstart runs before the version is added. The agreement text is parsed into
        // AgreeMentEntity.
        content("/api/gov/app/siteAgreement/findByVersion");
        back.onstart();
        params.addParams("version", version);
        HttpClient.get(params, back);
    }

    /**
     * 景点日期价格
     *
     * @param url
     * @param id
     * @param date
     * @param token
     * @param back <SceneryMoneyEntity>
     */
    public static void getSceneryDatePrice(String url, String id, String date, String token, HttpCallBack back) {
        // url is the caller's path, so the same builder serves several date-price endpoints.
        content(url);
        back.onstart();
        params.addParams("id", id);
        params.addParams("date", date);
        params.addParams("token", token);
        HttpClient.get(params, back);
    }

    /**
     * monthPrice
     *
     * @param date
     * @param back <SceneryMoneyEntity>
     */
    public static void getSceneryMonthPrice(String id, String date, String token, String type, HttpCallBack back) {
        // date is sent as month. As in getLineMonthPrice, the caller's type stands in for type=1.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/scenery/getmonthPrice");
        params.addParams("lang", Config.LANG);
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("id", id);
        params.addParams("month", date);
        params.addParams("token", token);
        params.addParams("type", type);
        back.onstart();
        HttpClient.get(params, back);
    }

    /**
     * 景点订单金额
     *
     * @param quantity
     * @param id
     * @param date
     * @param token
     * @param back
     */
    public static void getSceneryMoney(String quantity, String id, String date, String token, HttpCallBack back) {
        // Asks for the total price of quantity tickets for id on date.
        content("/api/gov/app/scenery/getMoney");
        back.onstart();
        params.addParams("quantity", quantity);
        params.addParams("id", id);
        params.addParams("date", date);
        params.addParams("token", token);
        HttpClient.get(params, back);
    }

    /**
     * 景点开始生成订单
     *
     * @param passengerInfos
     * @param id
     * @param token
     * @param json
     * @param back <Boolean>
     */
    public static void saveSceneryOrder(String passengerInfos, String id, String token, String json, HttpCallBack back) {
        // json is sent as order and passengerInfos as given, both as ordinary parameters through
        // HttpClient.get.
        content("/api/gov/app/scenery/saveOrder");
        back.onstart();
        params.addParams("passengerInfos", passengerInfos);
        params.addParams("id", id);
        params.addParams("token", token);
        params.addParams("order", json);
        HttpClient.get(params, back);
    }

    /**
     * 常用联系人的列表
     *
     * @param page
     * @param limitPage
     * @param back
     */
    public static void getContactList(int page, int limitPage, HttpCallBack back) {
        // HttpCallBack overload of getContactList. The int paging is turned into strings, and the
        // stored token is sent.
        content(Constant.CONTACT_LIST);
        back.onstart();
        params.addParams("page", page + "");
        params.addParams("limitPage", limitPage + "");
        params.addParams("token", SpFile.getString("token"));
        HttpClient.get(params, back);
    }

    /**
     * 保存游客信息
     *
     * @param id
     * @param idcard
     * @param phone
     * @param name
     * @param back
     */
    public static void saveContact(String id, String idcard, String phone, String name, HttpCallBack back) {
        // phone is sent as mobile, and id only when present, as in the map-based saveContact.
        content(Constant.SAVE_CONTACT);
        back.onstart();
        if (Utils.isnotNull(id)) {
            params.addParams("id", id);
        }
        params.addParams("idcard", idcard);
        params.addParams("mobile", phone);
        params.addParams("name", name);
        params.addParams("token", SpFile.getString("token"));
        HttpClient.get(params, back);
    }

    /**
     * 删除点赞或收藏
     *
     * @param url
     * @param reId
     */
    public static void deleteEnshrineThumb(String url, String reId, HttpCallBack back) {
        // The path decides the key. A path that contains Thumb, case-sensitive, gets reId, and any
        // other path gets id, so a thumb path with 5 sends reId=5 while a favourites path sends
        // id=5.
        content(url);
        params.addParams("token", SpFile.getString("token"));
        if (url.contains("Thumb")) {
            params.addParams("reId", reId);
        } else {
            params.addParams("id", reId);
        }
        HttpClient.get(params, back);
    }

    /**
     * 清空点赞
     *
     * @param url
     * @param back
     */
    public static void deleteAllThumb(String url, HttpCallBack back) {
        // The caller's path and the stored token are the only fields added.
        content(url);
        back.onstart();
        params.addParams("token", SpFile.getString("token"));
        HttpClient.get(params, back);
    }

    /**
     * 根据酒店id获取酒店详情
     *
     * @param id
     * @param back
     */
    public static void getHotelProductDetail(String id, String token, HttpCallBack back) {
        // onstart runs before the id and token are added.
        content("/api/gov/app/hotel/productDetail");
        back.onstart();
        params.addParams("id", id);
        params.addParams("token", token);
        HttpClient.get(params, back);
    }

    /**
     * 获取酒店的金额
     *
     * @param id
     * @param token
     * @param startDate
     * @param endDate
     * @param quantity
     * @param back
     */
    public static void getHotelOrderMoney(String id, String token, String startDate, String endDate, String quantity, HttpCallBack back) {
        // Price query for quantity rooms from startDate to endDate.
        content("/api/gov/app/hotel/getMoney");
        back.onstart();
        params.addParams("id", id);
        params.addParams("token", token);
        params.addParams("startDate", startDate);
        params.addParams("endDate", endDate);
        params.addParams("quantity", quantity);
        HttpClient.get(params, back);
    }

    /**
     * 保存房间的信息
     *
     * @param id
     * @param token
     * @param phone
     * @param quantity
     * @param startDate
     * @param endDate
     * @param name
     * @param back
     */
    public static void saveHotelOrder(String id, String token, String phone, String quantity, String startDate, String endDate, String name, HttpCallBack back) {
        // All order fields are sent as given.
        content("/api/gov/app/hotel/saveOrder");
        back.onstart();
        params.addParams("id", id);
        params.addParams("token", token);
        params.addParams("phone", phone);
        params.addParams("quantity", quantity);
        params.addParams("startDate", startDate);
        params.addParams("endDate", endDate);
        params.addParams("name", name);
        HttpClient.get(params, back);
    }

    //线路产品订单详情
    public static void getLineProductDetail(String id, String token, HttpCallBack back) {
        // Asks for the order view of a line product by id with the caller's token.
        content("/api/gov/app/line/getLineOrder");
        back.onstart();
        params.addParams("id", id);
        params.addParams("token", token);
        HttpClient.get(params, back);
    }

    //这里请求线路的金额
    public static void getLineMoney(String id, String child, String date, String quantity, String token, HttpCallBack back) {
        // child and quantity are passed through as strings for the price calculation.
        content("/api/gov/app/line/getMoney");
        back.onstart();
        params.addParams("id", id);
        params.addParams("child", child);
        params.addParams("date", date);
        params.addParams("quantity", quantity);
        params.addParams("token", token);
        HttpClient.get(params, back);
    }

    //保存线路订单
    public static void saveLineOrder(String id, String supplierId, String token, String passengerInfoPerNum, String order, String json, HttpCallBack back) {
        // json is sent as passengerInfos, next to the order text and the per-person count.
        content("/api/gov/app/line/saveOrder");
        back.onstart();
        params.addParams("id", id);
        params.addParams("supplierId", supplierId);
        params.addParams("token", token);
        params.addParams("passengerInfoPerNum", passengerInfoPerNum);
        params.addParams("order", order);
        params.addParams("passengerInfos", json);
        HttpClient.get(params, back);
    }

    /**
     * 搜索团队列表
     *
     * @param searchValue
     * @param typeTag
     * @param limitPage
     * @param page
     * @param back
     */
    public static void getBusinessOfTeams(String searchValue, String typeTag, String limitPage, String page, HttpCallBack back) {
        // Goes to the shop base URL with siteCode as the only common field.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/team/teamProductAll");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("searchValue", searchValue);
        params.addParams("typeTag", typeTag);
        params.addParams("limitPage", limitPage);
        params.addParams("page", page);
        HttpClient.get(params, back);
    }

    /**
     * 团队产品详情
     *
     * @param pid  id
     * @param back
     */
    public static void getFoodOrderDetail(String pid, HttpCallBack back) {
        // Asks for one team product by pid.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/team/view");
        params.addParams("pid", pid);
        params.addParams("siteCode", Config.SITECODE);
        HttpClient.get(params, back);
    }

    /**
     * 团队产品订单
     *
     * @param customerNum
     * @param token
     * @param priductId
     * @param back
     */
    public static void getFoodOrderInfo(String customerNum, String token, String priductId, HttpCallBack back) {
        // customerNum is sent as quantity and priductId as pid.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/team/order");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("quantity", customerNum);
        params.addParams("token", token);
        params.addParams("pid", priductId);
        HttpClient.get(params, back);
    }

    /**
     * 美食详情
     *
     * @param moreSize
     * @param id
     * @param token
     * @param back
     */
    public static void getFoodDetailInfo(String moreSize, String id, String token, HttpCallBack back) {
        // moreSize is passed through with the food id and the caller's token.
        content("/api/gov/app/food/detail");
        params.addParams("moreSize", moreSize);
        params.addParams("id", id);
        params.addParams("token", token);
        HttpClient.get(params, back);
    }

    /**
     * 门票订单
     *
     * @param id         id
     * @param token      登录标记
     * @param back
     */
    public static void getSecneryTicketOrder(String id, String token, HttpCallBack back) {
        // onstart runs before the order fields are added.
        content("/api/gov/app/scenery/ticketOrder");
        back.onstart();
        params.addParams("id", id);
        params.addParams("token", token);
        HttpClient.get(params, back);
    }

    /**
     * 热门活动详情
     *
     * @param id
     * @param back
     */
    public static void getActivityDetails(String id, HttpCallBack back) {
        // Asks for one activity by id.
        content("/api/gov/app/activity/detail");
        back.onstart();
        params.addParams("id", id);
        HttpClient.get(params, back);
    }

    /**
     * 推荐新闻详情
     *
     * @param id
     * @param back
     */
    public static void getNewDetails(String id, HttpCallBack back) {
        // Asks for one news item by id.
        content("/api/gov/app/news/detail");
        back.onstart();
        params.addParams("id", id);
        HttpClient.get(params, back);
    }

    /**
     * 获取调查问卷列表
     *
     * @param page 页码
     * @param limitPage 每页显示条数
     * @param back
     */
    public static void getVoteList(int page, int limitPage, String token, HttpCallBack back) {
        // The int paging is turned into strings with "" + page.
        content("/api/gov/app/vote/voteList");
        back.onstart();
        params.addParams("page", "" + page);
        params.addParams("limitPage", "" + limitPage);
        params.addParams("token", token);
        HttpClient.get(params, back);
    }

    //热门搜索记录
    public static void hotListSearchRecord(String rows, String type, HttpCallBack back) {
        // Sends lang cn, not Config.LANG, and goes to x.http() directly, not through HttpClient.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/common/hotListSearchRecord");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("rows", rows);
        params.addParams("type", type);
        params.addParams("lang", "cn");
        x.http().get(params, back);
    }

    //全站搜索
    public static void searchAll(String key, HttpCallBack back) {
        // isLimit 1 and isSearchName true are fixed, and key goes under params.
        params = new HttpRequestParams(Config.BASEURL + "/api/elasticsearch/searchAll");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("params", key);
        params.addParams("isLimit", "1");
        params.addParams("lang", "cn");
        params.addParams("isSearchName", "true");
        HttpClient.get(params, back);
    }

    //搜索历史记录
    public static void searchHistroy(String type, HttpCallBack back) {
        // Same endpoint as searchHistory, but built by hand with lang cn and without type=1.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/common/listSearchRecord");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("type", type);
        params.addParams("lang", "cn");
        HttpClient.get(params, back);
    }

    /**
     * 保存搜索记录
     *
     * @param type    类型
     * @param content 搜索内容
     * @param back
     */
    public static void saveSearch(String type, String content, HttpCallBack back) {
        // Saves content under the module type for the history lists above.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/common/saveRecord");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("type", type);
        params.addParams("lang", "cn");
        params.addParams("content", content);
        HttpClient.get(params, back);
    }

    /**
     * 加入购物车
     *
     * @param token
     * @param pid
     * @param quantity
     * @param specification
     * @param startDate
     * @param back
     */
    public static void addShopCar(String token, String pid, String quantity, String specification, String startDate, HttpCallBack back) {
        // All cart fields are sent as given on the shop base URL.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/cart/add");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("token", token);
        params.addParams("pid", pid);
        params.addParams("quantity", quantity);
        params.addParams("specification", specification);
        params.addParams("startDate", startDate);
        HttpClient.get(params, back);
    }

    /**
     * 获取购物车列表
     *
     * @param token
     * @param page
     * @param limitPage
     * @param back
     */
    public static void getShopCarList(String token, String page, String limitPage, HttpCallBack back) {
        // Goes to x.http() directly, unlike most shop calls.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/cart/list");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("token", token);
        params.addParams("limitPage", limitPage);
        params.addParams("page", page);
        x.http().get(params, back);
    }

    /**
     * 根据勾选的内容生成订单
     *
     * @param itemIds
     * @param token
     * @param back
     */
    public static void goShopCarDetail(String itemIds, String token, HttpCallBack back) {
        // itemIds names the checked cart items to turn into an order.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/cart/order-info");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("token", token);
        params.addParams("itemIds", itemIds);
        HttpClient.get(params, back);
    }

    /**
     * 获取收货地址列表
     *
     * @param limitPage
     * @param page
     * @param token
     * @param back
     */
    public static void getAdressList(String limitPage, String page, String token, HttpCallBack back) {
        // Same endpoint as getReceiver, but with the caller's token instead of the stored one.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/specialty/receiver");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("token", token);
        params.addParams("page", page);
        params.addParams("limitPage", limitPage);
        HttpClient.get(params, back);
    }

    /**
     * 保存/修改收货人地址
     *
     * @param url
     * @param id
     * @param token
     * @param address
     * @param consignee
     * @param isDefault
     * @param areaId
     * @param phone
     * @param back
     */
    public static void saveAdress(String url, String id, String token, String address, String consignee, String isDefault, String areaId, String phone, HttpCallBack back) {
        // url picks the save or update path on Config.BASEURL_SHOP. id is added only when present.
        params = new HttpRequestParams(Config.BASEURL_SHOP + url);
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("token", token);
        params.addParams("address", address);
        params.addParams("consignee", consignee);
        params.addParams("isDefault", isDefault);
        params.addParams("areaId", areaId);
        params.addParams("phone", phone);
        if (Utils.isnotNull(id)) {
            params.addParams("id", id);
        }
        HttpClient.get(params, back);
    }

    /**
     * 根据问卷id 获取问卷详情
     *
     * @param id
     * @param token
     * @param back
     */
    public static void getVoteDetails(String id, String token, HttpCallBack back) {
        // onstart runs before the id and token are added.
        content("/api/gov/app/vote/detailById");
        back.onstart();
        params.addParams("id", id);
        params.addParams("token", token);
        HttpClient.get(params, back);
    }

    /**
     * 根据问卷id  提交当前的对应的选项
     *
     * @param voteId
     * @param itemId
     * @param token
     * @param back
     */
    public static void saveVote(String voteId, String itemId, String token, HttpCallBack back) {
        // Sends the chosen item of one vote with the caller's token.
        content("/api/gov/app/vote/vote");
        back.onstart();
        params.addParams("voteId", voteId);
        params.addParams("itemId", itemId);
        params.addParams("token", token);
        HttpClient.get(params, back);
    }

    /**
     * 获取对应的导游类型
     *
     * @param back
     */
    public static void getGuideTypeList(HttpCallBack back) {
        // Only the common fields from content() are sent.
        content("/api/gov/app/guide/type/list");
        HttpClient.get(params, back);
    }

    /**
     * 获取对应的订单详情
     *
     * @param token
     * @param orderId
     * @param back
     */
    public static void getOrderDetail(String token, String orderId, HttpCallBack back) {
        // Goes to the shop base URL with the caller's token.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/order-pc/order-details");
        params.addParams("token", token);
        params.addParams("orderId", orderId);
        params.addParams("siteCode", Config.SITECODE);
        HttpClient.get(params, back);
    }

    /**
     * 对当前的地址位置进行定位，返回对应的经度和纬线
     *
     * @param address
     * @param city
     * @param back
     */
    public static void coordinateByName(String address, String city, HttpCallBack back) {
        // Built by hand, with city as well as address, and sent through x.http() directly.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/bus/coordinateByName");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("address", address);
        params.addParams("city", city);
        x.http().get(params, back);
    }

    /**
     * 获取对应的公交线路信息
     *
     * @param destination
     * @param origin
     * @param city
     * @param cityd
     * @param back
     */
    public static void busList(String destination, String origin, String city, String cityd, HttpCallBack back) {
        // Unlike getBusList, both city and cityd come from the caller.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/bus/busList");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("city", city);
        params.addParams("cityd", cityd);
        params.addParams("origin", origin);
        params.addParams("destination", destination);
        HttpClient.get(params, back);
    }

    //获取对应的公交信息
    public static void aroundBus(String location, String radius, HttpCallBack back) {
        // Same endpoint as getNearBusStation, but built by hand with siteCode only, and the
        // arguments are not passed through + "".
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/bus/around");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("location", location);
        params.addParams("radius", radius);
        HttpClient.get(params, back);
    }

    /***
     * 获取当前的订单对应的当前的同行人
     * @param limitPage
     * @param orderId
     * @param page
     * @param token
     * @param back
     */
    public static void getTogetherPeople(String limitPage, String orderId, String page, String token, HttpCallBack back) {
        // Adds lang and siteCode by hand on the shop base URL.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/order-pc/same-day-vip");
        params.addParams("limitPage", limitPage);
        params.addParams("orderId", orderId);
        params.addParams("page", page);
        params.addParams("token", token);
        params.addParams("lang", Config.LANG);
        params.addParams("siteCode", Config.SITECODE);
        HttpClient.get(params, back);
    }

    /***
     * 获取快递信息
     * @param orderId
     * @param back
     */
    public static void getExpressInfo(String orderId, HttpCallBack back) {
        // Sends the stored token with the order id.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/specialty/expressInfo");
        params.addParams("orderId", orderId);
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("token", SpFile.getString("token"));
        HttpClient.get(params, back);
    }

    /**
     * 获取当前收货人信息
     *
     * @param limitPage
     * @param page
     * @param back
     */
    public static void getReceiver(String limitPage, String page, HttpCallBack back) {
        // Same endpoint as getAdressList, but with the stored token.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/specialty/receiver");
        params.addParams("limitPage", limitPage);
        params.addParams("page", page);
        params.addParams("token", SpFile.getString("token"));
        params.addParams("siteCode", Config.SITECODE);
        HttpClient.get(params, back);
    }

    /****
     * 提交退款
     * @param orderId
     * @param summary
     * @param child
     * @param quantity
     * @param memo1
     * @param back
     */
    public static void commitRefund(String orderId, String summary, String child, String quantity, String memo1, HttpCallBack back) {
        // summary, child, quantity and memo1 are passed through as given, with the stored token.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/order-pc/refunds");
        params.addParams("orderId", orderId);
        params.addParams("token", SpFile.getString("token"));
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("summary", summary);
        params.addParams("child", child);
        params.addParams("quantity", quantity);
        params.addParams("memo1", memo1);
        HttpClient.get(params, back);
    }

    /****
     * 获取当前的退款信息
     *
     * @param orderId
     * @param back
     */
    public static void getPreRefunds(String orderId, HttpCallBack back) {
        // Asks for the refund data of an order before a refund is submitted.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/order-pc/refundsOrderDetail");
        params.addParams("orderId", orderId);
        params.addParams("token", SpFile.getString("token"));
        params.addParams("siteCode", Config.SITECODE);
        HttpClient.get(params, back);
    }

    /***
     * 退款详情
     * @param id
     * @param back
     */
    public static void getRefundDetail(String id, HttpCallBack back) {
        // Asks for one refund record by id with the stored token.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/order-pc/refundsDetail");
        params.addParams("id", id);
        params.addParams("token", SpFile.getString("token"));
        params.addParams("siteCode", Config.SITECODE);
        HttpClient.get(params, back);
    }

    /**
     * 取消订单
     *
     * @param sn
     * @param back
     */
    public static void cancelOrder(String sn, HttpCallBack back) {
        // HttpCallBack overload of cancelOrder, sent to Config.BASEURL_SHOP.
        params = new HttpRequestParams(Config.BASEURL_SHOP + "/api/ds/qiandnApi/order-pc/cancel-order");
        params.addParams("token", SpFile.getString("token"));
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("sn", sn);
        HttpClient.get(params, back);
    }

    /**
     * 分页查询常见问题
     *
     * @param page
     * @param limitPage
     * @param status
     * @param way
     * @param tsState
     * @param back
     */
    public static void getFqaAll(String page, String limitPage, String status, String way, String tsState, HttpCallBack back) {
        // Sends lang cn, not Config.LANG. status, way and tsState are passed through as given.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/siteFaq/findFaqByAll");
        params.addParams("page", page);
        params.addParams("lang", "cn");
        params.addParams("limitPage", limitPage);
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("status", status);
        params.addParams("way", way);
        params.addParams("tsState", tsState);
        HttpClient.get(params, back);
    }

    /**
     * 分页查询本人提交的常见问题
     *
     * @param token
     * @param page
     * @param back
     */
    public static void getFqaMe(String token, String page, String limitPage, HttpCallBack back) {
        // Pages through the questions posted by the user of the given token.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/siteFaq/findFaqByMemberId");
        params.addParams("token", token);
        params.addParams("page", page);
        params.addParams("lang", "cn");
        params.addParams("limitPage", limitPage);
        params.addParams("siteCode", Config.SITECODE);
        HttpClient.get(params, back);
    }

    /****
     * 新增常见问题
     *
     * @param type
     * @param token
     * @param content
     * @param title
     * @param back
     */
    public static void FqaCommit(String type, String token, String content, String title, HttpCallBack back) {
        // Saves a new question with lang cn and the caller's type.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/siteFaq/save");
        params.addParams("token", token);
        params.addParams("content", content);
        params.addParams("lang", "cn");
        params.addParams("title", title);
        params.addParams("type", type);
        params.addParams("siteCode", Config.SITECODE);
        HttpClient.get(params, back);
    }


    /**
     * 发现模块顶部广告
     */
    public static void SuperFunAd(HttpCallBack back) {
        // Same endpoint as getAdvertising, with the fixed slot fun_top.
        content(Constant.ADVERTISING);
        params.addParams("adCode", "fun_top");
        HttpClient.get(params, back);
    }

    /**
     * 租车页面列表
     */
    public static void getRentCar(String name, int page, HttpCallBack back) {
        // The page size is fixed at 10, and the stored token is sent.
        content("/api/gov/app/rentCar/getRentCar");
        params.addParams("name", name);
        params.addParams("page", page + "");
        params.addParams("limitPage", "10");
        params.addParams("token", SpFile.getString("token"));
        HttpClient.get(params, back);
    }

    /**
     * 根据类型获取标签
     */
    public static void getTagByType(String type, HttpCallBack back) {
        // Built by hand with lang cn, so the caller's type is the only type field.
        params = new HttpRequestParams(Config.BASEURL + "/api/gov/app/siteTag/getTagsByType");
        params.addParams("lang", "cn");
        params.addParams("siteCode", Config.SITECODE);
        params.addParams("type", type);
        params.addParams("token", SpFile.getString("token"));
        HttpClient.get(params, back);
    }

    /**
     * 自驾游
     */
    public static void getSelfDrivingCar(String name, int page, HttpCallBack back) {
        // Same page size of 10 and stored token as getRentCar.
        content("/api/gov/app/drivingCar/list");
        params.addParams("name", name);
        params.addParams("page", page + "");
        params.addParams("limitPage", "10");
        params.addParams("token", SpFile.getString("token"));
        HttpClient.get(params, back);
    }

    /**
     * 景区视频列表
     */
    public static void getSceneryVideo(String tag, String region, int page, String name, HttpCallBack back) {
        // The page size is fixed at 10. tag, region and name are sent as given.
        content("/api/gov/app/sitevideo/list");
        params.addParams("tag", tag);
        params.addParams("page", page + "");
        params.addParams("limitPage", "10");
        params.addParams("region", region);
        params.addParams("token", SpFile.getString("token"));
        params.addParams("name", name);
        HttpClient.get(params, back);
    }

    /**
     * 美食列表 食文化
     */
    public static void getFoodList(String tag, String source, String name, String page, String limitPage, String region, Callback.CacheCallback<String> callback) {
        // Overload of getFoodList that also sends tag and source as body parameters.
        content(Constant.FOOD_LIST);
        params.addBodyParameter("tag", tag);
        params.addBodyParameter("source", source);
        params.addBodyParameter("name", name);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limitPage", limitPage);
        params.addBodyParameter("region", region);
        Log.e(params.toString());
        x.http().get(params, callback);
    }


    /**
     * 查询所有线路天数
     *
     * @param callback
     */
    public static void getLineDays(Callback.CacheCallback<String> callback) {
        // Only the common fields are sent; the day options come back to callback as a raw string.
        content("/api/gov/app/line/getDayslist");
        x.http().get(params, callback);
    }

    /**
     * 电话本
     */
    public static void getPhoneList(String name, int page, HttpCallBack back) {
        // The page size is fixed at 10; name filters the phone book.
        content("/api/gov/app/directory/list");
        params.addParams("name", name);
        params.addParams("page", page + "");
        params.addParams("limitPage", "10");
        HttpClient.get(params, back);
    }

}
