/*
 * Hosts the app's five bottom tabs as fragments that share one container, and switches tabs by
 * showing one fragment and hiding the rest. Version checking and privacy-dependent setup wait
 * behind a stored consent flag. On a fresh start fragmentInit picks the home, found and product
 * fragment classes from Config.CITY_NAME and adds all five under fixed tags. After recreation, the
 * same tags are used to look up the fragments that survived. The order of the fragments list
 * (home, destination, found, product, mine) is the index used by switchTo and by the radio group
 * listener. Consent comes from the dialog buttons or from an AgreePrivateEvent, and both write the
 * isSecret preference that onCreate and onResume read.
 */
package com.dravevel.android.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.base.BarUtils;
import com.dravevel.android.base.IApplication;
import com.dravevel.android.common.ShowToast;
import com.dravevel.android.common.SpFile;
import com.dravevel.android.common.Utils;
import com.dravevel.android.common.VersionCheck;
import com.dravevel.android.entity.AgreePrivateEvent;
import com.dravevel.android.ui.destination.TabDestinationFragment;
import com.dravevel.android.ui.found.TabFoundFragment;
import com.dravevel.android.ui.found.TabFoundFragmentXian;
import com.dravevel.android.ui.found.TabFoundFragmentXianNew;
import com.dravevel.android.ui.hebei.HeiBeiProductFragment;
import com.dravevel.android.ui.index.TabIndexFragment;
import com.dravevel.android.ui.index.hebei.HebeiIndexNewFragment;
import com.dravevel.android.ui.mine.TabMineFragment;
import com.dravevel.android.ui.mine.society.xmpp.service.IMChatService;
import com.dravevel.android.ui.pinsan.TabIndexPinSanFragment;
import com.dravevel.android.ui.product.TabProductFragment;
import com.dravevel.android.ui.wlmq.WlmqIndexFragment;
import com.dravevel.android.ui.wlmq.WlmqOrderFragment;
import com.dravevel.android.ui.wlmq.WlmqServiceFragment;
import com.dravevel.android.ui.xian.TabIndexFragmentXian;
import com.dravevel.android.view.StatusBarCompat;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TabMainActivity extends FragmentActivity {

    /**
     * Declared as plain Fragment because the concrete class of these three depends on
     * Config.CITY_NAME.
     */
    private Fragment indexFragment, productFragment, foundFragment;
    private TabDestinationFragment destinationFragment;
    private TabMineFragment mineFragment;
    RadioButton rbHome, rbType, rbCommunity, rbCart, rbUser;
    ImageView iv_back;
    /**
     * The last position passed to switchTo. onSaveInstanceState saves it and onCreate reads it
     * back, and it starts at 0, the home tab.
     */
    int fragment_index = 0;
    private FragmentManager manager;
    /**
     * Replaced by every beginTransaction call and only meaningful until that transaction is
     * committed.
     */
    private FragmentTransaction transaction;

    /**
     * Position in this list is the tab index: 0 home, 1 destination, 2 found, 3 product, 4 mine.
     */
    private List<Fragment> fragments;
    private RadioGroup mRg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registers so that agreePrivate receives AgreePrivateEvent posts. onDestroy undoes this.
        EventBus.getDefault().register(this);

        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        BarUtils.setStatusBarLightMode(this,true);
        setContentView(R.layout.activity_tab_main);
        // Runs after setContentView because the binding searches the window's decor view. It fills
        // the radio buttons and iv_back, which the next lines use.
        ButterKnife.bind(this);
        IApplication.getInstance().mActivity = this;
        IApplication.getInstance().addActivity(this);
        // When isSecret is true, consent was already given, so the version check runs now and the
        // icon that opens the consent screen is hidden.
        if (SpFile.getBoolean("isSecret")) {
            getUndatePermission(false);
            iv_back.setVisibility(View.GONE);
        } else {
            iv_back.setVisibility(View.VISIBLE);
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TabMainActivity.this, PrivateAllowActivity.class));
            }
        });
        manager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        // The FragmentManager re-creates fragments that were added before the activity was
        // destroyed, so they are fetched by tag instead of built again. Adding new ones would
        // stack a second set in the container.
        if (savedInstanceState != null) {
            fragment_index = savedInstanceState.getInt("index");
            // Each cast must match the class fragmentInit created for the same city, or a
            // ClassCastException is thrown.
            if (Config.CITY_NAME.equals("河北")) {
                indexFragment = (HebeiIndexNewFragment) manager.findFragmentByTag("index");
            } else if (Config.CITY_NAME.equals("平山")) {
                indexFragment = (TabIndexPinSanFragment) manager.findFragmentByTag("index");
            } else if (Config.CITY_NAME.equals("乌鲁木齐") || Config.CITY_NAME.equals("南充")) {
                indexFragment = (WlmqIndexFragment) manager.findFragmentByTag("index");
            } else if (Config.CITY_NAME.equals("西安")) {
                indexFragment = (TabIndexFragmentXian) manager.findFragmentByTag("index");
            } else {
                indexFragment = (TabIndexFragment) manager.findFragmentByTag("index");
            }
            destinationFragment = (TabDestinationFragment) getSupportFragmentManager().findFragmentByTag("destination");
            if (Config.CITY_NAME.equals("乌鲁木齐") || Config.CITY_NAME.equals("南充")) {
                foundFragment = (WlmqOrderFragment) manager.findFragmentByTag("found");
                productFragment = (WlmqServiceFragment) manager.findFragmentByTag("product");
            } else if (Config.CITY_NAME.equals("西安")){
                foundFragment = (TabFoundFragmentXian) manager.findFragmentByTag("found");
                productFragment = (TabProductFragment) manager.findFragmentByTag("product");
            } else {
                foundFragment = (TabFoundFragment) manager.findFragmentByTag("found");
                // When the city is 河北, the "product" tag holds a HeiBeiProductFragment, so this
                // cast throws and the catch reads the same fragment again under its real class.
                try {
                    productFragment = (TabProductFragment) manager.findFragmentByTag("product");
                } catch (Exception e) {
                    productFragment = (HeiBeiProductFragment) manager.findFragmentByTag("product");
                }
            }

            mineFragment = (TabMineFragment) getSupportFragmentManager().findFragmentByTag("mine");
            // Same order as fragmentInit, so each index still points at the same tab after a
            // restore.
            fragments.add(indexFragment);
            fragments.add(destinationFragment);
            fragments.add(foundFragment);
            fragments.add(productFragment);
            fragments.add(mineFragment);
        } else {
            fragmentInit();
        }
        // initView must run before initListener, because initView assigns mRg.
        initView();
        initListener();
    }

    /**
     * All five fragments are added at once, so later tab changes only toggle visibility and each
     * fragment keeps its views while hidden.
     */
    private void fragmentInit() {

        transaction = manager.beginTransaction();
        if (Config.CITY_NAME.equals("河北")) {
            indexFragment = new HebeiIndexNewFragment();
            foundFragment = new TabFoundFragment();
            productFragment = new HeiBeiProductFragment();
        } else if (Config.CITY_NAME.equals("平山")) {
            indexFragment = new TabIndexPinSanFragment();
            foundFragment = new TabFoundFragment();
            productFragment = new TabProductFragment();
        } else if (Config.CITY_NAME.equals("乌鲁木齐") || Config.CITY_NAME.equals("南充")) {
            indexFragment = new WlmqIndexFragment();
            foundFragment = new WlmqOrderFragment();
            productFragment = new WlmqServiceFragment();
        } else if (Config.CITY_NAME.equals("西安")) {
            indexFragment = new TabIndexFragmentXian();
            foundFragment = new TabFoundFragmentXian();
            productFragment = new TabProductFragment();
        }
        else {
            indexFragment = new TabIndexFragment();
            foundFragment = new TabFoundFragment();
            productFragment = new TabProductFragment();
        }
        destinationFragment = new TabDestinationFragment();

        mineFragment = new TabMineFragment();
        fragments.add(indexFragment);
        fragments.add(destinationFragment);
        fragments.add(foundFragment);
        fragments.add(productFragment);
        fragments.add(mineFragment);
        transaction.add(R.id.tab_fragment_content, indexFragment,"index");
        transaction.add(R.id.tab_fragment_content, destinationFragment,"destination");
        transaction.add(R.id.tab_fragment_content, foundFragment,"found");
        transaction.add(R.id.tab_fragment_content, productFragment,"product");
        transaction.add(R.id.tab_fragment_content, mineFragment,"mine");
        // Unlike commit, this does not throw if the state has already been saved.
        transaction.commitAllowingStateLoss();
        // The add transaction leaves all five fragments visible, so this second transaction hides
        // every fragment except home.
        switchTo(0);
    }

    private void initListener() {
        // Maps the checked button id to a list position. An id not listed here changes nothing.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_home:
                        switchTo(0);
                        break;
                    case R.id.rb_type:
                        switchTo(1);
                        break;
                    case R.id.rb_community:
                        switchTo(2);
                        break;
                    case R.id.rb_cart:
                        switchTo(3);
                        break;
                    case R.id.rb_user:
                        switchTo(4);
                        break;
                }
            }
        });
    }

    /**
     * 检测新版本
     */
    public void getUndatePermission(boolean isShow) {
        VersionCheck.checkUpdate(this);
    }


    /**
     * 获取控件id
     */
    public void initView() {
        // Looked up directly because mRg is not among the ButterKnife bindings.
        mRg = (RadioGroup) findViewById(R.id.rg_main);
        // Seeds the last known coordinates with the Config defaults only when Utils.isnotNull
        // reports no stored value, so a saved location is not overwritten here.
        if (!Utils.isnotNull(SpFile.getString("lastLat"))) {
            SpFile.putString("lastLat",Config.COMMON_LAT+"");
        }
        if (!Utils.isnotNull(SpFile.getString("lastLng"))) {
            SpFile.putString("lastLng", Config.COMMON_LNG);
        }


    }

    /**
     * Fragment切换
     */
    private void switchFragment(int index) {
        transaction = manager.beginTransaction();
        // An index outside 0–4 matches no position, so all five fragments end up hidden.
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
        }
        // Plain commit must run before onSaveInstanceState; after that point it throws
        // IllegalStateException.
        transaction.commit();
    }

    public void switchTo(int index) {
        this.fragment_index = index;
        // 处理选中状态
        if (index == 3) {
            rbCart.setChecked(true);
            rbHome.setChecked(false);
            rbType.setChecked(false);
            rbCommunity.setChecked(false);
            rbUser.setChecked(false);
        } else if (index == 1) {
            rbType.setChecked(true);
        }
        switchFragment(fragment_index);
    }

    // 退出
    private long exitTime = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            // Only the first ACTION_DOWN of a back press is consumed, so holding the key does not
            // count twice. With exitTime starting at 0, a press at 10000 ms gives a difference
            // greater than 2000, so it shows the toast and stores 10000. A press at 11500
            // (difference 1500) exits, while one at 12500 (difference 2500) shows the toast again.
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    ShowToast.showText("再按一次退出");
                    exitTime = System.currentTimeMillis();
                } else {
                    // 结束Activity&从堆栈中移除
                    TabMainActivity.this.finish();
                    IApplication.getInstance().exit();
                }
                return true;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the current tab so the restore branch in onCreate can read it under the same key.
        outState.putInt("index", fragment_index);
        super.onSaveInstanceState(outState);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every return, because consent may have been recorded while another screen,
        // such as PrivateAllowActivity, was in front.
        if (SpFile.getBoolean("isSecret")) {
            iv_back.setVisibility(View.GONE);
        } else {
            iv_back.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops IMChatService together with this activity.
        stopService(new Intent(this, IMChatService.class));

    }

    /**
     * 显示隐私协议
     */
    public void showSecretDialog() {


        SpannableStringBuilder sp = new SpannableStringBuilder("");
        sp.append("亲爱的用户，感谢您- -直以来的支持!为了更好地保护您的权益,同时遵守相关监管要求,我们更新了");
        sp.append("《隐私政策》");
        sp.append("，特向您说明如下:\n"
                + "1.为向您提供基本服务，我们会遵循正当、合法、必要的原则收集和使用必要的信息;\n"
                + "2.基于您的授权我们可能会收集和使用您的位置信息和设备信息，您有权拒绝或取消授权;\n"
                + "3.未经您的授权同意,我们不会将您的信息共享给第三方或用于您未授权的其他用途;\n"
                + "4.您可以对上述信息进行访问、更正、删除、以及注销账户。");
        // The start and end offsets are fixed counts into the text built above, so editing the
        // first appended sentence shifts which characters get the color.
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(com.dravevel.guide.R.color.main)), 47, 53, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // show() must come first: AlertDialog installs its own layout when first shown, which
        // would replace a content view set earlier.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_secret);
        window.setGravity(Gravity.CENTER);
        TextView tv_dialog_title = (TextView) window.findViewById(R.id.z_tip_tv_dialog_title);
        tv_dialog_title.setText("温馨提示");
        TextView tv_dialog_description = (TextView) window.findViewById(R.id.z_tip_tv_dialog_description);
        tv_dialog_description.setText(sp);
        // Tapping anywhere on the text opens WebActivity, with the page address under CONTENT and
        // the header title under tag, the two extras WebActivity reads.
        tv_dialog_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("CONTENT", "http://project.example/privacy/privacy_policy_pingshan.html");
                bundle.putString("tag", "隐私协议");
                Utils.goToOtherClass(TabMainActivity.this, WebActivity.class, bundle);
            }
        });
        Button btn_dialog_cancel = (Button) window.findViewById(R.id.z_tip_btn_dialog_cancel);
        btn_dialog_cancel.setText("拒绝");
        Button btn_dialog_sure = (Button) window.findViewById(R.id.z_tip_btn_dialog_sure);
        btn_dialog_sure.setText("同意");
        // Rejecting only closes the dialog, so isSecret stays unset and the consent icon remains
        // visible.
        btn_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
        btn_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Agreeing runs the version check and SDK setup before storing isSecret, which
                // onCreate and onResume then use to hide the consent icon.
                alertDialog.dismiss();
                getUndatePermission(true);
                IApplication.getInstance().initNeedPrivateSDK();

                SpFile.putBoolean("isSecret", true);
            }
        });

    }

    /**
     * Delivered on the main thread because the handler changes iv_back and calls into fragments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void agreePrivate(AgreePrivateEvent privateEvent) {
        if (privateEvent.isAgree()) {
            // Writes both consent flags, then runs the same SDK setup as the dialog's agree
            // button.
            SpFile.putBoolean("is_first_agree_new", true);
            SpFile.putBoolean("isSecret", true);
            IApplication.getInstance().initNeedPrivateSDK();
            iv_back.setVisibility(View.GONE);
            // Only these three home fragment classes get initMap. The home fragments used for the
            // other cities get no call.
            if (indexFragment != null && indexFragment instanceof TabIndexPinSanFragment) {
                ((TabIndexPinSanFragment) indexFragment).initMap();
            }
            if (indexFragment != null && indexFragment instanceof TabIndexFragmentXian) {
                ((TabIndexFragmentXian) indexFragment).initMap();
            }
            if (indexFragment != null && indexFragment instanceof TabIndexFragment) {
                ((TabIndexFragment) indexFragment).initMap();
            }


        }
    }
}
