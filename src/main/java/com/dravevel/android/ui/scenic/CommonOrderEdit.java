/*
 * Static request helpers for the order pages of scenic tickets, hotels, lines, group buys and
 * meals. Product, date-price, month-price and total-money lookups hand their result to a
 * DataCallBack, while the save calls open ScenicOrderChooseActivity with the new order id and a
 * payType. Ticket, hotel and line calls go through RequestData; group and meal calls build their
 * own GET through request, which fills the shared static params. Three callback factories keep the
 * kinds alike: dataBack passes non-null data on, moneyBack formats a total to two places, and
 * saveBack turns the saved order id into the payment page.
 */
package com.dravevel.android.ui.scenic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.dravevel.android.Config;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.FoodDatePrice;
import com.dravevel.android.entity.FoodOrderDetailBean;
import com.dravevel.android.entity.LineMonthPriceBean;
import com.dravevel.android.entity.PassengerInfo;
import com.dravevel.android.entity.SceneryDatePrice;
import com.dravevel.android.entity.SceneryMonthPriceEntity;
import com.dravevel.android.entity.SceneryOrder;
import com.dravevel.android.entity.SceneryTicketOrderEntity;
import com.dravevel.android.entity.found.GroupDatePrice;
import com.dravevel.android.entity.found.GroupOrderDetailsEntity;
import com.dravevel.android.entity.hotel.HotelProductDetailBean;
import com.dravevel.android.entity.line.LineOrderDetailBean;
import com.dravevel.android.http.HttpCallBack;
import com.dravevel.android.http.HttpClient;
import com.dravevel.android.http.HttpRequestParams;
import com.dravevel.android.http.HttpResultBean;
import com.dravevel.android.http.RequestData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:下单页（门票、酒店、线路、订餐、拼团）的请求
 * <p>
 * 读取产品、日历价格和订单金额，交给 DataCallBack；保存订单成功后打开 ScenicOrderChooseActivity 选择支付方式。
 */
public class CommonOrderEdit {
    /**
     * Shared by every request call; content replaces it each time, so each request builds and
     * sends its parameters within one call before the next call replaces them.
     */
    private static HttpRequestParams params;

    /**
     * Paths appended to Config.BASEURL_SHOP; group calls use the group paths and meal calls use
     * the team paths.
     */
    private static final String GROUP_ORDER = "/api/ds/qiandnApi/group/order";
    private static final String GROUP_DATE_PRICE = "/api/ds/qiandnApi/group/getDatePrice";
    private static final String GROUP_MONTH_PRICE = "/api/ds/qiandnApi/group/getmonthPrice";
    private static final String GROUP_MONEY = "/api/ds/qiandnApi/group/getMoney";
    private static final String GROUP_SAVE_ORDER = "/api/ds/qiandnApi/group/saveOrder";
    private static final String FOOD_DATE_PRICE = "/api/ds/qiandnApi/team/getDatePrice";
    private static final String FOOD_MONTH_PRICE = "/api/ds/qiandnApi/team/getmonthPrice";
    private static final String FOOD_MONEY = "/api/ds/qiandnApi/team/getMoney";
    private static final String FOOD_SAVE_ORDER = "/api/ds/qiandnApi/team/saveOrder";

    /**
     * ScenicOrderChooseActivity 的 payType
     */
    private static final int SCENIC = 0, HOTEL = 1, LINE = 2, FOOD = 3, GROUP = 4;

    /**
     * Receives the result as an Object; each method's doc comment names the type in angle
     * brackets, which the caller casts to.
     */
    public interface DataCallBack {
        void dataCallBack(Object object);
    }

    private static void content(String method) {
        // A new params object is created for each call, with siteCode always added first.
        params = new HttpRequestParams(Config.BASEURL_SHOP + method);
        params.addParams("siteCode", Config.SITECODE);
    }

    /**
     * GET 商城接口 method，参数按 键, 值, 键, 值… 依次加在 siteCode 之后
     */
    private static void request(String method, HttpCallBack<?> back, String... keysAndValues) {
        content(method);
        // onstart is called before any parameter is added and before the request goes out.
        back.onstart();
        // Arguments are read as key, value pairs, so they must come in pairs; e.g. "id", "7",
        // "date", "d" adds id=7 and date=d after siteCode.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.addParams(keysAndValues[i], keysAndValues[i + 1]);
        }
        Log.e(params.toString());
        HttpClient.get(params, back);
    }

    // ---------------- 门票 ----------------

    /**
     * 门票产品 <SceneryTicketOrderEntity>
     */
    public static void getScenicDetail(Context context, String id, String token, final DataCallBack callBack) {
        // dataBack passes the whole SceneryTicketOrderEntity on when data is present.
        RequestData.getSecneryTicketOrder(id, token, dataBack(SceneryTicketOrderEntity.class, context, callBack));
    }

    /**
     * 某天的价格和限购数 <SceneryDatePrice.PricesBean>
     *
     * @param url 门票或线路的日期价格接口
     */
    public static void getSceneryDatePrice(Context context, String url, String id, String date, String token, final DataCallBack callBack) {
        RequestData.getSceneryDatePrice(url, id, date, token, new HttpCallBack<SceneryDatePrice>(SceneryDatePrice.class, context) {
            @Override
            public void success(HttpResultBean<SceneryDatePrice> result) {
                // Only the prices part is passed on, and nothing at all when data is null.
                if (result.getData() != null) {
                    callBack.dataCallBack(result.getData().getPrices());
                }
            }
        });
    }

    /**
     * 一个月的价格日历 <SceneryMonthPriceEntity>
     *
     * @param type current（本月）或 next（下月）
     */
    public static void getSceneryMonthPrice(Context context, String id, String month, String token, String type, final DataCallBack callBack) {
        RequestData.getSceneryMonthPrice(id, month, token, type, dataBack(SceneryMonthPriceEntity.class, context, callBack));
    }

    /**
     * 门票总金额 <String>
     */
    public static void getScenicOrderMoney(Context context, int num, String id, String date, String token, DataCallBack callBack) {
        // num becomes a string by concatenation, e.g. 3 gives "3".
        RequestData.getSceneryMoney(num + "", id, date, token, moneyBack(context, callBack));
    }

    /**
     * 保存门票订单
     */
    public static void saveScenicOrder(List<PassengerInfo> passengers, List<SceneryOrder> contacts, String date, String totalAmount,
                                       String price, String num, String id, String token, String name, Activity activity) {
        // The order is built from the first contact plus date, quantity, price, total and name,
        // then sent as a JSON string next to the Gson-serialized passenger list.
        String order = orderJson(contacts, date, totalAmount, price, num, name).toString();
        // An empty Bundle, since the ticket payment page gets only orderId and payType from
        // saveBack.
        RequestData.saveSceneryOrder(new Gson().toJson(passengers), id, token, order, saveBack(activity, SCENIC, new Bundle()));
    }

    // ---------------- 酒店 ----------------

    /**
     * 房型产品 <HotelProductDetailBean.ProductBean>
     */
    public static void getHotelDetail(Context context, String id, String token, final DataCallBack callBack) {
        RequestData.getHotelProductDetail(id, token, new HttpCallBack<HotelProductDetailBean>(HotelProductDetailBean.class, context) {
            @Override
            public void success(HttpResultBean<HotelProductDetailBean> result) {
                // Both data and its product must be non-null, otherwise the callback is never
                // called.
                if (result.getData() != null && result.getData().getProduct() != null) {
                    callBack.dataCallBack(result.getData().getProduct());
                }
            }
        });
    }

    /**
     * 酒店总金额 <String>
     */
    public static void getHotelOrderMoney(Context context, String id, String token, String startDate, String endDate, int num, DataCallBack callBack) {
        RequestData.getHotelOrderMoney(id, token, startDate, endDate, num + "", moneyBack(context, callBack));
    }

    /**
     * 保存酒店订单，联系人取第一位
     *
     * @param dayNum 入住晚数，交给支付页显示
     */
    public static void saveHotelOrder(String id, String token, List<SceneryOrder> contacts, String num, String startTime, String endTime,
                                      Activity activity, String totalAmount, String name, String price, String dayNum) {
        // Takes the first contact, so contacts must not be empty; only its phone and name are
        // sent.
        SceneryOrder contact = contacts.get(0);
        // The stay dates and night count travel in the bundle that saveBack also fills with
        // orderId and payType.
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("dayNum", dayNum);
        RequestData.saveHotelOrder(id, token, contact.getContactPhone(), num, startTime, endTime, contact.getContactName(),
                saveBack(activity, HOTEL, bundle));
    }

    // ---------------- 线路 ----------------

    /**
     * 线路产品 <LineOrderDetailBean.ProductBean>
     */
    public static void getLineDetail(Context context, String id, String token, final DataCallBack callBack) {
        RequestData.getLineProductDetail(id, token, new HttpCallBack<LineOrderDetailBean>(LineOrderDetailBean.class, context) {
            @Override
            public void success(HttpResultBean<LineOrderDetailBean> result) {
                if (result.getData() != null && result.getData().getProduct() != null) {
                    callBack.dataCallBack(result.getData().getProduct());
                }
            }
        });
    }

    /**
     * 线路一个月的价格日历 <LineMonthPriceBean>
     *
     * @param type current（本月）或 next（下月）
     */
    public static void getLineMonthPrice(Context context, String id, String month, String supplierId, String type, final DataCallBack callBack) {
        RequestData.getLineMonthPrice(id, month, supplierId, type, dataBack(LineMonthPriceBean.class, context, callBack));
    }

    /**
     * 线路总金额 <String>
     *
     * @param child 儿童数
     * @param num   成人数
     */
    public static void getLineOrderMoney(Context context, String id, String child, String date, String num, String token, DataCallBack callBack) {
        RequestData.getLineMoney(id, child, date, num, token, moneyBack(context, callBack));
    }

    /**
     * 保存线路订单
     */
    public static void saveLineOrder(List<PassengerInfo> passengers, List<SceneryOrder> contacts, String date, String totalAmount,
                                     String price, String num, String id, String childPrice, String childNum, String supplierId,
                                     String passengerInfoPerNum, String token, String name, Activity activity) {
        JsonObject order = orderJson(contacts, date, totalAmount, price, num, name);
        // Line orders add child price and child count to the same order object; addProperty
        // replaces an existing member of the same name.
        order.addProperty("childPrice", childPrice);
        order.addProperty("child", childNum);
        RequestData.saveLineOrder(id, supplierId, token, passengerInfoPerNum, order.toString(), new Gson().toJson(passengers),
                saveBack(activity, LINE, new Bundle()));
    }

    // ---------------- 拼团 ----------------

    /**
     * 拼团下单信息 <HttpResultBean<GroupOrderDetailsEntity>>
     *
     * @param groupOpenId 参加的团，开新团时为空
     */
    public static void getGroupOrder(Context context, String id, String groupOpenId, String token, final DataCallBack callBack) {
        HttpCallBack<GroupOrderDetailsEntity> back = new HttpCallBack<GroupOrderDetailsEntity>(GroupOrderDetailsEntity.class, context) {
            @Override
            public void success(HttpResultBean<GroupOrderDetailsEntity> result) {
                // Unlike dataBack, this passes the whole HttpResultBean rather than just its data,
                // but still only when data is present.
                if (result.getData() != null) {
                    callBack.dataCallBack(result);
                }
            }
        };
        // Sent as id, groupOpenId and token after siteCode, in that order.
        request(GROUP_ORDER, back, "id", id, "groupOpenId", groupOpenId, "token", token);
    }

    /**
     * 拼团某天的价格和限购数 <GroupDatePrice>
     */
    public static void getGroupDatePrice(Context context, String date, String id, String token, final DataCallBack callBack) {
        // The group date price is passed on whole, whereas the meal date price below passes only
        // its prices.
        request(GROUP_DATE_PRICE, dataBack(GroupDatePrice.class, context, callBack), "id", id, "date", date, "token", token);
    }

    /**
     * 拼团一个月的价格日历 <SceneryMonthPriceEntity>
     *
     * @param type current（本月）或 next（下月）
     */
    public static void getGroupMonthPrice(Context context, String id, String month, String token, String type, DataCallBack callBack) {
        request(GROUP_MONTH_PRICE, dataBack(SceneryMonthPriceEntity.class, context, callBack),
                "id", id, "month", month, "token", token, "type", type);
    }

    /**
     * 拼团总金额 <String>
     */
    public static void getGroupOrderMoney(Context context, int num, String id, String date, String token, DataCallBack callBack) {
        // Group and meal totals send the count under the key quantity, e.g. 2 becomes "2".
        request(GROUP_MONEY, moneyBack(context, callBack), "quantity", num + "", "id", id, "date", date, "token", token);
    }

    /**
     * 保存拼团订单
     *
     * @param groupOpenId 参加的团，开新团时为空
     */
    public static void saveGroupOrder(List<PassengerInfo> passengers, List<SceneryOrder> contacts, String date, String totalAmount,
                                      String price, String num, String id, String groupOpenId, String token, String name, Activity activity) {
        // Passengers and order travel as JSON strings inside the GET parameters, together with id,
        // groupOpenId and token.
        request(GROUP_SAVE_ORDER, saveBack(activity, GROUP, new Bundle()), "id", id, "groupOpenId", groupOpenId, "token", token,
                "passengerInfos", new Gson().toJson(passengers), "order", orderJson(contacts, date, totalAmount, price, num, name).toString());
    }

    // ---------------- 订餐 ----------------

    /**
     * 订餐产品 <FoodOrderDetailBean.ProductsBean>
     */
    public static void getFoodDetail(Context context, String id, String token, final DataCallBack callBack) {
        RequestData.getFoodOrderDetail(id, new HttpCallBack<FoodOrderDetailBean>(FoodOrderDetailBean.class, context) {
            @Override
            public void success(HttpResultBean<FoodOrderDetailBean> result) {
                if (result.getData() != null && result.getData().getProducts() != null) {
                    callBack.dataCallBack(result.getData().getProducts());
                }
            }
        });
    }

    /**
     * 订餐某天的价格和限购数 <FoodDatePrice.PricesBean>
     */
    public static void getFoodDatePrice(Context context, String id, String date, String token, final DataCallBack callBack) {
        HttpCallBack<FoodDatePrice> back = new HttpCallBack<FoodDatePrice>(FoodDatePrice.class, context) {
            @Override
            public void success(HttpResultBean<FoodDatePrice> result) {
                if (result.getData() != null) {
                    callBack.dataCallBack(result.getData().getPrices());
                }
            }
        };
        // Meal endpoints key the product as pid, not id.
        request(FOOD_DATE_PRICE, back, "pid", id, "date", date, "token", token);
    }

    /**
     * 订餐一个月的价格日历 <SceneryMonthPriceEntity>
     *
     * @param type current（本月）或 next（下月）
     */
    public static void getFoodMonthPrice(Context context, String id, String month, String token, String type, DataCallBack callBack) {
        request(FOOD_MONTH_PRICE, dataBack(SceneryMonthPriceEntity.class, context, callBack),
                "pid", id, "month", month, "token", token, "type", type);
    }

    /**
     * 订餐总金额 <String>
     */
    public static void getFoodOrderMoney(Context context, int num, String id, String date, String token, DataCallBack callBack) {
        request(FOOD_MONEY, moneyBack(context, callBack), "quantity", num + "", "pid", id, "date", date, "token", token);
    }

    /**
     * 保存订餐订单
     */
    public static void saveFoodOrder(List<PassengerInfo> passengers, List<SceneryOrder> contacts, String date, String totalAmount,
                                     String price, String num, String id, String token, String name, Activity activity) {
        // Same shape as the group save, without groupOpenId and with the product sent as pid.
        request(FOOD_SAVE_ORDER, saveBack(activity, FOOD, new Bundle()), "pid", id, "token", token,
                "passengerInfos", new Gson().toJson(passengers), "order", orderJson(contacts, date, totalAmount, price, num, name).toString());
    }

    // ---------------- 公用 ----------------

    /**
     * 订单：联系人（第一位）加日期、数量、单价、总金额和产品名
     */
    private static JsonObject orderJson(List<SceneryOrder> contacts, String date, String totalAmount, String price, String num, String name) {
        Gson gson = new Gson();
        // With no contacts the order starts empty; otherwise it starts from the first contact's
        // Gson fields, so SceneryOrder's field names decide the contact keys.
        JsonObject order = contacts.isEmpty() ? new JsonObject() : gson.toJsonTree(contacts.get(0)).getAsJsonObject();
        // These five are added after the contact fields, so a contact field of the same name is
        // replaced, e.g. a contact's own date would be overwritten.
        order.addProperty("date", date);
        order.addProperty("quantity", num);
        order.addProperty("price", price);
        order.addProperty("totalAmount", totalAmount);
        order.addProperty("productName", name);
        return order;
    }

    /**
     * data 不为空时交给 callBack
     */
    private static <T> HttpCallBack<T> dataBack(Class<T> clazz, Context context, final DataCallBack callBack) {
        return new HttpCallBack<T>(clazz, context) {
            @Override
            public void success(HttpResultBean<T> result) {
                // A null data ends the request silently, with no call to callBack.
                if (result.getData() != null) {
                    callBack.dataCallBack(result.getData());
                }
            }
        };
    }

    /**
     * 总金额 data，保留两位小数
     */
    private static HttpCallBack<Object> moneyBack(Context context, final DataCallBack callBack) {
        return new RawCallBack(context) {
            @Override
            void onData(Object data) {
                // data may be a number or a string from the parsed JSON; String.valueOf turns
                // either into text before formatting.
                String money = String.valueOf(data);
                try {
                    // Rounds half up to two places: 12 gives 12.00, 3.005 gives 3.01 and 12.345
                    // gives 12.35.
                    money = new BigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
                } catch (NumberFormatException e) {
                    // Text that is not a number, such as abc, is logged and passed on unchanged.
                    Log.e(e.toString());
                }
                callBack.dataCallBack(money);
            }
        };
    }

    /**
     * 订单保存成功（data.orderId）后打开支付方式页，支付页关闭时以 resultCode 2 通知下单页
     */
    private static HttpCallBack<Object> saveBack(final Activity activity, final int payType, final Bundle bundle) {
        return new RawCallBack(activity) {
            @Override
            void onData(Object data) {
                // Accepts either an object holding orderId or a bare value; e.g. {"orderId":"88"}
                // and 88 both give "88", and an object without orderId gives "".
                String orderId = data instanceof JSONObject ? ((JSONObject) data).optString("orderId") : String.valueOf(data);
                // When Utils.isnotNull rejects the id, a toast is shown and the payment page is
                // not opened.
                if (!Utils.isnotNull(orderId)) {
                    ShowToast.showText("订单提交失败，请稍后重试");
                    return;
                }
                // The caller's bundle is reused as is; orderId and payType are put last, so they
                // replace any keys of those names that the caller set.
                bundle.putString("orderId", orderId);
                bundle.putInt("payType", payType);
                // The trailing 2 is passed to Utils.goToOtherClass together with the bundle.
                Utils.goToOtherClass(activity, ScenicOrderChooseActivity.class, bundle, 2);
            }
        };
    }

    /**
     * 按 HttpCallBack 的规则处理 code，成功时把原始 data 交给 onData
     */
    private abstract static class RawCallBack extends HttpCallBack<Object> {
        /**
         * Raw response text, kept by onSuccess so that success can read data itself.
         */
        private String body;

        RawCallBack(Context context) {
            // No result class is passed, so the data is not taken from the typed parse; success
            // rereads body instead.
            super(context);
        }

        @Override
        public void onSuccess(String result) {
            // Must be stored before super.onSuccess, because success reads body when HttpCallBack
            // reports a success.
            body = result;
            super.onSuccess(result);
        }

        @Override
        public void success(HttpResultBean<Object> result) {
            try {
                Object data = new JSONObject(body).opt("data");
                // opt returns JSONObject.NULL for a JSON null, which is checked as well as a
                // missing key, so onData sees only real values.
                if (data != null && data != JSONObject.NULL) {
                    onData(data);
                }
            } catch (JSONException e) {
                // A body that fails to parse here is logged and dropped without calling onData.
                Log.e(e.toString());
            }
        }

        abstract void onData(Object data);
    }
}
