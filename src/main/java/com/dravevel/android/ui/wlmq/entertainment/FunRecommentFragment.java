/*
 * Shows the entertainment recommendation page as web content: init loads Constant.HTML_FUN into
 * the bound ProgressWebView through WebUtils.setWebInfo.
 */
package com.dravevel.android.ui.wlmq.entertainment;

import android.os.Bundle;

import com.dravevel.android.base.BaseFragment;
import com.dravevel.android.common.Constant;
import com.dravevel.android.web.ProgressWebView;
import com.dravevel.android.web.WebUtils;
import com.dravevel.common.pingshan.R;

/**
 * 最佳娱乐推荐
 */
public class FunRecommentFragment extends BaseFragment {

    ProgressWebView webViewEleAn;

    public int getLayoutResId() {
        // Reuses the food recommendation layout, whose webview_food view the binding looks up.
        return R.layout.fragment_recommend_food;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        WebUtils.setWebInfo(webViewEleAn, Constant.HTML_FUN);
    }


}
