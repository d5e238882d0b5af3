/*
 * Base xUtils callback that turns a JSON response into a result bean and routes it by its code,
 * showing and hiding a loading dialog around the request. onSuccess parses with Gson into the
 * class given to the constructor, or into HttpResultBean by default, and calls the abstract
 * success only for code 0. onstart shows the dialog and onError and onFinished dismiss it.
 * onFinished also closes the loading state of an IRequestApi set through setRequestApi. Subclasses
 * implement success and may override error.
 */
package com.dravevel.android.http;

import android.app.AlertDialog;
import android.content.Context;

import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.Log;
import com.dravevel.android.common.ShowDialog;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.http.requestapi.IRequestApi;
import com.dravevel.android.ui.TabMainActivity;
import com.dravevel.android.ui.mine.LoginActivity;
import com.google.gson.Gson;

import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

public abstract class HttpCallBack<T> implements Callback.CacheCallback<String> {

    private boolean isLoading = true;
    private AlertDialog alertDialog = null;
    private Context context;
    private IRequestApi requestApi;
    private Class<?> clazz;

    public HttpCallBack() {
    }

    public HttpCallBack(Context context) {
        this.context = context;
    }

    public HttpCallBack(Class<?> clazz, Context context) {
        this.clazz = clazz;
        this.context = context;
    }

    public void setRequestApi(IRequestApi requestApi) {
        this.requestApi = requestApi;
    }

    @Override
    public void onSuccess(String result) {
        Log.e("数据回调----" + result);
        Gson gson = new Gson();
        Class<?> cls = clazz;
        if (cls == null) {
            cls = HttpResultBean.class;
        }
        // A null parse result, as Gson returns for an empty body, ends handling without calling
        // success or error.
        HttpResultBean resultBean = (HttpResultBean) gson.fromJson(result, cls);
        if (resultBean == null) {
            return;
        }
        Log.e("bean数据1----" + resultBean.toString());
        if (resultBean.getCode() == 0) {
            success(resultBean);
        } else if (resultBean.getCode() == 2) {
            Utils.goToOtherClass(IApplication.getInstance().mActivity, LoginActivity.class);
            SpFile.putString("token", "");
            SpFile.putString("id", "");
            SpFile.putString("name", "");
            ShowToast.showText("登录已失效，请重新登录！");
            IApplication.getInstance().mActivity.finish();
        } else if (resultBean.getCode() == 1) {
            error("" + resultBean.getCode());
            if (resultBean.getMessage().equals("系统错误") || resultBean.getMessage().contains("错误")) {
                Log.e("--------系统错误");
            } else {
                ShowToast.showText(resultBean.getMessage());
            }
        }
    }

    /**
     * 自定义是否显示加载对话框
     */
    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    @Override
    public boolean onCache(String result) {
        return false;
    }

    @Override
    public void onError(Throwable throwable, boolean b) {
        // Runs when a context was given or the current activity is not finishing.
        if (context != null || !IApplication.getInstance().mActivity.isFinishing()) {
            dismiss();
            error(throwable.toString());
        }
        Log.e(throwable.toString());
    }

    @Override
    public void onCancelled(CancelledException e) {

    }

    @Override
    public void onFinished() {
        dismiss();
        if (requestApi != null) {
            requestApi.closeLoading();
        }
    }

    /**
     * Does nothing after setLoading(false); otherwise each call creates a new dialog, and a
     * failure to show it is only logged.
     */
    public void loading(Context context) {
        if (!isLoading) {
            return;
        }
        alertDialog = ShowDialog.getDialog("数据加载中~").create();
        try {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
            }
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * Reports whether the dialog is on screen, not the setLoading flag.
     */
    public boolean isLoading() {
        if (alertDialog != null) {
            return alertDialog.isShowing();
        }
        return false;
    }


    public void dismiss() {
        if (alertDialog != null) {
            if(alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    public void onstart() {
        if (context != null || !IApplication.getInstance().mActivity.isFinishing()) {
            // Requests made with a TabMainActivity context never show the dialog.
            if (context instanceof TabMainActivity) {
                return;
            }
            loading(context);
        }
    }

    public void error(String str) {

    }

    public abstract void success(HttpResultBean<T> result);

}
