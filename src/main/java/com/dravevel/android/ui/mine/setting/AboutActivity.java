/*
 * Fills the static About page. It sets the title, an issuer line built from Config.CITY_NAME and
 * the body text from Config.about. For one city it hides the issuer line and replaces the
 * technical-support text instead. onViewClicked is the back action that the binding class attaches
 * to the left title button, and it just closes the screen.
 */
package com.dravevel.android.ui.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

public class AboutActivity extends BaseActivity {


    ImageView includeTitleIbLeft;
    ImageButton includeTitleIbLeft2;
    AlwaysMarqueeTextView includeTitleTv;
    ImageButton ibCollection;
    ImageButton includeTitleIbRight;
    TextView tvTitleRight;
    TextView includeTitleTvRight;
    ViewAnimator includeTitleVaRight;
    TextView aboutContent;
    LinearLayout activityAbout;
    ImageView ivIcon;
    TextView tvChupin;
    TextView tv_technical_support;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {

        includeTitleTv.setText("关于我们");

        // Worked example: CITY_NAME "乌鲁木齐" shows "乌鲁木齐市旅游局", and any other city shows only its
        // name.
        if (Config.CITY_NAME.equals("乌鲁木齐")) {
            tvChupin.setText(Config.CITY_NAME + "市旅游局");
        } else {
            tvChupin.setText(Config.CITY_NAME);
        }
        aboutContent.setText(Config.about);
        // This check runs after the issuer text was set, so for "西安" the text is still written but
        // then hidden with GONE.
        if (Config.CITY_NAME.equals("西安")) {
            tvChupin.setVisibility(View.GONE);
            tv_technical_support.setText("示例文旅机构&示例软件公司联合出品");
        }
    }


    public void onViewClicked() {
        finish();
    }
}
