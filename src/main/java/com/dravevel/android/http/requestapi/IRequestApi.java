package com.dravevel.android.http.requestapi;

/**
 * Describe:请求结束时由 HttpCallBack 通知，关闭请求方自己显示的加载框
 */
public interface IRequestApi {

    void closeLoading();
}
