/*
 * Pages a list of prebuilt TextViews in a ViewPager and advances the pager on a timer, with a list
 * of ImageViews acting as page indicators. The constructor starts a Handler loop that runs task
 * every delayTime milliseconds, and an attach listener on the pager stops the loop when the pager
 * leaves the window and restarts it when it returns. task and instantiateItem both write
 * currentItem, which holds the page the next tick will show. Indicator images change only after
 * setOnpageChangeListener has been called.
 */
package com.dravevel.android.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.common.pingshan.R;

import java.util.ArrayList;
import java.util.List;

public class NewsViewPagerAdapter extends PagerAdapter {


    /**
     * Index the next timer tick will show; instantiateItem also overwrites it with the page it is
     * building.
     */
    private int currentItem = 0;
    /**
     * Created without a looper argument, so ticks run on the thread that built the adapter.
     */
    private Handler handler = new Handler();
    /**
     * Milliseconds between automatic page changes.
     */
    private int delayTime = 1000;
    private List<TextView> mLists;
    private List<ImageView> ivList = new ArrayList<>();
    private ViewPager viewPager;

    public NewsViewPagerAdapter(Context context, List<TextView> list, ViewPager viewPager,
                                List<ImageView> iv) {
        this.mLists = list;
        this.viewPager = viewPager;
        this.ivList = iv;
        // The first tick is posted before the pager is known to be attached; the attach callback
        // removes it and posts a fresh one.
        startAutoPlay();
        viewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing before posting keeps at most one pending task even when the view
                // attaches again while a tick is queued.
                handler.removeCallbacks(task);
                startAutoPlay();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(task);
            }
        });
    }

    /**
     * Viewpager图片切换事件监听
     */
    public void setOnpageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every indicator is reset on each selection: the one at the selected index gets
                // the highlight shape and the rest get the gray shape.
                for (int i = 0; i < ivList.size(); i++) {
                    if (i == position) {
                        ivList.get(position).setImageResource(R.drawable.shape_main_radius);
                    } else {
                        ivList.get(i).setImageResource(com.dravevel.guide.R.drawable.shape_gray_radius);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are the TextViews themselves, so a view matches its key only by identity.
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The modulo keeps the index within the list, and the same TextView is returned as the
        // page key.
        currentItem = position;
        ((ViewPager) container).addView(mLists.get(currentItem % getCount()));
        return mLists.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    private void startAutoPlay() {
        handler.postDelayed(task, delayTime);
    }

    private final Runnable task = new Runnable() {

        @Override
        public void run() {
            // Example with 3 pages: when currentItem is 2, page 2 is shown and currentItem resets
            // to 0 for the next tick. With 0 pages the tick is skipped.
            if (getCount() == 0) {
                handler.postDelayed(task, delayTime);
                return;
            }
            // Reducing by the count brings a value left by instantiateItem, or one past the end of
            // a shrunk list, back into range.
            currentItem = currentItem % getCount();
            int shown = currentItem;
            viewPager.setCurrentItem(shown);
            if (shown == getCount() - 1) {
                currentItem = 0;
            } else {
                currentItem = shown + 1;
            }
            // The task reposts itself on every run, so the loop stops only when the detach
            // listener removes it.
            handler.postDelayed(task, delayTime);
        }
    };
}
