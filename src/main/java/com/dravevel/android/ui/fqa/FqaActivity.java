/*
 * Shows the FQA area as two swipeable tabs and opens the question form. The tabs are all questions
 * and the user's own. initView fills mFgList, wraps it in a FragmentPagerAdapter and links the
 * TabLayout to the ViewPager; titles supplies both the tab labels and the page count. The question
 * button passes the current tab index to FqaQuestionActivity, and a matching result switches the
 * pager to the second tab.
 */
package com.dravevel.android.ui.fqa;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravevel.android.base.ToolbarsBaseActivity;
import com.dravevel.android.utils.LogUtils;
import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: FQA问题专区
 */

public class FqaActivity extends ToolbarsBaseActivity {
    @BindView(R.id.fqa_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.fqa_viewpager)
    ViewPager mViewPager;

    /**
     * Page order: index 0 is the all-questions fragment and index 1 the user's own. getItem reads
     * this list by position while getCount uses titles, so both must have the same length.
     */
    List<Fragment> mFgList = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    private String[] titles = {"全部提问", "我的提问"};
    /**
     * Must equal the code FqaQuestionActivity passes to setResult (also 101), or onActivityResult
     * ignores the reply.
     */
    private final int RESULT_CODE = 101;
    private final int REQUEST_CODE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fqa;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        FqaAllFragment mAll = FqaAllFragment.newInstance(0);
        FqaMeFragment mMe = FqaMeFragment.newInstance(1);
        mFgList.add(mAll);
        mFgList.add(mMe);
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFgList.get(position);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The superclass finds or adds the fragment; showing it undoes a hide from
                // destroyItem when the page is needed again.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                getSupportFragmentManager().beginTransaction().show(fragment).commit();
                return fragment;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                Fragment fragment = mFgList.get(position);
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };

        // With two titles the limit of 2 covers every other page, so neither fragment's view is
        // torn down on a tab switch and loaded lists stay in place.
        mViewPager.setOffscreenPageLimit(titles.length);
        mViewPager.setAdapter(adapter);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Creates one tab per adapter page and labels each one through getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }


    @OnClick(R.id.img_question)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_question) {
            Intent intent = new Intent(this, FqaQuestionActivity.class);
            Bundle bundle = new Bundle();
            // Sends the tab index, 0 or 1. FqaQuestionActivity reads it as its page and echoes it
            // back in its result.
            bundle.putInt("FQAPAGE", mViewPager.getCurrentItem());
            intent.putExtras(bundle);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    protected String getSubTitle() {
        return "FQA专区";
    }

    /**
     * onActivityResult
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a submission answered with RESULT_CODE moves the pager; leaving the form with back
        // returns a cancel code and the tab stays unchanged. The returned FQATYPE is only logged,
        // and the pager always jumps to index 1, the user's own questions.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            LogUtils.e("页码--》" + data.getIntExtra("FQATYPE", 0));
            mViewPager.setCurrentItem(1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
