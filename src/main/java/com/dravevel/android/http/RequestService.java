/*
 * Sends GET and POST requests with OkHttp and hands the raw response text to one
 * HttpResponseListener on the main thread. get and post turn the parameter map into a query string
 * or a form body, skipping null values, and both pass the request to execute, which enqueues it on
 * the shared client. Each request ends in one main-thread pair of calls: onResult then finish for
 * a 2xx reply, or onError then finish through fail for a bad URL, a network error, an unreadable
 * body or any other status.
 */
package com.dravevel.android.http;

import android.os.Handler;
import android.os.Looper;

import com.dravevel.android.common.Log;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe:OkHttp 请求，返回原始字符串
 * <p>
 * 每次请求的结果都回到主线程：成功时 onResult，失败时 onError，最后都会调用 finish。
 */
public class RequestService {
    /**
     * Static, so every RequestService shares one client with its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * OkHttp runs its callbacks on worker threads, so every listener call is posted through this
     * main-looper handler to reach the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private HttpResponseListener listener;

    public RequestService(HttpResponseListener listener) {
        this.listener = listener;
    }

    /**
     * GET 请求，参数拼在链接后面
     *
     * @param url 地址
     * @param map 参数，值为 null 的不发送
     */
    public void get(String url, Map<String, String> map) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // An unparseable URL never reaches OkHttp, and the error is reported with a null Call, so
        // onError must accept call == null.
        if (httpUrl == null) {
            fail(null, new IllegalArgumentException("url: " + url));
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        // Example: {page=1, name=null} becomes ?page=1, because entries with a null value are
        // dropped.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        execute(new Request.Builder().url(builder.build()).get().build());
    }

    /**
     * POST 请求，参数放在表单里
     *
     * @param url 地址
     * @param map 参数，值为 null 的不发送
     */
    public void post(String url, Map<String, String> map) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            fail(null, new IllegalArgumentException("url: " + url));
            return;
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), entry.getValue());
            }
        }
        execute(new Request.Builder().url(httpUrl).post(builder.build()).build());
    }

    private void execute(Request request) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                final String body;
                try {
                    // The whole body is read into a String before the finally block closes the
                    // response, and a missing body counts as the empty string.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    fail(call, e);
                    return;
                } finally {
                    response.close();
                }
                // The status is checked only after the body has been read and the response closed,
                // so a 404 reply is released and then reported as "HTTP 404" through fail.
                if (!response.isSuccessful()) {
                    fail(call, new IOException("HTTP " + response.code()));
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("数据回调----" + body);
                        // With no listener the result is only logged, and finish runs only after
                        // onResult, inside the same posted task.
                        if (listener != null) {
                            listener.onResult(body);
                            listener.finish();
                        }
                    }
                });
            }
        });
    }

    /**
     * This is the shared error path for bad URLs, network failures, body read errors and non-2xx
     * codes, and it reaches the main thread the same way the success path does.
     */
    private void fail(final Call call, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.e(e.toString());
                if (listener != null) {
                    listener.onError(call, e);
                    listener.finish();
                }
            }
        });
    }

    public interface HttpResponseListener {
        /**
         * 服务器返回的原始字符串
         */
        void onResult(String result);

        /**
         * 网络错误或非 2xx 响应
         */
        void onError(Call call, Exception e);

        /**
         * 每次请求结束时调用
         */
        void finish();
    }
}
