/*
 * Splash screen that counts down before opening the main screen or the web splash. If consent is
 * still missing, it opens PrivateAllowActivity and waits: AgreePrivateEvent reaches agreePrivate,
 * which stores the consent and runs the start-up steps. gotoPrivate keeps onResume from starting
 * the countdown while the consent screen is open. The handler ticks once per second and updates
 * splashTvTime. onClick or the last tick leaves the screen.
 */
package com.dravevel.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.entity.AgreePrivateEvent;
import com.dravevel.android.helps_gdmap.HelpMaps;
import com.dravevel.android.http.RequestData;
import com.dravevel.android.ui.mine.TabMineFragment;
import com.dravevel.android.view.StatusBarCompat;
import com.dravevel.common.pingshan.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 引导页
 */
public class SplashActivity extends BaseActivity {

    ImageView      splashIvImg;
    TextView       splashTvTime;
    RelativeLayout activitySplash;
    private int     time          = 3;
    private boolean gotoPrivate   = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this);
        setContentView(R.layout.activity_splash);
        // Registered before the early returns so that agreePrivate can receive the event from the
        // consent screen.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        if (!getAgreePrivate()){
            gotoPrivate = true;
            startActivity(new Intent(this,PrivateAllowActivity.class));
            return;
        }

        // An activity launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT just closes and does not show
        // the splash again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // With SPLASH_HTML set, the first tick already takes the last branch, so the splash lasts
        // about one second.
        if (Utils.isnotNull(Config.SPLASH_HTML)) {
            time = 1;
        }
        initView();
    }


    /**
     * Worked example with time=3: the tick at 1s shows "2s 跳过", the tick at 2s shows "1s 跳过", and
     * the tick at 3s sees time==1 and navigates.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (1 == msg.what) {
                if (time > 1) {
                    time--;
                    splashTvTime.setText(time + "s 跳过");
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {

                    // Before the web splash opens, the stored login fields are emptied and
                    // TabMineFragment.isLogin is set to false.
                    if (Utils.isnotNull(Config.SPLASH_HTML)) {
                        SpFile.putString("id", "");
                        SpFile.putString("account", "");
                        SpFile.putString("name", "");
                        SpFile.putString("pwd", "");
                        SpFile.putString("token", "");
                        TabMineFragment.isLogin = false;
                        goToOtherClass(WebSplashActivity.class);
                        SplashActivity.this.finish();
                    } else {
                        goToOtherClass(TabMainActivity.class);
                        SplashActivity.this.finish();
                    }

                }
            }
        }
    };

    public void initView() {
        splashTvTime.getBackground().setAlpha(100);
        HelpMaps.startLocation();//开始定位
        // lastLat and lastLng get defaults only when nothing is stored yet.
        if (!Utils.isnotNull(SpFile.getString("lastLat"))){
            SpFile.putString("lastLat" , ""+ Config.COMMON_LAT);
        }
        if (!Utils.isnotNull(SpFile.getString("lastLng"))){
            SpFile.putString("lastLng" , Config.COMMON_LNG);
        }
        RequestData.getHotScenery("1", "100");//获取热门景点
        RequestData.getSiteRegions();
        RequestData.getSceneryType();
        RequestData.getDictInfo("SpecialService");

    }


    @Override
    protected void onResume() {
        super.onResume();
        // removeMessages keeps a resumed activity from running two countdowns at once.
        if (!gotoPrivate) {
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    /**
     * Skip button; it cancels the pending tick so the handler cannot navigate a second time, and
     * it always opens TabMainActivity.
     */
    public void onClick() {
        handler.removeMessages(1);
        goToOtherClass(TabMainActivity.class);
        SplashActivity.this.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Keeps a pending tick from navigating after the activity has been destroyed.
        handler.removeMessages(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agreePrivate(AgreePrivateEvent event) {
        // This is cleared before PrivateAllowActivity finishes, so the next onResume starts the
        // countdown even after a refusal, but a refusal skips initView.
        gotoPrivate = false;
        if (event.isAgree()){
            SpFile.putBoolean("is_first_agree_new", true);
            SpFile.putBoolean("isSecret", true);
            IApplication.getInstance().initNeedPrivateSDK();
            if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }

            if (Utils.isnotNull(Config.SPLASH_HTML)) {
                time = 1;
            }
            initView();
        }

    }

}
