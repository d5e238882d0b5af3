/*
 * Wraps OkHttpUtils so that a caller can issue a GET for a URL and get the response body as a
 * String through a StringCallback; a single instance is created lazily behind a synchronized
 * getter.
 */
package com.dravevel.android.common;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Plain GET requests whose answer is read as text.
 */
public class HttpUtils {

    private static HttpUtils instance;

    public static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public void getString(String url, StringCallback callback) {
        OkHttpUtils.get().url(url).build().execute(callback);
    }
}
