/*
 * Shows a fixed screen explaining the complaint process, sets its header title, and opens the
 * complaint entry screen when the bound description view is tapped.
 */
package com.dravevel.android.ui.guide.complaint;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

/**
 * 投诉流程说明
 */
public class ComplaintDescriptActivity extends BaseActivity {

    //头部
    HeadView headView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_descript);
        // Binding must come before initView, because headView stays null until ButterKnife fills
        // it.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        headView.setTitle("投诉流程说明");

    }

    /**
     * 投诉页面
     *
     */
    public void onClick(View v) {
        Utils.goToOtherClass(this, OnlinecomplaintContentActivity.class);
    }
}
