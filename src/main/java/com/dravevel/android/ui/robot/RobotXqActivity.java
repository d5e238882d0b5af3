/*
 * Detail page filled entirely from Intent extras: showtype picks the title bar text, the title and
 * image rows are hidden when their extras are empty, and the content is rendered as HTML.
 */
package com.dravevel.android.ui.robot;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Utils;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

/**
 * 详情：showtype 0 为首页栏目详情（"content" 正文、"contentimg" 配图），1 为机器人答案（"title" 为问题）
 */
public class RobotXqActivity extends BaseActivity {

    HeadView headView;
    ImageView ivRobotXq;
    TextView tvRobotXqTitle;
    TextView tvRobotXqContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_robot_xq);
        headView = (HeadView) findViewById(R.id.headView);
        ivRobotXq = (ImageView) findViewById(R.id.iv_robot_xq);
        tvRobotXqTitle = (TextView) findViewById(R.id.tv_robot_xq_title);
        tvRobotXqContent = (TextView) findViewById(R.id.tv_robot_xq_content);

        // Defaults to 0 when the extra is absent, so any value other than 1 gets the general
        // title.
        int showtype = getIntent().getIntExtra("showtype", 0);
        headView.setTitle(showtype == 1 ? "问题详情" : "详情");
        String title = getIntent().getStringExtra("title");
        // TextUtils.isEmpty covers both a missing extra and an empty string, so the row is hidden
        // in either case.
        if (TextUtils.isEmpty(title)) {
            tvRobotXqTitle.setVisibility(View.GONE);
        } else {
            tvRobotXqTitle.setText(title);
        }
        String img = getIntent().getStringExtra("contentimg");
        if (TextUtils.isEmpty(img)) {
            ivRobotXq.setVisibility(View.GONE);
        } else {
            Utils.showImageView(this, img, ivRobotXq);
        }
        String content = getIntent().getStringExtra("content");
        // Missing or empty content shows a placeholder instead of blank space; otherwise the HTML
        // is rendered, so tags such as <p> become formatting.
        tvRobotXqContent.setText(TextUtils.isEmpty(content) ? "暂无详情" : Html.fromHtml(content));
    }
}
