// A small working replacement for okhttputils' Callback, written from the app's calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** Receives a request's outcome on the main thread; parseNetworkResponse runs on okhttp's thread. */
public abstract class Callback<T> {
    public void onStart(Request request) {
    }

    public void onFinish() {
    }

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
