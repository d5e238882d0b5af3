package com.dravevel.android.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.android.common.Utils;

import java.util.List;

/**
 * Pager for the home page's recommendation tabs (scenic spots, hotels, routes...), one page view
 * per title. When a page is selected the titles follow it and SelectedPageCall is told the page,
 * so the page can size the pager and load its list. With selectState the titles are marked
 * through their selected state (their own selectors draw it); without it the selected title gets
 * the main colour and underline and the others the plain ones.
 */
public class HotViewPagerAdapter extends PagerAdapter {

    public interface SelectedPageCall {
        void selectedPageCall(int position);
    }

    private final Activity activity;
    private final List<View> views;
    private final List<TextView> titles;
    private final int screenWidth;
    private final boolean selectState;

    @SuppressWarnings("deprecation")
    public HotViewPagerAdapter(Activity activity, List<View> views, ViewPager viewPager, List<TextView> titles,
                               int screenWidth, boolean selectState, final SelectedPageCall call) {
        this.activity = activity;
        this.views = views;
        this.titles = titles;
        this.screenWidth = screenWidth;
        this.selectState = selectState;
        // The single listener slot: a pager rebuilt with a new adapter stops telling the old one.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markTitle(position);
                if (call != null) {
                    call.selectedPageCall(position);
                }
            }
        });
    }

    private void markTitle(int position) {
        if (titles == null || titles.isEmpty()) {
            return;
        }
        for (int i = 0; i < titles.size(); i++) {
            TextView title = titles.get(i);
            boolean selected = i == position;
            if (selectState) {
                title.setSelected(selected);
                continue;
            }
            Drawable line = activity.getResources().getDrawable(selected
                    ? com.dravevel.guide.R.drawable.shape_line_main : com.dravevel.guide.R.drawable.shape_line_gray);
            line.setBounds(0, 0, screenWidth / titles.size(), line.getMinimumHeight());
            title.setTextColor(activity.getResources().getColor(selected
                    ? com.dravevel.guide.R.color.main : com.dravevel.guide.R.color.main_black));
            title.setCompoundDrawablePadding(Utils.dip2px(activity, 10));
            title.setCompoundDrawables(null, null, null, line);
        }
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
