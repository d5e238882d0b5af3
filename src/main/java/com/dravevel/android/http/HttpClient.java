package com.dravevel.android.http;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Describe:发送 xUtils 请求，结果交给 HttpCallBack 解析
 */
public class HttpClient {

    /**
     * GET 请求
     */
    public static void get(RequestParams params, HttpCallBack<?> callBack) {
        x.http().get(params, callBack);
    }

    /**
     * POST 请求（表单）
     */
    public static void post(RequestParams params, HttpCallBack<?> callBack) {
        x.http().post(params, callBack);
    }
}
