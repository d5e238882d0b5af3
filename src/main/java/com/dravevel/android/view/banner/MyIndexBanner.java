package com.dravevel.android.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Endless image carousel for the home and list pages.
 * <p>
 * setImages shows the images (URL strings or drawable ids) and starts turning to the next one
 * every setDelayTime milliseconds; after the last image comes the first again. A finger on the
 * banner pauses it. Taps report the slide, counting from 1, to the OnBannerClickListener.
 * The style picks what is drawn over the images: 0 nothing, 1 dots, 2 "n/total", 3 "n/total" and
 * the slide's title, 4 dots under the title, 5 the title with the dots on the same line. The
 * indicator gravity is 5 (left), 6 (centre, the default) or 7 (right).
 */
public class MyIndexBanner extends FrameLayout {

    private static final int STYLE_NONE = 0;
    private static final int STYLE_CIRCLE = 1;
    private static final int STYLE_NUM = 2;
    private static final int STYLE_NUM_TITLE = 3;
    private static final int STYLE_CIRCLE_TITLE = 4;
    private static final int STYLE_CIRCLE_TITLE_INSIDE = 5;
    private static final int GRAVITY_LEFT = 5;
    private static final int GRAVITY_RIGHT = 7;

    private final ViewPager viewPager;
    private final LinearLayout bottomBar;
    private final TextView titleView;
    private final LinearLayout indicator;
    private final TextView numView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> images = new ArrayList<>();
    private String[] titles;
    private int style = STYLE_CIRCLE;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private int delayTime = 2000;
    private boolean playing;
    private OnBannerClickListener listener;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public MyIndexBanner(Context context) {
        this(context, null);
    }

    public MyIndexBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setPadding(dp(10), dp(6), dp(10), dp(6));
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(bottomBar, barParams);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setSingleLine(true);
        titleView.setEllipsize(android.text.TextUtils.TruncateAt.END);
        bottomBar.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        bottomBar.addView(indicator, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        numView = new TextView(context);
        numView.setTextColor(Color.WHITE);
        numView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        bottomBar.addView(numView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(toRealIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The copies at both ends are swapped for the real slides once the scroll rests,
                // so the carousel can go on in either direction.
                if (state == ViewPager.SCROLL_STATE_IDLE && images.size() > 1) {
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        viewPager.setCurrentItem(images.size(), false);
                    } else if (current == images.size() + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        applyStyle();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setBannerStyle(int style) {
        this.style = style;
        applyStyle();
    }

    public void setIndicatorGravity(int gravity) {
        if (gravity == GRAVITY_LEFT) {
            indicatorGravity = Gravity.LEFT;
        } else if (gravity == GRAVITY_RIGHT) {
            indicatorGravity = Gravity.RIGHT;
        } else {
            indicatorGravity = Gravity.CENTER_HORIZONTAL;
        }
        applyStyle();
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setBannerTitle(String[] titles) {
        this.titles = titles;
        if (!images.isEmpty()) {
            showSelected(toRealIndex(viewPager.getCurrentItem()));
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows these images from the first one and starts the carousel.
     */
    public void setImages(Object[] images) {
        setImages(java.util.Arrays.asList(images));
    }

    public void setImages(List<?> list) {
        stopPlay();
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        buildIndicator();
        viewPager.setAdapter(new BannerAdapter());
        if (images.size() > 1) {
            viewPager.setCurrentItem(1, false);
        }
        showSelected(0);
        startPlay();
    }

    private void applyStyle() {
        boolean dots = style == STYLE_CIRCLE || style == STYLE_CIRCLE_TITLE || style == STYLE_CIRCLE_TITLE_INSIDE;
        boolean num = style == STYLE_NUM || style == STYLE_NUM_TITLE;
        boolean title = style == STYLE_NUM_TITLE || style == STYLE_CIRCLE_TITLE || style == STYLE_CIRCLE_TITLE_INSIDE;
        indicator.setVisibility(dots ? VISIBLE : GONE);
        numView.setVisibility(num ? VISIBLE : GONE);
        titleView.setVisibility(title ? VISIBLE : GONE);
        bottomBar.setOrientation(style == STYLE_CIRCLE_TITLE ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        bottomBar.setBackgroundColor(title ? Color.parseColor("#44000000") : Color.TRANSPARENT);
        bottomBar.setVisibility(style == STYLE_NONE ? GONE : VISIBLE);
        // Without a title the indicator is placed by the indicator gravity; with one it follows
        // the title.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        if (title) {
            titleParams.width = style == STYLE_CIRCLE_TITLE ? LayoutParams.MATCH_PARENT : 0;
            titleParams.weight = style == STYLE_CIRCLE_TITLE ? 0 : 1f;
            bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            bottomBar.setGravity(indicatorGravity | Gravity.CENTER_VERTICAL);
        }
        titleView.setLayoutParams(titleParams);
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        if (images.size() < 2) {
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
    }

    private void showSelected(int index) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == index ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            indicator.getChildAt(i).setBackground(dot);
        }
        numView.setText(images.isEmpty() ? "" : (index + 1) + "/" + images.size());
        titleView.setText(titles != null && index < titles.length && titles[index] != null ? titles[index] : "");
    }

    /**
     * Index into the images of a pager position; with more than one image positions 0 and n + 1
     * are copies of the last and the first image.
     */
    private int toRealIndex(int position) {
        int count = images.size();
        if (count <= 1) {
            return 0;
        }
        return (position - 1 + count) % count;
    }

    private void startPlay() {
        if (!playing && images.size() > 1 && delayTime > 0) {
            playing = true;
            handler.postDelayed(autoPlay, delayTime);
        }
    }

    private void stopPlay() {
        playing = false;
        handler.removeCallbacks(autoPlay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopPlay();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size() > 1 ? images.size() + 2 : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = toRealIndex(position);
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(images.get(index)).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(index + 1);
                    }
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
