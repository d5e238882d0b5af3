/*
 * Hosts three food tabs in one container: index 0 RecommendFoodFragment, 1 AllFoodFragment and 2
 * OrderFoodFragment. initFragment builds the list, shows the starting tab and maps radio button
 * IDs to indexes. switchFragment shows the chosen fragment and hides the others. The field
 * position tracks the shown tab so dispatchKeyEvent can forward Enter or Search key releases to
 * onKeyDown on the two list tabs.
 */
package com.dravevel.android.ui.wlmq.food;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dravevel.android.Config;
import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;

public class WlmqFoodActivity extends BaseActivity {


        HeadView wlmqFoodHead;

        RadioGroup wlmqFoodRg;

        RadioButton wlmqFoodAll;
        RadioButton wlmqFoodRemmand;

        RadioButton wlmqFoodOrder;
    private ArrayList<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlmq_food);
        ButterKnife.bind(this);
        // Reset before initFragment, which may move it to 1.
        position = 0;
                initView();
                initFragment();
    }



    /**
     * Index of the shown tab, which dispatchKeyEvent uses for routing. The initial tab choice and
     * the radio listener update it.
     */
    int position = 0;
    private void initFragment() {
        fragments = new ArrayList<>();
        // Looking up the tags "0" to "2" first reuses fragments the fragment manager kept across a
        // recreation, rather than adding a second copy to fl_container.
        Fragment recommend = getSupportFragmentManager().findFragmentByTag("0");
        fragments.add(recommend != null ? recommend : new RecommendFoodFragment());
        Fragment all = getSupportFragmentManager().findFragmentByTag("1");
        fragments.add(all != null ? all : new AllFoodFragment());
        Fragment order = getSupportFragmentManager().findFragmentByTag("2");
        fragments.add(order != null ? order : new OrderFoodFragment());
        // For the one city in this check, the tab row is hidden and only index 1 is shown;
        // position is set to match so key routing still reaches that tab.
        if (Config.CITY_NAME.equals("南充")) {
            wlmqFoodRg.setVisibility(View.GONE);
            position = 1;
            switchFragment(1);
        } else {
            wlmqFoodRg.setVisibility(View.VISIBLE);
            switchFragment(0);
        }
                // Set after the first switchFragment call, so showing the starting tab does not go
                // through this listener.
                wlmqFoodRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.wlmq_food_remmand:
                        position = 0;

                        switchFragment(0);
                        break;
                    case R.id.wlmq_food_all:
                        position = 1;

                        switchFragment(1);
                        break;

                    case R.id.wlmq_food_order:
                        position = 2;
                        switchFragment(2);
                        break;

                }
            }
        });
    }
    /**
     * The parameter hides the field of the same name, and this method never updates the field, so
     * callers set position themselves. A fragment is added with its index as tag the first time it
     * is chosen and only shown or hidden after that, so a tab's fragment is reused instead of
     * rebuilt.
     */
    public void switchFragment(int position) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment mFragment = fragments.get(i);
            // 判断是否为我们点击的条目，设置给对应的frgment
            if (i == position) {
                if (mFragment.isAdded()) {
                    // 判断是否添加
                    //如果已经添加,显示这个Fragment
                    ft.show(mFragment);
                } else {
                    // 如果没有添加,添加Fragment
                    ft.add(R.id.fl_container, mFragment, String.valueOf(i));
                }
            } else {
                if (mFragment.isAdded()) {
                    ft.hide(mFragment);
                }
            }
        }
        ft.commit();
    }

    public void initView(){
        wlmqFoodHead.setTitle("吃美食");


    }



    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
       if (event.getAction() == KeyEvent.ACTION_UP && (event.getKeyCode() == KeyEvent.KEYCODE_SEARCH || event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
           // Tab 0 has no search handler and gets nothing. The casts depend on indexes 1 and 2
           // holding AllFoodFragment and OrderFoodFragment, as initFragment builds them.
           if (position == 1) {
               ((AllFoodFragment) fragments.get(position)).onKeyDown();
           } else if (position == 2) {
               ((OrderFoodFragment) fragments.get(position)).onKeyDown();
           }

       }

        // The key is still passed on so the focused view handles it normally.
        return super.dispatchKeyEvent(event);
    }
}
