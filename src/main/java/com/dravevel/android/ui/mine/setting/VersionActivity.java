/*
 * Shows the version screen. After the layout is set and its views are bound, it fills in the
 * title, the issuer line and the installed app version. Taps on the title's left button reach
 * onViewClicked and taps on the check-for-update text reach checkNewVersion, both wired by the
 * binding class.
 */
package com.dravevel.android.ui.mine.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.VersionCheck;
import com.dravevel.android.view.AlwaysMarqueeTextView;
import com.dravevel.common.pingshan.R;

/**
 * 关于我们
 */

public class VersionActivity extends BaseActivity  {

    /**
     * Package-private so the binding class in this package can assign the fields directly; they
     * stay null until ButterKnife.bind runs.
     */
    ImageView includeTitleIbLeft;
    ImageButton includeTitleIbLeft2;
    AlwaysMarqueeTextView includeTitleTv;
    ImageButton ibCollection;
    ImageButton includeTitleIbRight;
    TextView tvTitleRight;
    TextView includeTitleTvRight;
    ViewAnimator includeTitleVaRight;
    TextView versionNum;
    LinearLayout activityVersion;
    ImageView imageView2;
    TextView tvCheckNewVersion;
    TextView tvChupin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        // Must follow setContentView, because the views are looked up in the decor view; initView
        // relies on the fields already being set.
        ButterKnife.bind(this);
        initView();
    }


    public void initView() {
        includeTitleTv.setText("版本信息");

        // The fixed suffix is added only for the one city name checked here; any other CITY_NAME
        // is shown as it is.
        if (Config.CITY_NAME.equals("乌鲁木齐")) {
            tvChupin.setText(Config.CITY_NAME + "市旅游局");
        } else {
            tvChupin.setText(Config.CITY_NAME );
        }

        try {
            PackageInfo packageInfo = getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(getPackageName(), 0);
            // For versionName 2.4.0 this shows V2.4.0; if the lookup throws, the text stays as the
            // layout left it.
            versionNum.setText("V"+packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void onViewClicked() {
        finish();
    }

    public void checkNewVersion() {
        VersionCheck.checkUpdate(this);

    }
}
