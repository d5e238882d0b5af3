package com.dravevel.android.ui.found;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager over the discover tab's channel fragments, one page per channel title, in list order.
 */
public class FoundPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;

    public FoundPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
