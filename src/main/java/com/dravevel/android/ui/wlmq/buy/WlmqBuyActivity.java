/*
 * Hosts two pages in one container and swaps between them by showing one and hiding the other: a
 * recommendation page at index 0 and a shop page at index 1. onCreate binds the views, sets the
 * head title and the first tab label, then builds the page list and shows the starting page. When
 * Config.CITY_NAME is "南充", the tab group is hidden and only the shop page appears. Otherwise the
 * recommendation page starts and radio checks switch between the pages.
 */
package com.dravevel.android.ui.wlmq.buy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

/**
 * 特产
 */
public class WlmqBuyActivity extends BaseActivity {


    HeadView wlmqFoodHead;
    RadioButton mRbBest;
    RadioButton mRbShop;
    RadioGroup wlmqFoodRg;
    /**
     * Holds the two pages in tab order. Each index also serves as the fragment tag string, which
     * lets initFragment find fragments that switchFragment added earlier.
     */
    private ArrayList<Fragment> fragments;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlmq_buy);
        // The views must be bound before initView and initFragment run, because both use the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        initFragment();

    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // After the activity is recreated, the fragment manager may still hold fragments added
        // under tags "0" and "1". Reusing them avoids adding a second copy of each page on top of
        // the old one.
        Fragment best = getSupportFragmentManager().findFragmentByTag("0");
        fragments.add(best != null ? best : new BestRecommentFragment());
        Fragment shop = getSupportFragmentManager().findFragmentByTag("1");
        fragments.add(shop != null ? shop : new BuyShopFragment());
        if(Config.CITY_NAME.equals("南充")){
            wlmqFoodRg.setVisibility(View.GONE);
            switchFragment(1);
        }else{
            wlmqFoodRg.setVisibility(View.VISIBLE);
            switchFragment(0);
        }

        wlmqFoodRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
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
     * Pages are hidden rather than removed, so a page added once keeps its views and state across
     * switches. Example: the first call to switchFragment(1) adds page 1 with tag "1" and skips
     * page 0, because page 0 was never added.
     */
    public void switchFragment(int position) {// 切换fragment方法
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();// 开启fragment的事务
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {// 当前索引值等于要显示的索引值
                if (fragment.isAdded()) {// 判断当前fragment是否已经被添加
                    transaction.show(fragment);// 显示fragment
                } else {// fragment没被添加
                    transaction.add(R.id.fl_container, fragment, String.valueOf(i));// 添加fragment
                }
            } else {// 当前索引值不是要显示的索引值
                if (fragment.isAdded()) {// 判断当前fragment是否已经被添加
                    transaction.hide(fragment);// 隐藏fragment
                }
            }
        }
        transaction.commit();// 提交事务
    }

    public void initView() {
        wlmqFoodHead.setTitle("特产");
        mRbBest.setText("特产推荐");
    }
}
