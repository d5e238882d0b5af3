/*
 * Shows a web page in a fragment: on init, WebUtils points the bound progress web view at the
 * shopping page address held in Constant.
 */
package com.dravevel.android.ui.wlmq.buy;

import android.os.Bundle;

import com.dravevel.android.base.BaseFragment;
import com.dravevel.android.common.Constant;
import com.dravevel.android.web.ProgressWebView;
import com.dravevel.android.web.WebUtils;
import com.dravevel.common.pingshan.R;

public class BestRecommentFragment extends BaseFragment {

    /**
     * Set by the view binding from webview_food. It is null before binding and again after unbind.
     */
    ProgressWebView webViewEleAn;

    @Override
    public void init(Bundle savedInstanceState) {
        initView();

    }

    private void initView() {
        WebUtils.setWebInfo(webViewEleAn, Constant.HTML_SHOPPING);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recommend_food;
    }
}
