// A small working replacement for okhttputils' RequestCall, written from the app's calls: hands the request to okhttp3.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** A built request; execute sends it and reports to the callback on the main thread. */
public class RequestCall {
    private final Request request;
    private final Exception buildError;

    public RequestCall(Request request, Exception buildError) {
        this.request = request;
        this.buildError = buildError;
    }

    /** Order on the main thread: onStart, then onResponse or onError, then onFinish. */
    public void execute(final Callback callback) {
        // A null callback is not swapped for a default one as okhttputils does, so it fails inside
        // the posted onStart.
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(request);
            }
        });
        if (request == null) {
            // A build error reaches onError and then onFinish on the main thread, where
            // okhttputils would have thrown it to the caller.
            deliverError(callback, null, buildError);
            return;
        }
        utils.getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(callback, call, e);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        deliverError(callback, call, new IOException("Canceled!"));
                        return;
                    }
                    if (!response.isSuccessful()) {
                        deliverError(callback, call, new IOException("request failed , reponse's code is : " + response.code()));
                        return;
                    }
                    final Object result = callback.parseNetworkResponse(response);
                    utils.getMainHandler().post(new Runnable() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            callback.onResponse(result);
                            callback.onFinish();
                        }
                    });
                } catch (Exception e) {
                    deliverError(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(final Callback callback, final Call call, final Exception e) {
        OkHttpUtils.getInstance().getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
                callback.onFinish();
            }
        });
    }
}
