/*
 * Hosts two entertainment tabs, a recommendation fragment and an area fragment, in fl_container
 * and switches between them with a radio group. initFragment reuses fragments already registered
 * under the tags fun_0 and fun_1, for example after the activity is recreated, and creates new
 * ones only when none exist. It then shows one tab, and switchFragment adds the chosen fragment on
 * first use and afterwards only shows and hides fragments.
 */
package com.dravevel.android.ui.wlmq.entertainment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

/**
 * 吃喝玩乐---娱乐--- 推荐和区域
 *
 */
public class WlmqFunActivity extends BaseActivity {

    @BindView(R.id.wlmq_buy_head)
    HeadView wlmqFoodHead;
    @BindView(R.id.rb_best)
    RadioButton mRbBest;
    @BindView(R.id.rb_buy)
    RadioButton mRbShop;
    @BindView(R.id.wlmq_buy_rg)
    RadioGroup wlmqFoodRg;

    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlmq_buy);
        ButterKnife.bind(this);
        initView();
        initFragment();
    }

    private void initFragment() {

        fragments = new ArrayList<>();
        // Looking up by tag first avoids adding a second copy of a fragment that the manager has
        // already restored.
        Fragment recommend = getSupportFragmentManager().findFragmentByTag("fun_0");
        Fragment area = getSupportFragmentManager().findFragmentByTag("fun_1");
        fragments.add(recommend != null ? recommend : new FunRecommentFragment());
        fragments.add(area != null ? area : new FunArraeFragment());

        // For one configured city the tab bar is hidden and only the area tab is shown.
        if(Config.CITY_NAME.equals("南充")){
            wlmqFoodRg.setVisibility(View.GONE);
            switchFragment(1);
        }else {
            wlmqFoodRg.setVisibility(View.VISIBLE);
            switchFragment(0);
        }

        wlmqFoodRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_best:
                        switchFragment(0);
                        break;
                    case R.id.rb_buy:
                        switchFragment(1);
                        break;
                }
            }
        });
    }

    /**
     * Builds one transaction over the fragments list. The fragment at the given position is shown,
     * or added under the tag "fun_" + i, and every other fragment already added is hidden. For
     * example, switchFragment(1) hides fun_0 and adds or shows fun_1. initFragment must fill the
     * list before this is called.
     */
    public void switchFragment(int position) {
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();

        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (fragment.isAdded()) {
                    beginTransaction.show(fragment);
                } else {
                    beginTransaction.add(com.dravevel.common.pingshan.R.id.fl_container, fragment, "fun_" + i);
                }
            } else {
                if (fragment.isAdded()) {
                    beginTransaction.hide(fragment);
                }
            }

        }
        // commit schedules the transaction instead of running it at once.
        beginTransaction.commit();
    }

    public void initView() {
        wlmqFoodHead.setTitle("娱乐");
    }
}
