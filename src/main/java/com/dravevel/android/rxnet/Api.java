/*
 * Builds typed list queries against Config.BASEURL and returns each one as a cold RxJava
 * Observable that parses the JSON reply with Gson into the requested entity class. Each public
 * method names only a path, an entity class and alternating parameter name/value pairs, then
 * delegates to the private get, which does the work when the Observable is subscribed to. get
 * blocks on OkHttp's synchronous execute, so the subscribeOn scheduler chosen by the caller
 * decides which thread makes the network call. All callers go through getInstance, so one
 * OkHttpClient and one Gson are reused.
 */
package com.dravevel.android.rxnet;

import com.dravevel.android.Config;
import com.dravevel.android.common.Constant;
import com.dravevel.android.common.Log;
import com.dravevel.android.ui.chengde.TeamEntity;
import com.dravevel.android.ui.scenic.bean.GoodPictureEty;
import com.dravevel.android.ui.wlmq.buy.BuyShopListEty;
import com.dravevel.android.ui.wlmq.entertainment.FunAreEty;
import com.dravevel.android.ui.wlmq.entertainment.RegionEty;
import com.dravevel.android.ui.wlmq.entity.AllFoodEty;
import com.dravevel.android.ui.wlmq.entity.FunTypeEty;
import com.dravevel.android.ui.wlmq.entity.OrderFoodEty;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe:列表接口，以 Observable 返回解析好的实体
 * <p>
 * 订阅时才发出 GET 请求；网络错误、非 2xx 响应或空响应都交给 onError。
 */
public class Api {
    private static final String TEAM_LIST = "/api/gov/app/dining/teamList";
    private static final String ORDER_FOOD_LIST = "/api/gov/app/dining/list";
    private static final String BUY_SHOP_LIST = "/api/gov/app/shopping/list";
    private static final String FUN_TYPE_LIST = "/api/gov/app/recreation/typeList";
    private static final String FUN_AREA_LIST = "/api/gov/app/recreation/list";
    private static final String GOOD_PICTURE = "/api/gov/app/picture/list";

    /**
     * Created lazily, and getInstance is synchronized so that two threads calling it for the first
     * time cannot build two instances.
     */
    private static Api instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    private Api() {
    }

    public static synchronized Api getInstance() {
        if (instance == null) {
            instance = new Api();
        }
        return instance;
    }

    /**
     * 餐厅预订列表
     */
    public Observable<TeamEntity> getTeamList(String tag, String page, String name, String limitPage, String siteCode) {
        // Pairs are sent as query parameters in this order: tag, page, name, limitPage, siteCode.
        // Any null argument is left out of the query.
        return get(TEAM_LIST, TeamEntity.class, "tag", tag, "page", page, "name", name, "limitPage", limitPage, "siteCode", siteCode);
    }

    /**
     * 购物场所列表
     */
    public Observable<BuyShopListEty> getBuyShopList(String tag, String page, String name, String limitPage, String siteCode) {
        return get(BUY_SHOP_LIST, BuyShopListEty.class, "tag", tag, "page", page, "name", name, "limitPage", limitPage, "siteCode", siteCode);
    }

    /**
     * 美食列表（含推荐餐厅）
     */
    public Observable<AllFoodEty> getAllFoodList(String page, String limitPage, String siteCode, String name, String tag) {
        return get(Constant.FOOD_LIST, AllFoodEty.class, "page", page, "limitPage", limitPage, "siteCode", siteCode, "name", name, "tag", tag);
    }

    /**
     * 订餐餐厅列表
     */
    public Observable<OrderFoodEty> getOrderFoodList(String page, String name, String limitPage, String siteCode) {
        return get(ORDER_FOOD_LIST, OrderFoodEty.class, "page", page, "name", name, "limitPage", limitPage, "siteCode", siteCode);
    }

    /**
     * 站点地区
     */
    public Observable<RegionEty> getRegion(String siteCode) {
        return get(Constant.SITE_REGIONS, RegionEty.class, "siteCode", siteCode);
    }

    /**
     * 娱乐类型
     */
    public Observable<FunTypeEty> getListDict(String siteCode) {
        return get(FUN_TYPE_LIST, FunTypeEty.class, "siteCode", siteCode);
    }

    /**
     * 娱乐场所列表
     */
    public Observable<FunAreEty> getFunArreaList(String page, String name, String limitPage, String siteCode, String region, String type, String tag) {
        return get(FUN_AREA_LIST, FunAreEty.class, "page", page, "name", name, "limitPage", limitPage, "siteCode", siteCode,
                "region", region, "type", type, "tag", tag);
    }

    /**
     * 资源的精美图片
     */
    public Observable<GoodPictureEty> getGoodPicture(String sourceType, String dataId, String page, String limitPage, String siteCode, String token) {
        return get(GOOD_PICTURE, GoodPictureEty.class, "sourceType", sourceType, "dataId", dataId, "page", page,
                "limitPage", limitPage, "siteCode", siteCode, "token", token);
    }

    /**
     * @param keyValues 参数名、参数值交替排列，值为 null 的不发送
     */
    private <T> Observable<T> get(final String path, final Class<T> clazz, final String... keyValues) {
        // fromCallable holds back the request until subscription and turns any exception thrown
        // below into onError. Each new subscription repeats the request.
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                HttpUrl url = HttpUrl.parse(Config.BASEURL + path);
                if (url == null) {
                    throw new IOException("url: " + Config.BASEURL + path);
                }
                HttpUrl.Builder builder = url.newBuilder();
                // The test i + 1 < length stops at the last complete pair, so a trailing name with
                // no value is ignored. Example: ("page","2","name",null,"siteCode","x") gives
                // ?page=2&siteCode=x.
                for (int i = 0; i + 1 < keyValues.length; i += 2) {
                    if (keyValues[i + 1] != null) {
                        builder.addQueryParameter(keyValues[i], keyValues[i + 1]);
                    }
                }
                Response response = client.newCall(new Request.Builder().url(builder.build()).get().build()).execute();
                try {
                    // A non-2xx status or a missing body is thrown as an IOException carrying the
                    // code, which ends the stream in onError without any parsing.
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    String body = response.body().string();
                    Log.e("数据回调----" + body);
                    // Gson returns null for an empty body. That null is turned into an IOException
                    // naming the path instead of being emitted.
                    T result = gson.fromJson(body, clazz);
                    if (result == null) {
                        throw new IOException("empty response: " + path);
                    }
                    return result;
                } finally {
                    response.close();
                }
            }
        });
    }
}
