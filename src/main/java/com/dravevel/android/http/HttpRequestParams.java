package com.dravevel.android.http;

import org.xutils.http.RequestParams;

/**
 * Describe:请求参数
 * <p>
 * xUtils 的 RequestParams。GET 请求时参数拼在链接后面，POST 请求时放进表单。
 */
public class HttpRequestParams extends RequestParams {

    public HttpRequestParams(String uri) {
        super(uri);
    }

    /**
     * 添加一个请求参数，值为 null 时不发送
     *
     * @param key   参数名
     * @param value 参数值
     */
    public void addParams(String key, String value) {
        addBodyParameter(key, value);
    }
}
