// A small working replacement for okhttputils' StringCallback, written from the app's calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/** Hands the response body on as a string. */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        return response.body().string();
    }
}
