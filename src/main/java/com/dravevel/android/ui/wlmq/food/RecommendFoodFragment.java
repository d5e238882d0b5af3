/*
 * Shows the recommended-food page: init passes the web view and Constant.HTML_FOOD to
 * WebUtils.setWebInfo.
 */
package com.dravevel.android.ui.wlmq.food;

import android.os.Bundle;

import com.dravevel.android.base.BaseFragment;
import com.dravevel.android.common.Constant;
import com.dravevel.android.web.ProgressWebView;
import com.dravevel.android.web.WebUtils;
import com.dravevel.common.pingshan.R;

public class RecommendFoodFragment extends BaseFragment {

  ProgressWebView webViewEleAn;

  @Override
  public void init(Bundle savedInstanceState) {
    initView();
  }

  private void initView() {
    WebUtils.setWebInfo(webViewEleAn, Constant.HTML_FOOD);

  }

  @Override
  public int getLayoutResId() {
    // This layout holds the webview_food view that RecommendFoodFragment_ViewBinding looks up.
    return R.layout.fragment_recommend_food;
  }
}
