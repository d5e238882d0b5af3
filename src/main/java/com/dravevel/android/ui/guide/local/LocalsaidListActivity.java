/*
 * Shows local reviews as one tab per source. TITLES and TYPES are parallel arrays, so the tab at
 * index i is labelled TITLES[i] and its fragment gets TYPES[i] as its "type" argument. onCreate
 * binds the views, gives the pager a LocalsaidPagerAdapter and then links the tab strip to it.
 * Loading is started from setPrimaryItem, which calls fristRequest on whichever fragment the pager
 * makes current.
 */
package com.dravevel.android.ui.guide.local;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.common.Constant;
import com.dravevel.android.fragment.guide.local.LocalsaidListFragment;
import com.dravevel.android.view.HeadView;
import com.dravevel.common.pingshan.R;

/**
 * 本地说：游客点评按来源分页签展示，每页是一个 LocalsaidListFragment，页面第一次显示时才加载
 */
public class LocalsaidListActivity extends BaseActivity {
    /**
     * 页签标题和对应的来源类型（"type" 参数），空类型为全部
     */
    private static final String[] TITLES = {"全部", "景区", "酒店", "美食", "游记"};
    /**
     * TYPES must keep the same length and order as TITLES. getCount uses TITLES.length, so a
     * shorter TYPES would throw in getItem, and a reordered one would load the wrong source under
     * a tab.
     */
    private static final String[] TYPES = {"", Constant.SCENERY_SOURCE_TYPE, Constant.HOTEL_SOURCE_TYPE,
            Constant.FOOD_SOURCE_TYPE, Constant.STRATEGY_SOURCE_TYPE};

    HeadView headView;
    TabLayout tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_localsaid_list);
        headView = (HeadView) findViewById(R.id.headView);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        headView.setTitle("本地说");
        viewPager.setAdapter(new LocalsaidPagerAdapter(getSupportFragmentManager()));
        // Runs after setAdapter so the tab strip can build one tab per adapter page, each labelled
        // by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    private class LocalsaidPagerAdapter extends FragmentPagerAdapter {

        LocalsaidPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for the position
            // yet. The type goes in the arguments bundle so it is still there if the fragment is
            // recreated.
            Bundle bundle = new Bundle();
            bundle.putString("type", TYPES[position]);
            LocalsaidListFragment fragment = new LocalsaidListFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        /**
         * 当前页变化时调用：第一次显示的页才请求数据，以后再切回来不重复加载
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // The pager can call this again for the same page, so fristRequest itself has to
            // ignore repeat calls. The cast holds because getItem only ever creates
            // LocalsaidListFragment pages.
            super.setPrimaryItem(container, position, object);
            ((LocalsaidListFragment) object).fristRequest();
        }
    }
}
