/*
 * Sends the shop's requests for the cart, buy-now orders, freight, delivery areas, group buys and
 * order payment. Each public method first calls content() to build a new params object for its
 * path on Config.BASEURL_SHOP with siteCode. It then adds its own arguments, logs the params and
 * sends a GET through HttpClient with the given callback. Most methods also call the callback's
 * onstart() right after content(). The params object is one static field shared by all methods,
 * and each call replaces it before adding to it.
 */
package com.dravevel.android.http;

import com.dravevel.android.Config;
import com.dravevel.android.common.Log;

/**
 * Describe:商城请求：特产购物车、立即购买、收货地区、拼团、订单支付
 */
public class ProductRequestData {
    /**
     * Holds the request being built; each method reads it only after its own content() call has
     * replaced it.
     */
    private static HttpRequestParams params;

    private static final String PAY_ORDER = "/api/ds/qiandnApi/order-pc/pay-order";
    private static final String APP_PAY_ORDER = "/api/ds/qiandnApi/payment/app-pay";
    private static final String CART_COUNT = "/api/ds/qiandnApi/cart/count";
    private static final String CART_DELETE = "/api/ds/qiandnApi/cart/delete";
    private static final String CART_CREATE_ORDER = "/api/ds/qiandnApi/cart/create-order";
    private static final String ORDER_NOW_INFO = "/api/ds/qiandnApi/specialty/order-info";
    private static final String ORDER_NOW_CREATE = "/api/ds/qiandnApi/specialty/create-order";
    private static final String ORDER_NOW_GET = "/api/ds/qiandnApi/specialty/get-order";
    private static final String FREIGHT = "/api/ds/qiandnApi/specialty/freight";
    private static final String AREA_BY_CITYS = "/api/ds/qiandnApi/area/areaByCitys";
    private static final String GROUP_LIST = "/api/ds/qiandnApi/group/list";
    private static final String GROUP_DETAILS = "/api/ds/qiandnApi/group/view";
    private static final String GROUP_WHOLE = "/api/ds/qiandnApi/group/groupOpenList";
    private static final String GROUP_PERSON = "/api/ds/qiandnApi/group/groupPerson";
    private static final String GROUP_COUNT_DOWN = "/api/ds/qiandnApi/group/countDown";

    /**
     * Must run first in every method. It creates a new params object, so parameters from an
     * earlier call never carry over, and siteCode is always present. Example: content(CART_COUNT)
     * targets Config.BASEURL_SHOP + "/api/ds/qiandnApi/cart/count".
     */
    private static void content(String method) {
        params = new HttpRequestParams(Config.BASEURL_SHOP + method);
        params.addParams("siteCode", Config.SITECODE);
    }

    /**
     * 待支付订单的信息（金额、游玩人、可用支付方式）
     *
     * @param token
     * @param orderId 订单id
     * @param back    <PayOrderEntity>
     */
    public static void payOrder(String token, String orderId, HttpCallBack back) {
        content(PAY_ORDER);
        // onstart() is called on the caller's thread before the request is handed to HttpClient.
        back.onstart();
        params.addParams("token", token);
        params.addParams("orderId", orderId);
        Log.e(params.toString());
        // Sent as GET, so each parameter here goes to the server the way a GET sends it.
        HttpClient.get(params, back);
    }

    /**
     * 生成 App 支付参数
     *
     * @param token
     * @param paymentPluginId alipayAppPlugin 或 wxpayAppPlugin
     * @param sn              订单号
     * @param back            <AppOrderEntity>
     */
    public static void appPayOrder(String token, String paymentPluginId, String sn, HttpCallBack back) {
        // paymentPluginId and sn are passed through unchanged; nothing here checks the plugin
        // name.
        content(APP_PAY_ORDER);
        back.onstart();
        params.addParams("token", token);
        params.addParams("paymentPluginId", paymentPluginId);
        params.addParams("sn", sn);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 计算选中商品的总金额
     *
     * @param items 商品 json：[{id,specification,quantity}]
     * @param token
     * @param back
     */
    public static void cartCount(String items, String token, HttpCallBack back) {
        // Unlike most methods here, this one skips back.onstart(), so the callback gets no start
        // signal before the request.
        content(CART_COUNT);
        // items is a JSON string built by the caller and sent as one parameter, unparsed.
        params.addParams("items", items);
        params.addParams("token", token);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 删除购物车商品
     *
     * @param itemIds 购物车条目id，逗号分隔
     * @param token
     * @param back
     */
    public static void deletProduct(String itemIds, String token, HttpCallBack back) {
        // itemIds is passed as one comma-separated string; nothing here splits or checks it.
        content(CART_DELETE);
        back.onstart();
        params.addParams("itemIds", itemIds);
        params.addParams("token", token);
        Log.e(params.toString());
        // A delete is sent as GET too, because every method here goes through HttpClient.get.
        HttpClient.get(params, back);
    }

    /**
     * 购物车生成订单
     *
     * @param orders 订单 json：[{category,id,specification,quantity,areaId,contactAddress,contactName,contactPhone}]
     * @param token
     * @param back
     */
    public static void cartShopOrder(String orders, String token, HttpCallBack back) {
        // orders is one JSON string built by the caller. Creating the order still goes out as GET.
        content(CART_CREATE_ORDER);
        back.onstart();
        params.addParams("orders", orders);
        params.addParams("token", token);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 立即购买：商品信息和默认收货地址
     *
     * @param specification 规格
     * @param quantity      数量
     * @param pid           商品id
     * @param token
     * @param back          <OrdernNow>
     */
    public static void orderNow(String specification, String quantity, String pid, String token, HttpCallBack back) {
        // Fetches the product and default address for a buy-now; the order itself is created by
        // OrderNow, whose name differs only by the capital O.
        content(ORDER_NOW_INFO);
        back.onstart();
        params.addParams("specification", specification);
        params.addParams("quantity", quantity);
        params.addParams("pid", pid);
        params.addParams("token", token);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 立即购买生成订单
     *
     * @param pid   商品id
     * @param order 订单 json：{price,totalAmount,quantity,contactName,contactPhone,memo,contactAddress,specification,areaId}
     * @param token
     * @param back
     */
    public static void OrderNow(String pid, String order, String token, HttpCallBack back) {
        // Creates the buy-now order from the caller's JSON string. The sn passed to getOrderNow
        // afterwards comes from the server's reply.
        content(ORDER_NOW_CREATE);
        back.onstart();
        params.addParams("pid", pid);
        params.addParams("order", order);
        params.addParams("token", token);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 立即购买的订单
     *
     * @param sn    立即购买生成的订单id
     * @param token
     * @param back
     */
    public static void getOrderNow(String sn, String token, HttpCallBack back) {
        content(ORDER_NOW_GET);
        back.onstart();
        params.addParams("sn", sn);
        params.addParams("token", token);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 运费
     *
     * @param areaId   收货地区
     * @param quantity 数量
     * @param pid      商品id
     * @param back
     */
    public static void getFreight(String areaId, int quantity, String pid, HttpCallBack back) {
        // Skips back.onstart(), so the callback gets no start signal.
        content(FREIGHT);
        params.addParams("areaId", areaId);
        // quantity + "" turns the int into its decimal text, so 3 is sent as "3".
        params.addParams("quantity", quantity + "");
        params.addParams("pid", pid);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 按地区编码查询收货地区
     *
     * @param region 地区编码
     * @param back
     */
    public static void areaByCitys(String region, HttpCallBack back) {
        // Skips back.onstart() and sends no token, only siteCode and region.
        content(AREA_BY_CITYS);
        params.addParams("region", region);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 拼团列表
     *
     * @param page
     * @param limitPage
     * @param token
     * @param back      <GroupEntity>
     */
    public static void getGroupList(int page, int limitPage, String token, HttpCallBack back) {
        content(GROUP_LIST);
        back.onstart();
        // page and limitPage are sent as decimal text, so page 2 with limitPage 10 goes out as "2"
        // and "10".
        params.addParams("page", page + "");
        params.addParams("limitPage", limitPage + "");
        params.addParams("token", token);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 拼团详情
     *
     * @param id    拼团id
     * @param token
     * @param back  <GroupDetailsEntity>
     */
    public static void getGroupDetails(String id, String token, HttpCallBack back) {
        content(GROUP_DETAILS);
        back.onstart();
        params.addParams("id", id);
        params.addParams("token", token);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 正在拼的团
     *
     * @param id        拼团id
     * @param page
     * @param limitPage
     * @param token
     * @param back      <WholeGroupEntity>
     */
    public static void getWholeGroup(String id, int page, int limitPage, String token, HttpCallBack back) {
        content(GROUP_WHOLE);
        back.onstart();
        // Takes the group id plus paging, so one group's open teams can be read page by page.
        params.addParams("id", id);
        params.addParams("page", page + "");
        params.addParams("limitPage", limitPage + "");
        params.addParams("token", token);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 参团的人
     *
     * @param groupOpenId 开团id
     * @param page
     * @param limitPage
     * @param token
     * @param back        <GroupPerson>
     */
    public static void getGroupPerson(String groupOpenId, int page, int limitPage, String token, HttpCallBack back) {
        content(GROUP_PERSON);
        back.onstart();
        // Pages through members of one opened group, keyed by groupOpenId rather than the group
        // id.
        params.addParams("groupOpenId", groupOpenId);
        params.addParams("page", page + "");
        params.addParams("limitPage", limitPage + "");
        params.addParams("token", token);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    /**
     * 拼团倒计时和剩余名额
     *
     * @param token
     * @param groupId     拼团id
     * @param groupOpenId 开团id，为空时取拼团本身
     * @param back        <CountDownEntity>
     */
    public static void getGroupCountDown(String token, String groupId, String groupOpenId, HttpCallBack back) {
        // Skips back.onstart() and always adds all three arguments, including groupOpenId.
        content(GROUP_COUNT_DOWN);
        params.addParams("token", token);
        params.addParams("groupId", groupId);
        params.addParams("groupOpenId", groupOpenId);
        Log.e(params.toString());
        HttpClient.get(params, back);
    }
}
