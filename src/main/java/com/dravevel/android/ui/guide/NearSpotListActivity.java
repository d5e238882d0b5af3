/*
 * Shows five tabs of nearby places, with each page holding a GuideFragment built from its tab
 * title, and draws dividers between the tabs. The ViewPager adapter gets the title list, and
 * TabLayout is linked to the pager so its tabs take their labels from getPageTitle.
 */
package com.dravevel.android.ui.guide;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dravevel.android.base.BaseActivity;
import com.dravevel.android.fragment.guide.GuideFragment;
import com.dravevel.android.utils.DensityUtils;
import com.dravevel.common.pingshan.R;

import java.util.Arrays;
import java.util.List;

public class NearSpotListActivity extends BaseActivity {
    TabLayout tabLayout;
    ViewPager viewPager;
    private List<String> listTitle = Arrays.asList("景区", "餐馆", "酒店", "购物", "娱乐");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearspot);
        ButterKnife.bind(this);
        viewPager.setAdapter(new viewAdapter(getSupportFragmentManager(), listTitle));
        tabLayout.setupWithViewPager(viewPager);//绑定
        // The TabLayout's first child is taken as the LinearLayout that holds the tabs. Dividers
        // are drawn only between tabs, inset by 15dp converted to pixels.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
        linearLayout.setDividerPadding(DensityUtils.dip2px(this, 15.0F));
    }


    /**
     * 下面是ViewPage适配器
     */
    public class viewAdapter extends FragmentPagerAdapter {
        private List<String> list;

        public viewAdapter(FragmentManager fm, List<String> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page's fragment gets its tab's own title string, in list order.
            return GuideFragment.newInstance(list.get(position));
        }

        @Override
        public int getCount() {
            // The page count follows the title list, so each title adds both a tab and a page.
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list.get(position);
        }
    }
}
